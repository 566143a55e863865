/*
 * Stand-in for the JPush client's JCommonService (the JPush Android client is not served by any
 * registry, and a push service is not rebuilt here): a plain service that binds nothing.
 */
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
