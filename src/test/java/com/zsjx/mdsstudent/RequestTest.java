package com.zsjx.mdsstudent;

import static org.junit.Assert.assertEquals;

import com.lib.base.app.view.BaseActivity;
import com.lib.custom.event.Event;
import com.lib.custom.event.EventType;
import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.model.respond.VersionInfoRespond;
import com.pelnoren.lib.request.BaseRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import stub.server.State;
import stub.server.StubServer;

/** BaseRequest through BaseHttpRequest against the stub server, from a real page. */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    private AppDriver phone;
    private final List<String> heard = new ArrayList<>();
    private int hits;

    @Before
    public void setUp() {
        phone = new AppDriver();
        phone.server.on("/student/probe.htm", request -> {
            hits++;
            String answer = request.get("answer");
            if (!"ok".equals(answer)) {
                return StubServer.error("closed".equals(answer) ? null : "20001", answer);
            }
            Map<String, Object> ok = StubServer.ok();
            ok.put("versionCode", 7);
            return ok;
        });
        phone.launch();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        phone.stop();
    }

    public void onEvent(Event event) {
        if (event.type == EventType.System_Close_APP) {
            heard.add("close event");
        }
    }

    private BaseRequest<VersionInfoRespond> request(final String answer) {
        BaseRequest<VersionInfoRespond> request = new BaseRequest<VersionInfoRespond>((BaseActivity) phone.top()) {
            {
                params.put("answer", answer);
            }
        };
        request.setUrl(UrlBuilder.buildFullUrl("probe.htm"));
        request.setSuccessCallback(model -> heard.add("success " + model.getVersionCode()))
                .setErrorCallback((code, message) -> heard.add("error " + code + " " + message))
                .setCloseCallback(() -> heard.add("closed"))
                .setErrorListener((code, message) -> heard.add("network " + code));
        return request;
    }

    private void send(BaseRequest<VersionInfoRespond> request) {
        request.execute();
        phone.settle();
    }

    @Test
    public void answersReachTheirCallbacks() {
        send(request("ok"));
        send(request("closed"));
        send(request("余额不足"));
        assertEquals(Arrays.asList("success 7", "close event", "closed", "error 20001 余额不足"), heard);
    }

    @Test
    public void networkFailureHandsOnTheCachedBodyOrTellsTheErrorListener() {
        BaseRequest<VersionInfoRespond> cached = request("ok");
        cached.setCacheable(true);
        send(cached);
        phone.server.stop();
        send(cached);
        send(request("ok"));
        assertEquals(Arrays.asList("success 7", "success 7", "network -1"), heard);
    }

    @Test
    public void loginRequiredIsSentOnlyWithAUser() {
        BaseRequest<VersionInfoRespond> request = request("ok");
        request.setLoginRequired(true);
        send(request);
        assertEquals(0, hits);
        phone.type("et_mobile", State.MOBILE).type("et_password", State.PASSWORD).tap("btn_login");
        send(request);
        assertEquals(Arrays.asList("success 7"), heard);
    }
}
