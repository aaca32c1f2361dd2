/*
 * Groups small implementations of several callback interfaces in one class. The class reads a
 * package's signatures, keeps a card's corner drawable in step with its CardView flags, writes a
 * thread dump to a crash file, returns fixed answers to several callbacks, and binds Task fields
 * to a statement. setCardRadius always finishes by calling applyCardPadding, so the padding is
 * recomputed after every radius update. The class keeps no instance state: getInstance lazily
 * creates one shared object, and bindTask is static.
 */
package com.meituan.android.common.locate.track

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Process
import androidx.cardview.widget.CardView
import androidx.cardview.widget.a
import androidx.cardview.widget.b
import androidx.media3.decoder.f
import androidx.media3.exoplayer.source.T
import androidx.sqlite.c
import com.dianping.sdk.pike.WsAuthPayload
import com.meituan.android.common.kitefly.LongCombiner
import com.meituan.android.yoda.fragment.YodaKNBFragment
import com.meituan.android.yoda.interfaces.YodaCallback
import com.meituan.passport.exception.monitor.ExceptionMonitor
import com.meituan.passport.exception.skyeyemonitor.module.SkyeyeModule
import com.meituan.snare.CrashFileManager
import com.meituan.snare.RunnableTask
import com.meituan.snare.TaskExecutor
import models.Task
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter

class TrackTaskManager : T, LongCombiner, YodaCallback, SkyeyeModule, RunnableTask {

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? {
        // getPackageInfo throws NameNotFoundException when the package is not installed. The
        // signatures array can be null, so the return type is nullable.
        return packageManager.getPackageInfo(packageName, 64).signatures
    }

    fun setCardRadius(payload: WsAuthPayload, cornerRadius: Float) {
        val useCompatPadding: Boolean
        // payload.payload must be an a and payload.state must be a CardView, otherwise these casts
        // throw ClassCastException.
        val drawable = payload.payload as a
        val card = payload.state as CardView
        val preventCornerOverlap: Boolean
        useCompatPadding = card.useCompatPadding
        preventCornerOverlap = card.preventCornerOverlap
        // The drawable is only updated and invalidated when the radius or either flag differs from
        // what it already holds. Repeating a call with the same values changes nothing here.
        if (cornerRadius != drawable.e || drawable.f != useCompatPadding || drawable.g != preventCornerOverlap) {
            drawable.e = cornerRadius
            drawable.f = useCompatPadding
            drawable.g = preventCornerOverlap
            drawable.b(null)
            drawable.invalidateSelf()
        }
        // This runs on every call, even when the check above found nothing new.
        applyCardPadding(payload)
    }

    fun applyCardPadding(payload: WsAuthPayload) {
        // Without compat padding, the content padding is reset to zero and the drawable is never
        // read.
        if (!(payload.state as CardView).useCompatPadding) {
            payload.setContentPadding(0, 0, 0, 0)
            return
        }
        val drawable = payload.payload as a
        val cornerRadius = drawable.e
        val elevation = drawable.a
        val card = payload.state as CardView
        // Math.ceil rounds a fractional inset up, so 3.2 becomes 4. Horizontal and vertical values
        // come from separate calls and are applied the same way on opposite sides.
        val horizontalPadding = Math.ceil(b.a(cornerRadius, elevation, card.preventCornerOverlap).toDouble()).toInt()
        val verticalPadding = Math.ceil(b.b(cornerRadius, elevation, card.preventCornerOverlap).toDouble()).toInt()
        payload.setContentPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }

    // Writes a ".thread" dump file once the per-process check reaches 300.
    override fun run(): Boolean {
        // The dump is written only when the value computed for this process id is 300 or more.
        // Otherwise the method does nothing.
        if (kotlin.math.b.p(Process.myPid()) >= 300) {
            var writer: BufferedWriter? = null
            try {
                val crashFileManager = CrashFileManager.INSTANCE
                val file = File(crashFileManager.buildFileName(crashFileManager.dir, ".thread"))
                // FileWriter creates the file or overwrites an existing one.
                writer = BufferedWriter(FileWriter(file))
                writer.write(TaskExecutor.dumpThreads(Process.myPid()))
                writer.flush()
            } catch (th: Throwable) {
                try {
                    writer?.close()
                } catch (th2: Throwable) {
                }
                return true
            }
            try {
                writer?.close()
            } catch (th: Throwable) {
            }
        }
        // The method returns true on every path, whether or not a dump was written.
        return true
    }

