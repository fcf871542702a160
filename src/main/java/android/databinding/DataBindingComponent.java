package android.databinding;

/**
 * The data-binding compiler's output, written from its callers: the app's data-binding component,
 * which the compiler writes into each build. The app has no instance binding adapters, so it has no
 * members.
 */
public interface DataBindingComponent {
}
