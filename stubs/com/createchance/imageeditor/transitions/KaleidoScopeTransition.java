// Stand-in for com.createchance.imageeditor.transitions.KaleidoScopeTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class KaleidoScopeTransition extends AbstractTransition {
}
