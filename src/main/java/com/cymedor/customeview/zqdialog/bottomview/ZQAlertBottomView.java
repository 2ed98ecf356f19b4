/*
 * Generic bottom sheet dialog. Callers store the items, title, cancel label and listener through
 * the setters, and onCreate, which runs on first show, reads them once to fill the layout. The
 * window is pinned to the bottom at full width, and showItems builds one 50dp text row per item
 * with a 1px separator between rows. Each row's click handler captures its own item and index.
 */
package com.cymedor.customeview.zqdialog.bottomview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cymedor.customeview.R;
import com.cymedor.customeview.zqdialog.impl.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom action sheet: an optional title, one row per item (its toString) and a cancel row.
 * Tapping a row dismisses the sheet, then reports the item and its position.
 */
public class ZQAlertBottomView<T> extends Dialog {

    /**
     * Replaced, not copied, by setItemsText; the list is read when onCreate runs.
     */
    private List<T> items = new ArrayList<>();
    private String title = "";
    private String cancelText = "取消";
    private OnItemClickListener<T> itemClickListener = null;

    public ZQAlertBottomView(Context context) {
        super(context, R.style.BaseDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_bottom_sheet);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        // An empty title hides its view so that no blank strip appears.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_cancel)).setText(cancelText);
        // The cancel row only dismisses; it reports nothing to the item listener.
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        showItems((LinearLayout) findViewById(R.id.ll_items));
    }

    private void showItems(LinearLayout llItems) {
        float density = getContext().getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            // Final copies so that each row's handler keeps its own item and index rather than the
            // loop's last ones.
            final int position = i;
            final T item = items.get(i);
            // Separators go only before rows after the first; for example, three items get two
            // lines.
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(0xffeeeeee);
                llItems.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView tvItem = new TextView(getContext());
            // String.valueOf turns a null item into the text null instead of throwing.
            tvItem.setText(String.valueOf(item));
            tvItem.setTextSize(16);
            tvItem.setTextColor(0xff333333);
            tvItem.setGravity(Gravity.CENTER);
            tvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item, position);
                    }
                }
            });
            llItems.addView(tvItem, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        }
    }

    /**
     * The list must be non-null by the time onCreate runs.
     */
    public void setItemsText(List<T> items) {
        this.items = items;
    }

    public void setItemClickListener(OnItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    /**
     * Takes a String, so calls with a String pick this overload rather than Dialog's CharSequence
     * setTitle; only this overload feeds the sheet's title view.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }
}
