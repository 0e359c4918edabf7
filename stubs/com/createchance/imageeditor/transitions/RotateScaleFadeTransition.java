// Stand-in for com.createchance.imageeditor.transitions.RotateScaleFadeTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class RotateScaleFadeTransition extends AbstractTransition {
}
