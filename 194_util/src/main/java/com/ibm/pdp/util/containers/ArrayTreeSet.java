package com.ibm.pdp.util.containers;

import com.ibm.pdp.util.Comparators;

import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A set implemented as a balanced binary tree.  Lookups,
 * insertions and removals take time proportional to the log of the
 * number of elements in the set (like {@link java.util.TreeSet}).
 * Nodes of this tree are not single elements only but also hold arrays
 * keeping several elements ordered according to the natural ordering of
 * its elements or by a {@link java.util.Comparator} provided at set
 * creation time.
 * <p>
 * While the set is small, its elements are kept in a single root array;
 * a set with a single element keeps it directly as root.
 */
public class ArrayTreeSet<E>
{
	protected static final Object[] emptyArray = new Object[0];
	/**
	 * Length at or below which a node array is refilled from or merged
	 * with its neighbour when an element is removed from it.
	 */
	protected static final int minArrayLength = 8;
	/**
	 * Maximum number of elements kept in a node.
	 */
	protected static final int maxArrayLength = 256;
	/**
	 * Maximum number of elements kept in a node expressed in
	 * number of bits, i.e. log2 of maxArrayLength.
	 */
	protected static final int maxArrayLengthBits = log2(maxArrayLength);
	/**
	 * Mask of the low order bits holding log2 of a maximum block size.
	 * See constantBlockSize and maxBlockSize.
	 */
	protected static final int maxArrayLengthMask = 31;
	/**
	 * Added to modCount by each call to add, remove, removeAt and clear,
	 * implying a subsequent verification by an iterator.
	 * See {@link #add(Object)}, {@link #remove(Object)}, {@link #clear()} for examples.
	 */
	protected static final int modCountIncrement = 47;
	/**
	 * Maximum number of elements shifted inside a node array when adding;
	 * above it a new node is created.
	 */
	protected static final int maxShiftLength = 128;
	/**
	 * Capacity from which a full array kept in a node is split instead of
	 * being reallocated: 2/3 of maxArrayLength.
	 */
	protected static final int maxAllowedToGrow = 2 * maxArrayLength / 3;

	/**
	 * How the elements are ordered: the natural ordering of the elements
	 * or a user specified comparator.
	 */
	protected Comparator<? super E> cmp;
	/**
	 * Number of elements in this TreeSet.
	 */
	protected int size;
	/**
	 * Index in the root array of the first element when
	 * there is an array as a root; negative while the root
	 * is a single element or empty.
	 */
	protected int startIdx;
	/**
	 * The root: the single element, an Object[] or a Tree of Node.
	 *
	 * @see Node
	 */
	protected Object root;
	/**
	 * Set to log2 of the maximum block size upon creation and incremented
	 * by modCountIncrement by each call to add, remove, removeAt and clear.
	 * Used in order to check a concurrent modification of this TreeSet by an
	 * iterator when only used by a single thread at a time.
	 *
	 * @see ArrayTreeSet.ArrayIter
	 * @see ArrayTreeSet.SpecialIter
	 * @see ArrayTreeSet.TreeIter
	 */
	protected int modCount;
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor Ltd. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd.";

	/**
	 * Creates an empty ArrayTreeSet using the natural ordering of its elements.
	 * All elements needs to implement the {@link Comparable} interface.
	 * Furthermore, all such elements must be <i>mutually comparable</i>.
	 */
	public ArrayTreeSet()
	{
		this(Comparators.naturalComparator());
	}

	/**
	 * Creates an empty ArrayTreeSet ordered according to the given comparator.
	 * All elements inserted into the set must be <i>mutually comparable</i>
	 * by the given comparator.
	 */
	public ArrayTreeSet(Comparator<? super E> comparator)
	{
		cmp = comparator;
		// Add 47 at each modif thus:
		modCount = maxArrayLengthBits;
		// A negative startIdx makes every operation treat root as the single element, or as
		// nothing when size is 0.
		startIdx = -1;
	}

	/**
	 * Creates an empty ArrayTreeSet containing elements as explained
	 * by the parameters.
	 *
	 * @param initialBlockSize capacity of the root array allocated at
	 *                         creation. Zero (0) or less triggers lazy
	 *                         initialization when the first element is added.
	 * @param maxBlockSize     maximum number of elements in the blocks of
	 *                         arrays of this set, raised to a power of 2
	 *                         (at least 2).<br/>
	 *                         Zero (0) or less implies default values.<br/>
	 *                         InitialBlockSize is reduced to maxBlockSize
	 *                         when one and a half initialBlockSize exceeds it.
	 * @see ArrayTreeSet#ArrayTreeSet(int, int, java.util.Comparator)
	 */
	public ArrayTreeSet(int initialBlockSize,int maxBlockSize)
	{
		this(initialBlockSize,maxBlockSize,Comparators.naturalComparator());
	}

	/**
	 * Creates an empty ArrayTreeSet containing elements as explained
	 * by the parameters and using the specified comparator.
	 *
	 * @param initialBlockSize capacity of the root array allocated at
	 *                         creation. Zero (0) or less triggers lazy
	 *                         initialization when the first element is added.
	 * @param maxBlockSize     maximum number of elements in the blocks of
	 *                         arrays of this set, raised to a power of 2
	 *                         (at least 2).<br/>
	 *                         Zero (0) or less implies default values.<br/>
	 *                         InitialBlockSize is reduced to maxBlockSize
	 *                         when one and a half initialBlockSize exceeds it.
	 * @param comparator       Comparator used to compare the elements of
	 *                         this set.
	 */
	public ArrayTreeSet(int initialBlockSize,int maxBlockSize,Comparator<? super E> comparator)
	{
		cmp = comparator;
		if (initialBlockSize > 0)
		{
			// Beware:  maxBlockSize may be too little for initialBlockSize:
			if (maxBlockSize > initialBlockSize)
			{
				// Example: initialBlockSize 200 with maxBlockSize 256 gives a 256-slot root, since
				// 300 exceeds 256, while initialBlockSize 100 keeps 100. When maxBlockSize does
				// not exceed initialBlockSize, modCount stays 0 and the requested size is kept.
				maxBlockSize = correctMaxBlockSize(maxBlockSize);
				// Add 47 at each modif thus:
				modCount = log2(maxBlockSize);
				// Dimension array length according to the average occupation rate:
				if (maxBlockSize > 0 && (initialBlockSize + (initialBlockSize >> 1)) > maxBlockSize) initialBlockSize = maxBlockSize;
			}
			// startIdx keeps its default 0 here, so an empty root array is used from the first add
			// instead of the single-element mode.
			root = newElementArray(initialBlockSize);
		}
		else // no initial size set
		{
			// No root array yet: startIdx -1 starts in single-element mode.
			if (maxBlockSize > 0)
			{
				modCount = log2(correctMaxBlockSize(maxBlockSize));
				startIdx = -1;
			}
			else
			{
				// Add 47 at each modif thus:
				modCount = maxArrayLengthBits;
				startIdx = -1;
			}
		}
	}

	/**
	 * Raises the provided maxBlockSize up to a power of 2, at least two.
	 */
	protected static int correctMaxBlockSize(int maxBlockSize)
	{
		maxBlockSize = nextPowerOf2(maxBlockSize);
		// Example: 1 is raised to 2, 3 to 4, and 256 stays 256.
		return (maxBlockSize != 1 ? maxBlockSize : 2);
	}

	/**
	 * Returns the smallest power of 2 greater than or equal to 'value'.
	 */
	private static int nextPowerOf2(int value)
	{
		// Decrementing first keeps exact powers unchanged; the shifts then copy the highest set
		// bit into every lower bit. Examples: 5 -> 4 -> 7 -> 8, 8 -> 7 -> 7 -> 8, 1 -> 0 -> 1, and
		// 0 gives 0.
		value--;
		value |= value >> 1;
		value |= value >> 2;
		value |= value >> 4;
		value |= value >> 8;
		value |= value >> 16;
		return value + 1;
	}

	/**
	 * Returns the log2 of the provided argument.
	 */
	private static int log2(int value)
	{
		// Floor of log2: 256 and 300 both give 8, 0 and 1 give 0, and any negative value gives 31.
		if (value < 0) return 31;
		int log = 0;
		while (value > 1)
		{
			value >>= 1;
			log++;
		}
		return log;
	}

	/**
	 * Tells if the low order bits of the provided number of bits,
	 * as kept by maxArrayLengthMask, are all zero.
	 */
	protected static boolean constantBlockSize(int maxArrayLengthBits)
	{
		// True when the low five bits are all zero, for example for 0 or 32.
		if ((maxArrayLengthBits & maxArrayLengthMask) == 0) return true;
		return false;
	}

	/**
	 * Returns the maximum number of elements kept in a node expressed in
	 * human readable format (power of 2), i. e. 2 power maxArrayLengthBits.
	 */
	protected static int maxBlockSize(int maxArrayLengthBits)
	{
		// Only the low five bits are used as the shift, so 8 gives 256. 31 gives the negative 1 <<
		// 31, which is reported as Integer.MAX_VALUE.
		int maxBlockSize = 1 << (maxArrayLengthBits & maxArrayLengthMask);
		return maxBlockSize >= 0 ? maxBlockSize : Integer.MAX_VALUE;
	}

	/**
	 * Returns the number of elements this set currently contains.
	 * This operation runs in constant time.
	 */
	public int size()
	{
		return size;
	}

	/**
	 * Returns an iterator over the elements in this set in ascending order
	 * according to the set's comparator.  The set's iterator is
	 * fail-fast: if the set is modified at any time after the iterator
	 * is created, the iterator's <tt>next</tt> method throws a {@link
	 * ConcurrentModificationException}.  The iterator does not support
	 * <tt>remove</tt>.
	 */
	public Iterator<E> iterator()
	{
		// Pick the iterator matching the current root shape. Any later change to the set is caught
		// through modCount.
		if (startIdx < 0) return specialIterator();
		return (isArray(root) ? rootArrayIterator() : treeIterator());
	}

	/**
	 * Returns true if this set contains the specified element.
	 * If the specified element is a non-identical but equal to a set's
	 * element, <tt>true</tt> is returned.
	 * More formally, returns <tt>true</tt> if and only if this set contains
	 * an element e such that <code>cmp.compare(o, e) == 0</code>.
	 * This operation runs in time proportional to the log of the set size.
	 *
	 * @param o an element to check for presence in this set.
	 */
	public boolean contains(Object o)
	{
		// Single-element mode: root is the element when size is 1, and null when size is 0.
		if (startIdx < 0)
			return size != 0 && cmp.compare((E)root,(E)o) == 0;
		return (isArray(root) ? containsInRootArray((E)o, (E[])root, startIdx, size, cmp) : ((Tree<E>)root).contains((E)o, cmp));
	}

	/**
	 * Returns index in this set of the specified element, or a negative
	 * value if it is not present.
	 * If the specified element is a non-identical but equal to a set's
	 * element, its index is returned.
	 * This operation runs in time proportional to the log of the set size.
	 *
	 * @param o an element to check for presence in this set.
	 */
	public int indexOf(Object o)
	{
		if (startIdx < 0)
			return (size != 0 && cmp.compare((E)root,(E)o) == 0 ? 0 : -1);
		// Found indices are made relative to startIdx. A miss stays negative since startIdx is
		// never negative.
		return (isArray(root) ? indexOf((E)o, (E[])root, startIdx, startIdx + size, cmp) - startIdx : ((Tree<E>)root).indexOf((E)o, cmp));
	}

	/**
	 * Returns the specified element if it is present in this set,
	 * <tt>null</tt> otherwise.
	 * If the specified element is a non-identical but equal to a set's
	 * element, this similar element is returned.
	 * More formally, returns the set's element e such as
	 * <tt>cmp.compare(o, e) == 0</tt> and <tt>null</tt> if there is none
	 * such element.
	 * This operation runs in time proportional to the log of the set size.
	 *
	 * @param o an element to check for presence in this set.
	 */
	public E get(Object o)
	{
		if (startIdx < 0)
			return (size != 0 && cmp.compare((E)root,(E)o) == 0 ? (E)root : null);
		return (isArray(root) ? getInRootArray((E)o, (E[])root, startIdx, size, cmp) : ((Tree<E>)root).get((E)o, cmp));
	}

	/**
	 * Returns the element at specified index in this set
	 * using the left to right orientation.
	 * <p>This operation runs in time proportional to the log of the set size.
	 *
	 * @param index The index of an element
	 *              in this set of elements to return.
	 */
	public E getAt(int index)
	{
		if (startIdx < 0)
		{
			if (size != 0 && index == 0) return (E)root;
			throw new IndexOutOfBoundsException("ArrayTreeSet");
		}
		return (isArray(root) ? getAtInRootArray(index, (E[])root, startIdx) : ((Tree<E>)root).getAt(index, size));
	}

	/**
	 * Adds the specified element to this set if it is not already present.
	 * More formally, adds the specified element <tt>o</tt> to this set if the
	 * set contains no element <tt>e</tt> such that
	 * <code>cmp.compare(o, e) == 0</code>.
	 * If this set already contains the element, the call leaves the set
	 * unchanged and returns <tt>false</tt>.
	 * <p>This operation runs in time proportional to the log of the set size.
	 */
	public boolean add(E o)
	{
		// modCount is bumped before the outcome is known. A duplicate add that returns false still
		// makes open iterators throw on their next call.
		modCount += modCountIncrement;
		if (startIdx < 0) return addSpecial(o);
		return (isArray(root) ? addInRootArray(o) : ((Tree<E>)root).add(this, o));
	}

	/**
	 * Removes the specified element from this set if it is present.
	 * More formally, removes an element <tt>e</tt> such that
	 * <code>cmp.compare(o, e) == 0</code>, if the set contains such an element.
	 * If this set contains the element, the element is removed and <tt>true</tt>
	 * is returned. If the set does not contain the element it is unchanged and
	 * <tt>false</tt> is returned.
	 * An invocation of this method makes incremented modCount of 47.
	 * <p>This operation runs in time proportional to the log of the set size.
	 *
	 * @param o object to be removed from this set, if present.
	 */
	public boolean remove(Object o)
	{
		// As in add, a remove that finds nothing still changes modCount.
		modCount += modCountIncrement;
		if (startIdx < 0)
		{
			if (size != 0 && cmp.compare((E)root,(E)o) == 0)
			{
				// Back to the empty single-element mode; startIdx is still negative.
				root = null;
				size = 0;
				return true;
			}
			return false;
		}
		return (isArray(root) ? removeFromRootArray((E)o) : removeFromTree((E)o));
	}

