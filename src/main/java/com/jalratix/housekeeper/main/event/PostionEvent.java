package com.jalratix.housekeeper.main.event;

/**
 * EventBus event. Number of properties the list search found.
 */
public class PostionEvent {

    private final int msg;

    public PostionEvent(int msg) {
        this.msg = msg;
    }

    public int getMsg() {
        return msg;
    }
}
