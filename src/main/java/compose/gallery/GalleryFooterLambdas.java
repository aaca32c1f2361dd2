/*
 * Exposes one shared wrapper, built once at class load, that pairs the grid item body from
 * GalleryItemLambda.INSTANCE with the fixed key -1051455881.
 */
package compose.gallery;

public abstract class GalleryFooterLambdas {
    public static final androidx.compose.runtime.internal.a footerLambda;

    static {
        Object footerSlot = GalleryItemLambda.INSTANCE.getGalleryGridItem();
        footerLambda = new androidx.compose.runtime.internal.a(-1051455881, footerSlot, false);
    }
}
