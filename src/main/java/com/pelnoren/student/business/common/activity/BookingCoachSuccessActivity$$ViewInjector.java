/*
 * ButterKnife injector for BookingCoachSuccessActivity. It finds nine views by id, casts each one
 * and assigns it to its field. The continue and back views also get a click listener that forwards
 * to target.onClick, so one handler serves both views. reset nulls all nine fields.
 */
package com.pelnoren.student.business.common.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zsjx.mdsstudent.R;

public class BookingCoachSuccessActivity$$ViewInjector<T extends BookingCoachSuccessActivity> implements ButterKnife.Injector<T> {
	@Override 
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_coach_image, "field 'ivCoachImage'");
		target.ivCoachImage = finder.castView(view, R.id.iv_coach_image, "field 'ivCoachImage'");
		view = finder.findRequiredView(source, R.id.tv_coach_name, "field 'tvCoachName'");
		target.tvCoachName = finder.castView(view, R.id.tv_coach_name, "field 'tvCoachName'");
		view = finder.findRequiredView(source, R.id.tv_coach_phone, "field 'tvCoachPhone'");
		target.tvCoachPhone = finder.castView(view, R.id.tv_coach_phone, "field 'tvCoachPhone'");
		view = finder.findRequiredView(source, R.id.tv_subject, "field 'tvSubject'");
		target.tvSubject = finder.castView(view, R.id.tv_subject, "field 'tvSubject'");
		view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
		target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
		view = finder.findRequiredView(source, R.id.tv_time_peroid, "field 'tvTimePeroid'");
		target.tvTimePeroid = finder.castView(view, R.id.tv_time_peroid, "field 'tvTimePeroid'");
		view = finder.findRequiredView(source, R.id.tv_hint_message, "field 'tvHintMessage'");
		target.tvHintMessage = finder.castView(view, R.id.tv_hint_message, "field 'tvHintMessage'");
		// The description names both the field and the method, because this view is also the
		// source of a click binding.
		view = finder.findRequiredView(source, R.id.tv_continue_book, "field 'tvContinueBook' and method 'onClick'");
		target.tvContinueBook = finder.castView(view, R.id.tv_continue_book, "field 'tvContinueBook'");
		// DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not run
		// onClick, and with it finish and the event post, twice.
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View v
				) {
					target.onClick(
						v
					);
				}
			}
		);
		// Same binding as the continue view, and it shares the same onClick, which branches on the
		// view id.
		view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
		target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
		view.setOnClickListener(
			new DebouncingOnClickListener() {
				@Override public void doClick(
					View v
				) {
					target.onClick(
						v
					);
				}
			}
		);
	}

	/**
	 * Only the fields are cleared; the click listeners set in inject stay on the views.
	 */
	@Override public void reset(T target) {
		target.ivCoachImage = null;
		target.tvCoachName = null;
		target.tvCoachPhone = null;
		target.tvSubject = null;
		target.tvTime = null;
		target.tvTimePeroid = null;
		target.tvHintMessage = null;
		target.tvContinueBook = null;
		target.tvBack = null;
	}
}
