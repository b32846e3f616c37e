/*
 * Maps each drawable name to a fixed int held in a public static field that other code reads by
 * name. The class has no logic or methods, and no shared state beyond these fields. Names appear
 * in sorted order, and values climb down the list with gaps and never repeat. No value here falls
 * inside the ranges used by LayoutIds, MenuIds or NavigationIds.
 */
package app.resources;

/**
 * Declared abstract with no constructor, so it is never instantiated with new. Nothing depends on
 * an instance, so every use goes through the class name, as in DrawableIds.ic_bell.
 */
public abstract class DrawableIds {

    /**
     * The fields are not final, so none is a compile-time constant. Each read fetches the current
     * value at run time, and the fields cannot serve as switch case labels or annotation values.
     * Any assignment elsewhere changes the value that all later readers see. The _small entry sits
     * one value above its base name: 2131230945 then 2131230946.
     */
    public static int add_affirmation_widget_info = 2131230945;
    public static int add_affirmation_widget_info_small = 2131230946;
    public static int add_widget_info = 2131230947;
    public static int add_widget_info_small = 2131230948;
    /**
     * Values jump from 2131230948 to 2131230951 here, and the skipped numbers belong to no field
     * in this class. Stepping from one entry to the next by adding 1 does not work across such
     * gaps.
     */
    public static int affirmation_raketti = 2131230951;
    /**
     * Each topic in this plain affirmations_ run has a longer affirmations_type_ counterpart
     * further down with its own value. For example, affirmations_health is 2131230956 while
     * affirmations_type_health is 2131230972, so the two names are not interchangeable.
     */
    public static int affirmations_achieving_goals = 2131230952;
    public static int affirmations_alavalikko = 2131230953;
    public static int affirmations_be_happy = 2131230954;
    public static int affirmations_category = 2131230955;
    public static int affirmations_health = 2131230956;
    public static int affirmations_inner_peace = 2131230957;
    public static int affirmations_logo = 2131230958;
    public static int affirmations_love = 2131230959;
    public static int affirmations_love_your = 2131230960;
    public static int affirmations_money = 2131230961;
    public static int affirmations_own = 2131230962;
    public static int affirmations_plan = 2131230963;
    public static int affirmations_positive_thinking = 2131230964;
    public static int affirmations_random = 2131230965;
    public static int affirmations_relationship = 2131230966;
    public static int affirmations_smile_more = 2131230967;
    public static int affirmations_stop = 2131230968;
    public static int affirmations_think_big = 2131230969;
    /**
     * The affirmations_type_ entries run without gaps from 2131230970 to 2131230987, eighteen
     * values. Some of them have no plain affirmations_ counterpart:
     * affirmations_type_random_items, affirmations_type_ten_random and
     * affirmations_type_you_have_liked.
     */
    public static int affirmations_type_achieving_goals = 2131230970;
    public static int affirmations_type_be_happy = 2131230971;
    public static int affirmations_type_health = 2131230972;
    public static int affirmations_type_inner_peace = 2131230973;
    public static int affirmations_type_love_yourself = 2131230974;
    public static int affirmations_type_money = 2131230975;
    public static int affirmations_type_my_own = 2131230976;
    public static int affirmations_type_plan_your_future = 2131230977;
    public static int affirmations_type_positive_thinking = 2131230978;
    public static int affirmations_type_random = 2131230979;
    public static int affirmations_type_random_items = 2131230980;
    public static int affirmations_type_relationship = 2131230981;
    public static int affirmations_type_smile_more = 2131230982;
    public static int affirmations_type_stop_procrastination = 2131230983;
    public static int affirmations_type_ten_random = 2131230984;
    public static int affirmations_type_think_big = 2131230985;
    public static int affirmations_type_weight_loss = 2131230986;
    public static int affirmations_type_you_have_liked = 2131230987;
    public static int affirmations_weight_loss = 2131230988;
    public static int affirmations_ylavalikko = 2131230989;
    /**
     * Names that differ only by an underscore are separate entries with separate values:
     * after_work is 2131230990 and afterwork is 2131230992. The same holds for before_breakfast
     * and beforebreakfast, choose_happiness and choosehappiness, never_stop_dreaming and
     * neverstopdreaming, and stay_positive and staypositive.
     */
    public static int after_work = 2131230990;
    public static int afterlunch = 2131230991;
    public static int afterwork = 2131230992;
    public static int alavalikko_home_black_24dp = 2131230993;
    /**
     * The app_bar_logo_ entries come in sets of a base name plus colour suffixes, and most sets
     * use _blue, _dark and _yellow. The questions set uses _black where the others use _dark, so
     * there is no app_bar_logo_questions_dark field.
     */
    public static int app_bar_logo = 2131230994;
    public static int app_bar_logo_affirmatios = 2131230995;
    public static int app_bar_logo_affirmatios_blue = 2131230996;
    public static int app_bar_logo_affirmatios_dark = 2131230997;
    public static int app_bar_logo_affirmatios_yellow = 2131230998;
    public static int app_bar_logo_blue = 2131230999;
    public static int app_bar_logo_challenges = 2131231000;
    public static int app_bar_logo_challenges_blue = 2131231001;
    public static int app_bar_logo_challenges_dark = 2131231002;
    public static int app_bar_logo_challenges_yellow = 2131231003;
    public static int app_bar_logo_dark = 2131231004;
    public static int app_bar_logo_journal = 2131231005;
    public static int app_bar_logo_journal_blue = 2131231006;
    public static int app_bar_logo_journal_dark = 2131231007;
    public static int app_bar_logo_journal_yellow = 2131231008;
    public static int app_bar_logo_questions = 2131231009;
    public static int app_bar_logo_questions_black = 2131231010;
    public static int app_bar_logo_questions_blue = 2131231011;
    public static int app_bar_logo_questions_yellow = 2131231012;
    public static int app_bar_logo_someday = 2131231013;
    public static int app_bar_logo_someday_blue = 2131231014;
    public static int app_bar_logo_someday_dark = 2131231015;
    public static int app_bar_logo_someday_yellow = 2131231016;
    public static int app_bar_logo_yellow = 2131231017;
    public static int app_widget_sreak_count_bg = 2131231018;
    public static int app_widget_streak_icon_background = 2131231019;
    public static int appbar_blue = 2131231020;
    public static int appbar_challenges_purple_blue = 2131231021;
    public static int appbar_purple_blue_main = 2131231022;
    /**
     * The run skips 2131231023 and 2131231024. background_theme_item_background and its _old
     * variant are two distinct values, 2131231025 and 2131231026.
     */
    public static int background_theme_item_background = 2131231025;
    public static int background_theme_item_background_old = 2131231026;
    public static int banner_ad_background = 2131231027;
    public static int baseline_fingerprint_24 = 2131231028;
    public static int baseline_widgets_24 = 2131231029;
    public static int before_breakfast = 2131231030;
    public static int before_dinner = 2131231031;
    public static int before_lunch = 2131231032;
    public static int before_lunch_drawable = 2131231033;
    public static int beforebreakfast = 2131231034;
    /**
     * beforebreakfast_240 is its own entry at 2131231035, one above beforebreakfast at 2131231034;
     * neither value is computed from the other.
     */
    public static int beforebreakfast_240 = 2131231035;
    public static int beforelunch = 2131231036;
    public static int beforesleep = 2131231037;
    public static int beforework = 2131231038;
    public static int black_theme_item_background = 2131231039;
    public static int book_theme = 2131231040;
    public static int bottom_nav_item_selector = 2131231041;
    public static int bottom_sheet_title_bg = 2131231042;
    public static int bottom_sheet_title_bg_window_color = 2131231043;
    /**
     * A larger gap precedes the challenges_ entries, from 2131231043 up to 2131231052.
     */
    public static int challenges_alavalikko = 2131231052;
    public static int challenges_close_button_bg = 2131231053;
    public static int challenges_close_button_bg_unpressed = 2131231054;
    public static int challenges_icon = 2131231055;
    public static int challenges_round_background_for_icon = 2131231056;
    public static int challenges_ylavalikko = 2131231057;
    public static int choose_happiness = 2131231058;
    public static int choosehappiness = 2131231059;
    /**
     * Another gap, from 2131231059 to 2131231081, precedes the calendar day pair; the selected
     * variant takes the next value.
     */
    public static int current_calendar_day_bg = 2131231081;
    public static int current_calendar_day_selected_bg = 2131231082;
    public static int dog_theme = 2131231088;
    public static int evening_gratitude = 2131231089;
    public static int export_journal = 2131231090;
    public static int export_someday_tasks = 2131231091;
    public static int go_premium_slider_bg = 2131231096;
    public static int gratitude = 2131231099;
    /**
     * The ic_baseline_ run is contiguous from 2131231101 to 2131231137, so within it alphabetical
     * order and numeric order agree. Entries that share a base and differ only by a trailing
     * number or suffix, such as ic_baseline_info_24 and ic_baseline_info_48, are distinct values.
     */
    public static int ic_baseline_access_alarm_24 = 2131231101;
    public static int ic_baseline_add_24 = 2131231102;
    public static int ic_baseline_apps_24 = 2131231103;
    public static int ic_baseline_arrow_back_24 = 2131231104;
    public static int ic_baseline_backup_24 = 2131231105;
    public static int ic_baseline_check_24 = 2131231106;
    public static int ic_baseline_check_circle_24 = 2131231107;
    public static int ic_baseline_close_24 = 2131231108;
    public static int ic_baseline_color_lens_24 = 2131231109;
    public static int ic_baseline_color_lens_32 = 2131231110;
    public static int ic_baseline_create_24 = 2131231111;
    public static int ic_baseline_create_primary_24 = 2131231112;
    public static int ic_baseline_delete_24 = 2131231113;
    public static int ic_baseline_delete_outline_24 = 2131231114;
    public static int ic_baseline_developer_mode_24 = 2131231115;
    public static int ic_baseline_done_24 = 2131231116;
    public static int ic_baseline_edit_24 = 2131231117;
    public static int ic_baseline_favorite_24 = 2131231118;
    public static int ic_baseline_favorite_border_24 = 2131231119;
    public static int ic_baseline_filter_24 = 2131231120;
    public static int ic_baseline_help_outline_24 = 2131231121;
    public static int ic_baseline_home_24 = 2131231122;
    public static int ic_baseline_info_24 = 2131231123;
    public static int ic_baseline_info_48 = 2131231124;
    public static int ic_baseline_lock_36 = 2131231125;
    public static int ic_baseline_mail_outline_24 = 2131231126;
    public static int ic_baseline_mood_24 = 2131231127;
    public static int ic_baseline_mood_24_with_tint = 2131231128;
    public static int ic_baseline_more_vert_24 = 2131231129;
    public static int ic_baseline_notes_24 = 2131231130;
    public static int ic_baseline_payment_24 = 2131231131;
    public static int ic_baseline_present_to_all_24 = 2131231132;
    public static int ic_baseline_rate_review_24 = 2131231133;
    public static int ic_baseline_save_24 = 2131231134;
    public static int ic_baseline_search_24 = 2131231135;
    public static int ic_baseline_settings_24 = 2131231136;
    public static int ic_baseline_share_24 = 2131231137;
    /**
     * After ic_bell the numbering skips 2131231139, 2131231142 and 2131231147 through 2131231149,
     * so the ic_ entries that follow are not contiguous.
     */
    public static int ic_bell = 2131231138;
    public static int ic_info_32_red = 2131231140;
    public static int ic_info_icon_white_48 = 2131231141;
    public static int ic_launcher_background = 2131231143;
    public static int ic_launcher_foreground = 2131231144;
    public static int ic_lock_16 = 2131231145;
    public static int ic_lock_24 = 2131231146;
    public static int ic_menu_camera = 2131231150;
    public static int ic_menu_gallery = 2131231151;
    public static int ic_menu_manage = 2131231152;
    public static int ic_menu_send = 2131231153;
    public static int ic_menu_share = 2131231154;
    public static int ic_menu_slideshow = 2131231155;
    public static int ic_next_32 = 2131231160;
    public static int ic_outline_info_24 = 2131231161;
    public static int ic_outline_info_32 = 2131231162;
    public static int ic_outline_list_alt_24 = 2131231163;
    public static int ic_outline_lock_24 = 2131231164;
    public static int ic_outline_rate_review_24 = 2131231165;
    public static int ic_outline_workspace_premium_24 = 2131231166;
    public static int ic_outlined_info_48_white = 2131231167;
    public static int ic_settings_32dp = 2131231168;
    public static int ic_streak = 2131231169;
    public static int ic_streak_purple = 2131231170;
    public static int ic_themes_lock_image = 2131231171;
    /**
     * The two iconfinder_ entries are consecutive, 2131231173 and 2131231174; 2131231172 belongs
     * to no field after ic_themes_lock_image.
     */
    public static int iconfinder_3246749_night_software_star_stellarium_icon_512px = 2131231173;
    public static int iconfinder_3305210_mountain_nature_snow_sun_tree_icon_512px = 2131231174;
    public static int info_activity_close_button_selector_background = 2131231175;
    public static int info_icon_color_by_theme = 2131231176;
    public static int intro_view_image_background = 2131231177;
    public static int intro_view_image_background_yellow = 2131231178;
    /**
     * journal, journal_alavalikko and journal_ylavalikko take three consecutive values, 2131231179
     * to 2131231181. Affirmations, challenges and tasks also each have an _alavalikko and
     * _ylavalikko pair, while questions has only questions_alavalikko.
     */
    public static int journal = 2131231179;
    public static int journal_alavalikko = 2131231180;
    public static int journal_ylavalikko = 2131231181;
    public static int know_yourself = 2131231182;
    public static int like_button_selector = 2131231183;
    public static int lock_icon_selector_background = 2131231184;
    public static int logo_emotion_transparent = 2131231185;
    public static int logo_nelio = 2131231186;
    public static int logo_nelio_dark = 2131231187;
    public static int logo_no_dpi = 2131231188;
    public static int love_info_item = 2131231189;
    /**
     * The main_item_ backgrounds are consecutive from 2131231198 to 2131231203, after a gap above
     * love_info_item.
     */
    public static int main_item_background_blue = 2131231198;
    public static int main_item_background_purple = 2131231199;
    public static int main_item_background_yellow = 2131231200;
    public static int main_item_choose_happiness_background = 2131231201;
    public static int main_item_never_stop_dreaming_background = 2131231202;
    public static int main_item_stay_positive_background = 2131231203;
    /**
     * morning at 2131231216 and nav_header_selector at 2131231254 are adjacent fields but far
     * apart in value; no field in this class holds a number between them.
     */
    public static int morning = 2131231216;
    public static int nav_header_selector = 2131231254;
    public static int never_stop_dreaming = 2131231256;
    public static int neverstopdreaming = 2131231257;
    public static int outline_auto_awesome_24 = 2131231270;
    public static int outline_done_24 = 2131231271;
    public static int outline_lock_24 = 2131231272;
    public static int outline_navigate_next_24 = 2131231273;
    public static int outline_settings_24 = 2131231274;
    public static int outline_widgets_24 = 2131231275;
    public static int pink_flawors = 2131231276;
    public static int positive_journal_challenge = 2131231277;
    public static int positive_questions_log = 2131231278;
    public static int positive_splash_icon = 2131231279;
    public static int primary_button_background_selector = 2131231281;
    public static int questions_alavalikko = 2131231282;
    public static int read_more_computer = 2131231283;
    public static int rose_theme = 2131231284;
    /**
     * The rouded_ and rounded_ prefixes sort apart and are unrelated entries. Each rouded_
     * background has a _pressed partner one value higher, for example 2131231285 and 2131231286.
     */
    public static int rouded_image_button_gray_background = 2131231285;
    public static int rouded_image_button_gray_background_pressed = 2131231286;
    public static int rouded_lock_button_gray_background = 2131231287;
    public static int rouded_lock_button_gray_background_pressed = 2131231288;
    public static int rounded_corners_mask = 2131231289;
    public static int rounded_day_night_item_background = 2131231290;
    public static int rounded_dialog_bg = 2131231291;
    public static int rounded_primary_button_selector_background = 2131231292;
    public static int search_view_cursor_drawable = 2131231293;
    public static int select_item_info_item_background = 2131231294;
    public static int self_love_journal_challenge = 2131231295;
    public static int share_24_white = 2131231296;
    public static int side_nav_bar = 2131231297;
    public static int slider_dot_selector = 2131231298;
    public static int slider_selected_dot = 2131231299;
    public static int slider_unselected_dot = 2131231300;
    public static int someday_task_tab_selector = 2131231301;
    public static int someday_task_tab_text_color_selector = 2131231302;
    public static int someday_tasks_app_logo_120 = 2131231303;
    public static int sosial_media = 2131231304;
    public static int splash_screen_background = 2131231305;
    public static int stay_positive = 2131231306;
    public static int staypositive = 2131231307;
    public static int tasks_alavalikko = 2131231308;
    public static int tasks_ylavalikko = 2131231309;
    /**
     * The temp_ entries, 2131231310 to 2131231314, are separate values from the similar names
     * without the prefix. For example, temp_stay_positive is 2131231314 while stay_positive is
     * 2131231306.
     */
    public static int temp_focus_one_task_at_time = 2131231310;
    public static int temp_i_choose_happiness = 2131231311;
    public static int temp_logo = 2131231312;
    public static int temp_newer_stop_dreaming = 2131231313;
    public static int temp_stay_positive = 2131231314;
    /**
     * The theme_bg_new_ entries are numbered by text sort, not by the number in the name:
     * theme_bg_new_1 is 2131231316, theme_bg_new_10 is 2131231317 and theme_bg_new_2 is
     * 2131231320. Adding an index to the first value does not reach the entry of that number,
     * since 2131231316 + 1 lands on theme_bg_new_10. Picking one by its number has to name the
     * fields directly.
     */
    public static int theme_bg_new_1 = 2131231316;
    public static int theme_bg_new_10 = 2131231317;
    public static int theme_bg_new_11 = 2131231318;
    public static int theme_bg_new_12 = 2131231319;
    public static int theme_bg_new_2 = 2131231320;
    public static int theme_bg_new_3 = 2131231321;
    public static int theme_bg_new_4 = 2131231322;
    public static int theme_bg_new_5 = 2131231323;
    public static int theme_bg_new_6 = 2131231324;
    public static int theme_bg_new_7 = 2131231325;
    public static int theme_bg_new_8 = 2131231326;
    public static int theme_bg_new_9 = 2131231327;
    /**
     * The same text-sort numbering holds for the twenty-four theme_bg_part2_ entries, 2131231328
     * to 2131231351. theme_bg_part2_1 is 2131231328, theme_bg_part2_10 is 2131231329 and
     * theme_bg_part2_2 is 2131231339.
     */
    public static int theme_bg_part2_1 = 2131231328;
    public static int theme_bg_part2_10 = 2131231329;
    public static int theme_bg_part2_11 = 2131231330;
    public static int theme_bg_part2_12 = 2131231331;
    public static int theme_bg_part2_13 = 2131231332;
    public static int theme_bg_part2_14 = 2131231333;
    public static int theme_bg_part2_15 = 2131231334;
    public static int theme_bg_part2_16 = 2131231335;
    public static int theme_bg_part2_17 = 2131231336;
    public static int theme_bg_part2_18 = 2131231337;
    public static int theme_bg_part2_19 = 2131231338;
    public static int theme_bg_part2_2 = 2131231339;
    public static int theme_bg_part2_20 = 2131231340;
    public static int theme_bg_part2_21 = 2131231341;
    public static int theme_bg_part2_22 = 2131231342;
    public static int theme_bg_part2_23 = 2131231343;
    public static int theme_bg_part2_24 = 2131231344;
    public static int theme_bg_part2_3 = 2131231345;
    public static int theme_bg_part2_4 = 2131231346;
    public static int theme_bg_part2_5 = 2131231347;
    public static int theme_bg_part2_6 = 2131231348;
    public static int theme_bg_part2_7 = 2131231349;
    public static int theme_bg_part2_8 = 2131231350;
    public static int theme_bg_part2_9 = 2131231351;
    /**
     * Ordinal word names sort alphabetically too. theme_eight_background has the lowest of these
     * values, 2131231352, and theme_third_background the highest, 2131231366, with other theme_
     * entries interleaved between them.
     */
    public static int theme_eight_background = 2131231352;
    public static int theme_fifth_background = 2131231353;
    public static int theme_first_background = 2131231354;
    public static int theme_first_background_themes = 2131231355;
    public static int theme_fourth_background = 2131231356;
    public static int theme_grid_checked_item_bg = 2131231357;
    public static int theme_item_edit_button_background = 2131231358;
    public static int theme_new_lyijykyna = 2131231359;
    public static int theme_new_lyijykyna2 = 2131231360;
    public static int theme_new_sydan_book = 2131231361;
    public static int theme_preview_dialog_background = 2131231362;
    public static int theme_second_background = 2131231363;
    public static int theme_seventh_background = 2131231364;
    public static int theme_sixth_background = 2131231365;
    public static int theme_third_background = 2131231366;
    public static int three_positive_things = 2131231367;
    public static int timetogosleep = 2131231368;
    /**
     * The last run skips 2131231369 and 2131231370, then continues without gaps to 2131231377, the
     * highest value in this class.
     */
    public static int top_rounded_dialog = 2131231371;
    public static int tree2_theme = 2131231372;
    public static int tree_theme = 2131231373;
    public static int weekly_review = 2131231374;
    public static int win_your_day_logo_120 = 2131231375;
    public static int yellow_appbar_background = 2131231376;
    public static int yellow_appbar_background2 = 2131231377;
}
