/*
 * Exposes one CameraX Config, typed as C, through getConfig.
 */
package unnamed;

import androidx.camera.core.impl.Config;

public interface ConfigProvider<C extends Config> {

	C getConfig();
}
