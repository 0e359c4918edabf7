// Stand-in for com.createchance.imageeditor.transitions.DirectionalWipeTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class DirectionalWipeTransition extends AbstractTransition {
}
