/*
 * Hosts PhoneLoginFragment as a bottom panel over a half-transparent black full-screen container,
 * laid out edge to edge. onCreate picks a window controller by API level, builds a root layout and
 * a bottom-aligned host layout with generated ids, and adds the fragment to the host in a
 * transaction. onStart swaps two static service fields, taken from ReflectionFields, for no-op
 * implementations. It marks the work done only after both succeed, so it runs at most once per
 * process. Saving state and registering receivers are overridden as well.
 */
package utils.passport

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.x0
import androidx.core.view.y0
import androidx.core.view.z0
import utils.reflection.BridgeReportNoOp
import utils.reflection.ReflectionFields
import utils.reflection.WebContainerExceptionNoOp

class PassportLoginActivity : AppCompatActivity() {
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 启用边到边
        enableEdgeToEdge()
        // 获取窗口和根视图
        val window = getWindow()
        val rootView = window.getDecorView()
        // 根据API级别选择不同的实现
        val sdkInt = Build.VERSION.SDK_INT
        // 获取控制器
        val windowInsetsController = if (sdkInt >= Build.VERSION_CODES.VANILLA_ICE_CREAM) { // API 35
            // Each API range gets its own controller type, and all three are driven by the same
            // call below.
            z0(window)
        } else if (sdkInt >= Build.VERSION_CODES.R) { // API 30
            y0(window)
        } else { // 旧版本
            x0(window)
        }

        // 设置图标颜色（true为深色图标，false为浅色图标）
        windowInsetsController.G(false)

        val rootContainer = FrameLayout(this)
        // Generated ids let the transaction target the host container by id.
        rootContainer.setId(View.generateViewId())
        // Set the background to black with 50% opacity
        rootContainer.setBackground(ColorDrawable(Color.argb(128, 0, 0, 0)))
        rootContainer.setLayoutParams(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        setContentView(rootContainer)

        // Fragment will be added to a new container
        val hostFragmentView = FrameLayout(this)
        hostFragmentView.setId(View.generateViewId())
        val containerParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Wrap-content height with bottom gravity places the fragment's view at the bottom, over
        // the dimmed root.
        containerParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        hostFragmentView.setLayoutParams(containerParams)
        rootContainer.addView(hostFragmentView)

        val fragmentManager = getSupportFragmentManager()
        val transaction =
            androidx.fragment.app.a(fragmentManager)
        transaction.d(
            hostFragmentView.getId(),
            PhoneLoginFragment(),
            null,
            1
        )
        transaction.i(true, true)
    }

    /**
     * With super never called, no view or fragment state reaches the bundle, so a recreated
     * activity starts bare and onCreate adds a fresh fragment.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // 阻止调用 super() - 这将跳过 View 状态的保存
    }

    override fun onStart() {
        super.onStart()
        // 通过反射获取的字段
        val containerServiceField =
            ReflectionFields.containerServiceField

        // 只有在第一次初始化时才执行反射操作
        if (!ReflectionFields.initialized) {
            try {
                // 检查并设置 ContainerService
                if (containerServiceField != null) {
                    // The fields are static, so they are set with a null receiver.
                    containerServiceField.set(
                        null,
                        WebContainerExceptionNoOp()
                    )
                }

                // 检查并设置 BridgeReportService
                val bridgeReportServiceField =
                    ReflectionFields.bridgeReportServiceField
                if (bridgeReportServiceField != null) {
                    bridgeReportServiceField.set(
                        null,
                        BridgeReportNoOp()
                    )
                }

                // If either assignment throws, this flag stays false and the next onStart retries.
                ReflectionFields.initialized = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun registerReceiver(
        receiver: BroadcastReceiver?,
        filter: IntentFilter?
    ): Intent? {
        // 过滤器为空时不注册
        if (filter == null) {
            return null
        }
        // Any non-null filter is registered through androidx.core.app.e.g, and its result is
        // returned.
        return androidx.core.app.e.g(this, receiver, filter)
    }
}
