package org.kymjs.chat.chat.service;

import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.bean.chart.Message;
import com.evravex.atongmu.commonlibrary.event.BusManagerUtils;
import com.evravex.atongmu.commonlibrary.event.bus.ReceiveMessageEvent;
import com.evravex.atongmu.commonlibrary.event.bus.SendSuccessCallBack;
import com.evravex.atongmu.commonlibrary.utils.VibratorUtil;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

import org.kymjs.chat.chat.bean.ReceiveCallBack;
import org.kymjs.chat.chat.bean.ReceiveMessage;
import org.kymjs.chat.chat.util.DBUtils;
import org.litepal.LitePal;

public class MessageService extends Service {
    public static final String TAG = "MessageService_";
    /** The setting (a system property) that gives the chat server's address; unset, it is the code's own. */
    public static final String CHAT_URL_SETTING = "shop.chat.url";

    public static Socket mSocket;

    Handler mHandler = new Handler();
    VibratorUtil vibratorUtil;

    public static String loginUserId = "";

    public static boolean isLoginChart = false;

    /**
     * Retries logging in to the chat server every 15 seconds until it succeeds.
     */
    Runnable runLoginChart = new Runnable() {
        @Override
        public void run() {
            if(TextUtils.isEmpty(loginUserId)) {
                if(Contant.userBean==null) {
                    mHandler.postDelayed(runLoginChart, 1000 * 15);
                }else {
                    if(!mSocket.connected()) {
                        mSocket.connect();
                        Log.d(TAG,"mSocket.connect()");
                    }
                    String jStr = "{\"uid\":\""+Contant.userBean.getUid()+"\",\"token\":\""+Contant.userBean.getToken()+"\"}";
                    Log.d(TAG,"mSocket.emit onLine");
                    mSocket.emit("onLine",jStr);
                    mHandler.postDelayed(runLoginChart, 1000 * 15);
                }
            }else {
                mHandler.postDelayed(runLoginChart, 1000 * 15);
            }
        }
    };

    public MessageService() {
    }

    @Override
    public void onCreate() {
        Log.i(TAG, "onCreate:");
        super.onCreate();
        try {
            mSocket = IO.socket(System.getProperty(CHAT_URL_SETTING, "http://203.0.113.10:19968"));
            mSocket.on("onLine", onLine);
            mSocket.on(Socket.EVENT_DISCONNECT, onDisconnect);
            mSocket.on("offLine", offLine);
            mSocket.on("message", message);
            mSocket.on("saleMsg", saleMsg);
            mSocket.on("receive", receive);
        } catch (URISyntaxException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand:");
        mHandler.postDelayed(runLoginChart, 1000 * 5);
        return super.onStartCommand(intent, flags, startId);
    }

    private static void startAlarm(Context context) {
        Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (alert == null) {
            return;
        }

        Ringtone rt = RingtoneManager.getRingtone(context, alert);
        rt.play();
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy:");
        // Leaves the chat server: no listener, retry or connection outlives the service, and the
        // next start logs in anew.
        mSocket.off();
        mSocket.disconnect();
        mHandler.removeCallbacks(runLoginChart);
        loginUserId = "";
        isLoginChart = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    private Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.i(TAG, "call diconnected");
            loginUserId = "";
            isLoginChart = false;
            mHandler.postDelayed(runLoginChart, 1000 * 5);
        }
    };
    private Emitter.Listener offLine = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e(TAG, "call offLine call");
            loginUserId = "";
            isLoginChart = false;
            mHandler.postDelayed(runLoginChart, 1000 * 5);
        }
    };
    private Emitter.Listener onLine = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.d(TAG, "call onLine");
            if(((String)args[0]).equals("success")) {
                mHandler.removeCallbacks(runLoginChart);
                Log.d(TAG, "onLine success");
                isLoginChart = true;
                loginUserId = Contant.userBean.getUid();
                mSocket.emit("getMsg", loginUserId);
            }else {
                Log.d(TAG, "onLine fail");
                isLoginChart = false;
                loginUserId = "";
                mHandler.postDelayed(runLoginChart, 1000 * 5);
            }
        }
    };

    private Emitter.Listener message = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            try {
                Log.d(TAG, "message call:" + args[0]);
                Gson gson = new Gson();
                ReceiveMessage receiveMessage = gson.fromJson(args[0].toString(), ReceiveMessage.class);
                Message message = receiveMessage.getMessageBean();
                message.save();

                DBUtils.updateMessageList(message, false);

                mSocket.emit("readMsg", "{\"id\":\"" + message.getUuid()+"\",\"uid\":\"" + message.getToid()+"\"}");

                BusManagerUtils.post(new ReceiveMessageEvent(message));
                if(vibratorUtil==null) {
                    vibratorUtil = new VibratorUtil();
                }
                vibratorUtil.vibrateAndPlayTone();
            } catch (Exception e) {
                Log.d(TAG, "message error:" + e.getMessage());
            }
        }
    };

    private Emitter.Listener saleMsg = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            try {
                Log.d(TAG, "message call: saleMsg" + args[0]);
            } catch (Exception e) {
                Log.d(TAG, "message error:" + e.getMessage());
            }
        }
    };

    private Emitter.Listener receive = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.d(TAG, "receive call:" + args[0]);
            Gson gson = new Gson();
            ReceiveCallBack receiveCallBack = gson.fromJson(args[0].toString(), ReceiveCallBack.class);
            ContentValues values = new ContentValues();
            values.put("state", 1);
            values.put("time", receiveCallBack.getTime());
            LitePal.updateAll(Message.class, values, "fromUserId = ? and uuid = ?", loginUserId, receiveCallBack.getId());
            BusManagerUtils.post(new SendSuccessCallBack(receiveCallBack.getId(), receiveCallBack.getTime()));
        }
    };

}
