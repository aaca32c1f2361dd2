/*
 * Holds seven public double interval fields for a request's path: request compression, encryption
 * and total, response decompression, decryption and total, and server forwarding. toString prints
 * them under the label "NVFullLinkIntervalModel", request fields first.
 */
package com.dianping.nvnetwork;

public final class FullLinkIntervalModel {
    public double requestCompressInterval;
    public double requestEncryptInterval;
    public double requestInterval;
    public double responseDecompressInterval;
    public double responseDecryptInterval;
    public double responseInterval;
    public double sharkServerForwardInterval;

    @Override
    public final String toString() {
        return "NVFullLinkIntervalModel{requestInterval=" + this.requestInterval + ", requestCompressInterval=" + this.requestCompressInterval + ", requestEncryptInterval=" + this.requestEncryptInterval + ", responseInterval=" + this.responseInterval + ", responseDecompressInterval=" + this.responseDecompressInterval + ", responseDecryptInterval=" + this.responseDecryptInterval + ", sharkServerForwardInterval=" + this.sharkServerForwardInterval + '}';
    }
}
