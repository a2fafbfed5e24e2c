/*
 * Shows style responses as rows. onCreateViewHolder inflates item_style_response, checks four
 * child views and wraps two of them in a StyleHolder. onBindViewHolder loads each response into
 * the media view and sets up two tap targets. Taps reach callback through ItemClickListener, which
 * picks the select or play/pause action from the view type it was built with.
 */
package app.adapters2

import bindings.DialogBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.StyleCallback
import app.locale.UiHelpers
import com.bumptech.glide.Glide
import com.gardevex.funswap.R
import com.gardevex.funswap.domain.models.AvatarStylesResponse
import core.ViewBinder

class StylesResponseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Gets the select and play/pause calls from ItemClickListener, which reads it at tap time.
     */
    var callback: StyleCallback? = null
    /**
     * Empty until set (nothing in the code sets it). getItemCount reads it.
     */
    var items = ArrayList<AvatarStylesResponse>()
    override fun getItemCount(): Int {
        return items.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_style_response, parent, false)
        // Id of the view reported when a required child is missing
        var missingId = R.id.imageBackground
        // Checks imageBackground, imageCard, ivIcon and templateThumb in order. missingId always
        // holds the view being checked, so the exception names the first one absent.
        if ((ViewBinder.findChildViewById(R.id.imageBackground, view) as ImageFilterView?) != null) {
            missingId = R.id.imageCard
            if ((ViewBinder.findChildViewById(R.id.imageCard, view) as CardView?) != null) {
                missingId = R.id.ivIcon
                val icon = ViewBinder.findChildViewById(R.id.ivIcon, view) as ImageView?
                if (icon != null) {
                    missingId = R.id.templateThumb
                    val image = ViewBinder.findChildViewById(R.id.templateThumb, view) as ImageView?
                    if (image != null) {
                        val binding = DialogBinding(view as ConstraintLayout, icon, image, 6)
                        return StyleHolder(binding)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as StyleHolder
        // Keeps RecyclerView from reusing this holder for another position.
        holder.setIsRecyclable(false)
        UiHelpers.playPopAnimation(holder.itemView)
        val item = items[position]
        if (position < items.size) {
            // A row tap uses view type 0 (select) and an icon tap uses 1 (play or pause). The
            // icon, now clickable itself, takes its own taps, so they do not also select the row.
            holder.itemView.setOnClickListener(ItemClickListener(this, item, 0))
            (holder.binding.icon as ImageView).setOnClickListener(ItemClickListener(this, item, 1))
            // Loads the response object itself as the model, as a drawable, with avatar_icon shown
            // while loading and on error.
            Glide.with(holder.itemView.context)
                .asDrawable()
                .load(item)
                .placeholder(R.drawable.avatar_icon)
                .error(R.drawable.avatar_icon)
                .into(holder.binding.media as ImageView)
        }
    }

}
