// Stand-in for com.createchance.imageeditor.transitions.ButterflyWaveScrawlerTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class ButterflyWaveScrawlerTransition extends AbstractTransition {
}
