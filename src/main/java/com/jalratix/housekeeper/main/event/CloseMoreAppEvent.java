package com.jalratix.housekeeper.main.event;

/**
 * EventBus event. Closes the more-apps screen once editing is done.
 */
public class CloseMoreAppEvent {

    private final String msg;

    public CloseMoreAppEvent(String msg) {
        this.msg = msg;
    }
}
