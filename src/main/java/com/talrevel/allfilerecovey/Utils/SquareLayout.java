/*
 * A RelativeLayout that measures itself with its width spec standing in for the height spec.
 */
package com.talrevel.allfilerecovey.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context) {

        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Passing the width spec as the height spec makes the height follow the width, so an
        // exactly 300 px wide cell is measured 300 px tall.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public SquareLayout(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
    }
}
