/*
 * When a folder row is tapped, passes the bound position and the album's title, subtitle and count
 * to the adapter's ResultCallback.
 */
package com.like.video.maker.slowmotion.adapter;

import android.view.View;

import com.like.video.maker.slowmotion.utils.Album;

class FolderClickListener implements View.OnClickListener {
  final FolderAdapter adapter;
  final int position;
  final Album folder;

  FolderClickListener(FolderAdapter folderAdapter, int i, Album album) {
    adapter = folderAdapter;
    position = i;
    folder = album;
  }

  public void onClick(View view) {
    adapter.listener.onResult(position, folder.getTitle(), folder.getSubtitle(), folder.getCount());
  }
}
