/*
 * Holds six observable strings for two dialogs to bind to; each starts as "" so a bound text view
 * shows nothing rather than null until a fragment sets it, while button taps go out through the
 * ActionHandler event and not through these fields.
 */
package popup;

import androidx.databinding.ObservableField;

import app.base.ActionHandler;

/**
 * The dialogs' view model. ExitDialogFragment fills the title and its two button texts,
 * PopupDialogFragment the remote popup's title, message and action; the buttons post on the event.
 */
public final class PopupViewModel extends ActionHandler {
    public final ObservableField<String> titleText = new ObservableField<>("");
    public final ObservableField<String> primaryText = new ObservableField<>("");
    public final ObservableField<String> secondaryText = new ObservableField<>("");
    /**
     * title, message and action are kept apart from titleText and the button texts, so filling one
     * dialog's set leaves the other's untouched.
     */
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> message = new ObservableField<>("");
    public final ObservableField<String> action = new ObservableField<>("");
}
