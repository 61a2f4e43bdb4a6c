/*
 * Binds the widget_user_dialog layout: a LinearLayout root holding a CheckBox and two TextViews,
 * tv_content and tv_title. Either inflate overload inflates and passes the tree to bind, which
 * looks up cb_agree, tv_content and tv_title in that order and builds the binding only if all
 * three exist.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class WidgetUserDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private WidgetUserDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetUserDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any non-null inflater makes the instanceof test true, so inflation uses
    // XMLParseInstrumentation.inflate with attachment off; addView below requires a non-null
    // parent.
    View root = inflater instanceof LayoutInflater?XMLParseInstrumentation.inflate((LayoutInflater) inflater,R.layout.widget_user_dialog,parent,false):inflater.inflate(R.layout.widget_user_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetUserDialogBinding bind(@NonNull View rootView) {
    int id;
    // On the first failed lookup the block is left with id still naming that view; e.g. a layout
    // with cb_agree but no tv_content throws about R.id.tv_content and never looks up tv_title.
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WidgetUserDialogBinding((LinearLayout) rootView, cbAgree, tvContent, tvTitle);
    }
    // Maps the failing id to its resource name so the exception text says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
