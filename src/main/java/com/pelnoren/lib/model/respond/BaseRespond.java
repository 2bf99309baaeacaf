package com.pelnoren.lib.model.respond;

/**
 * Common part of every answer of the school's API: result is "ok" on success, "closed" when the
 * system is closed, else the error text, with its error code in code.
 */
public class BaseRespond {
    /**
     * No setters here; both fields stay null until something fills them.
     */
    private String result;
    private String code;

    public String getResult() {
        return result;
    }

    public String getCode() {
        return code;
    }
}
