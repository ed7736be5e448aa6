package com.ibm.pdp.maf.rpp.container.impl;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The lists that the model access API hands out. The wrappers fill them through {@link #_add};
 * the callers of the API read them: the list operations that would change them are refused.
 */
public class MAFArrayList<E> extends ArrayList<E> {

	private static final long serialVersionUID = 1L;

	/**
	 * Adds an element; for the wrappers that build the list.
	 */
	public boolean _add(E element) {
		return super.add(element);
	}

	@Override
	public boolean add(E element) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void add(int index, E element) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean addAll(Collection<? extends E> elements) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean addAll(int index, Collection<? extends E> elements) {
		throw new UnsupportedOperationException();
	}

	@Override
	public E set(int index, E element) {
		throw new UnsupportedOperationException();
	}

	@Override
	public E remove(int index) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean remove(Object element) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void clear() {
		throw new UnsupportedOperationException();
	}
}
