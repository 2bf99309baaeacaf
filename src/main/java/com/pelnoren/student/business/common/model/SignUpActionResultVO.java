package com.pelnoren.student.business.common.model;

/**
 * One row of three texts in the training times table; rows are numbered from 0 after reset().
 */
public class SignUpActionResultVO {
    /**
     * This counter is shared by all rows. Call reset() before building a new table; otherwise a
     * second table of rows starts at 5 after a first one of five.
     */
    private static int nextIndex = 0;

    public final int index;
    public final String first;
    public final String second;
    public final String third;

    private SignUpActionResultVO(int index, String first, String second, String third) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static void reset() {
        nextIndex = 0;
    }

    public static SignUpActionResultVO newInstance(String first, String second, String third) {
        // The post-increment gives the first row after reset() index 0 and the next one 1.
        return new SignUpActionResultVO(nextIndex++, first, second, third);
    }
}
