/*
 * Names integer identifiers for string arrays as non-final public static fields. They are
 * alphabetical by name with values rising strictly, so each value belongs to exactly one field.
 */
package app.resources;

public abstract class StringArrays
{
	/**
	 * The values from add_widget_prompts through array_dot_inactive run without gaps, 2130903040
	 * to 2130903058.
	 */
	public static int add_widget_prompts = 2130903040;
	/**
	 * Fifteen affirmation fields: the bare affirmations at 2130903041, plus fourteen affirmations_
	 * variants numbered 2130903042 to 2130903055.
	 */
	public static int affirmations = 2130903041;
	public static int affirmations_achieving_goals = 2130903042;
	public static int affirmations_all = 2130903043;
	public static int affirmations_be_happy = 2130903044;
	public static int affirmations_health = 2130903045;
	public static int affirmations_inner_peace = 2130903046;
	public static int affirmations_love_your_self = 2130903047;
	public static int affirmations_money = 2130903048;
	public static int affirmations_plan_your_future = 2130903049;
	public static int affirmations_positive_thinking = 2130903050;
	public static int affirmations_relationship = 2130903051;
	public static int affirmations_smile_more = 2130903052;
	public static int affirmations_stop_procrastination = 2130903053;
	public static int affirmations_think_big = 2130903054;
	public static int affirmations_weight_loss = 2130903055;
	public static int all_positive_questions = 2130903056;
	public static int array_dot_active = 2130903057;
	public static int array_dot_inactive = 2130903058;
	/**
	 * empty_array skips 2130903059 and 2130903060, which no field here holds.
	 */
	public static int empty_array = 2130903061;
	public static int evening_gratitude_strings = 2130903062;
	public static int evening_push_titles = 2130903063;
	/**
	 * journaling_challenge_questions skips 2130903064; from here to yesterday_prompts the values
	 * are consecutive up to 2130903091.
	 */
	public static int journaling_challenge_questions = 2130903065;
	public static int morning_evening_push_titles_2 = 2130903066;
	public static int morning_gratitude_strings = 2130903067;
	public static int morning_push_titles = 2130903068;
	/**
	 * The fifteen positive_ fields occupy 2130903069 to 2130903083 in alphabetical order, so
	 * positive_morn_questions, the twelfth, holds 2130903080.
	 */
	public static int positive_after_lunch_questions = 2130903069;
	public static int positive_after_questions = 2130903070;
	public static int positive_before_breakfast_questions = 2130903071;
	public static int positive_before_dinner_questions = 2130903072;
	public static int positive_before_lunch_questions = 2130903073;
	public static int positive_before_work_questions = 2130903074;
	public static int positive_challenge_questions = 2130903075;
	public static int positive_challenge_three_things = 2130903076;
	public static int positive_evening_questions = 2130903077;
	public static int positive_go_to_sleep_questions = 2130903078;
	public static int positive_know_yourself_questions = 2130903079;
	public static int positive_morn_questions = 2130903080;
	public static int positive_questions_reminder = 2130903081;
	public static int positive_thoughts_questions = 2130903082;
	public static int positive_thoughts_questions_evening = 2130903083;
	/**
	 * The three push_notification_ fields take 2130903084 to 2130903086, and push_positive_prompts
	 * follows at 2130903087.
	 */
	public static int push_notification_affirmations = 2130903084;
	public static int push_notification_questions = 2130903085;
	public static int push_notification_weekly_review = 2130903086;
	public static int push_positive_prompts = 2130903087;
	/**
	 * The last four fields, the self_love and weekly review prompts and then yesterday_prompts,
	 * hold 2130903088 to 2130903091.
	 */
	public static int self_love_challenge_questions = 2130903088;
	public static int self_love_questions_reminder = 2130903089;
	public static int weekly_review_questions = 2130903090;
	public static int yesterday_prompts = 2130903091;
}
