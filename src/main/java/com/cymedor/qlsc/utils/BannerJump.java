/*
 * Routes a tapped ad to a screen. jump chooses its branch by AdBean.getModule and jump2 by
 * AdBean.getMod_id; the steps are otherwise the same. A link of "0" ends either method at once.
 * The "article" value builds an article address with the link as its id and opens it untitled in
 * WebToolsActivity, while "link", "false" and "web" open the link itself with the ad's title.
 */
package com.cymedor.qlsc.utils;

import android.app.Activity;

import com.cymedor.qlsc.core.bean.main.AdBean;
import com.cymedor.qlsc.core.ui.WebToolsActivity;

public class BannerJump {


    public static void jump(Activity activity, AdBean adBean) {
        // This is checked before the module, so a "0" link stops navigation whatever the module
        // is.
        if (adBean.getLink().equals("0")) {
            return;
        }
        if (adBean.getModule().equals("goods") || adBean.getModule().equals("shop") || adBean.getModule().equals("category")) {


        } else if (adBean.getModule().equals("article")) {
            // The link is appended as the id query value, and the title passed is empty.
            String articleUrl = "http://app.example//index.php/Api/Articleout/articleDetail?id=" + adBean.getLink();
            WebToolsActivity.start(activity, "", articleUrl, 0);


        } else if (adBean.getModule().equals("link")) {
            WebToolsActivity.start(activity, adBean.getTitle(), adBean.getLink(), 0);

        } else if (adBean.getModule().equals("false")) {
            WebToolsActivity.start(activity, adBean.getTitle(), adBean.getLink(), 0);


        } else if (adBean.getModule().equals("web")) {

            WebToolsActivity.start(activity, adBean.getTitle(), adBean.getLink(), 0);
        }
    }

    public static void jump2(Activity activity, AdBean adBean) {

        // Same "0" check as jump; only the field that picks the branch differs.
        if (adBean.getLink().equals("0")) {

            return;
        }

        if (adBean.getMod_id().equals("goods") || adBean.getMod_id().equals("shop") || adBean.getMod_id().equals("category")) {


        } else if (adBean.getMod_id().equals("article")) {
            String articleUrl = "http://app.example//index.php/Api/Articleout/articleDetail?id=" + adBean.getLink();
            WebToolsActivity.start(activity, "", articleUrl, 0);

        } else if (adBean.getMod_id().equals("link")) {
            WebToolsActivity.start(activity, adBean.getTitle(), adBean.getLink(), 0);

        } else if (adBean.getMod_id().equals("false")) {
            WebToolsActivity.start(activity, adBean.getTitle(), adBean.getLink(), 0);

        } else if (adBean.getMod_id().equals("web")) {

            WebToolsActivity.start(activity, adBean.getTitle(), adBean.getLink(), 0);
        }
    }

}
