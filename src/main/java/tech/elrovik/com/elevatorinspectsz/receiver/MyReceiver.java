/*
 * Handles push broadcasts from the JPush SDK, choosing what to do by the intent action.
 * Registration, custom message, notification arrival, rich push and connection changes are only
 * logged. When the user opens a notification, onReceive checks whether the app's task is running
 * and parses the notification's extra JSON into an EmergencyhelpMobileBean with Gson. It then
 * picks the activity to start from the running state, the logged-in personal record and the bean's
 * push type. printBundle formats the extras for the log line written at the top of onReceive.
 */
package tech.elrovik.com.elevatorinspectsz.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.bean.EmergencyhelpMobileBean;
import tech.elrovik.com.elevatorinspectsz.ui.EmergencyRescueListActivity;
import tech.elrovik.com.elevatorinspectsz.ui.LoginActivity;
import tech.elrovik.com.elevatorinspectsz.ui.RescueReleaseActivity;
import tech.elrovik.com.elevatorinspectsz.ui.TaskActivity;
import tech.elrovik.com.elevatorinspectsz.utils.ExampleUtil;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";
    /**
     * Set to true only by isAppRunning(Context) and never reset here, so once true it stays true
     * for the life of this receiver instance.
     */
    private boolean isAppRunning=false;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The extras are formatted before any branch runs, so every broadcast is logged with its
        // keys.
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
            // Updates the isAppRunning field; the branch below reads that field, because this
            // method returns nothing.
            isAppRunning(context);
            //打开自定义的Activity
            Intent i;
            Gson gson = new Gson();
            EmergencyhelpMobileBean emergencyhelpMobileBean = null;
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            // The extra string is parsed as a JSON object whose "extra" key holds the bean's JSON;
            // if the string is empty or is not valid JSON, the bean stays null.
            if (!ExampleUtil.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    if (null != extraJson && extraJson.length() > 0) {
                        String json = extraJson.getString("extra");
                        Type type = new TypeToken<EmergencyhelpMobileBean>() {
                        }.getType();
                        emergencyhelpMobileBean = gson
                                .fromJson(json, type);
                    }
                } catch (JSONException e) {

                }
            }

            // Example: if the app is running, the user is logged in and pushType is "1",
            // EmergencyRescueListActivity opens; pushType "2" opens RescueReleaseActivity; any
            // other type or a null bean opens TaskActivity; not logged in or not running opens
            // LoginActivity.
            if(isAppRunning){//在进程中显示
                if(MyApplication.curApp.getPersonal()!=null){
                    if(emergencyhelpMobileBean!=null){
                        if("1".equals(emergencyhelpMobileBean.getPushType())){//紧急救援列表
                            i = new Intent(context, EmergencyRescueListActivity.class);
                        }else if("2".equals(emergencyhelpMobileBean.getPushType())){//解除救援列表
                            i = new Intent(context, RescueReleaseActivity.class);
                        }else {
                            i = new Intent(context, TaskActivity.class);
                        }
                    }else {
                        i = new Intent(context, TaskActivity.class);
                    }
                }else {
                    i = new Intent(context, LoginActivity.class);
                }
            }else {
                i = new Intent(context, LoginActivity.class);
            }
            // The bean is attached even when it is null, so the receiving activity must handle a
            // missing value under "extra".
            i.putExtra("extra", emergencyhelpMobileBean);
            // NEW_TASK is required because a receiver's context has no activity task; CLEAR_TOP
            // removes activities above an existing instance of the target so that instance comes
            // to the front.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Integer and boolean keys are read with their own getters because getString returns null
        // for non-string values; EXTRA is expanded into one entry per top-level JSON key.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA only logs a notice and appends nothing for that key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // Example: an EXTRA of {"a":"1"} appends "key:cn.jpush.android.EXTRA,
                        // value: [a - 1]".
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {

        // Only acts while TaskActivity reports itself in the foreground; the message is copied,
        // and the extras are copied only if they parse as a non-empty JSON object.
        if (TaskActivity.isForeground) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Intent msgIntent = new Intent("com.tdt0755.bluelock.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            if (!ExampleUtil.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    if (null != extraJson && extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {

                }
            }
        }
    }

    /**
     * 判断这个应用是否已经启动
     */
    private void isAppRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(100) returns at most 100 tasks, and on newer Android versions only the
        // caller's own tasks, so a match means this app has a task whose top and base activities
        // both belong to its package.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals("tech.elrovik.com.elevatorinspectsz") && info.baseActivity.getPackageName().equals("tech.elrovik.com.elevatorinspectsz")) {
                isAppRunning = true;
                //find it, break
                break;
            }
        }
    }


}
