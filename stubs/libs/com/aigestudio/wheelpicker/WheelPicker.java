// Replacement for com.aigestudio.wheelpicker.WheelPicker, which no registry serves (or only on the
// support library): a wheel that shows a list around its selected item and tracks the selection.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the items of a list in rows, the selected one in the middle. Dragging moves the rows and
 * lets go on the nearest one; tapping a row selects it. A selection made by the user is reported
 * to the {@link OnItemSelectedListener}.
 */
public class WheelPicker extends View {

    /** Told when the user settles the wheel on an item. */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint();
    private final int touchSlop;

    private List<?> data = new ArrayList<>();
    private int selectedPosition;
    private int itemTextColor = Color.GRAY;
    private int selectedItemTextColor = Color.BLACK;
    private int itemSpace;
    private int visibleItemCount = 7;
    private boolean cyclic;
    private boolean curved;
    private boolean indicator;
    private OnItemSelectedListener listener;

    /** How far the rows are dragged from their rest place, in pixels (down is positive). */
    private float dragOffset;
    private float downY;
    private float lastY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        // The attrs go only to View, so the library's wheel_* XML attributes in a layout have no
        // effect here; set them through the setters.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        itemSpace = dp(12);
        indicatorPaint.setColor(Color.LTGRAY);
        indicatorPaint.setStrokeWidth(Math.max(1, dp(1)));
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        if (selectedPosition >= this.data.size()) {
            selectedPosition = Math.max(0, this.data.size() - 1);
        }
        dragOffset = 0;
        requestLayout();
        invalidate();
    }

    /** Text size in pixels. */
    public void setItemTextSize(int size) {
        textPaint.setTextSize(size);
        requestLayout();
        invalidate();
    }

    public void setItemTextColor(int color) {
        itemTextColor = color;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    /** Space between two rows, in pixels. */
    public void setItemSpace(int space) {
        itemSpace = space;
        requestLayout();
        invalidate();
    }

    /** How many rows the wheel shows. */
    public void setVisibleItemCount(int count) {
        visibleItemCount = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    /** Selects an item without telling the listener. */
    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) {
            selectedPosition = 0;
        } else {
            selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
        }
        dragOffset = 0;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selectedPosition;
    }

    /** A cyclic wheel goes on from the last item to the first and back. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** A curved wheel shrinks and fades the rows away from the middle, like a drum. */
    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    /** Draws lines above and below the selected row. */
    public void setIndicator(boolean indicator) {
        this.indicator = indicator;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int itemHeight() {
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        return Math.max(1, fm.descent - fm.ascent + itemSpace);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int textWidth = 0;
        for (Object item : data) {
            textWidth = Math.max(textWidth, (int) Math.ceil(textPaint.measureText(String.valueOf(item))));
        }
        int width = textWidth + getPaddingLeft() + getPaddingRight();
        int height = visibleItemCount * itemHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = itemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float halfSpan = Math.max(itemHeight, visibleItemCount * itemHeight / 2f);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;

        int size = data.size();
        int reach = visibleItemCount / 2 + 2;
        // The item drawn in row i sits i rows below the selected one, shifted by the drag.
        int firstRow = -reach - (int) (dragOffset / itemHeight);
        int lastRow = reach - (int) (dragOffset / itemHeight);
        for (int row = firstRow; row <= lastRow && size > 0; row++) {
            int index = selectedPosition + row;
            if (cyclic) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + row * itemHeight + dragOffset;
            float distance = Math.abs(y - centerY);
            if (distance > halfSpan + itemHeight) {
                continue;
            }
            textPaint.setColor(distance < itemHeight / 2f ? selectedItemTextColor : itemTextColor);
            canvas.save();
            // The library turns the rows with a 3D camera; this only imitates the drum by
            // squashing and fading each row.
            if (curved) {
                double angle = Math.min(1f, distance / (halfSpan + itemHeight / 2f)) * Math.PI / 2;
                float scale = (float) Math.cos(angle);
                textPaint.setAlpha(Math.round(255 * Math.max(0.2f, scale)));
                canvas.scale(1f, Math.max(0.1f, scale), centerX, y);
            }
            canvas.drawText(String.valueOf(data.get(index)), centerX, y + baselineShift, textPaint);
            canvas.restore();
        }
        textPaint.setAlpha(255);

        if (indicator) {
            float top = centerY - itemHeight / 2f;
            float bottom = centerY + itemHeight / 2f;
            canvas.drawLine(getPaddingLeft(), top, getWidth() - getPaddingRight(), top, indicatorPaint);
            canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, indicatorPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        int itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = downY;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                if (!cyclic) {
                    // Rows cannot be dragged past the first or the last item.
                    float max = selectedPosition * itemHeight;
                    float min = -(data.size() - 1 - selectedPosition) * itemHeight;
                    dragOffset = Math.max(min, Math.min(max, dragOffset));
                }
                invalidate();
                return true;
            // There is no fling or settle animation: the wheel jumps straight to the chosen row,
            // whereas the library flings with the release speed and scrolls to rest.
            case MotionEvent.ACTION_UP:
                int target;
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    target = selectedPosition + Math.round((event.getY() - centerY) / itemHeight);
                    performClick();
                } else {
                    target = selectedPosition - Math.round(dragOffset / itemHeight);
                }
                settleOn(target);
                return true;
            case MotionEvent.ACTION_CANCEL:
                settleOn(selectedPosition - Math.round(dragOffset / itemHeight));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void settleOn(int target) {
        int size = data.size();
        if (cyclic) {
            target = ((target % size) + size) % size;
        } else if (target < 0 || target >= size) {
            target = Math.max(0, Math.min(target, size - 1));
        }
        dragOffset = 0;
        boolean changed = target != selectedPosition;
        selectedPosition = target;
        invalidate();
        if (changed && listener != null) {
            listener.onItemSelected(this, data.get(target), target);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
