package com.jalratix.housekeeper.utils;

/**
 * The same dp-to-pixel conversion as DensityUtil, under the name some views use; it adds nothing
 * of its own.
 */
public class DisplayUtil extends DensityUtil {
}
