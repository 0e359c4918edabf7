// Stand-in for com.createchance.imageeditor.transitions.WipeRightTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class WipeRightTransition extends AbstractTransition {
}
