/*
 * One class stands in for many layouts. Each constructor belongs to one layout, sets root and that
 * layout's own fields, and leaves every other field null. Java chooses the constructor by
 * parameter count and types, so several constructors of the same length are kept apart only by
 * their parameter types. Some fields are shared across layouts, so a non-null field alone does not
 * show which layout an instance holds.
 */
package app.alarm.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View holder shared by several layouts; each constructor fills the views of one layout and leaves
 * the others null. Callers cast each view to its widget type.
 */
public final class FragmentGalleryBinding {
    /**
     * Final, so each constructor must assign it exactly once; it is the only field that every
     * layout sets.
     */
    public final View root;
    /**
     * Fields of the main app bar, set only by the ten-View constructor below.
     */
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
        // Every parameter is typed View, so a call whose arguments all have static type View
        // resolves here, not to the challenge page or someday dialog constructors of the same
        // length.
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

    /**
     * Fields of the reminder time step, set only by the six-parameter constructor.
     */
    public View startTimePicker;
    public View endTimePicker;
    public View secondTimeLayout;
    public View secondTimeSwitch;
    public View nextButton;

    /** The reminder time step (daily_positive_time_picker_fragment): first and second time. */
    public FragmentGalleryBinding(View root, View startTimePicker, View endTimePicker, View secondTimeLayout, View secondTimeSwitch, View nextButton) {
        // This is the only six-parameter constructor, so its all-View signature cannot clash with
        // another, and nothing but position checks the argument order.
        this.root = root;
        this.startTimePicker = startTimePicker;
        this.endTimePicker = endTimePicker;
        this.secondTimeLayout = secondTimeLayout;
        this.secondTimeSwitch = secondTimeSwitch;
        this.nextButton = nextButton;
    }

    /**
     * Shared: both the notification sheet and the challenge info page store their close button
     * here.
     */
    public View closeButton;
    /**
     * This field, batteryExtraTitle and notificationsTitle are typed TextView, unlike their
     * neighbours, so callers can set their text without a cast.
     */
    public android.widget.TextView batteryExtraInfo;
    public android.widget.TextView batteryExtraTitle;
    public View batteryOptimazationExtraInfo;
    public View batteryOptimazationExtraInfoLayout;
    public View batteryOptimazationLayout;
    public View batteryOptimizationInfo;
    public View infoButton;
    public View notificationsDisabledLayout;
    public android.widget.TextView notificationsTitle;

    /** The "notifications not working?" sheet (notification_bottom_sheet). */
    public FragmentGalleryBinding(androidx.core.widget.NestedScrollView root, android.widget.ImageButton closeButton,
            android.widget.TextView batteryExtraInfo, android.widget.TextView batteryExtraTitle,
            android.widget.LinearLayout batteryOptimazationExtraInfo, View batteryOptimazationExtraInfoLayout,
            View batteryOptimazationLayout, android.widget.LinearLayout batteryOptimizationInfo,
            android.widget.ImageButton infoButton, View notificationsDisabledLayout, android.widget.TextView notificationsTitle) {
        // It has eleven parameters, the same count as the developer screen's constructor; the
        // NestedScrollView root and the ImageButton second argument are what select this one.
        this.root = root;
        this.closeButton = closeButton;
        this.batteryExtraInfo = batteryExtraInfo;
        this.batteryExtraTitle = batteryExtraTitle;
        // Stored as View although passed as a LinearLayout, so callers that need layout methods
        // must cast back.
        this.batteryOptimazationExtraInfo = batteryOptimazationExtraInfo;
        this.batteryOptimazationExtraInfoLayout = batteryOptimazationExtraInfoLayout;
        this.batteryOptimazationLayout = batteryOptimazationLayout;
        this.batteryOptimizationInfo = batteryOptimizationInfo;
        this.infoButton = infoButton;
        this.notificationsDisabledLayout = notificationsDisabledLayout;
        this.notificationsTitle = notificationsTitle;
    }

    /**
     * Developer screen fields, filled only by the constructor with a ConstraintLayout root.
     */
    public View isPremiumSwitch;
    public View runChallenges;
    public View runChallenges2;
    public View runChallenges3;
    public View runChallenges4;
    public View runChallenges5;
    public View runChallenges6;
    public View runChallenges7;
    public View runChallenges8;
    public View showDevelopContentSwitch;

