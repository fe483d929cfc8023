/*
 * Adds nothing to AppCompatTextView; the two-argument constructor lets layouts inflate it.
 */
package com.norbedex.xsdazi.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewUtils extends AppCompatTextView {
    public TextViewUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
