/*
 * Applies colour and size spans to the text inside one chosen tag while Html.fromHtml builds its
 * Editable. On an opening tag the handler pushes the output's current length and the tag's color
 * and size attributes onto a stack. It reads those attributes by reflection from the parser's
 * element. On the closing tag it pops that entry and spans from the recorded start to the current
 * end. The stack belongs to the instance, so nested tags of the same name pair innermost first.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.Attributes;
import org.xml.sax.XMLReader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Renders a custom tag for Html.fromHtml, for example
 * {@code <myfont color='#F94242' size='40px'>12</myfont>}: the enclosed text gets the colour and
 * the size (px, or dp with a "dp" suffix). Html hands tag handlers no attributes, so they are read
 * from the parser's current element.
 */
public class HtmlTagHandler implements Html.TagHandler {
    /**
     * Compared case-insensitively with each tag, so MYFONT and myfont both match; tags with other
     * names are passed over untouched.
     */
    private final String tagName;
    private final Deque<Open> openTags = new ArrayDeque<>();

    public HtmlTagHandler(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (!tagName.equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            Attributes attributes = currentAttributes(xmlReader);
            // The output length at the opening tag is where the enclosed text will begin; a
            // missing attribute is stored as null.
            openTags.push(new Open(output.length(),
                    attributes == null ? null : attributes.getValue("color"),
                    attributes == null ? null : attributes.getValue("size")));
            return;
        }
        // A closing tag with no recorded opening is ignored.
        if (openTags.isEmpty()) {
            return;
        }
        Open open = openTags.pop();
        int end = output.length();
        // An empty element such as <myfont color='#F94242'></myfont> has start equal to end and
        // encloses nothing, so no span is set.
        if (open.start >= end) {
            return;
        }
        if (open.color != null) {
            try {
                output.setSpan(new ForegroundColorSpan(Color.parseColor(open.color.trim())),
                        open.start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IllegalArgumentException ignored) {
                // an unknown colour leaves the text colour alone
            }
        }
        if (open.size != null) {
            // Example: "40px" gives dip false, and stripping the letters leaves "40", so the size
            // is 40 px. "12.5dp" gives dip true and "12.5", which the int cast truncates to 12 dp.
            // Every lowercase letter is removed, not only the suffix.
            String size = open.size.trim().toLowerCase();
            boolean dip = size.endsWith("dp") || size.endsWith("dip");
            try {
                int value = (int) Float.parseFloat(size.replaceAll("[a-z]", ""));
                output.setSpan(new AbsoluteSizeSpan(value, dip), open.start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (NumberFormatException ignored) {
                // an unreadable size leaves the text size alone
            }
        }
    }

    /**
     * The attributes of the element the TagSoup parser is opening (its theNewElement field).
     */
    private static Attributes currentAttributes(XMLReader xmlReader) {
        try {
            // When the reader has no theNewElement field, the lookup throws
            // ReflectiveOperationException and the method returns null. The tag then carries no
            // colour or size, and no span is added.
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            if (element == null) {
                return null;
            }
            Method atts = element.getClass().getMethod("atts");
            return (Attributes) atts.invoke(element);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }

    /**
     * One opening tag: the offset where its text starts and its raw color and size strings, each
     * null when absent.
     */
    private static final class Open {
        final int start;
        final String color;
        final String size;

        Open(int start, String color, String size) {
            this.start = start;
            this.color = color;
            this.size = size;
        }
    }
}
