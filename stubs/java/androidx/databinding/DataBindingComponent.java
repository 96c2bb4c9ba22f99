package androidx.databinding;

/**
 * Stand-in for the interface Android's data-binding compiler generates for the app: it lists the
 * binding adapters the layouts use, and these layouts use none.
 */
public interface DataBindingComponent {
}
