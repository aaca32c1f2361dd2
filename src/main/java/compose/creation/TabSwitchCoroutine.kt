/*
 * Logs the tab switch with action_type "preset" for index 0 and "upload" for any other index, the
 * same mapping the creation pager uses. It then passes the index to pagerState.f with a spec built
 * by d.p(7, null).
 */
package compose.creation

import utils.StatisticsReporter

suspend fun tabSwitchCoroutine(
    reporter: StatisticsReporter,
    index: Int,
    pagerState: androidx.compose.foundation.pager.d,
) {

  val actionType =
      if (index == 0) {
        "preset"
      } else {
        "upload"
      }

  val eventParams =
      com.huawei.hms.adapter.a.p(
          "custom",
          mapOf(
              *arrayOf(
                  Pair(
                      "action_type",
                      actionType,
                  ),
              ),
          ),
      )

  _COROUTINE.a.I(
      reporter,
      "b_gn06_mediaform_tab_mc",
      eventParams,
      4,
  )

  pagerState.f(
      index,
      androidx.compose.animation.core.d.p(7, null),
  )
}
