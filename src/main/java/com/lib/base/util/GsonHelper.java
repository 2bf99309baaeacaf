package com.lib.base.util;

public class GsonHelper {
	private static GsonHelper instance;

	private com.b.a.e gson;

	private GsonHelper() {
		gson = new com.b.a.e();
	}

	// 获取单例
	public static GsonHelper getInstance() {
		// This lazy singleton is not synchronized.
		if (instance == null) {
			instance = new GsonHelper();
		}

		return instance;
	}
	
	@SuppressWarnings("unchecked")
	public <T> T fromJson(String json, Class classOfT) {
		Object tObject = null;
		
		try {
			tObject = gson.a(json, classOfT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (T) tObject;
	}
}
