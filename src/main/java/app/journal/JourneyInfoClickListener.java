/*
 * Click handler for the journal entry screen, where kind picks one of three actions on the same
 * fragment. Kind 0 forwards to the host activity's storage-permission check when the host is a
 * BackgroundPickerActivity. Kind 1 decides how a date is picked: premium users, and users without
 * the new pricing, go straight to the full date picker. Otherwise an entry from another day shows
 * the premium dialog, and an entry from today shows a popup of quick choices wired to
 * DatePopupClickListener. Any other kind opens a material time picker seeded from the fragment's
 * selected calendar.
 */
package app.journal;

import app.callbacks.BackgroundPickerActivity;
import app.challenges.ChallengeClickListener;
import app.databinding.JourneyInfoBinding;
import app.logging.ErrorLogger;
import app.premium.FullAccessToJournalsPremiumDialogFragment;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResources;
import app.util.AppUtils;
import app.ui.base.ViewFinder;
import app.fenmetor.prompt.JournalViewModel;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.textview.MaterialTextView;
import com.syvonix.dailypositivefocus.ui.journey.JourneyInfoFragment;

import java.util.Calendar;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;

public final class JourneyInfoClickListener implements View.OnClickListener {
    /**
     * 0 is the storage permission check, 1 is the date choice, and any other value is the time
     * choice.
     */
    public final int kind;
    public final JourneyInfoFragment fragment;

