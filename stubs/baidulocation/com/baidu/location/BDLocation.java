/*
 * Stand-in for the Baidu Location SDK (com.baidu.location.BDLocation): one location fix.
 */
package com.baidu.location;

public class BDLocation {

    /**
     * Fix taken by GPS.
     */
    public static final int TypeGpsLocation = 61;

    /**
     * Fix taken from the network.
     */
    public static final int TypeNetWorkLocation = 161;

    private final double latitude;
    private final double longitude;
    private final String addrStr;
    private final int locType;
    private final float direction;

    BDLocation(double latitude, double longitude, String addrStr, int locType, float direction) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.addrStr = addrStr;
        this.locType = locType;
        this.direction = direction;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * The address, or null when none was asked for or none is known.
     */
    public String getAddrStr() {
        return addrStr;
    }

    /**
     * How the fix was taken, e.g. TypeGpsLocation.
     */
    public int getLocType() {
        return locType;
    }

    /**
     * Heading in degrees, clockwise from north.
     */
    public float getDirection() {
        return direction;
    }
}
