/*
 * Ties a target's default EventBus registration to a lifecycle: the constructor registers it at
 * once and onDestroy unregisters it.
 */
package com.lib.custom.page;

import com.lib.base.app.delegate.LifecycleCallback;

import de.greenrobot.event.EventBus;

public class EventBusHelper implements LifecycleCallback {

	private Object target;

	public EventBusHelper(Object target) {
		this.target = target;
		onInit();
	}

	private void register(Object subscriber) {
		// Register failures are printed and swallowed; unregister lets exceptions propagate.
		try {
			EventBus.getDefault().register(subscriber);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void unregister(Object subscriber) {
		EventBus.getDefault().unregister(subscriber);
	}

	@Override
	public void onInit() {
		register(this.target);
	}

	@Override
	public void onDestroy() {
		unregister(this.target);
	}
}
