/*
 * Subclass of BaseActivity that holds one Context field and defines no methods.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.content.Context;

public class SeekHelpActivity extends BaseActivity {

    private Context mContext;

}
