/*
 * Hosts one of three list fragments, picked by the "fragment" extra, under a title taken from the
 * "title" extra. onCreate injects the views, builds the chosen fragment, sets the title and back
 * button, then swaps the fragment into the container.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.talmevan.teamob.annontation.ContentView;
import com.talmevan.teamob.component.Layout.LayoutInject;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.fragment.FileManagerFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.ManagerListFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.UseUnitListFragment;

@ContentView(R.layout.activity_fragment)
public class LoadTestActivity extends BaseActivity {
    @ContentView(R.id.base_title_back)
    private ImageView mBackImg;

    @ContentView(R.id.base_title_content)
    private TextView mTitleTxt;

    private Fragment fragment;
    private String title;
    private String fragmentString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInject.inject(this);
        title = getIntent().getStringExtra("title");
        fragmentString = getIntent().getStringExtra("fragment");
        // Matching is by exact name string; ManagerListFragment receives the "sydwid" and "sydwdm"
        // extras, FileManagerFragment receives "fid", and UseUnitListFragment is built with no
        // arguments.
        if (fragmentString.equals("UseUnitListFragment")) {
            fragment = new UseUnitListFragment();
        } else if (fragmentString.equals("ManagerListFragment")) {
            fragment = ManagerListFragment.newInstance(getIntent().getStringExtra("sydwid"), getIntent().getStringExtra("sydwdm"));
        } else if (fragmentString.equals("FileManagerFragment")){
            fragment = FileManagerFragment.newInstance(getIntent().getStringExtra("fid"));
        }

        mTitleTxt.setText(title);

        mBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes the screen between MethodInfo's enter and end calls.
                MethodInfo.onClickEventEnter(view, LoadTestActivity.class);
                finish();
                MethodInfo.onClickEventEnd();
            }
        });

        // replace removes any fragment already in the container; commitAllowingStateLoss lets the
        // commit proceed even after the activity state has been saved, though such a change can
        // then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
