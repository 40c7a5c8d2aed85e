package app.sdk.convert.device.nativeinfo;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 11: the loader hands back the native info and keeps it, with the time it was read. */
public class NativeInfoLoaderTest {
  @Test
  public void fillsTheHolder() {
    long before = System.currentTimeMillis();

    int[] info = NativeInfoLoader.INSTANCE.invoke();

    assertSame(info, NativeInfoHolder.INSTANCE.getNativeInfo());
    assertTrue(NativeInfoHolder.INSTANCE.getLoadTimeMillis() >= before);
  }
}
