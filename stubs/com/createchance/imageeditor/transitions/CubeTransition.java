// Stand-in for com.createchance.imageeditor.transitions.CubeTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class CubeTransition extends AbstractTransition {
}
