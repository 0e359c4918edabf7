// Stand-in for com.createchance.imageeditor.transitions.GridFlipTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class GridFlipTransition extends AbstractTransition {
}
