/*
 * Screen tests of browsing: the home lists and their tabs, paging and refresh, and banner taps.
 * They also cover the market's first-release and consigned lists with author and collection
 * filters, search with kept history, and goods pictures and the author page. addClasses grows the
 * stub server's catalog so lists reach a second page. Some tests act on the UI while holding the
 * server State's lock and check what the screen shows with a reply still pending. They call
 * settle() once the lock is released.
 */
package com.cymedor.qlsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cymedor.customeview.picturepreview.image.ImagePreviewActivity;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.MainActivity;
import com.cymedor.qlsc.core.ui.WebToolsActivity;
import com.cymedor.qlsc.core.ui.goods.BlindBoxGoodsInfoActivity;
import com.cymedor.qlsc.core.ui.goods.GoodsInfoActivity;
import com.cymedor.qlsc.core.ui.goods.ImageBigActivity;
import com.cymedor.qlsc.core.ui.home.HomeFragment;
import com.cymedor.qlsc.core.ui.login.LoginActivity;
import com.cymedor.qlsc.core.ui.market.ConsignmentFragment;
import com.cymedor.qlsc.core.ui.market.MarketActivity;
import com.cymedor.qlsc.core.ui.market.MarketFragment;
import com.cymedor.qlsc.core.ui.market.SearchGoodsActivity;
import com.cymedor.qlsc.core.ui.market.StartingFragment;
import com.cymedor.qlsc.core.ui.user.UserHomeActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.State;

/**
 * The very tall qualifier lets each list lay out all its rows, which texts needs since it reads
 * only shown rows.
 */
@Config(qualifiers = "w400dp-h4000dp")
public class BrowseTest extends Screens {

