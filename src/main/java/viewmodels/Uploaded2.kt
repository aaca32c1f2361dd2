/*
 * A Callback that carries a path and prints itself under the name Uploaded.
 */
package viewmodels

data class Uploaded2(val path: String) : Callback {
    override fun toString(): String = "Uploaded(path=$path)"
}
