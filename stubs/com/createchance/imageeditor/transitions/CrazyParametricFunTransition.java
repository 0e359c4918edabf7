// Stand-in for com.createchance.imageeditor.transitions.CrazyParametricFunTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class CrazyParametricFunTransition extends AbstractTransition {
}
