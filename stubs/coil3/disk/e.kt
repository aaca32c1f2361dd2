// Stand-in for Coil's DiskLruCache under its short name (coil3.disk.e; Coil is not served): l_2
// records that writing its journal failed.
package coil3.disk

class e {
    @JvmField var l_2 = false
}
