/*
 * Supplies replacement texts for a Lottie animation and caches them by key. getCachedText returns
 * a cached text, or computes one through computeText and resolveText, which by default give back
 * the key itself. putCachedText, removeCachedText and clearCache change the cache, then redraw the
 * attached view or drawable, if there is one.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import java.util.HashMap;
import java.util.Map;

public class TextDelegate {

	@Nullable
	public final LottieAnimationView animationView;
	@Nullable
	public final LottieDrawable lottieDrawable;
	public final Map<String, String> cachedTexts = new HashMap<>();
	public boolean cachingEnabled = true;

	@ForTesting
	public TextDelegate() {
		this.animationView = null;
		this.lottieDrawable = null;
	}

	public TextDelegate(LottieAnimationView lottieAnimationView) {
		this.animationView = lottieAnimationView;
		this.lottieDrawable = null;
	}

	public TextDelegate(LottieDrawable lottieDrawable) {
		this.lottieDrawable = lottieDrawable;
		this.animationView = null;
	}

	public String resolveText(String sourceString) {
		return sourceString;
	}

	public String computeText(String inputText, String sourceString) {
		return resolveText(sourceString);
	}

	@RestrictTo(RestrictTo.Scope.LIBRARY)
	public final String getCachedText(String inputText, String contourDepth) {
		// With caching off, the map is neither read nor written but keeps its entries. With
		// caching on, a second call with the same key returns the first result even if inputText
		// differs.
		if (cachingEnabled && cachedTexts.containsKey(contourDepth)) {
			return cachedTexts.get(contourDepth);
		}
		String newText = computeText(inputText, contourDepth);
		if (cachingEnabled) {
			cachedTexts.put(contourDepth, newText);
		}
		return newText;
	}

	public final void invalidate() {
		if (animationView != null) {
			animationView.invalidate();
		}
		if (lottieDrawable != null) {
			lottieDrawable.invalidateSelf();
		}
	}

	public void clearCache() {
		cachedTexts.clear();
		invalidate();
	}

	public void removeCachedText(String key) {
		cachedTexts.remove(key);
		invalidate();
	}

	public void setCachingEnabled(boolean enabled) {
		cachingEnabled = enabled;
	}

	public void putCachedText(String key, String value) {
		cachedTexts.put(key, value);
		invalidate();
	}
}
