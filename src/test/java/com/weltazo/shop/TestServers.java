package com.weltazo.shop;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.bean.UserBean;
import com.evravex.atongmu.commonlibrary.bean.UserInfoBean;
import com.evravex.atongmu.commonlibrary.mvp.DataRequestListener;
import com.evravex.atongmu.commonlibrary.net.HttpUtils;
import com.evravex.atongmu.commonlibrary.net.RetrofitHelper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.evravex.atongmu.commonlibrary.oss.OssUtil;
import com.weltazo.shop.activity.SellerAudioListActivity;

import stubs.ApiServer;
import stubs.OssServer;

/** Starts the stand-in servers for a test and waits for the app's answers on the main looper. */
public final class TestServers {

    public static final String SELLER_MOBILE = "13800138000";

    private static OssServer oss;

    private TestServers() {
    }

    /** The object store stand-in, started once: OssUtil keeps the client of its first use. */
    public static synchronized OssServer oss() throws IOException {
        if (oss == null) {
            oss = OssServer.start();
            // This must be set before OssUtil's first use; a later change would not reach the
            // client it keeps.
            System.setProperty(OssUtil.OSS_URL_SETTING, oss.url());
        }
        return oss;
    }

    public static ApiServer startApi() throws IOException {
        ApiServer api = ApiServer.start();
        System.setProperty(RetrofitHelper.API_URL_SETTING, api.url());
        System.setProperty(SellerAudioListActivity.MUSIC_URL_SETTING, api.url());
        return api;
    }

    /** Points the app's API at a loopback port where nothing listens, as when the phone is offline. */
    public static void goOffline() throws IOException {
        // Port 0 picks a free port. The socket closes at the end of the try, leaving a port where
        // nothing listens.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty(RetrofitHelper.API_URL_SETTING, "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
    }

    public static void goOnline(ApiServer api) {
        System.setProperty(RetrofitHelper.API_URL_SETTING, api.url());
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        // The ten-second limit is measured by the wall clock, not by the looper's clock.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idle runs what was posted to the main thread, and the short sleep gives background
            // threads time between checks.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The last SMS code the API stand-in logged for the number. */
    public static String smsCode(ApiServer api, String mobile) {
        List<String> log = api.log();
        // Scanning from the end makes the latest code win when several were sent to the number.
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).startsWith("SMS code for " + mobile + ": ")) {
                // The code is the text after the last space of the log line.
                return log.get(i).substring(log.get(i).lastIndexOf(' ') + 1);
            }
        }
        throw new AssertionError("no SMS code for " + mobile);
    }

    /** Logs the seller in through HttpUtils and keeps the user in Contant, as the login screen does. */
    public static UserBean loginSeller(ApiServer api) {
        Result<String> sent = new Result<>();
        HttpUtils.getCode(SELLER_MOBILE, sent);
        sent.await();
        Result<UserBean> user = new Result<>();
        HttpUtils.userToken(1, SELLER_MOBILE, smsCode(api, SELLER_MOBILE), "1", user);
        // Kept in Contant so later HttpUtils requests carry this user's token.
        Contant.userBean = user.await();
        return Contant.userBean;
    }

    /** The stand-ins started and the seller logged in with the profile, as after the login screen. */
    public static ApiServer startAsSeller() throws IOException {
        ApiServer api = startApi();
        oss();
        loginSeller(api);
        // profile reads Contant.userBean, so loginSeller has to run first.
        Contant.userInfoBean = profile();
        Ui.grantAll();
        return api;
    }

    /** Leaves the screens, stops the API stand-in and logs out. */
    public static void stop(ApiServer api) {
        Ui.closeAll();
        api.stop();
        Contant.userBean = null;
        Contant.userInfoBean = null;
    }

    /** The logged-in user's profile, from the server. */
    public static UserInfoBean profile() {
        Result<UserInfoBean> profile = new Result<>();
        // This throws NullPointerException when no one is logged in.
        HttpUtils.getUserInfo(Contant.userBean.getUid(), profile);
        return profile.await();
    }

    /** A listener that keeps the answer. */
    public static class Result<T> implements DataRequestListener<T> {
        public T value;
        public String failure;
        /**
         * done, not value, ends the wait, because a success may carry null.
         */
        boolean done;

        @Override
        public void onSuccess(T value) {
            this.value = value;
            done = true;
        }

        @Override
        public void onFailed(String message) {
            failure = message;
            done = true;
        }

        public T await() {
            waitUntil(() -> done);
            if (failure != null) {
                throw new AssertionError("failed: " + failure);
            }
            return value;
        }

        public String awaitFailure() {
            waitUntil(() -> done);
            if (failure == null) {
                throw new AssertionError("succeeded: " + value);
            }
            return failure;
        }
    }
}
