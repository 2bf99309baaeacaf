package com.pelnoren.student.business.traincar.bean;

/**
 * 训练行为(训练项目) Bean
 */
public class TrainActionBean {

    /**
     * All three stay as received text, and nothing here parses them. Each action becomes one row
     * in TrainDetailBean's table.
     */
    public String startTime; // 开始时间
    public String endTime; // 结束时间
    public String totalTime; // 总耗时
}
