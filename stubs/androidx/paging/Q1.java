// Stand-in for Paging's snapshot of a paged list (short name Q1).
package androidx.paging;

public abstract class Q1 extends S1 {
}
