/*
 * Drives the app's start-up path under Robolectric (splash, guide, login and main screen) and
 * checks which activity each screen starts next. The tests share static state in Contant, the
 * LitePal tables and the app preferences. stop() runs after each test and clears the parts a later
 * test reads. Tests that reach the network start an ApiServer, either through TestServers or
 * seeded from an edited copy of stubs/api-data.json. Because replies and timers arrive
 * asynchronously, these tests poll with TestServers.waitUntil, and countdowns are waited out in
 * real time by afterCountdown.
 */
package com.weltazo.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.bean.UserBean;
import com.evravex.atongmu.commonlibrary.bean.UserInfoBean;
import com.evravex.atongmu.commonlibrary.event.BusManagerUtils;
import com.evravex.atongmu.commonlibrary.event.bus.ChangeUserInfo;
import com.evravex.atongmu.commonlibrary.net.RetrofitHelper;
import com.evravex.atongmu.commonlibrary.ui.widget.UpGradeDialog;
import com.evravex.atongmu.commonlibrary.utils.PreferencesUtils;
import com.evravex.atongmu.commonlibrary.utils.SDCardUtil;
import com.weltazo.shop.R;
import com.weltazo.shop.TestServers;
import com.weltazo.shop.Ui;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;

import stubs.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Set only by the tests that need an HTTP server and null otherwise, which is why stop()
     * checks it before stopping.
     */
    private ApiServer api;

    @After
    public void stop() {
        Ui.closeAll();
        if (api != null) {
            api.stop();
        }
        // Contant's user beans are static, so a login loaded in one test would still be visible in
        // the next; the expired-login test asserts that userBean is null.
        Contant.userBean = null;
        Contant.userInfoBean = null;
    }

    /** What the splash opens once its countdown (a real-time timer) has run out. */
    private static Intent afterCountdown(SplashActivity splash) throws InterruptedException {
        // Polls for at most 5 s, stopping as soon as the splash finishes. If it never finishes,
        // the result below is null and the caller fails on getComponent().
        long end = System.currentTimeMillis() + 5000;
        while (!splash.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            // The sleep lets the real timer run; idle() then executes whatever it posted to the
            // main looper meanwhile.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // getNextStartedActivity consumes the intent it returns, so each started screen can be
        // read only once.
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Saves user 1001 with expire 3600 and the given login time, plus a matching profile row.
     * Setting isFirst to false makes the splash skip the guide.
     */
    private static void saveLogin(long loginTime) {
        UserBean user = new UserBean();
        user.setUid("1001");
        user.setToken("saved-token");
        user.setExpire(3600);
        user.setLoginTime(loginTime);
        user.save();
        UserInfoBean info = new UserInfoBean();
        info.setUid("1001");
        info.save();
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "isFirst", false);
    }

    @Test
    public void aFirstLaunchOpensTheGuideWhoseStartOpensTheLoginAndTheNextLaunchCountsDownToIt() throws Exception {
        // A fresh app has no isFirst preference, and this launch leads to GuideActivity.
        SplashActivity first = Ui.launch(SplashActivity.class, null);
        GuideActivity guide = Ui.open(first, GuideActivity.class);
        // The dialog shown on first launch is closed through its confirm button before the pages
        // are used.
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        ViewPager pages = guide.findViewById(R.id.viewpager);
        assertEquals(2, pages.getAdapter().getCount());
        // The start button stays hidden on the first page and is clicked only after moving to
        // index 1, the last of the two pages.
        assertEquals(View.GONE, guide.findViewById(R.id.btn_start).getVisibility());
        pages.setCurrentItem(1);
        Ui.click(guide, R.id.btn_start);
        assertEquals(LoginActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // No login is saved, so after the guide this second launch counts down to the login screen
        // instead of showing the guide again.
        SplashActivity next = Ui.launch(SplashActivity.class, null);
        assertEquals(LoginActivity.class.getName(), afterCountdown(next).getComponent().getClassName());
    }

    @Test
    public void aSplashLeftBeforeItsCountdownEndsOpensNothing() throws Exception {
        // With isFirst false the splash skips the guide and starts its countdown.
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "isFirst", false);
        SplashActivity left = Ui.launch(SplashActivity.class, null);
        left.onBackPressed();
        Ui.closeAll();
        // Waits 2.5 s of real time so a timer that was still running could post its task, which
        // idle() then runs; nothing may be started.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(left).getNextStartedActivity());
    }

    @Test
    public void aSavedLoginOpensTheMainScreenAndAnExpiredOneIsClearedToTheLogin() throws Exception {
        saveLogin(new Date().getTime());
        SplashActivity saved = Ui.launch(SplashActivity.class, null);
        // The splash loads the saved row into Contant.userBean during launch.
        assertEquals("1001", Contant.userBean.getUid());
        // Clicking ll_time opens the next screen without waiting for the countdown.
        Ui.click(saved, R.id.ll_time);
        assertEquals(MainActivity.class.getName(), shadowOf(saved).getNextStartedActivity().getComponent().getClassName());

        // Both tables are emptied so that each holds only the row saved next, and the isEmpty
        // check below sees only what the splash deleted.
        LitePal.deleteAll(UserBean.class);
        LitePal.deleteAll(UserInfoBean.class);
        // Login time is now − 7,200,000 ms (two hours ago); with expire 3600 the splash treats it
        // as expired, clears the row and Contant.userBean, and counts down to login.
        saveLogin(new Date().getTime() - 2 * 3600 * 1000);
        SplashActivity expired = Ui.launch(SplashActivity.class, null);
        assertNull(Contant.userBean);
        assertTrue(LitePal.findAll(UserBean.class).isEmpty());
        assertEquals(LoginActivity.class.getName(), afterCountdown(expired).getComponent().getClassName());
    }

    @Test
    public void theStandInsCodeLogsTheSellerInAfterThePhoneCodeAndAgreementChecks() throws Exception {
        api = TestServers.startApi();
        LoginActivity login = Ui.launch(LoginActivity.class, null);
        // The checks run before any request: with an empty number one toast appears, and with the
        // 7-digit "1380013" another one does.
        Ui.click(login, R.id.btn_get_vertificode);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        Ui.type(login, R.id.et_login_username, "1380013");
        Ui.click(login, R.id.btn_get_vertificode);
        assertEquals("请核对手机号码", ShadowToast.getTextOfLatestToast());
        Ui.type(login, R.id.et_login_username, TestServers.SELLER_MOBILE);
        Ui.click(login, R.id.btn_get_vertificode);
        // The code request is asynchronous, so the test polls for the success toast.
        TestServers.waitUntil(() -> "获取验证码成功！".equals(ShadowToast.getTextOfLatestToast()));

        // The first confirm click shows the agreement dialog. Only after accepting it does a
        // second click reach the empty-code check, so the agreement is checked before the code.
        Ui.click(login, R.id.btn_login_confirm);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        Ui.click(agreement.findViewById(R.id.btn_confirm));
        Ui.click(login, R.id.btn_login_confirm);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Reads the code the server recorded for this number.
        Ui.type(login, R.id.et_verification_code, TestServers.smsCode(api, TestServers.SELLER_MOBILE));
        Ui.click(login, R.id.btn_login_confirm);
        // The login finishes only after the login reply has been handled, so the saved rows below
        // are read only after that point.
        TestServers.waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1001", LitePal.findAll(UserBean.class).get(0).getUid());
        assertEquals("绿野农场", LitePal.findAll(UserInfoBean.class).get(0).getNickname());
        assertNotNull(Contant.userInfoBean);
    }

    @Test
    public void theMainScreenShowsItsTabsAndTheShopAndOffersANewerVersion() throws Exception {
        Path seed = Files.createTempFile("api-data", ".json");
        String data = new String(Files.readAllBytes(Paths.get("stubs", "api-data.json")), StandardCharsets.UTF_8);
        // Raises the served version_code from 1 to 2, which leads to the UpGradeDialog awaited
        // below. The replace matches only that exact spacing; otherwise the seed is unchanged.
        Files.write(seed, data.replace("\"version_code\": 1", "\"version_code\": 2").getBytes(StandardCharsets.UTF_8));
        api = new ApiServer(seed);
        // Set before any screen starts, so RetrofitHelper reads this server's URL.
        System.setProperty(RetrofitHelper.API_URL_SETTING, api.url());
        TestServers.loginSeller(api);
        Contant.userInfoBean = TestServers.profile();
        // Cleared so that the wait for four types counts only what this launch loads.
        Contant.types.clear();

        MainActivity main = Ui.launch(MainActivity.class, null);
        ViewGroup tabs = main.findViewById(R.id.indicator);
        assertEquals(4, tabs.getChildCount());
        assertEquals("消息", ((TextView) tabs.getChildAt(1)).getText().toString());
        TestServers.waitUntil(() -> Contant.types.size() == 4);
        TestServers.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpGradeDialog);
        // A length above zero means the start image was fully written to startimg/1.png under the
        // SDCardUtil path.
        TestServers.waitUntil(() -> new File(SDCardUtil.getInstance().getFilePath() + "startimg/1.png").length() > 0);
        View shop = main.getWindow().getDecorView();
        TestServers.waitUntil(() -> Ui.findText(shop, "王农") != null);
        Contant.userInfoBean.setTrue_name("王新农");
        BusManagerUtils.post(new ChangeUserInfo());
        // Checked without waitUntil, so the shop header must already show the new name when post
        // returns.
        assertNotNull(Ui.findText(shop, "王新农"));

        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.updata_down_popup_btn));
        TestServers.waitUntil(() -> "下载新版本失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed download must leave no update.apk behind.
        assertTrue(!new File(SDCardUtil.getInstance().getFilePath(), "update.apk").exists());

        // The first back press only shows the exit toast. The second, sent right after it,
        // finishes the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再点一次退出系统", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
