// Replacement backend (stand-in for the app's server): all the in-memory data, loaded from seed.json, and its shared rules.
package stubserver;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Everything the server knows, in memory, loaded from the seed file. Operations run while holding
 * this object's lock; tests reading it from another thread synchronize on it too.
 */
public class State {

    public static class Device {
        public Integer userId;
    }

    public static class User {
        public int id;
        public String mobile;
        public String password;
        public String payPassword;
        public String username;
        public String avatar;
        public String sex = "0";
        public boolean real;
        public String realName;
        public String idCard;
        public String bankNo;
        public String bankPhone;
        public BigDecimal balance = BigDecimal.ZERO;
        public String level = "0";
        public String jpushId;
        public Integer inviterId;
        public String createTime;
        public String lastLoginTime;
        public boolean cancelled;
        public boolean walletOpen;
        public String settleAccountId;
        public BigDecimal acctBalance = BigDecimal.ZERO;
        public String aliId;
        public String wxOpenid;
        public String chainAccount;
        public String firstPayTime;
        public Set<Integer> readNotices = new HashSet<>();
        public Set<Integer> appointments = new HashSet<>();
        public Map<Integer, Integer> syntheses = new HashMap<>();
    }

    public static class Code {
        public String code;
        public long sentAt;
    }

    public static class Author {
        public int id;
        public String name;
        public String logo;
    }

    /** A collection class: a numbered series of items. */
    public static class CClass {
        public int id;
        public String name;
        public String img;
        public String price;
        public int authorId;
        public int totalNum;
        public int limitNum;
        public String preSaleTime;
        public boolean listed = true;
        public String consignment = "1";
        public String content;
        public String chainHash;
    }

    /** One numbered item of a class; ownerId null means not issued yet. */
    public static class Item {
        public int id;
        public int classId;
        public int no;
        public Integer ownerId;
        public String status = "1";
        public String consignPrice;
        public Integer lockOrderId;
        public String chainHash;
        public String buyPrice;
        public boolean burned;
    }

    public static class Box {
        public int id;
        public String name;
        public String img;
        public String price;
        public int totalNum;
        public int sold;
        public int limitNum;
        public String startTime;
        public String endTime;
        public List<Integer> pool = new ArrayList<>();
        public String content;
    }

    public static class OwnedBox {
        public int id;
        public int boxId;
        public int userId;
        public boolean opened;
    }

    /** A collection order: a first release ("2"), a blind box ("3") or a consigned item ("4"). */
    public static class Order {
        public int id;
        public String orderSn;
        public int userId;
        public String type;
        public Integer classId;
        public Integer itemId;
        public Integer boxId;
        public Integer sellerId;
        public BigDecimal price;
        public String payStatus = "1";
        public String payType = "";
        public String createTime;
        public String payDate = "";
        public Integer payBankId;
    }

    /** A place in a purchase queue; status "2" waits, then 1/3/4/5 as getorder reports. */
    public static class Grab {
        public String key;
        public int userId;
        public String kind;
        public int targetId;
        public String status = "2";
        public Integer orderId;
        public long seq;
    }

    public static class Banner {
        public int id;
        public String type;
        public String title;
        public String img;
        public String module;
        public String link;
    }

    public static class Goods {
        public int id;
        public String categoryId;
        public String name;
        public String subName;
        public String price;
        public String img;
        public List<String> images = new ArrayList<>();
        public String recomReason;
        public String content;
        public int stock;
    }

    public static class ShopOrder {
        public String orderSn;
        public int userId;
        public int goodsId;
        public String goodsName;
        public String goodsImg;
        public int num;
        public BigDecimal total;
        public Address address;
        public String payStatus = "1";
        public String orderStatus = "1";
        public String createTime;
    }

    public static class Address {
        public int id;
        public int userId;
        public String name;
        public String mobile;
        public String provinceId;
        public String cityId;
        public String countryId;
        public String address;
        public String isDefault = "0";
    }

    public static class BankCard {
        public int id;
        public int userId;
        public String bankNo;
        public String phone;
    }

    /** A balance movement: type "1" income, "2" expense; withdrawals wait for audit (status "1"). */
    public static class Ledger {
        public int id;
        public int userId;
        public String type;
        public BigDecimal amount;
        public String desc;
        public String auditStatus = "0";
        public String auditDesc = "";
        public String createTime;
    }

