/*
 * Shows a heading taken from the "title" intent extra and a vertical list holding one text chosen
 * by the "index" extra. loadParts fills parts first, and setupRecycler then hands that list to a
 * TextAdapter.
 */
package com.mobile.vid.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ledflashlight.nighttorch.R;
import com.mobile.vid.adapter.TextAdapter;

import java.util.ArrayList;
import java.util.List;

public class ColumnDetailsActivity extends AppCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    private TextAdapter adapter;
    private List<String> parts = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_column_details);

        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout; otherwise title is still null at the setText below.
        ButterKnife.bind(this);

        String text = getIntent().getStringExtra("title");
        // A missing extra is shown as the text "null".
        title.setText("" + text);

        loadParts();
        setupRecycler();

    }

    private void loadParts(){
        // A missing extra reads as 0 and shows part_1. Any value outside 0 to 4 matches no case,
        // which leaves parts empty, so the list shows nothing.
        int index = getIntent().getIntExtra("index",0);

        switch (index){
            case 0:
                parts.add(getResources().getString(R.string.part_1));
                break;
            case 1:
                parts.add(getResources().getString(R.string.part_2));
                break;
            case 2:
                parts.add(getResources().getString(R.string.part_3));
                break;
            case 3:
                parts.add(getResources().getString(R.string.part_4));
                break;
            case 4:
                parts.add(getResources().getString(R.string.part_5));
                break;
        }



    }

    private void setupRecycler() {
        contentRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TextAdapter(parts);
        contentRv.setAdapter(adapter);


    }


}
