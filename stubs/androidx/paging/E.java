// Stand-in for a Paging listener (short name E) that is told a load type.
package androidx.paging;

public interface E {
    void a(S1 loadType);
}
