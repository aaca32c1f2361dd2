// Stand-in for the short-named class (com.meituan.android.common.sniffer.c) that holds a converted
// raw response's header list a_3.
package com.meituan.android.common.sniffer;

import java.util.ArrayList;

public final class c {
    public ArrayList a_3 = new ArrayList();
}