	/**
	 * Removes the element at specified index in this set.
	 * <p>This operation runs in time proportional to the log of the set size.
	 *
	 * @param index The index of the element to be removed
	 *              from this set of elements.
	 */
	public void removeAt(int index)
	{
		// modCount changes even when the index is rejected below.
		modCount += modCountIncrement;
		if (startIdx < 0)
		{
			if (size != 0 && index == 0)
			{
				root = null;
				size = 0;
				return;
			}
			throw new IndexOutOfBoundsException("ArrayTreeSet");
		}
		if (isArray(root)) removeAtFromRootArray(index);
		else removeAtFromTree(index);
	}

	/**
	 * Removes all of the elements from this set.
	 * The set will be empty after this call returns.
	 * An invocation of this method makes incremented modCount of 47.
	 */
	public void clear()
	{
		modCount += modCountIncrement;
		size = 0;
		root = null;
		// Returns to single-element mode even if a root array was requested at construction.
		startIdx = -1;
	}

	/**
	 * Adds the specified element while the root is not an array
	 * (startIdx < 0): the first element is kept as root, the second one
	 * turns the root into an array.
	 * modCount was previously incremented in 'add'.
	 */
	protected boolean addSpecial(E o)
	{
		if (size == 0)
		{
			root = o;
			size = 1;
			return true;
		}
		E elem = (E)root;
		int c = cmp.compare(elem,o);
		if (c == 0) return false;
		// increasedRootArrayCapacity(2) is 2, so the new root array is exactly full; the third add
		// grows it to 4.
		Object[] array = newElementArray(increasedRootArrayCapacity(2));
		if (c < 0)
		{
			array[0] = elem;
			array[1] = o;
		}
		else
		{
			array[0] = o;
			array[1] = elem;
		}
		root = array;
		startIdx = 0;
		size = 2;
		return true;
	}

	/**
	 * Adds the specified element in the root array, turning the root
	 * into a tree when the array may not grow any more.
	 */
	protected boolean addInRootArray(E o)
	{
		Object[] array = (Object[])root;
		// indexOf returns the found slot, or ~insertion point on a miss. Complementing gives the
		// insertion slot when 'o' is absent and a negative value when it is already present.
		// Example: a miss that would insert at slot 12 returns ~12, turned back into 12 here.
		int aIdx = ~indexOf(o, (E[])array, startIdx, startIdx + size, cmp);
		if (aIdx < 0) return false;
		int idx = aIdx - startIdx;
		int len = array.length;
		// The array has a free slot. Elements occupy [startIdx, startIdx + size) and are moved
		// within the array instead of reallocating it.
		if (size < len)
		{
			if (idx == size)
			{
				// Appending while the block touches the right end: since size < len there is room
				// at the left, so the block slides to index 0 and 'o' follows it. Example: len 8,
				// startIdx 3, size 5: elements move to 0..4, 'o' goes to 5, and slots 6 and 7 are
				// cleared.
				if (aIdx == len)
				{
					// No room at the 'right' end of the array.
					System.arraycopy(array, startIdx, array, 0, idx);
					nullify(array, idx + 1, len);
					array[idx] = o;
					startIdx = 0;
				}
				else
					array[aIdx] = o;
			}
			else if (idx == 0)
			{
				// Prepending while the block starts at 0: the block slides to the right end and
				// 'o' takes the slot just before it. Example: len 8, size 5: elements move to
				// 3..7, 'o' goes to 2, and slots 0 and 1 are cleared.
				if (startIdx == 0)
				{
					// No room at the 'left' end of the array.
					aIdx = len - size - 1;
					System.arraycopy(array, 0, array, aIdx + 1, size);
					nullify(array, 0, aIdx);
					array[aIdx] = o;
					startIdx = aIdx;
				}
				else
					array[--startIdx] = o;
			}
			else
			{
				// size > 0, idx < size, size < array.length : array not full.
				if (startIdx != 0 && (startIdx + size == len || idx <= size >> 1))
				{
					System.arraycopy(array, startIdx, array, --startIdx, idx);
					array[aIdx - 1] = o;
				}
				else
				{
					// Reached only with a free slot at the right end: either startIdx is 0 with
					// size < len, or the block does not touch len.
					System.arraycopy(array, aIdx, array, aIdx + 1, size - idx);
					array[aIdx] = o;
				}
			}
		}
		else
		{
			// A full array has startIdx 0, so the copies below read it from index 0. The root
			// grows while shorter than maxAllowedToGrow (512 / 3 = 170). From the 2 slots made by
			// addSpecial, lengths run 2, 4, 8, 16, 32, 64, 128, 256, and a full 256-slot root
			// becomes a tree.
			if (len < maxAllowedToGrow)
			{
				int newLen = increasedRootArrayCapacity(size + 1);
				Object[] newArray = newElementArray(newLen);
				// Prepending places the block at the right end of the new array, keeping the free
				// room in front of it for further prepends.
				if (idx == 0)
				{
					System.arraycopy(array, 0, newArray, newLen - size, size);
					newArray[startIdx = newLen - size - 1] = o;
				}
				else if (idx == size)
				{
					// Appending keeps startIdx 0 and leaves the free room after the block.
					System.arraycopy(array, 0, newArray, 0, size);
					newArray[size] = o;
				}
				else
				{
					// Middle insertions centre the block so both ends keep free room.
					startIdx = (newLen - size) >> 1;
					System.arraycopy(array, 0, newArray, startIdx, idx);
					newArray[startIdx + idx] = o;
					System.arraycopy(array, idx, newArray, startIdx + idx + 1, size - idx);
				}
				root = newArray;
			}
			else // The root array may not grow any more => 'Tree':
			{
				root = insertInNewTree((E[])array, size, idx, o);
			}
		}
		// size is raised only here, after the array work, because insertInNewTree takes its split
		// point from the old count (size >> 1). Raising it earlier would shift every half by one.
		size++;
		return true;
	}

	protected static <T> void nullify(T[] array, int beginIdx, int endIdx /*exclusive*/)
	{
		while (beginIdx < endIdx) array[beginIdx++] = null;
	}

	/**
	 * Spreads the 'len' elements of 'array' into the provided left and right
	 * arrays while inserting 'o' at 'insertIdx', and returns a new node
	 * holding the middle element.
	 */
	protected static <E> Node<E> insertInNewTree0(E[] array, int len, int insertIdx, E o,
	                                              int leftLen, E[] leftArray, int rightLen, E[] rightArray)
	{
		int leftIdx, rightIdx;
		if (insertIdx == 0)
		{
			// Append leftArray left.
			leftIdx = leftArray.length - leftLen;
			rightIdx = (rightArray.length - rightLen) >> 1;
			// Insert left:
			leftArray[leftIdx] = o;
			System.arraycopy(array, 0, leftArray, leftIdx + 1, leftLen - 1);
			// Copy right:
			System.arraycopy(array, leftLen, rightArray, rightIdx, rightLen);
			o = array[leftLen - 1];
		}
		else if (insertIdx == len)
		{
			// Append leftArray 'right'.
			leftIdx = (leftArray.length - leftLen) >> 1;
			rightIdx = 0;
			// Copy left:
			System.arraycopy(array, 0, leftArray, leftIdx, leftLen);
			// Insert right:
			System.arraycopy(array, leftLen + 1, rightArray, 0, rightLen - 1);
			rightArray[rightLen - 1] = o;
			o = array[leftLen];
		}
		else
		{
			leftIdx = (leftArray.length - leftLen) >> 1;
			rightIdx = (rightArray.length - rightLen) >> 1;
			if (insertIdx < leftLen)
			{
				// Copy left before insertIdx:
				System.arraycopy(array, 0, leftArray, leftIdx, insertIdx);
				// Insert new element:
				leftArray[leftIdx + insertIdx] = o;
				// Copy left after insertIdx:
				System.arraycopy(array, insertIdx, leftArray, leftIdx + insertIdx + 1, leftLen - insertIdx - 1);
				// Copy right:
				System.arraycopy(array, leftLen, rightArray, rightIdx, rightLen);
				o = array[leftLen - 1];
			}
			else if (insertIdx > leftLen)
			{
				// Copy left:
				System.arraycopy(array, 0, leftArray, leftIdx, leftLen);
				// Copy right before insertIdx:
				System.arraycopy(array, leftLen + 1, rightArray, rightIdx, insertIdx - leftLen - 1);
				// Insert new element:
				rightArray[rightIdx + insertIdx - leftLen - 1] = o;
				// Copy right after insertIdx:
				System.arraycopy(array, insertIdx, rightArray, rightIdx + insertIdx - leftLen, len - insertIdx);
				o = array[leftLen];
			}
			else // insertIdx == leftLen
			{
				// Copy left:
				System.arraycopy(array, 0, leftArray, leftIdx, leftLen);
				// Copy right:
				System.arraycopy(array, leftLen, rightArray, rightIdx, rightLen);
			}
		}
		return new Node<>(o, leftIdx, leftLen, leftArray, rightIdx, rightLen, rightArray);
	}

	/**
	 * Creates a new Tree from the full root array while inserting 'o'.
	 * modCount was previously modified in 'add'.
	 *
	 * @param array     the root array to split into a tree of nodes
	 * @param len       the number of elements in 'array'
	 * @param insertIdx index of insertion, from 0 to len.
	 */
	protected Tree<E> insertInNewTree(E[] array, int len, int insertIdx, E o)
	{
		Object[] leftArray, rightArray;
		E el;
		int leftIdx, rightIdx;
		// this.size still holds the old count, which equals len since only a full root array is
		// split. Example with len 256: leftLen 128 and rightLen 128, and with the new element and
		// the node element that gives 128 + 1 + 128 = 257 elements.
		int leftLen = size >> 1, rightLen = size - leftLen;
		if (insertIdx == 0)
		{
			// Append leftArray left.
			leftArray = newElementArray(increasedArrayCapacity(1));
			leftIdx = leftArray.length - 1;
			leftLen = 1;
			// Insert left:
			leftArray[leftIdx] = o;
			el = array[0];
			// The old array becomes the right side from index 1. Slot 0 is cleared because its
			// element moved up into the node. Example with 256: the new left array holds only 'o'
			// at slot 255, and the right array keeps 255 elements at 1..255.
			array[0] = null;
			// Insert right:
			rightArray = array;
			rightIdx = 1;
			rightLen = len - 1;
		}
		else if (insertIdx == len)
		{
			// Append leftArray 'right'.
			rightArray = newElementArray(increasedArrayCapacity(1));
			rightIdx = 0;
			rightLen = 1;
			// Insert right:
			rightArray[0] = o;
			el = array[len - 1];
			array[len - 1] = null;
			// Insert left:
			leftArray = array;
			leftIdx = 0;
			leftLen = len - 1;
		}
		else
		{
			if (insertIdx < leftLen)
			{
				// The last element of the left half moves up into the node. With 'o' added, the
				// left side still holds leftLen elements.
				el = array[leftLen - 1];
				rightArray = newElementArray(increasedArrayCapacity(rightLen));
				rightIdx = (rightArray.length - rightLen) >> 1;
				// Copy right:
				System.arraycopy(array, leftLen, rightArray, rightIdx, rightLen);
				leftArray = array;
				// Both copies below move elements to higher slots of the same array. The part
				// after insertIdx goes first because the second copy's destination overlaps that
				// part's source whenever leftIdx > 0.
				leftIdx = (len - leftLen) >> 1;
				// Copy left after insertIdx:
				System.arraycopy(array, insertIdx, leftArray, leftIdx + insertIdx + 1, leftLen - insertIdx - 1);
				// Copy left before insertIdx:
				System.arraycopy(array, 0, leftArray, leftIdx, insertIdx);
				// Insert new element:
				leftArray[leftIdx + insertIdx] = o;
				// Slots outside the kept range are cleared so the reused array never references an
				// element also held elsewhere.
				nullify(leftArray, 0, leftIdx);
				nullify(leftArray, leftIdx + leftLen, len);
			}
			else if (insertIdx > leftLen)
			{
				el = array[leftLen];
				leftArray = newElementArray(increasedArrayCapacity(leftLen));
				leftIdx = (leftArray.length - leftLen) >> 1;
				// Copy left:
				System.arraycopy(array, 0, leftArray, leftIdx, leftLen);
				rightArray = array;
				// The right half moves to lower slots of the old array. The part before insertIdx
				// goes first because the later copy writes over its source. 'o' is stored after
				// both moves because its target slot can still be a source of the first one.
				rightIdx = (rightArray.length - rightLen) >> 1;
				// Copy right before insertIdx:
				System.arraycopy(array, leftLen + 1, rightArray, rightIdx, insertIdx - leftLen - 1);
				// Copy right after insertIdx:
				System.arraycopy(array, insertIdx, rightArray, rightIdx + insertIdx - leftLen, len - insertIdx);
				// Insert new element:
				rightArray[rightIdx + insertIdx - leftLen - 1] = o;
				nullify(rightArray, 0, rightIdx);
				nullify(rightArray, rightIdx + rightLen, len);
			}
			else // insertIdx == leftLen
			{
				// 'o' falls exactly between the two halves and becomes the node element itself.
				el = o;
				leftArray = newElementArray(increasedArrayCapacity(leftLen));
				leftIdx = (leftArray.length - leftLen) >> 1;
				// Copy left:
				System.arraycopy(array, 0, leftArray, leftIdx, leftLen);
				rightArray = array;
				rightIdx = (len - rightLen) >> 1;
				// Copy right:
				System.arraycopy(array, leftLen, rightArray, rightIdx, rightLen);
				nullify(rightArray, 0, rightIdx);
				nullify(rightArray, rightIdx + rightLen, len);
			}
		}
		return new Tree<>(new Node<>(el, leftIdx, leftLen, (E[])leftArray, rightIdx, rightLen, (E[])rightArray));
	}

