// Replacement backend (stand-in for the app's server): SMS codes, login, registration, passwords, real name, profile and picture upload.
package stubserver;

import java.util.Locale;

/** SMS codes, accounts, passwords, real name, profile and uploads. */
final class AccountOps {

    private AccountOps() {
    }

    static void register(Server s) {
        s.rest("shuniu.common.getcode", AccountOps::getcode);
        s.rest("shuniu.user.loginuser", AccountOps::login);
        s.rest("shuniu.user.codeloginuser", AccountOps::codeLogin);
        s.rest("shuniu.user.registerjpush", AccountOps::registerJpush);
        s.rest("shuniu.user.registeruser", AccountOps::registerUser);
        s.rest("shuniu.user.forgetpwd", AccountOps::forgetPwd);
        s.rest("shuniu.user.getuserinfo", AccountOps::userInfo);
        s.rest("shuniu.user.certification", AccountOps::certification);
        s.rest("shuniu.user.alterpwd", AccountOps::alterPwd);
        s.rest("shuniu.user.setpaypwd", AccountOps::setPayPwd);
        s.rest("shuniu.user.logoutuser", AccountOps::logout);
        s.rest("shuniu.user.cancellationuser", AccountOps::cancellation);
        s.old("Userout/index", AccountOps::oldUserInfo);
        s.old("Userin/editUser", AccountOps::editUser);
        s.old("Pubout/uploads", r -> store(r, r.files.get("photo")));
    }

    /** type 1 login, 2 register, 5 password reset / pay password, 6 real name. */
    private static Object getcode(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        String type = r.need("type", "验证码类型不能为空");
        if (!State.isMobile(mobile)) {
            throw new Fail("手机号格式不正确");
        }
        State.User u = r.st.userByMobile(mobile);
        switch (type) {
            case "2":
                if (u != null) {
                    throw new Fail("该手机号已注册");
                }
                break;
            case "1":
            case "5":
            case "6":
                if (u == null) {
                    throw new Fail("该手机号未注册");
                }
                break;
            default:
                throw new Fail("验证码类型不正确");
        }
        r.st.sendCode(mobile, type);
        return "验证码已发送";
    }

    private static Object login(Req r) {
        State.Device d = r.device();
        String mobile = r.need("mobile", "请输入手机号");
        String password = r.need("password", "请输入密码");
        State.User u = r.st.userByMobile(mobile);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        if (!password.equals(u.password)) {
            throw new Fail("账号或密码错误");
        }
        return loggedIn(r, d, u);
    }

    private static Object codeLogin(Req r) {
        State.Device d = r.device();
        String mobile = r.need("mobile", "请输入手机号");
        String code = r.need("code", "请输入验证码");
        State.User u = r.st.userByMobile(mobile);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        r.st.checkCode(mobile, "1", code);
        return loggedIn(r, d, u);
    }

    private static Object loggedIn(Req r, State.Device d, State.User u) {
        d.userId = u.id;
        u.lastLoginTime = State.now();
        return J.o("mobile", u.mobile, "is_real", u.real);
    }

    private static Object registerJpush(Req r) {
        State.User u = r.user();
        u.jpushId = r.need("jpush_id", "推送标识不能为空");
        return "ok";
    }

    /** A new login password: at least min characters, typed the same again in is_password. */
    private static void newPassword(Req r, String password, int min) {
        if (password.length() < min) {
            throw new Fail("密码不能少于" + min + "位");
        }
        if (!password.equals(r.s("is_password"))) {
            throw new Fail("两次输入的密码不一致");
        }
    }

    private static Object registerUser(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        String code = r.need("code", "请输入验证码");
        String password = r.need("password", "请输入密码");
        if (!State.isMobile(mobile)) {
            throw new Fail("手机号格式不正确");
        }
        if (r.st.userByMobile(mobile) != null) {
            throw new Fail("该手机号已注册");
        }
        newPassword(r, password, 8);
        State.User inviter = null;
        if (r.has("invite_mobile")) {
            inviter = r.st.userByMobile(r.s("invite_mobile"));
            if (inviter == null) {
                throw new Fail("邀请人不存在");
            }
        }
        r.st.checkCode(mobile, "2", code);
        State.User u = new State.User();
        u.id = r.st.next("user");
        u.mobile = mobile;
        u.password = password;
        u.username = "用户" + mobile.substring(7);
        u.avatar = "/img/avatar_default.png";
        u.inviterId = inviter == null ? null : inviter.id;
        u.createTime = State.now();
        u.chainAccount = State.chainAccount(mobile);
        r.st.users.put(u.id, u);
        return "注册成功";
    }

    private static Object forgetPwd(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        String code = r.need("code", "请输入验证码");
        String password = r.need("password", "请输入新密码");
        State.User u = r.st.userByMobile(mobile);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        newPassword(r, password, 8);
        r.st.checkCode(mobile, "5", code);
        u.password = password;
        return "密码已重置";
    }

