/*
 * Drives the home page of the student app: a banner carousel with page dots, and entry rows whose
 * visibility, text and red dots follow the user info, the app config and flags kept in SpUtils.
 * onCreateView inflates the layout and injects the fields, then onViewReady sets up the carousel
 * and calls the update methods that shape each entry. Clicks on the school info, appointment and
 * sign rows arrive through onClick, which opens a screen or starts a request whose callbacks
 * choose where to navigate. onResume and onPause start and stop the carousel's auto scroll, and
 * onDestroyView clears the injected fields, so view fields are only usable in between.
 */
package com.pelnoren.student.business.common.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.pelnoren.lib.request.ResultCallback;
import com.pelnoren.lib.request.SuccessCallback;
import com.pelnoren.mdsstudent.StudentAPP;
import com.pelnoren.student.business.common.activity.BookingCoachActivity;
import com.pelnoren.student.business.common.activity.InfoDetailActivity;
import com.pelnoren.student.business.common.activity.MainActivity;
import com.pelnoren.student.business.common.activity.SchoolInfoActivity;
import com.pelnoren.student.business.common.activity.SimpleTipsActivity;
import com.pelnoren.student.business.common.adapter.BannerPagerAdapter;
import com.pelnoren.student.business.common.model.BannerInfo;
import com.pelnoren.student.business.common.model.BookingCoachesBean;
import com.pelnoren.student.business.common.request.CoachesRequest;
import com.pelnoren.student.business.exam.MoNiKao4Activity;
import com.pelnoren.student.business.exam.MoNiKaoActivity;
import com.pelnoren.student.business.traincar.DrivingNavigator;
import com.pelnoren.student.business.traincar.bean.BookingCoachBean;
import com.pelnoren.student.business.traincar.request.CheckInInfoRequest;
import com.pelnoren.student.business.traincar.respond.StuCheckInfoRespond;
import com.lib.base.app.view.BaseFragment;
import com.lib.base.util.ClickFilter;
import com.lib.base.util.ScreenUtils;
import com.lib.base.util.SpUtils;
import com.lib.base.util.ToastUtils;
import com.lib.ext.widget.focuspicture.autoscrollviewpager.AutoScrollViewPager;
import com.lib.ext.widget.focuspicture.autoscrollviewpager.CyclePagerAdapter;
import com.zsjx.mdsstudent.R;

import java.util.ArrayList;
import java.util.Arrays;

/***
 * 首页面
 */
public class MainFragment extends BaseFragment {

