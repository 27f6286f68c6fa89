/*
 * Registers the app's own mapper in the merged mapper, so the app's layout ids resolve through it.
 */
package androidx.databinding;

/** The app's merged binding mapper, which DataBindingUtil loads by this name; the Android Gradle plugin would generate it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cylerex.master.DataBinderMapperImpl());
  }
}
