// Replacement backend (stand-in for the app's server): item details, appointments, purchase queues, blind-box purchase and consignment.
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** Details, appointments, purchase queues, blind-box purchase and consignment of owned items. */
final class BuyOps {

    private BuyOps() {
    }

    static void register(Server s) {
        s.rest("shuniu.collection.collectionclassdetail", BuyOps::classDetail);
        s.rest("shuniu.collection.collectiondetail", BuyOps::itemDetail);
        s.rest("shuniu.collection.collectionlist", BuyOps::itemList);
        s.rest("shuniu.collection.appointment.doappointment", BuyOps::appointment);
        s.rest("shuniu.collection.graborder", r -> grab(r, "class", r.id("collection_class_id", "藏品不存在")));
        s.rest("shuniu.collection.getorder", r -> queueResult(r, "class", r.id("collection_class_id", "藏品不存在")));
        s.rest("shuniu.collection.graborderblind", r -> grab(r, "box", r.id("blind_box_id", "盲盒不存在")));
        s.rest("shuniu.collection.getblindboxorder", r -> queueResult(r, "box", r.id("blind_box_id", "盲盒不存在")));
        s.rest("shuniu.collection.blindboxdetail", BuyOps::boxDetail);
        s.rest("shuniu.collection.blindboxpurchase", BuyOps::boxPurchase);
        s.rest("shuniu.collection.consignment.generateorder", BuyOps::marketOrder);
        s.rest("shuniu.user.collection.consignmentpagedetail", BuyOps::consignPage);
        s.rest("shuniu.user.collection.consignment", BuyOps::consign);
        s.rest("shuniu.user.collection.consignmentcancel", r -> cancelConsign(r, r.id("id", "藏品不存在")));
        s.old("Goodsout/detail", BuyOps::oldDetail);
        s.old("Orderin/cancel_sell_order", BuyOps::oldCancelSell);
    }

    private static Object classDetail(Req r) {
        State st = r.st;
        State.CClass c = st.cls(r.id("id", "藏品不存在"));
        State.User u = r.userOrNull();
        Map<String, Object> m = BrowseOps.classRow(st, c);
        boolean booked = u != null && u.appointments.contains(c.id);
        m.putAll(J.o("consignment", c.consignment, "chain_tx_hash", c.chainHash,
                "detail_url", st.url("page/class/" + c.id), "appointment_status", booked));
        return m;
    }

    /** One numbered item; status 1 held, 2 on consignment; is_own tells whether it is the caller's. */
    private static Object itemDetail(Req r) {
        State st = r.st;
        State.Item i = shownItem(r);
        State.CClass c = st.classes.get(i.classId);
        State.Author a = st.author(c);
        State.User u = r.userOrNull();
        boolean own = u != null && i.ownerId != null && i.ownerId == u.id;
        return J.o("id", i.id, "collection_class_id", c.id, "collection_name", c.name, "collection_no", i.no,
                "collection_total_num", c.totalNum, "collection_img", st.url(c.img),
                "status", i.status, "consignment_price", i.consignPrice, "price", c.price,
                "is_own", own, "consignment", c.consignment,
                "chain_tx_hash", i.chainHash == null ? c.chainHash : i.chainHash,
                "author_name", a.name, "author_logo", st.url(a.logo),
                "detail_url", st.url("page/item/" + i.id));
    }

    /** The item under the id field, unless it was used up. */
    private static State.Item shownItem(Req r) {
        State.Item i = r.st.items.get(r.id("id", "藏品不存在"));
        if (i == null || i.burned) {
            throw new Fail("藏品不存在");
        }
        return i;
    }

