/*
 * Turns a challenge type into its display title by resolving the string resource that AppUtils
 * maps the type to.
 */
package app.titles;

import android.content.Context;

import app.util.AppUtils;

/**
 * Display names of the challenges.
 */
public final class ChallengeTitles {
    private ChallengeTitles() {
    }

    /** The challenge's title, as the challenge lists show it; used as the heading of its export. */
    public static String getTitle(Context context, int type) {
        return context.getString(AppUtils.getChallengeTitleRes(type));
    }
}
