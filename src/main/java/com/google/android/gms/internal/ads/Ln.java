/*
 * Stateless static helpers: two forward to the ThemesViewModel, and two build strings by plain
 * concatenation.
 */
package com.google.android.gms.internal.ads;

import com.syvonix.dailypositivefocus.ui.viewmodel.ThemesViewModel;

/** The app's shared one-line helpers, kept under the name its callers use. */
public final class Ln {
    private Ln() {
    }

    /** Tells the themes view model's observers that four properties changed. */
    public static void o(ThemesViewModel viewModel, int first, int second, int third, int fourth) {
        // The four property ids are passed through unchanged and in the same order.
        viewModel.notifyPropertiesChanged(first, second, third, fourth);
    }

    /** Makes theme the one stored background (outside random mode) and refreshes the theme flags. */
    public static void i(int theme, ThemesViewModel viewModel, int unused) {
        viewModel.selectBackgroundTheme(theme);
    }

    /**
     * Appends the number's decimal text, so f("Day ", 3) gives "Day 3".
     */
    public static String f(String text, int number) {
        return text + number;
    }

    /**
     * A null argument appears in the result as the text "null", as Java concatenation does.
     */
    public static String g(String first, String second) {
        return first + second;
    }
}