	/**
	 * Adds the specified element under the provided node.
	 * Returns false if the element is already present.
	 */
	protected boolean addInNode(Node<E> n, E o)
	{
		int c;
		// Descend while the node element differs: larger elements go right and smaller ones left,
		// until the side reached is an array, which then takes 'o'.
		while ((c = cmp.compare(n.element, o)) != 0)
		{
			if (c < 0)
			{
				if (isArray(n.right))
					return addInRightArray(o, n, (E[])(Object[])n.right, n.rightStartIdx, n.rightSize);
				n = (Node<E>)n.right; // Loop again.
			}
			else
			{
				if (isArray(n.left))
					return addInLeftArray(o, n, (E[])(Object[])n.left, n.leftStartIdx, n.leftSize);
				n = (Node<E>)n.left; // Loop again.
			}
		}
		return false; // Found! 'o' is already present in tree.
	}

	protected boolean addInLeftArray(E o, Node<E> n, E[] array, int startIdx, int size)
	{
		int aIdx = indexOf(o, array, startIdx, startIdx + size, cmp); // Exact match.
		// Below code follows addInRootArray except for values for add adaptation in a tree.
		if (aIdx >= 0) return false;
		aIdx = ~aIdx;
		int idx = aIdx - startIdx;
		int len = array.length;
		// Counts are raised once 'o' is known to be absent and before any split, so the node, its
		// ancestors and the set all include the new element. The local 'size' still holds the
		// array's old count, which the branches below use.
		n.leftSize++;
		incrementParentSizes(n);
		this.size++; // Tree level code.
		if (size < len)
		{
			if (idx == size)
			{
				if (aIdx == len)
				{
					// No room at the 'right' end of the array.
					System.arraycopy(array, startIdx, array, 0, idx);
					nullify(array, idx + 1, len);
					array[idx] = o;
					n.leftStartIdx = 0;
				}
				else
					array[aIdx] = o;
			}
			else if (idx == 0)
			{
				if (startIdx == 0)
				{
					// No room at the 'left' end of the array.
					startIdx = len - size - 1;
					System.arraycopy(array, 0, array, startIdx + 1, size);
					nullify(array, 0, startIdx);
					array[startIdx] = o;
					n.leftStartIdx = startIdx;
				}
				else
					array[n.leftStartIdx = startIdx - 1] = o;
			}
			else
			{
				// size > 0, idx < size, size < array.length : array not full.
				if (startIdx != 0 && (startIdx + size == len || idx <= size >> 1))
				{
					System.arraycopy(array, startIdx, array, startIdx - 1, idx);
					array[aIdx - 1] = o;
					n.leftStartIdx = startIdx - 1;
				}
				else
				{
					System.arraycopy(array, aIdx, array, aIdx + 1, size - idx);
					array[aIdx] = o;
				}
			}
		}
		else
		{
			if (len < maxAllowedToGrow)
			{
				int newLen = increasedArrayCapacity(size + 1);
				Object[] newArray = newElementArray(newLen);
				if (idx == 0)
				{
					startIdx = newLen - size - 1;
					System.arraycopy(array, 0, newArray, startIdx + 1, size);
					newArray[startIdx] = o;
					n.leftStartIdx = startIdx;
				}
				else if (idx == size)
				{
					System.arraycopy(array, 0, newArray, 0, size);
					newArray[size] = o;
				}
				else
				{
					startIdx = (newLen - size) >> 1;
					System.arraycopy(array, 0, newArray, startIdx, idx);
					newArray[startIdx + idx] = o;
					System.arraycopy(array, idx, newArray, startIdx + idx + 1, size - idx);
					n.leftStartIdx = startIdx;
				}
				n.left = newArray;
			}
			else // array full and may not grow any more
			{
				// The array is full (size == len), so insertInNewNode splits it into two halves
				// around a new node placed under n.
				n.left = insertInNewNode(n, array, size, idx, o);
				// Tree reorganization to maintain balance here:
				((Tree<E>)root).rebalanceAfterInsertLeft(n);
			}
		}
		return true;
	}

	protected boolean addInLeftArray1(E o, Node<E> n, E[] array, int startIdx, int size)
	{
		int aIdx = indexOf(o, array, startIdx, startIdx + size, cmp); // Exact match.
		// Below code follows addInRootArray except for values for add adaptation in a tree.
		if (aIdx >= 0) return false;
		aIdx = ~aIdx;
		int idx = aIdx - startIdx;
		int len = array.length;
		n.leftSize++;
		incrementParentSizes(n);
		this.size++; // Tree level code.
		if (size >= len)
		{
			if (len < maxAllowedToGrow)
			{
				int newLen = increasedArrayCapacity(size + 1);
				Object[] newArray = newElementArray(newLen);
				if (idx == 0)
				{
					startIdx = newLen - size - 1;
					System.arraycopy(array, 0, newArray, startIdx + 1, size);
					newArray[startIdx] = o;
					n.leftStartIdx = startIdx;
				}
				else if (idx == size)
				{
					System.arraycopy(array, 0, newArray, 0, size);
					newArray[size] = o;
				}
				else
				{
					startIdx = (newLen - size) >> 1;
					System.arraycopy(array, 0, newArray, startIdx, idx);
					newArray[startIdx + idx] = o;
					System.arraycopy(array, idx, newArray, startIdx + idx + 1, size - idx);
					n.leftStartIdx = startIdx;
				}
				n.left = newArray;
			}
			else // array full and may not grow any more
			{
				n.left = insertInNewNode1(n, array, startIdx, size, idx, o);
				// Tree reorganization to maintain balance here:
				((Tree<E>)root).rebalanceAfterInsertLeft(n);
			}
		}
		else // size < len
		{
			if (idx == size)
			{
				if (aIdx == len)
				{
					// No room at the 'right' end of the array.
					// Create a new node:
					n.left = addLastInNewNode1(n, array, startIdx, size, o);
					// Tree reorganization to maintain balance here:
					((Tree<E>)root).rebalanceAfterInsertLeft(n);
				}
				else
					array[aIdx] = o;
			}
			else if (idx == 0)
			{
				if (startIdx == 0)
				{
					// No room at the 'left' end of the array.
					// Create a new node:
					n.left = addFirstInNewNode1(n, array, size, o);
					// Tree reorganization to maintain balance here:
					((Tree<E>)root).rebalanceAfterInsertLeft(n);
				}
				else
					array[n.leftStartIdx = startIdx - 1] = o;
			}
			else // size > 0, idx < size, size < array.length : array not full.
			{
				// Insertion in the first half: use free room at the left if any, otherwise shift
				// at most maxShiftLength (128) elements right, otherwise split into a new node.
				if (idx <= size >> 1)
				{
					if (startIdx > 0)
					{
						System.arraycopy(array, startIdx, array, n.leftStartIdx = startIdx - 1, idx);
						array[aIdx - 1] = o;
					}
					else if (size - idx <= maxShiftLength)
					{
						System.arraycopy(array, aIdx, array, aIdx + 1, size - idx);
						array[aIdx] = o;
					}
					else
					{
						// Create a new node:
						n.left = insertFirstHalfInNewNode1(n, array, size, idx, o);
						// Tree reorganization to maintain balance here:
						((Tree<E>)root).rebalanceAfterInsertLeft(n);
					}
				}
				else
				{
					// Insertion in the second half: use free room at the right if any, otherwise
					// shift at most 128 elements left, otherwise split into a new node.
					if (startIdx + size < len)
					{
						System.arraycopy(array, aIdx, array, aIdx + 1, size - idx);
						array[aIdx] = o;
					}
					else if (idx <= maxShiftLength)
					{
						System.arraycopy(array, startIdx, array, n.leftStartIdx = startIdx - 1, idx);
						array[aIdx - 1] = o;
					}
					else
					{
						// Create a new node:
						n.left = insertSecondHalfInNewNode1(n, array, startIdx, size, idx, o);
						// Tree reorganization to maintain balance here:
						((Tree<E>)root).rebalanceAfterInsertLeft(n);
					}
				}
			}
		}
		return true;
	}

	/**
	 * Splits the provided array into a new node whose left array is 'array'
	 * and whose right array ends with 'o'.
	 */
	protected Node<E> addLastInNewNode1(Node<E> n, E[] array, int startIdx, int size, E o)
	{
		int leftLen = (size + 1) >> 1;
		int rightLen = size - leftLen;
		E el = array[startIdx + leftLen];
		Object[] rightArray = newElementArray(increasedArrayCapacity(rightLen));
		int rightIdx = (rightArray.length - rightLen) >> 1;
		// Copy right:
		System.arraycopy(array, startIdx + leftLen + 1, rightArray, rightIdx, rightLen - 1);
		rightArray[rightIdx + rightLen - 1] = o;
		// Center the left elements in array:
		int leftIdx = (array.length - leftLen) >> 1;
		System.arraycopy(array, startIdx, array, leftIdx, leftLen);
		nullify(array, 0, leftIdx);
		nullify(array, leftIdx + leftLen, size);
		return new Node<>(n, el, leftIdx, leftLen, array, rightIdx, rightLen, (E[])rightArray);
	}

	/**
	 * Splits the provided array into a new node whose left array starts
	 * with 'o' and whose right array is 'array'.
	 */
	protected Node<E> addFirstInNewNode1(Node<E> n, E[] array, int size, E o)
	{
		int leftLen = size >> 1, rightLen = size - leftLen;
		E el = array[leftLen - 1];
		// Insert left:
		Object[] leftArray = newElementArray(increasedArrayCapacity(leftLen));
		int leftIdx = (leftArray.length - leftLen) >> 1;
		leftArray[leftIdx] = o;
		System.arraycopy(array, 0, leftArray, leftIdx + 1, leftLen - 1);
		// Center the remaining elements in array:
		int rightIdx = (array.length - rightLen) >> 1;
		System.arraycopy(array, leftLen, array, rightIdx, rightLen);
		nullify(array, 0, rightIdx);
		nullify(array, rightIdx + rightLen, size);
		return new Node<>(n, el, leftIdx, leftLen, (E[])leftArray, rightIdx, rightLen, array);
	}

	/**
	 * Splits the provided array into a new node while inserting 'o' in its
	 * second half; 'array' becomes the left array.
	 */
	protected Node<E> insertSecondHalfInNewNode1(Node<E> n, E[] array, int startIdx, int size, int idx, E o)
	{
		int leftLen = (size + 1) >> 1;
		int rightLen = size - leftLen;
		Object[] rightArray = newElementArray(increasedArrayCapacity(rightLen));
		int rightIdx = (rightArray.length - rightLen) >> 1;
		E el;
		if (idx > leftLen)
		{
			el = array[startIdx + leftLen];
			// Copy right before idx:
			System.arraycopy(array, startIdx + leftLen + 1, rightArray, rightIdx, idx - leftLen - 1);
			// Insert idx:
			rightArray[rightIdx + idx - leftLen] = o;
		}
		else
		{
			el = o;
		}
		// Copy right after idx:
		System.arraycopy(array, startIdx + idx + 1, rightArray, rightIdx + idx - leftLen + 1, size - idx);
		// Center the left elements in array:
		int leftIdx = (array.length - leftLen) >> 1;
		System.arraycopy(array, startIdx, array, leftIdx, leftLen);
		nullify(array, 0, leftIdx);
		nullify(array, leftIdx + leftLen, size);
		return new Node<>(n, el, leftIdx, leftLen, array, rightIdx, rightLen, (E[])rightArray);
	}

	/**
	 * Splits the provided array into a new node whose left array starts
	 * with 'o'; 'array' becomes the right array.
	 */
	protected Node<E> insertFirstHalfInNewNode1(Node<E> n, E[] array, int size, int idx, E o)
	{
		int leftLen = size >> 1, rightLen = size - leftLen;
		E el = array[leftLen - 1];
		// Insert idx:
		Object[] leftArray = newElementArray(increasedArrayCapacity(leftLen));
		int leftIdx = (leftArray.length - leftLen) >> 1;
		leftArray[leftIdx] = o;
		System.arraycopy(array, 0, leftArray, leftIdx + 1, leftLen - 1);
		// Center the remaining elements in array:
		int rightIdx = (array.length - rightLen) >> 1;
		System.arraycopy(array, leftLen, array, rightIdx, rightLen);
		nullify(array, 0, rightIdx);
		nullify(array, rightIdx + rightLen, size);
		return new Node<>(n, el, leftIdx, leftLen, (E[])leftArray, rightIdx, rightLen, array);
	}

