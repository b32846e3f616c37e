/*
 * Maps each layout name to a fixed int held in a public static field; there is no logic or shared
 * state beyond the fields. As in DrawableIds, names appear in sorted order and values climb with
 * gaps and never repeat. All values lie between 2131558428 and 2131558651, a range no other id
 * class here overlaps.
 */
package app.resources;

/**
 * Abstract with no constructor, so no instance is created and fields are read through the class
 * name. The fields are non-final, so they are not compile-time constants, and any assignment to
 * one is seen by all later readers.
 */
public abstract class LayoutIds {

    /**
     * The activity_ entries are consecutive, 2131558428 to 2131558430; the following number,
     * 2131558431, belongs to no field here.
     */
    public static int activity_login = 2131558428;
    public static int activity_main = 2131558429;
    public static int activity_streak_journal = 2131558430;
    public static int add_own_question_dialog_view = 2131558432;
    public static int add_own_question_list_item = 2131558433;
    public static int affirmation_challenge_list_item = 2131558435;
    public static int affirmations_challenge_fragment = 2131558436;
    public static int app_bar_main = 2131558437;
    /**
     * The four appwidget_ layouts take consecutive values 2131558438 to 2131558441. They are
     * distinct from the widget entries in DrawableIds, which sit in a different numeric range.
     */
    public static int appwidget_layout = 2131558438;
    public static int appwidget_layout_sample = 2131558439;
    public static int appwidget_layout_sample_affirmations = 2131558440;
    public static int appwidget_list_item = 2131558441;
    public static int backup_and_restore_fragment = 2131558442;
    public static int banner_layout = 2131558443;
    public static int bottom_sheet_fragment_container = 2131558444;
    /**
     * Numbers 2131558445 and 2131558446 belong to no field, so category_info_header_item is not
     * one above bottom_sheet_fragment_container.
     */
    public static int category_info_header_item = 2131558447;
    /**
     * The challenge_ and challenges_ entries run without a gap from 2131558448 to 2131558464.
     * challenges_all_grid_item_single_row is a separate layout from challenges_all_grid_item, one
     * value higher.
     */
    public static int challenge_activity = 2131558448;
    public static int challenge_info_fragment = 2131558449;
    public static int challenge_questions_view_list_item = 2131558450;
    public static int challenges_affirmation_selection_fragment = 2131558451;
    public static int challenges_all_grid_item = 2131558452;
    public static int challenges_all_grid_item_single_row = 2131558453;
    public static int challenges_fragment = 2131558454;
    public static int challenges_grid_fragment = 2131558455;
    public static int challenges_list_item = 2131558456;
    public static int challenges_main_activity = 2131558457;
    public static int challenges_review_fragment = 2131558458;
    public static int challenges_see_all_list_item = 2131558459;
    public static int challenges_select_daily_or_morning_and_evening = 2131558460;
    public static int challenges_select_days_bottom_sheet_view = 2131558461;
    public static int challenges_select_own_affirmations_fragment = 2131558462;
    public static int challenges_select_times_fragment = 2131558463;
    public static int challenges_select_weekday_fragment = 2131558464;
    public static int content_main = 2131558465;
    /**
     * The daily_positive_ entries are contiguous, sixteen values from 2131558467 to 2131558482,
     * after 2131558466 is skipped.
     */
    public static int daily_positive_affirmation_header_item = 2131558467;
    public static int daily_positive_affirmation_list_item = 2131558468;
    public static int daily_positive_affirmations_empty_list_item = 2131558469;
    public static int daily_positive_affirmations_list_fragment = 2131558470;
    public static int daily_positive_affirmations_selection_list = 2131558471;
    public static int daily_positive_affirmations_selection_list_item = 2131558472;
    public static int daily_positive_mode_fragment = 2131558473;
    public static int daily_positive_question_list_item = 2131558474;
    public static int daily_positive_questions_fragment = 2131558475;
    public static int daily_positive_select_items_fragment = 2131558476;
    public static int daily_positive_select_quetion_type_fragment = 2131558477;
    public static int daily_positive_select_quetion_type_list_item = 2131558478;
    public static int daily_positive_select_recurring_fragment = 2131558479;
    public static int daily_positive_selectable_list_item = 2131558480;
    public static int daily_positive_themes_fragment = 2131558481;
    public static int daily_positive_time_picker_fragment = 2131558482;
    /**
     * A gap of sixteen values, 2131558483 to 2131558498, comes before
     * do_you_like_using_app_fragment.
     */
    public static int do_you_like_using_app_fragment = 2131558499;
    public static int empty_journey_list_item = 2131558500;
    public static int fragment_add_affirmation_app_widget = 2131558503;
    public static int fragment_add_app_widget = 2131558504;
    public static int fragment_add_widget_slide_show = 2131558505;
    public static int fragment_enable_biometric_login = 2131558506;
    public static int fragment_gallery = 2131558507;
    public static int fragment_home = 2131558508;
    public static int fragment_slideshow = 2131558509;
    public static int full_access_to_journals_premium_dialog = 2131558511;
    public static int go_premium_activity = 2131558512;
    public static int go_pro_list_item = 2131558513;
    public static int go_pro_list_item_one_line = 2131558514;
    public static int home_fragment = 2131558515;
    public static int info_view_fragment = 2131558517;
    public static int journal_image_list_item = 2131558518;
    public static int journey_info_activity = 2131558519;
    public static int journey_info_fragment = 2131558520;
    public static int journey_list_fragment = 2131558521;
    public static int journey_list_item = 2131558522;
    public static int journey_search_list_item = 2131558523;
    /**
     * manage_subscribtion_fragment at 2131558529 is followed by modify_someday_task_dialog at
     * 2131558544, and my_streaks_bottom_sheet jumps further to 2131558577. Neighbouring fields
     * here are not neighbouring numbers.
     */
    public static int manage_subscribtion_fragment = 2131558529;
    public static int modify_someday_task_dialog = 2131558544;
    public static int more_apps_bottom_sheet = 2131558545;
    public static int more_options_bottom_sheet = 2131558546;
    public static int my_streaks_bottom_sheet = 2131558577;
    public static int native_ad_list_item = 2131558578;
    public static int native_ad_list_item_small = 2131558579;
    public static int native_ad_slider_half_size = 2131558580;
    public static int nav_header_main = 2131558581;
    /**
     * The notification_ entries take 2131558584 to 2131558586 and then 2131558589.
     * notifications_view, with the plural prefix, sorts after them at 2131558601.
     */
    public static int notification_activity = 2131558584;
    public static int notification_ad_slider_fragment = 2131558585;
    public static int notification_bottom_sheet = 2131558586;
    public static int notification_slide_page_fragment = 2131558589;
    public static int notifications_view = 2131558601;
    public static int permission_list_item = 2131558602;
    public static int pick_date_popup_window = 2131558603;
    public static int positive_push_info_fragment = 2131558604;
    /**
     * search_base_activity starts a new run at 2131558621, after a gap that follows 2131558604.
     */
    public static int search_base_activity = 2131558621;
    public static int select_affirmations_categories_bottom_sheet = 2131558622;
    public static int select_font_fragment = 2131558626;
    public static int settings_fragment = 2131558627;
    public static int slider_fragment = 2131558628;
    public static int slider_notification_fragment = 2131558629;
    /**
     * The someday_ entries are contiguous, twelve values from 2131558630 to 2131558641, starting
     * with someday_info_activity.
     */
    public static int someday_info_activity = 2131558630;
    public static int someday_reminder_select_week_day_fragment = 2131558631;
    public static int someday_task_empty_list_item = 2131558632;
    public static int someday_task_header_item = 2131558633;
    public static int someday_task_info_view = 2131558634;
    public static int someday_task_list_item = 2131558635;
    public static int someday_task_reminder_fragment = 2131558636;
    public static int someday_task_reminder_list_item = 2131558637;
    public static int someday_task_search_list_item = 2131558638;
    public static int someday_tasks_fragment = 2131558639;
    public static int someday_tasks_reminder_notification_activity = 2131558640;
    public static int someday_tasks_tab_fragment = 2131558641;
    public static int spinner_text_view = 2131558642;
    /**
     * streak_journal_list is 2131558644, skipping 2131558643 after spinner_text_view.
     */
    public static int streak_journal_list = 2131558644;
    public static int terms_and_conditions_activity = 2131558646;
    public static int terms_and_privacy_web_fragment = 2131558647;
    public static int theme_grid_item = 2131558648;
    public static int theme_review_dialog_fragment = 2131558649;
    public static int themes_activity = 2131558650;
    /**
     * watch_ad_or_go_premium_dialog holds 2131558651, the highest value in this class.
     */
    public static int watch_ad_or_go_premium_dialog = 2131558651;
}
