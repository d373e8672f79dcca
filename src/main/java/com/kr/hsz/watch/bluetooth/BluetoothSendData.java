/*
 * Builds text commands for a watch and writes them over Bluetooth LE to one GATT characteristic.
 * Two setters store the characteristic and the GATT connection in fields that every send method
 * shares, so both must be set before any command goes out; if either is still null, a send does
 * nothing. Each send method follows the same order: put the command string on the characteristic,
 * pick a write type, then ask the connection to write it. Queries, switches and settings differ
 * only in the string and in whether the write waits for a response.
 */
package com.kr.hsz.watch.bluetooth;

import static android.bluetooth.BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
import static android.bluetooth.BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import com.kr.hsz.log.HLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 手机蓝牙数据发送
 */
public class BluetoothSendData {

    /**
     * Shared buffer for every command. Each send overwrites its value and write type, so those two
     * steps must come right before the write that carries them.
     */
    private BluetoothGattCharacteristic mWriteCharacteristic;

    /**
     * Connection that performs the writes. When it is null, the characteristic's value and type
     * are still changed but nothing is sent.
     */
    private BluetoothGatt mBluetoothGatt;

    public void setBluetoothGattCharacteristic(BluetoothGattCharacteristic mWriteCharacteristic) {
        this.mWriteCharacteristic = mWriteCharacteristic;
    }

    public void setBluetoothGatt(BluetoothGatt mBluetoothGatt) {
        this.mBluetoothGatt = mBluetoothGatt;
    }

    /* 获取预设计时的档位 */
    public void getMode() {
        // The null check wraps the whole send, so with no characteristic set the call has no
        // effect and raises no error.
        if (mWriteCharacteristic != null) {
            mWriteCharacteristic.setValue(BlueToothAgreementConstant.MODE);
            // Queries, switches, the timer level and setCurrentTime write without waiting for a
            // response. setTime, the vibration count, reset and language use the default type,
            // which waits for acknowledgement.
            mWriteCharacteristic.setWriteType(WRITE_TYPE_NO_RESPONSE);
            if (mBluetoothGatt != null) {
                mBluetoothGatt.writeCharacteristic(mWriteCharacteristic);
            }
        }
    }

    /* 获取计时时间 */
    public void getAlarm() {
        if (mWriteCharacteristic != null) {
            mWriteCharacteristic.setValue(BlueToothAgreementConstant.ALARM);
            mWriteCharacteristic.setWriteType(WRITE_TYPE_NO_RESPONSE);
            if (mBluetoothGatt != null) {
                mBluetoothGatt.writeCharacteristic(mWriteCharacteristic);
            }
        }
    }

    /* 获取软件版本号提示 */
    public void getVision() {
        if (mWriteCharacteristic != null) {
            mWriteCharacteristic.setValue(BlueToothAgreementConstant.VERSION);
            mWriteCharacteristic.setWriteType(WRITE_TYPE_NO_RESPONSE);
            if (mBluetoothGatt != null) {
                mBluetoothGatt.writeCharacteristic(mWriteCharacteristic);
            }
        }
    }

    /* 开启震动提醒 */
    public void setRandomOn() {
        if (mWriteCharacteristic != null) {
            mWriteCharacteristic.setValue(BlueToothAgreementConstant.RANDOMON);
            mWriteCharacteristic.setWriteType(WRITE_TYPE_NO_RESPONSE);
            if (mBluetoothGatt != null) {
                mBluetoothGatt.writeCharacteristic(mWriteCharacteristic);
            }
        }
    }

    /* 关闭震动提醒 */
    public void setRandomOff() {
        if (mWriteCharacteristic != null) {
            mWriteCharacteristic.setValue(BlueToothAgreementConstant.RANDOMOFF);
            mWriteCharacteristic.setWriteType(WRITE_TYPE_NO_RESPONSE);
            if (mBluetoothGatt != null) {
                mBluetoothGatt.writeCharacteristic(mWriteCharacteristic);
            }
        }
    }

    /* 开启灯光提醒 */
    public void setAlarmOn() {
        if (mWriteCharacteristic != null) {
            mWriteCharacteristic.setValue(BlueToothAgreementConstant.ALARMON);
            mWriteCharacteristic.setWriteType(WRITE_TYPE_NO_RESPONSE);
            if (mBluetoothGatt != null) {
                mBluetoothGatt.writeCharacteristic(mWriteCharacteristic);
            }
        }
    }

    /* 关闭灯光提醒 */
    public void setAlarmOff() {
        if (mWriteCharacteristic != null) {
            mWriteCharacteristic.setValue(BlueToothAgreementConstant.ALARMOFF);
            mWriteCharacteristic.setWriteType(WRITE_TYPE_NO_RESPONSE);
            if (mBluetoothGatt != null) {
                mBluetoothGatt.writeCharacteristic(mWriteCharacteristic);
            }
        }
    }


