package com.like.video.maker.slowmotion.listener;

import java.util.List;

/**
 * Description: Callback for pairs list
 *
 */
public interface PairCallback<T, V> {
	/**
	 * The two lists are passed separately; nothing here ties their lengths together.
	 */
	void onPairList(List<T> list1, List<V> list2);

	void onPair(T item1, V item2);
}
