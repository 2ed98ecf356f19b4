/*
 * Robolectric tests drive the feedback, synthesis and transfer screens end to end against the stub
 * server, whose State they seed and then inspect. Each test opens a screen with the inherited
 * Screens helpers, taps views by id, and follows the intent that tap started into the next
 * activity. It then checks both the widgets and the server-side records. State is read inside
 * blocks synchronized on server.getState(), the same monitor the private counting helpers take.
 * The helpers at the bottom bundle multi-step gestures: adding a picture through the chooser and
 * its upload, opening the reply popup, and filling a synthesis slot through its picker and result.
 */
package com.cymedor.qlsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cymedor.customeview.apppay.PasswordKeypad;
import com.cymedor.qlsc.core.adapter.UploadImgAdapter;
import com.cymedor.qlsc.core.bean.ImageBean;
import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.MainActivity;
import com.cymedor.qlsc.core.ui.me.feedback.FeedBackActivity;
import com.cymedor.qlsc.core.ui.me.feedback.FeedBackInfoActivity;
import com.cymedor.qlsc.core.ui.me.feedback.FeedBackListActivity;
import com.cymedor.qlsc.core.ui.me.synthetic.SynthesisOfNumberActivity;
import com.cymedor.qlsc.core.ui.me.synthetic.SyntheticActivity;
import com.cymedor.qlsc.core.ui.me.synthetic.SyntheticInfoActivity;
import com.cymedor.qlsc.core.ui.me.synthetic.SyntheticListActivity;
import com.cymedor.qlsc.core.ui.turnadd.TurnAddCenterActivity;
import com.cymedor.qlsc.core.ui.turnadd.TurnAddConfirmActivity;
import com.cymedor.qlsc.core.ui.turnadd.TurnAddPeopleActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import stubserver.State;

/**
 * Screens supplies the server field and every navigation, typing, toast and dialog helper these
 * tests call.
 */
public class FeedbackSynthesisTransferTest extends Screens {

    // ---- feedback ----

