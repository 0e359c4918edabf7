// Stand-in for com.createchance.imageeditor.transitions.BurnTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class BurnTransition extends AbstractTransition {
}
