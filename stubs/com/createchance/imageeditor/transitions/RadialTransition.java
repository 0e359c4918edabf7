// Stand-in for com.createchance.imageeditor.transitions.RadialTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class RadialTransition extends AbstractTransition {
}
