/*
 * Caps the list's height at android:maxHeight by rewriting the height spec before RecyclerView
 * measures. A list with fewer rows stays shorter than the cap.
 */
package tech.elrovik.com.elevatorinspectsz.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that grows with its items up to android:maxHeight and scrolls beyond it.
 */
public class MaxLimitRecyclerView extends RecyclerView {

    /**
     * Zero means no cap. It is only read in the XML constructor, so a view built in code has no
     * limit.
     */
    private int maxHeight;

    public MaxLimitRecyclerView(Context context) {
        super(context);
    }

    public MaxLimitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxHeight});
        // The attribute is read in pixels, with 0 when it is absent.
        maxHeight = array.getDimensionPixelSize(0, 0);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeight > 0) {
            int mode = MeasureSpec.getMode(heightSpec);
            int size = MeasureSpec.getSize(heightSpec);
            // A cap of 500 turns AT_MOST 800 into AT_MOST 500, EXACTLY 800 into EXACTLY 500, and
            // UNSPECIFIED into AT_MOST 500; AT_MOST 300 is left as it is.
            if (mode == MeasureSpec.UNSPECIFIED || size > maxHeight) {
                heightSpec = MeasureSpec.makeMeasureSpec(maxHeight,
                        mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