    @Test
    public void feedbackWithATypeTextAndAPictureIsSentListedAndAnswered() throws Exception {
        MainActivity main = openMeTab("1").get();
        click(main, R.id.tv_fankui);
        // Each follow here comes straight after the click that launched that screen, so the two
        // lines must stay paired.
        FeedBackActivity fb = follow(FeedBackActivity.class);
        RecyclerView types = fb.findViewById(R.id.rv_type);
        // Four feedback types are expected; row 1, tapped below, is stored on the server as typeId
        // 2.
        assertEquals(4, types.getAdapter().getItemCount());
        assertEquals("藏品详情页图片加载有点慢。", text(row(fb.findViewById(R.id.list_content), 0), R.id.tv_content));

        click(row(types, 1));
        type(fb, R.id.et_content, "希望增加夜间模式");
        // addPicture returns the URL the upload adapter holds at the tapped position once the
        // server's upload count has grown by one.
        String url = addPicture(fb, fb.findViewById(R.id.iv_upload));
        assertEquals("上传成功！", toast());
        // The URL is passed as the assertion message so that a failed prefix check prints it.
        assertTrue(url, url.startsWith("http://127.0.0.1:8080/files/"));

        click(fb, R.id.tv_submit);
        assertEquals("提交成功", dialogText());
        click(dialog().findViewById(R.id.btn_ok));
        // Confirming the success dialog finishes the feedback screen.
        assertTrue(fb.isFinishing());
        // newest() yields the last feedback the map iterates, so this read relies on the new entry
        // coming last.
        State.Feedback sent = newest();
        assertEquals(2, sent.typeId);
        assertEquals("希望增加夜间模式", sent.content);
        assertEquals(1, sent.imgs.size());
        assertEquals(url, sent.imgs.get(0));

        // the list shows it first; its detail holds the picture, and a reply joins the conversation
        FeedBackListActivity list = start(FeedBackListActivity.class);
        RecyclerView rows = list.findViewById(R.id.list_content);
        // Two rows: the seeded feedback and the one just sent, with the new one at position 0.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("希望增加夜间模式", text(row(rows, 0), R.id.tv_content));
        assertFalse(row(rows, 0).findViewById(R.id.list_img).isFocusable());
        // The three-argument row finds the reply list nested in row 1, the seeded feedback, and
        // reads its first reply.
        assertEquals("感谢反馈，我们已优化图片加载。", text(row(row(rows, 1), R.id.list_msg_list, 0), R.id.tv_content));
        click(row(rows, 0).findViewById(R.id.tv_more_list));
        FeedBackInfoActivity info = follow(FeedBackInfoActivity.class);
        assertEquals("希望增加夜间模式", text(info, R.id.tv_content));
        assertEquals("藏家小明", text(info, R.id.tv_name));
        assertEquals(1, ((RecyclerView) info.findViewById(R.id.list_img)).getAdapter().getItemCount());
        RecyclerView msgs = info.findViewById(R.id.list_msg_list);
        // A new feedback starts with no replies, so the row that appears later can only be the one
        // posted here.
        assertEquals(0, msgs.getAdapter().getItemCount());

        PopupWindow popup = comment(info);
        ((TextView) popup.getContentView().findViewById(R.id.et_discuss)).setText("补充：深色背景更好");
        click(popup.getContentView().findViewById(R.id.btn_confirm));
        assertFalse(popup.isShowing());
        // The posted reply reaches the list asynchronously, so the test polls until the list holds
        // one row before reading it.
        waitFor(() -> msgs.getAdapter().getItemCount() == 1);
        assertEquals("补充：深色背景更好", text(row(msgs, 0), R.id.tv_content));
        assertEquals("藏家小明", text(row(msgs, 0), R.id.tv_name));
        // sent is the very object held in server state, so its replies list has grown in place and
        // is read under the state's monitor.
        synchronized (server.getState()) {
            assertEquals("补充：深色背景更好", sent.replies.get(0).content);
        }
    }

    @Test
    public void feedbackNeedsATypeAndTextAndAReplyNeedsText() {
        loginSeededUser();
        FeedBackActivity fb = start(FeedBackActivity.class);
        type(fb, R.id.et_content, "没有选类型");
        click(fb, R.id.tv_submit);
        // With no type chosen, the type check fires before the content check.
        assertEquals("请选择反馈类型", toast());

        pause();
        click(row(fb.findViewById(R.id.rv_type), 0));
        // Choosing a type and clearing the text reaches the second check.
        type(fb, R.id.et_content, "");
        click(fb, R.id.tv_submit);
        assertEquals("请输入反馈内容", toast());
        assertFalse(fb.isFinishing());
        // Only the seeded feedback exists, so neither refused submit reached the server.
        assertEquals(1, feedbackCount());

        // an empty reply is not sent
        Intent intent = new Intent(app(), FeedBackInfoActivity.class).putExtra("feedback_id", "1");
        FeedBackInfoActivity info = start(FeedBackInfoActivity.class, intent);
        assertEquals("藏品详情页图片加载有点慢。", text(info, R.id.tv_content));
        PopupWindow popup = comment(info);
        click(popup.getContentView().findViewById(R.id.btn_confirm));
        assertEquals("请输入评论内容", toast());
        // The seeded feedback still has exactly its one reply, so the empty reply was not posted.
        assertEquals(1, server.getState().feedbacks.get(1).replies.size());

        // a box closed at once, before the keyboard has come up, closes cleanly
        FeedBackInfoActivity again = start(FeedBackInfoActivity.class, intent);
        // performClick is used instead of comment() so that no isShowing assertion runs, and the
        // container is tapped straight afterwards.
        again.findViewById(R.id.tv_submit).performClick();
        PopupWindow quick = shadowOf(app()).getLatestPopupWindow();
        // Tapping rl_input_container is the dismiss gesture under test.
        quick.getContentView().findViewById(R.id.rl_input_container).performClick();
        assertFalse(quick.isShowing());
    }

