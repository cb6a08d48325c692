/*
 * Reports whether a fragment can still be used: not null, attached to an activity, and neither
 * being removed nor detached.
 */
package com.mobile.vid.util;

import android.support.v4.app.Fragment;

public class FragmentUtil {
    public static boolean isFragmentUsable(Fragment fragment) {
        return fragment != null && fragment.getActivity() != null && !fragment.isRemoving() && !fragment.isDetached();
    }
}
