/*
 * Signals a new message by vibrating for 300 ms and playing the default notification sound, using
 * the app context from ContextUtils.
 */
package com.evravex.atongmu.commonlibrary.utils;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

/**
 * 新消息提醒: 振动并播放通知音
 */
public class VibratorUtil {

    public void vibrateAndPlayTone() {
        Context context = ContextUtils.getAppContext();
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Each step is skipped when the device gives no vibrator service, no default notification
        // sound or no ringtone for it.
        if (vibrator != null) {
            vibrator.vibrate(300);
        }
        Uri tone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone ringtone = tone == null ? null : RingtoneManager.getRingtone(context, tone);
        if (ringtone != null) {
            ringtone.play();
        }
    }
}
