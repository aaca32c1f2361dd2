/*
 * Hands a fixed already-reserved message to the toast callback.
 */
package compose.topic

class ShowReservedToast(
    val onToast: (String) -> Unit,
) {
    fun run() {
        onToast("您已预约过本次开奖，多参与话题中奖几率更高哦～")
    }
}
