/*
 * Builds eleven shared wrappers once at class load, each pairing a fixed integer key with a body.
 * Seven bodies are GalleryComposableLambda instances: indices 2, 5, 6 and 3 draw nothing, and
 * indices 4, 7 and 8 draw the icon labelled "Back" and the two fixed text labels. The other four
 * bodies come from GalleryItemLambda.INSTANCE getters. What each field draws is set by the
 * instance it wraps rather than by its name.
 */
package compose.gallery;

public abstract class GalleryScreenLambdas {
    public static final androidx.compose.runtime.internal.a toolbarLambda;
    public static final androidx.compose.runtime.internal.a listHeaderLambda;
    public static final androidx.compose.runtime.internal.a emptyStateLambda;
    public static final androidx.compose.runtime.internal.a loadingLambda;
    public static final androidx.compose.runtime.internal.a errorLambda;
    public static final androidx.compose.runtime.internal.a sectionLambda;
    public static final androidx.compose.runtime.internal.a dividerLambda;
    public static final androidx.compose.runtime.internal.a dialogLambda;
    public static final androidx.compose.runtime.internal.a bannerLambda;
    public static final androidx.compose.runtime.internal.a tabLambda;
    public static final androidx.compose.runtime.internal.a fabLambda;

    static {
        GalleryComposableLambda toolbarBlock = GalleryComposableLambda.placeholderLambdaTwo;
        toolbarLambda = new androidx.compose.runtime.internal.a(1850417657, toolbarBlock, false);
        GalleryComposableLambda listHeaderBlock = GalleryComposableLambda.backIconLambda;
        // Wraps index 4, so whenever this wrapper is invoked and not skipped, it draws the icon
        // labelled "Back".
        listHeaderLambda = new androidx.compose.runtime.internal.a(1348025624, listHeaderBlock, false);
        GalleryComposableLambda emptyStateBlock = GalleryComposableLambda.placeholderLambdaFive;
        emptyStateLambda = new androidx.compose.runtime.internal.a(-1422921974, emptyStateBlock, false);
        GalleryComposableLambda loadingBlock = GalleryComposableLambda.placeholderLambdaSix;
        loadingLambda = new androidx.compose.runtime.internal.a(-595186703, loadingBlock, false);
        // The four getter results are read through GalleryItemLambda.INSTANCE, so that object must
        // already be initialised when this class loads. Each result is kept as Object and passed
        // as the body.
        Object errorBlock = GalleryItemLambda.INSTANCE.getMakeSameButtonContent();
        errorLambda = new androidx.compose.runtime.internal.a(304037090, errorBlock, false);
        Object sectionBlock = GalleryItemLambda.INSTANCE.getTakeDownButtonContent();
        sectionLambda = new androidx.compose.runtime.internal.a(1163656297, sectionBlock, false);
        Object dividerBlock = GalleryItemLambda.INSTANCE.getThinkAgainButtonContent();
        dividerLambda = new androidx.compose.runtime.internal.a(1766831465, dividerBlock, false);
        GalleryComposableLambda dialogBlock = GalleryComposableLambda.confirmRemoveLambda;
        dialogLambda = new androidx.compose.runtime.internal.a(2061053307, dialogBlock, false);
        GalleryComposableLambda bannerBlock = GalleryComposableLambda.restoreHintLambda;
        bannerLambda = new androidx.compose.runtime.internal.a(777142140, bannerBlock, false);
        GalleryComposableLambda tabBlock = GalleryComposableLambda.placeholderLambdaThree;
        tabLambda = new androidx.compose.runtime.internal.a(2022970218, tabBlock, false);
        Object fabBlock = GalleryItemLambda.INSTANCE.getSubmitComplaintButtonContent();
        fabLambda = new androidx.compose.runtime.internal.a(-492598640, fabBlock, false);
    }
}
