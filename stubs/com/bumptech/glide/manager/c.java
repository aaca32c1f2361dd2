// Stand-in for Glide's lifecycle listener (short name c).
package com.bumptech.glide.manager;

public interface c {
    void b();
}
