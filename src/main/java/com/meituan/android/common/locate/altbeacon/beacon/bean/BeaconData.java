package com.meituan.android.common.locate.altbeacon.beacon.bean;

/**
 * One beacon reading handed to the BeaconService's handler.
 */
public class BeaconData {
}
