/*
 * Holds typed references to the views of the activity_time_line_yz layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory funnels into one of two ViewDataBinding helpers, inflateInternal or bind, and always
 * passes R.layout.activity_time_line_yz. The constructor only stores the views it is handed.
 * ActivityTimeLineYzBindingImpl looks each view up by its slot in the mapped bindings array and
 * passes it in. After construction the references never change, so callers can keep them for as
 * long as they keep the binding.
 */
package com.torrilio.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilio.wallpaper.R;
import com.torrilio.wallpaper.weather.LineChart;

/**
 * The view fields are public and final and are assigned exactly once in the constructor. No setter
 * exists, so pointing a field at a different view means creating a new binding.
 */
public abstract class ActivityTimeLineYzBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  /**
   * bottomItem1 to bottomItem8 are TextViews. The Impl gives each one the slot right after its
   * mainBottomItem LinearLayout, for example bottom_item1 at 46 after main_bottom_item1 at 45, so
   * the two groups pair up by number.
   */
  @NonNull
  public final TextView bottomItem1;

  @NonNull
  public final TextView bottomItem2;

  @NonNull
  public final TextView bottomItem3;

  @NonNull
  public final TextView bottomItem4;

  @NonNull
  public final TextView bottomItem5;

  @NonNull
  public final TextView bottomItem6;

  @NonNull
  public final TextView bottomItem7;

  @NonNull
  public final TextView bottomItem8;

  @NonNull
  public final ImageView ivA;

  @NonNull
  public final TextView lineCenter1;

  @NonNull
  public final TextView lineCenter2;

  @NonNull
  public final TextView lineCenter3;

  @NonNull
  public final TextView lineCenter4;

  /**
   * Typed as the app's own LineChart class. The layout must use that class under the id
   * line_chart, or the cast in the Impl throws ClassCastException.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView lineItemTxt2;

  @NonNull
  public final TextView lineItemTxt3;

  @NonNull
  public final TextView lineTodayContent;

  @NonNull
  public final ImageView lineTodayIcon;

  @NonNull
  public final TextView lineTodayLevel;

  @NonNull
  public final TextView lineTodayTime;

  @NonNull
  public final LinearLayout mainBottomItem1;

  @NonNull
  public final LinearLayout mainBottomItem2;

  @NonNull
  public final LinearLayout mainBottomItem3;

  @NonNull
  public final LinearLayout mainBottomItem4;

  @NonNull
  public final LinearLayout mainBottomItem5;

  @NonNull
  public final LinearLayout mainBottomItem6;

  @NonNull
  public final LinearLayout mainBottomItem7;

  @NonNull
  public final LinearLayout mainBottomItem8;

  @NonNull
  public final TextView mainCenter1Level;

  @NonNull
  public final TextView mainCenter2Level;

  @NonNull
  public final TextView mainCenter3Level;

  @NonNull
  public final TextView mainCenter4Level;

  @NonNull
  public final TextView mainCenter5Level;

  @NonNull
  public final TextView mainCenter6Level;

  @NonNull
  public final TextView mainCenter7Level;

  @NonNull
  public final TextView mainItemCity;

  @NonNull
  public final ImageView mainTodayImg1;

  @NonNull
  public final ImageView mainTodayImg2;

  @NonNull
  public final ImageView mainTodayImg3;

  @NonNull
  public final ImageView mainTodayImg4;

  @NonNull
  public final ImageView mainTodayImg5;

  @NonNull
  public final ImageView mainTodayImg6;

  @NonNull
  public final ImageView mainTodayImg7;

  /**
   * mainTodayTxt, mainTodayImg and mainTodayValue form seven numbered triples. The Impl's id table
   * numbers each triple consecutively, for example txt1, img1 and value1 at slots 15, 16 and 17,
   * then txt2 at 18.
   */
  @NonNull
  public final TextView mainTodayTxt1;

  @NonNull
  public final TextView mainTodayTxt2;

  @NonNull
  public final TextView mainTodayTxt3;

  @NonNull
  public final TextView mainTodayTxt4;

  @NonNull
  public final TextView mainTodayTxt5;

  @NonNull
  public final TextView mainTodayTxt6;

  @NonNull
  public final TextView mainTodayTxt7;

  @NonNull
  public final TextView mainTodayValue1;

  @NonNull
  public final TextView mainTodayValue2;

  @NonNull
  public final TextView mainTodayValue3;

  @NonNull
  public final TextView mainTodayValue4;

  @NonNull
  public final TextView mainTodayValue5;

  @NonNull
  public final TextView mainTodayValue6;

  @NonNull
  public final TextView mainTodayValue7;

  /**
   * Filled from the layout id rv (slot 3 in the Impl), so searching the layout for an id matching
   * this field's name finds nothing.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the layout id tv (slot 4), another case where the field name and the XML id
   * differ.
   */
  @NonNull
  public final TextView title;

  /**
   * The first three arguments go to ViewDataBinding: the component, the root view and the count of
   * observable local fields, which the Impl passes as 0. The remaining arguments are positional
   * and many share the type TextView, so swapping two would still compile but wire the wrong
   * views.
   */
  public ActivityTimeLineYzBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, TextView bottomItem1, TextView bottomItem2, TextView bottomItem3,
      TextView bottomItem4, TextView bottomItem5, TextView bottomItem6, TextView bottomItem7,
      TextView bottomItem8, ImageView ivA, TextView lineCenter1, TextView lineCenter2,
      TextView lineCenter3, TextView lineCenter4, LineChart lineChart, TextView lineItemTxt2,
      TextView lineItemTxt3, TextView lineTodayContent, ImageView lineTodayIcon,
      TextView lineTodayLevel, TextView lineTodayTime, LinearLayout mainBottomItem1,
      LinearLayout mainBottomItem2, LinearLayout mainBottomItem3, LinearLayout mainBottomItem4,
      LinearLayout mainBottomItem5, LinearLayout mainBottomItem6, LinearLayout mainBottomItem7,
      LinearLayout mainBottomItem8, TextView mainCenter1Level, TextView mainCenter2Level,
      TextView mainCenter3Level, TextView mainCenter4Level, TextView mainCenter5Level,
      TextView mainCenter6Level, TextView mainCenter7Level, TextView mainItemCity,
      ImageView mainTodayImg1, ImageView mainTodayImg2, ImageView mainTodayImg3,
      ImageView mainTodayImg4, ImageView mainTodayImg5, ImageView mainTodayImg6,
      ImageView mainTodayImg7, TextView mainTodayTxt1, TextView mainTodayTxt2,
      TextView mainTodayTxt3, TextView mainTodayTxt4, TextView mainTodayTxt5,
      TextView mainTodayTxt6, TextView mainTodayTxt7, TextView mainTodayValue1,
      TextView mainTodayValue2, TextView mainTodayValue3, TextView mainTodayValue4,
      TextView mainTodayValue5, TextView mainTodayValue6, TextView mainTodayValue7,
      RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.bottomItem1 = bottomItem1;
    this.bottomItem2 = bottomItem2;
    this.bottomItem3 = bottomItem3;
    this.bottomItem4 = bottomItem4;
    this.bottomItem5 = bottomItem5;
    this.bottomItem6 = bottomItem6;
    this.bottomItem7 = bottomItem7;
    this.bottomItem8 = bottomItem8;
    this.ivA = ivA;
    this.lineCenter1 = lineCenter1;
    this.lineCenter2 = lineCenter2;
    this.lineCenter3 = lineCenter3;
    this.lineCenter4 = lineCenter4;
    this.lineChart = lineChart;
    this.lineItemTxt2 = lineItemTxt2;
    this.lineItemTxt3 = lineItemTxt3;
    this.lineTodayContent = lineTodayContent;
    this.lineTodayIcon = lineTodayIcon;
    this.lineTodayLevel = lineTodayLevel;
    this.lineTodayTime = lineTodayTime;
    this.mainBottomItem1 = mainBottomItem1;
    this.mainBottomItem2 = mainBottomItem2;
    this.mainBottomItem3 = mainBottomItem3;
    this.mainBottomItem4 = mainBottomItem4;
    this.mainBottomItem5 = mainBottomItem5;
    this.mainBottomItem6 = mainBottomItem6;
    this.mainBottomItem7 = mainBottomItem7;
    this.mainBottomItem8 = mainBottomItem8;
    this.mainCenter1Level = mainCenter1Level;
    this.mainCenter2Level = mainCenter2Level;
    this.mainCenter3Level = mainCenter3Level;
    this.mainCenter4Level = mainCenter4Level;
    this.mainCenter5Level = mainCenter5Level;
    this.mainCenter6Level = mainCenter6Level;
    this.mainCenter7Level = mainCenter7Level;
    this.mainItemCity = mainItemCity;
    this.mainTodayImg1 = mainTodayImg1;
    this.mainTodayImg2 = mainTodayImg2;
    this.mainTodayImg3 = mainTodayImg3;
    this.mainTodayImg4 = mainTodayImg4;
    this.mainTodayImg5 = mainTodayImg5;
    this.mainTodayImg6 = mainTodayImg6;
    this.mainTodayImg7 = mainTodayImg7;
    this.mainTodayTxt1 = mainTodayTxt1;
    this.mainTodayTxt2 = mainTodayTxt2;
    this.mainTodayTxt3 = mainTodayTxt3;
    this.mainTodayTxt4 = mainTodayTxt4;
    this.mainTodayTxt5 = mainTodayTxt5;
    this.mainTodayTxt6 = mainTodayTxt6;
    this.mainTodayTxt7 = mainTodayTxt7;
    this.mainTodayValue1 = mainTodayValue1;
    this.mainTodayValue2 = mainTodayValue2;
    this.mainTodayValue3 = mainTodayValue3;
    this.mainTodayValue4 = mainTodayValue4;
    this.mainTodayValue5 = mainTodayValue5;
    this.mainTodayValue6 = mainTodayValue6;
    this.mainTodayValue7 = mainTodayValue7;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  /**
   * Uses the default component and, through the two-argument overload, inflates with no parent and
   * without attaching.
   */
  @NonNull
  public static ActivityTimeLineYzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is non-null, layout parameters come from root, and attachToRoot true also adds the
   * new hierarchy to it. Delegates to the four-argument form with the default component.
   */
  @NonNull
  public static ActivityTimeLineYzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimeLineYzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_time_line_yz and returns the binding made for it,
    // typed by the explicit generic argument.
    return ViewDataBinding.<ActivityTimeLineYzBinding>inflateInternal(inflater, R.layout.activity_time_line_yz, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTimeLineYzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the inflated tree parentless and without parent-derived layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<ActivityTimeLineYzBinding>inflateInternal(inflater, R.layout.activity_time_line_yz, null, false, component);
  }

  /**
   * For a view already inflated from this layout; delegates with the default component.
   */
  public static ActivityTimeLineYzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimeLineYzBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for view from the layout id, and the general ViewDataBinding
    // result is cast to this type.
    return (ActivityTimeLineYzBinding)bind(component, view, R.layout.activity_time_line_yz);
  }
}
