package com.sankuai.meituan.location.collector.provider;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells a radio listener last read: cellInfo the serving cell (null before the first read),
 * cells all that were seen.
 */
public class CellInfoSet {
    public CellInfo cellInfo;
    public final List<CellInfo> cells = new ArrayList<>();
}
