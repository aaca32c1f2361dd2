// Stand-in for Jetpack Navigation's PopUpToBuilder, under the name the code imports it by
// (com.meituan.passport.outer.PopUpOptions): enabled is its saveState flag.
package com.meituan.passport.outer

class PopUpOptions {
    var enabled: Boolean = false
}
