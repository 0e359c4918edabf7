// Stand-in for com.createchance.imageeditor.transitions.BounceTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class BounceTransition extends AbstractTransition {
}
