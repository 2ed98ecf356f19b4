/*
 * Empty class with no fields, so parsing a reply into it keeps no data.
 */
package com.cymedor.qlsc.core.bean.feedback;

public class SubmitBean {
}
