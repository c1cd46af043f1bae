/*
 * Call options carried in TQVirtualCallDo; TQVirtualCallUtil.call builds one with Duration 0 and
 * with Release and Reuse true. That chained construction relies on the setters returning this.
 */
package com.jalratix.housekeeper.product.agency.tq.reqdo.param;

public class TQVirtualCallOption {
    private boolean Release;
    private boolean Reuse;
    private int Duration;
    public int getDuration() {
        return Duration;
    }

    public TQVirtualCallOption setDuration(int duration) {
        Duration = duration;
        return this;
    }

    public boolean isRelease() {
        return Release;
    }

    public TQVirtualCallOption setRelease(boolean release) {
        Release = release;
        return this;
    }

    public boolean isReuse() {
        return Reuse;
    }

    public TQVirtualCallOption setReuse(boolean reuse) {
        Reuse = reuse;
        return this;
    }
}
