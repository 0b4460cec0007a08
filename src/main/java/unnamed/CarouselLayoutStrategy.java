package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class CarouselLayoutStrategy {

  public abstract com.google.android.material.carousel.b arrangeItems(@NonNull CarouselParams params, @NonNull View child);

  /**
   * Snapping is on by default; subclasses may override this.
   */
  public boolean isSnapEnabled() {
    return true;
  }

  // One minus the position of value between start and end, as a fraction of that span.
  @ValueRange(from = 0.0, to = 1.0)
  public static float remainingFraction(
          float value,
          float end,
          float start
  ) {
    // For example, start 0, end 10 and value 3 give 1 - 0.3 = 0.7. When end equals start, the
    // division has no finite result.
    return 1.0F - (value - start) / (end - start);
  }

}
