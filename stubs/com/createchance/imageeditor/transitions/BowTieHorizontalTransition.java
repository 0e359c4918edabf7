// Stand-in for com.createchance.imageeditor.transitions.BowTieHorizontalTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class BowTieHorizontalTransition extends AbstractTransition {
}
