/*
 * Tests the account screens reached from the My tab of MainActivity, with requests going to
 * StubServer. The My tab row switches between the login prompt and the user's name, coins and VIP
 * mark. Login and registration check their fields in a fixed order before any request. The profile
 * lists the user and logs out, and the change screen edits e-mail, password, phone and nickname.
 * Helpers post JSON straight to the server through ServerChannels.lookConnection, with
 * HashUtil.hash applied to passwords. This lets a test set up or check server-side accounts
 * without the UI. network() switches the shadowed ConnectivityManager between a connected Wi-Fi
 * network and none.
 */
package com.telnelor.ilookji.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telnelor.ilookji.AppTestCase;
import com.telnelor.ilookji.PreferenceStore;
import com.telnelor.ilookji.R;
import com.telnelor.ilookji.ServerChannels;
import com.telnelor.ilookji.ServerUrls;
import com.telnelor.ilookji.UserSession;
import com.telnelor.ilookji.activity.AboutActivity;
import com.telnelor.ilookji.activity.FeedbackActivity;
import com.telnelor.ilookji.activity.home.MainActivity;
import com.telnelor.ilookji.activity.user.LoginActivity;
import com.telnelor.ilookji.activity.user.ModifyPhoneOrEmailActivity;
import com.telnelor.ilookji.activity.user.MyselfProfileActivity;
import com.telnelor.ilookji.activity.user.RegisterActivity;
import com.telnelor.ilookji.adapter.list.ListItem;
import com.telnelor.ilookji.model.UserInfo;
import com.telnelor.ilookji.notify.RemoteSender;
import com.telnelor.util.HashUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The user's jobs from the My tab of the main screen against the stand-in server. */
public class UserJobsTest extends AppTestCase {

    @Test
    public void myTabShowsLoginPromptOrTheUserAndOpensItsRows() throws Exception {
        // No user is saved yet, so the row shows the login prompt.
        MainActivity main = start(MainActivity.class, new Intent());
        View row = openMyTab(main);
        assertEquals(View.VISIBLE, row.findViewById(R.id.login_tip).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.item_user).getVisibility());
        // While logged out a tap on the row opens nothing; only its login button opens
        // LoginActivity.
        row.performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        row.findViewById(R.id.login).performClick();
        assertNextIs(main, LoginActivity.class);

        UserInfo user = new UserInfo();
        user.name = "tab_user";
        user.coins = 42;
        user.payVip = 1;
        UserSession.saveUser(user); // sends (1,5)
        idle();
        assertEquals(View.GONE, row.findViewById(R.id.login_tip).getVisibility());
        assertEquals("tab_user", text(row, R.id.username));
        assertEquals(main.getString(R.string.text_my_coins, 42), text(row, R.id.coins));
        assertEquals(View.VISIBLE, row.findViewById(R.id.user_vip_icon).getVisibility());
        row.performClick();
        assertNextIs(main, MyselfProfileActivity.class);

