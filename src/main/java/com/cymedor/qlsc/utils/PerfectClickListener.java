package com.cymedor.qlsc.utils;

/**
 * The same listener as utils.click.PerfectClickListener, under the name other callers import.
 */
public abstract class PerfectClickListener extends com.cymedor.qlsc.utils.click.PerfectClickListener {
}
