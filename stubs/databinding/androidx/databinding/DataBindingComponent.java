package androidx.databinding;

/**
 * Stand-in for the data binding runtime's component (androidx.databinding:databinding-runtime, not
 * served): the binding adapters' provider that a generated binding is given.
 */
public interface DataBindingComponent {
}
