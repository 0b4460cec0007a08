/*
 * Adds one route to the shared store under the key "note_post_media_camera", pointing at
 * CameraCaptureActivity and built with a new empty list.
 */
package unnamed;

import com.brimeto.router.model.Mapping;
import com.simplemobiletools.camera.activities.CameraCaptureActivity;

import java.util.ArrayList;
import java.util.Map;

public final class CameraRouteMappings implements RouteRegistrar {

    @Override
    public void register(Map<String, Mapping> store) {
        // The key is also passed as the first argument to Mapping.of, so the two stay identical.
        // Calling register again replaces the earlier entry under that key.
        store.put("note_post_media_camera", Mapping.of(
                "note_post_media_camera",
                CameraCaptureActivity.class,
                new ArrayList<>()));
    }
}
