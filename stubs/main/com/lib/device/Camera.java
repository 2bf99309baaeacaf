/*
 * Stand-in for the phone's camera (a device; Robolectric has none): a picture is the image file
 * named by the system property camera.picture, which the Phone driver's "camera FILE" step sets.
 * With no such file the camera sees a blank white picture.
 */
package com.lib.device;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.FileInputStream;
import java.io.IOException;

public class Camera {

    public static Bitmap takePicture() {
        Bitmap picture = null;
        // decodeStream, not decodeFile: Robolectric cannot reach decodeFile's FileDescriptor on Java 17
        try (FileInputStream in = new FileInputStream(System.getProperty("camera.picture", ""))) {
            picture = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // no such file: the camera sees nothing
        }
        if (picture == null) {
            picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.WHITE);
        }
        return picture;
    }
}