    /** The numbered items of a class that are in users' hands; status=2 keeps those on consignment. */
    private static Object itemList(Req r) {
        State st = r.st;
        State.CClass c = st.cls(r.id("collection_class_id", "藏品不存在"));
        State.User u = r.userOrNull();
        boolean consignedOnly = "2".equals(r.s("status"));
        List<State.Item> list = new ArrayList<>();
        int have = 0;
        int consigned = 0;
        for (State.Item i : st.items.values()) {
            if (i.classId != c.id || i.ownerId == null || i.burned) {
                continue;
            }
            if (u != null && i.ownerId == u.id) {
                have++;
            }
            if ("2".equals(i.status)) {
                consigned++;
            }
            if (!consignedOnly || "2".equals(i.status)) {
                list.add(i);
            }
        }
        if ("consignment_price".equals(r.s("sort_field"))) {
            J.sort(list, r.s("sort"), i -> ("2".equals(i.status) ? "0" : "1")
                    + String.format("%012d", State.money(i.consignPrice).multiply(BigDecimal.valueOf(100)).longValue())
                    + String.format("%08d", i.no));
        } else {
            J.sort(list, r.s("sort"), i -> i.no);
        }
        Map<String, Object> page = J.page(list, r, i -> J.o("id", i.id, "collection_no", i.no,
                "collection_num", c.totalNum, "price", c.price, "consignment_price", i.consignPrice, "status", i.status,
                "status_text", "2".equals(i.status) ? "寄售中" : "持有中", "lock_status", i.lockOrderId != null));
        return J.o("census", J.o("total_num", c.totalNum, "userhave", have, "js_num", consigned), "list", page);
    }

    private static Object appointment(Req r) {
        State.User u = r.user();
        State.CClass c = r.st.cls(r.id("collection_class_id", "藏品不存在"));
        if (!"1".equals(r.st.classStatus(c))) {
            throw new Fail("该藏品已开售，无需预约");
        }
        if (u.appointments.contains(c.id)) {
            throw new Fail("您已预约该藏品");
        }
        u.appointments.add(c.id);
        return "预约成功";
    }

    /** Takes a place in the class's or box's purchase queue and answers its key. */
    private static Object grab(Req r, String kind, int targetId) {
        State st = r.st;
        State.User u = r.realUser();
        if ("class".equals(kind)) {
            State.CClass c = st.cls(targetId);
            if (!c.listed || "1".equals(st.classStatus(c))) {
                throw new Fail("该藏品尚未开售");
            }
        } else {
            onSale(st, box(st, targetId));
        }
        int waiting = 0;
        for (State.Grab g : st.grabs.values()) {
            if (g.kind.equals(kind) && g.targetId == targetId && "2".equals(g.status)) {
                waiting++;
            }
        }
        State.Grab g = new State.Grab();
        g.key = kind + "_" + targetId + "_" + State.hex(8);
        g.userId = u.id;
        g.kind = kind;
        g.targetId = targetId;
        g.seq = st.nextGrabSeq();
        if (waiting >= Integer.parseInt(st.cfg("queue_capacity").isEmpty() ? "100" : st.cfg("queue_capacity"))) {
            g.status = "3";
        }
        st.grabs.put(g.key, g);
        return g.key;
    }

    /** Serves the queue in order up to this key and answers its outcome: 1 order, 2 waiting, 3 busy, 4 sold out, 5 limit. */
    private static Object queueResult(Req r, String kind, int targetId) {
        State st = r.st;
        State.User u = r.user();
        State.Grab mine = st.grabs.get(r.need("queue_key", "排队信息不存在"));
        if (mine == null || mine.userId != u.id || !mine.kind.equals(kind) || mine.targetId != targetId) {
            throw new Fail("排队信息不存在");
        }
        List<State.Grab> waiting = new ArrayList<>();
        for (State.Grab g : st.grabs.values()) {
            if (g.kind.equals(kind) && g.targetId == targetId && "2".equals(g.status) && g.seq <= mine.seq) {
                waiting.add(g);
            }
        }
        waiting.sort((a, b) -> Long.compare(a.seq, b.seq));
        for (State.Grab g : waiting) {
            serve(st, g);
        }
        Map<String, Object> m = J.o("is_status", mine.status, "id", mine.orderId);
        if (mine.orderId != null) {
            State.Order o = st.orders.get(mine.orderId);
            m.putAll(J.o("order_type", o.type, "price", o.price,
                    "collection_name", st.orderName(o), "collection_img", st.orderImg(o)));
        }
        return m;
    }

