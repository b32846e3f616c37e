package app.fonts;

import android.net.Uri;

/**
 * Stand-in: the fields of androidx.core.provider.FontsContractCompat.FontInfo that
 * app.task.ReminderStep's copy of the emoji2 font loader reads (result code, file uri). Kept out of a
 * top-level "fonts" package: Robolectric's graphics runtime takes that class-path folder for system fonts.
 */
public final class FontRequestResult {
    public int statusCode = 1;
    public Uri uri;
}
