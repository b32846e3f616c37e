/*
 * Saves the option picked in a list of SetFontFragment as a shared preference and refreshes the
 * fragment's preview text. Kind 0 stores a font size index in PREFERENCES_FONT_SIZE; any other
 * kind stores a shadow color name in PREFERENCES_FONT_SHADOW_COLOR. Both then reapply the custom
 * font to previewTextView so the change shows at once.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.textview.MaterialTextView;
import com.syvonix.dailypositivefocus.ui.themes.SetFontFragment;
import app.util.AppUtils;
import app.util.ThemeHelper;

public final class FontItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * 0 for the font size list; any other value for the shadow color list.
     */
    public final int kind;
    public final SetFontFragment fragment;

    public FontItemClickListener(SetFontFragment setFontFragment, int kind) {
        this.kind = kind;
        this.fragment = setFontFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {

        switch (this.kind) {
            case 0: {
                SetFontFragment setFontFragment = this.fragment;
                // The stored value equals the position, so list order decides the stored size; for
                // example, tapping the third row (position 2) stores 2. Positions past 3 write
                // nothing but still refresh the preview.
                if (position == 0) {
                    AppUtils.setIntPref(0, setFontFragment.requireContext(), "PREFERENCES_FONT_SIZE");
                } else if (position == 1) {
                    AppUtils.setIntPref(1, setFontFragment.requireContext(), "PREFERENCES_FONT_SIZE");
                } else if (position == 2) {
                    AppUtils.setIntPref(2, setFontFragment.requireContext(), "PREFERENCES_FONT_SIZE");
                } else if (position == 3) {
                    AppUtils.setIntPref(3, setFontFragment.requireContext(), "PREFERENCES_FONT_SIZE");
                }
                Context context = setFontFragment.requireContext();
                MaterialTextView previewTextView = setFontFragment.getBinding().previewTextView;
                // Called after the preference write for every position, including ones that wrote
                // nothing.
                ThemeHelper.applyCustomFont(context, previewTextView, false);
                return;
            }
            default: {
                SetFontFragment setFontFragment = this.fragment;
                // Positions 0 to 8 map to fixed color names, so the list's item order must follow
                // this mapping. For example, position 4 stores "red", and any position past 8
                // writes nothing.
                if (position == 0) {
                    AppUtils.setStringPref(setFontFragment.requireContext(), "PREFERENCES_FONT_SHADOW_COLOR", "white");
                } else if (position == 1) {
                    AppUtils.setStringPref(setFontFragment.requireContext(), "PREFERENCES_FONT_SHADOW_COLOR", "black");
                } else if (position == 2) {
                    AppUtils.setStringPref(setFontFragment.requireContext(), "PREFERENCES_FONT_SHADOW_COLOR", "green");
                } else if (position == 3) {
                    AppUtils.setStringPref(setFontFragment.requireContext(), "PREFERENCES_FONT_SHADOW_COLOR", "blue");
                } else if (position == 4) {
                    AppUtils.setStringPref(setFontFragment.requireContext(), "PREFERENCES_FONT_SHADOW_COLOR", "red");
                } else if (position == 5) {
                    AppUtils.setStringPref(setFontFragment.requireContext(), "PREFERENCES_FONT_SHADOW_COLOR", "yellow");
                } else if (position == 6) {
                    AppUtils.setStringPref(setFontFragment.requireContext(), "PREFERENCES_FONT_SHADOW_COLOR", "cyan");
                } else if (position == 7) {
                    AppUtils.setStringPref(setFontFragment.requireContext(), "PREFERENCES_FONT_SHADOW_COLOR", "magenta");
                } else if (position == 8) {
                    AppUtils.setStringPref(setFontFragment.requireContext(), "PREFERENCES_FONT_SHADOW_COLOR", "gray");
                }
                Context context = setFontFragment.requireContext();
                MaterialTextView previewTextView = setFontFragment.getBinding().previewTextView;
                ThemeHelper.applyCustomFont(context, previewTextView, false);
                return;
            }
        }

    }
}
