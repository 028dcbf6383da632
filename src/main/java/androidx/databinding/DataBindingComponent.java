package androidx.databinding;

/**
 * Generated per app by the data binding compiler (it holds getters for instance binding adapters);
 * databinding-runtime refers to it but does not ship it. This app has no instance adapters.
 */
public interface DataBindingComponent {
}
