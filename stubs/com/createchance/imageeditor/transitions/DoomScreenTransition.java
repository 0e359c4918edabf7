// Stand-in for com.createchance.imageeditor.transitions.DoomScreenTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class DoomScreenTransition extends AbstractTransition {
}
