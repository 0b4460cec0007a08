/*
 * Gives RequestListener2 implementers a do-nothing onLoadStarted, so a subclass only has to supply
 * onResourceReady, which stays abstract and returns a boolean.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

/**
 * 实现了一些默认的方法.
 *
 */
@Deprecated
public abstract class AbstractResourceListener<ResourceT> implements RequestListener2<ResourceT> {

  @Override
  public void onLoadStarted(Object model) {
    // Do nothing
  }

  @Override
  public abstract boolean onResourceReady(
      ResourceT resource,
      Object model,
      Target2<ResourceT> target,
      DataSource dataSource,
      boolean isFirstResource,
      boolean reentrant);
}
