/*
 * Reads the app name once, when the view model is built, as the drawer's title; later changes come
 * only through the observable field.
 */
package drawer;

import androidx.databinding.ObservableField;

import app.base.ActionHandler;

import com.clean.cpucooler.booster.R;

/**
 * The main screen's drawer: its title, and its items' clicks on the event.
 */
public final class DrawerViewModel extends ActionHandler {
    public final ObservableField<String> title = new ObservableField<>(util.AppUtils.getApp().getString(R.string.app_name));
}
