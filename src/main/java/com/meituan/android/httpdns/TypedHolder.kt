/*
 * Reuses one object for unrelated jobs picked at construction: per-tunnel network samples, a
 * cached codec info array, account-login error handling, fragment transactions, a bounded key set,
 * a growable char buffer, a min-heap of g entries and a map of weakly held images. Each method
 * casts data to the type it expects, so only methods matching what the constructor or caller
 * stored may be called; a mismatch throws ClassCastException. The meaning of count follows the
 * job: a sample total, a failure tally, a container id, a heap size, a char length or a trim
 * counter. The companion keeps a lazily built shared instance and a bucket counter for
 * SparseIntArray.
 */
package com.meituan.android.httpdns

import android.app.Activity
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Build
import android.text.TextUtils
import android.util.LruCache
import android.util.SparseArray
import android.util.SparseIntArray

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.f0
import androidx.media3.exoplayer.mediacodec.A
import androidx.media3.exoplayer.video.g

import com.meituan.android.privacy.interfaces.PrivacyWrapper
import com.meituan.android.cipstorage.StorageTracker
import com.meituan.metrics.exitinfo.BackgroundTask
import com.meituan.metrics.traffic.TrafficStatsBase
import com.meituan.passport.PassportManager
import com.meituan.passport.converter.ApiErrorHandler
import com.meituan.passport.exception.ApiException
import com.meituan.passport.exception.skyeyemonitor.module.PhoneLoginModule
import com.meituan.passport.login.fragment.presenter.AccountLoginPresenter
import com.meituan.passport.utils.LoginUtils
import com.meituan.passport.utils.PassportReporter
import com.dianping.nvnetwork.shark.monitor.NetSample
import com.sankuai.gn.android.intermedia.AnimationResIds

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.N
import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.P

import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList

class TypedHolder : A, ApiErrorHandler {
    /**
     * Fixed at construction; toString picks its format from it, and the single-argument
     * constructor uses it to choose the container placed in data.
     */
    @JvmField
    val kind: Int

    /**
     * Its meaning depends on the job, so it must only be read by the methods of the job it was set
     * up for.
     */
    @JvmField
    var count: Int = 0

    /**
     * Untyped slot that every method casts; its type is decided by the constructor or by whoever
     * assigns it afterwards.
     */
    @JvmField
    var data: Any? = null

    constructor(count: Int, kind: Int, data: Any?) {
        this.kind = kind
        this.data = data
        this.count = count
    }

    constructor(kind: Int, data: Any?) {
        this.kind = kind
        count = 0
        this.data = data
    }

    /**
     * flag is not read, so count stays 0 and data null until the caller assigns them, as
     * getInstance does.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Always kind 2, with the list stored as is and count given by the caller.
     */
    constructor(count: Int, list: List<*>?) {
        kind = 2
        this.count = count
        data = list
    }

