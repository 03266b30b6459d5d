package androidx.databinding;

/**
 * The component that bindings are inflated with. No binding adapter here needs an instance, so it
 * declares nothing.
 */
public interface DataBindingComponent {

}
