/*
 * Holds the themes screen's views as final fields, together with the ThemesViewModel that
 * subclasses bind to them. The constructor passes the root view to ViewDataBinding with one local
 * observable slot, stores the nineteen views it is given, then copies them into eighteen alias
 * fields, so each alias refers to the same view object as its source field. ThemesBinding supplies
 * the views from mapBindings and implements setViewModel; its bind code and the two listener
 * classes read viewModel and the four check boxes from here.
 */
package app.alarm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.syvonix.dailypositivefocus.ui.viewmodel.ThemesViewModel;

public abstract class ThemesBindingBase extends ViewDataBinding {
   /**
    * Assigned once in the constructor from the slots ThemesBinding takes out of mapBindings.
    */
   public final MaterialCardView blueCard;
    public final LinearLayout changeFontLayout;
    public final MaterialCheckBox blueCheckBox;
    public final MaterialCheckBox darkCheckBox;
    public final MaterialCardView darkCard;
    public final RelativeLayout previewBackgroundLayout;
    public final MaterialTextView previewTextView;
    public final MaterialCardView purpleCard;
    public final MaterialTextView useRandomTextView;
    public final RecyclerView themeList;
    public final SwitchMaterial useSystemDarkThemeSwitch;
    public final SwitchMaterial useRandomBackgroundSwitch;
    public final MaterialCardView changeFontCard;
    public final MaterialTextView useRandomTextCountView;
    public final MaterialCheckBox lightCheckBox;
    public final MaterialCheckBox systemCheckBox;
    public final ImageView previewRandomUserImageView;
    public final SwitchMaterial useCustomFontSwitch;
    public final MaterialCardView yellowCard;

    // The themes screen's names for views above (the same views). Its option buttons 1 to 7 are
    // the purple, blue and yellow cards and the purple, blue, yellow and black check boxes; the
    // app theme button is the black card.
    public final MaterialCardView randomBackgroundLayout;
    public final SwitchMaterial randomBackgroundSwitch;
    public final SwitchMaterial customFontSwitch;
    public final LinearLayout fontOptionsButton;
    /**
     * Each alias is the view passed as its source parameter, so selectedBackgroundsTextView and
     * randomOptionsLayout are both useRandomTextCountView and randomBackgroundLayout is
     * changeFontCard; a change made through one name shows through the others.
     */
    public final MaterialTextView selectedBackgroundsTextView;
    public final MaterialTextView randomOptionsLayout;
    public final SwitchMaterial appThemeSwitch;
    public final MaterialCardView appThemeButton;
    public final MaterialCardView firstOptionButton;
    public final MaterialCardView secondOptionButton;
    public final MaterialCardView thirdOptionButton;
    public final MaterialCheckBox fourthOptionButton;
    public final MaterialCheckBox fifthOptionButton;
    public final MaterialCheckBox sixthOptionButton;
    public final MaterialCheckBox seventhOptionButton;
    public final RecyclerView themesRecyclerView;
    public final ImageView previewImageView;
    public final MaterialTextView previewRandomTextView;

    public static final int sDefaultFlag;

    /**
     * Null until a subclass's setViewModel assigns it; ThemesBinding and both listener classes
     * check for null before reading it.
     */
    public ThemesViewModel viewModel;

    static {
        sDefaultFlag = 0;
    }

    public ThemesBindingBase(
            View view,

            MaterialCardView blueCard,
            LinearLayout changeFontLayout,
            MaterialCheckBox lightCheckBox,
            MaterialCheckBox blueCheckBox,
            MaterialCheckBox systemCheckBox,
            MaterialCheckBox darkCheckBox,
            MaterialCardView darkCard,
            RelativeLayout previewBackgroundLayout,
            ImageView previewRandomUserImageView,
            MaterialTextView previewTextView,
            MaterialCardView purpleCard,
            RecyclerView themeList,
            SwitchMaterial useCustomFontSwitch,
            SwitchMaterial useRandomBackgroundSwitch,
            MaterialCardView changeFontCard,
            MaterialTextView useRandomTextCountView,
            MaterialTextView useRandomTextView,
            SwitchMaterial useSystemDarkThemeSwitch,
            MaterialCardView yellowCard

    ) {
        // No binding component, the root view, and 1 local observable field, the slot
        // ThemesBinding registers its model in.
        super(null, view, 1);
        this.previewBackgroundLayout = previewBackgroundLayout;
        this.previewTextView = previewTextView;
        this.blueCard = blueCard;
        this.darkCard = darkCard;
        this.blueCheckBox = blueCheckBox;
        this.changeFontLayout = changeFontLayout;
        this.purpleCard = purpleCard;
        this.darkCheckBox = darkCheckBox;
        this.themeList = themeList;
        this.useCustomFontSwitch = useCustomFontSwitch;
        this.useRandomBackgroundSwitch = useRandomBackgroundSwitch;
        this.changeFontCard = changeFontCard;
        this.useRandomTextCountView = useRandomTextCountView;
        this.useRandomTextView = useRandomTextView;
        this.useSystemDarkThemeSwitch = useSystemDarkThemeSwitch;
        this.yellowCard = yellowCard;
        this.lightCheckBox = lightCheckBox;
        this.systemCheckBox = systemCheckBox;
        this.previewRandomUserImageView = previewRandomUserImageView;
        // Aliases take the same parameters again rather than new views; for example
        // fifthOptionButton receives lightCheckBox.
        this.randomBackgroundLayout = changeFontCard;
        this.randomBackgroundSwitch = useRandomBackgroundSwitch;
        this.customFontSwitch = useCustomFontSwitch;
        this.fontOptionsButton = changeFontLayout;
        this.selectedBackgroundsTextView = useRandomTextCountView;
        this.randomOptionsLayout = useRandomTextCountView;
        this.appThemeSwitch = useSystemDarkThemeSwitch;
        this.appThemeButton = darkCard;
        this.firstOptionButton = purpleCard;
        this.secondOptionButton = blueCard;
        this.thirdOptionButton = yellowCard;
        this.fourthOptionButton = systemCheckBox;
        this.fifthOptionButton = lightCheckBox;
        this.sixthOptionButton = darkCheckBox;
        this.seventhOptionButton = blueCheckBox;
        this.themesRecyclerView = themeList;
        this.previewImageView = previewRandomUserImageView;
        this.previewRandomTextView = previewTextView;
    }

   /**
    * ThemesBinding's version registers the model for change notices, stores it in viewModel and
    * requests a rebind.
    */
   public abstract void setViewModel(ThemesViewModel viewModel);
}
