package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.sort.RangeComparator;

import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

/**
 * An ordered map according to a comparator like a sorted map,
 * the main difference is that subMap() returns reversible sorted maps.
 *
 * @see SortedMap
 */
public interface ReversibleSortedMap<K, V> extends SortedMap<K, V>, CloneableMap<K, V> {

    /**
     * As an interface field this is implicitly public static final and is inherited by every
     * implementor. In this contract, only the four-argument subMap and the range-comparator subMap
     * promise a ReversibleSortedMap. headMap, tailMap and the two-argument subMap promise only a
     * SortedMap, so their results cannot be assumed to support reverseMap.
     */
    String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.";

	/**
	 * {@inheritDoc}
	 *
	 * @see java.util.SortedMap#headMap(java.lang.Object)
	 */
    public SortedMap<K, V> headMap(K toKey);
    
    /**
     * Returns a view of the portion of this map whose keys according
     * to the comparator are less than toKey or equal to toKey
     * (if toIncluded is true).
     *
     * @param toKey upper bound (exclusive or inclusive) of sub-map.
     * @param toIncluded true if the upper bound is inclusive.
     * @return a view of the portion of this map whose keys according
     * to the comparator are less than toKey or equal to toKey
     * (if toIncluded is true).
     */
    public SortedMap<K, V> headMap(K toKey, boolean toIncluded);

    /**
     * {@inheritDoc}
     *
     * @see java.util.SortedMap#subMap(java.lang.Object, java.lang.Object)
     */
    public SortedMap<K, V> subMap(K fromKey, K toKey);
    
    /**
     * Returns a reversible view of the portion of this map whose keys according
     * to the comparator are greater than fromKey or equal to fromKey
     * (if fromIncluded is true) and lesser than toKey or equal to toKey
     * (if toIncluded is true).
     *
     * @param fromKey lower bound (inclusive or exclusive) of sub-map.
     * @param fromIncluded true if the lower bound is inclusive.
     * @param toKey upper bound (exclusive or inclusive) of sub-map.
     * @param toIncluded true if the upper bound is inclusive.
     * @return a reversible view of the portion of this map whose keys according
	 * to the comparator are greater than fromKey or equal to fromKey
	 * (if fromIncluded is true) and lesser than toKey or equal to toKey
	 * (if toIncluded is true).
     */
    public ReversibleSortedMap<K, V> subMap(K fromKey, boolean fromIncluded, K toKey, boolean toIncluded);
    
    /**
     * Returns a reversible view of the portion of this map whose keys
	 * are within the range of the given range comparator.
     * 
     * @param rangeCmp the range comparator delimiting the sub-map.
     * @return a reversible view of the portion of this map whose keys
	 * are within the range.
     */
    public ReversibleSortedMap<K, V> subMap(RangeComparator<? super K> rangeCmp);

    /**
     * {@inheritDoc}
     *
     * @see java.util.SortedMap#tailMap(java.lang.Object)
     */
    public SortedMap<K, V> tailMap(K fromKey);
    
    /**
     * Returns a view of the portion of this map whose keys according
     * to the comparator are greater than fromKey or equal to fromKey
     * (if fromIncluded is true).
     *
     * @param fromKey lower bound (inclusive or exclusive) of sub-map.
     * @param fromIncluded true if the lower bound is inclusive.
     * @return a view of the portion of this map whose keys according
     * to the comparator are greater than fromKey or equal to fromKey
     * (if fromIncluded is true).
     */
    public SortedMap<K, V> tailMap(K fromKey, boolean fromIncluded);
    
    /**
     * {@inheritDoc}
     *
     * @see java.util.Map#entrySet()
     */
    public Set<Map.Entry<K, V>> entrySet();

    /**
     * {@inheritDoc}
     *
     * @see java.util.Map#keySet()
     */
    public Set<K> keySet();

    /**
     * return the map of this map in reverse.
     * 
     * @return the map of this map in reverse.
     */
    public ReversibleSortedMap<K, V> reverseMap();

    /**
	 * Intended to return a comparator which can be used to check whether objects
	 * are in an interval or not.
	 * 
	 * @param fromElement the lower limit
	 * @param fromIncluded true if the lower bound is included (belongs to the interval)
	 * @param toElement the upper limit
	 * @param toIncluded true if the upper bound is included (belongs to the interval)
	 * @return a comparator to check whether elements are in the interval or not
	 */
	public RangeComparator<K> newIntervalComparator(K fromElement, boolean fromIncluded,
			                                        K toElement, boolean toIncluded);
}
