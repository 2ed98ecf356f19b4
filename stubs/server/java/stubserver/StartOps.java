// Replacement backend (stand-in for the app's server): device registration and the start-up switches.
package stubserver;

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
        String token;
        do {
            token = State.hex(16);
        } while (r.st.devices.containsKey(token));
        r.st.devices.put(token, new State.Device());
        return J.o("token", token, "key", State.hex(16));
    }

    private static Object basic(Req r) {
        State st = r.st;
        return J.o(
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
                "tx_config", st.cfg("tx_config"));
    }

    /** status "1" is the full collection layout, anything else the mall-only one. */
    private static Object version(Req r) {
        return J.o("status", r.st.cfg("status"));
    }
}
