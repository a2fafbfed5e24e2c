/*
 * Shows avatar styles as list rows. onCreateViewHolder inflates item_avatar_style, checks its
 * child views and wraps them in an AvatarHolder, and onBindViewHolder fills each row from items.
 * Each row shows the style's name, loads its thumbnail from the storage backend host, shows a
 * premium badge when needed and reports taps to callback. The list must be set through items or
 * templates before RecyclerView asks for its size. addItems appends to that same list and redraws
 * every row.
 */
package app.adapters2

import api.ServerSettings
import ads.nativead.AvatarItemBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.PremiumState
import app.locale.DebouncedClickListener
import app.locale.UiHelpers
import com.bumptech.glide.Glide
import com.gardevex.funswap.R
import com.gardevex.funswap.domain.models.AvatarStylesData
import g8.TemplateClickHandler
import core.ViewBinder

class AvatarStylesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Gets clickAvatarItem with the tapped style. It is read when the tap happens, so a null value
     * makes taps do nothing.
     */
    var callback: TemplateClickHandler? = null
    /**
     * Backing list for every count and bind. Reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var items: ArrayList<AvatarStylesData>

    /** [items] under the name ChooseAvatarTemplateFragment sets it by (its list of parsed styles). */
    @Suppress("UNCHECKED_CAST")
    var templates: ArrayList<Any>
        get() = items as ArrayList<Any>
        set(value) { items = value as ArrayList<AvatarStylesData> }
    override fun getItemCount(): Int {
        return items.size
    }

    fun addItems(newItemsList: List<AvatarStylesData>) {
        items.addAll(newItemsList)
        notifyDataSetChanged()
    }

    /**
     * Checks backdropImage, photoCard, premiumLabel, templateThumb and styleTitle in that order.
     * missingId always holds the view being checked, so the exception names the first one absent.
     * Only the last three go into the binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_avatar_style, parent, false)
        // Id of the view reported when a required child is missing
        var missingId = R.id.backdropImage
        if ((ViewBinder.findChildViewById(R.id.backdropImage, view) as ImageView?) != null) {
            missingId = R.id.photoCard
            if ((ViewBinder.findChildViewById(R.id.photoCard, view) as CardView?) != null) {
                missingId = R.id.premiumLabel
                val badge = ViewBinder.findChildViewById(R.id.premiumLabel, view) as TextView?
                if (badge != null) {
                    missingId = R.id.templateThumb
                    val image = ViewBinder.findChildViewById(R.id.templateThumb, view) as ImageView?
                    if (image != null) {
                        missingId = R.id.styleTitle
                        val title = ViewBinder.findChildViewById(R.id.styleTitle, view) as TextView?
                        if (title != null) {
                            val binding = AvatarItemBinding(2, view as ConstraintLayout, badge, image, title)
                            return AvatarHolder(binding)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as AvatarHolder
        // Keeps RecyclerView from reusing this holder, so each position keeps its own row view.
        holder.setIsRecyclable(false)

        UiHelpers.playPopAnimation(holder.itemView)
        val item = items[position]
        // The host for storage.backend and the item's thumbnail path are joined with no separator,
        // so any slash between them must come from one of the two parts.
        val videoUri = ServerSettings.host("storage.backend") + item.thumbnail
        val b = holder.binding
        (b.title as TextView).text = item.name

        if (position < items.size) {
            val context = holder.itemView.context
            holder.itemView.setOnClickListener(
                DebouncedClickListener(1000L, context, "") { callback?.clickAvatarItem(item) }
            )


            Glide.with(holder.itemView.context).load(videoUri).placeholder(R.drawable.avatar_icon)
                .error(R.drawable.avatar_icon).into(b.image as ImageView)
        }


        // The badge shows only for a non-premium user on a premium style. isPremium false with
        // is_premium true gives VISIBLE; any other pair gives GONE.
        if (!PremiumState.isPremium && item.is_premium)
            (b.badge as TextView).visibility = View.VISIBLE
        else
            (b.badge as TextView).visibility = View.GONE
    }
}
