// Stand-in for Paging's paged list (short name S1): the list a paging listener (E) is handed.
package androidx.paging;

public abstract class S1 {
}
