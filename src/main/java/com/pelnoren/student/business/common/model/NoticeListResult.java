package com.pelnoren.student.business.common.model;

import com.pelnoren.lib.model.respond.BaseRespond;

/**
 * Answer of the request that names it; no screen reads more than its result.
 */
public class NoticeListResult extends BaseRespond {
}
