/*
 * Tests two signup input rules on RegisterActivity and how the login and register screens
 * subscribe to the RemoteNotifier singleton. The listener list and the notifier's own viewListener
 * are read by reflection. Service state changes are sent through viewListener and checked as they
 * reach subscribers.
 */
package com.telnelor.ilookji.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telnelor.event.BaseListener;
import com.telnelor.ilookji.AppTestCase;
import com.telnelor.ilookji.activity.BaseActionBarActivity;
import com.telnelor.ilookji.activity.BaseActivity;
import com.telnelor.ilookji.activity.user.LoginActivity;
import com.telnelor.ilookji.activity.user.RegisterActivity;
import com.telnelor.ilookji.notify.RemoteNotifier;
import com.telnelor.service.RemoteCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

public class UserRulesTest extends AppTestCase {

    @Test
    public void emailAndMobileRules() {
        assertTrue(RegisterActivity.isEmailValid("a@b.cn"));
        // The dotted local part and multi-level domain show that dots are allowed on both sides of
        // the @.
        assertTrue(RegisterActivity.isEmailValid("first.last@mail.example.org"));
        assertFalse(RegisterActivity.isEmailValid("a@b"));
        assertFalse(RegisterActivity.isEmailValid("ab.cn"));
        assertFalse(RegisterActivity.isEmailValid(""));
        assertFalse(RegisterActivity.isEmailValid(null));

        assertTrue(RegisterActivity.isMobileValid("13812345678"));
        assertTrue(RegisterActivity.isMobileValid("15912345678"));
        assertTrue(RegisterActivity.isMobileValid("18512345678"));
        assertTrue(RegisterActivity.isMobileValid("17712345678"));
        // Every rejected number here is eleven digits, so the rule checks the first three digits
        // and not only the length.
        assertFalse(RegisterActivity.isMobileValid("15412345678"));
        assertFalse(RegisterActivity.isMobileValid("18112345678"));
        assertFalse(RegisterActivity.isMobileValid("17112345678"));
        assertFalse(RegisterActivity.isMobileValid("12812345678"));
        // Ten digits, twelve digits and a trailing letter are each rejected, so only exactly
        // eleven digits pass.
        assertFalse(RegisterActivity.isMobileValid("1381234567"));
        assertFalse(RegisterActivity.isMobileValid("138123456789"));
        assertFalse(RegisterActivity.isMobileValid("1381234567a"));
    }

    @Test
    public void screensJoinTheReadyListenersWhileTheyLive() throws Exception {
        // This is the notifier's live list, not a copy, so the later checks see screens being
        // added and removed without reading it again.
        List<RemoteCallback> listeners = listeners();
        final List<Boolean> heard = new ArrayList<Boolean>();
        // This listener stays registered, so it is the single entry expected once both screens are
        // destroyed.
        RemoteNotifier.getInstance().addListener(new RemoteCallback() {
            @Override
            public void onServiceReady(boolean ready) {
                heard.add(ready);
            }
        });
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup();
        ActivityController<RegisterActivity> register = Robolectric.buildActivity(RegisterActivity.class, new Intent()).setup();
        // The field is read from the class that declares it: BaseActionBarActivity for login and
        // BaseActivity for register.
        Object loginListener = field(BaseActionBarActivity.class, "remoteListener").get(login.get());
        Object registerListener = field(BaseActivity.class, "remoteListener").get(register.get());
        assertTrue(listeners.contains(loginListener));
        assertTrue(listeners.contains(registerListener));

        // the core service connection drops and comes back
        heard.clear();
        // Calling the notifier's own listener directly mimics the connection dropping and
        // returning, and each state should reach subscribers as onServiceReady, in order.
        BaseListener service = (BaseListener) field(RemoteNotifier.class, "viewListener").get(RemoteNotifier.getInstance());
        service.onStateChanged(false);
        service.onStateChanged(true);
        assertEquals("[false, true]", heard.toString());

        // Driving each screen through pause, stop and destroy should take its listener out of the
        // list.
        login.pause().stop().destroy();
        register.pause().stop().destroy();
        assertFalse(listeners.contains(loginListener));
        assertFalse(listeners.contains(registerListener));
        assertEquals(1, listeners.size());
    }

    @SuppressWarnings("unchecked")
    private static List<RemoteCallback> listeners() throws Exception {
        return (List<RemoteCallback>) field(RemoteNotifier.class, "listeners").get(RemoteNotifier.getInstance());
    }
}
