/*
 * List adapter for exam questions, numbered from 1. Each row is coloured by the question's state:
 * an unselected question gets the exam_false background and no status label. An answered question
 * shows 正确 or 错误 in its own colour. Every getView call inflates a fresh row.
 */
package com.pelnoren.student.business.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnoren.student.business.common.model.TopicInfoBean;
import com.lib.base.util.ValidUtils;
import com.lib.base.util.ViewUtils;
import com.zsjx.mdsstudent.R;

import java.util.ArrayList;

public class TopicListAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<TopicInfoBean> topics;

	public TopicListAdapter(Context context, ArrayList<TopicInfoBean> topicInfos) {
		this.context = context;
		this.topics = topicInfos;
	}

	public TopicInfoBean getTopic(int position) {
		// A null or empty list returns null. Otherwise an index outside the list throws, as
		// ArrayList.get does.
		return !ValidUtils.hasItems(topics) ? null : topics.get(position);
	}

	@Override
	public int getCount() {
		return !ValidUtils.hasItems(topics) ? 0 : topics.size();
	}

	@Override
	public Object getItem(int position) {
		return getTopic(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = new ViewHolder();
		// convertView is overwritten, so rows are never recycled. The ViewHolder is only a local
		// and is never stored as a tag.
		convertView = LayoutInflater.from(context).inflate(R.layout.lookup_exam_item, null);
		holder.areaLayout = (RelativeLayout) ViewUtils.findView(convertView,R.id.rl_all_area);
		holder.numView = (TextView) ViewUtils.findView(convertView,R.id.tv_exam_num);
		holder.statusView = (TextView) ViewUtils.findView(convertView,R.id.tv_exam_status);
		final TopicInfoBean bean = getTopic(position);
		// Numbers are 1-based: position 0 shows "1".
		holder.numView.setText(String.valueOf((position + 1)));
		// bean is non-null here in practice, because getCount is 0 for a null or empty list, so no
		// row is requested then.
		if(bean.isUnselected()){
			holder.areaLayout.setBackgroundColor(context.getResources().getColor(R.color.exam_false));
			holder.statusView.setVisibility(View.GONE);
		}else{
			// Visibility is not reset on this branch. Each row is freshly inflated, so GONE set on
			// another row cannot carry over.
			if(bean.isAnswerRight()) {
				holder.statusView.setTextColor(context.getResources().getColor(R.color.exam_true));
				holder.statusView.setText("正确");
			} else {
				holder.statusView.setTextColor(context.getResources().getColor(R.color.exam_false_font));
				holder.statusView.setText("错误");
			}
		}
		return convertView;
	}
	private final class ViewHolder {
		RelativeLayout areaLayout;
		TextView numView;
		TextView statusView;
	}
}
