/*
 * Declares an empty class with no fields or methods.
 */
package com.jalratix.housekeeper.utils;

public class V2UpLoadImageUtil {
}
