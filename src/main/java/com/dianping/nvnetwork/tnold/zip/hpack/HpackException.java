package com.dianping.nvnetwork.tnold.zip.hpack;

/**
 * Thrown when a tunnel payload can't be hpack-coded.
 */
public class HpackException extends Exception {
}
