/*
 * Holds six string values, a, b, m, d, r and t, each behind a plain getter and setter with no
 * checks or conversion. Every field stays null until its setter is called.
 */
package com.kr.hsz.watch.ui.setting;

public class ModeBean {
    private String a;
    private String b;
    private String m;
    private String d;
    private String r;
    private String t;

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getR() {
        return r;
    }

    public void setR(String r) {
        this.r = r;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }
}
