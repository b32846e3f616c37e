/*
 * Names integer identifiers for colors as non-final public static fields. Declaration order is
 * alphabetical by name and the values rise strictly with it, so no two fields share a value.
 * Because the fields are not compile-time constants, callers read whatever each field holds at run
 * time.
 */
package app.resources;

public abstract class ColorResources
{
	/**
	 * The two bg_screen values are adjacent; black then skips 2131099683, which no field here
	 * holds.
	 */
	public static int bg_screen1 = 2131099681;
	public static int bg_screen2 = 2131099682;
	public static int black = 2131099684;
	/**
	 * The nine blue_ values run without gaps from 2131099685 to 2131099693, followed directly by
	 * bottom_nav_view_bg_color at 2131099694.
	 */
	public static int blue_200 = 2131099685;
	public static int blue_500 = 2131099686;
	public static int blue_700 = 2131099687;
	public static int blue_background = 2131099688;
	public static int blue_background_text = 2131099689;
	public static int blue_secondary_200 = 2131099690;
	public static int blue_secondary_700 = 2131099691;
	public static int blue_toolbar = 2131099692;
	public static int blue_window = 2131099693;
	public static int bottom_nav_view_bg_color = 2131099694;
	public static int color_old_grid_background = 2131099711;
	/**
	 * The fields from content_scrim_color_toolbar_when_closed through dark_unselected_bottom_item
	 * are consecutive, 2131099723 to 2131099734.
	 */
	public static int content_scrim_color_toolbar_when_closed = 2131099723;
	public static int dark_background_text = 2131099724;
	public static int dark_gray = 2131099725;
	public static int dark_gray_surface = 2131099726;
	public static int dark_gray_theme = 2131099727;
	public static int dark_light_gray = 2131099728;
	public static int dark_light_gray_pressed = 2131099729;
	public static int dark_theme_on_surface = 2131099730;
	public static int dark_theme_primary = 2131099731;
	public static int dark_theme_white = 2131099732;
	public static int dark_theme_window = 2131099733;
	public static int dark_unselected_bottom_item = 2131099734;
	/**
	 * The four dot_ values run from 2131099777 to 2131099780.
	 */
	public static int dot_dark_screen1 = 2131099777;
	public static int dot_dark_screen2 = 2131099778;
	public static int dot_light_screen1 = 2131099779;
	public static int dot_light_screen2 = 2131099780;
	public static int go_premium_card_view_background = 2131099787;
	public static int info_view_background = 2131099790;
	public static int lock_button_background = 2131099791;
	public static int lock_button_background_pressed = 2131099792;
	/**
	 * nav_bar_color jumps to 2131100281; the eleven purple_ fields that follow are consecutive
	 * from 2131100294 to 2131100304.
	 */
	public static int nav_bar_color = 2131100281;
	public static int purple_100 = 2131100294;
	public static int purple_200 = 2131100295;
	public static int purple_200_first_time_info_bubble = 2131100296;
	public static int purple_500 = 2131100297;
	public static int purple_500_first_time_info_bubble = 2131100298;
	public static int purple_700 = 2131100299;
	public static int purple_background = 2131100300;
	public static int purple_background_text = 2131100301;
	public static int purple_secondary_button_color = 2131100302;
	public static int purple_toolbar = 2131100303;
	public static int purple_window = 2131100304;
	/**
	 * The fields from selected_calendar_bg_color through subscription_item_stroke_color are
	 * consecutive, 2131100311 to 2131100315.
	 */
	public static int selected_calendar_bg_color = 2131100311;
	public static int selected_tab_item = 2131100312;
	public static int shrine_display_text_color = 2131100313;
	public static int splash_screen_background = 2131100314;
	public static int subscription_item_stroke_color = 2131100315;
	/**
	 * The teal_ and theme_ values plus toolbar_action_color run from 2131100322 to 2131100329;
	 * unselected_tab_item then skips to 2131100332.
	 */
	public static int teal_200 = 2131100322;
	public static int teal_700 = 2131100323;
	public static int theme_background_blue = 2131100324;
	public static int theme_background_purple = 2131100325;
	public static int theme_background_yellow = 2131100326;
	public static int theme_grid_selected_item_bg = 2131100327;
	public static int theme_item_stroke_color = 2131100328;
	public static int toolbar_action_color = 2131100329;
	public static int unselected_tab_item = 2131100332;
	public static int white = 2131100333;
	public static int white_partly_transparent = 2131100334;
	/**
	 * The nine yellow_ values are consecutive from 2131100335 to 2131100343, the largest value
	 * here.
	 */
	public static int yellow_200 = 2131100335;
	public static int yellow_500 = 2131100336;
	public static int yellow_700 = 2131100337;
	public static int yellow_background = 2131100338;
	public static int yellow_background_text = 2131100339;
	public static int yellow_secondary_200 = 2131100340;
	public static int yellow_secondary_700 = 2131100341;
	public static int yellow_toolbar = 2131100342;
	public static int yellow_window = 2131100343;
}