    /* 设置定时档位 */
    public void setLight(int ms) {
        // Stays empty unless one of the cases below matches.
        String msResult = "";
        // Maps levels 0 to 10 to a two-digit suffix, so 7 becomes "light=07" and 10 becomes
        // "light=10".
        switch (ms) {
            case 0:
                msResult = BlueToothAgreementConstant.LIGHT + "00";
                break;
            case 1:
                msResult = BlueToothAgreementConstant.LIGHT + "01";
                break;
            case 2:
                msResult = BlueToothAgreementConstant.LIGHT + "02";
                break;
            case 3:
                msResult = BlueToothAgreementConstant.LIGHT + "03";
                break;
            case 4:
                msResult = BlueToothAgreementConstant.LIGHT + "04";
                break;
            case 5:
                msResult = BlueToothAgreementConstant.LIGHT + "05";
                break;
            case 6:
                msResult = BlueToothAgreementConstant.LIGHT + "06";
                break;
            case 7:
                msResult = BlueToothAgreementConstant.LIGHT + "07";
                break;
            case 8:
                msResult = BlueToothAgreementConstant.LIGHT + "08";
                break;
            case 9:
                msResult = BlueToothAgreementConstant.LIGHT + "09";
                break;
            case 10:
                msResult = BlueToothAgreementConstant.LIGHT + "10";
                break;
            // Any other level, such as -1 or 11, leaves msResult empty, and that empty value is
            // still written below.
            default:
        }
        if (mWriteCharacteristic != null) {
            mWriteCharacteristic.setValue(msResult);
            mWriteCharacteristic.setWriteType(WRITE_TYPE_NO_RESPONSE);
            if (mBluetoothGatt != null) {
                mBluetoothGatt.writeCharacteristic(mWriteCharacteristic);
            }
        }
    }


    /* 更新手表时间 */
    public void setTime(String timeSet) {
        if (mWriteCharacteristic != null) {
            // timeSet is appended after "tset=" without any check. setCurrentTime builds the same
            // command from a fourteen-digit yyyyMMddHHmmss value.
            mWriteCharacteristic.setValue(BlueToothAgreementConstant.T_SET + timeSet);
            // Unlike setCurrentTime, this write uses the default type, which waits for the device
            // to acknowledge.
            mWriteCharacteristic.setWriteType(WRITE_TYPE_DEFAULT);
            if (mBluetoothGatt != null) {
                mBluetoothGatt.writeCharacteristic(mWriteCharacteristic);
            }
        }
    }

    /* 更新当前时间 */
    public void setCurrentTime() {
        // A new formatter is made on each call. The pattern gives a four-digit year, then two
        // digits each for month, day, hour, minute and second, so the result is always 14
        // characters.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");//设置日期格式
        // Formatted in the phone's default time zone, so the watch receives local wall-clock time
        // at the moment of the call.
        String currentTime = df.format(Calendar.getInstance().getTime());
        HLog.e("更新时间", "currentTime=" + currentTime);

        if (mWriteCharacteristic != null) {
            mWriteCharacteristic.setValue(BlueToothAgreementConstant.T_SET + currentTime);
            mWriteCharacteristic.setWriteType(WRITE_TYPE_NO_RESPONSE);
            // These log lines only trace how far the send got. The second one appears only when a
            // connection is present.
            HLog.e("更新时间", "currentTime1=");
            if (mBluetoothGatt != null) {
                mBluetoothGatt.writeCharacteristic(mWriteCharacteristic);
                HLog.e("更新时间", "currentTime2=");
            }
        }
    }

    /* 设置预设计时时间 */
    public void setAlarm(String Hms) {
        if (mWriteCharacteristic != null) {
            // Hms is written exactly as given, with no prefix added as the other setters do, so
            // any command keyword must already be part of it.
            mWriteCharacteristic.setValue(Hms);
            mWriteCharacteristic.setWriteType(WRITE_TYPE_NO_RESPONSE);
            if (mBluetoothGatt != null) {
                mBluetoothGatt.writeCharacteristic(mWriteCharacteristic);
            }
        }
    }

    /* 设置震动次数 */
    public void setRantimes(String Nch) {
        if (mWriteCharacteristic != null) {
            // Nch is appended without any range or format check. For example, "0A" sends
            // "rantimes=0A".
            mWriteCharacteristic.setValue(BlueToothAgreementConstant.RANTIMES + Nch);
            mWriteCharacteristic.setWriteType(WRITE_TYPE_DEFAULT);
            if (mBluetoothGatt != null) {
                mBluetoothGatt.writeCharacteristic(mWriteCharacteristic);
            }
        }
    }

    /* 系统重启 */
    public void setReset() {
        if (mWriteCharacteristic != null) {
            // Same sequence with the reset keyword, using a write that waits for acknowledgement.
            mWriteCharacteristic.setValue(BlueToothAgreementConstant.RESET);
            mWriteCharacteristic.setWriteType(WRITE_TYPE_DEFAULT);
            if (mBluetoothGatt != null) {
                mBluetoothGatt.writeCharacteristic(mWriteCharacteristic);
            }
        }
    }

    /* 语音提示中文 */
    public void setLanguageChinese() {
        if (mWriteCharacteristic != null) {
            // "00" selects Chinese here and "01" selects English in setLanguageChinese's
            // counterpart below. Both use the default, acknowledged write type.
            mWriteCharacteristic.setValue(BlueToothAgreementConstant.LANGUAGE + "00");
            mWriteCharacteristic.setWriteType(WRITE_TYPE_DEFAULT);
            if (mBluetoothGatt != null) {
                mBluetoothGatt.writeCharacteristic(mWriteCharacteristic);
            }
        }
    }

    /* 语音提示英文 */
    public void setLanguageEnglish() {
        if (mWriteCharacteristic != null) {
            mWriteCharacteristic.setValue(BlueToothAgreementConstant.LANGUAGE + "01");
            mWriteCharacteristic.setWriteType(WRITE_TYPE_DEFAULT);
            if (mBluetoothGatt != null) {
                mBluetoothGatt.writeCharacteristic(mWriteCharacteristic);
            }
        }
    }


}