    /**
     * Kind 6 serves putEntry and trimCache, 7 serves addSample and weightedAverage, and 8 serves
     * putKey and the LruCacheSet form of toString.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> data = LinkedHashMap<Any?, Any?>()
            7 -> data = SparseArray<Any?>(8)
            8 -> data = LruCache<Any, Any>(30)
            else -> {
                // Any other kind gets a one-element list holding null, with count matching its
                // size of 1.
                count = 1
                data = Collections.singletonList<Any?>(null)
            }
        }
    }

    constructor(first: Boolean, second: Boolean) {
        kind = 5
        // Kind 5 with count 0 only when both flags are false, and 1 otherwise.
        count = if (!first && !second) 0 else 1
    }

    fun findFragment(tag: String?): Fragment? {
        // A null or empty tag returns null before data is cast, so no FragmentManager is needed
        // for that case.
        if (TextUtils.isEmpty(tag)) {
            return null
        }
        return (data as FragmentManager).findFragmentByTag(tag)
    }

    override fun a(i: Int): MediaCodecInfo? {
        if (data == null) {
            // count is passed as the MediaCodecList kind argument, and the fetched array is kept
            // in data so this method and f share one query.
            data = MediaCodecList(count).codecInfos
        }
        return (data as Array<MediaCodecInfo>)[i]
    }

    fun addSample(sample: NetSample) {
        val samplesByTunnel = data as SparseArray<LinkedList<NetSample>>
        // Lists are created lazily, one per tunnelType key.
        var list: LinkedList<NetSample>? = samplesByTunnel.get(sample.tunnelType)
        if (list == null) {
            list = LinkedList()
            samplesByTunnel.put(sample.tunnelType, list)
        }
        // Each tunnel keeps at most 16 samples; the oldest is dropped and count decremented so
        // count stays the total across all tunnels.
        if (list.size >= 16) {
            list.removeLast()
            count--
        }
        // Newest samples go to the front, which weightedAverage relies on when it stops at the
        // first sample that is too old.
        list.addFirst(sample)
        count++
    }

    override fun d(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureSupported(feature)
    }

    override fun e(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureRequired(feature)
    }

    /**
     * Fills the same cached array as a, so calling either first is enough.
     */
    override fun f(): Int {
        if (data == null) {
            data = MediaCodecList(count).codecInfos
        }
        return (data as Array<MediaCodecInfo>).size
    }

    override fun handleApiError(apiException: ApiException?, flag: Boolean): Boolean {
        val presenter = data as AccountLoginPresenter
        // Without a host or an exception nothing is reported and the method returns true.
        if (presenter.host != null && apiException != null) {
            PassportManager.getInstance()
            val reporter = PassportReporter.getInstance()
            // The owner is weakly held, so a collected owner or one that is neither an Activity
            // nor a Fragment of either kind leaves activity null for the report.
            val owner = (presenter.invocationHandler.b as WeakReference<*>).get()
            val activity: Activity? = if (owner != null) {
                if (owner is Activity) {
                    owner
                } else if (owner is Fragment) {
                    owner.activity
                } else if (owner is android.app.Fragment) {
                    owner.activity
                } else {
                    null
                }
            } else {
                null
            }
            reporter.reportError(apiException.code, activity, "account", "login")
            StorageTracker.getInstance()
            StorageTracker.reportAccountLogin(presenter.host.activity, apiException.code)
            // This is the only code that returns false; count tallies how often it has been seen
            // on this holder.
            if (apiException.code == 101005) {
                // On the fourth occurrence count becomes 4, which is above 3, so the message gets
                // extra text "4" instead of the model view report.
                val failures = count + 1
                count = failures
                if (failures > 3) {
                    apiException.setExtraMessage(failures.toString())
                } else {
                    LoginUtils.reportModelView(this, "b_tsbc6wta", "c_01clrpum")
                }
                // The BackgroundTask is posted only while the presenter still has a view.
                if (presenter.getView() != null) {
                    presenter.postToMainThread(BackgroundTask(8, presenter, apiException, false))
                }
                val phoneLoginModule =
                    com.huawei.hms.adapter.a.k("account_login") as PhoneLoginModule
                val payload = HashMap<String, Any?>()
                payload["code"] = apiException.code
                payload["message"] = apiException.message
                payload["type"] = apiException.type
                P.H(
                    "account_login",
                    "account_login_password_wrong",
                    "\u8d26\u53f7\u5bc6\u7801\u9519\u8bef",
                    payload
                )
                PassportReporter.getInstance()
                    .showError(apiException.code, presenter.host.activity, "account", "login")
                return false
            }
            // Codes 401 to 405 and exceptions for which N.C returns true skip the "other" event.
            if (!N.C(apiException) && !Arrays.asList(401, 402, 403, 404, 405).contains(apiException.code)) {
                val phoneLoginModule2 =
                    com.huawei.hms.adapter.a.k("account_login") as PhoneLoginModule
                val payload = HashMap<String, Any?>()
                payload["code"] = apiException.code
                payload["message"] = apiException.message
                payload["type"] = apiException.type
                P.H("account_login", "account_login_other", "\u5176\u4ed6\u5f02\u5e38", payload)
            }
            // The error is shown here only when N.A returns false and the code is none of 101157,
            // 401 to 405, 121048 or 121060.
            if (!N.A(apiException.code) && apiException.code != 101157 &&
                !Arrays.asList(401, 402, 403, 404, 405).contains(apiException.code)
            ) {
                val code = apiException.code
                if (code != 121048 && code != 121060) {
                    PassportReporter.getInstance()
                        .showError(apiException.code, presenter.host.activity, "account", "login")
                    return true
                }
            }
        }
        // Every path except code 101005 ends with true, whether or not an error was shown.
        return true
    }

