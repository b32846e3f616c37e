/*
 * Adapts one someday task into a FlexibleAdapter row. filter decides whether the row matches a
 * search query. bindViewHolder fills a CategorizedTaskViewHolder with the title, note, category,
 * done and reminder state, and an attached image loaded through Glide. The image lookup goes
 * through a lazily created OfflineUploadHelper kept in a static slot, so all rows share one
 * instance. Rows count as equal when their tasks have the same created value, which also drives
 * the hash.
 */
package app.listener.someday;

import app.data.OfflineUploadHelper;
import app.data.SomedayTaskData;
import app.resources.LayoutIds;
import app.resources.StringResources;
import app.ui.base.ViewFinder;

import checks.Intrinsics;
import N5.g;

import app.journal.JournalItem;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFilterable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

public final class SomedayTaskItem2 extends AbstractFlexibleItem<CategorizedTaskViewHolder> implements IFilterable {
    /**
     * The row shows this category, passed in by the caller, while filter searches the task's own
     * category field, so the two can differ.
     */
    public final String category;
    public final SomedayTaskData task;

    public SomedayTaskItem2(String category, SomedayTaskData task) {

        g.f("category", category);

        this.category = category;
        this.task = task;
    }

    // Matches the search text against title, category and note, and for done tasks also the done date.
    @Override
    public final boolean filter(Serializable serializable) {
        // The query must be a String or null; any other Serializable throws ClassCastException on
        // this cast.
        String str = (String) serializable;
        if (str != null) {
            int length = str.length();
            SomedayTaskData somedayTaskData = this.task;
            // A null or empty query skips every check and falls through to false, so it matches no
            // row.
            if (length > 0) {
                String title = somedayTaskData.title;
                Locale locale = Locale.ROOT;
                String titleLower = title.toLowerCase(locale);
                g.e("toLowerCase(...)", titleLower);
                String titleQueryLower = str.toLowerCase(locale);
                g.e("toLowerCase(...)", titleQueryLower);
                // Matching is a case-insensitive substring test in the root locale; for example,
                // the query "MILK" matches the title "Buy milk".
                if (titleLower.contains(titleQueryLower)) {
                    return true;
                }
                String categoryLower = somedayTaskData.category.toLowerCase(locale);
                g.e("toLowerCase(...)", categoryLower);
                String categoryQueryLower = str.toLowerCase(locale);
                g.e("toLowerCase(...)", categoryQueryLower);
                if (categoryLower.contains(categoryQueryLower)) {
                    return true;
                }
                String noteLower = somedayTaskData.note.toLowerCase(locale);
                g.e("toLowerCase(...)", noteLower);
                String noteQueryLower = str.toLowerCase(locale);
                g.e("toLowerCase(...)", noteQueryLower);
                if (noteLower.contains(noteQueryLower)) {
                    return true;
                }
            }
            // The done date is formatted the same way bindViewHolder shows it, so typing part of
            // the visible date finds finished tasks; open tasks never match on a date.
            if (str.length() > 0 && somedayTaskData.isDone == 1) {
                String doneDate = ViewFinder.formatDateTime(somedayTaskData.setDone);
                Locale locale = Locale.ROOT;
                String doneDateLower = doneDate.toLowerCase(locale);
                g.e("toLowerCase(...)", doneDateLower);
                String doneQueryLower = str.toLowerCase(locale);
                g.e("toLowerCase(...)", doneQueryLower);
                if (doneDateLower.contains(doneQueryLower)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void bindViewHolder(FlexibleAdapter adapter, CategorizedTaskViewHolder adapterViewHolder, int position, List list) {
        CategorizedTaskViewHolder holder = (CategorizedTaskViewHolder) adapterViewHolder;
        g.f("holder", holder);
        g.f("payloads", list);
        SomedayTaskData somedayTaskData = this.task;
        String title = somedayTaskData.title;
        holder.title.setText(title);
        String text = somedayTaskData.note;
        holder.note.setText(text);
        String category = this.category;
        holder.category.setText(category);
        int isDone = somedayTaskData.isDone;
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the done tick takes space only for
        // finished tasks.
        holder.doneImage.setVisibility(isDone == 1 ? 0 : 8);
        long reminder = somedayTaskData.reminder;
        // A reminder counts only while it is later than the current time; a past or zero reminder
        // hides the bell.
        holder.reminderImage.setVisibility(reminder > System.currentTimeMillis() ? 0 : 8);
        // The extra line shows the done date for a finished task, otherwise a pending reminder's
        // time; done wins when both hold.
        if (isDone == 1) {
            DailyPositiveFocusApplication application = DailyPositiveFocusApplication.instance;
            String string = com.bumptech.glide.MiscUtils.getAppContext().getString(StringResources.someday_task_done, ViewFinder.formatDateTime(somedayTaskData.setDone));
            g.e("getString(...)", string);
            text = string;
        } else if (reminder > System.currentTimeMillis()) {
            DailyPositiveFocusApplication application = DailyPositiveFocusApplication.instance;
            String string = com.bumptech.glide.MiscUtils.getAppContext().getString(StringResources.someday_task_reminder, ViewFinder.formatDateTime(reminder));
            g.e("getString(...)", string);
            text = string;
        } else {
            text = "";
        }
        TextView textView = holder.doneText;
        // An empty text hides the line entirely rather than leaving a blank gap.
        if (text.length() == 0) {
            textView.setVisibility(8);
        } else {
            textView.setVisibility(0);
            textView.setText(text);
        }
        // Creates the shared database helper on first use and stores it in the static slot, so
        // later binds reuse it.
        if (com.bumptech.glide.e_2.a == null) {
            DailyPositiveFocusApplication application = DailyPositiveFocusApplication.instance;
            com.bumptech.glide.e_2.a = new OfflineUploadHelper(com.bumptech.glide.MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32);
        }
        OfflineUploadHelper database = com.bumptech.glide.e_2.a;
        g.c(database);
        JournalItem ownImage = database.getOwnImage(somedayTaskData.created, 2);
        ImageView ownImageView = holder.ownImage;
        ImageView manyImagesView = holder.manyImages;
        // A recycled holder may still show an earlier row's image, so both icons are hidden and
        // the drawable is cleared before returning.
        if (ownImage == null) {
            ownImageView.setVisibility(8);
            manyImagesView.setVisibility(8);
            ownImageView.setImageDrawable(null);
            return;
        }
        ownImageView.setVisibility(0);
        DailyPositiveFocusApplication application = DailyPositiveFocusApplication.instance;
        Context context = com.bumptech.glide.MiscUtils.getAppContext();
        // Loads the image path center-cropped, with corners rounded by 8 pixels, using the
        // automatic disk cache strategy.
        com.bumptech.glide.Glide.with(context).as(Drawable.class).load(ownImage.path).apply(new com.bumptech.glide.request.RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(8))).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC).into(ownImageView);
        if (com.bumptech.glide.e_2.a == null) {
            com.bumptech.glide.e_2.a = new OfflineUploadHelper(com.bumptech.glide.MiscUtils.getAppContext(), "DailyPositiveDBName8.db", null, 32);
        }
        OfflineUploadHelper imageDatabase = com.bumptech.glide.e_2.a;
        g.c(imageDatabase);
        // The stack icon appears only when more than one image path is stored for this task: two
        // paths show it, one hides it.
        manyImagesView.setVisibility(imageDatabase.getOwnImagePaths(somedayTaskData.created, 2).size() > 1 ? 0 : 8);
    }

    @Override
    public final CategorizedTaskViewHolder createViewHolder(View view, FlexibleAdapter adapterCallback) {
        g.f("view", view);
        return new CategorizedTaskViewHolder(view, adapterCallback);
    }

    @Override
    public final int getLayoutRes() {
        return LayoutIds.someday_task_search_list_item;
    }

    /**
     * Equality rests only on the created value, so items wrapping different task objects with the
     * same created value are equal.
     */
    public final boolean equals(Object obj) {
        return (obj instanceof SomedayTaskItem2) && this.task.created == ((SomedayTaskItem2) obj).task.created;
    }

    /**
     * Folds the 64-bit created value into 32 bits the way Long.hashCode does: created 0x100000002
     * gives 1 ^ 2 = 3, which keeps it consistent with equals.
     */
    public final int hashCode() {
        SomedayTaskData somedayTaskData = this.task;
        return (int) (somedayTaskData.created ^ (somedayTaskData.created >>> 32));
    }
}
