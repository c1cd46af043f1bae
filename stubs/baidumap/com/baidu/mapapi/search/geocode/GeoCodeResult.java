/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.geocode.GeoCodeResult): the answer to an
 * address lookup; the project reads nothing from it.
 */
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
