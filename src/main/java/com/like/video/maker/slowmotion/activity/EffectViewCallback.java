/*
 * Applies one sticker's delete, edit and bring-to-front events to the effect screen's stickerViews
 * list, stickerLayout and editingSticker.
 */
package com.like.video.maker.slowmotion.activity;

import com.like.video.maker.slowmotion.media.model.ImageSettings;

class EffectViewCallback implements ImageSettings.OperationListener {
    final PlayEffectVideoActivity activity;
    final ImageSettings effectView;

    EffectViewCallback(PlayEffectVideoActivity activity, ImageSettings effectView) {
        this.activity = activity;
        this.effectView = effectView;
    }

    @Override
    public void onDelete() {
        // The sticker is removed from both the list and the layout, so they keep holding the same
        // stickers.
        activity.stickerViews.remove(effectView);
        activity.stickerLayout.removeView(effectView);
    }

    @Override
    public void onEdit(ImageSettings emojiTextView) {
        // editingSticker must be non-null here. The old sticker leaves edit mode before the new
        // one enters it.
        activity.editingSticker.setInEdit(false);
        activity.editingSticker = emojiTextView;
        activity.editingSticker.setInEdit(true);
    }

    @Override
    public void onBringToFront(ImageSettings imageSettings) {
        int index = activity.stickerViews.indexOf(imageSettings);

        // The last list entry is the front. In a list of three, index 2 returns at once; any other
        // index is removed and then appended at size().
        if (index == activity.stickerViews.size() - 1) {
            return;
        }

        ImageSettings removed = (ImageSettings) activity.stickerViews.remove(index);
        activity.stickerViews.add(activity.stickerViews.size(), removed);
    }
}
