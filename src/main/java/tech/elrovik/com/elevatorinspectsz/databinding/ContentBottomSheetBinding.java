/*
 * Gives typed access to the four TextViews of the content_bottom_sheet layout, whose root is a
 * LinearLayout. The views come from inflating the layout, are optionally added to a parent, and
 * then pass through bind. bind resolves the four IDs one after another and throws at the first gap
 * instead of returning a partial binding. getRoot returns the same LinearLayout that bind
 * received.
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

import tech.elrovik.com.elevatorinspectsz.R;

public final class ContentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomSheet1;

  @NonNull
  public final TextView bottomSheet2;

  @NonNull
  public final TextView bottomSheet3;

  @NonNull
  public final TextView bottomSheet4;

  private ContentBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomSheet1, @NonNull TextView bottomSheet2,
      @NonNull TextView bottomSheet3, @NonNull TextView bottomSheet4) {
    this.rootView = rootView;
    this.bottomSheet1 = bottomSheet1;
    this.bottomSheet2 = bottomSheet2;
    this.bottomSheet3 = bottomSheet3;
    this.bottomSheet4 = bottomSheet4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = !(inflater instanceof LayoutInflater) ? inflater.inflate(R.layout.content_bottom_sheet, parent, false) : XMLParseInstrumentation.inflate(inflater, R.layout.content_bottom_sheet, parent, false);
    if (attachToParent) {
      // Skipped when attachToParent is false. When it is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, reported if it is missing.
    int id;
    missingId: {
      id = R.id.bottom_sheet_1;
      // The four lookups run from bottomSheet1 to bottomSheet4, so the exception always names the
      // earliest absent view. For example, a missing bottom_sheet_3 is reported even if
      // bottom_sheet_4 is absent too.
      TextView bottomSheet1 = rootView.findViewById(R.id.bottom_sheet_1);
      if (bottomSheet1 == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_2;
      TextView bottomSheet2 = rootView.findViewById(R.id.bottom_sheet_2);
      if (bottomSheet2 == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_3;
      TextView bottomSheet3 = rootView.findViewById(R.id.bottom_sheet_3);
      if (bottomSheet3 == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_4;
      TextView bottomSheet4 = rootView.findViewById(R.id.bottom_sheet_4);
      if (bottomSheet4 == null) {
        break missingId;
      }

      return new ContentBottomSheetBinding((LinearLayout) rootView, bottomSheet1, bottomSheet2,
          bottomSheet3, bottomSheet4);
    }
    // getResourceName turns the numeric ID back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
