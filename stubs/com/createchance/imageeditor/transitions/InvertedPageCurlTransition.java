// Stand-in for com.createchance.imageeditor.transitions.InvertedPageCurlTransition (GL renderer; draws nothing here).
package com.createchance.imageeditor.transitions;

public class InvertedPageCurlTransition extends AbstractTransition {
}