    public static class Notice {
        public int id;
        public String type;
        public String name;
        public String content;
        public String createTime;
    }

    public static class Activity {
        public int id;
        public String titles;
        public String img;
        public String intro;
        public String content;
        public String startTime;
        public String endTime;
    }

    public static class FeedbackType {
        public int id;
        public String name;
        public String icon;
    }

    public static class Feedback {
        public int id;
        public int userId;
        public int typeId;
        public String content;
        public List<String> imgs = new ArrayList<>();
        public String createTime;
        public List<Reply> replies = new ArrayList<>();
    }

    /** A message in a feedback conversation; userId null is customer service. */
    public static class Reply {
        public Integer userId;
        public String content;
        public String createTime;
    }

    public static class Slot {
        public int classId;
        public int number;
    }

    public static class Synthesis {
        public int id;
        public String name;
        public String img;
        public int targetClassId;
        public String startTime;
        public String endTime;
        public int limitPerUser;
        public List<Slot> slots = new ArrayList<>();
    }

    public static class Vip {
        public int classId;
        public int need;
    }

    public static class Upload {
        public String type;
        public byte[] bytes;
    }

    /** Seed-file rows that only say who holds which numbers of a class. */
    static class Holding {
        int userId;
        int classId;
        List<Integer> nos = new ArrayList<>();
        String consignPrice;
        String buyPrice;
    }

    static class BoxHolding {
        int userId;
        int boxId;
        int count;
    }

    static class Seed {
        Map<String, String> config = new LinkedHashMap<>();
        Map<String, String> regions = new LinkedHashMap<>();
        List<Author> authors = new ArrayList<>();
        List<CClass> classes = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Holding> holdings = new ArrayList<>();
        List<Box> boxes = new ArrayList<>();
        List<BoxHolding> boxHoldings = new ArrayList<>();
        List<Banner> banners = new ArrayList<>();
        List<Goods> goods = new ArrayList<>();
        List<Activity> activities = new ArrayList<>();
        List<FeedbackType> feedbackTypes = new ArrayList<>();
        List<Feedback> feedbacks = new ArrayList<>();
        List<Notice> notices = new ArrayList<>();
        List<Synthesis> syntheses = new ArrayList<>();
        Vip vip;
        List<Address> addresses = new ArrayList<>();
        List<BankCard> bankCards = new ArrayList<>();
        List<Ledger> ledger = new ArrayList<>();
        List<ShopOrder> shopOrders = new ArrayList<>();
    }

    private static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");
    private static final Pattern RELATIVE = Pattern.compile("([+-]\\d+)d(?:\\s+(\\d{1,2}:\\d{2}(?::\\d{2})?))?");
    private static final SecureRandom RANDOM = new SecureRandom();

    public final String base;
    public final Map<String, String> config;
    public final Map<String, String> regions;
    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, Code> codes = new HashMap<>();
    public final Map<String, String> lastCodes = new HashMap<>();
    public final Map<Integer, Author> authors = new LinkedHashMap<>();
    public final Map<Integer, CClass> classes = new LinkedHashMap<>();
    public final Map<Integer, Item> items = new LinkedHashMap<>();
    public final Map<Integer, Box> boxes = new LinkedHashMap<>();
    public final Map<Integer, OwnedBox> ownedBoxes = new LinkedHashMap<>();
    public final Map<Integer, Order> orders = new LinkedHashMap<>();
    public final Map<String, Grab> grabs = new LinkedHashMap<>();
    public final Map<Integer, Banner> banners = new LinkedHashMap<>();
    public final Map<Integer, Goods> goods = new LinkedHashMap<>();
    public final Map<String, ShopOrder> shopOrders = new LinkedHashMap<>();
    public final Map<Integer, Address> addresses = new LinkedHashMap<>();
    public final Map<Integer, BankCard> bankCards = new LinkedHashMap<>();
    public final List<Ledger> ledger = new ArrayList<>();
    public final Map<Integer, Notice> notices = new LinkedHashMap<>();
    public final Map<Integer, Activity> activities = new LinkedHashMap<>();
    public final Map<Integer, FeedbackType> feedbackTypes = new LinkedHashMap<>();
    public final Map<Integer, Feedback> feedbacks = new LinkedHashMap<>();
    public final Map<Integer, Synthesis> syntheses = new LinkedHashMap<>();
    public final Vip vip;
    public final Map<String, Upload> uploads = new LinkedHashMap<>();

