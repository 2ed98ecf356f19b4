/*
 * Robolectric tests cover the mall against the stub server. They check the tab and front grid with
 * its banner, paging and category entry, then a category list and the goods detail. They also
 * place an order and pay from the balance, and check the refusals for a missing address, too
 * little balance and short stock. They end with the order list by status and the detail actions.
 * Each test seeds or reads State directly and compares it with the screens. Private helpers build
 * order intents, add goods and unpaid orders, read adapter data out of BaseQuickAdapter lists, and
 * tap rows past any header.
 */
package com.cymedor.qlsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cymedor.qlsc.core.bean.goods.WCGoodsListBean;
import com.cymedor.qlsc.core.bean.order.NewWCOrderListBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.MainActivity;
import com.cymedor.qlsc.core.ui.login.LoginActivity;
import com.cymedor.qlsc.core.ui.mall.MallFragment;
import com.cymedor.qlsc.core.ui.mall.MallGoodsInfoActivity;
import com.cymedor.qlsc.core.ui.mall.MallGoodsListActivity;
import com.cymedor.qlsc.core.ui.mall.PlaceOrderActivity;
import com.cymedor.qlsc.core.ui.mall.WCPayOrderAcyivity;
import com.cymedor.qlsc.core.ui.mall.WenChuangActivity;
import com.cymedor.qlsc.core.ui.me.address.AddressActivity;
import com.cymedor.qlsc.core.ui.order.WCOrderInfoActivity;
import com.cymedor.qlsc.core.ui.order.WCOrderListActivity;
import com.cymedor.qlsc.core.ui.order.WCOrderListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stubserver.State;

public class MallTest extends Screens {

    @Test
    public void mallTabShowsBannerCategoriesAndPagedGoodsAndOpensADetailOnlyWhenLoggedIn() {
        // Five extra goods, ids 9 to 13, bring the grid's full count to 13: the first page shows
        // 10, and load more adds 3.
        addGoods(5);
        registerDevice();
        UserManager.getInstance().setStatus_check("1");
        UserManager.getInstance().setIf_consignment("0");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_market);
        assertTrue(visibleFragment(main) instanceof MallFragment);
        View mall = visibleFragment(main).getView();

