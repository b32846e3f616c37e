/*
 * Describes one tile in a FlexibleAdapter grid of background themes. It names the tile layout,
 * creates a ThemeViewHolder, and on every bind does four things. It styles the label from the
 * custom-font preference, shows either the selection and lock overlays or a checkbox, loads the
 * tile image with Glide, and wires click listeners. Those listeners lead to
 * ThemesViewModel.showBackgroundDialog or to the storage-permission flow. The integer
 * backgroundTheme is the tile's identity: equals and hashCode use only it, and bind branches on
 * it, with separate paths for 0, 1001 and 1, while any other value loads the drawable ThemeHelper
 * returns for it.
 */
package app.callbacks;

import app.resources.BoolResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringResources;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.syvonix.dailypositivefocus.ui.viewmodel.ThemesViewModel;

import java.io.File;
import java.util.List;

import N5.Intrinsics;

import app.util.AppUtils;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.listeners.ThemeCheckChangeListener;

public final class ThemesAdapter extends AbstractFlexibleItem {
    public final Context context;
    /**
     * Read with a null check in bind and in ThemeClickListener's later types, while
     * ThemeSelectClickListener and the early click types call it directly.
     */
    public final ThemesViewModel viewModel;

    /**
     * Selects the whole tile: label, image, click actions and checkbox state all follow from this
     * number.
     */
    public final int backgroundTheme;

    public ThemesAdapter(Context context, ThemesViewModel themesViewModel, int backgroundTheme) {
        Intrinsics.f("model", themesViewModel);
        this.context = context;
        this.viewModel = themesViewModel;
        this.backgroundTheme = backgroundTheme;
    }

