package com.meituan.privacy;

/**
 * The privacy adaption config as the horn key delivers it (read with Gson); no field is read.
 */
public class AdaptionSourceModel {
}
