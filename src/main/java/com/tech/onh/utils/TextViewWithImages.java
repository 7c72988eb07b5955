package com.tech.onh.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The text view of the OTP prompt (fragment_otp tvEnterOtp). */
public class TextViewWithImages extends AppCompatTextView {
    /**
     * Only the inflation constructor exists, so this view is created from layout XML.
     */
    public TextViewWithImages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
