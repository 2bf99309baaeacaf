package com.pelnoren.student.business.exam;

import com.zsjx.mdsstudent.R;

/**
 * 科目四(文明驾驶)模拟考试: the subject-one exam page on the questions of subject 4.
 */
public class MoNiKao4Activity extends MoNiKaoActivity {

    @Override
    protected int getSubject() {
        // Passed to queryBySubject in place of the base class's 1.
        return 4;
    }

    @Override
    protected int getTitleRes() {
        return R.string.mainpage_civilized_title;
    }
}
