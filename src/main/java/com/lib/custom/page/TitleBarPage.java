/*
 * View delegate that finds the TitleBar in onInit and forwards title text, left and right button
 * and visibility calls to it; those calls need onInit to have run, or titleBar is null.
 */
package com.lib.custom.page;

import android.view.View;

import com.lib.R;
import com.lib.base.app.delegate.ViewDelegate;
import com.lib.base.app.view.BaseActivity;
import com.lib.base.app.view.FragmentHost;
import com.lib.custom.view.TitleBar;

/**
 * 自定义 TitleBar显示模块
 * 
 */
public class TitleBarPage extends ViewDelegate {

	/** 标题栏 */
	private TitleBar titleBar;

	public TitleBarPage(BaseActivity aty) {
		super(aty);
	}

	public TitleBarPage(FragmentHost host) {
		super(host);
	}

	@Override
	public void onInit() {
		// Looks up the bar by id title_bar_layout; every other method here uses the stored result.
		titleBar = findView(R.id.title_bar_layout);
	}

	/**
	 * 设置左上角按钮事件
	 */
	public void setLeftClickListener(View.OnClickListener onClickListener) {
		titleBar.setLeftOnClick(onClickListener);
	}

	/**
	 * 设置标题文本
	 */
	public void setTitle(String title) {
		titleBar.setTitle(title);
	}

	/**
	 * 设置标题文本
	 */
	public void setTitleRes(int resId) {
		// Resolves the string resource first, then takes the same path as setTitle.
		setTitle(getString(resId));
	}

	/**
	 * 显示左边按钮
	 */
	public void showLeftButton() {
		titleBar.showLeftButton();
	}

	/**
	 * 隐藏左边按钮
	 */
	public void hideLeftButton() {
		titleBar.hideLeftButton();
	}

	/**
	 * Nothing is released here; the TitleBar reference is kept.
	 */
	@Override
	public void onDestroy() {
	}

	/**
	 * 设置右上角按钮事件
	 */
	public void setRightClickListener(View.OnClickListener onClickListener) {
		titleBar.setRightOnClick(onClickListener);
	}

	/**
	 * 设置右上角按钮文本
	 * 
	 * @param text
	 *            文本
	 */
	public void setRightText(String text) {
		titleBar.setRightText(text);
	}
	
	/**
	 * 显示右边按钮
	 */
	public void showRightButton() {
		titleBar.showRightButton();
	}
	
	/**
	 * 设置右边Drawable
	 */
	public void setRightDrawable(int imgResId) {
		titleBar.setRightDrawable(imgResId);
	}
	
	/**
	 * 获取Title Bar
	 */
	public TitleBar getTitleBar() {
		return titleBar;
	}
	
	
	public void hideTitleBar(){
		// GONE also removes the bar's space from layout, unlike INVISIBLE; showTitleBar restores
		// it with VISIBLE.
		getTitleBar().setVisibility(View.GONE);
	}
	
	public void showTitleBar(){
		getTitleBar().setVisibility(View.VISIBLE);
	}

}
