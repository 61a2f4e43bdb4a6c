/*
 * Holds typed references to the views of the fragment_manager_file layout: a LinearLayout root,
 * one FloatingActionButton and eight TextViews. inflate builds the view tree, adds it to the
 * parent only when asked, and passes it to bind. bind looks up each child by id in a fixed order
 * and builds the binding only when all nine are found; otherwise it throws NullPointerException
 * naming the first absent id. The constructor is private, so every instance comes from bind, and
 * each field is final once set.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * {@link ViewBinding} class for layout file {@code fragment_manager_file.xml}.
 */
public final class FragmentManagerFileBinding implements ViewBinding {
  /**
   * Not looked up by id: bind casts the view it is given, so a root that is not a LinearLayout
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton addBtn;

  @NonNull
  public final TextView tvCertificateAuthority;

  @NonNull
  public final TextView tvCertificateNo;

  @NonNull
  public final TextView tvEffectiveDate;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvManegerName;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvTell;

  /**
   * Only bind calls this, and only after every findViewById result has been checked, so no
   * argument arrives here as null.
   */
  private FragmentManagerFileBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton addBtn, @NonNull TextView tvCertificateAuthority,
      @NonNull TextView tvCertificateNo, @NonNull TextView tvEffectiveDate,
      @NonNull TextView tvExpirationDate, @NonNull TextView tvIdCard,
      @NonNull TextView tvManegerName, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvTell) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.tvCertificateAuthority = tvCertificateAuthority;
    this.tvCertificateNo = tvCertificateNo;
    this.tvEffectiveDate = tvEffectiveDate;
    this.tvExpirationDate = tvExpirationDate;
    this.tvIdCard = tvIdCard;
    this.tvManegerName = tvManegerName;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTell = tvTell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static FragmentManagerFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagerFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // Because inflater is declared as LayoutInflater, the instanceof test below is false only
        // when inflater is null, so any non-null inflater takes the XMLParseInstrumentation
        // branch. Both branches pass attachToRoot false, so parent only supplies layout parameters
        // here.
        View root;
    if(!(inflater instanceof LayoutInflater))
       root = inflater.inflate(R.layout.fragment_manager_file, parent, false);
    else
       root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.fragment_manager_file, parent, false);
    // Attaching by hand keeps root as the inflated layout's own top view; inflating with
    // attachToRoot true would return the parent instead. With attachToParent true, a null parent
    // makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagerFileBinding bind(@NonNull View rootView) {
    // Leaving the labelled block reports the id of the first missing view.
    int id;
    missingId: {
      // Views are checked in this order, so when several are absent the error names add_btn before
      // tv_certificate_authority, and so on down to tv_tell.
      id = R.id.add_btn;
      FloatingActionButton addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.tv_certificate_authority;
      TextView tvCertificateAuthority = rootView.findViewById(id);
      if (tvCertificateAuthority == null) {
        break missingId;
      }

      id = R.id.tv_certificateNo;
      TextView tvCertificateNo = rootView.findViewById(id);
      if (tvCertificateNo == null) {
        break missingId;
      }

      id = R.id.tv_effective_date;
      TextView tvEffectiveDate = rootView.findViewById(id);
      if (tvEffectiveDate == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date;
      TextView tvExpirationDate = rootView.findViewById(id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tv_id_card;
      TextView tvIdCard = rootView.findViewById(id);
      if (tvIdCard == null) {
        break missingId;
      }

      id = R.id.tv_maneger_name;
      TextView tvManegerName = rootView.findViewById(id);
      if (tvManegerName == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_tell;
      TextView tvTell = rootView.findViewById(id);
      if (tvTell == null) {
        break missingId;
      }

      return new FragmentManagerFileBinding((LinearLayout) rootView, addBtn,
          tvCertificateAuthority, tvCertificateNo, tvEffectiveDate, tvExpirationDate, tvIdCard,
          tvManegerName, tvPhoneNumber, tvTell);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // for example a name ending in id/tv_tell when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
