/*
 * Forwards a goods to other apps as plain text through the system chooser, then closes itself at
 * once.
 */
package cn.zhui.client1821936;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Hands a goods (its "Title" and "ImageURL") to the apps that share text.
 */
public class ShareActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("Title");
        String image = getIntent().getStringExtra("ImageURL");
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        // Without an image URL the text is only the title; otherwise it is the title and the URL
        // on separate lines.
        send.putExtra(Intent.EXTRA_TEXT, image == null ? title : title + "\n" + image);
        startActivity(Intent.createChooser(send, title));
        // Finishes right away, so returning from the chooser does not show this empty screen.
        finish();
    }
}
