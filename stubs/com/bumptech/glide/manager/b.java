// Stand-in for Glide's lifecycle (short name b): hands a listener its start.
package com.bumptech.glide.manager;

public interface b {
    void f(c listener);
}
