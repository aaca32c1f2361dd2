// Stand-in for Glide's resource encoder (short name e): an encoder (a) of a decoded resource.
package com.bumptech.glide.load;

public interface e extends a {
}
