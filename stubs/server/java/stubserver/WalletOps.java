// Replacement backend (stand-in for the app's server): balance ledger, withdrawals, bank cards, account binding, wallet and addresses.
package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Balance ledger, withdrawals, bank cards, account binding, the third-party wallet and addresses.
 * A withdrawal's payout is a bank's or provider's service, so it stays pending in the ledger.
 */
final class WalletOps {

    private WalletOps() {
    }

    static void register(Server s) {
        s.rest("shuniu.user.wallet.hfopenwallet", WalletOps::openWallet);
        s.rest("shuniu.user.wallet.hfloginwallet", WalletOps::loginWallet);
        s.rest("shuniu.user.wallet.getbalancelist", WalletOps::balanceList);
        s.rest("shuniu.withdrawal.withdrawalpage", WalletOps::withdrawalPage);
        s.rest("shuniu.withdrawal.withdrawal", r -> withdraw(r, "bank"));
        s.rest("shuniu.withdrawal.aliwithdrawal", r -> withdraw(r, "ali"));
        s.rest("shuniu.withdrawal.wxwithdrawal", r -> withdraw(r, "wx"));
        s.rest("shuniu.userbank.userbank", WalletOps::bankCards);
        s.rest("shuniu.userbank.adduserbank", WalletOps::addBankCard);
        s.rest("shuniu.userbank.deluserbank", WalletOps::deleteBankCard);
        s.rest("shuniu.user.ali.getbindingsign", WalletOps::aliAuthInfo);
        s.rest("shuniu.user.ali.alibinding", WalletOps::aliBinding);
        s.rest("shuniu.user.wechat.wechatbinding", WalletOps::wechatBinding);
        s.rest("shuniu.user.goods.getaddresslist", WalletOps::addresses);
        s.rest("shuniu.user.goods.addaddress", r -> saveAddress(r, null));
        s.rest("shuniu.user.goods.editaddress", r -> saveAddress(r, ownAddress(r, r.user())));
        s.rest("shuniu.user.goods.deladdress", WalletOps::deleteAddress);
    }

    /** The user's card under bank_id. */
    static State.BankCard ownCard(Req r, State.User u) {
        State.BankCard card = r.st.bankCards.get(r.id("bank_id", "请选择银行卡"));
        if (card == null || card.userId != u.id) {
            throw new Fail("请选择银行卡");
        }
        return card;
    }

    private static String tail(String bankNo) {
        return bankNo.length() <= 4 ? bankNo : bankNo.substring(bankNo.length() - 4);
    }

    /** Opens the wallet account with one of the user's cards. */
    private static Object openWallet(Req r) {
        State.User u = r.realUser();
        ownCard(r, u);
        if (u.walletOpen) {
            throw new Fail("钱包已开通");
        }
        u.walletOpen = true;
        u.settleAccountId = "HF" + State.digits(14);
        return "钱包开通成功";
    }

    /** The address of the wallet's own page for this account. */
    private static Object loginWallet(Req r) {
        State.User u = r.user();
        if (!u.walletOpen) {
            throw new Fail("请先开通钱包");
        }
        return r.st.url("page/wallet/" + u.settleAccountId);
    }

    private static Object balanceList(Req r) {
        State.User u = r.user();
        List<State.Ledger> list = new ArrayList<>();
        for (State.Ledger l : r.st.ledger) {
            if (l.userId == u.id) {
                list.add(l);
            }
        }
        list.sort((a, b) -> b.id - a.id);
        return J.page(list, r, l -> J.o("type", l.type, "actual_transfer", l.amount,
                "desc", l.desc, "audit_status", l.auditStatus, "audit_desc", l.auditDesc, "create_time", l.createTime));
    }

    private static Object withdrawalPage(Req r) {
        State.User u = r.user();
        return J.o("balance", u.balance, "desc_str", r.st.cfg("withdraw_desc"));
    }

    private static Object withdraw(Req r, String way) {
        State st = r.st;
        State.User u = r.user();
        BigDecimal amount = r.money("diff_amount", "请输入正确的提现金额");
        String to;
        if ("bank".equals(way)) {
            to = "银行卡(尾号" + tail(ownCard(r, u).bankNo) + ")";
        } else if ("ali".equals(way)) {
            if (u.aliId == null) {
                throw new Fail("请先绑定支付宝");
            }
            to = "支付宝";
        } else {
            if (u.wxOpenid == null) {
                throw new Fail("请先绑定微信");
            }
            to = "微信";
        }
        if (amount.compareTo(State.money(st.cfg("withdraw_min"))) < 0) {
            throw new Fail("单笔提现不能少于" + st.cfg("withdraw_min") + "元");
        }
        if (amount.compareTo(u.balance) > 0) {
            throw new Fail("余额不足");
        }
        st.checkPayPassword(u, r.need("pwd_num", "请输入支付密码"));
        u.balance = u.balance.subtract(amount);
        st.addLedger(u, "2", amount, "提现到" + to, "1", "审核中");
        return "提现申请已提交";
    }

    private static Object bankCards(Req r) {
        State.User u = r.user();
        List<Object> list = new ArrayList<>();
        for (State.BankCard c : r.st.bankCards.values()) {
            if (c.userId == u.id) {
                list.add(J.o("id", c.id, "bank_no", c.bankNo));
            }
        }
        return list;
    }

