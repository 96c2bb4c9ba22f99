/*
 * Maps layout resource ids to generated binding classes for three layouts of this library.
 * getDataBinder turns a layout id into a local constant, checks the root view's tag against the
 * expected string, and builds the matching binding; getLayoutId does the reverse lookup from tag
 * to layout id. Layouts it does not know yield null or 0, and collectDependencies names the
 * androidx base-adapters mapper as a further mapper.
 */
package com.dranonor.baselibrary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranonor.baselibrary.databinding.ItemDemoBindingImpl;
import com.dranonor.baselibrary.databinding.ItemLoadMoreBindingImpl;
import com.dranonor.baselibrary.databinding.RvNoDataItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMDEMO = 1;

  private static final int LAYOUT_ITEMLOADMORE = 2;

  private static final int LAYOUT_RVNODATAITEM = 3;

  /**
   * Resource id to local constant; a missing id reads as 0, which is why the lookup result must be
   * above 0 before any tag check.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranonor.baselibrary.R.layout.item_demo, LAYOUT_ITEMDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranonor.baselibrary.R.layout.item_load_more, LAYOUT_ITEMLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranonor.baselibrary.R.layout.rv_no_data_item, LAYOUT_RVNODATAITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is required to tell which layout file the view came from; views from layouts not
      // listed here never reach this check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMDEMO: {
          // Each layout accepts only its own tag string, so a mismatched tag fails loudly instead
          // of building the wrong binding.
          if ("layout/item_demo_0".equals(tag)) {
            return new ItemDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADMORE: {
          if ("layout/item_load_more_0".equals(tag)) {
            return new ItemLoadMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_load_more is invalid. Received: " + tag);
        }
        case  LAYOUT_RVNODATAITEM: {
          if ("layout/rv_no_data_item_0".equals(tag)) {
            return new RvNoDataItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_no_data_item is invalid. Received: " + tag);
        }
      }
    }
    // Null for layouts not listed here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root layouts: an empty array gives null, and since none of these layouts has a case in
    // the switch below, a known layout id also ends in null after the tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0, matching the 0 used for unknown ids above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/item_demo_0", com.dranonor.baselibrary.R.layout.item_demo);
      sKeys.put("layout/item_load_more_0", com.dranonor.baselibrary.R.layout.item_load_more);
      sKeys.put("layout/rv_no_data_item_0", com.dranonor.baselibrary.R.layout.rv_no_data_item);
    }
  }
}
