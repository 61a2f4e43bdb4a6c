/*
 * The state is currentItem plus scrollOffset. doScroll adds to the offset, and each time it passes
 * a whole item height it moves currentItem and takes that height back off, so the offset stays
 * under one item. A drag feeds doScroll straight from touch moves, while a fling runs the Scroller
 * through scrollStep frame by frame; when either ends, justify animates the offset to 0 or one
 * item away. The flinging and justifying flags tell scrollStep whether to justify when its
 * animation ends, so a justify never starts another.
 */
package tech.elrovik.com.elevatorinspectsz.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items, one of them selected in the middle band. It is turned by dragging or
 * flinging and settles on the nearest item; every change of the selected item is reported to the
 * changing listeners. A cyclic wheel wraps from the last item to the first.
 */
public class WheelView extends View {

    private static final int SCROLL_DURATION = 300;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * Twice the text size; e.g. 16 sp at a scaled density of 2 is 32 px text, so items are 64 px.
     */
    private final int itemHeight;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    private WheelAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;
    /** How far the items are moved down from their resting place, in pixels. */
    private int scrollOffset;
    /**
     * The Scroller position at the last frame; scrollStep passes doScroll only the change since
     * then.
     */
    private int lastScrollY;
    private float lastTouchY;
    private boolean flinging;
    private boolean justifying;

