/*
 * Interface for a camera provider. It checks for and describes cameras by selector, exposes an
 * initialization future, binds use cases to a lifecycle holder or directly, and unbinds all use
 * cases.
 */
package unnamed;

import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.UseCase;

public interface CameraBinder {
  boolean hasCamera(CameraSelector selector) throws CameraInfoUnavailableException;

  @InternalApi
  ListenableFuture<Void> getInitFuture();

  void unbindAll();

  CameraInfo getCameraInfo(CameraSelector selector);

  @DeprecatedAnnotation2
  Camera bindToLifecycle(LifecycleHolder lifecycleOwner, CameraSelector selector, UseCaseGroup group);

  void bindUseCases(UseCase... useCases);
}
