/*
 * Static helpers that turn the stored colour theme, background theme and font preferences into
 * resource ids and apply them to views. Most colour choices first ask isDarkTheme, so the app's
 * own dark setting or the system night mode overrides the colour theme. getOfferedThemes builds
 * the candidate list that both getBackgroundsCount and getRandomBackground filter, either by
 * isThemeLocked or by the per-theme selection kept in AppUtils. For text, applyThemeFont styles by
 * background number, while applyCustomFont reads the font, colour, size and shadow keys and
 * decodes them through getFontStyle and getColorByName. Only the Random is shared between calls,
 * and no call order is needed.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.bumptech.glide.MiscUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import app.resources.BoolResources;
import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.StyleIds;

/**
 * The app's theme helpers: the look that follows the colour theme (PREFERENCES_THEME_NAME: 0
 * purple, 1 blue, 2 yellow, 3 black), the background themes (0 is the theme colour, 1 to 50 are
 * bundled images, 1001 is the user's own image), the text style on those backgrounds, and the
 * icons picked by question, affirmation and challenge type.
 */
public final class ThemeHelper {

    /**
     * Background themes kept for premium users once the old locked-background setting is off. The
     * same set is left out of the preselected backgrounds in AppUtils.isBackgroundThemeSelected.
     */
    private static final int[] LOCKED_THEMES = {19, 23, 25, 27, 33, 35, 40, 42, 47, 49};

    /**
     * One generator shared by every getRandomBackground call; it is seeded by the runtime, so the
     * sequence differs from run to run.
     */
    private static final Random RANDOM = new Random();

    /**
     * Never instantiated; every member is static.
     */
    private ThemeHelper() {
    }

