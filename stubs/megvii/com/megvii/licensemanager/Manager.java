/*
 * Stand-in for Megvii Face++ licence manager: fetches licences for the registered licence
 * managers. The licence server cannot be had, so it always refuses: no network call is made and
 * no licence is handed on.
 */
package com.megvii.licensemanager;

import android.content.Context;

import com.megvii.livenessdetection.LivenessLicenseManager;

import java.util.ArrayList;
import java.util.List;

public class Manager {

    private final List<LivenessLicenseManager> licenseManagers = new ArrayList<>();

    public Manager(Context context) {
    }

    public void registerLicenseManager(LivenessLicenseManager licenseManager) {
        licenseManagers.add(licenseManager);
    }

    /**
     * Asks the licence server for a licence for the device with the given UUID. Refused: the
     * registered licence managers get nothing.
     */
    public void takeLicenseFromNetwork(String uuid) {
    }
}