        RecyclerView grid = mall.findViewById(R.id.list_content);
        waitFor(() -> goodsNames(grid).size() == 10);
        assertEquals(2, ((Banner) mall.findViewById(R.id.banner)).getRealCount());
        // Goods run from the highest id down: id 13 is at index 0 and goods 1 is at index 12;
        // names are compared trimmed.
        assertEquals("琉璃五号", goodsNames(grid).get(0).trim());
        SmartRefreshLayout refresh = mall.findViewById(R.id.refresh);
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> goodsNames(grid).size() == 13);
        assertEquals("飞天丝巾", goodsNames(grid).get(12).trim());
        // The refresh is started only once the load-more has settled to None, and it returns the
        // grid to its first 10 rows.
        waitFor(() -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoRefresh());
        waitFor(() -> goodsNames(grid).size() == 10);

        // The new-goods entry launches the category list with category_id 2.
        click(mall.findViewById(R.id.ll_new_goods));
        Intent category = nextStarted();
        assertEquals(MallGoodsListActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("2", category.getStringExtra("category_id"));

        // Without a login, a tap on a grid row starts LoginActivity instead of the detail.
        tapItem(grid, 0);
        assertStarted(LoginActivity.class);

        // the me tab's mall entry opens the same front as an activity, its goods loaded on opening
        loginSeededUser();
        main = start(MainActivity.class);
        click(main, R.id.tv_me);
        click(main, R.id.iv_jishou_image);
        WenChuangActivity front = follow(WenChuangActivity.class);
        assertEquals(2, ((Banner) front.findViewById(R.id.banner)).getRealCount());
        RecyclerView frontGrid = front.findViewById(R.id.list_content);
        waitFor(() -> goodsNames(frontGrid).size() == 10);
        // Row 1 is goods 12, one below the newest, which is consistent with the descending order
        // above.
        tapItem(frontGrid, 1);
        Intent detail = nextStarted();
        assertEquals(MallGoodsInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("12", detail.getStringExtra("goodsId"));
    }

    @Test
    public void categoryListShowsItsGoodsAndTheDetailItsPicturesPriceAndQuantity() {
        loginSeededUser();
        MallGoodsListActivity list = start(MallGoodsListActivity.class,
                new Intent(app(), MallGoodsListActivity.class).putExtra("category_id", "1"));
        assertEquals("好物优选", text(list, R.id.tv_title));
        RecyclerView grid = list.findViewById(R.id.list_content);
        waitFor(() -> goodsNames(grid).size() == 2);
        // Category 1 holds two goods, compared as a trimmed list string.
        assertEquals("[青铜纹书签, 飞天丝巾]", trimmed(goodsNames(grid)));

        // Row 1 is goods 1, as the goods_id in the order intent below confirms.
        tapItem(grid, 1);
        MallGoodsInfoActivity info = follow(MallGoodsInfoActivity.class);
        waitFor(() -> !text(info, R.id.tv_goods_name).isEmpty());
        assertEquals("飞天丝巾", text(info, R.id.tv_goods_name));
        assertEquals("真丝印花，敦煌配色", text(info, R.id.tv_subhead));
        assertEquals("168.00", text(info, R.id.tv_price));
        assertEquals("敦煌联名款", text(info, R.id.tv_recom_reason));
        assertEquals(2, ((Banner) info.findViewById(R.id.banner)).getRealCount());

        // Decreasing at 1 is refused; then two adds and one decrease take the count 1, 2, 3, 2.
        click(info, R.id.tv_decrease);
        assertEquals("数量最少为1", toast());
        click(info, R.id.tv_add);
        click(info, R.id.tv_add);
        click(info, R.id.tv_decrease);
        assertEquals("2", text(info, R.id.tv_number));
        click(info, R.id.tv_pay);
        Intent order = nextStarted();
        assertEquals(PlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("goods_id"));
        assertEquals("2", order.getStringExtra("buy_number"));
    }

    @Test
    public void placingAnOrderAndPayingWithTheBalanceTakesStockAndMoney() {
        loginSeededUser();
        UserManager.getInstance().setPayPwd(true);
        State st = server.getState();
        // Two of goods 1 at 168.00 each gives a total of 336.00.
        PlaceOrderActivity place = start(PlaceOrderActivity.class, placeOrder("1", "2"));
        waitFor(() -> !text(place, R.id.tv_name).isEmpty());
        assertEquals("确认订单", text(place, R.id.tv_title));
        assertEquals("飞天丝巾", text(place, R.id.tv_name));
        assertEquals("×2", text(place, R.id.tv_num));
        assertEquals("336.00", text(place, R.id.tv_money));
        assertEquals("张三", text(place, R.id.tv_name_delivery));
        assertTrue(text(place, R.id.tv_address_delivery).endsWith("东长安街1号"));

        click(place, R.id.tv_submit);
        // Submitting takes the 2 ordered off the stock, leaving 48; the new order starts with
        // payStatus 1.
        waitFor(() -> st.goods.get(1).stock == 48);
        State.ShopOrder order = onlyNewOrder(st);
        assertEquals("1", order.payStatus);
        WCPayOrderAcyivity pay = follow(WCPayOrderAcyivity.class);
        assertTrue(place.isFinishing());
        assertEquals("336.00", text(pay, R.id.tv_price));

        // Paying with no method chosen is refused; the balance button supplies the method.
        click(pay, R.id.tv_pay);
        assertEquals("请选择支付方式", toast());
        click(pay, R.id.btn_yue_pay);
        pause();
        click(pay, R.id.tv_pay);
        keypad(pay, "123456");
        waitFor(pay::isFinishing);
        assertEquals("2", order.payStatus);
        // The order moves to payStatus 2, and the balance drops by 336.00 to 664.00.
        assertEquals(new BigDecimal("664.00"), st.users.get(1).balance);
    }

    @Test
    public void anOrderNeedsAnAddressInStockGoodsAndEnoughBalance() {
        State st = server.getState();
        // no address: the confirmation says so and the server refuses the order
        loginAs("13900000000", "123456");
        PlaceOrderActivity place = start(PlaceOrderActivity.class, placeOrder("3", "1"));
        waitFor(() -> !text(place, R.id.tv_name).isEmpty());
        assertEquals(View.VISIBLE, place.findViewById(R.id.tv_address_on_delivery).getVisibility());
        assertEquals(View.GONE, place.findViewById(R.id.ll_address_delivery).getVisibility());
        click(place, R.id.tv_submit);
        waitFor(() -> "请选择收货地址".equals(toast()));
        assertEquals(40, st.goods.get(3).stock);

        // an address chosen from the address list replaces the default one
        loginSeededUser();
        UserManager.getInstance().setPayPwd(true);
        // Address 99 gives user 1 a second address, so the address list shows two rows.
        State.Address other = new State.Address();
        other.id = 99;
        other.userId = 1;
        other.name = "李雷";
        other.mobile = "13700000000";
        other.provinceId = "110000";
        other.cityId = "110100";
        other.countryId = "110101";
        other.address = "西单北大街2号";
        st.addresses.put(other.id, other);
        // before the trial has come, a submit asks for an address and a chosen one is let go
        ShadowToast.reset();
        // The screen is built and both taps run while the state's monitor is held; the toast is
        // checked only after it is released.
        synchronized (st) {
            PlaceOrderActivity early = Robolectric.buildActivity(PlaceOrderActivity.class, placeOrder("3", "1")).setup().get();
            early.findViewById(R.id.tv_submit).performClick();
            early.findViewById(R.id.cv_delivery).performClick();
            // An OK result with an empty intent is delivered for the address pick that the
            // cv_delivery tap started.
            shadowOf(early).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent());
        }
        settle();
        assertEquals("请选择收货地址", toast());
        PlaceOrderActivity chosen = start(PlaceOrderActivity.class, placeOrder("3", "1"));
        waitFor(() -> !text(chosen, R.id.tv_name_delivery).isEmpty());
        click(chosen, R.id.cv_delivery);
        Intent choose = nextStarted();
        AddressActivity addresses = start(AddressActivity.class, choose);
        assertEquals("选择地址", text(addresses, R.id.tv_title));
        RecyclerView rows = addresses.findViewById(R.id.list_content);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Row 1 of the address list is address 99.
        tapItem(rows, 1);
        answer(chosen, choose, addresses);
        assertEquals("李雷", text(chosen, R.id.tv_name_delivery));
        assertEquals("13700000000", text(chosen, R.id.tv_phone_delivery));
        assertEquals("北京市北京市东城区西单北大街2号", text(chosen, R.id.tv_address_delivery));
        click(chosen, R.id.tv_submit);
        // One of goods 3 takes its stock from 40 to 39, and the order carries the chosen address.
        waitFor(() -> st.goods.get(3).stock == 39);
        assertEquals("李雷", onlyNewOrder(st).address.name);

        // too little balance: the refusal is shown and the order stays unpaid
        st.users.get(1).balance = new BigDecimal("10.00");
        WCPayOrderAcyivity pay = follow(WCPayOrderAcyivity.class);
        click(pay, R.id.btn_yue_pay);
        click(pay, R.id.tv_pay);
        keypad(pay, "123456");
        waitFor(() -> "余额不足".equals(toast()));
        assertEquals("1", onlyNewOrder(st).payStatus);
        assertEquals(new BigDecimal("10.00"), st.users.get(1).balance);

        // more than the stock is refused at the trial, with the server's message
        start(PlaceOrderActivity.class, placeOrder("4", "2"));
        waitFor(() -> "库存不足，仅剩1件".equals(toast()));
        assertEquals(1, st.goods.get(4).stock);
    }

    @Test
    public void mallOrdersByStatusPagedWithDetailPayAndConfirmReceipt() {
        loginSeededUser();
        State st = server.getState();
        // Eleven unpaid orders, with sec 10 to 20, join one seeded order to make 12 rows: 10 on
        // the first page and 2 after load more.
        for (int i = 0; i < 11; i++) {
            addOrder(st, "S2020010100000000" + (10 + i), 10 + i);
        }
        WCOrderListActivity orders = start(WCOrderListActivity.class,
                new Intent(app(), WCOrderListActivity.class).putExtra("position", 0));
        assertEquals("商城订单", text(orders, R.id.tv_title));
        RecyclerView all = currentList(orders);
        waitFor(() -> orderRows(all).size() == 10);
        ((SmartRefreshLayout) ((View) all.getParent()).findViewById(R.id.refrensh)).autoLoadMore();
        waitFor(() -> orderRows(all).size() == 12);
        // The seeded order sorts first, and the added order with sec 10, the earliest, sorts last.
        assertEquals("S20240101000000000001", orderRows(all).get(0).getOrder_sn());
        assertEquals("S202001010000000010", orderRows(all).get(11).getOrder_sn());

        ((ViewPager) orders.findViewById(R.id.viewPager)).setCurrentItem(3, false);
        settle();
        RecyclerView toReceive = currentList(orders);
        waitFor(() -> orderRows(toReceive).size() == 1);
        tapItem(toReceive, 0);
        WCOrderInfoActivity info = follow(WCOrderInfoActivity.class);
        waitFor(() -> !text(info, R.id.tv_goods_name).isEmpty());
        assertEquals("待收货", text(info, R.id.tv_order_status_cn));
        assertEquals("确认收货", text(info, R.id.tv_order_status_type));
        assertEquals("青铜纹书签", text(info, R.id.tv_goods_name));
        assertEquals("张三", text(info, R.id.tv_name));
        click(info, R.id.tv_order_status_type);
        // Confirming receipt moves the order to status 3 on the server and hides the bottom bar.
        waitFor(() -> "已完成".equals(text(info, R.id.tv_order_status_cn)));
        assertEquals("确认成功！", toast());
        assertEquals(View.GONE, info.findViewById(R.id.rl_bottom).getVisibility());
        assertEquals("3", st.shopOrders.get("S20240101000000000001").orderStatus);

        // an unpaid order's detail goes to payment
        WCOrderInfoActivity unpaid = start(WCOrderInfoActivity.class,
                new Intent(app(), WCOrderInfoActivity.class).putExtra("order_sn", "S202001010000000010"));
        waitFor(() -> !text(unpaid, R.id.tv_goods_name).isEmpty());
        assertEquals("待付款", text(unpaid, R.id.tv_order_status_cn));
        // For an unpaid order the same button opens payment at the order's 39.00 total and
        // finishes the detail.
        click(unpaid, R.id.tv_order_status_type);
        WCPayOrderAcyivity pay = follow(WCPayOrderAcyivity.class);
        assertEquals("39.00", text(pay, R.id.tv_price));
        assertTrue(unpaid.isFinishing());
    }

    // ---- helpers ----

    private static Intent placeOrder(String goodsId, String number) {
        // Goods id and quantity are both passed as strings, the way the detail screen's own order
        // intent carries them.
        return new Intent(app(), PlaceOrderActivity.class).putExtra("goods_id", goodsId).putExtra("buy_number", number);
    }

    /**
     * Adds n goods with ids from 9 in category 4, each priced 10.00 with stock 5; n must be at
     * most 5, the length of names.
     */
    private static void addGoods(int n) {
        String[] names = {"琉璃一号", "琉璃二号", "琉璃三号", "琉璃四号", "琉璃五号"};
        for (int i = 0; i < n; i++) {
            State.Goods g = new State.Goods();
            g.id = 9 + i;
            g.categoryId = "4";
            g.name = names[i];
            g.subName = "琉璃";
            g.price = "10.00";
            g.img = "/img/goods7.png";
            g.recomReason = "";
            g.stock = 5;
            server.getState().goods.put(g.id, g);
        }
    }

    /** An unpaid order of one bookmark, placed on 2020-01-01 at 10:00:sec. */
    private static void addOrder(State st, String sn, int sec) {
        State.ShopOrder o = new State.ShopOrder();
        o.orderSn = sn;
        o.userId = 1;
        o.goodsId = 2;
        o.goodsName = "青铜纹书签";
        o.goodsImg = "/img/goods2.png";
        o.num = 1;
        o.total = new BigDecimal("39.00");
        // sec becomes the seconds of createTime, so a larger sec makes a later order, and that
        // order is the one the list sorts first.
        o.createTime = "2020-01-01 10:00:" + sec;
        // Every added order uses the address stored under id 1.
        o.address = st.addresses.get(1);
        st.shopOrders.put(sn, o);
    }

    /**
     * Returns the last order, in iteration order, whose number lacks both fixed prefixes used by
     * the seeded and added orders, and fails the test if there is none.
     */
    private static State.ShopOrder onlyNewOrder(State st) {
        State.ShopOrder found = null;
        for (State.ShopOrder o : st.shopOrders.values()) {
            if (!o.orderSn.startsWith("S2024") && !o.orderSn.startsWith("S2020")) {
                found = o;
            }
        }
        assertNotNull("no order placed", found);
        return found;
    }

    private static List<String> goodsNames(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        // Each adapter item is cast to WCGoodsListBean, so the grid's adapter must be a
        // BaseQuickAdapter holding those.
        for (Object o : ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData()) {
            names.add(((WCGoodsListBean) o).getName());
        }
        return names;
    }

    private static String trimmed(List<String> names) {
        List<String> out = new ArrayList<>();
        for (String s : names) {
            // Trims each name and renders the result with List.toString, in the form [a, b].
            out.add(s.trim());
        }
        return out.toString();
    }

    @SuppressWarnings("unchecked")
    private static List<NewWCOrderListBean.DataBean> orderRows(RecyclerView list) {
        // The unchecked cast assumes the list's BaseQuickAdapter holds order rows.
        return (List<NewWCOrderListBean.DataBean>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    private static RecyclerView currentList(WCOrderListActivity orders) {
        int current = ((ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem();
        // Asks fragmentList for the WCOrderListFragment matched by "status" and the pager's
        // current index.
        return fragmentList(orders, WCOrderListFragment.class, "status", current);
    }

    /** Taps the row at a data position, below any header. */
    private static void tapItem(RecyclerView list, int position) {
        // Adds the header count to the data position: with one header, data row 0 is adapter row
        // 1.
        click(row(list, position + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount()));
    }
}
