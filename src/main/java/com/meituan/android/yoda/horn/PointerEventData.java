package com.meituan.android.yoda.horn;

import java.util.ArrayList;
import java.util.List;

/**
 * A pointer event: the changes of each pointer it carries.
 */
public final class PointerEventData {
    /**
     * The list is filled in place and never replaced, so holders of it see every change added
     * later.
     */
    public final List<Object> changes = new ArrayList<>();
}
