/*
 * Binds fragment_load_test_conclusion, a LinearLayout-rooted form, to one immutable set of typed
 * references. The form has four EditTexts, two ImageViews, three LinearLayouts found by id and
 * three TextViews. inflate creates the view tree and passes it to bind, which resolves each id in
 * field order and throws a NullPointerException naming the first id it cannot find. The root
 * itself is exposed twice, once as rootView and once as llContent.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class FragmentLoadTestConclusionBinding implements ViewBinding {
  /**
   * Holds the same instance as llContent, because bind passes the root view for both constructor
   * arguments.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText cetTestPeople;

  @NonNull
  public final EditText etSafetyOfficer;

  @NonNull
  public final EditText etTestDate;

  @NonNull
  public final EditText etVerificationPeople;

  @NonNull
  public final ImageView ivTestPeople;

  @NonNull
  public final ImageView ivVerificationPeople;

  /**
   * Not looked up by id. bind sets it to the root view cast to LinearLayout, so it can never be
   * reported missing and is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTestDate;

  @NonNull
  public final LinearLayout llTestPeopleImg;

  @NonNull
  public final LinearLayout llVerificationPeopleImg;

  @NonNull
  public final TextView tvSafetyOfficer;

  @NonNull
  public final TextView tvTestPeopleImg;

  @NonNull
  public final TextView tvVerificationPeopleImg;

  /**
   * Private, so bind is the only caller. The references are stored without further checks.
   */
  private FragmentLoadTestConclusionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText cetTestPeople, @NonNull EditText etSafetyOfficer,
      @NonNull EditText etTestDate, @NonNull EditText etVerificationPeople,
      @NonNull ImageView ivTestPeople, @NonNull ImageView ivVerificationPeople,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llTestDate,
      @NonNull LinearLayout llTestPeopleImg, @NonNull LinearLayout llVerificationPeopleImg,
      @NonNull TextView tvSafetyOfficer, @NonNull TextView tvTestPeopleImg,
      @NonNull TextView tvVerificationPeopleImg) {
    this.rootView = rootView;
    this.cetTestPeople = cetTestPeople;
    this.etSafetyOfficer = etSafetyOfficer;
    this.etTestDate = etTestDate;
    this.etVerificationPeople = etVerificationPeople;
    this.ivTestPeople = ivTestPeople;
    this.ivVerificationPeople = ivVerificationPeople;
    this.llContent = llContent;
    this.llTestDate = llTestDate;
    this.llTestPeopleImg = llTestPeopleImg;
    this.llVerificationPeopleImg = llVerificationPeopleImg;
    this.tvSafetyOfficer = tvSafetyOfficer;
    this.tvTestPeopleImg = tvTestPeopleImg;
    this.tvVerificationPeopleImg = tvVerificationPeopleImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attaching. The caller places getRoot() into a container.
   */
  @NonNull
  public static FragmentLoadTestConclusionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadTestConclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view;
    // Any non-null inflater makes this test true, so the else branch inflates
    // fragment_load_test_conclusion with attach set to false.
    if(!(inflater instanceof LayoutInflater)) {
      view = inflater.inflate(R.layout.fragment_load_test_conclusion, parent, false);
    } else{
      view = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.fragment_load_test_conclusion, parent, false);
    }
    // Adds the view to parent only when requested. A true flag with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentLoadTestConclusionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    // The order of the checks fixes which id is reported. For example, if both et_test_date and
    // tv_safetyOfficer are absent, only et_test_date is named.
    missingId: {
      EditText cetTestPeople = rootView.findViewById(R.id.cet_test_people);
      if (cetTestPeople == null) {
        id = R.id.cet_test_people;
        break missingId;
      }
      EditText etSafetyOfficer = rootView.findViewById(R.id.et_safetyOfficer);
      if (etSafetyOfficer == null) {
        id = R.id.et_safetyOfficer;
        break missingId;
      }
      EditText etTestDate = rootView.findViewById(R.id.et_test_date);
      if (etTestDate == null) {
        id = R.id.et_test_date;
        break missingId;
      }
      EditText etVerificationPeople = rootView.findViewById(R.id.et_verification_people);
      if (etVerificationPeople == null) {
        id = R.id.et_verification_people;
        break missingId;
      }
      ImageView ivTestPeople = rootView.findViewById(R.id.iv_test_people);
      if (ivTestPeople == null) {
        id = R.id.iv_test_people;
        break missingId;
      }
      ImageView ivVerificationPeople = rootView.findViewById(R.id.iv_verification_people);
      if (ivVerificationPeople == null) {
        id = R.id.iv_verification_people;
        break missingId;
      }
      // The root stands in for llContent, so this cast runs before the remaining lookups. A root
      // that is not a LinearLayout throws ClassCastException here, even when a later id is also
      // missing.
      LinearLayout llContent = (LinearLayout) rootView;
      LinearLayout llTestDate = rootView.findViewById(R.id.ll_test_date);
      if (llTestDate == null) {
        id = R.id.ll_test_date;
        break missingId;
      }
      LinearLayout llTestPeopleImg = rootView.findViewById(R.id.ll_test_people_img);
      if (llTestPeopleImg == null) {
        id = R.id.ll_test_people_img;
        break missingId;
      }
      LinearLayout llVerificationPeopleImg = rootView.findViewById(R.id.ll_verification_people_img);
      if (llVerificationPeopleImg == null) {
        id = R.id.ll_verification_people_img;
        break missingId;
      }
      TextView tvSafetyOfficer = rootView.findViewById(R.id.tv_safetyOfficer);
      if (tvSafetyOfficer == null) {
        id = R.id.tv_safetyOfficer;
        break missingId;
      }
      TextView tvTestPeopleImg = rootView.findViewById(R.id.tv_test_people_img);
      if (tvTestPeopleImg == null) {
        id = R.id.tv_test_people_img;
        break missingId;
      }
      TextView tvVerificationPeopleImg = rootView.findViewById(R.id.tv_verification_people_img);
      if (tvVerificationPeopleImg == null) {
        id = R.id.tv_verification_people_img;
        break missingId;
      }
      // The same cast already succeeded when llContent was taken, so it cannot fail at this point.
      return new FragmentLoadTestConclusionBinding((LinearLayout) rootView, cetTestPeople,
          etSafetyOfficer, etTestDate, etVerificationPeople, ivTestPeople, ivVerificationPeople,
          llContent, llTestDate, llTestPeopleImg, llVerificationPeopleImg, tvSafetyOfficer,
          tvTestPeopleImg, tvVerificationPeopleImg);
    }
    // Converts the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
