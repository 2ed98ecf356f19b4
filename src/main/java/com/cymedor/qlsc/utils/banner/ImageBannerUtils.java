/*
 * Attaches one of several image adapters to a Youth Banner, links the banner to the activity's
 * lifecycle and sets up an indicator. Each adapter starts with a new empty list. Every method
 * casts the activity to LifecycleOwner, so passing an activity that does not implement it throws
 * ClassCastException.
 */
package com.cymedor.qlsc.utils.banner;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.cymedor.qlsc.core.bean.main.AdBean;
import com.cymedor.qlsc.utils.banner.adapter.BannerImageAdapter;
import com.cymedor.qlsc.utils.banner.adapter.BannerImageLoader;
import com.cymedor.qlsc.utils.banner.adapter.ImageNetAdapter;
import com.cymedor.qlsc.utils.banner.adapter.ImageTitleAdapter;
import com.cymedor.qlsc.utils.banner.adapter.ImageTitleNumAdapter;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.transformer.AlphaPageTransformer;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageBannerUtils {


    /**
     * A plain image banner over AdBean items, with a circle indicator, started at once.
     */
    public static void ImageBanner(Activity activity, Banner banner) {
        List<AdBean> imageBean = new ArrayList<>();
        BannerImageLoader adapter = new BannerImageLoader(imageBean);

        // Registering the observer lets the banner respond to the activity's lifecycle events.
        banner.addBannerLifecycleObserver((LifecycleOwner) activity);//添加生命周期观察者
        banner.setAdapter(adapter);
        banner.setIndicator(new CircleIndicator(activity));
        banner.start();
    }


    /**
     * The same setup as ImageBanner, but the adapter holds String items instead of AdBean items.
     */
    public static void ImageStringBanner(Activity activity, Banner banner) {
        List<String> imageBean = new ArrayList<>();
        BannerImageAdapter adapter = new BannerImageAdapter(imageBean);

        banner.addBannerLifecycleObserver((LifecycleOwner) activity);//添加生命周期观察者
        banner.setAdapter(adapter);
        banner.setIndicator(new CircleIndicator(activity));
        banner.start();
    }

    /**
     * Gallery style: setBannerGalleryEffect shows the neighbouring pages beside the current one,
     * and AlphaPageTransformer changes page alpha while the pages scroll.
     */
    public static void GalleryBanner(Activity activity, Banner banner) {
        List<AdBean> imageBean = new ArrayList<>();
        ImageNetAdapter adapter = new ImageNetAdapter(imageBean);

        banner.addBannerLifecycleObserver((LifecycleOwner) activity);//添加生命周期观察者
        banner.setAdapter(adapter);
        banner.setIndicator(new CircleIndicator(activity));
        banner.setBannerGalleryEffect(18, 10);
        banner.addPageTransformer(new AlphaPageTransformer());
        banner.start();

    }

    /**
     * Title layout in which the circle indicator is moved to the right. Its bottom margin is 12
     * dp, converted to pixels with dp2px.
     */
    public static void ImageTitleBanner(Activity activity, Banner banner) {
        List<AdBean> imageBean = new ArrayList<>();
        ImageTitleAdapter adapter = new ImageTitleAdapter(imageBean);
        banner.addBannerLifecycleObserver((LifecycleOwner) activity);//添加生命周期观察者
        banner.setAdapter(adapter);
        banner.setIndicator(new CircleIndicator(activity));

        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, (int) BannerUtils.dp2px(12)));
    }


    /**
     * The circle indicator is set and then removed. This leaves only the page counter that
     * ImageTitleNumAdapter draws inside each item.
     */
    public static void ImageTitleNumBanner(Activity activity, Banner banner) {
        List<AdBean> imageBean = new ArrayList<>();
        ImageTitleNumAdapter adapter = new ImageTitleNumAdapter(imageBean);
        banner.addBannerLifecycleObserver((LifecycleOwner) activity);//添加生命周期观察者
        banner.setAdapter(adapter);
        banner.setIndicator(new CircleIndicator(activity));
        banner.removeIndicator();//去掉指示器
    }
}
