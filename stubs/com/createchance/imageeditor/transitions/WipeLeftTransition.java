// Stand-in for com.createchance.imageeditor.transitions.WipeLeftTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class WipeLeftTransition extends AbstractTransition {
}
