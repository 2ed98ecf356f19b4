/*
 * Drives the launch flow against a test server whose state the assertions read back: the splash
 * screen registering the device and holding on the agreement, the main screen's tabs as the
 * UserManager switches set them, its fragments after recreation, and the double back press. Each
 * test starts its screens itself and checks, in turn, the intents they start.
 */
package com.cymedor.qlsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cymedor.qlsc.core.bean.user.UserManager;
import com.cymedor.qlsc.core.ui.MainActivity;
import com.cymedor.qlsc.core.ui.SplashActivity;
import com.cymedor.qlsc.core.ui.WebToolsActivity;
import com.cymedor.qlsc.core.ui.market.MarketFragment;
import com.cymedor.qlsc.core.ui.mall.MallFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends Screens {

    @Test
    public void firstRunRegistersShowsTheAgreementAndAcceptingOpensMain() {
        // On a first start the device registers: the token kept by UserManager must be set, must
        // differ from "0", and must be a key of the server's device map. The agreement panel
        // shows, and nothing starts until it is answered.
        SplashActivity splash = start(SplashActivity.class);
        String token = UserManager.getInstance().getToken();
        assertNotNull(token);
        assertFalse("0".equals(token));
        assertTrue(server.getState().devices.containsKey(token));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ll_xieyi).getVisibility());
        assertNull(nextStarted());

        click(splash, R.id.tv_xieyi);
        Intent web = nextStarted();
        assertEquals(WebToolsActivity.class.getName(), web.getComponent().getClassName());
        // Starting the page from the captured intent checks that both the title and the URL the
        // web view loads come from that intent.
        WebToolsActivity page = start(WebToolsActivity.class, web);
        assertEquals("用户协议", text(page, R.id.tv_title));
        assertEquals(web.getStringExtra("url"), shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(splash, R.id.tv_yinsixieyi);
        assertEquals("隐私协议", text(start(WebToolsActivity.class, nextStarted()), R.id.tv_title));

        // Accepting hides the panel and leads to the main screen, and the acceptance still holds
        // for the fresh splash below.
        click(splash, R.id.tv_ok);
        assertEquals(View.GONE, splash.findViewById(R.id.ll_xieyi).getVisibility());
        follow(MainActivity.class);

        // a second run goes straight on
        SplashActivity again = start(SplashActivity.class);
        assertEquals(View.GONE, again.findViewById(R.id.ll_xieyi).getVisibility());
        assertStarted(MainActivity.class);
    }

    @Test
    public void decliningTheAgreementAsksThenCloses() {
        SplashActivity splash = start(SplashActivity.class);
        // Declining only opens a confirm dialog; the splash finishes once that dialog's OK is
        // pressed.
        click(splash, R.id.tv_no);
        assertTrue(dialog().isShowing());
        assertFalse(splash.isFinishing());
        click(dialog().findViewById(R.id.btn_ok));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainShowsThreeTabsAndTheMarketOrTheMallAsTheSwitchesSay() {
        registerDevice();
        // Both switches are read when the main screen starts, so each setting gets a fresh start.
        // With consignment "1" the tab opens MarketFragment; with "0" it is relabelled and opens
        // MallFragment.
        UserManager.getInstance().setStatus_check("1");
        UserManager.getInstance().setIf_consignment("1");
        MainActivity main = start(MainActivity.class);
        assertEquals("寄售市场", text(main, R.id.tv_market));
        click(main, R.id.tv_market);
        assertTrue(visibleFragment(main) instanceof MarketFragment);

        UserManager.getInstance().setIf_consignment("0");
        main = start(MainActivity.class);
        assertEquals("文创商城", text(main, R.id.tv_market));
        click(main, R.id.tv_market);
        assertTrue(visibleFragment(main) instanceof MallFragment);
    }

    @Test
    public void mainRecreatedShowsOnlyTheChosenTab() {
        registerDevice();
        UserManager.getInstance().setStatus_check("1");
        // setup takes the activity through create, start and resume. After recreate, exactly one
        // fragment in the content container may be visible, so restored tabs must not overlap.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        main.recreate();
        settle();
        int shown = 0;
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fy_content && f.isVisible()) shown++;
        }
        assertEquals(1, shown);
    }

    @Test
    public void mainWithoutStatusHasTwoTabs() {
        registerDevice();
        // With status "0" the home tab is hidden and the mall is the first fragment shown.
        UserManager.getInstance().setStatus_check("0");
        MainActivity main = start(MainActivity.class);
        assertEquals(View.GONE, main.findViewById(R.id.tv_home).getVisibility());
        assertTrue(visibleFragment(main) instanceof MallFragment);
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() {
        registerDevice();
        MainActivity main = start(MainActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The two presses come back to back, so the second falls within the activity's exit
        // window: the first only toasts, the second finishes.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
