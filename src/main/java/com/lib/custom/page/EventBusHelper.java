package com.lib.custom.page;

import com.lib.base.app.delegate.LifecycleCallback;

import de.greenrobot.event.EventBus;

public class EventBusHelper implements LifecycleCallback {

	private Object target;

	/**
	 * Registration happens as soon as this object is constructed, so the target must already be
	 * ready to receive events.
	 */
	public EventBusHelper(Object o) {
		this.target = o;
		onInit();
	}

	private void register2(Object subscriber) {
		try {
			EventBus.getDefault().register(subscriber);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void unregister2(Object subscriber) {
		// There is no exception handling here, unlike registration.
		EventBus.getDefault().unregister(subscriber);
	}

	@Override
	public void onInit() {
		register2(this.target);
	}

	@Override
	public void onDestroy() {
		unregister2(this.target);
	}
}
