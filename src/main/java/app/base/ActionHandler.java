/*
 * Subclasses inherit one string channel; a new value replaces the last, and observers see only the
 * latest.
 */
package app.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * View-model base: one event channel that screens observe and bindings or tasks write to.
 */
public class ActionHandler extends ViewModel {

    public final MutableLiveData<String> resultLiveData = new MutableLiveData<>();
}
