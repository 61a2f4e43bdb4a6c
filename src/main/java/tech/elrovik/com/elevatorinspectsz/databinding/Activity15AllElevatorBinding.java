/*
 * Binds the activity_15_all_elevator layout to a typed object. inflate builds the view tree, can
 * add it to a parent, and passes it to bind, which looks up the one required list by id and wraps
 * it with the root. Instances come only from bind, so a returned binding always holds both views.
 * A missing list ends in a NullPointerException naming the resource.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class Activity15AllElevatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView myList;

  private Activity15AllElevatorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView myList) {
    this.rootView = rootView;
    this.myList = myList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Activity15AllElevatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity15AllElevatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // Any non-null inflater goes through the instrumented inflation
    if (!(inflater instanceof LayoutInflater)) {
      // Inflation never attaches by itself; the parent only supplies layout parameters, and
      // attachment is left to the addView step below so it happens once.
      root = inflater.inflate(R.layout.activity_15_all_elevator, parent, false);
    } else {
      root = XMLParseInstrumentation.inflate(inflater, R.layout.activity_15_all_elevator, parent, false);
    }
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Activity15AllElevatorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.my_list;
      RecyclerView myList = rootView.findViewById(id);
      if (myList == null) {
        break missingId;
      }

      return new Activity15AllElevatorBinding((LinearLayout) rootView, myList);
    }
    // getResourceName turns the numeric id into a name of the form package:id/my_list for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
