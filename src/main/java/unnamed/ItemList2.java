/*
 * Holds a list of CameraX Camera objects, and Config2 groups the camera selector, use-case group,
 * composition settings and lifecycle owner passed around together. The three-argument Config2
 * constructor fills the composition settings with CompositionSettings.DEFAULT.
 */
package unnamed;


import androidx.lifecycle.LifecycleOwner;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CompositionSettings;
import java.util.List;

public class ItemList2 {
  /**
   * Stored and returned as given, so the caller and this holder share the same list instance.
   */
  public List<Camera> items;

  public ItemList2(List<Camera> items) {
    this.items = items;
  }

  public List<Camera> getItems() {
    return items;
  }

  public static final class Config2 {
    public CameraSelector session;
    public CompositionSettings policy;
    public LifecycleOwner callback;
    public UseCaseGroup request;

    public Config2(
      final CameraSelector session,
      final UseCaseGroup request,
      final LifecycleOwner callback
    ) {
      // Delegates with CompositionSettings.DEFAULT placed third, matching the full constructor's
      // parameter order.
      this(session, request, CompositionSettings.DEFAULT, callback);
    }

    public Config2(
      final CameraSelector session,
      final UseCaseGroup request,
      final CompositionSettings policy,
      final LifecycleOwner callback
    ) {

      this.session = session;
      this.request = request;
      this.policy = policy;
      this.callback = callback;
    }

    public CameraSelector getSession() {
      return session;
    }

    public UseCaseGroup getRequest() {
      return request;
    }

    public CompositionSettings getPolicy() {
      return policy;
    }

    public LifecycleOwner getCallback() {
      return callback;
    }

  }
}
