// Stand-in for com.createchance.imageeditor.transitions.CrossWarpTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class CrossWarpTransition extends AbstractTransition {
}
