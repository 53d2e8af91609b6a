/*
 * Boots an embedded Felix, installs the compiled bundle, fetches its service by interface name,
 * checks that scrambling keeps the same letters, then that stopping unregisters it.
 */
package com.example.osgi.jta.transaction;

import static org.junit.Assert.*;

import java.util.*;

import org.apache.felix.framework.Felix;
import org.junit.Test;
import org.osgi.framework.*;

/**
 * Starts the bundle in Felix, calls its service by name and stops it.
 */
public class ExampleBundleTest {
  static final String NAME = "com.example.osgi.jta.transaction.ExampleService";

  @Test
  public void bundleStartsScramblesAndStops() throws Exception {
    Map config = new HashMap();
    config.put("org.osgi.framework.storage", "target/felix");
    config.put("org.osgi.framework.storage.clean", "onFirstInit");
    Felix felix = new Felix(config);
    felix.start();
    BundleContext bc = felix.getBundleContext();
    // The reference: prefix installs the class directory in place.
    Bundle bundle = bc.installBundle("reference:file:target/classes");
    bundle.start();
    Object service = bc.getService(bc.getAllServiceReferences(NAME, null)[0]);
    String msg = "abcdefghijklmnop";
    // Reflection through the bundle's own interface class avoids casting across class loaders.
    String result = (String) bundle.loadClass(NAME)
      .getMethod("scramble", String.class).invoke(service, msg);
    char[] chars = result.toCharArray();
    // msg is already sorted, so equality means identical letters.
    Arrays.sort(chars);
    assertEquals(msg, new String(chars));
    assertFalse(msg.equals(result));
    bundle.stop();
    // Stopping the bundle unregisters its service.
    assertNull(bc.getAllServiceReferences(NAME, null));
    felix.stop();
  }
}
