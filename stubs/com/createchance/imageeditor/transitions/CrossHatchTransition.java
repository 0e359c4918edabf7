// Stand-in for com.createchance.imageeditor.transitions.CrossHatchTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class CrossHatchTransition extends AbstractTransition {
}