    private final Map<String, Integer> sequences = new HashMap<>();
    private long grabSeq;

    private State(Seed seed, String base) {
        this.base = base;
        this.config = seed.config;
        this.regions = seed.regions;
        this.vip = seed.vip;
        for (Author a : seed.authors) {
            authors.put(a.id, a);
            seen("author", a.id);
        }
        for (CClass c : seed.classes) {
            c.preSaleTime = time(c.preSaleTime);
            if (c.chainHash == null) {
                c.chainHash = "0x" + sha256("class:" + c.id + ":" + c.name);
            }
            classes.put(c.id, c);
            seen("class", c.id);
            for (int no = 1; no <= c.totalNum; no++) {
                Item item = new Item();
                item.id = next("item");
                item.classId = c.id;
                item.no = no;
                items.put(item.id, item);
            }
        }
        for (User u : seed.users) {
            u.createTime = time(u.createTime);
            if (u.chainAccount == null) {
                u.chainAccount = chainAccount(u.mobile);
            }
            if (u.lastLoginTime != null) {
                u.lastLoginTime = time(u.lastLoginTime);
            }
            if (u.firstPayTime != null) {
                u.firstPayTime = time(u.firstPayTime);
            }
            users.put(u.id, u);
            seen("user", u.id);
        }
        for (Holding h : seed.holdings) {
            for (int no : h.nos) {
                Item item = item(h.classId, no);
                give(item, users.get(h.userId), h.buyPrice == null ? classes.get(h.classId).price : h.buyPrice);
                if (h.consignPrice != null) {
                    item.status = "2";
                    item.consignPrice = h.consignPrice;
                }
            }
        }
        for (Box b : seed.boxes) {
            b.startTime = time(b.startTime);
            b.endTime = b.endTime == null ? null : time(b.endTime);
            boxes.put(b.id, b);
            seen("box", b.id);
        }
        for (BoxHolding h : seed.boxHoldings) {
            for (int i = 0; i < h.count; i++) {
                OwnedBox ob = new OwnedBox();
                ob.id = next("ownedBox");
                ob.boxId = h.boxId;
                ob.userId = h.userId;
                ownedBoxes.put(ob.id, ob);
                boxes.get(h.boxId).sold++;
            }
        }
        for (Banner b : seed.banners) {
            banners.put(b.id, b);
        }
        for (Goods g : seed.goods) {
            goods.put(g.id, g);
            seen("goods", g.id);
        }
        for (Activity a : seed.activities) {
            a.startTime = time(a.startTime);
            a.endTime = time(a.endTime);
            activities.put(a.id, a);
        }
        for (FeedbackType t : seed.feedbackTypes) {
            feedbackTypes.put(t.id, t);
        }
        for (Feedback f : seed.feedbacks) {
            f.createTime = time(f.createTime);
            for (Reply reply : f.replies) {
                reply.createTime = time(reply.createTime);
            }
            feedbacks.put(f.id, f);
            seen("feedback", f.id);
        }
        for (Notice n : seed.notices) {
            n.createTime = time(n.createTime);
            notices.put(n.id, n);
        }
        for (Synthesis s : seed.syntheses) {
            s.startTime = time(s.startTime);
            s.endTime = time(s.endTime);
            syntheses.put(s.id, s);
        }
        for (Address a : seed.addresses) {
            addresses.put(a.id, a);
            seen("address", a.id);
        }
        for (BankCard c : seed.bankCards) {
            bankCards.put(c.id, c);
            seen("bankCard", c.id);
        }
        for (Ledger l : seed.ledger) {
            l.id = next("ledger");
            l.createTime = time(l.createTime);
            ledger.add(l);
        }
        for (ShopOrder o : seed.shopOrders) {
            o.createTime = time(o.createTime);
            Goods g = goods.get(o.goodsId);
            o.goodsName = g.name;
            o.goodsImg = g.img;
            o.total = new BigDecimal(g.price).multiply(BigDecimal.valueOf(o.num));
            if (o.address == null) {
                o.address = defaultAddress(o.userId);
            }
            shopOrders.put(o.orderSn, o);
        }
    }

