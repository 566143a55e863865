/*
 * Covers the seller's order screens and the buyer's refund side under Robolectric, against an API
 * server started as the seller before each test and stopped after. order() fetches an order by tab
 * and id straight through HttpUtils, and launch() hands it to a detail or refund screen under the
 * extras 'bean' and 'isSeller'. tabList() reaches each list tab through the fragment its pager
 * registered. Tests acting as the buyer fetch their order as the seller, then swap
 * Contant.userBean for a buyer session with loginBuyer.
 */
package com.weltazo.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evravex.atongmu.commonlibrary.Contant;
import com.evravex.atongmu.commonlibrary.bean.OrderBean;
import com.evravex.atongmu.commonlibrary.bean.RefundBean;
import com.evravex.atongmu.commonlibrary.module.photoselect.PhotoSelectContainer;
import com.evravex.atongmu.commonlibrary.net.HttpUtils;
import com.weltazo.shop.DeviceMedia;
import com.weltazo.shop.R;
import com.weltazo.shop.TestServers;
import com.weltazo.shop.TestServers.Result;
import com.weltazo.shop.Ui;
import com.weltazo.shop.fragment.OrderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kymjs.chat.chat.ChatActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import stubs.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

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
     * Looks only at page 1 of the tab for the current user's uid and returns null when the id is
     * not there. Because the uid comes from Contant.userBean, it must be called before loginBuyer
     * to see the seller's orders.
     */
    private static OrderBean order(int tab, String id) {
        Result<List<OrderBean>> orders = new Result<>();
        HttpUtils.getOrderList(Contant.userBean.getUid(), tab, 1, true, orders);
        for (OrderBean order : orders.await()) {
            if (order.getId().equals(id)) {
                return order;
            }
        }
        return null;
    }

    private static <T extends Activity> T launch(Class<T> screen, OrderBean order, boolean isSeller) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("bean", order).putExtra("isSeller", isSeller);
        return Ui.launch(screen, intent);
    }

    /** Logs the buyer in instead of the seller, as the buyer's app would. */
    private void loginBuyer() {
        // The seller's bean is dropped before the buyer's code is requested. It is then replaced
        // by the bean the token call returns for the buyer's number and the code the server sent
        // to it.
        Contant.userBean = null;
        Result<String> sent = new Result<>();
        HttpUtils.getCode("13900139000", sent);
        sent.await();
        Result<com.evravex.atongmu.commonlibrary.bean.UserBean> buyer = new Result<>();
        HttpUtils.userToken(1, "13900139000", TestServers.smsCode(api, "13900139000"), "0", buyer);
        Contant.userBean = buyer.await();
    }

    private static RecyclerView tabList(AppCompatActivity orders, int tab) {
        // FragmentPagerAdapter tags its pages android:switcher:<pager id>:<position>, so this
        // finds a tab's fragment by position; the lookup gives null for a page the pager has not
        // created yet.
        Fragment page = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab);
        return page.getView().findViewById(R.id.recyclerview);
    }

    /**
     * The header counts must read 1, 2, 1 and 3, and tapping the awaiting-shipment count must ask
     * for tab position 2 as seller. The list, reopened on tab 0, must then show for tabs 0 to 5 a
     * full first page of PAGE_SIZE, then 1, 2, 1, 2 and 5 orders.
     */
    @Test
    public void countsAndEveryTabShowTheOrdersOfTheirState() {
        AppCompatActivity host = Ui.show(new OrderFragment());
        View root = host.getWindow().getDecorView();
        TestServers.waitUntil(() -> Ui.text(root, R.id.tv_waitforpay).equals("1"));
        assertEquals("2", Ui.text(root, R.id.tv_waitforsend));
        assertEquals("1", Ui.text(root, R.id.tv_waitforfinish));
        assertEquals("3", Ui.text(root, R.id.tv_waitforrefund));
        assertEquals("王农", Ui.text(root, R.id.tv_shop_name));

        Ui.click(host, R.id.layout_tv_waitforsend);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(2, opened.getIntExtra("position", -1));
        assertTrue(opened.getBooleanExtra("isSeller", false));
        // Reuses the captured intent, keeping its isSeller extra but starting on tab 0.
        OrderListActivity orders = Ui.launch(OrderListActivity.class, opened.putExtra("position", 0));
        int[] expected = {ApiServer.PAGE_SIZE, 1, 2, 1, 2, 5};
        for (int tab = 0; tab < expected.length; tab++) {
            // The lambda needs an effectively final copy of the loop counter.
            final int index = tab;
            TestServers.waitUntil(() -> tabList(orders, index).getAdapter().getItemCount() == expected[index]);
        }
        assertEquals("等待发货", Ui.text(Ui.row(tabList(orders, 2), 0), R.id.tv_order_state));
    }

    /**
     * Order 407 carries a buyer comment. The detail must show it with its rating and courier, and
     * contact must open ChatActivity addressed to the buyer's id and name.
     */
    @Test
    public void theDetailShowsTheOrderAndItsCommentAndOpensTheChatWithTheBuyer() {
        OrderDetailActivity detail = launch(OrderDetailActivity.class, order(4, "407"), true);
        View root = detail.getWindow().getDecorView();
        TestServers.waitUntil(() -> Ui.text(root, R.id.tv_comment_content).equals("很甜，包装很好"));
        assertEquals("20261110407", Ui.text(root, R.id.tv_order_no));
        assertEquals("好评", Ui.text(root, R.id.tv_comment_rs));
        assertEquals("顺丰速运", Ui.text(root, R.id.tv_delivery_name));
        Ui.click(detail, R.id.layout_contact);
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2001", chat.getStringExtra("toUserId"));
        assertEquals("小李", chat.getStringExtra("toUserName"));
    }

    /**
     * Order 408 is two pieces, so its row shows the 79.80 total and the 39.90 unit price (79.80 /
     * 2). Offline, the detail must report the load failure yet still show the unit price from the
     * passed order, and contact must start nothing. Online it loads the courier, but the tracking
     * link only toasts that no tracking is available.
     */
    @Test
    public void aTwoPieceOrderShowsItsUnitPriceAndItsDetailCopesWithNoOrderOrTrackingPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("position", 4).putExtra("isSeller", true);
        OrderListActivity orders = Ui.launch(OrderListActivity.class, intent);
        TestServers.waitUntil(() -> tabList(orders, 4).getAdapter().getItemCount() == 2);
        View row = Ui.row(tabList(orders, 4), 0);
        assertEquals("79.80", Ui.text(row, R.id.tv_order_totalprice));
        assertEquals("39.90", Ui.text(row, R.id.tv_order_singleprice));

        OrderBean twoPieces = order(4, "408");
        // The order is fetched before going offline because order() needs the server.
        TestServers.goOffline();
        OrderDetailActivity failed = launch(OrderDetailActivity.class, twoPieces, true);
        TestServers.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("订单数据加载失败"));
        assertEquals("39.90", Ui.text(failed.getWindow().getDecorView(), R.id.tv_order_singleprice));
        Ui.click(failed, R.id.layout_contact);
        assertEquals(null, shadowOf(failed).getNextStartedActivity());

        TestServers.goOnline(api);
        OrderDetailActivity detail = launch(OrderDetailActivity.class, twoPieces, true);
        TestServers.waitUntil(() -> Ui.text(detail.getWindow().getDecorView(), R.id.tv_delivery_name).equals("顺丰速运"));
        Ui.click(detail, R.id.tv_check_url);
        assertEquals("暂时没有可查看的物流信息！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    /**
     * Contant.isSeller is shared static state, so it is set to false for the buyer's view only
     * inside try and restored in finally even when an assertion fails. The comment card must be
     * gone once the deletion succeeds.
     */
    @Test
    public void theBuyersDeletedCommentLeavesTheDetail() {
        OrderBean commented = order(4, "407");
        loginBuyer();
        Contant.isSeller = false;
        try {
            OrderDetailActivity detail = launch(OrderDetailActivity.class, commented, false);
            TestServers.waitUntil(() -> Ui.text(detail.getWindow().getDecorView(), R.id.tv_comment_content).equals("很甜，包装很好"));
            Ui.click(detail, R.id.tv_delete_comment);
            Ui.confirm();
            TestServers.waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(View.GONE, detail.findViewById(R.id.cardview_comment).getVisibility());
        } finally {
            Contant.isSeller = true;
        }
    }

    /**
     * Of tab 2's two orders, row 0 is shipped. Choosing courier row 1 must show 中通快递, and
     * committing with no waybill must be refused with the screen left open. With a waybill the
     * screen must close. Once its result is passed back, tab 2 must shrink to one order, and order
     * 403 on tab 3 must have is_send '1'.
     */
    @Test
    public void shippingWithACourierAndAWaybillMovesTheOrderToAwaitingReceipt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("position", 2).putExtra("isSeller", true);
        OrderListActivity orders = Ui.launch(OrderListActivity.class, intent);
        TestServers.waitUntil(() -> tabList(orders, 2).getAdapter().getItemCount() == 2);
        Ui.click(Ui.row(tabList(orders, 2), 0).findViewById(R.id.bt_order_send));
        SendGoodActivity send = Ui.open(orders, SendGoodActivity.class);
        RecyclerView couriers = send.findViewById(R.id.recyclerview);
        TestServers.waitUntil(() -> couriers.getAdapter().getItemCount() == 4);
        Ui.click(Ui.row(couriers, 1));
        assertEquals("中通快递", Ui.text(send.getWindow().getDecorView(), R.id.tv_freight_name));
        Ui.click(send, R.id.bt_commit);
        assertEquals("请输入正确的运单号!", ShadowToast.getTextOfLatestToast());
        assertTrue(!send.isFinishing());

        Ui.type(send, R.id.et_delivery_code, "ZT2026121201");
        Ui.click(send, R.id.bt_commit);
        TestServers.waitUntil(send::isFinishing);
        Ui.returnResult(orders, send);
        TestServers.waitUntil(() -> tabList(orders, 2).getAdapter().getItemCount() == 1);
        OrderBean sent = order(3, "403");
        assertEquals("1", sent.getIs_send());
    }

    /**
     * Refund 409 is refused. A refusal without an opinion is rejected; with one, the handler
     * closes and the refund detail finishes, and reopening it shows the refused state and the
     * opinion. Refund 413 is approved with send-back chosen, and reopening shows the seller asked
     * for the goods back and is waiting on the buyer.
     */
    @Test
    public void theSellersRefusalAndApprovalShowInTheRefundDetail() {
        RefundDetailActivity refusal = launch(RefundDetailActivity.class, order(5, "409"), true);
        TestServers.waitUntil(() -> refusal.findViewById(R.id.bt_seller_handle).getVisibility() == View.VISIBLE);
        Ui.click(refusal, R.id.bt_seller_handle);
        SellerDoRefundActivity handle = Ui.open(refusal, SellerDoRefundActivity.class);
        Ui.click(handle, R.id.bt_cancel);
        assertEquals("拒绝退款必须要写明处理意见！", ShadowToast.getTextOfLatestToast());
        Ui.type(handle, R.id.et_content, "商品无质量问题");
        Ui.click(handle, R.id.bt_cancel);
        Ui.confirm();
        TestServers.waitUntil(handle::isFinishing);
        Ui.returnResult(refusal, handle);
        assertTrue(refusal.isFinishing());

        RefundDetailActivity refused = launch(RefundDetailActivity.class, order(5, "409"), true);
        TestServers.waitUntil(() -> Ui.text(refused.getWindow().getDecorView(), R.id.tv_dispose_rs).equals("已完成-商家拒绝退款"));
        assertEquals("商品无质量问题", Ui.text(refused.getWindow().getDecorView(), R.id.tv_dispose_idea));

        RefundDetailActivity approval = launch(RefundDetailActivity.class, order(5, "413"), true);
        TestServers.waitUntil(() -> approval.findViewById(R.id.bt_seller_handle).getVisibility() == View.VISIBLE);
        Ui.click(approval, R.id.bt_seller_handle);
        SellerDoRefundActivity approve = Ui.open(approval, SellerDoRefundActivity.class);
        Ui.click(approve, R.id.iv_is_sendback);
        Ui.click(approve, R.id.bt_sure);
        Ui.confirm();
        TestServers.waitUntil(approve::isFinishing);
        RefundDetailActivity approved = launch(RefundDetailActivity.class, order(5, "413"), true);
        TestServers.waitUntil(() -> Ui.text(approved.getWindow().getDecorView(), R.id.tv_dispose_rs).equals("已处理-商家要求退货-等待买家退货"));
    }

    /**
     * Covers the buyer's refund on order 402. A commit without a reason is refused. After one
     * album picture is added, the photo grid has two rows, while the preview opened from row 0
     * lists a single existing file. With the reason, the screen must close with result code 103,
     * and the server's refund detail must hold the reason and one image uploaded under the refund
     * folder.
     */
    @Test
    public void aRefundRequestWithAReasonAndPhotosIsSent() throws Exception {
        OrderBean paid = order(2, "402");
        loginBuyer();

        DoRefundActivity refund = launch(DoRefundActivity.class, paid, false);
        Ui.click(refund, R.id.bt_commit);
        assertEquals("请填写退款原因！", ShadowToast.getTextOfLatestToast());
        RecyclerView photos = refund.findViewById(R.id.rv_photo);
        Ui.click(Ui.row(photos, 0).findViewById(R.id.iv_photo));
        Ui.click(Ui.popup().findViewById(R.id.tv_photo));
        PhotoSelectContainer.add(DeviceMedia.picture("broken.png"));
        Ui.answer(refund, Activity.RESULT_OK, null);
        TestServers.waitUntil(() -> photos.getAdapter().getItemCount() == 2);
        Ui.click(Ui.row(photos, 0).findViewById(R.id.iv_photo));
        Intent preview = Ui.started(refund);
        assertEquals(0, preview.getIntExtra("position", -1));
        assertEquals(1, preview.getStringArrayListExtra("photos").size());
        assertTrue(new File(preview.getStringArrayListExtra("photos").get(0)).isFile());
        Ui.type(refund, R.id.et_content, "苹果有磕碰");
        Ui.click(refund, R.id.bt_commit);
        TestServers.waitUntil(refund::isFinishing);
        assertEquals(103, shadowOf(refund).getResultCode());

        Result<RefundBean> detail = new Result<>();
        HttpUtils.refunds_detail(Contant.userBean.getUid(), "402", detail);
        assertEquals("苹果有磕碰", detail.await().getContent());
        assertEquals(1, detail.value.getImg_list().size());
        assertTrue(detail.value.getImg_list().get(0).startsWith("/cuncuntong/do_refund/"));
    }
}
