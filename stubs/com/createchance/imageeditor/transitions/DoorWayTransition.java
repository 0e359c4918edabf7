// Stand-in for com.createchance.imageeditor.transitions.DoorWayTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class DoorWayTransition extends AbstractTransition {
}
