// Stand-in for the ByteDance conversion SDK's ConvertUtils (not served by Maven Central): the
// instance field (obfuscated name kept) and getNative(), which has no native part here.
package com.bytedance.ads.convert.utils;

public class ConvertUtils {
  public static final ConvertUtils lzycy288370 = new ConvertUtils();

  public int[] getNative() {
    return new int[0];
  }
}
