/*
 * Binds the activity_about_us layout. inflate creates the view tree and passes it to bind, which
 * finds the two LinearLayout rows, the logo image and the version text by id and stores them
 * beside the LinearLayout root. Lookups run in a fixed order and stop at the first one that
 * returns null, so only that view is reported and the rest are not searched.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llServiceAgreement;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tvVersionNumber;

  /**
   * Private, so bind is the only way in, and each field is set once from a non-null lookup result.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPrivacyPolicy, @NonNull LinearLayout llServiceAgreement,
      @NonNull ImageView logo, @NonNull TextView tvVersionNumber) {
    this.rootView = rootView;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llServiceAgreement = llServiceAgreement;
    this.logo = logo;
    this.tvVersionNumber = tvVersionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater goes through the instrumented inflation
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.activity_about_us, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_about_us, parent, false);
    }
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Worked case: if ll_privacy_policy is found but ll_service_agreement is not, id is left as
    // R.id.ll_service_agreement. The break then skips logo and tv_version_number, and the message
    // names ll_service_agreement.
    missingId: {
      id = R.id.ll_privacy_policy;
      // findViewById searches the root and all its descendants. Its generic result is cast to the
      // declared local type on assignment, so a view with the right id but another class throws
      // ClassCastException here.
      LinearLayout llPrivacyPolicy = rootView.findViewById(id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_service_agreement;
      LinearLayout llServiceAgreement = rootView.findViewById(id);
      if (llServiceAgreement == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_version_number;
      TextView tvVersionNumber = rootView.findViewById(id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be a LinearLayout or
      // this throws ClassCastException.
      return new ActivityAboutUsBinding((LinearLayout) rootView, llPrivacyPolicy,
          llServiceAgreement, logo, tvVersionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
