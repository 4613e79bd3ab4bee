/*
 * A minus button, a number and a plus button in a row. Each click moves the number by one, never
 * below 1, and then tells the listener, if one is set, the new value.
 */
package cn.zhui.client1821936.component;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.QuantityListener;

/**
 * Picks a number from 1 up with a minus and a plus button.
 */
public class MyRange extends LinearLayout implements View.OnClickListener {
    private final Button minus;
    private final TextView number;
    /**
     * Starts at 1, matching the text the constructor puts in the number view.
     */
    private int value = 1;
    private QuantityListener listener;

    public MyRange(Context context) {
        super(context);
        minus = new Button(context);
        minus.setText("-");
        minus.setOnClickListener(this);
        addView(minus);
        number = new TextView(context);
        number.setText("1");
        number.setPadding(20, 0, 20, 0);
        addView(number);
        Button plus = new Button(context);
        plus.setText("+");
        plus.setOnClickListener(this);
        addView(plus);
    }

    public void setQuantityListener(QuantityListener listener) {
        this.listener = listener;
    }

    public int getValue() {
        return value;
    }

    /**
     * Shows the given value as it is, and does not tell the listener.
     */
    public void setValue(int value) {
        this.value = value;
        number.setText(String.valueOf(value));
    }

    public void onClick(View view) {
        // The minus button lowers the value and any other click raises it; at 1 a minus click
        // leaves 1 and still tells the listener.
        value = Math.max(1, value + (view == minus ? -1 : 1));
        number.setText(String.valueOf(value));
        if (listener != null) {
            listener.onQuantityChanged(value);
        }
    }
}
