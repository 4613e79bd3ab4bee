/*
 * Robolectric tests of the account screens against the backend held by the StandIn rule. They
 * cover password login, phone-code login and its input checks, login links, registration, changing
 * the password and user name, and reaching account management from the options list. Server
 * requests finish asynchronously, so each step that waits on the backend polls with
 * MainTest.waitFor before asserting. Some tests set static fields in AppConfig and MyApplication,
 * such as the login string, nickname and first source id, before starting a screen, so the order
 * of setup matters.
 */
package cn.zhui.client1821936;

import static cn.zhui.client1821936.MainTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client1821936.view.WeShopLoginView;
import unnamed.ActionItem;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The rule supplies the backend the screens talk to during each test. Its backend field is
     * read to fetch the codes it sent.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    /**
     * Creates, starts and resumes the activity through Robolectric's setup, returning it ready for
     * clicks.
     */
    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Polls until the latest toast's text equals the given text exactly; an older toast with other
     * text never matches.
     */
    private static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Opens the private preferences file named login, which the screens write the login string,
     * user name and password into.
     */
    private static SharedPreferences login(Activity activity) {
        return activity.getSharedPreferences("login", 0);
    }

    @Test
    public void passwordLoginStoresTheLoginAndClosesOrShowsTheServersMessage() throws Exception {
        LoginActivity activity = start(LoginActivity.class);
        // Clicks once with both fields empty, before anything is typed; nothing is asserted about
        // that click.
        activity.findViewById(R.id.login_go).performClick();
        type(activity, R.id.login_user, "alice");
        type(activity, R.id.login_password, "wrong");
        activity.findViewById(R.id.login_go).performClick();
        // A wrong password must surface the server's message as a toast.
        waitForToast("Wrong user name or password");
        type(activity, R.id.login_password, "secret");
        activity.findViewById(R.id.login_go).performClick();
        // A correct login finishes with RESULT_OK and stores a non-empty login string, equal to
        // AppConfig.loginString, plus the user name.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(AppConfig.loginString, login(activity).getString("loginstr", ""));
        assertFalse(AppConfig.loginString.isEmpty());
        assertEquals("alice", login(activity).getString("username", ""));
    }

    /** The login screen of main's "Login" action. */
    private static WeShopLoginView phoneLogin() throws Exception {
        main home = MainTest.startMain();
        // Item 1 of main must start an intent whose ActionItem has type 200001, which a new
        // BaseActivity then shows as its first container child.
        home.selectItem(1, true);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(200001, ((ActionItem) intent.getSerializableExtra("ActionItem")).actionType);
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        // The cast fails if the login view is not the container's first child.
        return (WeShopLoginView) activity.container.getChildAt(0);
    }

    @Test
    public void phoneCodeLoginChecksTheCodeTheStandInSent() throws Exception {
        WeShopLoginView view = phoneLogin();
        BaseActivity activity = WeShopLoginView.getActivity(view);
        WeShopLoginView.getPhoneInput(view).setText("13800000001");
        WeShopLoginView.getSendCodeButton(view).performClick();
        // Waits until the backend records a code for the phone, then until the button shows its
        // countdown text, during which it must be disabled.
        waitFor(() -> standIn.backend.sentCode("13800000001") != null);
        waitFor(() -> WeShopLoginView.getSendCodeButton(view).getText().toString().startsWith("Resend in"));
        assertFalse(WeShopLoginView.getSendCodeButton(view).isEnabled());
        // Children are picked by index: 2 is the login button, 3 and 4 are links, and 5 opens
        // registration, so reordering the view's children breaks these tests.
        Button login = (Button) view.getChildAt(2);
        WeShopLoginView.getCodeInput(view).setText("wrong");
        login.performClick();
        waitForToast("Wrong code");
        // The code is read back from the backend, so the test never depends on a fixed value.
        WeShopLoginView.getCodeInput(view).setText(standIn.backend.sentCode("13800000001"));
        login.performClick();
        waitFor(activity::isFinishing);
        // Success finishes the screen and leaves a non-empty token in MyApplication.
        assertFalse(MyApplication.token.isEmpty());
    }

    @Test
    public void sendCodeRefusesAnEmptyOrShortPhone() throws Exception {
        WeShopLoginView view = phoneLogin();
        BaseActivity activity = WeShopLoginView.getActivity(view);
        // These checks run synchronously: the toast is set by the click itself, with no wait, and
        // the button stays enabled because no code was sent.
        WeShopLoginView.getSendCodeButton(view).performClick();
        assertEquals(activity.getString(R.string.message_phone_null), ShadowToast.getTextOfLatestToast());
        // A seven-digit number is rejected with the malformed-phone message rather than the empty
        // one.
        WeShopLoginView.getPhoneInput(view).setText("1380000");
        WeShopLoginView.getSendCodeButton(view).performClick();
        assertEquals(activity.getString(R.string.message_phone_error), ShadowToast.getTextOfLatestToast());
        assertTrue(WeShopLoginView.getSendCodeButton(view).isEnabled());
    }

    @Test
    public void loginLinksLaunchTheirSourceOrSayThereIsNone() throws Exception {
        WeShopLoginView view = phoneLogin();
        BaseActivity activity = WeShopLoginView.getActivity(view);
        // Child 4's link must start an activity whose ActionItem has source id help and action id
        // 20.
        view.getChildAt(4).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        ActionItem link = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
        assertEquals("help", link.sourceId);
        assertEquals(20, link.actionId);
        // With firstSourceId cleared, child 3's link reports that no link exists and starts
        // nothing.
        MyApplication.firstSourceId = "";
        view.getChildAt(3).performClick();
        assertEquals(activity.getString(R.string.text_login_no_link), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void registrationCreatesAnAccountThatCanLogIn() throws Exception {
        WeShopLoginView view = phoneLogin();
        // Child 5 starts registration, and the started intent is replayed into a new RegActivity.
        view.getChildAt(5).performClick();
        RegActivity activity = Robolectric.buildActivity(RegActivity.class,
                shadowOf(WeShopLoginView.getActivity(view)).getNextStartedActivity()).setup().get();
        type(activity, R.id.reg_name, "bob");
        // The first submit has only the name filled; phone and password are then typed and the
        // form is submitted again.
        activity.findViewById(R.id.reg_submit).performClick();
        type(activity, R.id.reg_phone, "13800000002");
        type(activity, R.id.reg_password, "pass");
        activity.findViewById(R.id.reg_submit).performClick();
        waitFor(() -> activity.isFinishing() && "Registered".equals(ShadowToast.getTextOfLatestToast()));
        // The new account is proven by logging in with it on a fresh LoginActivity, which must
        // finish.
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_user, "bob");
        type(login, R.id.login_password, "pass");
        login.findViewById(R.id.login_go).performClick();
        waitFor(login::isFinishing);
    }

    @Test
    public void changePasswordChecksTheOldOneAndAlwaysShowsTheMessage() throws Exception {
        // The test starts logged in: the login string from MainTest.login is set in AppConfig
        // before the activity starts.
        AppConfig.loginString = MainTest.login();
        ChangePasswordActivity activity = start(ChangePasswordActivity.class);
        // A saved password is put in the login preferences so that the end of the test can check
        // that a successful change empties it.
        login(activity).edit().putString("password", "secret").commit();
        type(activity, R.id.old_password, "wrong");
        type(activity, R.id.new_password, "better");
        activity.findViewById(R.id.change_password_go).performClick();
        waitForToast("Wrong password");
        // A wrong old password shows the message and keeps the screen open.
        assertFalse(activity.isFinishing());
        type(activity, R.id.old_password, "secret");
        activity.findViewById(R.id.change_password_go).performClick();
        waitForToast("Password changed");
        waitFor(activity::isFinishing);
        // The default passed here is null, so the assertion proves that the saved password was
        // overwritten with an empty string, not removed.
        assertEquals("", login(activity).getString("password", null));
    }

    @Test
    public void changeUserNameRenamesTheAccount() throws Exception {
        // The test logs in the same way as the password-change test, before this screen starts.
        AppConfig.loginString = MainTest.login();
        ChangeUsernameActivity activity = start(ChangeUsernameActivity.class);
        type(activity, R.id.new_user_name, "alicia");
        type(activity, R.id.username_password, "secret");
        activity.findViewById(R.id.change_username_go).performClick();
        waitForToast("User name changed");
        // Here the activity must already be finishing once the toast appears, with no further
        // wait.
        assertTrue(activity.isFinishing());
        assertEquals("alicia", login(activity).getString("username", ""));
    }

    @Test
    public void manageAccountIsReachedFromTheOptionsAndOpensItsRows() throws Exception {
        OptionListActivity options = start(OptionListActivity.class);
        ListView list = (ListView) ((android.view.ViewGroup) options.findViewById(android.R.id.content)).getChildAt(0);
        // Row 3 of the options list opens a confirmation dialog, and its positive button leads to
        // account management.
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted, so the started intent is there to
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent intent = shadowOf(options).getNextStartedActivity();
        ManageAccountActivity activity = Robolectric.buildActivity(ManageAccountActivity.class, intent).setup().get();
        // Rows 0 to 3 of the account list must start these activities, in this order.
        Class<?>[] rows = {ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.listView.performItemClick(activity.listView.getAdapter().getView(i, null, activity.listView), i, i);
            assertEquals(rows[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // nickname is static and is set before UserInfoActivity starts, so its first content view
        // shows it.
        MyApplication.nickname = "Alice";
        UserInfoActivity info = start(UserInfoActivity.class);
        assertTrue(((TextView) ((android.view.ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0))
                .getText().toString().contains("Alice"));
    }
}
