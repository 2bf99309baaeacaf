package com.zsjx.mdsstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lib.base.bean.BufData;
import com.lib.base.util.BitmapUtils;
import com.lib.base.util.QrCodeUtils;
import com.lib.base.util.SpUtils;
import com.lib.custom.event.Event;
import com.lib.custom.event.EventType;
import com.pelnoren.lib.update.AppUpdater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import de.greenrobot.event.EventBus;

/** Rules of the utilities that need Android: version type, QR codes, stored objects, bitmaps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilsTest {
    private int versionErrors;

    public void onEvent(Event event) {
        if (event.type == EventType.App_Version_Error) {
            versionErrors++;
        }
    }

    @Test
    public void versionTypeMustMatchWhetherASchoolIsSet() {
        EventBus.getDefault().register(this);
        try {
            assertTrue(AppUpdater.checkVersionType("2", "5"));
            assertTrue(AppUpdater.checkVersionType("1", ""));
            assertEquals(0, versionErrors);
            assertFalse(AppUpdater.checkVersionType("1", "5"));
            assertFalse(AppUpdater.checkVersionType("2", null));
            assertEquals(2, versionErrors);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void qrCodeReadsBackItsContents() throws Exception {
        Bitmap bitmap = QrCodeUtils.createQrCode("学员1001", 240, 240);
        int[] pixels = new int[240 * 240];
        bitmap.getPixels(pixels, 0, 240, 0, 0, 240, 240);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(240, 240, pixels)));
        assertEquals("学员1001", new QRCodeReader().decode(binary).getText());
        assertNull(QrCodeUtils.createQrCode("", 240, 240));
    }

    @Test
    public void objectsRoundTripThroughPreferences() {
        BufData user = new BufData();
        user.accessToken = "token";
        SpUtils.putObject("user", user);
        assertEquals("token", SpUtils.<BufData>getObject("user").accessToken);
        SpUtils.putObject("user", null);
        assertNull(SpUtils.getObject("user"));
    }

    @Test
    public void scaleAndCropCoversTheBoxAndKeepsTheCentre() {
        Bitmap src = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        src.eraseColor(Color.RED);
        for (int x = 100; x < 300; x++) {
            for (int y = 0; y < 200; y++) {
                src.setPixel(x, y, Color.GREEN);
            }
        }
        Bitmap out = BitmapUtils.scaleAndCrop(src, 100, 100);
        assertEquals(100, out.getWidth());
        assertEquals(100, out.getHeight());
        assertEquals(Color.GREEN, out.getPixel(0, 50));
        assertEquals(Color.GREEN, out.getPixel(99, 50));
        assertTrue(src.isRecycled());
    }
}
