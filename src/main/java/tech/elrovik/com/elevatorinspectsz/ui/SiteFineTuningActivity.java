/*
 * Declares an activity with no members beyond what BaseActivity provides.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

public class SiteFineTuningActivity extends BaseActivity {
}
