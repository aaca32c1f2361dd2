// Stand-ins for datastore-core's internal read states under the short names the lowered code
// uses (the served library keeps them internal): V the state, b the data read (b its value), N a
// failed read (b its exception), W not read yet; the final state is L (K.kt).
package androidx.datastore.core

interface V

class b(@JvmField val b: Any?) : V

class N(@JvmField val b: Throwable) : V

object W : V
