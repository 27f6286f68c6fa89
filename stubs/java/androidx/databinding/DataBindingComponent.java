// Stand-in for the interface the data-binding compiler generates in each app
// (androidx.databinding.DataBindingComponent), which the runtime's DataBinderMapper names but does
// not ship. Empty: the app has no instance binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
