// Stand-in for com.createchance.imageeditor.transitions.CircleTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class CircleTransition extends AbstractTransition {
}