    override fun a(exceptionMonitor: ExceptionMonitor, impl: f, intValue: Int): Int {
        // exceptionMonitor and intValue are ignored. The call always sets b_3 on impl to 4 and
        // returns -4.
        impl.b_3 = 4
        return -4
    }

    override fun e(j: Long): Int {
        return 0
    }

    override fun combine(l1: Long, l2: Long): Long {
        // This is plain addition, so overflow wraps: Long.MAX_VALUE + 1 gives Long.MIN_VALUE.
        return (l1 + l2)
    }

    override fun createFragment(): Any {
        // Each call returns a new fragment rather than a reused one.
        return YodaKNBFragment()
    }

    override fun getTag(): String {
        return "YodaKNBFragment_web"
    }

    override fun getType(): Int {
        return 2147483644
    }

    override fun d() {
    }

    override fun c(): Boolean {
        return true
    }

    companion object {

        /**
         * Volatile lets the unlocked null check in getInstance see a fully published object. As a
         * public JvmField it can also be assigned directly without going through getInstance.
         */
        @Volatile
        @JvmField
        var instance: TrackTaskManager? = null

        @JvmStatic
        fun getInstance(): TrackTaskManager? {
            // The first check skips the lock once the instance exists. The second check, made
            // inside the lock, stops two racing threads from both creating one.
            if (instance == null) {
                synchronized(TrackTaskManager::class.java) {
                    if (instance == null) {
                        instance = TrackTaskManager()
                    }
                }
            }
            return instance
        }

        // Binds the task's fields to columns 1..18 of the statement.
        @JvmStatic
        fun bindTask(statement: c, entity: Any?) {
            // A null entity or one that is not a Task throws here.
            val task = entity as Task
            statement.a(1, task.id)
            val workflowId = task.workflowId
            if (workflowId == null) {
                // Each nullable column takes the d branch with only its index when the field is
                // null. Otherwise the value is passed with the index.
                statement.d(2)
            } else {
                statement.a(2, workflowId)
            }
            // status, creatorAvatar and creatorName are passed without any null check.
            statement.B(3, task.status)
            if (task.image == null) {
                statement.d(4)
            } else {
                statement.B(4, task.image)
            }
            if (task.video == null) {
                statement.d(5)
            } else {
                statement.B(5, task.video)
            }
            if (task.poster == null) {
                statement.d(6)
            } else {
                statement.B(6, task.poster)
            }
            if (task.mark == null) {
                statement.d(7)
            } else {
                statement.B(7, task.mark)
            }
            if (task.progress == null) {
                statement.d(8)
            } else {
                statement.B(8, task.progress)
            }
            if (task.type == null) {
                statement.d(9)
            } else {
                statement.B(9, task.type)
            }
            if (task.error == null) {
                statement.d(10)
            } else {
                statement.B(10, task.error)
            }
            if (task.placeholder == null) {
                statement.d(11)
            } else {
                statement.B(11, task.placeholder)
            }
            val userId = task.userId
            if (userId == null) {
                statement.d(12)
            } else {
                statement.a(12, userId)
            }
            if (task.preTopicId == null) {
                statement.d(13)
            } else {
                statement.B(13, task.preTopicId)
            }
            // haveGallery is widened to Long before binding.
            statement.a(14, task.haveGallery.toLong())
            statement.B(15, task.creatorAvatar)
            statement.B(16, task.creatorName)
            statement.a(17, task.likeCount)
            // isLiked is stored as 1 for true and 0 for false.
            statement.a(18, (if (task.isLiked) 1 else 0).toLong())
        }
    }
}
