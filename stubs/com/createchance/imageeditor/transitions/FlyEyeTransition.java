// Stand-in for com.createchance.imageeditor.transitions.FlyEyeTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class FlyEyeTransition extends AbstractTransition {
}
