/*
 * Maps layout resource ids and root-view tags to the generated binding classes for eleven layouts
 * of this module. getDataBinder turns a resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag string matches, and constructs the
 * matching Impl class. getLayoutId goes the other way, from tag string to resource id, through
 * InnerLayoutIdLookup. convertBrIdToString names variable ids through InnerBrLookup, and
 * collectDependencies returns the mappers of other modules. Both static tables are filled once at
 * class initialization and must agree with the tag strings tested in the switch.
 */
package com.ixrotix.course;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvabex.huileya.R;
import com.ixrotix.course.databinding.AWelcomeBindingImpl;
import com.ixrotix.course.databinding.ActivityAccountSafeSettingBindingImpl;
import com.ixrotix.course.databinding.ActivityDeviceManageBindingImpl;
import com.ixrotix.course.databinding.ActivityEditUserInfoBindingImpl;
import com.ixrotix.course.databinding.ActivityMainBindingImpl;
import com.ixrotix.course.databinding.ActivityMyOrderBindingImpl;
import com.ixrotix.course.databinding.ActivityMyQaServiceBindingImpl;
import com.ixrotix.course.databinding.ActivitySeeClassRecordBindingImpl;
import com.ixrotix.course.databinding.FSettingBindingImpl;
import com.ixrotix.course.databinding.FragmentAboutUsBindingImpl;
import com.ixrotix.course.databinding.ItemWelcomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept to
   * mean that this mapper does not know the layout.
   */
  private static final int LAYOUT_AWELCOME = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSAFESETTING = 2;

  private static final int LAYOUT_ACTIVITYDEVICEMANAGE = 3;

  private static final int LAYOUT_ACTIVITYEDITUSERINFO = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMYORDER = 6;

  private static final int LAYOUT_ACTIVITYMYQASERVICE = 7;

  private static final int LAYOUT_ACTIVITYSEECLASSRECORD = 8;

  private static final int LAYOUT_FSETTING = 9;

  private static final int LAYOUT_FRAGMENTABOUTUS = 10;

  private static final int LAYOUT_ITEMWELCOME = 11;

  /**
   * Keyed by R.layout resource id, valued by the LAYOUT_ constants above; sized for the eleven
   * layouts put in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_welcome, LAYOUT_AWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_safe_setting, LAYOUT_ACTIVITYACCOUNTSAFESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_manage, LAYOUT_ACTIVITYDEVICEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_user_info, LAYOUT_ACTIVITYEDITUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order, LAYOUT_ACTIVITYMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_qa_service, LAYOUT_ACTIVITYMYQASERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_see_class_record, LAYOUT_ACTIVITYSEECLASSRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.f_setting, LAYOUT_FSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welcome, LAYOUT_ITEMWELCOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields 0, which skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every known layout needs a tag on its root view, and a missing one fails here before any
      // switch case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AWELCOME: {
          // The tag must equal "layout/a_welcome_0" exactly; any other value, including another
          // suffix, falls through to the IllegalArgumentException below instead of returning null.
          if ("layout/a_welcome_0".equals(tag)) {
            return new AWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSAFESETTING: {
          if ("layout/activity_account_safe_setting_0".equals(tag)) {
            return new ActivityAccountSafeSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_safe_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEMANAGE: {
          if ("layout/activity_device_manage_0".equals(tag)) {
            return new ActivityDeviceManageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_manage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITUSERINFO: {
          if ("layout/activity_edit_user_info_0".equals(tag)) {
            return new ActivityEditUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYORDER: {
          if ("layout/activity_my_order_0".equals(tag)) {
            return new ActivityMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYQASERVICE: {
          if ("layout/activity_my_qa_service_0".equals(tag)) {
            return new ActivityMyQaServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_qa_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEECLASSRECORD: {
          if ("layout/activity_see_class_record_0".equals(tag)) {
            return new ActivitySeeClassRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_see_class_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FSETTING: {
          if ("layout/f_setting_0".equals(tag)) {
            return new FSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for f_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWELCOME: {
          if ("layout/item_welcome_0".equals(tag)) {
            return new ItemWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_welcome is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known case
    // either returns a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same value SparseIntArray uses for a missing
    // layout.
    if (tag == null) {
      return 0;
    }
    // The lookup returns a boxed Integer, so the null check is needed before unboxing; for example
    // "layout/f_setting_0" yields R.layout.f_setting, and any other string yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the first element is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view's tag is still checked and a null tag throws, but no case
    // builds a binding, so a layout known here with a tagged first view also returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 15, so an unknown id comes back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds new mapper instances on each call and returns them in the order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.selvabex.hly.DataBinderMapperImpl());
    result.add(new com.alvotec.core.DataBinderMapperImpl());
    result.add(new com.ixrotix.business.DataBinderMapperImpl());
    result.add(new com.ixrotix.qy_login.DataBinderMapperImpl());
    return result;
  }

  /**
   * Index is the variable id and value its name; 0 is "_all" and 15 is "viewModel", the id that
   * the bindings' setVariable methods test for.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "accountLogin");
      sKeys.put(2, "adapter");
      sKeys.put(3, "checkPwdViewModel");
      sKeys.put(4, "checkVerifyCodeVM");
      sKeys.put(5, "context");
      sKeys.put(6, "entity");
      sKeys.put(7, "item");
      sKeys.put(8, "layoutManager");
      sKeys.put(9, "learnModel");
      sKeys.put(10, "listener");
      sKeys.put(11, "loginVM");
      sKeys.put(12, "pagerAdapter");
      sKeys.put(13, "parentViewModel");
      sKeys.put(14, "settingPwdVM");
      sKeys.put(15, "viewModel");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder, so each key here has to match the string tested in
   * the corresponding switch case.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/a_welcome_0", R.layout.a_welcome);
      sKeys.put("layout/activity_account_safe_setting_0", R.layout.activity_account_safe_setting);
      sKeys.put("layout/activity_device_manage_0", R.layout.activity_device_manage);
      sKeys.put("layout/activity_edit_user_info_0", R.layout.activity_edit_user_info);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_order_0", R.layout.activity_my_order);
      sKeys.put("layout/activity_my_qa_service_0", R.layout.activity_my_qa_service);
      sKeys.put("layout/activity_see_class_record_0", R.layout.activity_see_class_record);
      sKeys.put("layout/f_setting_0", R.layout.f_setting);
      sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      sKeys.put("layout/item_welcome_0", R.layout.item_welcome);
    }
  }
}
