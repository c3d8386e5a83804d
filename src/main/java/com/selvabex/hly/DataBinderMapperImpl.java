/*
 * Resolves layout resource ids and root-view tags to the binding classes of this module's twelve
 * layouts, and names the module's bindable-property ids. getDataBinder turns a LayoutRes id into a
 * local case number through layoutIds, checks the root view's tag against the expected
 * "layout/<name>_0" string, and constructs the matching binding; layouts missing from the table
 * give null so another mapper can answer. getLayoutId runs the other way, from tag to LayoutRes
 * id, through InnerLayoutIdLookup, so the two tables and the switch must list the same layouts
 * with the same tag strings. collectDependencies returns the mappers of four other modules so
 * their layouts can be resolved too.
 */
package com.selvabex.hly;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvabex.hly.databinding.ActivityCacheVideoBindingImpl;
import com.selvabex.hly.databinding.ActivityLivingStreamBindingImpl;
import com.selvabex.hly.databinding.ActivityOfflineCacheBindingImpl;
import com.selvabex.hly.databinding.ActivityOfflineCacheLoadedBindingImpl;
import com.selvabex.hly.databinding.ActivitySeeVideosListDetailBindingImpl;
import com.selvabex.hly.databinding.ActivityVideoOnDemandBindingImpl;
import com.selvabex.hly.databinding.FCachedVideoBindingImpl;
import com.selvabex.hly.databinding.FCachingVideoBindingImpl;
import com.selvabex.hly.databinding.FHlyLearnBindingImpl;
import com.selvabex.hly.databinding.FHlyTeacherMainBindingImpl;
import com.selvabex.hly.databinding.FragmentOfflineCacheVideoBindingImpl;
import com.selvabex.hly.databinding.MFeedbackBindingImpl;

import app.drawable.LayoutRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookups read static tables that are filled once in static initializers, so instances carry
 * no state of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each LayoutRes value to a local case number from 1 to 12. SparseIntArray.get returns 0
   * for a missing key, so 0 means "not this module" and no layout may be given 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(12);

  static {
    // Case numbers run from 1 to 12 with no gaps, and each must equal a case label in
    // getDataBinder; adding a layout needs a new entry here, a new case there and a tag entry in
    // InnerLayoutIdLookup.
    layoutIds.put(LayoutRes.activity_cache_video, 1);
    layoutIds.put(LayoutRes.activity_living_stream, 2);
    layoutIds.put(LayoutRes.activity_offline_cache, 3);
    layoutIds.put(LayoutRes.activity_offline_cache_loaded, 4);
    layoutIds.put(LayoutRes.activity_see_videos_list_detail, 5);
    layoutIds.put(LayoutRes.activity_video_on_demand, 6);
    layoutIds.put(LayoutRes.f_cached_video, 7);
    layoutIds.put(LayoutRes.f_caching_video, 8);
    layoutIds.put(LayoutRes.f_hly_learn, 9);
    layoutIds.put(LayoutRes.f_hly_teacher_main, 10);
    layoutIds.put(LayoutRes.fragment_offline_cache_video, 11);
    layoutIds.put(LayoutRes.m_feedback, 12);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below, and they appear in the returned list
    // in the order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.alvotec.core.DataBinderMapperImpl());
    result.add(new com.ixrotix.business.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id comes back from SparseIntArray.get as 0, fails the > 0 test and falls
    // through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is what ties the view to the expected layout, so a known layout with no tag throws
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: LayoutRes.f_hly_learn maps to 9, and case 9 needs the tag "layout/f_hly_learn_0"
      // to return a new FHlyLearnBindingImpl; any other tag throws IllegalArgumentException
      // instead of returning null.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_cache_video_0".equals(tag)) {
            return new ActivityCacheVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cache_video is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_living_stream_0".equals(tag)) {
            return new ActivityLivingStreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_living_stream is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_offline_cache_0".equals(tag)) {
            return new ActivityOfflineCacheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_cache is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_offline_cache_loaded_0".equals(tag)) {
            return new ActivityOfflineCacheLoadedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_cache_loaded is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_see_videos_list_detail_0".equals(tag)) {
            return new ActivitySeeVideosListDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_see_videos_list_detail is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_video_on_demand_0".equals(tag)) {
            return new ActivityVideoOnDemandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_on_demand is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/f_cached_video_0".equals(tag)) {
            return new FCachedVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_cached_video is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/f_caching_video_0".equals(tag)) {
            return new FCachingVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_caching_video is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/f_hly_learn_0".equals(tag)) {
            return new FHlyLearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_hly_learn is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/f_hly_teacher_main_0".equals(tag)) {
            return new FHlyTeacherMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_hly_teacher_main is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_offline_cache_video_0".equals(tag)) {
            return new FragmentOfflineCacheVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offline_cache_video is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/m_feedback_0".equals(tag)) {
            return new MFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for m_feedback is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from layoutIds, because each of the twelve cases either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked; a known layout without a tag still throws, and
      // otherwise the method returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // no layout of this module binds to multiple root views
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/m_feedback_0" gives LayoutRes.m_feedback, which layoutIds maps back to case
    // 12; HashMap.get returns null for a missing key, so the check below guards the unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 8, so an unknown id yields null, not an
    // exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Fixed table from property id to name; id 0 is "_all", the id used when every property of an
   * object is reported as changed.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "entity");
      sKeys.put(3, "layoutManager");
      sKeys.put(4, "learnModel");
      sKeys.put(5, "listener");
      sKeys.put(6, "pagerAdapter");
      sKeys.put(7, "parentViewModel");
      sKeys.put(8, "viewModel");
    }
  }

  /**
   * Used by getLayoutId; each key must be the exact tag string tested in the matching
   * getDataBinder case, or the two lookup directions disagree.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_cache_video_0", LayoutRes.activity_cache_video);
      sKeys.put("layout/activity_living_stream_0", LayoutRes.activity_living_stream);
      sKeys.put("layout/activity_offline_cache_0", LayoutRes.activity_offline_cache);
      sKeys.put("layout/activity_offline_cache_loaded_0", LayoutRes.activity_offline_cache_loaded);
      sKeys.put("layout/activity_see_videos_list_detail_0", LayoutRes.activity_see_videos_list_detail);
      sKeys.put("layout/activity_video_on_demand_0", LayoutRes.activity_video_on_demand);
      sKeys.put("layout/f_cached_video_0", LayoutRes.f_cached_video);
      sKeys.put("layout/f_caching_video_0", LayoutRes.f_caching_video);
      sKeys.put("layout/f_hly_learn_0", LayoutRes.f_hly_learn);
      sKeys.put("layout/f_hly_teacher_main_0", LayoutRes.f_hly_teacher_main);
      sKeys.put("layout/fragment_offline_cache_video_0", LayoutRes.fragment_offline_cache_video);
      sKeys.put("layout/m_feedback_0", LayoutRes.m_feedback);
    }
  }
}
