/*
 * Pairs one int array with named index fields into it, so code reading the array by position can
 * use names instead of raw offsets.
 */
package androidx.recyclerview;

public abstract class c {
    /**
     * Entries are in ascending order, and positions 3 to 11 hold values named in a. For example,
     * index 3 gives 2130968814, a.fastScrollEnabled, and index 8 gives 2130968907,
     * a.layoutManager.
     */
    public static int[] RecyclerView = {16842948, 16842987, 16842993, 2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130968907, 2130969161, 2130969230, 2130969248};
    /**
     * Indexes 0 to 2 cover the three leading entries. Reordering the array without updating every
     * index field would make lookups read the wrong entry.
     */
    public static int RecyclerView_android_clipToPadding = 1;
    public static int RecyclerView_android_descendantFocusability = 2;
    public static int RecyclerView_android_orientation = 0;
    public static int RecyclerView_fastScrollEnabled = 3;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static int RecyclerView_layoutManager = 8;
    public static int RecyclerView_reverseLayout = 9;
    public static int RecyclerView_spanCount = 10;
    public static int RecyclerView_stackFromEnd = 11;
}
