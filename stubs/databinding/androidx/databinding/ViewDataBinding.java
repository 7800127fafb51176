package androidx.databinding;

/**
 * Stand-in for the data binding runtime's generated-binding base class
 * (androidx.databinding:databinding-runtime, not served); no generated binding exists here.
 */
public abstract class ViewDataBinding {
}
