// Stand-in for the short-named helper the screens call as kitefly.N: i is the lowered setter of a
// Boolean `by mutableStateOf` property, writing the value into its state. c is the app's own box
// (compose.adaptive.DispatchLambda case 1 restarts it): its content in a box scope, placed by the alignment.
// e and k are the app's workflow form and workflow card (compose.common.MultiLambda kinds 4 and 5
// restart them; unnamed.PlainScreens.part): the workflow's name, the user and the values, with their actions.
// f and b are a workflow card's count line and its button badge (compose.workflow TextLine and
// TextBadge restart them, b also compose.topic.TextSlotLambda's other kind): the count or the text. j is a workflow's author row (ItemRow) and h a
// workflow item (ItemScreen): the names and texts, with their actions (PlainScreens.part).
package com.meituan.android.common.kitefly

import androidx.compose.runtime.MutableState

object N {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun e(workflow: models.Workflow, user: models.UserInfo?, values: Map<*, *>, action: Function0<*>, callback: Function1<*, *>,
                     composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.part("workflowForm", listOf(workflow.name, user?.nickName) + values.map { "${it.key}=${it.value}" },
            "action" to action, "callback" to { (callback as Function1<Any?, Any?>).invoke(values) })

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun k(workflow: models.Workflow, user: models.UserInfo?, onClick: Function0<*>, action: Function0<*>, callback: Function1<*, *>,
                     composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.part("workflowCard", listOf(workflow.name, user?.nickName),
            "onClick" to onClick, "action" to action, "callback" to { (callback as Function1<Any?, Any?>).invoke(workflow) })

    @JvmStatic fun f(modifier: androidx.compose.ui.q?, style: androidx.compose.ui.text.K?, count: Int, composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.part("count", listOf(count.toString()))

    @JvmStatic fun b(text: String?, modifier: androidx.compose.ui.q?, style: androidx.compose.ui.text.K?, composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.part("badge", listOf(text))

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun j(workflow: models.Workflow, user: models.UserInfo?, index: Int, onClick: Function0<*>, onSelect: Function1<*, *>,
                     onDismiss: Function0<*>, composer: androidx.compose.runtime.p, changed: Int) =
        unnamed.PlainScreens.part("workflowAuthor", listOf(workflow.name, user?.nickName),
            "onClick" to onClick, "onSelect" to { (onSelect as Function1<Any?, Any?>).invoke(index) }, "onDismiss" to onDismiss)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun h(workflow: models.Workflow, enabled: Boolean, onClick: Function0<*>, onLongClick: Function0<*>, onChange: Function1<*, *>,
                     text: String?, extras: Map<*, *>?, startContent: androidx.compose.runtime.internal.a?,
                     endContent: androidx.compose.runtime.internal.a?, viewModel: viewmodels.HistoryViewModel?,
                     composer: androidx.compose.runtime.p, changed: Int, defaults: Int) =
        unnamed.PlainScreens.part("workflowItem", listOf(workflow.name, text),
            "onClick" to onClick, "onLongClick" to onLongClick, "onChange" to { (onChange as Function1<Any?, Any?>).invoke(workflow) })

    @JvmStatic fun c(modifier: androidx.compose.ui.q?, alignment: androidx.compose.ui.i, state: compose.common.StateHolder?,
                     content: androidx.compose.runtime.internal.a, composer: androidx.compose.runtime.p, changed: Int) {
        composer.emit({ android.widget.LinearLayout(it) }, { v ->
            v.gravity = alignment.gravity()
            modifier?.applyTo(v)
        }) { c, _ -> content.g(androidx.compose.foundation.layout.BoxScope, c, 0) }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun i(state: MutableState<*>, value: Boolean) {
        (state as MutableState<Any?>).value = value
    }
}
