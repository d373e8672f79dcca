// Stands in for the DIAN-JI wristband: a BLE peripheral, reached through Robolectric's Bluetooth shadows, that answers the app's protocol from its own alarms and switches.
package com.kr.hsz.watch.band

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import org.robolectric.Shadows.shadowOf
import java.util.UUID

/**
 * 手环：出现在BLE扫描中，接受connectGatt，回答手机写入的命令（通过通知）。
 * 回调都投递到主线程Looper（Robolectric中由 shadowOf(getMainLooper()).idle() 送达）。
 */
class BandStandIn @JvmOverloads constructor(val name: String, val address: String, val rssi: Int = -60) {

    /** 名为 DIAN-JI-n 的手环 */
    @JvmOverloads constructor(n: Int, rssi: Int = -60) : this("DIAN-JI-$n", String.format("DC:0D:30:00:%02X:%02X", n shr 8 and 0xFF, n and 0xFF), rssi)

    /** 一个闹钟：altimes=TTh=HHm=MMn=NNm=Mp=PPon=S */
    data class Alarm @JvmOverloads constructor(val hour: Int, val minute: Int, val level: Int = 1, val times: Int = 1, val on: Boolean = true, val mode: Int = 0)

    /** 闹钟，下标即命令中的 n */
    val alarms = arrayOfNulls<Alarm>(5)
    /** 灯光提醒开关（mode=? 的 a） */
    var lightAlarm = false
    /** 震动提醒开关（mode=? 的 r） */
    var random = false
    /** 语言：00 中文，01 英文 */
    var language = "00"
    /** 最近一次 rantimes= 的内容 */
    var rantimes: String? = null
    /** 最近一次 tset= 的时间 */
    var tset: String? = null
    /** 最近一次 light=NN 的档位（mode=? 的 m） */
    var light = 0
    /** mode=? 的其余字段，原样报告 */
    var b = 0
    var d = 0
    var t = 0
    /** 回答MTU请求的状态；非 GATT_SUCCESS 即拒绝 */
    var mtuStatus = BluetoothGatt.GATT_SUCCESS

    /** 收到的命令，按顺序 */
    val received: MutableList<String> = ArrayList()

