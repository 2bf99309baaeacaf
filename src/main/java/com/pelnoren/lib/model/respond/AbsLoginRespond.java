package com.pelnoren.lib.model.respond;

import com.lib.base.bean.BufData;

/**
 * Login answer carrying the logged-in user.
 */
public abstract class AbsLoginRespond<Bean extends BufData> extends BaseRespond {
    /**
     * Held as user but read through getBean; subclasses fix its type.
     */
    private Bean user;

    public Bean getBean() {
        return user;
    }
}
