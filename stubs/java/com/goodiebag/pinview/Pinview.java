// Stand-in for com.goodiebag:pinview (not served): a numeric EditText whose getValue() is the typed pin.
package com.goodiebag.pinview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

public class Pinview extends EditText {
    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public String getValue() { return getText().toString(); }
}
