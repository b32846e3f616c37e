/*
 * A deferred scroll to the end of an adapter's list.
 */
package imagelist;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * Posted after an image was added to a task's image list (kind 0): scrolls the list to its last
 * image, the one just added, once the list has laid it out.
 */
public final class AdapterRunnable implements Runnable {
    public final FlexibleAdapter adapter;
    public final int kind;

    public AdapterRunnable(FlexibleAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void run() {
        // By the time the run happens the adapter may have no list or no items, and either case
        // makes it do nothing. With 5 images the list scrolls smoothly to position 4.
        RecyclerView list = this.adapter.getRecyclerView();
        int count = this.adapter.getItemCount();
        if (list != null && count > 0) {
            list.smoothScrollToPosition(count - 1);
        }
    }
}
