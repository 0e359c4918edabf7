// Stand-in for com.createchance.imageeditor.transitions.RandomSquaresTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class RandomSquaresTransition extends AbstractTransition {
}
