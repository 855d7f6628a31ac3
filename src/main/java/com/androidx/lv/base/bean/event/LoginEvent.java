/*
 * Empty class whose instances carry no data; only their type means anything.
 */
package com.androidx.lv.base.bean.event;

public class LoginEvent {
}
