/*
 * Builds a string key for the item at a given position in the pagingHolder snapshot, prefixed with
 * the tab index of scopeKey. Kind 0 expects GalleryEntry items: WorkItem entries are keyed by work
 * id and position, and other entries get an ad key. Any other kind expects WorkItem entries and
 * falls back to an unknown-item key when the entry is null.
 */
package compose.gallery;

public final class PagingItemKeyFunction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final compose.utils.ItemProvider pagingHolder;
    public final GalleryTab scopeKey;

    public PagingItemKeyFunction(compose.utils.ItemProvider pagingHolder, GalleryTab scopeKey, int kind) {
        this.kind = kind;
        this.pagingHolder = pagingHolder;
        this.scopeKey = scopeKey;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object index) {
        int position = ((Integer) index).intValue();
        String key;
        switch (this.kind) {
            case 0:
                repositories.GalleryEntry galleryEntry = (repositories.GalleryEntry) this.pagingHolder.getItemSnapshotList().get(position);
                GalleryTab galleryTab = this.scopeKey;
                if (galleryEntry instanceof repositories.WorkItem) {
                    repositories.WorkItem workItem = (repositories.WorkItem) galleryEntry;
                    // For example, tab index 1, work id w9 and position 4 give gallery_1_w9_4.
                    // Including the position keeps two occurrences of the same work distinct.
                    key = "gallery_" + com.sankuai.meituan.kernel.net.tunnel.TabHelper.tabIndexOf(galleryTab) + "_" + workItem.getWork().getId() + "_" + position;
                } else {
                    // Also taken for a null entry, because instanceof is false for null. The key
                    // comes from concatIntsAndStrings with the tab index, the position and the two
                    // fixed fragments.
                    key = unnamed.ComposeHelpers.concatIntsAndStrings(com.sankuai.meituan.kernel.net.tunnel.TabHelper.tabIndexOf(galleryTab), position, "gallery_", "_ad_");
                }
                return key;
            default:
                repositories.WorkItem workItem2 = (repositories.WorkItem) this.pagingHolder.getItemSnapshotList().get(position);
                GalleryTab galleryTab2 = this.scopeKey;
                if (workItem2 != null) {
                    String str = "topic_item_" + com.sankuai.meituan.kernel.net.tunnel.TabHelper.tabIndexOf(galleryTab2) + "_" + workItem2.getWork().getId() + "_" + position;
                    if (str != null) {
                        return str;
                    }
                }
                // Reached only when the snapshot holds null at this position, because the
                // concatenation above never yields null.
                return unnamed.ComposeHelpers.concatIntsAndStrings(com.sankuai.meituan.kernel.net.tunnel.TabHelper.tabIndexOf(galleryTab2), position, "unknown_topic_item_", "_");
        }
    }
}