    /** Only the verified holder's own cards: the name and ID number must match the real-name data. */
    private static Object addBankCard(Req r) {
        State st = r.st;
        State.User u = r.realUser();
        String name = r.need("user_name", "请输入持卡人姓名");
        String idCard = r.need("id_card", "请输入身份证号").toUpperCase(java.util.Locale.ROOT);
        String bankNo = r.need("bank_no", "请输入银行卡号").replace(" ", "");
        String phone = r.need("phone", "请输入预留手机号");
        if (!name.equals(u.realName)) {
            throw new Fail("持卡人须与实名认证姓名一致");
        }
        if (!idCard.equals(u.idCard)) {
            throw new Fail("身份证号与实名信息不一致");
        }
        if (!bankNo.matches("\\d{12,19}")) {
            throw new Fail("请输入正确的银行卡号");
        }
        if (!State.isMobile(phone)) {
            throw new Fail("请输入正确的手机号");
        }
        for (State.BankCard c : st.bankCards.values()) {
            if (c.userId == u.id && c.bankNo.equals(bankNo)) {
                throw new Fail("该银行卡已添加");
            }
        }
        State.BankCard c = new State.BankCard();
        c.id = st.next("bankCard");
        c.userId = u.id;
        c.bankNo = bankNo;
        c.phone = phone;
        st.bankCards.put(c.id, c);
        return "添加成功";
    }

    private static Object deleteBankCard(Req r) {
        State.BankCard c = ownCard(r, r.user());
        r.st.bankCards.remove(c.id);
        return "删除成功";
    }

    /** The auth string the Alipay SDK would take for account authorisation. */
    private static Object aliAuthInfo(Req r) {
        State st = r.st;
        r.user();
        Map<String, String> m = new LinkedHashMap<>();
        m.put("apiname", "com.alipay.account.auth");
        m.put("app_id", st.cfg("ali_app_id"));
        m.put("app_name", "mc");
        m.put("auth_type", "AUTHACCOUNT");
        m.put("biz_type", "openservice");
        m.put("method", "alipay.open.auth.sdk.code.get");
        m.put("pid", st.cfg("ali_pid"));
        m.put("product_id", "APP_FAST_LOGIN");
        m.put("scope", "kuaijie");
        m.put("sign_type", "RSA2");
        m.put("target_id", State.hex(16));
        return State.signedPairs(m, "");
    }

    private static Object aliBinding(Req r) {
        State.User u = r.user();
        u.aliId = r.need("ali_id", "支付宝授权失败");
        return "绑定成功";
    }

    private static Object wechatBinding(Req r) {
        State.User u = r.user();
        u.wxOpenid = r.need("openid", "微信授权失败");
        return "绑定成功";
    }

    static Map<String, Object> addressRow(State st, State.Address a) {
        return J.o("id", a.id, "name", a.name, "mobile", a.mobile,
                "province_id", a.provinceId, "city_id", a.cityId, "country_id", a.countryId,
                "province_id_text", st.region(a.provinceId), "city_id_text", st.region(a.cityId),
                "country_id_text", st.region(a.countryId),
                "province_name", st.region(a.provinceId), "city_name", st.region(a.cityId),
                "country_name", st.region(a.countryId), "address", a.address, "is_default", a.isDefault);
    }

    /** The user's addresses, the default first. */
    private static Object addresses(Req r) {
        State st = r.st;
        State.User u = r.user();
        List<State.Address> list = new ArrayList<>();
        for (State.Address a : st.addresses.values()) {
            if (a.userId == u.id) {
                list.add(a);
            }
        }
        list.sort((a, b) -> "1".equals(a.isDefault) != "1".equals(b.isDefault) ? ("1".equals(a.isDefault) ? -1 : 1) : b.id - a.id);
        return J.o("data", J.list(list, a -> addressRow(st, a)));
    }

    private static State.Address ownAddress(Req r, State.User u) {
        State.Address a = r.st.addresses.get(r.id("id", "地址不存在"));
        if (a == null || a.userId != u.id) {
            throw new Fail("地址不存在");
        }
        return a;
    }

    private static Object saveAddress(Req r, State.Address existing) {
        State st = r.st;
        State.User u = r.user();
        String name = r.need("name", "请输入收货人姓名");
        String mobile = r.need("mobile", "请输入手机号");
        String province = r.need("province_id", "请选择所在地区");
        String city = r.need("city_id", "请选择所在地区");
        String country = r.need("country_id", "请选择所在地区");
        String address = r.need("address", "请输入详细地址");
        if (!State.isMobile(mobile)) {
            throw new Fail("请输入正确的手机号");
        }
        State.Address a = existing;
        if (a == null) {
            a = new State.Address();
            a.id = st.next("address");
            a.userId = u.id;
            st.addresses.put(a.id, a);
        }
        a.name = name;
        a.mobile = mobile;
        a.provinceId = province;
        a.cityId = city;
        a.countryId = country;
        a.address = address;
        boolean makeDefault = "1".equals(r.s("is_default")) || st.defaultAddress(u.id) == a;
        if (makeDefault) {
            for (State.Address other : st.addresses.values()) {
                if (other.userId == u.id) {
                    other.isDefault = "0";
                }
            }
        }
        a.isDefault = makeDefault ? "1" : "0";
        return existing == null ? "添加成功" : "修改成功";
    }

    /** Deletes an address; when it was the default, the newest remaining one becomes the default. */
    private static Object deleteAddress(Req r) {
        State st = r.st;
        State.User u = r.user();
        State.Address a = ownAddress(r, u);
        st.addresses.remove(a.id);
        if ("1".equals(a.isDefault)) {
            State.Address newest = null;
            for (State.Address other : st.addresses.values()) {
                if (other.userId == u.id) {
                    newest = other;
                }
            }
            if (newest != null) {
                newest.isDefault = "1";
            }
        }
        return "删除成功";
    }
}