    @Test
    public void aPictureCanBeReplacedOrRemovedBeforeSending() throws Exception {
        loginSeededUser();
        FeedBackActivity fb = start(FeedBackActivity.class);
        RecyclerView pictures = fb.findViewById(R.id.list_upload);
        // Two pictures are added through the footer, then row 0 is tapped to replace the first, so
        // the list size stays at 2.
        String first = addPicture(fb, fb.findViewById(R.id.iv_upload));
        addPicture(fb, fb.findViewById(R.id.iv_upload));
        String replaced = addPicture(fb, row(pictures, 0));
        List<ImageBean> shown = ((UploadImgAdapter) pictures.getAdapter()).getData();
        assertEquals(2, shown.size());
        assertEquals(replaced, shown.get(0).getImg());
        // The inequality shows that position 0 now holds a fresh upload rather than the first one.
        assertFalse(replaced.equals(first));
        // shown is read again after this tap, so it must be the adapter's live list; deleting row
        // 1 leaves only the replacement.
        click(row(pictures, 1).findViewById(R.id.iv_delete));
        assertEquals(1, shown.size());

        click(row(fb.findViewById(R.id.rv_type), 3));
        type(fb, R.id.et_content, "换了一张图");
        click(fb, R.id.tv_submit);
        assertEquals("提交成功", dialogText());
        synchronized (server.getState()) {
            // Only the replacement is submitted; neither the removed picture nor the first upload
            // appears.
            assertEquals(java.util.Collections.singletonList(replaced), newest().imgs);
        }
    }

    // ---- synthesis ----

    @Test
    public void synthesisWithEverySlotFilledGivesTheNewItem() {
        MainActivity main = openMeTab("1").get();
        click(main, R.id.tv_hecheng);
        SyntheticActivity list = follow(SyntheticActivity.class);
        RecyclerView rows = list.findViewById(R.id.list_content);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("凤凰涅槃合成", text(row(rows, 0), R.id.tv_title));
        // Row 0 is open and row 1 has ended, as judged by the status text.
        assertEquals("立即合成", text(row(rows, 0), R.id.tv_open_time_status_text));
        assertEquals("已结束", text(row(rows, 1), R.id.tv_open_time_status_text));

        click(row(rows, 0));
        SyntheticInfoActivity info = follow(SyntheticInfoActivity.class);
        RecyclerView slots = info.findViewById(R.id.synthetic_info_re);
        assertEquals(2, slots.getAdapter().getItemCount());
        assertEquals("敦煌飞天·壹", text(row(slots, 0), R.id.tv_title));
        // Slot 0 needs two items, shown as x2, which is why the first fillSlot below ticks two
        // rows.
        assertEquals("x2", text(row(slots, 0), R.id.tv_num));

        // fillSlot(info, slot, picks...) ticks the listed picker rows: rows 0 and 1 for slot 0,
        // row 0 for slot 1.
        fillSlot(info, 0, 0, 1);
        fillSlot(info, 1, 0);
        click(info, R.id.ok);
        assertEquals("合成成功", dialogText());
        State st = server.getState();
        synchronized (st) {
            // The three picked items, addressed as (1,1), (1,2) and (2,5), are all marked burned.
            assertTrue(item(1, 1).burned);
            assertTrue(item(1, 2).burned);
            assertTrue(item(2, 5).burned);
            // Counts class-9 items owned by user 1; Integer.valueOf(1).equals avoids unboxing a
            // null ownerId.
            int phoenixes = 0;
            for (State.Item i : st.items.values()) {
                if (i.classId == 9 && Integer.valueOf(1).equals(i.ownerId)) phoenixes++;
            }
            assertEquals(1, phoenixes);
        }
        click(dialog().findViewById(R.id.btn_ok));
        assertTrue(info.isFinishing());
        // Confirming the dialog finishes both the rule screen and the list screen that opened it.
        assertTrue(list.isFinishing());
    }

