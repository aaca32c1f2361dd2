/*
 * Where a loaded image came from; the targets here only ever report NETWORK.
 */
package meituan.com.squareup.picasso;

public enum LoadSource {
    MEMORY, DISK, NETWORK;

    LoadSource() {
    }
}
