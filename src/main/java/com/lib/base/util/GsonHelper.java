/*
 * Lazily creates one shared holder of a Gson instance; its fromJson returns null when parsing
 * throws.
 */
package com.lib.base.util;

public class GsonHelper {
	private static GsonHelper instance;

	private com.google.gson.Gson gson;

	private GsonHelper() {
		gson = new com.google.gson.Gson();
	}

	// 获取单例
	public static GsonHelper getInstance() {
		if (instance == null) {
			instance = new GsonHelper();
		}

		return instance;
	}
	
	/**
	 * The cast is unchecked, so a wrong target type shows up as a ClassCastException where the
	 * caller uses the result.
	 */
	@SuppressWarnings("unchecked")
	public <T> T fromJson(String json, Class classOfT) {
		Object tObject = null;
		
		try {
			tObject = gson.fromJson(json, classOfT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (T) tObject;
	}
}
