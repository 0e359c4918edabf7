// Stand-in for the CreateChance ImageEditor engine's save listener (com.createchance.imageeditor.SaveListener).
package com.createchance.imageeditor;

import java.io.File;

public class SaveListener {
    public void onSaveFailed() {
    }

    public void onSaveProgress(float progress) {
    }

    public void onSaved(File file) {
    }
}
