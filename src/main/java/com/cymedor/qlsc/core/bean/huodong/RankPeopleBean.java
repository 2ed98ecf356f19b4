/*
 * Holds one row of a ranking as plain strings: a position, the user's identity and display fields,
 * and several counts. Each field is set and read only through its own getter and setter, with no
 * checks, parsing or defaults, so any field never set stays null.
 */
package com.cymedor.qlsc.core.bean.huodong;

public class RankPeopleBean {

    /**
     * The rank is kept as text, so comparing two ranks as strings orders them by characters, not
     * by value: "10" sorts before "9".
     */
    private String rank;
    private String real_num;
    private String invite_user_id;
    private String avatar;
    private String username;
    private String is_real;
    /**
     * Counts such as this one are strings, and callers must parse them before doing any
     * arithmetic.
     */
    private String invite_num;
    private String score_num;
    private String pay_num;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getInvite_user_id() {
        return invite_user_id;
    }

    public void setInvite_user_id(String invite_user_id) {
        this.invite_user_id = invite_user_id;
    }

    public String getIs_real() {
        return is_real;
    }

    public void setIs_real(String is_real) {
        this.is_real = is_real;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getInvite_num() {
        return invite_num;
    }

    public void setInvite_num(String invite_num) {
        this.invite_num = invite_num;
    }

    public String getReal_num() {
        return real_num;
    }

    public void setReal_num(String real_num) {
        this.real_num = real_num;
    }

    public String getScore_num() {
        return score_num;
    }

    public void setScore_num(String score_num) {
        this.score_num = score_num;
    }

    public String getPay_num() {
        return pay_num;
    }

    public void setPay_num(String pay_num) {
        this.pay_num = pay_num;
    }
}
