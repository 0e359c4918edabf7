// Stand-in for com.createchance.imageeditor.transitions.DirectionalWarpTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class DirectionalWarpTransition extends AbstractTransition {
}
