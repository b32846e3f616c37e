/*
 * Builds the background preview dialog. onCreate reads which background to show. onCreateDialog
 * inflates the layout, picks the button label, wires the listeners and starts an image load whose
 * listener calls onBackgroundLoaded. That method then posts the work that reveals the controls.
 * The binding is set in onCreateDialog and checked again before posting, because the load finishes
 * later and the dialog may be gone by then.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textview.MaterialTextView;
import com.syvonix.dailypositivefocus.ui.viewmodel.ThemesViewModel;

import java.io.File;

import app.ads.TouchTrackingDialog;
import app.affirmations.ViewClickHandler;
import app.alarm.databinding.FragmentGalleryBinding;
import app.challenges.ChallengeClickListener;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResources;
import app.resources.StyleIds;
import app.tasks.TaskRunnable;
import app.util.AppUtils;
import app.util.ThemeHelper;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * Preview of one background of the themes screen (argument "background": 0 the colour theme's
 * background, 1 to 50 the bundled images, 1001 the user's own image) with a sample text in the
 * background's text style. Its button takes the background (ChallengeClickListener): for an unpaid
 * user a locked background opens the premium screen instead; in random mode the background joins
 * or leaves the random set; otherwise it becomes the prompt background. The close button dismisses
 * the dialog (ViewClickHandler). Button, close button and text show once the image has loaded.
 */
public final class BackgroundDialogFragment extends HiltThemesFragment {
    public FragmentGalleryBinding binding;

    /**
     * The background shown, from the "background" argument.
     */
    public int themeId;

    /**
     * The themes screen's view model, shared at activity scope.
     */
    public final Lazy themeViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ThemesViewModel.class), new ActivityViewModelProvider2(this, 0), new ActivityViewModelProvider2(this, 1), new ActivityViewModelProvider2(this, 2));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws if the fragment was created without arguments. A missing
        // "background" key reads as 0, which means the colour theme's background.
        this.themeId = requireArguments().getInt("background");
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Context context = requireContext();
        // The layout is inflated with a null parent because the dialog supplies its own window;
        // the view is then handed to the dialog through setView.
        View root = requireActivity().getLayoutInflater().inflate(LayoutIds.theme_review_dialog_fragment, null, false);
        this.binding = new FragmentGalleryBinding((RelativeLayout) root, (ImageView) root.findViewById(ResourceIds.imageView),
                (ImageButton) root.findViewById(ResourceIds.closeButton), (MaterialTextView) root.findViewById(ResourceIds.messageText),
                (Button) root.findViewById(ResourceIds.useThemeBackgroundButton));
        Button actionButton = (Button) this.binding.actionButton;
        // The order of the checks matters: the lock check comes first, so a locked background
        // reads go premium even in random mode. Unselect appears only when random mode is on and
        // this background is already in the random set.
        if (ThemeHelper.isThemeLocked(context, this.themeId)) {
            actionButton.setText(StringResources.label_go_premium_to_unlock);
        } else if (AppUtils.isUseRandomBackground(context) && AppUtils.isBackgroundThemeSelected(context, this.themeId)) {
            actionButton.setText(StringResources.label_unselect);
        } else {
            actionButton.setText(StringResources.label_select);
        }
        actionButton.setOnClickListener(new ChallengeClickListener(context, 4, this));
        ((ImageButton) this.binding.imageButton).setOnClickListener(new ViewClickHandler(this, 21));
        Object model;
        // The image to load depends on the id. 1001 loads the user's own file from its stored
        // path, 0 loads a drawable, and any other id loads the resource that ThemeHelper maps it
        // to, boxed as an Integer so that Glide treats it as a resource id.
        if (this.themeId == 1001) {
            model = new File(AppUtils.getOwnBackground(context));
        } else if (this.themeId == 0) {
            model = ContextCompat.getDrawable(context, DrawableIds.background_theme_item_background);
        } else {
            model = Integer.valueOf(ThemeHelper.getThemeBackgroundRes(context, this.themeId));
        }
        // CenterCrop fills the image view without distorting the image. The listener is given 0
        // for the user's own image and 1 for every other background.
        Glide.with(this).load(model).apply(new RequestOptions().transform(new CenterCrop()))
                .listener(new ImageLoadListener2(this, this.themeId == 1001 ? 0 : 1))
                .into((ImageView) this.binding.imageView);
        // Kind 4 makes TouchTrackingDialog note the user's touches for this dialog.
        AlertDialog dialog = new TouchTrackingDialog(this, context, StyleIds.ThemePreviewAlertDialog, 4);
        dialog.setView(root);
        return dialog;
    }

    /**
     * The image has loaded (or failed to): the controls and the sample text in the background's
     * style are shown next (TaskRunnable 13), unless the dialog has gone meanwhile.
     */
    public final void onBackgroundLoaded() {
        // After the dialog is dismissed, isAdded is false, so a late callback from Glide posts
        // nothing.
        if (!isAdded() || this.binding == null) {
            return;
        }
        // The work is posted to the root view so it runs later on the main thread instead of
        // inside Glide's callback.
        this.binding.root.post(new TaskRunnable(this, 13, requireContext()));
    }

    /**
     * TaskRunnable's name for themeId: the background whose text style the sample text takes.
     */
    public final int getSelectedFont() {
        return this.themeId;
    }
}
