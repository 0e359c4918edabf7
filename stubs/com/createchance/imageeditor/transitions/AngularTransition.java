// Stand-in for com.createchance.imageeditor.transitions.AngularTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class AngularTransition extends AbstractTransition {
}
