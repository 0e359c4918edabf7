// Stand-in for com.createchance.imageeditor.transitions.WipeDownTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class WipeDownTransition extends AbstractTransition {
}
