/*
 * Each test launches the app with an extra stub handler for /student/probe.htm, whose reply
 * depends on the answer parameter. The value "ok" gets a success map, "closed" an error with a
 * null code, and any other value error 20001 with the answer as its message. Every reply also
 * carries versionCode 7. Requests are built on the top page, with all four callbacks appending to
 * heard. The test also registers on the default EventBus, so event type names fall into the same
 * list in the order they happen.
 */
package com.zsjx.mdsstudent;

import static org.junit.Assert.assertEquals;

import com.lib.base.app.view.BaseActivity;
import com.lib.custom.event.Event;
import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.model.respond.VersionInfoRespond;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.lib.update.AppUpdater;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

import de.greenrobot.event.EventBus;
import stub.server.*;

/** BaseRequest through BaseHttpRequest against the stub server from a real page; the version type rule. */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    private AppDriver phone;
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() {
        phone = new AppDriver();
        phone.server.on("/student/probe.htm", request -> {
            String answer = request.get("answer");
            // For example, answer "denied" gives error("20001", "denied"), which the error
            // callback records as "error 20001 denied".
            Map<String, Object> map = "ok".equals(answer) ? StubServer.ok() : StubServer.error("closed".equals(answer) ? null : "20001", answer);
            map.put("versionCode", 7);
            return map;
        });
        phone.launch();
        // Registration comes after launch, so only events posted from here on reach heard.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default EventBus is shared by the whole process, so unregistering stops this
        // instance from hearing events in later tests.
        EventBus.getDefault().unregister(this);
        phone.stop();
    }

    /**
     * De.greenrobot EventBus finds subscriber methods by the public name onEvent, so renaming this
     * method silently stops events from reaching heard.
     */
    public void onEvent(Event event) {
        heard.add(event.type.name());
    }

    private BaseRequest<VersionInfoRespond> request(final String answer) {
        // The anonymous subclass uses an instance initializer to set the full URL and add the
        // answer to the request's params before any callback is attached.
        BaseRequest<VersionInfoRespond> request = new BaseRequest<VersionInfoRespond>((BaseActivity) phone.top()) {
            {
                setUrl(UrlBuilder.buildFullUrl("probe.htm"));
                params.put("answer", answer);
            }
        };
        return request.setSuccessCallback(model -> heard.add("success " + model.getVersionCode()))
                .setErrorCallback((code, message) -> heard.add("error " + code + " " + message))
                .setCloseCallback(() -> heard.add("closed"))
                .setErrorListener((code, message) -> heard.add("network " + code));
    }

    private void send(BaseRequest<VersionInfoRespond> request) {
        // settle runs after execute so the reply and its callbacks are done before the test looks
        // at heard.
        request.execute();
        phone.settle();
    }

    @Test
    public void answersReachTheirCallbacks() {
        send(request("ok"));
        send(request("closed"));
        send(request("denied"));
        // A "closed" reply posts System_Close_APP before the close callback runs; that order is
        // part of what is checked.
        assertEquals(Arrays.asList("success 7", "System_Close_APP", "closed", "error 20001 denied"), heard);
    }

    @Test
    public void networkFailureGivesTheCachedBodyOrTheErrorListener() {
        BaseRequest<VersionInfoRespond> cached = request("ok");
        cached.setCacheable(true);
        send(cached);
        // With the server stopped, the cacheable request that succeeded before gets its first body
        // again ("success 7"). A fresh request without caching reaches the error listener with
        // code -1.
        phone.server.stop();
        send(cached);
        send(request("ok"));
        assertEquals(Arrays.asList("success 7", "success 7", "network -1"), heard);
    }

    @Test
    public void loginRequiredIsSentOnlyWithAUser() {
        BaseRequest<VersionInfoRespond> request = request("ok");
        request.setLoginRequired(true);
        // Without a signed-in user, this login-required send records nothing. After logging in,
        // the Login_Success event comes first, and then the same request succeeds.
        send(request);
        phone.type("et_mobile", State.MOBILE).type("et_password", State.PASSWORD).tap("btn_login");
        send(request);
        assertEquals(Arrays.asList("Login_Success", "success 7"), heard);
    }

    @Test
    public void versionTypeMustMatchWhetherASchoolIsSet() {
        boolean[] ok = {AppUpdater.checkVersionType("2", "5"), AppUpdater.checkVersionType("1", ""),
                AppUpdater.checkVersionType("1", "5"), AppUpdater.checkVersionType("2", null)};
        // The first two pairs match and return true, the last two mismatch. Each mismatch also
        // posts App_Version_Error, so heard holds exactly two.
        assertEquals("[true, true, false, false]", Arrays.toString(ok));
        assertEquals(Arrays.asList("App_Version_Error", "App_Version_Error"), heard);
    }
}
