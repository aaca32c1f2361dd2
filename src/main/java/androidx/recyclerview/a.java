/*
 * Static int values named for RecyclerView settings. Each value except recyclerViewStyle's also
 * appears in the array in c, where an index field locates it.
 */
package androidx.recyclerview;

public abstract class a {
    public static int fastScrollEnabled = 2130968814;
    public static int fastScrollHorizontalThumbDrawable = 2130968815;
    public static int fastScrollHorizontalTrackDrawable = 2130968816;
    public static int fastScrollVerticalThumbDrawable = 2130968817;
    public static int fastScrollVerticalTrackDrawable = 2130968818;
    public static int layoutManager = 2130968907;
    public static int recyclerViewStyle = 2130969150;
    public static int reverseLayout = 2130969161;
    public static int spanCount = 2130969230;
    public static int stackFromEnd = 2130969248;
}