    private static void serve(State st, State.Grab g) {
        State.User u = st.users.get(g.userId);
        if ("class".equals(g.kind)) {
            State.CClass c = st.classes.get(g.targetId);
            if (c.limitNum > 0 && heldOrPending(st, u, c.id) >= c.limitNum) {
                g.status = "5";
                return;
            }
            State.Item item = st.nextUnissued(c.id);
            if (item == null) {
                g.status = "4";
                return;
            }
            State.Order o = st.newOrder(u, "2", new BigDecimal(c.price));
            o.classId = c.id;
            o.itemId = item.id;
            item.lockOrderId = o.id;
            g.orderId = o.id;
            g.status = "1";
        } else {
            State.Box b = st.boxes.get(g.targetId);
            if (b.limitNum > 0 && boxesHeldOrPending(st, u, b.id) >= b.limitNum) {
                g.status = "5";
                return;
            }
            if (b.sold >= b.totalNum) {
                g.status = "4";
                return;
            }
            g.orderId = boxOrder(st, u, b).id;
            g.status = "1";
        }
    }

    private static int heldOrPending(State st, State.User u, int classId) {
        int n = unpaid(st, u, o -> o.classId != null && o.classId == classId);
        for (State.Item i : st.holdings(u.id)) {
            if (i.classId == classId) {
                n++;
            }
        }
        return n;
    }

    private static int boxesHeldOrPending(State st, State.User u, int boxId) {
        int n = unpaid(st, u, o -> o.boxId != null && o.boxId == boxId);
        for (State.OwnedBox ob : st.ownedBoxes.values()) {
            if (ob.userId == u.id && ob.boxId == boxId) {
                n++;
            }
        }
        return n;
    }

    /** How many of the user's unpaid orders are of that kind. */
    private static int unpaid(State st, State.User u, Predicate<State.Order> kind) {
        int n = 0;
        for (State.Order o : st.orders.values()) {
            if (o.userId == u.id && "1".equals(o.payStatus) && kind.test(o)) {
                n++;
            }
        }
        return n;
    }

    private static State.Order boxOrder(State st, State.User u, State.Box b) {
        State.Order o = st.newOrder(u, "3", new BigDecimal(b.price));
        o.boxId = b.id;
        b.sold++;
        return o;
    }

    private static State.Box box(State st, int id) {
        State.Box b = st.boxes.get(id);
        if (b == null) {
            throw new Fail("盲盒不存在");
        }
        return b;
    }

    private static void onSale(State st, State.Box b) {
        String status = st.boxStatus(b);
        if ("1".equals(status)) {
            throw new Fail("该盲盒尚未开售");
        }
        if ("4".equals(status)) {
            throw new Fail("该盲盒已结束销售");
        }
    }

    private static Object boxDetail(Req r) {
        State st = r.st;
        State.Box b = box(st, r.id("id", "盲盒不存在"));
        String status = st.boxStatus(b);
        return J.o("id", b.id, "name", b.name, "img", st.url(b.img), "price", b.price, "total_num", b.totalNum,
                "status", status, "is_sell_out", b.sold >= b.totalNum, "detail_url", st.url("page/box/" + b.id));
    }

    /** Orders a blind box at once, without the queue; answers the order id. */
    private static Object boxPurchase(Req r) {
        State st = r.st;
        State.User u = r.realUser();
        State.Box b = box(st, r.id("blind_box_id", "盲盒不存在"));
        onSale(st, b);
        if (b.sold >= b.totalNum) {
            throw new Fail("盲盒已售罄");
        }
        if (b.limitNum > 0 && boxesHeldOrPending(st, u, b.id) >= b.limitNum) {
            throw new Fail("您已达到该盲盒最大购买数量");
        }
        return String.valueOf(boxOrder(st, u, b).id);
    }

    /** Buys an item off the market: the item is held for this order until it is paid or cancelled. */
    private static Object marketOrder(Req r) {
        State st = r.st;
        State.User u = r.realUser();
        State.Item i = st.items.get(r.id("collection_id", "藏品不存在"));
        if (i == null || i.burned || i.ownerId == null) {
            throw new Fail("藏品不存在");
        }
        if (!"2".equals(i.status)) {
            throw new Fail("该藏品未在寄售");
        }
        if (i.ownerId == u.id) {
            throw new Fail("不能购买自己寄售的藏品");
        }
        if (i.lockOrderId != null) {
            throw new Fail("该藏品正在交易中，请稍后再试");
        }
        State.Order o = st.newOrder(u, "4", new BigDecimal(i.consignPrice));
        o.classId = i.classId;
        o.itemId = i.id;
        o.sellerId = i.ownerId;
        i.lockOrderId = o.id;
        return String.valueOf(o.id);
    }

