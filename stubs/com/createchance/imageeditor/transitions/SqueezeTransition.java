// Stand-in for com.createchance.imageeditor.transitions.SqueezeTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class SqueezeTransition extends AbstractTransition {
}
