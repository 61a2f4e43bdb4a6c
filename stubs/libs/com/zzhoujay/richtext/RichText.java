// Stand-in for the RichText library (com.zzhoujay.richtext), which no registry serves. A working
// replacement for the HTML path only: fromHtml(...).into(textView) sets the text to what
// android.text.Html makes of the source (images are not loaded; a null source shows as empty).
package com.zzhoujay.richtext;

import android.text.Html;
import android.widget.TextView;

public class RichText {
    private final String source;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText fromHtml(String source) {
        return new RichText(source);
    }

    public void into(TextView textView) {
        textView.setText(Html.fromHtml(source == null ? "" : source, Html.FROM_HTML_MODE_LEGACY));
    }
}
