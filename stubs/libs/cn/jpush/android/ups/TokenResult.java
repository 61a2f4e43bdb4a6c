// Stand-in for the JPush SDK's TokenResult, which no registry serves (plain stand-in). The app's
// callbacks read nothing from it, so it carries nothing; JPushUPSManager always passes one (never
// null).
package cn.jpush.android.ups;

/**
 * Has no getters, unlike the SDK's TokenResult, which carries a token and a return code.
 */
public class TokenResult {
    TokenResult() {
    }
}