	/**
	 * Splits the full provided array into a new node while inserting 'o'
	 * at 'idx'.
	 */
	protected Node<E> insertInNewNode1(Node<E> n, E[] array, int startIdx, int size, int idx, E o)
	{
		int leftLen = size >> 1;
		int rightLen = size - leftLen;
		Object[] leftArray, rightArray;
		int leftIdx, rightIdx;
		E el;
		if (idx == 0)
		{
			// Imbalance:
			el = array[leftLen - 1];
			// Initializing the copy of array after idx:
			rightArray = newElementArray(increasedArrayCapacity(rightLen));
			rightIdx = (rightArray.length - rightLen) >> 1;
			// Copy right:
			System.arraycopy(array, leftLen, rightArray, rightIdx, rightLen);
			// Create leftArray:
			leftArray = array;
			leftIdx = (size - leftLen) >> 1;
			// Insert o at beginning:
			System.arraycopy(array, 0, leftArray, leftIdx + 1, leftLen - 1);
			// Insert new element at beginning:
			leftArray[leftIdx] = o;
			nullify(leftArray, 0, leftIdx);
			nullify(leftArray, leftIdx + leftLen, size);
		}
		else if (idx == size)
		{
			// Imbalance:
			el = array[leftLen];
			// Initializing the copy of array before idx:
			leftArray = newElementArray(increasedArrayCapacity(leftLen));
			leftIdx = (leftArray.length - leftLen) >> 1;
			// Copy left:
			System.arraycopy(array, 0, leftArray, leftIdx, leftLen);
			// Create rightArray:
			rightArray = array;
			rightIdx = (size - rightLen) >> 1;
			// Insert o at end:
			System.arraycopy(array, leftLen + 1, rightArray, rightIdx, rightLen - 1);
			// Insert new element at end:
			rightArray[rightIdx + rightLen - 1] = o;
			nullify(rightArray, 0, rightIdx);
			nullify(rightArray, rightIdx + rightLen, size);
		}
		else if (idx < leftLen)
		{
			el = array[leftLen - 1];
			// Initializing the copy of array after idx:
			rightArray = newElementArray(increasedArrayCapacity(rightLen));
			rightIdx = (rightArray.length - rightLen) >> 1;
			// Copy right:
			System.arraycopy(array, leftLen, rightArray, rightIdx, rightLen);
			// Create leftArray:
			leftArray = array;
			// Same order rule as in insertInNewTree: the part after idx is moved first because the
			// first part's destination overlaps its source.
			leftIdx = (size - leftLen) >> 1;
			// Make room for o in the middle:
			System.arraycopy(array, idx, leftArray, leftIdx + idx + 1, leftLen - idx - 1);
			System.arraycopy(array, 0, leftArray, leftIdx, idx);
			// Insert new element in the middle:
			leftArray[leftIdx + idx] = o;
			nullify(leftArray, 0, leftIdx);
			nullify(leftArray, leftIdx + leftLen, size);
		}
		else if (idx > leftLen)
		{
			el = array[leftLen];
			// Initializing the copy of array before idx:
			leftArray = newElementArray(increasedArrayCapacity(leftLen));
			leftIdx = (leftArray.length - leftLen) >> 1;
			// Copy left before idx:
			System.arraycopy(array, 0, leftArray, leftIdx, leftLen);
			// Create rightArray:
			rightArray = array;
			rightIdx = (rightArray.length - rightLen) >> 1;
			// Insert o at middle:
			System.arraycopy(array, leftLen + 1, rightArray, rightIdx, idx - leftLen - 1);
			System.arraycopy(array, idx, rightArray, rightIdx + idx - leftLen, size - idx);
			// Insert new element after rightIdx:
			rightArray[rightIdx + idx - leftLen - 1] = o;
			nullify(rightArray, 0, rightIdx);
			nullify(rightArray, rightIdx + rightLen, size);
		}
		else // idx == leftLen:
		{
			el = o;
			// Initializing the copy of array before idx:
			leftArray = newElementArray(increasedArrayCapacity(leftLen));
			leftIdx = (leftArray.length - leftLen) >> 1;
			// Copy left:
			System.arraycopy(array, 0, leftArray, leftIdx, leftLen);
			// Create rightArray:
			rightArray = array;
			rightIdx = (size - rightLen) >> 1;
			// Copy right:
			System.arraycopy(array, leftLen, rightArray, rightIdx, rightLen);
			nullify(rightArray, 0, rightIdx);
			nullify(rightArray, rightIdx + rightLen, size);
		}
		return new Node<>(n, el, leftIdx, leftLen, (E[])leftArray, rightIdx, rightLen, (E[])rightArray);
	}

	protected boolean addInRightArray(E o, Node<E> n, E[] array, int startIdx, int size)
	{
		int aIdx = indexOf(o, array, startIdx, startIdx + size, cmp); // Exact match.
		if (aIdx >= 0) return false;
		n.rightSize++;
		incrementParentSizes(n);
		this.size++; // Tree level code.
		aIdx = ~aIdx;
		int idx = aIdx - startIdx;
		int len = array.length;
		if (size < len)
		{
			if (idx == size)
			{
				if (aIdx == len)
				{
					// No room at the 'right' end of the array.
					System.arraycopy(array, startIdx, array, 0, idx);
					nullify(array, idx + 1, len);
					array[idx] = o;
					n.rightStartIdx = 0;
				}
				else
					array[aIdx] = o;
			}
			else if (idx == 0)
			{
				if (startIdx == 0)
				{
					// No room at the 'left' end of the array.
					startIdx = len - size - 1;
					System.arraycopy(array, 0, array, startIdx + 1, size);
					nullify(array, 0, startIdx);
					array[startIdx] = o;
					n.rightStartIdx = startIdx;
				}
				else
					array[n.rightStartIdx = startIdx - 1] = o;
			}
			else // size > 0, idx < size, size < array.length : array not full.
			{
				if (startIdx != 0 && (startIdx + size == len || idx <= size >> 1))
				{
					System.arraycopy(array, startIdx, array, startIdx - 1, idx);
					array[aIdx - 1] = o;
					n.rightStartIdx = startIdx - 1;
				}
				else
				{
					System.arraycopy(array, aIdx, array, aIdx + 1, size - idx);
					array[aIdx] = o;
				}
			}
		}
		else
		{
			if (len < maxAllowedToGrow)
			{
				int newLen = increasedArrayCapacity(size + 1);
				Object[] newArray = newElementArray(newLen);
				if (idx == 0)
				{
					startIdx = newLen - size - 1;
					System.arraycopy(array, 0, newArray, startIdx + 1, size);
					newArray[startIdx] = o;
					n.rightStartIdx = startIdx;
				}
				else if (idx == size)
				{
					System.arraycopy(array, 0, newArray, 0, size);
					newArray[size] = o;
				}
				else
				{
					startIdx = (newLen - size) >> 1;
					System.arraycopy(array, 0, newArray, startIdx, idx);
					newArray[startIdx + idx] = o;
					System.arraycopy(array, idx, newArray, startIdx + idx + 1, size - idx);
					n.rightStartIdx = startIdx;
				}
				n.right = newArray;
			}
			else // array full and may not grow any more
			{
				n.right = insertInNewNode(n, array, size, idx, o);
				// Tree reorganization to maintain balance here:
				((Tree<E>)root).rebalanceAfterInsertRight(n);
			}
		}
		return true;
	}

	/**
	 * Splits the full provided array into a new node while inserting 'o'
	 * at 'idx'.
	 */
	protected Node<E> insertInNewNode(Node<E> n, E[] array, int size, int idx, E o)
	{
		int leftLen, rightLen;
		Object[] leftArray, rightArray;
		int leftIdx, rightIdx;
		E el;
		leftLen = size >> 1;
		rightLen = size - leftLen;
		if (idx == 0)
		{
			// Imbalance:
			el = array[leftLen - 1];
			// Initializing the copy of array after idx:
			rightArray = newElementArray(increasedArrayCapacity(rightLen));
			rightIdx = (rightArray.length - rightLen) >> 1;
			// Copy right:
			System.arraycopy(array, leftLen, rightArray, rightIdx, rightLen);
			// Create leftArray:
			leftArray = array;
			// size is the array length here, since only a full array is split, so this centres
			// leftLen elements in the reused array. Example with 256: leftLen 128 gives leftIdx
			// 64.
			leftIdx = (size - leftLen) >> 1;
			// Insert o at beginning:
			System.arraycopy(array, 0, leftArray, leftIdx + 1, leftLen - 1);
			// Insert new element at beginning:
			leftArray[leftIdx] = o;
			nullify(leftArray, 0, leftIdx);
			nullify(leftArray, leftIdx + leftLen, size);
		}
		else if (idx == size)
		{
			// Imbalance:
			el = array[leftLen];
			// Initializing the copy of array before idx:
			leftArray = newElementArray(increasedArrayCapacity(leftLen));
			leftIdx = (leftArray.length - leftLen) >> 1;
			// Copy left:
			System.arraycopy(array, 0, leftArray, leftIdx, leftLen);
			// Create rightArray:
			rightArray = array;
			rightIdx = (size - rightLen) >> 1;
			// Insert o at end:
			System.arraycopy(array, leftLen + 1, rightArray, rightIdx, rightLen - 1);
			// Insert new element at end:
			rightArray[rightIdx + rightLen - 1] = o;
			nullify(rightArray, 0, rightIdx);
			nullify(rightArray, rightIdx + rightLen, size);
		}
		else if (idx < leftLen)
		{
			el = array[leftLen - 1];
			// Initializing the copy of array after idx:
			rightArray = newElementArray(increasedArrayCapacity(rightLen));
			rightIdx = (rightArray.length - rightLen) >> 1;
			// Copy right:
			System.arraycopy(array, leftLen, rightArray, rightIdx, rightLen);
			// Create leftArray:
			leftArray = array;
			// Same order rule: the part after idx is moved first because the first part's
			// destination overlaps its source.
			leftIdx = (size - leftLen) >> 1;
			// Make room for o in the middle:
			System.arraycopy(array, idx, leftArray, leftIdx + idx + 1, leftLen - idx - 1);
			System.arraycopy(array, 0, leftArray, leftIdx, idx);
			// Insert new element in the middle:
			leftArray[leftIdx + idx] = o;
			nullify(leftArray, 0, leftIdx);
			nullify(leftArray, leftIdx + leftLen, size);
		}
		else if (idx > leftLen)
		{
			el = array[leftLen];
			// Initializing the copy of array before idx:
			leftArray = newElementArray(increasedArrayCapacity(leftLen));
			leftIdx = (leftArray.length - leftLen) >> 1;
			// Copy left before idx:
			System.arraycopy(array, 0, leftArray, leftIdx, leftLen);
			// Create rightArray:
			rightArray = array;
			// The right half moves to lower slots: the part before idx first, then the part after
			// it, then 'o' into the gap between them.
			rightIdx = (rightArray.length - rightLen) >> 1;
			// Insert o at middle:
			System.arraycopy(array, leftLen + 1, rightArray, rightIdx, idx - leftLen - 1);
			System.arraycopy(array, idx, rightArray, rightIdx + idx - leftLen, size - idx);
			// Insert new element after rightIdx:
			rightArray[rightIdx + idx - leftLen - 1] = o;
			nullify(rightArray, 0, rightIdx);
			nullify(rightArray, rightIdx + rightLen, size);
		}
		else // idx == leftLen:
		{
			el = o;
			// Initializing the copy of array before idx:
			leftArray = newElementArray(increasedArrayCapacity(leftLen));
			leftIdx = (leftArray.length - leftLen) >> 1;
			// Copy left:
			System.arraycopy(array, 0, leftArray, leftIdx, leftLen);
			// Create rightArray:
			rightArray = array;
			rightIdx = (size - rightLen) >> 1;
			// Copy right:
			System.arraycopy(array, leftLen, rightArray, rightIdx, rightLen);
			nullify(rightArray, 0, rightIdx);
			nullify(rightArray, rightIdx + rightLen, size);
		}
		return new Node<>(n, el, leftIdx, leftLen, (E[])leftArray, rightIdx, rightLen, (E[])rightArray);
	}

	protected void addFirst(E o, Node<E> n, E[] array, int startIdx, int size)
	{
		// Counts are raised first; Tree.add has already ruled out a duplicate.
		n.leftSize++;
		incrementParentSizes(n);
		this.size++; // Tree level code.
		int len = array.length;
		if (size < len)
		{
			if (startIdx == 0)
			{
				// No room at the 'left' end of the array.
				startIdx = len - size - 1;
				System.arraycopy(array, 0, array, startIdx + 1, size);
				nullify(array, 0, startIdx);
				array[startIdx] = o;
				n.leftStartIdx = startIdx;
			}
			else
				array[n.leftStartIdx = startIdx - 1] = o;
		}
		else
		{
			if (len < maxAllowedToGrow)
			{
				int newLen = increasedArrayCapacity(size + 1);
				Object[] newArray = newElementArray(newLen);
				startIdx = newLen - size - 1;
				System.arraycopy(array, 0, newArray, startIdx + 1, size);
				newArray[startIdx] = o;
				n.leftStartIdx = startIdx;
				n.left = newArray;
			}
			else // array full and may not grow any more
			{
				// Create leftArray:
				len = increasedArrayCapacity(1);
				// The array is full and at maximum length. 'o' alone goes to the last slot of a
				// new left array, the old first element moves up into a new node, and the old
				// array from index 1 becomes its right side. Counts: 1 + 1 + (size - 1) = size +
				// 1, matching n.leftSize as raised above.
				Object[] leftArray = newElementArray(len);
				int leftIdx = len - 1;
				// Insert o at end:
				leftArray[leftIdx] = o;
				E el = array[0];
				array[0] = null; // Avoid to reference it twice!
				n.left = new Node<>(n, el, leftIdx, 1, (E[])leftArray, 1, size - 1, array);
				// Tree reorganization to maintain balance here:
				((Tree<E>)root).rebalanceAfterInsertLeft(n);
			}
		}
	}

	protected void addLast(E o, Node<E> n, E[] array, int startIdx, int size)
	{
		n.rightSize++;
		incrementParentSizes(n);
		this.size++; // Tree level code.
		int aIdx = startIdx + size;
		int len = array.length;
		if (size < len)
		{
			// The block touches the right end but, with size < len, has room at the left: it
			// slides to index 0 and 'o' follows it.
			if (aIdx == len)
			{
				// No room at the 'right' end of the array.
				System.arraycopy(array, startIdx, array, 0, size);
				nullify(array, size + 1, len);
				array[size] = o;
				n.rightStartIdx = 0;
			}
			else
				array[aIdx] = o;
		}
		else
		{
			if (len < maxAllowedToGrow)
			{
				int newLen = increasedArrayCapacity(size + 1);
				Object[] newArray = newElementArray(newLen);
				System.arraycopy(array, 0, newArray, 0, size);
				newArray[size] = o;
				n.right = newArray;
			}
			else // array full and may not grow any more
			{
				// Create rightArray:
				len = increasedArrayCapacity(1);
				// Mirror of addFirst: the old last element moves up into the new node, the old
				// array keeps size - 1 elements from 0, and 'o' starts a new right array.
				Object[] rightArray = newElementArray(len);
				// Insert o at beginning:
				rightArray[0] = o;
				E el = array[size - 1];
				array[size - 1] = null;
				n.right = new Node<>(n, el, 0, size - 1, array, 0, 1, (E[])rightArray);
				// Tree reorganization to maintain balance here:
				((Tree<E>)root).rebalanceAfterInsertRight(n);
			}
		}
	}

	/**
	* Increments the left or right size of all the ancestors of the
	* provided node after an addition under it.
	*/
	protected static <E> void incrementParentSizes(Node<E> n)
	{
		Node<E> p = n.parent;
		while (p != null)
		{
			// The side is found by reference, so this must run while n is still linked under p.
			if (p.left == n) p.leftSize++;
			else p.rightSize++;
			n = p;
			p = n.parent;
		}
	}

	/**
	 * Removes the specified element from this set if it is present in root array.
	 * The set will not contain the element once the call returns.
	 * If the set does not contain 'o', <code>false</code>
	 * is returned.
	 */
	protected boolean removeFromRootArray(E o)
	{
		Object[] array = (Object[])root;
		int aIdx = indexOf(o, (E[])array, startIdx, startIdx + size, cmp);
		if (aIdx < 0) return false;
		deleteFromRootArray((E[])array, aIdx - startIdx);
		return true;
	}

