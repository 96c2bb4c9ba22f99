/*
 * This maps data-binding layouts of this module to their binding classes. The lookup goes from a
 * layout resource id to a local constant, and then the view's tag selects the concrete Impl class.
 * Layouts it does not know return null so that dependent mappers can answer instead. Reverse
 * lookups turn tags back into layout ids and property ids back into names. collectDependencies
 * lists the library mappers that are consulted as well.
 */
package com.dranonor.arcadeinterface;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranonor.arcadeinterface.databinding.ItemAddSaveBindingImpl;
import com.dranonor.arcadeinterface.databinding.ItemSaveBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMADDSAVE = 1;

  private static final int LAYOUT_ITEMSAVE = 2;

  /**
   * Keys are R.layout ids and values are the local constants 1 or 2. A value of 0 means the layout
   * is not owned by this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_save, LAYOUT_ITEMADDSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_save, LAYOUT_ITEMSAVE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so a layout from another module skips the
    // block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The data-binding tag on the root identifies the layout file variant. An untagged view
      // cannot be matched, so it throws.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMADDSAVE: {
          // Only the tag from the layout-land variant is accepted. For example, a view tagged
          // layout-land/item_add_save_0 gives ItemAddSaveBindingImpl, and any other tag throws
          // IllegalArgumentException.
          if("layout-land/item_add_save_0".equals(tag)) {
            return new ItemAddSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_save is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVE: {
          if("layout-land/item_save_0".equals(tag)) {
            return new ItemSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_save is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Once the first view is found to carry a tag, this overload still returns null for every
    // layout, because no layout here is bound from several root views.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This reverses the tag table. An unknown tag or a null tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 or 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers of the base adapters library and of baselibrary are returned so that their layouts
    // resolve through the same lookup chain.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dranonor.baselibrary.DataBinderMapperImpl());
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
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout-land/item_add_save_0", com.dranonor.arcadeinterface.R.layout.item_add_save);
      sKeys.put("layout-land/item_save_0", com.dranonor.arcadeinterface.R.layout.item_save);
    }
  }
}
