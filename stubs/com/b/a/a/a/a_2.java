package com.b.a.a.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for a list adapter library that no registry serves, written from its callers: a
 * RecyclerView adapter that inflates one layout a row into a {@link g} and lets the subclass bind
 * it, with row clicks and a load-more call when the last row comes into view.
 */
public abstract class a_2<T, K extends g> extends RecyclerView.Adapter<K> {

    /** Log tag. */
    protected static final String a = "ListAdapter";
    /** The adapter's Context, known once the first row is made. */
    protected Context b;

    private final int layoutResId;
    private List<T> data;
    private d loadMoreListener;
    private boolean loading;
    b clickListener;

    public a_2(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /** Binds one row. */
    protected abstract void a(K helper, T item);

    /** Replaces the rows. */
    public void setNewData(List<T> newData) {
        data = newData == null ? new ArrayList<T>() : newData;
        loading = false;
        notifyDataSetChanged();
    }

    /** Appends rows. */
    public void a(List<T> more) {
        int start = data.size();
        data.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    /** Calls the listener when the last row of the list comes into view. */
    public void a(d listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
    }

    public void loadMoreComplete() {
        loading = false;
    }

    public void loadMoreFail() {
        loading = false;
    }

    /** Calls the listener on a row click. */
    public void a(b listener) {
        clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        b = parent.getContext();
        View view = LayoutInflater.from(b).inflate(layoutResId, parent, false);
        return (K) new g(view, this);
    }

    @Override
    public void onBindViewHolder(final K holder, int position) {
        a(holder, data.get(position));
        if (position == data.size() - 1 && loadMoreListener != null && !loading) {
            loading = true;
            final d listener = loadMoreListener;
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    listener.a();
                }
            });
        }
    }

    public interface d {
        void a();
    }

    public interface b {
        void a(a_2 adapter, View view, int position);
    }
}
