/*
 * Immutable holder for the content string of one pushed message.
 */
package com.mivaria.operate.im.port.api;

public class PushResult {
  final String content;
  public PushResult(String content) { this.content = content; }
  public String getContent() { return content; }
}
