package com.kr.hsz.watch.bluetooth;

/**
 * 蓝牙协议常量
 */
public class BlueToothAgreementConstant {

    //手机发送命令

    /**
     * Modeg 档位提示：mode=?
     */
    public static final String MODE = "mode=?";

    /**
     * Alarm 计时提示：alarm=?
     */
    public static final String ALARM = "alarm=?";

    /**
     * Version 版本号提示：version=?
     */
    public static final String VERSION = "version=?";

    /**
     * 开启震动 Randomon
     */
    public static final String RANDOMON = "randomon";

    /**
     * 关闭震动 Randomoff
     */
    public static final String RANDOMOFF = "randomoff";

    /**
     * 开启灯光 Alarmon
     */
    public static final String ALARMON = "alarmon";

    /**
     * 关闭灯光 Alarmoff
     */
    public static final String ALARMOFF = "alarmoff";

    /**
     * 定时档位 XX XX=00 表示不定时，XX=01 表示定时，XX 范围在 00-10
     */
    public static final String LIGHT = "light=";

    /**
     * 更新时间：年、月、日、小时、分钟、秒
     */
    public static final String T_SET = "tset=";

    /**
     * 计时时间
     */
    public static final String ALTIMES = "altimes=";

    /**
     * 震动时间：XX 震动次数, XX 范围在 01-FF
     */
    public static final String RANTIMES = "rantimes=";

    /**
     * 系统重启，英文字符串：Reset
     */
    public static final String RESET = "reset";


    /**
     * 语言设置：00：中文    01：英文
     */
    public static final String LANGUAGE = "language=";


    //手机接收命令

    /**
     * 修改语言成功：Language is OK
     */
    public static final String LANGUAGE_IS_OK = "language is ok";

    /**
     * 重启成功，英文字符串：Reset is OK
     */
    public static final String RESET_IS_OK = "reset is ok";

    /**
     * 震动开启，英文字符串：Random is on
     */
    public static final String RANDOM_IS_ON = "random is on";

    /**
     * 震动关闭，英文字符串：Random is off
     */
    public static final String RANDOMOFF_IS_OFF = "random is off";

    /**
     * 灯光开启，英文字符串：Alarm is on
     */
    public static final String ALARMON_IS_ON = "alarm is on";

    /**
     * 灯光关闭，英文字符串：Alarm is off
     */
    public static final String ALARMOFF_IS_OFF = "alarm is off";


    /**
     * Reply from the watch, in lowercase like the other replies in this group, so any comparison
     * with incoming text must use the same case. It is the only reply here with no matching
     * command in the sending group above.
     */
    public static final String LIGHT_IS_START = "light is start";


}
