/*
 * Lazily yields this view first, then, for a view group, everything from descendantsOf.
 */
package app.view

import android.view.View
import android.view.ViewGroup

fun View.descendants(): Sequence<View> = sequence {
    yield(this@descendants)
    if (this@descendants is ViewGroup) {
        yieldAll(descendantsOf(this@descendants))
    }
}
