/*
 * List item for the flexible adapter that shows one journal image with rounded corners and an
 * optional remove button. Binding picks the file to show from the JournalItem's primary path, then
 * its backup path. It loads that file through Glide with FillSpaceTransformation and an 8 pixel
 * corner radius, caching only the source data on disk. Equality and hashing use both paths, so the
 * adapter treats items pointing at the same files as the same entry.
 */
package app.journal;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import app.affirmations.ViewClickHandler;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import app.resources.LayoutIds;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;

import java.io.File;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public final class JournalImageItem extends AbstractFlexibleItem<JournalImageViewHolder> {
    public final JournalItem file;
    public final Fragment fragment;
    public final boolean removable;

    /**
     * The callback is cast to Fragment, so an implementation that is not a Fragment throws
     * ClassCastException here.
     */
    public JournalImageItem(JournalItem file, FileCallback callback, boolean removable) {
        N5.g.f("file", file);
        this.file = file;
        this.fragment = (Fragment) callback;
        this.removable = removable;
    }

    @Override // y5.a_2
    public final int getLayoutRes() {
        return LayoutIds.journal_image_list_item;
    }

    /**
     * Two instances compare equal when both paths match, consistent with hashCode, which depends on
     * the paths.
     */
    @Override
    public final boolean equals(Object paramObject) {
        if (!(paramObject instanceof JournalImageItem)) {
            return false;
        }
        JournalImageItem other = (JournalImageItem) paramObject;
        return TextUtils.equals(this.file.path, other.file.path)
                && TextUtils.equals(this.file.backupPath, other.file.backupPath);
    }

    /**
     * Sum of the two path hashes, with a null path counting as 0; items that are equal under
     * equals have the same paths and so the same sum.
     */
    @Override
    public final int hashCode() {
        int b = 0;
        String fallbackPath = this.file.backupPath;
        int i;
        if (fallbackPath != null) {
            i = fallbackPath.hashCode();
        } else {
            i = 0;
        }
        String primaryPath = this.file.path;
        if (primaryPath != null) {
            b = primaryPath.hashCode();
        }
        return i + b;
    }

    @Override // y5.a_2
    public final JournalImageViewHolder createViewHolder(View paramView, FlexibleAdapter adapter) {
        N5.g.f("view", paramView);
        return new JournalImageViewHolder(paramView, adapter);
    }

    @Override // y5.a_2
    public final void bindViewHolder(FlexibleAdapter adapter, JournalImageViewHolder holder, int position, List list) {
        N5.g.f("holder", holder);
        N5.g.f("payloads", list);
        JournalImageViewHolder viewHolder2 = (JournalImageViewHolder) holder;
        String str = this.resolveImagePath();
        // With an empty path nothing in the holder is touched.
        if (str.length() > 0) {
            viewHolder2.getContentView().setVisibility(0);
            DailyPositiveFocusApplication application = DailyPositiveFocusApplication.instance;
            Context context = com.bumptech.glide.MiscUtils.getAppContext();
            Glide.with(context).as(Drawable.class).load(str)
                    .apply(new RequestOptions().transform(new FillSpaceTransformation(), new RoundedCorners(8))
                    ).diskCacheStrategy(DiskCacheStrategy.DATA).into(viewHolder2.image);
            ImageButton removeBtt = viewHolder2.removeButton;
            // 0 is View.VISIBLE and 8 is View.GONE, so a non-removable item leaves no space for
            // the button.
            int visibility = removable ? 0 : 8;
            removeBtt.setVisibility(visibility);
            removeBtt.setOnClickListener(new ViewClickHandler(this, 12));
        }
    }

    /**
     * Returns the first of path and backupPath that is non-null and names an existing file, else
     * an empty string; for example, a missing primary file with an existing backup yields the
     * backup path.
     */
    public final String resolveImagePath() {
        String imagePath = this.file.path;
        if (imagePath != null) {
            if (new File(this.file.path).exists()) {
                return this.file.path;
            }
        }
        imagePath = this.file.backupPath;
        if (imagePath != null) {
            if (new File(this.file.backupPath).exists()) {
                return this.file.backupPath;
            }
        }
        return "";
    }
}
