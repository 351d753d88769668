package com.lormetia.curtain.service;

/**
 * Holds the {@link NetstrapService} that the device scan screen set up, so that the Wi-Fi
 * screens opened after it can queue tasks and read scan results.
 */
public class BeanFactory {

    private static NetstrapService netstrapService;

    public static void setNetstrapService(NetstrapService service) {
        netstrapService = service;
    }

    public static NetstrapService getNetstrapService() {
        return netstrapService;
    }
}
