package com.iot.curtainbot.module;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a JS function handed to a module: keeps (and prints) what the module sends back.
 */
public class JsCallback implements UniJSCallback {

    public final List<Object> received = new ArrayList<>();
    private final String name;

    public JsCallback(String name) {
        this.name = name;
    }

    @Override
    public void invoke(Object data) {
        invokeAndKeepAlive(data);
    }

    @Override
    public void invokeAndKeepAlive(Object data) {
        received.add(data);
        System.out.println("[js] " + name + " <- " + data);
    }

    /** The last thing sent, as the JSON object the modules send. */
    public com.alibaba.fastjson.JSONObject last() {
        return (com.alibaba.fastjson.JSONObject) received.get(received.size() - 1);
    }
}
