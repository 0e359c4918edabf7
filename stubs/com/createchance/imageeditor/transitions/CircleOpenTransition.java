// Stand-in for com.createchance.imageeditor.transitions.CircleOpenTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class CircleOpenTransition extends AbstractTransition {
}
