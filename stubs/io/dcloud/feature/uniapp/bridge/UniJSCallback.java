// Stand-in for DCloud's uni-app SDK (not served by any registry), written from the app's calls.
package io.dcloud.feature.uniapp.bridge;

/**
 * A JS function handed to a native module method; the host implements it.
 */
public interface UniJSCallback {

    /**
     * Sends data to JS once; the callback is released afterwards.
     */
    void invoke(Object data);

    /**
     * Sends data to JS and keeps the callback usable for later results.
     */
    void invokeAndKeepAlive(Object data);
}
