/*
 * Hosts one fragment under a shared title bar: onCreate reads the title, id, type and from extras
 * from the launching Intent, shows the title in the header, and puts a ManagerWyFragment built
 * from type, id and from into the container. The back image closes the screen.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.MethodInfo;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.fragment.manager.ManagerWyFragment;

/**
 * 该activity作为承载碎片的容器
 */
public class ManagerActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTitleTxt;
    private ImageView mBackImg;
    private String title, id,type,from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The start and end trace calls bracket the whole of onCreate, so layout inflation and the
        // fragment transaction are measured together.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        //获取标题
        title = getIntent().getStringExtra("title");
        mTitleTxt = findViewById(R.id.tv_title);
        mBackImg = findViewById(R.id.back);

        mTitleTxt.setText(title);

        mBackImg.setOnClickListener(this);

        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // The three extras are read before the transaction so newInstance receives them; a missing
        // extra arrives as null. The transaction commits allowing state loss, so it does not throw
        // if the state has already been saved.
        from = getIntent().getStringExtra("from");

        /**
         * 根据type、id、from动态加载fragment到容器
         */
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, ManagerWyFragment.newInstance(type, id, from))
                .commitAllowingStateLoss();

        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        // In the shown code the back image is the only view given this listener, so only that case
        // acts.
        switch (v.getId()) {
            case R.id.back://返回
                finish();
                break;
        }
        MethodInfo.onClickEventEnd();
    }
}
