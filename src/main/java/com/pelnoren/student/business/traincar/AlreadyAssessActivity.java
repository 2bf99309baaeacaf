/*
 * Shows a past training's booking block, then loads its assessment by trainId. It fills in the
 * stars, the chosen tags, the comment text and a table of times. The booking comes from the
 * BookingCoachBean parcelable extra. The table is a ViewHolderAdapter that starts empty and is
 * filled when the comment request succeeds.
 */
package com.pelnoren.student.business.traincar;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lib.base.adapter.ViewHolder;
import com.lib.base.adapter.ViewHolderAdapter;
import com.lib.base.app.view.EventActivity;
import com.lib.base.util.NumberParser;
import com.pelnoren.lib.request.SuccessCallback;
import com.pelnoren.student.business.common.model.SignUpActionResultVO;
import com.pelnoren.student.business.traincar.bean.BookingCoachBean;
import com.pelnoren.student.business.traincar.bean.TrainCommentBean;
import com.pelnoren.student.business.traincar.request.TrainCommentViewRequest;
import com.pelnoren.student.business.traincar.respond.StuTrainCommentViewRespond;
import com.zsjx.mdsstudent.R;

/**
 * 我的评价: the assessment of a training and its check-in, check-out and training times.
 */
public class AlreadyAssessActivity extends EventActivity {
    /**
     * Created in onReady before the request is sent, so the success callback can fill it.
     */
    private ViewHolderAdapter<SignUpActionResultVO> timesAdapter;

    @Override
    protected void onReady(Bundle savedInstanceState) {
        setContentView(R.layout.activity_already_assess);
        // The caller must put a BookingCoachBean under this key: its fields fill the booking block
        // and its trainId selects the comment.
        BookingCoachBean bookingCoachBean = getIntent().getParcelableExtra("BookingCoachBean");
        getViewBinder().setTitle(getString(R.string.driving_already_assess_title));
        BookingInfo.show(this, bookingCoachBean.coachName, bookingCoachBean.bookTime, bookingCoachBean.week,
                bookingCoachBean.bookTimePoint, bookingCoachBean.bookNote);
        timesAdapter = new ViewHolderAdapter<SignUpActionResultVO>(this, R.layout.train_time_item) {
            @Override
            public void convert(ViewHolder holder, SignUpActionResultVO row, int pos) {
                holder.setText(R.id.tv_first, row.first);
                holder.setText(R.id.tv_second, row.second);
                holder.setText(R.id.tv_third, row.third);
                // Rows 0 and 2 are the headings of the times and of the training actions.
                int color = getResources().getColor(row.index == 0 || row.index == 2 ? R.color.third_text_color : R.color.black);
                holder.setTextColor(R.id.tv_first, color);
                holder.setTextColor(R.id.tv_second, color);
                holder.setTextColor(R.id.tv_third, color);
            }
        };
        ((ListView) findViewById(R.id.lv_train_times)).setAdapter(timesAdapter);
        loadComment(bookingCoachBean.trainId);
    }

    private void loadComment(String trainId) {
        TrainCommentViewRequest request = new TrainCommentViewRequest(this);
        request.setTrainId(trainId);
        request.setSuccessCallback(new SuccessCallback<StuTrainCommentViewRespond>() {
            @Override
            public void onSuccess(StuTrainCommentViewRespond respond) {
                TrainCommentBean comment = respond.trainComment;
                ((RatingBar) findViewById(R.id.rb_star)).setRating(NumberParser.parseFloat(comment.star, 0));
                // The four flags follow the order of the driving_tags array, so value i is named
                // by names[i]. For example, hour "1" and teach "1" give names[0] and names[2].
                String[] values = {comment.hour, comment.vehicle, comment.teach, comment.attitude};
                String[] names = getResources().getStringArray(R.array.driving_tags);
                StringBuilder tags = new StringBuilder();
                for (int i = 0; i < values.length; i++) {
                    // Only the exact text "1" counts as chosen; null or any other value leaves
                    // that tag out.
                    if ("1".equals(values[i])) {
                        tags.append(names[i]).append("  ");
                    }
                }
                ((TextView) findViewById(R.id.tv_tags)).setText(tags.toString().trim());
                ((TextView) findViewById(R.id.tv_comment)).setText(comment.comment);
                // Replaces the table rows with those built from trainDetail, and
                // notifyDataSetChanged then redraws the list.
                timesAdapter.setItems(respond.trainDetail.toSignUpActionResultVO());
                timesAdapter.notifyDataSetChanged();
            }
        });
        request.execute();
    }
}
