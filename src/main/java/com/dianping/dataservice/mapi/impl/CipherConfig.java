/*
 * Abstract holder of a mode constant whose static initializer fills two 16-byte local arrays and
 * decodes each one in place by XOR chaining.
 */
package com.dianping.dataservice.mapi.impl;

public abstract class CipherConfig {

  public static final int DEFAULT_MODE;

  static {
    DEFAULT_MODE = 0;

    new String(new char[]{
        65, 69, 83, 47, 67, 66, 67, 47, 78, 111, 80, 97, 100, 100, 105, 110, 103
    });

    byte[] encryptKey = new byte[]{
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };

    byte[] iv = new byte[]{
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };

    // XOR-chained decoding in place, front to back
    byte decryptKey = 24;
    // Each key byte becomes 24 XOR every source byte up to and including it.
    for (int i = 0, e = encryptKey.length; i < e; i++) {
      decryptKey ^= encryptKey[i] & 0xFF;
      encryptKey[i] = decryptKey;
    }

    // XOR-chained decoding in place, back to front
    byte decryptIv = 97;
    // Each IV byte is XORed with the already decoded byte after it, and the last byte with 97.
    for (int i = iv.length - 1; i >= 0; i--) {
      iv[i] ^= decryptIv & 0xFF;
      decryptIv = iv[i];
    }
  }
}