    /**
     * One animation frame: it advances the Scroller, applies the difference and posts itself again
     * until the scroll ends. A finished fling then settles with justify, and a finished justify
     * only clears its flag.
     */
    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            boolean more = scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            doScroll(y - lastScrollY);
            lastScrollY = y;
            if (more && !scroller.isFinished()) {
                postOnAnimation(this);
            } else if (justifying) {
                justifying = false;
            } else {
                flinging = false;
                justify();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        itemHeight = Math.round(textPaint.getTextSize() * 2);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int count = getItemsCount();
                // Without cycling, a fling can travel no further than item 0 (positive, down) or
                // the last item (negative); e.g. item 3 of 10 with 50 px items and offset 0 gives
                // max 150 and min -300.
                int max = cyclic ? Integer.MAX_VALUE / 2 : currentItem * itemHeight - scrollOffset;
                int min = cyclic ? -Integer.MAX_VALUE / 2 : -((count - 1 - currentItem) * itemHeight + scrollOffset);
                lastScrollY = 0;
                flinging = true;
                // Only y moves, and it starts at 0, so the Scroller's current y is the distance
                // travelled.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, min, max);
                postOnAnimation(scrollStep);
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // The offset is dropped, but currentItem is kept as it was.
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /** Selects an item, turning the wheel to it when animated. */
    public void setCurrentItem(int index, boolean animated) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // A wheel that does not cycle ignores an out-of-range index; a cyclic one wraps it, e.g.
        // -1 of 24 becomes 23.
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            index = Math.floorMod(index, count);
        }
        if (index == currentItem) {
            return;
        }
        // The animated turn moves the offset by the distance between the items, so doScroll passes
        // and reports each item between; e.g. from 2 to 5 with 50 px items the offset moves by
        // -150.
        if (animated && currentItem < count) {
            stopScrolling();
            lastScrollY = 0;
            justifying = true;
            scroller.startScroll(0, 0, 0, (currentItem - index) * itemHeight - scrollOffset, SCROLL_DURATION);
            postOnAnimation(scrollStep);
        } else {
            stopScrolling();
            // Jumping straight to the item reports a single change, from the old item to the new.
            scrollOffset = 0;
            changeCurrentItem(index);
        }
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void changeCurrentItem(int index) {
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, index);
        }
        invalidate();
    }

    private void stopScrolling() {
        scroller.forceFinished(true);
        removeCallbacks(scrollStep);
        flinging = false;
        justifying = false;
    }

    /** Moves the items by delta pixels, selecting each item that passes the middle. */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0 || delta == 0) {
            return;
        }
        scrollOffset += delta;
        // Integer division truncates towards zero, so passed counts whole items in either
        // direction; e.g. offset 130 with 50 px items passes 2, leaves 30 and selects currentItem
        // - 2.
        int passed = scrollOffset / itemHeight;
        int position = currentItem - passed;
        if (cyclic) {
            position = Math.floorMod(position, count);
        } else if (position < 0) {
            passed = currentItem;
            position = 0;
        } else if (position >= count) {
            passed = currentItem - (count - 1);
            position = count - 1;
        }
        scrollOffset -= passed * itemHeight;
        if (!cyclic) {
            // Past the first or last item the wheel gives at most half an item.
            if (position == 0) {
                scrollOffset = Math.min(scrollOffset, itemHeight / 2);
            }
            if (position == count - 1) {
                scrollOffset = Math.max(scrollOffset, -itemHeight / 2);
            }
        }
        // Listeners hear one change per doScroll, from the item before to the new one, even when
        // several were passed.
        if (position != currentItem) {
            changeCurrentItem(position);
        } else {
            invalidate();
        }
    }

    /** Turns the wheel to rest on the item nearest the middle. */
    private void justify() {
        int count = getItemsCount();
        int target = 0;
        // Past half an item the wheel rolls on to the next item if there is one, and otherwise
        // back to rest; e.g. offset 30 with 50 px items gives target 50 and distance 20, and
        // doScroll then selects the item above.
        if (Math.abs(scrollOffset) > itemHeight / 2) {
            boolean canMove = cyclic || (scrollOffset > 0 ? currentItem > 0 : currentItem < count - 1);
            if (canMove) {
                target = scrollOffset > 0 ? itemHeight : -itemHeight;
            }
        }
        int distance = target - scrollOffset;
        if (distance != 0) {
            lastScrollY = 0;
            justifying = true;
            scroller.startScroll(0, 0, 0, distance, SCROLL_DURATION);
            postOnAnimation(scrollStep);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false ignores the whole gesture when there is nothing to turn.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopScrolling();
                lastTouchY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int delta = Math.round(event.getY() - lastTouchY);
                if (delta != 0) {
                    doScroll(delta);
                    // Adding the rounded delta rather than the raw y carries the leftover fraction
                    // into the next move.
                    lastTouchY += delta;
                }
                break;
            default:
                break;
        }
        // The detector sees the event after the drag handling, so an up that flings sets flinging
        // before the check below, and the end of the fling justifies instead.
        gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flinging) {
            justify();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int length = adapter == null ? 0 : adapter.getMaximumLength();
        // The width is the widest entry measured in zero digits, at least two, plus one item
        // height of side room.
        int width = Math.round(textPaint.measureText("0") * Math.max(length, 2)) + itemHeight
                + getPaddingLeft() + getPaddingRight();
        int height = visibleItems * itemHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centreX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centreY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(0, centreY - itemHeight / 2f, getWidth(), centreY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centreY + itemHeight / 2f, getWidth(), centreY + itemHeight / 2f, linePaint);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Items fade out over reach, which is half the visible items plus half an item from the
        // middle; e.g. 5 visible 64 px items give 192 px.
        float reach = itemHeight * (visibleItems / 2f + 0.5f);
        // One item beyond each visible edge is drawn, so items scrolling in are not missing.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            float y = centreY + i * itemHeight + scrollOffset;
            float distance = Math.abs(y - centreY);
            if (distance >= reach) {
                continue;
            }
            // The middle item is dark; the others fade towards the edges.
            int alpha = Math.round(255 * (1 - distance / reach));
            textPaint.setColor(distance < itemHeight / 2f ? Color.BLACK : Color.DKGRAY);
            // Alpha never drops below 60, so faded items stay visible; e.g. 96 px from the middle
            // with a 192 px reach gives 128.
            textPaint.setAlpha(Math.max(60, alpha));
            // Subtracting the mean of ascent and descent centres the glyphs vertically on y.
            canvas.drawText(text, centreX, y - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }
}
