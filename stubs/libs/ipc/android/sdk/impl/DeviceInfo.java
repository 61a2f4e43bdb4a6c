// Stand-in for the IP camera SDK's DeviceInfo (ipc.android.sdk.impl), which no registry serves. A
// plain stand-in: the app only declares a field of this type, so it has no members.
package ipc.android.sdk.impl;

public class DeviceInfo {
}
