/*
 * A FileProvider subclass with no overrides, so it behaves as FileProvider.
 */
package com.cymedor.qlsc.utils;

import androidx.core.content.FileProvider;

public class MyProvider extends FileProvider {
}
