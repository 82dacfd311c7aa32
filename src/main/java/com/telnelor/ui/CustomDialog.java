/*
 * Builds a full-screen modal dialog whose title, message, extra text and two buttons are
 * configured through setters that may run before or after the views exist. Each setter stores its
 * value in a field and, when the matching view is already bound, also pushes it there. onCreate
 * inflates contentLayout, binds the views and applies the stored fields, so settings made before
 * show() take effect on first display. Colors and text sizes use sentinel values meaning unset,
 * and only other values override the layout's styling.
 */
package com.telnelor.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.telnelor.ilookji.R;
import com.telnelor.util.ScreenUtil;

import java.util.HashMap;
import java.util.Map;

public class CustomDialog extends Dialog {
    private int iconRes = -1;

    private String subtitle = "";

    private String title = "";

    private String message = "";

    private String extra = "";

    private String positiveText = "";

    private String negativeText = "";

    /**
     * -99999999 marks a color as unset; views keep the layout's color until a different value is
     * stored.
     */
    private int titleColor = -99999999;
    private int messageColor = -99999999;
    private int positiveColor = -99999999;
    private int negativeColor = -99999999;

    /**
     * -1E08F marks a text size as unset, compared exactly against the same literal.
     */
    private float titleSize = -1E08F;
    private float messageSize = -1E08F;
    private float positiveSize = -1E08F;
    private float negativeSize = -1E08F;

    private boolean titleVisible = false;
    private boolean messageVisible = true;
    private boolean closeVisible = false;

    private TextView messageView;
    private TextView titleView;
    private TextView extraView;

    private Button positiveButton;
    private Button negativeButton;
    private View dividerView;
    private View titleContainer;
    private ImageButton closeButton;

    private View.OnClickListener positiveListener;

    private View.OnClickListener negativeListener;

    private Context context;
    /**
     * Maps a view id to a click listener, attached in onCreate to each view the layout has; ids
     * without a view, and null listeners, are skipped.
     */
    private HashMap<Integer, View.OnClickListener> viewListeners = new HashMap<Integer, View.OnClickListener>();
    /**
     * Layout resource inflated by onCreate; it must be assigned before the first show.
     */
    protected int contentLayout;

    private CustomDialog(Context context) {
        super(context, R.style.myDialogTheme);
        this.context = context;
        // Stretches the window to match the screen in both directions; the visible panel width is
        // set later from ScreenUtil in onCreate.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 全屏
        getWindow().setAttributes(lp);

    }

    private CustomDialog(Context context, byte mode) {
        this(context);
        contentLayout = R.layout.layout_dialog;
    }

    /**
     * 模态对话框 - 确定操作
     *
     * @param context
     * @param hint
     */
    public CustomDialog(Context context, char hint) {
        // Routes through the byte constructor, which sets the default layout; the hint argument is
        // not read.
        this(context, (byte) 0);
        contentLayout = R.layout.layout_dialog;
    }

    /**
     * Callable before onCreate: the flag is kept and applied once the title container is bound.
     */
    private void setTitleVisible(boolean visible) {
        titleVisible = visible;
        if (titleContainer != null) {
            titleContainer.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        }
    }

    public final void setTitle(String title) {
        // The title shows only for non-empty text; a null title hides it but keeps the previous
        // text.
        setTitleVisible(titleVisible = !TextUtils.isEmpty(title));
        if (title != null) {
            this.title = title;
            if (titleView != null)
                titleView.setText(title);
        }
    }

    public final void setPositiveButton(String text, View.OnClickListener listener) {
        positiveVisible = true;
        // Empty or null text falls back to the confirm string.
        this.positiveText = TextUtils.isEmpty(text) ? context.getString(R.string.confirm) : text;
        // Any earlier custom color and size are reset to unset, so the button keeps the layout's
        // styling and the two checks below do not fire.
        this.positiveColor = -99999999;
        this.positiveSize = -1E08F;
        this.positiveListener = listener;
        if (this.positiveButton != null) {
            this.positiveButton.setText(this.positiveText);
            if (-99999999 != this.positiveColor)
                this.positiveButton.setTextColor(this.positiveColor);
            if (-1E08F != this.positiveSize)
                this.positiveButton.setTextSize(this.positiveSize);
            this.positiveButton.setOnClickListener(this.positiveListener);
        }
    }

    public final void setMessage(String message) {
        if (message != null) {
            this.message = message;
            if (messageView != null)
                messageView.setText(message);
        }
    }

