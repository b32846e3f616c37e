/*
 * Shows one day of an affirmation challenge as a FlexibleAdapter row. The adapter asks
 * getLayoutRes for the row layout, and createViewHolder builds a Holder that looks up the three
 * views once. bindViewHolder then fills those views from the stored challenge row on every bind.
 * equals and hashCode let the adapter match rows across list updates by date and day stamp.
 */
package app.challenges;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import app.affirmations.ViewClickHandler;
import app.data.AffirmationChallengeData;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringResources;
import app.ui.base.ViewFinder;
import app.util.ThemeHelper;
import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

/**
 * One day of a running affirmation challenge: which day it is, its date and, for a challenge with
 * two reminders a day, whether it is the morning or the evening set. A tap hands the day's stored
 * affirmations to the listener.
 */
public final class ChallengeListItem extends AbstractFlexibleItem<ChallengeListItem.Holder> {

    /** Receives the day the user tapped. */
    public interface OnChallengeSelected {
        void onSelected(AffirmationChallengeData challenge);
    }

    public final AffirmationChallengeData challenge;
    /**
     * Day number put into the title string as given; it is not worked out from the date.
     */
    public final int day;
    /**
     * When true, the title names morning or evening instead of the plain day, read from the end of
     * the day stamp.
     */
    public final boolean twiceADay;
    public final OnChallengeSelected listener;

    public ChallengeListItem(AffirmationChallengeData challenge, int day, boolean twiceADay, OnChallengeSelected listener) {
        this.challenge = challenge;
        this.day = day;
        this.twiceADay = twiceADay;
        this.listener = listener;
    }

    @Override
    public final int getLayoutRes() {
        return LayoutIds.affirmation_challenge_list_item;
    }

    @Override
    public final Holder createViewHolder(View view, FlexibleAdapter adapter) {
        return new Holder(view, adapter);
    }

    @Override
    public final void bindViewHolder(FlexibleAdapter adapter, Holder holder, int position, List payloads) {
        Context context = holder.itemView.getContext();
        int title = StringResources.challenge_day;
        if (this.twiceADay) {
            // The stored day stamp ends with the second-alarm flag of the reminder that made it.
            title = this.challenge.challengeDateStamp.endsWith("true") ? StringResources.challenge_day_evening : StringResources.challenge_day_morning;
        }
        // The day number fills the title's format argument, so day 3 puts 3 into the challenge_day
        // text or into its morning or evening variant.
        holder.titleView.setText(context.getString(title, this.day));
        holder.dayTextView.setText(ViewFinder.formatDateOptionalYear(false, this.challenge.date));
        holder.imageView.setImageResource(ThemeHelper.getTypeIconRes(this.challenge.type));
        // A new ViewClickHandler carrying this item and the code 8 is set on every bind, so a
        // recycled row always clicks through to the item bound to it last.
        holder.itemView.setOnClickListener(new ViewClickHandler(this, 8));
    }

    @Override
    public final boolean equals(Object other) {
        // Two rows are equal only when both the date and challengeDateStamp match, so two rows
        // with one date whose stamps end in false and true stay distinct.
        return other instanceof ChallengeListItem && ((ChallengeListItem) other).challenge.date == this.challenge.date
                && ((ChallengeListItem) other).challenge.challengeDateStamp.equals(this.challenge.challengeDateStamp);
    }

    @Override
    public final int hashCode() {
        // Folds the long date into an int the way Long.hashCode does, e.g. date 0x100000002 gives
        // 1 ^ 2 = 3. Only date is used, which still agrees with equals because equal rows share a
        // date.
        return (int) (this.challenge.date ^ (this.challenge.date >>> 32));
    }

    /** Row of affirmation_challenge_list_item. */
    public static final class Holder extends FlexibleViewHolder {
        public final TextView titleView;
        public final TextView dayTextView;
        public final ImageView imageView;

        public Holder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // Looked up once per holder, so bindViewHolder never searches the view tree.
            this.titleView = view.findViewById(ResourceIds.title);
            this.dayTextView = view.findViewById(ResourceIds.dayText);
            this.imageView = view.findViewById(ResourceIds.imageView);
        }
    }
}
