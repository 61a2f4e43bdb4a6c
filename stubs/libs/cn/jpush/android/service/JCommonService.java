// Stand-in for the JPush SDK's JCommonService, which no registry serves. A plain stand-in: a
// Service that does nothing and cannot be bound (the app's service/JService extends it).
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
