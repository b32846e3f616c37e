/*
 * Builds a modal help dialog whose icon, title and up to three paragraphs of text are all chosen
 * by one integer type read from the fragment arguments. onCreate copies that type and an icon flag
 * out of the arguments. onCreateDialog then inflates the layout, checks each required child view,
 * and fills them in a fixed order: the icon through Glide, the title from a shared helper, then
 * three parallel switches on the same type for the first, second and third paragraph. The second
 * and third text views are hidden when their chosen text is empty. The finished view goes into a
 * TouchTrackingDialog whose close button is wired to a ViewClickHandler.
 */
package app.info;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResources;
import app.resources.StyleIds;

import app.ads.TouchTrackingDialog;

import app.affirmations.ViewClickHandler;

import androidx.fragment.app.DialogFragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import binding.InfoViewBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.alarm.ResultKt;

import app.logging.ErrorLogger;
import app.ui.base.ViewFinder;

/**
 * Both inputs and the view binding live in public fields. Whenever arguments exist, onCreate
 * overwrites infoType and showTypeIcon from them, so values written to these fields before
 * onCreate are replaced. The framework recreates a fragment with its arguments but not its field
 * values, so the arguments Bundle is where the two inputs must be supplied.
 */
public final class InfoDialogFragment extends DialogFragment {
    /**
     * Selects every piece of content: the icon when showTypeIcon is set, the title, and the case
     * taken in all three text switches. It stays 0 when there are no arguments or no "type" key.
     * Since 0 matches no case, the dialog then shows the literal fallback text and hides the
     * second and third views.
     */
    public int infoType;
    /**
     * When true, the help icon is loaded from ThemeHelper.getTypeIconRes(infoType). When false,
     * including the default when arguments are absent, the generic outline info drawable is used
     * instead.
     */
    public boolean showTypeIcon;

    /**
     * Assigned only inside onCreateDialog, after all six child views have been found. It is null
     * before then and is never cleared in this class, so any code that reads it must run after the
     * dialog has been created.
     */
    public InfoViewBinding binding;

