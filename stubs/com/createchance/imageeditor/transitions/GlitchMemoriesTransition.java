// Stand-in for com.createchance.imageeditor.transitions.GlitchMemoriesTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class GlitchMemoriesTransition extends AbstractTransition {
}
