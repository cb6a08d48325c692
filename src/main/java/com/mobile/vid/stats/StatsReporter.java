/*
 * Sends analytics events under category incrementalUpdate with the forced tag: fail with the
 * library name, then successAgain or failAgain with a new path for a retry. Each call puts its
 * arguments into the event and passes an empty string array.
 */
package com.mobile.vid.stats;

import com.wa.base.wa.Analytics;
import com.wa.base.wa.EventBuilder;

public class StatsReporter {
    public static void reportLoadFailure(String soName, String msg) {
    	Analytics.log("forced", EventBuilder.create().setCategory("incrementalUpdate").setAction("fail")
    			.put("soName", soName).put("error", msg), new String[0]);
    }

    public static void reportRetrySuccess(String newSoPath) {
    	Analytics.log("forced", EventBuilder.create().setCategory("incrementalUpdate").setAction("successAgain")
    			.put("newSoPath", newSoPath), new String[0]);
    }

    public static void reportRetryFailure(String newSoPath, String error) {
    	Analytics.log("forced", EventBuilder.create().setCategory("incrementalUpdate").setAction("failAgain")
    			.put("newSoPath", newSoPath).put("error", error), new String[0]);
    }
}
