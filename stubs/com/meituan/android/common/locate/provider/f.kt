// Stand-in for the Material icons accessor under the short name the screens call (t: the back
// arrow); an icon shows as the Icon stand-in's solid placeholder, so only its name is kept.
// m is Room's column lookup under the same short name; c is the app's workflow card in the home
// tab's grid (unnamed.PlainScreens.part: its name opening it, and log in while no user is logged in); a a workflow's line, which
// compose.gallery.publish.PublishContentLambda restarts (its name; unnamed.PlainScreens.part).
package com.meituan.android.common.locate.provider

object f {
    /**
     * Gives the icon's name as a String, where Material's ArrowBack accessor gives an ImageVector.
     */
    @JvmStatic fun t(): Any = "ArrowBack"

    /** Room's column lookup under this short name: the index of a result column, or -1. */
    @JvmStatic fun m(statement: androidx.sqlite.SQLiteStatement, name: String): Int = androidx.room.util.getColumnIndex(statement, name)

    /** The home grid's workflow card (modifier, workflow, user, position, open by id, open and report, log in, report). */
    @JvmStatic fun c(modifier: androidx.compose.ui.q?, workflow: models.Workflow, user: models.UserInfo?, position: Int,
                     onClick: Function1<*, *>, onFilter: Function1<*, *>, onLogin: Function0<*>, onReport: Function0<*>,
                     composer: androidx.compose.runtime.p, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val open: Function0<*> = { (onFilter as (Any?) -> Any?)(workflow) }
        if (user != null) unnamed.PlainScreens.part("workflowCard", emptyList(), workflow.name to open)
        else unnamed.PlainScreens.part("workflowCard", emptyList(), workflow.name to open, "login" to onLogin)
    }

    /** A workflow's line (PublishContentLambda's last kind restarts it): its name. */
    @JvmStatic fun a(workflow: models.Workflow, composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.part("workflow", listOf(workflow.name))
}
