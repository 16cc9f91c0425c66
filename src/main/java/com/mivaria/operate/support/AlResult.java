/*
 * Immutable pair of a result code and a message; PayNativeApi treats code 0 as success.
 */
package com.mivaria.operate.support;

public class AlResult<T> {
  final int code;
  final String message;
  public AlResult(int code, String message) {
    this.code = code;
    this.message = message;
  }
  public int code() { return code; }
  public String message() { return message; }
}
