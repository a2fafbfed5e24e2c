/*
 * Shows template categories as rows, each with a title, a "see all" view and a horizontal list
 * driven by a new TemplateItemAdapter. Row 0 takes the recently-used title and the tallest list,
 * other even rows get a medium height, and odd rows wrap their content. The listener properties
 * are aliases: templateClickListener reads and writes positionProvider, and categoryClickListener
 * reads and writes itemListener. Holders are marked non-recyclable, so each row keeps its own
 * views and its own inner adapter.
 */
package app.adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.handler.MultiTypeHandler
import app.media.handler.PremiumDialogBinding
import bindutil.ViewBinder
import com.gardevex.funswap.R
import com.gardevex.funswap.domain.models.TemplateDataResponse
import databinding.ItemTemplateChoiceBinding
import app.dispatch3.ClickDispatcher

class TemplateCategoryAdapter :
    RecyclerView.Adapter<TemplateCategoryViewHolder>() {

    var itemListener: MultiTypeHandler? = null
    var categories = ArrayList<TemplateDataResponse>()
    /**
     * Reading this value, or templateClickListener, before either one is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var positionProvider: PremiumDialogBinding

    /** The categories shown, as ChooseTemplateFragment fills them. */
    val items get() = categories

    /** ChooseTemplateFragment's listeners: the template tap and the category's "see all". */
    var templateClickListener: PremiumDialogBinding
        get() = positionProvider
        set(value) { positionProvider = value }
    var categoryClickListener: MultiTypeHandler?
        get() = itemListener
        set(value) { itemListener = value }

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: TemplateCategoryViewHolder, position: Int) {
        // Stops RecyclerView from recycling this holder, so the inner adapter and list heights set
        // below stay with this row.
        holder.setIsRecyclable(false)
        val categoryItem = categories[position]
        // Wraps this row's holder. TemplateItemAdapter casts target back to
        // TemplateCategoryViewHolder to find the row's position and sizes its tiles from it.
        val data = PremiumDialogBinding(holder,  12)
        val binding = holder.binding

        if (position == 0) {
            // Clears any text transformation set by the layout, such as all-caps, so the
            // recently-used title shows as written.
            binding.e.transformationMethod = null
            binding.e.text = holder.itemView.context.getString(R.string.recently_used)
            binding.c.layoutParams = binding.c.layoutParams.apply {
                height = holder.itemView.context.resources.getDimensionPixelSize(R.dimen._94sdp)
            }
        } else if (position % 2 == 0) {
            binding.c.layoutParams = binding.c.layoutParams.apply {
                height = holder.itemView.context.resources.getDimensionPixelSize(R.dimen._71sdp)
            }
        } else {
            binding.c.layoutParams = binding.c.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        if (position < categories.size) {
            binding.d.setOnClickListener(ClickDispatcher(7, this, categoryItem))

                // Row 0 keeps the recently-used title set above and ignores the category name.
                if (position != 0) {
                    binding.e.text = categoryItem.category_name
                }
                val templates = categoryItem.templates
                // A new inner adapter is made on every bind. Because the holder is never recycled,
                // each row keeps the adapter it was given.
                val categoryTemplateAdapter = TemplateItemAdapter(data)
                    binding.c.apply {
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    adapter = categoryTemplateAdapter
                }
                val previousList = categoryTemplateAdapter.items
                // The inner adapter invokes this HostState's onMediaReadyAction with the tapped
                // template.
                categoryTemplateAdapter.itemClickListener = HostState(this, categoryItem, holder, 0)
                templates.firstOrNull()?.file
                // Clears the list and refills it with this category's templates, then notifies the
                // adapter so the inner list redraws.
                previousList.clear()
                previousList.size
                previousList.addAll(templates)
                categoryTemplateAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateCategoryViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_template_choice, parent, false)
        // Required children are looked up in order; the first missing one is reported
        var missingId = R.id.itemsRecyclerView
        val recyclerView = ViewBinder.findChildViewById(R.id.itemsRecyclerView, itemView) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.seeAllText
            val firstText = ViewBinder.findChildViewById(R.id.seeAllText, itemView) as TextView?
            if (firstText != null) {
                missingId = R.id.titleText
                val secondText = ViewBinder.findChildViewById(R.id.titleText, itemView) as TextView?
                if (secondText != null) {
                    val binding = ItemTemplateChoiceBinding(3, itemView as ConstraintLayout, recyclerView, firstText, secondText)
                    return TemplateCategoryViewHolder(binding)
                }
            }
        }
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
