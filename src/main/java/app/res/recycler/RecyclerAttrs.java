/*
 * Integer identifiers by attribute name. Every value except recyclerViewStyle also appears, in the
 * same order, at positions 3 to 11 of RecyclerStyleable.RecyclerView.
 */
package app.res.recycler;

public abstract class RecyclerAttrs
{
	public static int fastScrollEnabled = 2130969030;
	public static int fastScrollHorizontalThumbDrawable = 2130969031;
	public static int fastScrollHorizontalTrackDrawable = 2130969032;
	public static int fastScrollVerticalThumbDrawable = 2130969033;
	public static int fastScrollVerticalTrackDrawable = 2130969034;
	public static int layoutManager = 2130969198;
	/**
	 * This value is not listed in the styleable array.
	 */
	public static int recyclerViewStyle = 2130969559;
	public static int reverseLayout = 2130969566;
	public static int spanCount = 2130969628;
	public static int stackFromEnd = 2130969644;
}
