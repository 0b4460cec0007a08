package unnamed;

/** The app's binding component under the name that some bindings and inflaters use. */
public interface BindingComponent extends androidx.databinding.DataBindingComponent {
}
