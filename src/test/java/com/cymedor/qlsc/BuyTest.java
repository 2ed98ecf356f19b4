/*
 * Drives the app's buying screens against the stub server: most tests log in the seeded user, open
 * a real activity through the Screens helpers, tap its views, then check both the shown text and
 * the server's State. The tests cover first-release classes, numbered market items, consignment,
 * blind boxes, each pay way on the confirm screen and the order lists. Orders are mostly made with
 * grab, which posts to the server's queue endpoints directly, and confirm then opens the pay
 * screen for that order id. State is read and changed in place, so tests steer the server by
 * editing limits, config and item ownership.
 */
package com.cymedor.qlsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.cymedor.qlsc.core.bean.order.MakeOrderBean;
import com.cymedor.qlsc.core.bean.order.MakeOrderGoodsBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.dialog.GoodsNumberDialog;
import com.cymedor.qlsc.core.ui.goods.BlindBoxGoodsInfoActivity;
import com.cymedor.qlsc.core.ui.goods.ConsignmentGoodsActivity;
import com.cymedor.qlsc.core.ui.goods.ConsignmentGoodsInfoActivity;
import com.cymedor.qlsc.core.ui.goods.GoodsInfoActivity;
import com.cymedor.qlsc.core.ui.login.FaceRecognitionActivity;
import com.cymedor.qlsc.core.ui.login.LoginActivity;
import com.cymedor.qlsc.core.ui.me.setting.SetPayPwdActivity;
import com.cymedor.qlsc.core.ui.me.wallet.BankCardActivity;
import com.cymedor.qlsc.core.ui.order.OrderInfoAcyivity;
import com.cymedor.qlsc.core.ui.order.OrderListActivity;
import com.cymedor.qlsc.core.ui.order.OrderListFragment;
import com.cymedor.qlsc.core.ui.pay.ConfirmOrderAcyivity;
import com.cymedor.qlsc.core.ui.pay.HuiChaoPayActivity;
import com.cymedor.qlsc.core.ui.user.UserHomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.math.BigDecimal;

import stubserver.Server;
import stubserver.State;

/**
 * Extends Screens for the shared server field and the UI helpers (start, click, follow, text,
 * toast, waitFor and the rest) used throughout.
 */
public class BuyTest extends Screens {

