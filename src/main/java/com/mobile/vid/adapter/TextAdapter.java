/*
 * Binds each string of the list to content_textview in a content_item_view row; item + "" turns a
 * null entry into "null".
 */
package com.mobile.vid.adapter;

import com.b.a.a.a.a_2;
import com.b.a.a.a.g;
import com.ledflashlight.nighttorch.R;

import java.util.List;

public class TextAdapter extends a_2<String, g> {


    public TextAdapter(List<String> data) {
        super(R.layout.content_item_view, data);
    }

    @Override
    protected void a(g helper, String item) {
        helper.a(R.id.content_textview,item+"");
    }
}
