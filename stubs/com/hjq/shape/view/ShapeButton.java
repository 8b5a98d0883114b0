// Stand-in for the ShapeView library's ShapeButton (served only by a registry this project can't
// reach): a plain button, without the library's shape drawing.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ShapeButton extends Button {

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
