/*
 * ButterKnife injector for BookingCoachSelectActivity. It finds each of the four @InjectView views
 * by id in the source, casts it and assigns it to the matching field. reset sets the same four
 * fields back to null.
 */
package com.pelnoren.student.business.common.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zsjx.mdsstudent.R;

public class BookingCoachSelectActivity$$ViewInjector<T extends BookingCoachSelectActivity> implements ButterKnife.Injector<T> {
	@Override 
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is absent from the layout, and the quoted field
		// description is used in that error.
		view = finder.findRequiredView(source, R.id.lv_select_coach_select_list, "field 'lvSelectCoachSelectList'");
		target.lvSelectCoachSelectList = finder.castView(view, R.id.lv_select_coach_select_list, "field 'lvSelectCoachSelectList'");
		view = finder.findRequiredView(source, R.id.tv_course, "field 'tvCourse'");
		target.tvCourse = finder.castView(view, R.id.tv_course, "field 'tvCourse'");
		view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
		target.tvClass = finder.castView(view, R.id.tv_class, "field 'tvClass'");
		view = finder.findRequiredView(source, R.id.tv_coach_num, "field 'tvCoachNum'");
		target.tvCoachNum = finder.castView(view, R.id.tv_coach_num, "field 'tvCoachNum'");
	}

	/**
	 * Clearing the fields drops the activity's references to the views after unbinding.
	 */
	@Override public void reset(T target) {
		target.lvSelectCoachSelectList = null;
		target.tvCourse = null;
		target.tvClass = null;
		target.tvCoachNum = null;
	}
}
