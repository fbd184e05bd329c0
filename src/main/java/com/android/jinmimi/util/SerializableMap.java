/*
 * Wraps a String-to-String map so it can travel through a Bundle as a Serializable extra. The held
 * map must itself be serializable, as a HashMap is.
 */
package com.android.jinmimi.util;

import java.io.Serializable;
import java.util.Map;

/**
 * 用 Bundle 传 Map
 */
public class SerializableMap implements Serializable {

    private Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
