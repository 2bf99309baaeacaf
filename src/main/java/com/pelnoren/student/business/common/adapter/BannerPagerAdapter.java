/*
 * Pager adapter for a banner. The constructor builds one ImageView per URL up front and starts
 * loading each image. The pages are these fixed views: instantiateItem re-attaches the stored
 * view, and destroyItem leaves it in place. An optional listener receives the tapped view and its
 * index.
 */
package com.pelnoren.student.business.common.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelnoren.lib.helper.ImageLoadHelper;
import com.lib.base.util.ValidUtils;
import com.zsjx.mdsstudent.R;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {
	private ArrayList<ImageView> images;
	private LayoutInflater inflater;
	private OnBannerClickListener listener;

	public BannerPagerAdapter(Context context, ArrayList<String> urls, OnBannerClickListener l) {
		inflater = LayoutInflater.from(context);
		listener = l;
		images = createImageViews(urls);
	}

	private ArrayList<ImageView> createImageViews(ArrayList<String> urls) {
		ArrayList<ImageView> list = new ArrayList<ImageView>();
		// A null or empty URL list gives a pager with zero pages.
		if (!ValidUtils.hasItems(urls))
			return list;

		final int size = urls.size();
		list.ensureCapacity(size);
		for (int i = 0; i < size; i++) {
			String url = urls.get(i);
			final ImageView imageView = (ImageView) inflater.inflate(R.layout.banner_item, null);
			ImageLoadHelper.displayImageWithOptions(url, imageView, R.drawable.transparent, R.drawable.ic_default_banner);
			if (listener != null) {
				// The index is copied into a final local so each click listener reports its own
				// page. With three URLs, the listeners report 0, 1 and 2.
				final int position = i;
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.onBannerClick(imageView, position);
					}
				});
			}
			list.add(imageView);
		}
		return list;
	}
	
	public View addItemView(ViewGroup container, int position) {
		// The view is removed first because destroyItem leaves it attached. Adding a view that
		// still has a parent throws an IllegalStateException.
		if (container.indexOfChild(images.get(position)) != -1)
			container.removeView(images.get(position));
		container.addView(images.get(position), 0);
		return images.get(position);
	}

	/**
	 * Intentionally empty: the views stay in the container and are reused by instantiateItem.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}
	
	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_UNCHANGED keeps notifyDataSetChanged from rebuilding pages; the view list is
		// fixed after construction.
		return PagerAdapter.POSITION_UNCHANGED;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return addItemView(container, position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the page key, so identity comparison is
		// enough here.
		return object == view;
	}

	public interface OnBannerClickListener {
		void onBannerClick(View itemView, int position);
	}
}
