package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.Converter;
import com.ibm.pdp.util.iterators.ReverseIterator;
import com.ibm.pdp.util.iterators.TwoWayIterator;

/**
 * A reversible iterator that converts the returned elements.
 */
public class ConvertReversibleIterator<From, To> implements TwoWayIterator<To> {
	/**
	 * From iterator
	 */
	protected TwoWayIterator<? extends From> fromIter;

	/**
	 * From converter
	 */
	protected Converter<? super From, To> fromConverter;

	/**
	 * Constructor.
	 */
	public ConvertReversibleIterator() {}

	/**
	 * Constructor.<br/>
	 * 
	 * @param iterator The iterator.
	 */
	public ConvertReversibleIterator(TwoWayIterator<? extends From> iterator) {
		// fromConverter stays null here, so convertFrom() must be overridden before next() or
		// previous() is used.
		this(iterator, null);
	}
	
	/**
	 * Constructor.
	 * <br/>
	 * 
	 * @param fromIter      From iterator.
	 * @param fromConverter From converter.
	 */
	public ConvertReversibleIterator(TwoWayIterator<? extends From> fromIter, Converter<? super From, To> fromConverter) {
		this.fromConverter = fromConverter;
		this.fromIter = fromIter;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.util.containers.TwoWayIterator#toBegin()
	 */
	@Override
	public void toBegin() {
		fromIter.toBegin();
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.util.containers.TwoWayIterator#toEnd()
	 */
	@Override
	public void toEnd() {
		fromIter.toEnd();
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.util.containers.TwoWayIterator#hasNext()
	 */
	@Override
	public boolean hasNext() {
		// Has-checks never call the converter; only returned elements pass through it.
		return fromIter.hasNext();
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.util.containers.TwoWayIterator#next()
	 */
	@Override
	public To next() {
		// The converter runs on every visit, so moving back and forth over an element converts it
		// again.
		return convertFrom(fromIter.next());
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.util.containers.TwoWayIterator#hasPrevious()
	 */
	@Override
	public boolean hasPrevious() {
		return fromIter.hasPrevious();
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.util.containers.TwoWayIterator#previous()
	 */
	@Override
	public To previous() {
		return convertFrom(fromIter.previous());
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.pdp.util.containers.TwoWayIterator#remove()
	 */
	@Override
	public void remove() {
		// Removes the underlying From element, the one last returned by fromIter.
		fromIter.remove();
	}

	/**
	 * @see com.ibm.pdp.util.containers.TwoWayIterator#reverseIterator()
	 */
	@Override
	public TwoWayIterator<To> reverseIterator() {
		return new ReverseIterator<To>(this);
	}

	/**
	 * Convert from one element into another element.<br/>
	 * 
	 * @param element The element to convert. 
	 * @return The converted element.
	 */
	protected To convertFrom(From element) {
		// Subclasses can override this hook instead of supplying a Converter.
		return fromConverter.convert(element);
	}
}
