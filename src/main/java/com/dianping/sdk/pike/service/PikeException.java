/*
 * Checked exception carrying an optional Packet, which is assigned through the public field after
 * construction.
 */
package com.dianping.sdk.pike.service;

import com.dianping.sdk.pike.packet.Packet;

public final class PikeException extends Exception {

    public Packet packet;

    public PikeException () {}

}
