/*
 * Scales design-size pixels to the current screen by the smaller of the screen-to-design width and
 * height ratios; adaptSize and scaleForContext feed scaleSize the metrics from ScreenUtils, and
 * view wrappers apply them to padding and text size. Typed findView lookups and a pre-layout
 * measure helper sit alongside.
 */
package com.lib.base.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lib.ab.config.ScreenConfig;

/**
 * View相关的Utils类
 * 
 */
public class ViewUtils extends ContextUtils {

	/**
	 * 按屏幕与设计尺寸的宽高比例中较小者缩放尺寸
	 */
	public static int scaleSize(int widthPixels, int heightPixels, float pxSize) {
		int newPixels;
		// A size of 0 stays 0.
		if (pxSize == 0) {
			newPixels = 0;
		} else {
			float widthRatio = 1.0f;
			float heightRatio = 1.0f;
			try {
				// Taking the smaller ratio makes content fit both dimensions; 1080x1920 against a
				// 720x1280 design gives 1.5, so 20 becomes 30.
				widthRatio = (float) widthPixels / ScreenConfig.designWidth;
				heightRatio = (float) heightPixels / ScreenConfig.designHeight;
			} catch (Exception e) {
			}
			// Math.round rounds an exact .5 up. Example: ratio 0.5 and size 21 give
			// round(10.5) = 11.
			newPixels = Math.round(Math.min(widthRatio, heightRatio) * pxSize);
		}

		return newPixels;
	}
	
	/**
	 * 按屏幕缩放尺寸，高字体缩放密度时再做一次修正
	 */
	public static int adaptSize(Context context, float pxSize) {
		DisplayMetrics displayMetrics = ScreenUtils.getMetrics(context);

		// Above scaledDensity 2 the size is shrunk first; at 3.0 the factor is 1.1 - 1/3 ≈ 0.767,
		// so 30 becomes 23 before screen scaling.
		if (displayMetrics.scaledDensity > 2.0f) {
			pxSize *= (1.1f - 1.0f / displayMetrics.scaledDensity);
		}

		return ViewUtils.scaleSize(displayMetrics.widthPixels, displayMetrics.heightPixels, pxSize);
	}

	/**
	 * 从Activity中获取对应ID的View对象
	 */
	public static <T extends View> T findView(Activity activity, int id) {
		return (T) activity.findViewById(id);
	}// findView

	/**
	 * 从Fragment中获取对应ID的View对象
	 */
	public static <T extends View> T findView(Fragment fragment, int id) {
		// Needs the fragment's view to exist; getView() is null before it is created or after it
		// is destroyed.
		return (T) fragment.getView().findViewById(id);
	}// findView

	/**
	 * 从view中获取对应ID的View对象
	 */
	public static <T extends View> T findView(View view, int id) {
		return (T) view.findViewById(id);
	}// findView

	/**
	 * 针对 View 的 WRAP_CONTENT 的情况，如果设置了 LayoutParams，使用其值，否则使用默认值
	 */
	public static void measureWrapContent(View view) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		// With no layout params the view is measured as MATCH_PARENT wide and WRAP_CONTENT tall.
		if (lp == null) {
			lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		// A parent spec of 0 is UNSPECIFIED with size 0, so only a positive lp.width yields an
		// exact width.
		int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width);

		int heightSpec;
		// Only a positive height is fixed; MATCH_PARENT and WRAP_CONTENT both let the view choose
		// its own height.
		if (lp.height > 0) {
			heightSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
		} else {
			heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		}

		view.measure(widthSpec, heightSpec);
	}

	/**
	 * 对 setPadding() 方法做一层包装，适配屏幕尺寸
	 */
	public static void setPaddingDp(View view, int left, int top, int right, int bottom) {
		// Each side goes through adaptSize, so arguments are design pixels and get the large-font
		// correction, unlike setTextSizeDp.
		view.setPadding(adaptSize(view.getContext(), left), //
				adaptSize(view.getContext(), top), //
				adaptSize(view.getContext(), right), //
				adaptSize(view.getContext(), bottom));
	}

	/**
	 * 对 setTextSize() 方法做一层包装，适配屏幕尺寸
	 */
	public static void setTextSizeDp(TextView textView, float pxSize) {
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleForContext(textView.getContext(), pxSize));
	}

	public static int scaleForContext(Context context, float pxSize) {
		DisplayMetrics displayMetrics = ScreenUtils.getMetrics(context);

		return ViewUtils.scaleSize(displayMetrics.widthPixels, displayMetrics.heightPixels, pxSize);
	}
	

}// end
