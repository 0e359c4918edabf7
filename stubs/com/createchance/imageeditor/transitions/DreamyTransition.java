// Stand-in for com.createchance.imageeditor.transitions.DreamyTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class DreamyTransition extends AbstractTransition {
}
