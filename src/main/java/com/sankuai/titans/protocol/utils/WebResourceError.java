package com.sankuai.titans.protocol.utils;

/**
 * A page load error as the container hands it to plugins' onWebReceivedError.
 */
public class WebResourceError {
}
