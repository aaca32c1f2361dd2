package com.sankuai.meituan.location.collector.provider;

import java.util.List;

/**
 * One collected record before encoding: the Bluetooth devices seen, the GPS model and whether
 * the phone was charging.
 */
public class CollectorDataBuilder {
    public List<Object> bles;
    public int gpsModelValue;
    public boolean isCharge;
}
