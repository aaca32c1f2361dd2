package com.meituan.passport.outer;

/** How a pike client's packets are coded on its tunnel: binary, or else JSON text. */
public final class CodecOptions {
    /**
     * false, the default, means JSON text.
     */
    public boolean binary;
}
