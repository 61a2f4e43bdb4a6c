// Stand-in for the JPush SDK's UPSTurnCallBack, which no registry serves (plain stand-in): the
// answer to JPushUPSManager.turnOnPush / turnOffPush.
package cn.jpush.android.ups;

public interface UPSTurnCallBack {
    void onResult(TokenResult tokenResult);
}