        UserInfo changed = new UserInfo();
        changed.name = "tab_user";
        changed.coins = 7;
        // Replaces the current user directly and then sends a status. The row must pick up 7 coins
        // and, with payVip left unset, swap the VIP icon for vip_normal.
        UserSession.currentUser = changed;
        RemoteSender.sendStatus(1, 6);
        idle();
        assertEquals(main.getString(R.string.text_my_coins, 7), text(row, R.id.coins));
        assertEquals(View.GONE, row.findViewById(R.id.user_vip_icon).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.vip_normal).getVisibility());

        ((ListView) row.getParent().getParent()).performItemClick(null, 4, 4);
        assertNextIs(main, AboutActivity.class);
        ((ListView) row.getParent().getParent()).performItemClick(null, 5, 5);
        assertNextIs(main, FeedbackActivity.class);
    }

    @Test
    public void loginChecksItsFieldsAndTheNetworkThenSavesTheUser() throws Exception {
        String name = newName();
        // The account exists on the server first, so only the password decides whether login
        // works.
        serverRegister(name, "secret1");
        MainActivity main = start(MainActivity.class, new Intent());
        View row = openMyTab(main);
        row.findViewById(R.id.login).performClick();
        final LoginActivity login = (LoginActivity) startNext(main);
        View loading = login.findViewById(R.id.loading);

        // Each click reports only the first failing check: account empty, then password empty,
        // then no network.
        click(login, R.id.btn_login);
        assertToast(login, R.string.input_register_email_or_phone);
        type(login, R.id.edit_account, name);
        click(login, R.id.btn_login);
        assertToast(login, R.string.modiffy_hint_password);
        type(login, R.id.edit_password, "secret2");
        network(false);
        click(login, R.id.btn_login);
        // The network check refuses before any request, so the loading view never shows.
        assertToast(login, R.string.error_connection);
        assertEquals(View.GONE, loading.getVisibility());

        network(true);
        click(login, R.id.btn_login);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // The server's refusal text is shown as the toast, and no user is set.
        waitFor("the refusal", () -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, loading.getVisibility());
        assertFalse(login.isFinishing());
        assertNull(UserSession.currentUser);

        type(login, R.id.edit_password, "secret1");
        click(login, R.id.btn_login);
        waitFor("the login", login::isFinishing);
        assertEquals(View.GONE, loading.getVisibility());
        // "user_id" holds the name, and the preference under the name holds the user's JSON with
        // the hashed password.
        assertEquals(name, PreferenceStore.getString("user_id"));
        UserInfo saved = UserInfo.parse(UserInfo.class, PreferenceStore.getString(name));
        assertEquals(HashUtil.hash("secret1"), saved.password);
        assertEquals(name, UserSession.currentUser.name);
        assertEquals(name, text(row, R.id.username));
    }

    @Test
    public void registerByNameOrByEmailLogsTheUserIn() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // The action bar title on the login screen opens RegisterActivity, and so does
        // register_link.
        login.getSupportActionBar().getCustomView().findViewById(R.id.action_bar_title).performClick();
        assertNextIs(login, RegisterActivity.class);
        click(login, R.id.register_link);
        RegisterActivity register = (RegisterActivity) startNext(login);
        // The checks run in order. "12345" fails the password check before the account is looked
        // at, "abc" fails the account check, and "  user-01 " fails with the phone message.
        type(register, R.id.edit_account, "abc");
        type(register, R.id.edit_password, "12345");
        click(register, R.id.btn_sumbit);
        assertToast(register, R.string.tips_password_invalid);
        type(register, R.id.edit_password, "123456");
        click(register, R.id.btn_sumbit);
        assertToast(register, R.string.tips_account_invalid);
        type(register, R.id.edit_account, "  user-01 ");
        click(register, R.id.btn_sumbit);
        assertToast(register, R.string.tips_phone_invalid);

        String name = newName();
        // Surrounding spaces are trimmed, so the saved name equals name.
        type(register, R.id.edit_account, " " + name + " ");
        click(register, R.id.btn_sumbit);
        waitFor("the new user", register::isFinishing);
        idle();
        // Registering also finishes the login screen underneath it.
        assertTrue(login.isFinishing());
        assertEquals(name, UserSession.currentUser.name);
        assertEquals(name, PreferenceStore.getString("user_id"));
        assertTrue(isSuccess(serverLogin(name, "123456")));

        final RegisterActivity again = start(RegisterActivity.class, new Intent());
        // tab_register switches to the e-mail panel and hides the phone panel.
        click(again, R.id.tab_register);
        assertEquals(View.VISIBLE, again.findViewById(R.id.panel_email).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.panel_phone).getVisibility());
        type(again, R.id.edit_password2, "abcdef");
        // "someone@example" is refused while an address ending in example.org goes through.
        type(again, R.id.edit_email, "someone@example");
        click(again, R.id.btn_sumbit);
        assertToast(again, R.string.tips_email_invalid);
        String email = newName() + "@example.org";
        type(again, R.id.edit_email, email);
        click(again, R.id.btn_sumbit);
        waitFor("the new user", again::isFinishing);
        assertEquals(email, UserSession.currentUser.name);
        assertEquals(email, UserSession.currentUser.email);

        final RegisterActivity taken = start(RegisterActivity.class, new Intent());
        click(taken, R.id.tab_register);
        type(taken, R.id.edit_password2, "abcdef");
        type(taken, R.id.edit_email, email);
        click(taken, R.id.btn_sumbit);
        // A second registration of the same e-mail is refused with the server's message. The
        // screen stays, with loading hidden.
        waitFor("the refusal", () -> ("the name " + email + " is taken").equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, taken.findViewById(R.id.loading).getVisibility());
        assertFalse(taken.isFinishing());
        // Without a network the submit is refused with its own toast.
        network(false);
        click(taken, R.id.btn_sumbit);
        assertToast(taken, R.string.tips_network_unavailable);
    }

    @Test
    public void profileListsTheUserAndLogoutClearsIt() throws Exception {
        String name = newName();
        logIn(name, "secret1", "me@example.org");
        MainActivity main = start(MainActivity.class, new Intent());
        View row = openMyTab(main);
        row.performClick();
        MyselfProfileActivity profile = (MyselfProfileActivity) startNext(main);
        ListView list = (ListView) profile.findViewById(R.id.list_view);
        assertEquals(name, subtitle(list, R.string.login_name));
        assertEquals("me@example.org", subtitle(list, R.string.email));
        assertEquals("0", subtitle(list, R.string.coins));
        // a tap on the logout row beside its button opens nothing
        list.performItemClick(null, list.getCount() - 1, 0);
        assertNull(shadowOf(profile).getNextStartedActivity());

        profile.findViewById(R.id.btn_logout).performClick();
        idle();
        assertTrue(profile.isFinishing());
        assertNull(UserSession.currentUser);
        // Logout clears both the current user and the "user_id" preference, and the My tab row
        // shows the login prompt again.
        assertNull(PreferenceStore.getString("user_id"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.login_tip).getVisibility());
    }

    @Test
    public void changedEmailIsStoredByTheServerAndShownInTheProfile() throws Exception {
        String name = newName();
        logIn(name, "secret1", "old@example.org");
        MyselfProfileActivity profile = start(MyselfProfileActivity.class, new Intent());
        ListView list = (ListView) profile.findViewById(R.id.list_view);
        list.performItemClick(null, position(list, R.string.email), 0);
        final ModifyPhoneOrEmailActivity modify = (ModifyPhoneOrEmailActivity) startNext(profile);
        // The change screen opens filled with the current e-mail.
        assertEquals("old@example.org", text(modify.findViewById(android.R.id.content), R.id.edit_account));
        type(modify, R.id.edit_account, "new@example");
        click(modify, R.id.btn_ok);
        assertToast(modify, R.string.email_error);
        type(modify, R.id.edit_account, "new@example.org");
        click(modify, R.id.btn_ok);
        waitFor("the change", modify::isFinishing);
        assertEquals("new@example.org", subtitle(list, R.string.email));
        assertEquals("new@example.org", UserInfo.parse(UserInfo.class, PreferenceStore.getString(name)).email);
        // The server accepts the new e-mail as a login name with the old password.
        assertTrue(isSuccess(serverLogin("new@example.org", "secret1")));
    }

    @Test
    public void passwordChangeChecksTheCurrentOneAndTheConfirmation() throws Exception {
        String name = newName();
        logIn(name, "secret1", "pw@example.org");
        final ModifyPhoneOrEmailActivity modify = startModify(R.string.modify_password);
        // Checks in order: nothing typed, a five-character new password, a confirmation that
        // differs, then a wrong current password.
        click(modify, R.id.btn_ok);
        assertToast(modify, R.string.please_input);
        type(modify, R.id.edit_account, "secret2");
        type(modify, R.id.edit_new_password, "12345");
        click(modify, R.id.btn_ok);
        assertToast(modify, R.string.password_error);
        type(modify, R.id.edit_new_password, "newpass1");
        type(modify, R.id.edit_new_password_confirm, "newpass2");
        click(modify, R.id.btn_ok);
        assertToast(modify, R.string.confirm_password_error);
        type(modify, R.id.edit_new_password_confirm, "newpass1");
        click(modify, R.id.btn_ok);
        assertToast(modify, R.string.current_password_error);

        type(modify, R.id.edit_account, "secret1");
        click(modify, R.id.btn_ok);
        // The request_submited toast shows before the screen finishes.
        assertToast(modify, R.string.request_submited);
        waitFor("the change", modify::isFinishing);
        assertEquals(HashUtil.hash("newpass1"), UserSession.currentUser.password);
        assertTrue(isSuccess(serverLogin(name, "newpass1")));
        // After the change only the new password logs in on the server.
        assertFalse(isSuccess(serverLogin(name, "secret1")));
    }

    @Test
    public void phoneAndNicknameChecksAndTheServersRefusal() throws Exception {
        String name = newName();
        logIn(name, "secret1", "nick@example.org");
        ModifyPhoneOrEmailActivity phone = startModify(R.string.phone);
        // "12345678901" is refused while "13812345678" is stored by the server.
        type(phone, R.id.edit_account, "12345678901");
        click(phone, R.id.btn_ok);
        assertToast(phone, R.string.phone_error);
        type(phone, R.id.edit_account, "13812345678");
        click(phone, R.id.btn_ok);
        waitFor("the change", phone::isFinishing);
        assertEquals("13812345678", serverLogin(name, "secret1").getJSONObject("data").getString("phone"));

        final ModifyPhoneOrEmailActivity nickname = startModify(R.string.nickname);
        // A 21-character nickname is refused before any request.
        type(nickname, R.id.edit_account, "123456789012345678901");
        click(nickname, R.id.btn_ok);
        assertToast(nickname, R.string.nickname_error);
        // the password was changed elsewhere: the server refuses and the screen stays
        serverPost(200001, new JSONObject().put("userid", name).put("passwd", HashUtil.hash("secret1"))
                .put("new_passwd", HashUtil.hash("other1")).put("modifytype", 3));
        type(nickname, R.id.edit_account, "Nick");
        click(nickname, R.id.btn_ok);
        waitFor("the refusal", () -> "wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(nickname.isFinishing());
        // A refused change leaves the local nickname empty.
        assertEquals("", UserSession.currentUser.nickname);
    }

    // ---- helpers ----

    private static View openMyTab(MainActivity main) {
        main.findViewById(R.id.tv_tab_my_info).performClick();
        idle();
        return main.findViewById(R.id.profile_row);
    }

    /** Opens the change screen from the profile row with this title. */
    private static ModifyPhoneOrEmailActivity startModify(int titleRes) throws Exception {
        MyselfProfileActivity profile = start(MyselfProfileActivity.class, new Intent());
        ListView list = (ListView) profile.findViewById(R.id.list_view);
        list.performItemClick(null, position(list, titleRes), 0);
        return (ModifyPhoneOrEmailActivity) startNext(profile);
    }

    private static String newName() {
        // "u" plus nanoTime in base 36 gives a fresh account name on every call.
        return "u" + Long.toString(System.nanoTime(), 36);
    }

    private static JSONObject serverPost(int type, JSONObject body) throws Exception {
        // Posts the body to LOOK_URL + "actilook/?type=" + type and parses the reply as a JSON
        // object.
        return new JSONObject(ServerChannels.lookConnection.post(ServerUrls.LOOK_URL + "actilook/?type=" + type, body.toString()));
    }

    private static JSONObject serverRegister(String name, String password) throws Exception {
        return serverPost(263, new JSONObject().put("username", name).put("password", HashUtil.hash(password)));
    }

    private static JSONObject serverLogin(String name, String password) throws Exception {
        return serverPost(262, new JSONObject().put("username", name).put("password", HashUtil.hash(password)));
    }

    private static boolean isSuccess(JSONObject reply) {
        // Only code 0 counts as success; a reply without a code reads as -1.
        return reply.optInt("code", -1) == 0;
    }

    /** Registers the user on the server (with an e-mail) and saves it as the app does after login. */
    private static void logIn(String name, String password, String email) throws Exception {
        serverRegister(name, password);
        // The reply's "data" object is the server's user record, with the e-mail just set.
        JSONObject user = serverPost(200001, new JSONObject().put("userid", name).put("passwd", HashUtil.hash(password))
                .put("email", email).put("modifytype", 1)).getJSONObject("data");
        // Saves that record the way the app does after a login, so the user is logged in with no
        // UI step.
        UserSession.saveUser(UserInfo.parse(UserInfo.class, user));
        idle();
    }

    private static void network(boolean up) {
        ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (up) {
            // A connected Wi-Fi network; setting null below leaves no active network at all.
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        } else {
            shadowOf(cm).setActiveNetworkInfo(null);
        }
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void assertToast(Context context, int resId) {
        assertEquals(context.getString(resId), ShadowToast.getTextOfLatestToast());
    }

    private static void assertNextIs(Activity from, Class<?> type) {
        assertEquals(type.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static int position(ListView list, int titleRes) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Matches rows by their ListItem text against the string for titleRes, skipping items
            // of other types; fails the test if no row matches.
            if (item instanceof ListItem && list.getContext().getString(titleRes).equals(((ListItem) item).text)) {
                return i;
            }
        }
        throw new AssertionError("no row " + list.getContext().getString(titleRes));
    }

    /** The subtitle the row with this title shows on the screen. */
    private static String subtitle(ListView list, int titleRes) {
        // Builds the row through the adapter, so the row need not be on screen.
        View row = list.getAdapter().getView(position(list, titleRes), null, list);
        return text(row, R.id.list_item_subtitle);
    }
}
