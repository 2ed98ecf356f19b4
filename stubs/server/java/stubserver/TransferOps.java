// Replacement backend (stand-in for the app's server): transfers of items to another user.
package stubserver;

/** Transfers: finding the receiver and handing an item over behind the pay password. */
final class TransferOps {

    private TransferOps() {
    }

    static void register(Server s) {
        s.rest("shuniu.user.collection.searchacceptuser", TransferOps::search);
        s.rest("shuniu.user.collection.donation", TransferOps::donate);
    }

    private static State.User receiver(Req r, State.User me) {
        String mobile = r.need("mobile", "请输入对方手机号");
        State.User other = r.st.userByMobile(mobile);
        if (other == null) {
            throw new Fail("该用户不存在");
        }
        if (other.id == me.id) {
            throw new Fail("不能转赠给自己");
        }
        return other;
    }

    private static Object search(Req r) {
        State st = r.st;
        State.User other = receiver(r, r.user());
        return J.o("username", st.username(other), "avatar", st.url(other.avatar), "mobile", other.mobile);
    }

    private static Object donate(Req r) {
        State st = r.st;
        State.User me = r.user();
        if (!"1".equals(st.cfg("donation_switch"))) {
            throw new Fail("转赠功能暂未开放");
        }
        State.Item i = BuyOps.ownItem(r, me, r.id("id", "请选择藏品"));
        if (!State.free(i)) {
            throw new Fail("寄售中的藏品不能转赠");
        }
        State.User other = receiver(r, me);
        st.checkPayPassword(me, r.need("pay_pwd", "请输入支付密码"));
        st.give(i, other, i.buyPrice);
        return "转赠成功";
    }
}
