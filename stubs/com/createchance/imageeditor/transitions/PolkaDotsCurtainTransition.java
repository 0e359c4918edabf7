// Stand-in for com.createchance.imageeditor.transitions.PolkaDotsCurtainTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class PolkaDotsCurtainTransition extends AbstractTransition {
}