    override fun j(): Boolean {
        return true
    }

    fun popBackStack(name: String?): Boolean {
        val manager = data as FragmentManager?
        if (manager != null && manager.H() != 1) {
            manager.x(f0(manager, name, -1, 0), false)
            return true
        }
        return false
    }

    /**
     * With limited set, at most 30 distinct keys are ever added and count counts only those;
     * without it, keys go in unchecked and count is untouched.
     */
    fun putKey(key: String?, limited: Boolean) {
        if (limited) {
            // Checks without the lock first so calls after the limit is reached return quickly.
            if (count >= 30) {
                return
            }
            synchronized(this) {
                // Checks again under the lock because another thread may have filled the last slot
                // after the first check.
                if (count < 30) {
                    // A key already present is not counted twice.
                    if ((data as LruCache<String?, Boolean>).get(key) == null) {
                        count++
                        (data as LruCache<String?, Boolean>).put(key, true)
                    }
                    return
                }
            }
            return
        }
        synchronized(this) { (data as LruCache<String?, Boolean>).put(key, true) }
    }

    fun ensureCapacity(oldSize: Int, additional: Int) {
        // With a buffer of 16, oldSize 10 and additional 6, required is 16; since 16 <= 16 the
        // buffer grows to the larger of 16 and 20, which is 20.
        val required = additional + oldSize
        val chars = data as CharArray
        if (chars.size <= required) {
            val doubled = oldSize * 2
            val copy = Arrays.copyOf(chars, if (required < doubled) doubled else required)
            data = copy
        }
    }

    // Sift-down removal from the min-heap of entries ordered by their b value.
    fun removeAt(index: Int) {
        // An index below 0 or not below count leaves the heap unchanged.
        var i = index
        if (i >= 0) {
            var size = count
            if (i < size) {
                val heap = data as Array<g?>
                size--
                count = size
                // The last element fills the hole and its old slot is cleared before the moved
                // element sinks.
                heap[i] = heap[size]
                heap[size] = null
                var child = i * 2 + 1
                while (true) {
                    val current = count
                    // The loop ends when the current slot has no left child.
                    if (child >= current || current <= 0) {
                        return
                    }
                    val right = child + 1
                    if (right < current) {
                        val siblings = data as Array<g?>
                        // Picks the right child when its b is smaller so the parent is compared
                        // with the smaller child.
                        if (siblings[right]!!.b < siblings[child]!!.b) {
                            child = right
                        }
                    }
                    val items = data as Array<g?>
                    val parent = items[i]!!
                    val smaller = items[child]!!
                    // Equal b values still swap; only a strictly smaller parent stops the descent.
                    if (parent.b < smaller.b) {
                        return
                    }
                    items[i] = smaller
                    items[child] = parent
                    i = child
                    child = child * 2 + 1
                }
            }
        }
    }

