// Stand-in for com.createchance.imageeditor.transitions.CircleCropTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class CircleCropTransition extends AbstractTransition {
}
