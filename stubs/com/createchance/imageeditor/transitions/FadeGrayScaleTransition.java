// Stand-in for com.createchance.imageeditor.transitions.FadeGrayScaleTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class FadeGrayScaleTransition extends AbstractTransition {
}