    fun putEntry(key: coil3.memory.a, image: coil3.j, extras: Map<String, Any>, size: Long) {
        val entries = data as LinkedHashMap<Any?, Any?>
        // One list per key, created on first use.
        var value: Any? = entries[key]
        if (value == null) {
            value = ArrayList<coil3.memory.e>()
            entries[key] = value
        }
        val list = value as ArrayList<coil3.memory.e>
        val entry = coil3.memory.e(WeakReference(image), extras, size)
        if (!list.isEmpty()) {
            val entryCount = list.size
            for (i in 0 until entryCount) {
                val existing = list[i]
                // Entries are kept sorted by size, largest first.
                if (size >= existing.c) {
                    // When the same image already sits at the insertion point, its entry is
                    // replaced rather than duplicated.
                    if (existing.a.get() === image) {
                        list[i] = entry
                        break
                    }
                    // With sizes [300, 100] and a new size 200, the first entry not larger is at
                    // index 1, giving [300, 200, 100].
                    list.add(i, entry)
                    break
                }
            }
        } else {
            list.add(entry)
        }
        // Each insertion advances the trim counter in count.
        trimCache()
    }

    fun removeExpired() {
        var i = 0
        while (i < count) {
            if ((data as Array<g?>)[i]!!.a) {
                removeAt(i)
                // Steps back so the element removeAt moved into slot i is checked as well.
                i--
            }
            i++
        }
    }

    fun addFragment(fragment: Fragment?, tag: String?) {
        val manager = data as FragmentManager?
        if (manager != null) {
            // count serves as the container id handed to e, as in replaceFragment.
            val transaction = androidx.fragment.app.a(manager)
            transaction.e(count, fragment, tag)
            transaction.c(fragment!!.javaClass.simpleName)
            transaction.i(true, true)
        }
    }

    // Averages the samples of the last five seconds, halving the weight for each second of age.
    fun weightedAverage(tunnelType: Int, now: Long): Double {
        val samples = (data as SparseArray<LinkedList<NetSample>>).get(tunnelType)
        if (samples != null && !samples.isEmpty()) {
            var weightSum = 0.0
            var valueSum = 0.0
            for (sample in samples) {
                // Integer division truncates, so a sample 2.5 seconds old has age 2.
                val age = ((now - sample.timestamp) / 1000L).toInt()
                // Samples are newest first, so the first one out of range ends the scan; a
                // negative age, from a timestamp after now, also stops it.
                if (age > 5 || age < 0) {
                    break
                }
                // Age 0 weighs 1, age 1 weighs 0.5 and age 5 weighs 1/32.
                val weight = 1.0 / Math.pow(2.0, age.toDouble())
                weightSum += weight
                valueSum += sample.value * weight
            }
            // When the first sample is already out of range no weight is added and 0.0 is returned
            // instead of dividing by zero.
            if (weightSum != 0.0) {
                return valueSum / weightSum
            }
            return 0.0
        }
        return 0.0
    }

    fun replaceFragment(fragment: Fragment?, tag: String?) {
        val manager = data as FragmentManager?
        if (manager != null) {
            val sdk = Build.VERSION.SDK_INT
            val containerId = count
            // From SDK 29 the fragment is added without custom animations; older versions set the
            // four animation resources first.
            if (sdk >= 29) {
                val transaction = androidx.fragment.app.a(manager)
                transaction.e(containerId, fragment, tag)
                transaction.c(fragment!!.javaClass.simpleName)
                transaction.i(true, true)
                return
            }
            val transaction = androidx.fragment.app.a(manager)
            transaction.b = AnimationResIds.fragment_right_enter_anim
            transaction.c = AnimationResIds.fragment_left_exit_anim
            transaction.d_3 = AnimationResIds.fragment_left_enter_anim
            transaction.e = AnimationResIds.fragment_right_exit_anim
            transaction.e(containerId, fragment, tag)
            transaction.c(fragment!!.javaClass.simpleName)
            transaction.i(true, true)
        }
    }

    // Returns the char buffer to the shared pool while the pool stays under its limit.
    fun recycleBuffer() {
        val pool: TrafficStatsBase = kotlinx.serialization.json.internal.g.c
        val chars = data as CharArray
        synchronized(pool) {
            val total = pool.uid
            // A buffer is taken into the pool only if the running total of pooled chars stays
            // under the pool limit; otherwise it is left for the garbage collector.
            if (chars.size + total < kotlinx.serialization.json.internal.e.a_3) {
                pool.uid = total + chars.size
                (pool.stats as ArrayDeque<CharArray>).addLast(chars)
            }
        }
    }

