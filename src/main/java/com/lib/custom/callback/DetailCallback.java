package com.lib.custom.callback;

/**
 * Callback that can report text, a start/end range, completion and a final code with a message.
 */
public interface DetailCallback {

    void onText(String text);

    void onRange(long start, long end);

    void onDone();

    void onResult(int code, String msg);
}
