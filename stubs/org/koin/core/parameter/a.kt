// Stand-in under the short name the lowered code uses (org.koin.core.parameter.a) for Koin's
// ParametersHolder made with its default flag (the mask): hands on to the served class.
package org.koin.core.parameter

class a(values: MutableList<Any?>, mask: Int) : ParametersHolder(values)
