// Stand-in for Room's ExclusiveLock under its short name (Room is not served): a in-process lock
// per file name (a) and, when asked, a cross-process file lock (b) whose channel the caller closes.
package androidx.room.concurrent

import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock

class a(name: String, processLock: Boolean) {
    @JvmField
    val a: ReentrantLock = locks.getOrPut(name) { ReentrantLock() }

    @JvmField
    val b: ProcessLock? = if (processLock) ProcessLock(name) else null

    class ProcessLock(private val name: String) {
        @JvmField
        var lockChannel: FileChannel? = null

        fun lock() {
            val channel = RandomAccessFile(File("$name.lck"), "rw").channel
            lockChannel = channel
            channel.lock()
        }
    }

    private companion object {
        val locks = ConcurrentHashMap<String, ReentrantLock>()
    }
}
