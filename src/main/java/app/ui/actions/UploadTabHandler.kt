/*
 * Handles callbacks for UploadTabFragment, choosing the work by kind. Kind 0 forwards a Boolean to
 * SwitchAction 9, and kind 1 installs a history list. Kinds 2 and 4 react to a detected source
 * face by hiding the loading dialog and clearing AppState.isPremium, and kind 4 also opens the
 * edit-progress dialog. Kind 3 and any other kind start runGhibliGeneration in the upload view
 * model's scope when given a non-null auth header.
 */
package app.ui.actions

import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.UploadTabFragment
import app.locale.AppConstants
import app.locale.AppState
import app.locale.UiHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui2.DialogHostFragment
import okhttp3.RequestBody
import app.generation.runGhibliGeneration
import app.ads.hideLoadingDialog
import com.gardevex.funswap.domain.models.GalleryImages

class UploadTabHandler(val fragment: UploadTabFragment, val kind: Int) : Function1<Any?, Unit> {

    /**
     * The string argument is ignored, so the object behaves exactly like one built with the same
     * fragment and kind.
     */
    constructor(fragment: UploadTabFragment, s: String, kind: Int) : this(fragment, kind)

    override fun invoke(value: Any?) {
      when(kind){
          0 -> {
               val flag = value as Boolean
              UiHelpers.invokeSafely(
                  SwitchAction(
                      9, flag, fragment
                  )
              )


          }
          1 -> {
              // The generic cast is unchecked, so a list with another element type fails only
              // later, when its elements are used.
              val createdHistoryList = value as MutableList<GalleryImages>
              // The same list instance goes into AppState.historyItems and into the adapter, and
              // the adapter is attached only after it has the data.
              AppState.historyItems = createdHistoryList
              fragment.adapter.value.setData(createdHistoryList)
              fragment.binding!!.recyclerView.adapter = fragment.adapter.value
              return

          }
          2 -> {
              Log.i("checkFace", "FaceDetection: Source Face detected!")
              UiHelpers.getFragmentHostOrNull(fragment)
                  ?.lifecycleScope?.launch(
                      Dispatchers.Main + fragment.sourceImage
                  ) {
                      hideLoadingDialog()
                  }
              AppState.isPremium = false
              // Kind 2 chains into kind 4 with a null value, so the log, the dialog hide and the
              // flag reset happen a second time before navigation is considered.
              CoroutineScope(Dispatchers.Main + fragment.sourceImage).launch {
                  UploadTabHandler(
                      fragment, 4
                  ).invoke(null)
              }
              return

          }
          3 -> {
              val authHeader = value as String?
              if (authHeader != null) {
                  val model = fragment.getUploadViewModel()
                  val sourceImage = RequestBody.create(null, AppConstants.sourceImageUrl)
                  model.viewModelScope.launch {
                      runGhibliGeneration(model, authHeader, sourceImage)
                  }

              }
              return

          }
          4 -> {
              Log.i("checkFace", "FaceDetection: Source Face detected!")
              UiHelpers.getFragmentHostOrNull(fragment)
                  ?.lifecycleScope?.launch(
                      Dispatchers.Main + fragment.sourceImage
                  ) {
                      hideLoadingDialog()
                  }

              AppState.isPremium = false
              // Navigation happens only when an imageUrl exists; otherwise this branch only hides
              // the dialog and resets the flag.
              if (fragment.imageUrl != null) {
                  DialogHostFragment.navigateTo(
                      fragment, R.id.nav_home, R.id.editProgressDialogFragment, 4
                  )
              }
          }
          else -> {
              // Does the same work as kind 3; a null header starts nothing.
              val authHeader = value as String?
              if (authHeader != null) {
                  val model = fragment.getUploadViewModel()
                  val sourceImage = RequestBody.create(null, AppConstants.sourceImageUrl)
                  model.viewModelScope.launch {
                      runGhibliGeneration(model, authHeader, sourceImage)
                  }
              }
        return
      }  }
    }
}
