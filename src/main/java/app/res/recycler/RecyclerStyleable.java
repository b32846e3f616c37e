/*
 * Pairs an array of attribute identifiers with named index constants, each giving one attribute's
 * position in that array. The static block fills both when the class loads.
 */
package app.res.recycler;

public abstract class RecyclerStyleable
{
	public static int RecyclerView_android_clipToPadding;
	public static int RecyclerView_android_descendantFocusability;
	public static int RecyclerView_android_orientation;
	public static int RecyclerView_fastScrollEnabled;
	public static int RecyclerView_fastScrollHorizontalThumbDrawable;
	public static int RecyclerView_fastScrollHorizontalTrackDrawable;
	public static int RecyclerView_fastScrollVerticalThumbDrawable;
	public static int RecyclerView_fastScrollVerticalTrackDrawable;
	public static int RecyclerView_layoutManager;
	public static int RecyclerView_reverseLayout;
	public static int RecyclerView_spanCount;
	public static int RecyclerView_stackFromEnd;

	public static int[] RecyclerView;

	static
	{
		// Each index must match its array position: RecyclerView_spanCount is 10, and
		// RecyclerView[10] is 2130969628, the value of RecyclerAttrs.spanCount.
		RecyclerView_android_orientation = 0;
		RecyclerView_android_clipToPadding = 1;
		RecyclerView_android_descendantFocusability = 2;
		RecyclerView_fastScrollEnabled = 3;
		RecyclerView_fastScrollHorizontalThumbDrawable = 4;
		RecyclerView_fastScrollHorizontalTrackDrawable = 5;
		RecyclerView_fastScrollVerticalThumbDrawable = 6;
		RecyclerView_fastScrollVerticalTrackDrawable = 7;
		RecyclerView_layoutManager = 8;
		RecyclerView_reverseLayout = 9;
		RecyclerView_spanCount = 10;
		RecyclerView_stackFromEnd = 11;
		// Entries are kept in ascending order, and positions 0 to 2 hold values that no class here
		// declares. Reordering the array without renumbering the indices would point lookups at
		// the wrong attribute.
		RecyclerView = new int[]{16842948, 16842987, 16842993, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969198, 2130969566, 2130969628, 2130969644};
	}
}
