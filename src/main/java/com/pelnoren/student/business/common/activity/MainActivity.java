/*
 * Home page shown after login. onReady wires the tabs and side-menu entries, then chains the
 * page-switch request, the banner request and the home tab. Results are kept in StudentAPP's
 * statics. Events can log the user out, close the pages or refresh the records tab's red point;
 * logout clears the saved login and the user before opening LoginActivity.
 */
package com.pelnoren.student.business.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.lib.base.app.ActivityTracker;
import com.lib.base.app.view.LaunchCheckActivity;
import com.lib.base.util.FragmentUtils;
import com.lib.custom.event.Event;
import com.lib.custom.event.EventType;
import com.pelnoren.lib.business.BaseAboutActivity;
import com.pelnoren.lib.business.IntroduceStudentRecordActivity;
import com.pelnoren.lib.business.ModifyPasswordActivity;
import com.pelnoren.lib.request.SuccessCallback;
import com.pelnoren.lib.update.LoginManager;
import com.pelnoren.mdsstudent.StudentAPP;
import com.pelnoren.student.business.common.fragment.MainFragment;
import com.pelnoren.student.business.common.model.BannerInfoResult;
import com.pelnoren.student.business.common.model.Student;
import com.pelnoren.student.business.common.model.ViewInfoResult;
import com.pelnoren.student.business.common.request.BannerInfoRequest;
import com.pelnoren.student.business.common.request.BookingCommentableListRequest;
import com.pelnoren.student.business.common.request.ViewControlRequest;
import com.pelnoren.student.business.traincar.DrivingNavigator;
import com.pelnoren.student.business.traincar.DrivingRecordFragment;
import com.pelnoren.student.business.traincar.request.CheckInInfoRequest;
import com.pelnoren.student.business.traincar.respond.BookingListRespond;
import com.pelnoren.student.business.traincar.respond.StuCheckInfoRespond;
import com.zsjx.mdsstudent.R;

/**
 * 主页面: the launcher. With a logged-in student it loads the school's page switches and banners,
 * then shows the home tab; the records tab and the side menu lead to the other pages.
 */
public class MainActivity extends LaunchCheckActivity implements View.OnClickListener {
    private SlidingMenu slidingMenu;

    /**
     * LoginActivity is the page this launcher hands to LaunchCheckActivity as its redirect.
     */
    @Override
    protected Class<? extends Activity> getRedirectActivity() {
        return LoginActivity.class;
    }

