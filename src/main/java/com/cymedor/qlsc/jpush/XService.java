/*
 * A JCommonService subclass that adds nothing to the base service.
 */
package com.cymedor.qlsc.jpush;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {
}
