package app.language

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The language list of the app: the other languages and the current one, as LanguageListLoader builds them. */
class LanguageSelector : ViewModel() {
    val languageState = MutableLiveData<Pair<List<LanguagesModel>, LanguagesModel>>()
    val languages: LiveData<Pair<List<LanguagesModel>, LanguagesModel>> get() = languageState

    fun loadLanguageList(activity: FragmentActivity) {
        viewModelScope.launch(Dispatchers.IO, block = LanguageListLoader(activity, this))
    }
}
