/*
 * Shows a single camera picture and tries at once, in onReady, to read a QR code from it. If no
 * code is found, a tip is shown. If a code is found and the intent's type equals
 * Constants.SCAN_TYPE, the code is sent as the training id of a check-in request, which needs a
 * known location and closes the page on success. With any other type, nothing further happens.
 */
package com.pelnoren.student.business.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lib.base.app.view.EventActivity;
import com.lib.base.util.ToastUtils;
import com.lib.device.Camera;
import com.pelnoren.lib.constant.Constants;
import com.pelnoren.lib.model.respond.BaseRespond;
import com.pelnoren.lib.request.SuccessCallback;
import com.pelnoren.mdsstudent.StudentAPP;
import com.pelnoren.student.business.traincar.request.CheckInRequest;
import com.zsjx.mdsstudent.R;

/**
 * 扫码: takes the camera's picture and decodes its QR code; for SCAN_TYPE the code names the
 * training (its trainId) to sign in to.
 */
public class SimpleScannerActivity extends EventActivity {

    /**
     * Callers start the scanner with this intent. The type extra decides what a read code is used
     * for, and a missing extra reads as 0 in onReady.
     */
    public static Intent createIntent(Activity activity, int type) {
        Intent intent = new Intent(activity, SimpleScannerActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void onReady(Bundle savedInstanceState) {
        setContentView(R.layout.activity_simple_scanner);
        getViewBinder().setTitle(getString(R.string.scan_title));
        // Camera.takePicture returns the bitmap directly, so it is shown and then decoded within
        // onReady.
        Bitmap picture = Camera.takePicture();
        ((ImageView) findViewById(R.id.iv_camera)).setImageBitmap(picture);
        String code = decode(picture);
        if (code == null) {
            ((TextView) findViewById(R.id.tv_scan_tip)).setText(R.string.scan_no_code);
        } else if (getIntent().getIntExtra("type", 0) == Constants.SCAN_TYPE) {
            signIn(code);
        }
    }

    /**
     * The text of the picture's QR code, or null when it shows none.
     */
    private String decode(Bitmap picture) {
        // RGBLuminanceSource takes packed ARGB ints, so the bitmap is copied into a width × height
        // array with a stride equal to the width. For example, a 640×480 picture gives 307200
        // ints.
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            // HybridBinarizer turns the luminance into black and white. QRCodeReader throws a
            // ReaderException when it cannot read a code, and that case becomes null.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    private void signIn(String trainId) {
        // Check-in is refused before any request when StudentAPP has no location yet: the user
        // gets a toast and the page stays open.
        if (StudentAPP.getLocation() == null) {
            ToastUtils.showShort(getString(R.string.driving_no_location));
            return;
        }
        CheckInRequest request = new CheckInRequest(this);
        request.setTrainId(trainId);
        request.setSuccessCallback(new SuccessCallback<BaseRespond>() {
            @Override
            public void onSuccess(BaseRespond respond) {
                ToastUtils.showShort(getString(R.string.driving_sign_in_success));
                // The scanner closes only after a successful check-in; a failed request leaves it
                // open.
                finish();
            }
        });
        request.execute();
    }
}
