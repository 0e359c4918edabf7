// Stand-in for com.createchance.imageeditor.transitions.BowTieVerticalTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class BowTieVerticalTransition extends AbstractTransition {
}
