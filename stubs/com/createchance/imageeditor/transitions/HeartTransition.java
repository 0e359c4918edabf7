// Stand-in for com.createchance.imageeditor.transitions.HeartTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class HeartTransition extends AbstractTransition {
}
