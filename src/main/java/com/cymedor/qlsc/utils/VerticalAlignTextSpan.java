/*
 * Replaces the spanned text with a pill. getSize reserves the text width plus one textSize of
 * room. draw paints a rounded block centred between the line's top and bottom, then draws the text
 * centred in it. Both work on a copy of the line's paint with only the size changed, so
 * surrounding text keeps its own size.
 */
package com.cymedor.qlsc.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws the spanned text at textSize (px) in txtColor on a rounded colorBac block, centred
 * vertically on the line.
 */
public class VerticalAlignTextSpan extends ReplacementSpan {

    private final int textSize;
    private final int colorBac;
    private final int txtColor;

    public VerticalAlignTextSpan(int textSize, int colorBac, int txtColor) {
        this.textSize = textSize;
        this.colorBac = colorBac;
        this.txtColor = txtColor;
    }

    private Paint spanPaint(Paint paint) {
        Paint p = new Paint(paint);
        p.setTextSize(textSize);
        return p;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint p = spanPaint(paint);
        // Text 40px wide at textSize 30 takes 70px. The block drawn is 40 + 24 = 64px wide,
        // leaving 6px after it. fm is left unchanged, so the span does not alter the line's
        // height.
        return (int) (p.measureText(text, start, end) + textSize);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Paint p = spanPaint(paint);
        Paint.FontMetrics fm = p.getFontMetrics();
        float textWidth = p.measureText(text, start, end);
        float blockHeight = fm.descent - fm.ascent;
        float centerY = (top + bottom) / 2f;
        // The block is as tall as the text's ascent-to-descent, with 0.4 times textSize of padding
        // on each side.
        RectF rect = new RectF(x, centerY - blockHeight / 2, x + textWidth + textSize * 0.8f, centerY + blockHeight / 2);
        p.setColor(colorBac);
        // Corner radius is a quarter of the block height.
        canvas.drawRoundRect(rect, blockHeight / 4, blockHeight / 4, p);
        p.setColor(txtColor);
        // Puts the midpoint of ascent and descent on centerY. Ascent is negative, so ascent -28
        // with descent 8 puts the baseline 10px below the centre.
        float baseline = centerY - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text, start, end, x + textSize * 0.4f, baseline, p);
    }
}
