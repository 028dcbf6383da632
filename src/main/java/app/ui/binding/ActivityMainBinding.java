/*
 * Base binding for the main layout. It holds the drawer and pager views handed in by
 * ActivityMainBindingImpl and reserves one observable slot for the drawer title. It keeps the
 * drawer model in mDrawerState, which setDrawerState in the subclass writes and getDrawerState
 * returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import drawer.DrawerViewModel;

/**
 * Base for the main screen holding the drawer and the pager. drawerState is public and starts out
 * null.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
	public static final int NONE = 0;
	protected DrawerViewModel mDrawerState;
	@NonNull
	public final DrawerLayout drawer;
	@NonNull
	public final ViewPager2 pager;

	public ActivityMainBinding(Object bindingComponent, View view, DrawerLayout drawer, ViewPager2 pager) {
		super(bindingComponent, view, 1);
		this.drawer = drawer;
		this.pager = pager;
	}

	public abstract void setDrawerState(@Nullable DrawerViewModel drawerViewModel);

	@Nullable
	public DrawerViewModel getDrawerState() {
		return mDrawerState;
	}
}
