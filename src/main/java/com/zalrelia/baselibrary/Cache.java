/*
 * In-memory store of arbitrary values backed by a HashMap, reached through Cache.get(), which
 * returns the instance App builds in onCreate; contents last only as long as that object.
 */
package com.zalrelia.baselibrary;

import java.util.HashMap;

public class Cache {
    private HashMap<Object, Object> mCache = new HashMap<>();

    public static Cache get() {
        return App.getApplication().getCache();
    }

    public void cache(String key, Object object) {
        this.mCache.put(key, object);
    }

    public void cache(Object key, Object object) {
        this.mCache.put(key, object);
    }

    /**
     * Casts the stored value to Integer, so a value of another type under the key throws
     * ClassCastException; a missing key or null value yields defaultValue.
     */
    public int getInt(String key, int defaultValue) {
        Integer value = (Integer) this.mCache.get(key);
        return value != null ? value.intValue() : defaultValue;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Boolean value = (Boolean) this.mCache.get(key);
        return value != null ? value.booleanValue() : defaultValue;
    }

    public String getString(String key) {
        return (String) this.mCache.get(key);
    }

    public Object getCache(String key) {
        return this.mCache.get(key);
    }

    public Object popCache(Object key) {
        return this.mCache.remove(key);
    }

    public void clear() {
        this.mCache.clear();
    }
}