    /** Reads the seed file; base is the server's own address, ending in "/". */
    public static State load(String seedPath, String base) throws IOException {
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create();
        try (Reader reader = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            return new State(gson.fromJson(reader, Seed.class), base);
        }
    }

    // ---- ids, time, money, hashes ----

    synchronized int next(String kind) {
        int n = sequences.containsKey(kind) ? sequences.get(kind) + 1 : 1;
        sequences.put(kind, n);
        return n;
    }

    private void seen(String kind, int id) {
        Integer n = sequences.get(kind);
        if (n == null || n < id) {
            sequences.put(kind, id);
        }
    }

    long nextGrabSeq() {
        return ++grabSeq;
    }

    static SimpleDateFormat format(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(ZONE);
        return f;
    }

    static String now() {
        return format("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A seed time: "-3d 10:00:00" is three days ago at ten, "+2d 20:00" in two days; others stay. */
    static String time(String spec) {
        if (spec == null || spec.isEmpty()) {
            return now();
        }
        Matcher m = RELATIVE.matcher(spec.trim());
        if (!m.matches()) {
            return spec;
        }
        long at = System.currentTimeMillis() + Long.parseLong(m.group(1).replace("+", "")) * 86400000L;
        String day = format("yyyy-MM-dd").format(new Date(at));
        String clock = m.group(2) == null ? format("HH:mm:ss").format(new Date(at)) : m.group(2);
        if (clock.length() == 4) {
            clock = "0" + clock;
        }
        if (clock.length() == 5) {
            clock = clock + ":00";
        }
        return day + " " + clock;
    }

    static long millis(String time) {
        try {
            return format("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    static boolean passed(String time) {
        return time != null && !time.isEmpty() && millis(time) <= System.currentTimeMillis();
    }

    static String fmt(BigDecimal v) {
        return v == null ? "0.00" : v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal money(String s) {
        try {
            return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    static int random(int bound) {
        return RANDOM.nextInt(bound);
    }

    static String md5(String s) {
        return digest("MD5", s);
    }

    static String sha256(String s) {
        return digest("SHA-256", s);
    }

    private static String digest(String algorithm, String s) {
        try {
            byte[] d = MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String chainAccount(String mobile) {
        return "0x" + digest("SHA-1", "account:" + mobile);
    }

    static String mask(String mobile) {
        return mobile == null ? "" : mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    /** A URL on this server for a stored path; full URLs stay as they are. */
    public String url(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return base + (path.startsWith("/") ? path.substring(1) : path);
    }

    String cfg(String name) {
        String v = config.get(name);
        return v == null ? "" : v;
    }

    // ---- SMS codes ----

    /** Sends a fresh six-digit code for (mobile, type): it is printed, and kept for the check. */
    synchronized String sendCode(String mobile, String type) {
        Code c = new Code();
        c.code = String.format("%06d", RANDOM.nextInt(1000000));
        c.sentAt = System.currentTimeMillis();
        codes.put(mobile + "|" + type, c);
        lastCodes.put(mobile, c.code);
        System.out.println("SMS code " + c.code + " to " + mobile);
        return c.code;
    }

    /** Checks and uses up the code last sent for (mobile, type). */
    void checkCode(String mobile, String type, String code) {
        Code c = codes.get(mobile + "|" + type);
        if (c == null) {
            throw new Fail("请先获取验证码");
        }
        if (System.currentTimeMillis() - c.sentAt > 10 * 60 * 1000L) {
            codes.remove(mobile + "|" + type);
            throw new Fail("验证码已过期，请重新获取");
        }
        if (!c.code.equals(code)) {
            throw new Fail("验证码错误");
        }
        codes.remove(mobile + "|" + type);
    }

    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    // ---- users ----

    User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (!u.cancelled && u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    String username(User u) {
        return u.username == null || u.username.isEmpty() ? "用户" + u.mobile.substring(u.mobile.length() - 4) : u.username;
    }

    void checkPayPassword(User u, String password) {
        if (u.payPassword == null || u.payPassword.isEmpty()) {
            throw new Fail("请先设置支付密码");
        }
        if (!u.payPassword.equals(password)) {
            throw new Fail("支付密码错误");
        }
    }

    void addLedger(User u, String type, BigDecimal amount, String desc, String auditStatus, String auditDesc) {
        Ledger l = new Ledger();
        l.id = next("ledger");
        l.userId = u.id;
        l.type = type;
        l.amount = amount;
        l.desc = desc;
        l.auditStatus = auditStatus;
        l.auditDesc = auditDesc;
        l.createTime = now();
        ledger.add(l);
    }

    List<User> invitees(int userId) {
        List<User> list = new ArrayList<>();
        for (User u : users.values()) {
            if (!u.cancelled && u.inviterId != null && u.inviterId == userId) {
                list.add(u);
            }
        }
        return list;
    }

    // ---- collections ----

    Item item(int classId, int no) {
        for (Item i : items.values()) {
            if (i.classId == classId && i.no == no) {
                return i;
            }
        }
        throw new IllegalArgumentException("no item " + classId + "#" + no);
    }

    /** The item with that id as a request gives it, or null. */
    Item item(String id) {
        try {
            return items.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The item is in that user's hands. */
    static boolean owns(int userId, Item i) {
        return i != null && !i.burned && i.ownerId != null && i.ownerId == userId;
    }

    /** Held, neither on consignment nor held for an order: free to consign, give away or use up. */
    static boolean free(Item i) {
        return "1".equals(i.status) && i.lockOrderId == null;
    }

    static boolean unissued(Item i) {
        return i.ownerId == null && i.lockOrderId == null && !i.burned;
    }

    /** The items a user holds now, in class and number order. */
    List<Item> holdings(int userId) {
        List<Item> list = new ArrayList<>();
        for (Item i : items.values()) {
            if (owns(userId, i)) {
                list.add(i);
            }
        }
        return list;
    }

    /** The blind boxes a user has and has not opened yet. */
    List<OwnedBox> unopenedBoxes(int userId) {
        List<OwnedBox> list = new ArrayList<>();
        for (OwnedBox ob : ownedBoxes.values()) {
            if (ob.userId == userId && !ob.opened) {
                list.add(ob);
            }
        }
        return list;
    }

    /** Items not issued and not held for an unpaid order: what a first release still has to sell. */
    int stock(CClass c) {
        int n = 0;
        for (Item i : items.values()) {
            if (i.classId == c.id && unissued(i)) {
                n++;
            }
        }
        return n;
    }

    Item nextUnissued(int classId) {
        for (Item i : items.values()) {
            if (i.classId == classId && unissued(i)) {
                return i;
            }
        }
        return null;
    }

    /** "1" before the pre-sale time, "2" on sale, "3" sold out. */
    String classStatus(CClass c) {
        if (!passed(c.preSaleTime)) {
            return "1";
        }
        return stock(c) > 0 ? "2" : "3";
    }

    static String classStatusText(String status) {
        return "1".equals(status) ? "即将开售" : "2".equals(status) ? "在售" : "已售罄";
    }

    /** "1" not started, "2" on sale, "3" sold out, "4" ended. */
    String boxStatus(Box b) {
        if (!passed(b.startTime)) {
            return "1";
        }
        if (b.endTime != null && !b.endTime.isEmpty() && passed(b.endTime)) {
            return "4";
        }
        return b.sold < b.totalNum ? "2" : "3";
    }

    static String boxStatusText(String status) {
        return "1".equals(status) ? "即将开售" : "2".equals(status) ? "在售" : "3".equals(status) ? "已售罄" : "已结束";
    }

    /** The item becomes the user's, held (not on consignment), with a new chain transaction. */
    void give(Item item, User u, String buyPrice) {
        item.ownerId = u.id;
        item.status = "1";
        item.consignPrice = null;
        item.lockOrderId = null;
        item.buyPrice = buyPrice;
        item.chainHash = "0x" + sha256("tx:" + item.id + ":" + u.chainAccount + ":" + System.nanoTime());
    }

    Author author(CClass c) {
        Author a = authors.get(c.authorId);
        if (a == null) {
            a = new Author();
            a.name = "";
            a.logo = "";
        }
        return a;
    }

    CClass cls(int id) {
        CClass c = classes.get(id);
        if (c == null) {
            throw new Fail("藏品不存在");
        }
        return c;
    }

    // ---- orders ----

    String orderSn() {
        return format("yyyyMMddHHmmss").format(new Date()) + digits(6);
    }

    Order newOrder(User u, String type, BigDecimal price) {
        Order o = new Order();
        o.id = next("order");
        o.orderSn = orderSn();
        o.userId = u.id;
        o.type = type;
        o.price = price;
        o.createTime = now();
        orders.put(o.id, o);
        return o;
    }

    /** Gives the buyer what a now-paid order bought and pays a seller's share. */
    void fulfil(Order o, String payType) {
        User buyer = users.get(o.userId);
        o.payStatus = "2";
        o.payType = payType;
        o.payDate = now();
        if (buyer.firstPayTime == null) {
            buyer.firstPayTime = o.payDate;
        }
        if ("3".equals(o.type)) {
            OwnedBox ob = new OwnedBox();
            ob.id = next("ownedBox");
            ob.boxId = o.boxId;
            ob.userId = buyer.id;
            ownedBoxes.put(ob.id, ob);
            return;
        }
        Item item = items.get(o.itemId);
        CClass c = classes.get(item.classId);
        if ("4".equals(o.type) && o.sellerId != null) {
            User seller = users.get(o.sellerId);
            BigDecimal fee = o.price.multiply(money(cfg("transaction_fee"))).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            BigDecimal income = o.price.subtract(fee);
            seller.balance = seller.balance.add(income);
            addLedger(seller, "1", income, "寄售售出《" + c.name + "》#" + item.no + "（服务费" + fmt(fee) + "）", "0", "");
        }
        give(item, buyer, fmt(o.price));
    }

    /** Cancels an unpaid order and frees what it held. */
    void cancel(Order o) {
        o.payStatus = "3";
        if (o.itemId != null) {
            Item item = items.get(o.itemId);
            if (item.lockOrderId != null && item.lockOrderId == o.id) {
                item.lockOrderId = null;
            }
        }
        if (o.boxId != null) {
            Box b = boxes.get(o.boxId);
            b.sold = Math.max(0, b.sold - 1);
        }
    }

    String orderName(Order o) {
        if (o.boxId != null) {
            return boxes.get(o.boxId).name;
        }
        return classes.get(items.get(o.itemId).classId).name;
    }

    String orderImg(Order o) {
        if (o.boxId != null) {
            return url(boxes.get(o.boxId).img);
        }
        return url(classes.get(items.get(o.itemId).classId).img);
    }

    static String payStatusText(String s) {
        return "1".equals(s) ? "待支付" : "2".equals(s) ? "已支付" : "已取消";
    }

    static String payTypeText(String t) {
        switch (t == null ? "" : t) {
            case "1":
                return "微信支付";
            case "2":
                return "支付宝支付";
            case "3":
                return "余额支付";
            case "4":
                return "云闪付";
            case "5":
                return "快捷支付";
            default:
                return "未支付";
        }
    }

    static String orderTypeText(String t) {
        return "2".equals(t) ? "首发购买" : "3".equals(t) ? "盲盒购买" : "寄售购买";
    }

    // ---- addresses ----

    Address defaultAddress(int userId) {
        Address any = null;
        for (Address a : addresses.values()) {
            if (a.userId == userId) {
                if ("1".equals(a.isDefault)) {
                    return a;
                }
                any = a;
            }
        }
        return any;
    }

    String region(String id) {
        String name = regions.get(id);
        return name == null ? (id == null ? "" : id) : name;
    }

    /** All notices with the user's read state, newest first. */
    List<Notice> noticesNewestFirst() {
        List<Notice> list = new ArrayList<>(notices.values());
        list.sort((a, b) -> b.createTime.compareTo(a.createTime) != 0 ? b.createTime.compareTo(a.createTime) : b.id - a.id);
        return list;
    }

    int unread(User u) {
        int n = 0;
        for (Notice notice : notices.values()) {
            if (!u.readNotices.contains(notice.id)) {
                n++;
            }
        }
        return n;
    }

    /** The pairs as name=value&..., then sign= the SHA-256 of the text so far (sign= included) plus salt. */
    static String signedPairs(Map<String, String> fields, String salt) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        return sb.append("sign=").append(sha256(sb.toString() + salt)).toString();
    }

    /** Signs a map the way payment providers do: sorted name=value pairs and a key, MD5, upper case. */
    static String providerSign(Map<String, String> fields, String key) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(fields).entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(key);
        return md5(sb.toString()).toUpperCase();
    }
}