    val device: BluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)

    /** 有连接着的手机 */
    val isConnected: Boolean get() = links.any { it.live }

    private var inRange = false
    private val links = ArrayList<Link>()
    private val main = Handler(Looper.getMainLooper())

    init {
        shadowOf(device).setName(name)
        shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_LE)
        shadowOf(device).setGattConnectionInterceptor { gatt -> accept(gatt) }
    }

    /** 进入范围：此后（及正在进行）的BLE扫描都能看到它 */
    fun inRange(): BandStandIn {
        val scanner = checkNotNull(BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner) { "BLE scanner unavailable" }
        val result = ScanResult(device, ScanRecord.parseFromBytes(advertisement()), rssi, SystemClock.elapsedRealtimeNanos())
        shadowOf(scanner).addScanResult(result)
        inRange = true
        for (scan in shadowOf(scanner).activeScans) {
            val callback = scan.scanCallback() ?: continue
            if (scan.scanFilters().isNullOrEmpty() || scan.scanFilters().any { it.matches(result) }) {
                main.post { callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
            }
        }
        return this
    }

    /** flags, 服务 0xFF01, 完整名称 */
    private fun advertisement(): ByteArray {
        val nameBytes = name.toByteArray(Charsets.UTF_8)
        return byteArrayOf(2, 0x01, 0x06, 3, 0x03, 0x01, 0xFF.toByte(), (nameBytes.size + 1).toByte(), 0x09) + nameBytes
    }

    private fun accept(gatt: BluetoothGatt) {
        links.removeAll { shadowOf(it.gatt).isClosed }
        val shadow = shadowOf(gatt)
        val link = Link(gatt, shadow.gattCallback)
        links += link
        shadow.gattCallback = link
        shadow.addDiscoverableService(link.service)
        shadow.allowCharacteristicNotification(link.characteristic)
        if (inRange) shadow.notifyConnection(address)
    }

    /** 对一条命令的回答，无回答时为 null */
    private fun answer(command: String): String? = when {
        command == "alarm=?" ->
            alarms.withIndex().filter { it.value != null }.joinToString("|", prefix = "alarm|") { format(it.index, it.value!!) }
        command.startsWith("altimes=") -> ALTIMES.matchEntire(command)?.let {
            val v = it.groupValues.drop(1).map(String::toInt)
            if (v[1] > 23 || v[2] > 59 || v[3] >= alarms.size) return null
            alarms[v[3]] = Alarm(hour = v[1], minute = v[2], level = v[5], times = v[0], on = v[6] == 1, mode = v[4])
            command
        }
        command == "mode=?" -> "a=${bit(lightAlarm)}b=${b}m=${light}d=${d}r=${bit(random)}t=${t}"
        command == "alarmon" -> { lightAlarm = true; "alarm is on" }
        command == "alarmoff" -> { lightAlarm = false; "alarm is off" }
        command == "randomon" -> { random = true; "random is on" }
        command == "randomoff" -> { random = false; "random is off" }
        command.matches(LIGHT) -> { light = command.substring(6).toInt(); "light is start" }
        command.startsWith("rantimes=") -> { rantimes = command.substring(9); null }
        command.startsWith("tset=") -> { tset = command.substring(5); null }
        command == "language=00" || command == "language=01" -> { language = command.substring(9); "language is ok" }
        command == "reset" -> { alarms.fill(null); lightAlarm = false; random = false; "reset is ok" }
        else -> null
    }

    private fun format(n: Int, a: Alarm) =
        String.format("altimes=%02dh=%02dm=%02dn=%02dm=%dp=%02don=%d", a.times, a.hour, a.minute, n, a.mode, a.level, bit(a.on))

    private fun bit(on: Boolean) = if (on) 1 else 0

    /** 手机的一个GATT连接：夹在 ShadowBluetoothGatt 与应用的回调之间 */
    private inner class Link(val gatt: BluetoothGatt, val app: BluetoothGattCallback) : BluetoothGattCallback() {
        val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
        val characteristic = BluetoothGattCharacteristic(
            CHARACTERISTIC,
            BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_WRITE or
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE
        )
        var up = false
        var notifying = false
        val live: Boolean get() = up && !shadowOf(gatt).isClosed

        init {
            characteristic.addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE))
            service.addCharacteristic(characteristic)
        }

        /** 关闭后的gatt不再收到回调 */
        private fun deliver(block: () -> Unit) {
            main.post { if (!shadowOf(gatt).isClosed) block() }
        }

        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_CONNECTED && !up && inRange && !shadowOf(gatt).isClosed) {
                up = true
                deliver { app.onConnectionStateChange(g, status, newState) }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED && up) {
                up = false
                notifying = false
                shadowOf(gatt).removeDiscoverableService(service)
                deliver { app.onConnectionStateChange(g, status, newState) }
            }
        }

        override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) {
            if (live) deliver { app.onMtuChanged(g, mtu, mtuStatus) }
        }

        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
            if (live) deliver { app.onServicesDiscovered(g, status) }
        }

        override fun onDescriptorWrite(g: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            if (!live) return
            if (descriptor.uuid == CCCD && descriptor.characteristic === characteristic) {
                notifying = descriptor.value.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
            }
            deliver { app.onDescriptorWrite(g, descriptor, status) }
        }

        override fun onCharacteristicWrite(g: BluetoothGatt, ch: BluetoothGattCharacteristic, status: Int) {
            if (!live || ch !== characteristic) return
            val written = ch.value?.copyOf() ?: ByteArray(0)
            val command = String(written, Charsets.UTF_8)
            received += command
            deliver { ch.value = written; app.onCharacteristicWrite(g, ch, status) }
            val answer = answer(command) ?: return
            if (notifying) {
                val value = answer.toByteArray(Charsets.UTF_8)
                deliver { ch.value = value; app.onCharacteristicChanged(g, ch, value) }
            }
            // 重启：断开所有连接
            if (command == "reset") main.post { links.filter { it.up }.forEach { shadowOf(it.gatt).notifyDisconnection(address) } }
        }
    }

    companion object {
        val SERVICE: UUID = UUID.fromString("0000ff01-0000-1000-8000-00805f9b34fb")
        val CHARACTERISTIC: UUID = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb")
        /** Client Characteristic Configuration */
        val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        private val ALTIMES = Regex("altimes=(\\d+)h=(\\d+)m=(\\d+)n=(\\d+)m=(\\d)p=(\\d+)on=([01])")
        private val LIGHT = Regex("light=(0\\d|10)")

        /** 让 DIAN-JI-n 各手环进入范围 */
        @JvmStatic
        fun inRange(vararg n: Int): List<BandStandIn> = n.map { BandStandIn(it).inRange() }
    }
}
