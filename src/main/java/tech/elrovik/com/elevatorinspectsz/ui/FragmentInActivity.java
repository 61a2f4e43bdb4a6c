/*
 * Hosts a single fragment chosen from the "title" intent extra. loadData compares the title
 * against a fixed chain of string resources, builds the matching fragment and sometimes configures
 * toolbar buttons, then swaps the fragment into R.id.container. Several history buttons relaunch
 * this same activity with a different title, so one screen type serves both the live and history
 * views. Toolbar state is also driven from outside: an EventBus TypeBean changes btn2's visibility
 * and label, and setBtn_2 sets its label directly.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.IsmultiSelect;
import tech.elrovik.com.elevatorinspectsz.bean.TypeBean;
import tech.elrovik.com.elevatorinspectsz.databinding.ActivityFragmentBinding;
import tech.elrovik.com.elevatorinspectsz.fragment.BrakeInspectionFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.ElevatorFileFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.EquipmentManifestFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.FindPartsFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.PartsClassificationFragment;
import tech.elrovik.com.elevatorinspectsz.fragment.QA1Fragment;
import tech.elrovik.com.elevatorinspectsz.fragment.RepairRecordsViewPage;
import tech.elrovik.com.elevatorinspectsz.fragment.manager.RepairRecordsWyViewPage;

public class FragmentInActivity extends BaseBindActivity<ActivityFragmentBinding> {

    /**
     * Copied from the intent in loadData; both title and id are read as strings.
     */
    private String title;
    private String id;
    /**
     * Stays null when the title matches no branch, in which case no fragment transaction is made.
     */
    private Fragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment;
    }

    @Override
    protected void initEventHandler() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // isRefresh is not read. Each call re-reads the extras and rebuilds the fragment from
        // scratch.
        title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        setBarTitle(title);
        //maintenance
        if (getString(R.string.maintenance).equals(title)) {
            mBinding.toolbar.btn2.setVisibility(View.VISIBLE);
            mBinding.toolbar.btn2.setText(R.string.History);
            mBinding.toolbar.btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("title", getString(R.string.historical_record));
                    intent.setClass(FragmentInActivity.this, FragmentInActivity.class);
                    startActivity(intent);
                }
            });
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.toolbar.headTitleName.getLayoutParams();
            // Dropping LEFT_OF means the title no longer positions itself relative to the view it
            // was placed left of. The same adjustment is repeated in every branch that shows btn2
            // with the history label.
            layoutParams.removeRule(RelativeLayout.LEFT_OF);
            mBinding.toolbar.headTitleName.setLayoutParams(layoutParams);
            // The constructor argument 1 here versus 2 in the historical_record branch is the only
            // difference between the live view and the history view built from the same class.
            fragment = new RepairRecordsViewPage(1);
        }
        //maintenance_gai
        else if (getString(R.string.maintenance_gai).equals(title)) {
            mBinding.toolbar.btn2.setVisibility(View.VISIBLE);
            mBinding.toolbar.btn2.setText(R.string.History);
            mBinding.toolbar.btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("title", getString(R.string.maintenance_gai_history));
                    intent.setClass(FragmentInActivity.this, FragmentInActivity.class);
                    startActivity(intent);
                }
            });
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.toolbar.headTitleName.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.LEFT_OF);
            mBinding.toolbar.headTitleName.setLayoutParams(layoutParams);
            fragment = new tech.elrovik.com.elevatorinspectsz.fragment.EquipmentManifestFragment();
        }
        //maintenance_gai_history
        else if (getString(R.string.maintenance_gai_history).equals(title)) {
            // Built with the argument "5", unlike the no-argument instance the maintenance_gai
            // branch uses for the live list.
            fragment = tech.elrovik.com.elevatorinspectsz.fragment.EquipmentManifestFragment.newInstance("5");
        }  //historical_record
        else if (getString(R.string.historical_record).equals(title)) {
            // Defaults to 0 when absent, so only callers that pass 2 (the home_title_10 history
            // button) get the RepairRecordsWyViewPage variant; every other value falls back to
            // RepairRecordsViewPage(2).
            int historyType = getIntent().getIntExtra("historyType", 0);
            if (historyType == 2) {
                fragment = RepairRecordsWyViewPage.newInstance("2");
            } else {
                fragment = new RepairRecordsViewPage(2);
            }
        }
        //myPartsLibrary
        else if (getString(R.string.my_parts_library).equals(title)) {
            fragment = FindPartsFragment.newInstance("ProjectTableFragment");
        }
        //qaname
        else if (getString(R.string.q_a_name).equals(title)) {
            fragment = new QA1Fragment(1);
        }
        //qaname2
        else if (getString(R.string.q_a_name2).equals(title)) {
            fragment = new QA1Fragment(2);
            // Overrides the bar title set from the raw extra, so q_a_name2 displays under the
            // q_a_name title while loading QA1Fragment(2).
            setBarTitle(getString(R.string.q_a_name));
        }
        //parts_classification
        else if (getString(R.string.parts_classification).equals(title)) {
            fragment = PartsClassificationFragment.Companion.newInstance("0", "");
        }
        //up_witness_material_title
        else if (getString(R.string.up_witness_material_title).equals(title)) {
            // Unlike the parts_classification branch, which passes "0" and an empty string, this
            // passes "1" with the "id" extra, which may be null if the caller omitted it.
            fragment = PartsClassificationFragment.Companion.newInstance("1", id);
        }
        //home_title_9
        else if (getString(R.string.home_title_9).equals(title)) {
            mBinding.toolbar.btn2.setVisibility(View.VISIBLE);
            mBinding.toolbar.btn2.setText(R.string.History);
            mBinding.toolbar.btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("title", getString(R.string.brake_inspection_history));
                    intent.setClass(FragmentInActivity.this, FragmentInActivity.class);
                    startActivity(intent);
                }
            });
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.toolbar.headTitleName.getLayoutParams();
            layoutParams.removeRule(RelativeLayout.LEFT_OF);
            mBinding.toolbar.headTitleName.setLayoutParams(layoutParams);
            fragment = new BrakeInspectionFragment();
        }
        //brake_inspection_history
        else if (getString(R.string.brake_inspection_history).equals(title)) {
            // Follows the same pattern as maintenance_gai_history: the history variant is the same
            // fragment built with "5".
            fragment = BrakeInspectionFragment.Companion.newInstance("5");
        }
        //home_title_10: history button plus multi-select toggle
        else if (getString(R.string.home_title_10).equals(title)) {
            mBinding.toolbar.btn1.setVisibility(View.VISIBLE);
            // btn1 carries the history action here, leaving btn2 free for the multi-select toggle.
            mBinding.toolbar.btn1.setText("历史");
            mBinding.toolbar.btn2.setText("多选");
            mBinding.toolbar.btn2.setVisibility(View.VISIBLE);
            mBinding.toolbar.btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("title", getString(R.string.historical_record));
                    // historyType 2 sends the relaunched screen down the
                    // RepairRecordsWyViewPage("2") path in the historical_record branch.
                    intent.putExtra("historyType", 2);
                    intent.setClass(FragmentInActivity.this, FragmentInActivity.class);
                    startActivity(intent);
                }
            });
            mBinding.toolbar.btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button's current label holds the toggle state. Clicking the first label
                    // posts multiSelect 1 and switches to the second label; clicking the second
                    // posts 0 and switches back. Any other label, such as one set through
                    // setBtn_2, makes the click do nothing.
                    if ("多选".equals(mBinding.toolbar.btn2.getText().toString())) {
                        IsmultiSelect ism = new IsmultiSelect();
                        ism.setMultiSelect(1);
                        EventBus.getDefault().post(ism);
                        mBinding.toolbar.btn2.setText("取消");
                    } else if ("取消".equals(mBinding.toolbar.btn2.getText().toString())) {
                        IsmultiSelect ism = new IsmultiSelect();
                        ism.setMultiSelect(0);
                        EventBus.getDefault().post(ism);
                        mBinding.toolbar.btn2.setText("多选");
                    }
                }
            });
            // Built with "1", whereas the history path opened from btn1 builds it with "2".
            fragment = RepairRecordsWyViewPage.newInstance("1");
        }//home_title_12
        else if (getString(R.string.home_title_12).equals(title)) {

            fragment = new ElevatorFileFragment();
        }
        if (fragment != null) {
            // commitAllowingStateLoss lets the replace go through even after the activity's state
            // is saved, at the cost that the change may be dropped if that state is later
            // restored.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
        }
    }


    /**
     * Receives TypeBean posts from EventBus while this activity is registered as a subscriber.
     */
    @Subscribe
    public void onEvent(TypeBean ebus) {
        int aType = ebus.getAType();
        // Type 0 shows btn2 and types 1 and 2 hide it; any other value leaves its visibility
        // unchanged.
        switch (aType) {
            case 0:
                mBinding.toolbar.btn2.setVisibility(View.VISIBLE);
                break;
            case 1:
                mBinding.toolbar.btn2.setVisibility(View.GONE);
                break;
            case 2:
                mBinding.toolbar.btn2.setVisibility(View.GONE);
                break;
        }
        // A flag of 1 resets the label to its multi-select start text. This applies whatever aType
        // was, and it keeps the toggle in the btn2 click handler in step with the fragment.
        if (ebus.getBtn_2_flage() == 1) {
            mBinding.toolbar.btn2.setText("多选");
        }
    }

    /**
     * Public so hosted fragments can change the label. A label other than the two toggle texts
     * disables the home_title_10 toggle until one of those texts is set again.
     */
    public void setBtn_2(String s) {
        if (mBinding.toolbar.btn2 != null) {
            mBinding.toolbar.btn2.setText(s);
        }
    }
}