    /**
     * DialogFragment runs onCreate before onCreateDialog, so both fields are in place before any
     * dialog content is chosen. Calling super first lets the base fragment finish its own setup
     * before the arguments are read.
     */
    @Override
    public final void onCreate(Bundle bundler) {
        super.onCreate(bundler);
        // getArguments returns null when the fragment was created without setArguments. Then both
        // fields keep their Java defaults of 0 and false, and the null guard below lets the dialog
        // still build with fallback content.
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getInt yields 0 when the key is missing, and 0 falls to the default branches
            // below. Example: arguments holding type 3001 and type_icon true give infoType 3001
            // and an icon loaded from getTypeIconRes(3001).
            infoType = args.getInt("type");
            // A missing "type_icon" key gives false, which selects the generic info drawable.
            showTypeIcon = args.getBoolean("type_icon");
        }
    }

    /**
     * Returns a dialog only when all six required views exist. Any failed check leaves the nested
     * blocks and drops to the throw at the end of the method. Lookup, icon loading, text selection
     * and dialog assembly all happen in this one pass. Each requireContext call outside the icon
     * try blocks throws IllegalStateException if the fragment is not attached.
     */
    @Override
    public final Dialog onCreateDialog(Bundle bundler) {
        // The layout is inflated with no parent and attachToRoot false, so the root comes back
        // unattached, ready to be handed to the dialog later. Without a parent, layout parameters
        // declared on the root element are not applied at inflate time. requireActivity throws if
        // the fragment has no host activity.
        View dialogView = requireActivity().getLayoutInflater().inflate(LayoutIds.info_view_fragment, null, false);
        // viewId always holds the ID of the view being looked up right now. If a lookup returns
        // null, the throw at the end therefore names exactly that missing view. Example: if
        // closeButton and helpIcon are found but infoText is not, viewId equals
        // ResourceIds.infoText when the exception is built.
        int viewId = ResourceIds.closeButton;
        // Casting a null result is harmless, so a missing view reaches the null check and the
        // missing-view exception. A view that exists but has a different class fails here with
        // ClassCastException instead.
        ImageButton closeButton = (ImageButton) ViewFinder.findChildViewById(dialogView, viewId);
        if (closeButton != null) {
            viewId = ResourceIds.helpIcon;
            ShapeableImageView helpIcon = (ShapeableImageView) ViewFinder.findChildViewById(dialogView, viewId);
            if (helpIcon != null) {
                viewId = ResourceIds.infoText;
                MaterialTextView infoText = (MaterialTextView) ViewFinder.findChildViewById(dialogView, viewId);
                // The six checks are nested rather than sequential, so the code that builds the
                // dialog runs only when every one passes. A binding is never created with some of
                // its views missing.
                if (infoText != null) {
                    viewId = ResourceIds.infoText2;
                    MaterialTextView infoText2 = (MaterialTextView) ViewFinder.findChildViewById(dialogView, viewId);
                    if (infoText2 != null) {
                        viewId = ResourceIds.infoText3;
                        MaterialTextView infoText3 = (MaterialTextView) ViewFinder.findChildViewById(dialogView, viewId);
                        if (infoText3 != null) {
                            viewId = ResourceIds.infoTitle;
                            MaterialTextView infoTitle = (MaterialTextView) ViewFinder.findChildViewById(dialogView, viewId);
                            if (infoTitle != null) {
                                // The root cast requires the layout's top element to be a
                                // LinearLayout. The binding is stored in the field before any
                                // content is set, because every later step reads the views back
                                // through binding rather than through these local variables.
                                binding = new InfoViewBinding((LinearLayout) dialogView, closeButton, helpIcon, infoText, infoText2, infoText3, infoTitle);

                                // DATA tells Glide to write the fetched source data to its disk
                                // cache before decoding, rather than caching the transformed
                                // result. Both icon branches use this same strategy.
                                DiskCacheStrategy loadOption = DiskCacheStrategy.DATA;
                                // The two branches differ only in the icon source; both load into
                                // binding.helpIcon with the same cache option. Example:
                                // showTypeIcon false loads ic_outline_info_24 whatever infoType
                                // is, while true asks ThemeHelper for an icon matching the type.
                                // Both catch every exception, so a failed icon load never stops
                                // the dialog from being built.
                                if (showTypeIcon) {
                                    // requireContext sits inside the try here, so an unattached
                                    // fragment is caught and logged instead of thrown. The
                                    // requireContext calls later in this method are not guarded
                                    // this way.
                                    try {
                                        Context context = requireContext();
                                        ((RequestBuilder) Glide.with(context).load(app.util.ThemeHelper.getTypeIconRes(infoType)).diskCacheStrategy(loadOption)).into(
                                                (ShapeableImageView) binding.helpIcon);
                                    } catch (Exception e) {
                                        // logError is called without the caught exception, so the
                                        // exception object is not passed on. Construction
                                        // continues with the title and text as if the load had
                                        // worked.
                                        ErrorLogger.logError();
                                    }
                                } else {
                                    try {
                                        Context context = requireContext();
                                        ((RequestBuilder) Glide.with(context)
                                                .load(DrawableIds.ic_outline_info_24)
                                                .diskCacheStrategy(loadOption)).into((ShapeableImageView) binding.helpIcon);
                                    } catch (Exception e) {
                                        // Same handling as the type-icon branch: a failure here
                                        // leaves the text and dialog assembly unaffected.
                                        ErrorLogger.logError();
                                    }
                                }

                                // bindingRef and the local copies of infoType are plain reads of
                                // the fields. Neither field is reassigned during this method, so
                                // every copy refers to the same binding and the same type.
                                InfoViewBinding bindingRef = binding;
                                int currentInfoType = infoType;
                                // The title comes from ResultKt.getInfoTitle for the same type.
                                // When adding a type, that helper has to be checked as well as the
                                // three switches here.
                                String titleText = ResultKt.getInfoTitle(requireContext(), currentInfoType);
                                ((MaterialTextView) bindingRef.infoTitle).setText(titleText);

                                // These are declared without values. Each switch assigns its
                                // variable in every case, including default, which is what lets
                                // the compiler accept their later use.
                                CharSequence info1;
                                CharSequence info2;
                                CharSequence info3;

                                // bindingRef is refreshed from the field and is used for infoText
                                // after the first switch. Nothing in between changes binding, so
                                // it points to the same object as before.
                                bindingRef = binding;
                                // Context.getText returns a CharSequence, which keeps any styling
                                // the string resource carries; getString would return a plain
                                // String.
                                Context context1 = requireContext();
                                int type = infoType;

                                // This is the first of three switches with identical case labels.
                                // The first text view has no hiding logic, so its default falls
                                // back to visible literal text rather than an empty string. Keep
                                // the three case lists aligned when adding or removing a type,
                                // because a type missing from one switch silently gets that
                                // switch's default.
                                switch (type) {
                                    case 1: // morning questions
                                        info1 = context1.getText(StringResources.morning_questions_info_1);
                                        break;
                                    case 2: // before sleep
                                        info1 = context1.getText(StringResources.before_sleep_info_1);
                                        break;
                                    case 3: // time to go to sleep
                                        info1 = context1.getText(StringResources.time_to_go_sleep_info_1);
                                        break;
                                    case 4: // before breakfast
                                        info1 = context1.getText(StringResources.before_breakfast_info_1);
                                        break;
                                    case 5: // before lunch
                                        info1 = context1.getText(StringResources.before_lunch_info_1);
                                        break;
                                    case 6: // before dinner
                                        info1 = context1.getText(StringResources.before_dinner_info_1);
                                        break;
                                    case 7: // before work
                                        info1 = context1.getText(StringResources.before_work_info_1);
                                        break;
                                    case 8: // after lunch
                                        info1 = context1.getText(StringResources.after_lunch_info_1);
                                        break;
                                    case 9: // after work
                                        info1 = context1.getText(StringResources.after_work_info_1);
                                        break;
                                    // Type 11 reads the positivity_journal strings shifted by one:
                                    // info_2 here, info_3 in the second switch and nothing in the
                                    // third. Types 2002 and 10003 use info_1, info_2 and info_3.
                                    // Example: infoType 11 shows positivity_journal_info_2, then
                                    // positivity_journal_info_3, and its third view is hidden.
                                    case 11: // positivity diary
                                        info1 = context1.getText(StringResources.positivity_journal_info_2);
                                        break;
                                    case 12: // know me more
                                        info1 = context1.getText(StringResources.know_me_more_info_1);
                                        break;
                                    case 13: // weekly review
                                        info1 = context1.getText(StringResources.weekly_review_info_1);
                                        break;
                                    case 14: // love yourself
                                        info1 = context1.getText(StringResources.love_yourself_info_1);
                                        break;
                                    case 15: // daily positivity and gratitude
                                        info1 = context1.getText(StringResources.label_daily_positivity_and_gratitude_info_1);
                                        break;
                                    // The 100-range types all follow one pattern, each reading its
                                    // own _info_1, _info_2 and _info_3 strings. Values 101 to 103
                                    // and 105 to 106 have no case and reach the defaults in all
                                    // three switches.
                                    case 100: // random affirmation dialog info
                                        info1 = context1.getText(StringResources.random_affirmation_info_1);
                                        break;
                                    case 104: // my affirmation dialog info
                                        info1 = context1.getText(StringResources.my_affirmation_info_1);
                                        break;
                                    case 107: // positive thinking affirmation dialog info
                                        info1 = context1.getText(StringResources.positive_thinking_affirmation_info_1);
                                        break;
                                    case 108: // be happy affirmation dialog info
                                        info1 = context1.getText(StringResources.be_happy_affirmation_info_1);
                                        break;
                                    case 109: // love your self affirmation dialog info
                                        info1 = context1.getText(StringResources.love_your_self_affirmation_info_1);
                                        break;
                                    case 110: // smile more affirmation dialog info
                                        info1 = context1.getText(StringResources.smile_more_affirmation_info_1);
                                        break;
                                    case 111: // inner peace affirmation dialog info
                                        info1 = context1.getText(StringResources.inner_peace_affirmation_info_1);
                                        break;
                                    case 112: // plan your future affirmation dialog info
                                        info1 = context1.getText(StringResources.plan_your_future_affirmation_info_1);
                                        break;
                                    case 113: // achieving goals affirmation dialog info
                                        info1 = context1.getText(StringResources.achieving_goals_affirmation_info_1);
                                        break;
                                    case 114: // stop procrastination affirmation dialog info
                                        info1 = context1.getText(StringResources.stop_procrastination_affirmation_info_1);
                                        break;
                                    case 115: // think big affirmation dialog info
                                        info1 = context1.getText(StringResources.think_big_affirmation_info_1);
                                        break;
                                    case 116: // money affirmation dialog info
                                        info1 = context1.getText(StringResources.money_affirmation_info_1);
                                        break;
                                    case 117: // health affirmation dialog info
                                        info1 = context1.getText(StringResources.health_affirmation_info_1);
                                        break;
                                    case 118: // relationship affirmation dialog info
                                        info1 = context1.getText(StringResources.relationship_affirmation_info_1);
                                        break;
                                    case 119: // weight loss affirmation dialog info
                                        info1 = context1.getText(StringResources.weight_loss_affirmation_info_1);
                                        break;
                                    case 301: // someday task info
                                        info1 = context1.getText(StringResources.someday_task_info_1);
                                        break;
                                    case 401: // themes task info
                                        info1 = context1.getText(StringResources.themes_task_info_1);
                                        break;
                                    case 2001: // positive questions task info
                                        info1 = context1.getText(StringResources.positive_questions_tasks_info_1);
                                        break;
                                    // In all three switches, 2002 and 10003 select identical
                                    // resources. Their paragraphs are therefore the same, and they
                                    // can differ only in what getInfoTitle and getTypeIconRes
                                    // return for each.
                                    case 2002: // positivity diary task info
                                        info1 = context1.getText(StringResources.positivity_journal_info_1);
                                        break;
                                    // The challenge types 3001 to 3022 form an unbroken run here
                                    // and in both later switches. Types 3001 to 3007 read
                                    // label_-prefixed strings; the rest read _challenge_info
                                    // strings.
                                    case 3001: // daily positivity challenge info
                                        info1 = context1.getText(StringResources.label_daily_positivity_challenge_days_info_1);
                                        break;
                                    case 3002: // 3 days positivity challenge info
                                        info1 = context1.getText(StringResources.label_positivity_challenge_3_days_info_1);
                                        break;
                                    case 3003: // gratitude challenge morning info
                                        info1 = context1.getText(StringResources.label_daily_gratitude_challenge_morning_info_1);
                                        break;
                                    case 3004: // gratitude challenge evening info
                                        info1 = context1.getText(StringResources.label_daily_gratitude_challenge_evening_info_1);
                                        break;
                                    case 3005: // daily positivity event challenge info
                                        info1 = context1.getText(StringResources.label_daily_positivity_event_challenge_days_info_1);
                                        break;
                                    case 3006: // know yourself challenge info
                                        info1 = context1.getText(StringResources.label_know_yourself_challenge_days_info_1);
                                        break;
                                    case 3007: // weekly review challenge info
                                        info1 = context1.getText(StringResources.label_weekly_review_challenge_months_info_1);
                                        break;
                                    case 3008: // positive thinking affirmations challenge
                                        info1 = context1.getText(StringResources.positive_thinking_affirmations_challenge_info_1);
                                        break;
                                    case 3009: // love yourself affirmations challenge
                                        info1 = context1.getText(StringResources.love_your_self_affirmations_challenge_info_1);
                                        break;
                                    case 3010: // smile more affirmations challenge
                                        info1 = context1.getText(StringResources.smile_more_affirmations_challenge_info_1);
                                        break;
                                    case 3011: // be happy affirmations challenge
                                        info1 = context1.getText(StringResources.be_happy_affirmations_challenge_info_1);
                                        break;
                                    case 3012: // inner peace affirmations challenge
                                        info1 = context1.getText(StringResources.inner_peace_affirmations_challenge_info_1);
                                        break;
                                    case 3013: // achieving goals affirmations challenge
                                        info1 = context1.getText(StringResources.achieving_goals_affirmations_challenge_info_1);
                                        break;
                                    case 3014: // positive journaling challenge info
                                        info1 = context1.getText(StringResources.positive_journaling_challenge_info_1);
                                        break;
                                    case 3015: // love yourself journaling challenge info
                                        info1 = context1.getText(StringResources.love_yourself_journaling_challenge_info_1);
                                        break;
                                    case 3016: // plan your future affirmations challenge
                                        info1 = context1.getText(StringResources.plan_your_future_affirmations_challenge_info_1);
                                        break;
                                    case 3017: // stop procrastination affirmations challenge
                                        info1 = context1.getText(StringResources.stop_procrastination_affirmations_challenge_info_1);
                                        break;
                                    case 3018: // think big affirmations challenge
                                        info1 = context1.getText(StringResources.think_big_affirmations_challenge_info_1);
                                        break;
                                    case 3019: // money affirmations challenge
                                        info1 = context1.getText(StringResources.money_affirmations_challenge_info_1);
                                        break;
                                    case 3020: // health affirmations challenge
                                        info1 = context1.getText(StringResources.health_affirmations_challenge_info_1);
                                        break;
                                    case 3021: // relationship affirmations challenge
                                        info1 = context1.getText(StringResources.relationship_affirmations_challenge_info_1);
                                        break;
                                    case 3022: // weight loss affirmations challenge
                                        info1 = context1.getText(StringResources.weight_loss_affirmations_challenge_info_1);
                                        break;
                                    case 4001: // positive writing task info
                                        info1 = context1.getText(StringResources.positive_writing_info_1);
                                        break;
                                    // In the first and third switches, 10000 reads the _companion
                                    // variants. In the second switch it shares
                                    // positive_questions_tasks_info_2 with 2001, so only its
                                    // middle paragraph matches that type.
                                    case 10000: // positive questions tasks dialog info
                                        info1 = context1.getText(StringResources.positive_questions_tasks_info_1_companion);
                                        break;
                                    case 10001: // affirmations dialog info
                                        info1 = context1.getText(StringResources.affirmations_info_1);
                                        break;
                                    case 10002: // some day tasks dialog info
                                        info1 = context1.getText(StringResources.someday_tasks_info_1);
                                        break;
                                    case 10003: // positivity journal dialog info
                                        info1 = context1.getText(StringResources.positivity_journal_info_1);
                                        break;
                                    case 10004: // challenges dialog info
                                        info1 = context1.getText(StringResources.challenges_info_1);
                                        break;
                                    // Reached by 0, by 10 and by any other unlisted value, for
                                    // example a type a caller passes that was never added here.
                                    // Unlike the other two switches, this fallback is non-empty
                                    // text, so this branch never leaves the first text view blank.
                                    default:
                                        // This is a literal rather than a string resource, so
                                        // resource localization does not pick it up.
                                        info1 = "Unknown info type";
                                        break;
                                }
                                // The first text view is always filled and never hidden, unlike
                                // infoText2 and infoText3 below.
                                MaterialTextView textView1 = (MaterialTextView) bindingRef.infoText;
                                textView1.setText(info1);

                                Context context2 = requireContext();
                                int infoTypeVal = infoType;

                                // The second switch has the same case labels as the first. Its
                                // default is an empty string, which the length check below turns
                                // into a hidden view rather than blank space.
                                switch (infoTypeVal) {
                                    case 1: // morning questions
                                        info2 = context2.getText(StringResources.morning_questions_info_2);
                                        break;
                                    case 2: // before sleep
                                        info2 = context2.getText(StringResources.before_sleep_info_2);
                                        break;
                                    case 3: // time to go to sleep
                                        info2 = context2.getText(StringResources.time_to_go_sleep_info_2);
                                        break;
                                    case 4: // before breakfast
                                        info2 = context2.getText(StringResources.before_breakfast_info_2);
                                        break;
                                    case 5: // before lunch
                                        info2 = context2.getText(StringResources.before_lunch_info_2);
                                        break;
                                    case 6: // before dinner
                                        info2 = context2.getText(StringResources.before_dinner_info_2);
                                        break;
                                    case 7: // before work
                                        info2 = context2.getText(StringResources.before_work_info_2);
                                        break;
                                    case 8: // after lunch
                                        info2 = context2.getText(StringResources.after_lunch_info_2);
                                        break;
                                    case 9: // after work
                                        info2 = context2.getText(StringResources.after_work_info_2);
                                        break;
                                    // This is part of the type 11 shift. It reads
                                    // positivity_journal_info_3, the same resource that 2002 and
                                    // 10003 use for their third paragraph.
                                    case 11: // positivity diary
                                        info2 = context2.getText(StringResources.positivity_journal_info_3);
                                        break;
                                    case 12: // know me more
                                        info2 = context2.getText(StringResources.know_me_more_info_2);
                                        break;
                                    case 13: // weekly review
                                        info2 = context2.getText(StringResources.weekly_review_info_2);
                                        break;
                                    case 14: // love yourself
                                        info2 = context2.getText(StringResources.love_yourself_info_2);
                                        break;
                                    case 15: // daily positivity and gratitude
                                        info2 = context2.getText(StringResources.label_daily_positivity_and_gratitude_info_2);
                                        break;
                                    case 100: // random affirmation
                                        info2 = context2.getText(StringResources.random_affirmation_info_2);
                                        break;
                                    case 104: // my affirmation
                                        info2 = context2.getText(StringResources.my_affirmation_info_2);
                                        break;
                                    case 107: // positive thinking affirmation
                                        info2 = context2.getText(StringResources.positive_thinking_affirmation_info_2);
                                        break;
                                    case 108: // be happy affirmation
                                        info2 = context2.getText(StringResources.be_happy_affirmation_info_2);
                                        break;
                                    case 109: // love your self affirmation
                                        info2 = context2.getText(StringResources.love_your_self_affirmation_info_2);
                                        break;
                                    case 110: // smile more affirmation
                                        info2 = context2.getText(StringResources.smile_more_affirmation_info_2);
                                        break;
                                    case 111: // inner peace affirmation
                                        info2 = context2.getText(StringResources.inner_peace_affirmation_info_2);
                                        break;
                                    case 112: // plan your future affirmation
                                        info2 = context2.getText(StringResources.plan_your_future_affirmation_info_2);
                                        break;
                                    case 113: // achieving goals affirmation
                                        info2 = context2.getText(StringResources.achieving_goals_affirmation_info_2);
                                        break;
                                    case 114: // stop procrastination affirmation
                                        info2 = context2.getText(StringResources.stop_procrastination_affirmation_info_2);
                                        break;
                                    case 115: // think big affirmation
                                        info2 = context2.getText(StringResources.think_big_affirmation_info_2);
                                        break;
                                    case 116: // money affirmation
                                        info2 = context2.getText(StringResources.money_affirmation_info_2);
                                        break;
                                    case 117: // health affirmation
                                        info2 = context2.getText(StringResources.health_affirmation_info_2);
                                        break;
                                    case 118: // relationship affirmation
                                        info2 = context2.getText(StringResources.relationship_affirmation_info_2);
                                        break;
                                    case 119: // weight loss affirmation
                                        info2 = context2.getText(StringResources.weight_loss_affirmation_info_2);
                                        break;
                                    case 301: // someday task
                                        info2 = context2.getText(StringResources.someday_task_info_2);
                                        break;
                                    case 401: // themes task info
                                        info2 = context2.getText(StringResources.themes_task_info_2);
                                        break;
                                    case 2001: // positive questions task
                                        info2 = context2.getText(StringResources.positive_questions_tasks_info_2);
                                        break;
                                    // positivity_journal_info_2 is also what type 11 shows in the
                                    // first switch. The same string therefore appears in a
                                    // different position depending on the type.
                                    case 2002: // positivity diary task info
                                        info2 = context2.getText(StringResources.positivity_journal_info_2);
                                        break;
                                    case 3001: // daily positivity challenge info
                                        info2 = context2.getText(StringResources.label_daily_positivity_challenge_days_info_2);
                                        break;
                                    case 3002: // 3 days positivity challenge info
                                        info2 = context2.getText(StringResources.label_positivity_challenge_3_days_info_2);
                                        break;
                                    case 3003: // gratitude challenge morning info
                                        info2 = context2.getText(StringResources.label_daily_gratitude_challenge_morning_info_2);
                                        break;
                                    case 3004: // gratitude challenge evening info
                                        info2 = context2.getText(StringResources.label_daily_gratitude_challenge_evening_info_2);
                                        break;
                                    case 3005: // daily positivity event challenge info
                                        info2 = context2.getText(StringResources.label_daily_positivity_event_challenge_days_info_2);
                                        break;
                                    case 3006: // know yourself challenge info
                                        info2 = context2.getText(StringResources.label_know_yourself_challenge_days_info_2);
                                        break;
                                    case 3007: // weekly review challenge info
                                        info2 = context2.getText(StringResources.label_weekly_review_challenge_months_info_2);
                                        break;
                                    case 3008: // positive thinking affirmations challenge
                                        info2 = context2.getText(StringResources.positive_thinking_affirmations_challenge_info_2);
                                        break;
                                    case 3009: // love yourself affirmations challenge
                                        info2 = context2.getText(StringResources.love_your_self_affirmations_challenge_info_2);
                                        break;
                                    case 3010: // smile more affirmations challenge
                                        info2 = context2.getText(StringResources.smile_more_affirmations_challenge_info_2);
                                        break;
                                    case 3011: // be happy affirmations challenge
                                        info2 = context2.getText(StringResources.be_happy_affirmations_challenge_info_2);
                                        break;
                                    case 3012: // inner peace affirmations challenge
                                        info2 = context2.getText(StringResources.inner_peace_affirmations_challenge_info_2);
                                        break;
                                    case 3013: // achieving goals affirmations challenge
                                        info2 = context2.getText(StringResources.achieving_goals_affirmations_challenge_info_2);
                                        break;
                                    case 3014: // positive journaling challenge info
                                        info2 = context2.getText(StringResources.positive_journaling_challenge_info_2);
                                        break;
                                    case 3015: // love yourself journaling challenge info
                                        info2 = context2.getText(StringResources.love_yourself_journaling_challenge_info_2);
                                        break;
                                    case 3016: // plan your future affirmations challenge
                                        info2 = context2.getText(StringResources.plan_your_future_affirmations_challenge_info_2);
                                        break;
                                    case 3017: // stop procrastination affirmations challenge
                                        info2 = context2.getText(StringResources.stop_procrastination_affirmations_challenge_info_2);
                                        break;
                                    case 3018: // think big affirmations challenge
                                        info2 = context2.getText(StringResources.think_big_affirmations_challenge_info_2);
                                        break;
                                    case 3019: // money affirmations challenge
                                        info2 = context2.getText(StringResources.money_affirmations_challenge_info_2);
                                        break;
                                    case 3020: // health affirmations challenge
                                        info2 = context2.getText(StringResources.health_affirmations_challenge_info_2);
                                        break;
                                    case 3021: // relationship affirmations challenge
                                        info2 = context2.getText(StringResources.relationship_affirmations_challenge_info_2);
                                        break;
                                    case 3022: // weight loss affirmations challenge
                                        info2 = context2.getText(StringResources.weight_loss_affirmations_challenge_info_2);
                                        break;
                                    case 4001: // positive writing task
                                        info2 = context2.getText(StringResources.positive_writing_info_2);
                                        break;
                                    case 10000: // positive questions tasks dialog
                                        info2 = context2.getText(StringResources.positive_questions_tasks_info_2);
                                        break;
                                    case 10001: // affirmations dialog
                                        info2 = context2.getText(StringResources.affirmations_info_2);
                                        break;
                                    case 10002: // some day tasks dialog
                                        info2 = context2.getText(StringResources.someday_tasks_info_2);
                                        break;
                                    case 10003: // positivity journal dialog
                                        info2 = context2.getText(StringResources.positivity_journal_info_2);
                                        break;
                                    case 10004: // challenges dialog
                                        info2 = context2.getText(StringResources.challenges_info_2);
                                        break;
                                    default:
                                        info2 = "";
                                        break;
                                }
                                // Visibility follows the chosen text, not the type. An empty
                                // string resource for a listed type hides the view just as the
                                // default does. Example: type 0 gives length 0, so infoText2
                                // becomes GONE. Type 4001 gives positive_writing_info_2, and if
                                // that text is non-empty the view is shown and filled.
                                int length = info2.length();

                                InfoViewBinding binding1;
                                if (length > 0) {
                                    binding1 = binding;
                                    MaterialTextView awardText = (MaterialTextView) binding1.infoText2;
                                    // Visibility is set explicitly in both branches, so the result
                                    // does not depend on the initial visibility declared in the
                                    // layout.
                                    awardText.setVisibility(View.VISIBLE);
                                    binding1 = binding;
                                    awardText = (MaterialTextView) binding1.infoText2;
                                    awardText.setText(info2);
                                } else {
                                    // GONE rather than INVISIBLE, so the hidden paragraph takes no
                                    // space in the LinearLayout and the views below it move up.
                                    binding1 = binding;
                                    MaterialTextView awardText = (MaterialTextView) binding1.infoText2;
                                    awardText.setVisibility(View.GONE);
                                }

                                Context contextInfo3 = requireContext();
                                int infoTypeFor3 = infoType;

                                // The third switch uses the same labels again. Apart from the
                                // default, case 11 is the only listed type with an empty third
                                // paragraph, so it and every unlisted type end with infoText3
                                // hidden.
                                switch (infoTypeFor3) {
                                    case 1: // morning questions
                                        info3 = contextInfo3.getText(StringResources.morning_questions_info_3);
                                        break;
                                    case 2: // before sleep
                                        info3 = contextInfo3.getText(StringResources.before_sleep_info_3);
                                        break;
                                    case 3: // time to go to sleep
                                        info3 = contextInfo3.getText(StringResources.time_to_go_sleep_info_3);
                                        break;
                                    case 4: // before breakfast
                                        info3 = contextInfo3.getText(StringResources.before_breakfast_info_3);
                                        break;
                                    case 5: // before lunch
                                        info3 = contextInfo3.getText(StringResources.before_lunch_info_3);
                                        break;
                                    case 6: // before dinner
                                        info3 = contextInfo3.getText(StringResources.before_dinner_info_3);
                                        break;
                                    case 7: // before work
                                        info3 = contextInfo3.getText(StringResources.before_work_info_3);
                                        break;
                                    case 8: // after lunch
                                        info3 = contextInfo3.getText(StringResources.after_lunch_info_3);
                                        break;
                                    case 9: // after work
                                        info3 = contextInfo3.getText(StringResources.after_work_info_3);
                                        break;
                                    case 11: // positivity diary has no third text
                                        info3 = "";
                                        break;
                                    case 12: // know me more
                                        info3 = contextInfo3.getText(StringResources.know_me_more_info_3);
                                        break;
                                    case 13: // weekly review
                                        info3 = contextInfo3.getText(StringResources.weekly_review_info_3);
                                        break;
                                    case 14: // love yourself
                                        info3 = contextInfo3.getText(StringResources.love_yourself_info_3);
                                        break;
                                    case 15: // daily positivity and gratitude
                                        info3 = contextInfo3.getText(StringResources.label_daily_positivity_and_gratitude_info_3);
                                        break;
                                    case 100: // random affirmation
                                        info3 = contextInfo3.getText(StringResources.random_affirmation_info_3);
                                        break;
                                    case 104: // my affirmation
                                        info3 = contextInfo3.getText(StringResources.my_affirmation_info_3);
                                        break;
                                    case 107: // positive thinking affirmation
                                        info3 = contextInfo3.getText(StringResources.positive_thinking_affirmation_info_3);
                                        break;
                                    case 108: // be happy affirmation
                                        info3 = contextInfo3.getText(StringResources.be_happy_affirmation_info_3);
                                        break;
                                    case 109: // love your self affirmation
                                        info3 = contextInfo3.getText(StringResources.love_your_self_affirmation_info_3);
                                        break;
                                    case 110: // smile more affirmation
                                        info3 = contextInfo3.getText(StringResources.smile_more_affirmation_info_3);
                                        break;
                                    case 111: // inner peace affirmation
                                        info3 = contextInfo3.getText(StringResources.inner_peace_affirmation_info_3);
                                        break;
                                    case 112: // plan your future affirmation
                                        info3 = contextInfo3.getText(StringResources.plan_your_future_affirmation_info_3);
                                        break;
                                    case 113: // achieving goals affirmation
                                        info3 = contextInfo3.getText(StringResources.achieving_goals_affirmation_info_3);
                                        break;
                                    case 114: // stop procrastination affirmation
                                        info3 = contextInfo3.getText(StringResources.stop_procrastination_affirmation_info_3);
                                        break;
                                    case 115: // think big affirmation
                                        info3 = contextInfo3.getText(StringResources.think_big_affirmation_info_3);
                                        break;
                                    case 116: // money affirmation
                                        info3 = contextInfo3.getText(StringResources.money_affirmation_info_3);
                                        break;
                                    case 117: // health affirmation
                                        info3 = contextInfo3.getText(StringResources.health_affirmation_info_3);
                                        break;
                                    case 118: // relationship affirmation
                                        info3 = contextInfo3.getText(StringResources.relationship_affirmation_info_3);
                                        break;
                                    case 119: // weight loss affirmation
                                        info3 = contextInfo3.getText(StringResources.weight_loss_affirmation_info_3);
                                        break;
                                    case 301: // someday task
                                        info3 = contextInfo3.getText(StringResources.someday_task_info_3);
                                        break;
                                    case 401: // themes task info
                                        info3 = contextInfo3.getText(StringResources.themes_task_info_3);
                                        break;
                                    case 2001: // positive questions task
                                        info3 = contextInfo3.getText(StringResources.positive_questions_tasks_info_3);
                                        break;
                                    case 2002: // positivity diary task info
                                        info3 = contextInfo3.getText(StringResources.positivity_journal_info_3);
                                        break;
                                    case 3001: // daily positivity challenge info
                                        info3 = contextInfo3.getText(StringResources.label_daily_positivity_challenge_days_info_3);
                                        break;
                                    case 3002: // 3 days positivity challenge info
                                        info3 = contextInfo3.getText(StringResources.label_positivity_challenge_3_days_info_3);
                                        break;
                                    case 3003: // gratitude challenge morning info
                                        info3 = contextInfo3.getText(StringResources.label_daily_gratitude_challenge_morning_info_3);
                                        break;
                                    case 3004: // gratitude challenge evening info
                                        info3 = contextInfo3.getText(StringResources.label_daily_gratitude_challenge_evening_info_3);
                                        break;
                                    case 3005: // daily positivity event challenge info
                                        info3 = contextInfo3.getText(StringResources.label_daily_positivity_event_challenge_days_info_3);
                                        break;
                                    case 3006: // know yourself challenge info
                                        info3 = contextInfo3.getText(StringResources.label_know_yourself_challenge_days_info_3);
                                        break;
                                    case 3007: // weekly review challenge info
                                        info3 = contextInfo3.getText(StringResources.label_weekly_review_challenge_months_info_3);
                                        break;
                                    case 3008: // positive thinking affirmations challenge
                                        info3 = contextInfo3.getText(StringResources.positive_thinking_affirmations_challenge_info_3);
                                        break;
                                    case 3009: // love yourself affirmations challenge
                                        info3 = contextInfo3.getText(StringResources.love_your_self_affirmations_challenge_info_3);
                                        break;
                                    case 3010: // smile more affirmations challenge
                                        info3 = contextInfo3.getText(StringResources.smile_more_affirmations_challenge_info_3);
                                        break;
                                    case 3011: // be happy affirmations challenge
                                        info3 = contextInfo3.getText(StringResources.be_happy_affirmations_challenge_info_3);
                                        break;
                                    case 3012: // inner peace affirmations challenge
                                        info3 = contextInfo3.getText(StringResources.inner_peace_affirmations_challenge_info_3);
                                        break;
                                    case 3013: // achieving goals affirmations challenge
                                        info3 = contextInfo3.getText(StringResources.achieving_goals_affirmations_challenge_info_3);
                                        break;
                                    case 3014: // positive journaling challenge info
                                        info3 = contextInfo3.getText(StringResources.positive_journaling_challenge_info_3);
                                        break;
                                    case 3015: // love yourself journaling challenge info
                                        info3 = contextInfo3.getText(StringResources.love_yourself_journaling_challenge_info_3);
                                        break;
                                    case 3016: // plan your future affirmations challenge
                                        info3 = contextInfo3.getText(StringResources.plan_your_future_affirmations_challenge_info_3);
                                        break;
                                    case 3017: // stop procrastination affirmations challenge
                                        info3 = contextInfo3.getText(StringResources.stop_procrastination_affirmations_challenge_info_3);
                                        break;
                                    case 3018: // think big affirmations challenge
                                        info3 = contextInfo3.getText(StringResources.think_big_affirmations_challenge_info_3);
                                        break;
                                    case 3019: // money affirmations challenge
                                        info3 = contextInfo3.getText(StringResources.money_affirmations_challenge_info_3);
                                        break;
                                    case 3020: // health affirmations challenge
                                        info3 = contextInfo3.getText(StringResources.health_affirmations_challenge_info_3);
                                        break;
                                    case 3021: // relationship affirmations challenge
                                        info3 = contextInfo3.getText(StringResources.relationship_affirmations_challenge_info_3);
                                        break;
                                    case 3022: // weight loss affirmations challenge
                                        info3 = contextInfo3.getText(StringResources.weight_loss_affirmations_challenge_info_3);
                                        break;
                                    case 4001: // positive writing task
                                        info3 = contextInfo3.getText(StringResources.positive_writing_info_3);
                                        break;
                                    case 10000: // positive questions tasks dialog
                                        info3 = contextInfo3.getText(StringResources.positive_questions_tasks_info_3_companion);
                                        break;
                                    case 10001: // affirmations dialog
                                        info3 = contextInfo3.getText(StringResources.affirmations_info_3);
                                        break;
                                    case 10002: // some day tasks dialog
                                        info3 = contextInfo3.getText(StringResources.someday_tasks_info_3);
                                        break;
                                    case 10003: // positivity journal dialog info
                                        info3 = contextInfo3.getText(StringResources.positivity_journal_info_3);
                                        break;
                                    case 10004: // challenges dialog
                                        info3 = contextInfo3.getText(StringResources.challenges_info_3);
                                        break;
                                    default:
                                        info3 = "";
                                        break;
                                }
                                // The same empty-means-hidden rule applies as for info2. Example:
                                // infoType 11 yields an empty info3, so infoText3 is set GONE and
                                // only infoText and infoText2 remain visible under the title.
                                int len3 = info3.length();

                                InfoViewBinding binding2;
                                if (len3 > 0) {
                                    binding2 = binding;
                                    MaterialTextView examplesText = (MaterialTextView) binding2.infoText3;
                                    examplesText.setVisibility(View.VISIBLE);
                                    binding2 = binding;
                                    examplesText = (MaterialTextView) binding2.infoText3;
                                    examplesText.setText(info3);
                                } else {
                                    // No text is set on this path, so the view keeps whatever text
                                    // the layout gave it. That text cannot be seen while the view
                                    // is GONE.
                                    binding2 = binding;
                                    MaterialTextView examplesText = (MaterialTextView) binding2.infoText3;
                                    examplesText.setVisibility(View.GONE);
                                }

                                // Dialog assembly starts only after all content is set, so the
                                // view passed to setView is already complete.
                                Context contextDialog = requireContext();
                                int styleId = StyleIds.WatchAdOrPremiumAlertDialog;

                                // Because the result is assigned to an AlertDialog variable,
                                // TouchTrackingDialog is an AlertDialog subclass. It receives this
                                // fragment, the context, the style ID and the integer 1.
                                AlertDialog dialog = new TouchTrackingDialog(this, contextDialog, styleId, 1);

                                // binding.root is the same view inflated at the start of the
                                // method, cast back to LinearLayout for setView. It has no parent,
                                // because it was inflated without being attached, so the dialog
                                // can adopt it.
                                LinearLayout rootView = (LinearLayout) binding.root;
                                // AlertDialog installs its custom view when the dialog is created,
                                // so setView has to be called here, before the dialog is returned
                                // and shown.
                                dialog.setView(rootView);

                                InfoViewBinding binding3 = binding;
                                ImageButton closeBtn = (ImageButton) binding3.closeButton;
                                // The handler receives this fragment and the literal 11. That
                                // value does not vary with infoType, and what the click does is
                                // decided inside ViewClickHandler.
                                ViewClickHandler clickListener = new ViewClickHandler(this, 11);
                                closeBtn.setOnClickListener(clickListener);

                                // DialogFragment shows and dismisses the dialog returned from
                                // onCreateDialog. This class keeps no reference of its own to it.
                                return dialog;
                            }
                        }
                    }
                }
            }
        }
        // This is reached only after a lookup returned null, because the success path returns from
        // inside the innermost block.
        Resources res = dialogView.getResources();
        // getResourceName turns viewId into its full resource name for the message. It throws
        // Resources.NotFoundException if the ID has no matching resource.
        String resourceName = res.getResourceName(viewId);
        // Failing hard here reports a layout that lacks a required child straight away, instead of
        // showing a dialog with parts missing. Example: a layout without infoTitle passes the
        // first five checks, leaves viewId at ResourceIds.infoTitle, and the message ends with
        // that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
