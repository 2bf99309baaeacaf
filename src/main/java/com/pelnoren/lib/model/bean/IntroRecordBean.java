package com.pelnoren.lib.model.bean;

/**
 * One person introduced by the user, with the state of their enrolment.
 */
public class IntroRecordBean {
    /**
     * Public fields; each stays null unless something assigns it.
     */
    public String name;
    public String schedule;
    public String mobile;
    public String consultTime;
    public String status;
}
