package com.velsato.hzbz.qrcode;

import android.hardware.Camera;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/** Robolectric's camera, keeping the one the app opened last, so that a test can hand it frames. */
@Implements(Camera.class)
public class PhoneCamera extends ShadowCamera {
    static Camera opened;

    @Implementation
    protected static Camera open(int cameraId) {
        opened = ShadowCamera.open(cameraId);
        return opened;
    }
}
