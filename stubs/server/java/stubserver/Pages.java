// Replacement backend (stand-in for the app's server): the HTML pages that replies link to.
package stubserver;

/** The web pages the replies link to (detail_url, banner, invite and wallet pages), made from the state. */
final class Pages {

    private Pages() {
    }

    /** {title, body html} for a page, or null when there is no such page. */
    static String[] of(State st, String kind, String id) {
        int n;
        try {
            n = Integer.parseInt(id);
        } catch (NumberFormatException e) {
            n = -1;
        }
        switch (kind) {
            case "class": {
                State.CClass c = st.classes.get(n);
                if (c == null) {
                    return null;
                }
                State.Author a = st.author(c);
                return new String[]{c.name, img(st, c.img) + "<p>作者：" + escape(a.name) + "</p><p>发行量：" + c.totalNum
                        + "份　价格：￥" + escape(c.price) + "</p>" + text(c.content)};
            }
            case "item": {
                State.Item i = st.items.get(n);
                if (i == null) {
                    return null;
                }
                State.CClass c = st.classes.get(i.classId);
                return new String[]{c.name + " #" + i.no, img(st, c.img) + "<p>链上哈希：" + escape(i.chainHash == null ? "未上链" : i.chainHash)
                        + "</p>" + text(c.content)};
            }
            case "box": {
                State.Box b = st.boxes.get(n);
                if (b == null) {
                    return null;
                }
                StringBuilder pool = new StringBuilder("<p>可能开出：</p><ul>");
                for (int classId : b.pool) {
                    State.CClass c = st.classes.get(classId);
                    if (c != null) {
                        pool.append("<li>").append(escape(c.name)).append("</li>");
                    }
                }
                pool.append("</ul>");
                return new String[]{b.name, img(st, b.img) + text(b.content) + pool};
            }
            case "goods": {
                State.Goods g = st.goods.get(n);
                return g == null ? null : new String[]{g.name, img(st, g.img) + text(g.content)};
            }
            case "notice": {
                State.Notice notice = st.notices.get(n);
                return notice == null ? null : new String[]{notice.name, "<p>" + escape(notice.createTime) + "</p>" + text(notice.content)};
            }
            case "activity": {
                State.Activity a = st.activities.get(n);
                return a == null ? null : new String[]{a.titles, img(st, a.img) + "<p>" + escape(a.startTime) + " 至 "
                        + escape(a.endTime) + "</p>" + text(a.content)};
            }
            case "invite": {
                State.User u = st.userByMobile(id);
                return u == null ? null : new String[]{"邀请注册", "<p>" + escape(st.username(u)) + " 邀请您注册，注册时填写邀请人手机号："
                        + escape(u.mobile) + "</p>"};
            }
            case "wallet": {
                for (State.User u : st.users.values()) {
                    if (u.walletOpen && id.equals(u.settleAccountId)) {
                        return new String[]{"汇付钱包", "<p>钱包账户：" + escape(u.settleAccountId) + "</p><p>账户余额：￥"
                                + State.fmt(u.acctBalance) + "</p>"};
                    }
                }
                return null;
            }
            default:
                return null;
        }
    }

    private static String img(State st, String path) {
        return path == null || path.isEmpty() ? "" : "<p><img style=\"max-width:100%\" src=\"" + escape(st.url(path)) + "\"></p>";
    }

    private static String text(String content) {
        if (content == null || content.isEmpty()) {
            return "";
        }
        return "<p>" + escape(content).replace("\n", "<br>") + "</p>";
    }

    static String escape(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
