// Stand-in for Paging's load type (short name S1).
package androidx.paging;

public enum S1 {
    REFRESH, PREPEND, APPEND
}
