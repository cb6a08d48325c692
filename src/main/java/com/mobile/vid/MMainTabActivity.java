package com.mobile.vid;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.ledflashlight.nighttorch.R;
import com.mobile.vid.adapter.MainPagerAdapter;
import com.mobile.vid.fragment.DisceovryFragment;

/**
 * The launcher: the Home, Apps and Games pages in a ViewPager, their titles in its tab strip.
 */
public class MMainTabActivity extends AppCompatActivity {

    private MainPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), this);
        ((ViewPager) findViewById(R.id.view_pager)).setAdapter(pagerAdapter);
    }

    /**
     * Back first goes back in the Apps page's web history, and leaves only when it has none.
     */
    @Override
    public void onBackPressed() {
        DisceovryFragment discoveryFragment = pagerAdapter.getDiscoveryFragment();
        if (discoveryFragment != null && discoveryFragment.goBackInWebView()) {
            return;
        }
        super.onBackPressed();
    }
}
