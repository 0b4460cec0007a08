package unnamed;

/** The app's binding component under the name that the bindings and their inflaters use. */
public interface DataBindingComponent extends androidx.databinding.DataBindingComponent {
}
