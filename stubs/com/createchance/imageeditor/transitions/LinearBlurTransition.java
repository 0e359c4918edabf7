// Stand-in for com.createchance.imageeditor.transitions.LinearBlurTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class LinearBlurTransition extends AbstractTransition {
}
