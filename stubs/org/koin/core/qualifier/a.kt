// Stand-in for Koin's Qualifier under the short name the lowered code uses
// (org.koin.core.qualifier.a); it is a served koin-core Qualifier.
package org.koin.core.qualifier

interface a : Qualifier
