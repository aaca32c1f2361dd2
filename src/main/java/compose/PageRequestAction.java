/*
 * When invoked, builds an edited copy of a gallery work and hands it to onUpdate. The copy gets a
 * page number computed from index, a skuId holding time as text, and tabShort fixed at 3. Every
 * other field keeps the value read from the held work.
 */
package compose;

import java.util.List;
import repositories.FeedCategory;
import repositories.GalleryWork;
import repositories.TopicRepositoryUtilsKtKt;

public final class PageRequestAction implements kotlin.jvm.functions.Function0 {
    public final GalleryWork repository;
    public final int index;
    public final long time;
    public final kotlin.jvm.functions.Function1 onUpdate;

    public PageRequestAction(GalleryWork galleryWork, int index, long time, kotlin.jvm.functions.Function1 onUpdate) {
        this.repository = galleryWork;
        this.index = index;
        this.time = time;
        this.onUpdate = onUpdate;
    }

    @Override
    public final Object invoke() {
        GalleryWork r = this.repository;
        // The setters below act on the object that copy returns. With index 45, floor(45 / 20.0)
        // is 2, so pageNum becomes 3, while index 19 gives page 1.
        GalleryWork updated = r.copy(r.getAuditStatusString(), r.getAuthorId(), r.getId(), r.getLikeCount(), r.isTop(), r.getPoster(), r.getType(), r.getNickname(), r.getAvatarUrl(), r.getMakeSameCount(), r.isILiked(), r.getTabIndex(), r.getPageNum(), r.getTopicId(), r.getSkuId(), r.getTabShort());
        // Pages hold 20 items and are numbered from 1
        updated.setPageNum(((int) Math.floor(this.index / 20.0d)) + 1);
        // The time is stored as its decimal text, so a time of 42 yields the string "42".
        updated.setSkuId(String.valueOf(this.time));
        FeedCategory feedCategory = FeedCategory.HOT;
        List list = TopicRepositoryUtilsKtKt.getIMAGE_EXTENSIONS();
        updated.setTabShort(3);
        this.onUpdate.invoke(updated);
        return kotlin.Unit.INSTANCE;
    }
}
