/*
 * Builds styled text for display. imgText puts a drawable in front of a string. bacText draws a
 * custom background span over a leading label, followed by the rest of the text.
 */
package com.cymedor.qlsc.utils.umeng;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.cymedor.qlsc.utils.VerticalAlignTextSpan;

public class StrImgText {
    public static SpannableStringBuilder imgText(Context context, String str, int drawableId) {
        // leading space is the placeholder the image span replaces
        SpannableStringBuilder stringBuffer = new SpannableStringBuilder(" " + str);
        Drawable drawable = context.getResources().getDrawable(drawableId);
        // Bounds must be set or the ImageSpan has no size; the drawable's own intrinsic size is
        // used.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        stringBuffer.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringBuffer;
    }

    public static SpannableString bacText(int textSize, String bacStr, String str, int colorBac, int txtColor){
        SpannableString ss = new SpannableString(bacStr+str);
        // An empty label returns the joined text with no span.
        if(TextUtils.isEmpty(bacStr))return ss;
        VerticalAlignTextSpan blockBackgroundSpan = new VerticalAlignTextSpan(textSize, colorBac, txtColor);
        // The span covers only the label, e.g. label "Hot" with "Shoes" spans 0 to 3. Because it
        // is inclusive at the start, text inserted before the label also takes the background.
        ss.setSpan(blockBackgroundSpan, 0, bacStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }
}
