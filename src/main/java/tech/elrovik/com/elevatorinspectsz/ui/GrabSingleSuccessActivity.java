/*
 * Shows a detail screen whose header title is set from a string resource and whose back arrow
 * closes the activity. The device and dispatcher fields are bound to views but are not filled in
 * by the code shown.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talmevan.teamob.annontation.ContentView;
import com.talmevan.teamob.component.Layout.LayoutInject;

import tech.elrovik.com.elevatorinspectsz.R;

@ContentView(R.layout.activity_grab_single_info)
public class GrabSingleSuccessActivity extends BaseActivity {
    @ContentView(R.id.head_portrait)
    private ImageView mHeadPortrait;
    @ContentView(R.id.maintenance_item_name_txt)
    private TextView mDeviceName; //设备名称
    @ContentView(R.id.maintenance_number_txt)
    private TextView mDeviceNumber; //注册代码
    @ContentView(R.id.maintenance_dwnbbh_txt)
    private TextView mDeviceInteriorNumber; //单位内编号
    @ContentView(R.id.maintenance_item_company_name_txt)
    private TextView mDeviceCompany; //设备所属单位
    @ContentView(R.id.maintenance_item_address_txt)
    private TextView mDeviceAddress; //设备地址
    @ContentView(R.id.tv_send_people_name)
    private TextView mSendPeopleName; //派单人姓名
    @ContentView(R.id.tv_phone_number)
    private TextView mPhoneNumber; //派单人电话
    @ContentView(R.id.iv_phone_number)
    private ImageView mPhoneNumberImage; //派单人电话图标
    @ContentView(R.id.tv_maintenance_unit)
    private TextView mMaintenanceUnit; //维保单位
    @ContentView(R.id.tv_id_no)
    private TextView mIdNo; //工号
    @ContentView(R.id.head_back)
    private ImageView mBack;
    //head_title_name
    @ContentView(R.id.head_title_name)
    private TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields, so it must run before initData dereferences mTitle and
        // initEvent dereferences mBack.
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

    private void initData() {
        mTitle.setText(getString(R.string.
        release_the_rescue));
    }

    private void initEvent() {
        // Back only finishes the activity; no result is set for the caller.
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {

    }
}
