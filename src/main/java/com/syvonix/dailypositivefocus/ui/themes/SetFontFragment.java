/*
 * Builds the text-style settings screen: dropdowns for font family, font color, font size and
 * shadow color, a shadow on/off switch, and a preview of the background and text. The screen is
 * built in onCreateView, where each dropdown gets an adapter of localized labels, is preset to the
 * label matching a stored preference, and gets a listener object made from this fragment and a
 * small int selector. The TextShadowObservable is scoped to the host activity, so it outlives this
 * fragment's view. The fragment stores itself in the model's fontFragment field while its view
 * exists, and onDestroyView clears that field and the binding's model.
 */
package com.syvonix.dailypositivefocus.ui.themes;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringResources;

import kotlin.collections.CollectionsKt;

import com.bumptech.glide.request.RequestOptions;

import androidx.core.content.ContextCompat;

import app.alarm.databinding.AlarmTextStyleBinding;

import checks.Intrinsics;
import checks.NullChecks;

import app.challenges.BackPressedCallbacks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.textview.MaterialTextView;

import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.ActionBar;

import app.callbacks.FontColorItemClickListener;

import java.io.File;
import java.util.ArrayList;

import app.fenmetor.prompt.TextShadowObservable;

import app.callbacks.FontItemClickListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.util.ThemeHelper;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.ui.base.ViewFinder;

import app.listeners.ThemeCheckChangeListener;

import app.util.AppUtils;

import androidx.lifecycle.ViewModelProvider;

/**
 * Reads only from preferences here; any writing of new choices happens in the listener objects it
 * creates, which receive this fragment.
 */
public final class SetFontFragment extends Fragment {
    /**
     * Activity-scoped model, assigned in onCreateView; until then getModel() throws.
     */
    public TextShadowObservable model;
    /**
     * Assigned in onCreateView; until then getBinding() throws, so no view work can run before the
     * view is created.
     */
    public AlarmTextStyleBinding binding;

