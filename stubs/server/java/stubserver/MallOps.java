// Replacement backend (stand-in for the app's server): the goods mall: goods, orders, paying and receipt.
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The goods mall: goods, placing orders (stock is held from order to cancel), paying and receipt. */
final class MallOps {

    private MallOps() {
    }

    static void register(Server s) {
        s.rest("shuniu.shop.goodslist", MallOps::goodsList);
        s.rest("shuniu.shop.goodsdetail", MallOps::goodsDetail);
        s.rest("shuniu.shop.soureorder", MallOps::trial);
        s.rest("shuniu.shop.generateorder", MallOps::placeOrder);
        s.rest("shuniu.shop.payorder", MallOps::pay);
        s.rest("shuniu.shop.orderlist", MallOps::orderList);
        s.rest("shuniu.shop.orderdetail", r -> orderRow(r.st, own(r, r.user())));
        s.rest("shuniu.shop.changeorderstatus", MallOps::changeStatus);
    }

    private static Object goodsList(Req r) {
        State st = r.st;
        String category = r.s("category_id");
        List<State.Goods> list = new ArrayList<>();
        for (State.Goods g : st.goods.values()) {
            if (category.isEmpty() || category.equals(g.categoryId)) {
                list.add(g);
            }
        }
        J.sort(list, r.has("sort") ? r.s("sort") : "desc", g -> g.id);
        return J.page(list, r, g -> J.o("id", g.id, "name", g.name, "price", g.price, "img", st.url(g.img)));
    }

    private static State.Goods goods(Req r, String field) {
        State.Goods g = r.st.goods.get(r.id(field, "商品不存在"));
        if (g == null) {
            throw new Fail("商品不存在");
        }
        return g;
    }

    private static Object goodsDetail(Req r) {
        State st = r.st;
        State.Goods g = goods(r, "goods_id");
        List<Object> images = new ArrayList<>();
        for (String img : g.images.isEmpty() ? java.util.Collections.singletonList(g.img) : g.images) {
            images.add(J.o("url", st.url(img)));
        }
        return J.o("name", g.name, "sub_name", g.subName, "price", g.price, "images", images,
                "recom_reason", g.recomReason, "detail_url", st.url("page/goods/" + g.id));
    }

    private static int quantity(Req r, String field, State.Goods g) {
        int n = r.i(field, 0);
        if (n < 1) {
            throw new Fail("购买数量最少为1");
        }
        if (n > g.stock) {
            throw new Fail(g.stock == 0 ? "商品已售罄" : "库存不足，仅剩" + g.stock + "件");
        }
        return n;
    }

    /** The order as it would be: goods, quantity, total and the default address ({"id":""} when none). */
    private static Object trial(Req r) {
        State st = r.st;
        State.User u = r.user();
        State.Goods g = goods(r, "goods_id");
        int n = quantity(r, "buy_number", g);
        State.Address a = st.defaultAddress(u.id);
        return J.o("name", g.name, "img", st.url(g.img), "price", g.price, "number", n,
                "total_price", new BigDecimal(g.price).multiply(BigDecimal.valueOf(n)),
                "defaultaddress", a == null ? J.o("id", "") : WalletOps.addressRow(st, a));
    }

    private static Object placeOrder(Req r) {
        State st = r.st;
        State.User u = r.user();
        State.Goods g = goods(r, "goods_id");
        State.Address a = st.addresses.get(r.i("address_id", 0));
        if (a == null || a.userId != u.id) {
            throw new Fail("请选择收货地址");
        }
        int n = quantity(r, "num", g);
        State.ShopOrder o = new State.ShopOrder();
        o.orderSn = "S" + st.orderSn();
        o.userId = u.id;
        o.goodsId = g.id;
        o.goodsName = g.name;
        o.goodsImg = g.img;
        o.num = n;
        o.total = new BigDecimal(g.price).multiply(BigDecimal.valueOf(n));
        State.Address copy = new State.Address();
        copy.name = a.name;
        copy.mobile = a.mobile;
        copy.provinceId = a.provinceId;
        copy.cityId = a.cityId;
        copy.countryId = a.countryId;
        copy.address = a.address;
        o.address = copy;
        o.createTime = State.now();
        g.stock -= n;
        st.shopOrders.put(o.orderSn, o);
        return J.o("order_sn", o.orderSn, "price", o.total);
    }