	/**
	 * Removes the element at specified index in this set.
	 * The set will not contain the element once the call returns.
	 * @param aIdx the index of the element to remove.
	 */
	protected void removeAtFromRootArray(int aIdx)
	{
		deleteFromRootArray((E[])(Object[])root, aIdx);
	}

	/**
	 * Removes the element at index 'aIdx', counted from startIdx,
	 * from the root array.
	 */
	protected void deleteFromRootArray(E[] array, int aIdx)
	{
		// size is decremented first, so the test and the new capacity use the count after removal.
		if (tooMuchFreeSpace(--size, array.length))
		{
			// Release useless space:
			Object[] newArray = newElementArray(decreasedRootArrayCapacity(size));
			if (aIdx > 0) System.arraycopy(array, startIdx, newArray, 0, aIdx);
			if (aIdx < size) System.arraycopy(array, startIdx + aIdx + 1, newArray, aIdx, size - aIdx);
			root = newArray;
			// The new array holds the remaining elements from index 0.
			startIdx = 0;
		}
		else
		{
			if (aIdx == 0)
			{
				// Removing the first element just advances startIdx; an emptied array restarts at
				// 0.
				array[startIdx++] = null;
				if (size == 0) startIdx = 0;
			}
			else if (aIdx == size) array[startIdx + size] = null;
			else if (aIdx << 1 < size)
			{
				// shift left part to the right
				System.arraycopy(array, startIdx, array, startIdx + 1, aIdx);
				// The left part moved right by one over the removed element. Its old first slot is
				// cleared and startIdx advances, the shorter move for the first half.
				array[startIdx++] = null;
			}
			else
			{
				// Otherwise the right part moves left by one, the shorter move when the element
				// lies in the second half.
				System.arraycopy(array, startIdx + aIdx + 1, array, startIdx + aIdx, size - aIdx);
				array[startIdx + size] = null;
			}
		}
	}

	/**
	 * Removes the specified element from this set if it is present in tree.
	 * The set will not contain the element once the call returns.
	 * If the set does not contain 'o', <code>false</code>
	 * is returned.
	 */
	protected boolean removeFromTree(E o)
	{
		return removeFromNode(o, ((Tree<E>)root).rootNode);
	}

	protected boolean removeFromNode(E o, Node<E> n)
	{
		int c;
		// Same descent as addInNode. A match in a node element is removed by deleteNodeElement.
		while ((c = cmp.compare(n.element, o)) != 0)
		{
			if (c < 0)
			{
				if (isArray(n.right))
					return removeFromRightArray(o, n, rightFromZero(n), n.rightSize);
				// Loop again:
				n = (Node<E>)n.right;
			}
			else // c > 0
			{
				if (isArray(n.left))
					return removeFromLeftArray(o, n, leftFromZero(n), n.leftSize);
				// Loop again:
				n = (Node<E>)n.left;
			}
		}
		deleteNodeElement(n);
		return true;
	}

	protected boolean removeFromRightArray(E o, Node<E> n, E[] nRightArray, int nRightSize)
	{
		int idx = indexOf(o, nRightArray, 0, nRightSize, cmp);
		if (idx < 0) return false;
		deleteFromRightArray(n, nRightArray, nRightSize, idx);
		return true;
	}

	protected boolean removeFromLeftArray(E o, Node<E> n, E[] nLeftArray, int nLeftSize)
	{
		int idx = indexOf(o, nLeftArray, 0, nLeftSize, cmp);
		if (idx < 0) return false;
		deleteFromLeftArray(n, nLeftArray, nLeftSize, idx);
		return true;
	}

	/**
	 * Moves the elements of n's left array to index 0, as the delete methods expect.
	 */
	protected E[] leftFromZero(Node<E> n)
	{
		E[] array = (E[])(Object[])n.left;
		if (n.leftStartIdx != 0)
		{
			System.arraycopy(array, n.leftStartIdx, array, 0, n.leftSize);
			nullify(array, n.leftSize, n.leftStartIdx + n.leftSize);
			n.leftStartIdx = 0;
		}
		return array;
	}

	/**
	 * Moves the elements of n's right array to index 0, as the delete methods expect.
	 */
	protected E[] rightFromZero(Node<E> n)
	{
		E[] array = (E[])(Object[])n.right;
		if (n.rightStartIdx != 0)
		{
			System.arraycopy(array, n.rightStartIdx, array, 0, n.rightSize);
			nullify(array, n.rightSize, n.rightStartIdx + n.rightSize);
			n.rightStartIdx = 0;
		}
		return array;
	}

	/**
	 * Removes the element at the provided index in ascending order,
	 * starting at 0.
	 */
	protected void removeAtFromTree(int idx)
	{
		removeAtFromNode(idx, ((Tree<E>)root).rootNode);
	}

	protected void removeAtFromNode(int idx, Node<E> n)
	{
		int leftSize;
		// Index order within a subtree: leftSize elements on the left, n's element at index
		// leftSize, then the right side.
		while ((leftSize = n.leftSize) != idx)
		{
			if (idx > leftSize)
			{
				// Skip the left subtree and n's element. Example: leftSize 10 and idx 15 continue
				// as index 4 on the right.
				idx -= leftSize + 1;
				if (isArray(n.right))
				{
					int rightSize = n.rightSize;
					if (idx >= rightSize)
						throw new IndexOutOfBoundsException("ArrayTreeSet.removeAt");
					deleteFromRightArray(n, rightFromZero(n), rightSize, idx);
					return;
				}
				n = (Node<E>)n.right;
			}
			else // idx < leftSize
			{
				if (isArray(n.left))
				{
					deleteFromLeftArray(n, leftFromZero(n), leftSize, idx);
					return;
				}
				// Loop again:
				n = (Node<E>)n.left;
			}
		}
		deleteNodeElement(n);
	}

	protected void deleteNodeElement(Node<E> n)
	{
		// The node keeps its place in the tree. It takes its in-order predecessor from the left
		// array, or its successor from the right array, which is then removed from that array.
		if (isArray(n.left))
		{
			int nSize = n.leftSize;
			Object[] nLeftArray = leftFromZero(n);
			n.element = (E)nLeftArray[nSize - 1];
			deleteFromLeftArray(n, (E[])nLeftArray, nSize, nSize - 1);
		}
		else if (isArray(n.right))
		{
			Object[] nRightArray = rightFromZero(n);
			n.element = (E)nRightArray[0];
			deleteFromRightArray(n, (E[])nRightArray, n.rightSize, 0);
		}
		else // Both sides are nodes: take the last element of the left subtree.
		{
			// Find last subNode of left Node:
			Node<E> lln = (Node<E>)n.left;
			while (isNode(lln.right)) lln = (Node<E>)lln.right; // Loop again.
			// The rightmost array of the left subtree holds n's predecessor.
			int llnSize = lln.rightSize;
			Object[] llnRightArray = rightFromZero(lln);
			n.element = (E)llnRightArray[llnSize - 1];
			deleteFromRightArray(lln, (E[])llnRightArray, llnSize, llnSize - 1);
		}
	}

	protected void deleteFromLeftArray(Node<E> n, E[] nLeftArray, int nLeftSize, int idx)
	{
		// At or below minArrayLength (8), an array is refilled from the other side of n or merged
		// with it instead of shrinking further.
		if (nLeftSize <= minArrayLength) deleteShortageLeft(n, nLeftArray, nLeftSize, idx);
		else
		{
			if (tooMuchFreeSpace(nLeftSize - 1, nLeftArray.length))
			{
				// Release useless space:
				Object[] newArray = newElementArray(decreasedArrayCapacity(nLeftSize - 1));
				deleteFromArrayWithCopy(nLeftArray, nLeftSize, idx, (E[])newArray);
				n.left = newArray;
			}
			else deleteFromArray(nLeftArray, nLeftSize, idx);
			n.leftSize--;
			decrementParentSizes(n);
			size--;
		}
	}

	protected void deleteShortageLeft(Node<E> n, E[] nLeftArray, int nLeftSize, int idx)
	{
		Object[] nRightArray;
		int nRightSize;
		if (isArray(n.right))
		{
			nRightSize = n.rightSize;
			nRightArray = rightFromZero(n);
			if (nRightSize > minArrayLength)
				deleteLeftAndShift(n, nLeftArray, nLeftSize, idx, (E[])nRightArray, nRightSize);
			else
				deleteLeftAndNode(n, nLeftArray, nLeftSize, idx, (E[])nRightArray, nRightSize);
		}
		else // n.right is a Node.
		{
			Node<E> rn = (Node<E>)n.right;
			nRightSize = rn.leftSize;
			nRightArray = leftFromZero(rn);
			if (nRightSize > minArrayLength)
				deleteLeftAndShiftUp(n, nLeftArray, nLeftSize, idx, rn, (E[])nRightArray, nRightSize);
			else
				deleteLeftAndRightNode(n, nLeftArray, nLeftSize, idx, rn, (E[])nRightArray, nRightSize);
		}
	}

	protected void deleteLeftAndShift(Node<E> n, E[] nLeftArray, int nLeftSize, int idx, E[] nRightArray, int nRightSize)
	{
		deleteFromArray(nLeftArray, nLeftSize, idx);
		// deleteFromArray freed the last slot; n's element moves down into it and the right
		// array's first element moves up into n. The left count is unchanged and only the right
		// side loses one.
		nLeftArray[nLeftSize - 1] = n.element;
		n.element = nRightArray[0];
		if (tooMuchFreeSpace(nRightSize - 1, nRightArray.length))
		{
			// Release useless space:
			Object[] newRightArray = newElementArray(decreasedArrayCapacity(nRightSize - 1));
			System.arraycopy(nRightArray, 1, newRightArray, 0, nRightSize - 1);
			n.right = newRightArray;
		}
		else deleteFromArray(nRightArray, nRightSize, 0);
		n.rightSize--;
		decrementParentSizes(n);
		size--;
	}

	protected void deleteLeftAndNode(Node<E> n, E[] nLeftArray, int nLeftSize, int idx, E[] nRightArray, int nRightSize)
	{
		// Merged count: (nLeftSize - 1) remaining left elements, n's element, and nRightSize right
		// ones. This is at most 8 + 8 = 16, since both sides are at or below minArrayLength.
		Object[] newArray = newElementArray(decreasedArrayCapacity(nLeftSize + nRightSize));
		// The (nLeftSize - 1) previous left elements excluding idx:
		if (idx > 0) System.arraycopy(nLeftArray, 0, newArray, 0, idx);
		if (idx < nLeftSize - 1) System.arraycopy(nLeftArray, idx + 1, newArray, idx, nLeftSize - idx - 1);
		// Inserting n:
		newArray[nLeftSize - 1] = n.element;
		// The nRightSize remaining right elements:
		System.arraycopy(nRightArray, 0, newArray, nLeftSize, nRightSize);
		// This must run before replaceLeafNodeByArray unlinks n, since the walk finds n's side by
		// reference. The parent's count drops by one and then equals the merged array's count.
		decrementParentSizes(n);
		size--;
		replaceLeafNodeByArray(n, (E[])newArray);
	}

	protected void deleteLeftAndShiftUp(Node<E> n, E[] nLeftArray, int nLeftSize, int idx,
		Node<E> rn, E[] nRightArray, int nRightSize)
	{
		deleteFromArray(nLeftArray, nLeftSize, idx);
		nLeftArray[nLeftSize - 1] = n.element;
		n.element = nRightArray[0];
		if (tooMuchFreeSpace(nRightSize - 1, nRightArray.length))
		{
			// Release useless space:
			Object[] newRightArray = newElementArray(decreasedArrayCapacity(nRightSize - 1));
			deleteFromArrayWithCopy(nRightArray, nRightSize, 0, (E[])newRightArray);
			rn.left = newRightArray;
		}
		else deleteFromArray(nRightArray, nRightSize, 0);
		// rn is n's right child, so decrementing from rn also lowers n.rightSize and every
		// ancestor's count.
		rn.leftSize--;
		decrementParentSizes(rn);
		size--;
	}

	/**
	 * Deals with the case n.right is a node and its left array size is lower than
	 * or equal to minArrayLength: the left arrays and n's element are merged
	 * into n's left array and rn is replaced by its right array.
	 */
	protected void deleteLeftAndRightNode(Node<E> n, E[] nLeftArray, int nLeftSize, int idx,
		Node<E> rn, E[] nRightArray, int nRightSize)
	{
		Object[] newArray = newElementArray(decreasedArrayCapacity(nLeftSize + nRightSize));
		// The (nLeftSize - 1) previous left elements excluding idx:
		if (idx > 0) System.arraycopy(nLeftArray, 0, newArray, 0, idx);
		if (idx < nLeftSize - 1) System.arraycopy(nLeftArray, idx + 1, newArray, idx, nLeftSize - idx - 1);
		newArray[nLeftSize - 1] = n.element;
		// The nRightSize remaining right elements:
		System.arraycopy(nRightArray, 0, newArray, nLeftSize, nRightSize);
		n.left = newArray;
		// n absorbs rn: its left array holds the merge, and it takes rn's element and right side.
		// rn then leaves the tree when n gets rn's right array below.
		n.leftSize = nLeftSize + nRightSize;
		n.element = rn.element;
		n.rightSize = rn.rightSize;
		// n's own counts were set directly above; only its ancestors lose one.
		decrementParentSizes(n);
		size--;
		replaceLeafNodeByArray(rn, rightFromZero(rn));
	}

	protected void deleteFromRightArray(Node<E> n, E[] nRightArray, int nRightSize, int idx)
	{
		if (nRightSize <= minArrayLength) deleteShortageRight(n, nRightArray, nRightSize, idx);
		else
		{
			if (tooMuchFreeSpace(nRightSize - 1, nRightArray.length))
			{
				// Release useless space:
				Object[] newArray = newElementArray(decreasedArrayCapacity(nRightSize - 1));
				deleteFromArrayWithCopy(nRightArray, nRightSize, idx, (E[])newArray);
				n.right = newArray;
			}
			else deleteFromArray(nRightArray, nRightSize, idx);
			n.rightSize--;
			decrementParentSizes(n);
			size--;
		}
	}

