/*
 * Caches the four child views of one challenge list row, so the adapter can fill them without
 * repeated lookups, and keeps the row's hosting activity. Every lookup runs once, at construction.
 */
package app.challenges

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder
import app.resources.ResourceIds

/**
 * Holds one challenge item's views; the false flag is passed through to FlexibleViewHolder.
 */
class ChallengeViewHolder2(
    view: View,
    callback: FlexibleAdapter<*>
) : FlexibleViewHolder(view, callback, false) {

    /**
     * The cast throws ClassCastException unless the row was inflated with an AppCompatActivity as
     * its context.
     */
    val context: AppCompatActivity = view.context as AppCompatActivity


    val title: TextView = view.findViewById(ResourceIds.title)

    val messageText: TextView = view.findViewById(ResourceIds.messageText)

    val imageView: ImageView = view.findViewById(ResourceIds.imageView)

    val lockedImageView: ImageView = view.findViewById(ResourceIds.lockedImageView)




}
