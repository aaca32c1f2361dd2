// Stand-in under the short name androidx.activity.compose.g for the edit-command owner a legacy
// text input request is started with (its state's c_3); made with a layout scope, a shared
// transition scope, a placeable and a kind, it is also a placement block that holds them.
package androidx.activity.compose

class g() {
    constructor(scope: Any?, transition: Any?, placeable: Any?, kind: Int) : this()
}
