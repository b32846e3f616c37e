/*
 * Declares the view holder for a text-style screen and its TextShadowObservable model. The views
 * are a font preview with a background image, four dropdowns for font family, color, size and
 * shadow color, and a switch with a label and an input layout for the text shadow. The constructor
 * stores each view, then assigns six of them again to alias fields, so each alias and its original
 * name point at one object. Concrete subclasses supply setModel, and inflate builds the layout
 * through DataBindingUtil, which returns the generated subclass.
 */
package app.alarm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import app.fenmetor.prompt.TextShadowObservable;
import app.resources.LayoutIds;

public abstract class AlarmTextStyleBinding extends ViewDataBinding {
    public AlarmTextStyleBinding(View root, RelativeLayout backgroundLayout, AutoCompleteTextView fontColorDropdown, AutoCompleteTextView fontFamilyDropdown, AutoCompleteTextView fontShadowColorDropdown, AutoCompleteTextView fontSizeDropdown, MaterialTextView previewTextView, ImageView reviewImage, TextInputLayout shadowLayout, MaterialTextView shadowLabel, SwitchMaterial shadowSwitch) {
        // No binding component is passed, and the 1 declares a single observable slot, which the
        // subclass fills with the model when setModel registers it at index 0.
        super(null, root, 1);
        this.backgroundLayout = backgroundLayout;
        this.fontColorDropdown = fontColorDropdown;
        this.fontFamilyDropdown = fontFamilyDropdown;
        this.fontShadowColorDropdown = fontShadowColorDropdown;
        this.fontSizeDropdown = fontSizeDropdown;
        this.previewTextView = previewTextView;
        this.reviewImage = reviewImage;
        this.shadowLayout = shadowLayout;
        this.shadowLabel = shadowLabel;
        this.shadowSwitch = shadowSwitch;
        this.previewContainer = backgroundLayout;
        this.previewBackgroundImage = reviewImage;
        this.shadowColorDropdown = fontShadowColorDropdown;
        this.shadowColorContainer = shadowLayout;
        this.shadowColorLabel = shadowLabel;
        this.textShadowSwitch = shadowSwitch;
    }
    /**
     * Assigned by the subclass's setModel, which also registers it for change callbacks and
     * requests a rebind; writing the field directly skips both.
     */
    public TextShadowObservable model;
    public final RelativeLayout backgroundLayout;
    public final AutoCompleteTextView fontColorDropdown;
    public final AutoCompleteTextView fontFamilyDropdown;
    public final AutoCompleteTextView fontShadowColorDropdown;
    public final AutoCompleteTextView fontSizeDropdown;
    public final MaterialTextView previewTextView;
    public final ImageView reviewImage;
    public final TextInputLayout shadowLayout;
    public final MaterialTextView shadowLabel;
    public final SwitchMaterial shadowSwitch;

    // The font screen's names for some of the views above (the same views).
    public final RelativeLayout previewContainer;
    public final ImageView previewBackgroundImage;
    public final AutoCompleteTextView shadowColorDropdown;
    public final TextInputLayout shadowColorContainer;
    public final MaterialTextView shadowColorLabel;
    public final SwitchMaterial textShadowSwitch;

    public static final int DEFAULT_INDEX = 0;

    public abstract void setModel(TextShadowObservable textShadowObservable);

    /** Inflates select_font_fragment; the app's data-binding mapper makes its AlarmTextStyleBindingImpl. */
    public static AlarmTextStyleBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false returns a detached root, so the caller must add
        // getRoot() to a view hierarchy itself.
        return DataBindingUtil.inflate(inflater, LayoutIds.select_font_fragment, null, false);
    }
}
