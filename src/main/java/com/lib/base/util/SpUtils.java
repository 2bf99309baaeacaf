/*
 * Stores and reads values in SharedPreferences through the application context inherited from
 * ContextUtils. Objects are Java-serialized and saved as Base64 strings, while strings, booleans
 * and ints are stored directly. Methods that take no file name use spFileName, and setDefaultName
 * changes it for every later call. Every write goes through commit, which writes synchronously.
 */
package com.lib.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SpUtils extends ContextUtils {

	/**
	 * The preference file used by every method that takes no file name.
	 */
	private static String spFileName = "Constant";

	public static void setDefaultName(String name) {
		spFileName = name;
	}

	/**
	 * <b>记录数据</b>
	 * 
	 * @param key
	 * @param object
	 * @return true：表示存储成功，false表示存储失败
	 */
	public static <T> boolean putObject(String key, T object) {
		return putObjectIn(spFileName, key, object);
	}
	
	/**
	 * <b>记录数据</b>
	 * 
	 * @param object
	 *            base64对象 如果要存储的对象为null，则会存储""进去
	 * @return true：表示存储成功，false表示存储失败
	 */
	public static <T> boolean putObjectIn(String SpName, String key, T object) {
		boolean retFlag =true;
		// The object must be Serializable; otherwise writing throws NotSerializableException, an
		// IOException, and the method returns false.
		try {
			SharedPreferences.Editor edit = getApplication()
					.getSharedPreferences(SpName, Context.MODE_PRIVATE)
					.edit();
			// null is saved as "", which getObjectFrom reads back as null.
			if (object == null) {
				edit.putString(key, "");
				edit.commit();
			} else {
				// 创建字节输出流
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// 创建对象输出流，并封装字节流
				ObjectOutputStream oos = new ObjectOutputStream(baos);
				// 将对象写入字节流
				oos.writeObject(object);

				// Base64.DEFAULT adds line breaks, and Base64.decode accepts them on the way back.
				String base64 = new String(Base64.encode(
						baos.toByteArray(), Base64.DEFAULT));
				edit.putString(key, base64);
				edit.commit();
			}
			
		} catch (IOException e) {
			e.printStackTrace();
			retFlag = false;
		}
		
		return retFlag;
	}
	
	
	/**
	 * The cast is unchecked, so a stored object of another type fails only where the caller uses
	 * it.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getObject(String key) {
		return (T) getObjectFrom(spFileName, key);
	}
	/**
	 * <b>读取数据</b>
	 * 
	 * @return 序列化对象
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getObjectFrom(String SpName, String key) {
		Object object = null;
		try {
			SharedPreferences sharedPreferences = getApplication()
					.getSharedPreferences(SpName, Activity.MODE_PRIVATE);
			String objectBase64 = sharedPreferences.getString(key, "");
			// A missing key and a stored null both read as "" and give null.
			if (objectBase64.length() != 0) {
				byte[] base64 = Base64.decode(objectBase64.getBytes(),
						Base64.DEFAULT);

				// 字节数组输入流
				ByteArrayInputStream bais = new ByteArrayInputStream(base64);

				// 封装到字节流

				ObjectInputStream ois = new ObjectInputStream(
						bais);

				// 返回反序列化得到的对象
				object = ois.readObject();
			}
		} catch (Exception e) {
			// Bad Base64, a missing class and stream errors are all logged and give null.
			e.printStackTrace();
		}
		return (T) object;
	}
	public static void putString(String key, String value) {
		SharedPreferences.Editor edit = getApplication().getSharedPreferences(
				spFileName, Context.MODE_PRIVATE).edit();
		edit.putString(key, value);
		edit.commit();
	}

	// 提供默认值为""的方法
	public static String getString(String key) {
        return getStringOrDefault(key, "");
	}


	public static String getStringOrDefault(String key, String defaultValue) {
		// 默认值为null时按空字符串处理
		if(defaultValue==null){
			defaultValue = "";
		}
		// The default is trimmed but a stored value is returned as stored, so a missing key with
		// default " a " yields "a".
		return getApplication().getSharedPreferences(spFileName, Activity.MODE_PRIVATE)
		        .getString(key, defaultValue.trim());
	}

	/**
	 * A missing key reads as false.
	 */
	public static boolean getBoolean(String key) {
		return getApplication().getSharedPreferences(spFileName,
				Activity.MODE_PRIVATE).getBoolean(key, false);
	}

	public static void putBoolean(String key, boolean value) {
		SharedPreferences.Editor edit = getApplication().getSharedPreferences(
				spFileName, Context.MODE_PRIVATE).edit();
		edit.putBoolean(key, value);
		edit.commit();
	}

	public static void putInt(String key, int value) {
		SharedPreferences.Editor edit = getApplication().getSharedPreferences(
				spFileName, Context.MODE_PRIVATE).edit();
		edit.putInt(key, value);
		edit.commit();
	}

	/**
	 * A missing key reads as 0.
	 */
	public static int getInt(String key) {
		return getApplication().getSharedPreferences(spFileName,
				Activity.MODE_PRIVATE).getInt(key, 0);
	}
}
