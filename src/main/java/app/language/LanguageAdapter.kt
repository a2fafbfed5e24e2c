/*
 * Binds language entries into RecyclerView rows showing a flag, a name and a radio button, and
 * highlights the row whose code equals the language stored in AppPreferences. The owner fills the
 * adapter through submitList, and every bind re-reads the stored language, so a redraw after the
 * preference changes moves the highlight. Taps on a row or its radio button go back to the
 * fragment's itemClick with that row's position.
 */
package app.language

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.locale.AppPreferences
import com.gardevex.funswap.R
import com.gardevex.funswap.presentation.ui.fragments.LanguagesFragment
import androidx.core.content.res.ResourcesCompat as l
import app.language.LanguagesModel as LanguageModel

class LanguageAdapter(
    val context: FragmentActivity,
    val onItemClickListenerLanguage: LanguagesFragment
) : RecyclerView.Adapter<LanguageViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 and nothing is drawn until submitList is called.
     */
    var items: List<LanguageModel> = ArrayList()
    /**
     * Only the value 1 changes binding, drawing every row unselected; 0 and any other value
     * highlight the current language.
     */
    var selectionState = 0
    var currentLanguage = "${AppPreferences.getLanguage(context)}"

    override fun getItemCount(): Int {
        return items.size
    }

    /** Shows [list] (the languages other than the current one). */
    fun submitList(list: List<LanguageModel>) {
        items = list
        // Redraws every row without diffing, so each visible row also re-reads the stored language
        // when it is bound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
        return LanguageViewHolder(view)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val appScope = AppPreferences.appScope
        // Refreshed on each bind, so rows compare against the stored value at draw time rather
        // than the one read at construction.
        currentLanguage = "${AppPreferences.getLanguage(context)}"

        Log.d(
            "getLang",
            "onBindViewHolder: ${AppPreferences.getLanguage(context)} and this ->$currentLanguage "
        )
        Log.d("isSelectedPosition", "onBindViewHolder: ${items[position].name}")
        holder.flagIcon.setImageDrawable(items[position].drawable)
        holder.nameText.text = items[position].name

        // Each branch sets background, check state, tint and text color, because holders are
        // recycled and a row that was highlighted must be fully reset.
        if (selectionState == 1) {  // every row shown unselected
            holder.container.background = null
            holder.radioButton.visibility = View.VISIBLE
            holder.radioButton.isChecked = false
            holder.radioButton.buttonTintList = l.getColorStateList(
                context.resources, R.color.colorPrimary, null
            )
            holder.nameText.setTextColor((context.getColor(R.color.black)))

            Log.d(
                "getLang",
                "onBindViewHolder: this called and else not called  ${AppPreferences.getLanguage(context)} and this ->$currentLanguage "
            )


        } else {
            // Example: codes [en, fr, de] with currentLanguage fr and selectionState 0 give row 1
            // the selected background, a checked white radio and white text, while rows 0 and 2
            // take the plain branch.
            if (items[position].code == currentLanguage) {  //for selected
                holder.container.background = context.getDrawable(R.drawable.bg_selected_item)
                holder.radioButton.visibility = View.VISIBLE
                holder.radioButton.isChecked = true
                holder.radioButton.buttonTintList = l.getColorStateList(
                    context.resources, R.color.white, null
                )
                holder.nameText.setTextColor((context.getColor(R.color.white)))
                Log.d(
                    "getLang",
                    "onBindViewHolder: iff called  ${AppPreferences.getLanguage(context)} and this ->$currentLanguage "
                )

            } else {  // for other
                Log.d(
                    "getLang",
                    "onBindViewHolder: else called  ${AppPreferences.getLanguage(context)} and this ->$currentLanguage "
                )
                holder.container.background = null
                holder.radioButton.visibility = View.VISIBLE
                holder.radioButton.isChecked = false
                holder.radioButton.buttonTintList = l.getColorStateList(
                    context.resources, R.color.colorPrimary, null
                )
                holder.nameText.setTextColor((context.getColor(R.color.black)))

            }
        }

        // Both listeners report the position captured at bind time, so the fragment handles row
        // and radio taps the same way.
        holder.row.setOnClickListener {

            onItemClickListenerLanguage.itemClick(position)


        }
        holder.radioButton.setOnClickListener {

            onItemClickListenerLanguage.itemClick(position)


        }
    }


}
