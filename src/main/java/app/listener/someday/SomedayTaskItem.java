/*
 * A filterable task row that belongs to a header section and draws one SomedayTaskData. filter
 * matches a query against the title or note without regard to case. bindViewHolder sets the title,
 * the note, the done and reminder icons, a status line, and the task's own image thumbnail taken
 * from the shared database helper. A row's identity is the task's created timestamp, used for both
 * equality and hash, so the adapter tracks the row by that value across list rebuilds.
 */
package app.listener.someday;

import app.data.OfflineUploadHelper;
import app.data.SomedayTaskData;
import app.resources.LayoutIds;
import app.resources.StringResources;


import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;


import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFilterable;

import app.ui.base.ViewFinder;

public final class SomedayTaskItem extends AbstractSectionableItem<SomedayTaskViewHolder, SomedayTaskHeaderItem> implements IFilterable {
    public final SomedayTaskData task;

    /**
     * The header passed in becomes the section this row is grouped under.
     */
    public SomedayTaskItem(SomedayTaskHeaderItem somedayTaskHeaderItem, SomedayTaskData somedayTaskData) {
        super(somedayTaskHeaderItem);
        this.task = somedayTaskData;
    }

    @Override
    public boolean filter(Serializable serializable) {
        String str = (String) serializable;
        // a missing or empty query matches nothing
        if (str != null && str.length() > 0) {
            SomedayTaskData somedayTaskData = this.task;
            String str2 = somedayTaskData.title;
            Locale locale = Locale.ROOT;
            // Locale.ROOT keeps lowercasing independent of the device language; a query of "Buy"
            // matches a title of "Buy milk" or a note that contains "buy".
            String lowerCase = str2.toLowerCase(locale);
            String lowerCase2 = str.toLowerCase(locale);
            if (!lowerCase.contains(lowerCase2)) {
                // Reached only when the title does not contain the query.
                String lowerCase3 = somedayTaskData.note.toLowerCase(locale);
                String lowerCase4 = str.toLowerCase(locale);
                if (!lowerCase3.contains(lowerCase4)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, SomedayTaskViewHolder adapterViewHolder, int position, List list) {
        String str;
        SomedayTaskViewHolder somedayTaskViewHolder = (SomedayTaskViewHolder) adapterViewHolder;
        SomedayTaskData somedayTaskData = this.task;
        String str2 = somedayTaskData.title;
        TextView textView = somedayTaskViewHolder.title;
        // An empty title removes the view from layout; 8 is View.GONE and 0 is View.VISIBLE.
        if (str2.length() == 0) {
            textView.setVisibility(8);
        } else {
            textView.setText(somedayTaskData.title);
            textView.setVisibility(0);
        }
        String str3 = somedayTaskData.note;
        TextView textView2 = somedayTaskViewHolder.note;
        if (str3.length() == 0) {
            // An empty note is cleared and set to 4, View.INVISIBLE, so unlike the title it keeps
            // its space in the layout.
            textView2.setText("");
            textView2.setVisibility(4);
        } else {
            textView2.setText(somedayTaskData.note);
            textView2.setVisibility(0);
        }
        // isDone is an int flag, and only the value 1 counts as done.
        int i = somedayTaskData.isDone == 1 ? 0 : 8;
        ShapeableImageView shapeableImageView = somedayTaskViewHolder.doneImage;
        shapeableImageView.setVisibility(i);
        // The reminder icon shows only for a reminder still in the future; a past or zero reminder
        // time hides it.
        int i2 = somedayTaskData.reminder > System.currentTimeMillis() ? 0 : 8;
        ShapeableImageView shapeableImageView2 = somedayTaskViewHolder.reminderImage;
        shapeableImageView2.setVisibility(i2);
        // The done date takes priority, so a done task with a future reminder still shows the done
        // text. A task that is neither done nor has a future reminder gets an empty string, which
        // hides the line below.
        if (somedayTaskData.isDone == 1) {
            str = com.bumptech.glide.MiscUtils.getAppContext().getString(StringResources.someday_task_done, ViewFinder.formatDate(somedayTaskData.setDone));
        } else {
            if (somedayTaskData.reminder > System.currentTimeMillis()) {
                str = com.bumptech.glide.MiscUtils.getAppContext().getString(StringResources.someday_task_reminder, ViewFinder.formatDate(somedayTaskData.reminder));
            } else {
                str = "";
            }
        }
        TextView textView3 = somedayTaskViewHolder.doneText;
        if (str.length() == 0) {
            textView3.setVisibility(8);
        } else {
            textView3.setVisibility(0);
            textView3.setText(str);
        }
        // the shared database helper is created on first use
        if (com.bumptech.glide.e_2.a == null) {
            Context context = com.bumptech.glide.MiscUtils.getAppContext();
            com.bumptech.glide.e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
        }
        OfflineUploadHelper offlineUploadHelper = com.bumptech.glide.e_2.a;
        long created = somedayTaskData.created;
        // Looks up the task's own image by its created timestamp; a null path means the task has
        // no image.
        String ownImagePath = offlineUploadHelper.getOwnImagePath(created, 2);
        ImageView imageView = somedayTaskViewHolder.ownImage;
        ImageView imageView2 = somedayTaskViewHolder.manyImages;
        if (ownImagePath != null) {
            imageView.setVisibility(0);
            Context context = com.bumptech.glide.MiscUtils.getAppContext();
            // Glide loads the image asynchronously into the recycled view, center-cropping it and
            // rounding its corners with radius 8.
            com.bumptech.glide.Glide.with(context).as(Drawable.class).load(ownImagePath)
                    .apply(new com.bumptech.glide.request.RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(8))).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC).into(imageView);
            if (com.bumptech.glide.e_2.a == null) {
                Context context1 = com.bumptech.glide.MiscUtils.getAppContext();
                com.bumptech.glide.e_2.a = new OfflineUploadHelper(context1, "DailyPositiveDBName8.db", null, 32);
            }
            OfflineUploadHelper offlineUploadHelper2 = com.bumptech.glide.e_2.a;
            // The many-images marker appears only when the task has more than one image path: 2
            // paths show it, and 1 path hides it.
            imageView2.setVisibility(offlineUploadHelper2.getOwnImagePaths(created, 2).size() > 1 ? 0 : 8);
            return;
        }
        // With no image, both views are hidden and the drawable is cleared, so a recycled holder
        // does not keep a previous task's picture.
        imageView.setVisibility(8);
        imageView2.setVisibility(8);
        imageView.setImageDrawable(null);
    }

    @Override
    public SomedayTaskViewHolder createViewHolder(View view, FlexibleAdapter adapterCallback) {
        return new SomedayTaskViewHolder(view, adapterCallback);
    }

    public final boolean equals(Object obj) {
        // Two rows are equal when their tasks share a created timestamp, whatever their titles or
        // done state.
        if ((obj instanceof SomedayTaskItem) && this.task.created == ((SomedayTaskItem) obj).task.created) {
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutRes() {
        return LayoutIds.someday_task_list_item;
    }

    public final int hashCode() {
        long created = this.task.created;
        // Folds the 64-bit timestamp into an int the same way Long.hashCode does, which keeps the
        // hash consistent with equals.
        return (int) (created ^ (created >>> 32));
    }
}
