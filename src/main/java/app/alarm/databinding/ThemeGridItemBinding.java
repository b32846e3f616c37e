/*
 * A data-binding class for a grid item that binds nothing. invalidateAll sets its dirty flag and
 * executeBindings clears it without writing to any view. It also exposes the layout's id-to-slot
 * table, and a public wrapper around the protected mapBindings lets outside code collect the
 * layout's views by slot.
 */
package app.alarm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.resources.ResourceIds;

/**
 * Binding of theme_grid_item, one background of the themes grid. The layout binds no model; the
 * grid's view holder (ThemeViewHolder) finds its views itself, so only the card is kept here.
 */
public final class ThemeGridItemBinding extends ViewDataBinding {
    /**
     * The slots of the layout's views with ids (slot 0 is the root card, tagged by its layout).
     */
    public static final SparseIntArray sIncludes;

    static {
        sIncludes = new SparseIntArray();
        sIncludes.put(ResourceIds.imageLayout, 1);
        sIncludes.put(ResourceIds.backgroundImage, 2);
        sIncludes.put(ResourceIds.backgroundText, 3);
        sIncludes.put(ResourceIds.themeSelectedCheckBox, 4);
        sIncludes.put(ResourceIds.editButton, 5);
        sIncludes.put(ResourceIds.addBackgroundButton, 6);
        sIncludes.put(ResourceIds.selectedItem, 7);
        sIncludes.put(ResourceIds.lockedItem, 8);
    }

    public final MaterialCardView cardView;
    /**
     * A value of 1 means a rebind is pending. Every read and write of this flag holds the
     * binding's own monitor.
     */
    public long mDirtyFlags;

    public ThemeGridItemBinding(View root, MaterialCardView cardView) {
        // The 0 is the number of observed objects: with no model there is nothing to observe.
        super(null, root, 0);
        this.cardView = cardView;
    }

    /**
     * The views of root by slot, for the app's mapper (mapBindings itself is only open to bindings).
     */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        // The array returned has numBindings entries indexed by slot, so it needs at least 9
        // entries to hold slot 8. No component and no include layouts are passed.
        return mapBindings(null, root, numBindings, null, viewsWithIds);
    }

    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind leads to executeBindings, which here only clears the flag, so
        // hasPendingBindings then turns false again.
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed objects, there is no change that could call for a rebind.
        return false;
    }
}
