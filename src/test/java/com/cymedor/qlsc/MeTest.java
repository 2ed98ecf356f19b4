package com.cymedor.qlsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cymedor.qlsc.core.ui.MainActivity;
import com.cymedor.qlsc.core.ui.huodong.HuoDongListActivity;
import com.cymedor.qlsc.core.ui.huodong.HuodongDetailActivity;
import com.cymedor.qlsc.core.ui.huodong.InviteListFragment;
import com.cymedor.qlsc.core.ui.huodong.InviteRankingFragment;
import com.cymedor.qlsc.core.ui.me.InviteFriendsActivity;
import com.cymedor.qlsc.core.ui.me.MeFragment;
import com.cymedor.qlsc.core.ui.me.MessageListFragment;
import com.cymedor.qlsc.core.ui.me.MessagesActivity;
import com.cymedor.qlsc.core.ui.me.PosterFragment;
import com.cymedor.qlsc.core.ui.me.setting.SettingActivity;
import com.cymedor.qlsc.core.ui.me.vip.OpenVipActivity;
import com.cymedor.qlsc.core.ui.me.vip.OpenVipGoodsListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.State;

@Config(qualifiers = "w360dp-h760dp")
public class MeTest extends Screens {

    @Test
    public void meTabShowsTheProfileAndHoldingsAndOpensTheOwnedNumbers() {
        View tab = meTab("1");
        State.User me = server.getState().users.get(1);
        assertEquals("藏家小明", text(tab, R.id.tv_name));
        assertEquals("138****0000", text(tab, R.id.tv_phone));
        assertEquals("区块链地址：" + me.chainAccount, text(tab, R.id.tv_number));
        assertEquals("藏品（10）", text(tab, R.id.tv_collection));
        assertEquals("盲盒（2）", text(tab, R.id.tv_blind_box));
        assertEquals(View.GONE, tab.findViewById(R.id.iv_vip).getVisibility());
        assertEquals(R.drawable.yishiming, resOf(tab.findViewById(R.id.iv_shiming)));

        // the owned classes, newest class first, with how many the user holds
        RecyclerView collections = tab.findViewById(R.id.list_collection);
        assertEquals(5, collections.getAdapter().getItemCount());
        assertEquals("琉璃兔", rowText(collections, 0, R.id.tv_goods_name));
        assertEquals("3份", rowText(collections, 1, R.id.tv_num));

        click(tab, R.id.iv_copy_number);
        assertEquals("已复制到粘贴板", toast());
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(me.chainAccount, clip.getPrimaryClip().getItemAt(0).getText().toString());

        click(tab, R.id.ll_blind_box);
        RecyclerView boxes = tab.findViewById(R.id.list_box);
        assertEquals(View.VISIBLE, boxes.getVisibility());
        assertEquals(View.GONE, collections.getVisibility());
        assertEquals(1, boxes.getAdapter().getItemCount());
        assertEquals("琉璃萌宠盲盒", rowText(boxes, 0, R.id.tv_goods_name));
        assertEquals("2份", rowText(boxes, 0, R.id.tv_num));
        click(tab, R.id.ll_collection);
        assertEquals(View.VISIBLE, collections.getVisibility());
        assertEquals(5, collections.getAdapter().getItemCount());

        // a class opens the sheet of the user's numbers; a number opens its detail
        click(row(collections, 4));
        Dialog sheet = dialog();
        assertTrue(sheet.isShowing());
        assertEquals("敦煌飞天·壹", ((TextView) sheet.findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("2/个", ((TextView) sheet.findViewById(R.id.tv_goods_num)).getText().toString());
        RecyclerView numbers = sheet.findViewById(R.id.list_content);
        assertEquals("#1", rowText(numbers, 0, R.id.tv_number));
        click(row(numbers, 1));
        assertFalse(sheet.isShowing());
        Intent detail = nextStarted();
        assertEquals("com.cymedor.qlsc.core.ui.goods.GoodsInfoActivity", detail.getComponent().getClassName());
        assertEquals(String.valueOf(item(1, 2).id), detail.getStringExtra("goodsId"));
        assertEquals("1", detail.getStringExtra("runType"));
    }

    @Test
    public void everyEntryOfTheMeTabOpensItsScreen() {
        View tab = meTab("1");
        assertEquals(View.GONE, tab.findViewById(R.id.ll_shop).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_coll).getVisibility());
        opens(tab, R.id.tv_collection_order, "order.OrderListActivity", 0);
        opens(tab, R.id.tv_all_order, "order.OrderListActivity", 0);
        opens(tab, R.id.tv_conduct_order, "order.OrderListActivity", 1);
        opens(tab, R.id.tv_complete_order, "order.OrderListActivity", 2);
        Intent wallet = opens(tab, R.id.tv_wallet, "me.wallet.WalletCenterActivity", -1);
        assertNotNull(wallet.getSerializableExtra("newUserInfoBean"));
        opens(tab, R.id.tv_hecheng, "me.synthetic.SyntheticActivity", -1);
        opens(tab, R.id.tv_zhuanzeng_center, "turnadd.TurnAddPeopleActivity", -1);
        assertNotNull(opens(tab, R.id.tv_invite_friends, "huodong.HuoDongListActivity", -1)
                .getSerializableExtra("newUserInfoBean"));
        opens(tab, R.id.tv_message_center, "me.MessagesActivity", -1);
        opens(tab, R.id.tv_fankui, "me.feedback.FeedBackActivity", -1);
        opens(tab, R.id.iv_jishou_image, "mall.WenChuangActivity", -1);
        opens(tab, R.id.tv_setting, "me.setting.SettingActivity", -1);
        opens(tab, R.id.iv_user_photo, "me.UserInfoActivity", -1);
        click(tab, R.id.iv_shiming); // verified: the badge does nothing
        assertNull(nextStarted());

        // the shop layout
        tab = meTab("0");
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_shop).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_coll).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_down).getVisibility());
        opens(tab, R.id.tv_goods_order, "order.WCOrderListActivity", 0);
        opens(tab, R.id.tv_shop_order1, "order.WCOrderListActivity", 1);
        opens(tab, R.id.tv_shop_order2, "order.WCOrderListActivity", 2);
        opens(tab, R.id.tv_shop_order3, "order.WCOrderListActivity", 3);
        opens(tab, R.id.tv_shop_order4, "order.WCOrderListActivity", 4);
        opens(tab, R.id.tv_shop_qbzx, "me.wallet.WalletCenterActivity", -1);
        opens(tab, R.id.tv_shop_dzgl, "me.address.AddressActivity", -1);
        opens(tab, R.id.tv_shop_smrz, "me.setting.RealNameAuthActivity", -1);
        opens(tab, R.id.tv_shop_yjfk, "me.feedback.FeedBackActivity", -1);
        opens(tab, R.id.tv_shop_xxzz, "me.MessagesActivity", -1);
    }

    @Test
    public void holdingsRefreshAndPageOnTheMeTab() {
        View tab = meTab("1");
        RecyclerView collections = tab.findViewById(R.id.list_collection);
        assertEquals(5, collections.getAdapter().getItemCount());
        for (int classId = 4; classId <= 10; classId++) {
            if (classId != 6 && classId != 7) giveFirstFree(classId);
        }
        State.CClass extra = new State.CClass();
        extra.id = 11;
        extra.name = "新会员徽章";
        extra.img = "/img/class11.png";
        extra.price = "9.90";
        extra.authorId = 1;
        extra.totalNum = 1;
        server.getState().classes.put(11, extra);
        State.Item item = new State.Item();
        item.id = 9001;
        item.classId = 11;
        item.no = 1;
        item.ownerId = 1;
        server.getState().items.put(item.id, item);

        refreshMe(tab);
        assertEquals("藏品（16）", text(tab, R.id.tv_collection));
        assertEquals(10, collections.getAdapter().getItemCount());
        assertEquals("新会员徽章", rowText(collections, 0, R.id.tv_goods_name));
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) tab.findViewById(R.id.refresh)).autoLoadMore();
        settle();
        assertEquals(11, collections.getAdapter().getItemCount());
        assertEquals("敦煌飞天·壹", ((com.cymedor.qlsc.core.bean.goods.GetCollectionListDataBean)
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) collections.getAdapter()).getItem(10)).getName());
    }

    @Test
    public void openingABlindBoxShowsThePrizeAndAddsItToTheCollections() {
        View tab = meTab("1");
        click(tab, R.id.ll_blind_box);
        RecyclerView boxes = tab.findViewById(R.id.list_box);
        click(row(boxes, 0));
        Dialog ask = dialog();
        assertEquals("确定开启盲盒吗？", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        click(ask.findViewById(R.id.btn_ok));

        Dialog result = dialog();
        assertTrue(result.isShowing());
        assertEquals(R.drawable.win_a_prize, resOf(result.findViewById(R.id.iv_bac)));
        List<State.Item> won = owned(1, 7, 8);
        assertEquals(2, won.size()); // the rabbit held before, and the prize
        int left = 0;
        for (State.OwnedBox b : server.getState().ownedBoxes.values()) {
            if (b.userId == 1 && !b.opened) left++;
        }
        assertEquals(1, left);
        click(result.findViewById(R.id.iv_bac));
        assertFalse(result.isShowing());
        RecyclerView collections = tab.findViewById(R.id.list_collection);
        assertEquals(View.VISIBLE, collections.getVisibility());
        assertEquals("盲盒（1）", text(tab, R.id.tv_blind_box));
        assertEquals("藏品（11）", text(tab, R.id.tv_collection));
        State.Item prize = won.get(0) == item(7, 1) ? won.get(1) : won.get(0);
        assertEquals(server.getState().classes.get(prize.classId).name, rowText(collections, 0, R.id.tv_goods_name));

        // a pool given out: nothing comes out, the box is still used, the box tab is shown again
        for (State.Item i : server.getState().items.values()) {
            if ((i.classId == 7 || i.classId == 8) && i.ownerId == null) i.ownerId = 2;
        }
        pause();
        click(tab, R.id.ll_blind_box);
        click(row(boxes, 0));
        click(dialog().findViewById(R.id.btn_ok));
        result = dialog();
        assertEquals(R.drawable.notwin_a_prize, resOf(result.findViewById(R.id.iv_bac)));
        click(result.findViewById(R.id.iv_bac));
        assertEquals(View.VISIBLE, boxes.getVisibility());
        assertEquals(0, boxes.getAdapter().getItemCount() - emptyRows(boxes));
        assertEquals("盲盒（0）", text(tab, R.id.tv_blind_box));
    }

    @Test
    public void openingANoticeMarksItReadAndTheUnreadCountFalls() {
        View tab = meTab("1");
        assertEquals("5", text(tab, R.id.tv_not_read_number));
        click(tab, R.id.tv_message_center);
        ActivityController<MessagesActivity> messages = Robolectric.buildActivity(MessagesActivity.class, nextStarted()).setup();
        settle();
        MessagesActivity screen = messages.get();
        assertEquals("消息中心", text(screen, R.id.tv_title));
        com.flyco.tablayout.SlidingTabLayout tabs = screen.findViewById(R.id.psts);
        assertEquals("公司公告", tabs.getTitleView(3).getText().toString());

        RecyclerView all = fragmentList(screen, MessageListFragment.class, "type", 0);
        assertEquals(5, all.getAdapter().getItemCount());
        assertEquals("数字锦鲤即将发售", rowText(all, 0, R.id.tv_title));
        assertEquals("未读", rowText(all, 0, R.id.tv_type));
        assertEquals("寄售规则说明", rowText(all, 4, R.id.tv_title));

        click((View) tabs.getTitleView(3).getParent());
        settle();
        RecyclerView company = fragmentList(screen, MessageListFragment.class, "type", 5);
        assertEquals(2, company.getAdapter().getItemCount());
        assertEquals("平台服务协议更新", rowText(company, 0, R.id.tv_title));
        click((View) tabs.getTitleView(2).getParent());
        assertEquals("凤凰涅槃合成开启", rowText(fragmentList(screen, MessageListFragment.class, "type", 4), 0, R.id.tv_title));

        // opening a notice shows its page and marks it read
        click(row(all, 0));
        Intent page = nextStarted();
        assertEquals("com.cymedor.qlsc.core.ui.WebToolsActivity", page.getComponent().getClassName());
        assertEquals("数字锦鲤即将发售", page.getStringExtra("title"));
        assertEquals(server.getState().url("page/notice/1"), page.getStringExtra("url"));
        assertTrue(server.getState().users.get(1).readNotices.contains(1));
        messages.pause().resume();
        settle();
        assertEquals("已读", rowText(all, 0, R.id.tv_type));
        assertEquals("未读", rowText(all, 1, R.id.tv_type));

        mainController.pause().resume();
        settle();
        assertEquals("4", text(tab, R.id.tv_not_read_number));
        for (int id = 2; id <= 5; id++) server.getState().users.get(1).readNotices.add(id);
        refreshMe(tab);
        assertEquals(View.GONE, tab.findViewById(R.id.tv_not_read_number).getVisibility());
    }

    @Test
    public void activitiesShowInviteStatisticsRankingInviteesAndQrPosters() throws Exception {
        View tab = meTab("1");
        click(tab, R.id.tv_invite_friends);
        HuoDongListActivity list = follow(HuoDongListActivity.class);
        assertEquals("活动列表", text(list, R.id.tv_title));
        assertEquals("藏家小明", text(list, R.id.tv_name));
        assertEquals("138****0000", text(list, R.id.tv_phone));
        assertEquals("1", text(list, R.id.tv_num));
        assertEquals("1", text(list, R.id.tv_shiming_num));
        assertEquals("1", text(list, R.id.tv_fufei_num));
        assertEquals("1", text(list, R.id.tv_huoyue_num));
        RecyclerView activities = list.findViewById(R.id.list_content);
        assertEquals(2, activities.getAdapter().getItemCount());
        assertEquals("邀请好友得藏品", rowText(activities, 0, R.id.tv_title));
        assertEquals("春季邀请赛", rowText(activities, 1, R.id.tv_title));
        click(row(activities, 0).findViewById(R.id.ll_detail_url));
        Intent page = nextStarted();
        assertEquals("详情", page.getStringExtra("title"));
        assertEquals(server.getState().url("page/activity/1"), page.getStringExtra("url"));

        // someone registers with the user's invite code (the mobile)
        newUser("13700001234", "abcd1234", "13800000000");

        click(row(activities, 0).findViewById(R.id.tv_ok));
        HuodongDetailActivity detail = follow(HuodongDetailActivity.class);
        assertEquals("我的邀请数据", text(detail, R.id.tv_title));
        assertEquals("邀请好友得藏品", text(detail, R.id.tv_titles));
        assertEquals("1", text(detail, R.id.tv_shiming_num));
        assertEquals("1", text(detail, R.id.tv_fufei_num));
        RecyclerView ranking = fragmentList(detail, InviteRankingFragment.class);
        assertEquals(1, ranking.getAdapter().getItemCount());
        assertEquals("藏家小明", rowText(ranking, 0, R.id.tv_name));
        assertEquals("2", rowText(ranking, 0, R.id.yaoqing_num));
        assertEquals("4", rowText(ranking, 0, R.id.jifen_num));
        assertEquals(View.VISIBLE, row(ranking, 0).findViewById(R.id.iv_rank).getVisibility());
        RecyclerView mine = fragmentList(detail, InviteListFragment.class);
        assertEquals(2, mine.getAdapter().getItemCount());
        assertEquals("用户1234", rowText(mine, 0, R.id.tv_name));
        assertEquals("未付费", rowText(mine, 0, R.id.tv_is_pay_text));
        assertEquals("藏家小红", rowText(mine, 1, R.id.tv_name));
        assertEquals("139****0000", rowText(mine, 1, R.id.tv_phone));
        assertEquals("已付费", rowText(mine, 1, R.id.tv_is_pay_text));
        assertEquals(R.drawable.yishiming, resOf(row(mine, 1).findViewById(R.id.iv_shiming)));

        // the posters carry the user's name and invite link as a QR code, and are saved on request
        String link = server.getState().url("page/invite/13800000000");
        click(detail, R.id.btn_get_auth_code);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_poster).getVisibility());
        int posters = 0;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof PosterFragment)) continue;
            posters++;
            assertEquals("邀请人：藏家小明", text(f.getView(), R.id.tv_name));
            assertEquals(link, decodeQr((ImageView) f.getView().findViewById(R.id.iv_link_code)));
        }
        assertEquals(2, posters);
        click(detail, R.id.tv_copy_connection);
        assertEquals("已复制到粘贴板", toast());
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(detail, R.id.tv_download);
        assertEquals("已保存到相册", toast());
        click(detail, R.id.tv_quxiao);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_poster).getVisibility());

        // a past activity: nobody was invited within its dates
        pause();
        click(row(activities, 1).findViewById(R.id.tv_ok));
        HuodongDetailActivity past = follow(HuodongDetailActivity.class);
        assertEquals("春季邀请赛", text(past, R.id.tv_titles));
        assertEquals("0", text(past, R.id.tv_shiming_num));
        assertEquals(0, fragmentList(past, InviteRankingFragment.class).getAdapter().getItemCount() - 1);
        assertEquals(0, fragmentList(past, InviteListFragment.class).getAdapter().getItemCount() - 1);

        // saving before the posters have come does nothing
        synchronized (server.getState()) {
            HuodongDetailActivity early = Robolectric.buildActivity(HuodongDetailActivity.class, past.getIntent()).setup().get();
            early.findViewById(R.id.tv_download).performClick();
        }
        settle();
    }

    @Test
    public void inviteFriendsShowsTheFansAndThePostersThroughTheOldApi() throws Exception {
        loginSeededUser();
        String link = server.getState().url("page/invite/13800000000");
        Intent intent = new Intent(app(), InviteFriendsActivity.class);
        intent.putExtra("shareUrl", link);
        intent.putExtra("inviteCount", "1");
        InviteFriendsActivity screen = start(InviteFriendsActivity.class, intent);
        assertEquals("邀请好友", text(screen, R.id.tv_title));
        assertEquals("1", text(screen, R.id.tv_num));
        assertEquals("已实名人数：1", text(screen, R.id.tv_yishiming_num));
        assertEquals("未实名人数：0", text(screen, R.id.tv_weishiming_num));
        RecyclerView fans = screen.findViewById(R.id.list_context);
        assertEquals(1, fans.getAdapter().getItemCount());
        assertEquals("藏家小红", rowText(fans, 0, R.id.tv_1));
        assertEquals("139****0000", rowText(fans, 0, R.id.tv_2));
        assertEquals(R.drawable.yishiming, resOf(row(fans, 0).findViewById(R.id.iv_shiming)));

        click(screen, R.id.btn_get_auth_code);
        View overlay = screen.findViewById(R.id.ll_poster);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        int posters = 0;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof PosterFragment)) continue;
            posters++;
        }
        assertEquals(2, posters);
        click(screen, R.id.tv_copy_connection);
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clip.getPrimaryClip().getItemAt(0).getText().toString());
        // back closes the overlay first, then the screen
        screen.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, overlay.getVisibility());
        assertFalse(screen.isFinishing());
        screen.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void openingVipUsesTheChosenItemsAndTheMeTabShowsVip() {
        View tab = meTab("1");
        click(tab, R.id.tv_setting);
        SettingActivity settings = follow(SettingActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_open_vip).getVisibility());
        click(settings, R.id.tv_open_vip);
        OpenVipActivity vip = follow(OpenVipActivity.class);
        assertEquals("开通VIP", text(vip, R.id.tv_title));
        assertEquals("x 2", text(vip, R.id.tv_num));
        click(vip, R.id.tv_open_vip);
        assertEquals("请选择勋章", toast());

        // confirming before the class has come keeps the list open
        synchronized (server.getState()) {
            vip.findViewById(R.id.iv_yyzz).performClick();
            OpenVipGoodsListActivity early = Robolectric.buildActivity(OpenVipGoodsListActivity.class, nextStarted()).setup().get();
            early.findViewById(R.id.tv_confirm_num).performClick();
            assertFalse(early.isFinishing());
        }
        settle();
        pause();

        // one item is not enough: the server refuses
        pickVipItems(vip, 0);
        pause();
        click(vip, R.id.tv_open_vip);
        assertEquals("开通VIP需要2个星河会员卡", toast());
        assertFalse(vip.isFinishing());
        assertEquals("0", server.getState().users.get(1).level);

        // the list remembers the choice; at most two; a second one opens VIP
        pickVipItems(vip, 1, 2);
        assertEquals("最多选择2个", toast());
        pause();
        click(vip, R.id.tv_open_vip);
        assertEquals("开通成功", toast());
        assertTrue(vip.isFinishing());
        assertTrue(settings.isFinishing());
        assertEquals("1", server.getState().users.get(1).level);
        List<State.Item> left = owned(1, 6);
        assertEquals(1, left.size());
        assertEquals(3, left.get(0).no);

        mainController.pause().resume();
        settle();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_vip).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.img_vip).getVisibility());
        click(tab, R.id.tv_setting);
        click(follow(SettingActivity.class), R.id.tv_open_vip);
        assertEquals("您已经是VIP会员了", toast());
        assertNull(nextStarted());
    }

    // ---- helpers ----

    /** Taps the view and checks the screen it starts (under core.ui), and the "position" extra when not -1. */
    private static Intent opens(View root, int id, String screen, int position) {
        click(root, id);
        Intent next = nextStarted();
        assertNotNull("nothing started by " + root.getResources().getResourceEntryName(id), next);
        assertEquals("com.cymedor.qlsc.core.ui." + screen, next.getComponent().getClassName());
        if (position >= 0) assertEquals(position, next.getIntExtra("position", -1));
        return next;
    }

    /** Pulls the me tab to refresh and waits for the replies. */
    private static void refreshMe(View tab) {
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) tab.findViewById(R.id.refresh)).autoRefresh();
        settle();
    }

    private static ActivityController<MainActivity> mainController;

    /** Reads the QR code an image view shows. */
    private static String decodeQr(ImageView image) throws Exception {
        android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        com.google.zxing.BinaryBitmap binary = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(w, h, pixels)));
        return new com.google.zxing.qrcode.QRCodeReader().decode(binary).getText();
    }

    /** Opens the VIP item list from the VIP screen, taps the rows given and hands the choice back. */
    private static void pickVipItems(OpenVipActivity vip, int... rows) {
        click(vip, R.id.iv_yyzz);
        OpenVipGoodsListActivity goods = follow(OpenVipGoodsListActivity.class);
        assertEquals("星河会员卡", text(goods, R.id.tv_goods_name));
        RecyclerView list = goods.findViewById(R.id.list_content);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("#1/50", rowText(list, 0, R.id.tv_num));
        for (int r : rows) {
            pause();
            click(row(list, r).findViewById(R.id.ll_item));
        }
        click(goods, R.id.tv_confirm_num);
        answer(vip, goods.getIntent(), goods);
    }

    /** Logs the seeded user in and shows the me tab, in the collection (status "1") or shop layout. */
    private static View meTab(String statusCheck) {
        mainController = openMeTab(statusCheck);
        return fragment(mainController.get(), MeFragment.class).getView();
    }

    private static void click(View root, int id) {
        click(root.findViewById(id));
    }

    private static int resOf(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /** Gives user 1 the lowest-numbered unowned item of the class. */
    private static void giveFirstFree(int classId) {
        State.Item first = null;
        for (State.Item i : server.getState().items.values()) {
            if (i.classId == classId && i.ownerId == null && (first == null || i.no < first.no)) first = i;
        }
        first.ownerId = 1;
    }

    /** The items user holds of the given classes. */
    private static List<State.Item> owned(int userId, int... classIds) {
        List<State.Item> list = new ArrayList<>();
        for (State.Item i : server.getState().items.values()) {
            for (int c : classIds) {
                if (i.classId == c && i.ownerId != null && i.ownerId == userId && !i.burned) list.add(i);
            }
        }
        return list;
    }

    /** 1 when the adapter shows its empty view instead of rows. */
    private static int emptyRows(RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty() ? 1 : 0;
    }
}
