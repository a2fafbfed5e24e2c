/*
 * Shows a list of drawable resource ids as thumbnails. Each one is loaded with Glide into an
 * ImageFilterView, and only the third row gets rounded corners.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.gardevex.funswap.R

import ads.nativead.ImageFilterBinding
import app.views.ViewBinder

class ImageFilterAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each entry is passed to Glide's load as a drawable resource id.
     */
    val items = ArrayList<Int>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binder: ImageFilterBinding = (holder as ImageFilterViewHolder).binding
        // Clears the recycled view's previous drawable first, so an old thumbnail is not shown
        // while Glide loads the new one.
        binder.image.setImageDrawable(null)
        Glide.with(holder.itemView.context).load(items[position]).into(binder.image)
        // Position 2 gets roundPercent 0.2. Every other row is set back to 0, because a recycled
        // holder may still carry the rounding from position 2.
        if (position == 2) {
            binder.image.roundPercent = 0.2f
        } else {
            binder.image.roundPercent = 0f
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.image_filter_item_layout, parent, false
            )
        // Id of the first required child view that could not be found
        var missingId = R.id.bgImage
        // bgImage must exist but is not kept. If bgImage or image is missing, the exception names
        // the first one absent.
        if (ViewBinder.findChildViewById(R.id.bgImage, itemView) as ImageView? != null) {
            missingId = R.id.image
            val image = ViewBinder.findChildViewById(R.id.image, itemView) as ImageFilterView?
            if (image != null) {
                val binding: ImageFilterBinding = ImageFilterBinding(3, itemView as ConstraintLayout, image)
                return ImageFilterViewHolder(binding)
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + itemView.resources.getResourceName(missingId)
        )
    }
}
