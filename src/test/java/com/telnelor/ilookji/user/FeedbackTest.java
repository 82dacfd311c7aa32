/*
 * Exercises FeedbackActivity against the feedback table and StubServer's list of received feedback
 * bodies. Sends go through the input rules (blank, too long, same as the newest) before a row is
 * stored. The row's status then shows whether the server got it: 3 after a send that went through
 * and 2 after one that failed, as the row checks below show. Stored rows are resent by long press,
 * deleted by tap and cleared from the action bar, each confirmed in a dialog. Helpers insert and
 * read rows directly as "message|status". Two further tests cover ChatMessage's JSON key and
 * CustomDialog's button look.
 */
package com.telnelor.ilookji.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.telnelor.ilookji.AppTestCase;
import com.telnelor.ilookji.R;
import com.telnelor.ilookji.UserSession;
import com.telnelor.ilookji.activity.FeedbackActivity;
import com.telnelor.ilookji.db.DbHelper;
import com.telnelor.ilookji.model.ChatMessage;
import com.telnelor.ilookji.model.JsonModel;
import com.telnelor.ui.CustomDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Feedback: sending with its rules, the stored history, resending, deleting and clearing it. */
public class FeedbackTest extends AppTestCase {

    @Test
    public void sendStoresTheFeedbackAndTheServerGetsIt() throws Exception {
        // nanoTime makes the text unique, so server counts cannot match bodies from other tests.
        final String text = "Nice pictures " + System.nanoTime();
        final FeedbackActivity feedback = start(FeedbackActivity.class, new Intent());
        // Spaces only count as empty.
        type(feedback, "   ");
        send(feedback);
        assertEquals(feedback.getString(R.string.msg_error_feedback_empty), ShadowToast.getTextOfLatestToast());
        // A string of 129 'x' characters is refused as too long.
        type(feedback, new String(new char[129]).replace('\0', 'x'));
        send(feedback);
        assertEquals(feedback.getString(R.string.msg_error_feedback_too_long), ShadowToast.getTextOfLatestToast());

        // Surrounding spaces are trimmed: both the list and the server get the bare text.
        type(feedback, "  " + text + " ");
        send(feedback);
        assertEquals("", ((TextView) feedback.findViewById(R.id.input_content)).getText().toString());
        assertEquals(text, rowText(feedback, 0, R.id.title_text));
        // The subtitle becomes a yyyy-MM-dd HH:mm:ss timestamp once the server has the message.
        waitFor("the server", () -> sentToServer(text) == 1
                && rowText(feedback, 0, R.id.subtitle_text).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(rows().contains(text + "|3"));
        assertEquals(UserSession.getCurrentUserId(), sent(text).getString("username"));

        // The same text as the newest row is refused, and the list keeps its single row.
        type(feedback, text);
        send(feedback);
        assertEquals(feedback.getString(R.string.msg_error_feedback_same), ShadowToast.getTextOfLatestToast());
        assertEquals(1, list(feedback).getAdapter().getCount());
    }

    @Test
    public void historyComesFromTheTableAndAFailedOneCanBeResentDeletedAndCleared() throws Exception {
        final String failed = "failed " + System.nanoTime();
        String other = "other " + System.nanoTime();
        // Two stored rows. The one with the later _time, 2000, is shown first, and status 2 shows
        // the not-sent subtitle built from its _date.
        store("old one", 3, 1000L);
        store(other, 2, 2000L);
        final FeedbackActivity feedback = start(FeedbackActivity.class, new Intent());
        ListView list = list(feedback);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(other, rowText(feedback, 0, R.id.title_text));
        assertEquals(feedback.getString(R.string.title_feedback_stat_2, "d2000"), rowText(feedback, 0, R.id.subtitle_text));

        // With the server down the send fails: the new row shows the not-sent prefix and is stored
        // with status 2.
        StubServer.start().stop();
        type(feedback, failed);
        send(feedback);
        waitFor("the failure", () -> rowText(feedback, 0, R.id.subtitle_text).startsWith(notSent(feedback)));
        assertTrue(rows().contains(failed + "|2"));
        StubServer.start();

        // hold the failed one: send it again
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        clickPositive();
        waitFor("the resend", () -> sentToServer(failed) == 1 && !rowText(feedback, 0, R.id.subtitle_text).startsWith(notSent(feedback)));
        assertEquals(failed, rowText(feedback, 0, R.id.title_text));
        assertEquals(3, list.getAdapter().getCount());
        // After the resend the table holds three rows, and the resent one has status 3.
        waitFor("the stored history", () -> rows().size() == 3 && rows().contains(failed + "|3"));

        // tap the other failed one: delete it
        list.performItemClick(null, 1, 1);
        clickPositive();
        waitFor("the delete", () -> rows().size() == 2);
        assertEquals(2, list.getAdapter().getCount());
        assertFalse(rows().contains(other + "|2"));

        // the action bar's clear button
        View clear = feedback.getSupportActionBar().getCustomView().findViewById(R.id.action_bar_title);
        clear.performClick();
        clickPositive();
        idle();
        // The clear button hides itself once the list is empty.
        assertEquals(View.GONE, clear.getVisibility());
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, rows().size());
    }

