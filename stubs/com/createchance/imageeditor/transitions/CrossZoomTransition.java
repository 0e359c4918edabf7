// Stand-in for com.createchance.imageeditor.transitions.CrossZoomTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class CrossZoomTransition extends AbstractTransition {
}
