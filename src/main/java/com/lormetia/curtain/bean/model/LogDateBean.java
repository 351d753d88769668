package com.lormetia.curtain.bean.model;

/**
 * Header of one day in the alarm and operation logs: the formatted date that groups the entries,
 * and its month and day parts for display.
 */
public class LogDateBean {

    private String date;
    private String month;
    private String day;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