    public JourneyInfoClickListener(JourneyInfoFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                JourneyInfoFragment this$0 = this.fragment;
                N5.g.f("this$0", this$0);
                // With any other host activity the click does nothing.
                if (this$0.requireActivity() instanceof BackgroundPickerActivity) {
                    ((BackgroundPickerActivity) this$0.requireActivity()).checkStoragePermission();
                    return;
                }
                return;
            case 1:
                JourneyInfoFragment this$02 = this.fragment;
                N5.g.f("this$0", this$02);
                Fragment currentFrag = this$02;
                if (!AppUtils.isPremium(currentFrag.requireContext()) && AppUtils.isUseNewPrice(currentFrag.requireContext())) {
                    JournalViewModel journalVm = this$02.viewModel;
                    if (journalVm == null) {
                        N5.g.i("viewModel");
                        throw null;
                    }
                    long time2 = journalVm.loadedDate;
                    Calendar curTime = Calendar.getInstance(Locale.US);
                    // Both ends are cut to the start of their day before counting, so the
                    // difference is in whole calendar days whatever the time of day.
                    curTime = JourneyInfoFragment.startOfDay(curTime.getTimeInMillis());
                    // daysBetween counts from the loaded date to today, so an entry loaded from
                    // yesterday gives 1 and one loaded from today gives 0.
                    int dayDiff = Days.daysBetween(new DateTime(JourneyInfoFragment.startOfDay(time2).getTimeInMillis()), new DateTime(curTime.getTimeInMillis())).getDays();
                    ViewFinder.formatDateOptionalYear(true, time2);
                    ErrorLogger.report();
                    // Only the current day offers the quick date choices
                    if (dayDiff != 0) {
                        new FullAccessToJournalsPremiumDialogFragment().show(currentFrag.getChildFragmentManager(), "FullAccessToJournalsPremiumDialog");
                        return;
                    }
                    JourneyInfoBinding journalInfo = this$02.binding;
                    N5.g.c(journalInfo);
                    MaterialTextView editJournalDate = journalInfo.dateText;
                    View popupView = currentFrag.requireActivity().getLayoutInflater().inflate(LayoutIds.pick_date_popup_window, null, false);

                    // id holds the last id looked up, so the exception below names the first view
                    // that the popup layout lacks.
                    int id = ResourceIds.cardPositiveQuestions;
                    MaterialCardView poCard = (MaterialCardView) popupView.findViewById(id);
                    if (poCard != null) {
                        id = ResourceIds.dayBeforeText;
                        TextView dayBeforeTxt = (TextView) popupView.findViewById(id);
                        if (dayBeforeTxt != null) {
                            id = ResourceIds.pickAnyText;
                            TextView pickAnyTxt = (TextView) popupView.findViewById(id);
                            if (pickAnyTxt != null) {
                                id = ResourceIds.todayText;
                                TextView todayTxt = (TextView) popupView.findViewById(id);
                                if (todayTxt != null) {
                                    id = ResourceIds.yesterdayText;
                                    TextView yesterdayTxt = (TextView) popupView.findViewById(id);
                                    if (yesterdayTxt != null) {
                                        PopupWindow popupWindow =
                                                new PopupWindow((LinearLayout) popupView, -1, -2, false);

                                        // Outside touches together with focusability let a tap
                                        // outside the popup close it; the background is a fully
                                        // transparent color.
                                        popupWindow.setOutsideTouchable(true);
                                        popupWindow.setFocusable(true);
                                        popupWindow.setBackgroundDrawable(
                                                new ColorDrawable(0));

                                        Calendar tempCalendar = Calendar.getInstance(Locale.US);
                                        JournalViewModel journalViewModel = this$02.viewModel;
                                        if (journalViewModel == null) {
                                            N5.g.i("viewModel");
                                            throw null;
                                        }
                                        // The labels count back from the loaded date, which the
                                        // check above has shown to be today.
                                        tempCalendar.setTimeInMillis(journalViewModel.loadedDate);
                                        todayTxt.setText(currentFrag.getString(StringResources.label_today_date, ViewFinder.formatDateOptionalYear(false, tempCalendar.getTimeInMillis())));
                                        // Field 5 is DAY_OF_MONTH and the calendar moves back one
                                        // day between labels. The three labels therefore show the
                                        // loaded date, one day earlier and two days earlier,
                                        // matching DatePopupClickListener kinds 0 to 2.
                                        tempCalendar.add(5, -1);
                                        yesterdayTxt.setText(currentFrag.getString(StringResources.label_today_yesterday, ViewFinder.formatDateOptionalYear(false, tempCalendar.getTimeInMillis())));
                                        tempCalendar.add(5, -1);
                                        dayBeforeTxt.setText(currentFrag.getString(StringResources.label_today_day_before, ViewFinder.formatDateOptionalYear(false, tempCalendar.getTimeInMillis())));
                                        DatePopupClickListener jvfL = new DatePopupClickListener(this$02, popupWindow, 0);
                                        todayTxt.setOnClickListener(jvfL);
                                        DatePopupClickListener jvfL2 = new DatePopupClickListener(this$02, popupWindow, 1);
                                        yesterdayTxt.setOnClickListener(jvfL2);
                                        DatePopupClickListener jvfL3 = new DatePopupClickListener(this$02, popupWindow, 2);
                                        dayBeforeTxt.setOnClickListener(jvfL3);

                                        // Kind 3 falls to the default branch of
                                        // DatePopupClickListener, which is the full picker behind
                                        // the same premium check.
                                        DatePopupClickListener jvfL4 = new DatePopupClickListener(this$02, popupWindow, 3);
                                        pickAnyTxt.setOnClickListener(jvfL4);
                                        // 8388611 is Gravity.START, so the popup hangs below the
                                        // date text, aligned to its start edge.
                                        popupWindow.showAsDropDown(editJournalDate, 0, 0, 8388611);
                                        return;
                                    }
                                }
                            }
                        }
                    }

                    // Reached only when one of the lookups above returned null.
                    throw new NullPointerException("Missing required view with ID: ".concat(popupView.getResources().getResourceName(id)));
                }

                // Premium users and users not on the new pricing skip both the popup and the day
                // check.
                this$02.showDatePicker();
                return;
            default:
                JourneyInfoFragment this$03 = this.fragment;
                N5.g.f("this$0", this$03);
                // The picker format follows the device setting: 1 for a 24-hour clock, 0 for a
                // 12-hour clock.
                boolean timeFormat = DateFormat.is24HourFormat(this$03.requireContext());
                // Fields 11 and 12 are HOUR_OF_DAY and MINUTE, so the picker opens on the
                // currently selected time.
                MaterialTimePicker materialTimePicker = new MaterialTimePicker.Builder().setTimeFormat(timeFormat ? 1 : 0)
                        .setHour(this$03.selectedCalendar.get(11))

                        .setMinute(this$03.selectedCalendar.get(12)).build();

                // Confirmation is handled by ChallengeClickListener with kind 1, which is given
                // both the fragment and the picker.
                ChallengeClickListener positiveListener = new ChallengeClickListener(this$03, 1, materialTimePicker);
                materialTimePicker.addOnPositiveButtonClickListener(positiveListener);
                materialTimePicker.show(this$03.getParentFragmentManager(),
                        MaterialTimePicker.class.getCanonicalName());
                return;
        }
    }
}
