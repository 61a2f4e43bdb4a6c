/*
 * Shows a modal, non-cancelable loading dialog: startDialog inflates the given layout, puts the
 * message in its text view, animates its image and shows it, while closeDialog and isDialogShow
 * act on that same Dialog and setOnBackKeyListener lets the back key dismiss it.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * 自定义对话框
 */
public class DialogUtils {
    //自定义的对话框
    private Dialog dialog;
    private Context context;

    public DialogUtils(Context context) {
        // One Dialog is created per DialogUtils and reused by every startDialog call, each of
        // which inflates a fresh layout and replaces the content view.
        dialog = new Dialog(context, R.style.FullHeightDialog);//对话框风格
        dialog.setCancelable(false);
        this.context=context;
    }

    public void startDialog(int layoutId, String msg) {
        // 得到加载view
        LayoutInflater mInflater = LayoutInflater.from(context);
        View mView = null;// 加载布局
        if (!(mInflater instanceof LayoutInflater)){
            mView = mInflater.inflate(layoutId, null);
        }else {
            // LayoutInflater.from returns a LayoutInflater, so for a non-null inflater this branch
            // runs; the null parent means the layout root's own layout parameters are not applied.
            mView = XMLParseInstrumentation.inflate((LayoutInflater)mInflater, layoutId, null);
        }

        // The layout must contain views with the ids dialog_view, img and dialog_txt; a missing id
        // gives null and the calls below throw.
        RelativeLayout layout = (RelativeLayout) mView.findViewById(R.id.dialog_view);//获取自定义的对话框布局
        ImageView img=(ImageView)mView.findViewById(R.id.img);//获取图标
        TextView txt=(TextView)mView.findViewById(R.id.dialog_txt);//获取对话框文本
        txt.setText(msg);
        Animation animation= AnimationUtils.loadAnimation(context, R.anim.animation);
        img.startAnimation(animation);//开始动画
        // 设置可以让activity的返回键的值为false
        dialog.setCancelable(false);
        // 设置自定义的布局
        dialog.setContentView(layout);
        //显示一个对话框
        dialog.show();
    }

    //关闭对话框
    public void closeDialog(){
        if(dialog!=null){
            dialog.dismiss();
        }
    }
    //判断当前对话框是否是打开状态
    public boolean isDialogShow(){
        return (dialog!=null)?dialog.isShowing():false;
    }


    //-------------------------------------------------添加返回事件-----------------------------------------------
    //创建对话框监听
    public void setOnBackKeyListener(){
        DialogInterface.OnKeyListener listener=new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                if(i == KeyEvent.KEYCODE_BACK){
                    // Returning true consumes the back key so the Dialog's own key handling does
                    // not run, while other keys return false and go on as usual; without this
                    // listener back does nothing, since the dialog is not cancelable.
                    dialog.dismiss();
                    return true;
                }else {
                    return false;
                }
            }
        };
        dialog.setOnKeyListener(listener);
    }

}
