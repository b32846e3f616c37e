package app.alarm.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View holder shared by several layouts; each constructor fills the views of one layout and leaves
 * the others null. Callers cast each view to its widget type.
 */
public final class FragmentSliderBinding {
    public final View root;
    public View infoTitle;
    public View laterButton;
    public View noThanksButton;
    public View okSureButton;

    /** The review prompt page (do_you_like_using_app_fragment); kind 2. */
    public FragmentSliderBinding(ConstraintLayout root, MaterialTextView infoTitle, MaterialButton laterButton,
            MaterialButton noThanksButton, MaterialButton okSureButton, int kind) {
        this.root = root;
        this.infoTitle = infoTitle;
        this.laterButton = laterButton;
        this.noThanksButton = noThanksButton;
        this.okSureButton = okSureButton;
    }
}