    /** The developer test screen (fragment_gallery). */
    public FragmentGalleryBinding(androidx.constraintlayout.widget.ConstraintLayout root,
            com.google.android.material.switchmaterial.SwitchMaterial isPremiumSwitch,
            com.google.android.material.button.MaterialButton runChallenges, com.google.android.material.button.MaterialButton runChallenges2,
            com.google.android.material.button.MaterialButton runChallenges3, com.google.android.material.button.MaterialButton runChallenges4,
            com.google.android.material.button.MaterialButton runChallenges5, com.google.android.material.button.MaterialButton runChallenges6,
            com.google.android.material.button.MaterialButton runChallenges7, com.google.android.material.button.MaterialButton runChallenges8,
            com.google.android.material.switchmaterial.SwitchMaterial showDevelopContentSwitch) {
        // Every field here is stored as View; the typed parameters only steer the overload choice
        // and fix the widget kinds at the call site.
        this.root = root;
        this.isPremiumSwitch = isPremiumSwitch;
        this.runChallenges = runChallenges;
        this.runChallenges2 = runChallenges2;
        this.runChallenges3 = runChallenges3;
        this.runChallenges4 = runChallenges4;
        this.runChallenges5 = runChallenges5;
        this.runChallenges6 = runChallenges6;
        this.runChallenges7 = runChallenges7;
        this.runChallenges8 = runChallenges8;
        this.showDevelopContentSwitch = showDevelopContentSwitch;
    }

    /**
     * Challenge info page fields. closeButton, imageView and messageText are shared with other
     * layouts.
     */
    public View goPremiumText;
    public View goalText;
    public View imageView;
    public View messageText;
    public View restartChallenge;
    public View startChallenge;
    public View title;
    public View whyChallenge;

    /**
     * A challenge's info page (challenge_info_fragment). The parameters are typed so that this
     * constructor is told apart from the app bar's one of the same length.
     */
    public FragmentGalleryBinding(NestedScrollView root, ImageButton closeButton, MaterialTextView goPremiumText, MaterialTextView goalText, ShapeableImageView imageView, MaterialTextView messageText, MaterialButton restartChallenge, MaterialButton startChallenge, MaterialTextView title, MaterialButton whyChallenge) {
        // Ten parameters, like the app bar and someday dialog constructors; the NestedScrollView
        // root and the ImageButton second argument select this one.
        this.root = root;
        this.closeButton = closeButton;
        this.goPremiumText = goPremiumText;
        this.goalText = goalText;
        this.imageView = imageView;
        this.messageText = messageText;
        this.restartChallenge = restartChallenge;
        this.startChallenge = startChallenge;
        this.title = title;
        this.whyChallenge = whyChallenge;
        // The challenge page's first-use tooltip points at its start button.
        this.infoButton = startChallenge;
    }

    /**
     * Fields that only the background preview dialog sets.
     */
    public View imageButton;
    public View actionButton;

    /**
     * The background preview dialog (theme_review_dialog_fragment): the background, the close
     * button, the sample text and the select / unlock button.
     */
    public FragmentGalleryBinding(android.widget.RelativeLayout root, android.widget.ImageView imageView, ImageButton imageButton, MaterialTextView messageText, android.widget.Button actionButton) {
        // The only five-parameter constructor. imageView and messageText reuse the challenge
        // page's fields, so code that reads them must know which layout the instance holds.
        this.root = root;
        this.imageView = imageView;
        this.imageButton = imageButton;
        this.messageText = messageText;
        this.actionButton = actionButton;
    }

    /**
     * The someday dialog's fields are declared with their widget types, so unlike most fields here
     * they need no cast.
     */
    public com.google.android.material.floatingactionbutton.FloatingActionButton addImageFab;
    public android.widget.AutoCompleteTextView categories;
    public android.widget.LinearLayout dateLayout;
    public com.google.android.material.textview.MaterialTextView dateView;
    public androidx.recyclerview.widget.RecyclerView iconList;
    public com.syvonix.dailypositivefocus.ui.utils.ImageEditText noteEdit;
    public com.google.android.material.switchmaterial.SwitchMaterial reminderSwitch;
    public com.google.android.material.textview.MaterialTextView timeView;
    public com.syvonix.dailypositivefocus.ui.utils.ImageEditText titleEdit;

    /** The new someday task dialog (modify_someday_task_dialog). */
    public FragmentGalleryBinding(android.widget.RelativeLayout root,
            com.google.android.material.floatingactionbutton.FloatingActionButton addImageFab,
            android.widget.AutoCompleteTextView categories, android.widget.LinearLayout dateLayout,
            com.google.android.material.textview.MaterialTextView dateView, androidx.recyclerview.widget.RecyclerView iconList,
            com.syvonix.dailypositivefocus.ui.utils.ImageEditText noteEdit,
            com.google.android.material.switchmaterial.SwitchMaterial reminderSwitch,
            com.google.android.material.textview.MaterialTextView timeView,
            com.syvonix.dailypositivefocus.ui.utils.ImageEditText titleEdit) {
        // Chosen among the ten-parameter constructors by its RelativeLayout root and its
        // FloatingActionButton second argument.
        this.root = root;
        this.addImageFab = addImageFab;
        this.categories = categories;
        this.dateLayout = dateLayout;
        this.dateView = dateView;
        this.iconList = iconList;
        this.noteEdit = noteEdit;
        this.reminderSwitch = reminderSwitch;
        this.timeView = timeView;
        this.titleEdit = titleEdit;
    }
}
