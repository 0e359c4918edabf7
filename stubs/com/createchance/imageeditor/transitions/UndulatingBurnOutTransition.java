// Stand-in for com.createchance.imageeditor.transitions.UndulatingBurnOutTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class UndulatingBurnOutTransition extends AbstractTransition {
}
