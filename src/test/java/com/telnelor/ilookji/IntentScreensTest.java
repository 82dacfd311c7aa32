/*
 * Starts screens directly by intent and checks what each one lays out from its extras. These are
 * the support text, the account field editor with its OK result, and the full-screen ad with its
 * countdown.
 */
package com.telnelor.ilookji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telnelor.ilookji.activity.FullAdActivity;
import com.telnelor.ilookji.activity.SupportActivity;
import com.telnelor.ilookji.activity.user.ModifyFieldActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Screens nothing in the app opens: the host starts them by intent. */
public class IntentScreensTest extends AppTestCase {

    private static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Test
    public void screensStartedByIntentShowTheirLayouts() throws Exception {
        SupportActivity support = start(SupportActivity.class, intent(SupportActivity.class));
        // The layout's root is the first child of the content frame, and the support text is the
        // first view inside it.
        ViewGroup page = (ViewGroup) ((ViewGroup) support.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(support.getString(R.string.text_support), ((TextView) page.getChildAt(0)).getText().toString());

        // AccountType is looked up by name and used as a raw type to build the intent's type
        // extra, which is why the unchecked and rawtypes warnings are suppressed.
        Class type = Class.forName("com.telnelor.ilookji.activity.user.AccountType");
        Intent modify = intent(ModifyFieldActivity.class).putExtra("title", "E-mail").putExtra("value", "sam@example.com")
                .putExtra("type", Enum.valueOf(type, "Email"));
        ModifyFieldActivity field = start(ModifyFieldActivity.class, modify);
        assertFalse(field.isFinishing());
        assertEquals("E-mail", field.getSupportActionBar().getTitle());
        EditText editor = (EditText) field.findViewById(R.id.edit_account);
        assertEquals("sam@example.com", editor.getText().toString());
        // The clear button empties the field before a new value is typed.
        field.findViewById(R.id.btn_clear_account).performClick();
        assertEquals("", editor.getText().toString());
        editor.setText("sam@example.org");
        // OK finishes with RESULT_OK and returns the edited value and the same type under their
        // extra keys.
        field.findViewById(R.id.btn_ok).performClick();
        assertTrue(field.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(field).getResultCode());
        assertEquals("sam@example.org", shadowOf(field).getResultIntent().getStringExtra("value"));
        assertEquals("Email", shadowOf(field).getResultIntent().getSerializableExtra("type").toString());
        // without the field's type the screen closes
        assertTrue(start(ModifyFieldActivity.class, intent(ModifyFieldActivity.class)).isFinishing());

        // The ad screen opens at 10, with its close button showing and one ad view in its layout.
        FullAdActivity ad = start(FullAdActivity.class, intent(FullAdActivity.class));
        assertEquals("10", ((TextView) ad.findViewById(R.id.countdown_text)).getText().toString());
        assertTrue(ad.findViewById(R.id.btn_close).isShown());
        assertEquals(1, ((ViewGroup) ad.findViewById(R.id.layout_ad)).getChildCount());
    }
}
