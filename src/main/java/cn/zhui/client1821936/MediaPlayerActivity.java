/*
 * Plays the media at the "url" extra. onCreate builds the views in code and starts asynchronous
 * preparation; MediaPlayerPreparedListener is called once preparation ends. The seek bar and
 * play/pause listeners, the scheduler and the main-thread handler are reached through the static
 * getters. onDestroy stops these in order before releasing the player.
 */
package cn.zhui.client1821936;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.AppUtil;
import unnamed.MediaBackClickListener;
import unnamed.MediaPlayerPlayPauseListener;
import unnamed.MediaPlayerPreparedListener;
import unnamed.MediaSeekBarListener;

/**
 * Plays the media of the "url" extra once it is ready, with its time, a seek bar, play/pause and back.
 */
public class MediaPlayerActivity extends Activity {
    /**
     * One player per screen; it is released in onDestroy and must not be used after that.
     */
    private final MediaPlayer player = new MediaPlayer();
    /**
     * Single thread, so the tasks scheduled on it never overlap one another.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * Bound to the main looper, so work posted here from the scheduler thread may touch the views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView titleText;
    private View loadingView;
    private TextView timeText;
    private SeekBar seekBar;
    private ImageView playPauseButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleText = new TextView(this);
        root.addView(titleText);
        // The spinner is visible from the start, while the player prepares.
        loadingView = new ProgressBar(this);
        root.addView(loadingView);
        timeText = new TextView(this);
        // Hidden until there is a time to show.
        timeText.setVisibility(View.GONE);
        root.addView(timeText);
        seekBar = new SeekBar(this);
        seekBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
        root.addView(seekBar);
        LinearLayout buttons = new LinearLayout(this);
        playPauseButton = new ImageView(this);
        // Starts with the pause icon, so the button shows the action that is available while
        // playing.
        playPauseButton.setImageResource(R.drawable.media_pause);
        playPauseButton.setOnClickListener(new MediaPlayerPlayPauseListener(this));
        buttons.addView(playPauseButton);
        buttons.addView(AppUtil.button(this, R.string.back, new MediaBackClickListener(this)));
        root.addView(buttons);
        setContentView(root);
        // Set before prepareAsync so the completion callback cannot be missed.
        player.setOnPreparedListener(new MediaPlayerPreparedListener(this));
        try {
            player.setDataSource(getIntent().getStringExtra("url"));
            // Preparation runs off the main thread, so the screen stays responsive while the
            // source loads.
            player.prepareAsync();
        } catch (Exception e) {
            // A bad or absent url (setDataSource rejects null) is only logged; the screen stays up
            // with the spinner.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The scheduler stops first and the queued main-thread work is dropped next, so no pending
        // task touches the player after release.
        scheduler.shutdownNow();
        handler.removeCallbacksAndMessages(null);
        player.release();
        super.onDestroy();
    }

    /** Minutes and seconds: 75000 ms is "01:15". */
    public static String formatTime(int ms) {
        // Minutes are not wrapped at 60, so 3725000 ms gives "62:05".
        return String.format("%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
        return activity.player;
    }

    public static ImageView getPlayPauseButton(MediaPlayerActivity activity) {
        return activity.playPauseButton;
    }

    public static View getLoadingView(MediaPlayerActivity activity) {
        return activity.loadingView;
    }

    public static TextView getTitleText(MediaPlayerActivity activity) {
        return activity.titleText;
    }

    public static TextView getTimeText(MediaPlayerActivity activity) {
        return activity.timeText;
    }

    public static SeekBar getSeekBar(MediaPlayerActivity activity) {
        return activity.seekBar;
    }

    public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
        return activity.scheduler;
    }

    public static Handler getHandler(MediaPlayerActivity activity) {
        return activity.handler;
    }
}
