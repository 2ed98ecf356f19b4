/*
 * Full-screen pager over the image urls that ImagePreviousTools.show passes as intent extras. Each
 * page is a fresh ImageView filled through the loader in ImagePreviousTools.imageLoader, and the
 * indicator text follows page selection.
 */
package com.cymedor.customeview.picturepreview.image;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cymedor.customeview.R;

import java.util.ArrayList;

/**
 * Shows the images one page each with an "n/size" counter; a tap on an image closes the preview.
 */
public class ImagePreviewActivity extends Activity {

    /**
     * Extra keys shared with ImagePreviousTools.show, which writes both.
     */
    static final String EXTRA_LIST = "imageList";
    static final String EXTRA_POSITION = "position";

    private ArrayList<String> list;
    private TextView tvIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        list = getIntent().getStringArrayListExtra(EXTRA_LIST);
        // A missing list becomes empty so that getCount and the indicator can still read its size.
        if (list == null) {
            list = new ArrayList<>();
        }
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        ViewPager viewPager = findViewById(R.id.vp_preview);
        tvIndicator = findViewById(R.id.tv_indicator);
        viewPager.setAdapter(new PreviewAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        viewPager.setCurrentItem(position, false);
        // Reads back the current item because ViewPager clamps the start position; for example,
        // position 9 with 3 urls lands on item 2, shown as 3/3. It also covers start page 0, where
        // the item does not change and no page-selected event fires.
        showIndicator(viewPager.getCurrentItem());
    }

    private void showIndicator(int position) {
        tvIndicator.setText((position + 1) + "/" + list.size());
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is the ImageView that instantiateItem returned.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The loader is read from the static field for each page, so any setImageLoader call
            // made before this point takes effect.
            ImagePreviousTools.imageLoader.loadImage(imageView, list.get(position));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view so that offscreen pages do not pile up in the pager.
            container.removeView((View) object);
        }
    }
}
