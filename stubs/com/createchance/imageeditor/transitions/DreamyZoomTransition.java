// Stand-in for com.createchance.imageeditor.transitions.DreamyZoomTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class DreamyZoomTransition extends AbstractTransition {
}
