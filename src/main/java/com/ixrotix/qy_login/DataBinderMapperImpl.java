/*
 * Turns a layout resource id and its inflated root view into the generated binding for one of five
 * login screens, and checks the root's tag against the expected "layout/<name>_0" string before
 * building it. INTERNAL_LAYOUT_ID_LOOKUP turns resource ids into the local ids 1 to 5 that
 * getDataBinder switches on. InnerLayoutIdLookup goes the other way, from a tag string to the
 * resource id, and InnerBrLookup turns variable ids into names. The single-view lookup is the only
 * path that builds a binding; the multi-view lookup only checks the tag.
 */
package com.ixrotix.qy_login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrotix.qy_login.databinding.ActivityAccountLoginBindingImpl;
import com.ixrotix.qy_login.databinding.ActivityCheckUpdatePwdBindingImpl;
import com.ixrotix.qy_login.databinding.ActivityCheckVerifyCodeBindingImpl;
import com.ixrotix.qy_login.databinding.ActivitySetNewPwdBindingImpl;
import com.ixrotix.qy_login.databinding.ActivityVerifyCodeLoginBindingImpl;

import app.resources.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the login module's layout resources to their binding classes. Layouts it does not know
 * yield null or 0, so the mappers returned by collectDependencies can answer instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run 1 to 5; SparseIntArray.get returns 0 for an absent key, which getDataBinder
   * reads as "not this module's layout".
   */
  private static final int LAYOUT_ACTIVITYACCOUNTLOGIN = 1;

  private static final int LAYOUT_ACTIVITYCHECKUPDATEPWD = 2;

  private static final int LAYOUT_ACTIVITYCHECKVERIFYCODE = 3;

  private static final int LAYOUT_ACTIVITYSETNEWPWD = 4;

  private static final int LAYOUT_ACTIVITYVERIFYCODELOGIN = 5;

  /**
   * Keys are layout resource ids and values are the local ids; the 5 is only a starting capacity,
   * and the static block fills the map once when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_account_login, LAYOUT_ACTIVITYACCOUNTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_check_update_pwd, LAYOUT_ACTIVITYCHECKUPDATEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_check_verify_code, LAYOUT_ACTIVITYCHECKVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_set_new_pwd, LAYOUT_ACTIVITYSETNEWPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_verify_code_login, LAYOUT_ACTIVITYVERIFYCODELOGIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The lookup has already matched one of this module's layouts, so a root with no tag is an
      // error rather than a cue to return null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNTLOGIN: {
          // Comparing from the constant string means a non-String tag, or a tag such as
          // "layout/activity_account_login_1", ends in the IllegalArgumentException below rather
          // than a ClassCastException.
          if ("layout/activity_account_login_0".equals(tag)) {
            return new ActivityAccountLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKUPDATEPWD: {
          if ("layout/activity_check_update_pwd_0".equals(tag)) {
            return new ActivityCheckUpdatePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_update_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKVERIFYCODE: {
          if ("layout/activity_check_verify_code_0".equals(tag)) {
            return new ActivityCheckVerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_verify_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETNEWPWD: {
          if ("layout/activity_set_new_pwd_0".equals(tag)) {
            return new ActivitySetNewPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_new_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYCODELOGIN: {
          if ("layout/activity_verify_code_login_0".equals(tag)) {
            return new ActivityVerifyCodeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_code_login is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and even a tagged view for a known layout still
      // falls through to the null return.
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
    // A null tag returns 0, the value the lookups here use for an unknown layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present, so an unknown tag gives 0 and not a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id it lacks: 15 gives "viewModel", while 7 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a fresh list of four mappers, which are asked for layouts this class does
    // not map.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.alvotec.core.DataBinderMapperImpl());
    result.add(new com.ixrotix.business.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * The index is the variable id and the value is its name, with the ids of the app's BR
     * (com.selvabex.huileya.BR) that this module's bindings read.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(5, "context");
      sKeys.put(15, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Holds the reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the root tag string and giving the
     * full resource id, which getLayoutId reads.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_account_login_0", LayoutIds.activity_account_login);
      sKeys.put("layout/activity_check_update_pwd_0", LayoutIds.activity_check_update_pwd);
      sKeys.put("layout/activity_check_verify_code_0", LayoutIds.activity_check_verify_code);
      sKeys.put("layout/activity_set_new_pwd_0", LayoutIds.activity_set_new_pwd);
      sKeys.put("layout/activity_verify_code_login_0", LayoutIds.activity_verify_code_login);
    }
  }
}