	protected void deleteShortageRight(Node<E> n, E[] nRightArray, int nRightSize, int idx)
	{
		Object[] nLeftArray;
		int nLeftSize;
		if (isArray(n.left))
		{
			nLeftSize = n.leftSize;
			nLeftArray = leftFromZero(n);
			if (nLeftSize > minArrayLength)
				deleteRightAndShift(n, (E[])nLeftArray, nLeftSize, nRightArray, nRightSize, idx);
			else
				deleteRightAndNode(n, (E[])nLeftArray, nLeftSize, nRightArray, nRightSize, idx);
		}
		else // n.left is a Node.
		{
			Node<E> ln = (Node<E>)n.left;
			nLeftSize = ln.rightSize;
			nLeftArray = rightFromZero(ln);
			if (nLeftSize > minArrayLength)
				deleteRightAndShiftUp(ln, (E[])nLeftArray, nLeftSize, n, nRightArray, nRightSize, idx);
			else
				deleteRightAndLeftNode(ln, (E[])nLeftArray, nLeftSize, n, nRightArray, nRightSize, idx);
		}
	}

	protected void deleteRightAndShift(Node<E> n, E[] nLeftArray, int nLeftSize,
		E[] nRightArray, int nRightSize, int idx)
	{
		// Shifting slots 0..idx-1 up by one overwrites the removed element and frees slot 0 for
		// n's element.
		if (idx > 0) System.arraycopy(nRightArray, 0, nRightArray, 1, idx);
		nRightArray[0] = n.element;
		// n takes the left array's last element, so the right count is unchanged and only the left
		// side loses one.
		n.element = nLeftArray[nLeftSize - 1];
		if (tooMuchFreeSpace(nLeftSize - 1, nLeftArray.length))
		{
			// Release useless space:
			Object[] newPreviousArray = newElementArray(decreasedArrayCapacity(nLeftSize - 1));
			System.arraycopy(nLeftArray, 0, newPreviousArray, 0, nLeftSize - 1);
			n.left = newPreviousArray;
		}
		else nLeftArray[nLeftSize - 1] = null;
		n.leftSize--;
		decrementParentSizes(n);
		size--;
	}

	protected void deleteRightAndNode(Node<E> n, E[] nLeftArray, int nLeftSize,
		E[] nRightArray, int nRightSize, int idx)
	{
		Object[] newArray = newElementArray(decreasedArrayCapacity(nLeftSize + nRightSize));
		// The nLeftSize previous left elements:
		System.arraycopy(nLeftArray, 0, newArray, 0, nLeftSize);
		// Inserting n:
		newArray[nLeftSize] = n.element;
		// The nRightSize remaining right elements excluding idx:
		if (idx > 0) System.arraycopy(nRightArray, 0, newArray, nLeftSize + 1, idx);
		if (idx + 1 < nRightSize) System.arraycopy(nRightArray, idx + 1, newArray, nLeftSize + idx + 1, nRightSize - idx - 1);
		decrementParentSizes(n);
		size--;
		replaceLeafNodeByArray(n, (E[])newArray);
	}

	protected void deleteRightAndShiftUp(Node<E> ln, E[] nLeftArray, int nLeftSize,
		Node<E> n, E[] nRightArray, int nRightSize, int idx)
	{
		if (idx > 0) System.arraycopy(nRightArray, 0, nRightArray, 1, idx);
		nRightArray[0] = n.element;
		n.element = nLeftArray[nLeftSize - 1];
		if (tooMuchFreeSpace(nLeftSize - 1, nLeftArray.length))
		{
			// Release useless space:
			Object[] newPreviousArray = newElementArray(decreasedArrayCapacity(nLeftSize - 1));
			System.arraycopy(nLeftArray, 0, newPreviousArray, 0, nLeftSize - 1);
			ln.right = newPreviousArray;
		}
		else nLeftArray[nLeftSize - 1] = null;
		ln.rightSize--;
		decrementParentSizes(ln);
		size--;
	}

	/**
	 * Deals with the case n.left is a node and its right array size is lower than
	 * or equal to minArrayLength: the right arrays and n's element are merged
	 * into n's right array and ln is replaced by its left array.
	 */
	protected void deleteRightAndLeftNode(Node<E> ln, E[] nLeftArray, int nLeftSize,
		Node<E> n, E[] nRightArray, int nRightSize, int idx)
	{
		Object[] newArray = newElementArray(decreasedArrayCapacity(nLeftSize + nRightSize));
		// The nLeftSize previous left elements:
		System.arraycopy(nLeftArray, 0, newArray, 0, nLeftSize);
		// Inserting n:
		newArray[nLeftSize] = n.element;
		// The nRightSize remaining right elements excluding idx:
		if (idx > 0) System.arraycopy(nRightArray, 0, newArray, nLeftSize + 1, idx);
		if (idx + 1 < nRightSize) System.arraycopy(nRightArray, idx + 1, newArray, nLeftSize + idx + 1, nRightSize - idx - 1);
		n.right = newArray;
		// Mirror of deleteLeftAndRightNode: n absorbs ln, taking its element and left side. ln
		// then leaves the tree when n gets ln's left array below.
		n.rightSize = nLeftSize + nRightSize;
		n.element = ln.element;
		n.leftSize = ln.leftSize;
		decrementParentSizes(n);
		size--;
		replaceLeafNodeByArray(ln, leftFromZero(ln));
	}

	/**
	 * After a leaf node removal, the node's only remaining subNode array
	 * becomes its parent's new subNode array:
	 */
	protected void replaceLeafNodeByArray(Node<E> n, E[] newArray)
	{
		Node<E> d = n.parent;
		if (d == null)
		{
			// The last node is gone: the merged array becomes the root array again, with elements
			// from index 0.
			root = newArray;
			startIdx = 0;
		}
		else
		{
			boolean leftRemove;
			if (leftRemove = (d.left == n)) d.left = newArray;
			else d.right = newArray; // rightRemove.
			Tree<E> tree = (Tree<E>)root;
			// d now holds n's array, so d replaces n as firstNode or lastNode.
			if (n == tree.firstNode) tree.firstNode = d;
			if (n == tree.lastNode) tree.lastNode = d;
			tree.rebalanceAfterRemove(d, leftRemove);
		}
	}

	/**
	 * Same as 'incrementParentSizes' here except the operation is for deletion.
	 */
	protected static <E> void decrementParentSizes(Node<E> n)
	{
		Node<E> p = n.parent;
		while (p != null)
		{
			if (p.left == n) p.leftSize--;
			else p.rightSize--;
			n = p;
			p = n.parent;
		}
	}

	/**
	 * Removes the element at 'idx' from the first 'size' elements of 'array'.
	 */
	protected static <E> void deleteFromArray(E[] array, int size, int idx)
	{
		if (idx < size - 1)
			System.arraycopy(array, idx + 1, array, idx, size - idx - 1);
		array[size - 1] = null;
	}

	/**
	 * Variant of 'deleteFromArray' copying the remaining elements
	 * into 'newArray'.
	 */
	protected static <E> void deleteFromArrayWithCopy(E[] array, int size, int idx, E[] newArray)
	{
		if (idx > 0) System.arraycopy(array, 0, newArray, 0, idx);
		if (idx < size - 1) System.arraycopy(array, idx + 1, newArray, idx, size - idx - 1);
	}

	//////////////////////////////////////////////////////////////////////////////
	///////////////////// Concurrent modification security. Iterators. ///////////////////////
	//////////////////////////////////////////////////////////////////////////////

	protected Iterator<E> specialIterator()
	{
		return new SpecialIter<>(this);
	}

	protected Iterator<E> rootArrayIterator()
	{
		return new ArrayIter<>(this, (E[])root, startIdx, startIdx + size);
	}

	protected Iterator<E> treeIterator()
	{
		return new TreeIter<>(this, (Tree<E>)root);
	}

	//////////////////////////////////////////////////////////////////////////////
	///////////////////// Array Management methods. /////////////////////////
	//////////////////////////////////////////////////////////////////////////////

	/**
	 * Tells if an array holding 'size' elements may grow.
	 */
	protected boolean allowedToGrow(int size)
	{
		if (size < maxArrayLength) return true;
		return false;
	}

	/**
	 * Return the increased root array capacity
	 * for size 'size'.
	 */
	protected int increasedRootArrayCapacity(int size)
	{
		// size has already been increased by one
		// when this method is called.
		int minNewLen = (size + (size >> 1)) & ~1;
		// Returns the larger of 1.5 x size rounded down to even and the next power of 2. Examples:
		// 3 gives max(4, 4) = 4, 100 gives max(150, 128) = 150, 129 gives max(192, 256) = 256.
		int nextLen = nextPowerOf2(size);
		return (minNewLen > nextLen ? minNewLen : nextLen);
	}

	/**
	 * Return the decreased root array capacity
	 * for size 'size'.
	 * @param size the new size of the array
	 *             which is the current size -1.
	 */
	protected int decreasedRootArrayCapacity(int size)
	{
		// Sizes 0 to 2 get 2 slots, and 3 or 4 get 6.
		if (size <= 4)
		{
			if (size <= 2) return 2;
			return 6;
		}
		// Leaves about 1/16 of size plus 4 slots of slack, rounded to even. Example: 40 gives 40 +
		// 2 + 4 = 46, and 123 gives 134, which is no longer too empty by tooMuchFreeSpace, so one
		// shrink is not followed straight away by another.
		int newLen = size + (size >> 4) + 4;
		return (newLen & ~1); // Rounded to an even number.
	}

	/**
	 * Return the increased capacity of an array
	 * kept in a node: always maxArrayLength.
	 */
	protected int increasedArrayCapacity(int size)
	{
		// Node arrays are always created at full length, which is not below maxAllowedToGrow. Only
		// arrays shrunk or merged after removals take the growth branches of the add methods.
		return maxArrayLength;
	}

	/**
	 * Return the decreased capacity of an array
	 * kept in a node for size 'size'.
	 * @param size the new size of the array
	 *             which is the current size -1.
	 */
	protected int decreasedArrayCapacity(int size)
	{
		// Same rule as decreasedRootArrayCapacity: sizes 0 to 2 get 2 slots, 3 or 4 get 6, and
		// larger sizes get about 1/16 plus 4 of slack.
		if (size <= 4)
		{
			if (size <= 2) return 2;
			return 6;
		}
		int newLen = size + (size >> 4) + 4;
		return (newLen & ~1); // Rounded to an even number.
	}

	/**
	 * Returns true if an array of length 'len' holding 'size'
	 * elements has too much free space, false else.
	 */
	protected static boolean tooMuchFreeSpace(int size, int len)
	{
		// Example: a 256-slot array counts as too empty below 124 elements (123 + 4 < 128).
		if (size + 4 < len >> 1) return true;
		return false;
	}

	/**
	 * Creates a new array for the elements.
	 */
	protected E[] newElementArray(int len)
	{
		return (E[])new Object[len];
	}

	/**
	 * Tells if Object Is of type Object[].
	 */
	protected static boolean isArray(Object o)
	{
		// Every child is either a Node or an array built by newElementArray as a plain Object[],
		// so this exact class test tells them apart. 'o' must not be null.
		if (o.getClass() == Object[].class) return true;
		return false;
	}

	/**
	 * Tells if Object Is not of type Object[].
	 */
	protected static boolean isNode(Object o)
	{
		if (o.getClass() != Object[].class) return true;
		return false;
	}

	/**
	 * Gets first subNode of node leaf in its provided subtree.
	 */
	protected static <T> Node<T> findFirstNode(Node<T> n)
	{
		while (isNode(n.left)) n = (Node<T>)n.left; // Loop again.
		return n;
	}

	/**
	 * Gets last subNode of node leaf in its provided subtree.
	 */
	protected static <T> Node<T> findLastNode(Node<T> n)
	{
		while (isNode(n.right)) n = (Node<T>)n.right; // Loop again.
		return n;
	}

	//////////////////////////////////////////////////////////////////////////////
	///////////////////// Elementary operations methods. ///////////////////////
	//////////////////////////////////////////////////////////////////////////////

	protected static <E> E getInRootArray(E o, E[] array, int startIdx, int size, Comparator<? super E> cmp)
	{
		int aIdx = indexOf(o, array, startIdx, startIdx + size, cmp);
		return (aIdx >= 0 ? array[aIdx] : null);
	}

	/**
	 * Returns element equivalent to the specified element as declared by the
	 * comparator if it is present in this set, <tt>null</tt> otherwise.
	 */
	protected static <E> E getInNode(E o, Node<E> n, Comparator<? super E> cmp)
	{
		int c;
		while ((c = cmp.compare(n.element, o)) != 0)
		{
			if (c < 0)
			{
				if (isArray(n.right))
				{
					int startIdx = n.rightStartIdx;
					Object[] array = (Object[])n.right;
					int aIdx = indexOf(o, (E[])array, startIdx, startIdx + n.rightSize, cmp);
					return (aIdx >= 0 ? (E)array[aIdx] : null);
				}
				n = (Node<E>)n.right; // Loop again.
			}
			else // c > 0
			{
				if (isArray(n.left))
				{
					int startIdx = n.leftStartIdx;
					Object[] array = (Object[])n.left;
					int aIdx = indexOf(o, (E[])array, startIdx, startIdx + n.leftSize, cmp);
					return (aIdx >= 0 ? (E)array[aIdx] : null);
				}
				n = (Node<E>)n.left; // Loop again.
			}
		}
		return n.element; // Found!
	}

	/**
	 * Tells, according to the provided comparator, if the specified element is
	 * present in this array from index 'beginIdx' included to 'endIdx' excluded.
	 * If it is present in the array, returns the index of the element. Else,
	 * returns ((-(insertion point) - 1)).
	 *
	 * @see java.util.Arrays#binarySearch(Object[], Object)
	 */
	protected static <E> int indexOf(E o, E[] array, int beginIdx, int endIdx, Comparator<? super E> cmp)
	{
		while (beginIdx < endIdx)
		{
			int middleIdx = (beginIdx + endIdx) >> 1;
			int c = cmp.compare(array[middleIdx], o);
			if (c < 0) beginIdx = middleIdx + 1;
			else if (c > 0) endIdx = middleIdx;
			else return middleIdx; // Found exact match.
		}
		// The complement keeps a miss negative even at insertion point 0 (~0 is -1), and callers
		// get the slot back with ~. Example: 5 in [2, 4, 6] has insertion point 2 and returns -3.
		return ~beginIdx;
	}

