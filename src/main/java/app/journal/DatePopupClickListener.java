/*
 * Handles clicks on the four entries of the quick date popup that JourneyInfoClickListener builds,
 * with kind choosing which entry an instance serves. Kinds 0, 1 and 2 set the fragment's date to
 * the view model's loaded date minus zero, one or two days, switch the fragment into edit mode and
 * dismiss the popup. Any other kind opens the full date picker, or shows the premium dialog for
 * non-premium users under the new pricing, and then also dismisses the popup. Each click
 * recomputes its date from the current loaded date.
 */
package app.journal;

import app.premium.FullAccessToJournalsPremiumDialogFragment;
import app.util.AppUtils;
import app.fenmetor.prompt.JournalViewModel;

import android.view.View;
import android.widget.PopupWindow;

import com.syvonix.dailypositivefocus.ui.journey.JourneyInfoFragment;

import java.util.Calendar;
import java.util.Locale;

public final class DatePopupClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 is the loaded date, 1 is one day earlier, 2 is two days
     * earlier, and any other value opens the full picker.
     */
    public final int kind;
    public final JourneyInfoFragment fragment;
    public final PopupWindow popupWindow;

    public DatePopupClickListener(JourneyInfoFragment fragment, PopupWindow popupWindow, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                JourneyInfoFragment this$0 = this.fragment;
                N5.g.f("this$0", this$0);
                PopupWindow popupWindow = this.popupWindow;
                N5.g.f("$popupWindow", popupWindow);
                JournalViewModel journalViewModel = this$0.viewModel;
                // A missing view model ends the click with an exception before any date is set or
                // the popup closes.
                if (journalViewModel == null) {
                    N5.g.i("viewModel");
                    throw null;
                }
                this$0.setDate(journalViewModel.loadedDate);
                this$0.enterEditMode(true);
                popupWindow.dismiss();
                return;
            case 1:
                JourneyInfoFragment this$02 = this.fragment;
                N5.g.f("this$0", this$02);
                PopupWindow popupWindow2 = this.popupWindow;
                N5.g.f("$popupWindow", popupWindow2);
                Calendar yesterDay = Calendar.getInstance(Locale.US);
                JournalViewModel journalViewModel2 = this$02.viewModel;
                if (journalViewModel2 == null) {
                    N5.g.i("viewModel");
                    throw null;
                }
                yesterDay.setTimeInMillis(journalViewModel2.loadedDate);
                // Field 5 is Calendar.DAY_OF_MONTH, and add carries across month and year borders,
                // so from the first of a month this gives the last day of the previous month.
                yesterDay.add(5, -1);
                this$02.setDate(yesterDay.getTimeInMillis());
                this$02.enterEditMode(true);
                popupWindow2.dismiss();
                return;
            case 2:
                JourneyInfoFragment this$03 = this.fragment;
                N5.g.f("this$0", this$03);
                PopupWindow popupWindow3 = this.popupWindow;
                N5.g.f("$popupWindow", popupWindow3);
                Calendar dayBeforeDay = Calendar.getInstance(Locale.US);
                JournalViewModel journalViewModel3 = this$03.viewModel;
                if (journalViewModel3 == null) {
                    N5.g.i("viewModel");
                    throw null;
                }
                dayBeforeDay.setTimeInMillis(journalViewModel3.loadedDate);
                // Same carry rule over two days: from the second of a month the result is the last
                // day of the previous month.
                dayBeforeDay.add(5, -2);
                this$03.setDate(dayBeforeDay.getTimeInMillis());
                this$03.enterEditMode(true);
                popupWindow3.dismiss();
                return;
            default:
                JourneyInfoFragment this$04 = this.fragment;
                N5.g.f("this$0", this$04);
                PopupWindow popupWindow4 = this.popupWindow;
                JourneyInfoFragment currentFrag = this$04;
                // Premium users, and non-premium users without the new pricing, get the date
                // picker; only the remaining case shows the premium dialog.
                if (!AppUtils.isPremium(currentFrag.requireContext()) && AppUtils.isUseNewPrice(currentFrag.requireContext())) {
                    new FullAccessToJournalsPremiumDialogFragment().show(currentFrag.getChildFragmentManager(), "FullAccessToJournalsPremiumDialog");
                } else {
                    this$04.showDatePicker();
                }
                popupWindow4.dismiss();
                return;
        }
    }
}
