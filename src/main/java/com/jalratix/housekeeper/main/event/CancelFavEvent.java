package com.jalratix.housekeeper.main.event;

/**
 * EventBus event. Removes the favourite at this list position from the favourites list.
 */
public class CancelFavEvent {

    private final int msg;

    public CancelFavEvent(int msg) {
        this.msg = msg;
    }

    public int getMsg() {
        return msg;
    }
}
