/*
 * Binds the load_test_basic_situation layout, whose root must be a LinearLayout, to 24 typed view
 * fields that callers read directly. inflate creates the view tree, adds it to a parent only on
 * request, and hands it to bind. bind looks each view up by id in a fixed order. It either builds
 * the binding or stops at the first id it cannot find and throws a NullPointerException naming
 * that id. The fields are final and set once in the private constructor, so a binding keeps
 * referring to the views of the tree it was built from.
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
import tech.elrovik.com.elevatorinspectsz.view.ClearEditText;

/**
 * Each instance holds references to the views of one inflated tree, so a different tree needs its
 * own call to inflate or bind.
 */
public final class LoadTestBasicSituationBinding implements ViewBinding {
  /**
   * The root view of the binding - this LinearLayout is, as the name
   * implies, the root view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout, as are edzh and zs; bind gets these through the generic findViewById, so a
   * view of another class at that id throws ClassCastException.
   */
  @NonNull
  public final LinearLayout cs;

  /**
   * Typed as plain View, so the layout may use any view class at cs_line; the same holds for
   * ygslLine and zsLine.
   */
  @NonNull
  public final View csLine;

  @NonNull
  public final TextView csTxt;

  @NonNull
  public final TextView drivetypeTxt;

  @NonNull
  public final TextView dwnbbhTxt;

  @NonNull
  public final LinearLayout edzh;

  @NonNull
  public final TextView edzhTxt;

  @NonNull
  public final TextView sbpzmcTxt;

  @NonNull
  public final TextView sbsyddTxt;

  @NonNull
  public final TextView sbxhTxt;

  @NonNull
  public final TextView sydwmcTxt;

  /**
   * An ImageView despite the tv prefix, found by the id tv_map_location.
   */
  @NonNull
  public final ImageView tvMapLocation;

  @NonNull
  public final TextView tzsbbhTxt;

  /**
   * Typed as TextView, so any TextView subclass at wbdwdm_btn, Button included, satisfies the
   * lookup.
   */
  @NonNull
  public final TextView wbdwdmBtn;