    @Test
    public void synthesisRefusesAnEmptySlotTooManyPicksAndAWrongCount() {
        loginSeededUser();
        synchronized (server.getState()) {
            // Giving user 1 the item addressed (1,5) puts three rows in slot 0's picker, so a
            // third tick can exceed the limit of two.
            State.Item third = item(1, 5);
            third.ownerId = 1;
        }
        SyntheticActivity list = start(SyntheticActivity.class);
        RecyclerView rows = list.findViewById(R.id.list_content);
        click(row(rows, 1));
        // Tapping the ended event starts no activity.
        assertNull("an ended event does not open", nextStarted());
        pause();
        click(row(rows, 0));
        SyntheticInfoActivity info = follow(SyntheticInfoActivity.class);

        click(info, R.id.ok);
        assertEquals("请选择藏品", toast());

        // slot 0 takes two of the three held
        SynthesisOfNumberActivity numbers = openSlot(info, 0);
        RecyclerView items = numbers.findViewById(R.id.list_content);
        assertEquals(3, items.getAdapter().getItemCount());
        assertEquals("#1/100", text(row(items, 0), R.id.tv_num));
        // The third tick is refused with the limit toast, and its selector stays off.
        click(row(items, 0).findViewById(R.id.ll_item));
        click(row(items, 1).findViewById(R.id.ll_item));
        click(row(items, 2).findViewById(R.id.ll_item));
        assertEquals("最多选择2个", toast());
        assertFalse(row(items, 2).findViewById(R.id.iv_selector).isSelected());

        // Slot 0 gets one pick although it needs two.
        fillSlot(info, 0, 0);
        // a slot filled short is refused by the server and nothing is used up
        fillSlot(info, 1, 0);
        pause();
        click(info, R.id.ok);
        // The refusal names slot 0's item and its required count.
        assertEquals("敦煌飞天·壹需要2个", toast());
        synchronized (server.getState()) {
            assertFalse(item(1, 1).burned);
            assertFalse(item(2, 5).burned);
        }
    }

    @Test
    public void synthesisListPagesOnLoadMoreAndRefreshStartsOver() {
        loginSeededUser();
        State st = server.getState();
        synchronized (st) {
            // Twelve extra events, ids 100 to 111, copy synthesis 2's slots, making 14 rows with
            // the two seeded ones.
            for (int n = 0; n < 12; n++) {
                State.Synthesis s = new State.Synthesis();
                s.id = 100 + n;
                s.name = "往期活动" + n;
                s.img = "/img/s.png";
                s.targetClassId = 9;
                // Start times rise with n, and after loading, index 13 is the event with n = 0.
                s.startTime = "2020-01-" + (10 + n) + " 10:00:00";
                s.endTime = "2020-02-01 10:00:00";
                s.slots.addAll(st.syntheses.get(2).slots);
                st.syntheses.put(s.id, s);
            }
        }
        SyntheticActivity list = start(SyntheticActivity.class);
        RecyclerView rows = list.findViewById(R.id.list_content);
        // The first page holds 10 rows; load more fetches the remaining 4.
        assertEquals(10, rows.getAdapter().getItemCount());
        SmartRefreshLayout refresh = list.findViewById(R.id.refrensh);
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> rows.getAdapter().getItemCount() == 14);
        assertEquals("往期活动0", text(row(rows, 13), R.id.tv_title));

        // The refresh is only started after the layout has returned to RefreshState.None, and
        // assertTrue checks that it began.
        waitFor(() -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoRefresh());
        // A refresh goes back to page one, so the count falls from 14 to 10.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("凤凰涅槃合成", text(row(rows, 0), R.id.tv_title));

