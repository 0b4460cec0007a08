package unnamed;

import androidx.viewbinding.ViewBinding;

/** A view binding of the generated kind (root view and its child views): androidx's ViewBinding. */
public interface RootViewBinding extends ViewBinding {
}
