// Stand-in for com.createchance.imageeditor.transitions.RippleTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class RippleTransition extends AbstractTransition {
}