    /**
     * True when the system asks for night mode.
     */
    public static boolean isDarkMode(Context context) {
        // uiMode packs several fields, so the mask keeps only the night bits before comparing;
        // UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both give false.
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * The same rule the navigation listeners use for the dark logos: with the app's own theme
     * setting on, only the black theme (3) is dark; otherwise the system night mode decides.
     */
    private static boolean isDarkTheme(Context context) {
        if (AppUtils.isUseAppDarkTheme(context)) {
            // Purple, blue and yellow (0 to 2) count as light here even when the system is in
            // night mode.
            return AppUtils.getThemeName(context) == 3;
        }
        return isDarkMode(context);
    }

    /**
     * The new theme screen: lock and selection overlays on the background grid, random backgrounds
     * always on and no ad rewards for themes. Set on the first start of new installs.
     */
    public static boolean isShowNewThemeRewards() {
        // Read through the application context so callers need no Context; a missing key means
        // false, the old theme screen.
        return AppUtils.getPreferences(MiscUtils.getAppContext()).getBoolean("SHOW_NEW_THEME_REWARDS", false);
    }

    /**
     * A locked background needs premium. Nothing is locked for premium users or while the old
     * locked-background setting (older installs) is on.
     */
    public static boolean isThemeLocked(Context context, int theme) {
        // Either condition unlocks every theme, so the list below is consulted only for
        // non-premium users with the old setting off.
        if (AppUtils.isPremium(context) || AppUtils.isUseOldLockedBackground(context)) {
            return false;
        }
        // Plain scan of the ten values: 23 is locked, 24 is not; 0 and the own image 1001 are
        // never locked.
        for (int locked : LOCKED_THEMES) {
            if (locked == theme) {
                return true;
            }
        }
        return false;
    }

    /**
     * Drawable (or, for theme 0, colour) resource of a background theme. Theme 0 and unknown
     * themes give the colour theme's background; theme 1 is black under the black colour theme.
     * Themes 9 to 17 are the named images, 18 to 29 the first new set, 30 to 50 the second.
     */
    public static int getThemeBackgroundRes(Context context, int theme) {
        // The three tables are indexed by theme minus the first number of their range, so their
        // lengths (9, 12 and 21) must match the ranges below; theme 12, for example, gives
        // named[3], the rose image.
        int[] named = {DrawableIds.tree_theme, DrawableIds.tree2_theme, DrawableIds.dog_theme, DrawableIds.rose_theme,
                DrawableIds.book_theme, DrawableIds.pink_flawors, DrawableIds.theme_new_lyijykyna,
                DrawableIds.theme_new_lyijykyna2, DrawableIds.theme_new_sydan_book};
        int[] firstSet = {DrawableIds.theme_bg_new_1, DrawableIds.theme_bg_new_2, DrawableIds.theme_bg_new_3,
                DrawableIds.theme_bg_new_4, DrawableIds.theme_bg_new_5, DrawableIds.theme_bg_new_6, DrawableIds.theme_bg_new_7,
                DrawableIds.theme_bg_new_8, DrawableIds.theme_bg_new_9, DrawableIds.theme_bg_new_10, DrawableIds.theme_bg_new_11,
                DrawableIds.theme_bg_new_12};
        int[] secondSet = {DrawableIds.theme_bg_part2_1, DrawableIds.theme_bg_part2_2, DrawableIds.theme_bg_part2_3,
                DrawableIds.theme_bg_part2_4, DrawableIds.theme_bg_part2_5, DrawableIds.theme_bg_part2_6,
                DrawableIds.theme_bg_part2_7, DrawableIds.theme_bg_part2_8, DrawableIds.theme_bg_part2_9,
                DrawableIds.theme_bg_part2_10, DrawableIds.theme_bg_part2_11, DrawableIds.theme_bg_part2_12,
                DrawableIds.theme_bg_part2_13, DrawableIds.theme_bg_part2_14, DrawableIds.theme_bg_part2_15,
                DrawableIds.theme_bg_part2_16, DrawableIds.theme_bg_part2_17, DrawableIds.theme_bg_part2_18,
                DrawableIds.theme_bg_part2_19, DrawableIds.theme_bg_part2_20, DrawableIds.theme_bg_part2_21};
        if (theme == 1) {
            // Colour theme 3 is checked directly here, without isDarkTheme, so the system night
            // mode does not change theme 1.
            return AppUtils.getThemeName(context) == 3 ? DrawableIds.black_theme_item_background : DrawableIds.theme_first_background;
        } else if (theme == 2) {
            return DrawableIds.theme_second_background;
        } else if (theme == 3) {
            return DrawableIds.theme_third_background;
        } else if (theme == 4) {
            return DrawableIds.theme_fourth_background;
        } else if (theme == 5) {
            return DrawableIds.theme_fifth_background;
        } else if (theme == 6) {
            return DrawableIds.theme_sixth_background;
        } else if (theme == 7) {
            return DrawableIds.theme_seventh_background;
        } else if (theme == 8) {
            return DrawableIds.theme_eight_background;
        } else if (theme >= 9 && theme <= 17) {
            return named[theme - 9];
        } else if (theme >= 18 && theme <= 29) {
            // Theme 18 gives firstSet[0], theme 29 the last entry, firstSet[11].
            return firstSet[theme - 18];
        } else if (theme >= 30 && theme <= 50) {
            // Theme 30 gives secondSet[0], theme 50 secondSet[20].
            return secondSet[theme - 30];
        }
        // Reached for theme 0, the own image 1001 and any other number; from here the result is a
        // colour resource, not a drawable, so callers must accept both kinds of id.
        if (isDarkTheme(context)) {
            return ColorResources.dark_theme_window;
        }
        int themeName = AppUtils.getThemeName(context);
        // Any colour theme other than 1 or 2 falls to purple, including 3 when isDarkTheme said
        // light.
        return themeName == 1 ? ColorResources.theme_background_blue
                : themeName == 2 ? ColorResources.theme_background_yellow : ColorResources.theme_background_purple;
    }

    /**
     * The themes offered in the grid: the own image (only once one is saved), 0 to 50, theme 3 on
     * tablets only.
     */
    private static ArrayList<Integer> getOfferedThemes(Context context) {
        // Built fresh on each call, with the own image first and then the numbered themes in
        // ascending order.
        ArrayList<Integer> themes = new ArrayList<>();
        String ownBackground = AppUtils.getOwnBackground(context);
        // A saved path whose file has since been deleted leaves 1001 out of the grid.
        if (ownBackground.length() > 0 && new File(ownBackground).exists()) {
            themes.add(1001);
        }
        // Without the tablet flag the list holds 50 numbered themes (0 to 50 minus 3); on tablets
        // it holds 51.
        boolean tablet = context.getResources().getBoolean(BoolResources.isTablet);
        for (int theme = 0; theme <= 50; theme++) {
            if (theme != 3 || tablet) {
                themes.add(theme);
            }
        }
        return themes;
    }

    /**
     * With all false: how many backgrounds are in the random pool. With all true: how many could
     * be, that is every offered background that is not locked.
     */
    public static int getBackgroundsCount(Context context, boolean all) {
        int count = 0;
        for (int theme : getOfferedThemes(context)) {
            // Example for a free phone user without an own image: there are 50 offered themes, 10
            // of them locked, so all=true gives 40; a premium user gets 50.
            if (all ? !isThemeLocked(context, theme) : AppUtils.isBackgroundThemeSelected(context, theme)) {
                count++;
            }
        }
        return count;
    }

    /**
     * A random background from the random pool, other than current while the pool holds more than
     * one. An empty pool gives the stored background theme.
     */
    public static int getRandomBackground(Context context, int current) {
        // The pool is rebuilt from the stored selections on every call, so a changed selection
        // counts at once.
        ArrayList<Integer> pool = new ArrayList<>();
        for (int theme : getOfferedThemes(context)) {
            if (AppUtils.isBackgroundThemeSelected(context, theme)) {
                pool.add(theme);
            }
        }
        if (pool.isEmpty()) {
            // current is not looked at here; the stored theme may come back even if it equals
            // current.
            return AppUtils.getBackgroundTheme(context);
        }
        if (pool.size() > 1) {
            // Boxing makes this remove the value current, not the element at index current; if
            // current is not in the pool, nothing is removed. A pool of [0, 5, 12] with current 5
            // leaves [0, 12], each picked with a chance of one half.
            pool.remove(Integer.valueOf(current));
        }
        // A one-theme pool always returns that theme, even when it equals current.
        return pool.get(RANDOM.nextInt(pool.size()));
    }

    /**
     * Text colour resource on the colour theme's own background.
     */
    public static int getTextColorRes(Context context) {
        // Same dark rule as the background colour, so the text matches the window colour chosen
        // there.
        if (isDarkTheme(context)) {
            return ColorResources.dark_background_text;
        }
        int themeName = AppUtils.getThemeName(context);
        return themeName == 1 ? ColorResources.blue_background_text
                : themeName == 2 ? ColorResources.yellow_background_text : ColorResources.purple_background_text;
    }

    public static int getTextColor(Context context) {
        // Resolves the resource to an ARGB colour for the current configuration.
        return ContextCompat.getColor(context, getTextColorRes(context));
    }

    /**
     * Notification accent colour resource, the colour theme's toolbar colour.
     */
    public static int getNotificationColorRes(Context context) {
        // Dark gray replaces the toolbar colour whenever isDarkTheme holds.
        if (isDarkTheme(context)) {
            return ColorResources.dark_gray;
        }
        int themeName = AppUtils.getThemeName(context);
        return themeName == 1 ? ColorResources.blue_toolbar
                : themeName == 2 ? ColorResources.yellow_toolbar : ColorResources.purple_toolbar;
    }

    /**
     * Small notification icon; the plain icon is the callers' fallback below API 23.
     */
    public static int getNotificationIconRes(Context context) {
        // context is not used; every theme gets the same tinted icon.
        return DrawableIds.ic_baseline_mood_24_with_tint;
    }

    /**
     * Puts the colour theme's app bar image into imageView; the challenge screens have their own
     * purple and yellow images. The black theme shows no image.
     */
    public static void updateThemeIcon(Context context, boolean challenges, ImageView imageView) {
        if (isDarkTheme(context)) {
            // Clearing the drawable removes an image set earlier, so switching to a dark look
            // leaves the bar empty; this also happens under system night mode when the app's own
            // theme setting is off.
            imageView.setImageDrawable(null);
            return;
        }
        int themeName = AppUtils.getThemeName(context);
        if (themeName == 1) {
            // challenges changes only the yellow and purple images; blue uses one image for both.
            imageView.setImageResource(DrawableIds.appbar_blue);
        } else if (themeName == 2) {
            imageView.setImageResource(challenges ? DrawableIds.yellow_appbar_background2 : DrawableIds.yellow_appbar_background);
        } else {
            imageView.setImageResource(challenges ? DrawableIds.appbar_challenges_purple_blue : DrawableIds.appbar_purple_blue_main);
        }
    }

    /**
     * Icon of a question, affirmation or challenge type (the type numbers of
     * AppUtils.getTypeLabel and getChallengeTitleRes). Own questions and unknown types get the
     * questions icon.
     */
    public static int getTypeIconRes(int type) {
        // As with the backgrounds, each table is indexed by type minus its range start, so lengths
        // 15, 16 and 22 must match the ranges 1 to 15, 104 to 119 and 3001 to 3022.
        int[] questionIcons = {DrawableIds.morning, DrawableIds.evening_gratitude, DrawableIds.timetogosleep,
                DrawableIds.beforebreakfast, DrawableIds.beforelunch, DrawableIds.before_dinner, DrawableIds.beforework,
                DrawableIds.afterlunch, DrawableIds.afterwork, DrawableIds.read_more_computer, DrawableIds.journal,
                DrawableIds.know_yourself, DrawableIds.weekly_review, DrawableIds.self_love_journal_challenge,
                DrawableIds.gratitude};
        int[] affirmationIcons = {DrawableIds.affirmations_type_my_own, DrawableIds.affirmations_type_random,
                DrawableIds.affirmations_type_you_have_liked, DrawableIds.affirmations_type_positive_thinking,
                DrawableIds.affirmations_type_be_happy, DrawableIds.affirmations_type_love_yourself,
                DrawableIds.affirmations_type_smile_more, DrawableIds.affirmations_type_inner_peace,
                DrawableIds.affirmations_type_plan_your_future, DrawableIds.affirmations_type_achieving_goals,
                DrawableIds.affirmations_type_stop_procrastination, DrawableIds.affirmations_type_think_big,
                DrawableIds.affirmations_type_money, DrawableIds.affirmations_type_health,
                DrawableIds.affirmations_type_relationship, DrawableIds.affirmations_type_weight_loss};
        int[] challengeIcons = {DrawableIds.stay_positive, DrawableIds.three_positive_things, DrawableIds.gratitude,
                DrawableIds.evening_gratitude, DrawableIds.positive_questions_log, DrawableIds.know_yourself,
                DrawableIds.weekly_review, DrawableIds.affirmations_positive_thinking, DrawableIds.affirmations_love_your,
                DrawableIds.affirmations_smile_more, DrawableIds.affirmations_be_happy, DrawableIds.affirmations_inner_peace,
                DrawableIds.affirmations_achieving_goals, DrawableIds.positive_journal_challenge,
                DrawableIds.self_love_journal_challenge, DrawableIds.affirmations_plan, DrawableIds.affirmations_stop,
                DrawableIds.affirmations_think_big, DrawableIds.affirmations_money, DrawableIds.affirmations_health,
                DrawableIds.affirmations_relationship, DrawableIds.affirmations_weight_loss};
        if (type >= 1 && type <= 15) {
            return questionIcons[type - 1];
        } else if (type >= 104 && type <= 119) {
            // Type 106, the liked affirmations, gives affirmationIcons[2]; 104 gives the
            // own-affirmations icon.
            return affirmationIcons[type - 104];
        } else if (type >= 3001 && type <= 3022) {
            // Type 3003 gives challengeIcons[2], the gratitude image that question type 15 also
            // uses.
            return challengeIcons[type - 3001];
        } else if (type == 99) {
            return DrawableIds.affirmations_category;
        } else if (type == 100) {
            return DrawableIds.affirmations_logo;
        } else if (type == 120) {
            return DrawableIds.read_more_computer;
        }
        // Everything else lands here, for example 0, 16 to 98, or 101 to 103.
        return DrawableIds.positive_questions_log;
    }

    /**
     * The text style that goes with a background theme while the custom font is off: the colour
     * theme's text colour on theme 0, white with a dark shadow on images.
     */
    public static void applyThemeFont(Context context, TextView textView, int theme) {
        // Eight styles repeat in a cycle over the image themes.
        int[] imageStyles = {StyleIds.RegularCondensed, StyleIds.BoldMono, StyleIds.ItalicCondensed, StyleIds.RegularMono,
                StyleIds.ItalicMono, StyleIds.ItalicMonoSerif, StyleIds.Condensed, StyleIds.Italic};
        if (theme == 0) {
            TextViewCompat.setTextAppearance(textView, StyleIds.TextViewStyle);
            textView.setTextColor(getTextColor(context));
            // Radius 0 removes any shadow left on a reused view by an image theme or by the custom
            // font.
            textView.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        } else {
            // (theme - 1) % 8 picks the style: themes 1 and 9 get RegularCondensed, theme 10 gets
            // BoldMono, and theme 50 (49 % 8 = 1) gets BoldMono; 1001 and negative values get the
            // default style but are still drawn white with a shadow.
            TextViewCompat.setTextAppearance(textView, theme >= 1 && theme <= 50 ? imageStyles[(theme - 1) % imageStyles.length] : StyleIds.TextViewStyle);
            // Set after setTextAppearance, which may apply the style's own colour, so white always
            // wins on image backgrounds.
            textView.setTextColor(Color.WHITE);
            textView.setShadowLayer(6.0f, 2.0f, 2.0f, Color.BLACK);
        }
    }

    /**
     * The user's font settings: font, colour, size (unless keepTextSize, for callers that size the
     * text themselves) and the optional shadow.
     */
    public static void applyCustomFont(Context context, TextView textView, boolean keepTextSize) {
        // The appearance goes first because its style can set colour and size; the calls after it
        // override those values.
        TextViewCompat.setTextAppearance(textView, getFontStyle(AppUtils.getPrefString(context, "PREFERENCES_USE_CURSIVE_FONT", "Pacifico")));
        // An unknown colour key falls back to white.
        textView.setTextColor(getColorByName(AppUtils.getPrefString(context, "PREFERENCES_FONT_COLOR", "white"), Color.WHITE));
        if (!keepTextSize) {
            // Stored as an index: 0 small, 1 normal, 2 large, 3 extra large.
            int fontSize = AppUtils.getPreferences(context).getInt("PREFERENCES_FONT_SIZE", 1);
            float[] sizes = {18.0f, 22.0f, 26.0f, 30.0f};
            // Sizes are in sp, the unit of setTextSize(float); index 2 gives 26, and an
            // out-of-range index such as 7 gives the normal 22.
            textView.setTextSize(fontSize >= 0 && fontSize < sizes.length ? sizes[fontSize] : sizes[1]);
        }
        if (AppUtils.getPreferences(context).getBoolean("PREFERENCES_USE_TEXT_SHADOW", false)) {
            // An unknown shadow key falls back to black; the shadow uses the same radius and
            // offset as on image backgrounds.
            int shadowColor = getColorByName(AppUtils.getPrefString(context, "PREFERENCES_FONT_SHADOW_COLOR", "black"), Color.BLACK);
            textView.setShadowLayer(6.0f, 2.0f, 2.0f, shadowColor);
        } else {
            // Cleared explicitly so that a shadow from an earlier binding of the same view does
            // not stay.
            textView.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        }
    }

    /**
     * Style of a stored font key (the keys SetFontFragment offers); unknown keys give Pacifico.
     */
    private static int getFontStyle(String font) {
        // Keys are compared exactly, case included; Pacifico has no case of its own and is reached
        // through default, as is any misspelt key.
        switch (font) {
            case "Cursive":
                return StyleIds.CursiveBolt;
            case "Italic":
                return StyleIds.Italic;
            case "Niconne":
                return StyleIds.Niconne;
            case "Casual":
                return StyleIds.Casual;
            case "Rye":
                return StyleIds.Rye;
            case "Condensed":
                return StyleIds.Condensed;
            case "PermanentMarker":
                return StyleIds.PermanentMarker;
            case "HennyPenny":
                return StyleIds.HennyPenny;
            case "TitanOne":
                return StyleIds.TitanOne;
            case "RegularMontserrat":
                return StyleIds.Regular_Montserrat;
            case "MontserratBlack":
                return StyleIds.Montserrat_Black;
            case "AudioWide":
                return StyleIds.Audiowide;
            case "Griffy":
                return StyleIds.Griffy;
            case "Orbitron":
                return StyleIds.OrbitronBold;
            case "RockSalt":
                return StyleIds.Rock_Salt;
            case "Unna":
                return StyleIds.Unna;
            case "YellowTail":
                return StyleIds.Yellowtail;
            default:
                return StyleIds.Pacifico;
        }
    }

    /**
     * Colour of a stored colour key (white, black, green, blue, red, yellow, cyan, magenta, gray).
     */
    private static int getColorByName(String name, int defaultColor) {
        // Names match only in exact lower case; "White" or an unknown name gives defaultColor.
        switch (name) {
            case "white":
                return Color.WHITE;
            case "black":
                return Color.BLACK;
            case "green":
                return Color.GREEN;
            case "blue":
                return Color.BLUE;
            case "red":
                return Color.RED;
            case "yellow":
                return Color.YELLOW;
            case "cyan":
                return Color.CYAN;
            case "magenta":
                return Color.MAGENTA;
            case "gray":
                return Color.GRAY;
            default:
                return defaultColor;
        }
    }
}
