// Stand-in for com.createchance.imageeditor.transitions.PinWheelTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class PinWheelTransition extends AbstractTransition {
}
