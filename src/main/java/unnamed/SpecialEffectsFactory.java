package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.SpecialEffectsController;

/**
 * Implementations choose how a controller is built per container. The only rule is that it is
 * non-null.
 */
public interface SpecialEffectsFactory {
	/**
	 * Returns a non-null SpecialEffectsController for the given container.
	 */
	@NonNull
	SpecialEffectsController createController(@NonNull final ViewGroup container);
}
