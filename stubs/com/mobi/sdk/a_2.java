package com.mobi.sdk;

import org.json.JSONObject;

/**
 * Stand-in for the ad service's native ad (the real service can't be had here), read from one
 * object of the ad inventory file.
 */
public class a_2 {

    private final JSONObject json;

    a_2(JSONObject json) {
        this.json = json;
    }

    public String a() {
        return json.optString("tid");
    }

    public String b() {
        return json.optString("adSource");
    }

    public String c() {
        return json.optString("appInfoId");
    }

    public String d() {
        return json.optString("title");
    }

    public String e() {
        return json.optString("iconUrl");
    }

    public String f() {
        return json.optString("coverUrl");
    }

    public String g() {
        return json.optString("desc");
    }

    public String h() {
        return json.optString("category");
    }

    public String i() {
        return json.optString("favors");
    }

    public String k() {
        return json.optString("rating");
    }
}
