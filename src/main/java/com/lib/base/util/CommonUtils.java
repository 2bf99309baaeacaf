/*
 * Byte-level helpers: bitmap buffer size, a table-driven checksum held in a long, directory
 * creation, byte-prefix tests and a UTF-16 encoding. The checksum table is built once in the
 * static initializer and read by computeCrc.
 */
package com.lib.base.util;

import android.graphics.Bitmap;

import com.lib.base.app.Logger;

import java.io.File;

public class CommonUtils {
    /**
     * Bytes per row times the number of rows, which is the size of the pixel buffer.
     */
    public static int getBitmapByteCount(Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
    
    /**
     * Each entry is its byte value run through eight shift steps, with the constant XORed in
     * whenever the low bit is set.
     */
    private static long[] crcTable = new long[256];
    static {
        for (int n = 0; n < 256; n++) {
            long c = n;
            for (int k = 0; k < 8; k++) {
                c = ((c & 1) != 0) ? (-7661587058870466123L ^ (c >> 1)) : (c >> 1);
            }
            crcTable[n] = c;
        }
    }

    public static final long computeCrc(byte[] bytes) {
        long crc = 0xFFFFFFFFFFFFFFFFL;
        // Each byte is XORed with the low byte of the running value to select a table entry, and
        // that entry is XORed with the value shifted right by eight. The result is returned with
        // no final inversion.
        for (int i = 0, n = bytes.length; i < n; i++) {
            crc = crcTable[(((int) crc) ^ bytes[i]) & 0xff] ^ (crc >> 8);
        }
        return crc;
    }
    
	/**
	 * mkdirs also creates any missing parent directories.
	 */
	public static void createDirectory(String path) {
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
			Logger.debug("BitmapCommonUtils", "创建文件夹成功 ------>" + path);
		} else {
			Logger.debug("BitmapCommonUtils", "文件夹已经存在------>" + path);
		}
	}
    /**
     * Compares byte by byte. An empty prefix matches any input, and input shorter than the prefix
     * never matches.
     */
    public static boolean hasPrefix(byte[] prefix, byte[] input) {
        boolean hasPrefix = false;

        int prefixLength = prefix.length;
        if (input.length >= prefixLength) {
            int i = 0;
            for (; i < prefixLength; i++) {
                if (prefix[i] != input[i]) {
                    break;
                }
            }

            if (i == prefixLength) {
                hasPrefix = true;
            }
        }

        return hasPrefix;
    }
    
    /**
     * Writes two bytes per char, low byte first, with no byte order mark: 'A' becomes 0x41 then
     * 0x00. A character outside the basic plane takes two chars and so four bytes.
     */
    public static byte[] toUtf16Bytes(String input) {
        final byte[] bytes = new byte[input.length() * 2];
        int i = 0;
        for (char c : input.toCharArray()) {
            bytes[i++] = (byte) (c & 0xff);
            bytes[i++] = (byte) (c >> 8);
        }
        return bytes;
    }
    
    public static byte[] toBytes(String input) {
        return toUtf16Bytes(input);
    }
}
