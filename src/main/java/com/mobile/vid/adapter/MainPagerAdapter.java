/*
 * Supplies three pager pages titled Home, Apps and Games: a LightFragment, a DisceovryFragment
 * that it also keeps for callers, and a VidListFragment.
 */
package com.mobile.vid.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;

import com.ledflashlight.nighttorch.R;
import com.mobile.vid.fragment.DisceovryFragment;
import com.mobile.vid.fragment.LightFragment;
import com.mobile.vid.fragment.VidListFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must equal the length of titles and iconIds, since getPageTitle indexes titles by position.
     */
    final int count = 3;
    private String[] titles = new String[]{"Home", "Apps", "Games"};
    private Context context;
    private int[] iconIds = new int[count];
    private DisceovryFragment discoveryFragment;

    public MainPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        iconIds[0] = R.drawable.ic_home;
        iconIds[1] = R.drawable.ic_apps;
        iconIds[2] = R.drawable.ic_games;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment;
        if (position == 0) {
            fragment = new LightFragment();
        } else if (position == 1) {
            // Stored so that getDiscoveryFragment can return it. The field is null until the pager
            // first asks for page 1, and each later getItem(1) replaces it.
            discoveryFragment = new DisceovryFragment();
            fragment = discoveryFragment;

        } else {
            // Any position other than 0 and 1 lands here; with count 3 that is only 2, so
            // newInstance receives 2.
            fragment = VidListFragment.newInstance(position);
        }
        return fragment;
    }

    public DisceovryFragment getDiscoveryFragment() {
        return discoveryFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Positions outside 0 to 2 throw ArrayIndexOutOfBoundsException.
        return titles[position];
    }

}
