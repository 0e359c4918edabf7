// Stand-in for com.createchance.imageeditor.transitions.ZoomInCirclesTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class ZoomInCirclesTransition extends AbstractTransition {
}
