/*
 * Shows one image whose address arrives as the url extra, by handing that address to Glide once
 * the layout is set.
 */
package com.cymedor.qlsc.core.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.base.ui.BaseActivity;

/**
 * Shows one image (the WeChat group QR code) full screen, whole.
 */
public class ImageBigActivity extends BaseActivity {

    /**
     * The key url must match the one onCreate reads.
     */
    public static void start(Context context, String url) {
        Intent starter = new Intent(context, ImageBigActivity.class);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_big);
        // Plain findViewById is used, so this screen needs no ButterKnife binding.
        ImageView ivImage = findViewById(R.id.iv_image);
        // Glide.with(this) ties the load to this activity's lifecycle, so a pending request is
        // cancelled when the activity is destroyed.
        Glide.with(this).load(getIntent().getStringExtra("url")).into(ivImage);
    }
}
