package unnamed;


import androidx.camera.core.ImageCaptureException;

/**
 * Function that returns a result and may throw an exception.
 *
 */
public interface ThrowingFunction2<I, O> {

  /**
   * ImageCaptureException is the only checked exception an implementation may throw.
   */
  O apply(I input) throws ImageCaptureException;
}
