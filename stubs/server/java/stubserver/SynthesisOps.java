// Replacement backend (stand-in for the app's server): synthesis rules and turning chosen items into a composite one.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Synthesis: rules list, a rule's slots, and turning the chosen items into the composite item. */
final class SynthesisOps {

    private SynthesisOps() {
    }

    static void register(Server s) {
        s.rest("shuniu.user.synthesis.synthesislist", SynthesisOps::list);
        s.rest("shuniu.user.synthesis.synthesisinfo", SynthesisOps::info);
        s.rest("shuniu.user.synthesis.synthesiscollection", SynthesisOps::synthesize);
    }

    /** "0" not started, "1" open, "2" over. */
    private static String overdue(State.Synthesis s) {
        if (!State.passed(s.startTime)) {
            return "0";
        }
        return State.passed(s.endTime) ? "2" : "1";
    }

    private static Map<String, Object> row(State st, State.Synthesis s) {
        State.CClass target = st.classes.get(s.targetClassId);
        List<Object> slots = new ArrayList<>();
        StringBuilder group = new StringBuilder();
        for (State.Slot slot : s.slots) {
            State.CClass c = st.classes.get(slot.classId);
            slots.add(J.o("collection_class_id", c.id, "number", slot.number, "collection_class_name", c.name,
                    "collection_class_img", st.url(c.img)));
            group.append(group.length() == 0 ? "" : " + ").append(c.name).append("×").append(slot.number);
        }
        return J.o("id", s.id, "name", s.name, "img", st.url(s.img), "collection_name", target.name,
                "collection_class_name_group", group.toString(),
                "start_end_date", s.startTime.substring(0, 16) + " - " + s.endTime.substring(0, 16),
                "activity_limit_name", s.limitPerUser > 0 ? "每人限合成" + s.limitPerUser + "次" : "不限次数",
                "is_overdue", overdue(s), "synthesis_rule_json", slots);
    }

    private static Object list(Req r) {
        State st = r.st;
        r.user();
        List<State.Synthesis> list = new ArrayList<>(st.syntheses.values());
        J.sort(list, r.s("sort"), s -> s.startTime + String.format("%08d", s.id));
        return J.page(list, r, s -> row(st, s));
    }

    private static State.Synthesis rule(Req r) {
        State.Synthesis s = r.st.syntheses.get(r.id("id", "合成活动不存在"));
        if (s == null) {
            throw new Fail("合成活动不存在");
        }
        return s;
    }

    private static Object info(Req r) {
        r.user();
        return row(r.st, rule(r));
    }

    /** Checks the chosen items against every slot, uses them up and gives the next composite item. */
    private static Object synthesize(Req r) {
        State st = r.st;
        State.User u = r.user();
        State.Synthesis s = rule(r);
        String state = overdue(s);
        if ("0".equals(state)) {
            throw new Fail("合成活动尚未开始");
        }
        if ("2".equals(state)) {
            throw new Fail("合成活动已结束");
        }
        int done = u.syntheses.getOrDefault(s.id, 0);
        if (s.limitPerUser > 0 && done >= s.limitPerUser) {
            throw new Fail("您已达到该活动的合成次数上限");
        }
        Set<State.Item> chosen = new LinkedHashSet<>();
        Map<Integer, Integer> perClass = new HashMap<>();
        for (String id : r.need("collection_ids", "请选择合成材料").split(",")) {
            State.Item i = st.item(id);
            if (!State.owns(u.id, i)) {
                throw new Fail("所选藏品不属于您");
            }
            if (!State.free(i)) {
                throw new Fail("寄售中的藏品不能用于合成");
            }
            if (chosen.add(i)) {
                perClass.merge(i.classId, 1, Integer::sum);
            }
        }
        Map<Integer, Integer> needed = new HashMap<>();
        for (State.Slot slot : s.slots) {
            needed.merge(slot.classId, slot.number, Integer::sum);
        }
        if (!needed.equals(perClass)) {
            for (Map.Entry<Integer, Integer> e : needed.entrySet()) {
                Integer have = perClass.get(e.getKey());
                if (have == null || !have.equals(e.getValue())) {
                    throw new Fail(st.classes.get(e.getKey()).name + "需要" + e.getValue() + "个");
                }
            }
            throw new Fail("所选藏品不符合合成规则");
        }
        State.Item result = st.nextUnissued(s.targetClassId);
        if (result == null) {
            throw new Fail("合成藏品已发放完毕");
        }
        for (State.Item i : chosen) {
            i.burned = true;
        }
        st.give(result, u, st.classes.get(s.targetClassId).price);
        u.syntheses.put(s.id, done + 1);
        return "合成成功，获得" + st.classes.get(s.targetClassId).name + " #" + result.no;
    }
}
