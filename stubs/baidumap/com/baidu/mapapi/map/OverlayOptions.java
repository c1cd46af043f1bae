/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.OverlayOptions): describes an overlay that
 * BaiduMap.addOverlay turns into an Overlay.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
