package stubserver;

import java.util.Map;

/** Device registration and the switches the app reads at start. */
final class StartOps {

    private StartOps() {
    }

    static void register(Server s) {
        s.rest("shuniu.common.register", StartOps::registerDevice);
        s.rest("shuniu.basicconfig.getbasic", StartOps::basic);
        s.rest("shuniu.common.version", StartOps::version);
    }

    /** A new device session: its token goes with every later call; its key signs them. */
    private static Object registerDevice(Req r) {
        State.Device d = new State.Device();
        do {
            d.token = State.hex(16);
        } while (r.st.devices.containsKey(d.token));
        d.key = State.hex(16);
        d.brand = r.s("brand");
        d.model = r.s("model");
        d.osName = r.s("os_name");
        d.osVer = r.s("os_ver");
        d.appVer = r.s("app_ver");
        d.createTime = State.now();
        r.st.devices.put(d.token, d);
        return J.o("token", d.token, "key", d.key);
    }

    private static Object basic(Req r) {
        State st = r.st;
        Map<String, Object> m = J.o(
                "is_check", st.cfg("is_check"),
                "is_buy", st.cfg("is_buy"),
                "ali_pay", st.cfg("ali_pay"),
                "wx_pay", st.cfg("wx_pay"),
                "balance_pay", st.cfg("balance_pay"),
                "cloud_pay", st.cfg("cloud_pay"),
                "quick_pay", st.cfg("quick_pay"),
                "hc_zfb", st.cfg("hc_zfb"),
                "if_consignment", st.cfg("if_consignment"),
                "show_wallet", st.cfg("show_wallet"),
                "wechat_group_code", st.url(st.cfg("wechat_group_code")),
                "donation_switch", st.cfg("donation_switch"),
                "tx_config", st.cfg("tx_config"),
                "transaction_fee", st.cfg("transaction_fee"),
                "floor_price", st.cfg("floor_price"),
                "ceiling_price", st.cfg("ceiling_price"),
                "is_market", st.cfg("if_consignment"),
                "site_name", st.cfg("site_name"),
                "service_mobile", st.cfg("service_mobile"),
                "service_qq", st.cfg("service_qq"),
                "beian", st.cfg("beian"));
        return m;
    }

    /** status "1" is the full collection layout, anything else the mall-only one. */
    private static Object version(Req r) {
        return J.o("status", r.st.cfg("status"), "version_no", r.st.cfg("latest_version"));
    }
}
