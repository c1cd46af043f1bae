/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.Overlay): something added to the map.
 */
package com.baidu.mapapi.map;

public class Overlay {

    Overlay() {
    }
}
