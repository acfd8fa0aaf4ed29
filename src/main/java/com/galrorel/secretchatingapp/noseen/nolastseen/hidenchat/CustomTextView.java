/*
 * AppCompatTextView subclass whose three constructors each call iniate; since iniate has an empty
 * body, the view behaves exactly like its parent.
 */
package com.galrorel.secretchatingapp.noseen.nolastseen.hidenchat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context) {
        super(context);
        iniate(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        iniate(context);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        iniate(context);
    }

    /**
     * Per-instance setup hook, run after the superclass constructor.
     */
    private void iniate(Context context) {
    }

}
