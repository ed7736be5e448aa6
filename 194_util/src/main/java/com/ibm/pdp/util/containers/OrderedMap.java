package com.ibm.pdp.util.containers;

import java.util.Map;

/**
 * A map whose entries keep an order that can be controlled: entries are put or moved first,
 * last, before or after the entry of another key. A null or unknown anchor key stands for the
 * end of the order in the "before" methods and for its start in the "after" methods.
 *
 * @param <K> the type of keys
 * @param <V> the type of values
 */
public interface OrderedMap<K, V> extends CloneableMap<K, V> {

	/**
	 * Puts the entries of t, in their order, at the start of this map.
	 */
	public void putAllFirst(Map<? extends K, ? extends V> t);

	/**
	 * Puts the entries of t, in their order, at the end of this map.
	 */
	public void putAllLast(Map<? extends K, ? extends V> t);

	/**
	 * Puts the entries of t, in their order, after the entry of previousKey.
	 */
	public void putAllAfter(Map<? extends K, ? extends V> t, Object previousKey);

	/**
	 * Puts the entries of t, in their order, before the entry of nextKey.
	 */
	public void putAllBefore(Map<? extends K, ? extends V> t, Object nextKey);

	/**
	 * Puts the entry first, moving it when the key is already there.
	 * @return the previous value of the key, or null
	 */
	public V putFirst(K key, V value);

	/**
	 * Puts the entry last, moving it when the key is already there.
	 * @return the previous value of the key, or null
	 */
	public V putLast(K key, V value);

	/**
	 * Puts the entry before the entry of nextKey, moving it when the key is already there.
	 * @return the previous value of the key, or null
	 */
	public V putBefore(K key, V value, Object nextKey);

	/**
	 * Puts the entry after the entry of previousKey, moving it when the key is already there.
	 * @return the previous value of the key, or null
	 */
	public V putAfter(K key, V value, Object previousKey);

	/**
	 * @return true when the entry of key was moved to the start
	 */
	public boolean moveFirst(Object key);

	/**
	 * @return true when the entry of key was moved to the end
	 */
	public boolean moveLast(Object key);

	/**
	 * @return true when the entry of key was moved before the entry of nextKey
	 */
	public boolean moveBefore(Object key, Object nextKey);

	/**
	 * @return true when the entry of key was moved after the entry of previousKey
	 */
	public boolean moveAfter(Object key, Object previousKey);

	/**
	 * @return true when the entries of the two keys exchanged their places
	 */
	public boolean swap(Object leftKey, Object rightKey);
}
