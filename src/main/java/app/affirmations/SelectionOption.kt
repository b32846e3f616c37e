/*
 * Section item under an AffirmationHeaderItem that renders only its title. The category, random
 * flag and count are carried along for the screens that read the chosen option. Equality covers
 * all four values, so the adapter treats matching options in a rebuilt list as the same items.
 */
package app.affirmations

import android.view.View
import android.widget.TextView
import app.resources.LayoutIds
import app.resources.ResourceIds
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * A choice row of the affirmation selection lists: show [count] random affirmations of the
 * category, or (randomResult false) pick them by hand. categoryId is the category the random
 * count is stored for.
 */
class SelectionOption(
    header: AffirmationHeaderItem,
    @JvmField val title: String,
    @JvmField val categoryId: Int,
    randomResult: Boolean,
    @JvmField val count: Int,
) : AbstractSectionableItem<SelectionOption.ViewHolder, AffirmationHeaderItem>(header) {
    /**
     * Stored once from the constructor flag; equals reads it but hashCode leaves it out.
     */
    @JvmField val isRandom: Boolean = randomResult

    // The category under the name the Kotlin screens read it by.
    val key: Int get() = categoryId

    override fun getLayoutRes(): Int = LayoutIds.daily_positive_affirmations_selection_list_item

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder =
        ViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Only the title is bound and payloads are ignored, so a partial update redraws the same
        // text.
        holder.titleText.text = title
    }

    override fun equals(other: Any?): Boolean =
        other is SelectionOption && other.title == title && other.categoryId == categoryId &&
            other.isRandom == isRandom && other.count == count

    /**
     * isRandom is left out, so two options that differ only there share a hash yet are unequal,
     * which the equals and hashCode contract allows.
     */
    override fun hashCode(): Int = (title.hashCode() * 31 + categoryId) * 31 + count

    class ViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {
        /**
         * Looked up once per holder, so later binds reuse the view instead of searching the tree
         * again.
         */
        val titleText: TextView = view.findViewById(ResourceIds.title)
    }
}
