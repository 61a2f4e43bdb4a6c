/*
 * Abstract DialogFragment base that wraps each lifecycle callback between matching start and end
 * calls on ActivityInfo. Subclasses supply a layout id, a window width and height, and data and
 * event setup. onCreateView inflates the layout into an untitled dialog with a transparent
 * background. onStart then measures the screen into dm, sizes the window from setWidth and
 * setHeight, and runs initData followed by initEnvent.
 */
package tech.elrovik.com.elevatorinspectsz.fragment

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.welvilio.sdk.agent.engine.external.ActivityInfo
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation

abstract class BaseDialogFragment : DialogFragment() {
    /**手机屏幕尺寸封装到该类中 */
    var dm: DisplayMetrics? = null
    /**
     * Root view inflated in onCreateView, and null until then.
     */
    var view1: View? = null

    /**setContentView */
    abstract fun setContentView(): Int

    /**初始化监听 */
    abstract fun initEnvent()

    /**
     * Read in onStart after dm is filled, so a subclass can derive the window width from the
     * screen metrics.
     */
    abstract fun setWidth(): Int

    abstract fun setHeight(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityInfo.startCreateFragment(
            activity,
            this
        )
        super.onCreate(savedInstanceState)
        ActivityInfo.endCreateFragment(activity, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ActivityInfo.startTraceFragment(javaClass.name)

        // Window features must be requested before the dialog's content is set, so this runs here,
        // before the view is returned.
        this.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        //无title
        //完全透明,隐藏背景色
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        // ColorDrawable(0) above is fully transparent. With a null root, the layout's own root
        // layout parameters are not applied, and the window size comes from setLayout in onStart
        // instead.
        view1 = XMLParseInstrumentation.inflate(inflater, setContentView(), null)
        ActivityInfo.endTraceFragment(javaClass.name)
        return view1
    }

    override fun onStart() {
        ActivityInfo.startOnStartFragment(
            activity,
            this
        )
        super.onStart()
        // dm is rebuilt on every onStart, and onStart can run more than once for the same dialog,
        // so initData and initEnvent below also run again on each start.
        dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        // setWidth and setHeight are called only after dm is filled above, so both may read it.
        dialog?.window?.setLayout(setWidth(), setHeight())
        initData()
        initEnvent()
        ActivityInfo.endOnStartFragment(activity, this)
    }

    override fun onResume() {
        ActivityInfo.startOnResumeFragment(
            activity,
            this
        )
        super.onResume()
        ActivityInfo.endOnResumeFragment(activity, this)
    }

    /**初始化数据 */
    abstract fun initData()

    override fun onPause() {
        ActivityInfo.startOnPauseFragment(activity, this)
        super.onPause()
        ActivityInfo.endOnPauseFragment(activity, this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        ActivityInfo.startUserVisibleHint(
            activity,
            this,
            isVisibleToUser
        )
        super.setUserVisibleHint(isVisibleToUser)
        ActivityInfo.endUserVisibleHint(
            activity,
            this,
            isVisibleToUser
        )
    }

    override fun onHiddenChanged(hidden: Boolean) {
        ActivityInfo.startOnHiddenChanged(
            activity,
            this,
            hidden
        )
        super.onHiddenChanged(hidden)
        ActivityInfo.endOnHiddenChanged(activity, this, hidden)
    }
}
