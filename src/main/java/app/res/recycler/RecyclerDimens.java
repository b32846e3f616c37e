/*
 * Integer identifiers by dimension name: three consecutive fastscroll_ values and three
 * consecutive item_touch_helper_ values, all ascending.
 */
package app.res.recycler;

public abstract class RecyclerDimens
{
	public static int fastscroll_default_thickness = 2131165353;
	public static int fastscroll_margin = 2131165354;
	public static int fastscroll_minimum_range = 2131165355;
	public static int item_touch_helper_max_drag_scroll_per_frame = 2131165374;
	public static int item_touch_helper_swipe_escape_max_velocity = 2131165375;
	public static int item_touch_helper_swipe_escape_velocity = 2131165376;
}