    @Test
    public void aFailedOneIsNotResentWhenTheNewestSaysTheSame() throws Exception {
        String text = "same " + System.nanoTime();
        // The older row failed and the newer one holds the same text. Resending the failed one
        // (row 1) is refused with the same-text message, and nothing reaches the server.
        store(text, 2, 1000L);
        store(text, 3, 2000L);
        FeedbackActivity feedback = start(FeedbackActivity.class, new Intent());
        ListView list = list(feedback);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        clickPositive();
        idle();
        assertEquals(feedback.getString(R.string.msg_error_feedback_same), ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(0, sentToServer(text));
        assertEquals(2, rows().size());
    }

    @Test
    public void aMessageReadFromJsonKeepsItsMillisecondKey() {
        // 1765000000000 is beyond the int range, so the key must be read as a long to survive.
        ChatMessage message = JsonModel.parse(ChatMessage.class, "{\"message\":\"hi\",\"key\":1765000000000,\"username\":\"u\"}");
        assertEquals(1765000000000L, message.key);
    }

    @Test
    public void buttonsSetAgainOnAShownDialogKeepTheLayoutsColourAndSize() {
        FeedbackActivity feedback = start(FeedbackActivity.class, new Intent());
        CustomDialog dialog = new CustomDialog(feedback, '\0');
        dialog.setNegativeButton(null, null);
        dialog.show();
        Button positive = (Button) dialog.findViewById(R.id.dialog_btn_positive);
        Button negative = (Button) dialog.findViewById(R.id.dialog_btn_negative);
        // Records both buttons' text colour and size before their labels are set again on the
        // shown dialog.
        String look = positive.getCurrentTextColor() + " " + positive.getTextSize() + " " + negative.getCurrentTextColor() + " " + negative.getTextSize();
        dialog.setPositiveButton(feedback.getString(R.string.label_send), null);
        dialog.setNegativeButton(feedback.getString(R.string.label_cancel), null);
        assertEquals(look, positive.getCurrentTextColor() + " " + positive.getTextSize() + " " + negative.getCurrentTextColor() + " " + negative.getTextSize());
        assertEquals(feedback.getString(R.string.label_send), positive.getText().toString());
    }

    private static String notSent(FeedbackActivity feedback) {
        // Prefix of the not-sent subtitle, formatted with an empty argument so startsWith can
        // match any date.
        return feedback.getString(R.string.title_feedback_stat_2, "");
    }

    private static void store(String message, int state, long time) {
        // _name holds the user id and _date is "d" + time. Storing time 2000 therefore shows
        // "d2000" in the subtitle.
        DbHelper.execute("insert into feedback(_name, _message, _date, _status, _time) values (?, ?, ?, ?, ?)",
                UserSession.getCurrentUserId(), message, "d" + time, state, time);
    }

    /** The stored feedback of the current user as "message|status". */
    private static List<String> rows() {
        List<String> rows = new ArrayList<String>();
        Cursor cursor = DbHelper.query("select _message, _status from feedback where _name = ?", UserSession.getCurrentUserId());
        while (cursor.moveToNext()) {
            rows.add(cursor.getString(0) + "|" + cursor.getInt(1));
        }
        cursor.close();
        return rows;
    }

    /**
     * Returns the first body the server received with this message, or null if none.
     */
    private static JSONObject sent(String message) {
        synchronized (StubServer.start().feedbacks) {
            for (JSONObject body : StubServer.start().feedbacks) {
                if (message.equals(body.optString("message"))) {
                    return body;
                }
            }
        }
        return null;
    }

    private static int sentToServer(String message) {
        int count = 0;
        synchronized (StubServer.start().feedbacks) {
            for (JSONObject body : StubServer.start().feedbacks) {
                // Counts every received body with this message. 0 means it never arrived and 2
                // would mean a duplicate send.
                count += message.equals(body.optString("message")) ? 1 : 0;
            }
        }
        return count;
    }

    private static void clickPositive() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_positive).performClick();
    }

    private static ListView list(FeedbackActivity feedback) {
        return (ListView) feedback.findViewById(R.id.list_view);
    }

    private static String rowText(FeedbackActivity feedback, int position, int id) {
        ListView list = list(feedback);
        // Builds the row through the adapter instead of reading a laid-out child, so any position
        // can be read whether or not it is on screen.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void type(FeedbackActivity feedback, String text) {
        ((TextView) feedback.findViewById(R.id.input_content)).setText(text);
    }

    private static void send(FeedbackActivity feedback) {
        feedback.findViewById(R.id.btn_send).performClick();
    }
}
