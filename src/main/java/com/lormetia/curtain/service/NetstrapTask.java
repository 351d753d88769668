package com.lormetia.curtain.service;

import java.util.HashMap;
import java.util.Map;

/**
 * One request for the device, queued in {@link NetstrapService}. The keys each state reads are
 * listed on {@link NetstrapState}.
 */
public class NetstrapTask {

    private final NetstrapState state;
    private final Map<String, Object> data = new HashMap<>();

    public NetstrapTask(NetstrapState state) {
        this.state = state;
    }

    public NetstrapState getState() {
        return state;
    }

    public void setData(String key, Object value) {
        data.put(key, value);
    }

    public Object getData(String key) {
        return data.get(key);
    }
}
