/*
 * One-method generic interface: given a Glide DataSource and a flag, it produces an xcj of R.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public interface ycj<R> {

  public abstract xcj<R> a(DataSource dataSource, boolean flag);
}
