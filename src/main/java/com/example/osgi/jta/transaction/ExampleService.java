package com.example.osgi.jta.transaction;

/**
 * Simple example service interface.
 */
public interface ExampleService {
  /**
   * The activator registers one implementation under this interface's name.
   */
  public String scramble(String msg);
}
