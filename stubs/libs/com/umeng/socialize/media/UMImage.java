// Stands in for Umeng share's UMImage (com.umeng.socialize.media), a sharing service: the app only passes it along.
package com.umeng.socialize.media;

public class UMImage {
}
