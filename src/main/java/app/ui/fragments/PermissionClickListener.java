/*
 * Handles the buttons of NotificationBottomSheet and picks the behaviour from the action number
 * fixed at construction. Action 0 asks the system to exempt this package from battery
 * optimizations and then closes the sheet. Action 1 requests one extra permission, action 2 opens
 * this app's system settings page, and any other action only closes the sheet.
 */
package app.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.logging.ErrorLogger;

import runtime.Intrinsics;

public final class PermissionClickListener implements View.OnClickListener {
    public final int action;
    public final NotificationBottomSheet sheet;

    public PermissionClickListener(NotificationBottomSheet notificationBottomSheet, int i) {
        this.action = i;
        this.sheet = notificationBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        NotificationBottomSheet notificationBottomSheet = this.sheet;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter("this$0", notificationBottomSheet);
                // The battery-optimization request intent is only used from API 23; below that
                // nothing is launched, but the sheet is still dismissed. The package URI comes
                // from the host context, and the result returns to the sheet under request code
                // 1230.
                if (Build.VERSION.SDK_INT >= 23) {
                    Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                    intent.setData(Uri.fromParts("package", notificationBottomSheet.requireContext().getPackageName(), null));
                    notificationBottomSheet.startActivityForResult(intent, 1230);
                }
                notificationBottomSheet.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter("this$0", notificationBottomSheet);
                // The permission is requested with request code 1 on the sheet's activity.
                // requireActivity throws if the sheet is detached; that and any other exception
                // here is only logged.
                try {
                    ActivityCompat.requestPermissions(notificationBottomSheet.requireActivity(), new String[]{"com.huawei.permission.external_app_settings.USE_COMPONENT"}, 1);
                    com.bumptech.glide.e_2.v(notificationBottomSheet);
                    return;
                } catch (Exception e) {
                    ErrorLogger.log();
                    return;
                }
            case 2:
                Intrinsics.checkNotNullParameter("this$0", notificationBottomSheet);
                // Opens the system app-details screen for this package. Unlike action 0 and the
                // default branch, this one leaves the sheet open.
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent2.setData(Uri.parse("package:" + notificationBottomSheet.requireContext().getPackageName()));
                notificationBottomSheet.startActivity(intent2);
                return;
            default:
                Intrinsics.checkNotNullParameter("this$0", notificationBottomSheet);
                notificationBottomSheet.dismiss();
                return;
        }
    }
}
