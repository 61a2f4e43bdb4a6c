// Stand-in for the IP camera SDK's TPS_RecordFileResponse (ipc.android.sdk.com), which no registry
// serves. A plain stand-in: fromXML reads nothing (the SDK's XML format is not known) and answers
// this object, unchanged.
package ipc.android.sdk.com;

public class TPS_RecordFileResponse {

    public Object fromXML(String xml) {
        return this;
    }
}
