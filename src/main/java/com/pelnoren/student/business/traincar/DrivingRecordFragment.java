/*
 * Shows the current student's booking records as a pull-to-refresh list and opens the matching
 * record screen when a row is tapped. The base list fragment drives loading. createRequest and
 * getRequestPath describe the single request, and extractBookingList unpacks the reply while
 * caching its check-in flag and row count. refreshView then updates the empty hint and restores
 * the scroll position. The QR button lives in the hosting MainActivity's layout and is shown only
 * for study-anytime students; tapping it either starts a scan or, once checked in, shows a notice.
 * Every resume reloads the list, so changes made on the record screens appear on return.
 */
package com.pelnoren.student.business.traincar;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnoren.lib.constant.Constants;
import com.pelnoren.lib.dialog.SimpleDialog;
import com.pelnoren.lib.helper.ImageLoadHelper;
import com.pelnoren.lib.helper.UrlBuilder;
import com.pelnoren.lib.list.BaseListFragment;
import com.pelnoren.lib.list.PullRefreshHelper;
import com.pelnoren.lib.model.respond.BaseRespond;
import com.pelnoren.mdsstudent.StudentAPP;
import com.pelnoren.student.business.common.activity.MainActivity;
import com.pelnoren.student.business.common.activity.SimpleScannerActivity;
import com.pelnoren.student.business.traincar.bean.BookingCoachBean;
import com.pelnoren.student.business.traincar.bean.DrivingRecordVO;
import com.pelnoren.student.business.traincar.respond.BookingListRespond;
import com.lib.base.adapter.DataListAdapter;
import com.lib.base.adapter.ViewHolder;
import com.lib.base.adapter.ViewHolderAdapter;
import com.lib.base.http.RequestParams;
import com.lib.base.util.PermissionUtils;
import com.lib.base.util.ToastUtils;
import com.lib.base.util.ValidUtils;
import com.lib.custom.event.Event;
import com.lib.custom.event.EventType;
import com.zsjx.mdsstudent.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DrivingRecordFragment extends BaseListFragment<BookingListRespond, BookingCoachBean, DataListAdapter<BookingCoachBean>> implements PullRefreshHelper.RefreshListener {
    TextView trainTipsView;
    /**
     * Static, so the position saved on item click outlives this fragment instance until
     * refreshView consumes it and resets it to 0.
     */
    private static int firstVisiblePosition;
    private FrameLayout contentLayout;
    private ImageView qrView;
    /**
     * Check-in flag from the last load; a value of 1 switches the QR click to the notice dialog,
     * and it stays 0 until the first reply arrives.
     */
    private int checkedIn;
    /**
     * Row count of the last reply, compared with firstVisiblePosition before the scroll position
     * is restored.
     */
    private int bookingCount;

    /**
     * Takes a color resource id, not a color value, and resolves it for each of the row's seven
     * text views.
     */
    private void applyTextColor(ViewHolder holder, int color) {
        holder.setTextColor(R.id.coach_name, getResources().getColor(color));
        holder.setTextColor(R.id.tv_coach_name, getResources().getColor(color));
        holder.setTextColor(R.id.tv_class_name, getResources().getColor(color));
        holder.setTextColor(R.id.tv_record_time1, getResources().getColor(color));
        holder.setTextColor(R.id.booking_note, getResources().getColor(color));
        holder.setTextColor(R.id.tv_add_time, getResources().getColor(color));
        holder.setTextColor(R.id.tv_subject, getResources().getColor(color));
    }

    /**
     * Shows either the empty hint or the list, never both; trainTipsView is bound in onCreateView,
     * so this must not run before that.
     */
    private void showEmptyTips(boolean show) {
        trainTipsView.setVisibility(show ? View.VISIBLE : View.GONE);
        getDataHelper().getRefreshLayout().setVisibility(!show ? View.VISIBLE : View.GONE);
    }

    private void initList() {
        // Load-more is off because createRequest ignores the page number, so each load fetches the
        // whole list.
        getDataHelper().getRefreshLayout().setLoadMoreEnable(false);
        registerRefreshListener(this);
        addDelegate(new PullRefreshHelper.LoadListener<BookingCoachBean>() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, BookingCoachBean data, int position) {
                // Saved before leaving so that refreshView can scroll back here when onResume
                // reloads the list.
                firstVisiblePosition = getDataHelper().getListView().getFirstVisiblePosition();
                DrivingNavigator.openByStatus(getActivity(),
                        DrivingRecordVO.from(data).recordStatus, data);
            }
        });
        initQrButton();
    }

    private void initQrButton() {
        // The button belongs to the host activity, not to this fragment's view, so this cast fails
        // if the fragment is hosted by any other activity; onStop hides the button and onResume
        // shows it again.
        qrView = (ImageView) ((MainActivity) getActivity()).findViewById(R.id.iv_qr);
        if (isStudyAnytime()) {
            qrView.setVisibility(View.VISIBLE);
        }
        qrView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than 1, including the 0 held before the first load, goes to
                // scanning.
                if (checkedIn != 1) {
                    if (PermissionUtils.hasCameraPermission()) {
                        Intent intent = SimpleScannerActivity.createIntent(getActivity(),
                                Constants.SCAN_TYPE);
                        startActivity(intent);
                    } else {
                        // Without camera permission this only asks for it and shows a toast; the
                        // user must tap again after granting it to start the scanner.
                        PermissionUtils.requestCameraPermission(getActivity());
                        ToastUtils.showLong(getString(R.string.driving_permission_camera));
                    }
                } else {
                    final SimpleDialog dialog = SimpleDialog.create(getActivity());
                    dialog.setTitleText(getString(R.string.suggest_hint));
                    dialog.setContent1(getString(R.string.driving_driving));
                    // Confirm is the only button. Confirming notifies MainActivity and reloads the
                    // list so the new check-in state is fetched.
                    dialog.hideCancel();
                    dialog.setConfirmText(getString(R.string.driving_confirm));
                    dialog.setListener(new SimpleDialog.ButtonClickListenerAdapter() {
                        @Override
                        public void onConfirm() {
                            ((MainActivity) getActivity()).onDrivingConfirmed();
                            getDataHelper().refresh();
                        }

                    });
                    dialog.show();
                }

            }
        });
    }

    @Override
    public DataListAdapter createAdapter() {
        return createRecordAdapter();
    }

    @Override
    public RequestParams createRequest(int page) {
        RequestParams params = new RequestParams();
        params.put("studentId", StudentAPP.getUserInfo().getStudentId());
        return params;
    }

    @Override
    public ArrayList extractDataList(BookingListRespond data) {
        return extractBookingList(data);
    }

    /**
     * Besides returning the rows, this caches the reply's check-in flag and row count for the QR
     * click and the scroll restore; a null bookingCoachList would throw here.
     */
    public ArrayList<BookingCoachBean> extractBookingList(BookingListRespond respond) {
        checkedIn = respond.isCheckIn;
        bookingCount = respond.bookingCoachList.size();
        return respond.bookingCoachList;
    }


    @Override
    protected void onViewReady(View view, Bundle savedInstanceState) {
        // Order matters: initList wires the listeners and the QR button before startLoad, so the
        // first reply finds them in place. The list starts visible and the hint hidden.
        super.onViewReady(view, savedInstanceState);
        initList();
        showEmptyTips(false);
        getDataHelper().startLoad();
    }

    @Override
    public String getRequestPath() {
        return UrlBuilder.buildFullUrl("bookingList.htm");
    }

    @Override
    public void onPageLoaded() {

    }

    @Override
    public void refreshView() {
        // Example: a reply with no rows shows the hint and hides the list. The red-point event is
        // posted on every refresh, whether or not the list is empty.
        showEmptyTips(getDataHelper().getAdapter().getCount() == 0);
        EventBus.getDefault().post(new Event(EventType.Refresh_Red_Point));
        ListView listview = getDataHelper().getListView();
        // restore the list position saved when a record was opened
        if (bookingCount >= firstVisiblePosition) {
            listview.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 50 ms later on the list's message queue; the adapter is set again and
                    // the list takes touch focus before the selection is applied.
                    getDataHelper().getListView().setAdapter(getDataHelper().getAdapter());
                    getDataHelper().getListView().requestFocusFromTouch();
                    getDataHelper().getListView().setSelection(getDataHelper().getListView().getHeaderViewsCount() + firstVisiblePosition);
                    firstVisiblePosition = 0;
                }
            }, 50);
        }
    }

    public boolean isStudyAnytime() {
        // Calling equals on the constant avoids a null check; any value but "1", including null,
        // means false.
        return "1".equals(StudentAPP.getUserInfo().isStudyAnytime);
    }

    public ViewHolderAdapter<BookingCoachBean> createRecordAdapter() {
        return new ViewHolderAdapter<BookingCoachBean>(getActivity(), R.layout.driving_record_item) {
            @Override
            public void convert(ViewHolder holder, BookingCoachBean data, int position) {
                // Each row is converted into a DrivingRecordVO, which supplies the display text
                // and recordStatus.
                DrivingRecordVO vo = DrivingRecordVO.from(data);
                ImageView headView = holder.findView(R.id.iv_driving_record_head);
                ImageLoadHelper.displayImageOrResource(vo.coachHead, headView, R.drawable.ic_head_default);
                holder.setText(R.id.tv_record_time1, "预约: " + vo.recordTime1);
                holder.setTextColor(R.id.tv_record_time1, Color.parseColor("#333333"));
                holder.setText(R.id.tv_record_status, vo.getTrainCarStatus());
                holder.setText(R.id.coach_name, vo.coachName);
                // When ValidUtils reports the note as empty, the label is followed by a fixed
                // placeholder so the line is never blank.
                if (ValidUtils.isNotEmpty(vo.bookNote)) {
                    holder.setText(R.id.booking_note, "预约留言:" + vo.bookNote);
                } else {
                    holder.setText(R.id.booking_note, "预约留言:" + "无");
                }

                holder.setText(R.id.tv_subject, "练车科目: " + vo.subjectName);
                holder.setText(R.id.tv_add_time, vo.addTime);
                holder.setText(R.id.tv_class_name, "(" + vo.className + " " + vo.subClassName + ")");
                // The five active statuses each get their own status color with black body text.
                // Any other status, such as HAS_CANCEL or HAS_ASSESS, colors both the status and
                // the body with OTHER_STATUS. Every branch sets both colors so that a reused row
                // view carries nothing over.
                if (vo.recordStatus == DrivingRecordVO.CAN_ASSESS) {
                    holder.setTextColor(R.id.tv_record_status, getResources().getColor(R.color.CAN_ASSESS));
                    applyTextColor(holder, R.color.black);
                } else if (vo.recordStatus == DrivingRecordVO.CAN_SIGN_IN) {
                    holder.setTextColor(R.id.tv_record_status, getResources().getColor(R.color.CAN_SIGN_IN));
                    applyTextColor(holder, R.color.black);
                } else if (vo.recordStatus == DrivingRecordVO.WAIT_ASSESS) {
                    holder.setTextColor(R.id.tv_record_status, getResources().getColor(R.color.WAIT_ASSESS));
                    applyTextColor(holder, R.color.black);
                } else if (vo.recordStatus == DrivingRecordVO.TRAINING_CAR) {
                    holder.setTextColor(R.id.tv_record_status, getResources().getColor(R.color.TRAINING_CAR));
                    applyTextColor(holder, R.color.black);
                } else if (vo.recordStatus == DrivingRecordVO.WAITING_DRIVING) {
                    holder.setTextColor(R.id.tv_record_status, getResources().getColor(R.color.WAITING_DRIVING));
                    applyTextColor(holder, R.color.black);
                } else {
                    holder.setTextColor(R.id.tv_record_status, getResources().getColor(R.color.OTHER_STATUS));
                    applyTextColor(holder, R.color.OTHER_STATUS);
                }

                // The red point marks only rows that can be assessed; INVISIBLE rather than GONE
                // keeps the space the point takes, so the row layout is the same either way.
                if (vo.recordStatus == DrivingRecordVO.CAN_ASSESS) {
                    holder.findView(R.id.red_point).setVisibility(View.VISIBLE);
                } else {
                    holder.findView(R.id.red_point).setVisibility(View.INVISIBLE);
                }
            }
            // No preparation of the incoming list is done before display.
            @Override

            public void preSetData(List<BookingCoachBean> datas) {
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout parameters on the XML root are not applied.
        View view = inflater.inflate(R.layout.fragment_driving, null);
        // Bound here because showEmptyTips uses it from onViewReady onward.
        trainTipsView = (TextView) view.findViewById(R.id.train_tips_show);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from a record screen shows its updated status and
        // triggers the scroll restore.
        getDataHelper().refresh();
        ((MainActivity) getActivity()).onPageResumed();
        ((MainActivity) getActivity()).getSlidingMenu().setTouchModeAbove(2);
        // qrView is set only in initQrButton, so it may still be null here.
        if (qrView != null && isStudyAnytime()) {
            qrView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        if (contentLayout != null) {
            contentLayout.setVisibility(View.VISIBLE);
        }
        // Hides the activity-owned QR button while this page is not in front; onResume restores it
        // for study-anytime students.
        if (qrView != null) {
            qrView.setVisibility(View.GONE);
        }
    }

}
