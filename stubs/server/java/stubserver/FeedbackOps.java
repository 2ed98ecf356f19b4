// Replacement backend (stand-in for the app's server): feedback types, uploads, submissions and their reply conversations.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Feedback: types, picture upload, submitting, the list and a conversation with replies. */
final class FeedbackOps {

    private FeedbackOps() {
    }

    static void register(Server s) {
        s.rest("shuniu.feedback.getfeedbacktype", FeedbackOps::types);
        s.rest("shuniu.common.upload", FeedbackOps::upload);
        s.rest("shuniu.feedback.addfeedback", FeedbackOps::add);
        s.rest("shuniu.feedback.getfeedback", FeedbackOps::list);
        s.rest("shuniu.feedback.getfeedbackdetails", FeedbackOps::details);
        s.rest("shuniu.feedback.userfeedbackreply", FeedbackOps::reply);
    }

    private static Object types(Req r) {
        List<Object> list = new ArrayList<>();
        for (State.FeedbackType t : r.st.feedbackTypes.values()) {
            list.add(J.o("id", t.id, "name", t.name, "icon", r.st.url(t.icon)));
        }
        return list;
    }

    private static Object upload(Req r) {
        r.user();
        return AccountOps.store(r, r.files.get("file"));
    }

    private static Object add(Req r) {
        State st = r.st;
        State.User u = r.user();
        State.FeedbackType type = st.feedbackTypes.get(r.id("type_id", "请选择反馈类型"));
        if (type == null) {
            throw new Fail("请选择反馈类型");
        }
        String content = r.need("content", "请输入反馈内容");
        if (content.length() > 500) {
            throw new Fail("反馈内容不能超过500字");
        }
        State.Feedback f = new State.Feedback();
        f.id = st.next("feedback");
        f.userId = u.id;
        f.typeId = type.id;
        f.content = content;
        for (String img : r.s("img").split(",")) {
            if (!img.trim().isEmpty()) {
                f.imgs.add(img.trim());
            }
        }
        if (f.imgs.size() > 9) {
            throw new Fail("最多上传9张图片");
        }
        f.createTime = State.now();
        st.feedbacks.put(f.id, f);
        return "提交成功";
    }

    private static State.Feedback own(Req r, State.User u) {
        State.Feedback f = r.st.feedbacks.get(r.id("feedback_id", "反馈不存在"));
        if (f == null || f.userId != u.id) {
            throw new Fail("反馈不存在");
        }
        return f;
    }

    private static Map<String, Object> replyRow(State st, State.Reply reply) {
        State.User u = reply.userId == null ? null : st.users.get(reply.userId);
        return J.o("username", u == null ? st.cfg("service_name") : st.username(u),
                "avatar", st.url(u == null ? st.cfg("service_avatar") : u.avatar),
                "content", reply.content, "create_time", reply.createTime);
    }

    private static Map<String, Object> feedbackRow(State st, State.Feedback f) {
        State.User u = st.users.get(f.userId);
        List<Object> imgs = new ArrayList<>();
        for (String img : f.imgs) {
            imgs.add(J.o("img", st.url(img)));
        }
        return J.o("id", f.id, "username", st.username(u), "user_avatar", st.url(u.avatar), "content", f.content,
                "create_time", f.createTime, "img_arr", imgs);
    }

    /** The user's feedback, newest first, each with its latest reply in new_reply. */
    private static Object list(Req r) {
        State st = r.st;
        State.User u = r.user();
        List<State.Feedback> list = new ArrayList<>();
        for (State.Feedback f : st.feedbacks.values()) {
            if (f.userId == u.id) {
                list.add(f);
            }
        }
        list.sort((a, b) -> b.id - a.id);
        return J.page(list, r, f -> {
            Map<String, Object> row = feedbackRow(st, f);
            List<Object> latest = new ArrayList<>();
            if (!f.replies.isEmpty()) {
                latest.add(replyRow(st, f.replies.get(f.replies.size() - 1)));
            }
            row.put("new_reply", latest);
            return row;
        });
    }

    /** One feedback with its replies, oldest first, paged in new_reply. */
    private static Object details(Req r) {
        return conversation(r, own(r, r.user()));
    }

    private static Map<String, Object> conversation(Req r, State.Feedback f) {
        Map<String, Object> row = feedbackRow(r.st, f);
        row.put("new_reply", J.page(f.replies, r, reply -> replyRow(r.st, reply)));
        return row;
    }

    private static Object reply(Req r) {
        State.User u = r.user();
        State.Feedback f = own(r, u);
        String content = r.need("content", "请输入回复内容");
        if (content.length() > 500) {
            throw new Fail("回复内容不能超过500字");
        }
        State.Reply reply = new State.Reply();
        reply.userId = u.id;
        reply.content = content;
        reply.createTime = State.now();
        f.replies.add(reply);
        return conversation(r, f);
    }
}
