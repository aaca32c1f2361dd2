package androidx.compose.foundation.pager;

/**
 * Stand-in for the short-named Compose class the upload tasks use as a holder of their manager;
 * only the member the callers use.
 */
public final class w {

    public Object a;
}
