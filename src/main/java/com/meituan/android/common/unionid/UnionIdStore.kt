/*
 * UnionIdStore is a process-wide singleton that also bundles static helpers and several interface
 * callbacks. getInstance creates the one instance and, in the same step, opens the shared
 * CIPStorageCenter channel held in storage, so storage is null until the first getInstance call.
 * The companion helpers build a straight-line Path, hand out one lazily allocated float buffer,
 * and bind a Task's fields to numbered statement slots. The instance methods supply a new network
 * handler, a customer service fragment with its tag, and a fixed type value.
 */
package com.meituan.android.common.unionid

import android.content.Context
import android.graphics.Path

import androidx.compose.animation.core.t
import androidx.sqlite.c

import com.meituan.android.cipstorage.CIPStorageCenter
import com.meituan.android.common.unionid.oneid.network.OneIdNetworkHandler
import com.meituan.android.yoda.fragment.CustomerServiceFragment
import com.meituan.android.yoda.interfaces.YodaCallback
import com.meituan.passport.exception.skyeyemonitor.module.SkyeyeModule
import com.xiaomi.push.g1

import meituan.okhttp3.q
import meituan.okhttp3.r

import models.Task

class UnionIdStore : q, YodaCallback, SkyeyeModule, g1 {

    companion object {

        @JvmField
        var instance: UnionIdStore? = null

        /**
         * Set only by the first getInstance call and never reset; the instance and storage are
         * created together.
         */
        @JvmField
        var storage: CIPStorageCenter? = null

        @JvmStatic
        fun createLinePath(f: Float, f2: Float, f3: Float, f4: Float): Path {
            val path = Path()
            path.moveTo(f, f2)
            path.lineTo(f3, f4)
            return path
        }

        /**
         * Allocates 91 floats once and caches them in t.s; every later call returns that same
         * array, so callers share it and can overwrite its contents.
         */
        @JvmStatic
        fun getCachedFloats(): FloatArray {
            val fArr: FloatArray? = t.s
            if (fArr != null) {
                return fArr
            }
            val fArr2 = FloatArray(91)
            t.s = fArr2
            return fArr2
        }

        /**
         * Binds task fields to slots 1 through 19 in order; nullable fields bind null through d
         * when absent, haveGallery is bound through toLong, and isLiked is bound as 1 or 0.
         */
        @JvmStatic
        fun bindTask(statement: c, task: Any?) {
            val task = task as Task
            val d = task.id
            statement.a(1, d)
            val str = task.workflowId
            if (str == null) {
                statement.d(2)
            } else {
                statement.a(2, str)
            }
            statement.B(3, task.status)
            val str2 = task.image
            if (str2 == null) {
                statement.d(4)
            } else {
                statement.B(4, str2)
            }
            val str3 = task.video
            if (str3 == null) {
                statement.d(5)
            } else {
                statement.B(5, str3)
            }
            val str4 = task.poster
            if (str4 == null) {
                statement.d(6)
            } else {
                statement.B(6, str4)
            }
            val str5 = task.mark
            if (str5 == null) {
                statement.d(7)
            } else {
                statement.B(7, str5)
            }
            val str6 = task.progress
            if (str6 == null) {
                statement.d(8)
            } else {
                statement.B(8, str6)
            }
            val str7 = task.type
            if (str7 == null) {
                statement.d(9)
            } else {
                statement.B(9, str7)
            }
            val str8 = task.error
            if (str8 == null) {
                statement.d(10)
            } else {
                statement.B(10, str8)
            }
            val str9 = task.placeholder
            if (str9 == null) {
                statement.d(11)
            } else {
                statement.B(11, str9)
            }
            val d2 = task.userId
            if (d2 == null) {
                statement.d(12)
            } else {
                statement.a(12, d2)
            }
            val str10 = task.preTopicId
            if (str10 == null) {
                statement.d(13)
            } else {
                statement.B(13, str10)
            }
            statement.a(14, task.haveGallery.toLong())
            // Slots 15 to 17 have no null branch and are bound directly.
            statement.B(15, task.creatorAvatar)
            statement.B(16, task.creatorName)
            statement.a(17, task.likeCount)
            statement.a(18, (if (task.isLiked) 1 else 0).toLong())
            // Slot 19 receives task.id again, the same value bound to slot 1.
            statement.a(19, d)
        }

        /**
         * Synchronized; the context is used only to open storage on the first call, and later
         * calls return the cached instance and ignore it.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): UnionIdStore {
            val current = instance
            if (current == null) {
                val store = UnionIdStore()
                storage = CIPStorageCenter.instance(context, "oneid_shared_oneid", 2)
                instance = store
                return store
            }
            return current
        }


    }

    /**
     * Builds a new OneIdNetworkHandler on every call instead of sharing one.
     */
    override fun a(): r {
        return OneIdNetworkHandler()
    }

    override fun createFragment(): Any? {
        return CustomerServiceFragment()
    }

    /**
     * The tag is the simple name of the fragment class that createFragment returns.
     */
    override fun getTag(): String {
        return CustomerServiceFragment::class.java.simpleName
    }

    /**
     * The value is one below Int.MAX_VALUE.
     */
    override fun getType(): Int {
        return 2147483646
    }

}
