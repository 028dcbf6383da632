/*
 * A stateless callback contract; an ad place's owner decides when each of the four events fires.
 */
package app.ads

/**
 * Receives the events of one ad place from AdWrapper, which keeps one listener per place.
 */
interface AdShowListener {
    fun onClick()
    fun onShow()
    fun onFailure()
    fun onDismissed()
}