    /**
     * Adds a back-press callback through the lifecycle-aware overload of addCallback, so the
     * dispatcher removes it when this fragment is destroyed.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ComponentActivity activity = this.getActivity();
        if (activity != null) {
            OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
            if (dispatcher != null) {
                dispatcher.addCallback(this, new BackPressedCallbacks(6, this));
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The model lives as long as the activity, so both links to this fragment and its view are
        // cut here; otherwise the model would keep a destroyed view reachable.
        this.getModel().fontFragment = null;
        this.getBinding().setModel(null);
    }

    /**
     * Returns the binding, or fails through NullChecks.throwUninitialized when it is not set; the
     * throw null ends that branch without a return value.
     */
    public final AlarmTextStyleBinding getBinding() {
        AlarmTextStyleBinding alarmTextStyleBinding = this.binding;
        if (alarmTextStyleBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        return alarmTextStyleBinding;
    }

    /**
     * Same pattern as getBinding: returns the model, or fails when onCreateView has not yet run.
     */
    public final TextShadowObservable getModel() {
        TextShadowObservable textShadowObservable = this.model;
        if (textShadowObservable == null) {
            NullChecks.throwUninitialized("model");
            throw null;
        }
        return textShadowObservable;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull("inflater", inflater);
        // Scoping the provider to the activity returns the same model instance each time this view
        // is created, including after the fragment is recreated.
        this.model = (TextShadowObservable) new ViewModelProvider(this.requireActivity()).get(TextShadowObservable.class);
        // Must follow the assignment above, because getModel() throws while the field is null.
        this.getModel().fontFragment = this;
        AlarmTextStyleBinding alarmTextStyleBinding = AlarmTextStyleBinding.inflate(this.getLayoutInflater());
        NullChecks.checkValueNotNull("inflate(...)", alarmTextStyleBinding);
        this.binding = alarmTextStyleBinding;
        // Gives the layout's data-binding expressions access to the model; undone in
        // onDestroyView.
        this.getBinding().setModel(this.getModel());
        FragmentActivity fragmentActivityHost = this.requireActivity();
        // The toolbar title changes only when the host is a ThemesActivity; under any other host
        // the title is left as it is.
        if (fragmentActivityHost instanceof ThemesActivity) {
            ThemesActivity themesActivity = (ThemesActivity) fragmentActivityHost;
            int n = StringResources.label_change_font;
            ActionBar actionBar = themesActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(themesActivity.getString(n));
            }
        }
        // Row layout for all three adapters below: a custom text view on API 26 and above, the
        // platform dropdown item below that.
        int n = Build.VERSION.SDK_INT >= 26 ? LayoutIds.spinner_text_view : android.R.layout.simple_spinner_dropdown_item;
        // Labels appear in the dropdown in this list order; the preset text below is chosen by
        // preference key, not by position in this list.
        ArrayList fontNames = CollectionsKt.arrayListOf(new String[]{getString(StringResources.label_font_pacifico), getString(StringResources.label_font_bold_cursive),
                getString(StringResources.label_font_italic), getString(StringResources.label_font_bold_italic), getString(StringResources.label_font_casual),
                getString(StringResources.label_font_rye), getString(StringResources.label_font_bold_condensed), getString(StringResources.label_font_permanent_marker),
                getString(StringResources.label_font_henny_penny), getString(StringResources.label_font_titan_one), getString(StringResources.label_font_regular_montserrat),
                getString(StringResources.label_font_montserrat_black), getString(StringResources.label_font_audiowide), getString(StringResources.label_font_griffy),
                getString(StringResources.label_font_orbitron), getString(StringResources.label_font_rock_salt), getString(StringResources.label_font_unna),
                getString(StringResources.label_font_yellowtail)});
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this.requireContext(), n, fontNames);
        this.getBinding().fontFamilyDropdown.setAdapter(arrayAdapter);
        AlarmTextStyleBinding alarmTextStyleBinding2 = this.getBinding();
        // The returned model is not used; the call only fails early if the model is missing.
        this.getModel();
        Context context = this.requireContext();
        // The stored value is a key such as "Niconne", not a label; the switch turns it into the
        // matching localized label, so "Niconne" shows the bold-italic label, and any key not
        // listed falls back to the Pacifico label.
        String fontName = AppUtils.getPrefString(context, "PREFERENCES_USE_CURSIVE_FONT", "Pacifico");
        String string2;
        switch (fontName) {
            case "AudioWide":
                string2 = context.getString(StringResources.label_font_audiowide);
                NullChecks.checkValueNotNull("getString(...)", string2);
                break;
            case "Italic":
                string2 = context.getString(StringResources.label_font_italic);
                NullChecks.checkValueNotNull("getString(...)", string2);
                break;
            case "TitanOne":
                string2 = context.getString(StringResources.label_font_titan_one);
                NullChecks.checkValueNotNull("getString(...)", string2);
                break;
            case "Cursive":
                string2 = context.getString(StringResources.label_font_bold_cursive);
                NullChecks.checkValueNotNull("getString(...)", string2);
                break;
            case "PermanentMarker":
                string2 = context.getString(StringResources.label_font_permanent_marker);
                NullChecks.checkValueNotNull("getString(...)", string2);
                break;
            case "Niconne":
                string2 = context.getString(StringResources.label_font_bold_italic);
                NullChecks.checkValueNotNull("getString(...)", string2);
                break;
            case "RockSalt":
                string2 = context.getString(StringResources.label_font_rock_salt);
                NullChecks.checkValueNotNull("getString(...)", string2);
                break;
            case "Rye":
                string2 = context.getString(StringResources.label_font_rye);
                NullChecks.checkValueNotNull("getString(...)", string2);
                break;
            case "Unna":
                string2 = context.getString(StringResources.label_font_unna);
                NullChecks.checkValueNotNull("getString(...)", string2);
                break;
            case "Pacifico":
                string2 = context.getString(StringResources.label_font_pacifico);
                NullChecks.checkValueNotNull("getString(...)", string2);
                break;
            case "RegularMontserrat":
                string2 = context.getString(StringResources.label_font_regular_montserrat);
                NullChecks.checkValueNotNull("getString(...)", string2);
                break;
            case "Condensed":
                string2 = context.getString(StringResources.label_font_bold_condensed);
                NullChecks.checkValueNotNull("getString(...)", string2);
                break;
            case "Orbitron":
                string2 = context.getString(StringResources.label_font_orbitron);
                NullChecks.checkValueNotNull("getString(...)", string2);
                break;
            case "MontserratBlack":
                string2 = context.getString(StringResources.label_font_montserrat_black);
                NullChecks.checkValueNotNull("getString(...)", string2);
                break;
            case "YellowTail":
                string2 = context.getString(StringResources.label_font_yellowtail);
                NullChecks.checkValueNotNull("getString(...)", string2);
                break;
            case "HennyPenny":
                string2 = context.getString(StringResources.label_font_henny_penny);
                NullChecks.checkValueNotNull("getString(...)", string2);
                break;
            case "Casual":
                string2 = context.getString(StringResources.label_font_casual);
                NullChecks.checkValueNotNull("getString(...)", string2);
                break;
            case "Griffy":
                string2 = context.getString(StringResources.label_font_griffy);
                NullChecks.checkValueNotNull("getString(...)", string2);
                break;
            default:
                string2 = context.getString(StringResources.label_font_pacifico);
                NullChecks.checkValueNotNull("getString(...)", string2);
                break;
        }
        // Passing false to setText keeps the list unfiltered, so opening the dropdown still shows
        // every entry rather than only those matching the preset text.
        alarmTextStyleBinding2.fontFamilyDropdown.setText(string2, false);
        // With freezesText off, the text is not carried through saved instance state, so each new
        // view shows the current preference instead of an old selection.
        this.getBinding().fontFamilyDropdown.setFreezesText(false);
        AlarmTextStyleBinding alarmTextStyleBinding3 = this.getBinding();
        // The same listener class serves two dropdowns; selector 0 here is for the font family and
        // selector 1 below is for the font color.
        FontColorItemClickListener fontListener = new FontColorItemClickListener(this, 0);
        alarmTextStyleBinding3.fontFamilyDropdown.setOnItemClickListener(fontListener);
        // Nine color labels; the colorAdapter built from this list is reused for the shadow color
        // dropdown further down.
        ArrayList colorNames = CollectionsKt.arrayListOf(new String[]{getString(StringResources.label_font_color_white), getString(StringResources.label_font_color_black),
                getString(StringResources.label_font_color_green), getString(StringResources.label_font_color_blue), getString(StringResources.label_font_color_red),
                getString(StringResources.label_font_color_yellow), getString(StringResources.label_font_color_cyan), getString(StringResources.label_font_color_magenta),
                getString(StringResources.label_font_color_gray)});
        ArrayAdapter colorAdapter = new ArrayAdapter<>(this.requireContext(), n, colorNames);
        this.getBinding().fontColorDropdown.setAdapter(colorAdapter);
        AlarmTextStyleBinding alarmTextStyleBinding4 = this.getBinding();
        this.getModel();
        Context context1 = this.requireContext();
        // Color keys are lowercase English names with a default of "white"; an unknown key such as
        // "orange" also shows the white label.
        String fontColor = AppUtils.getPrefString(context1, "PREFERENCES_FONT_COLOR", "white");
        String string3;
        switch (fontColor) {
            case "yellow":
                string3 = context1.getString(StringResources.label_font_color_yellow);
                NullChecks.checkValueNotNull("getString(...)", string3);
                break;
            case "red":
                string3 = context1.getString(StringResources.label_font_color_red);
                NullChecks.checkValueNotNull("getString(...)", string3);
                break;
            case "blue":
                string3 = context1.getString(StringResources.label_font_color_blue);
                NullChecks.checkValueNotNull("getString(...)", string3);
                break;
            case "cyan":
                string3 = context1.getString(StringResources.label_font_color_cyan);
                NullChecks.checkValueNotNull("getString(...)", string3);
                break;
            case "gray":
                string3 = context1.getString(StringResources.label_font_color_gray);
                NullChecks.checkValueNotNull("getString(...)", string3);
                break;
            case "black":
                string3 = context1.getString(StringResources.label_font_color_black);
                NullChecks.checkValueNotNull("getString(...)", string3);
                break;
            case "green":
                string3 = context1.getString(StringResources.label_font_color_green);
                NullChecks.checkValueNotNull("getString(...)", string3);
                break;
            case "white":
                string3 = context1.getString(StringResources.label_font_color_white);
                NullChecks.checkValueNotNull("getString(...)", string3);
                break;
            case "magenta":
                string3 = context1.getString(StringResources.label_font_color_magenta);
                NullChecks.checkValueNotNull("getString(...)", string3);
                break;
            default:
                string3 = context1.getString(StringResources.label_font_color_white);
                NullChecks.checkValueNotNull("getString(...)", string3);
                break;
        }
        alarmTextStyleBinding4.fontColorDropdown.setText(string3, false);
        this.getBinding().fontColorDropdown.setFreezesText(false);
        AlarmTextStyleBinding alarmTextStyleBinding5 = this.getBinding();
        // Selector 1 distinguishes the color dropdown from the family dropdown, which uses
        // selector 0.
        FontColorItemClickListener colorListener = new FontColorItemClickListener(this, 1);
        alarmTextStyleBinding5.fontColorDropdown.setOnItemClickListener(colorListener);
        // Four size labels whose positions 0 to 3 match the stored size numbers read below.
        ArrayList sizeNames = CollectionsKt.arrayListOf(new String[]{getString(StringResources.label_font_size_small), getString(StringResources.label_font_size_normal),
                getString(StringResources.label_font_size_large), getString(StringResources.label_font_size_xlarge)});
        ArrayAdapter sizeAdapter = new ArrayAdapter<>(this.requireContext(), n, sizeNames);
        this.getBinding().fontSizeDropdown.setAdapter(sizeAdapter);
        AlarmTextStyleBinding alarmTextStyleBinding6 = this.getBinding();
        this.getModel();
        Context context2 = this.requireContext();
        // The size is stored as an int, default 1. Values map as 0 small, 1 normal, 2 large, 3
        // extra large, and anything else, for example 5 or -1, shows normal.
        int fontSize = AppUtils.getPreferences(context2).getInt("PREFERENCES_FONT_SIZE", 1);
        String string4;
        if (fontSize != 0) {
            if (fontSize != 1) {
                if (fontSize != 2) {
                    if (fontSize != 3) {
                        string4 = context2.getString(StringResources.label_font_size_normal);
                        NullChecks.checkValueNotNull("getString(...)", string4);
                    } else {
                        string4 = context2.getString(StringResources.label_font_size_xlarge);
                        NullChecks.checkValueNotNull("getString(...)", string4);
                    }
                } else {
                    string4 = context2.getString(StringResources.label_font_size_large);
                    NullChecks.checkValueNotNull("getString(...)", string4);
                }
            } else {
                string4 = context2.getString(StringResources.label_font_size_normal);
                NullChecks.checkValueNotNull("getString(...)", string4);
            }
        } else {
            string4 = context2.getString(StringResources.label_font_size_small);
            NullChecks.checkValueNotNull("getString(...)", string4);
        }
        alarmTextStyleBinding6.fontSizeDropdown.setText(string4, false);
        this.getBinding().fontSizeDropdown.setFreezesText(false);
        AlarmTextStyleBinding alarmTextStyleBinding7 = this.getBinding();
        // FontItemClickListener also serves two dropdowns: selector 0 here for size and selector 1
        // below for shadow color.
        FontItemClickListener sizeListener = new FontItemClickListener(this, 0);
        alarmTextStyleBinding7.fontSizeDropdown.setOnItemClickListener(sizeListener);
        // The shadow color dropdown shares the font color adapter
        this.getBinding().shadowColorDropdown.setAdapter(colorAdapter);
        AlarmTextStyleBinding alarmTextStyleBinding8 = this.getBinding();
        this.getModel();
        Context context3 = this.requireContext();
        // The stored default is "black", which the switch maps to the black label; only keys
        // missing from the switch fall back to the white label.
        String shadowColor = AppUtils.getPrefString(context3, "PREFERENCES_FONT_SHADOW_COLOR", "black");
        String string5;
        switch (shadowColor) {
            case "yellow":
                string5 = context3.getString(StringResources.label_font_color_yellow);
                NullChecks.checkValueNotNull("getString(...)", string5);
                break;
            case "red":
                string5 = context3.getString(StringResources.label_font_color_red);
                NullChecks.checkValueNotNull("getString(...)", string5);
                break;
            case "blue":
                string5 = context3.getString(StringResources.label_font_color_blue);
                NullChecks.checkValueNotNull("getString(...)", string5);
                break;
            case "cyan":
                string5 = context3.getString(StringResources.label_font_color_cyan);
                NullChecks.checkValueNotNull("getString(...)", string5);
                break;
            case "gray":
                string5 = context3.getString(StringResources.label_font_color_gray);
                NullChecks.checkValueNotNull("getString(...)", string5);
                break;
            case "black":
                string5 = context3.getString(StringResources.label_font_color_black);
                NullChecks.checkValueNotNull("getString(...)", string5);
                break;
            case "green":
                string5 = context3.getString(StringResources.label_font_color_green);
                NullChecks.checkValueNotNull("getString(...)", string5);
                break;
            case "white":
                string5 = context3.getString(StringResources.label_font_color_white);
                NullChecks.checkValueNotNull("getString(...)", string5);
                break;
            case "magenta":
                string5 = context3.getString(StringResources.label_font_color_magenta);
                NullChecks.checkValueNotNull("getString(...)", string5);
                break;
            default:
                string5 = context3.getString(StringResources.label_font_color_white);
                NullChecks.checkValueNotNull("getString(...)", string5);
                break;
        }
        alarmTextStyleBinding8.shadowColorDropdown.setText(string5, false);
        this.getBinding().shadowColorDropdown.setFreezesText(false);
        AlarmTextStyleBinding alarmTextStyleBinding9 = this.getBinding();
        FontItemClickListener shadowListener = new FontItemClickListener(this, 1);
        alarmTextStyleBinding9.shadowColorDropdown.setOnItemClickListener(shadowListener);
        // Defaults to off, so with no stored value the switch is unchecked and the shadow color
        // controls start hidden.
        boolean useShadow = AppUtils.getPreferences(this.requireContext()).getBoolean("PREFERENCES_USE_TEXT_SHADOW", false);
        this.getBinding().textShadowSwitch.setChecked(useShadow);
        AlarmTextStyleBinding alarmTextStyleBinding10 = this.getBinding();
        // 0 is View.VISIBLE and 8 is View.GONE, so when the switch is off the shadow label and
        // container take no layout space.
        int labelVisibility = useShadow ? 0 : 8;
        alarmTextStyleBinding10.shadowColorLabel.setVisibility(labelVisibility);
        AlarmTextStyleBinding alarmTextStyleBinding11 = this.getBinding();
        int containerVisibility = useShadow ? 0 : 8;
        alarmTextStyleBinding11.shadowColorContainer.setVisibility(containerVisibility);
        AlarmTextStyleBinding alarmTextStyleBinding12 = this.getBinding();
        // Registered after setChecked above, so setting the initial state does not fire this
        // listener.
        ThemeCheckChangeListener checkChangeListener = new ThemeCheckChangeListener(this, 4);
        alarmTextStyleBinding12.textShadowSwitch.setOnCheckedChangeListener(checkChangeListener);
        Context context4 = this.requireContext();
        String imagePath = AppUtils.getBackgroundImagePath(context4);
        File file = new File(imagePath);
        boolean exists = file.exists();
        // One cache strategy shared by both Glide loads; AUTOMATIC lets Glide pick what to store
        // on disk based on the source.
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.AUTOMATIC;
        // 1001 selects the user's own background image
        if (exists && AppUtils.getSelectedBackground(context4) == 1001) {
            ((RequestBuilder) Glide.with(this).load(file)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(16)))
                    .diskCacheStrategy(cacheStrategy)).into(this.getBinding().previewBackgroundImage);
        } else if (AppUtils.getSelectedBackground(context4) == 0) {
            // Selection 0 sets a drawable on previewContainer instead of loading into
            // previewBackgroundImage. If loading the drawable throws, the older drawable is used
            // instead. When the selection is 1001 but the file is missing, the first branch fails,
            // 1001 is not 0, and the last branch asks ThemeHelper for the background of 1001.
            try {
                this.getBinding().previewContainer.setBackground(ContextCompat.getDrawable(this.requireActivity(), DrawableIds.background_theme_item_background));
            } catch (Exception exception) {
                AlarmTextStyleBinding alarmTextStyleBinding13 = this.getBinding();
                Drawable drawable = ContextCompat.getDrawable(this.requireActivity(), DrawableIds.background_theme_item_background_old);
                alarmTextStyleBinding13.previewContainer.setBackground(drawable);
            }
        } else {
            ((RequestBuilder) Glide.with(this)
                    .load(ThemeHelper.getThemeBackgroundRes(context4, AppUtils.getSelectedBackground(context4)))
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(16)))
                    .diskCacheStrategy(cacheStrategy)).into(this.getBinding().previewBackgroundImage);
        }
        Context context5 = this.requireContext();
        MaterialTextView previewTextView = this.getBinding().previewTextView;
        NullChecks.checkValueNotNull("previewTextView", previewTextView);
        // Applies the stored font to the preview text so it matches the dropdown choice shown
        // above.
        ThemeHelper.applyCustomFont(context5, previewTextView, false);
        // The root returned here is the view the fragment manager attaches; it comes from the
        // binding inflated earlier in this method.
        View root = this.getBinding().getRoot();
        NullChecks.checkValueNotNull("getRoot(...)", root);
        return root;
    }

    /**
     * The name this screen's list listeners use for requireContext().
     */
    public final Context c0() {
        return requireContext();
    }
}
