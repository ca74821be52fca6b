/*
 * build turns the options list into rows of TextViews, each click calling select, and mark keeps
 * selectedIndex and every item's background in step. columns, spacing, itemHeight and totalWidth
 * are read only by build, so changing them takes effect on the next build.
 */
package com.veltevio.sdk.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltevio.sdk.core.common.util.SdkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of options, columns to a row within totalWidth. selectedIndex is past the end of the
 * options while none is chosen.
 */
public class AmountPicker extends LinearLayout {
    public int columns = 3;
    public int spacing;
    public int itemHeight;
    public int totalWidth;
    public int selectedIndex = Integer.MAX_VALUE;
    private final List<String> options;
    private final List<TextView> items = new ArrayList<TextView>();
    private final int density;
    private AmountListener listener;

    /**
     * Keeps the given list itself, so items added to it appear only after the next build.
     */
    public AmountPicker(Context context, ArrayList options, int density) {
        super(context);
        this.options = options;
        this.density = density;
        setOrientation(VERTICAL);
    }

    public void setOnAmountSelectListener(AmountListener listener) {
        this.listener = listener;
    }

    /** Lays the options out again from columns, spacing, itemHeight and totalWidth. */
    public void build() {
        removeAllViews();
        items.clear();
        // Integer division: totalWidth 300, spacing 15 and 3 columns give (300 - 30) / 3 = 90 per
        // item, with any remainder left unused; columns must be at least 1.
        int itemWidth = (totalWidth - spacing * (columns - 1)) / columns;
        LinearLayout row = null;
        for (int i = 0; i < options.size(); i++) {
            // A new row starts at every multiple of columns; only the first row has no top margin,
            // and only the first item of a row has no left margin.
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                LayoutParams rowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                rowParams.setMargins(0, i == 0 ? 0 : spacing, 0, 0);
                addView(row, rowParams);
            }
            TextView item = new TextView(getContext());
            LayoutParams itemParams = new LayoutParams(itemWidth, itemHeight);
            itemParams.setMargins(i % columns == 0 ? 0 : spacing, 0, 0, 0);
            item.setText(options.get(i));
            item.setGravity(Gravity.CENTER);
            item.setPadding(4 * density, 0, 4 * density, 0);
            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(position);
                }
            });
            row.addView(item, itemParams);
            items.add(item);
        }
        // Reapplies the kept selection to the new items; Integer.MAX_VALUE, or any index past the
        // end, matches none, so every item gets the normal background.
        mark(selectedIndex);
    }

    /** Marks an option and tells the listener. */
    public void select(int position) {
        // Any position is stored, even one out of range, and the listener is told even when the
        // same option is picked again.
        mark(position);
        if (listener != null) {
            listener.onSelected(position);
        }
    }

    /** Unmarks the chosen option without telling anyone. */
    public void clearSelection() {
        mark(Integer.MAX_VALUE);
    }

    private void mark(int position) {
        selectedIndex = position;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == position);
            items.get(i).setBackgroundDrawable(SdkUtils.getNinePatchDrawable(
                    i == position ? "bg_pay_way_press.9.png" : "bg_pay_way.9.png", getContext()));
        }
    }
}
