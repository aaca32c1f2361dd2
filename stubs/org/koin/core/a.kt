// Stand-in for Koin's KoinApplication under the short name org.koin.core.a: a_3 holds its Koin,
// whose b is the served koin-core Koin that lookups go to.
package org.koin.core

class a(@JvmField val a_3: Holder) {
    class Holder(@JvmField val b: Koin)
}
