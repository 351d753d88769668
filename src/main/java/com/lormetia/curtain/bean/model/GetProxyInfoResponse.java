package com.lormetia.curtain.bean.model;

import java.util.List;

/**
 * Reply of GetProxyInfo: the platform's records of the devices found by the BLE scan.
 */
public class GetProxyInfoResponse {

    private List<ProxyInfo> proxyInfo;

    public List<ProxyInfo> getProxyInfo() {
        return proxyInfo;
    }
}
