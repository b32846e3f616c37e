/*
 * Links the text-shadow setting to the font screen: the binding reads isUseTextShadow and writes
 * through setUseTextShadow, which stores the value in shared preferences, notifies the registry's
 * listeners and redraws the preview through the fragment reference. No copy of the value is kept
 * in memory, so the preference is the single value the getter and setter agree on. The fragment
 * field must be cleared along with the view, since this model outlives it.
 */
package app.fenmetor.prompt;

import android.content.Context;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.ViewModel;

import com.bumptech.glide.MiscUtils;
import com.syvonix.dailypositivefocus.ui.themes.SetFontFragment;

import app.util.AppUtils;
import app.util.ThemeHelper;

/**
 * Model of the font screen (SetFontFragment), kept at activity scope and bound to select_font_fragment
 * through AlarmTextStyleBinding. It holds the text-shadow setting (PREFERENCES_USE_TEXT_SHADOW,
 * property 18), and reaches the font screen while its view exists to refresh the preview.
 */
public final class TextShadowObservable extends ViewModel implements Observable {
    /**
     * Holds the listeners the binding adds; notifyChange calls each of them with the changed
     * property id.
     */
    public final PropertyChangeRegistry callbacks = new PropertyChangeRegistry();

    /**
     * The font screen while its view exists: set in its onCreateView, cleared in onDestroyView.
     */
    public SetFontFragment fontFragment;

    @Override
    public final void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbacks.add(callback);
    }

    @Override
    public final void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        this.callbacks.remove(callback);
    }

    /**
     * Reads the stored preference on every call, and gives false when it was never written.
     */
    public final boolean isUseTextShadow() {
        return AppUtils.getPreferences(MiscUtils.getAppContext()).getBoolean("PREFERENCES_USE_TEXT_SHADOW", false);
    }

    /**
     * Stores the text shadow on or off, tells the binding (which shows the shadow colour only while
     * the shadow is on) and redraws the preview text. Storing the value it already has does nothing.
     */
    public final void setUseTextShadow(boolean useTextShadow) {
        // Comparing before writing keeps a repeated set, such as the binding writing back the
        // value it just read, from storing, notifying and redrawing again.
        if (isUseTextShadow() == useTextShadow) {
            return;
        }
        // Stored before notifying, so listeners that call isUseTextShadow read the new value.
        AppUtils.setBooleanPref(MiscUtils.getAppContext(), "PREFERENCES_USE_TEXT_SHADOW", useTextShadow);
        this.callbacks.notifyChange(this, 18);
        SetFontFragment fragment = this.fontFragment;
        // The preview is redrawn only when both a fragment and its binding are present; otherwise
        // only the stored value and the listeners change.
        if (fragment != null && fragment.binding != null) {
            // requireContext throws when the fragment is not attached to a context.
            Context context = fragment.requireContext();
            ThemeHelper.applyCustomFont(context, fragment.getBinding().previewTextView, false);
        }
    }
}