    @Override
    protected void onReady(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        slidingMenu = (SlidingMenu) findViewById(R.id.sliding_menu);
        getViewBinder().hideLeftButton();
        // Every listed view must exist in activity_main, since findViewById is dereferenced
        // directly.
        int[] clickable = {R.id.tv_menu, R.id.tab_home, R.id.tab_record, R.id.menu_coach,
                R.id.menu_introduce, R.id.menu_password, R.id.menu_about, R.id.menu_logout};
        for (int id : clickable) {
            findViewById(id).setOnClickListener(this);
        }
        loadConfig();
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    /**
     * The page switches, then the banners, then the home tab, whatever each answer is.
     */
    private void loadConfig() {
        // onDone, not the success callback, starts the banners, so they are requested even when
        // the page-switch request fails.
        ViewControlRequest request = new ViewControlRequest(this) {
            @Override
            public void onDone() {
                loadBanners();
            }
        };
        request.setDataClass(ViewInfoResult.class);
        request.setStudentId(StudentAPP.getUserInfo().getStudentId());
        request.setSuccessCallback(new SuccessCallback<ViewInfoResult>() {
            @Override
            public void onSuccess(ViewInfoResult result) {
                // Stored in a static so other pages can read the school's page switches.
                StudentAPP.config = result.getViewInfo();
            }
        });
        request.execute();
    }

    private void loadBanners() {
        BannerInfoRequest request = new BannerInfoRequest(this) {
            @Override
            public void onDone() {
                // The home tab is created only after both requests end, so StudentAPP.config and
                // bannerList are set, or keep their previous values, by the time MainFragment is
                // built.
                showHome();
            }
        };
        request.setDataClass(BannerInfoResult.class);
        request.setStudentId(StudentAPP.getUserInfo().getStudentId());
        request.setSuccessCallback(new SuccessCallback<BannerInfoResult>() {
            @Override
            public void onSuccess(BannerInfoResult result) {
                StudentAPP.bannerList = result.bannerList;
            }
        });
        request.execute();
    }

    private void showHome() {
        getViewBinder().setTitle(getString(R.string.main_tab_home));
        FragmentUtils.replaceFragment(this, R.id.fl_content, new MainFragment());
    }

    /**
     * The records tab is shown: its title and the right button that holds its QR button.
     */
    public void onPageResumed() {
        getViewBinder().setTitle(getString(R.string.main_tab_record));
        // The right button stays visible after this; nothing in this class hides it again.
        findViewById(R.id.fl_right_btn).setVisibility(View.VISIBLE);
    }

    /**
     * The student confirmed that a training is under way: open its sign-in page to sign out.
     */
    public void onDrivingConfirmed() {
        CheckInInfoRequest request = new CheckInInfoRequest(this);
        request.setSuccessCallback(new SuccessCallback<StuCheckInfoRespond>() {
            @Override
            public void onSuccess(StuCheckInfoRespond respond) {
                // Without checkInfo in the answer, no sign-in page opens.
                if (respond.checkInfo != null) {
                    DrivingNavigator.openSignIn(MainActivity.this, respond.checkInfo);
                }
            }
        });
        request.execute();
    }

    /**
     * The records tab's red point: shown while any booking can be assessed.
     */
    private void refreshRedPoint() {
        BookingCommentableListRequest request = new BookingCommentableListRequest(this);
        request.setSuccessCallback(new SuccessCallback<BookingListRespond>() {
            @Override
            public void onSuccess(BookingListRespond respond) {
                // A null or empty list hides the point. INVISIBLE keeps its space in the layout.
                boolean canAssess = respond.bookingCoachList != null && !respond.bookingCoachList.isEmpty();
                findViewById(R.id.iv_record_red_point).setVisibility(canAssess ? View.VISIBLE : View.INVISIBLE);
            }
        });
        request.execute();
    }

    /**
     * The session ended or the user is gone: log out; the school's service closed: close the pages.
     */
    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        // Skips events that arrive while this page is closing, such as during its own logout.
        if (isFinishing()) {
            return;
        }
        // Both events first return to this page in the stack, then log out as the menu entry does.
        if (event.type == EventType.Logout || event.type == EventType.User_No_Exist) {
            ActivityTracker.getInstance().backTo(MainActivity.class);
            logout();
        } else if (event.type == EventType.System_Close_APP) {
            ActivityTracker.getInstance().backTo(MainActivity.class);
            finish();
        } else if (event.type == EventType.Refresh_Red_Point) {
            refreshRedPoint();
        }
    }

    private void logout() {
        // The saved login is cleared before the page changes, so LoginActivity finds no saved
        // password and does not log in again by itself.
        LoginManager.logout();
        StudentAPP.getInstance().setUser(null);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onServerMessage(int type, String message) {
        // Server messages are shown only as a toast.
        showToast(message);
    }

    @Override
    public void onClick(View v) {
        Student student = StudentAPP.getUserInfo();
        int id = v.getId();
        // Any choice other than the menu button first closes the side menu; the menu button
        // toggles it instead.
        if (id != R.id.tv_menu) {
            slidingMenu.showContent();
        }
        if (id == R.id.tv_menu) {
            slidingMenu.toggle();
        } else if (id == R.id.tab_home) {
            showHome();
        } else if (id == R.id.tab_record) {
            FragmentUtils.replaceFragment(this, R.id.fl_content, new DrivingRecordFragment());
        } else if (id == R.id.menu_coach) {
            navigateTo(CoachInfoActivity.class);
        } else if (id == R.id.menu_introduce) {
            // The school id, the literal "3", the student id and the access token come from the
            // logged-in student read at the start of onClick.
            startActivity(IntroduceStudentRecordActivity.createIntent(this, student.getSchoolId(), "3",
                    student.getStudentId(), student.accessToken));
        } else if (id == R.id.menu_password) {
            navigateTo(ModifyPasswordActivity.class);
        } else if (id == R.id.menu_about) {
            startActivity(BaseAboutActivity.createIntent(this, AboutAppActivity.class, getString(R.string.api_app_type)));
        } else if (id == R.id.menu_logout) {
            logout();
        }
    }
}
