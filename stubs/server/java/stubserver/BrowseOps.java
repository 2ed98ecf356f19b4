// Replacement backend (stand-in for the app's server): banners, first releases, blind boxes, the release calendar and the consignment market.
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Banners, first releases, blind boxes, the release calendar and the consignment market. */
final class BrowseOps {

    private BrowseOps() {
    }

    static void register(Server s) {
        s.rest("shuniu.index.bannerlist", BrowseOps::banners);
        s.rest("shuniu.collection.collectionclasslist", BrowseOps::classList);
        s.rest("shuniu.collection.blindboxlist", BrowseOps::boxList);
        s.rest("shuniu.collection.unissuedcollectionlist", BrowseOps::calendar);
        s.rest("shuniu.collection.consignment.consignmentlist", BrowseOps::consignmentList);
        s.rest("shuniu.collection.getauthorselectdata", BrowseOps::authorOptions);
        s.rest("shuniu.collection.getclassselectdata", BrowseOps::classOptions);
    }

    /** type 2 home, 3 mall; a link that is a path becomes a URL here, an article id or "0" (no target) stays. */
    private static Object banners(Req r) {
        String type = r.need("type", "广告位不能为空");
        List<Object> list = new ArrayList<>();
        for (State.Banner b : r.st.banners.values()) {
            if (b.type.equals(type)) {
                String link = b.link.startsWith("/") ? r.st.url(b.link) : b.link;
                list.add(J.o("title", b.title, "img", r.st.url(b.img), "module", b.module, "link", link));
            }
        }
        return list;
    }

    /** Listed classes sorted by release time; author_name narrows to one author's page. */
    private static Object classList(Req r) {
        State st = r.st;
        String authorName = r.s("author_name");
        List<State.CClass> list = new ArrayList<>();
        for (State.CClass c : st.classes.values()) {
            if (c.listed && (authorName.isEmpty() || authorName.equals(st.author(c).name))) {
                list.add(c);
            }
        }
        J.sort(list, r.s("sort"), c -> c.preSaleTime + String.format("%08d", c.id));
        return J.page(list, r, c -> classRow(st, c));
    }

    static Map<String, Object> classRow(State st, State.CClass c) {
        State.Author a = st.author(c);
        String status = st.classStatus(c);
        return J.o("id", c.id, "name", c.name, "img", st.url(c.img), "price", c.price, "total_num", c.totalNum,
                "author_name", a.name, "author_logo", st.url(a.logo),
                "status", status, "status_text", State.classStatusText(status),
                "pre_sale_date", c.preSaleTime.substring(0, 16));
    }

    private static Object boxList(Req r) {
        State st = r.st;
        List<State.Box> list = new ArrayList<>(st.boxes.values());
        J.sort(list, r.s("sort"), b -> b.startTime + String.format("%08d", b.id));
        return J.page(list, r, b -> {
            String status = st.boxStatus(b);
            return J.o("id", b.id, "name", b.name, "img", st.url(b.img), "price", b.price, "total_num", b.totalNum,
                    "status", status, "status_text", State.boxStatusText(status),
                    "buy_start_date", b.startTime.substring(0, 16), "author_name", "", "author_logo", "");
        });
    }

    /** Classes not on sale yet, grouped by release day; the pages count days. */
    private static Object calendar(Req r) {
        State st = r.st;
        List<State.CClass> upcoming = new ArrayList<>();
        for (State.CClass c : st.classes.values()) {
            if (c.listed && "1".equals(st.classStatus(c))) {
                upcoming.add(c);
            }
        }
        J.sort(upcoming, r.s("sort"), c -> c.preSaleTime + String.format("%08d", c.id));
        Map<String, List<Object>> days = new LinkedHashMap<>();
        for (State.CClass c : upcoming) {
            String day = c.preSaleTime.substring(0, 10);
            if (!days.containsKey(day)) {
                days.put(day, new ArrayList<>());
            }
            days.get(day).add(J.o("id", c.id, "name", c.name, "img", st.url(c.img), "price", c.price,
                    "total_num", c.totalNum, "hour_minute_second", c.preSaleTime.substring(11)));
        }
        List<Map.Entry<String, List<Object>>> entries = new ArrayList<>(days.entrySet());
        return J.page(entries, r, e -> J.o("pre_sale_date", e.getKey(), "list", e.getValue()));
    }

    /** Items on consignment and not held by a pending purchase, cheapest first when sort=asc. */
    private static Object consignmentList(Req r) {
        State st = r.st;
        String classId = r.s("collection_class_id");
        String authorId = r.s("author_id");
        String name = r.s("class_name").toLowerCase(Locale.ROOT);
        List<State.Item> list = new ArrayList<>();
        for (State.Item i : st.items.values()) {
            if (i.burned || i.ownerId == null || !"2".equals(i.status) || i.lockOrderId != null) {
                continue;
            }
            State.CClass c = st.classes.get(i.classId);
            if (!classId.isEmpty() && !classId.equals(String.valueOf(c.id))) {
                continue;
            }
            if (!authorId.isEmpty() && !authorId.equals(String.valueOf(c.authorId))) {
                continue;
            }
            if (!name.isEmpty() && !c.name.toLowerCase(Locale.ROOT).contains(name)
                    && !st.author(c).name.toLowerCase(Locale.ROOT).contains(name)) {
                continue;
            }
            list.add(i);
        }
        J.sort(list, r.s("sort"), i -> State.money(i.consignPrice).multiply(java.math.BigDecimal.valueOf(100)).longValue() * 1000000L + i.id);
        return J.page(list, r, i -> consignedRow(st, i));
    }

    static Map<String, Object> consignedRow(State st, State.Item i) {
        State.CClass c = st.classes.get(i.classId);
        State.Author a = st.author(c);
        return J.o("id", i.id, "collection_name", c.name, "collection_no", i.no,
                "collection_img", st.url(c.img), "collection_total_num", c.totalNum,
                "consignment_price", i.consignPrice, "author_name", a.name, "author_logo", st.url(a.logo));
    }

    private static Object authorOptions(Req r) {
        List<Object> list = new ArrayList<>();
        for (State.Author a : r.st.authors.values()) {
            list.add(J.o("id", a.id, "name", a.name));
        }
        return list;
    }

    /** Classes that have items in users' hands, so something of them can be on the market. */
    private static Object classOptions(Req r) {
        List<Object> list = new ArrayList<>();
        for (State.CClass c : r.st.classes.values()) {
            if ("0".equals(c.consignment)) {
                continue;
            }
            for (State.Item i : r.st.items.values()) {
                if (i.classId == c.id && i.ownerId != null && !i.burned) {
                    list.add(J.o("id", c.id, "name", c.name));
                    break;
                }
            }
        }
        return list;
    }
}
