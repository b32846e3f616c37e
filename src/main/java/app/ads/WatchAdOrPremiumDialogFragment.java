/*
 * Shows the dialog that offers premium and, for some types, a watch-ad choice. onCreate reads an
 * integer type from the arguments. onCreateDialog uses it to pick the image, the title and which
 * buttons stay visible. It binds the inflated views by hand, wraps them in a TouchTrackingDialog
 * and wires the three buttons to DialogButtonClickListener. advertisingManager is filled by
 * HiltBaseFragment.inject on attach. The button listener sets dismissHandled, so onDismiss can
 * tell a dismissal from one of those buttons from any other.
 */
package app.ads;

import app.fenmetor.prompt.ChallengeViewModel;
import app.fenmetor.prompt.NotificationPromptViewModel;
import app.databinding.ContentBinding;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResources;
import app.resources.StyleIds;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class WatchAdOrPremiumDialogFragment extends HiltBaseFragment {
    /**
     * Set by HiltBaseFragment.inject during onAttach, from the application component's provider.
     */
    public AdManager advertisingManager;
    public ContentBinding binding;
    /**
     * Read from the "type" argument, and it stays 0 when there are no arguments. For 0 the title
     * is unlock themes when new theme rewards are on. Otherwise 0 passes every nested check and
     * reaches the inner switch's default, the new reminder title.
     */
    public int type;
    /**
     * Set true by the watch-ad and go-premium handlers before they dismiss. The close button and
     * other dismissals leave it false.
     */
    public boolean dismissHandled;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle data = getArguments();
        if (data != null) {
            this.type = data.getInt("type");
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Closes the dialog whenever the fragment pauses, for example when another activity comes
        // to the front.
        dismiss();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        N5.g.f("dialog", dialogInterface);
        super.onDismiss(dialogInterface);
        if (!this.dismissHandled) {
            getContext();
        }
    }

    /**
     * Builds the views and the dialog in one pass. Each lookup is nested inside the previous one's
     * null check, so the first missing view skips everything else and reaches the exception at the
     * end.
     */
    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // Inflated without a parent because AlertDialog.setView attaches the root later.
        View inflate = requireActivity().getLayoutInflater().inflate(LayoutIds.watch_ad_or_go_premium_dialog, null, false);
        // i always holds the ID being looked up, so the final exception names exactly the view
        // that was missing.
        int i = ResourceIds.challengeImage;
        ShapeableImageView challengeImage = (ShapeableImageView) inflate.findViewById(i);
        if (challengeImage != null) {
            i = ResourceIds.closeButton;
            ImageButton closeButton = (ImageButton) inflate.findViewById(i);
            if (closeButton != null) {
                i = ResourceIds.goPremiumButton;
                Button goPremiumButton = (Button) inflate.findViewById(i);
                if (goPremiumButton != null) {
                    i = ResourceIds.themeButton;
                    // The theme button is checked for presence but not stored in the binding. Only
                    // the challenge branch hides it, through this local.
                    View themeButton = (ShapeableImageView) inflate.findViewById(i);
                    if (themeButton != null) {
                        i = ResourceIds.title;
                        MaterialTextView title = (MaterialTextView) inflate.findViewById(i);
                        if (title != null) {
                            i = ResourceIds.watchAdButton;
                            Button watchAdButton = (Button) inflate.findViewById(i);
                            if (watchAdButton != null) {
                                // The cast requires the layout's root to be a LinearLayout; any
                                // other root throws ClassCastException.
                                LinearLayout root = (LinearLayout) inflate;
                                // Copies the found views into a ContentBinding; the theme button
                                // stays only in the local themeButton.
                                ContentBinding newBinding = new ContentBinding(0);
                                newBinding.root = root;
                                newBinding.challengeImage = challengeImage;
                                newBinding.closeButton = closeButton;
                                newBinding.goPremiumButton = goPremiumButton;
                                newBinding.title = title;
                                newBinding.watchAdButton = watchAdButton;
                                binding = newBinding;
                                // For example, 3007 lands in the challenge block. Type 9 gives the
                                // journal export title whether or not new theme rewards are on.
                                switch (type) {
                                    // Challenge types: only premium can restart the challenge
                                    case 3001:
                                    case 3002:
                                    case 3003:
                                    case 3004:
                                    case 3005:
                                    case 3006:
                                    case 3007:
                                    case 3008:
                                    case 3009:
                                    case 3010:
                                    case 3011:
                                    case 3012:
                                    case 3013:
                                    case 3014:
                                    case 3015:
                                    case 3016:
                                    case 3017:
                                    case 3018:
                                    case 3019:
                                    case 3020:
                                    case 3021:
                                    case 3022: {
                                        // Challenge prompts drop the theme button and the watch-ad
                                        // button, leaving go-premium and close.
                                        themeButton.setVisibility(View.GONE);
                                        ((ShapeableImageView) binding.challengeImage).setVisibility(View.VISIBLE);
                                        // The icon is the one ThemeHelper.getTypeIconRes returns
                                        // for this exact challenge type.
                                        int image = app.util.ThemeHelper.getTypeIconRes(type);
                                        ((ShapeableImageView) binding.challengeImage).setImageResource(image);
                                        String text = getString(StringResources.label_go_premium_to_restart_the_challenge);
                                        ((MaterialTextView) binding.title).setText(text);
                                        ((Button) binding.watchAdButton).setVisibility(View.GONE);
                                        break;
                                    }
                                    default: {
                                        // With new theme rewards on, every non-challenge type
                                        // hides the watch-ad button. Types 9 and 10 keep their
                                        // export titles, and every other type, 5001 included, gets
                                        // the unlock themes title.
                                        if (app.util.ThemeHelper.isShowNewThemeRewards()) {
                                            ((ShapeableImageView) binding.challengeImage).setVisibility(View.GONE);
                                            int currentType = type;
                                            if (currentType != 9 && currentType != 10) {
                                                String text = getString(StringResources.unlock_themes);
                                                ((MaterialTextView) binding.title).setText(text);
                                                ((Button) binding.watchAdButton).setVisibility(View.GONE);
                                                break;
                                            }
                                            ((Button) binding.watchAdButton).setVisibility(View.GONE);
                                            if (type == 9) {
                                                String text = getString(StringResources.label_export_journal_reward);
                                                ((MaterialTextView) binding.title).setText(text);
                                                break;
                                            }
                                            String text = getString(StringResources.label_export_tasks_reward);
                                            ((MaterialTextView) binding.title).setText(text);
                                            break;
                                        }
                                        ((ShapeableImageView) binding.challengeImage).setVisibility(View.GONE);
                                        // This path never hides the watch-ad button, so it stays
                                        // as the layout declares it.
                                        int currentType = type;
                                        String text;
                                        // The nested checks map 1 and 2 to the new reminder title,
                                        // 3 to new task, 5001 to own background and 5002 to edit
                                        // font, before the switch handles the rest.
                                        if (currentType != 1) {
                                            if (currentType != 2) {
                                                if (currentType != 3) {
                                                    if (currentType != 5001) {
                                                        if (currentType != 5002) {
                                                            // Types 6 and 7 share the edit reminder title. Any
                                                            // type not listed, such as 4 or 11, falls to the new
                                                            // reminder title.
                                                            switch (currentType) {
                                                                case 6:
                                                                    text = getString(StringResources.label_to_edit_reminder);
                                                                    break;
                                                                case 7:
                                                                    text = getString(StringResources.label_to_edit_reminder);
                                                                    break;
                                                                case 8: {
                                                                    int label;
                                                                    // Looks up the activity-scoped ChallengeViewModel
                                                                    // first and NotificationPromptViewModel only if the
                                                                    // first has no challenge id. Either one having an id
                                                                    // gives the plain new entry title. Otherwise, or if
                                                                    // the lookup throws, the journey entry title is
                                                                    // used.
                                                                    try {
                                                                        if (((ChallengeViewModel) new ViewModelProvider(requireActivity()).get(ChallengeViewModel.class)).hasChallengeId()
                                                                                || ((NotificationPromptViewModel) new ViewModelProvider(requireActivity()).get(NotificationPromptViewModel.class)).hasChallengeId()) {
                                                                            label = StringResources.label_to_add_new_entry;
                                                                        } else {
                                                                            label = StringResources.label_to_add_new_journey_entry;
                                                                        }
                                                                    } catch (Exception e) {
                                                                        label = StringResources.label_to_add_new_journey_entry;
                                                                    }
                                                                    text = getString(label);
                                                                    break;
                                                                }
                                                                case 9:
                                                                    text = getString(StringResources.label_export_journal_reward);
                                                                    break;
                                                                case 10:
                                                                    text = getString(StringResources.label_export_tasks_reward);
                                                                    break;
                                                                default:
                                                                    text = getString(StringResources.label_to_add_new_reminder);
                                                                    break;
                                                            }
                                                        } else {
                                                            text = getString(StringResources.label_to_edit_font);
                                                        }
                                                    } else {
                                                        text = getString(StringResources.label_to_set_own_background);
                                                    }
                                                } else {
                                                    text = getString(StringResources.label_to_add_new_task);
                                                }
                                            } else {
                                                text = getString(StringResources.label_to_add_new_reminder);
                                            }
                                        } else {
                                            text = getString(StringResources.label_to_add_new_reminder);
                                        }
                                        ((MaterialTextView) binding.title).setText(text);
                                        break;
                                    }
                                }

                                Context context = requireContext();
                                int style = StyleIds.WatchAdOrPremiumAlertDialog;
                                // Kind 0 makes TouchTrackingDialog cast its owner to this class
                                // when it records touch activity.
                                AlertDialog alertDialog = new TouchTrackingDialog(this, context, style, 0);
                                alertDialog.setView((LinearLayout) binding.root);

                                // The listener kinds have to match the buttons: 0 is watch ad, 1
                                // is go premium, which opens GoPremiumActivity, and 2 is close.
                                DialogButtonClickListener listener1 = new DialogButtonClickListener(this, 0);
                                ((Button) binding.watchAdButton).setOnClickListener(listener1);

                                DialogButtonClickListener listener2 = new DialogButtonClickListener(this, 1);
                                ((Button) binding.goPremiumButton).setOnClickListener(listener2);

                                DialogButtonClickListener listener3 = new DialogButtonClickListener(this, 2);
                                ((ImageButton) binding.closeButton).setOnClickListener(listener3);

                                return alertDialog;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a findViewById above returned null. i then holds that view's ID, so
        // getResourceName names it; for example, it gives the close button's name when only that
        // view is absent from the layout.
        String message = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }
}
