// Stand-in for a minified Room class (short name a) that the code builds around a statement; only
// its construction is called.
package androidx.room

class a(@JvmField val statement: androidx.sqlite.c)
