package com.dianping.nvnetwork.tunnel.Encrypt;

/**
 * One frame of the secure tunnel protocol before it is sealed: its packet type flag, whether it is
 * encrypted, the source bytes, the compressed payload and the zip type used.
 */
public class SecureProtocolData {
    /**
     * SecureEncoder writes flag and zip as one byte each, so only their low 8 bits go out.
     */
    public int flag;
    public boolean isSecure;
    public byte[] source;
    public byte[] securePayload;
    public int zip;
    /** The id of the request the frame carries, and its MAC flag. */
    public String id;
    public int macFlag;
}
