package com.b.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Replacement for the row holder of a list adapter library that no registry serves (see
 * {@link a_2}).
 */
public class g extends RecyclerView.ViewHolder {

    private final a_2<?, ?> adapter;

    public g(View view, a_2<?, ?> adapter) {
        super(view);
        this.adapter = adapter;
    }

    /** Sets a TextView's text. */
    public g a(int viewId, CharSequence text) {
        ((TextView) d(viewId)).setText(text);
        return this;
    }

    /** Sets an ImageView's image. */
    public g b(int viewId, int imageResId) {
        ((ImageView) d(viewId)).setImageResource(imageResId);
        return this;
    }

    /** Makes a click on that child view reach the adapter's row-click listener. */
    public g c(int viewId) {
        d(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getAdapterPosition();
                if (adapter.clickListener != null && position != RecyclerView.NO_POSITION) {
                    adapter.clickListener.a(adapter, v, position);
                }
            }
        });
        return this;
    }

    /** The child view. */
    public View d(int viewId) {
        return itemView.findViewById(viewId);
    }
}
