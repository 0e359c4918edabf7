// Stand-in for com.createchance.imageeditor.transitions.MultiplyBlendTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class MultiplyBlendTransition extends AbstractTransition {
}
