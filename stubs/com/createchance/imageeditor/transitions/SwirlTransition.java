// Stand-in for com.createchance.imageeditor.transitions.SwirlTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class SwirlTransition extends AbstractTransition {
}
