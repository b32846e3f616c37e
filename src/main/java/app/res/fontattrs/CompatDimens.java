/*
 * Names integer identifiers as public static fields, one per dimension name. The fields are not
 * final, so they are not compile-time constants and every read sees the field's current value.
 */
package app.res.fontattrs;

public abstract class CompatDimens
{
	/**
	 * The seven compat_ values run consecutively from 2131165288 to 2131165294, in declaration
	 * order.
	 */
	public static int compat_button_inset_horizontal_material = 2131165288;
	public static int compat_button_inset_vertical_material = 2131165289;
	public static int compat_button_padding_horizontal_material = 2131165290;
	public static int compat_button_padding_vertical_material = 2131165291;
	public static int compat_control_corner_material = 2131165292;
	public static int compat_notification_large_icon_max_height = 2131165293;
	public static int compat_notification_large_icon_max_width = 2131165294;
	/**
	 * The fifteen notification_ values run consecutively from 2131165823 to 2131165837, rising
	 * with the alphabetical order of their names.
	 */
	public static int notification_action_icon_size = 2131165823;
	public static int notification_action_text_size = 2131165824;
	public static int notification_big_circle_margin = 2131165825;
	public static int notification_content_margin_start = 2131165826;
	public static int notification_large_icon_height = 2131165827;
	public static int notification_large_icon_width = 2131165828;
	public static int notification_main_column_padding_top = 2131165829;
	public static int notification_media_narrow_margin = 2131165830;
	public static int notification_right_icon_size = 2131165831;
	public static int notification_right_side_padding_top = 2131165832;
	public static int notification_small_icon_background_padding = 2131165833;
	public static int notification_small_icon_size_as_large = 2131165834;
	public static int notification_subtext_size = 2131165835;
	public static int notification_top_pad = 2131165836;
	public static int notification_top_pad_large_text = 2131165837;
}
