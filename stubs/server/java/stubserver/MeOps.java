// Replacement backend (stand-in for the app's server): the me tab: holdings, blind-box opening, notices, invites and VIP.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The me tab: holdings, blind-box opening, notices, invites and VIP. */
final class MeOps {

    private MeOps() {
    }

    static void register(Server s) {
        s.rest("shuniu.user.collection.getcollectionlist", MeOps::collectionList);
        s.rest("shuniu.user.collection.getcollectionnolist", r -> numberList(r, r.s("status")));
        s.rest("shuniu.user.collection.getboxlist", MeOps::boxList);
        s.rest("shuniu.user.collection.openblindbox", MeOps::openBox);
        s.rest("shuniu.notice.getnoticelist", MeOps::notices);
        s.rest("shuniu.notice.readnotice", MeOps::readNotice);
        s.rest("shuniu.user.invite.activitylist", MeOps::activities);
        s.rest("shuniu.user.invite.userinvitestatistics", MeOps::inviteStatistics);
        s.rest("shuniu.user.invite.getinviteimg", MeOps::inviteImages);
        s.rest("shuniu.user.invite.getinvitelist", MeOps::inviteList);
        s.rest("shuniu.user.invite.getinviteranking", MeOps::ranking);
        s.rest("shuniu.user.vip.getvipcollectionclassinfo", MeOps::vipClass);
        s.rest("shuniu.user.vip.getcollectionlist", r -> numberList(r, "1"));
        s.rest("shuniu.user.vip.openvip", MeOps::openVip);
        s.old("Userout/invite_list", MeOps::fans);
        s.old("Pubout/get_poster", r -> posterRows(r.st, "poster"));
    }

    /** The user's holdings grouped by class; id is the class id, total_num how many the user holds. */
    private static Object collectionList(Req r) {
        State st = r.st;
        State.User u = r.user();
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (State.Item i : st.holdings(u.id)) {
            counts.merge(i.classId, 1, Integer::sum);
        }
        List<State.CClass> list = new ArrayList<>();
        for (int classId : counts.keySet()) {
            list.add(st.classes.get(classId));
        }
        J.sort(list, r.s("sort"), c -> c.id);
        return J.page(list, r, c -> {
            State.Author a = st.author(c);
            return J.o("id", c.id, "name", c.name, "img", st.url(c.img), "price", c.price, "total_num", counts.get(c.id),
                    "author_name", a.name, "author_logo", st.url(a.logo));
        });
    }

    /** The user's numbers of one class; status 1 keeps the ones free to use (held, not on sale), as the VIP list does. */
    private static Object numberList(Req r, String status) {
        State st = r.st;
        State.User u = r.user();
        State.CClass c = st.cls(r.id("collection_class_id", "藏品不存在"));
        List<State.Item> list = new ArrayList<>();
        for (State.Item i : st.holdings(u.id)) {
            if (i.classId == c.id && (status.isEmpty() || (status.equals(i.status) && i.lockOrderId == null))) {
                list.add(i);
            }
        }
        J.sort(list, "asc", i -> i.no);
        return J.page(list, r, i -> itemRow(st, c, i));
    }

    static Map<String, Object> itemRow(State st, State.CClass c, State.Item i) {
        return J.o("id", i.id, "collection_no", i.no, "collection_name", c.name,
                "price", c.price, "consignment_price", i.consignPrice, "status", i.status,
                "status_text", "2".equals(i.status) ? "寄售中" : "持有中",
                "total_num", c.totalNum, "total_num_text", c.totalNum);
    }

    /** Unopened boxes grouped by kind; id is the box id, total_num how many the user has. */
    private static Object boxList(Req r) {
        State st = r.st;
        State.User u = r.user();
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (State.OwnedBox ob : st.unopenedBoxes(u.id)) {
            counts.merge(ob.boxId, 1, Integer::sum);
        }
        List<State.Box> list = new ArrayList<>();
        for (int boxId : counts.keySet()) {
            list.add(st.boxes.get(boxId));
        }
        J.sort(list, r.s("sort"), b -> b.id);
        return J.page(list, r, b -> J.o("id", b.id, "blind_box_name", b.name,
                "blind_box_img", st.url(b.img), "blind_box_price", b.price, "total_num", counts.get(b.id)));
    }

