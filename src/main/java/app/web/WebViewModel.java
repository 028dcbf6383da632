package app.web;

import androidx.lifecycle.ViewModel;

/**
 * The view model the web-page layout binds; the page reads nothing from it.
 */
public final class WebViewModel extends ViewModel {
}