	protected static <E> E getAtInRootArray(int index, E[] array, int startIdx)
	{
		return array[startIdx + index];
	}

	/**
	 * Return the element at provided index in this sub node, in ascending
	 * order starting at 0.
	 */
	protected static <E> E getAtInNode(int idx, Node<E> n)
	{
		int leftSize;
		while ((leftSize = n.leftSize) != idx)
		{
			if (idx > leftSize)
			{
				idx -= leftSize + 1;
				if (isArray(n.right))
				{
					if (idx >= n.rightSize) throw new IndexOutOfBoundsException("ArrayTreeSet.getAt");
					return (E)(((Object[])n.right)[n.rightStartIdx + idx]);
				}
				n = (Node<E>)n.right; // Loop again.
			}
			else // idx < leftSize
			{
				if (isArray(n.left))
				{
					if (idx < 0) throw new IndexOutOfBoundsException("ArrayTreeSet.getAt");
					return (E)(((Object[])n.left)[n.leftStartIdx + idx]);
				}
				n = (Node<E>)n.left; // Loop again.
			}
		}
		return n.element;
	}

	protected static <E> int indexOfInRootArray(E o, E[] array, int startIdx, int size, Comparator<? super E> cmp)
	{
		int aIdx = indexOf(o, array, startIdx, startIdx + size, cmp);
		return (aIdx >= 0 ? aIdx - startIdx : aIdx + startIdx);
	}

	/**
	 * Tells, according to the provided comparator, if the specified element is
	 * present in this set.<br>
	 * If it present, returns the index of the element in ascending order,
	 * starting at 0.<br>
	 * Else, returns a negative value.
	 * Locates the subarray and accumulate subtree elements in the way.
	 */
	protected static <E> int indexOfInNode(E o, Node<E> n, Comparator<? super E> cmp)
	{
		int idx = 0;
		int c;
		while ((c = cmp.compare(n.element, o)) != 0)
		{
			if (c < 0)
			{
				if (isArray(n.right))
				{
					int startIdx = n.rightStartIdx;
					int aIdx = indexOf(o, (E[])n.right, startIdx, startIdx + n.rightSize, cmp);
					// Example: idx 20, leftSize 9 and a match at offset 3 of the right array give
					// 3 + 20 + 9 + 1 = 33.
					return (aIdx >= 0 ? aIdx - startIdx + idx + n.leftSize + 1 : aIdx + startIdx - idx - n.leftSize - 1);
				}
				// idx counts the elements before the current subtree. Going right skips the left
				// subtree and n's element.
				idx += n.leftSize + 1;
				n = (Node<E>)n.right; // Loop again.
			}
			else // c > 0
			{
				if (isArray(n.left))
				{
					int startIdx = n.leftStartIdx;
					int aIdx = indexOf(o, (E[])n.left, startIdx, startIdx + n.leftSize, cmp);
					return (aIdx >= 0 ? aIdx - startIdx + idx : aIdx + startIdx - idx);
				}
				n = (Node<E>)n.left; // Loop again.
			}
		}
		// n's element comes right after its whole left subtree.
		return idx + n.leftSize; // Found, calculated as the number of elements up to the found node;
	}

	/**
	 * Tells, according to the provided comparator, if the specified element is
	 * present in this array from index 'startIdx' included to 'startIdx + size' excluded.
	 * @see java.util.Arrays#binarySearch(Object[], Object)
	 */
	protected static <E> boolean containsInRootArray(E o, E[] array, int startIdx, int size, Comparator<? super E> cmp)
	{
		if (indexOf(o, array, startIdx, startIdx + size, cmp) >= 0) return true;
		return false;
	}

	protected static <E> boolean containsInNode(E o, Node<E> n, Comparator<? super E> cmp)
	{
		int c;
		while ((c = cmp.compare(n.element, o)) != 0)
		{
			if (c < 0)
			{
				if (isArray(n.right))
				{
					if (indexOf(o, (E[])n.right, n.rightStartIdx, n.rightStartIdx + n.rightSize, cmp) >= 0)
						return true; // Found!
					return false; // Not found.
				}
				n = (Node<E>)n.right; // Loop again.
			}
			else // c > 0
			{
				if (isArray(n.left))
				{
					if (indexOf(o, (E[])n.left, n.leftStartIdx, n.leftStartIdx + n.leftSize, cmp) >= 0)
						return true; // Found!
					return false; // Not found.
				}
				n = (Node<E>)n.left; // Loop again.
			}
		}
		return true;
	}

	//////////////////////////////////////////////////////////////////////////////
	///////////////////// Definition of Tree class. ///////////////////////////
	//////////////////////////////////////////////////////////////////////////////

	protected static class Tree<E>
	{

		/**
			* The root of the tree.
			*/
		protected Node<E> rootNode;

		/**
		 * The first subNode of node leaf in the tree.
		 */
		protected Node<E> firstNode;
		/**
		 * The last subNode of node leaf in the tree.
		 */
		protected Node<E> lastNode;
		/**
		 * The node whose array held the last element accessed by getAtInNode.
		 */
		protected Node<E> previousNode;
		/**
		 * The index of first element of the subArray of the previous
		 * accessed element.
		 * Value set to ~index when the subArray is the left
		 * array of previousNode.
		 */
		protected int previousBeginIdx;

		/**
		 * A single node starts out as root, first and last node.
		 */
		protected Tree(Node<E> n)
		{
			lastNode = n;
			firstNode = n;
			rootNode = n;
		}

		protected Node<E> firstNode()
		{
			return firstNode;
		}

		protected Node<E> lastNode()
		{
			return lastNode;
		}

		protected E firstElement()
		{
			// firstNode's left array holds the smallest elements of the tree.
			return (E)((Object[])firstNode.left)[firstNode.leftStartIdx];
		}

		protected E lastElement()
		{
			return (E)((Object[])lastNode.right)[lastNode.rightStartIdx + lastNode.rightSize - 1];
		}

		protected boolean contains(E o, Comparator<? super E> cmp)
		{
			return containsInNode(o, rootNode, cmp);
		}

		/**
		 * Return the element at provided index in this tree, in ascending
		 * order starting at 0.
		 */
		protected E getAt(int idx, int size)
		{
			// Indices below firstNode.leftSize lie in the leftmost array. A negative index also
			// lands here and is rejected.
			if (idx < firstNode.leftSize)
			{
				// Look in the firstNode's left array.
				if (idx < 0) throw new IndexOutOfBoundsException("ArrayTreeSet.getAt");
				return (E)(((Object[])firstNode.left)[firstNode.leftStartIdx + idx]);
			}
			// Indices in the last rightSize positions lie in lastNode's right array. Example: size
			// 1000 with 50 elements there reads indices 950 to 999 at offset idx - 950.
			if ((idx - size + lastNode.rightSize) >= 0)
			{
				// Look in the lastNode's right array.
				if (idx >= size) throw new IndexOutOfBoundsException("ArrayTreeSet.getAt");
				return (E)(((Object[])lastNode.right)[lastNode.rightStartIdx + idx - size + lastNode.rightSize]);
			}
			return ArrayTreeSet.getAtInNode(idx, rootNode);
		}

		protected E getAtInNode(int idx, Node<E> n)
		{
			int i = idx;
			int leftSize;
			while ((leftSize = n.leftSize) != i)
			{
				if (i > leftSize)
				{
					i -= leftSize + 1;
					if (isArray(n.right))
					{
						if (i >= n.rightSize) throw new IndexOutOfBoundsException("ArrayTreeSet.getAt");
						previousNode = n;
						// previousBeginIdx is the set index of the array's first element. Example:
						// idx 40 reaching offset 5 of a right array gives 35.
						previousBeginIdx = idx - i;
						return (E)(((Object[])n.right)[n.rightStartIdx + i]);
					}
					n = (Node<E>)n.right; // Loop again.
				}
				else // i < leftSize
				{
					if (isArray(n.left))
					{
						previousNode = n;
						// Complemented to mark the left array; ~(idx - i) is negative for any
						// index reached here.
						previousBeginIdx = ~(idx - i);
						return (E)(((Object[])n.left)[n.leftStartIdx + i]);
					}
					n = (Node<E>)n.left; // Loop again.
				}
			}
			// Found in a node element, not in an array.
			previousNode = null;
			return n.element;
		}

		protected E get(E o, Comparator<? super E> cmp)
		{
			return getInNode(o, rootNode, cmp);
		}

		protected int indexOf(E o, Comparator<? super E> cmp)
		{
			return indexOfInNode(o, rootNode, cmp);
		}

		/**
		 * Adds the element to the set, first trying at the end of the last
		 * array and at the beginning of the first array.
		 */
		protected boolean add(ArrayTreeSet<E> set, E o)
		{
			Comparator<E> cmp = (Comparator<E>)(set.cmp);
			Object[] array;
			int c;
			Node<E> ln = lastNode;
			array = (Object[])ln.right;
			// Fast path: an element above the current maximum is appended to lastNode's right
			// array without a descent, so ascending insertions never search the tree.
			c = cmp.compare((E)array[ln.rightStartIdx + ln.rightSize-1], o);
			if (c < 0)
			{
				// The input element has a value greater than of the element at end
				// of lastNode subArray. Therefore, set.addLast it to this subArray:
				set.addLast(o, ln, (E[])array, ln.rightStartIdx, ln.rightSize);
				return true;
			}
			else if (c == 0) return false; // Found!
			Node<E> fn = firstNode;
			array = (Object[])fn.left;
			// Likewise, an element below the current minimum goes to the front of firstNode's left
			// array.
			c = cmp.compare((E)array[fn.leftStartIdx], o);
			if (c > 0)
			{
				// The input element has a value smaller than the element at beginning
				// of firstNode subArray. Therefore, set.addFirst it to this subArray:
				set.addFirst(o, fn, (E[])array, fn.leftStartIdx, fn.leftSize);
				return true;
			}
			else if (c == 0) return false; // Found!

			// The input element can not be found in these two end subArrays.
			// Perform classic add via ArrayTreeSet.addInNode:
			return set.addInNode(rootNode, o);
		}

		////////////////////////////////////////////////////////////////////////////////////////
		///////////////////////// Balancing after insertion. ///////////////////////////////////
		////////////////////////////////////////////////////////////////////////////////////////

		/**
		 * Rebalances the tree after n's left array was replaced by a new node.
		 */
		protected void rebalanceAfterInsertLeft(Node<E> n)
		{
			// An array side counts as height zero, so turning n's left array into a node makes
			// that side one taller. balance is right height minus left height.
			n.balance--;
			// The new left node now holds the smallest elements, so it replaces n as firstNode.
			if (n == firstNode) firstNode = (Node<E>)n.left;
			// Rebalancing parents far up in this tree.
			Node<E> p = n.parent; // Go up.
			// Climb while the subtree just grown has a non-zero balance, which means it got
			// taller. A balance back to 0 means its height is unchanged.
			while (p != null && n.balance != 0)
				if (p.left == n)
				{
					// Post-decrement compares the old value: p was already left-heavy and is now
					// two taller on the left. One rotation restores the height the subtree had
					// before the insertion, which ends the climb.
					if (p.balance-- == -1)
					{
						// Use a single rotation when n leans the same way as p, and a double
						// rotation when it leans the other way.
						if (n.balance == -1) rotateRight(p);
						else doubleRotateRight(p);
						return;
					}
					n = p;
					p = p.parent; // Go up, loop again.
				}
				else // p.right == n
				{
					if (p.balance++ == 1)
					{
						if (n.balance == 1) rotateLeft(p);
						else doubleRotateLeft(p);
						return;
					}
					n = p;
					p = p.parent;
				}
		}

		/**
		 * Rebalances the tree after n's right array was replaced by a new node.
		 */
		protected void rebalanceAfterInsertRight(Node<E> n)
		{
			n.balance++;
			// The new right node now holds the largest elements, so it replaces n as lastNode.
			if (n == lastNode) lastNode = (Node<E>)n.right;
			// Rebalancing parents far up in this tree.
			Node<E> p = n.parent; // Go up.
			while (p != null && n.balance != 0)
				if (p.left == n)
				{
					if (p.balance-- == -1)
					{
						if (n.balance == -1) rotateRight(p);
						else doubleRotateRight(p);
						return;
					}
					n = p;
					p = p.parent; // Go up, loop again.
				}
				else // p.right == n
				{
					if (p.balance++ == 1)
					{
						if (n.balance == 1) rotateLeft(p);
						else doubleRotateLeft(p);
						return;
					}
					n = p;
					p = p.parent;
				}
		}

		////////////////////////////////////////////////////////////////////////////////////////
		///////////////////////// Balancing after suppression. /////////////////////////////////
		////////////////////////////////////////////////////////////////////////////////////////

		/**
		 * Rebalances the tree after the left (or right) subtree of n lost height.
		 */
		protected void rebalanceAfterRemove(Node<E> n, boolean leftRemove)
		{
			Node<E> rn;
			int br;
			while (true)
			{
				if (leftRemove)
				{
					// Post-increment compares the old balance: from 0 the right side is now
					// taller, but the subtree height is unchanged, so the climb stops.
					if (n.balance++ == 0) return; // Subtree is same high as before.
					else if (n.balance == 2)
					{
						rn = (Node<E>)n.right;
						if ((br = rn.balance) != -1)
						{
							rotateLeft(n);
							// With rn balanced, the rotated subtree keeps its height. The balances
							// that rotateLeft set to 0 are corrected and the climb stops.
							if (br == 0)
							{
								rn.balance = -1;
								n.balance = 1;
								return;
							}
							else n = rn; // Continue balancing, lower Nodes in tree.
						}
						else n = doubleRotateLeft(n); // Continue balancing, lower Nodes in tree.
					}
				}
				else // rightRemove.
				{
					if (n.balance-- == 0) return; // Subtree is same high as before.
					else if (n.balance == -2)
					{
						rn = (Node<E>)n.left;
						if ((br = rn.balance) != 1)
						{
							rotateRight(n);
							if (br == 0)
							{
								rn.balance = 1;
								n.balance = -1;
								return;
							}
							else n = rn; // Continue balancing, lower Nodes in tree.
						}
						else n = doubleRotateRight(n); // Continue balancing, lower Nodes in tree.
					}
				}
				// Climb up the tree and decide the subsequent action at next loop.
				if ((rn = n.parent) == null) return;
				// The subtree under n got shorter; the next pass tells its parent which side lost
				// height.
				leftRemove = (n == rn.left);
				n = rn;
			}
		}

