/*
 * Wraps the guidepopview layout, a LinearLayout root holding six text views and one turn icon
 * image. The one-argument inflate delegates to the three-argument one, which inflates, optionally
 * attaches and hands the root to bind. bind resolves the seven ids in field order and either
 * returns an instance holding all of them or throws, naming the first id it could not find.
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

/**
 * 导航弹出视图
 */
public final class GuidepopviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nextloadDistance;

  @NonNull
  public final TextView nextloadName;

  @NonNull
  public final TextView nextloadTime;

  @NonNull
  public final TextView remainDistance;

  @NonNull
  public final TextView remainTime;

  @NonNull
  public final TextView roadname;

  @NonNull
  public final ImageView turnIcon;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private GuidepopviewBinding(@NonNull LinearLayout rootView, @NonNull TextView nextloadDistance,
      @NonNull TextView nextloadName, @NonNull TextView nextloadTime,
      @NonNull TextView remainDistance, @NonNull TextView remainTime, @NonNull TextView roadname,
      @NonNull ImageView turnIcon) {
    this.rootView = rootView;
    this.nextloadDistance = nextloadDistance;
    this.nextloadName = nextloadName;
    this.nextloadTime = nextloadTime;
    this.remainDistance = remainDistance;
    this.remainTime = remainTime;
    this.roadname = roadname;
    this.turnIcon = turnIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidepopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidepopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching is done by the addView call below, which
    // requires a non-null parent when attachToParent is true.
    View root = XMLParseInstrumentation.inflate(inflater, R.layout.guidepopview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attaching, so a missing id throws after the root has already joined parent.
    return bind(root);
  }

  /**
   * For example, if remainTime is absent, four lookups pass and the fifth breaks out with id set
   * to remainTime, so roadname and turnIcon are never looked up.
   */
  @NonNull
  public static GuidepopviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.nextload_distance;
      TextView nextloadDistance = rootView.findViewById(id);
      if (nextloadDistance == null) {
        break missingId;
      }

      id = R.id.nextload_name;
      TextView nextloadName = rootView.findViewById(id);
      if (nextloadName == null) {
        break missingId;
      }

      id = R.id.nextload_time;
      TextView nextloadTime = rootView.findViewById(id);
      if (nextloadTime == null) {
        break missingId;
      }

      // The R.id names mix snake_case and camelCase because they must match the ids in the layout
      // exactly; renaming one in the layout alone makes this lookup fail.
      id = R.id.remainDistance;
      TextView remainDistance = rootView.findViewById(id);
      if (remainDistance == null) {
        break missingId;
      }

      id = R.id.remainTime;
      TextView remainTime = rootView.findViewById(id);
      if (remainTime == null) {
        break missingId;
      }

      id = R.id.roadname;
      TextView roadname = rootView.findViewById(id);
      if (roadname == null) {
        break missingId;
      }

      id = R.id.turnIcon;
      ImageView turnIcon = rootView.findViewById(id);
      if (turnIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // here.
      return new GuidepopviewBinding((LinearLayout) rootView, nextloadDistance, nextloadName,
          nextloadTime, remainDistance, remainTime, roadname, turnIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
