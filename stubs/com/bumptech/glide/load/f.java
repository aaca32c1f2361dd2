// Stand-in for Glide's transformation (short name f): the change applied to each frame of a
// decoded image.
package com.bumptech.glide.load;

public interface f {
}
