// Stand-in for Lottie's network file extension (not served): a is the extension with its dot.
package com.airbnb.lottie.network;

public enum a {
    JSON(".json"),
    ZIP(".zip");

    public final String a;

    a(String extension) {
        this.a = extension;
    }
}
