/*
 * Maps this module's layout resources to their generated binding classes for Android data binding.
 * A layout resource id is first turned into a small local constant through a sparse table. The
 * root view's tag is then checked against the one tag that layout expects before the matching
 * binding is built. Tags can also be turned back into layout ids, and binding variable ids into
 * names. Layouts this module does not own yield null or 0, and collectDependencies returns the
 * other modules' mappers, which can cover those layouts.
 */
package com.dranonor.mame4droid;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranonor.mame4droid.databinding.ItemAddSavePressBindingImpl;
import com.dranonor.mame4droid.databinding.ItemGameBindingImpl;
import com.dranonor.mame4droid.databinding.ItemGoldenBindingImpl;
import com.dranonor.mame4droid.databinding.ItemLevelBindingImpl;
import com.dranonor.mame4droid.databinding.ItemSavePressBindingImpl;
import com.dranonor.mame4droid.databinding.ItemSkiilBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMADDSAVEPRESS = 1;

  private static final int LAYOUT_ITEMGAME = 2;

  private static final int LAYOUT_ITEMGOLDEN = 3;

  private static final int LAYOUT_ITEMLEVEL = 4;

  private static final int LAYOUT_ITEMSAVEPRESS = 5;

  private static final int LAYOUT_ITEMSKIIL = 6;

  /**
   * Keys are R.layout ids and values are the local constants 1 to 6; SparseIntArray.get returns 0
   * for an absent key, so 0 marks a layout outside this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranonor.mame4droid.R.layout.item_add_save_press, LAYOUT_ITEMADDSAVEPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranonor.mame4droid.R.layout.item_game, LAYOUT_ITEMGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranonor.mame4droid.R.layout.item_golden, LAYOUT_ITEMGOLDEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranonor.mame4droid.R.layout.item_level, LAYOUT_ITEMLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranonor.mame4droid.R.layout.item_save_press, LAYOUT_ITEMSAVEPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dranonor.mame4droid.R.layout.item_skiil, LAYOUT_ITEMSKIIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_game gives 2 and reaches the item_game case, while a layout from
    // another module gives 0, skips the switch and falls to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the landscape layout's tag ending in _0; any other tag throws
      // IllegalArgumentException naming the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMADDSAVEPRESS: {
          if ("layout-land/item_add_save_press_0".equals(tag)) {
            return new ItemAddSavePressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_save_press is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAME: {
          if ("layout-land/item_game_0".equals(tag)) {
            return new ItemGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOLDEN: {
          if ("layout-land/item_golden_0".equals(tag)) {
            return new ItemGoldenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_golden is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEVEL: {
          if ("layout-land/item_level_0".equals(tag)) {
            return new ItemLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVEPRESS: {
          if ("layout-land/item_save_press_0".equals(tag)) {
            return new ItemSavePressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_save_press is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKIIL: {
          if ("layout-land/item_skiil_0".equals(tag)) {
            return new ItemSkiilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_skiil is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts not in the table, because every case above either returns a binding
    // or throws.
    return null;
  }

  /**
   * Overload for layouts whose root is several views; only the first view's tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tag still ends at the null below; none
      // of these layouts is bound through this overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of getDataBinder's tag check: a tag such as layout-land/item_game_0 gives
   * R.layout.item_game, and a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup: 0 gives _all and 1 gives item, matching the BR constants,
   * and any other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds the eleven mappers of the libraries and modules this app depends on, a count that
   * matches the initial list capacity.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dranonor.ad_module.DataBinderMapperImpl());
    result.add(new com.dranonor.arcadeinterface.DataBinderMapperImpl());
    result.add(new com.dranonor.baselibrary.DataBinderMapperImpl());
    result.add(new com.dranonor.login_module.DataBinderMapperImpl());
    result.add(new com.dranonor.main_module.DataBinderMapperImpl());
    result.add(new com.dranonor.mine_module.DataBinderMapperImpl());
    result.add(new com.dranonor.pay_module.DataBinderMapperImpl());
    result.add(new com.dranonor.promotion_module.DataBinderMapperImpl());
    result.add(new com.sy.test.DataBinderMapperImpl());
    result.add(new com.garsano.feedback.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its table is filled only when a name lookup first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, keyed by the same tag strings that getDataBinder checks,
   * and also filled on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout-land/item_add_save_press_0", com.dranonor.mame4droid.R.layout.item_add_save_press);
      sKeys.put("layout-land/item_game_0", com.dranonor.mame4droid.R.layout.item_game);
      sKeys.put("layout-land/item_golden_0", com.dranonor.mame4droid.R.layout.item_golden);
      sKeys.put("layout-land/item_level_0", com.dranonor.mame4droid.R.layout.item_level);
      sKeys.put("layout-land/item_save_press_0", com.dranonor.mame4droid.R.layout.item_save_press);
      sKeys.put("layout-land/item_skiil_0", com.dranonor.mame4droid.R.layout.item_skiil);
    }
  }
}
