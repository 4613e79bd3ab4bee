package cn.zhui.client1821936;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import java.util.Calendar;

import org.json.JSONObject;

import unnamed.ApiResult;
import unnamed.AppConfig;
import unnamed.HttpClient;

/**
 * The "http" data update mode: asks the server for new messages at the chosen interval, between
 * the start and end hours, and notifies of them.
 */
public class CheckNewService extends Service implements Runnable {
    private HandlerThread thread;
    private Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        thread = new HandlerThread("CheckNewService");
        thread.start();
        handler = new Handler(thread.getLooper());
        handler.post(this);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(this);
        thread.quit();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void run() {
        SharedPreferences preferences = getSharedPreferences("cn.zhui.client1821936_preferences", MODE_PRIVATE);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour >= Integer.parseInt(preferences.getString("starttime", "8")) && hour < Integer.parseInt(preferences.getString("endtime", "22"))) {
            check(preferences.getBoolean("vibrate", false));
        }
        handler.postDelayed(this, Long.parseLong(preferences.getString("interval", "30")) * 60000);
    }

    private void check(boolean vibrate) {
        try {
            JSONObject response = HttpClient.request(this, AppConfig.getBaseUrl(this, "") + "/weshop/message/WsNewMessages."
                    + AppConfig.pageExt + "?" + AppConfig.getCommonParams(this), 0, false, false);
            if (!new ApiResult(response.optJSONObject("StatusInfo")).success || response.optInt("Count") == 0) {
                return;
            }
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel("messages", getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT));
            Notification.Builder builder = new Notification.Builder(this, "messages")
                    .setSmallIcon(R.drawable.menu_icon_message).setContentTitle(getString(R.string.app_name))
                    .setContentText(response.optString("Text")).setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, main.class), PendingIntent.FLAG_IMMUTABLE));
            if (vibrate) {
                builder.setDefaults(Notification.DEFAULT_VIBRATE);
            }
            manager.notify(1, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
