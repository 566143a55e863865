/*
 * Drives HttpUtils against a local API server that TestServers starts for each test: SMS login, a
 * wrong code, a refused token and paging of the seller's videos. Each call reports to a
 * TestServers.Result, whose await or awaitFailure runs the main looper until the answer arrives.
 * Contant.userBean is a static these calls read, so @After clears it after stopping the server.
 */
package com.evravex.atongmu.commonlibrary.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.bean.UserBean;
import com.evravex.atongmu.commonlibrary.bean.VideoBean;
import com.evravex.atongmu.commonlibrary.bean.VoiceBean;
import com.weltazo.shop.TestServers;
import com.weltazo.shop.TestServers.Result;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    private ApiServer api;

    @Before
    public void startApi() throws Exception {
        api = TestServers.startApi();
    }

    @After
    public void stopApi() {
        api.stop();
        Contant.userBean = null;
    }

    @Test
    public void theLoggedSmsCodeLogsTheSellerIn() {
        UserBean user = TestServers.loginSeller(api);
        assertEquals("1001", user.getUid());
        assertFalse(user.getToken().isEmpty());
        assertTrue(user.getExpire() > 0);
    }

    @Test
    public void aWrongCodeFailsWithTheServersMessage() {
        Result<String> sent = new Result<>();
        HttpUtils.getCode(TestServers.SELLER_MOBILE, sent);
        sent.await();
        // Picks whichever of two codes differs from the one the server logged, so the code sent is
        // wrong; a logged 111111 gives 222222.
        String wrong = TestServers.smsCode(api, TestServers.SELLER_MOBILE).equals("111111") ? "222222" : "111111";
        Result<UserBean> user = new Result<>();
        HttpUtils.userToken(1, TestServers.SELLER_MOBILE, wrong, "1", user);
        assertEquals("验证码错误", user.awaitFailure());
    }

    @Test
    public void aWrongTokenIsRefused() {
        // getVoiceList takes its token from Contant.userBean; a token the server does not know
        // must fail with the login-expired message.
        Contant.userBean = new UserBean();
        Contant.userBean.setToken("not-a-token");
        Result<List<VoiceBean>> music = new Result<>();
        HttpUtils.getVoiceList(music);
        assertEquals("登录已失效，请重新登录", music.awaitFailure());
    }

    @Test
    public void sellerVideoListPages() {
        UserBean user = TestServers.loginSeller(api);
        Result<List<VideoBean>> first = new Result<>();
        // The third argument is the page: page 1 must come back full at ApiServer.PAGE_SIZE and
        // page 2 with two videos.
        HttpUtils.sellerVideoList(user.getUid(), 0, 1, "", first);
        Result<List<VideoBean>> second = new Result<>();
        HttpUtils.sellerVideoList(user.getUid(), 0, 2, "", second);
        assertEquals(ApiServer.PAGE_SIZE, first.await().size());
        assertEquals(2, second.await().size());
        assertEquals("产品视频 12", first.value.get(0).getTitle());
    }
}
