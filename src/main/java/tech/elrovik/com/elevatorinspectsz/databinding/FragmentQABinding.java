/*
 * Binds the fragment_q_a layout, whose root is a SwipeRefreshView containing a ListView. inflate
 * builds the tree, adds it to the parent only when asked, and calls bind. bind requires the
 * ListView by id and uses the root itself as both rootView and swipeRefresh.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.SwipeRefreshView;

/**
 * {@link ViewBinding} class for layout file {@code fragment_q_a.xml}.
 */
public final class FragmentQABinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshView rootView;

  @NonNull
  public final ListView lvCommonProblems;

  /**
   * Same object as rootView: bind assigns the root to both, so getRoot() returns this very view.
   */
  @NonNull
  public final SwipeRefreshView swipeRefresh;

  private FragmentQABinding(@NonNull SwipeRefreshView rootView,
      @NonNull ListView lvCommonProblems, @NonNull SwipeRefreshView swipeRefresh) {
    this.rootView = rootView;
    this.lvCommonProblems = lvCommonProblems;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
    // Non-null inflaters always fail this instanceof test and go through XMLParseInstrumentation;
    // neither branch attaches to parent.
    if(!(inflater instanceof LayoutInflater))
       root = inflater.inflate(R.layout.fragment_q_a, parent, false);
    else
       root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.fragment_q_a, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQABinding bind(@NonNull View rootView) {
    // Leaving the labelled block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lv_common_problems;
      ListView lvCommonProblems = rootView.findViewById(id);
      if (lvCommonProblems == null) {
        break missingId;
      }

      // No id lookup here: the root is taken as the refresh view. The only possible missing-view
      // error is therefore for lv_common_problems, and a root of another type throws
      // ClassCastException.
      SwipeRefreshView swipeRefresh = (SwipeRefreshView) rootView;

      return new FragmentQABinding((SwipeRefreshView) rootView, lvCommonProblems, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
