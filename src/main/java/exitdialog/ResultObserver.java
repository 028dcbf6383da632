/*
 * Routes a string result from a LiveData to the screen it was built for, chosen by kind. The exit
 * dialog runs an action and dismisses, and the wifi security activity may show a stop popup.
 */
package exitdialog;

import androidx.lifecycle.Observer;

import com.elrolix.cleanboost.modules.main.wifi.WifiSecurityActivity;
import com.elrolix.cleanboost.modules.popup.ScanStopPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ResultObserver implements Observer {

	// 0: button result of the exit dialog, otherwise: button result of the wifi security screen
	public final int kind;
	public final Object target;

	@Override
	public final void onChanged(Object value) {
		switch (kind) {
			case 0:
				ExitDialogFragment exitFragment = (ExitDialogFragment) target;
				String choice = (String) value;
				Intrinsics.checkNotNullParameter(exitFragment, "this$0");
				Function0<Unit> action;
				if (Intrinsics.areEqual(choice, "cancel")) {
					action = exitFragment.cancelAction;
				} else if (Intrinsics.areEqual(choice, "setting")) {
					action = exitFragment.settingAction;
				} else {
					// Any other value, null included, is ignored, and the dialog stays open.
					return;
				}
				action.invoke();
				exitFragment.dismiss();
				return;
			default:
				WifiSecurityActivity wifiActivity = (WifiSecurityActivity) target;
				String button = (String) value;
				Intrinsics.checkNotNullParameter(wifiActivity, "this$0");
				// A back press while the scan has not finished shows the stop popup; after the
				// scan, or for other buttons, nothing happens here.
				if (Intrinsics.areEqual(button, "back") && !wifiActivity.getViewModel().scanFinished.value) {
					((ScanStopPopup) wifiActivity.stopPopup.getValue()).showStopPopup();
				}
				return;
		}
	}

	public ResultObserver(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
}
