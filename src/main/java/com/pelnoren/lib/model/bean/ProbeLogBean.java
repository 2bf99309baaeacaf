/*
 * Plain holder for one probe log record. Callers fill it through the setters, and StudentAPP keeps
 * the last reported one in its static currentProbeLog. Every field is a String and starts as null
 * until it is set.
 */
package com.pelnoren.lib.model.bean;

/**
 * One usage event reported to the server (probe log).
 */
public class ProbeLogBean {
    /**
     * probeLogType can only be written here. Each of the other six fields has a getter and a
     * setter that just store or return it.
     */
    private String probeLogType;
    private String studentId;
    private String coachId;
    private String newsId;
    private String schoolId;
    private String probeEnName;
    private String appType;

    public void setProbeLogType(String probeLogType) {
        this.probeLogType = probeLogType;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getProbeEnName() {
        return probeEnName;
    }

    public void setProbeEnName(String probeEnName) {
        this.probeEnName = probeEnName;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }
}
