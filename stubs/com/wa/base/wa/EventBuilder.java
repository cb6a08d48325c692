package com.wa.base.wa;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for an analytics service's event (the real service can't be had here): category,
 * action and fields.
 */
public class EventBuilder {

    private String category;
    private String action;
    private final Map<String, String> fields = new LinkedHashMap<>();

    public static EventBuilder create() {
        return new EventBuilder();
    }

    public EventBuilder setCategory(String category) {
        this.category = category;
        return this;
    }

    public EventBuilder setAction(String action) {
        this.action = action;
        return this;
    }

    public EventBuilder put(String key, String value) {
        fields.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return "category=" + category + " action=" + action + " " + fields;
    }
}
