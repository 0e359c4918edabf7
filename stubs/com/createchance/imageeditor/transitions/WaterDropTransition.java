// Stand-in for com.createchance.imageeditor.transitions.WaterDropTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class WaterDropTransition extends AbstractTransition {
}
