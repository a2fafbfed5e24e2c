/*
 * Holds one row of the language list and looks up its child views once, when the holder is
 * created, so binding code can reuse them.
 */
package app.language

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gardevex.funswap.R

class LanguageViewHolder(item: View) : RecyclerView.ViewHolder(item) {
    val row = item
    /**
     * Each lookup runs only in the constructor, and a recycled row keeps these same references.
     */
    val flagIcon = item.findViewById<AppCompatImageView>(R.id.flag_icon)
    val nameText = item.findViewById<TextView>(R.id.name_text)
    val container = item.findViewById<ConstraintLayout>(R.id.container)
    val radioButton = item.findViewById<RadioButton>(R.id.radio)
}
