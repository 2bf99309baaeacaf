package com.pelnoren.student.business.traincar.bean;

/**
 * Desc: 训练评论Bean
 */
public class TrainCommentBean {

    /**
     * Ratings, star and hour are all strings, so any numeric use needs parsing by the caller
     * first.
     */
    public String coachId; // 教练id
    public String coachAesId; // 教练id aes加密
    public String appShareType;
    public String appShareUrl;
    public String star; // 评价星级
    public String hour; // 受训时长
    public String teach; // 教学效果
    public String attitude; // 教学态度
    public String vehicle; // 车辆状态
    public String comment; // 评价描述
}
