/*
 * Static attribute slots that EventReport logs with every event id.
 */
package com.mivaria.operate.report;

public class EventId {
  public static class EventAttribute {
    public static String popupTitle, buttonName, buttonAction;
  }
}
