// Stand-in for com.createchance.imageeditor.transitions.GlitchDisplaceTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class GlitchDisplaceTransition extends AbstractTransition {
}
