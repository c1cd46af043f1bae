package com.jalratix.housekeeper.main.event;

/**
 * EventBus event. Index of the main-screen tab to show.
 */
public class ShowHomeFragmentEvent {

    private final int msg;

    public ShowHomeFragmentEvent(int msg) {
        this.msg = msg;
    }

    public int getMsg() {
        return msg;
    }
}
