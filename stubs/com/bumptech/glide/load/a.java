// Stand-in for Glide's encoder (short name a): writes data to a stream.
package com.bumptech.glide.load;

import java.io.BufferedOutputStream;

public interface a {
    String getId();

    boolean l(Object data, BufferedOutputStream os);
}
