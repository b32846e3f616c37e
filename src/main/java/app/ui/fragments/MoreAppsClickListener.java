/*
 * Handles clicks on the more-apps sheet and picks the effect from the action number given at
 * construction. Actions 0 to 3 each open one fixed app's store listing: first through the store's
 * market URI and, if starting that activity throws, through the matching https page. Any other
 * action dismisses the sheet.
 */
package app.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import runtime.Intrinsics;

public final class MoreAppsClickListener implements View.OnClickListener {
    /**
     * Selects the branch taken in onClick. MoreAppsBottomSheet passes 0 to 3 for the app cards and
     * 4 for the close button.
     */
    public final int action;
    /**
     * The sheet used both to start activities and to dismiss itself.
     */
    public final MoreAppsBottomSheet fragment;

    public MoreAppsClickListener(MoreAppsBottomSheet fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MoreAppsBottomSheet fragment = this.fragment;
        switch (i) {
            // A VIEW intent on a market URI needs an installed app to handle it. When there is
            // none, startActivity throws, and the catch retries with the https page of the same
            // listing, which a browser can open. An exception from the retry itself leaves
            // onClick.
            case 0:
                MoreAppsBottomSheet moreAppsBottomSheet = (MoreAppsBottomSheet) fragment;
                Intrinsics.checkNotNullParameter("this$0", moreAppsBottomSheet);
                try {
                    moreAppsBottomSheet.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.appone")));
                    break;
                } catch (Exception e) {
                    moreAppsBottomSheet.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.appone")));
                    break;
                }
            // Same two-step launch as case 0, for the second app's listing.
            case 1:
                MoreAppsBottomSheet moreAppsBottomSheet2 = (MoreAppsBottomSheet) fragment;
                Intrinsics.checkNotNullParameter("this$0", moreAppsBottomSheet2);
                try {
                    moreAppsBottomSheet2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.apptwo")));
                    break;
                } catch (Exception e2) {
                    moreAppsBottomSheet2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.apptwo")));
                    break;
                }
            // Same two-step launch, for the third app's listing.
            case 2:
                MoreAppsBottomSheet moreAppsBottomSheet3 = (MoreAppsBottomSheet) fragment;
                Intrinsics.checkNotNullParameter("this$0", moreAppsBottomSheet3);
                try {
                    moreAppsBottomSheet3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.appthree")));
                    break;
                } catch (Exception e3) {
                    moreAppsBottomSheet3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.appthree")));
                    break;
                }
            // Same two-step launch, for the fourth app's listing.
            case 3:
                MoreAppsBottomSheet moreAppsBottomSheet4 = (MoreAppsBottomSheet) fragment;
                Intrinsics.checkNotNullParameter("this$0", moreAppsBottomSheet4);
                try {
                    moreAppsBottomSheet4.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.appfour")));
                    break;
                } catch (Exception e4) {
                    moreAppsBottomSheet4.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.appfour")));
                    break;
                }
            // Every action outside 0 to 3, including the close button's 4, dismisses the sheet.
            default:
                MoreAppsBottomSheet moreAppsBottomSheet5 = (MoreAppsBottomSheet) fragment;
                Intrinsics.checkNotNullParameter("this$0", moreAppsBottomSheet5);
                moreAppsBottomSheet5.dismiss();
                break;
        }
    }
}
