/*
 * Exercises the wallet centre, wallet, withdrawal, bank-card and address screens end to end
 * against a test server, asserting both what each screen shows and what the server's State holds
 * afterwards. Screens are reached by tapping through from the me tab. An intent started for a
 * result is answered by starting its target, choosing a row and handing the result back. Server
 * records are seeded or read directly through State, with changes made under its lock. The private
 * helpers at the end wrap navigation, dialog and list lookups, and the ledger and card queries.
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
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.WebToolsActivity;
import com.cymedor.qlsc.core.ui.login.FaceRecognitionActivity;
import com.cymedor.qlsc.core.ui.me.address.AddAddressActivity;
import com.cymedor.qlsc.core.ui.me.address.AddressActivity;
import com.cymedor.qlsc.core.ui.me.wallet.ApplyMoneyActivity;
import com.cymedor.qlsc.core.ui.me.wallet.BankCardActivity;
import com.cymedor.qlsc.core.ui.me.wallet.BankCardAddActivity;
import com.cymedor.qlsc.core.ui.me.wallet.MoneyDetailActivity;
import com.cymedor.qlsc.core.ui.me.wallet.WalletActivity;
import com.cymedor.qlsc.core.ui.me.wallet.WalletCenterActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stubserver.State;

public class WalletTest extends Screens {

    @Test
    public void walletCentreShowsTheBalanceOpensTheThirdPartyWalletWithACardAndThenLogsIn() {
        // User 1 starts with a balance of 1000.00 and no third-party wallet, so the wallet's own
        // balance row is hidden and the entry offers to open one.
        WalletCenterActivity centre = walletCentre();
        assertEquals("1000.00", text(centre, R.id.tv_balance));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ll_huifu_center).getVisibility());
        assertEquals("去开通", text(centre, R.id.tv_is_open_wallet));
        assertEquals(View.GONE, centre.findViewById(R.id.ll_acct_balance).getVisibility());

        click(centre, R.id.ll_huifu_go);
        assertEquals("是否开通汇付钱包?", dialogText());
        click(dialog().findViewById(R.id.btn_ok));
        // Confirming asks for a bank card by starting BankCardActivity for a result. Choosing the
        // first card and handing it back to the centre is what makes the server open the wallet.
        Intent ask = nextStarted();
        BankCardActivity cards = start(BankCardActivity.class, ask);
        assertEquals("**** **** **** 0123", rowText(list(cards), 0, R.id.tv_bank_code_pre));
        click(row(list(cards), 0));
        answer(centre, ask, cards);
        assertEquals("开通成功", dialogText());
        State.User me = user(1);
        assertTrue(me.walletOpen);
        click(dialog().findViewById(R.id.btn_ok));
        // OK on the success dialog closes the centre, so the next block opens a fresh one to see
        // the new state.
        assertTrue(centre.isFinishing());

        // opened: the centre shows the wallet's balance and logs in to the wallet's own page
        centre = walletCentre();
        assertEquals("去查看", text(centre, R.id.tv_is_open_wallet));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.ll_acct_balance).getVisibility());
        assertEquals("0.00", text(centre, R.id.tv_acct_balance));
        click(centre, R.id.ll_huifu_go);
        Intent page = nextStarted();
        assertEquals(WebToolsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("汇付钱包", page.getStringExtra("title"));
        // The URL ends in the settlement account id the server gave user 1 when the wallet opened.
        assertTrue(page.getStringExtra("url").endsWith("page/wallet/" + me.settleAccountId));
    }

    @Test
    public void openingTheWalletNeedsRealNameAndCancellingClosesTheCentre() {
        WalletCenterActivity centre = walletCentre();
        // Without real-name status the entry goes to face recognition before any dialog. Once the
        // status is restored, cancelling the dialog closes the centre and leaves the server's
        // wallet flag false.
        UserManager.getInstance().setSmrz(false);
        click(centre, R.id.ll_huifu_go);
        assertStarted(FaceRecognitionActivity.class);
        UserManager.getInstance().setSmrz(true);
        pause();
        click(centre, R.id.ll_huifu_go);
        click(dialog().findViewById(R.id.btn_cancel));
        assertTrue(centre.isFinishing());
        assertFalse(user(1).walletOpen);
    }

    @Test
    public void balanceDetailsShowTheLedgerNewestFirstTenAPage() {
        // Eleven entries for user 1 are appended under the state's lock: even i gets type "1" and
        // odd i type "2", with amount i and a time ending in 10 + i seconds. The last entry, i =
        // 11, also gets audit status "4" and its reason.
        State st = server.getState();
        synchronized (st) {
            for (int i = 1; i <= 11; i++) {
                State.Ledger l = new State.Ledger();
                l.id = 1000 + i;
                l.userId = 1;
                l.type = i % 2 == 0 ? "1" : "2";
                l.amount = new BigDecimal(i + ".00");
                l.desc = "明细" + i;
                l.createTime = "2024-01-01 10:00:" + (10 + i);
                st.ledger.add(l);
            }
            st.ledger.get(st.ledger.size() - 1).auditStatus = "4";
            st.ledger.get(st.ledger.size() - 1).auditDesc = "提现被驳回";
        }
        // total counts every entry of user 1, seeded ones included, so the paging checks hold
        // whatever the seed holds.
        int total = ledgerOf(1);
        WalletActivity wallet = wallet();
        click(wallet, R.id.rl_money_info);
        MoneyDetailActivity details = follow(MoneyDetailActivity.class);
        RecyclerView rows = list(details);
        // A page holds ten rows, newest first. Row 0 is entry 11: type "2" shows as "-11.00", and
        // with audit status "4" its remark is the audit reason, not "明细11". Row 1 is entry 10:
        // type "1" shows as "+10.00", and its time is 10:00:(10 + 10) = 10:00:20.
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals("提现被驳回", rowText(rows, 0, R.id.tv_remark));
        assertEquals("-11.00", rowText(rows, 0, R.id.tv_price));
        assertEquals("明细10", rowText(rows, 1, R.id.tv_remark));
        assertEquals("+10.00", rowText(rows, 1, R.id.tv_price));
        assertEquals("2024-01-01 10:00:20", rowText(rows, 1, R.id.tv_time));

        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) details.findViewById(R.id.refresh)).autoLoadMore();
        // Loading more is polled until every entry of the user is listed. The bottom row is then
        // the first entry stored for user 1, the oldest.
        waitFor(() -> rows.getAdapter().getItemCount() == total);
        assertEquals(firstLedger(1).desc, rowText(rows, total - 1, R.id.tv_remark));
    }

    @Test
    public void withdrawingToACardLowersTheBalanceAndLeavesAPendingEntry() {
        WalletActivity wallet = wallet();
        assertEquals("1000.00", text(wallet, R.id.money));
        click(wallet, R.id.ll_ti_xian);
        ApplyMoneyActivity apply = follow(ApplyMoneyActivity.class);
        // The apply screen shows the 1000.00 limit and the withdrawal note from the server config,
        // with no card chosen yet.
        assertEquals("可提现额度1000.00元", text(apply, R.id.tv_ktxed));
        assertEquals(server.getState().config.get("withdraw_desc"), text(apply, R.id.tv_txsm));
        assertEquals("点击选择银行卡", text(apply, R.id.tv_zhifu_name));
        // the other card setting, "0", asks for a card too
        ApplyMoneyActivity other = start(ApplyMoneyActivity.class, new Intent(app(), ApplyMoneyActivity.class).putExtra("txConfig", "0"));
        type(other, R.id.et_tx_jin_e, "100");
        click(other, R.id.btn_submit);
        assertStarted(BankCardActivity.class);
        pause();

        // no card yet: submitting asks for one
        type(apply, R.id.et_tx_jin_e, "100");
        click(apply, R.id.btn_submit);
        // The card list is started for a result. Answering with its first row writes that card's
        // full number into the apply screen, while the list shows only the last four digits.
        Intent ask = nextStarted();
        assertEquals(BankCardActivity.class.getName(), ask.getComponent().getClassName());
        BankCardActivity cards = start(BankCardActivity.class, ask);
        click(row(list(cards), 0));
        answer(apply, ask, cards);
        assertEquals("6222021234567890123", text(apply, R.id.tv_zhifu_name));

        // an amount that is no number is refused by the screen
        pause();
        type(apply, R.id.et_tx_jin_e, ".");
        click(apply, R.id.btn_submit);
        assertEquals("请输入正确的金额", toast());

        // more than the balance is refused by the screen
        pause();
        // 1000.01 is one cent over the 1000.00 balance, and the refusal comes before any keypad
        // opens.
        type(apply, R.id.et_tx_jin_e, "1000.01");
        click(apply, R.id.btn_submit);
        assertEquals("余额不足", toast());
        assertNull(keypadOf(apply));

        // a wrong pay password is refused by the server on the keypad
        pause();
        type(apply, R.id.et_tx_jin_e, "100");
        click(apply, R.id.btn_submit);
        keypad(apply, "654321");
        assertEquals("支付密码错误", keypadError(apply));
        // compareTo is used because BigDecimal.equals also compares scale, so 1000 and 1000.00
        // would not be equal.
        assertEquals(0, new BigDecimal("1000.00").compareTo(user(1).balance));

        // The right password withdraws 100. The balance drops to 900.00, and OK closes both the
        // apply screen and the wallet under it. The newest ledger row is the debit, named after
        // the card's last four digits.
        keypad(apply, "123456");
        assertEquals("申请提现成功", dialogText());
        click(dialog().findViewById(R.id.btn_ok));
        assertTrue(apply.isFinishing());
        assertTrue(wallet.isFinishing());
        assertEquals(0, new BigDecimal("900.00").compareTo(user(1).balance));

        MoneyDetailActivity details = start(MoneyDetailActivity.class);
        assertEquals("提现到银行卡(尾号0123)", rowText(list(details), 0, R.id.tv_remark));
        assertEquals("-100.00", rowText(list(details), 0, R.id.tv_price));
    }

    @Test
    public void withdrawingToAlipayOrWeChatGoesAsTheWithdrawalSettingSays() {
        // The server record of user 1 gets Alipay and WeChat ids, and the config gets tx_config
        // "2", all under the state's lock and before the wallet opens, since the screens read them
        // when they start.
        State.User me = user(1);
        synchronized (server.getState()) {
            me.aliId = "2088000000000001";
            me.wxOpenid = "wx-openid-1";
            server.getState().config.put("tx_config", "2");
        }
        WalletActivity wallet = wallet();
        // With tx_config "2" the wallet shows the Alipay row and hides the bank-card row, and the
        // withdrawal goes to Alipay with no card asked for.
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.ll_binding_ali).getVisibility());
        assertEquals(View.GONE, wallet.findViewById(R.id.ll_bank_card).getVisibility());
        click(wallet, R.id.ll_ti_xian);
        ApplyMoneyActivity apply = follow(ApplyMoneyActivity.class);
        assertEquals("提现到支付宝余额", text(apply, R.id.tv_zhifu_name));
        click(apply, R.id.btn_tx_all);
        // The withdraw-all button fills in the whole balance before a smaller amount is typed over
        // it.
        assertEquals("1000.00", text(apply, R.id.et_tx_jin_e));
        type(apply, R.id.et_tx_jin_e, "50");
        click(apply, R.id.btn_submit);
        keypad(apply, "123456");
        assertEquals("申请提现成功", dialogText());
        assertEquals("提现到支付宝", lastLedger(1).desc);

        synchronized (server.getState()) {
            // Switching to "1" and opening a new wallet moves the withdrawal to WeChat. After 50
            // and then 20, the same user record holds 1000 - 50 - 20 = 930.00.
            server.getState().config.put("tx_config", "1");
        }
        wallet = wallet();
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.ll_binding_wx).getVisibility());
        assertEquals(View.GONE, wallet.findViewById(R.id.ll_binding_ali).getVisibility());
        click(wallet, R.id.ll_ti_xian);
        apply = follow(ApplyMoneyActivity.class);
        assertEquals("提现到微信零钱", text(apply, R.id.tv_zhifu_name));
        type(apply, R.id.et_tx_jin_e, "20");
        click(apply, R.id.btn_submit);
        keypad(apply, "123456");
        assertEquals("申请提现成功", dialogText());
        assertEquals("提现到微信", lastLedger(1).desc);
        assertEquals(0, new BigDecimal("930.00").compareTo(me.balance));
    }

    @Test
    public void bindingAlipayOrWeChatIsNotAuthorisedHereAndTheScreenShowsWhatTheServerHolds() {
        // Neither binding can complete here, so each ends in a failure toast, the server ids stay
        // null and the screen keeps showing unbound.
        synchronized (server.getState()) {
            server.getState().config.put("tx_config", "2");
        }
        WalletActivity wallet = wallet();
        assertEquals("未绑定", text(wallet, R.id.tv_ali_states));
        click(wallet, R.id.ll_binding_ali);
        assertEquals("是否绑定支付宝？", dialogText());
        click(dialog().findViewById(R.id.btn_ok));
        // The Alipay failure is polled for, as it is not yet shown right after the click.
        waitFor(() -> "授权失败".equals(toast()));
        assertNull(user(1).aliId);
        assertEquals("未绑定", text(wallet, R.id.tv_ali_states));
        // withdrawing to an unbound Alipay asks to bind first, and nothing opens
        click(wallet, R.id.ll_ti_xian);
        assertEquals("请先绑定支付宝", dialogText());
        click(dialog().findViewById(R.id.btn_ok));
        assertNull(nextStarted());

        synchronized (server.getState()) {
            server.getState().config.put("tx_config", "1");
        }
        wallet = wallet();
        assertEquals("未绑定", text(wallet, R.id.tv_states));
        click(wallet, R.id.ll_binding_wx);
        assertEquals("是否绑定微信？", dialogText());
        click(dialog().findViewById(R.id.btn_ok));
        assertEquals("绑定失败", toast());
        assertNull(user(1).wxOpenid);

        synchronized (server.getState()) {
            // Once the ids are set on the server directly, a fresh wallet shows both as bound,
            // along with the WeChat name the server holds for the user.
            user(1).wxOpenid = "wx-openid-1";
            user(1).aliId = "2088000000000001";
        }
        wallet = wallet();
        assertEquals("已绑定", text(wallet, R.id.tv_states));
        assertEquals("（藏家小明）", text(wallet, R.id.tv_wx_name));
        assertEquals("已绑定", text(wallet, R.id.tv_ali_states));
    }

    @Test
    public void bankCardsListAddWithChecksAndDeleteAfterConfirming() {
        WalletActivity wallet = wallet();
        click(wallet, R.id.ll_bank_card);
        BankCardActivity cards = follow(BankCardActivity.class);
        // User 1 has one card to begin with.
        assertEquals(1, list(cards).getAdapter().getItemCount());
        assertEquals("添加", text(cards, R.id.tv_right));
        click(cards, R.id.tv_right);
        BankCardAddActivity add = follow(BankCardAddActivity.class);

        // The empty form fails first on the phone number. With every field filled, a holder name
        // that differs from the real-name one is refused next.
        click(add, R.id.btn_submit);
        assertEquals("请输入手机号", toast());
        type(add, R.id.et_user_phone, "13800000000");
        type(add, R.id.et_name, "王五");
        type(add, R.id.et_bank_num, "6217000011112222");
        type(add, R.id.et_bank_type, "建设银行");
        type(add, R.id.et_id_card_num, "11010119900307123X");
        pause();
        click(add, R.id.btn_submit);
        assertEquals("持卡人须与实名认证姓名一致", toast());
        type(add, R.id.et_name, "张三");
        pause();
        click(add, R.id.btn_submit);
        assertEquals("银行卡添加成功", dialogText());
        click(dialog().findViewById(R.id.btn_ok));
        assertTrue(add.isFinishing());
        // The server now holds two cards for user 1. Resuming the list reloads it, with the new
        // card as the second row, masked to 2222, its last four digits.
        assertEquals(2, cardsOf(1).size());

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(cards);
        settle();
        RecyclerView rows = list(cards);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("**** **** **** 2222", rowText(rows, 1, R.id.tv_bank_code_pre));

        // Deleting the first card from its sheet leaves only the new card, both on screen and on
        // the server.
        click(row(rows, 0));
        pick("删除");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("**** **** **** 2222", rowText(rows, 0, R.id.tv_bank_code_pre));
        assertEquals("6217000011112222", cardsOf(1).get(0).bankNo);
    }

    @Test
    public void addressesListAndAddWithTheRegionPickerAsTheDefault() {
        AddressActivity addresses = addressList();
        RecyclerView rows = list(addresses);
        // The one seeded address is the default, and its province, city, district and street run
        // together in one line.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("张三", rowText(rows, 0, R.id.tv_name));
        assertEquals("北京市北京市东城区东长安街1号", rowText(rows, 0, R.id.tv_address));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.tv_default).getVisibility());

        click(addresses, R.id.tv_add_address);
        AddAddressActivity add = follow(AddAddressActivity.class);
        assertEquals("添加地址", text(add, R.id.tv_title));
        // a missing field, then a missing region, are refused by the screen
        type(add, R.id.et_name, "李雷");
        click(add, R.id.btn_submit);
        assertEquals("请输入手机号码", toast());
        type(add, R.id.et_phone, "13700000000");
        type(add, R.id.et_address, "世纪大道100号");
        pause();
        click(add, R.id.btn_submit);
        assertEquals("请选择地址", toast());
        // The count is taken after both refusals, so the save can be checked as adding exactly one
        // address.
        int before = server.getState().addresses.size();

        click(add, R.id.btn_address_sel);
        // The region picker opens as a dialog with three wheels, polled for until all are there.
        // Turning the first wheel to row 1 and the third to row 2 selects the region the button
        // then shows, tab-separated.
        waitFor(() -> wheels().size() == 3);
        List<NumberPicker> wheels = wheels();
        turn(wheels.get(0), 1);
        turn(wheels.get(2), 2);
        pick("确定");
        assertEquals("上海市\t上海市\t浦东新区", text(add, R.id.btn_address_sel));
        com.cymedor.customeview.widgets.SwitchView asDefault = add.findViewById(R.id.sv_default);
        // The new address is switched to default, so after saving and resuming it is listed first
        // with the mark. The old address loses the mark as INVISIBLE, not GONE.
        asDefault.performClick();
        assertTrue(asDefault.isOpened());
        pause();
        click(add, R.id.btn_submit);
        assertEquals("添加完成", dialogText());
        click(dialog().findViewById(R.id.btn_ok));
        assertTrue(add.isFinishing());
        assertEquals(before + 1, server.getState().addresses.size());

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(addresses);
        settle();
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("李雷", rowText(rows, 0, R.id.tv_name));
        assertEquals("上海市上海市浦东新区世纪大道100号", rowText(rows, 0, R.id.tv_address));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.tv_default).getVisibility());
        assertEquals(View.INVISIBLE, row(rows, 1).findViewById(R.id.tv_default).getVisibility());
    }

    @Test
    public void anAddressIsEditedAndDeletedFromItsSheet() {
        AddressActivity addresses = addressList();
        RecyclerView rows = list(addresses);
        // The edit icon opens a sheet, and its "修改" entry opens the add screen in edit mode,
        // filled with the stored title, button text, region and phone.
        click(row(rows, 0).findViewById(R.id.iv_edit));
        assertEquals("编辑地址", text(dialog(), R.id.tv_title));
        pick("修改");
        AddAddressActivity edit = follow(AddAddressActivity.class);
        assertEquals("修改地址", text(edit, R.id.tv_title));
        assertEquals("确认修改", text(edit, R.id.btn_submit));
        assertEquals("北京市北京市东城区", text(edit, R.id.btn_address_sel));
        assertEquals("13800000000", text(edit, R.id.et_phone));
        // an emptied name is refused by the screen
        String name = text(edit, R.id.et_name);
        type(edit, R.id.et_name, "");
        click(edit, R.id.btn_submit);
        assertEquals("请输入收货人姓名", toast());
        // The stored name for address 1 is still the old one. The name is then typed back before
        // the real save.
        assertEquals(name, server.getState().addresses.get(1).name);
        type(edit, R.id.et_name, name);
        type(edit, R.id.et_address, "西长安街2号");
        pause();
        click(edit, R.id.btn_submit);
        assertEquals("修改完成", dialogText());
        // Saving changes only the street; the region id and the default flag of address 1 stay as
        // they were.
        State.Address a = server.getState().addresses.get(1);
        assertEquals("西长安街2号", a.address);
        assertEquals("110101", a.countryId);
        assertEquals("1", a.isDefault);

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(addresses);
        settle();
        assertEquals("北京市北京市东城区西长安街2号", rowText(rows, 0, R.id.tv_address));
        // Tapping the row opens a sheet whose delete entry removes the address both from the list
        // and from the server.
        click(row(rows, 0));
        pick("删除");
        assertEquals("删除完成", toast());
        assertEquals(0, rows.getAdapter().getItemCount());
        assertNull(server.getState().addresses.get(1));
    }

    // ---- helpers ----

    private static WalletCenterActivity walletCentre() {
        // Opens the me tab set up with "1" and taps through to the wallet centre; wallet() goes
        // one step further, to the wallet page.
        click(openMeTab("1").get(), R.id.tv_wallet);
        return follow(WalletCenterActivity.class);
    }

    private static WalletActivity wallet() {
        click(walletCentre(), R.id.ll_shuniu_go);
        return follow(WalletActivity.class);
    }

    private static AddressActivity addressList() {
        // The address list is reached from the me tab opened with "0" instead.
        click(openMeTab("0").get(), R.id.tv_shop_dzgl);
        return follow(AddressActivity.class);
    }

    /** Taps the entry with that text in the latest dialog (bottom sheet or picker). */
    private static void pick(String label) {
        // The assertion message names the label, so a failed lookup is easy to tell from a failed
        // tap.
        View v = find(dialog().getWindow().getDecorView(), TextView.class, label);
        assertNotNull("no " + label, v);
        click(v);
    }

    private static List<NumberPicker> wheels() {
        Dialog d = dialog();
        // An absent or hidden dialog gives an empty list rather than null, so waitFor can poll the
        // size from before the picker opens.
        if (d != null && d.isShowing()) return findAll(d.getWindow().getDecorView(), NumberPicker.class, View.NO_ID);
        return new ArrayList<>();
    }

    /** Turns a wheel to a row as a finger would, so its change listener hears it. */
    private static void turn(NumberPicker wheel, int value) {
        // NumberPicker's public setValue does not call the change listener, while the private
        // setValueInternal with notify set to true does.
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.list_content);
    }

    private static String keypadError(FragmentActivity a) {
        // Assumes the keypad is open, since keypadOf returns null when no keypad is shown.
        return ((TextView) keypadOf(a).getView().findViewById(R.id.tv_error)).getText().toString();
    }

    private static State.User user(int id) {
        // Returns the server's own record, so reads made later, as in the 930.00 check, see
        // changes the app made through the server.
        return server.getState().users.get(id);
    }

    private static int ledgerOf(int userId) {
        int n = 0;
        // The ledger helpers scan the server ledger in stored order: ledgerOf counts the user's
        // entries, firstLedger returns the earliest stored and lastLedger the latest. Both of the
        // last two return null when the user has no entries.
        for (State.Ledger l : server.getState().ledger) if (l.userId == userId) n++;
        return n;
    }

    private static State.Ledger firstLedger(int userId) {
        for (State.Ledger l : server.getState().ledger) if (l.userId == userId) return l;
        return null;
    }

    private static State.Ledger lastLedger(int userId) {
        State.Ledger last = null;
        for (State.Ledger l : server.getState().ledger) if (l.userId == userId) last = l;
        return last;
    }

    private static List<State.BankCard> cardsOf(int userId) {
        List<State.BankCard> out = new ArrayList<>();
        // Collects the user's cards from all stored cards, in the order the card collection
        // iterates.
        for (State.BankCard c : server.getState().bankCards.values()) if (c.userId == userId) out.add(c);
        return out;
    }
}
