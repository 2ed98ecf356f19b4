/*
 * Stores the signed-in user's flags and the app's switches as key/value pairs through SPUtils,
 * split between two stores. userInstance() holds the login flag, phone, user_id, headImgUrl,
 * isSmrz, isSetPayPwd and version. noUserInstance() holds everything else, including token, key,
 * the payment switches and the stored times. The class keeps no fields of its own: each getter
 * reads straight from its store with a fallback, so every call sees the latest write. Since
 * logout() clears only userInstance(), values in noUserInstance() stay readable after a logout
 * until they are set again.
 */
package com.cymedor.qlsc.core.bean.user;

import com.cymedor.qlsc.utils.SPUtils;

public class UserManager {
    /**
     * Returns a new object on each call rather than a shared one, which makes no difference to
     * callers because the class holds no state; any two instances read and write the same stored
     * keys.
     */
    public static UserManager getInstance(){
        return new UserManager();
    }

    public void logout(){
        // isLogin() reads false after this method whether or not the clear removes the key, since
        // the flag is set to false first and the fallback is also false. Keys in noUserInstance(),
        // such as token and key, are not touched here.
        setLogin(false);
        SPUtils.userInstance().clear();
    }

    public void setLogin(boolean isLogin){
        SPUtils.userInstance().put("isLogin",isLogin);
    }

    public boolean isLogin(){
        return SPUtils.userInstance().getBoolean("isLogin",false);
    }

    public void setPhone(String phoneNum){
        SPUtils.userInstance().put("phone",phoneNum);
    }

    public String getPhone(){
        return SPUtils.userInstance().getString("phone");
    }

    public void setUser_id(String user_id){
        SPUtils.userInstance().put("user_id",user_id);
    }

    public String getUser_id(){
        // Falls back to the string "0" rather than null, so a user id that was never stored shows
        // up as "0".
        return SPUtils.userInstance().getString("user_id","0");
    }
    public void setHeadImgUrl(String headImgUrl){
        SPUtils.userInstance().put("headImgUrl",headImgUrl);
    }

    public String getHeadImgUrl(){
        return SPUtils.userInstance().getString("headImgUrl");
    }

    public void setSmrz(boolean isSmrz){
        SPUtils.userInstance().put("isSmrz",isSmrz);
    }

    public boolean isSmrz(){
        return SPUtils.userInstance().getBoolean("isSmrz",false);
    }

    public void setPayPwd(boolean isSetPayPwd){
        SPUtils.userInstance().put("isSetPayPwd",isSetPayPwd);
    }

    public boolean isSetPayPwd(){
        return SPUtils.userInstance().getBoolean("isSetPayPwd",false);
    }

    /**
     * This and the other String switches kept in noUserInstance() fall back to "0" when unset and
     * are not cleared by logout().
     */
    public void setIsSecondVerify(String is_second_verify){
        SPUtils.noUserInstance().put("is_second_verify",is_second_verify);
    }

    public String getIsSecondVerify(){
        return SPUtils.noUserInstance().getString("is_second_verify","0");
    }

    public void setIs_alipay(String is_alipay){
        SPUtils.noUserInstance().put("is_alipay",is_alipay);
    }

    public String getIs_alipay(){
        return SPUtils.noUserInstance().getString("is_alipay","0");
    }
    public void setIs_wx_pay(String is_wx_pay){
        SPUtils.noUserInstance().put("is_wx_pay",is_wx_pay);
    }

    public String getIs_wx_pay(){
        return SPUtils.noUserInstance().getString("is_wx_pay","0");
    }

    public void setIs_union(String is_union){
        SPUtils.noUserInstance().put("is_union",is_union);
    }

    public String getIs_union(){
        return SPUtils.noUserInstance().getString("is_union","0");
    }

    public void setQuick_pay(String quick_pay){
        SPUtils.noUserInstance().put("quick_pay",quick_pay);
    }

    public String getQuick_pay(){
        return SPUtils.noUserInstance().getString("quick_pay","0");
    }