    public final void setNegativeButton(String text, View.OnClickListener listener) {
        negativeVisible = true;
        // Same as the positive button, with the cancel string as fallback; this sets
        // negativeVisible, which the negative button and divider need in order to appear.
        this.negativeText = TextUtils.isEmpty(text) ? context.getString(R.string.cancel) : text;
        this.negativeColor = -99999999;
        this.negativeSize = -1E08F;
        this.negativeListener = listener;
        if (this.negativeButton != null) {
            this.negativeButton.setText(this.negativeText);
            if (-99999999 != this.negativeColor)
                this.negativeButton.setTextColor(this.negativeColor);
            if (-1E08F != this.negativeSize)
                this.negativeButton.setTextSize(this.negativeSize);
            this.negativeButton.setOnClickListener(this.negativeListener);

        }
    }

    /**
     * Field order does not matter: these are set once the Dialog constructor returns, before this
     * class's constructor bodies; the positive button shows by default, the negative one only
     * after setNegativeButton.
     */
    private boolean positiveVisible = true;

    private boolean negativeVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // contentLayout is read here, so a subclass must choose its layout in its constructor.
        setContentView(contentLayout);
        try {
            ViewGroup mainView = (ViewGroup) findViewById(R.id.dialog_main);
            if (mainView != null) {
                ViewGroup.LayoutParams mainParam = mainView.getLayoutParams();
                mainParam.width = ScreenUtil.getDialogWidth();
                mainView.setLayoutParams(mainParam);
            }
            titleContainer = findViewById(R.id.dialog_title_container);
            if (titleContainer != null) {
                setTitleVisible(titleVisible);
            }
            closeButton = (ImageButton) findViewById(R.id.dialog_img_close);
            if (closeButton != null) {
                closeButton.setVisibility(closeVisible ? View.VISIBLE : View.GONE);
            }
            titleView = (TextView) findViewById(R.id.dialog_title);
            if (titleView != null) {
                titleView.setText(title);
                if (-99999999 != titleColor) {
                    titleView.setTextColor(titleColor);
                }
                if (-1E08F != titleSize) {
                    titleView.setTextSize(titleSize);
                }
            }
            messageView = (TextView) findViewById(R.id.dialog_message);
            if (messageView != null) {
                messageView.setText(message);
                messageView.setVisibility(messageVisible ? View.VISIBLE : View.GONE);
                if (-99999999 != messageColor) {
                    messageView.setTextColor(messageColor);
                }
                if (-1E08F != messageSize) {
                    messageView.setTextSize(messageSize);
                }
            }

            extraView = (TextView) findViewById(R.id.dialog_extra_txt);
            // The extra line is revealed only when text is set; otherwise it keeps the layout's
            // visibility.
            if (extraView != null && !TextUtils.isEmpty(extra)) {
                extraView.setVisibility(View.VISIBLE);
                extraView.setText(extra);
            }

            positiveButton = (Button) findViewById(R.id.dialog_btn_positive);
            // When positiveVisible is false the button is left as the layout declares it.
            if (positiveVisible && positiveButton != null) {
                positiveButton.setVisibility(View.VISIBLE);
                if (-99999999 != positiveColor) {
                    positiveButton.setTextColor(positiveColor);
                }
                if (-1E08F != positiveSize) {
                    positiveButton.setTextSize(positiveSize);
                }
                positiveButton.setText(positiveText);
                positiveButton.setOnClickListener(positiveListener);
            }

            negativeButton = (Button) findViewById(R.id.dialog_btn_negative);
            dividerView = findViewById(R.id.dialog_divider);
            // Unlike the other views, the negative button and divider are used without null
            // checks, so a layout must contain both whenever setNegativeButton was called.
            if (negativeVisible) {
                negativeButton.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
                if (-99999999 != negativeColor) {
                    negativeButton.setTextColor(negativeColor);
                }
                if (-1E08F != negativeSize) {
                    negativeButton.setTextSize(negativeSize);
                }
                negativeButton.setText(negativeText);
                negativeButton.setOnClickListener(negativeListener);
            }
            // Custom listeners are attached last, so a listener registered for a button id
            // replaces the one set above.
            if (viewListeners != null && viewListeners.size() != 0) {
                for (Map.Entry<Integer, View.OnClickListener> entry : viewListeners.entrySet()) {
                    View view = this.findViewById(entry.getKey());
                    if (view != null && entry.getValue() != null) {
                        view.setOnClickListener(entry.getValue());
                    }
                }
            }

        } catch (Exception e) {

        }

    }
}
