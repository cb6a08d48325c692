package com.d.a.h;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Replacement for a divider library that no registry serves, written from its caller: builds an
 * ItemDecoration that draws a line of one colour and height between rows.
 */
public class a_2 {

    private int color;
    private int height = 1;

    public a_2(Context context) {
    }

    /** The line's colour. */
    public a_2 a(int color) {
        this.color = color;
        return this;
    }

    /** The line's height in pixels. */
    public a_2 b(int height) {
        this.height = height;
        return this;
    }

    /** Builds the decoration. */
    public RecyclerView.ItemDecoration b() {
        final Paint paint = new Paint();
        paint.setColor(color);
        final int lineHeight = height;
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, lineHeight);
            }

            @Override
            public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                for (int i = 0; i < parent.getChildCount() - 1; i++) {
                    View child = parent.getChildAt(i);
                    canvas.drawRect(parent.getPaddingLeft(), child.getBottom(),
                            parent.getWidth() - parent.getPaddingRight(), child.getBottom() + lineHeight, paint);
                }
            }
        };
    }
}
