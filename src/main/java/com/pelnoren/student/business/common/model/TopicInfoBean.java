/*
 * Records a learner's answer state for one quiz topic: which of four options are ticked, held as 0
 * or 1 per slot, and whether the answer was marked wrong or right.
 */
package com.pelnoren.student.business.common.model;

import java.io.Serializable;

public class TopicInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int topicId;
    /**
     * Only positions 0 to 3 are valid, and isChecked or setChecked with any other index throws
     * ArrayIndexOutOfBoundsException. getCheckOption returns this same array, so writes through it
     * change the bean.
     */
    private int[] checkOption = new int[]{0, 0, 0, 0};
    private boolean isAnswerError;
    private boolean isAnswerRight;

    public TopicInfoBean(int topicId) {
        this.topicId = topicId;
    }

    public int[] getCheckOption() {
        return checkOption;
    }

    public int getTopicId() {
        return topicId;
    }

    /**
     * 选项是否选中
     */
    public boolean isChecked(int position) {
        return checkOption[position] == 1;
    }

    /**
     * Returns true only when no slot equals 1. For {0, 1, 0, 0} it stops at index 1 and returns
     * false.
     */
    public boolean isUnselected() {
        for (int i : checkOption) {
            if (i == 1) {
                return false;
            }
        }
        return true;
    }

    public boolean isAnswerError() {
        return isAnswerError;
    }

    public boolean isAnswerRight() {
        return isAnswerRight;
    }

    public void setAnswerError(boolean answerError) {
        isAnswerError = answerError;
    }

    public void setAnswerRight(boolean answerRight) {
        isAnswerRight = answerRight;
    }


    public void setChecked(int position, boolean checked) {
        this.checkOption[position] = checked ? 1 : 0;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }
}
