/*
 * Maps compat menu items and submenus to wrapper objects, creating each wrapper once and reusing
 * it from a lazily built cache. Items that are not compat types pass through unchanged. The remove
 * and clear methods drop cached wrappers, so later lookups build fresh ones.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

/**
 * 菜单包裹类
 */
public abstract class MenuWrapper {
    public final Context context;
    /**
     * Created on the first compat item lookup, so it stays null until then and every reader checks
     * for null first.
     */
    public IndexedMap<CompatMenuItem, MenuItem> menuItemCache;
    public IndexedMap<CompatSubMenu, SubMenu> subMenuCache;

    public MenuWrapper(Context context) {
        this.context = context;
    }

    public final MenuItem getMenuItemWrapper(final MenuItem internalMenuItem) {
        if (internalMenuItem instanceof CompatMenuItem) {
            final CompatMenuItem item = (CompatMenuItem) internalMenuItem;
            if (menuItemCache == null) {
                menuItemCache = new IndexedMap<>();
            }
            MenuItem menuItem = menuItemCache.get(item);
            if (menuItem == null) {
                menuItem = new MenuItemWrapper(context, item);
                menuItemCache.put(item, menuItem);
            }
            return menuItem;
        }

        return internalMenuItem;
    }

    public final SubMenu getSubMenuWrapper(final SubMenu internalSubMenu) {
        if (internalSubMenu instanceof CompatSubMenu) {
            final CompatSubMenu item = (CompatSubMenu) internalSubMenu;
            if (subMenuCache == null) {
                subMenuCache = new IndexedMap<>();
            }
            SubMenu subMenu = subMenuCache.get(item);
            if (subMenu == null) {
                subMenu = new SubMenuWrapper(context, item);
                subMenuCache.put(item, subMenu);
            }
            return subMenu;
        }
        return internalSubMenu;
    }

    public final void clearCaches() {
        if (menuItemCache != null) {
            menuItemCache.clear();
        }
        if (subMenuCache != null) {
            subMenuCache.clear();
        }
    }

    public final void removeGroup(int groupId) {
        if (menuItemCache == null) {
            return;
        }

        // The index advances only when nothing was removed at it, so after removeAt the same slot
        // is checked again; with cached items in groups 1, 2, 1 and groupId 1, both group 1
        // entries are removed.
        for (int i = 0; i < menuItemCache.size(); ) {
            if (menuItemCache.valueAt(i).getGroupId() == groupId) {
                menuItemCache.removeAt(i);
            } else {
                i++;
            }
        }
    }

    public final void removeItem(int id) {
        if (menuItemCache == null) {
            return;
        }

        // Stops at the first wrapper with a matching item ID, so with a duplicate ID the later
        // wrappers stay cached; submenu wrappers are never touched here.
        for (int i = 0; i < menuItemCache.size(); i++) {
            if (menuItemCache.valueAt(i).getItemId() == id) {
                menuItemCache.removeAt(i);
                break;
            }
        }
    }
}
