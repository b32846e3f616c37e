/*
 * Turns an inflated layout's root view into its generated data-binding object for seven layouts,
 * identified by resource id. A static table maps each supported layout id to a case index from 1
 * to 7. getDataBinder uses that index to pick the binding class after checking the view's layout
 * tag. Six layouts get a binding built directly from the view. The theme grid item also maps its
 * child views and starts its first binding pass here.
 */
package com.syvonix.dailypositivefocus;

import app.resources.LayoutIds;

import app.alarm.databinding.AlarmTextStyleBindingImpl;
import app.alarm.databinding.AlarmTimeBindingImpl;
import app.alarm.databinding.CreateAlarmBinding;
import app.alarm.databinding.RepeatDaysBindingImpl;
import app.alarm.databinding.RepeatScheduleBinding;
import app.alarm.databinding.ThemeGridItemBinding;
import app.alarm.databinding.ThemesBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps layout resource ids to binding classes; layouts not in layoutIds yield null so the next
 * mapper from collectDependencies() can handle them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so the indexes start at 1 and 0 can mean
     * "not handled here".
     */
    public static final SparseIntArray layoutIds;

    static {
        // The initial capacity matches the seven entries put below.
        SparseIntArray sparseIntArray = new SparseIntArray(7);
        layoutIds = sparseIntArray;
        sparseIntArray.put(LayoutIds.challenges_select_weekday_fragment, 1);
        sparseIntArray.put(LayoutIds.daily_positive_select_recurring_fragment, 2);
        sparseIntArray.put(LayoutIds.daily_positive_themes_fragment, 3);
        sparseIntArray.put(LayoutIds.select_font_fragment, 4);
        sparseIntArray.put(LayoutIds.someday_reminder_select_week_day_fragment, 5);
        sparseIntArray.put(LayoutIds.someday_task_reminder_fragment, 6);
        sparseIntArray.put(LayoutIds.theme_grid_item, 7);
    }

    @Override
    public final List collectDependencies() {
        // Returns a single chained mapper, the data-binding library's base-adapters mapper.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, LayoutIds.theme_grid_item gives 7 and leads to case 7, while an unlisted
        // layout id gives 0 and returns null.
        int layoutIndex = layoutIds.get(layoutId);
        if (layoutIndex <= 0) {
            return null;
        }
        // The root view must carry a tag of the form "layout/<name>_0". A null tag throws
        // RuntimeException, and a different tag throws IllegalArgumentException that names the
        // layout and the tag received.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Cases 1 to 6 construct the binding class straight from the root view.
        switch (layoutIndex) {
            case 1:
                if ("layout/challenges_select_weekday_fragment_0".equals(tag)) {
                    return new RepeatScheduleBinding(view);
                }
                throw new IllegalArgumentException("The tag for challenges_select_weekday_fragment is invalid. Received: " + tag);
            case 2:
                if ("layout/daily_positive_select_recurring_fragment_0".equals(tag)) {
                    return new CreateAlarmBinding(view);
                }
                throw new IllegalArgumentException("The tag for daily_positive_select_recurring_fragment is invalid. Received: " + tag);
            case 3:
                if ("layout/daily_positive_themes_fragment_0".equals(tag)) {
                    return new ThemesBinding(view);
                }
                throw new IllegalArgumentException("The tag for daily_positive_themes_fragment is invalid. Received: " + tag);
            case 4:
                if ("layout/select_font_fragment_0".equals(tag)) {
                    return new AlarmTextStyleBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for select_font_fragment is invalid. Received: " + tag);
            case 5:
                if ("layout/someday_reminder_select_week_day_fragment_0".equals(tag)) {
                    return new RepeatDaysBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for someday_reminder_select_week_day_fragment is invalid. Received: " + tag);
            case 6:
                if ("layout/someday_task_reminder_fragment_0".equals(tag)) {
                    return new AlarmTimeBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for someday_task_reminder_fragment is invalid. Received: " + tag);
            case 7:
                if ("layout/theme_grid_item_0".equals(tag)) {
                    // Collects the layout's 9 bound views into fixed slots. Slot 0 is the card
                    // view that is passed to the binding constructor.
                    Object[] views = ThemeGridItemBinding.mapBindings(view, 9, ThemeGridItemBinding.sIncludes);
                    MaterialTextView textView = (MaterialTextView) views[3];
                    ImageView imageView = (ImageView) views[2];
                    RelativeLayout relativeLayout = (RelativeLayout) views[1];
                    MaterialTextView secondTextView = (MaterialTextView) views[6];
                    ImageButton imageButton = (ImageButton) views[5];
                    ImageView secondImageView = (ImageView) views[8];
                    MaterialCardView cardView = (MaterialCardView) views[0];
                    ImageView thirdImageView = (ImageView) views[7];
                    MaterialCheckBox checkBox = (MaterialCheckBox) views[4];
                    ThemeGridItemBinding themeGridItemBinding = new ThemeGridItemBinding(view, cardView);
                    // Dirty flags are set to -1 then 1 under the binding's lock before invalidateAll(), so the
                    // initial binding pass runs once with the full state.
                    themeGridItemBinding.mDirtyFlags = -1L;
                    // The card's tag is cleared once the views have been mapped, and the binding
                    // is stored on the root view under R.id.dataBinding.
                    themeGridItemBinding.cardView.setTag(null);
                    view.setTag(R.id.dataBinding, themeGridItemBinding);
                    synchronized (themeGridItemBinding) {
                        themeGridItemBinding.mDirtyFlags = 1L;
                    }
                    themeGridItemBinding.invalidateAll();
                    return themeGridItemBinding;
                }
                throw new IllegalArgumentException("The tag for theme_grid_item is invalid. Received: " + tag);
            // Returns null for any index that no case above handles.
            default:
                return null;
        }
    }
}
