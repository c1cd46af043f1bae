/*
 * Stand-in for Megvii Face++ liveness detection: the licence of the liveness detector. The
 * licence server cannot be reached from the stand-in, so no licence is ever held and every check
 * refuses.
 */
package com.megvii.livenessdetection;

import android.content.Context;

public class LivenessLicenseManager {

    public LivenessLicenseManager(Context context) {
    }

    /**
     * Whether a valid licence is cached on the device: never, as none can be obtained.
     */
    public boolean checkCachedLicense() {
        return false;
    }
}
