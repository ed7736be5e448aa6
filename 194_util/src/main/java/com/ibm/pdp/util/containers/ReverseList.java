package com.ibm.pdp.util.containers;

import java.util.AbstractList;
import java.util.List;

/**
 * A view of a list in the reverse order: index i of the view is index size - 1 - i of the list.
 * Changes made through the view go into the list.
 *
 * @param <E> the type of elements
 */
public class ReverseList<E> extends AbstractList<E> {

	/**
	 * the reversed list
	 */
	protected List<E> list;

	/**
	 * @param normalList the list to reverse
	 */
	public ReverseList(List<E> normalList) {
		list = normalList;
	}

	/**
	 * @param list a list
	 * @return the reverse view of list: the list it reverses when list is itself a ReverseList
	 */
	public static <E> List<E> reverseList(List<E> list) {
		if (list instanceof ReverseList<?>) {
			return ((ReverseList<E>) list).list;
		}
		return new ReverseList<E>(list);
	}

	@Override
	public E get(int index) {
		return list.get(list.size() - 1 - index);
	}

	@Override
	public int size() {
		return list.size();
	}

	@Override
	public E set(int index, E element) {
		return list.set(list.size() - 1 - index, element);
	}

	@Override
	public void add(int index, E element) {
		list.add(list.size() - index, element);
	}

	@Override
	public E remove(int index) {
		return list.remove(list.size() - 1 - index);
	}
}
