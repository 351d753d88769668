/*
 * Event passed over EventBus between the voice-assistant authorization screens and
 * VoicePlatformModule. It carries a type code plus an optional message, which stays null with the
 * one-argument constructor. Subscribers compare the type with these constants using ==.
 */
package com.lormetia.curtain.module;

public class VoicePlatformEvent {

    public static int GOOGLE_AUTH_AGREE = 0x15;
    public static int GOOGLE_AUTH_CANCEL = 0x16;
    public static int GOOGLE_AUTH_SUCCESS = 0x17;
    public static int GOOGLE_AUTH_FAILURE = 0x18;

    public static int ALEXA_AUTH_AGREE = 0x1F;
    public static int ALEXA_AUTH_CANCEL = 0x20;
    public static int ALEXA_AUTH_SUCCESS = 0x21;
    public static int ALEXA_AUTH_FAILURE = 0x22;

    private final int eventType;
    private String message;

    public VoicePlatformEvent(int eventType) {
        this.eventType = eventType;
    }

    public VoicePlatformEvent(String message, int eventType) {
        this.message = message;
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }

    public String getMessage() {
        return message;
    }
}
