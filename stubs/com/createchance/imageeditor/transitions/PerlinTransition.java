// Stand-in for com.createchance.imageeditor.transitions.PerlinTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class PerlinTransition extends AbstractTransition {
}
