package androidx.databinding;

/**
 * The app's binding component, which the data binding compiler generates for an app: the app's
 * binding adapters are all static, so it holds no getters.
 */
public interface DataBindingComponent {
}
