/*
 * Builds three shared wrappers once at class load, each with its own fixed key. Two wrap the
 * button and list bodies read from GalleryItemLambda.INSTANCE, and footerLambda wraps
 * GalleryComposableLambda index 1, whose body draws nothing in either branch.
 */
package compose.gallery;

public abstract class GalleryHeaderLambdas {
    public static final androidx.compose.runtime.internal.a headerLambda;
    public static final androidx.compose.runtime.internal.a itemLambda;
    public static final androidx.compose.runtime.internal.a footerLambda;

    static {
        Object emptyButtonSlot = GalleryItemLambda.INSTANCE.getEmptyButtonContent();
        headerLambda = new androidx.compose.runtime.internal.a(-36939847, emptyButtonSlot, false);
        Object listSlot = GalleryItemLambda.INSTANCE.getEmptyListContent();
        itemLambda = new androidx.compose.runtime.internal.a(1420654583, listSlot, false);
        GalleryComposableLambda placeholderLambdaOne = GalleryComposableLambda.placeholderLambdaOne;
        footerLambda = new androidx.compose.runtime.internal.a(-1987221800, placeholderLambdaOne, false);
    }
}
