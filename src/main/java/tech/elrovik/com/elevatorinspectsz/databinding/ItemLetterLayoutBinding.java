/*
 * Binds the item_letter_layout layout, a RelativeLayout root with a LinearLayout and one TextView.
 * inflate creates the view detached, attaches it only when asked, and passes the root to bind.
 * bind looks up both children and throws a NullPointerException naming the first missing one. If
 * both are found, it returns a binding whose fields are all non-null.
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

public final class ItemLetterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTopTitle;

  @NonNull
  public final TextView tvLetter;

  private ItemLetterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTopTitle, @NonNull TextView tvLetter) {
    this.rootView = rootView;
    this.llTopTitle = llTopTitle;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLetterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without a parent, so placing it in a container is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLetterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    if (!(inflater instanceof LayoutInflater)){
        root =  inflater.inflate(R.layout.item_letter_layout, parent, false);
    }else {
        // Attaching is never done during inflation. It happens only through the addView call
        // below.
        root =    XMLParseInstrumentation.inflate((LayoutInflater)inflater, R.layout.item_letter_layout, parent, false);
    }
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLetterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // ll_top_title is searched first. If it is missing, id stays R.id.ll_top_title and tv_letter
    // is never looked up. If only tv_letter is missing, id becomes R.id.tv_letter before the
    // break.
    missingId: {
      id = R.id.ll_top_title;
      LinearLayout llTopTitle = rootView.findViewById(R.id.ll_top_title);
      if (llTopTitle == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      TextView tvLetter = rootView.findViewById(R.id.tv_letter);
      if (tvLetter == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. A different root type throws
      // ClassCastException here.
      return new ItemLetterLayoutBinding((RelativeLayout) rootView, llTopTitle, tvLetter);
    }
    // id holds the ID whose lookup returned null, and getResourceName turns it into the name shown
    // in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
