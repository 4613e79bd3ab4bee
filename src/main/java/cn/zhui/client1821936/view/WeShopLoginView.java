/*
 * Builds a vertical form with a phone field, a code field beside a send-code button, and buttons
 * for login, two links and registration. Both inputs are numeric. Only registration is handled
 * here; each other button gets a listener object that receives this view. Those listeners reach
 * the activity, inputs, handler, send-code button and input method manager through the static
 * accessors. showResultMessage shows a prompt dialog whose OK button goes to a listener bound to
 * this view.
 */
package cn.zhui.client1821936.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client1821936.BaseActivity;
import cn.zhui.client1821936.R;
import cn.zhui.client1821936.RegActivity;
import unnamed.AppUtil;
import unnamed.LoginEmptyDialogClickListener;
import unnamed.PhoneLoginClickListener;
import unnamed.OpenFirstLinkClickListener;
import unnamed.OpenSecondLinkClickListener;
import unnamed.SendPhoneCodeClickListener;

/**
 * Login by phone and the code sent to it by SMS, with the two login links and the way to register.
 */
public class WeShopLoginView extends LinearLayout implements View.OnClickListener {
    private final BaseActivity activity;
    /**
     * Created on the constructing UI thread, so listeners working on other threads can post
     * results back to it.
     */
    private final Handler handler = new Handler();
    private final EditText phoneInput;
    private final EditText codeInput;
    private final Button sendCodeButton;

    public WeShopLoginView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        phoneInput = input(R.string.hint_phone);
        addView(phoneInput);
        LinearLayout codeRow = new LinearLayout(activity);
        codeInput = input(R.string.hint_code);
        // Width 0 with weight 1 makes the code field take whatever width the send-code button
        // leaves in the row.
        codeRow.addView(codeInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        sendCodeButton = new Button(activity);
        sendCodeButton.setText(R.string.text_send_code);
        sendCodeButton.setOnClickListener(new SendPhoneCodeClickListener(this));
        codeRow.addView(sendCodeButton);
        addView(codeRow);
        addView(AppUtil.button(activity, R.string.login, new PhoneLoginClickListener(this)));
        addView(AppUtil.button(activity, R.string.login_link_first, new OpenFirstLinkClickListener(this)));
        addView(AppUtil.button(activity, R.string.login_link_second, new OpenSecondLinkClickListener(this)));
        addView(AppUtil.button(activity, R.string.register, this));
    }

    /**
     * Shared by both inputs: sets the hint resource and restricts typing to the number class.
     */
    private EditText input(int hint) {
        EditText edit = new EditText(activity);
        edit.setHint(hint);
        // The number input class brings up a numeric keyboard for both the phone and the code
        // fields.
        edit.setInputType(InputType.TYPE_CLASS_NUMBER);
        return edit;
    }

    /** The register button. */
    @Override
    public void onClick(View v) {
        // Registration runs in its own activity; this activity is not finished here.
        activity.startActivity(new Intent(activity, RegActivity.class));
    }

    public static BaseActivity getActivity(WeShopLoginView view) {
        return view.activity;
    }

    public static EditText getPhoneInput(WeShopLoginView view) {
        return view.phoneInput;
    }

    public static EditText getCodeInput(WeShopLoginView view) {
        return view.codeInput;
    }

    public static Handler getHandler(WeShopLoginView view) {
        return view.handler;
    }

    public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
        // Looked up from the activity on each call rather than cached.
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Returned as a TextView, which is enough for a caller to change its text or enabled state.
     */
    public static TextView getSendCodeButton(WeShopLoginView view) {
        return view.sendCodeButton;
    }

    public static void showResultMessage(WeShopLoginView view, BaseActivity activity, String message) {
        // The dialog is built on the activity passed in, not on view.activity.
        new AlertDialog.Builder(activity).setTitle(R.string.prompt).setMessage(message)
                .setPositiveButton(R.string.ok, new LoginEmptyDialogClickListener(view)).show();
    }
}
