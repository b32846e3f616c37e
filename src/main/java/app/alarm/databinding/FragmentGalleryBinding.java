package app.alarm.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * View holder shared by several layouts; each constructor fills the views of one layout and leaves
 * the others null. Callers cast each view to its widget type.
 */
public final class FragmentGalleryBinding {
    public final View root;
    public View appBar;
    public View collapsingToolbar;
    public View appBarLogo;
    public View themeIcon;
    public View addFab;
    public View overlayLayout;
    public View statusText;
    public View footerLayout;
    public View currentStreakButton;

    /** The main screen's app bar (app_bar_main). */
    public FragmentGalleryBinding(View root, View appBar, View collapsingToolbar, View appBarLogo, View themeIcon, View addFab, View overlayLayout, View statusText, View footerLayout, View currentStreakButton) {
        this.root = root;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.appBarLogo = appBarLogo;
        this.themeIcon = themeIcon;
        this.addFab = addFab;
        this.overlayLayout = overlayLayout;
        this.statusText = statusText;
        this.footerLayout = footerLayout;
        this.currentStreakButton = currentStreakButton;
    }

    public View startTimePicker;
    public View endTimePicker;
    public View secondTimeLayout;
    public View secondTimeSwitch;
    public View nextButton;

    /** The reminder time step (daily_positive_time_picker_fragment): first and second time. */
    public FragmentGalleryBinding(View root, View startTimePicker, View endTimePicker, View secondTimeLayout, View secondTimeSwitch, View nextButton) {
        this.root = root;
        this.startTimePicker = startTimePicker;
        this.endTimePicker = endTimePicker;
        this.secondTimeLayout = secondTimeLayout;
        this.secondTimeSwitch = secondTimeSwitch;
        this.nextButton = nextButton;
    }

    public View imageView;
    public View imageButton;
    public View messageText;
    public View actionButton;

    /**
     * The background preview dialog (theme_review_dialog_fragment): the background, the close
     * button, the sample text and the select / unlock button.
     */
    public FragmentGalleryBinding(RelativeLayout root, ImageView imageView, ImageButton imageButton, MaterialTextView messageText, Button actionButton) {
        this.root = root;
        this.imageView = imageView;
        this.imageButton = imageButton;
        this.messageText = messageText;
        this.actionButton = actionButton;
    }
}
