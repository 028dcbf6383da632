/*
 * Three bindable values of the risk treatment screen: a title, a content text and a malware flag,
 * starting as null, null and false.
 */
package security.scan

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.ActionHandler

/**
 * Texts of the risk treatment screen; its events ("back" from the binding's back icon) come through
 * resultLiveData.
 */
class DetailViewModel : ActionHandler() {
    @JvmField
    val titleLive = ObservableField<String>()

    @JvmField
    val contentLive = ObservableField<String>()

    @JvmField
    val malwareFlag = ObservableBoolean()
}
