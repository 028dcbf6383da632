package animation.listeners

import android.view.View

/**
 * The view whose alpha the fade animations (type 0) drive.
 */
class FadeHolder(val view: View)
