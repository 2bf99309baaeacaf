/*
 * Loads the app-wide CommonConfig from a fixed absolute address. Unlike the other requests, it
 * does not go through UrlBuilder and sets no parameters.
 */
package com.pelnoren.student.business.common.request;

import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.student.business.common.model.CommonConfig;
import com.lib.base.app.view.BaseActivity;

public class CommonConfigRequest extends BaseRequest<CommonConfig> {

    public CommonConfigRequest(BaseActivity context) {
        super(context);
        setUrl("http://www.appserver.example/interface/common/appConfig.jsp");
    }
}
