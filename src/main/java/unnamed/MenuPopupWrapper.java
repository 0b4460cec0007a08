/*
 * Passes context, menu and anchor unchanged to the superclass, and overrides O so the flag goes
 * first to the superclass and then to O on the result of o0, cast to e.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class MenuPopupWrapper extends androidx.appcompat.view.menu.m {

  public MenuPopupWrapper(
      Context context, ParentMenu menu, androidx.appcompat.view.menu.h itemAnchor) {
    super(
        context,
        menu,
        itemAnchor);
  }

  @Override
  public void O(boolean overflowOnly) {
    super.O(overflowOnly);
    // Passes the change on to the parent menu as well.
    ((androidx.appcompat.view.menu.e) o0()).O(overflowOnly);
  }
}
