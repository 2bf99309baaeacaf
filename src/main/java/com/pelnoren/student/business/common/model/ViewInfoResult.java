/*
 * Wraps a ViewInfo in a BaseRespond so a response's switches can be read through getViewInfo,
 * which returns null until setViewInfo runs.
 */
package com.pelnoren.student.business.common.model;

import com.pelnoren.lib.model.respond.BaseRespond;

public class ViewInfoResult extends BaseRespond {
    private ViewInfo viewInfo;

    public ViewInfo getViewInfo() {
        return viewInfo;
    }

    public void setViewInfo(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }
}
