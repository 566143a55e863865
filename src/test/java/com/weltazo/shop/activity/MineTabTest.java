/*
 * Drives the seller's 'mine' tab and its settings screens under Robolectric, against an API server
 * that TestServers.startAsSeller starts before each test and TestServers.stop ends after it. Tests
 * go through the app's own activities and fragments. They check the screen and, where it matters,
 * the server side through HttpUtils or TestServers.profile(). Server replies arrive
 * asynchronously, so each check that depends on one first waits on a condition with
 * TestServers.waitUntil.
 */
package com.weltazo.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.bean.UserInfoBean;
import com.evravex.atongmu.commonlibrary.bean.chart.Message;
import com.evravex.atongmu.commonlibrary.bean.chart.MessageListBean;
import com.evravex.atongmu.commonlibrary.module.photoselect.PhotoSelectContainer;
import com.evravex.atongmu.commonlibrary.net.HttpUtils;
import com.evravex.atongmu.commonlibrary.ui.activity.SettingActivity;
import com.evravex.atongmu.commonlibrary.ui.activity.UserInfoEditActivity;
import com.evravex.atongmu.commonlibrary.ui.activity.WebViewActivity;
import com.weltazo.shop.DeviceMedia;
import com.weltazo.shop.R;
import com.weltazo.shop.TestServers;
import com.weltazo.shop.TestServers.Result;
import com.weltazo.shop.Ui;
import com.weltazo.shop.fragment.MineFragmentSeller;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubs.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Set anew in login for each test and passed back to stop in logout; smsCode reads through it
     * the verification code sent to a number.
     */
    private ApiServer api;

    @Before
    public void login() throws Exception {
        api = TestServers.startAsSeller();
    }

    @After
    public void logout() {
        TestServers.stop(api);
    }

    /**
     * The seller starts with 1000.00, so asking for 2000 must be refused for insufficient balance,
     * and 200 must be refused while the code field is empty. With the code read back from the
     * server the screen closes, and the tab must then read 1000.00 - 200 = 800.00. The record list
     * must hold two entries, with the new 200.00 withdrawal at row 0 still processing.
     */
    @Test
    public void aWithdrawalWithItsCodeLowersTheBalanceAndIsListed() {
        AppCompatActivity host = Ui.show(new MineFragmentSeller());
        View mine = host.getWindow().getDecorView();
        TestServers.waitUntil(() -> Ui.text(mine, R.id.tv_balance).equals("1000.00"));
        assertEquals("1000.00", Ui.text(mine, R.id.tv_cash));

        Ui.click(host, R.id.layout_extract_cash);
        ExtractCashActivity cash = Ui.open(host, ExtractCashActivity.class);
        TestServers.waitUntil(() -> Ui.text(cash.getWindow().getDecorView(), R.id.tv_yue).equals("1000.00"));
        Ui.type(cash, R.id.et_cash_number, "2000");
        Ui.click(cash, R.id.btn_confirm);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        Ui.type(cash, R.id.et_cash_number, "200");
        Ui.click(cash, R.id.btn_confirm);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        Ui.click(cash, R.id.btn_get_vertificode);
        Ui.confirm();
        // Waiting for the success toast ties the next step to the server having issued the code
        // that smsCode then reads for the seller's number.
        TestServers.waitUntil(() -> ShadowToast.getTextOfLatestToast().equals("获取验证码成功！"));
        Ui.type(cash, R.id.et_verification_code, TestServers.smsCode(api, TestServers.SELLER_MOBILE));
        Ui.click(cash, R.id.btn_confirm);
        TestServers.waitUntil(cash::isFinishing);
        TestServers.waitUntil(() -> Ui.text(mine, R.id.tv_balance).equals("800.00"));

        ExtractRecordActivity records = Ui.launch(ExtractRecordActivity.class, null);
        RecyclerView list = records.findViewById(R.id.recyclerview);
        TestServers.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("提现 200.00 元", Ui.text(Ui.row(list, 0), R.id.tv_money));
        assertEquals("处理中", Ui.text(Ui.row(list, 0), R.id.tv_status));
    }

    /**
     * READ_EXTERNAL_STORAGE is denied first so the head change goes through the permission request
     * before the album opens. The picture queued in PhotoSelectContainer then serves as the
     * album's answer. After the region is picked and the nickname changed, saving must update
     * Contant.userInfoBean and the server profile, whose head path must point under the upload
     * folder.
     */
    @Test
    public void aProfileWithANewHeadAndARegionPickedInThreeLevelsIsSavedAndShownAgain() throws Exception {
        UserInfoEditActivity edit = Ui.launch(UserInfoEditActivity.class, null);
        View screen = edit.getWindow().getDecorView();
        TestServers.waitUntil(() -> Ui.text(screen, R.id.et_nickname).equals("绿野农场"));
        assertEquals("浙江省 杭州市 西湖区", Ui.text(screen, R.id.tv_area));

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Ui.click(edit, R.id.layout_change_head);
        Ui.click(Ui.popup().findViewById(R.id.tv_photo));
        Ui.allowAsked(edit);
        PhotoSelectContainer.add(DeviceMedia.picture("head.png"));
        Ui.answer(edit, Activity.RESULT_OK, null);

        Ui.click(edit, R.id.layout_area);
        View area = Ui.popup();
        // 上海市 is both province and city, so each level is searched only on the pager's current
        // page through clickable; the popup is measured and laid out at 1080 by 1920 on every poll
        // before that search.
        for (String name : new String[]{"上海市", "上海市", "徐汇区"}) {
            TestServers.waitUntil(() -> {
                area.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                area.layout(0, 0, 1080, 1920);
                return clickable(area, name) != null;
            });
            Ui.click(clickable(area, name));
        }
        assertEquals("上海市 上海市 徐汇区", Ui.text(screen, R.id.tv_area));
        Ui.type(edit, R.id.et_nickname, "绿野生态农场");
        Ui.click(edit, R.id.btn_save);
        // Saving replies asynchronously; the new district showing in Contant.userInfoBean marks
        // that the reply has been applied.
        TestServers.waitUntil(() -> "徐汇区".equals(Contant.userInfoBean.getAreaStr()));

        UserInfoBean saved = TestServers.profile();
        assertEquals("绿野生态农场", saved.getNickname());
        assertEquals("310104", saved.getArea());
        assertTrue(saved.getLogo().startsWith("/cuncuntong/head_pic/"));
        assertEquals("上海市 上海市 徐汇区", Ui.text(screen, R.id.tv_area));
    }

    /** The row of the page shown that reads name; the other pages may list the same name. */
    private static View clickable(View root, String name) {
        androidx.viewpager.widget.ViewPager pager = root.findViewById(R.id.viewPagerAddress);
        return Ui.findText(pager.getChildAt(pager.getCurrentItem()), name);
    }

    /**
     * After the dialog changes 123456 to 654321, a direct HttpUtils call that still gives 123456
     * as the old password must fail with the wrong-password message. That failure shows the change
     * reached the server and not just the screen.
     */
    @Test
    public void thePasswordChangeReachesTheServer() {
        SettingActivity settings = Ui.launch(SettingActivity.class, null);
        Ui.click(settings, R.id.layout_changepwd);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_old_pwd)).setText("123456");
        ((EditText) dialog.findViewById(R.id.et_new_pwd)).setText("654321");
        Ui.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        TestServers.waitUntil(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));

        Result<String> again = new Result<>();
        HttpUtils.updateLoginPassword(TestServers.SELLER_MOBILE, "123456", "111111", again);
        assertEquals("原密码错误", again.awaitFailure());
    }

    /**
     * The cache gets one 2048-byte file, so the size must read 2.00KB (2048 / 1024). LitePal gets
     * one chat message and one conversation. Confirming each clear must bring the size to 0B and
     * empty both tables.
     */
    @Test
    public void clearingTheCacheAndTheChatRecordsEmptiesThem() throws Exception {
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.jpg").toPath(), new byte[2048]);
        Message message = new Message(3, 1, "2001", "小李", "", "1001", "绿野农场", "", "你好", 0, "2026-12-12 10:00:00");
        message.save();
        MessageListBean conversation = new MessageListBean();
        conversation.setUserId("1001");
        conversation.setTargetUserId("2001");
        conversation.save();

        SettingActivity settings = Ui.launch(SettingActivity.class, null);
        View screen = settings.getWindow().getDecorView();
        assertEquals("V1.0", Ui.text(screen, R.id.setting_version));
        assertEquals("2.00KB", Ui.text(screen, R.id.setting_cache_size));
        Ui.click(settings, R.id.layout_cache);
        Ui.confirm();
        assertEquals("0B", Ui.text(screen, R.id.setting_cache_size));
        Ui.click(settings, R.id.layout_clear_im);
        Ui.confirm();
        assertTrue(LitePal.findAll(Message.class).isEmpty());
        assertTrue(LitePal.findAll(MessageListBean.class).isEmpty());
    }

    /**
     * The two arrays pair by index, and each entry must open WebViewActivity with the url whose
     * action matches it. getNextStartedActivity takes one started intent off per pass, so every
     * click is checked against its own page.
     */
    @Test
    public void eachPageEntryOpensItsPage() {
        SettingActivity settings = Ui.launch(SettingActivity.class, null);
        int[] entries = {R.id.layout_about, R.id.layout_agree, R.id.layout_yinsi, R.id.layout_company};
        String[] actions = {"about", "xieyi", "yinsi", "company"};
        for (int i = 0; i < entries.length; i++) {
            Ui.click(settings, entries[i]);
            Intent page = shadowOf(settings).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals("http://api.service.example/index.php?controller=site&action=" + actions[i], page.getStringExtra("url"));
        }
    }
}
