/*
 * Logs named events through AlLog together with the current static popup title, button name and
 * button action; an attribute that is unset prints as null.
 */
package com.mivaria.operate.report;

import com.mivaria.operate.report.EventId.*;
import com.mivaria.operate.support.*;

public class EventReport {
  public static void reportExitPopShow() { report("exit_pop_show"); }
  public static void reportExitPopClose() { report("exit_pop_close"); }
  static void report(String eventId) {
    AlLog.v("%s %s %s %s", eventId, EventAttribute.popupTitle, EventAttribute.buttonName, EventAttribute.buttonAction);
  }
}