    static State.Item ownItem(Req r, State.User u, int id) {
        State.Item i = r.st.items.get(id);
        if (!State.owns(u.id, i)) {
            throw new Fail("您未持有该藏品");
        }
        return i;
    }

    private static Object consignPage(Req r) {
        State st = r.st;
        State.User u = r.user();
        State.Item i = ownItem(r, u, r.id("id", "藏品不存在"));
        State.CClass c = st.classes.get(i.classId);
        BigDecimal sum = BigDecimal.ZERO;
        int n = 0;
        for (State.Item other : st.items.values()) {
            if (other.classId == c.id && "2".equals(other.status) && !other.burned) {
                sum = sum.add(State.money(other.consignPrice));
                n++;
            }
        }
        BigDecimal average = n == 0 ? new BigDecimal(c.price) : sum.divide(BigDecimal.valueOf(n), 2, RoundingMode.HALF_UP);
        return J.o("collection_name", c.name, "collection_no", i.no, "collection_num", c.totalNum,
                "collection_img", st.url(c.img), "buy_money", i.buyPrice == null ? c.price : i.buyPrice, "average_price", average,
                "transaction_fee", st.cfg("transaction_fee"),
                "notice", "寄售价格须在￥" + st.cfg("floor_price") + "至￥" + st.cfg("ceiling_price") + "之间，售出后扣除"
                        + st.cfg("transaction_fee") + "%综合服务费，货款计入余额。");
    }

    private static Object consign(Req r) {
        State st = r.st;
        State.User u = r.realUser();
        State.Item i = ownItem(r, u, r.id("id", "藏品不存在"));
        BigDecimal price = r.money("consignment_price", "请输入正确的寄售价格");
        if ("0".equals(st.classes.get(i.classId).consignment)) {
            throw new Fail("该藏品暂不支持寄售");
        }
        if (!State.free(i)) {
            throw new Fail("该藏品已在寄售中");
        }
        if (price.compareTo(State.money(st.cfg("floor_price"))) < 0 || price.compareTo(State.money(st.cfg("ceiling_price"))) > 0) {
            throw new Fail("寄售价格须在" + st.cfg("floor_price") + "至" + st.cfg("ceiling_price") + "元之间");
        }
        i.status = "2";
        i.consignPrice = State.fmt(price);
        return "寄售成功";
    }

    private static Object cancelConsign(Req r, int id) {
        State.User u = r.user();
        State.Item i = ownItem(r, u, id);
        if (!"2".equals(i.status)) {
            throw new Fail("该藏品未在寄售");
        }
        if (i.lockOrderId != null) {
            throw new Fail("该藏品正在交易中，暂不能取消寄售");
        }
        i.status = "1";
        i.consignPrice = null;
        return "已取消寄售";
    }

    /** The old detail of one item: id is the item's id. */
    private static Object oldDetail(Req r) {
        State st = r.st;
        State.Item i = shownItem(r);
        State.CClass c = st.classes.get(i.classId);
        State.Author a = st.author(c);
        String price = "2".equals(i.status) ? i.consignPrice : c.price;
        return J.o("goods", J.o("name", c.name + " #" + i.no, "thumb", st.url(c.img),
                        "issues_number", c.totalNum, "price", price, "purchase_status", i.status),
                "author", J.o("name", a.name, "headimgurl", st.url(a.logo)));
    }

    /** Ends the sale of an item (its id) and answers the order by which the caller got it, or "". */
    private static Object oldCancelSell(Req r) {
        State.User u = r.user();
        int id = r.id("id", "藏品不存在");
        cancelConsign(r, id);
        State.Order bought = null;
        for (State.Order o : r.st.orders.values()) {
            if (o.userId == u.id && o.itemId != null && o.itemId == id && "2".equals(o.payStatus)) {
                bought = o;
            }
        }
        return bought == null ? "" : String.valueOf(bought.id);
    }
}
