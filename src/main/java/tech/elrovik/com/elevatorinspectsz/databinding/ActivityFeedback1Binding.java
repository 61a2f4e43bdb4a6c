/*
 * Holds typed references to the views of the activity_feedback1 layout so callers read fields
 * instead of searching the view tree. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each id in a fixed order, wraps the title subtree in a nested
 * Headlayout2Binding, and hands the results to the private constructor. All fields are final, so
 * the object does not change once built, and getRoot returns the same LinearLayout that bind
 * received. If the layout lacks any listed id, bind throws rather than returning a binding with
 * empty fields.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class ActivityFeedback1Binding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout; bind casts the root it receives to this type before storing
   * it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbFeedback1;

  @NonNull
  public final CheckBox cbFeedback2;

  @NonNull
  public final CheckBox cbFeedback3;

  @NonNull
  public final CheckBox cbFeedback4;

  @NonNull
  public final EditText etMail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etOpinion;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the nested binding made from the view found at R.id.title, not that view itself, so the
   * header's children are reached through this object's own fields.
   */
  @NonNull
  public final Headlayout2Binding title;

  @NonNull
  public final LinearLayout topGroup;

  @NonNull
  public final TextView tvContact1;

  @NonNull
  public final TextView tvContact2;

  @NonNull
  public final TextView tvFeedback1;

  @NonNull
  public final TextView tvFeedback2;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvNumberOfWords;

  @NonNull
  public final TextView tvUpPicture1;

  @NonNull
  public final TextView tvUpPicture2;

  @NonNull
  public final TextView tvUpPicture3;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no field is ever null.
   */
  private ActivityFeedback1Binding(@NonNull LinearLayout rootView, @NonNull CheckBox cbFeedback1,
      @NonNull CheckBox cbFeedback2, @NonNull CheckBox cbFeedback3, @NonNull CheckBox cbFeedback4,
      @NonNull EditText etMail, @NonNull EditText etName, @NonNull EditText etOpinion,
      @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull RecyclerView recyclerView, @NonNull Headlayout2Binding title,
      @NonNull LinearLayout topGroup, @NonNull TextView tvContact1, @NonNull TextView tvContact2,
      @NonNull TextView tvFeedback1, @NonNull TextView tvFeedback2, @NonNull TextView tvName1,
      @NonNull TextView tvName2, @NonNull TextView tvNumberOfWords, @NonNull TextView tvUpPicture1,
      @NonNull TextView tvUpPicture2, @NonNull TextView tvUpPicture3) {
    this.rootView = rootView;
    this.cbFeedback1 = cbFeedback1;
    this.cbFeedback2 = cbFeedback2;
    this.cbFeedback3 = cbFeedback3;
    this.cbFeedback4 = cbFeedback4;
    this.etMail = etMail;
    this.etName = etName;
    this.etOpinion = etOpinion;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.recyclerView = recyclerView;
    this.title = title;
    this.topGroup = topGroup;
    this.tvContact1 = tvContact1;
    this.tvContact2 = tvContact2;
    this.tvFeedback1 = tvFeedback1;
    this.tvFeedback2 = tvFeedback2;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvNumberOfWords = tvNumberOfWords;
    this.tvUpPicture1 = tvUpPicture1;
    this.tvUpPicture2 = tvUpPicture2;
    this.tvUpPicture3 = tvUpPicture3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedback1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives a detached view that takes no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedback1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    // The parameter is declared as LayoutInflater, so for any non-null inflater this test is
    // false. The else branch then passes the same layout id, parent and false to
    // XMLParseInstrumentation.inflate.
    if(!((inflater) instanceof LayoutInflater)){
            root=inflater.inflate(R.layout.activity_feedback1,parent,false) ;
        }else{
            root = XMLParseInstrumentation.inflate((LayoutInflater)inflater,R.layout.activity_feedback1,parent,false);
        }
    // Both inflation calls pass false for attaching, so attaching happens only here. The parent
    // must be non-null whenever attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedback1Binding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out while id still holds the id that was not
    // found, and the code after the block builds the exception message from it. Lookups run in a
    // fixed order, so only the first missing id is reported. For example, if et_mail and et_name
    // are both absent, the message names et_mail.
    missingId: {
      id = R.id.cb_feedback_1;
      CheckBox cbFeedback1 = rootView.findViewById(id);
      if (cbFeedback1 == null) {
        break missingId;
      }

      id = R.id.cb_feedback_2;
      CheckBox cbFeedback2 = rootView.findViewById(id);
      if (cbFeedback2 == null) {
        break missingId;
      }

      id = R.id.cb_feedback_3;
      CheckBox cbFeedback3 = rootView.findViewById(id);
      if (cbFeedback3 == null) {
        break missingId;
      }

      id = R.id.cb_feedback_4;
      CheckBox cbFeedback4 = rootView.findViewById(id);
      if (cbFeedback4 == null) {
        break missingId;
      }

      id = R.id.et_mail;
      EditText etMail = rootView.findViewById(id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_opinion;
      EditText etOpinion = rootView.findViewById(id);
      if (etOpinion == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      // Fetched as a plain View and checked for null before Headlayout2Binding.bind is called on
      // it, so the nested bind never receives null.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      Headlayout2Binding binding_title = Headlayout2Binding.bind(title);

      id = R.id.top_group;
      LinearLayout topGroup = rootView.findViewById(id);
      if (topGroup == null) {
        break missingId;
      }

      id = R.id.tv_contact_1;
      TextView tvContact1 = rootView.findViewById(id);
      if (tvContact1 == null) {
        break missingId;
      }

      id = R.id.tv_contact_2;
      TextView tvContact2 = rootView.findViewById(id);
      if (tvContact2 == null) {
        break missingId;
      }

      id = R.id.tv_feedback_1;
      TextView tvFeedback1 = rootView.findViewById(id);
      if (tvFeedback1 == null) {
        break missingId;
      }

      id = R.id.tv_feedback_2;
      TextView tvFeedback2 = rootView.findViewById(id);
      if (tvFeedback2 == null) {
        break missingId;
      }

      id = R.id.tv_name_1;
      TextView tvName1 = rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name_2;
      TextView tvName2 = rootView.findViewById(id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_number_of_words;
      TextView tvNumberOfWords = rootView.findViewById(id);
      if (tvNumberOfWords == null) {
        break missingId;
      }

      id = R.id.tv_up_picture_1;
      TextView tvUpPicture1 = rootView.findViewById(id);
      if (tvUpPicture1 == null) {
        break missingId;
      }

      id = R.id.tv_up_picture_2;
      TextView tvUpPicture2 = rootView.findViewById(id);
      if (tvUpPicture2 == null) {
        break missingId;
      }

      id = R.id.tv_up_picture_3;
      TextView tvUpPicture3 = rootView.findViewById(id);
      if (tvUpPicture3 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException, even after every id was found.
      return new ActivityFeedback1Binding((LinearLayout) rootView, cbFeedback1, cbFeedback2,
          cbFeedback3, cbFeedback4, etMail, etName, etOpinion, line1, line2, line3, recyclerView,
          binding_title, topGroup, tvContact1, tvContact2, tvFeedback1, tvFeedback2, tvName1,
          tvName2, tvNumberOfWords, tvUpPicture1, tvUpPicture2, tvUpPicture3);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, such
    // as tech.elrovik.com.elevatorinspectsz:id/et_mail, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
