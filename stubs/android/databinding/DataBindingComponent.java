package android.databinding;

/**
 * The app's data-binding component, which the data-binding compiler writes into each build. The
 * app has no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
