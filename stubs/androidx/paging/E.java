// Stand-in for a Paging listener (short name E) that is handed a new list.
package androidx.paging;

public interface E {
    void a(S1 list);
}
