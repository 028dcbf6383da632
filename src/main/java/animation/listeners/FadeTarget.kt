package animation.listeners

import android.view.View

// The view whose alpha MultiAnimationUpdateHandler type 0 animates.
class FadeTarget(val view: View)
