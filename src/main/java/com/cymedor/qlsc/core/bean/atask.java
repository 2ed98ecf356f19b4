/*
 * An empty public class that declares no fields, methods or constructors.
 */
package com.cymedor.qlsc.core.bean;

public class atask {

}
