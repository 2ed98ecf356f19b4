package com.cymedor.qlsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.MainActivity;
import com.cymedor.qlsc.core.ui.me.MeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.State;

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
        assertEquals("5", text(tab, R.id.tv_not_read_number));
        assertEquals(View.GONE, tab.findViewById(R.id.iv_vip).getVisibility());
        assertEquals(R.drawable.yishiming, resOf(tab.findViewById(R.id.iv_shiming)));

        // the owned classes, newest class first, with how many the user holds
        RecyclerView collections = tab.findViewById(R.id.list_collection);
        assertEquals(5, collections.getAdapter().getItemCount());
        assertEquals("琉璃兔", rowText(collections, 0, R.id.tv_goods_name));
        assertEquals("3份", rowText(collections, 1, R.id.tv_num));

        click(tab, R.id.iv_copy_number);
        assertEquals("已复制到粘贴板", toast());
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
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
        assertEquals(String.valueOf(itemId(1, 2)), detail.getStringExtra("goodsId"));
        assertEquals("1", detail.getStringExtra("runType"));
    }

    // ---- helpers ----

    /** Logs the seeded user in and shows the me tab, in the collection (status "1") or shop layout. */
    private static View meTab(String statusCheck) {
        loginSeededUser();
        UserManager.getInstance().setStatus_check(statusCheck);
        UserManager.getInstance().setDonation_switch("1");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_me);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) return f.getView();
        }
        throw new AssertionError("no me tab");
    }

    private static void click(View root, int id) {
        click(root.findViewById(id));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static int resOf(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /** The id of the item with that number of that class. */
    private static int itemId(int classId, int no) {
        for (State.Item i : server.getState().items.values()) {
            if (i.classId == classId && i.no == no) return i.id;
        }
        throw new AssertionError("no item " + classId + "#" + no);
    }
}
