/*
 * Holds the home card list as LiveData plus a loaded flag, both of which loadHomeData sets.
 */
package app.generation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gardevex.funswap.domain.models.BeforeAfterItem
import app.common.LoadHomeDataUseCase

class HomeViewModel(
    val loadHomeDataUseCase: LoadHomeDataUseCase
) : ViewModel() {

    var loaded = false

    val mutableItems =
        MutableLiveData<MutableList<BeforeAfterItem>>()
    /**
     * items and imagesLiveData return the same object as mutableItems, so all three share
     * observers.
     */
    val items: MutableLiveData<MutableList<BeforeAfterItem>> = mutableItems
    val imagesLiveData get() = items
    val isLoaded get() = loaded
}
