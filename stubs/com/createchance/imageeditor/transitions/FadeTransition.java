// Stand-in for com.createchance.imageeditor.transitions.FadeTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class FadeTransition extends AbstractTransition {
}
