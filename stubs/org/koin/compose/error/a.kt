// Stand-in for koin-compose's UnknownKoinContext error (short name error.a): no Koin context is
// known where one is asked for.
package org.koin.compose.error

class a : RuntimeException("No Koin context found")
