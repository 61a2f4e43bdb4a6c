/*
 * Resolves eight of the app's layouts to their binding classes, and converts between tag strings,
 * layout resource ids and bindable property names. getDataBinder first turns the resource id into
 * a local constant from 1 to 8 through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the root view's
 * tag to equal that layout's exact "layout/<name>_0" string before building the matching binding.
 * getLayoutId runs the reverse lookup from tag to resource id, and convertBrIdToString maps BR ids
 * to names through InnerBrLookup. collectDependencies returns one new mapper from each of four
 * libraries.
 */
package tech.elrovik.com.elevatorinspectsz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tech.elrovik.com.elevatorinspectsz.databinding.ActivityFragmentBindingImpl;
import tech.elrovik.com.elevatorinspectsz.databinding.FragmentMessageBindingImpl;
import tech.elrovik.com.elevatorinspectsz.databinding.Headlayout2BindingImpl;
import tech.elrovik.com.elevatorinspectsz.databinding.ItemMessageBindingImpl;
import tech.elrovik.com.elevatorinspectsz.databinding.LoadMoreFootviewLayoutBindingImpl;
import tech.elrovik.com.elevatorinspectsz.databinding.MonitoringActivityBindingImpl;
import tech.elrovik.com.elevatorinspectsz.databinding.MonitoringAiActivityBindingImpl;
import tech.elrovik.com.elevatorinspectsz.databinding.NoDataLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants only drive the switch in getDataBinder. They must stay positive and
   * distinct, because 0 is what the lookup returns for a layout it does not hold.
   */
  private static final int LAYOUT_ACTIVITYFRAGMENT = 1;

  private static final int LAYOUT_FRAGMENTMESSAGE = 2;

  private static final int LAYOUT_HEADLAYOUT2 = 3;

  private static final int LAYOUT_ITEMMESSAGE = 4;

  private static final int LAYOUT_LOADMOREFOOTVIEWLAYOUT = 5;

  private static final int LAYOUT_MONITORINGACTIVITY = 6;

  private static final int LAYOUT_MONITORINGAIACTIVITY = 7;

  private static final int LAYOUT_NODATALAYOUT = 8;

  /**
   * Maps each R.layout id to its local constant. The capacity of 8 matches the eight entries put
   * in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment, LAYOUT_ACTIVITYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.headlayout_2, LAYOUT_HEADLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.load_more_footview_layout, LAYOUT_LOADMOREFOOTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.monitoring_activity, LAYOUT_MONITORINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.monitoring_ai_activity, LAYOUT_MONITORINGAIACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_data_layout, LAYOUT_NODATALAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so any other layout id fails the
    // check below and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view with no tag throws here instead of returning null, but only for layouts this mapper
      // owns.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFRAGMENT: {
          // The case is chosen by layoutId and the tag must then match exactly. For example,
          // passing R.layout.activity_fragment with a view tagged "layout/fragment_message_0"
          // throws IllegalArgumentException.
          if ("layout/activity_fragment_0".equals(tag)) {
            return new ActivityFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADLAYOUT2: {
          if ("layout/headlayout_2_0".equals(tag)) {
            return new Headlayout2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for headlayout_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADMOREFOOTVIEWLAYOUT: {
          if ("layout/load_more_footview_layout_0".equals(tag)) {
            return new LoadMoreFootviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for load_more_footview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MONITORINGACTIVITY: {
          if ("layout/monitoring_activity_0".equals(tag)) {
            return new MonitoringActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for monitoring_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MONITORINGAIACTIVITY: {
          if ("layout/monitoring_ai_activity_0".equals(tag)) {
            return new MonitoringAiActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for monitoring_ai_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NODATALAYOUT: {
          if ("layout/no_data_layout_0".equals(tag)) {
            return new NoDataLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_data_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early here keeps views[0] below from being read on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view has a tag still falls through
      // to return null. Only a missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag missing from the map both give 0. The null check on tmpVal prevents
    // unboxing a null Integer.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 6, so unknown ids give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds four new mapper instances. The capacity of 4 matches the four adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The keys and names must match the BR constants one for one. An id added to BR without an
     * entry here converts to null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "currentStateLabel");
      sKeys.put(2, "emptyIconRes");
      sKeys.put(3, "model");
      sKeys.put(4, "statusModel");
      sKeys.put(5, "uiHandler");
      sKeys.put(6, "viewHolder");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder checks, mapped back to their resource
     * ids. A layout added in one place must be added in both.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_fragment_0", tech.elrovik.com.elevatorinspectsz.R.layout.activity_fragment);
      sKeys.put("layout/fragment_message_0", tech.elrovik.com.elevatorinspectsz.R.layout.fragment_message);
      sKeys.put("layout/headlayout_2_0", tech.elrovik.com.elevatorinspectsz.R.layout.headlayout_2);
      sKeys.put("layout/item_message_0", tech.elrovik.com.elevatorinspectsz.R.layout.item_message);
      sKeys.put("layout/load_more_footview_layout_0", tech.elrovik.com.elevatorinspectsz.R.layout.load_more_footview_layout);
      sKeys.put("layout/monitoring_activity_0", tech.elrovik.com.elevatorinspectsz.R.layout.monitoring_activity);
      sKeys.put("layout/monitoring_ai_activity_0", tech.elrovik.com.elevatorinspectsz.R.layout.monitoring_ai_activity);
      sKeys.put("layout/no_data_layout_0", tech.elrovik.com.elevatorinspectsz.R.layout.no_data_layout);
    }
  }
}
