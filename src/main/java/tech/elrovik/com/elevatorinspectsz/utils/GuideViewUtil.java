/*
 * Overlays a full-screen guide image on an activity's content a limited number of times. The
 * constructor opens a preference file named after the activity class and at once calls
 * setGuideView, which compares the stored show count with playCount, increments it, and adds a
 * tappable ImageView that removes itself when tapped.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

/**
 * 引导页面
 * count:引导图被点击的次数
 * playCount:引导图最多显示的次数
 */

public class GuideViewUtil {
    private int count = 0;
    private Activity mActivity;
    private int mimageViewId;
    private ImageView mimageView;
    private SharedPreferences mGuideView_SP;
    private int playCount;

    public GuideViewUtil(Activity mActivity, int mimageViewId, int playCount) {
        this.mActivity = mActivity;
        this.mimageViewId = mimageViewId;
        this.playCount = playCount;
        // The key includes the activity's class name, so each activity keeps its own count.
        String key = mActivity.getClass().getName() + "GuideView";
        mGuideView_SP = XMLParseInstrumentation.getSharedPreferences((Context) mActivity,key,Context.MODE_PRIVATE);
        setGuideView();
    }

    public View getRootView() {
        return (ViewGroup) mActivity.findViewById(android.R.id.content);
    }

    public void setGuideView() {
        final View rootView = getRootView();
        if (rootView == null) {
            return;
        }
        //记录当前的展示次数
        int mCurrentCount = mGuideView_SP.getInt("Guide", 0);
        // With playCount 2 the image shows on the first two constructions, storing 1 then 2, and
        // never again; with playCount 0 it never shows.
        if (playCount == mCurrentCount) {
            return;
        }
        // The count is committed before the image is added, so a showing counts even if the user
        // never taps it.
        mGuideView_SP.edit().putInt("Guide", ++mCurrentCount).commit();

        //以上目的是为了自由控制多少次添加
        final FrameLayout frameLayout = (FrameLayout) rootView;
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mimageView = new ImageView(mActivity);
        mimageView.setImageResource(mimageViewId);
        mimageView.setScaleType(ImageView.ScaleType.FIT_XY);
        mimageView.setLayoutParams(layoutParams);
        mimageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击的次数
                count++;
                //移除引导图
                frameLayout.removeView(mimageView);
            }
        });
        // Added last, the image sits above all existing content and takes taps until it is
        // removed.
        frameLayout.addView(mimageView);
    }
}
