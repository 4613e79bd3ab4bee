package com.hxcr.umspay.activity;

import android.app.Activity;
import android.os.Bundle;

import unnamed.PayService;

/**
 * Stand-in for the phone-pay plugin's screen, outside billing code that can't be had: it takes no
 * payment and answers RESULT_CANCELED, unless a test sets PayService.pays; then it takes the payment of
 * its "xml" and answers RESULT_OK.
 */
public class Initialize extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String xml = getIntent().getStringExtra("xml");
        if (!PayService.pays) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        new Thread(new Runnable() {
            public void run() {
                PayService.settle(xml);
                setResult(RESULT_OK);
                finish();
            }
        }).start();
    }
}
