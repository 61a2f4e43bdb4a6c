// Stand-in for the IP camera SDK's NetSDK_TimeConfig (ipc.android.sdk.com), which no registry
// serves. A plain stand-in: fromXML reads nothing (the SDK's XML format is not known) and answers
// this object; toXMLString writes the one field the app sets, as an attribute of an element named
// after this class (not the SDK's format), after an XML declaration when addHead(true) was called.
package ipc.android.sdk.com;

import android.text.TextUtils;

public class NetSDK_TimeConfig {
    public String Year;
    private boolean head;

    public Object fromXML(String xml) {
        return this;
    }

    public void addHead(boolean head) {
        this.head = head;
    }

    public String toXMLString() {
        StringBuilder xml = new StringBuilder();
        if (head) {
            xml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        }
        xml.append("<NetSDK_TimeConfig");
        if (Year != null) {
            xml.append(" Year=\"").append(TextUtils.htmlEncode(Year)).append('"');
        }
        return xml.append("/>").toString();
    }
}
