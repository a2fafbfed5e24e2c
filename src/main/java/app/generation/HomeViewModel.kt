package app.generation

import androidx.lifecycle.MutableLiveData as I_2
import androidx.lifecycle.ViewModel
import com.gardevex.funswap.domain.models.BeforeAfterItem
import app.common.LoadHomeDataUseCase

class HomeViewModel(
    val loadHomeDataUseCase: LoadHomeDataUseCase
) : ViewModel() {

    /**
     * Only loadHomeData sets this to true, and nothing here resets it.
     */
    var loaded = false

    val mutableItems =
        I_2<MutableList<BeforeAfterItem>>()
    val items: I_2<MutableList<BeforeAfterItem>> = mutableItems
    val imagesLiveData get() = items
    val isLoaded get() = loaded
}
