// Stand-in for com.createchance.imageeditor.transitions.MosaicTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class MosaicTransition extends AbstractTransition {
}
