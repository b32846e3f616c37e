package com.google.android.gms.internal.ads;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in: the Mobile Ads SDK's internal helper that OfflineUploadHelper's mode 1 (the SDK's
 * OfflineUpload.db) calls from onCreate. a0 seeds one row of offline_signal_statistics with the
 * value 0, as the SDK does.
 */
public final class yh {
    private yh() {
    }

    public static void a0(SQLiteDatabase db, String statisticName) {
        ContentValues values = new ContentValues();
        values.put("statistic_name", statisticName);
        values.put("value", 0);
        db.insert("offline_signal_statistics", null, values);
    }
}
