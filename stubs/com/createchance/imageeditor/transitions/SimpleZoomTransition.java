// Stand-in for com.createchance.imageeditor.transitions.SimpleZoomTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class SimpleZoomTransition extends AbstractTransition {
}
