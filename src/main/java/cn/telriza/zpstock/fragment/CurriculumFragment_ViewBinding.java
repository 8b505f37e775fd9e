/*
 * Connects a CurriculumFragment to its inflated layout. The constructor looks up each required
 * view in source by id, stores it in the fragment's matching field, and sends clicks on seven of
 * those views to the fragment's single onViewClicked. unbind reverses all of this. The binder
 * keeps the clickable views in its own fields, so unbind can still detach their listeners after
 * the fragment's fields are nulled. unbind may run once per binder.
 */
package cn.telriza.zpstock.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telriza.zpstock.R;

import com.othershe.calendarview.weiget.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CurriculumFragment_ViewBinding implements Unbinder {
  private CurriculumFragment target;

  /**
   * Each ...Click field holds the exact view a listener was attached to. unbind uses these, not
   * the fragment's fields, to remove the listeners.
   */
  private View curriculumTypeRlClick;

  private View curriculumListClick;

  private View curriculumBgClick;

  private View curriculumDateRlClick;

  private View curriculumBackTodayClick;

  private View lastMonthClick;

  private View nextMonthClick;

  /**
   * If an id is missing from source, or the view has the wrong class, the Utils lookup throws with
   * the quoted field or method text in its message. Binding then fails at once instead of leaving
   * a null field.
   */
  public CurriculumFragment_ViewBinding(final CurriculumFragment target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // One local is reused for every clickable view. Each block finds the view, casts it for the
    // field, records it for unbind, then attaches the listener, in that order.
    View view;
    view = Utils.findRequiredView(source, R.id.curriculum_type_rl, "field 'curriculumTypeRl' and method 'onViewClicked'");
    target.curriculumTypeRl = Utils.castView(view, R.id.curriculum_type_rl, "field 'curriculumTypeRl'", RelativeLayout.class);
    curriculumTypeRlClick = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // being handled in the same frame, so a double tap reaches onViewClicked once. The fragment
    // tells the seven sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.curriculum_list, "field 'curriculumList' and method 'onViewClicked'");
    target.curriculumList = Utils.castView(view, R.id.curriculum_list, "field 'curriculumList'", RecyclerView.class);
    curriculumListClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.curriculum_bg, "field 'curriculumBg' and method 'onViewClicked'");
    target.curriculumBg = Utils.castView(view, R.id.curriculum_bg, "field 'curriculumBg'", RelativeLayout.class);
    curriculumBgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.calendar = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendar'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.curriculum_date_rl, "field 'curriculumDateRl' and method 'onViewClicked'");
    target.curriculumDateRl = Utils.castView(view, R.id.curriculum_date_rl, "field 'curriculumDateRl'", RelativeLayout.class);
    curriculumDateRlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.curriculumCalendar = Utils.findRequiredViewAsType(source, R.id.curriculum_calendar, "field 'curriculumCalendar'", LinearLayout.class);
    target.curriculumTitle = Utils.findRequiredViewAsType(source, R.id.curriculum_title, "field 'curriculumTitle'", TextView.class);
    target.curriculumTypeList = Utils.findRequiredViewAsType(source, R.id.curriculum_type_list, "field 'curriculumTypeList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.curriculum_back_today, "field 'curriculumBackToday' and method 'onViewClicked'");
    target.curriculumBackToday = Utils.castView(view, R.id.curriculum_back_today, "field 'curriculumBackToday'", TextView.class);
    curriculumBackTodayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.curriculumTypeText = Utils.findRequiredViewAsType(source, R.id.curriculum_type_text, "field 'curriculumTypeText'", TextView.class);
    target.curriculumTypeIco = Utils.findRequiredViewAsType(source, R.id.curriculum_type_ico, "field 'curriculumTypeIco'", ImageView.class);
    target.curriculumOptionDateText = Utils.findRequiredViewAsType(source, R.id.curriculum_option_date_text, "field 'curriculumOptionDateText'", TextView.class);
    target.curriculumOptionDateIco = Utils.findRequiredViewAsType(source, R.id.curriculum_option_date_ico, "field 'curriculumOptionDateIco'", ImageView.class);
    // lastMonth and nextMonth have no fragment field, only a listener. The fragment reaches these
    // two views only through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.lastMonth, "method 'onViewClicked'");
    lastMonthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextMonth, "method 'onViewClicked'");
    nextMonthClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CurriculumFragment target = this.target;
    // Reading target into a local and nulling the field first makes a repeat unbind throw instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the fragment with no references into the old layout. Any use of
    // them afterwards gives a NullPointerException until a new binder is made.
    target.layout = null;
    target.curriculumTypeRl = null;
    target.curriculumList = null;
    target.curriculumBg = null;
    target.calendar = null;
    target.curriculumDateRl = null;
    target.curriculumCalendar = null;
    target.curriculumTitle = null;
    target.curriculumTypeList = null;
    target.refreshLayout = null;
    target.curriculumBackToday = null;
    target.curriculumTypeText = null;
    target.curriculumTypeIco = null;
    target.curriculumOptionDateText = null;
    target.curriculumOptionDateIco = null;

    // Listeners are removed from the recorded views so that those views, if they are still alive,
    // no longer call into the fragment.
    curriculumTypeRlClick.setOnClickListener(null);
    curriculumTypeRlClick = null;
    curriculumListClick.setOnClickListener(null);
    curriculumListClick = null;
    curriculumBgClick.setOnClickListener(null);
    curriculumBgClick = null;
    curriculumDateRlClick.setOnClickListener(null);
    curriculumDateRlClick = null;
    curriculumBackTodayClick.setOnClickListener(null);
    curriculumBackTodayClick = null;
    lastMonthClick.setOnClickListener(null);
    lastMonthClick = null;
    nextMonthClick.setOnClickListener(null);
    nextMonthClick = null;
  }
}