    // Every tenth call drops entries whose images have been collected.
    fun trimCache() {
        // The comparison uses the value before incrementing, so with count reset to 0 the trim
        // runs on the eleventh call, when count has reached 10.
        if (count++ >= 10) {
            count = 0
            val iterator = (data as LinkedHashMap<Any?, Any?>).values.iterator()
            while (iterator.hasNext()) {
                val list = iterator.next() as ArrayList<coil3.memory.e>
                // A single-entry list is dropped when its image was collected, and an empty list
                // is dropped too, because firstOrNull gives null.
                if (list.size <= 1) {
                    if (list.firstOrNull()?.a?.get() == null) {
                        iterator.remove()
                    }
                    continue
                }
                val size = list.size
                var removed = 0
                for (index in 0 until size) {
                    // Subtracting the removals so far keeps position on the right element after
                    // earlier removals shift the list.
                    val position = index - removed
                    if (list[position].a.get() == null) {
                        list.removeAt(position)
                        removed++
                    }
                }
                if (list.isEmpty()) {
                    iterator.remove()
                }
            }
        }
    }

    override fun toString(): String {
        return when (kind) {
            1 -> {
                val builder = StringBuilder("AnimationResult(endReason=")
                val reason = count
                // count 1 prints BoundReached, 2 prints Finished, and any other value prints null.
                builder.append(if (reason != 1) (if (reason != 2) "null" else "Finished") else "BoundReached")
                    .append(", endState=").append(data).append(')').toString()
            }
            8 -> {
                // The keys are copied under the same lock putKey uses, so the snapshot is
                // consistent.
                val keys = synchronized(this) { (data as LruCache<Any, Any>).snapshot().keys }
                val sb = StringBuilder()
                for (key in keys) {
                    sb.append(key)
                    sb.append(",")
                }
                // Strips the trailing comma; with no keys the cache part is empty.
                if (sb.length > 0) {
                    sb.setLength(sb.length - 1)
                }
                "LruCacheSet{mCurrentNum=" + count + ", mMaxNum=30, mCache=" + sb.toString() + "}"
            }
            // Only the first count chars are used, since the buffer may be larger than its
            // content.
            14 -> String(data as CharArray, 0, count)
            else -> super.toString()
        }
    }

    fun appendText(text: String) {
        val length = text.length
        if (length == 0) {
            return
        }
        // Grows the buffer before writing so the copy below cannot run past its end.
        ensureCapacity(count, length)
        val chars = data as CharArray
        val size = count
        // Copies at offset count, directly after the existing content.
        text.toCharArray(chars, size, 0, text.length)
        count += length
    }

    companion object {
        @JvmField
        var instance: TypedHolder? = null

        @JvmStatic
        fun getInstance(): TypedHolder? {
            // Double-checked locking: the unlocked check skips the lock once the instance exists,
            // and the second check stops two threads from building two holders.
            if (instance == null) {
                synchronized(TypedHolder::class.java) {
                    if (instance == null) {
                        val holder = TypedHolder(0, false)
                        holder.data = PrivacyWrapper()
                        // count starts at -1 on the shared holder, while data holds the
                        // PrivacyWrapper.
                        holder.count = -1
                        instance = holder
                    }
                }
            }
            return instance
        }

        // Counts the value in its bucket; values above 1000000000 are capped.
        @JvmStatic
        fun recordBucket(array: SparseIntArray?, value: Long) {
            if (array != null) {
                var capped = value
                if (capped > 1000000000L) {
                    capped = 1000000000L
                }
                // Buckets are ten times the number of whole 10000000 units: 25000000 goes to
                // bucket 20 and the cap of 1000000000 goes to bucket 1000.
                val bucket = (capped / 10000000L * 10L).toInt()
                // Negative values are not counted.
                if (capped >= 0L && bucket >= 0) {
                    array.put(bucket, array.get(bucket) + 1)
                }
            }
        }
    }
}
