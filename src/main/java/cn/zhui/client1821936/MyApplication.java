/*
 * Application object for the whole process. It keeps the login and page state in static fields
 * that the screens read and write. onCreate runs MyApplicationStartTask synchronously and then
 * initialises the Baidu map manager. init records the instance and loads or clears the stored
 * login string.
 */
package cn.zhui.client1821936;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;

import com.baidu.mapapi.BMapManager;

import unnamed.AppConfig;
import unnamed.MyApplicationStartTask;
import unnamed.MyGeneralListener;

public class MyApplication extends Application {
    public static MyApplication instance;
    /** The activity in front, which dialogs of the web pages are built on. */
    public static Activity context;
    /**
     * Empty, not null, until a login fills it; UserInfoActivity prints these values as they stand.
     */
    public static String userId = "";
    public static String nickname = "";
    public static String token = "";
    public static boolean isLoggedIn;
    public static String firstSourceId = "";
    public static String secondSourceId = "";
    public static boolean skipDetailLoginCheck;
    public boolean permissionGranted = true;
    /**
     * Package-private list of open screens, used by closeAll.
     */
    final ArrayList<Activity> activities = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        new MyApplicationStartTask(this).run();
        new BMapManager(this).init("", new MyGeneralListener());
    }

    /** Takes the login stored on this device, or forgets it when asked to. */
    public static void init(MyApplication application, boolean forgetLogin) {
        instance = application;
        // Reads "loginstr" from the private "login" preferences, with "" when nothing is stored;
        // with forgetLogin the stored value is ignored.
        AppConfig.loginString = forgetLogin ? "" : application.getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "");
    }

    /** Finishes every open screen. */
    public void closeAll() {
        // Iterates over a copy, so the loop is not broken if finishing a screen changes the list.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
    }
}
