/*
 * Declares no members, so instances carry no data at all.
 */
package com.cymedor.qlsc.core.bean.userin;

public class LoginResultBean {
}
