package androidx.databinding;

/**
 * The component interface that a normal build generates for the app's binding adapters. The app
 * declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
