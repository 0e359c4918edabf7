// Stand-in for com.createchance.imageeditor.transitions.PolarFunctionTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class PolarFunctionTransition extends AbstractTransition {
}
