/*
 * Enumerates two brand identifiers, MEITUAN and DIANPING, carrying no further data.
 */
package com.meituan.android.common.locate.util;

/**
 * 描述：品牌标识
 */
public enum Brand {

    MEITUAN, DIANPING;

}
