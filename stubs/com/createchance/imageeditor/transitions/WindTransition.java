// Stand-in for com.createchance.imageeditor.transitions.WindTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class WindTransition extends AbstractTransition {
}
