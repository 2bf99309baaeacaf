/*
 * Service base declaring MessageListener; concrete subclasses must implement all six callbacks.
 */
package com.lib.base.app.view;

import android.app.Service;

import com.lib.base.app.handler.MessageListener;

public abstract class HandlerService extends Service implements MessageListener {

}
