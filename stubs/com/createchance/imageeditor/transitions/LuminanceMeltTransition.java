// Stand-in for com.createchance.imageeditor.transitions.LuminanceMeltTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class LuminanceMeltTransition extends AbstractTransition {
}
