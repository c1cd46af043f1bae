package com.jalratix.housekeeper.main.event;

/**
 * EventBus event. Switches the property list to the properties added in the last 72 hours.
 */
public class NewProIn72Event {

    private final String msg;

    public NewProIn72Event(String msg) {
        this.msg = msg;
    }
}
