package androidx.databinding;

/**
 * The interface that the data binding compiler generates in each app, which the runtime names but
 * does not ship. Empty: the app has no instance binding adapters.
 */
public interface DataBindingComponent {
}
