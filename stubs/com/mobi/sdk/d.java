package com.mobi.sdk;

import java.util.List;

/**
 * Stand-in for the ad service's listener (the real service can't be had here).
 */
public interface d {
    /** Loaded. */
    void a(List<a_2> ads, String placementId);

    /** Failed. */
    void a(b_2 error, String placementId);

    /** Clicked. */
    void a(a_2 ad, String placementId);

    /** Shown. */
    void b(a_2 ad, String message);
}
