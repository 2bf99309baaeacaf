/*
 * Builds Handlers on either the main looper or one shared background HandlerThread. Its send
 * helpers drop any pending message with the same what before queuing the new one. The worker
 * thread is started on first use and then reused by every later back task.
 */
package com.lib.base.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.lib.base.app.handler.MessageHandler;
import com.lib.base.app.handler.MessageListener;

/**
 * Handler的工具类
 */
public class HandlerUtils {
	private static HandlerThread workerThread;
	
	public static int getDefaultPriority() {
		// HandlerThread takes a Process priority; background is lower than the default of 0.
		return Process.THREAD_PRIORITY_BACKGROUND;
	}

	public static <T> Looper getWorkerLooper(T owner) {
		// The thread is named after the first owner's class, and later owners share it under that
		// name.
		if (workerThread == null) {
			workerThread = new HandlerThread(owner.getClass().getSimpleName(),
					getDefaultPriority());
			workerThread.start();
		}

		// getLooper waits until the started thread has prepared its looper.
		return workerThread.getLooper();
	}
	
	public static <T extends MessageListener> MessageHandler<T> createBackTask(T listener) {
		return new MessageHandler<T>(listener, getWorkerLooper(listener),MessageHandler.ThreadMode.BackProcess);
	}
	
	public static <T extends MessageListener> MessageHandler<T> createUiTask(T listener) {
		return new MessageHandler<T>(listener, Looper.getMainLooper(), MessageHandler.ThreadMode.UI);
	}
	
	
	/**
	 * 移除所有回调
	 */
	public static void removeCallbacks(Handler handler) {
		if (handler != null) {
			// A null token removes every pending callback and message.
			handler.removeCallbacksAndMessages(null);
		}
	}
	
	/**
	 * 移除所有handler的回调
	 */
	public static void removeAllCallbacks(Handler... handlerList) {
		for (Handler handler : handlerList) {
			HandlerUtils.removeCallbacks(handler);
		}
	}
	
	public static void replaceMessage(Handler handler, int what) {
		if (handler != null) {
			// Removing first keeps at most one queued message of this what, so repeated calls
			// coalesce.
			handler.removeMessages(what);
			handler.obtainMessage(what).sendToTarget();
		}
	}
	
	public static void postDelayedMessage(Handler handler, int what,
			long delayMillis) {
		if (handler != null) {
			// Each call restarts the delay: with a 1000 ms delay, calls at 0 and 300 ms deliver
			// once, at about 1300 ms.
			handler.removeMessages(what);
			handler.sendMessageDelayed(handler.obtainMessage(what),
					delayMillis);
		}
	}

	public static void postMessageWithBundle(Handler handler, int what,
			Bundle b) {
		if (handler != null) {
			handler.removeMessages(what);
			Message msg = handler.obtainMessage(what);
			msg.setData(b);
			handler.sendMessage(msg);
		}
	}

	public static void postMessageWithObject(Handler handler, int what,
			Object o) {
		if (handler != null) {
			handler.removeMessages(what);
			handler.obtainMessage(what, o).sendToTarget();
		}
	}
	
}
