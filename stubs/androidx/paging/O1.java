// Stand-in for paging-common's UI receiver under the short name the lowered code uses
// (androidx.paging.O1): a retries the failed load, d refreshes the pages.
package androidx.paging;

public interface O1 {
    void a();

    void d();
}
