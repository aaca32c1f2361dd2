/*
 * Lets one class act as several unrelated callbacks and adapters: each interface method casts
 * target to the type it expects, so a holder works only through the methods that match the object
 * stored in it. kind only picks the default target and the toString form. With a MutableScatterMap
 * target, addToMultiMap, removeValue and removeFromAll keep a multimap whose values are either one
 * bare object or a MutableScatterSet of several. The file-level suppression lets these methods
 * reach the map's internal slot arrays and metadata directly. A lazily created shared instance
 * holds an OtherLoginType.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.meituan.metrics

import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import com.android.scancenter.scan.callback.ScanListener
import com.android.scancenter.scan.exception.ScanException
import com.dianping.networklog.UploadStatusListener
import com.dianping.nvnetwork.Response
import com.dianping.nvnetwork.ResponseData
import com.dianping.nvnetwork.TextLogCache
import com.dianping.nvnetwork.failover.FailoverCall
import com.dianping.nvnetwork.tunnel2.TunnelEvent
import com.meituan.android.common.locate.provider.BeaconScanCallback
import com.meituan.android.common.locate.provider.DelayedAction
import com.meituan.android.privacy.interfaces.MtContentResolver
import com.meituan.passport.PassportConfig2
import com.meituan.passport.dialogs.DialogCallback
import com.meituan.passport.login.fragment.DynamicAccountLoginFragment
import com.meituan.passport.otherlogintype.OtherLoginType
import com.sankuai.gn.android.intermedia.StringResourceIds
import com.sankuai.meituan.kernel.net.tunnel.TabHelper
import com.sankuai.network.debug.LogItem
import com.sankuai.network.debug.LoganTestActivity
import rx.Observable
import rx.functions.Action1
import rx.schedulers.Schedulers
import java.io.FileNotFoundException
import java.io.InputStream
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class ObjectHolder : ScanListener, Action1<Any?>, MtContentResolver, DialogCallback, UploadStatusListener {
    /**
     * Set once at construction; the one-argument constructor and toString branch on it, while the
     * callback methods ignore it and rely on the runtime type of target.
     */
    @JvmField
    val kind: Int
    /**
     * The object every interface method forwards to, cast to a different type in each; a
     * mismatched type throws ClassCastException at the cast.
     */
    @JvmField
    var target: Any? = null

    /** The held object, for the callers that read it through a getter (BitmapUtils) rather than the field. */
    fun getTarget(): Any? = target

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * The enable flag is not used; target starts null, so the ContentResolver methods return null
     * or 0 until target is assigned.
     */
    constructor(kind: Int, enable: Boolean) : this(kind, null)

    constructor(kind: Int) : this(kind, null) {
        // Kind 2 gets a plain Object; any other kind gets an empty MutableScatterMap, which is the
        // shape the multimap methods expect.
        this.target = when (kind) {
            2 -> Object()
            else -> MutableScatterMap<Any?, Any?>()
        }
    }

    companion object {
        @JvmField
        @Volatile
        var instance: ObjectHolder? = null

        @JvmStatic
        fun getInstance(): ObjectHolder? {
            // Double-checked locking: the volatile read skips the lock once instance is set, and
            // the second check under the lock stops two racing threads from each creating a
            // holder.
            if (instance == null) {
                synchronized(ObjectHolder::class.java) {
                    if (instance == null) {
                        val holder = ObjectHolder(0, false)
                        // target is filled in before the holder is published to instance, so no
                        // thread sees the shared holder with a null target.
                        holder.target = OtherLoginType()
                        instance = holder
                    }
                }
            }
            return instance
        }

        @JvmStatic
        fun buildDrmConfig(tabHelper: TabHelper): androidx.media3.exoplayer.drm.b? {
            PassportConfig2()
            HashMap<Any?, Any?>()
            // Never returns normally.
            throw NullPointerException()
        }
    }

    override fun onError(exception: ScanException) {
        (target as BeaconScanCallback).onError(exception)
    }

    override fun onEnabledChanged(enabled: Boolean) {
        (target as BeaconScanCallback).provider.bleScanEnabled = enabled
    }

    override fun onConfirm() {
        val fragment = target as DynamicAccountLoginFragment
        fragment.dynamicCode = ""
        // getString needs an attached fragment, so the countdown restart and resend label are
        // skipped once it is detached; the code is cleared either way.
        if (fragment.isAdded) {
            fragment.countDown.restart()
            fragment.sendText.text = fragment.getString(StringResourceIds.passport_resend_dynamic_code)
        }
    }

    fun addToMultiMap(key: Any?, value: Any?) {
        val map = target as MutableScatterMap<Any?, Any?>
        // A non-negative index is the slot that already holds key; a negative one is the bitwise
        // complement of the slot to fill, which is written directly below.
        val idx = map.findInsertIndex(key)
        val found = idx >= 0
        var entry = if (found) map.values[idx] else null
        // A key's value is stored bare while it has one and becomes a MutableScatterSet on the
        // second distinct value; e.g. adding a then b under k gives {a, b}, and adding a again
        // leaves the set unchanged.
        if (entry == null) {
            entry = value
        } else if (entry is MutableScatterSet<*>) {
            (entry as MutableScatterSet<Any?>).add(value)
        } else {
            // Re-adding the very same object as the single value leaves it bare rather than making
            // a one-element set.
            if (entry !== value) {
                val set = MutableScatterSet<Any?>()
                set.add(entry)
                set.add(value)
                entry = set
            }
        }
        if (found) {
            map.values[idx] = entry
        } else {
            val i = idx.inv()
            map.keys[i] = key
            map.values[i] = entry
        }
    }

    /**
     * Each ContentResolver method forwards when target is set and returns null (0 for update) when
     * it is null; a null uri with a set target throws at uri!!.
     */
    override fun insert(uri: Uri?, values: ContentValues?): Uri? {
        (target as ContentResolver?)?.let {
            return it.insert(uri!!, values)
        }
        return null
    }

    @Throws(FileNotFoundException::class)
    override fun openInputStream(uri: Uri?): InputStream? {
        (target as ContentResolver?)?.let {
            return it.openInputStream(uri!!)
        }
        return null
    }

    override fun query(uri: Uri?, projection: Array<String?>?, selection: String?, selectionArgs: Array<String?>?, sortOrder: String?): Cursor? {
        (target as ContentResolver?)?.let {
            return it.query(uri!!, projection, selection, selectionArgs, sortOrder)
        }
        return null
    }

    /**
     * A set entry loses value and the key is dropped once the set empties; a bare entry is dropped
     * only when it equals value. E.g. k → {a, b}: removing a leaves {b} and returns true, then
     * removing b drops k.
     */
    fun removeValue(key: Any?, value: Any?): Boolean {
        val entry = (target as MutableScatterMap<Any?, Any?>).get(key)
        if (entry == null) {
            return false
        }
        if (entry is MutableScatterSet<*>) {
            val set = entry as MutableScatterSet<Any?>
            val changed = set.remove(value)
            if (changed && set.isEmpty()) {
                (target as MutableScatterMap<Any?, Any?>).remove(key)
            }
            return changed
        } else if (entry == value) {
            (target as MutableScatterMap<Any?, Any?>).remove(key)
            return true
        }
        return false
    }

    // Removes the given value from every entry, dropping entries that end up empty.
    fun removeFromAll(key: Any?) {
        val map = target as MutableScatterMap<Any?, Any?>
        // Walks the slots group by group through the metadata words, each Long covering eight
        // slots with one byte per slot; the final word is never read as a group of its own.
        val metadata = map.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var colIdx = 0
            while (true) {
                var prevCollisionFlag = metadata[colIdx]
                // Skips a whole group when the masked test finds none of its slots live.
                if (((prevCollisionFlag.inv() shl 7) and prevCollisionFlag and -9187201950435737472L) != -9187201950435737472L) {
                    // i is 8 before lastIndex and 7 at it: with lastIndex 3, colIdx 1 gives
                    // (-2).inv() = 1, ushr 31 = 0, so 8; colIdx 3 gives (0).inv() = -1, ushr 31 =
                    // 1, so 7.
                    val i = 8 - ((colIdx - lastIndex).inv() ushr 31)
                    for (j in 0 until i) {
                        // A low byte below 128 marks a live slot, whose index is the group number
                        // times eight plus j; e.g. group 2, j 3 is slot 19.
                        if ((prevCollisionFlag and 0xffL) < 128L) {
                            val index = (colIdx shl 3) + j
                            val entry = map.values[index]
                            val shouldRemove: Boolean
                            if (entry is MutableScatterSet<*>) {
                                val set = entry as MutableScatterSet<Any?>
                                // Sets lose the value in place and are removed only when left
                                // empty; a bare entry is removed only when it is the same object.
                                set.remove(key)
                                shouldRemove = set.isEmpty()
                            } else {
                                shouldRemove = entry === key
                            }
                            if (shouldRemove) {
                                // removeValueAt changes map.metadata, but the loop reads its own
                                // copy of the group word, so the rest of the group is still
                                // scanned as it was.
                                map.removeValueAt(index)
                            }
                        }
                        prevCollisionFlag = prevCollisionFlag shr 8
                    }
                    // Only the group at lastIndex is partial, so the scan ends there.
                    if (i != 8) return
                }
                if (colIdx == lastIndex) return
                colIdx++
            }
        }
    }

    override fun update(uri: Uri?, values: ContentValues?): Int {
        (target as ContentResolver?)?.let {
            return it.update(uri!!, values, null, null)
        }
        return 0
    }

    override fun call(o: Any?) {
        val event = o as TunnelEvent
        val eventType: Int = event.type
        // Only type 1 acts: its items, this holder and 6 go to a DelayedAction subscribed to an
        // empty Observable delayed three seconds on the io scheduler; other types are ignored.
        if (eventType == 1) {
            val list = event.items
            val observable = Observable.empty<Any>()
            observable.delay(3, TimeUnit.SECONDS, Schedulers.io()).subscribe(DelayedAction(this, list, 6))
        }
    }

    // Fails the pending call with a tunnel timeout response.
    fun onTimeout(value: Any?): Any? {
        // value is only checked to be a Long (anything else throws ClassCastException) and is
        // otherwise unused.
        value as Long
        val response = Response(ResponseData().apply {
            this.statusCode = -172
            this.error = "cip tunnel timeout."
        })
        // The call is marked failed with the timeout response before deliverFailure runs below.
        val call = (this.target as FailoverCall).apply {
            this.lastResponse = response
            this.failed = true
        }

        // The timeout code is logged under the request's id only when the call has a request.
        call.request?.let {
            TextLogCache.get(it.reqId()).appendWithValue(-172, "ec")
        }

        FailoverCall.deliverFailure(call, call.subscriber, null)

        return 0
    }

    /**
     * Each log item whose name equals fileDate gets a state from status: -101 → 2, -102 → 3, -103
     * → 4, -104 → 5, others leave it as is; the adapter is notified once after the loop, and
     * fileDate!! throws only if there are items and fileDate is null.
     */
    override fun onLisenterUploadLogStatus(fileDate: String?, status: Int) {
        for (item in (target as LoganTestActivity).logs as LinkedList<LogItem>) {
            if (fileDate!! == item.name) {
                if (status == -102) item.state = 3
                else if (status == -101) item.state = 2
                else if (status == -103) item.state = 4
                else if (status == -104) item.state = 5
            }
        }
        (target as LoganTestActivity).adapter.notifyDataSetChanged()
    }

    override fun toString(): String = when (kind) {
        // Kind 9 wraps the target string in angle brackets, giving "<null>" when it is null.
        9 -> "<${target as String?}>"
        else -> super.toString()
    }
}
