// Stand-in for com.createchance.imageeditor.transitions.ColorDistanceTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class ColorDistanceTransition extends AbstractTransition {
}
