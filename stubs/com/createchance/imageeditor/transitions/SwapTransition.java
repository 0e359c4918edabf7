// Stand-in for com.createchance.imageeditor.transitions.SwapTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class SwapTransition extends AbstractTransition {
}
