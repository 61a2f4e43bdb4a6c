/*
 * Gives WheelView each entry's text by index; the length is only a width hint and is returned as
 * given.
 */
package tech.elrovik.com.elevatorinspectsz.view.wheelview;

import java.util.List;

/**
 * Shows a list of DateObjects on a WheelView. The list is read live, so entries the owner adds or
 * removes later show on the next draw.
 */
public class StringWheelAdapter implements WheelAdapter {

    private final List<DateObject> list;
    private final int length;

    /**
     * @param length the widest entry, in characters
     */
    public StringWheelAdapter(List<DateObject> list, int length) {
        this.list = list;
        this.length = length;
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    public String getItem(int index) {
        // An out-of-range index gives null rather than throwing, and WheelView.onDraw skips a null
        // item.
        if (index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index).getListItem();
    }

    @Override
    public int getMaximumLength() {
        return length;
    }
}
