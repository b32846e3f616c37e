/*
 * Works like the gallery holder: one class with one constructor per layout, each setting root and
 * its own fields while the rest stay null. Java tells the constructors apart by count and types.
 * closeButton and contentView are shared across layouts, so code must know which constructor built
 * an instance.
 */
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
    /**
     * Final, so every constructor assigns it; it is the only field all four layouts set.
     */
    public final View root;
    public View infoTitle;
    public View laterButton;
    public View noThanksButton;
    public View okSureButton;

    /** The review prompt page (do_you_like_using_app_fragment); kind 2. */
    public FragmentSliderBinding(ConstraintLayout root, MaterialTextView infoTitle, MaterialButton laterButton,
            MaterialButton noThanksButton, MaterialButton okSureButton, int kind) {
        // Told apart from the slide-show constructor, which also takes six parameters, by its
        // MaterialTextView second argument and its trailing int.
        this.root = root;
        this.infoTitle = infoTitle;
        this.laterButton = laterButton;
        this.noThanksButton = noThanksButton;
        this.okSureButton = okSureButton;
    }

    public View buttonNext;
    public View buttonSkip;
    public View tabs;
    /**
     * Typed ViewPager, so paging calls need no cast; the other slide fields are plain View.
     */
    public androidx.viewpager.widget.ViewPager viewPager;

    /** The widget how-to slides (fragment_add_widget_slide_show). */
    public FragmentSliderBinding(ConstraintLayout root, MaterialButton buttonNext, MaterialButton buttonSkip,
            android.widget.ImageButton closeButton, com.google.android.material.tabs.TabLayout tabs,
            androidx.viewpager.widget.ViewPager viewPager) {
        this.root = root;
        this.buttonNext = buttonNext;
        this.buttonSkip = buttonSkip;
        // Assigns the closeButton field declared further down. No field has an initializer, so
        // declaration order has no effect.
        this.closeButton = closeButton;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    public View titleView;
    public View actionButton;
    public View closeButton;
    public View contentView;
    public View divider;

    /**
     * A challenge setup step with a title, a main view, a next or save button and a close button
     * (challenges_select_times_fragment, challenges_select_own_affirmations_fragment).
     */
    public FragmentSliderBinding(View root, View titleView, View actionButton, View closeButton, View contentView) {
        // Five plain Views and no other overload of that length, so the argument order (title,
        // action, close, content) is checked only by position.
        this.root = root;
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.contentView = contentView;
    }

    /** A challenge setup step that is a list of choices under a divider (challenges_affirmation_selection_fragment). */
    public FragmentSliderBinding(View root, View divider, View contentView, View closeButton) {
        // Four plain Views in a different order from the five-View constructor: here contentView
        // comes before closeButton.
        this.root = root;
        this.divider = divider;
        this.contentView = contentView;
        this.closeButton = closeButton;
    }
}
