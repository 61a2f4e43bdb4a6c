/*
 * Subclass of BaseActivity that adds no fields or behaviour of its own.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

public class RescueReleaseActivity extends BaseActivity {
}
