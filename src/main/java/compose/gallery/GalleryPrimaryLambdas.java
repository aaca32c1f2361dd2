/*
 * Builds two shared wrappers once at class load. One wraps the follow grid item body from
 * GalleryItemLambda.INSTANCE, and the other wraps GalleryComposableLambda index 0, the body that
 * loads the fixed image.
 */
package compose.gallery;

public abstract class GalleryPrimaryLambdas {
    public static final androidx.compose.runtime.internal.a primaryLambda;
    public static final androidx.compose.runtime.internal.a secondaryLambda;

    static {
        Object itemSlot = GalleryItemLambda.INSTANCE.getFollowGridItem();
        primaryLambda = new androidx.compose.runtime.internal.a(-619859392, itemSlot, false);
        GalleryComposableLambda closeImage = GalleryComposableLambda.closeImageLambda;
        secondaryLambda = new androidx.compose.runtime.internal.a(1990620443, closeImage, false);
    }
}
