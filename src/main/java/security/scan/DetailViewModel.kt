package security.scan

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Texts of the risk treatment screen and its events ("back" from the binding's back icon).
 */
class DetailViewModel : ViewModel() {
    @JvmField
    val titleLive = ObservableField<String>()

    @JvmField
    val contentLive = ObservableField<String>()

    @JvmField
    val malwareFlag = ObservableBoolean()

    @JvmField
    val event = MutableLiveData<String>()
}
