/*
 * Resolves Android layout resource ids and root view tags into data binding objects for 23 layouts
 * of the app. getDataBinder turns a resource id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the view's tag names the same layout, and builds the
 * matching binding class. getLayoutId runs the other way, from tag string to resource id, through
 * InnerLayoutIdLookup, while convertBrIdToString names variable ids and collectDependencies
 * returns two library mappers. All state is static tables filled once in static initializers and
 * only read afterwards, so each layout's constant, lookup entry, switch case and tag entry must be
 * kept in step.
 */
package com.kr.hsz.watch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kr.hsz.watch.databinding.ActivityMainBindingImpl;
import com.kr.hsz.watch.databinding.FragmentAbstainPhoneBindingImpl;
import com.kr.hsz.watch.databinding.FragmentAddAlarmBindingImpl;
import com.kr.hsz.watch.databinding.FragmentAddCallReminderBindingImpl;
import com.kr.hsz.watch.databinding.FragmentAlarmBindingImpl;
import com.kr.hsz.watch.databinding.FragmentCallReminderBindingImpl;
import com.kr.hsz.watch.databinding.FragmentCumulativeTimeBindingImpl;
import com.kr.hsz.watch.databinding.FragmentDeleteCallReminderBindingImpl;
import com.kr.hsz.watch.databinding.FragmentEditCallReminderBindingImpl;
import com.kr.hsz.watch.databinding.FragmentElectricShockBindingImpl;
import com.kr.hsz.watch.databinding.FragmentHome2BindingImpl;
import com.kr.hsz.watch.databinding.FragmentHomeBindingImpl;
import com.kr.hsz.watch.databinding.FragmentMineBindingImpl;
import com.kr.hsz.watch.databinding.FragmentScanBluetoothBindingImpl;
import com.kr.hsz.watch.databinding.FragmentScreenUseTimeBindingImpl;
import com.kr.hsz.watch.databinding.FragmentSelectPhoneContactsBindingImpl;
import com.kr.hsz.watch.databinding.FragmentSetCumulativeScreenTimeBindingImpl;
import com.kr.hsz.watch.databinding.FragmentSetScreenTimeBindingImpl;
import com.kr.hsz.watch.databinding.FragmentSetSingleScreenTimeBindingImpl;
import com.kr.hsz.watch.databinding.FragmentSettingBindingImpl;
import com.kr.hsz.watch.databinding.FragmentShockRateBindingImpl;
import com.kr.hsz.watch.databinding.FragmentSingleTimeBindingImpl;
import com.kr.hsz.watch.databinding.FragmentWebViewExplainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the androidx data binding runtime can ask it for bindings by layout
 * id or by tag; apart from reading the static tables, no method keeps or changes state.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 23 with no gaps and none is 0, because SparseIntArray.get returns 0
   * for a missing key and getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRAGMENTABSTAINPHONE = 2;

  private static final int LAYOUT_FRAGMENTADDALARM = 3;

  private static final int LAYOUT_FRAGMENTADDCALLREMINDER = 4;

  private static final int LAYOUT_FRAGMENTALARM = 5;

  private static final int LAYOUT_FRAGMENTCALLREMINDER = 6;

  private static final int LAYOUT_FRAGMENTCUMULATIVETIME = 7;

  private static final int LAYOUT_FRAGMENTDELETECALLREMINDER = 8;

  private static final int LAYOUT_FRAGMENTEDITCALLREMINDER = 9;

  private static final int LAYOUT_FRAGMENTELECTRICSHOCK = 10;

  private static final int LAYOUT_FRAGMENTHOME = 11;

  private static final int LAYOUT_FRAGMENTHOME2 = 12;

  private static final int LAYOUT_FRAGMENTMINE = 13;

  private static final int LAYOUT_FRAGMENTSCANBLUETOOTH = 14;

  private static final int LAYOUT_FRAGMENTSCREENUSETIME = 15;

  private static final int LAYOUT_FRAGMENTSELECTPHONECONTACTS = 16;

  private static final int LAYOUT_FRAGMENTSETCUMULATIVESCREENTIME = 17;

  private static final int LAYOUT_FRAGMENTSETSCREENTIME = 18;

  private static final int LAYOUT_FRAGMENTSETSINGLESCREENTIME = 19;

  private static final int LAYOUT_FRAGMENTSETTING = 20;

  private static final int LAYOUT_FRAGMENTSHOCKRATE = 21;

  private static final int LAYOUT_FRAGMENTSINGLETIME = 22;

  private static final int LAYOUT_FRAGMENTWEBVIEWEXPLAIN = 23;

  /**
   * Maps each R.layout resource id to its local constant, sized for the 23 puts in the static
   * block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each put pairs one layout resource with one local constant; a layout left out here makes
    // getDataBinder return null for it even if it has a switch case and a tag entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kr.hsz.watch.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kr.hsz.watch.R.layout.fragment_abstain_phone, LAYOUT_FRAGMENTABSTAINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kr.hsz.watch.R.layout.fragment_add_alarm, LAYOUT_FRAGMENTADDALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kr.hsz.watch.R.layout.fragment_add_call_reminder, LAYOUT_FRAGMENTADDCALLREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kr.hsz.watch.R.layout.fragment_alarm, LAYOUT_FRAGMENTALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kr.hsz.watch.R.layout.fragment_call_reminder, LAYOUT_FRAGMENTCALLREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kr.hsz.watch.R.layout.fragment_cumulative_time, LAYOUT_FRAGMENTCUMULATIVETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kr.hsz.watch.R.layout.fragment_delete_call_reminder, LAYOUT_FRAGMENTDELETECALLREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kr.hsz.watch.R.layout.fragment_edit_call_reminder, LAYOUT_FRAGMENTEDITCALLREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kr.hsz.watch.R.layout.fragment_electric_shock, LAYOUT_FRAGMENTELECTRICSHOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kr.hsz.watch.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kr.hsz.watch.R.layout.fragment_home_2, LAYOUT_FRAGMENTHOME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kr.hsz.watch.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kr.hsz.watch.R.layout.fragment_scan_bluetooth, LAYOUT_FRAGMENTSCANBLUETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kr.hsz.watch.R.layout.fragment_screen_use_time, LAYOUT_FRAGMENTSCREENUSETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kr.hsz.watch.R.layout.fragment_select_phone_contacts, LAYOUT_FRAGMENTSELECTPHONECONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kr.hsz.watch.R.layout.fragment_set_cumulative_screen_time, LAYOUT_FRAGMENTSETCUMULATIVESCREENTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kr.hsz.watch.R.layout.fragment_set_screen_time, LAYOUT_FRAGMENTSETSCREENTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kr.hsz.watch.R.layout.fragment_set_single_screen_time, LAYOUT_FRAGMENTSETSINGLESCREENTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kr.hsz.watch.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kr.hsz.watch.R.layout.fragment_shock_rate, LAYOUT_FRAGMENTSHOCKRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kr.hsz.watch.R.layout.fragment_single_time, LAYOUT_FRAGMENTSINGLETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.kr.hsz.watch.R.layout.fragment_web_view_explain, LAYOUT_FRAGMENTWEBVIEWEXPLAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 when layoutId is not one of the 23 registered resources.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A registered layout whose view has no tag is an error rather than an unknown layout, so
      // callers get an exception instead of null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id from 1 to 23 has a case, so for a registered layout the switch always
      // either returns or throws and never falls through to the null below.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // equals is called on the literal, so a tag that is not a String, or a String naming
          // another layout, fails the test and the case throws IllegalArgumentException; the same
          // literal is the key in InnerLayoutIdLookup and the two must stay identical.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABSTAINPHONE: {
          if ("layout/fragment_abstain_phone_0".equals(tag)) {
            return new FragmentAbstainPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_abstain_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDALARM: {
          if ("layout/fragment_add_alarm_0".equals(tag)) {
            return new FragmentAddAlarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCALLREMINDER: {
          if ("layout/fragment_add_call_reminder_0".equals(tag)) {
            return new FragmentAddCallReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_call_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALARM: {
          if ("layout/fragment_alarm_0".equals(tag)) {
            return new FragmentAlarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLREMINDER: {
          if ("layout/fragment_call_reminder_0".equals(tag)) {
            return new FragmentCallReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUMULATIVETIME: {
          if ("layout/fragment_cumulative_time_0".equals(tag)) {
            return new FragmentCumulativeTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cumulative_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETECALLREMINDER: {
          if ("layout/fragment_delete_call_reminder_0".equals(tag)) {
            return new FragmentDeleteCallReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_call_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITCALLREMINDER: {
          if ("layout/fragment_edit_call_reminder_0".equals(tag)) {
            return new FragmentEditCallReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_call_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTELECTRICSHOCK: {
          if ("layout/fragment_electric_shock_0".equals(tag)) {
            return new FragmentElectricShockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_electric_shock is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME2: {
          // This tag is fragment_home_2 followed by _0, so it cannot match the fragment_home tag
          // checked in the case above, and each of the two layouts needs its own exact string.
          if ("layout/fragment_home_2_0".equals(tag)) {
            return new FragmentHome2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANBLUETOOTH: {
          if ("layout/fragment_scan_bluetooth_0".equals(tag)) {
            return new FragmentScanBluetoothBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_bluetooth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCREENUSETIME: {
          if ("layout/fragment_screen_use_time_0".equals(tag)) {
            return new FragmentScreenUseTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_screen_use_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTPHONECONTACTS: {
          if ("layout/fragment_select_phone_contacts_0".equals(tag)) {
            return new FragmentSelectPhoneContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_phone_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETCUMULATIVESCREENTIME: {
          if ("layout/fragment_set_cumulative_screen_time_0".equals(tag)) {
            return new FragmentSetCumulativeScreenTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_cumulative_screen_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETSCREENTIME: {
          if ("layout/fragment_set_screen_time_0".equals(tag)) {
            return new FragmentSetScreenTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_screen_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETSINGLESCREENTIME: {
          if ("layout/fragment_set_single_screen_time_0".equals(tag)) {
            return new FragmentSetSingleScreenTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_single_screen_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOCKRATE: {
          if ("layout/fragment_shock_rate_0".equals(tag)) {
            return new FragmentShockRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shock_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSINGLETIME: {
          if ("layout/fragment_single_time_0".equals(tag)) {
            return new FragmentSingleTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_single_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEWEXPLAIN: {
          if ("layout/fragment_web_view_explain_0".equals(tag)) {
            return new FragmentWebViewExplainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view_explain is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unregistered, so callers must be ready for null here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are never checked.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 early, before the tag table is consulted at all.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss gives a null Integer, and unboxing it directly would throw NullPointerException, so
    // it is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table; as a nested static class its initializer runs on first
   * use, which is the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource table, filled when getLayoutId first reads it with a non-null
   * tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * One entry per layout, 23 in all; the keys are the same tag strings compared in
     * getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Every value here is a resource id that also appears in INTERNAL_LAYOUT_ID_LOOKUP, so a tag
      // found by getLayoutId can be passed back into getDataBinder and resolve to a binding.
      sKeys.put("layout/activity_main_0", com.kr.hsz.watch.R.layout.activity_main);
      sKeys.put("layout/fragment_abstain_phone_0", com.kr.hsz.watch.R.layout.fragment_abstain_phone);
      sKeys.put("layout/fragment_add_alarm_0", com.kr.hsz.watch.R.layout.fragment_add_alarm);
      sKeys.put("layout/fragment_add_call_reminder_0", com.kr.hsz.watch.R.layout.fragment_add_call_reminder);
      sKeys.put("layout/fragment_alarm_0", com.kr.hsz.watch.R.layout.fragment_alarm);
      sKeys.put("layout/fragment_call_reminder_0", com.kr.hsz.watch.R.layout.fragment_call_reminder);
      sKeys.put("layout/fragment_cumulative_time_0", com.kr.hsz.watch.R.layout.fragment_cumulative_time);
      sKeys.put("layout/fragment_delete_call_reminder_0", com.kr.hsz.watch.R.layout.fragment_delete_call_reminder);
      sKeys.put("layout/fragment_edit_call_reminder_0", com.kr.hsz.watch.R.layout.fragment_edit_call_reminder);
      sKeys.put("layout/fragment_electric_shock_0", com.kr.hsz.watch.R.layout.fragment_electric_shock);
      sKeys.put("layout/fragment_home_0", com.kr.hsz.watch.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_2_0", com.kr.hsz.watch.R.layout.fragment_home_2);
      sKeys.put("layout/fragment_mine_0", com.kr.hsz.watch.R.layout.fragment_mine);
      sKeys.put("layout/fragment_scan_bluetooth_0", com.kr.hsz.watch.R.layout.fragment_scan_bluetooth);
      sKeys.put("layout/fragment_screen_use_time_0", com.kr.hsz.watch.R.layout.fragment_screen_use_time);
      sKeys.put("layout/fragment_select_phone_contacts_0", com.kr.hsz.watch.R.layout.fragment_select_phone_contacts);
      sKeys.put("layout/fragment_set_cumulative_screen_time_0", com.kr.hsz.watch.R.layout.fragment_set_cumulative_screen_time);
      sKeys.put("layout/fragment_set_screen_time_0", com.kr.hsz.watch.R.layout.fragment_set_screen_time);
      sKeys.put("layout/fragment_set_single_screen_time_0", com.kr.hsz.watch.R.layout.fragment_set_single_screen_time);
      sKeys.put("layout/fragment_setting_0", com.kr.hsz.watch.R.layout.fragment_setting);
      sKeys.put("layout/fragment_shock_rate_0", com.kr.hsz.watch.R.layout.fragment_shock_rate);
      sKeys.put("layout/fragment_single_time_0", com.kr.hsz.watch.R.layout.fragment_single_time);
      sKeys.put("layout/fragment_web_view_explain_0", com.kr.hsz.watch.R.layout.fragment_web_view_explain);
    }
  }
}
