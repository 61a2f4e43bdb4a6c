/*
 * Binds the fragment_parts_classification layout, a ConstraintLayout root holding one
 * RecyclerView. inflate creates the tree, adds it to the parent only on request, and hands it to
 * bind. bind finds the RecyclerView by id and builds the binding, or throws NullPointerException
 * carrying that id's resource name.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

/**
 * {@link ViewBinding} class for layout file {@code fragment_parts_classification.xml}.
 */
public final class FragmentPartsClassificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewOne;

  private FragmentPartsClassificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerviewOne) {
    this.rootView = rootView;
    this.recyclerviewOne = recyclerviewOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartsClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartsClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        View root;
    // The instanceof test is false only for a null inflater, so a non-null one always inflates
    // through XMLParseInstrumentation. attachToRoot is false in both branches.
    if(!(inflater instanceof LayoutInflater))
       root = inflater.inflate(R.layout.fragment_parts_classification, parent, false);
    else
       root = XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.fragment_parts_classification, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartsClassificationBinding bind(@NonNull View rootView) {
    // Leaving the labelled block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerview_one;
      RecyclerView recyclerviewOne = rootView.findViewById(id);
      if (recyclerviewOne == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a ConstraintLayout.
      return new FragmentPartsClassificationBinding((ConstraintLayout) rootView, recyclerviewOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