		/**
		 * Rotates left the subtree topped by n: n's right node becomes the top.
		 *
		 * @param n The top of the subtree to rotate
		 * @return The node subtree new top, replacing n.
		 */
		protected Node<E> rotateLeft(Node<E> n)
		{
			Node<E> nr = (Node<E>)n.right;
			// nr takes n's place under n's former parent, or becomes rootNode.
			Node<E> top = nr.parent = n.parent;
			if (top == null)
			{
				n.parent = nr; // With or without nr.left being a Node.
				rootNode = nr;
			}
			else if (top.left == n)
			{
				n.parent = nr; // With or without nr.left being a Node.
				top.left = nr;
			}
			else // top.right == n
			{
				n.parent = nr; // With or without nr.left being a Node.
				top.right = nr;
			}
			if (isNode(n.right = nr.left))
				((Node<E>)n.right).parent = n;
			// n takes over nr's former left child, array or node, together with its count and
			// start index.
			n.rightSize = nr.leftSize;
			n.rightStartIdx = nr.leftStartIdx;
			nr.left = n;
			// Beware: nr.right does not change but is one level higher.
			nr.leftSize = n.leftSize + 1 + n.rightSize;
			nr.balance = 0;
			n.balance = 0;
			// The left child is now a node, for which the start index is not used.
			nr.leftStartIdx = 0;
			// nr.right.parent does not change.
			return nr;
		}

		protected Node<E> doubleRotateLeft(Node<E> n)
		{
			Node<E> nr = (Node<E>)n.right;
			Node<E> nrl = (Node<E>)nr.left;
			Node<E> top = nrl.parent = n.parent;
			if (top == null)
			{
				nr.parent = nrl; // With or without nrl.right being a Node.
				n.parent = nrl; // With or without nrl.left being a Node.
				rootNode = nrl;
			}
			else if (top.left == n)
			{
				nr.parent = nrl; // With or without nrl.right being a Node.
				n.parent = nrl; // With or without nrl.left being a Node.
				top.left = nrl;
			}
			else // top.right == n
			{
				nr.parent = nrl; // With or without nrl.right being a Node.
				n.parent = nrl; // With or without nrl.left being a Node.
				top.right = nrl;
			}
			// Beware: nr.right does not change but is one level higher.
			if (isNode(nr.left = nrl.right))
				((Node<E>)nr.left).parent = nr;
			nr.leftSize = nrl.rightSize;
			nr.leftStartIdx = nrl.rightStartIdx;
			if (isNode(n.right = nrl.left))
				((Node<E>)n.right).parent = n;
			n.rightSize = nrl.leftSize;
			n.rightStartIdx = nrl.leftStartIdx;
			nrl.left = n;
			nrl.leftSize = n.leftSize + 1 + n.rightSize;
			nrl.leftStartIdx = 0;
			nrl.right = nr;
			// Computed after nr's own left side was updated above.
			nrl.rightSize = nr.leftSize + 1 + nr.rightSize;
			nrl.rightStartIdx = 0;
			// Balances after a double rotation depend on which side of nrl was taller. That side's
			// subtree goes to the node on the same side, which ends balanced, and the other node
			// ends one taller on the opposite side.
			if (nrl.balance == -1)
			{
				nr.balance = 1;
				n.balance = 0;
				nrl.balance = 0;
			}
			else if (nrl.balance == 1)
			{
				n.balance = -1;
				nr.balance = 0;
				nrl.balance = 0;
			}
			else
			{
				n.balance = 0;
				nr.balance = 0;
			}
			// nr.right.parent does not change.
			return nrl;
		}

		protected Node<E> rotateRight(Node<E> n)
		{
			Node<E> nl = (Node<E>)n.left;
			Node<E> top = nl.parent = n.parent;
			if (top == null)
			{
				n.parent = nl; // With or without nl.right being a Node.
				rootNode = nl;
			}
			else if (top.right == n)
			{
				n.parent = nl; // With or without nl.right being a Node.
				top.right = nl;
			}
			else // top.left == n
			{
				n.parent = nl; // With or without nl.right being a Node.
				top.left = nl;
			}
			// Beware: nl.left does not change but is one level higher.
			if (isNode(n.left = nl.right))
				((Node<E>)n.left).parent = n;
			n.leftSize = nl.rightSize;
			n.leftStartIdx = nl.rightStartIdx;
			nl.right = n;
			// nl.left does not change but is one level higher.
			nl.rightSize = n.rightSize + 1 + n.leftSize;
			nl.balance = 0;
			n.balance = 0;
			nl.rightStartIdx = 0;
			// nl.left.parent does not change.
			return nl;
		}

		protected Node<E> doubleRotateRight(Node<E> n)
		{
			Node<E> nl = (Node<E>)n.left;
			Node<E> nlr = (Node<E>)nl.right;
			Node<E> top = nlr.parent = n.parent;
			if (top == null)
			{
				nl.parent = nlr; // With or without nlr.right being a Node.
				n.parent = nlr; // With or without nlr.left being a Node.
				rootNode = nlr;
			}
			else if (top.left == n)
			{
				nl.parent = nlr; // With or without nlr.right being a Node.
				n.parent = nlr; // With or without nlr.left being a Node.
				top.left = nlr;
			}
			else // top.right == n
			{
				nl.parent = nlr; // With or without nlr.right being a Node.
				n.parent = nlr; // With or without nlr.left being a Node.
				top.right = nlr;
			}
			// Beware: nl.left does not change but is one level higher.
			if (isNode(nl.right = nlr.left))
				((Node<E>)nl.right).parent = nl;
			nl.rightSize = nlr.leftSize;
			nl.rightStartIdx = nlr.leftStartIdx;
			if (isNode(n.left = nlr.right))
				((Node<E>)n.left).parent = n;
			n.leftSize = nlr.rightSize;
			n.leftStartIdx = nlr.rightStartIdx;
			nlr.right = n;
			nlr.rightSize = n.leftSize + 1 + n.rightSize;
			nlr.rightStartIdx = 0;
			nlr.left = nl;
			nlr.leftSize = nl.leftSize + 1 + nl.rightSize;
			nlr.leftStartIdx = 0;
			// Mirror of doubleRotateLeft: the node receiving nlr's taller side ends balanced, and
			// the other ends one taller on the opposite side.
			if (nlr.balance == -1)
			{
				n.balance = 1;
				nl.balance = 0;
				nlr.balance = 0;
			}
			else if (nlr.balance == 1)
			{
				nl.balance = -1;
				n.balance = 0;
				nlr.balance = 0;
			}
			else
			{
				n.balance = 0;
				nl.balance = 0;
			}
			// nl.left.parent does not change.
			return nlr;
		}

	}

	protected static class Node<E>
	{
		/** Not final to manage deletion: */
		protected E element;
		/**
		 * Either an Object[] of elements or a Node; see isArray.
		 */
		protected Object left;
		protected Object right;
		protected Node<E> parent;
		/**
		 * Start index and count of the array child on each side. When that side is a node, the
		 * count is the number of elements in its subtree.
		 */
		protected int leftStartIdx;
		protected int leftSize;
		protected int rightStartIdx;
		protected int rightSize;
		/**
		 * Right height minus left height, kept between -1 and 1 by the rebalancing methods.
		 */
		protected int balance;

		protected Node(E el)
		{
			element = el;
		}

		protected Node(E el, int leftS, E[] leftA, int rightS, E[] rightA)
		{
			element = el;
			leftSize = leftS;
			left = leftA;
			rightSize = rightS;
			right = rightA;
		}

		protected Node(Node<E> parent, E el, int leftS, E[] leftA, int rightS, E[] rightA)
		{
			this.parent = parent;
			element = el;
			leftSize = leftS;
			left = leftA;
			rightSize = rightS;
			right = rightA;
		}

		protected Node(E el, int leftIdx, int leftS, E[] leftA, int rightIdx, int rightS, E[] rightA)
		{
			element = el;
			leftStartIdx = leftIdx;
			leftSize = leftS;
			left = leftA;
			rightStartIdx = rightIdx;
			rightSize = rightS;
			right = rightA;
		}

		protected Node(Node<E> parent, E el, int leftIdx, int leftS, E[] leftA, int rightIdx, int rightS, E[] rightA)
		{
			this.parent = parent;
			element = el;
			leftStartIdx = leftIdx;
			leftSize = leftS;
			left = leftA;
			rightStartIdx = rightIdx;
			rightSize = rightS;
			right = rightA;
		}

	}

	////////////////////////////////////////////////////////////////////////////////////
	//
	// Set iterator for special case 'startIdx < 0'
	//
	////////////////////////////////////////////////////////////////////////////////////

	protected static class SpecialIter<T> implements Iterator<T>
	{

		protected boolean hasNext;
		protected ArrayTreeSet<T> set;
		protected int savedModCount;

		protected SpecialIter(ArrayTreeSet<T> set)
		{
			this.set = set;
			this.savedModCount = set.modCount;
			// hasNext is decided from the size at creation; later changes are caught by modCount
			// in next.
			if (set.size != 0) hasNext = true;
		}

		@Override
		public boolean hasNext()
		{
			return hasNext;
		}

		/**
		 * Set is supposed to have at most one element.
		 */
		@Override
		public T next()
		{
			if (set.modCount != savedModCount)
				throw new ConcurrentModificationException("ArrayTreeSet.iterator");
			if (hasNext)
			{
				hasNext = false;
				return (T)set.root;
			}
			throw new NoSuchElementException("ArrayTreeSet.iterator");
		}

		/**
		 * Removal through the iterator is not supported.
		 */
		@Override
		public void remove()
		{
			throw new UnsupportedOperationException("ArrayTreeSet.iterator remove");
		}

	}

	//////////////////////////////////////////////////////////////////////////////////
	// Set iterator when the root is an array.
	//////////////////////////////////////////////////////////////////////////////////

	protected static class ArrayIter<T> implements Iterator<T>
	{

		protected int idx, stop;
		protected ArrayTreeSet<T> set;
		protected int savedModCount;
		protected T[] array;

		protected ArrayIter(ArrayTreeSet<T> set, T[] array, int idx, int stop)
		{
			this.set = set;
			this.savedModCount = set.modCount;
			this.array = array;
			this.idx = idx;
			this.stop = stop;
		}

		@Override
		public boolean hasNext()
		{
			if (idx < stop) return true;
			return false;
		}

		@Override
		public T next()
		{
			// The array and its bounds were captured at creation. Any change to the set makes next
			// throw instead of reading that captured range.
			if (set.modCount != savedModCount)
				throw new ConcurrentModificationException("ArrayTreeSet.iterator");
			if (idx < stop) return array[idx++];
			throw new NoSuchElementException("Edit buffer iterator : no next element");
		}

		/**
		 * Removal through the iterator is not supported.
		 */
		@Override
		public void remove()
		{
			throw new UnsupportedOperationException("Edit buffer iterator : remove");
		}

	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// Set iterator when the root is a tree.
	//
	////////////////////////////////////////////////////////////////////////////////

	protected static class TreeIter<T> implements Iterator<T>
	{

		protected boolean foundNext;
		protected int idx, stop;
		protected T[] array;
		protected T toReturn;
		protected ArrayTreeSet<T> set;
		protected int savedModCount;
		protected Node<T> node;

		protected TreeIter(ArrayTreeSet<T> set, Tree<T> tree)
		{
			this.set = set;
			this.savedModCount = set.modCount;
			node = tree.firstNode();
			array = (T[])node.left;
			idx = node.leftStartIdx;
			stop = idx + node.leftSize;
			// The first element is taken at construction, so hasNext is true from the start.
			toReturn = array[idx++];
			foundNext = true; // Requirement: size > 1
		}

		@Override
		public boolean hasNext()
		{
			return foundNext;
		}

		protected final boolean findNextNoDirectLink()
		{
			if (idx < stop)
			{
				toReturn = array[idx++];
				return true;
			}
			// Identity check: while still on node's left array, node's element comes next, then
			// its right side.
			if (array == node.left)
			{
				// Node not yet iterated over, next is node, not as an array.
				toReturn = node.element;
				if (isArray(node.right))
				{
					array = (T[])node.right;
					idx = node.rightStartIdx;
					stop = idx + node.rightSize;
					return true;
				}
				// Else, node.right is a Node, therefore next is first of node.right:
				node = findFirstNode((Node<T>)node.right);
				array = (T[])node.left;
				idx = node.leftStartIdx;
				stop = idx + node.leftSize;
				return true;
			}
			// Else, node iterated and its right array too, next is found in its parent.
			Node<T> p = node.parent;
			while (p != null)
			{
				// Climb until node lies in a left subtree; that ancestor's element is next, then
				// its right side.
				if (node == p.left)
				{
					toReturn = p.element;
					if (isArray(p.right))
					{
						node = p;
						array = (T[])p.right;
						idx = node.rightStartIdx;
						stop = idx + node.rightSize;
						return true;
					}
					// Else, p.right is a Node, next array is in the first node of p.right:
					node = findFirstNode((Node<T>)p.right);
					array = (T[])node.left;
					idx = node.leftStartIdx;
					stop = idx + node.leftSize;
					return true;
				}
				node = p;
				p = node.parent;
			}
			return false; // Set iteration finished!
		}

		@Override
		public T next()
		{
			if (set.modCount != savedModCount)
				throw new ConcurrentModificationException("ArrayTreeSet.iterator");
			if (foundNext)
			{
				T el = toReturn;
				// The following element is fetched ahead of time, so next returns the saved one
				// and hasNext tells whether another exists.
				foundNext = findNextNoDirectLink();
				return el;
			}
			throw new NoSuchElementException("ArrayTreeSet.iterator");
		}

		/**
		 * Removal through the iterator is not supported.
		 */
		@Override
		public void remove()
		{
			throw new UnsupportedOperationException("Edit buffer iterator : remove");
		}

	}

}
