// Stand-in for the CreateChance ImageEditor engine's transition base (com.createchance.imageeditor.transitions):
// the GL transition renderers draw nothing here.
package com.createchance.imageeditor.transitions;

public abstract class AbstractTransition {
}
