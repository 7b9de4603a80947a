/*
 * Robolectric tests that launch MainActivity and then check two things: that it set up the push
 * SDK, and that events the SDK delivers to its registered event service reach callbacks held by
 * ByPushManager. Before each test, start builds the activity and then creates an instance of
 * whatever service class the SDK reports as its event receiver. The tests call that service's
 * event methods directly. Proxy callbacks log each call into events and values, and the asserts
 * compare those lists.
 */
package com.soldenia.module.getui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final List<String> events = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    /**
     * Taken from getInstance, so callbacks registered here can outlast a single test;
     * clearCallBacks empties them after each one.
     */
    private final ByPushManager manager = ByPushManager.getInstance();
    private Application app;
    private GTIntentService service;

    @Before
    public void start() {
        // setup() drives the activity through its creation lifecycle, so the push initialisation
        // it performs has run before any test body starts.
        app = Robolectric.buildActivity(MainActivity.class).setup().get().getApplication();
        // The SDK delivers its events to the service class that initGeTui registered.
        service = (GTIntentService) Robolectric.buildService(PushManager.getInstance().getPushIntentService()).create().get();
    }

    @After
    public void clearCallBacks() {
        manager.getPushCallBacks().clear();
    }

    /** A callback that records "name event" and its value, and consumes the event when told to. */
    private ByPushCallBack callBack(String name, boolean consume) {
        // One handler implements every ByPushCallBack method. It logs the method name and args[1],
        // which the tests expect to be the value that follows the context argument. It returns
        // consume as the result the dispatcher reads as "consumed".
        return (ByPushCallBack) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{ByPushCallBack.class},
                (proxy, method, args) -> {
                    events.add(name + " " + method.getName());
                    values.add(args[1]);
                    return consume;
                });
    }

    @Test
    public void startInitialisesThePushSdk() {
        assertTrue(app instanceof ByGeTuiApp);
        // getNextStartedService gives the earliest start intent recorded on the application.
        assertEquals(ByGeTuiService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(PushManager.getInstance().isPushTurnedOn());
        assertEquals(ByGeTuiIntentService.class, PushManager.getInstance().getPushIntentService());
    }

    @Test
    public void sdkEventsReachTheRegisteredCallBack() {
        manager.registerPushCallBack(MainActivity.class, callBack("a", false));
        GTTransmitMessage data = new GTTransmitMessage();
        data.setPayload("hello".getBytes());
        GTCmdMessage command = new GTCmdMessage();
        command.setPkgName("com.soldenia.module.getui");
        GTNotificationMessage arrived = new GTNotificationMessage();
        arrived.setContent("arrived");
        GTNotificationMessage clicked = new GTNotificationMessage();
        clicked.setContent("clicked");

        // The seven events are fired in a fixed order so the name list and value list can be
        // checked position by position.
        service.onReceiveServicePid(service, 42);
        service.onReceiveClientId(service, "cid");
        service.onReceiveMessageData(service, data);
        service.onReceiveOnlineState(service, true);
        service.onReceiveCommandResult(service, command);
        service.onNotificationMessageArrived(service, arrived);
        service.onNotificationMessageClicked(service, clicked);

        assertEquals(Arrays.asList("a onReceiveServicePid", "a onReceiveClientId", "a onReceiveMessageData",
                "a onReceiveOnlineState", "a onReceiveCommandResult", "a onNotificationMessageArrived",
                "a onNotificationMessageClicked"), events);
        // The 42 is boxed to Integer to match the recorded value. The message objects compare by
        // identity, since the message stubs do not override equals.
        assertEquals(Arrays.asList(42, "cid", data, true, command, arrived, clicked), values);
    }

    @Test
    public void registrationRules() {
        manager.registerPushCallBack(MainActivity.class, callBack("first", false));
        // The test expects "first" to stay active, so a second registration for the same class
        // does not replace the earlier callback.
        manager.registerPushCallBack(MainActivity.class, callBack("second", false));
        manager.registerPushCallBack(ByGeTuiApp.class, callBack("other", false));
        // ByGeTuiService was never registered, so this unregister is expected to change nothing.
        manager.unregisterPushCallBack(ByGeTuiService.class);

        service.onReceiveOnlineState(service, true);
        assertEquals(2, events.size());
        // containsAll is used because the order of callbacks across different classes is not
        // asserted.
        assertTrue(events.containsAll(Arrays.asList("first onReceiveOnlineState", "other onReceiveOnlineState")));

        manager.unregisterPushCallBack(ByGeTuiApp.class);
        events.clear();
        service.onReceiveOnlineState(service, true);
        assertEquals(Arrays.asList("first onReceiveOnlineState"), events);
    }

    @Test
    public void callBacksMayUnregisterThemselvesDuringDispatch() {
        // Each callback removes its own registration while dispatch is running. Both must still be
        // called and none left, so dispatch has to tolerate removal in mid-loop.
        for (Class clazz : new Class[]{MainActivity.class, ByGeTuiApp.class}) {
            manager.registerPushCallBack(clazz, (ByPushCallBack) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class[]{ByPushCallBack.class}, (proxy, method, args) -> {
                        manager.unregisterPushCallBack(clazz);
                        events.add(clazz.getSimpleName());
                        return false;
                    }));
        }
        service.onReceiveOnlineState(service, true);
        assertEquals(2, events.size());
        assertTrue(manager.getPushCallBacks().isEmpty());
    }

    @Test
    public void dispatchEndsAtTheFirstCallBackThatConsumes() {
        manager.registerPushCallBack(MainActivity.class, callBack("a", true));
        manager.registerPushCallBack(ByGeTuiApp.class, callBack("b", true));
        service.onReceiveClientId(service, "cid");
        // Both callbacks consume, so only the first one reached is logged; which one comes first
        // is not checked.
        assertEquals(1, events.size());
    }

    @Test
    public void destoryTurnsPushOffAndStopsTheService() {
        manager.destory();
        assertFalse(ByPushManager.getPushInstance().isPushTurnedOn());
        // getNextStoppedService gives the earliest stop intent, and it is expected to name the
        // same service that was started.
        assertEquals(ByGeTuiService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }
}
