// Stand-in for com.createchance.imageeditor.transitions.PixelizeTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class PixelizeTransition extends AbstractTransition {
}
