/*
 * Contract a list screen implements: the request path, the request parameters for a given page,
 * the items taken from a parsed response, and the adapter that shows them.
 */
package com.pelnoren.lib.list;

import com.pelnoren.lib.model.respond.BaseRespond;
import com.lib.base.adapter.DataListAdapter;
import com.lib.base.http.RequestParams;

import java.util.ArrayList;

/**
 * 列表数据源
 */
public interface ListDataSource<Respond extends BaseRespond,DataVo,Adapter extends DataListAdapter<DataVo>> {

    String getRequestPath();

    RequestParams createRequest(int page);

    ArrayList<DataVo> extractDataList(Respond data);

    Adapter createAdapter();
}
