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

/**
 * Holds the views of the themes screen and the current ThemesViewModel; concrete subclasses do the
 * binding.
 */
public abstract class ThemesBindingBase extends ViewDataBinding {
   public final MaterialCardView blueCard;
    public final LinearLayout changeFontLayout;
    public final MaterialCheckBox blueCheckBox;
    public final MaterialCheckBox darkCheckBox;
    public final MaterialCardView darkCard;
    public final RelativeLayout previewBackgroundLayout;
    public final MaterialTextView previewRandomTextView;
    public final MaterialCardView purpleCard;
    public final MaterialTextView useRandomTextView;
    public final RecyclerView themesRecyclerView;
    public final SwitchMaterial appThemeSwitch;
    public final SwitchMaterial useRandomBackgroundSwitch;
    public final MaterialCardView randomBackgroundLayout;
    public final MaterialTextView useRandomTextCountView;
    public final MaterialCheckBox lightCheckBox;
    public final MaterialCheckBox systemCheckBox;
    public final ImageView previewImageView;
    public final SwitchMaterial useCustomFontSwitch;
    public final MaterialCardView yellowCard;

    /**
     * Always 0.
     */
    public static final int sDefaultFlag;

    /**
     * May be null; listeners then skip writing back to it.
     */
    public ThemesViewModel viewModel;

    static {
        sDefaultFlag = 0;
    }

    /**
     * Parameter order must match the super call in ThemesBinding, because the views are passed by
     * position and several share a type. Swapping two check boxes would compile and then bind the
     * wrong box.
     */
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
        // The 1 is the count of observed objects, which here is only the view model.
        super(null, view, 1);
        this.previewBackgroundLayout = previewBackgroundLayout;
        this.previewRandomTextView = previewTextView;
        this.blueCard = blueCard;
        this.darkCard = darkCard;
        this.blueCheckBox = blueCheckBox;
        this.changeFontLayout = changeFontLayout;
        this.purpleCard = purpleCard;
        this.darkCheckBox = darkCheckBox;
        this.themesRecyclerView = themeList;
        this.useCustomFontSwitch = useCustomFontSwitch;
        this.useRandomBackgroundSwitch = useRandomBackgroundSwitch;
        this.randomBackgroundLayout = changeFontCard;
        this.useRandomTextCountView = useRandomTextCountView;
        this.useRandomTextView = useRandomTextView;
        this.appThemeSwitch = useSystemDarkThemeSwitch;
        this.yellowCard = yellowCard;
        this.lightCheckBox = lightCheckBox;
        this.systemCheckBox = systemCheckBox;
        this.previewImageView = previewRandomUserImageView;
    }

   public abstract void setViewModel(ThemesViewModel viewModel);
}
