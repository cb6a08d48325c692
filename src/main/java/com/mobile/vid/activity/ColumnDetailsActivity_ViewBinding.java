/*
 * Fills ColumnDetailsActivity's title and contentRv fields with the views found in source by id,
 * and unbind sets both back to null. findRequiredViewAsType throws when a view is absent or is of
 * another type.
 */
package com.mobile.vid.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ledflashlight.nighttorch.R;

public class ColumnDetailsActivity_ViewBinding implements Unbinder {
  private ColumnDetailsActivity target;

  public ColumnDetailsActivity_ViewBinding(ColumnDetailsActivity target, View source) {
    this.target = target;

    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ColumnDetailsActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentRv = null;
    target.title = null;
  }
}
