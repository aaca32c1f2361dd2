/*
 * Rebuilds objects of many unrelated classes from a Parcel, using one creator class whose integer
 * type chooses the class. createFromParcel reads fields in a fixed order per type, and that order
 * must match the order in which the writer of that type wrote them, or later fields are shifted.
 * Some types delegate to the class's own Parcel constructor, while others are filled field by
 * field here. newArray uses the same numbering to allocate a typed array, so both switches must
 * stay in step for each type.
 */
package androidx.media3.extractor.metadata.scte35

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import androidx.navigation.NavBackStackEntryState
import androidx.versionedparcelable.ParcelImpl
import com.android.meituan.multiprocess.WrapperParcelable
import com.android.meituan.multiprocess.transfer.ParcelTransferUtils
import com.android.scancenter.scan.data.BleDevice
import com.dianping.archive.DPObject
import com.meituan.android.common.locate.MtLocation
import com.meituan.android.common.locate.MtSystemLocation
import com.meituan.android.common.locate.model.AOI
import com.meituan.android.common.locate.model.MTAddress
import com.meituan.android.common.locate.model.MTCellInfo
import com.meituan.android.common.locate.model.OpenCity
import com.meituan.android.common.locate.model.POI
import com.meituan.passport.clickaction.ClickActionHolder
import com.meituan.passport.pojo.KeyValue
import com.meituan.passport.pojo.Mobile
import com.meituan.passport.pojo.request.MobileParams
import com.meituan.passport.pojo.request.RecommendMobileParams
import models.Task

/**
 * The type is fixed at construction, so each instance builds only one class. Values 0 to 16 pick a
 * specific class, and any other value, including a negative one, builds a Task.
 */
