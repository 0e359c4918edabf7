// Stand-in for com.createchance.imageeditor.transitions.StereoViewerTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class StereoViewerTransition extends AbstractTransition {
}
