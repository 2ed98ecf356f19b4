/*
 * Holds one user's account record as plain String properties, each read and written through a
 * matching getter and setter with no validation, conversion or logic of its own. It covers
 * identity (real_name, id_card, mobile and the separate encryption_mobile), balances and totals
 * (balance, acct_balance, profit, transaction_money), wallet and payment state (is_open_wallet,
 * is_pay, is_paypwd, wx_status, ali_status, bank_no, bank_phone) and counters such as
 * collection_num and blind_box_num. Because the class is Serializable, a whole instance can be
 * written out and read back with its values intact.
 */
package com.cymedor.qlsc.core.bean.userout;

import java.io.Serializable;

/**
 * Uses default Java serialization with an implicit serialVersionUID, which the JVM computes from
 * the class's structure. Adding, removing or retyping a field changes that value, and an instance
 * serialized before the change then fails to deserialize with InvalidClassException.
 */
public class NewUserInfoBean implements Serializable {

    /**
     * Every field is a String, including numeric-looking ones such as level, balance, score and
     * login_days, so the bean keeps whatever text it is given and any arithmetic or comparison
     * needs parsing by the caller. None is transient, so all of them, id_card and bank_no
     * included, go into the serialized form.
     */
    private String real_name;
    private String username;
    private String level;
    private String create_time;
    private String update_time;
    private String status;
    private String delete_time;
    private String id_card;
    private String level_type_id;
    private String pid;
    /**
     * is_real and real_time are set independently, and nothing here keeps the flag and its time
     * consistent with each other.
     */
    private String is_real;
    private String real_time;
    private String mobile;
    private String openid;
    private String balance;
    private String avatar;
    private String chain_account;
    private String chain_name;
    /**
     * login_status, status and active_status are three separate fields with no link between them;
     * setting one leaves the others unchanged.
     */
    private String login_status;
    private String chain_operation_id;
    private String profit;
    private String login_days;
    private String last_login_time;
    private String nickname;
    private String transaction_money;
    private String invited_number;
    private String real_auth_number;
    private String score;
    private String jpush_id;
    private String qrcode;
    private String is_pay;
    private String first_pay_time;
    private String active_status;
    private String is_open_wallet;
    private String settle_account_id;
    private String wx_headimgurl;
    private String wx_nickname;
    private String ali_id;
    private String consignment;
    private String not_read_number;
    /**
     * Held as a String here, whereas UserManager stores its pay-password flag as a boolean under
     * isSetPayPwd; nothing in this class converts one to the other.
     */
    private String is_paypwd;
    private String collection_num;
    private String blind_box_num;
    /**
     * The accessors for wx_status and ali_status sit near the top, beside those for bank_phone,
     * bank_no, encryption_mobile and acct_balance and above real_name's, so the accessor order
     * does not follow the field order.
     */
    private String wx_status;
    private String ali_status;
    private String bank_phone;

    public String getBank_phone() {
        return bank_phone;
    }

    public void setBank_phone(String bank_phone) {
        this.bank_phone = bank_phone;
    }

    /**
     * Reads bank_no, which is declared further down. Java lets a method body refer to a field
     * declared later in the class, so this order has no effect at run time.
     */
    public String getBank_no() {
        return bank_no;
    }

    public void setBank_no(String bank_no) {
        this.bank_no = bank_no;
    }

    /**
     * bank_no, encryption_mobile and acct_balance are declared between methods rather than with
     * the fields above. They still behave as ordinary instance fields and are serialized like the
     * rest.
     */
    private String bank_no;

    public String getEncryption_mobile() {
        return encryption_mobile;
    }

    public void setEncryption_mobile(String encryption_mobile) {
        this.encryption_mobile = encryption_mobile;
    }

    private String encryption_mobile;

    public String getWx_status() {
        return wx_status;
    }

    public void setWx_status(String wx_status) {
        this.wx_status = wx_status;
    }

    public String getAli_status() {
        return ali_status;
    }

    public void setAli_status(String ali_status) {
        this.ali_status = ali_status;
    }

    /**
     * Kept apart from balance; the two are set independently, and nothing here derives one from
     * the other or checks that they agree.
     */
    private String acct_balance;

    public String getAcct_balance() {
        return acct_balance;
    }

    public void setAcct_balance(String acct_balance) {
        this.acct_balance = acct_balance;
    }

