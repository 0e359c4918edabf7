// Stand-in for com.createchance.imageeditor.transitions.DirectionalTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class DirectionalTransition extends AbstractTransition {
}