        // SyntheticListActivity is checked only for its title.
        assertEquals("藏品列表", text(start(SyntheticListActivity.class), R.id.tv_title));
    }

    // ---- transfer ----

    @Test
    public void transferFindsTheReceiverAndHandsTheItemOverBehindThePayPassword() {
        MainActivity main = openMeTab("1").get();
        click(main, R.id.tv_zhuanzeng_center);
        TurnAddPeopleActivity people = follow(TurnAddPeopleActivity.class);
        // The receiver card stays hidden until a search finds someone.
        assertEquals(View.GONE, people.findViewById(R.id.ll_people).getVisibility());
        search(people, "13900000000");
        assertEquals(View.VISIBLE, people.findViewById(R.id.ll_people).getVisibility());
        assertEquals("藏家小红", text(people, R.id.tv_name));

        click(people, R.id.ll_people);
        TurnAddConfirmActivity confirm = follow(TurnAddConfirmActivity.class);
        assertEquals("13900000000", text(confirm, R.id.tv_phone));
        RecyclerView classes = confirm.findViewById(R.id.list_content);
        assertEquals("敦煌飞天·壹", text(row(classes, 0), R.id.tv_goods_name));
        // The seeded user holds two items of this class, matching the two rows on the next screen.
        assertEquals("2份", text(row(classes, 0), R.id.tv_num));

        click(row(classes, 0));
        TurnAddCenterActivity center = follow(TurnAddCenterActivity.class);
        RecyclerView items = center.findViewById(R.id.list_content);
        assertEquals(2, items.getAdapter().getItemCount());
        assertEquals("#1/100", text(row(items, 0), R.id.tv_num));
        // The row's ok button brings up the pay-password keypad, and keypad enters the six digits
        // into it.
        click(row(items, 0).findViewById(R.id.ok));
        keypad(center, "123456");
        assertEquals("转赠成功", toast());
        // A successful transfer finishes all three screens of the chain.
        assertTrue(center.isFinishing());
        assertTrue(confirm.isFinishing());
        assertTrue(people.isFinishing());
        synchronized (server.getState()) {
            assertEquals(Integer.valueOf(2), item(1, 1).ownerId);
        }

        // it has left my list
        TurnAddCenterActivity again = start(TurnAddCenterActivity.class, new Intent(center.getIntent()));
        RecyclerView left = again.findViewById(R.id.list_content);
        assertEquals(1, left.getAdapter().getItemCount());
        assertEquals("#2/100", text(row(left, 0), R.id.tv_num));
    }

    @Test
    public void transferReportsAnUnknownReceiverAndAWrongPasswordAndStaysShutWhenSwitchedOff() {
        loginSeededUser();
        // The pay-password flag is set directly on UserManager before the flow is entered.
        UserManager.getInstance().setPayPwd(true);
        TurnAddPeopleActivity people = start(TurnAddPeopleActivity.class);
        search(people, "13700000000");
        assertEquals("该用户不存在", toast());
        assertEquals(View.GONE, people.findViewById(R.id.ll_people).getVisibility());

        search(people, "13900000000");
        click(people, R.id.ll_people);
        TurnAddConfirmActivity confirm = follow(TurnAddConfirmActivity.class);
        click(row(confirm.findViewById(R.id.list_content), 0));
        TurnAddCenterActivity center = follow(TurnAddCenterActivity.class);
        click(row(center.findViewById(R.id.list_content), 0).findViewById(R.id.ok));
        // A wrong password shows the error, removes the keypad fragment and leaves the screen
        // open, so ownership stays with user 1.
        PasswordKeypad keypad = keypad(center, "654321");
        assertEquals("支付密码错误", toast());
        assertFalse(keypad.isAdded());
        assertFalse(center.isFinishing());
        synchronized (server.getState()) {
            assertEquals(Integer.valueOf(1), item(1, 1).ownerId);
        }

        // with the switch off the me tab does not open the transfer centre
        synchronized (server.getState()) {
            // The switch is changed before openMeTab, so the tab opened afterwards sees the new
            // value.
            server.getState().config.put("donation_switch", "0");
        }
        MainActivity main = openMeTab("1").get();
        click(main, R.id.tv_zhuanzeng_center);
        assertEquals("正在开发中", toast());
        // nextStarted is null because the tap launched nothing.
        assertNull(nextStarted());
    }

    // ---- helpers ----

    private static View row(View parent, int listId, int position) {
        // Finds a RecyclerView nested inside parent by id and returns its row at the given
        // position.
        return row((RecyclerView) parent.findViewById(listId), position);
    }

    /** Taps the footer or a picture, picks a photo from the gallery, plays the crop screen, and returns the uploaded URL. */
    private static String addPicture(FeedBackActivity fb, View tap) throws Exception {
        RecyclerView pictures = fb.findViewById(R.id.list_upload);
        List<ImageBean> shown = ((UploadImgAdapter) pictures.getAdapter()).getData();
        int before = shown.size();
        int uploads = uploadCount();
        // This is where the new URL will land: a footer tap appends at index before (with one
        // picture, index 1), and a tap on a picture replaces it at that picture's adapter
        // position.
        int at = tap.getId() == R.id.iv_upload ? before : pictures.getChildAdapterPosition(tap);
        // A 90x160 JPEG is written to the same photo.jpg in the cache dir on every call and handed
        // to choosePicture as the gallery pick.
        File photo = new File(fb.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        choosePicture(fb, tap, photo);
        // Waits on the server's upload count rather than on the UI, then settles so that the
        // adapter holds the new entry before it is read.
        waitFor(() -> uploadCount() == uploads + 1);
        settle();
        return shown.get(at).getImg();
    }

    /**
     * Returns null when there are no feedbacks; otherwise it returns the last one in the map's
     * iteration order.
     */
    private static State.Feedback newest() {
        synchronized (server.getState()) {
            State.Feedback last = null;
            for (State.Feedback f : server.getState().feedbacks.values()) {
                last = f;
            }
            return last;
        }
    }

    private static int uploadCount() {
        synchronized (server.getState()) {
            return server.getState().uploads.size();
        }
    }

    private static int feedbackCount() {
        synchronized (server.getState()) {
            return server.getState().feedbacks.size();
        }
    }

    /** Opens the reply box of a feedback detail. */
    private static PopupWindow comment(FeedBackInfoActivity info) {
        click(info, R.id.tv_submit);
        // The application shadow's latest popup is the reply box that tv_submit has just opened.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    /** Opens the picker for a slot of the synthesis rule. */
    private static SynthesisOfNumberActivity openSlot(SyntheticInfoActivity info, int slot) {
        click(row(info.findViewById(R.id.synthetic_info_re), slot));
        // The picker is launched for a result with request code 101; the test starts that intent
        // itself from the recorded IntentForResult.
        ShadowActivity.IntentForResult next = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(101, next.requestCode);
        return start(SynthesisOfNumberActivity.class, next.intent);
    }

    /** Picks the given rows for a slot and hands the choice back to the rule screen. */
    private static void fillSlot(SyntheticInfoActivity info, int slot, int... picks) {
        SynthesisOfNumberActivity numbers = openSlot(info, slot);
        RecyclerView items = numbers.findViewById(R.id.list_content);
        for (int p : picks) {
            click(row(items, p).findViewById(R.id.ll_item));
        }
        // tv_confirm_num sets the picker's result, and answer hands that result to info together
        // with the intent that opened the picker.
        click(numbers, R.id.tv_confirm_num);
        answer(info, numbers.getIntent(), numbers);
    }

    /** Types a mobile into the search box and presses the keyboard's enter key. */
    private static void search(TurnAddPeopleActivity people, String mobile) {
        type(people, R.id.et_search, mobile);
        ((TextView) people.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }
}
