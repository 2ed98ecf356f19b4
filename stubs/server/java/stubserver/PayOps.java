// Replacement backend (stand-in for the app's server): paying, listing and cancelling collection orders.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Paying and listing collection orders. Balance pay is done here for real; the other ways only
 * get their provider's sign, and a provider that can't be reached never reports a payment.
 */
final class PayOps {

    private PayOps() {
    }

    static void register(Server s) {
        s.rest("shuniu.pay.balancepay", PayOps::balancePay);
        s.rest("shuniu.pay.ordercallback", PayOps::callback);
        s.rest("shuniu.pay.getwxpaysign", r -> J.o("data", wxSign(r.st, unpaid(r).orderSn)));
        s.rest("shuniu.pay.getalipaysign", r -> aliOrderString(r.st, unpaid(r)));
        s.rest("shuniu.pay.getadapaysign", PayOps::unionSign);
        s.rest("shuniu.pay.rempaygetcode", PayOps::quickPayCode);
        s.rest("shuniu.pay.rempaybymsg", PayOps::quickPayConfirm);
        s.rest("shuniu.user.collectionorder.collectionorderlist", PayOps::orderList);
        s.rest("shuniu.user.collectionorder.collectionorderdetails", PayOps::orderDetail);
        s.rest("shuniu.collection.cancelorder", PayOps::cancelOrder);
    }

    private static State.Order own(Req r, State.User u) {
        State.Order o = r.st.orders.get(r.id(r.has("order_id") ? "order_id" : "id", "订单不存在"));
        if (o == null || o.userId != u.id) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    private static State.Order unpaid(Req r) {
        State.Order o = own(r, r.user());
        if ("2".equals(o.payStatus)) {
            throw new Fail("订单已支付");
        }
        if ("3".equals(o.payStatus)) {
            throw new Fail("订单已取消");
        }
        return o;
    }

    /** Checks the pay password and the balance, moves the money and hands over what was bought. */
    private static Object balancePay(Req r) {
        State st = r.st;
        State.User u = r.user();
        State.Order o = unpaid(r);
        if ("0".equals(st.cfg("balance_pay"))) {
            throw new Fail("余额支付暂未开放");
        }
        st.checkPayPassword(u, r.need("pay_password", "请输入支付密码"));
        if (u.balance.compareTo(o.price) < 0) {
            throw new Fail("余额不足");
        }
        u.balance = u.balance.subtract(o.price);
        String what = o.itemId != null ? st.orderName(o) + " #" + st.items.get(o.itemId).no : st.orderName(o);
        st.addLedger(u, "2", o.price, State.orderTypeText(o.type) + "《" + what + "》", "0", "");
        st.fulfil(o, "3");
        return J.o();
    }

    /** What the app reports after a payment; only a payment this server has seen counts. */
    private static Object callback(Req r) {
        State.Order o = own(r, r.user());
        if ("2".equals(o.payStatus)) {
            return "支付成功";
        }
        if ("3".equals(o.payStatus)) {
            throw new Fail("订单已取消");
        }
        throw new Fail("未查询到支付结果，订单未支付");
    }

    static Map<String, String> wxSign(State st, String orderSn) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("appid", st.cfg("wx_app_id"));
        m.put("partnerid", st.cfg("wx_partner_id"));
        m.put("prepayid", "wx" + State.format("yyyyMMddHHmmss").format(new java.util.Date()) + State.hex(8));
        m.put("noncestr", State.hex(16));
        m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        m.put("package", "Sign=WXPay");
        String sign = State.providerSign(m, st.cfg("wx_api_key"));
        Map<String, String> out = new LinkedHashMap<>();
        out.put("appid", m.get("appid"));
        out.put("partnerid", m.get("partnerid"));
        out.put("prepayId", m.get("prepayid"));
        out.put("nonceStr", m.get("noncestr"));
        out.put("timeStamp", m.get("timestamp"));
        out.put("package", m.get("package"));
        out.put("sign", sign);
        out.put("order_sn", orderSn);
        return out;
    }

    static String aliOrderString(State st, State.Order o) {
        return aliOrderString(st, o.orderSn, State.fmt(o.price), st.orderName(o));
    }

    static String aliOrderString(State st, String orderSn, String amount, String subject) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("app_id", st.cfg("ali_app_id"));
        m.put("biz_content", "{\"out_trade_no\":\"" + orderSn + "\",\"total_amount\":\"" + amount
                + "\",\"subject\":\"" + subject.replace("\"", "") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}");
        m.put("charset", "utf-8");
        m.put("method", "alipay.trade.app.pay");
        m.put("notify_url", st.url("index.php/Api/Notify/alipay"));
        m.put("sign_type", "RSA2");
        m.put("timestamp", State.now());
        m.put("version", "1.0");
        m.replaceAll((k, v) -> encode(v));
        return State.signedPairs(m, st.cfg("ali_app_id"));
    }

    private static String encode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object unionSign(Req r) {
        unpaid(r);
        return J.o("tn", State.digits(21));
    }

    /** Starts a quick payment on one of the user's cards: an SMS code goes to the card's phone. */
    private static Object quickPayCode(Req r) {
        State st = r.st;
        State.User u = r.user();
        State.Order o = unpaid(r);
        State.BankCard card = WalletOps.ownCard(r, u);
        o.payBankId = card.id;
        st.sendCode(card.phone, "pay" + o.id);
        return "验证码已发送";
    }

    /** Checks the code; the card charge behind it is a bank's service that answers "not paid" here. */
    private static Object quickPayConfirm(Req r) {
        State st = r.st;
        State.Order o = unpaid(r);
        String code = r.need("code", "请输入验证码");
        if (o.payBankId == null || st.bankCards.get(o.payBankId) == null) {
            throw new Fail("请先获取验证码");
        }
        st.checkCode(st.bankCards.get(o.payBankId).phone, "pay" + o.id, code);
        throw new Fail("银行未确认扣款，订单未支付");
    }

    /** pay_status 0 all, 1 unpaid, 2 paid, 3 cancelled; newest first. */
    private static Object orderList(Req r) {
        State st = r.st;
        State.User u = r.user();
        String status = r.s("pay_status");
        List<State.Order> list = new ArrayList<>();
        for (State.Order o : st.orders.values()) {
            if (o.userId == u.id && (status.isEmpty() || "0".equals(status) || status.equals(o.payStatus))) {
                list.add(o);
            }
        }
        list.sort((a, b) -> b.id - a.id);
        return J.page(list, r, o -> orderRow(st, o));
    }

    private static Map<String, Object> orderRow(State st, State.Order o) {
        String no = o.itemId == null ? "" : String.valueOf(st.items.get(o.itemId).no);
        return J.o("id", o.id, "order_sn", o.orderSn, "order_type", o.type, "order_type_text", State.orderTypeText(o.type),
                "collection_class_name", st.orderName(o), "collection_name", st.orderName(o),
                "collection_class_img", st.orderImg(o), "collection_no", no, "price", o.price,
                "pay_status", o.payStatus, "pay_status_text", State.payStatusText(o.payStatus),
                "pay_type_text", State.payTypeText(o.payType),
                "create_time", o.createTime, "pay_date", o.payDate);
    }

    private static Object orderDetail(Req r) {
        return orderRow(r.st, own(r, r.user()));
    }

    private static Object cancelOrder(Req r) {
        State.Order o = unpaid(r);
        r.st.cancel(o);
        return "订单已取消";
    }
}
