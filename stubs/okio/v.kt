// Stand-in for okio's FileSystem under the short name the code uses (okio.v), handing on to the
// served okio; okio.o.a_3 is the system file system.
package okio

open class v(delegate: FileSystem) : ForwardingFileSystem(delegate)

object o {
    @JvmField val a_3: v = v(FileSystem.SYSTEM)
}
