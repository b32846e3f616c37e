/*
 * Saves a choice from a list in SetFontFragment as a string preference and then refreshes the
 * fragment's preview text. With type 0, the clicked position selects a font name stored under
 * PREFERENCES_USE_CURSIVE_FONT. With any other type, it selects a colour name stored under
 * PREFERENCES_FONT_COLOR. After either write, the same restyling call runs on previewTextView. The
 * position is the only link between the clicked row and the stored string, so each switch must
 * follow the order of the list it is attached to.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.textview.MaterialTextView;
import com.syvonix.dailypositivefocus.ui.themes.SetFontFragment;

import N5.Intrinsics;

import app.util.AppUtils;

public final class FontColorItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Picks the branch for every click: 0 for the font list, anything else for the colour list.
     */
    public final int type;
    public final SetFontFragment fragment;

    public FontColorItemClickListener(SetFontFragment setFontFragment, int type) {
        this.type = type;
        this.fragment = setFontFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Positions are zero-based list indexes, so reordering either the list or these cases
        // changes which value gets saved.
        switch (this.type) {
            case 0: {
                SetFontFragment fragment = this.fragment;
                switch (position) {
                    case 0:
                        // Example: type 0 with position 3 stores "Niconne", and position 17 stores
                        // "YellowTail".
                        AppUtils.setStringPref(fragment.c0(), "PREFERENCES_USE_CURSIVE_FONT", "Pacifico");
                        break;
                    case 1:
                        AppUtils.setStringPref(fragment.c0(), "PREFERENCES_USE_CURSIVE_FONT", "Cursive");
                        break;
                    case 2:
                        AppUtils.setStringPref(fragment.c0(), "PREFERENCES_USE_CURSIVE_FONT", "Italic");
                        break;
                    case 3:
                        AppUtils.setStringPref(fragment.c0(), "PREFERENCES_USE_CURSIVE_FONT", "Niconne");
                        break;
                    case 4:
                        AppUtils.setStringPref(fragment.c0(), "PREFERENCES_USE_CURSIVE_FONT", "Casual");
                        break;
                    case 5:
                        AppUtils.setStringPref(fragment.c0(), "PREFERENCES_USE_CURSIVE_FONT", "Rye");
                        break;
                    case 6:
                        AppUtils.setStringPref(fragment.c0(), "PREFERENCES_USE_CURSIVE_FONT", "Condensed");
                        break;
                    case 7:
                        AppUtils.setStringPref(fragment.c0(), "PREFERENCES_USE_CURSIVE_FONT", "PermanentMarker");
                        break;
                    case 8:
                        AppUtils.setStringPref(fragment.c0(), "PREFERENCES_USE_CURSIVE_FONT", "HennyPenny");
                        break;
                    case 9:
                        AppUtils.setStringPref(fragment.c0(), "PREFERENCES_USE_CURSIVE_FONT", "TitanOne");
                        break;
                    case 10:
                        AppUtils.setStringPref(fragment.c0(), "PREFERENCES_USE_CURSIVE_FONT", "RegularMontserrat");
                        break;
                    case 11:
                        AppUtils.setStringPref(fragment.c0(), "PREFERENCES_USE_CURSIVE_FONT", "MontserratBlack");
                        break;
                    case 12:
                        AppUtils.setStringPref(fragment.c0(), "PREFERENCES_USE_CURSIVE_FONT", "AudioWide");
                        break;
                    case 13:
                        AppUtils.setStringPref(fragment.c0(), "PREFERENCES_USE_CURSIVE_FONT", "Griffy");
                        break;
                    case 14:
                        AppUtils.setStringPref(fragment.c0(), "PREFERENCES_USE_CURSIVE_FONT", "Orbitron");
                        break;
                    case 15:
                        AppUtils.setStringPref(fragment.c0(), "PREFERENCES_USE_CURSIVE_FONT", "RockSalt");
                        break;
                    case 16:
                        AppUtils.setStringPref(fragment.c0(), "PREFERENCES_USE_CURSIVE_FONT", "Unna");
                        break;
                    case 17:
                        AppUtils.setStringPref(fragment.c0(), "PREFERENCES_USE_CURSIVE_FONT", "YellowTail");
                        break;
                    // A position past 17 writes nothing, so the previous font stays stored, but
                    // the preview below is still refreshed.
                    default:
                        break;
                }
                // The preference is written before this refresh, so anything the refresh reads
                // from preferences already sees the new choice.
                Context context = fragment.c0();
                MaterialTextView materialTextView = fragment.getBinding().previewTextView;
                Intrinsics.e("previewTextView", materialTextView);
                app.util.ThemeHelper.applyCustomFont(context, materialTextView, false);
                return;
            }
            // Colour list: position 0 stores "white" and position 8 stores "gray".
            default: {
                SetFontFragment fragment = this.fragment;
                switch (position) {
                    case 0:
                        AppUtils.setStringPref(fragment.c0(), "PREFERENCES_FONT_COLOR", "white");
                        break;
                    case 1:
                        AppUtils.setStringPref(fragment.c0(), "PREFERENCES_FONT_COLOR", "black");
                        break;
                    case 2:
                        AppUtils.setStringPref(fragment.c0(), "PREFERENCES_FONT_COLOR", "green");
                        break;
                    case 3:
                        AppUtils.setStringPref(fragment.c0(), "PREFERENCES_FONT_COLOR", "blue");
                        break;
                    case 4:
                        AppUtils.setStringPref(fragment.c0(), "PREFERENCES_FONT_COLOR", "red");
                        break;
                    case 5:
                        AppUtils.setStringPref(fragment.c0(), "PREFERENCES_FONT_COLOR", "yellow");
                        break;
                    case 6:
                        AppUtils.setStringPref(fragment.c0(), "PREFERENCES_FONT_COLOR", "cyan");
                        break;
                    case 7:
                        AppUtils.setStringPref(fragment.c0(), "PREFERENCES_FONT_COLOR", "magenta");
                        break;
                    case 8:
                        AppUtils.setStringPref(fragment.c0(), "PREFERENCES_FONT_COLOR", "gray");
                        break;
                    // As with fonts, a position past 8 leaves the stored colour unchanged.
                    default:
                        break;
                }
                // The colour branch ends with the same refresh as the font branch, so the preview
                // picks up both settings together.
                Context context = fragment.c0();
                MaterialTextView materialTextView = fragment.getBinding().previewTextView;
                Intrinsics.e("previewTextView", materialTextView);
                app.util.ThemeHelper.applyCustomFont(context, materialTextView, false);
                return;
            }
        }
    }
}