  /**
   * ClearEditText from the app's view package; the view at wbdwdm_edit must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ClearEditText wbdwdmEdit;

  @NonNull
  public final TextView wbdwdmTxt;

  @NonNull
  public final TextView wbdwmcTxt;

  @NonNull
  public final View ygslLine;

  @NonNull
  public final TextView yxsdTxt;

  @NonNull
  public final LinearLayout zs;

  @NonNull
  public final View zsLine;

  @NonNull
  public final TextView zsTxt;

  @NonNull
  public final TextView zzdwdmTxt;

  @NonNull
  public final TextView zzdwmcTxt;

  /**
   * Only bind calls this constructor, after every lookup has returned a view, so no argument is
   * null.
   */
  private LoadTestBasicSituationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cs,
      @NonNull View csLine, @NonNull TextView csTxt, @NonNull TextView drivetypeTxt,
      @NonNull TextView dwnbbhTxt, @NonNull LinearLayout edzh, @NonNull TextView edzhTxt,
      @NonNull TextView sbpzmcTxt, @NonNull TextView sbsyddTxt, @NonNull TextView sbxhTxt,
      @NonNull TextView sydwmcTxt, @NonNull ImageView tvMapLocation, @NonNull TextView tzsbbhTxt,
      @NonNull TextView wbdwdmBtn, @NonNull ClearEditText wbdwdmEdit, @NonNull TextView wbdwdmTxt,
      @NonNull TextView wbdwmcTxt, @NonNull View ygslLine, @NonNull TextView yxsdTxt,
      @NonNull LinearLayout zs, @NonNull View zsLine, @NonNull TextView zsTxt,
      @NonNull TextView zzdwdmTxt, @NonNull TextView zzdwmcTxt) {
    this.rootView = rootView;
    this.cs = cs;
    this.csLine = csLine;
    this.csTxt = csTxt;
    this.drivetypeTxt = drivetypeTxt;
    this.dwnbbhTxt = dwnbbhTxt;
    this.edzh = edzh;
    this.edzhTxt = edzhTxt;
    this.sbpzmcTxt = sbpzmcTxt;
    this.sbsyddTxt = sbsyddTxt;
    this.sbxhTxt = sbxhTxt;
    this.sydwmcTxt = sydwmcTxt;
    this.tvMapLocation = tvMapLocation;
    this.tzsbbhTxt = tzsbbhTxt;
    this.wbdwdmBtn = wbdwdmBtn;
    this.wbdwdmEdit = wbdwdmEdit;
    this.wbdwdmTxt = wbdwdmTxt;
    this.wbdwmcTxt = wbdwmcTxt;
    this.ygslLine = ygslLine;
    this.yxsdTxt = yxsdTxt;
    this.zs = zs;
    this.zsLine = zsLine;
    this.zsTxt = zsTxt;
    this.zzdwdmTxt = zzdwdmTxt;
    this.zzdwmcTxt = zzdwmcTxt;
  }

  /**
   * Use {@link #getRoot()} as a type-safe return value for {@link View#getRootView}.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    // Same object as the View passed to bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static LoadTestBasicSituationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The entry-point method into a binding for an inflated view.
   *
   * <p>The preferred entry-point to inflating bindings is the {@link #inflate(LayoutInflater)}. This
   * method is provided for integration within pre-existing view or binding hierarchies.
   *
   * <p><strong>Note:</strong> The root element in the layout must be a {@link LinearLayout}.
   */
  @NonNull
  public static LoadTestBasicSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)) {
      root = inflater.inflate(R.layout.load_test_basic_situation, parent, false);
    }else{
      // Delegates inflation to XMLParseInstrumentation.inflate with the layout id and parent and
      // casts the result to View. Attachment is always passed as false.
      root = (View) XMLParseInstrumentation.inflate((LayoutInflater)inflater,R.layout.load_test_basic_situation, parent, false);
    }

    // Attaching is done here rather than by the inflater, because LayoutInflater.inflate returns
    // the parent when it attaches, while bind needs the layout's own root. A true flag with a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static LoadTestBasicSituationBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If both cs_txt and zs are
      // absent, only cs_txt is reported.
      id = R.id.cs;
      LinearLayout cs = rootView.findViewById(id);
      if (cs == null) {
        break missingId;
      }

      id = R.id.cs_line;
      View csLine = rootView.findViewById(id);
      if (csLine == null) {
        break missingId;
      }

      id = R.id.cs_txt;
      TextView csTxt = rootView.findViewById(id);
      if (csTxt == null) {
        break missingId;
      }

      id = R.id.drivetype_txt;
      TextView drivetypeTxt = rootView.findViewById(id);
      if (drivetypeTxt == null) {
        break missingId;
      }

      id = R.id.dwnbbh_txt;
      TextView dwnbbhTxt = rootView.findViewById(id);
      if (dwnbbhTxt == null) {
        break missingId;
      }

      id = R.id.edzh;
      LinearLayout edzh = rootView.findViewById(id);
      if (edzh == null) {
        break missingId;
      }

      id = R.id.edzh_txt;
      TextView edzhTxt = rootView.findViewById(id);
      if (edzhTxt == null) {
        break missingId;
      }

      id = R.id.sbpzmc_txt;
      TextView sbpzmcTxt = rootView.findViewById(id);
      if (sbpzmcTxt == null) {
        break missingId;
      }

      id = R.id.sbsydd_txt;
      TextView sbsyddTxt = rootView.findViewById(id);
      if (sbsyddTxt == null) {
        break missingId;
      }

      id = R.id.sbxh_txt;
      TextView sbxhTxt = rootView.findViewById(id);
      if (sbxhTxt == null) {
        break missingId;
      }

      id = R.id.sydwmc_txt;
      TextView sydwmcTxt = rootView.findViewById(id);
      if (sydwmcTxt == null) {
        break missingId;
      }

      id = R.id.tv_map_location;
      ImageView tvMapLocation = rootView.findViewById(id);
      if (tvMapLocation == null) {
        break missingId;
      }

      id = R.id.tzsbbh_txt;
      TextView tzsbbhTxt = rootView.findViewById(id);
      if (tzsbbhTxt == null) {
        break missingId;
      }

      id = R.id.wbdwdm_btn;
      TextView wbdwdmBtn = rootView.findViewById(id);
      if (wbdwdmBtn == null) {
        break missingId;
      }

      id = R.id.wbdwdm_edit;
      ClearEditText wbdwdmEdit = rootView.findViewById(id);
      if (wbdwdmEdit == null) {
        break missingId;
      }

      id = R.id.wbdwdm_txt;
      TextView wbdwdmTxt = rootView.findViewById(id);
      if (wbdwdmTxt == null) {
        break missingId;
      }

      id = R.id.wbdwmc_txt;
      TextView wbdwmcTxt = rootView.findViewById(id);
      if (wbdwmcTxt == null) {
        break missingId;
      }

      id = R.id.ygsl_line;
      View ygslLine = rootView.findViewById(id);
      if (ygslLine == null) {
        break missingId;
      }

      id = R.id.yxsd_txt;
      TextView yxsdTxt = rootView.findViewById(id);
      if (yxsdTxt == null) {
        break missingId;
      }

      id = R.id.zs;
      LinearLayout zs = rootView.findViewById(id);
      if (zs == null) {
        break missingId;
      }

      id = R.id.zs_line;
      View zsLine = rootView.findViewById(id);
      if (zsLine == null) {
        break missingId;
      }

      id = R.id.zs_txt;
      TextView zsTxt = rootView.findViewById(id);
      if (zsTxt == null) {
        break missingId;
      }

      id = R.id.zzdwdm_txt;
      TextView zzdwdmTxt = rootView.findViewById(id);
      if (zzdwdmTxt == null) {
        break missingId;
      }

      id = R.id.zzdwmc_txt;
      TextView zzdwmcTxt = rootView.findViewById(id);
      if (zzdwmcTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, which can happen
      // only after all 24 ids were found.
      return new LoadTestBasicSituationBinding((LinearLayout) rootView, cs, csLine, csTxt,
          drivetypeTxt, dwnbbhTxt, edzh, edzhTxt, sbpzmcTxt, sbsyddTxt, sbxhTxt, sydwmcTxt,
          tvMapLocation, tzsbbhTxt, wbdwdmBtn, wbdwdmEdit, wbdwdmTxt, wbdwmcTxt, ygslLine, yxsdTxt,
          zs, zsLine, zsTxt, zzdwdmTxt, zzdwmcTxt);
    }
    // getResourceName returns the full name, for example
    // tech.elrovik.com.elevatorinspectsz:id/cs_txt, so the message pins down the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
