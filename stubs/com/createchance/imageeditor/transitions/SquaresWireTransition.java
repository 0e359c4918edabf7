// Stand-in for com.createchance.imageeditor.transitions.SquaresWireTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class SquaresWireTransition extends AbstractTransition {
}
