// Stand-in for com.createchance.imageeditor.transitions.CannabisLeafTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class CannabisLeafTransition extends AbstractTransition {
}
