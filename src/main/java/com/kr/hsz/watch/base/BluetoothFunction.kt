/*
 * Wraps a single function name, empty by default, with a readable toString.
 */
package com.kr.hsz.watch.base

data class BluetoothFunction(
    var name: String = "",
) {
    override fun toString(): String {
        return "BluetoothFunction(name=$name)"
    }
}
