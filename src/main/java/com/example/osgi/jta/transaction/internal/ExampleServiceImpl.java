/*
 * Shuffles a string's characters in one Fisher–Yates pass, swapping each position from the end
 * with a random position at or below it.
 */
package com.example.osgi.jta.transaction.internal;

import java.util.Random;

import com.example.osgi.jta.transaction.ExampleService;

/**
 * Implementation of the ExampleService that the activator registers.
 */
public class ExampleServiceImpl implements ExampleService {

  /**
   * Return a new string with the characters of msg in random order.
   */
  public String scramble(String msg) {
    Random random = new Random();
    char[] chars = msg.toCharArray();
    for (int i = chars.length - 1; i > 0; i--) {
      // j spans 0..i, so i = 3 picks from 0–3; empty or one-character input skips the loop
      // unchanged.
      int j = random.nextInt(i + 1);
      char c = chars[i];
      chars[i] = chars[j];
      chars[j] = c;
    }
    return new String(chars);
  }
}