    @Test
    public void firstReleaseDetailAndAppointment() {
        loginSeededUser();
        // Class 4 opened with runType "0" is expected to be a release not yet on sale, so the buy
        // button is hidden and only the reminder button shows.
        GoodsInfoActivity detail = goods("4", "0");
        assertEquals("数字锦鲤", text(detail, R.id.tv_goods_name));
        assertEquals("39.90", text(detail, R.id.tv_goods_price));
        assertEquals("200", text(detail, R.id.tv_num));
        assertEquals("星河工作室", text(detail, R.id.tv_name));
        // The detail screen shows the class's chain hash exactly as the server stores it.
        assertEquals(state().classes.get(4).chainHash, text(detail, R.id.tv_nft));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_pay).getVisibility());
        assertEquals("设置预约提醒", text(detail, R.id.tv_yuyue));

        click(detail, R.id.tv_yuyue);
        // The label changes only after the server answers, so this polls for it instead of
        // asserting at once.
        waitFor(() -> "已预约".equals(text(detail, R.id.tv_yuyue)));
        // User 1 is the seeded user, so the booked class id must now be in that user's
        // appointments.
        assertTrue(state().users.get(1).appointments.contains(4));
        // a booked class shows it on the next visit too
        assertEquals("已预约", text(goods("4", "0"), R.id.tv_yuyue));
    }

    @Test
    public void buyingAFirstReleaseQueuesThenOpensTheOrder() {
        loginSeededUser();
        // Class 1 is on sale, so its detail offers 立即购买 and tapping it goes through the queue to
        // the confirm screen.
        GoodsInfoActivity detail = goods("1", "0");
        assertEquals("立即购买", text(detail, R.id.tv_pay));
        click(detail, R.id.tv_pay);
        ConfirmOrderAcyivity confirm = follow(ConfirmOrderAcyivity.class);
        // The detail screen closes itself once the confirm screen opens.
        assertTrue(detail.isFinishing());
        assertEquals("敦煌飞天·壹", text(confirm, R.id.tv_goods_name));
        assertEquals("￥99.00", text(confirm, R.id.tv_goods_number));
        State.Order o = lastOrder();
        // A new order is unpaid, payStatus "1", and its item is locked to that order until it is
        // paid or cancelled.
        assertEquals("1", o.payStatus);
        assertEquals(5, state().items.get(o.itemId).no);
        assertEquals(o.id, (int) state().items.get(o.itemId).lockOrderId);
    }

    @Test
    public void buyingIsRefusedWhenLoggedOutUnverifiedBusySoldOutOrOverTheLimit() {
        // Only the device is registered here, so the first tap must send the user to the login
        // screen.
        registerDevice();
        GoodsInfoActivity detail = goods("1", "0");
        click(detail, R.id.tv_pay);
        assertStarted(LoginActivity.class);

        loginSeededUser();
        // Clearing the real-name flag on the client is enough to stop the buy before any request
        // goes out.
        UserManager.getInstance().setSmrz(false);
        detail = goods("1", "0");
        tapBuy(detail);
        assertEquals("请先实名认证！", toast());
        assertStarted(FaceRecognitionActivity.class);

        UserManager.getInstance().setSmrz(true);
        // A queue capacity of 0 makes the server answer busy; it is put back to 100 so the later
        // steps reach their own checks.
        state().config.put("queue_capacity", "0");
        tapBuy(detail);
        waitFor(() -> "系统繁忙".equals(toast()));
        state().config.put("queue_capacity", "100");

        // The test expects the seeded user to be at a limit of 2 for class 1 already, so the
        // server refuses the grab.
        state().classes.get(1).limitNum = 2;
        tapBuy(detail);
        waitFor(() -> "您已达到该藏品最大拥有限制".equals(toast()));

        // The limit is raised again so that only stock is left to fail: every class-1 item without
        // an owner is given to user 2.
        state().classes.get(1).limitNum = 5;
        // The item map is changed while holding the state's monitor, so the loop runs as one block
        // against the shared state.
        synchronized (state()) {
            for (State.Item i : state().items.values()) {
                if (i.classId == 1 && i.ownerId == null) {
                    i.ownerId = 2;
                }
            }
        }
        tapBuy(detail);
        waitFor(() -> "藏品被抢购一空".equals(toast()));
        // A sold-out refusal opens no screen and leaves no order behind.
        assertNull(nextStarted());
        assertTrue(state().orders.isEmpty());
        // a sold-out class offers nothing to buy
        assertEquals("已售罄", text(goods("3", "0"), R.id.tv_pay));
    }

    @Test
    public void pickingANumberedItemAndBuyingItOffTheMarket() {
        loginSeededUser();
        GoodsInfoActivity detail = goods("1", "0");
        // Opens the number picker for class 1; it reports 100 items in total and starts with the
        // btn_accepet filter ticked.
        click(detail, R.id.ll_number);
        GoodsNumberDialog numbers = (GoodsNumberDialog) dialog();
        assertEquals("100", text(numbers, R.id.tv_total_num));
        assertEquals("1", text(numbers, R.id.tv_js_num));
        RecyclerView list = numbers.findViewById(R.id.list_content);
        // With the filter ticked one item is listed; unticked it lists four.
        assertEquals(1, list.getAdapter().getItemCount());
        ((CheckBox) numbers.findViewById(R.id.btn_accepet)).setChecked(false);
        settle();
        assertEquals(4, list.getAdapter().getItemCount());
        // only the answer to the last filter is shown
        CheckBox consigned = numbers.findViewById(R.id.btn_accepet);
        // The box is flipped three times, ending ticked, so the list must settle on the one-row
        // answer for ticked even though answers for the earlier states were also asked for.
        synchronized (state()) {
            consigned.setChecked(true);
            consigned.setChecked(false);
            consigned.setChecked(true);
        }
        settle();
        assertEquals(1, list.getAdapter().getItemCount());

        // Picking row 0 closes the dialog and reloads the detail as that item, #3, at its own
        // price of 158.00.
        click(row(list, 0));
        assertFalse(numbers.isShowing());
        waitFor(() -> "敦煌飞天·壹#3".equals(text(detail, R.id.tv_goods_name)));
        assertEquals("158.00", text(detail, R.id.tv_goods_price));
        assertEquals("立即购买", text(detail, R.id.tv_pay));

        // The pay switches are set before buying so the confirm screen offers its pay ways.
        paySwitchesOn();
        click(detail, R.id.tv_pay);
        ConfirmOrderAcyivity confirm = follow(ConfirmOrderAcyivity.class);
        assertEquals("￥158.00", text(confirm, R.id.tv_goods_number));
        State.Order o = lastOrder();
        // Buying a chosen item makes an order of type "4" for item 3 and locks that item to the
        // new order.
        assertEquals("4", o.type);
        assertEquals(3, (int) o.itemId);
        assertEquals(o.id, (int) state().items.get(3).lockOrderId);
    }

    @Test
    public void consigningAnOwnedItemAndCancellingIt() {
        loginSeededUser();
        // runType "1" opens the detail of an item the user owns, so the button offers consignment
        // instead of buying.
        GoodsInfoActivity detail = goods("1", "1");
        assertEquals("敦煌飞天·壹#1", text(detail, R.id.tv_goods_name));
        assertEquals("立即寄售", text(detail, R.id.tv_pay));
        click(detail, R.id.tv_pay);
        ConsignmentGoodsActivity consign = follow(ConsignmentGoodsActivity.class);
        assertEquals("#1/100", text(consign, R.id.tv_goods_number));
        assertEquals("综合服务费（5%）", text(consign, R.id.tv_fwf));
        assertEquals("158.00", text(consign, R.id.tv_pingjunjia));

        // Submitting with no price is refused on the client with a prompt.
        click(consign, R.id.btn_rigister);
        assertEquals("请输入寄售价格", toast());
        // The service charge is 5% of the typed price: 0.8 × 0.05 = 0.04, shown as -￥0.04.
        type(consign, R.id.et_price, "0.8");
        assertEquals("-￥0.04", text(consign, R.id.tv_service_charge));
        // pause separates the two clicks on the same button.
        pause();
        click(consign, R.id.btn_rigister);
        // 0.8 is below the 1.00 floor, so the submit is refused and the item keeps status "1".
        assertEquals("寄售价格须在1.00至50000.00元之间", toast());
        assertEquals("1", state().items.get(1).status);

        // For 200 the price is echoed as typed, the charge is 200 × 0.05 = 10.00 and the income is
        // 200 − 10.00 = 190.00.
        type(consign, R.id.et_price, "200");
        assertEquals("￥200", text(consign, R.id.tv_price));
        assertEquals("-￥10.00", text(consign, R.id.tv_service_charge));
        assertEquals("￥190.00", text(consign, R.id.tv_income));
        pause();
        click(consign, R.id.btn_rigister);
        // A successful consignment closes both the consign screen and the detail that opened it,
        // and the server stores status "2" with the price as "200.00".
        assertEquals("寄售成功", toast());
        assertTrue(consign.isFinishing());
        assertTrue(detail.isFinishing());
        assertEquals("2", state().items.get(1).status);
        assertEquals("200.00", state().items.get(1).consignPrice);

        // Reopening the same item now shows the consign price and offers 取消寄售.
        detail = goods("1", "1");
        assertEquals("200.00", text(detail, R.id.tv_goods_price));
        assertEquals("取消寄售", text(detail, R.id.tv_pay));
        click(detail, R.id.tv_pay);
        Dialog confirm = dialog();
        assertEquals("确定取消寄售吗？", text(confirm, R.id.tv_content));
        click(confirm.findViewById(R.id.btn_ok));
        assertEquals("取消寄售成功", toast());
        // detail was reassigned above, so the lambda needs this separate effectively final
        // variable.
        GoodsInfoActivity reloaded = detail;
        // Cancelling reloads the detail in place; once the button reads 立即寄售 again the item is
        // back to status "1".
        waitFor(() -> "立即寄售".equals(text(reloaded, R.id.tv_pay)));
        assertEquals("1", state().items.get(1).status);
    }

    @Test
    public void blindBoxDetailAndBuyingThroughItsQueue() {
        loginSeededUser();
        // Box 2 has not started, so its buy button reads 未开始.
        assertEquals("未开始", text(box("2"), R.id.tv_pay));
        BlindBoxGoodsInfoActivity box = box("1");
        assertEquals("琉璃萌宠盲盒", text(box, R.id.tv_goods_name));
        assertEquals("60份", text(box, R.id.tv_num));
        assertEquals("49.00", text(box, R.id.tv_goods_price));
        assertEquals("立即购买", text(box, R.id.tv_pay));
        // The sold count is read before buying so the order can be shown to raise it by exactly
        // one.
        int sold = state().boxes.get(1).sold;
        click(box, R.id.tv_pay);
        ConfirmOrderAcyivity confirm = follow(ConfirmOrderAcyivity.class);
        assertEquals("琉璃萌宠盲盒", text(confirm, R.id.tv_goods_name));
        assertEquals("￥49.00", text(confirm, R.id.tv_goods_number));
        State.Order o = lastOrder();
        // A blind-box order has type "3" and records the box id instead of an item.
        assertEquals("3", o.type);
        assertEquals(1, (int) o.boxId);
        assertEquals(sold + 1, state().boxes.get(1).sold);
    }

    @Test
    public void payingWithTheBalance() {
        loginSeededUser();
        // Marks the pay password as set so balance pay asks for it on the keypad instead of
        // sending the user to set one.
        UserManager.getInstance().setPayPwd(true);
        String id = grab(1);
        ConfirmOrderAcyivity confirm = confirm(id, "99.00");
        // The first tap has no pay way chosen, the next has no agreement ticked; each is refused
        // with its own prompt.
        click(confirm, R.id.tv_pay);
        assertEquals("请选择支付方式", toast());
        click(confirm, R.id.btn_yue_pay);
        pause();
        click(confirm, R.id.tv_pay);
        assertEquals("请勾选服务协议", toast());
        // Tapping the agreement text also ticks cb_check_all.
        click(confirm, R.id.tv_cb_check);
        assertTrue(((CheckBox) confirm.findViewById(R.id.cb_check_all)).isChecked());
        pause();
        click(confirm, R.id.tv_pay);
        // 123456 is the password the tests use for the seeded user; the same value is posted
        // directly in later tests.
        keypad(confirm, "123456");
        waitFor(() -> "购买成功".equals(toast()));
        assertTrue(confirm.isFinishing());

        State.Order o = state().orders.get(Integer.parseInt(id));
        assertEquals("2", o.payStatus);
        // The seeded balance of 1000.00 less the 99.00 price leaves 901.00.
        assertEquals(new BigDecimal("901.00"), state().users.get(1).balance);
        // After payment the item belongs to user 1 and is back to status "1".
        assertEquals(1, (int) state().items.get(o.itemId).ownerId);
        assertEquals("1", state().items.get(o.itemId).status);
    }

    @Test
    public void balancePayRefusesAWrongPasswordAShortBalanceAndSendsToTheMissingSetup() {
        loginSeededUser();
        UserManager.getInstance().setPayPwd(true);
        String id = grab(1);
        ConfirmOrderAcyivity confirm = confirm(id, "99.00");
        click(confirm, R.id.btn_yue_pay);
        click(confirm, R.id.tv_cb_check);
        click(confirm, R.id.tv_pay);
        // A wrong password is refused by the server and the keypad is closed.
        keypad(confirm, "654321");
        waitFor(() -> "支付密码错误".equals(toast()));
        assertNull(keypadOf(confirm));

        // With no pay password set, the next tap sends the user to set one and the confirm screen
        // stays open.
        UserManager.getInstance().setPayPwd(false);
        pause();
        click(confirm, R.id.tv_pay);
        assertEquals("请设置支付密码！", toast());
        assertStarted(SetPayPwdActivity.class);
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void theOtherPayWaysLeaveTheOrderUnpaid() {
        loginSeededUser();
        String id = grab(1);
        // The same unpaid order is opened on a fresh confirm screen for each pay way, since each
        // attempt leaves the order unpaid.
        ConfirmOrderAcyivity wx = confirm(id, "99.00");
        click(wx, R.id.btn_we_chat_pay);
        click(wx, R.id.tv_cb_check);
        click(wx, R.id.tv_pay);
        // This pay way shows the ll_poster panel, and its button leads to the order detail, which
        // still reads 待支付.
        waitFor(() -> wx.findViewById(R.id.ll_poster).getVisibility() == View.VISIBLE);
        click(wx, R.id.btn_ok);
        OrderInfoAcyivity info = follow(OrderInfoAcyivity.class);
        assertEquals("待支付", text(info, R.id.tv_states));

        ConfirmOrderAcyivity ali = confirm(id, "99.00");
        click(ali, R.id.btn_alipay);
        click(ali, R.id.tv_cb_check);
        click(ali, R.id.tv_pay);
        waitFor(() -> "支付失败".equals(toast()));

        ConfirmOrderAcyivity union = confirm(id, "99.00");
        click(union, R.id.btn_union);
        click(union, R.id.tv_cb_check);
        click(union, R.id.tv_pay);
        waitFor(() -> "请先安装云闪付APP".equals(toast()));

        ConfirmOrderAcyivity web = confirm(id, "99.00");
        click(web, R.id.btn_alipayhuichao);
        click(web, R.id.tv_cb_check);
        click(web, R.id.tv_pay);
        // This way hands off through an ACTION_VIEW intent whose URL carries the page address
        // URL-encoded, so the order id appears after %3F and %3D.
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith("alipays://platformapi/startApp?appId=20000067&url="));
        assertTrue(page.getDataString().contains("remzfbpay.html%3Forder_id%3D" + id));

        // None of the four ways paid the order or touched the balance, which is still the seeded
        // 1000.00.
        State.Order o = state().orders.get(Integer.parseInt(id));
        assertEquals("1", o.payStatus);
        assertEquals(new BigDecimal("1000.00"), state().users.get(1).balance);
    }

    @Test
    public void huiChaoQuickPayChecksTheSmsCodeAndTheCardChargeFails() {
        loginSeededUser();
        String id = grab(1);
        ConfirmOrderAcyivity confirm = confirm(id, "99.00");
        click(confirm, R.id.btn_huichao);
        click(confirm, R.id.tv_cb_check);
        click(confirm, R.id.tv_pay);
        // This pay way opens HuiChaoPayActivity instead of paying on the confirm screen.
        HuiChaoPayActivity pay = follow(HuiChaoPayActivity.class);
        assertEquals("汇潮支付", text(pay, R.id.tv_title));

        // With no card chosen, asking for a code first opens the card list; answer hands the
        // chosen card back to the pay screen as its result.
        click(pay, R.id.btn_get_auth_code);
        Intent choose = nextStarted();
        assertEquals(BankCardActivity.class.getName(), choose.getComponent().getClassName());
        BankCardActivity cards = start(BankCardActivity.class, choose);
        click(row(cards.findViewById(R.id.list_content), 0));
        answer(pay, choose, cards);
        assertEquals("6222021234567890123", text(pay, R.id.tv_zhifu_name));

        // getbasic always asks for the slider check first
        UserManager.getInstance().setIsSecondVerify("1");
        // pause separates this click from the earlier one on the same button.
        pause();
        click(pay, R.id.btn_get_auth_code);
        // slide completes the check shown in the dialog, after which the server sends the code.
        slide(dialog());
        assertEquals("验证码发送成功", toast());
        String code = Server.lastCode("13800000000");
        assertNotNull(code);

        // A wrong code is built to differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(pay, R.id.et_auth_code, code.equals("000000") ? "111111" : "000000");
        click(pay, R.id.btn_add);
        assertEquals("验证码错误", toast());
        type(pay, R.id.et_auth_code, code);
        pause();
        click(pay, R.id.btn_add);
        // Even with the right code the card charge is refused, so the pay screen stays open and
        // the order keeps payStatus "1".
        assertEquals("银行未确认扣款，订单未支付", toast());
        assertFalse(pay.isFinishing());
        assertEquals("1", state().orders.get(Integer.parseInt(id)).payStatus);
    }

    @Test
    public void collectionOrdersListByStatusPageAndCancel() {
        loginSeededUser();
        // With the limit at 0 the server still accepts all twelve grabs below, since grab asserts
        // each one succeeds.
        state().classes.get(1).limitNum = 0;
        String paid = grab(1);
        // The first order is paid straight through the balance-pay endpoint, leaving one paid and
        // eleven unpaid orders.
        post("method", "shuniu.pay.balancepay", "token", token(), "order_id", paid, "pay_password", "123456");
        for (int i = 0; i < 11; i++) {
            grab(1);
        }
        OrderListActivity orders = start(OrderListActivity.class,
                new Intent(app(), OrderListActivity.class).putExtra("position", 1));
        assertEquals("藏品订单", text(orders, R.id.tv_title));
        // The position extra of 1 makes the pager start on its second tab.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem());
        RecyclerView all = fragmentList(orders, OrderListFragment.class, "status", 0);
        RecyclerView unpaid = fragmentList(orders, OrderListFragment.class, "status", 1);
        RecyclerView done = fragmentList(orders, OrderListFragment.class, "status", 2);
        // The first page holds ten orders, so the all and unpaid tabs show ten each while the paid
        // tab shows its single order.
        assertEquals(10, unpaid.getAdapter().getItemCount());
        assertEquals(10, all.getAdapter().getItemCount());
        assertEquals(1, done.getAdapter().getItemCount());
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) ((View) unpaid.getParent()).findViewById(R.id.refrensh)).autoLoadMore();
        // Loading more on the unpaid list fetches the eleventh order.
        waitFor(() -> unpaid.getAdapter().getItemCount() == 11);

        // Row 0 is expected to be the newest order, which lastOrder also returns.
        click(row(unpaid, 0));
        OrderInfoAcyivity info = follow(OrderInfoAcyivity.class);
        State.Order newest = lastOrder();
        assertEquals("待支付", text(info, R.id.tv_states));
        assertEquals("敦煌飞天·壹 #" + state().items.get(newest.itemId).no, text(info, R.id.tv_goods_name));
        assertEquals(newest.orderSn, text(info, R.id.tv_order_on));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_pay).getVisibility());
        // Cancelling sets payStatus "3", closes the detail and unlocks the item.
        click(info, R.id.tv_no);
        assertEquals("取消成功", toast());
        assertTrue(info.isFinishing());
        assertEquals("3", newest.payStatus);
        assertNull(state().items.get(newest.itemId).lockOrderId);

        // The paid order shows as paid by balance and hides the pay bar.
        OrderInfoAcyivity paidInfo = start(OrderInfoAcyivity.class,
                new Intent(app(), OrderInfoAcyivity.class).putExtra("order_id", paid));
        assertEquals("已支付", text(paidInfo, R.id.tv_states));
        assertEquals("余额支付", text(paidInfo, R.id.tv_pay_type_text));
        assertEquals(View.GONE, paidInfo.findViewById(R.id.ll_pay).getVisibility());
    }

    @Test
    public void oldConsignmentDetailShowsTheItemAndCancelsItsSale() {
        loginSeededUser();
        // Makes a paid order, then consigns its item at 300 through the server directly, so the
        // old detail screen has a consigned item to show.
        String orderId = grab(1);
        post("method", "shuniu.pay.balancepay", "token", token(), "order_id", orderId, "pay_password", "123456");
        String item = String.valueOf(state().orders.get(Integer.parseInt(orderId)).itemId);
        post("method", "shuniu.user.collection.consignment", "token", token(), "id", item, "consignment_price", "300");

        // Both goodsId and orderId carry the item id here.
        ConsignmentGoodsInfoActivity old = start(ConsignmentGoodsInfoActivity.class,
                new Intent(app(), ConsignmentGoodsInfoActivity.class)
                        .putExtra("goodsId", item).putExtra("orderId", item).putExtra("type", "1"));
        // The first grab locks item number 5, as in the first-release test, so the name ends in
        // #5.
        assertEquals("敦煌飞天·壹 #5", text(old, R.id.tv_goods_name));
        assertEquals("300.00", text(old, R.id.tv_goods_price));
        assertEquals("100份", text(old, R.id.tv_num));
        assertEquals("星河工作室", text(old, R.id.tv_name));
        assertEquals("取消寄售", text(old, R.id.tv_pay));
        // The creator link opens UserHomeActivity for the same studio.
        click(old, R.id.tv_user_home);
        assertEquals("星河工作室", text(follow(UserHomeActivity.class), R.id.tv_name));
        // Confirming the cancel closes this screen and opens the order detail, and the item
        // returns to status "1".
        click(old, R.id.tv_pay);
        click(dialog().findViewById(R.id.btn_ok));
        OrderInfoAcyivity info = follow(OrderInfoAcyivity.class);
        assertTrue(old.isFinishing());
        assertEquals("已支付", text(info, R.id.tv_states));
        assertEquals("1", state().items.get(Integer.parseInt(item)).status);
    }

    // ---- helpers ----

    private static State state() {
        // The server's live state, shared with the stub and read or changed directly by the tests.
        return server.getState();
    }

    private static String token() {
        return UserManager.getInstance().getToken();
    }

    /**
     * runType "0" opens a class for buying and "1" opens an item the user owns.
     */
    private static GoodsInfoActivity goods(String id, String runType) {
        return start(GoodsInfoActivity.class, new Intent(app(), GoodsInfoActivity.class)
                .putExtra("goodsId", id).putExtra("runType", runType));
    }

    private static BlindBoxGoodsInfoActivity box(String id) {
        return start(BlindBoxGoodsInfoActivity.class,
                new Intent(app(), BlindBoxGoodsInfoActivity.class).putExtra("goodsId", id));
    }

    /** The pay screen for an order, as OrderInfoAcyivity's 去支付 opens it. */
    private static ConfirmOrderAcyivity confirm(String orderId, String money) {
        // The pay switches are set first, since the screen decides which pay ways to offer from
        // them.
        paySwitchesOn();
        MakeOrderGoodsBean goods = new MakeOrderGoodsBean();
        goods.setGoods_name("敦煌飞天·壹");
        goods.setMoney(money);
        // The bean's order type is "2" and carries the fixed name and the given money, so the
        // screen shows ￥ plus that money.
        goods.setOrder_type("2");
        MakeOrderBean bean = new MakeOrderBean();
        bean.setOrder_id(orderId);
        bean.setGoods(goods);
        return start(ConfirmOrderAcyivity.class,
                new Intent(app(), ConfirmOrderAcyivity.class).putExtra("makeOrderBean", bean));
    }

    /** Every pay way switched on, as MainActivity stores the server's switches. */
    private static void paySwitchesOn() {
        // Each switch is stored as "1".
        UserManager u = UserManager.getInstance();
        u.setIs_ye_pay("1");
        u.setIs_wx_pay("1");
        u.setIs_alipay("1");
        u.setIs_union("1");
        u.setQuick_pay("1");
        u.setHc_zfb("1");
    }

    /** A first-release order through the server's own queue, answering its id. */
    private static String grab(int classId) {
        // Two steps: graborder answers a queue key, then getorder with that key answers the order,
        // whose is_status must be "1" for the grab to have succeeded.
        String key = post("method", "shuniu.collection.graborder", "token", token(),
                "collection_class_id", String.valueOf(classId)).get("data").getAsString();
        JsonObject r = post("method", "shuniu.collection.getorder", "token", token(),
                "collection_class_id", String.valueOf(classId), "queue_key", key).getAsJsonObject("data");
        assertEquals("1", r.get("is_status").getAsString());
        return r.get("id").getAsString();
    }

    private static State.Order lastOrder() {
        // Takes whichever order the map yields last, which the tests treat as the newest, and
        // fails if there are none.
        State.Order last = null;
        for (State.Order o : state().orders.values()) {
            last = o;
        }
        assertNotNull("no order", last);
        return last;
    }

    private static void tapBuy(Activity detail) {
        // Each tap first zeroes UserManager's pay time, so repeated taps on one detail screen all
        // start from the same stored value.
        UserManager.getInstance().setPayTime(0);
        click(detail, R.id.tv_pay);
    }
}
