package app.prompt;

import com.syvonix.dailypositivefocus.notifications.NotificationActivity;

import java.util.ArrayList;

import androidx.viewpager2.adapter.c_2;
import app.logging.ErrorLogger;

/**
 * The page count is the list size after placeholders are inserted. The constructor mutates the
 * caller's list in place.
 */
public final class AdPositionAdapter extends c_2 {

    public final ArrayList items;
    public final boolean showAds;
    public final boolean premiumUser;
    public final String adKey;
    public final boolean fixedPlacement;
    public final boolean dynamicPlacement;

    public AdPositionAdapter(NotificationActivity activity, NotificationActivity hostActivity, ArrayList items, boolean showAds, boolean premiumUser, boolean fixedPlacement, boolean dynamicPlacement) {
        super(hostActivity);
        this.items = items;
        this.showAds = showAds;
        this.premiumUser = premiumUser;
        this.fixedPlacement = fixedPlacement;
        this.dynamicPlacement = dynamicPlacement;
        this.adKey = "nativeAdsPositions_c:SCsmsscalcS-cScsdsdslpokjdfjkdpofdh";
        // Premium users and disabled ads get no placeholders. The list then stays as given.
        if (!premiumUser) {
            int i = NotificationActivity.UNSET_VALUE;
            if (activity.getViewModel().adsDisabled) {
                ErrorLogger.debug();
            } else if (fixedPlacement) {
                // Fixed placement appends a single placeholder at the end, whatever the size.
                items.add("nativeAdsPositions_c:SCsmsscalcS-cScspcjs874tdnvkls");
            } else if (dynamicPlacement) {
                // Ad placeholders are inserted at positions that depend on the item count.
                int size = items.size();
                // Records the item count before any placeholder is added.
                activity.getViewModel().pageCount = size;
                // Inserts run in order, so each later index already counts the earlier
                // placeholders. For example, 10 items become 12, with placeholders at 2 and 6.
                // Every branch's indices stay within the growing list.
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
                    // Empty list: the placeholder becomes the only item.
                    items.add("nativeAdsPositions_c:SCsmsscalcS-cScsdsdslpokjdfjkdpofdh");
                }
            }
        }
    }

    @Override
    public final int c() {
        return this.items.size();
    }
}