    private static State.ShopOrder own(Req r, State.User u) {
        State.ShopOrder o = r.st.shopOrders.get(r.need("order_sn", "订单不存在"));
        if (o == null || o.userId != u.id) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    /**
     * pay_type 1 WeChat, 2 Alipay, 4 UnionPay answer their sign; 3 pays from the balance. The app asks for the pay
     * password on its keypad but signs and sends only order_sn and pay_type, so this operation takes no password.
     */
    private static Object pay(Req r) {
        State st = r.st;
        State.User u = r.user();
        State.ShopOrder o = own(r, u);
        if (!"1".equals(o.payStatus) || "4".equals(o.orderStatus)) {
            throw new Fail("4".equals(o.orderStatus) ? "订单已取消" : "订单已支付");
        }
        String type = r.need("pay_type", "请选择支付方式");
        switch (type) {
            case "1":
                return PayOps.wxSign(st, o.orderSn);
            case "2":
                return J.o("ali_url", PayOps.aliOrderString(st, o.orderSn, State.fmt(o.total), o.goodsName));
            case "4":
                return J.o("tn", State.digits(21));
            case "3": {
                if ("0".equals(st.cfg("balance_pay"))) {
                    throw new Fail("余额支付暂未开放");
                }
                if (u.balance.compareTo(o.total) < 0) {
                    throw new Fail("余额不足");
                }
                u.balance = u.balance.subtract(o.total);
                st.addLedger(u, "2", o.total, "商城购买《" + o.goodsName + "》×" + o.num, "0", "");
                o.payStatus = "2";
                if (u.firstPayTime == null) {
                    u.firstPayTime = State.now();
                }
                return J.o();
            }
            default:
                throw new Fail("请选择支付方式");
        }
    }

    /** status 0 all, 1 to pay, 2 to ship, 3 to receive, 4 done; newest first. */
    private static Object orderList(Req r) {
        State st = r.st;
        State.User u = r.user();
        String status = r.s("status");
        List<State.ShopOrder> list = new ArrayList<>();
        for (State.ShopOrder o : st.shopOrders.values()) {
            if (o.userId != u.id) {
                continue;
            }
            boolean unpaid = "1".equals(o.payStatus) && !"4".equals(o.orderStatus);
            boolean paid = "2".equals(o.payStatus);
            boolean match;
            switch (status) {
                case "1":
                    match = unpaid;
                    break;
                case "2":
                    match = paid && "1".equals(o.orderStatus);
                    break;
                case "3":
                    match = paid && "2".equals(o.orderStatus);
                    break;
                case "4":
                    match = paid && "3".equals(o.orderStatus);
                    break;
                default:
                    match = true;
            }
            if (match) {
                list.add(o);
            }
        }
        list.sort((a, b) -> b.createTime.compareTo(a.createTime) != 0 ? b.createTime.compareTo(a.createTime) : b.orderSn.compareTo(a.orderSn));
        return J.page(list, r, o -> orderRow(st, o));
    }

    /** The app shows "已取消" only for pay_status 2 with order_status 4, so a cancelled order says 2. */
    private static Map<String, Object> orderRow(State st, State.ShopOrder o) {
        State.Address a = o.address;
        Map<String, Object> address = a == null ? J.o() : J.o("name", a.name, "mobile", a.mobile,
                "province_id_text", st.region(a.provinceId), "city_id_text", st.region(a.cityId),
                "country_id_text", st.region(a.countryId), "address", a.address);
        return J.o("order_sn", o.orderSn, "goods_name", o.goodsName, "goods_img", st.url(o.goodsImg),
                "num", o.num, "goods_total_price", o.total, "freight_fee", "0.00",
                "pay_status", "4".equals(o.orderStatus) ? "2" : o.payStatus, "order_status", o.orderStatus,
                "create_time", o.createTime, "address_detail", address);
    }

    /** An unpaid order is cancelled (its stock returns); a shipped one is confirmed as received. */
    private static Object changeStatus(Req r) {
        State st = r.st;
        State.ShopOrder o = own(r, r.user());
        if ("1".equals(o.payStatus) && !"4".equals(o.orderStatus)) {
            o.orderStatus = "4";
            State.Goods g = st.goods.get(o.goodsId);
            if (g != null) {
                g.stock += o.num;
            }
            return "订单已取消";
        }
        if ("2".equals(o.payStatus) && "2".equals(o.orderStatus)) {
            o.orderStatus = "3";
            return "确认收货成功";
        }
        throw new Fail("当前订单状态不能进行此操作");
    }
}