    // Loads a bundled background drawable into the item and makes it open the dialog for that theme
    public final void loadBackgroundImage(ImageView imageView, int drawableId, int theme) {
        imageView.setOnClickListener(new ThemeSelectClickListener(this, theme));
        Context context = this.context;
        // CenterCrop runs before RoundedCorners(16), so the corners are rounded on the cropped
        // image that fills the view.
        Glide.with(context).load(Integer.valueOf(drawableId))
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(16))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
    }

    @Override
    public final void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List list) {
        ThemeViewHolder viewHolder = (ThemeViewHolder) holder;
        Intrinsics.f("holder", viewHolder);
        Intrinsics.f("payloads", list);
        Context context = this.context;
        int theme = this.backgroundTheme;
        boolean checked = false;
        TextView textView = viewHolder.backgroundText;
        // When the custom-font preference is on, themes 0 and 1001 get the custom font at 18 on
        // tablets and 14 otherwise, while other themes get a single marquee line.
        if (AppUtils.getPreferences(context).getBoolean("PREFERENCES_USE_CUSTOM_FONT", false)) {
            if (theme == 1001 || theme == 0) {
                float f = context.getResources().getBoolean(BoolResources.isTablet) ? 18.0f : 14.0f;
                app.util.ThemeHelper.applyCustomFont(context, textView, true);
                textView.setTextSize(f);
            } else {
                app.util.ThemeHelper.applyCustomFont(context, textView, false);
                textView.setSingleLine(true);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            }
        } else if (theme == 1001 || theme == 0) {
            float f2 = context.getResources().getBoolean(BoolResources.isTablet) ? 16.0f : 14.0f;
            app.util.ThemeHelper.applyThemeFont(context, textView, theme);
            textView.setSingleLine(false);
            textView.setMaxLines(2);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(f2);
            textView.setTextColor(app.util.ThemeHelper.getTextColor(context));
        } else {
            app.util.ThemeHelper.applyThemeFont(context, textView, theme);
            textView.setSingleLine(true);
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        }
        // When this returns true, the tile shows selected and locked overlays and hides the
        // checkbox; when false, it shows only the checkbox.
        boolean showOverlays = app.util.ThemeHelper.isShowNewThemeRewards();
        MaterialCheckBox materialCheckBox = viewHolder.themeSelectedCheckBox;
        View view = viewHolder.lockedItem;
        View view2 = viewHolder.selectedItem;
        if (showOverlays) {
            if (AppUtils.isBackgroundThemeSelected(context, theme)) {
                // Themes 18 and 30 use a different selected-frame drawable from all other themes.
                if (theme == 18 || theme == 30) {
                    view2.setBackground(ContextCompat.getDrawable(context, DrawableIds.theme_grid_checked_item_bg));
                } else {
                    view2.setBackground(ContextCompat.getDrawable(context, DrawableIds.primary_button_background_selector));
                }
            }
            // A locked theme shows the lock overlay and hides the selected frame even if it is
            // selected.
            if (app.util.ThemeHelper.isThemeLocked(context, theme)) {
                view.setVisibility(0);
                view2.setVisibility(8);
            } else {
                view2.setVisibility(AppUtils.isBackgroundThemeSelected(context, theme) ? 0 : 8);
                view.setVisibility(8);
            }
            materialCheckBox.setVisibility(8);
        } else {
            view.setVisibility(8);
            view2.setVisibility(8);
            materialCheckBox.setVisibility(0);
        }
        // The edit button, add button and image are reset before branching, because a recycled
        // holder may still show them from another theme.
        ImageButton imageButton = viewHolder.editButton;
        imageButton.setVisibility(8);
        MaterialTextView materialTextView = viewHolder.addBackgroundButton;
        materialTextView.setVisibility(8);
        ImageView imageView = viewHolder.backgroundImage;
        // Clearing the Glide request cancels any pending load, so an image still loading for the
        // holder's previous theme cannot land on this tile.
        Glide.with(context).clear(imageView);
        imageView.setImageDrawable(null);
        // The text size here replaces the earlier one: without the custom font on a tablet, the
        // label is first set to 16 and then to 18 at this point.
        if (theme == 0) {
            textView.setText(context.getString(StringResources.label_use_theme_background_color));
            textView.setSingleLine(false);
            textView.setTextSize(context.getResources().getBoolean(BoolResources.isTablet) ? 18.0f : 14.0f);
            textView.setSingleLine(false);
            textView.setMaxLines(2);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // If the drawable cannot be loaded, the older drawable is used and listener type 1 is
            // attached; both types open the same dialog.
            try {
                imageView.setBackground(ContextCompat.getDrawable(context, DrawableIds.background_theme_item_background));
                imageView.setOnClickListener(new ThemeClickListener(this, 0));
            } catch (Exception e3) {
                imageView.setBackground(ContextCompat.getDrawable(context, DrawableIds.background_theme_item_background_old));
                imageView.setOnClickListener(new ThemeClickListener(this, 1));
            }
        } else if (theme == 1001) {
            // An empty path or a path whose file no longer exists makes the tile offer to add an
            // image instead of showing one.
            String customOwnBackImagePath = AppUtils.getOwnBackground(context);
            File file = new File(customOwnBackImagePath);
            if (customOwnBackImagePath.length() <= 0 || !file.exists()) {
                textView.setText(context.getString(StringResources.label_use_own_background));
                textView.setSingleLine(false);
                textView.setMaxLines(2);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextSize(context.getResources().getBoolean(BoolResources.isTablet) ? 18.0f : 14.0f);
                materialCheckBox.setVisibility(8);
                imageButton.setVisibility(8);
                try {
                    imageView.setBackground(ContextCompat.getDrawable(context, DrawableIds.background_theme_item_background));
                } catch (Exception exception) {
                    imageView.setBackground(ContextCompat.getDrawable(context, DrawableIds.background_theme_item_background_old));
                }
                // The add button gets type 6, which ThemeClickListener handles like type 5 by
                // starting the storage-permission check.
                materialTextView.setVisibility(0);
                materialTextView.setOnClickListener(new ThemeClickListener(this, 6));
            } else {
                textView.setText(context.getString(StringResources.label_use_theme_background_abc));
                textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                textView.setSingleLine(true);
                if (AppUtils.getPreferences(context).getBoolean("PREFERENCES_USE_CUSTOM_FONT", false)) {
                    app.util.ThemeHelper.applyCustomFont(context, textView, false);
                } else {
                    app.util.ThemeHelper.applyThemeFont(context, textView, theme);
                }
                materialTextView.setVisibility(8);
                // Overlay and checkbox visibility are worked out again here because this branch
                // does not go through the earlier setup's locked-state check.
                if (app.util.ThemeHelper.isShowNewThemeRewards()) {
                    int visibility;
                    if (AppUtils.isBackgroundThemeSelected(context, theme)) {
                        visibility = 0;
                    } else {
                        visibility = 8;
                    }
                    view2.setVisibility(visibility);
                    materialCheckBox.setVisibility(8);
                } else {
                    view2.setVisibility(8);
                    materialCheckBox.setVisibility(0);
                }
                Glide.with(context).load(file)
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(16))).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
                // Tapping the image opens dialog 1001 (type 4), while the edit button (type 5)
                // goes to the storage-permission flow to pick a new file.
                imageView.setOnClickListener(new ThemeClickListener(this, 4));
                imageButton.setVisibility(0);
                imageButton.setOnClickListener(new ThemeClickListener(this, 5));
            }
        } else if (theme == 1) {
            // Only when getThemeName returns 3 does theme 1 use a background drawable with
            // ThemeClickListener. Otherwise it loads the first bundled image, whose listener also
            // opens dialog 1.
            if (AppUtils.getThemeName(context) == 3) {
                try {
                    imageView.setBackground(ContextCompat.getDrawable(context, DrawableIds.black_theme_item_background));
                    imageView.setOnClickListener(new ThemeClickListener(this, 2));
                } catch (Exception e11) {
                    imageView.setBackground(ContextCompat.getDrawable(context, DrawableIds.background_theme_item_background_old));
                    imageView.setOnClickListener(new ThemeClickListener(this, 3));
                }
            } else {
                loadBackgroundImage(imageView, DrawableIds.theme_first_background_themes, theme);
            }
        } else {
            loadBackgroundImage(imageView, app.util.ThemeHelper.getThemeBackgroundRes(context, theme), theme);
        }
        // Example: theme 7 gets the descriptions "Background 7" and "Checkbox 7".
        imageView.setContentDescription("Background " + theme);
        materialCheckBox.setContentDescription("Checkbox " + theme);
        // With no view model, the checkbox stays unchecked. In random-background mode, any
        // selected theme is checked. Otherwise only the single stored background theme is checked;
        // for example, with stored theme 5, only tile 5 is checked.
        ThemesViewModel themesViewModel = this.viewModel;
        if (themesViewModel != null) {
            if (AppUtils.useRandomBackground(context)) {
                checked = AppUtils.isBackgroundThemeSelected(context, theme);
            } else if (theme == AppUtils.getBackgroundTheme(context)) {
                checked = true;
            }
        }
        // A recycled holder still carries the listener of the background it showed before.
        materialCheckBox.setOnCheckedChangeListener(null);
        // The state is set while no listener is attached, so binding is not reported as a user
        // toggle.
        materialCheckBox.setChecked(checked);
        materialCheckBox.setOnCheckedChangeListener(new ThemeCheckChangeListener(this, 5));
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        Intrinsics.f("view", view);
        return new ThemeViewHolder(view, adapter);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ThemesAdapter) && this.backgroundTheme == ((ThemesAdapter) obj).backgroundTheme;
    }

    @Override
    public final int getLayoutRes() {
        return LayoutIds.theme_grid_item;
    }

    @Override
    public final int hashCode() {
        return this.backgroundTheme;
    }
}
