/*
 * Declares an empty public class; it has no fields or methods.
 */
package com.kr.hsz.watch;

public class DataBindingTriggerClass {
}
