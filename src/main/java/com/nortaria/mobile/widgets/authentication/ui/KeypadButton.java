/*
 * Builds a keypad key by inflating the keypad_button layout into this LinearLayout and filling its
 * number and letters text views from two styled XML attributes. The number is kept so callers can
 * read it back through getNumber.
 */
package com.nortaria.mobile.widgets.authentication.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaria.mobile.orb.R;

public class KeypadButton extends LinearLayout {
    /**
     * Null when the layout gives no number attribute, because TypedArray.getString returns null
     * for an undefined attribute.
     */
    private String mNumber;

    public KeypadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context)
                .inflate(R.layout.keypad_button, this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeypadButton);

        // Styleable index 1 holds the number, index 0 the letters
        mNumber = typedArray.getString(1);
        String letters = typedArray.getString(0);

        TextView numberTextView = (TextView) findViewById(R.id.number);
        numberTextView.setText(mNumber);

        LetterSpacingTextView lettersTextView = (LetterSpacingTextView) findViewById(R.id.letters);
        lettersTextView.setText(letters);

        lettersTextView.setSpacing(10);

        // Recycled only after both reads, since a recycled TypedArray must not be read again.
        typedArray.recycle();
    }

    public String getNumber() {
        return mNumber;
    }

}
