package androidx.compose.foundation.lazy.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in under this short name for a page's touch-response counts (the lowered code names it
 * so): a the responses started, b those ended, c the recent response times in ms.
 */
public class U {
    public int a;
    public int b;
    public final List<Long> c = new ArrayList<>();
}
