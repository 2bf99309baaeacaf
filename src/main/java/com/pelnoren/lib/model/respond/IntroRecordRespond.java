/*
 * Server answer whose dataResult lists the introduced people as IntroRecordBean rows.
 */
package com.pelnoren.lib.model.respond;

import com.pelnoren.lib.model.bean.IntroRecordBean;

import java.util.ArrayList;

public class IntroRecordRespond extends BaseRespond {
    public ArrayList<IntroRecordBean> dataResult;
}
