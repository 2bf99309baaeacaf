/*
 * Supplies the student app's values for the shared about screen and handles its share actions. The
 * share link, app name, school name and school logo are read from StudentAPP.getUserInfo() on
 * every call, so they follow the current user. onBeforeShare records a probe log and keeps it in
 * StudentAPP.currentProbeLog. onShare opens the share popup with a bean built from the getters,
 * and onShareToMessage sends the link by SMS.
 */
package com.pelnoren.student.business.common.activity;

import android.content.Intent;

import com.pelnoren.lib.business.BaseAboutActivity;
import com.pelnoren.lib.helper.StringResources;
import com.pelnoren.lib.model.bean.ProbeLogBean;
import com.pelnoren.lib.update.ProbeLogReporter;
import com.pelnoren.mdsstudent.ShareWCPopupWindow;
import com.pelnoren.mdsstudent.StudentAPP;
import com.pelnoren.student.business.common.model.shareBean.ShareCoachHomePageBean;
import com.lib.base.util.ShareUtils;
import com.lib.base.util.ToastUtils;
import com.zsjx.mdsstudent.R;

public class AboutAppActivity extends BaseAboutActivity {

	private static final String TAG = AboutAppActivity.class.getSimpleName();

	@Override
	public void onBeforeShare() {
		// Probe record for this share: the type is StringResources.getProbeLog(5), newsId is
		// explicitly null and app type is "1".
		final ProbeLogBean bean = new ProbeLogBean();
		bean.setProbeLogType(StringResources.getProbeLog(5));
		bean.setStudentId(StudentAPP.getUserInfo().getStudentId());
		bean.setCoachId(StudentAPP.getUserInfo().getCoachId());
		bean.setNewsId(null);
		bean.setSchoolId(StudentAPP.getUserInfo().schoolId);
		bean.setProbeEnName(StringResources.getShareAppString(0));
		bean.setAppType("1");
		ProbeLogReporter.getInstance(getSelf()).reportProbeLog(bean);
		// The record is kept in a shared static field, and CoachInfoActivity's share button writes
		// the same field, so it holds whichever share was clicked last.
		StudentAPP.currentProbeLog = bean;
	}
	
	// 点击分享信息
	@Override
	protected void onShare() {
		// Only a null link is rejected with a toast; an empty string passes this check and is
		// shared as is.
		if (getQrContent() == null) {
			// 链接为空
			ToastUtils.showLong(getString(R.string.about_share_url_error));
		} else {
			Intent intent = new Intent(getSelf(), ShareWCPopupWindow.class);
			ShareCoachHomePageBean bean = new ShareCoachHomePageBean();
			bean.setCoachIdstr(StudentAPP.getUserInfo().getCoachAesId());
			bean.setShareUrl(getQrContent());
			// The about_share_title format receives the school name first and the app name second.
			bean.setShareTitle(String.format(getString(R.string.about_share_title), getCompanyName(), getAppName()));
			bean.setShareDescription(getString(R.string.about_share_des));
			// The share icon is the school logo URL returned by getShareIconUrl().
			bean.setShareCostumIcon(getShareIconUrl());
			intent.putExtra("shareBean", bean);
			startActivity(intent);
		}
	}
	
	@Override
	protected void setupContent() {
		updateHintText.setTextColor(getResources().getColor(R.color.color_b));
		updateText.setBackgroundResource(R.drawable.btn_a_bg_selector);
		updateText.setTextColor(getResources().getColorStateList(R.color.btn_a_text_selector));
		
	}

	// 二维码地址
	@Override
	protected String getQrContent() {
		return StudentAPP.getUserInfo().appUrl;
	}

	// 应用名称
	@Override
	protected String getAppName() {
		return getResources().getString(R.string.app_name);
	}

	// 分享图标地址
	@Override
	protected String getShareIconUrl() {
		return StudentAPP.getUserInfo().getSchoolLogo();
	}

	// 公司名称
	@Override
	protected String getCompanyName() {
		return StudentAPP.getUserInfo().getSchoolName();
	}

	@Override
	protected void onShareToMessage() {
		String url = getQrContent();
		if (url != null) {
			// The SMS body is the formatted text, a colon, then the link, and an empty string is
			// passed as the recipient.
			String smsText = String.format(getString(R.string.about_sms_content), getAppName());
			ShareUtils.shareByMessage(this, "", smsText + ":" + url);
		} else {
			ToastUtils.showLong(getString(R.string.abouit_invalid_link));
		}
	}

}
