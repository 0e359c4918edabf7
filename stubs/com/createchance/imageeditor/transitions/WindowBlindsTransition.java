// Stand-in for com.createchance.imageeditor.transitions.WindowBlindsTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class WindowBlindsTransition extends AbstractTransition {
}
