/*
 * Shows a read-only detail screen for one emergency record passed in the launching Intent.
 * onCreate injects the annotated views, then sets the title, fills the rows from the record and
 * wires the back button. The "from" extra decides whether the person and unit rows show the rescue
 * side or the help side of the record, while the elevator rows are filled either way. Each value
 * goes through getContent, so null or empty strings appear as blank text.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvilio.sdk.agent.engine.external.MethodInfo;
import com.talmevan.teamob.annontation.ContentView;
import com.talmevan.teamob.component.Layout.LayoutInject;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.EmergencyhelpMobileBean;

@ContentView(R.layout.activity_history_detail)
public class HistoricalDetailsActivity extends BaseActivity {


    /** 标题内容 **/
    @ContentView(R.id.base_title_content)
    private TextView mTitle;

    /** 头像 **/
    @ContentView(R.id.head_portrait)
    private ImageView mHeadPortrait;

    /** 返回按钮 **/
    @ContentView(R.id.base_title_back)
    private ImageView mBack;

    /** 责任人 **/
    @ContentView(R.id.tv_send_people_name)
    private TextView mSendPeopleName;

    /** 责任人身份证号码 **/
    @ContentView(R.id.tv_id_no)
    private TextView mIdNo;

    /** 救援单位 **/
    @ContentView(R.id.tv_maintenance_unit)
    private TextView mMaintenanceUnit;

    /** 所在地点 **/
    @ContentView(R.id.maintenance_item_address_txt)
    private TextView mDeviceAddress;

    /** 使用单位 **/
    @ContentView(R.id.maintenance_item_company_name_txt)
    private TextView mDeviceCompany;

    /** 编号 **/
    @ContentView(R.id.maintenance_number_txt)
    private TextView mDeviceNumber;

    /** 内部编号 **/
    @ContentView(R.id.maintenance_dwnbbh_txt)
    private TextView mDeviceInteriorNumber;

    /** 信息 **/
    private EmergencyhelpMobileBean mEmergencyhelpMobileBean;

    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Populates the @ContentView fields; initView, initData and initEvent all use them, so
        // injection must run first.
        LayoutInject.inject(this);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * 初始化数据
     */
    private void initData() {
        // The record arrives as a Serializable under "item"; if it is absent, no row is set and
        // the layout's own text stays.
        mEmergencyhelpMobileBean = (EmergencyhelpMobileBean) getIntent().getSerializableExtra("item");
        from = getIntent().getStringExtra("from");
        if (mEmergencyhelpMobileBean != null) {
            // 救援单位相关信息
            if (from.equals("Help")) {
                // With from equal to "Help", the three rows show the rescue man name, rescue unit
                // and rescue unit name.
                mSendPeopleName.setText(getContent(mEmergencyhelpMobileBean.getRescueManName()));
                mIdNo.setText(getContent(mEmergencyhelpMobileBean.getRescueUnit()));
                mMaintenanceUnit.setText(getContent(mEmergencyhelpMobileBean.getRescueUnitName()));
                // 救援情况相关信息
            } else if (from.equals("Rescue")) {
                // With "Rescue", the same three rows show the help-side fields; any other value
                // leaves them unset while the elevator rows below are still filled.
                mSendPeopleName.setText(getContent(mEmergencyhelpMobileBean.getHelpManName()));
                mIdNo.setText(getContent(mEmergencyhelpMobileBean.getHelpUnit()));
                mMaintenanceUnit.setText(getContent(mEmergencyhelpMobileBean.getHelpUnitName()));
            }
            // 电梯信息
            mDeviceAddress.setText(getContent(mEmergencyhelpMobileBean.getSbsydd()));
            // These elevator rows are set whatever the from value is.
            mDeviceCompany.setText(getContent(mEmergencyhelpMobileBean.getSydwmc()));
            mDeviceNumber.setText(getContent(mEmergencyhelpMobileBean.getSbzcdm()));
            mDeviceInteriorNumber.setText(getContent(mEmergencyhelpMobileBean.getDwnbbh()));
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Title text comes from a string resource, not from the Intent.
        mTitle.setText(R.string.historical_details);
    }

    /**
     * 添加事件
     */
    private void initEvent() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodInfo.onClickEventEnter(view, HistoricalDetailsActivity.class);
                // Back closes the screen, with the close wrapped between MethodInfo's enter and
                // end calls for this view and class.
                finish();
                MethodInfo.onClickEventEnd();
            }
        });
    }

    /**
     * 补全null字段，防止显示null
     *
     * @param str
     * @return
     */
    private String getContent(String str) {
        // TextUtils.isEmpty is true for both null and "", so null gives "" and "A1" stays "A1";
        // whitespace-only strings are kept as they are.
        return TextUtils.isEmpty(str) ? "" : str;
    }
}
