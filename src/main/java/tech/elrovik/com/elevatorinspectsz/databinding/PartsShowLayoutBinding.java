/*
 * Gives typed access to eight views of a parts layout under a RelativeLayout root: two elevator
 * text views, a time container and five tv-prefixed text views. Callers either inflate
 * R.layout.parts_show_layout, which inflates detached, optionally attaches to the parent and then
 * binds, or call bind on a view that is already inflated. bind checks the eight ids in a fixed
 * order. It returns a holder of final references on success and otherwise throws
 * NullPointerException naming the first missing id.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class PartsShowLayoutBinding implements ViewBinding {
  /**
   * Unlike the other holders here, this root is a RelativeLayout, so bind's cast throws
   * ClassCastException if the layout's top element becomes another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView elevatorItemStartTimeTxt;

  @NonNull
  public final TextView elevatorNumberTxt;

  /**
   * Bound as a container separate from the text views. bind finds those by searching from the
   * root, so they need not sit inside this layout.
   */
  @NonNull
  public final LinearLayout timeLinearlayout;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFigureNumber;

  @NonNull
  public final TextView tvPartName;

  @NonNull
  public final TextView tvPartTime;

  @NonNull
  public final TextView tvPartType;

  private PartsShowLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView elevatorItemStartTimeTxt, @NonNull TextView elevatorNumberTxt,
      @NonNull LinearLayout timeLinearlayout, @NonNull TextView tvAmount,
      @NonNull TextView tvFigureNumber, @NonNull TextView tvPartName, @NonNull TextView tvPartTime,
      @NonNull TextView tvPartType) {
    this.rootView = rootView;
    this.elevatorItemStartTimeTxt = elevatorItemStartTimeTxt;
    this.elevatorNumberTxt = elevatorNumberTxt;
    this.timeLinearlayout = timeLinearlayout;
    this.tvAmount = tvAmount;
    this.tvFigureNumber = tvFigureNumber;
    this.tvPartName = tvPartName;
    this.tvPartTime = tvPartTime;
    this.tvPartType = tvPartType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the holder's root has no parent until the caller adds getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false and done below only on request, so a true attachToParent with a
    // null parent fails at addView with NullPointerException.
    View root = XMLParseInstrumentation.inflate(inflater, R.layout.parts_show_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsShowLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checks stop at the first null. If tv_amount and tv_part_type are both absent, only
      // tv_amount appears in the message, and tv_figure_number onward are never looked up.
      id = R.id.elevator_item_start_time_txt;
      TextView elevatorItemStartTimeTxt = rootView.findViewById(id);
      if (elevatorItemStartTimeTxt == null) {
        break missingId;
      }

      id = R.id.elevator_number_txt;
      TextView elevatorNumberTxt = rootView.findViewById(id);
      if (elevatorNumberTxt == null) {
        break missingId;
      }

      id = R.id.time_linearlayout;
      LinearLayout timeLinearlayout = rootView.findViewById(id);
      if (timeLinearlayout == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_figure_number;
      TextView tvFigureNumber = rootView.findViewById(id);
      if (tvFigureNumber == null) {
        break missingId;
      }

      id = R.id.tv_part_name;
      TextView tvPartName = rootView.findViewById(id);
      if (tvPartName == null) {
        break missingId;
      }

      id = R.id.tv_part_time;
      TextView tvPartTime = rootView.findViewById(id);
      if (tvPartTime == null) {
        break missingId;
      }

      id = R.id.tv_part_type;
      TextView tvPartType = rootView.findViewById(id);
      if (tvPartType == null) {
        break missingId;
      }

      return new PartsShowLayoutBinding((RelativeLayout) rootView, elevatorItemStartTimeTxt,
          elevatorNumberTxt, timeLinearlayout, tvAmount, tvFigureNumber, tvPartName, tvPartTime,
          tvPartType);
    }
    // id is the last value assigned, which is the lookup that failed, converted here to its
    // package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
