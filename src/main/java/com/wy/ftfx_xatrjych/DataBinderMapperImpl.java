/*
 * Maps Android layout resource ids and root-view tags to the binding classes of fifteen item
 * layouts for the AndroidX data binding library. getDataBinder first turns a resource id into a
 * small local code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against
 * the expected "layout/<name>_0" string before building the matching binding. getLayoutId runs the
 * other way, from tag to resource id, through InnerLayoutIdLookup, and convertBrIdToString names
 * variable ids through InnerBrLookup. All state is static lookup tables that are filled once and
 * only read afterwards.
 */
package com.wy.ftfx_xatrjych;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wy.ftfx_xatrjych.databinding.ItemBannerViewBindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemLongMovieChildLayoutBindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemLongMovieChildV2layoutBindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemLongMovieChildV3layoutBindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemLongMovieChildV4layoutBindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemLongMovieChildtopicLayoutBindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemLongMovieToppicsBindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemLongNoticeBindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemLongVideoTopinBindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemLongVideoToppicBindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemSearchBindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemVideoTopicIn2BindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemVideoTopicInBindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemVideolistViewBindingImpl;
import com.wy.ftfx_xatrjych.databinding.ItemVideotitleViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no fields of their own, so every instance answers from the same static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "layout not handled here".
   */
  private static final int LAYOUT_ITEMBANNERVIEW = 1;

  private static final int LAYOUT_ITEMLONGMOVIECHILDLAYOUT = 2;

  private static final int LAYOUT_ITEMLONGMOVIECHILDV2LAYOUT = 3;

  private static final int LAYOUT_ITEMLONGMOVIECHILDV3LAYOUT = 4;

  private static final int LAYOUT_ITEMLONGMOVIECHILDV4LAYOUT = 5;

  private static final int LAYOUT_ITEMLONGMOVIECHILDTOPICLAYOUT = 6;

  private static final int LAYOUT_ITEMLONGMOVIETOPPICS = 7;

  private static final int LAYOUT_ITEMLONGNOTICE = 8;

  private static final int LAYOUT_ITEMLONGVIDEOTOPIN = 9;

  private static final int LAYOUT_ITEMLONGVIDEOTOPPIC = 10;

  private static final int LAYOUT_ITEMSEARCH = 11;

  private static final int LAYOUT_ITEMVIDEOTOPICIN = 12;

  private static final int LAYOUT_ITEMVIDEOTOPICIN2 = 13;

  private static final int LAYOUT_ITEMVIDEOLISTVIEW = 14;

  private static final int LAYOUT_ITEMVIDEOTITLEVIEW = 15;

  /**
   * Maps an R.layout id to a local code; the capacity of 15 matches the fifteen puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each code stored here must equal the case label in getDataBinder that builds that layout's
    // binding, or the wrong binding class would be checked and built.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_view, LAYOUT_ITEMBANNERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_long_movie_child_layout, LAYOUT_ITEMLONGMOVIECHILDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_long_movie_child_v2layout, LAYOUT_ITEMLONGMOVIECHILDV2LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_long_movie_child_v3layout, LAYOUT_ITEMLONGMOVIECHILDV3LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_long_movie_child_v4layout, LAYOUT_ITEMLONGMOVIECHILDV4LAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_long_movie_childtopic_layout, LAYOUT_ITEMLONGMOVIECHILDTOPICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_long_movie_toppics, LAYOUT_ITEMLONGMOVIETOPPICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_long_notice, LAYOUT_ITEMLONGNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_long_video_topin, LAYOUT_ITEMLONGVIDEOTOPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_long_video_toppic, LAYOUT_ITEMLONGVIDEOTOPPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search, LAYOUT_ITEMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_topic_in, LAYOUT_ITEMVIDEOTOPICIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_topic_in_2, LAYOUT_ITEMVIDEOTOPICIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_videolist_view, LAYOUT_ITEMVIDEOLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_videotitle_view, LAYOUT_ITEMVIDEOTITLEVIEW);
  }

  /**
   * Returns null only for layout ids missing from the table. For a known id, a view without a tag
   * raises RuntimeException and a mismatched tag raises IllegalArgumentException, so both fail
   * loudly instead of returning null. Example: layoutId = R.layout.item_search looks up code 11,
   * and the view's tag must equal "layout/item_search_0" to get an ItemSearchBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be handled, so a view from an unrelated
      // layout gets null even when it has no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code in the table, 1 through 15, has a case, and each case either returns or throws.
      // Control therefore never leaves this switch for a known id.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMBANNERVIEW: {
          // The expected literal is the same key stored for this layout in InnerLayoutIdLookup.
          // Calling equals on the literal also rejects a tag that is not a String without a cast.
          if ("layout/item_banner_view_0".equals(tag)) {
            return new ItemBannerViewBindingImpl(component, view);
          }
          // The message includes the received tag, so a view inflated from a different layout can
          // be identified.
          throw new IllegalArgumentException("The tag for item_banner_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLONGMOVIECHILDLAYOUT: {
          if ("layout/item_long_movie_child_layout_0".equals(tag)) {
            return new ItemLongMovieChildLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_long_movie_child_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLONGMOVIECHILDV2LAYOUT: {
          if ("layout/item_long_movie_child_v2layout_0".equals(tag)) {
            return new ItemLongMovieChildV2layoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_long_movie_child_v2layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLONGMOVIECHILDV3LAYOUT: {
          if ("layout/item_long_movie_child_v3layout_0".equals(tag)) {
            return new ItemLongMovieChildV3layoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_long_movie_child_v3layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLONGMOVIECHILDV4LAYOUT: {
          if ("layout/item_long_movie_child_v4layout_0".equals(tag)) {
            return new ItemLongMovieChildV4layoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_long_movie_child_v4layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLONGMOVIECHILDTOPICLAYOUT: {
          if ("layout/item_long_movie_childtopic_layout_0".equals(tag)) {
            return new ItemLongMovieChildtopicLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_long_movie_childtopic_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLONGMOVIETOPPICS: {
          if ("layout/item_long_movie_toppics_0".equals(tag)) {
            return new ItemLongMovieToppicsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_long_movie_toppics is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLONGNOTICE: {
          if ("layout/item_long_notice_0".equals(tag)) {
            return new ItemLongNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_long_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLONGVIDEOTOPIN: {
          if ("layout/item_long_video_topin_0".equals(tag)) {
            return new ItemLongVideoTopinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_long_video_topin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLONGVIDEOTOPPIC: {
          if ("layout/item_long_video_toppic_0".equals(tag)) {
            return new ItemLongVideoToppicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_long_video_toppic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOTOPICIN: {
          if ("layout/item_video_topic_in_0".equals(tag)) {
            return new ItemVideoTopicInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_topic_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOTOPICIN2: {
          // The layout's own "_2" comes before the "_0" suffix, so this tag ends in "_2_0" and
          // differs from the item_video_topic_in key only by that infix.
          if ("layout/item_video_topic_in_2_0".equals(tag)) {
            return new ItemVideoTopicIn2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_topic_in_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOLISTVIEW: {
          if ("layout/item_videolist_view_0".equals(tag)) {
            return new ItemVideolistViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_videolist_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOTITLEVIEW: {
          if ("layout/item_videotitle_view_0".equals(tag)) {
            return new ItemVideotitleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_videotitle_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, meaning the layout id is unknown.
    return null;
  }

  /**
   * Returns null for a null or empty array and for unknown ids. A known id still requires views[0]
   * to carry a tag. Because no case handles a view array, a tagged array for any of these fifteen
   * layouts also ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs before views[0] is read, so an empty array returns null instead of raising
    // ArrayIndexOutOfBoundsException.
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

  /**
   * Reverses the tag check by mapping a tag string to its R.layout id, with 0 for null or unknown
   * tags. Example: "layout/item_long_notice_0" returns R.layout.item_long_notice, while
   * "layout/item_long_notice" without the suffix returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, and unboxing that null to int would throw
    // NullPointerException, so it is mapped to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 maps to a name ("_all"). SparseArray.get returns null for any other id, and that
   * null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding the androidx base-adapters mapper, which is the only
   * dependency this mapper declares.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested holder, this class and its table are initialised only on first access to sKeys,
   * from convertBrIdToString. The capacity is 2, but only one entry is added.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Built on first use of getLayoutId by the same class-initialisation rule. Its keys must match
   * the tag literals in getDataBinder character for character.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      // Adding a layout takes three matching edits: a key here, a put into
      // INTERNAL_LAYOUT_ID_LOOKUP, and a case in getDataBinder.
      sKeys.put("layout/item_banner_view_0", com.wy.ftfx_xatrjych.R.layout.item_banner_view);
      sKeys.put("layout/item_long_movie_child_layout_0", com.wy.ftfx_xatrjych.R.layout.item_long_movie_child_layout);
      sKeys.put("layout/item_long_movie_child_v2layout_0", com.wy.ftfx_xatrjych.R.layout.item_long_movie_child_v2layout);
      sKeys.put("layout/item_long_movie_child_v3layout_0", com.wy.ftfx_xatrjych.R.layout.item_long_movie_child_v3layout);
      sKeys.put("layout/item_long_movie_child_v4layout_0", com.wy.ftfx_xatrjych.R.layout.item_long_movie_child_v4layout);
      sKeys.put("layout/item_long_movie_childtopic_layout_0", com.wy.ftfx_xatrjych.R.layout.item_long_movie_childtopic_layout);
      sKeys.put("layout/item_long_movie_toppics_0", com.wy.ftfx_xatrjych.R.layout.item_long_movie_toppics);
      sKeys.put("layout/item_long_notice_0", com.wy.ftfx_xatrjych.R.layout.item_long_notice);
      sKeys.put("layout/item_long_video_topin_0", com.wy.ftfx_xatrjych.R.layout.item_long_video_topin);
      sKeys.put("layout/item_long_video_toppic_0", com.wy.ftfx_xatrjych.R.layout.item_long_video_toppic);
      sKeys.put("layout/item_search_0", com.wy.ftfx_xatrjych.R.layout.item_search);
      sKeys.put("layout/item_video_topic_in_0", com.wy.ftfx_xatrjych.R.layout.item_video_topic_in);
      sKeys.put("layout/item_video_topic_in_2_0", com.wy.ftfx_xatrjych.R.layout.item_video_topic_in_2);
      sKeys.put("layout/item_videolist_view_0", com.wy.ftfx_xatrjych.R.layout.item_videolist_view);
      sKeys.put("layout/item_videotitle_view_0", com.wy.ftfx_xatrjych.R.layout.item_videotitle_view);
    }
  }
}
