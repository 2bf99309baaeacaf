/*
 * Binds the views of the main page layout to the fields of a MainFragment and wires three of them
 * to its click handler, as a ButterKnife Injector. inject looks up each id under source through
 * the Finder, casts the view to the field's type and stores it on target. The school info,
 * appointment and sign rows also get a listener that forwards to target.onClick. reset clears the
 * same twenty fields. ButterKnife.inject in onCreateView and ButterKnife.reset in onDestroyView
 * reach these two methods, so every field is non-null only between those two calls.
 */
package com.pelnoren.student.business.common.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lib.ext.widget.focuspicture.autoscrollviewpager.AutoScrollViewPager;
import com.zsjx.mdsstudent.R;

/**
 * The type bound lets the same injector fill a subclass of MainFragment, since only fields
 * declared there are touched.
 */
public class MainFragment$$ViewInjector<T extends MainFragment>
    implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails here, and the
   * quoted string names the field in that failure. Fields are set in layout lookup order, not
   * declaration order; none depends on another.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.rl_banner = finder.castView(finder.findRequiredView(source, R.id.rl_banner, "field 'rl_banner'"), R.id.rl_banner, "field 'rl_banner'");
    target.autoScrollViewPager = finder.castView(finder.findRequiredView(source, R.id.auto_scroll_view_pager, "field 'autoScrollViewPager'"), R.id.auto_scroll_view_pager, "field 'autoScrollViewPager'");
    target.galleryPointLinear = finder.castView(finder.findRequiredView(source, R.id.gallery_point_linear, "field 'galleryPointLinear'"), R.id.gallery_point_linear, "field 'galleryPointLinear'");
    target.ivMainInfoRedPoint = finder.castView(finder.findRequiredView(source, R.id.iv_main_info_red_point, "field 'ivMainInfoRedPoint'"), R.id.iv_main_info_red_point, "field 'ivMainInfoRedPoint'");
    View view;
    // The view is kept in a local because it is needed twice: once cast into the field and once to
    // attach the click listener. The description mentions both uses so a failed lookup reports the
    // method binding too.
    view = finder.findRequiredView(source, R.id.ll_main_school_info, "field 'llMainSchoolInfo' and method 'onClick'");
    target.llMainSchoolInfo = finder.castView(view, R.id.ll_main_school_info, "field 'llMainSchoolInfo'");
    // DebouncingOnClickListener filters clicks that arrive in quick succession before calling
    // doClick, so a double tap reaches target.onClick once; this listener also makes the row
    // clickable, which later setClickable(false) calls in the fragment override.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.ivMainSubject1RedPoint = finder.castView(finder.findRequiredView(source, R.id.iv_main_subject1_red_point, "field 'ivMainSubject1RedPoint'"), R.id.iv_main_subject1_red_point, "field 'ivMainSubject1RedPoint'");
    target.llMainSubject1 = finder.castView(finder.findRequiredView(source, R.id.ll_main_subject1, "field 'llMainSubject1'"), R.id.ll_main_subject1, "field 'llMainSubject1'");
    target.ivMainCivilizedRedPoint = finder.castView(finder.findRequiredView(source, R.id.iv_main_civilized_red_point, "field 'ivMainCivilizedRedPoint'"), R.id.iv_main_civilized_red_point, "field 'ivMainCivilizedRedPoint'");
    target.llMainCivilized = finder.castView(finder.findRequiredView(source, R.id.ll_main_civilized, "field 'llMainCivilized'"), R.id.ll_main_civilized, "field 'llMainCivilized'");
    view = finder.findRequiredView(source, R.id.ll_main_appointment, "field 'llMainAppointment' and method 'onClick'");
    target.llMainAppointment = finder.castView(view, R.id.ll_main_appointment, "field 'llMainAppointment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.ivMainSignRedPoint = finder.castView(finder.findRequiredView(source, R.id.iv_main_sign_red_point, "field 'ivMainSignRedPoint'"), R.id.iv_main_sign_red_point, "field 'ivMainSignRedPoint'");
    view = finder.findRequiredView(source, R.id.ll_main_sign, "field 'llMainSign' and method 'onClick'");
    target.llMainSign = finder.castView(view, R.id.ll_main_sign, "field 'llMainSign'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onClick(v);
        }
      });
    target.tvMainAppointmentTitle = finder.castView(finder.findRequiredView(source, R.id.tv_main_appointment_title, "field 'tvMainAppointmentTitle'"), R.id.tv_main_appointment_title, "field 'tvMainAppointmentTitle'");
    target.tvMainAppointmentMinor = finder.castView(finder.findRequiredView(source, R.id.tv_main_appointment_minor, "field 'tvMainAppointmentMinor'"), R.id.tv_main_appointment_minor, "field 'tvMainAppointmentMinor'");
    target.tvMainSignTitle = finder.castView(finder.findRequiredView(source, R.id.tv_main_sign_title, "field 'tvMainSignTitle'"), R.id.tv_main_sign_title, "field 'tvMainSignTitle'");
    target.tvMainSignMinor = finder.castView(finder.findRequiredView(source, R.id.tv_main_sign_minor, "field 'tvMainSignMinor'"), R.id.tv_main_sign_minor, "field 'tvMainSignMinor'");
    target.ivMainAppointment = finder.castView(finder.findRequiredView(source, R.id.iv_main_appointment, "field 'ivMainAppointment'"), R.id.iv_main_appointment, "field 'ivMainAppointment'");
    target.ivMainSign = finder.castView(finder.findRequiredView(source, R.id.iv_main_sign, "field 'ivMainSign'"), R.id.iv_main_sign, "field 'ivMainSign'");
    target.rootScrollView = finder.castView(finder.findRequiredView(source, R.id.root_scroll_view, "field 'rootScrollView'"), R.id.root_scroll_view, "field 'rootScrollView'");
    target.tvCurrentSubject = finder.castView(finder.findRequiredView(source, R.id.tv_current_subject, "field 'tvCurrentSubject'"), R.id.tv_current_subject, "field 'tvCurrentSubject'");
  }

  /**
   * Only the field references are cleared; the listeners stay on the views, which are dropped
   * together with the fragment's view hierarchy.
   */
  @Override public void reset(T target) {
    target.rl_banner = null;
    target.autoScrollViewPager = null;
    target.galleryPointLinear = null;
    target.ivMainInfoRedPoint = null;
    target.llMainSchoolInfo = null;
    target.ivMainSubject1RedPoint = null;
    target.llMainSubject1 = null;
    target.ivMainCivilizedRedPoint = null;
    target.llMainCivilized = null;
    target.llMainAppointment = null;
    target.ivMainSignRedPoint = null;
    target.llMainSign = null;
    target.tvMainAppointmentTitle = null;
    target.tvMainAppointmentMinor = null;
    target.tvMainSignTitle = null;
    target.tvMainSignMinor = null;
    target.ivMainAppointment = null;
    target.ivMainSign = null;
    target.rootScrollView = null;
    target.tvCurrentSubject = null;
  }
}
