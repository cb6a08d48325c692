/*
 * Opens the column details screen with a title and a part index in its intent extras, and checks
 * that it shows the title and only the chosen part.
 */
package com.mobile.vid.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ledflashlight.nighttorch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColumnDetailsTest {

    /**
     * Builds the activity and runs it through resume, with extra "title" set to "Tips" and "index"
     * set to the given value.
     */
    static ColumnDetailsActivity open(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ColumnDetailsActivity.class)
                .putExtra("title", "Tips").putExtra("index", index);
        return Robolectric.buildActivity(ColumnDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheTitleAndTheChosenPartOnly() {
        // Index 2 shows string part_3, so indices count from zero. Index 5 lies past the parts and
        // leaves the list empty instead of failing.
        ColumnDetailsActivity details = open(2);
        assertEquals("Tips", ((TextView) details.findViewById(R.id.title)).getText().toString());
        RecyclerView parts = (RecyclerView) details.findViewById(R.id.content_rv);
        assertEquals(1, parts.getAdapter().getItemCount());
        TextView part = (TextView) parts.getChildAt(0).findViewById(R.id.content_textview);
        assertEquals(details.getString(R.string.part_3), part.getText().toString());

        assertEquals(0, ((RecyclerView) open(5).findViewById(R.id.content_rv)).getAdapter().getItemCount());
    }
}
