/*
 * Deprecated loader that fixes the stream type of BaseStreamLoader to InputStream and passes the
 * Glide ModelLoader straight to it. Its Factory adds nothing.
 */
package unnamed;


import com.bumptech.glide.load.model.ModelLoader;
import java.io.InputStream;

@Deprecated
public class InputStreamLoader extends BaseStreamLoader<InputStream> {
  @Deprecated
  public static class Factory extends BaseStreamLoader.Factory {
  }

  public InputStreamLoader(ModelLoader<ImageModel, InputStream> urlLoader) {
    super(urlLoader);
  }
}