    /** Opens one of the user's boxes of that kind: a random item left in its pool becomes the user's. */
    private static Object openBox(Req r) {
        State st = r.st;
        State.User u = r.user();
        int boxId = r.id("id", "盲盒不存在");
        State.OwnedBox mine = null;
        for (State.OwnedBox ob : st.unopenedBoxes(u.id)) {
            if (ob.boxId == boxId) {
                mine = ob;
                break;
            }
        }
        if (mine == null) {
            throw new Fail("您没有可开启的该盲盒");
        }
        State.Box b = st.boxes.get(boxId);
        List<State.Item> left = new ArrayList<>();
        for (int classId : b.pool) {
            for (State.Item i : st.items.values()) {
                if (i.classId == classId && State.unissued(i)) {
                    left.add(i);
                }
            }
        }
        mine.opened = true;
        if (left.isEmpty()) {
            return J.o("is_prize", "0");
        }
        State.Item prize = left.get(State.random(left.size()));
        st.give(prize, u, b.price);
        return J.o("is_prize", "1");
    }

    /** type "" all, else 3 new releases, 4 synthesis, 5 company notices; read_status is per user. */
    private static Object notices(Req r) {
        State st = r.st;
        State.User u = r.user();
        String type = r.s("type");
        List<State.Notice> list = new ArrayList<>();
        for (State.Notice n : st.noticesNewestFirst()) {
            if (type.isEmpty() || "0".equals(type) || type.equals(n.type)) {
                list.add(n);
            }
        }
        return J.page(list, r, n -> J.o("id", n.id, "name", n.name, "create_time", n.createTime,
                "read_status", u.readNotices.contains(n.id), "detail_url", st.url("page/notice/" + n.id)));
    }

    private static Object readNotice(Req r) {
        State.User u = r.user();
        for (String id : r.need("article_id", "公告不存在").split(",")) {
            int n;
            try {
                n = Integer.parseInt(id.trim());
            } catch (NumberFormatException e) {
                throw new Fail("公告不存在");
            }
            if (!r.st.notices.containsKey(n)) {
                throw new Fail("公告不存在");
            }
            u.readNotices.add(n);
        }
        return "ok";
    }

    private static Object activities(Req r) {
        State st = r.st;
        r.user();
        List<State.Activity> list = new ArrayList<>(st.activities.values());
        list.sort((a, b) -> b.startTime.compareTo(a.startTime));
        return J.page(list, r, a -> J.o("id", a.id, "titles", a.titles, "img", st.url(a.img), "intro", a.intro,
                "range_date_text", a.startTime.substring(0, 10) + " 至 " + a.endTime.substring(0, 10), "detail_url", st.url("page/activity/" + a.id)));
    }

    /** The users the given one invited, within the activity's dates when it has one. */
    private static List<State.User> invited(State st, int userId, State.Activity a) {
        List<State.User> list = new ArrayList<>();
        for (State.User i : st.invitees(userId)) {
            if (a == null || (i.createTime.compareTo(a.startTime) >= 0 && i.createTime.compareTo(a.endTime) <= 0)) {
                list.add(i);
            }
        }
        return list;
    }

    private static State.Activity activity(Req r, String field) {
        if (!r.has(field)) {
            return null;
        }
        State.Activity a = r.st.activities.get(r.id(field, "活动不存在"));
        if (a == null) {
            throw new Fail("活动不存在");
        }
        return a;
    }

    /** all invited, real verified, pay who paid an order, active who logged in. */
    private static Object inviteStatistics(Req r) {
        State.User u = r.user();
        int[] n = counts(invited(r.st, u.id, activity(r, "activity_id")));
        return J.o("all", n[0], "real", n[1], "pay", n[2], "active", n[3]);
    }

    private static int[] counts(List<State.User> users) {
        int[] n = new int[4];
        for (State.User i : users) {
            n[0]++;
            n[1] += i.real ? 1 : 0;
            n[2] += i.firstPayTime != null ? 1 : 0;
            n[3] += i.lastLoginTime != null ? 1 : 0;
        }
        return n;
    }

    private static Object inviteImages(Req r) {
        State st = r.st;
        State.User u = r.user();
        String link = st.url("page/invite/" + u.mobile);
        return J.o("background", posterRows(st, "img"), "link", link, "qrcode", link);
    }