    public void setHc_zfb(String hc_zfb){
        SPUtils.noUserInstance().put("hc_zfb",hc_zfb);
    }

    public String getHc_zfb(){
        return SPUtils.noUserInstance().getString("hc_zfb","0");
    }

    public void setIs_ye_pay(String is_ye_pay){
        SPUtils.noUserInstance().put("is_ye_pay",is_ye_pay);
    }

    public String getIs_ye_pay(){
        return SPUtils.noUserInstance().getString("is_ye_pay","0");
    }

    public long getClickTime(){
        // Falls back to 10000 when nothing has been stored, unlike getPayTime and getConsTime,
        // which fall back to 0.
        return SPUtils.noUserInstance().getLong("clickPayTime",10000);
    }

    /**
     * Writes "clickPayTime", which is a different key from the "payTime" used by setPayTime.
     */
    public void setClickTime(long clickTime){
        SPUtils.noUserInstance().put("clickPayTime",clickTime);
    }


    public void setPayTime(long payTime){
        SPUtils.noUserInstance().put("payTime",payTime);
    }

    public long getPayTime(){
        return SPUtils.noUserInstance().getLong("payTime",0);
    }


    public void setConsTime(long consTime){
        SPUtils.noUserInstance().put("consTime",consTime);
    }

    public long getConsTime(){
        return SPUtils.noUserInstance().getLong("consTime",0);
    }

    /**
     * Kept in userInstance() rather than noUserInstance(), so it belongs to the store that
     * logout() clears.
     */
    public void setversion(String  version){
        SPUtils.userInstance().put("version",version);

    }
    public String getversion(){
        return SPUtils.userInstance().getString("version","0");
    }

    public void setIs_vip(String is_vip){
        SPUtils.noUserInstance().put("is_vip",is_vip);
    }

    public String getIs_vip(){
        return SPUtils.noUserInstance().getString("is_vip","0");
    }

    public void setIf_consignment(String if_consignment){
        SPUtils.noUserInstance().put("if_consignment",if_consignment);
    }

    public String getIf_consignment(){
        return SPUtils.noUserInstance().getString("if_consignment","0");
    }

    public void setShow_wallet(String show_wallet){
        SPUtils.noUserInstance().put("show_wallet",show_wallet);
    }

    public String getShow_wallet(){
        return SPUtils.noUserInstance().getString("show_wallet","0");
    }

    public void setWechat_group_code(String wechat_group_code){
        SPUtils.noUserInstance().put("wechat_group_code",wechat_group_code);
    }

    public String getWechat_group_code(){
        return SPUtils.noUserInstance().getString("wechat_group_code","0");
    }

    public void setDonation_switch(String donation_switch){
        SPUtils.noUserInstance().put("donation_switch",donation_switch);
    }

    public String getDonation_switch(){
        return SPUtils.noUserInstance().getString("donation_switch","0");
    }

    public void setKey(String key){
        SPUtils.noUserInstance().put("key",key);
    }

    public String getKey(){
        return SPUtils.noUserInstance().getString("key","0");
    }

    /**
     * The token lives in noUserInstance(), which logout() does not clear, so a stored token stays
     * readable after logout until it is overwritten. An unset token reads as "0".
     */
    public void setToken(String token){
        SPUtils.noUserInstance().put("token",token);
    }

    public String getToken(){
        return SPUtils.noUserInstance().getString("token","0");
    }

    public String getIs_check() {
        return SPUtils.noUserInstance().getString("is_check","0");
    }

    public void setIs_check(String is_check) {
         SPUtils.noUserInstance().put("is_check",is_check);
    }

    public String getStatus_check() {
        // Reads and writes the key "status", not "status_check", so any other code that uses
        // "status" in noUserInstance() shares this value.
        return SPUtils.noUserInstance().getString("status","0");
    }

    public void setStatus_check(String status) {
        SPUtils.noUserInstance().put("status",status);
    }
}
