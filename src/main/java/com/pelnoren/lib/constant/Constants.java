package com.pelnoren.lib.constant;

/**
 * Not the same class as com.lib.base.app.Constants; check the import.
 */
public class Constants {
    /**
     * Scan purpose: sign in to the training that the QR code names.
     */
    public static final int SCAN_TYPE = 1;
}
