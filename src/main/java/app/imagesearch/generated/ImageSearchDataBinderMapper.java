/*
 * Tells the data-binding runtime which generated binding class to build for each of this app's
 * layouts. A static SparseIntArray turns each R.layout id into a local id from 1 to 8.
 * getDataBinder switches on that local id and checks the root view's tag against "layout/<name>_0"
 * before constructing the binding. getLayoutId goes the other way, from a tag to the R.layout id,
 * through LAYOUT_NAMES indexed by local id minus one, so that array's order must match the
 * constants. convertBrIdToString looks names up by index, and collectDependencies adds the
 * library's base-adapter mapper.
 */
package app.imagesearch.generated;

import ace.jun.imagesearch.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AutoKeywordItemBindingImpl;
import app.databinding.FrameLayoutBinding;
import app.databinding.HistoryAdBindingImpl;
import app.databinding.HistoryItemBindingImpl;
import app.databinding.ImageFragmentBindingImpl;
import app.databinding.LayoutImageItemBinding;
import app.databinding.LayoutKeywordItemBinding;
import app.databinding.SearchBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class ImageSearchDataBinderMapper extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 means the
   * layout is not one of these.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRGIMAGE = 2;

  private static final int LAYOUT_FRGSEARCH = 3;

  private static final int LAYOUT_LAYOUTAUTOKEYWORDITEM = 4;

  private static final int LAYOUT_LAYOUTHISTORYAD = 5;

  private static final int LAYOUT_LAYOUTHISTORYITEM = 6;

  private static final int LAYOUT_LAYOUTIMAGEITEM = 7;

  private static final int LAYOUT_LAYOUTKEYWORDITEM = 8;

  /**
   * The layout names, in the order of the local ids above.
   */
  private static final String[] LAYOUT_NAMES = {"activity_main", "frg_image", "frg_search",
      "layout_auto_keyword_item", "layout_history_ad", "layout_history_item", "layout_image_item",
      "layout_keyword_item"};

  /**
   * Indexed by BR id: id 0 is "_all" and id 2 is "viewModel".
   */
  private static final String[] BR_NAMES = {"_all", "item", "viewModel", "clickListener", "keyword"};

  /**
   * Sized for the eight layouts and filled once in the static block below; keys are R.layout ids
   * and values are the local ids.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_image, LAYOUT_FRGIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frg_search, LAYOUT_FRGSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_auto_keyword_item, LAYOUT_LAYOUTAUTOKEYWORDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_history_ad, LAYOUT_LAYOUTHISTORYAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_history_item, LAYOUT_LAYOUTHISTORYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_item, LAYOUT_LAYOUTIMAGEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_keyword_item, LAYOUT_LAYOUTKEYWORDITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An R.layout id not in the table gives 0, skips the switch and ends at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout with no tag on its root view throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The tag must name variant 0 of the layout; "layout/frg_image_0" builds
          // ImageFragmentBindingImpl, and any other tag for that layout throws.
          if ("layout/activity_main_0".equals(tag)) {
            return new FrameLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGIMAGE: {
          if ("layout/frg_image_0".equals(tag)) {
            return new ImageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRGSEARCH: {
          if ("layout/frg_search_0".equals(tag)) {
            return new SearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frg_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAUTOKEYWORDITEM: {
          if ("layout/layout_auto_keyword_item_0".equals(tag)) {
            return new AutoKeywordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_auto_keyword_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHISTORYAD: {
          if ("layout/layout_history_ad_0".equals(tag)) {
            return new HistoryAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_history_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHISTORYITEM: {
          if ("layout/layout_history_item_0".equals(tag)) {
            return new HistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMAGEITEM: {
          if ("layout/layout_image_item_0".equals(tag)) {
            return new LayoutImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTKEYWORDITEM: {
          if ("layout/layout_keyword_item_0".equals(tag)) {
            return new LayoutKeywordItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_keyword_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Check for a null array or an empty array
    if (views == null || views.length == 0) {
      // An empty or null array returns before the lookup table is consulted.
      return null;
    }
    // a known layout still needs a tag on its first view
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The layout id for a root tag such as "layout/frg_search_0", or 0 for a tag that is not ours.
   */
  @Override
  public int getLayoutId(String tag) {
    // Both the prefix and the suffix are required, so "layout/frg_search" without "_0" returns 0.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // "layout/" is 7 characters and "_0" is 2, so "layout/frg_search_0" (19 characters) gives
    // substring(7, 17), which is "frg_search".
    String name = tag.substring("layout/".length(), tag.length() - "_0".length());
    // SparseIntArray keeps its entries sorted by key rather than by insertion order; the names are
    // unique, so the scan order does not change the result.
    for (int i = 0; i < INTERNAL_LAYOUT_ID_LOOKUP.size(); i++) {
      int layoutId = INTERNAL_LAYOUT_ID_LOOKUP.keyAt(i);
      // valueAt(i) is the local id, so local id 3 reads LAYOUT_NAMES[2], "frg_search", and on a
      // match the R.layout id from keyAt(i) is returned.
      if (LAYOUT_NAMES[INTERNAL_LAYOUT_ID_LOOKUP.valueAt(i) - 1].equals(name)) {
        return layoutId;
      }
    }
    return 0;
  }

  /**
   * The variable name for a BR id, as the bindings' notifyPropertyChanged calls number them.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Negative ids and ids past the end, such as 5, return null.
    return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
