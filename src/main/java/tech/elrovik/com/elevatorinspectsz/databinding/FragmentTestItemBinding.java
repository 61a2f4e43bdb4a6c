/*
 * Binds the fragment_test_item layout, a LinearLayout root holding one RecyclerView. inflate
 * creates the tree, adds it to the parent only on request, then calls bind. bind finds rv_list or
 * throws NullPointerException carrying its resource name.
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

/**
 * {@link ViewBinding} class for layout file {@code fragment_test_item.xml}.
 */
public final class FragmentTestItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private FragmentTestItemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
    // Only a null inflater fails this instanceof test; any other inflates through
    // XMLParseInstrumentation, with attachToRoot false in both branches.
    if(!(inflater instanceof LayoutInflater))
       root = inflater.inflate(R.layout.fragment_test_item, parent, false);
    else
       root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.fragment_test_item, parent, false);
    // Attaching here keeps root as the inflated view; a null parent with attachToParent true makes
    // addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestItemBinding bind(@NonNull View rootView) {
    // Leaving the labelled block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The root is not looked up by id. A view that is not a LinearLayout fails this cast with
      // ClassCastException.
      return new FragmentTestItemBinding((LinearLayout) rootView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
