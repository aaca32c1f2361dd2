/*
 * Blocks a view's touches until the agreement checkbox is ticked. On ACTION_DOWN it reads the
 * fragment's operatorCheckBox. If that box is missing or unchecked and a context exists, it builds
 * a dark rounded dialog from a layout and fills its message with the agreement text. It then wires
 * both buttons to ActionClickListener and shows the dialog through owner.dialog. Returning true
 * for the down keeps the view's own onTouchEvent from receiving it. Other actions are never
 * consumed.
 */
package utils.passport

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.sankuai.alvevex.IdRes
import com.sankuai.alvevex.AlveVexLayoutRes

class AgreementTouchListener(val owner: PhoneLoginFragment) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // 检查复选框状态
            val isAgreeing =
                owner.operatorCheckBox != null && owner.operatorCheckBox!!.isChecked

            // 如果未勾选同意框且Context不为空，显示对话框
            if (!isAgreeing && owner.context != null) {
                // 1. 创建圆角背景Drawable
                val backgroundDrawable = GradientDrawable()
                backgroundDrawable.shape = GradientDrawable.RECTANGLE
                backgroundDrawable.setColor(Color.parseColor("#ff212121")) // 设置背景颜色
                backgroundDrawable.setCornerRadius(owner.dpToPx(18f)) // *** 设置圆角半径为 dpToPx(18) ***

                // 2. 使用单独的布局文件
                val inflater = LayoutInflater.from(owner.context)
                val dialogLayout: View = inflater.inflate(
                    AlveVexLayoutRes.passport_dialog_tips_agreement,
                    null
                )
                // This drawable colours the whole layout, and the window background is made
                // transparent below so that only these rounded corners show.
                dialogLayout.background = backgroundDrawable // *** 应用圆角背景到整个对话框 ***

                // 3. 创建AlertDialog，使用自定义的view
                val builder: AlertDialog.Builder =
                    AlertDialog.Builder(owner.context).setView(dialogLayout)

                // The layout must contain all three ids, because the !! dereferences below depend
                // on them.
                val messageTextView = dialogLayout.findViewById<TextView?>(IdRes.dialogMessage)
                val positiveButton = dialogLayout.findViewById<TextView?>(IdRes.positiveButton)
                val negativeButton = dialogLayout.findViewById<TextView?>(IdRes.negativeButton)

                // 4. 设置协议文字
                owner.setAgreementText(
                    messageTextView!!, "尊敬的用户，您开始使用妙刷前，请先阅读并同意"
                )

                // 5. 设置第一个按钮（蓝绿色背景）
                val positiveButtonBackground = GradientDrawable()
                positiveButtonBackground.shape = GradientDrawable.RECTANGLE
                positiveButtonBackground.setColor(Color.parseColor("#ff70FFFD")) // 蓝绿色
                positiveButtonBackground.setCornerRadius(owner.dpToPx(20f)) // 设置按钮圆角

                // ActionClickListener receives the fragment and a code, 1 here and 2 for the other
                // button, and decides there what each code does.
                positiveButton!!.setOnClickListener(
                    ActionClickListener(
                        owner,
                        1
                    )
                )
                positiveButton.setBackground(positiveButtonBackground)

                // 6. 设置第二个按钮（灰色描边）
                val negativeButtonBackground = GradientDrawable()
                negativeButtonBackground.shape = GradientDrawable.RECTANGLE
                negativeButtonBackground.setCornerRadius(owner.dpToPx(20f)) // 设置按钮圆角
                // The stroke width is truncated to whole pixels, so a dpToPx(1f) of 2.75 gives 2.
                negativeButtonBackground.setStroke(
                    owner.dpToPx(1f).toInt(),
                    Color.parseColor("#ffCCCCCC")
                ) // 设置描边

                negativeButton!!.setOnClickListener(
                    ActionClickListener(
                        owner,
                        2
                    )
                )

                negativeButton.setBackground(negativeButtonBackground)
                // 7. 显示对话框并设置透明背景
                owner.dialog = builder.create()
                if (owner.dialog != null && owner.dialog!!.getWindow() != null) {
                    owner.dialog!!.getWindow()!!
                        .setBackgroundDrawableResource(android.R.color.transparent)
                }
                if (owner.dialog != null) {
                    owner.dialog!!.show()
                }
            }

            // 如果未勾选同意框，拦截触摸事件
            // 如果已勾选同意框，返回false，允许事件继续传递
            return !isAgreeing
        }
        return false // 不拦截其他事件
    }
}
