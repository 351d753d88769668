package com.lormetia.curtain.bean.model;

/**
 * One device alarm. type is the Chinese alarm name (低压报警, 过压报警, 电机故障报警, 温度异常报警),
 * which the list translates for other languages.
 */
public class AlarmBean {

    /**
     * When the alarm happened, in milliseconds.
     */
    private long time;
    private String type;
    /**
     * Battery left in percent, shown with a low-voltage alarm.
     */
    private int electricity;

    public long getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public int getElectricity() {
        return electricity;
    }
}
