package com.gardevex.funswap.presentation.ui.fragments

import android.app.AlertDialog
import android.content.Context
import app.ui2.DialogClickHandler
import app.ui2.DialogHostFragment
import dialoglayouts.DialogLayoutBinding

/**
 * The rate-us dialog the screens show while the stored rating is still "Null": rate saves the rating and opens
 * the store (DialogClickHandler 0), later closes it.
 */
fun DialogHostFragment.showRateUsDialog(context: Context) {
    val dialogBinding = DialogLayoutBinding.inflate(layoutInflater)
    val dialog = AlertDialog.Builder(context).setView(dialogBinding.root).show()
    dialogBinding.dialogRatingButton.setOnClickListener(DialogClickHandler(this, context, dialog, 0))
    dialogBinding.dialogRatingLater.setOnClickListener { dialog.dismiss() }
}

/** The rate-us dialog under the name the saved-image screen calls. */
fun DialogHostFragment.showRatePrompt(context: Context) = showRateUsDialog(context)
