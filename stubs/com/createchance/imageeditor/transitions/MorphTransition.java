// Stand-in for com.createchance.imageeditor.transitions.MorphTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class MorphTransition extends AbstractTransition {
}
