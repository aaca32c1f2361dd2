/*
 * Adapts one of three byte targets held in b to java.io.OutputStream, with the integer a choosing
 * which: 0 for a Buffer, 1 for a RealBufferedSink, and any other value for an okio.Buffer. Each
 * overridden method branches on a and casts b to the matching type, so b must be of that type or a
 * ClassCastException is thrown. Only mode 1 checks for closure, closes or flushes; the other modes
 * ignore close and flush.
 */
package meituan.okio

import java.io.IOException
import java.io.OutputStream

class d constructor(@JvmField val a: Int, @JvmField val b: Any?): OutputStream() {

    override fun write(byteValue: Int) {
        when(a) {
             0 -> {
                this.b as Buffer
                // toByte().toInt() keeps only the low 8 bits, sign-extended: 300 becomes 44 and
                // 255 becomes -1.
                this.b.writeByte(byteValue.toByte().toInt())
            }
            1 -> {
                this.b as RealBufferedSink
                // Writes to a closed sink fail with IOException before anything reaches its
                // buffer.
                if (this.b.closed) {
                    throw IOException("closed")
                }
                // The byte goes into the sink's buffer first, and b() on the sink is called only
                // after that write.
                this.b.buffer.writeByte(byteValue.toByte().toInt())
                this.b.b()
            }
            else -> {
                this.b as okio.Buffer
                // Unlike mode 0, the int is passed on without first being cut down to a byte.
                this.b.writeByte(byteValue)
            }
        }
    }

    override fun write(data: ByteArray?, offset: Int, byteCount: Int) {
        when(a) {
            0 -> {
                this.b as Buffer
                this.b.write(data, offset, byteCount)
            }
            1 -> {
                this.b as RealBufferedSink
                if (this.b.closed) {
                    throw IOException("closed")
                }
                this.b.buffer.write(data, offset, byteCount)
                this.b.b()
            }
            else -> {
                this.b as okio.Buffer
                // data!! makes a null array throw NullPointerException in this mode, while modes 0
                // and 1 pass data on as it is.
                this.b.write(data!!, offset, byteCount)
            }
        }
    }

    private fun b(){

    }

    private fun c(){

    }

    private fun e(){

    }

    private fun g(){

    }

    override fun close() {
        when(a) {
            0 -> {

            }
            1 -> {
                this.b as RealBufferedSink
                this.b.close()
            }
            else -> {

            }
        }
    }

    override fun flush() {
        when(a) {
            0 -> {

            }
            1 -> {
                this.b as RealBufferedSink
                // A closed sink is not flushed again.
                if (!this.b.closed) {
                    this.b.flush()
                }
            }
            else -> {

            }
        }
    }

    /**
     * In every mode the result is the target's own string followed by ".outputStream()".
     */
    override fun toString(): String {
        return when(a) {
            0 -> {
                this.b as Buffer
                "${this.b}.outputStream()"
            }
            1 -> {
                this.b as RealBufferedSink
                "${this.b}.outputStream()"
            }
            else -> {
                this.b as okio.Buffer
                "${this.b}.outputStream()"
            }
        }
    }
}
