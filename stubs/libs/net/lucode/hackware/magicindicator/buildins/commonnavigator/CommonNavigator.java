// Replacement for net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator, which no
// registry serves (or only on the support library): a row of page titles with an indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab strip: the adapter's titles side by side (sharing the width equally in adjust mode, else
 * as wide as their text) with the adapter's indicator behind them. Built when it is put into a
 * MagicIndicator; the selected title and the indicator follow the page events.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private final LinearLayout titleContainer;
    private final List<IPagerTitleView> titles = new ArrayList<>();
    private CommonNavigatorAdapter adapter;
    private IPagerIndicator indicator;
    private boolean adjustMode;
    private int selectedIndex;
    private int scrollPosition;
    private float scrollOffset;

    public CommonNavigator(Context context) {
        super(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
    }

    /** True: the titles share the whole width equally. Set before the navigator is shown. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // The library rebuilds an attached navigator when its adapter is set; here a new adapter
        // shows only at the next onAttachToMagicIndicator.
        this.adapter = adapter;
    }

    /** The row that holds the title views. */
    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    @Override
    public void onAttachToMagicIndicator() {
        removeAllViews();
        titleContainer.removeAllViews();
        titles.clear();
        indicator = null;
        if (adapter == null) {
            return;
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams params = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleContainer.addView((View) title, params);
            titles.add(title);
        }
        addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        onPageSelected(selectedIndex);
        onPageScrolled(scrollPosition, scrollOffset, 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        if (position >= 0 && position < titles.size()) {
            titles.get(position).onLeave(positionOffset);
        }
        if (position + 1 >= 0 && position + 1 < titles.size()) {
            titles.get(position + 1).onEnter(positionOffset);
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectedIndex = position;
        for (int i = 0; i < titles.size(); i++) {
            if (i == position) {
                titles.get(i).onSelected();
            } else {
                titles.get(i).onDeselected();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator == null) {
            return;
        }
        List<Rect> titleBounds = new ArrayList<>();
        List<Rect> textBounds = new ArrayList<>();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View child = titleContainer.getChildAt(i);
            Rect bounds = new Rect(titleContainer.getLeft() + child.getLeft(), titleContainer.getTop() + child.getTop(),
                    titleContainer.getLeft() + child.getRight(), titleContainer.getTop() + child.getBottom());
            titleBounds.add(bounds);
            Rect text = new Rect(bounds);
            if (child instanceof TextView) {
                // The text is centred in the space inside the padding.
                TextView textView = (TextView) child;
                int textWidth = (int) Math.ceil(textView.getPaint().measureText(textView.getText().toString()));
                int inner = bounds.width() - child.getPaddingLeft() - child.getPaddingRight();
                text.left = bounds.left + child.getPaddingLeft() + Math.max(0, (inner - textWidth) / 2);
                text.right = Math.min(bounds.right - child.getPaddingRight(), text.left + textWidth);
            }
            textBounds.add(text);
        }
        indicator.onTitlesLaidOut(titleBounds, textBounds);
        indicator.onPageScrolled(scrollPosition, scrollOffset, 0);
    }
}
