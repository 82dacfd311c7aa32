/*
 * Makes every HTTP connection of the test process end before any reply, then checks how the About
 * screen's version check and the more-apps list behave. serverGivesNoAnswer opens a loopback
 * socket that accepts and closes each connection, and points the default proxy selector at it.
 * answerAgain runs after each test: it puts back the selector captured when the test object was
 * built, and closes the socket, which ends the accept thread. settle sleeps in real time before
 * idling, so work on other threads has time to fail and post its outcome.
 */
package com.telnelor.ilookji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telnelor.ilookji.activity.AboutActivity;
import com.telnelor.ilookji.activity.MoreAppActivity;
import com.telnelor.ilookji.activity.home.MainActivity;
import com.telnelor.ilookji.db.KeyValueStore;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

/** The update check and the more-apps list when the server gives no answer. */
public class NoAnswerTest extends AppTestCase {

    /**
     * Captured when the test instance is created, before any test swaps the selector, so
     * answerAgain can restore the usual routing for later tests.
     */
    private final ProxySelector direct = ProxySelector.getDefault();
    private ServerSocket cutter;

    /** Every connection of this process ends before an answer (other processes keep the server). */
    private void serverGivesNoAnswer() throws IOException {
        // Port 0 lets the system choose a free port, and binding to loopback keeps the socket
        // local to this machine.
        final ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            try {
                while (true) {
                    // Nothing is written before close, so the client sees the connection end with
                    // no HTTP answer. The loop only stops when closing the socket makes accept
                    // throw.
                    socket.accept().close();
                }
            } catch (IOException e) {
                // closed
            }
        });
        // As a daemon, a thread still blocked in accept cannot keep the JVM running after the
        // tests.
        thread.setDaemon(true);
        thread.start();
        // Kept in the field so answerAgain can close it.
        cutter = socket;
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Every URI, whatever its host, goes through the loopback socket as an HTTP proxy,
                // for clients that consult the default selector.
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, socket.getLocalSocketAddress()));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    @After
    public void answerAgain() throws IOException {
        // The selector is restored first, so nothing new is routed to a socket that is about to
        // close.
        ProxySelector.setDefault(direct);
        if (cutter != null) {
            cutter.close();
        }
    }

    private static void settle() throws Exception {
        Thread.sleep(1000);
        idle();
    }

    @Test
    public void checkWithoutAnswerSaysLatestAndMarksNoDay() throws Exception {
        serverGivesNoAnswer();
        final AboutActivity about = start(AboutActivity.class, new Intent());
        View check = about.findViewById(R.id.check);
        // A second tap while the first check is still pending must not open a second dialog:
        // exactly one shown dialog is expected below.
        check.performClick();
        check.performClick();
        waitFor("the version dialog", () -> dialogOn(about) != null);
        TextView message = (TextView) dialogOn(about).findViewById(R.id.dialog_message);
        assertEquals("You already have the latest version.", message.getText().toString());
        assertFalse(check.isSelected());
        assertEquals(View.GONE, about.findViewById(R.id.loading).getVisibility());
        // Nothing is stored under this key after a check that got no answer.
        assertNull(PreferenceStore.getString("vsr_c_update2"));
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // the automatic check stays silent
        MainActivity main = start(MainActivity.class, new Intent());
        // Advances the clock by 4 s so a delayed automatic check on the main screen gets to run,
        // then gives its request real time to fail. No dialog may follow.
        advance(4000);
        settle();
        assertNull(dialogOn(main));
    }

    @Test
    public void moreAppsWithoutAnswerListOnlyWhatWasKept() throws Exception {
        serverGivesNoAnswer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreAppActivity.class);
        ListView list = (ListView) start(MoreAppActivity.class, intent).findViewById(R.id.list_view);
        settle();
        // The adapter holds one row even with no apps. A kept app appears after it, at position 1.
        assertEquals(1, list.getAdapter().getCount());
        // A failed load stores no date.
        assertNull(PreferenceStore.getString("more_app_info_date"));

        // a list kept another day is shown, as on a failure answer
        KeyValueStore.putValue("more_app_info", "{\"code\":0,\"data\":[{\"app_id\":9,\"app_name\":\"Kept App\"}]}");
        // A past date makes the kept list old. Even so, it is shown when no answer comes, and its
        // date is left as it was.
        PreferenceStore.putString("more_app_info_date", "20000101");
        final ListView kept = (ListView) start(MoreAppActivity.class, intent).findViewById(R.id.list_view);
        // The kept list arrives asynchronously, so the test polls rather than asserting at once.
        waitFor("the kept list", () -> kept.getAdapter().getCount() == 2);
        TextView title = (TextView) kept.getAdapter().getView(1, null, kept).findViewById(R.id.more_app_title);
        assertEquals("Kept App", title.getText().toString());
        assertEquals("20000101", PreferenceStore.getString("more_app_info_date"));
    }
}
