package com.lib.custom.callback;

/**
 * Callback that can report text, a start/end range, completion and a final state with a message.
 */
public interface DetailCallback {

    void onText(String str);

    void onRange(long start, long end);

    void onDone();

    void onResult(int state, String msg);
}
