/*
 * Interface combining tci with Android's SubMenu, restricted to library-group use.
 */
package unnamed;

import android.view.SubMenu;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public interface yci extends tci, SubMenu {
}
