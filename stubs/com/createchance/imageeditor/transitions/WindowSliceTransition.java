// Stand-in for com.createchance.imageeditor.transitions.WindowSliceTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class WindowSliceTransition extends AbstractTransition {
}
