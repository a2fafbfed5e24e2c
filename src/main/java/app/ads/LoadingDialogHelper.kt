/*
 * Shows one non-cancelable loading dialog at a time and keeps the dialog and a showing flag in a
 * process-wide singleton. The top-level functions send show requests here and hide requests to
 * InterstitialAdManager.
 */
package app.ads

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.gardevex.funswap.R

object LoadingDialogHelper {
    var loadingDialog: Dialog? = null
    private var isShowing = false
    /**
     * Reads and writes the private isShowing flag through a property reference, so other code can
     * check or change it.
     */
    var isDialogShowing by ::isShowing

     fun showLoadingDialog(context: Context, loadingText: String) {
        // Returns early while the flag is set, so repeat calls keep the first dialog and its text.
        if (isShowing) return

        loadingDialog = Dialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_ai_loading, null)
        loadingDialog?.setContentView(view)
        val tvLoading = view.findViewById<TextView>(R.id.tvLoading)
        tvLoading.text = loadingText
        loadingDialog?.setCancelable(false)
        try {
            loadingDialog?.show()
            // Set only after show() returns; an exception leaves the flag false, so a later call
            // can try again.
            isShowing = true
        }catch (k:WindowManager.BadTokenException){

        }catch (e:java.lang.IllegalArgumentException){
            Log.i("myTestt", "showLoadingDialog 1: ",e)
        }catch (k:Exception){
            Log.i("myTestt", "showLoadingDialog 2: ",k)
        }
    }

    fun show(context: Context, loadingText: String) = showLoadingDialog(context, loadingText)
}

fun showLoadingDialog(context: Context, loadingText: String) = LoadingDialogHelper.showLoadingDialog(context, loadingText)

fun hideLoadingDialog() = InterstitialAdManager.hideLoadingDialog()
