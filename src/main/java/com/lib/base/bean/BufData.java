package com.lib.base.bean;

import java.io.Serializable;

/**
 * Logged-in user data kept by the application; requests send accessToken with every call.
 */
public class BufData implements Serializable {
    public String id;
    /**
     * A null token is still put into the params and goes out as an empty field.
     */
    public String accessToken;
    public String schoolId;
}