    /***
     *轮播图
     */
    @InjectView(R.id.rl_banner)
    RelativeLayout rl_banner;
    /**自动循环轮播*/
    @InjectView(R.id.auto_scroll_view_pager)
    AutoScrollViewPager autoScrollViewPager;
    /**选中点图片 LAYOUT*/
    @InjectView(R.id.gallery_point_linear)
    LinearLayout galleryPointLinear;
    //适配器
    private CyclePagerAdapter pageAdapter;
    /**选中点图片的ID,初始化为0*/
    private int currentPosition = 0;
    /**信息红点*/
    @InjectView(R.id.iv_main_info_red_point)
    ImageView ivMainInfoRedPoint;
    /**离线考练红点*/
    @InjectView(R.id.iv_main_subject1_red_point)
    ImageView ivMainSubject1RedPoint;
    /**文明创建红点*/
    @InjectView(R.id.iv_main_civilized_red_point)
    ImageView ivMainCivilizedRedPoint;
    /**签到练车红点*/
    @InjectView(R.id.iv_main_sign_red_point)
    ImageView ivMainSignRedPoint;
    /**预约练车入口*/
    @InjectView(R.id.ll_main_appointment)
    LinearLayout llMainAppointment;
    /**签约入口*/
    @InjectView(R.id.ll_main_sign)
    LinearLayout llMainSign;
    /**离线考练入口*/
    @InjectView(R.id.ll_main_subject1)
    LinearLayout llMainSubject1;
    /**文明创建入口*/
    @InjectView(R.id.ll_main_civilized)
    LinearLayout llMainCivilized;
    /**信息入口*/
    @InjectView(R.id.ll_main_school_info)
    LinearLayout llMainSchoolInfo;
    /**预约练车标题*/
    @InjectView(R.id.tv_main_appointment_title)
    TextView tvMainAppointmentTitle;
    /**预约练车副标题*/
    @InjectView(R.id.tv_main_appointment_minor)
    TextView tvMainAppointmentMinor;
    /**签约标题*/
    @InjectView(R.id.tv_main_sign_title)
    TextView tvMainSignTitle;
    /**签到副标题*/
    @InjectView(R.id.tv_main_sign_minor)
    TextView tvMainSignMinor;
    /**预约练车视图*/
    @InjectView(R.id.iv_main_appointment)
    ImageView ivMainAppointment;
    /**签到视图*/
    @InjectView(R.id.iv_main_sign)
    ImageView ivMainSign;
    @InjectView(R.id.root_scroll_view)
    ScrollView rootScrollView;
    @InjectView(R.id.tv_current_subject)
    TextView tvCurrentSubject;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, so layout params from the root of fragment_main
        // are not applied against the container.
        View view = inflater.inflate(R.layout.fragment_main, null);
        // Injection must come before onViewReady uses any field, and it also attaches the click
        // listeners; later setClickable calls in the update methods rely on running after this.
        ButterKnife.inject(this, view);
        return view;
    }

    /**版本类型是否为 1*/
    private boolean isVersionOne(){
        // The constant goes first so a null version type counts as "not version one" and does not
        // throw. StudentAPP.getUserInfo() must not be null here.
        return "1".equals(StudentAPP.getUserInfo().getVersionType());
    }

    /**
     * 更新消息 红点
     */
    private void updateInfoRedPoint() {
        // Both branches set the dot to INVISIBLE, so the result is the same whatever the version
        // type is.
        if (isVersionOne()) {
            ivMainInfoRedPoint.setVisibility(View.INVISIBLE);
        } else {
            ivMainInfoRedPoint.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 更新理论考试
     */
    private void updateSubject1Entry() {
        // The red dot works as a first-seen marker stored in SpUtils: isOpenExamOne records that
        // the entry has been shown and isOpenExamOneStatus records whether it was opened. Trace:
        // with nothing stored and config "1", the first branch shows the dot and stores "1" and
        // "0"; on the next run the third branch sees status "0" and keeps the dot; after a click
        // stores status "1", the third branch hides it.
        if (isVersionOne()) {
            // With no config loaded nothing here runs, so the entry keeps its layout state and
            // gets no click listener.
            if (StudentAPP.config != null) {
                //是否显示入口
                if ("".equals(SpUtils.getString("isOpenExamOne")) && "1".equals(StudentAPP.config.getIsOpenExamOne())) {
                    ivMainSubject1RedPoint.setVisibility(View.VISIBLE);
                    SpUtils.putString("isOpenExamOne", "1");
                    SpUtils.putString("isOpenExamOneStatus", "0");
                    // The listener in this branch only stores the opened status; the dot stays
                    // visible on screen until this method runs again and takes the third branch.
                    llMainSubject1.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SpUtils.putString("isOpenExamOneStatus", "1");
                                    navigateTo(MoNiKaoActivity.class);
                                }
                            }
                    );
                } else if ("0".equals(SpUtils.getString("isOpenExamOne")) && "1".equals(StudentAPP.config.getIsOpenExamOne())) {
                    ivMainSubject1RedPoint.setVisibility(View.VISIBLE);
                    SpUtils.putString("isOpenExamOne", "1");
                    SpUtils.putString("isOpenExamOneStatus", "0");
                    llMainSubject1.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SpUtils.putString("isOpenExamOneStatus", "1");
                                    navigateTo(MoNiKaoActivity.class);
                                }
                            });

                } else if ("1".equals(SpUtils.getString("isOpenExamOne")) && "1".equals(StudentAPP.config.getIsOpenExamOne())) {

                        if ("0".equals(SpUtils.getString("isOpenExamOneStatus"))) {
                            //显示红点
                            ivMainSubject1RedPoint.setVisibility(View.VISIBLE);
                        }else {
                            ivMainSubject1RedPoint.setVisibility(View.INVISIBLE);

                        }
                    llMainSubject1.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    SpUtils.putString("isOpenExamOneStatus", "1");
                                    navigateTo(MoNiKaoActivity.class);
                                    }
                                });

                } else {
                    // Any config value other than "1" removes the entry and its dot; the stored
                    // flags are left unchanged here.
                    hideSubject1Entry();
                }
            }
        } else {
            // The same three-way flag check as the version-one branch; only the first branch's
            // listener also hides the dot at click time.
            if (StudentAPP.config != null) {
                //是否显示入口
                if (SpUtils.getString("isOpenExamOne").equals("") && "1".equals(StudentAPP.config.getIsOpenExamOne())) {
                    ivMainSubject1RedPoint.setVisibility(View.VISIBLE);
                    SpUtils.putString("isOpenExamOne", "1");
                    SpUtils.putString("isOpenExamOneStatus", "0");
                    llMainSubject1.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ivMainSubject1RedPoint.setVisibility(View.INVISIBLE);
                                    SpUtils.putString("isOpenExamOneStatus", "1");
                                    navigateTo(MoNiKaoActivity.class);
                                }
                            });
                } else if ("0".equals(SpUtils.getString("isOpenExamOne")) && "1".equals(StudentAPP.config.getIsOpenExamOne())) {
                    ivMainSubject1RedPoint.setVisibility(View.VISIBLE);
                    SpUtils.putString("isOpenExamOne", "1");
                    SpUtils.putString("isOpenExamOneStatus", "0");
                    llMainSubject1.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SpUtils.putString("isOpenExamOneStatus", "1");
                                    navigateTo(MoNiKaoActivity.class);
                                }
                            });
                } else if ("1".equals(SpUtils.getString("isOpenExamOne")) && "1".equals(StudentAPP.config.getIsOpenExamOne())) {


                    if ("0".equals(SpUtils.getString("isOpenExamOneStatus"))) {
                        //显示红点
                        ivMainSubject1RedPoint.setVisibility(View.VISIBLE);
                    }else {
                        ivMainSubject1RedPoint.setVisibility(View.INVISIBLE);

                    }
                    llMainSubject1.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    SpUtils.putString("isOpenExamOneStatus", "1");
                                    navigateTo(MoNiKaoActivity.class);
                                }
                            });
                } else {
                    hideSubject1Entry();
                }
            }
        }
    }

    /**
     * 更新文明创建
     */
    private void updateCivilizedEntry() {
        // Uses the same first-seen flags as the offline exam entry, keyed isOpenCivilization and
        // isOpenCivilizationStatus, and every listener here hides the dot at click time as well as
        // storing status "1".
        if (StudentAPP.config != null) {
            //是否显示入口
            if ("".equals(SpUtils.getString("isOpenCivilization")) && "1".equals(StudentAPP.config.getIsOpenCivilization())) {

                ivMainCivilizedRedPoint.setVisibility(View.VISIBLE);
                SpUtils.putString("isOpenCivilization", "1");
                SpUtils.putString("isOpenCivilizationStatus", "0");
                    llMainCivilized.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ivMainCivilizedRedPoint.setVisibility(View.GONE);
                                    SpUtils.putString("isOpenCivilizationStatus", "1");
                                    navigateTo(MoNiKao4Activity.class);
                                }
                            });

            }else if ("0".equals(SpUtils.getString("isOpenCivilization")) && "1".equals(StudentAPP.config.getIsOpenCivilization())) {

                    ivMainCivilizedRedPoint.setVisibility(View.VISIBLE);
                    SpUtils.putString("isOpenCivilization", "1");
                    SpUtils.putString("isOpenCivilizationStatus", "0");
                llMainCivilized.setOnClickListener(
                       new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                           ivMainCivilizedRedPoint.setVisibility(View.GONE);
                           SpUtils.putString("isOpenCivilizationStatus", "1");
                           navigateTo(MoNiKao4Activity.class);
                          }
                         });


            } else if ("1".equals(SpUtils.getString("isOpenCivilization")) && "1".equals(StudentAPP.config.getIsOpenCivilization())) {

                if ("0".equals(SpUtils.getString("isOpenCivilizationStatus"))) {
                    //显示红点
                    ivMainCivilizedRedPoint.setVisibility(View.VISIBLE);
                }else {
                    ivMainCivilizedRedPoint.setVisibility(View.INVISIBLE);


                }
                llMainCivilized.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ivMainCivilizedRedPoint.setVisibility(View.GONE);
                                    SpUtils.putString("isOpenCivilizationStatus", "1");
                                    navigateTo(MoNiKao4Activity.class);
                                }
                            });
            } else {
                // Storing "0" when the feature is off means that if config later turns it on, the
                // second branch runs and shows the dot again as if new.
                SpUtils.putString("isOpenCivilization", "0");
                hideCivilizedEntry();
            }
        }
    }

    /**
     * 更新签约入口
     */
    private void updateSignEntry() {
        // In version one the sign row is turned into a greyed placeholder; setClickable(false)
        // works because the injected listener was attached earlier, and any later
        // setOnClickListener would make the row clickable again.
        if (isVersionOne()) {
            ivMainSignRedPoint.setVisibility(View.INVISIBLE);
            llMainSign.setClickable(false);
            ivMainSign.setImageResource(R.drawable.ic_main_function_close);
            tvMainSignTitle.setText(R.string.mainpage_hopeful_function);
            tvMainSignMinor.setText(R.string.mainpage_more_function);
            tvMainSignTitle.setTextColor(getResources().getColor(R.color.third_text_color));
            tvMainSignMinor.setTextColor(getResources().getColor(R.color.third_text_color));
        } else {
            // Only the texts are reset here, so the image and text colors keep whatever the layout
            // defines.
            ivMainSignRedPoint.setVisibility(View.INVISIBLE);
            llMainSign.setClickable(true);
            tvMainSignTitle.setText(R.string.mainpage_sign_title);
            tvMainSignMinor.setText(R.string.mainpage_sign_minor);
        }
    }

    /**
     * 更新预约练车入口
     */
    private void updateAppointmentEntry() {
        // The appointment row exists only when isStuSubCoa is "1"; otherwise it is removed and the
        // version check is not reached.
        if ("1".equals(StudentAPP.getUserInfo().isStuSubCoa)) {
            if (isVersionOne()) {
                llMainAppointment.setClickable(false);
                ivMainAppointment.setImageResource(R.drawable.ic_main_function_close);
                tvMainAppointmentTitle.setText(R.string.mainpage_hopeful_function);
                tvMainAppointmentMinor.setText(R.string.mainpage_more_function);
                tvMainAppointmentTitle.setTextColor(getResources().getColor(R.color.third_text_color));
                tvMainAppointmentMinor.setTextColor(getResources().getColor(R.color.third_text_color));
            } else {
                llMainAppointment.setClickable(true);
                tvMainAppointmentTitle.setText(R.string.mainpage_appointment_driving);
                tvMainAppointmentMinor.setText(R.string.mainpage_driving_sign_minor);
            }
        } else {
            //都不显示
            llMainAppointment.setVisibility(View.GONE);
        }
    }

    /**
     * 获取轮播图地址列表
     */
    private ArrayList<String> getBannerUrls() {
        // URLs keep the order of bannerList, which the click handler depends on when it fetches
        // bannerList by position; a null bannerList yields an empty list and so no dots.
        ArrayList<String> imageUrls = new ArrayList<>();
        if (StudentAPP.bannerList != null) {
            for (BannerInfo bannerInfo : StudentAPP.bannerList) {
                //设置图片网络地址
                imageUrls.add(bannerInfo.getImgUrl());
            }
        }
        return imageUrls;
    }

    /**隐藏离线考练入口*/
    private void hideSubject1Entry() {
        // Hiding the dot too keeps it from showing if the dot sits outside the removed row.
        llMainSubject1.setVisibility(View.GONE);
        ivMainSubject1RedPoint.setVisibility(View.GONE);
    }

    /**隐藏文明创建入口*/
    private void hideCivilizedEntry() {
        llMainCivilized.setVisibility(View.GONE);
        ivMainCivilizedRedPoint.setVisibility(View.GONE);
    }

    /**切换选中点的背景图片*/
    protected void selectPoint(int position) {
        // currentPosition holds the dot highlighted before, so the old one can be cleared. position
        // must be below the number of dots, or getChildAt returns null and the cast view is unusable.
        ImageView previousPoint = (ImageView) galleryPointLinear.getChildAt(currentPosition);
        ImageView selectedPoint = (ImageView) galleryPointLinear.getChildAt(position);
        previousPoint.setBackgroundResource(R.drawable.qiehuanbai);
        selectedPoint.setBackgroundResource(R.drawable.qiehuan);
        // Recording the position here means the next call clears this dot; the first call clears
        // dot 0, which setup drew highlighted.
        currentPosition = position;
    }

    @Override
    protected void onViewReady(View rootView, Bundle savedInstanceState) {
        super.onViewReady(rootView, savedInstanceState);
        // A missing config gives an empty string, which is not "0", so the banner is shown by
        // default.
        String isOpenbanner = StudentAPP.config != null ? StudentAPP.config.getIsOpenbanner() : "";
        //是否开启banner（0-关闭）
        if ("0".equals(isOpenbanner)) {
            rl_banner.setVisibility(View.GONE);
        } else {
            //轮播图高度为屏幕宽度的4/9
            int height = ScreenUtils.getScreenWidth() * 4 / 9;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            autoScrollViewPager.setLayoutParams(params);
            autoScrollViewPager.setInterval(5000);
            autoScrollViewPager.setSlideBorderMode(1);
            autoScrollViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (pageAdapter != null) {
                        // The cyclic adapter reports page positions beyond the number of real
                        // banners, so the modulo maps them back to a dot: position 7 with 3
                        // banners selects dot 1. The null check covers pages selected before
                        // pageAdapter is assigned below.
                        selectPoint(position % pageAdapter.getRealCount());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            BannerPagerAdapter adapter = new BannerPagerAdapter(getActivity(), getBannerUrls(),
                    new BannerPagerAdapter.OnBannerClickListener() {
                        @Override
                        public void onBannerClick(View v, int position) {
                            //点击事件
                            Intent intent = new Intent(getActivity(), InfoDetailActivity.class);
                            final Bundle bundle = new Bundle();
                            bundle.putInt("flag", 1);
                            // The clicked position indexes bannerList directly, so it must stay
                            // within that list; a null entry opens nothing.
                            BannerInfo bannerInfo = StudentAPP.bannerList.get(position);
                            if (bannerInfo != null) {
                                bundle.putString("isShare", "1");
                                bundle.putParcelable("bannerInfo", bannerInfo);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    });

            //设置点
            for (int i = 0; i < adapter.getCount(); i++) {
                // One dot is added per adapter item, the first drawn as selected to match
                // currentPosition starting at 0; dots are appended each time this runs, so the row
                // is assumed empty beforehand.
                ImageView point = new ImageView(getActivity());
                LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                mParams.setMargins(0, 0, 8, 0);
                point.setLayoutParams(mParams);
                if (i == 0) {
                    point.setBackgroundResource(R.drawable.qiehuan);
                } else {
                    point.setBackgroundResource(R.drawable.qiehuanbai);
                }
                galleryPointLinear.addView(point);
            }
            autoScrollViewPager.setAdapter(adapter);
            // Read back from the pager and cast, so the adapter set above must be a
            // CyclePagerAdapter or this cast fails.
            pageAdapter = (CyclePagerAdapter) autoScrollViewPager.getAdapter();
        }
        autoScrollViewPager.startAutoScroll();

        // String.concat throws on a null argument, so currentSubjectName must be set before this
        // view is ready.
        tvCurrentSubject.setText(getString(R.string.mainpage_current_subject).concat(StudentAPP.getUserInfo().currentSubjectName));
        // The update methods run after the carousel setup and read StudentAPP state each time;
        // none depends on another's result.
        updateInfoRedPoint();
        updateSignEntry();
        updateSubject1Entry();
        updateCivilizedEntry();
        updateAppointmentEntry();
    }

    /**
     * 查询签到信息并跳转
     */
    private void checkSignIn() {
        // 请求信息
        CheckInInfoRequest request = new CheckInInfoRequest(this);
        //提示
        request.setShowProgress(true);
        // Builds a BookingCoachBean from the check-in info and routes by its status: "0" and "1"
        // open the waiting or cancel screen with modes 0 and 2, and any other status opens the
        // sign-in screen with the raw check-in info.
        request.setSuccessCallback(new SuccessCallback<StuCheckInfoRespond>() {
            @Override
            public void onSuccess(StuCheckInfoRespond respond) {
                if (respond.checkInfo != null) {
                    BookingCoachBean coachBean = new BookingCoachBean();
                    coachBean.coachId = respond.checkInfo.coachId;
                    coachBean.coachName = respond.checkInfo.coachName;
                    coachBean.mainPic = respond.checkInfo.mainPic;
                    coachBean.headImg = respond.checkInfo.headImg;
                    coachBean.mobile = respond.checkInfo.mobile;
                    coachBean.coachSart = respond.checkInfo.coachSart;
                    coachBean.bookTime = respond.checkInfo.bookTime;
                    coachBean.bookTimePoint = respond.checkInfo.bookTimePoint;
                    coachBean.week = respond.checkInfo.week;
                    coachBean.period = respond.checkInfo.period;
                    coachBean.trainId = respond.checkInfo.trainId;
                    coachBean.status = respond.checkInfo.signStatus;
                    coachBean.bookNote = respond.checkInfo.bookNote;
                    coachBean.subjectName = respond.checkInfo.subjectName;
                    if ("0".equals(coachBean.status)) {
                        DrivingNavigator.openWaitingOrCancel(getActivity(), 0, coachBean);
                    } else if ("1".equals(coachBean.status)) {
                        DrivingNavigator.openWaitingOrCancel(getActivity(), 2, coachBean);
                    } else {
                        DrivingNavigator.openSignIn(getActivity(), respond.checkInfo);
                    }
                } else {
                    //无签到信息
                    navigateTo(SimpleTipsActivity.class);
                }
            }
        });
        // A failed request is treated like having no check-in info, so both lead to the same tips
        // screen.
        request.setErrorCallback(new ResultCallback() {
            @Override
            public void onFailure(String code, String message) {
                navigateTo(SimpleTipsActivity.class);
            }
        });
        request.execute();
    }
    @Override
    public void onPause() {
        super.onPause();
        // Stopping here and restarting in onResume keeps the carousel from scrolling while the
        // fragment is not in front.
        autoScrollViewPager.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        autoScrollViewPager.startAutoScroll();
        // Both casts require the host activity to be MainActivity, and the layout of that activity
        // must contain fl_right_btn.
        FrameLayout flRightBtn = (FrameLayout) ((MainActivity) getActivity()).findViewById(R.id.fl_right_btn);
        flRightBtn.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).getSlidingMenu().setTouchModeAbove(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every injected field, so callbacks that arrive after this point must not touch the
        // views.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.ll_main_school_info, R.id.ll_main_appointment, R.id.ll_main_sign})
    public void onClick(View view) {
        // Only the three ids bound by the injector reach this switch; the offline exam and
        // civilized rows have their own listeners set in the update methods.
        switch (view.getId()) {
            case R.id.ll_main_school_info:
                //驾校信息
                navigateTo(SchoolInfoActivity.class);
                break;

            case R.id.ll_main_appointment:
                //预约练车
                if (!ClickFilter.isFastClick(getActivity())) {
                    requestBooking();
                }
                break;

            case R.id.ll_main_sign:
                //签到
                checkSignIn();
                break;

        }
    }

    public void requestBooking() {

        // The row stays disabled until the success or failure callback re-enables it, so a second
        // tap cannot start another request meanwhile.
        llMainAppointment.setEnabled(false);
        CoachesRequest request = new CoachesRequest(getBaseActivity());
        request.setStudentId(StudentAPP.getUserInfo().id);
        request.setSuccessCallback(new SuccessCallback<BookingCoachesBean>() {
            @Override
            public void onSuccess(BookingCoachesBean bookingCoachesBean) {
                llMainAppointment.setEnabled(true);
                if (bookingCoachesBean != null) {
                    /***
                     * 预约标识：1 开启
                     * */
                    int bookStatus = bookingCoachesBean.bookStatus;
                    //获取当前科目
                    String currentSubject = StudentAPP.getUserInfo().getCurrentSubject();
                    /***
                     *教练预约是否按照学员阶段时间开启
                     */
                    if (bookStatus == 1 && bookingCoachesBean.stageOpenType == 1) {
                        navigateTo(BookingCoachActivity.class);
                    } else {
                        String openBookSubject = bookingCoachesBean.openBookSubject;
                        // Matching is exact per item, so a list with spaces around the commas
                        // would not match a plain subject value.
                        if (bookStatus == 1 && Arrays.asList(openBookSubject.split(",")).contains(currentSubject)) {
                            //在科目范围内包含
                            navigateTo(BookingCoachActivity.class);
                        } else {
                            ToastUtils.showShort(getString(R.string.mainpage_unopen_appointment));
                        }
                    }
                } else {
                    // A null body gets the same message as a failed request.
                    ToastUtils.showShort(getString(R.string.booking_get_coach_info_error));
                }
            }
        });
        request.setErrorCallback(new ResultCallback() {
            @Override
            public void onFailure(String code, String message) {
                llMainAppointment.setEnabled(true);
                ToastUtils.showShort(getString(R.string.booking_get_coach_info_error));
            }
        });
        request.execute();
    }
}
