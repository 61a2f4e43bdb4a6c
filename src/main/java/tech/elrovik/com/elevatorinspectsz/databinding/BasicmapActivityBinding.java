/*
 * Binds R.layout.basicmap_activity: two buttons, a RadioGroup, one RadioButton and a
 * com.amap.api.maps2d MapView, all under a RelativeLayout root. inflate creates the tree and
 * delegates to bind. bind finds each child in a fixed order and throws on the first one missing.
 * The binding only holds these references and makes no calls on them, including the map.
 */
package tech.elrovik.com.elevatorinspectsz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps2d.MapView;
import com.welvilio.sdk.agent.engine.external.XMLParseInstrumentation;

import tech.elrovik.com.elevatorinspectsz.R;

public final class BasicmapActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button basicmap;

  @NonNull
  public final RadioGroup checkLanguage;

  /**
   * Held as a reference only. Nothing in this binding calls into the map view.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final RadioButton radioEn;

  @NonNull
  public final Button rsmap;

  private BasicmapActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button basicmap,
      @NonNull RadioGroup checkLanguage, @NonNull MapView map, @NonNull RadioButton radioEn,
      @NonNull Button rsmap) {
    this.rootView = rootView;
    this.basicmap = basicmap;
    this.checkLanguage = checkLanguage;
    this.map = map;
    this.radioEn = radioEn;
    this.rsmap = rsmap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicmapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasicmapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root;
    
      // Any non-null inflater meets this condition, so inflation goes through
      // XMLParseInstrumentation.inflate, with the view left unattached.
      if (!(inflater instanceof LayoutInflater)) {
        root = inflater.inflate(R.layout.basicmap_activity, parent, false);
      } else {
        root = XMLParseInstrumentation.inflate((LayoutInflater) inflater, R.layout.basicmap_activity, parent, false);
      }
    
    // Manual attachment keeps root as the inflated layout for bind. It needs a non-null parent
    // when requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicmapActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order basicmap, check_language, map, radio_en, then rsmap. For
    // example, a missing map stops the search there, so radio_en and rsmap are not checked, and
    // the message names map.
    missingId: {
      id = R.id.basicmap;
      Button basicmap = rootView.findViewById(id);
      if (basicmap == null) {
        break missingId;
      }

      id = R.id.check_language;
      RadioGroup checkLanguage = rootView.findViewById(id);
      if (checkLanguage == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.radio_en;
      RadioButton radioEn = rootView.findViewById(id);
      if (radioEn == null) {
        break missingId;
      }

      id = R.id.rsmap;
      Button rsmap = rootView.findViewById(id);
      if (rsmap == null) {
        break missingId;
      }

      // Unlike most bindings here, the root must be a RelativeLayout. Any other type throws a
      // ClassCastException.
      return new BasicmapActivityBinding((RelativeLayout) rootView, basicmap, checkLanguage, map,
          radioEn, rsmap);
    }
    // id holds the first missing ID, which is converted to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
