/*
 * Declares no members, so instances carry no data at all.
 */
package com.cymedor.qlsc.core.bean.synthesis;

public class SynthesisGoodsBean {
}
