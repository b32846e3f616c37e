/*
 * Feeds a ViewPager2 with one fragment per entry of a list that mixes prompt texts with ad
 * placeholder strings. The constructor inserts placeholders into the caller's list in place,
 * choosing positions from the list length and the placement flags. It keeps that same list, and
 * getItemCount and createFragment read it, so the count includes placeholders. Each entry with the
 * placeholder prefix becomes a slider fragment, and every other entry becomes a text page.
 */
package app.prompt;

import com.syvonix.dailypositivefocus.notifications.NotificationActivity;

import java.util.ArrayList;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import app.logging.ErrorLogger;

public final class AdPositionAdapter extends FragmentStateAdapter {

    /**
     * This is the list object the caller passed in. The constructor changes it in place, so the
     * caller also sees the inserted placeholders.
     */
    public final ArrayList items;
    public final boolean isAffirmation;
    public final boolean isMessage;
    /**
     * Holds the placeholder that dynamic placement inserts. createFragment compares entries
     * against it to tell a native-ad slot from the slot appended under fixed placement.
     */
    public final String adKey;
    public final boolean fixedPlacement;
    public final boolean dynamicPlacement;

    public AdPositionAdapter(NotificationActivity activity, NotificationActivity hostActivity, ArrayList items, boolean isAffirmation, boolean isMessage, boolean fixedPlacement, boolean dynamicPlacement) {
        super(hostActivity);
        this.items = items;
        this.isAffirmation = isAffirmation;
        this.isMessage = isMessage;
        this.fixedPlacement = fixedPlacement;
        this.dynamicPlacement = dynamicPlacement;
        this.adKey = "nativeAdsPositions_c:SCsmsscalcS-cScsdsdslpokjdfjkdpofdh";
        // A single notification message and disabled ads get no placeholders. The list then stays as given.
        if (!isMessage) {
            int i = NotificationActivity.UNSET_VALUE;
            if (activity.getViewModel().adsDisabled) {
                ErrorLogger.debug();
            } else if (fixedPlacement) {
                items.add("nativeAdsPositions_c:SCsmsscalcS-cScspcjs874tdnvkls");
            } else if (dynamicPlacement) {
                // Ad placeholders are inserted at positions that depend on the item count.
                int size = items.size();
                // pageCount records the item count before any placeholder is added.
                activity.getViewModel().pageCount = size;
                // Inserts run in order, so each later index counts the placeholders already added.
                // Example with 10 items: the first insert puts a placeholder at index 2, and the
                // second, at index 6, lands after five original items, giving 12 entries. In every
                // branch the indices stay within the list length.
                if (size > 25) {
                    items.add(4, "nativeAdsPositions_c:SCsmsscalcS-cScsdsdslpokjdfjkdpofdh");
                    items.add(10, "nativeAdsPositions_c:SCsmsscalcS-cScsdsdslpokjdfjkdpofdh");
                    items.add(23, "nativeAdsPositions_c:SCsmsscalcS-cScsdsdslpokjdfjkdpofdh");
                } else if (size > 16) {
                    items.add(3, "nativeAdsPositions_c:SCsmsscalcS-cScsdsdslpokjdfjkdpofdh");
                    items.add(9, "nativeAdsPositions_c:SCsmsscalcS-cScsdsdslpokjdfjkdpofdh");
                    items.add(15, "nativeAdsPositions_c:SCsmsscalcS-cScsdsdslpokjdfjkdpofdh");
                } else if (size > 12) {
                    items.add(2, "nativeAdsPositions_c:SCsmsscalcS-cScsdsdslpokjdfjkdpofdh");
                    items.add(7, "nativeAdsPositions_c:SCsmsscalcS-cScsdsdslpokjdfjkdpofdh");
                    items.add(12, "nativeAdsPositions_c:SCsmsscalcS-cScsdsdslpokjdfjkdpofdh");
                } else if (size > 8) {
                    items.add(2, "nativeAdsPositions_c:SCsmsscalcS-cScsdsdslpokjdfjkdpofdh");
                    items.add(6, "nativeAdsPositions_c:SCsmsscalcS-cScsdsdslpokjdfjkdpofdh");
                } else if (size > 5) {
                    items.add(2, "nativeAdsPositions_c:SCsmsscalcS-cScsdsdslpokjdfjkdpofdh");
                    items.add(5, "nativeAdsPositions_c:SCsmsscalcS-cScsdsdslpokjdfjkdpofdh");
                } else if (items.size() > 2) {
                    items.add(2, "nativeAdsPositions_c:SCsmsscalcS-cScsdsdslpokjdfjkdpofdh");
                } else if (items.size() > 0) {
                    items.add(1, "nativeAdsPositions_c:SCsmsscalcS-cScsdsdslpokjdfjkdpofdh");
                } else {
                    items.add("nativeAdsPositions_c:SCsmsscalcS-cScsdsdslpokjdfjkdpofdh");
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * A prompt becomes a NotificationSlidePageFragment; an ad placeholder becomes a
     * NotificationAdSliderFragment showing a native ad, and the placeholder appended at the end of a
     * completed challenge becomes its rate-us (or premium) slide.
     */
    @Override
    public final Fragment createFragment(int position) {
        // String.valueOf turns a null entry into the text "null", which is then shown as an
        // ordinary page.
        String item = String.valueOf(this.items.get(position));
        Bundle arguments = new Bundle();
        Fragment fragment;
        if (item.startsWith("nativeAdsPositions_c:")) {
            // An entry equal to adKey requests a native ad. Any other prefixed entry, such as the
            // one appended under fixed placement, sets the rate-now and last-premium flags
            // instead.
            boolean lastItem = !item.equals(this.adKey);
            fragment = new NotificationAdSliderFragment();
            arguments.putInt("VIEW_SLIDER_INDEX", position);
            arguments.putBoolean("VIEW_SHOW_NATIVE_AD", !lastItem);
            arguments.putBoolean("VIEW_SHOW_RATE_NOW", lastItem);
            arguments.putBoolean("VIEW_SHOW_LAST_PREMIUM_ITEM", lastItem);
            // VIEW_IS_LAST compares against the full size including placeholders, so a placeholder
            // appended at the end counts as last.
            arguments.putBoolean("VIEW_IS_LAST", position == this.items.size() - 1);
            arguments.putBoolean("VIEW_IS_SECOND", position == 1);
        } else {
            fragment = new NotificationSlidePageFragment();
            arguments.putString("VIEW_TEXT_EXTRA", item);
            arguments.putBoolean("PUSH_NOTIFY_EXTRA", this.isMessage);
            // Only position 0 is flagged as first; prompt pages after a placeholder at index 1 or
            // 2 are not.
            arguments.putBoolean("IS_FIRST_EXTRA", position == 0);
            arguments.putBoolean("SHOW_FAVORITE_EXTRA", this.isAffirmation);
        }
        fragment.setArguments(arguments);
        return fragment;
    }
}
