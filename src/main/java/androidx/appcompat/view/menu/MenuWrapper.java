/*
 * Gives each support-library menu item or submenu exactly one wrapper per MenuWrapper instance,
 * built on first request and reused afterwards, so callers comparing wrapped objects by identity
 * get a stable result. Objects that are not support types pass through unchanged. Both caches
 * start as null and are created lazily, so a wrapper that never sees a support item allocates no
 * map.
 */
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.collection.ArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

public abstract class MenuWrapper {
    public final Context context;
    public ArrayMap<SupportMenuItem, MenuItem> menuItemMap;
    public ArrayMap<SupportSubMenu, SubMenu> subMenuMap;

    public MenuWrapper(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (!(menuItem instanceof SupportMenuItem)) {
            return menuItem;
        }
        SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
        if (this.menuItemMap == null) {
            this.menuItemMap = new ArrayMap<>();
        }
        // A hit returns the wrapper made earlier for the same item, e.g. wrapping item A twice
        // yields the identical MenuItemWrapperICS both times, built with this wrapper's context.
        MenuItem cachedItem = this.menuItemMap.getOrDefault(supportMenuItem, null);
        if (cachedItem == null) {
            MenuItemWrapperICS menuItemWrapper = new MenuItemWrapperICS(this.context, supportMenuItem);
            this.menuItemMap.put(supportMenuItem, menuItemWrapper);
            return menuItemWrapper;
        }
        return cachedItem;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (!(subMenu instanceof SupportSubMenu)) {
            return subMenu;
        }
        SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;
        if (this.subMenuMap == null) {
            this.subMenuMap = new ArrayMap<>();
        }
        SubMenu cachedSubMenu = this.subMenuMap.getOrDefault(supportSubMenu, null);
        // Same cache-or-create step as for items, keyed by the support submenu.
        if (cachedSubMenu == null) {
            SubMenuWrapperICS subMenuWrapper = new SubMenuWrapperICS(this.context, supportSubMenu);
            this.subMenuMap.put(supportSubMenu, subMenuWrapper);
            return subMenuWrapper;
        }
        return cachedSubMenu;
    }
}
