/*
 * Opens a load-test record in the inherited web screen, with the page address and bar title taken
 * from the launching intent.
 */
package tech.elrovik.com.elevatorinspectsz.ui.manager;

import android.content.Intent;

import tech.elrovik.com.elevatorinspectsz.application.MyApplication;
import tech.elrovik.com.elevatorinspectsz.ui.LoadWebActivity;

/**
 * 使用单位查看载荷试验：H5 地址 "url" 后加试验记录 "id" 和登录 token，标题为 "title_1"
 */
public class LoadWYWebActivity extends LoadWebActivity {

    @Override
    protected String getUrl() {
        Intent intent = getIntent();
        // Concatenation turns a missing extra into the text "null" in the address.
        return intent.getStringExtra("url") + "?id=" + intent.getStringExtra("id")
                + "&token=" + MyApplication.curApp.getAuthorization();
    }

    @Override
    protected String getBarTitle() {
        return getIntent().getStringExtra("title_1");
    }
}