    private static Object inviteList(Req r) {
        State st = r.st;
        State.User u = r.user();
        List<State.User> list = invited(st, u.id, activity(r, "activity_id"));
        list.sort((a, b) -> b.createTime.compareTo(a.createTime));
        return J.page(list, r, i -> J.o("other_user_avatar", st.url(i.avatar),
                "other_user_name", st.username(i), "other_user_mobile", State.mask(i.mobile), "create_time", i.createTime,
                "is_real_text", i.real, "is_pay_text", i.firstPayTime != null));
    }

    /** Inviters ranked by whom they brought in during the activity: score = invited + verified + paid. */
    private static Object ranking(Req r) {
        State st = r.st;
        r.user();
        State.Activity a = activity(r, "id");
        List<Object[]> rows = new ArrayList<>();
        for (State.User inviter : st.users.values()) {
            int[] n = counts(invited(st, inviter.id, a));
            if (n[0] > 0) {
                rows.add(new Object[]{inviter, n, n[0] + n[1] + n[2]});
            }
        }
        rows.sort((x, y) -> {
            int byScore = Integer.compare((Integer) y[2], (Integer) x[2]);
            return byScore != 0 ? byScore : Integer.compare(((State.User) x[0]).id, ((State.User) y[0]).id);
        });
        List<Object> list = new ArrayList<>();
        int rank = 0;
        for (Object[] row : rows) {
            State.User inviter = (State.User) row[0];
            int[] n = (int[]) row[1];
            list.add(J.o("rank", ++rank, "username", st.username(inviter),
                    "avatar", st.url(inviter.avatar), "is_real", inviter.real, "invite_num", n[0], "real_num", n[1],
                    "pay_num", n[2], "score_num", row[2]));
        }
        return list;
    }

    private static State.CClass vipClassOf(State st) {
        if (st.vip == null || st.classes.get(st.vip.classId) == null) {
            throw new Fail("VIP活动暂未开放");
        }
        return st.classes.get(st.vip.classId);
    }

    private static Object vipClass(Req r) {
        State st = r.st;
        r.user();
        State.CClass c = vipClassOf(st);
        return J.o("id", c.id, "name", c.name, "img", st.url(c.img), "price", c.price, "total_num", c.totalNum,
                "open_vip_collection_num", st.vip.need);
    }

    /** Uses up the chosen VIP-class items (as many as the rule needs) and makes the user VIP (level 1); answers with the VIP class. */
    private static Object openVip(Req r) {
        State st = r.st;
        State.User u = r.user();
        State.CClass c = vipClassOf(st);
        if ("1".equals(u.level)) {
            throw new Fail("您已是VIP");
        }
        List<State.Item> chosen = new ArrayList<>();
        for (String id : r.need("collection_id", "请选择藏品").split(",")) {
            State.Item i = st.item(id);
            if (!State.owns(u.id, i) || i.classId != c.id) {
                throw new Fail("所选藏品不可用于开通VIP");
            }
            if (!State.free(i)) {
                throw new Fail("寄售中的藏品不可用于开通VIP");
            }
            if (!chosen.contains(i)) {
                chosen.add(i);
            }
        }
        if (chosen.size() != st.vip.need) {
            throw new Fail("开通VIP需要" + st.vip.need + "个" + c.name);
        }
        for (State.Item i : chosen) {
            i.burned = true;
        }
        u.level = "1";
        return vipClass(r);
    }

    private static Object fans(Req r) {
        State st = r.st;
        State.User u = r.user();
        List<State.User> all = st.invitees(u.id);
        all.sort((a, b) -> b.createTime.compareTo(a.createTime));
        Map<String, Object> page = J.page(all, r, i -> J.o("headimgurl", st.url(i.avatar),
                "nickname", st.username(i), "phone", State.mask(i.mobile), "is_real", i.real));
        int real = counts(all)[1];
        return J.o("list", page.get("data"), "real_count", real, "not_real_count", all.size() - real);
    }

    /** The poster pictures, each as {field: url}. */
    private static List<Object> posterRows(State st, String field) {
        List<Object> list = new ArrayList<>();
        for (String img : st.cfg("poster_images").split(",")) {
            list.add(J.o(field, st.url(img.trim())));
        }
        return list;
    }
}
