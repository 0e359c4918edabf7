// Stand-in for com.createchance.imageeditor.transitions.WipeUpTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class WipeUpTransition extends AbstractTransition {
}
