/*
 * Setup and teardown hooks; DelegateManager.destroyAll calls onDestroy on each registered one.
 */
package com.lib.base.app.delegate;

public interface LifecycleCallback {

    void onInit();


    void onDestroy();
}
