// Stand-in for com.createchance.imageeditor.transitions.HexagonalTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class HexagonalTransition extends AbstractTransition {
}
