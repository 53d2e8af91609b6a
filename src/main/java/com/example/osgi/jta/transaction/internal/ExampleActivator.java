/*
 * Publishes a new ExampleServiceImpl in the OSGi registry under the example interface's name when
 * the bundle starts, and only logs on stop; the interface Class is looked up by name once and
 * cached in a static field.
 */
package com.example.osgi.jta.transaction.internal;

import java.util.Dictionary;
import java.util.Properties;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * Bundle activator that registers the ExampleService implementation.
 */

public final class ExampleActivator implements BundleActivator {

  // Cached Class of the service interface, loaded on first use.
  static Class exampleServiceClass;
  
  /**
   * Register the service.
   */
  public void start(BundleContext bc) throws Exception {
    System.out.println("STARTING com.example.osgi.jta.transaction");
    Dictionary props = new Properties();
    System.out.println("REGISTER com.example.osgi.jta.transaction.ExampleService");
    // The interface is loaded only while the cached field is null, so later starts reuse it;
    // registration uses its name and an empty property set.
    bc.registerService
      ((exampleServiceClass == null
        ? (exampleServiceClass =
           loadClass("com.example.osgi.jta.transaction.ExampleService"))
        : exampleServiceClass).getName(),
       new ExampleServiceImpl(), props);
  }
  
  /**
   * Stop the bundle.
   */
  public void stop(BundleContext bc) throws Exception {
    System.out.println("STOPPING com.example.osgi.jta.transaction");
  }

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // A missing class becomes an unchecked error, so start fails before anything is registered.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
