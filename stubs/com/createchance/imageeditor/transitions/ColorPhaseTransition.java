// Stand-in for com.createchance.imageeditor.transitions.ColorPhaseTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class ColorPhaseTransition extends AbstractTransition {
}
