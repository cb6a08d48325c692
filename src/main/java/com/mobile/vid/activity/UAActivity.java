/*
 * Shows a PrivacyPolicyFragment, added to container_layout of default_layout when the activity is
 * created; start builds the plain intent that opens it. Each resume ends with b_2.b(this) and each
 * pause ends with b_2.a(this).
 */
package com.mobile.vid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.c.a.b_2;
import com.ledflashlight.nighttorch.R;
import com.mobile.vid.fragment.PrivacyPolicyFragment;

public class UAActivity extends FragmentActivity {
    public static void start(Context context) {
        Intent starter = new Intent(context, UAActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_layout);
        PrivacyPolicyFragment fragment = PrivacyPolicyFragment.newInstance();
        // commit only schedules the transaction, so the fragment is attached after onCreate
        // returns rather than during it.
        getSupportFragmentManager().beginTransaction().add(R.id.container_layout, fragment).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        b_2.b(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        b_2.a(this);
    }
}
