// Stand-in for com.createchance.imageeditor.transitions.FadeColorTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class FadeColorTransition extends AbstractTransition {
}
