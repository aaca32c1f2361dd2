// Stand-in for androidx.activity's PickVisualMediaRequest (short name j): the media type (a) and
// the tab the picker opens on (b).
package androidx.activity.result

class j {
    @JvmField var a: androidx.activity.result.contract.h = androidx.activity.result.contract.e.a
    @JvmField var b: androidx.activity.result.contract.d = androidx.activity.result.contract.d.a
}
