/*
 * Carries one alarm's settings as strings through plain getters and setters, with no checks or
 * conversion. Because it implements Serializable, Java serialization can write and read an
 * instance whole.
 */
package com.kr.hsz.watch.ui.alarm;

import java.io.Serializable;

public class AlarmBean implements Serializable {
    /**
     * Every field starts as null and stays null until its setter runs, so a caller that parses
     * hours or minute must handle null first.
     */
    private String times;
    private String hours;
    private String minute;
    private String alarmIndex;
    private String shockOrNot;
    private String shockLevel;
    private String onAlarmSwitch;

    public String getTimes() {
        return times;
    }

    /**
     * Each setter stores whatever string it is given, including null or an empty string.
     */
    public void setTimes(String times) {
        this.times = times;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getMinute() {
        return minute;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public String getAlarmIndex() {
        return alarmIndex;
    }

    public void setAlarmIndex(String alarmIndex) {
        this.alarmIndex = alarmIndex;
    }

    public String getShockOrNot() {
        return shockOrNot;
    }

    public void setShockOrNot(String shockOrNot) {
        this.shockOrNot = shockOrNot;
    }

    public String getShockLevel() {
        return shockLevel;
    }

    public void setShockLevel(String shockLevel) {
        this.shockLevel = shockLevel;
    }

    public String getOnAlarmSwitch() {
        return onAlarmSwitch;
    }

    public void setOnAlarmSwitch(String onAlarmSwitch) {
        this.onAlarmSwitch = onAlarmSwitch;
    }
}
