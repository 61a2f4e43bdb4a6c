// Stand-in for the IP camera SDK's NetSDK_UserAccount (ipc.android.sdk.com), which no registry
// serves. A plain stand-in: fromXML reads nothing (the SDK's XML format is not known) and answers
// an empty account list.
package ipc.android.sdk.com;

import java.util.ArrayList;
import java.util.List;

public class NetSDK_UserAccount {

    /** Answers a List of NetSDK_UserAccount; here always empty. */
    public Object fromXML(byte[] xml) {
        List<NetSDK_UserAccount> accounts = new ArrayList<>();
        return accounts;
    }
}
