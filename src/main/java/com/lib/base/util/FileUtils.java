/*
 * File and path helpers: the external storage root, human-readable sizes, the name and extension
 * of a path, the size of a remote file, existence checks, directory creation and deletion of plain
 * files. getRemoteFileSize passes its result to formatSize, so an unknown size and a failure both
 * read as "0".
 */
package com.lib.base.util;

import android.os.Environment;

import com.lib.base.app.Logger;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;

/**
 * 文件工具类
 */
public class FileUtils {
	/**
	 * 获取sdcad根目录绝对路径地址
	 */
	public static String getSdcardRoot() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
	}
	
	/**
	 * <b>文件大小的单位转换</b>
	 *
	 * @param sizebyte
	 *            转化的字节长度
	 * @return K/M长度
	 */
	public static String formatSize(long sizebyte) {
		// Below 1024 KB the size prints in K; anything larger prints in M with up to two decimals.
		// 1536 gives 1.5K and 1572864 gives 1.5M. A gigabyte or more stays in M, such as 2048M.
		String retsize = "0";
		if (sizebyte <= 0) {
			return retsize;
		}
		float size = (float) sizebyte / 1024;
		DecimalFormat df = new DecimalFormat("##.##");
		if (size >= 1024) {
			size = size / 1024;
			retsize = df.format(size) + "M";
		} else {
			retsize = df.format(size) + "K";
		}
		return retsize;
	}
	
	/***
	 * 获取文件名
	 */
	public static String getFileName(String savePath) {
		if (StringUtils.isBlank(savePath))
	        return "";

	    // With no separator the index is -1 and the whole string is returned; a trailing separator
	    // gives an empty name.
	    int fileOffset = savePath.lastIndexOf(File.separator);

	    return savePath.substring(fileOffset + 1);
	}
	
	/**
     * 获取文件扩展名
     */
    public static String getFileExtension(String savePath) {
    	if (StringUtils.isBlank(savePath))
	        return "";

	    // The dot must come after the last separator: in "a.b/c" it does not, so the result is "".
	    int dotPos = savePath.lastIndexOf('.');

	    // With no dot in the file name, the extension is empty.
	    return dotPos > savePath.lastIndexOf(File.separatorChar) ? savePath.substring(dotPos + 1) : "";
    }
    
    /***
     * 获取远程服务器文件大小
     * @param fileUrl 文件地址
     */
    public static String getRemoteFileSize(String fileUrl) {
		long size = 0;
		try {
			URL url = new URL(fileUrl);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// getContentLength sends the request and returns -1 when the server gives no length,
			// which formatSize turns into "0".
			size = conn.getContentLength();
			conn.disconnect();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return formatSize(size); // 字节为单位
	}
    /**
	 * 判断文件是否存在
	 */
	public static boolean exists(String filePath) {
		File targetFile = new File(filePath);
		return targetFile.exists();
	}
    
    /***
     * 创建文件路径
     * @param directorPath  新建的文件夹路径
     */
    public static File makeDir(String directorPath) {
		File file = new File(directorPath);

		if (!file.exists()) {
			file.mkdirs();
		}

		return file;
	}
    
    public static boolean deleteFile(String filename) {
    	SecurityManager checker = new SecurityManager();
    	File f = new File(filename);

    	boolean result = false;
    	checker.checkDelete(filename);
    	// Directories and missing paths are left alone and give false.
    	if (f.isFile()) {
    		Logger.info("DirectoryManager deleteFile", filename);
    		// true only if the file was removed.
    		result = f.delete();
    	}
    	return result;
     }
}
