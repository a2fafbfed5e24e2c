package app.language

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Activity-scoped list of the app's languages: the other languages and the current one, built by LanguageListLoader. */
class LanguageSelector : ViewModel() {
    val languageState = MutableLiveData<Pair<List<LanguagesModel>, LanguagesModel>>()
    val languages: LiveData<List<LanguagesModel>> = languageState.map { it.first }

    fun loadLanguageList(activity: FragmentActivity) {
        viewModelScope.launch { LanguageListLoader(activity, this@LanguageSelector)(this) }
    }
}
