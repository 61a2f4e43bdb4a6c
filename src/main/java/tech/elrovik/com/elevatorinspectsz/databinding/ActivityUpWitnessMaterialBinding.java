/*
 * Binds the views of R.layout.activity_up_witness_material: a bottom button, two EditTexts, four
 * TextViews, a RecyclerView and an included header. inflate builds the tree and delegates to bind.
 * bind looks up each child under the LinearLayout root in a fixed order and stops at the first one
 * missing. The header is the only child not kept as a raw view: bind passes the found view to
 * HeadlayoutBinding.bind, so head offers a nested binding instead.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ActivityUpWitnessMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBottom;

  @NonNull
  public final EditText etAccidentCause;

  /**
   * Nested binding built by HeadlayoutBinding.bind from the view whose ID is head. It is not the
   * header view itself.
   */
  @NonNull
  public final HeadlayoutBinding head;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText tvEventDescription;

  @NonNull
  public final TextView tvNotPassingReasons;

  @NonNull
  public final TextView tvNotPassingReasonsTitle;

  @NonNull
  public final TextView tvRegistrationCode;

  @NonNull
  public final TextView tvWorkOrderNumber;

  private ActivityUpWitnessMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBottom, @NonNull EditText etAccidentCause, @NonNull HeadlayoutBinding head,
      @NonNull RecyclerView recyclerView, @NonNull EditText tvEventDescription,
      @NonNull TextView tvNotPassingReasons, @NonNull TextView tvNotPassingReasonsTitle,
      @NonNull TextView tvRegistrationCode, @NonNull TextView tvWorkOrderNumber) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.etAccidentCause = etAccidentCause;
    this.head = head;
    this.recyclerView = recyclerView;
    this.tvEventDescription = tvEventDescription;
    this.tvNotPassingReasons = tvNotPassingReasons;
    this.tvNotPassingReasonsTitle = tvNotPassingReasonsTitle;
    this.tvRegistrationCode = tvRegistrationCode;
    this.tvWorkOrderNumber = tvWorkOrderNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpWitnessMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpWitnessMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    
      // With any non-null inflater the check succeeds, so XMLParseInstrumentation.inflate does the
      // work. The false argument means nothing is attached yet, even when a parent is given.
      if (!(inflater instanceof LayoutInflater)) {
        root = inflater.inflate(R.layout.activity_up_witness_material, parent, false);
      } else {
        root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.activity_up_witness_material, parent, false);
      }
    
    // Attachment is done by hand so that bind always gets the inflated root. This requires a
    // non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpWitnessMaterialBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search. On a break it therefore holds the first missing ID. For
    // example, if btn_bottom and et_accident_cause exist but head does not, the exception names
    // head and no later view is searched.
    missingId: {
      id = R.id.btn_bottom;
      Button btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.et_accident_cause;
      EditText etAccidentCause = rootView.findViewById(id);
      if (etAccidentCause == null) {
        break missingId;
      }

      id = R.id.head;
      // The header is fetched as a plain View so its null check can run first. Only a header that
      // is present reaches HeadlayoutBinding.bind.
      View head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }
      // Any exception from HeadlayoutBinding.bind propagates from this line, so the views after
      // head in the order are not looked up in that case.
      HeadlayoutBinding binding_head = HeadlayoutBinding.bind(head);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_event_description;
      EditText tvEventDescription = rootView.findViewById(id);
      if (tvEventDescription == null) {
        break missingId;
      }

      id = R.id.tv_not_passing_reasons;
      TextView tvNotPassingReasons = rootView.findViewById(id);
      if (tvNotPassingReasons == null) {
        break missingId;
      }

      id = R.id.tv_not_passing_reasons_title;
      TextView tvNotPassingReasonsTitle = rootView.findViewById(id);
      if (tvNotPassingReasonsTitle == null) {
        break missingId;
      }

      id = R.id.tv_registration_code;
      TextView tvRegistrationCode = rootView.findViewById(id);
      if (tvRegistrationCode == null) {
        break missingId;
      }

      id = R.id.tv_work_order_number;
      TextView tvWorkOrderNumber = rootView.findViewById(id);
      if (tvWorkOrderNumber == null) {
        break missingId;
      }

      // The cast requires the root element of the layout to be a LinearLayout. Otherwise a
      // ClassCastException is thrown even though every child was found.
      return new ActivityUpWitnessMaterialBinding((LinearLayout) rootView, btnBottom,
          etAccidentCause, binding_head, recyclerView, tvEventDescription, tvNotPassingReasons,
          tvNotPassingReasonsTitle, tvRegistrationCode, tvWorkOrderNumber);
    }
    // The numeric ID is converted to its resource name so the message identifies the missing view
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
