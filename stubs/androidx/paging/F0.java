// Stand-in for Paging's paged-list adapter (short name F0): g dispatches its list updates.
package androidx.paging;

public class F0 {
    public com.dianping.nvnetwork.util.SnapshotDispatcher g = new com.dianping.nvnetwork.util.SnapshotDispatcher();
}