    /**
     * Each getter returns the field as stored, so a property that was never set returns null,
     * since the implicit no-argument constructor leaves every field at its default.
     */
    public String getReal_name() {
        return real_name;
    }

    /**
     * Each setter stores the given reference as is, null and empty strings included, and
     * overwrites any earlier value.
     */
    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDelete_time() {
        return delete_time;
    }

    public void setDelete_time(String delete_time) {
        this.delete_time = delete_time;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getLevel_type_id() {
        return level_type_id;
    }

    public void setLevel_type_id(String level_type_id) {
        this.level_type_id = level_type_id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getIs_real() {
        return is_real;
    }

    public void setIs_real(String is_real) {
        this.is_real = is_real;
    }

    public String getReal_time() {
        return real_time;
    }

    public void setReal_time(String real_time) {
        this.real_time = real_time;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getChain_account() {
        return chain_account;
    }

    public void setChain_account(String chain_account) {
        this.chain_account = chain_account;
    }

    public String getChain_name() {
        return chain_name;
    }

    public void setChain_name(String chain_name) {
        this.chain_name = chain_name;
    }

    public String getChain_operation_id() {
        return chain_operation_id;
    }

    public void setChain_operation_id(String chain_operation_id) {
        this.chain_operation_id = chain_operation_id;
    }

    public String getLogin_status() {
        return login_status;
    }

    public void setLogin_status(String login_status) {
        this.login_status = login_status;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getLogin_days() {
        return login_days;
    }

    public void setLogin_days(String login_days) {
        this.login_days = login_days;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTransaction_money() {
        return transaction_money;
    }

    public void setTransaction_money(String transaction_money) {
        this.transaction_money = transaction_money;
    }

    public String getInvited_number() {
        return invited_number;
    }

    public void setInvited_number(String invited_number) {
        this.invited_number = invited_number;
    }

    public String getReal_auth_number() {
        return real_auth_number;
    }

    public void setReal_auth_number(String real_auth_number) {
        this.real_auth_number = real_auth_number;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getJpush_id() {
        return jpush_id;
    }

    public void setJpush_id(String jpush_id) {
        this.jpush_id = jpush_id;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(String is_pay) {
        this.is_pay = is_pay;
    }

    public String getFirst_pay_time() {
        return first_pay_time;
    }

    public void setFirst_pay_time(String first_pay_time) {
        this.first_pay_time = first_pay_time;
    }

    public String getActive_status() {
        return active_status;
    }

    public void setActive_status(String active_status) {
        this.active_status = active_status;
    }

    /**
     * Like the other is_ and status fields, this holds whatever string it is given; the class
     * defines no set of allowed values.
     */
    public String getIs_open_wallet() {
        return is_open_wallet;
    }

    public void setIs_open_wallet(String is_open_wallet) {
        this.is_open_wallet = is_open_wallet;
    }

    public String getSettle_account_id() {
        return settle_account_id;
    }

    public void setSettle_account_id(String settle_account_id) {
        this.settle_account_id = settle_account_id;
    }

    public String getWx_headimgurl() {
        return wx_headimgurl;
    }

    public void setWx_headimgurl(String wx_headimgurl) {
        this.wx_headimgurl = wx_headimgurl;
    }

    public String getWx_nickname() {
        return wx_nickname;
    }

    public void setWx_nickname(String wx_nickname) {
        this.wx_nickname = wx_nickname;
    }

    public String getAli_id() {
        return ali_id;
    }

    public void setAli_id(String ali_id) {
        this.ali_id = ali_id;
    }

    public String getConsignment() {
        return consignment;
    }

    public void setConsignment(String consignment) {
        this.consignment = consignment;
    }

    public String getNot_read_number() {
        return not_read_number;
    }

    public void setNot_read_number(String not_read_number) {
        this.not_read_number = not_read_number;
    }

    public String getIs_paypwd() {
        return is_paypwd;
    }

    public void setIs_paypwd(String is_paypwd) {
        this.is_paypwd = is_paypwd;
    }

    public String getCollection_num() {
        return collection_num;
    }

    public void setCollection_num(String collection_num) {
        this.collection_num = collection_num;
    }

    /**
     * blind_box_num and collection_num are counts held as text, so changing one means parsing it,
     * adjusting it and setting the new string back.
     */
    public String getBlind_box_num() {
        return blind_box_num;
    }

    public void setBlind_box_num(String blind_box_num) {
        this.blind_box_num = blind_box_num;
    }
}