    private static Object userInfo(Req r) {
        State.User u = r.user();
        State st = r.st;
        return J.o(
                "mobile", u.mobile,
                "username", st.username(u),
                "avatar", st.url(u.avatar),
                "level", u.level,
                "is_real", u.real,
                "real_name", u.realName,
                "id_card", u.idCard,
                "bank_no", u.bankNo,
                "bank_phone", u.bankPhone,
                "is_paypwd", u.payPassword != null && !u.payPassword.isEmpty(),
                "balance", u.balance,
                "is_open_wallet", u.walletOpen,
                "acct_balance", u.acctBalance,
                "wx_status", u.wxOpenid != null,
                "ali_status", u.aliId != null,
                "consignment", st.cfg("if_consignment"),
                "collection_num", st.holdings(u.id).size(),
                "blind_box_num", st.unopenedBoxes(u.id).size(),
                "chain_account", u.chainAccount,
                "not_read_number", st.unread(u));
    }

    private static Object certification(Req r) {
        State.User u = r.user();
        String name = r.need("real_name", "请输入真实姓名");
        String idCard = r.need("id_card", "请输入身份证号").toUpperCase(Locale.ROOT);
        String code = r.need("code", "请输入验证码");
        if (u.real) {
            throw new Fail("您已完成实名认证");
        }
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,20}")) {
            throw new Fail("请输入正确的姓名");
        }
        if (!idCard.matches("\\d{17}[\\dX]")) {
            throw new Fail("请输入正确的身份证号");
        }
        for (State.User other : r.st.users.values()) {
            if (other.real && !other.cancelled && idCard.equals(other.idCard)) {
                throw new Fail("该身份证号已被认证");
            }
        }
        String bankNo = r.s("bank_no");
        if (!bankNo.isEmpty() && !bankNo.matches("\\d{12,19}")) {
            throw new Fail("请输入正确的银行卡号");
        }
        r.st.checkCode(u.mobile, "6", code);
        u.real = true;
        u.realName = name;
        u.idCard = idCard;
        u.bankNo = bankNo;
        u.bankPhone = r.has("bank_phone") ? r.s("bank_phone") : u.mobile;
        return "认证成功";
    }

    private static Object alterPwd(Req r) {
        State.User u = r.user();
        String old = r.need("old_password", "请输入原密码");
        String password = r.need("password", "请输入新密码");
        if (!old.equals(u.password)) {
            throw new Fail("原密码错误");
        }
        newPassword(r, password, 6);
        u.password = password;
        return "修改成功";
    }

    /**
     * type 1 sets (pay_password twice), 2 changes (pay_password is the old one, pay_password2 the
     * new, as the screen's hints say); both are confirmed by an SMS code to the user's mobile.
     */
    private static Object setPayPwd(Req r) {
        State.User u = r.user();
        String code = r.need("code", "请输入验证码");
        String password = r.need("pay_password", "请输入支付密码");
        if ("2".equals(r.s("type"))) {
            if (!password.equals(u.payPassword)) {
                throw new Fail("原支付密码错误");
            }
            password = r.need("pay_password2", "请输入新支付密码");
        } else if (!password.equals(r.s("pay_password2"))) {
            throw new Fail("两次输入的密码不一致");
        }
        if (!password.matches("\\d{6}")) {
            throw new Fail("支付密码须为6位数字");
        }
        r.st.checkCode(u.mobile, "5", code);
        u.payPassword = password;
        return "设置成功";
    }

    private static Object logout(Req r) {
        r.user();
        r.device().userId = null;
        return "已退出登录";
    }

    private static Object cancellation(Req r) {
        State.User u = r.user();
        r.st.checkPayPassword(u, r.need("pay_pwd", "请输入支付密码"));
        u.cancelled = true;
        for (State.Device d : r.st.devices.values()) {
            if (d.userId != null && d.userId == u.id) {
                d.userId = null;
            }
        }
        return "账号已注销";
    }

    private static Object oldUserInfo(Req r) {
        State.User u = r.user();
        return J.o("headimgurl", r.st.url(u.avatar), "phone", u.mobile, "nickname", r.st.username(u), "sex", u.sex);
    }

    private static Object editUser(Req r) {
        State.User u = r.user();
        if (r.params.containsKey("nickname")) {
            String nickname = r.need("nickname", "请输入昵称");
            if (nickname.length() > 16) {
                throw new Fail("昵称不能超过16个字");
            }
            u.username = nickname;
        }
        if (r.params.containsKey("headimgurl")) {
            u.avatar = r.need("headimgurl", "请上传头像");
        }
        if (r.params.containsKey("sex")) {
            String sex = r.s("sex");
            if (!sex.matches("[012]")) {
                throw new Fail("性别不正确");
            }
            u.sex = sex;
        }
        return "修改成功";
    }

    /** Keeps an uploaded picture and answers its URL on this server. */
    static String store(Req r, State.Upload upload) {
        if (upload == null || upload.bytes.length == 0) {
            throw new Fail("请选择要上传的图片");
        }
        if (!upload.type.startsWith("image/")) {
            throw new Fail("只能上传图片");
        }
        if (upload.bytes.length > 10 * 1024 * 1024) {
            throw new Fail("图片不能超过10M");
        }
        String ext = upload.type.substring("image/".length()).replace("jpeg", "jpg");
        String stored = State.format("yyyyMMdd").format(new java.util.Date()) + "_" + r.st.next("upload") + "." + ext;
        r.st.uploads.put(stored, upload);
        return r.st.url("files/" + stored);
    }
}
