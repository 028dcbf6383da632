package panel;

import app.base.ActionHandler;

/**
 * The first-run guide's view model (GuideActivity); ActivityGuideBindingImpl sends its "privacy_policy",
 * "terms_of_service" and "start" taps through resultLiveData.
 */
public class PanelViewModel extends ActionHandler {
}
