/*
 * Draws an unread badge on top of an icon-and-title entry. setMessageCount stores the count and
 * invalidates the view. dispatchDraw paints the children first, then a red pill for a positive
 * count, falling back to the view's own top right before the icon is laid out. setTitle and
 * setImageResource find the children by id and do nothing when the inflated layout lacks them.
 */
package tech.elrovik.com.elevatorinspectsz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * One home-page entrance: an icon over a title (iv_item_home_page and tv_item_home_page), with a
 * red badge at the icon's top right that shows the unread count when it is above zero.
 */
public class BottomBarView extends LinearLayout {

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint badgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int messageCount;

    public BottomBarView(Context context) {
        super(context);
        init();
    }

    public BottomBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        badgePaint.setColor(Color.RED);
        badgeTextPaint.setColor(Color.WHITE);
        // Converts 10 dp to pixels for this screen's density.
        badgeTextPaint.setTextSize(10 * density);
        badgeTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTitle(CharSequence title) {
        TextView textView = findViewById(R.id.tv_item_home_page);
        if (textView != null) {
            textView.setText(title);
        }
    }

    public void setImageResource(int resId) {
        ImageView imageView = findViewById(R.id.iv_item_home_page);
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }

    /** The badge number; 0 or less hides the badge, more than 99 shows "99+". */
    public void setMessageCount(int count) {
        messageCount = count;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (messageCount <= 0) {
            return;
        }
        // Counts above 99 are capped in the text so the badge stays narrow.
        String text = messageCount > 99 ? "99+" : String.valueOf(messageCount);
        float density = getResources().getDisplayMetrics().density;
        float radius = 8 * density;
        ImageView imageView = findViewById(R.id.iv_item_home_page);
        float cx;
        float cy;
        if (imageView != null && imageView.getWidth() > 0) {
            // getRight and getTop are in the icon's parent's coordinates, which match this canvas
            // when the icon is a direct child. With cy = top + radius/2, the badge's top sits half
            // a radius above the icon.
            cx = imageView.getRight();
            cy = imageView.getTop() + radius / 2;
        } else {
            cx = getWidth() - radius;
            cy = radius;
        }
        // One digit gives a circle of radius r, and longer text widens it into a pill. At density
        // 2 the radius is 16, and a 30-pixel-wide text gives max(16, 15 + 8) = 23, so the pill is
        // 46 pixels wide.
        float halfWidth = Math.max(radius, badgeTextPaint.measureText(text) / 2 + radius / 2);
        canvas.drawRoundRect(cx - halfWidth, cy - radius, cx + halfWidth, cy + radius, radius, radius, badgePaint);
        Paint.FontMetrics fm = badgeTextPaint.getFontMetrics();
        // Shifting the baseline by half of ascent plus descent centres the glyphs vertically on
        // cy.
        canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2, badgeTextPaint);
    }
}
