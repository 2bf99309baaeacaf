package com.pelnoren.student.business.traincar.bean;

/**
 * Desc: 训练记录 Bean
 */
public class TrainRecordBean {

    /**
     * One entry of the training record list. The name and time are both kept as received text.
     */
    public String actName; // 行为名称
    public String actTime; // 行为时间
}