    @Test
    public void homeListsCollectionsBlindBoxesAndTheCalendarByLabel() {
        View home = home();
        RecyclerView list = home.findViewById(R.id.list_content);
        // The six seeded collections in list order; the blind-box tab reuses the same
        // RecyclerView.
        assertEquals(Arrays.asList("赛博长城", "数字锦鲤", "敦煌飞天·壹", "青铜纹样", "山海经·九尾", "星河会员卡"),
                texts(list, R.id.tv_goods_name));

        click(home.findViewById(R.id.tv_blind_box));
        assertEquals(Arrays.asList("机甲盲盒", "琉璃萌宠盲盒"), texts(list, R.id.tv_goods_name));

        click(home.findViewById(R.id.tv_calendar));
        RecyclerView calendar = home.findViewById(R.id.list_content_calendar);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, calendar.getVisibility());
        State st = server.getState();
        // Calendar rows show the first ten characters, the date part, of the pre-sale times of
        // classes 4 and 5, in that order.
        assertEquals(Arrays.asList(st.classes.get(4).preSaleTime.substring(0, 10), st.classes.get(5).preSaleTime.substring(0, 10)),
                texts(calendar, R.id.tv_time));
        assertEquals(Arrays.asList("数字锦鲤", "赛博长城"), texts(calendar, R.id.tv_goods_name));
    }

    @Test
    public void homeRefreshesPagesAndOpensItemsAfterLogin() {
        // Eight added classes make 14: a first page of 10 and a second of 4. The seeded six come
        // first and the added ones after them, so the last seeded is at index 5 and 加印1 ends the
        // list at index 13.
        addClasses(8);
        View home = home();
        RecyclerView list = home.findViewById(R.id.list_content);
        SmartRefreshLayout refresh = home.findViewById(R.id.refresh);
        assertEquals(10, texts(list, R.id.tv_goods_name).size());
        refresh.autoLoadMore();
        // settle() follows each autoLoadMore or autoRefresh so the reply is applied before the
        // rows are read.
        settle();
        List<String> all = texts(list, R.id.tv_goods_name);
        assertEquals(14, all.size());
        assertEquals("星河会员卡", all.get(5));
        assertEquals("加印1", all.get(13));
        refresh.autoRefresh();
        settle();
        // A refresh drops back to the first page of 10.
        assertEquals(10, texts(list, R.id.tv_goods_name).size());

        // a logged-out tap asks for a login; logged in, it opens the detail
        click(row(list, 0));
        assertStarted(LoginActivity.class);
        loginSeededUser();
        pause();
        click(row(list, 0));
        Intent detail = nextStarted();
        assertEquals(GoodsInfoActivity.class.getName(), detail.getComponent().getClassName());
        // The first home row is class 5, passed as goodsId with runType 0.
        assertEquals("5", detail.getStringExtra("goodsId"));
        assertEquals("0", detail.getStringExtra("runType"));

        click(home.findViewById(R.id.tv_blind_box));
        pause();
        click(row(list, 1));
        Intent box = nextStarted();
        assertEquals(BlindBoxGoodsInfoActivity.class.getName(), box.getComponent().getClassName());
        assertEquals("1", box.getStringExtra("goodsId"));

        // a calendar row opens its detail without a login
        UserManager.getInstance().setLogin(false);
        click(home.findViewById(R.id.tv_calendar));
        // Calendar rows are tapped through their ly_1 view; the first belongs to class 4.
        click(findAll(home.findViewById(R.id.list_content_calendar), View.class, R.id.ly_1).get(0));
        detail = nextStarted();
        assertEquals(GoodsInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("goodsId"));
    }

    @Test
    public void aHomeTabLeftWhileItsPageLoadsLeavesNothingOfItBehind() {
        addClasses(8);
        View home = home();
        RecyclerView list = home.findViewById(R.id.list_content);
        // The load-more is started while the lock is held, so its page is still outstanding when
        // the tab is switched. After settle only the blind-box rows remain, so the late page is
        // not added to them.
        synchronized (server.getState()) {
            ((SmartRefreshLayout) home.findViewById(R.id.refresh)).autoLoadMore();
            // Advancing the main looper by a second lets the load-more get under way before the
            // switch.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            home.findViewById(R.id.tv_blind_box).performClick();
            // the old rows go at once, not when the new page comes
            assertEquals(0, texts(list, R.id.tv_goods_name).size());
        }
        settle();
        assertEquals(Arrays.asList("机甲盲盒", "琉璃萌宠盲盒"), texts(list, R.id.tv_goods_name));
    }

    @Test
    public void bannerTapsOpenArticleLinkAndWebPages() {
        State st = server.getState();
        synchronized (st) {
            // An extra banner with link "0" is added as the fourth. Tapping it starts nothing,
            // which is checked by the null intent at k == 3.
            State.Banner none = new State.Banner();
            none.id = 9;
            none.type = "2";
            none.title = "无链接";
            none.img = "/img/banner9.png";
            none.module = "link";
            none.link = "0";
            st.banners.put(9, none);
        }
        Banner<?, ?> banner = home().findViewById(R.id.banner);
        // Three seeded banners plus the added one give a real count of 4.
        assertEquals(4, banner.getRealCount());
        // Title and URL expected for each of the first three banners, in order; the first has an
        // empty title.
        String[][] expected = {
                {"", "http://app.example//index.php/Api/Articleout/articleDetail?id=3"},
                {"敦煌飞天发售", st.url("/page/class/1")},
                {"邀请好友活动", st.url("/page/activity/1")}};
        for (int k = 0; k < 4; k++) {
            // The first real page sits at adapter position 1 here, so real index k is shown at
            // position k + 1. Idling the looper lets that page bind before it is clicked.
            banner.setCurrentItem(k + 1, false);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
            click(pages.findViewHolderForAdapterPosition(k + 1).itemView);
            Intent web = nextStarted();
            if (k == 3) {
                assertNull(web);
                break;
            }
            assertEquals(WebToolsActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(expected[k][0], web.getStringExtra("title"));
            assertEquals(expected[k][1], web.getStringExtra("url"));
        }
    }

    @Test
    public void marketListsFirstReleasesWithPagingAndConsignedItems() {
        // Six added classes make 12 first releases: a page of 10, then 2. Here the added ones sort
        // first, with 加印1 at the top, and the last seeded one ends the list at index 11.
        addClasses(6);
        MainActivity main = main();
        click(main, R.id.tv_market);
        MarketFragment market = fragment(main, MarketFragment.class);
        SlidingTabLayout tabs = market.getView().findViewById(R.id.psts);
        assertEquals("首发", tabs.getTitleView(0).getText().toString());
        assertEquals("寄售", tabs.getTitleView(1).getText().toString());

        View starting = fragment(main, StartingFragment.class).getView();
        RecyclerView first = starting.findViewById(R.id.list_content);
        List<String> names = texts(first, R.id.tv_goods_name);
        assertEquals(10, names.size());
        assertEquals("加印1", names.get(0));
        ((SmartRefreshLayout) starting.findViewById(R.id.refrensh)).autoLoadMore();
        settle();
        names = texts(first, R.id.tv_goods_name);
        assertEquals(12, names.size());
        assertEquals("赛博长城", names.get(11));
        click(row(first, 0));
        Intent detail = nextStarted();
        // The top row is the added class 101, opened as a first release.
        assertEquals("101", detail.getStringExtra("goodsId"));
        assertEquals("0", detail.getStringExtra("runType"));

        RecyclerView consigned = fragment(main, ConsignmentFragment.class).getView().findViewById(R.id.list_content);
        // Consigned rows are named by class and item number and priced from the seeded
        // consignments.
        assertEquals(Arrays.asList("青铜纹样 #1", "青铜纹样 #2", "敦煌飞天·壹 #3"), texts(consigned, R.id.tv_goods_name));
        assertEquals(Arrays.asList("88.00", "120.00", "158.00"), texts(consigned, R.id.tv_goods_price));
        click(row(consigned, 2));
        detail = nextStarted();
        assertEquals(GoodsInfoActivity.class.getName(), detail.getComponent().getClassName());
        // A consigned row passes the id of the consigned item rather than its class, and runType 1
        // instead of the 0 used for first releases.
        assertEquals(String.valueOf(item(1, 3).id), detail.getStringExtra("goodsId"));
        assertEquals("1", detail.getStringExtra("runType"));

        click(market.getView().findViewById(R.id.iv_goods_search));
        assertStarted(SearchGoodsActivity.class);
    }

    @Test
    public void consignedItemsAppearPageByPageAndFilterByAuthorAndCollection() {
        loginAs("13900000000", "123456");
        String seller = UserManager.getInstance().getToken();
        // Eight items of class 3 are consigned at 201.00 to 208.00. With the three seeded ones
        // that makes 11: a page of 10 and a second of 1.
        for (int no = 1; no <= 8; no++) {
            post("method", "shuniu.user.collection.consignment", "token", seller,
                    "id", String.valueOf(item(3, no).id), "consignment_price", (200 + no) + ".00");
        }
        MainActivity main = main();
        // the filter labels wait for their option lists
        synchronized (server.getState()) {
            // A second MainActivity is opened and both filter labels are tapped while the lock is
            // held. Nothing is asserted, so the taps must simply not fail.
            MainActivity early = Robolectric.buildActivity(MainActivity.class).setup().get();
            early.findViewById(R.id.tv_market).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View labels = fragment(early, ConsignmentFragment.class).getView();
            labels.findViewById(R.id.tv_zuozhe).performClick();
            labels.findViewById(R.id.tv_goods).performClick();
        }
        settle();
        click(main, R.id.tv_market);
        ConsignmentFragment fragment = fragment(main, ConsignmentFragment.class);
        View page = fragment.getView();
        RecyclerView list = page.findViewById(R.id.list_content);
        assertEquals(10, texts(list, R.id.tv_goods_name).size());
        // an author popup closed without a choice leaves the list unfiltered
        click(page.findViewById(R.id.tv_zuozhe));
        popup(fragment).dismiss();
        ((SmartRefreshLayout) page.findViewById(R.id.refrensh)).autoLoadMore();
        settle();
        List<String> names = texts(list, R.id.tv_goods_name);
        assertEquals(11, names.size());
        assertEquals("山海经·九尾 #8", names.get(10));
        // a withdrawn item leaves the list on the next refresh
        post("method", "shuniu.user.collection.consignmentcancel", "token", seller,
                "id", String.valueOf(item(3, 8).id));
        ((SmartRefreshLayout) page.findViewById(R.id.refrensh)).autoRefresh();
        settle();
        names = texts(list, R.id.tv_goods_name);
        // Ten rows remain with #7 last, so the withdrawn #8 was the only row on the second page.
        assertEquals(10, names.size());
        assertEquals("山海经·九尾 #7", names.get(9));

        pause();
        click(page.findViewById(R.id.tv_zuozhe));
        // Choosing the second author closes the popup, writes the name into the label and narrows
        // the list to that author's two items.
        RecyclerView options = popupList(fragment);
        assertEquals(Arrays.asList("星河工作室", "墨韵堂", "像素方舟"), texts(options, R.id.tv_goods_name));
        click(row(options, 1));
        assertFalse(popup(fragment).isShowing());
        assertEquals("墨韵堂", text(page, R.id.tv_zuozhe));
        assertEquals(Arrays.asList("青铜纹样 #1", "青铜纹样 #2"), texts(list, R.id.tv_goods_name));

        click(page.findViewById(R.id.tv_goods));
        options = popupList(fragment);
        assertEquals(Arrays.asList("敦煌飞天·壹", "青铜纹样", "山海经·九尾", "星河会员卡", "琉璃兔"),
                texts(options, R.id.tv_goods_name));
        // Choosing a collection resets the author label to its placeholder, so the two filters do
        // not combine.
        click(row(options, 0));
        assertEquals("敦煌飞天·壹", text(page, R.id.tv_goods));
        assertEquals("选择作者", text(page, R.id.tv_zuozhe));
        assertEquals(Arrays.asList("敦煌飞天·壹 #3"), texts(list, R.id.tv_goods_name));
    }

    @Test
    public void marketActivityShowsBothTabsSearchesAndGoesBack() {
        registerDevice();
        MarketActivity market = start(MarketActivity.class);
        SlidingTabLayout tabs = market.findViewById(R.id.psts);
        // Opened as its own activity, the market shows both tabs and a back arrow that finishes
        // it.
        assertEquals(2, tabs.getTabCount());
        click(market, R.id.iv_goods_search);
        assertStarted(SearchGoodsActivity.class);
        click(market, R.id.iv_backs);
        assertTrue(market.isFinishing());
    }

    @Test
    public void searchListsMatchesKeepsHistoryAndClearsIt() {
        registerDevice();
        SearchGoodsActivity search = start(SearchGoodsActivity.class);
        RecyclerView history = search.findViewById(R.id.tfl_history);
        RecyclerView results = search.findViewById(R.id.list_content);
        // an empty box does not search
        click(search, R.id.tv_search);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ly_search_history).getVisibility());
        assertTrue(texts(history, R.id.tv_item).isEmpty());

        type(search, R.id.et_search, "青铜");
        pause();
        click(search, R.id.tv_search);
        // A real search hides the history panel and shows the results container; two consigned
        // items match the first term.
        assertEquals(View.GONE, search.findViewById(R.id.ly_search_history).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ly_container).getVisibility());
        assertEquals(Arrays.asList("88.00", "120.00"), texts(results, R.id.tv_goods_price));
        // A second term replaces the first term's results rather than adding to them.
        type(search, R.id.et_search, "敦煌");
        pause();
        click(search, R.id.tv_search);
        assertEquals(Arrays.asList("158.00"), texts(results, R.id.tv_goods_price));
        click(row(results, 0));
        Intent detail = nextStarted();
        assertEquals(String.valueOf(item(1, 3).id), detail.getStringExtra("goodsId"));
        assertEquals("1", detail.getStringExtra("runType"));

        // emptying the box shows the history; a term searches again
        type(search, R.id.et_search, "");
        settle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.ly_search_history).getVisibility());
        // The history lists terms in the order searched, and re-searching one adds no duplicate. A
        // freshly started screen shows the same terms reversed.
        assertEquals(Arrays.asList("青铜", "敦煌"), texts(history, R.id.tv_item));
        click(row(history, 0));
        assertEquals("青铜", text(search, R.id.et_search));
        assertEquals(Arrays.asList("88.00", "120.00"), texts(results, R.id.tv_goods_price));

        // a fresh screen shows the kept history; the clear icon empties it
        search = start(SearchGoodsActivity.class);
        history = search.findViewById(R.id.tfl_history);
        assertEquals(Arrays.asList("敦煌", "青铜"), texts(history, R.id.tv_item));
        click(search, R.id.iv_clear);
        assertTrue(texts(history, R.id.tv_item).isEmpty());
        // Clearing persists: a screen started afterwards also has no history.
        assertTrue(texts(start(SearchGoodsActivity.class).findViewById(R.id.tfl_history), R.id.tv_item).isEmpty());
    }

    @Test
    public void goodsPicturesAndTheAuthorPageOpenFromAConsignedItem() {
        MainActivity main = main();
        click(main, R.id.tv_market);
        click(row(fragment(main, ConsignmentFragment.class).getView().findViewById(R.id.list_content), 2));
        GoodsInfoActivity goods = follow(GoodsInfoActivity.class);
        State st = server.getState();

        click(goods, R.id.goods_img);
        Intent preview = nextStarted();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets the class's only image, so its indicator reads 1/1.
        assertEquals(Arrays.asList(st.url("/img/class1.png")), preview.getStringArrayListExtra("imageList"));
        assertEquals("1/1", text(start(ImagePreviewActivity.class, preview), R.id.tv_indicator));

        click(goods, R.id.iv_wechat_group_code);
        Intent big = nextStarted();
        assertEquals(ImageBigActivity.class.getName(), big.getComponent().getClassName());
        assertEquals(st.url("/img/wechat_group.png"), big.getStringExtra("url"));
        assertNotNull(start(ImageBigActivity.class, big).findViewById(R.id.iv_image));

        click(goods, R.id.tv_user_home);
        UserHomeActivity author = follow(UserHomeActivity.class);
        // The author page lists that author's classes; the third row opens class 4 as a first
        // release.
        assertEquals("主页", text(author, R.id.tv_title));
        assertEquals("星河工作室", text(author, R.id.tv_name));
        RecyclerView list = author.findViewById(R.id.list_context);
        assertEquals(Arrays.asList("星河会员卡", "敦煌飞天·壹", "数字锦鲤"), texts(list, R.id.tv_goods_name));
        click(row(list, 2));
        Intent detail = nextStarted();
        assertEquals("4", detail.getStringExtra("goodsId"));
        assertEquals("0", detail.getStringExtra("runType"));
    }

    @Test
    public void goodsPictureAndAuthorTapsWaitForTheDetail() {
        registerDevice();
        Intent intent = new Intent(app(), GoodsInfoActivity.class).putExtra("goodsId", "4").putExtra("runType", "0");
        // With the lock held the detail has not loaded, so neither tap starts an activity. settle
        // afterwards lets the pending replies through.
        synchronized (server.getState()) {
            GoodsInfoActivity goods = Robolectric.buildActivity(GoodsInfoActivity.class, intent).setup().get();
            goods.findViewById(R.id.goods_img).performClick();
            goods.findViewById(R.id.tv_user_home).performClick();
            assertNull(nextStarted());
        }
        settle();
    }

    // ---- helpers ----

    private View home() {
        // Returns the home fragment's view from a freshly started main screen.
        return fragment(main(), HomeFragment.class).getView();
    }

    private MainActivity main() {
        // Both UserManager flags are set to 1 before MainActivity starts, so each browse test
        // opens the main screen with the same settings.
        registerDevice();
        UserManager.getInstance().setStatus_check("1");
        UserManager.getInstance().setIf_consignment("1");
        return start(MainActivity.class);
    }

    /** Adds listed, sold-out classes released before all seeded ones, so the lists run to a second page. */
    private static void addClasses(int n) {
        State st = server.getState();
        synchronized (st) {
            // Each copy takes its image, price and author from class 6 and gets id 100 + k. So k =
            // 1 gives id 101 named 加印1, the goodsId the market test expects.
            State.CClass model = st.classes.get(6);
            for (int k = 1; k <= n; k++) {
                State.CClass c = new State.CClass();
                c.id = 100 + k;
                c.name = "加印" + k;
                c.img = model.img;
                c.price = model.price;
                c.authorId = model.authorId;
                c.preSaleTime = "2000-01-01 10:00:00";
                st.classes.put(c.id, c);
            }
        }
    }

    private static PopupWindow popup(ConsignmentFragment fragment) {
        try {
            // Reads the fragment's popupWindow field by reflection; a renamed or missing field
            // fails the test as an AssertionError.
            java.lang.reflect.Field f = ConsignmentFragment.class.getDeclaredField("popupWindow");
            f.setAccessible(true);
            return (PopupWindow) f.get(fragment);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static RecyclerView popupList(ConsignmentFragment fragment) {
        PopupWindow popup = popup(fragment);
        // A tap that did not open the popup fails here, before its list is read.
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(R.id.list_content);
    }

    /** The texts of one view in each shown row, in order (rows of nested lists included). */
    private static List<String> texts(RecyclerView list, int id) {
        // Idling the main looper first lets pending adapter updates reach the rows before their
        // texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        for (TextView v : findAll(list, TextView.class, id)) {
            out.add(v.getText().toString());
        }
        return out;
    }
}