class PolymorphicParcelCreator constructor(@JvmField val type: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(source: Parcel): Any? {
        // The fallback Task branch reads, in this order: a long; an int flag where 0 gives null
        // and anything else is followed by a long; a required string; eight nullable strings;
        // another int flag where nonzero is followed by a long; a string; an int; two required
        // strings; a long; and an int read as a boolean. Each `!!` throws if the string read is
        // null.
        return when (type) {
            0 -> SpliceScheduleCommand(source)
            // Kotlin evaluates arguments left to right, so the first long read becomes the first
            // constructor argument and the second long becomes the second.
            1 -> TimeSignalCommand(
                source.readLong(),
                source.readLong()
            )

            2 -> NavBackStackEntryState(source)
            3 -> ParcelImpl(source)
            4 -> {
                val wrapParcelable =
                    WrapperParcelable(null)
                // Only 1 is followed by more data. Any other value leaves data unset and reads
                // nothing further, so the writer must not emit a class name in that case.
                val dataType = source.readInt()
                // 1 marks a wrapped value that follows together with its class name
                if (dataType == 1) {
                    val clazz = source.readString()
                    // ParcelTransferUtils decides, from the class name, how to read the value that
                    // follows.
                    wrapParcelable.data = ParcelTransferUtils.readFromParcel(
                        clazz,
                        source
                    )
                }
                wrapParcelable
            }

            5 -> BleDevice(source)
            6 -> {
                val dpObject = DPObject()
                // The stream holds the offset, then the length, then a byte array that
                // createByteArray reads together with its own length prefix.
                dpObject.offset = source.readInt()
                dpObject.length = source.readInt()
                dpObject.buffer = source.createByteArray()
                dpObject
            }

            7 -> MtLocation(source)
            // The nested Location is read in full through its CREATOR before the trailing int, and
            // argument order fixes this sequence.
            8 -> MtSystemLocation(Location.CREATOR.createFromParcel(source), source.readInt())
            9 -> {
                val aoi = AOI()
                // Fields are read as id, name, type, tag and then weight, as a long, three strings
                // and a double.
                aoi.id = source.readLong()
                aoi.name = source.readString()
                aoi.type = source.readString()
                aoi.tag = source.readString()
                aoi.weight = source.readDouble()
                aoi
            }

            10 -> {
                val address = MTAddress()
                // There are eight strings in stream order: country, city, province, district,
                // township, street, detail and description. Province comes after city, so
                // reordering these reads would put values into the wrong fields.
                address.country = source.readString()
                address.city = source.readString()
                address.province = source.readString()
                address.district = source.readString()
                address.township = source.readString()
                address.street = source.readString()
                address.detail = source.readString()
                address.description = source.readString()
                address
            }

            11 -> {
                // Each field gets a zero, false or empty default before the stream values replace
                // it. earfcn has no default line and is set only by the read further down.
                val info = MTCellInfo(0)
                info.mcc = 0
                info.mnc = 0
                info.registered = false
                info.radioType = ""
                info.signalStrength = 0
                info.lac = 0L
                info.cid = 0L
                info.sid = 0L
                info.nid = 0L
                info.bid = 0L
                info.baseLatitude = 0L
                info.baseLongitude = 0L
                info.timestamp = 0L
                info.asu = 0
                info.nci = 0L
                info.pci = 0
                info.tac = 0
                info.age = 0L
                info.lastUpdateTime = 0L
                info.mcc = source.readInt()
                info.mnc = source.readInt()
                // The flag takes one byte in the stream, and any nonzero value means true.
                info.registered = source.readByte().toInt() != 0
                info.radioType = source.readString()
                info.signalStrength = source.readInt()
                info.lac = source.readLong()
                info.cid = source.readLong()
                info.sid = source.readLong()
                info.nid = source.readLong()
                info.bid = source.readLong()
                info.baseLatitude = source.readLong()
                info.baseLongitude = source.readLong()
                info.timestamp = source.readLong()
                info.asu = source.readInt()
                info.nci = source.readLong()
                info.pci = source.readInt()
                info.tac = source.readInt()
                // earfcn sits between tac and lastUpdateTime in the stream, so it has to be read
                // at exactly this point.
                info.earfcn = source.readInt()
                info.lastUpdateTime = source.readLong()
                info
            }

            12 -> {
                val city = OpenCity()
                // The -1 defaults are replaced by the reads below, while name, pinyin and fullName
                // come straight from nullable strings.
                city.id = -1L
                city.parentId = -1L
                city.type = -1
                city.level = -1
                city.status = -1
                city.id = source.readLong()
                city.parentId = source.readLong()
                city.type = source.readInt()
                city.name = source.readString()
                city.level = source.readInt()
                city.pinyin = source.readString()
                city.fullName = source.readString()
                city.status = source.readInt()
                city
            }

            13 -> {
                val poi = POI()
                // Fields are read as id, name and distance, as a long, a string and a double.
                poi.id = source.readLong()
                poi.name = source.readString()
                poi.distance = source.readDouble()
                poi
            }

            // This is the Parcel constructor of the imported retrofit Error class, not
            // kotlin.Error.
            14 -> com.meituan.android.yoda.retrofit.Error(source)
            15 -> {
                val params = MobileParams(0)
                // dataSize is the total byte count of the parcel. With 3 bytes or fewer, which is
                // less than one 4-byte int, all three lists are skipped and only the two mobile
                // strings below are read.
                if (source.dataSize() > 3) {
                    // Each list is a count followed by that many key and value string pairs, so a
                    // count of 2 reads 4 strings. A count of zero or less reads no pairs and
                    // leaves the list unassigned.
                    val queryCount = source.readInt()
                    if (queryCount > 0) {
                        params.fieldList = ArrayList<KeyValue>(queryCount)
                        for (index in 0 until queryCount) {
                            val key = source.readString()
                            val value = source.readString()
                            (params.fieldList as ArrayList<KeyValue>).add(KeyValue(key, ClickActionHolder.fromValue(value)))
                        }
                    }
                    // The second count fills extraList and the third, further down, fills
                    // headerList. The three lists always appear in the order fieldList, extraList
                    // and headerList.
                    val formCount = source.readInt()
                    if (formCount > 0) {
                        params.extraList = ArrayList<KeyValue>(formCount)
                        for (index in 0 until formCount) {
                            val key = source.readString()
                            val value = source.readString()
                            (params.extraList as ArrayList<KeyValue>).add(KeyValue(key, ClickActionHolder.fromValue(value)))
                        }
                    }
                    val extraCount = source.readInt()
                    if (extraCount > 0) {
                        params.headerList = ArrayList<KeyValue>(extraCount)
                        for (index in 0 until extraCount) {
                            val key = source.readString()
                            val value = source.readString()
                            (params.headerList as ArrayList<KeyValue>).add(KeyValue(key, ClickActionHolder.fromValue(value)))
                        }
                    }
                }
                // The number and then the country code are read after the lists, whether or not
                // the size check above passed, and the result is wrapped as the mobile value.
                val mobile = Mobile()
                mobile.number = source.readString()
                mobile.countryCode = source.readString()
                params.mobileValue = ClickActionHolder.fromValue(mobile)
                params
            }

            16 -> {
                // This uses the same layout of three counted lists as type 15, but without the
                // trailing Mobile strings. loginAuthConfirm is always false here.
                val params = RecommendMobileParams(0)
                params.loginAuthConfirm = false
                // This uses the same dataSize threshold of 3 bytes as type 15. A smaller parcel
                // returns the params with no lists read.
                if (source.dataSize() > 3) {
                    val queryCount = source.readInt()
                    if (queryCount > 0) {
                        params.fieldList = ArrayList<KeyValue>(queryCount)
                        for (index in 0 until queryCount) {
                            val key = source.readString()
                            val value = source.readString()
                            (params.fieldList as ArrayList<KeyValue>).add(KeyValue(key, ClickActionHolder.fromValue(value)))
                        }
                    }
                    val formCount = source.readInt()
                    if (formCount > 0) {
                        params.extraList = ArrayList<KeyValue>(formCount)
                        for (index in 0 until formCount) {
                            val key = source.readString()
                            val value = source.readString()
                            (params.extraList as ArrayList<KeyValue>).add(KeyValue(key, ClickActionHolder.fromValue(value)))
                        }
                    }
                    val extraCount = source.readInt()
                    if (extraCount > 0) {
                        params.headerList = ArrayList<KeyValue>(extraCount)
                        for (index in 0 until extraCount) {
                            val key = source.readString()
                            val value = source.readString()
                            (params.headerList as ArrayList<KeyValue>).add(KeyValue(key, ClickActionHolder.fromValue(value)))
                        }
                    }
                }
                params
            }

            else -> Task(
                source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString()!!,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) source.readLong() else null,
                source.readString(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.readInt() != 0
            )
        }
    }

    /**
     * Allocates an array whose element class matches what createFromParcel builds for the same
     * type. Any unmatched type gets a Task array, just as it gets a Task object.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (type) {
            0 -> arrayOfNulls<SpliceScheduleCommand>(size)
            1 -> arrayOfNulls<TimeSignalCommand>(size)
            2 -> arrayOfNulls<NavBackStackEntryState>(size)
            3 -> arrayOfNulls<ParcelImpl>(size)
            4 -> arrayOfNulls<WrapperParcelable>(size)
            5 -> arrayOfNulls<BleDevice>(size)
            6 -> arrayOfNulls<DPObject>(size)
            7 -> arrayOfNulls<MtLocation>(size)
            8 -> arrayOfNulls<MtSystemLocation>(size)
            9 -> arrayOfNulls<AOI>(size)
            10 -> arrayOfNulls<MTAddress>(size)
            11 -> arrayOfNulls<MTCellInfo>(size)
            12 -> arrayOfNulls<OpenCity>(size)
            13 -> arrayOfNulls<POI>(size)
            14 -> arrayOfNulls<com.meituan.android.yoda.retrofit.Error>(size)
            15 -> arrayOfNulls<MobileParams>(size)
            16 -> arrayOfNulls<RecommendMobileParams>(size)
            else -> arrayOfNulls<Task>(size)
        }
    }
}
