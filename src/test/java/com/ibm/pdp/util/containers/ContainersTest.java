/*
 * Exercises the container package: array-backed sorted sets with live range and reversed views,
 * hashed maps and sets through removal, cloning and serialization, a bit sequence with a hole, a
 * bag, an appending queue, an array tree set, insertion-ordered hashed containers with an undo,
 * and the iterator and utility helpers. Each test builds its own containers, so tests share no
 * state. Results are read back through list() or ArrayList copies, so the assertions check
 * iteration order as well as content.
 */
package com.ibm.pdp.util.containers;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.pdp.util.Comparators;
import com.ibm.pdp.util.Containers;
import com.ibm.pdp.util.ExceptionWrapper;
import com.ibm.pdp.util.Iterators;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.iterators.TwoWayIterator;
import com.ibm.pdp.util.undo.OrderedSetChangeUndo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ContainersTest {

	/**
	 * Copies what is left of an iterator into a list in iteration order; it consumes the iterator,
	 * so a second call on the same one gives an empty list.
	 */
	static <E> List<E> list(Iterator<E> iter) {
		List<E> result = new ArrayList<E>();
		while (iter.hasNext()) {
			result.add(iter.next());
		}
		return result;
	}

	@Test
	void sortedSetServesRangeViewsThatFollowIt() {
		ArraySortedSet<String> set = new ArraySortedSet<String>();
		set.addAll(Arrays.asList("pear", "apple", "fig", "banana", "plum", "apricot"));
		// The duplicate is refused with false and the set keeps six distinct elements, iterated in
		// natural order.
		assertFalse(set.add("fig"));
		assertEquals(Arrays.asList("apple", "apricot", "banana", "fig", "pear", "plum"), new ArrayList<String>(set));

		// apricot is included and pear excluded; the view reads through the set, so an element
		// added to the set later shows in it when it falls in range.
		ListSortedSet<String> middle = set.subSet("apricot", true, "pear", false);
		set.add("cherry");
		assertEquals(Arrays.asList("apricot", "banana", "cherry", "fig"), new ArrayList<String>(middle));
		// a range inside a view is the intersection of both ranges; the full range changes nothing
		assertEquals(Arrays.asList("banana", "cherry"), new ArrayList<String>(middle.subSet(set.newIntervalComparator("b", true, "d", false))));
		// Asking a view for the full range gives back the very same view, not a new one.
		assertSame(middle, middle.subSet(Comparators.<String>fullRangeComparator()));
		// The comparator selects the contiguous run of elements starting with "ap".
		assertEquals(Arrays.asList("apple", "apricot"), list(set.rangeIterator(Comparators.startsWithComparator("ap"))));

		ListSortedSet<String> reversed = set.reverseSet();
		assertEquals(Arrays.asList("plum", "pear", "fig", "cherry", "banana", "apricot", "apple"), new ArrayList<String>(reversed));
		// On the reversed view the bounds go from high to low: fig included, down to banana
		// excluded.
		assertEquals(Arrays.asList("fig", "cherry"), new ArrayList<String>(reversed.subSet("fig", true, "banana", false)));
		// The range comparator must be reversed too, to match the reversed order, and the run then
		// comes out as apricot, apple.
		assertEquals(Arrays.asList("apricot", "apple"), list(reversed.rangeIterator(Comparators.startsWithComparator("ap").reverseComparator())));
		assertEquals(Arrays.asList("plum", "pear"), reversed.asList().subList(0, 2));
	}

	@Test
	void sortedSetAddsABatchIntoTheRoomLeftByRemovals() {
		// inside the set, then at its end
		for (int at : new int[] { 1, 50 }) {
			// at is the list index for the batch: 1 puts it after 0 and before 100, 50 puts it at
			// the end of what is left.
			ArraySortedSet<Integer> set = new ArraySortedSet<Integer>();
			// 100 multiples of 100, 0 to 9900; clearing 5000 up to 10000 below removes the 50
			// highest and leaves 0 to 4900.
			for (int i = 0; i < 100; i++) {
				set.add(i * 100);
			}
			// the removal keeps the array, whose free room is then larger than the usual growth
			set.subSet(5000, true, 10000, false).clear();
			List<Integer> batch = new ArrayList<Integer>();
			for (int i = 1; i <= 60; i++) {
				// The batch is 1..60 or 5001..5060, already in order and between its neighbours at
				// the index used, so the insert keeps the set sorted.
				batch.add((at == 1 ? 0 : 5000) + i);
			}
			set.asList().addAll(at, batch);
			// 50 kept plus 60 added; the last batch element lands at index at + 59.
			assertEquals(110, set.size());
			assertEquals(batch.get(59), set.asList().get(at + 59));
		}
	}

	@Test
	void hashedContainersFindRemoveAndCopy() {
		HashedMap<String, Integer> map = new HashedMap<String, Integer>();
		for (int i = 0; i < 100; i++) {
			map.put("k" + i, i);
		}
		// remove returns the old value and leaves 99 of the 100 entries.
		assertEquals(Integer.valueOf(42), map.remove("k42"));
		assertNull(map.get("k42"));
		assertEquals(99, map.size());
		assertTrue(map.entrySet().contains(Map.entry("k7", 7)));
		// The clone is independent: changing k1 in the copy leaves 1 in the original, and since k1
		// already existed both key sets stay equal.
		@SuppressWarnings("unchecked")
		HashedMap<String, Integer> mapCopy = (HashedMap<String, Integer>) map.clone();
		mapCopy.put("k1", -1);
		assertEquals(Integer.valueOf(1), map.get("k1"));
		assertEquals(map.keySet(), mapCopy.keySet());

		HashedSet<Integer> set = new HashedSet<Integer>();
		for (int i = 0; i < 50; i++) {
			set.add(i);
		}
		// The iterator's remove drops the 25 even numbers, leaving the odd ones 1 to 49.
		for (Iterator<Integer> iter = set.iterator(); iter.hasNext();) {
			if (iter.next() % 2 == 0) {
				iter.remove();
			}
		}
		@SuppressWarnings("unchecked")
		HashedSet<Integer> setCopy = (HashedSet<Integer>) set.clone();
		// Removing 3 from the copy leaves the original with its 25 elements, 3 still in and 4
		// gone.
		setCopy.remove(3);
		assertEquals(25, set.size());
		assertTrue(set.contains(3) && !set.contains(4) && !setCopy.contains(3));
	}

	@Test
	void hashedContainersKeepEntriesThroughBulkRemovalAndSerialization() throws Exception {
		HashedMap<String, Integer> map = new HashedMap<String, Integer>();
		for (int i = 0; i < 200; i++) {
			map.put("k" + i, i);
		}
		// the removals shrink the table while retainAll still iterates over it
		assertTrue(map.keySet().retainAll(Set.of("k1", "k99", "k150")));
		// 197 of the 200 keys are gone, retainAll having returned true for the change; the three
		// kept keys still map to their values.
		assertEquals(Map.of("k1", 1, "k99", 99, "k150", 150), map);
		// The key set's add returns false for a key already present and leaves its value as it
		// was.
		assertFalse(map.keySet().add("k1"));
		assertEquals(Integer.valueOf(1), map.get("k1"));
		OrderedHashedMap<String, Integer> ordered = new OrderedHashedMap<String, Integer>();
		ordered.put("k1", 1);
		// putAllFirst on a key already present replaces its value with 2.
		ordered.putAllFirst(Map.of("k1", 2));
		assertEquals(Integer.valueOf(2), ordered.get("k1"));

		HashedSet<String> set = new HashedSet<String>();
		set.addAll(Arrays.asList("a", "b", "c"));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(set);
		}
		// Reading the bytes back gives a set with all three elements.
		Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(3, ((HashedSet<?>) read).size());
	}

	@Test
	void mapWithANullKeyIsReadBackWhole() throws Exception {
		HashedMap<String, Integer> map = new HashedMap<String, Integer>();
		map.put("a", 1);
		// The null key sits between two ordinary keys; after writing and reading back, the map
		// must still equal the original, all three entries included.
		map.put(null, 0);
		map.put("b", 2);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(map);
		}
		assertEquals(map, new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject());
	}

	@Test
	void bitSequenceCopiesWordsFromTheirFirstBit() {
		long[] to = new long[3];
		// As the expected array shows, the first two words are copied whole while from 9 only its
		// lowest bit reaches the third word, giving 1.
		new ArrayBitSequence().copyBitsSameShift(0, 0, 2, 3, new long[] { 5L, -1L, 9L }, 0, to);
		assertArrayEquals(new long[] { 5L, -1L, 1L }, to);
	}

	@Test
	void bitSequenceSetsARangeOverTheHoleOnlyBeforeIt() {
		ArrayBitSequence bits = new ArrayBitSequence();
		// The fields are set directly: one word of storage for 10 bits, with the hole index at 4.
		bits.array = new long[1];
		bits.nbBit = 10;
		bits.holeBitIdx = 4;
		bits.setAt(9, true);
		bits.setAll(2, 8, true);
		List<Boolean> values = new ArrayList<Boolean>();
		for (int i = 0; i < 10; i++) {
			values.add(bits.getAt(i));
		}
		// Bit 9 from setAt reads true, and of the range 2 to 8 only bits 2 and 3, those before the
		// hole index 4, read true.
		assertEquals(Arrays.asList(false, false, true, true, false, false, false, false, false, true), values);
	}

	@Test
	void collectionsAreEqualInAnyOrderOnlyWithTheSameCounts() {
		// Same size three, but "a" appears twice in the list and once in the set, so the counts
		// differ and the result is false.
		assertFalse(Containers.equalsAnyOrder(Set.of("a", "b", "c"), Arrays.asList("a", "a", "b")));
		assertFalse(Containers.equalsAnyOrder(Arrays.asList("a", "a", "b"), Arrays.asList("a", "b", "b")));
		// Equal counts in another order give true.
		assertTrue(Containers.equalsAnyOrder(Arrays.asList("a", "b", "a"), Arrays.asList("a", "a", "b")));
	}

	@Test
	void bagCountsAnElementHeldStronglyAndWeaklyOnce() {
		AttributedHashBag<String> bag = new AttributedHashBag<String>();
		bag.add("listener");
		// The second add, with its two flags, names the element already held, so the bag still
		// counts it once and toArray gives one element.
		bag.add("listener", false, true);
		assertEquals(1, bag.size());
		assertEquals(Arrays.asList("listener"), Arrays.asList(bag.toArray()));
	}

	@Test
	void appenderGrowsAndRefillsAfterBeingEmptied() {
		Appender<Integer> appender = new Appender<Integer>();
		// A new appender has nothing to follow.
		assertFalse(appender.follower().hasNext());
		for (int i = 0; i < 7; i++) {
			appender.append(i);
		}
		// the first array is full: a batch as long as the next array still needs its link slot
		Integer[] batch = new Integer[14];
		Arrays.fill(batch, 7);
		// 7 appended plus 14 from the batch make 21 elements, the last of which copyTo puts at
		// index 20.
		appender.appendAll(batch);
		Integer[] copy = new Integer[21];
		appender.copyTo(copy);
		assertEquals(Integer.valueOf(7), copy[20]);

		Appender<String> queue = new Appender<String>();
		for (int i = 0; i < 7; i++) {
			queue.append("old");
		}
		for (int i = 0; i < 7; i++) {
			// Seven removals empty the queue; the next append must become the first element and
			// the only one the iterator yields.
			queue.removeFirst();
		}
		queue.append("new");
		assertEquals("new", queue.first());
		assertEquals(Arrays.asList("new"), list(queue.iterator()));
	}

	@Test
	void treeSetRemovesFromItsNodeArrays() {
		ArrayTreeSet<Integer> set = new ArrayTreeSet<Integer>();
		for (int i = 0; i < 1000; i++) {
			// Since 7 and 1000 share no factor, (i * 7) % 1000 hits each of 0 to 999 once, in
			// scattered order.
			set.add((i * 7) % 1000);
		}
		for (int i = 0; i < 800; i++) {
			// removeAt(0) takes the smallest each time, so 800 to 999 remain.
			set.removeAt(0);
		}
		assertTrue(set.remove(950));
		set.add(-1);
		// 200 minus 950 plus -1 gives 200 again, with -1 first.
		assertEquals(200, set.size());
		assertEquals(Arrays.asList(-1, 800, 801), list(set.iterator()).subList(0, 3));
	}

	@Test
	void orderedContainersKeepAndRestoreTheirOrder() {
		OrderedHashedMap<String, Integer> map = new OrderedHashedMap<String, Integer>();
		map.put("b", 2);
		map.put("c", 3);
		map.putFirst("a", 1);
		map.putBefore("x", 0, "c");
		map.moveLast("a");
		map.swap("b", "c");
		// The order goes b c, then a b c, a b x c with x before c, b x c a with a moved last, and
		// c x b a after the swap; values follow their keys, giving 3 0 2 1.
		assertEquals(Arrays.asList("c", "x", "b", "a"), new ArrayList<String>(map.keySet()));
		assertEquals(Arrays.asList(3, 0, 2, 1), new ArrayList<Integer>(map.values()));
		// Starting at x without including it yields the keys after it.
		assertEquals(Arrays.asList("b", "a"), list(map.keysIteratorFrom("x", false)));
		// Starting at b, included, and iterating in reverse yields the keys before it, from x back
		// to c.
		assertEquals(Arrays.asList("x", "c"), list(map.keysIteratorFrom("b", true).reverseIterator()));

		OrderedHashedSet<String> set = new OrderedHashedSet<String>();
		set.addAll(Arrays.asList("one", "two", "three", "four"));
		assertEquals("two", set.previous("three"));
		assertNull(set.previous("one"));
		set.moveLast("one");
		// Before this the order is two three four one; "two", already present, moves with the new
		// "five" to just before "one".
		set.addAllBefore(Arrays.asList("five", "two"), "one");
		// Adding and removing twenty fresh elements must leave the order of the others unchanged.
		for (int i = 0; i < 20; i++) {
			set.add("n" + i);
			set.remove("n" + i);
		}
		assertEquals(Arrays.asList("three", "four", "five", "two", "one"), new ArrayList<String>(set));
		assertEquals("one", set.last());

		// undoing the removal of "five" and "two" puts them back before "one"
		OrderedHashedSet<String> removed = new OrderedHashedSet<String>();
		removed.addAll(Arrays.asList("five", "two"));
		// Only three, four and one remain.
		set.removeAll(removed);
		// The undo gets the set, the removed elements and "one" as the element to put them back
		// before.
		new OrderedSetChangeUndo<String>(set, removed, null, "one").undo();
		// The clone keeps the restored order; moving three last in the set afterwards must not
		// reach the copy.
		@SuppressWarnings("unchecked")
		OrderedSet<String> copy = (OrderedSet<String>) set.clone();
		set.moveLast("three");
		assertEquals(Arrays.asList("three", "four", "five", "two", "one"), new ArrayList<String>(copy));
	}

	@Test
	void iteratorsCatenateConvertAndReverse() {
		List<String> first = new ArrayList<String>(Arrays.asList("a", "b"));
		// The empty iterator in the middle is skipped.
		Iterator<String> iter = Iterators.catenateIterator(first.iterator(), Iterators.<String>emptyIterator(), Arrays.asList("c").iterator());
		assertEquals("a", iter.next());
		// remove acts on the list the current element came from, so "a" leaves first.
		iter.remove();
		assertEquals(Arrays.asList("b", "c"), list(iter));
		assertEquals(Arrays.asList("b"), first);

		ArraySortedSet<Integer> low = new ArraySortedSet<Integer>();
		low.addAll(Arrays.asList(2, 1));
		ArraySortedSet<Integer> high = new ArraySortedSet<Integer>();
		high.add(5);
		// Each element is mapped through the lambda, keeping the sorted order 1, 2.
		assertEquals(Arrays.asList("x1", "x2"), list(Iterators.convertIterator(low.iterator(), (Integer i) -> "x" + i)));
		TwoWayIterator<String> converted = Iterators.convertTwoWayIterator(
				Iterators.catenateTwoWayIterator(low.iterator(false), Iterators.<Integer>emptyTwoWayIterator(), high.iterator(false)),
				(Integer i) -> "#" + i);
		// The catenated two-way iterator runs over low, then high; its reverse runs from the last
		// element back.
		assertEquals(Arrays.asList("#1", "#2", "#5"), list(converted));
		assertEquals(Arrays.asList("#5", "#2", "#1"), list(converted.reverseIterator()));
		// toBegin rewinds, so next gives the first element again.
		converted.toBegin();
		assertEquals("#1", converted.next());
	}

	@Test
	void utilRethrowsAndSplitsLines() {
		IOException checked = new IOException("disk");
		// A checked exception comes out wrapped in an ExceptionWrapper that gives back the same
		// object.
		ExceptionWrapper wrapper = assertThrows(ExceptionWrapper.class, () -> Util.rethrow(checked));
		assertSame(checked, wrapper.getRealThrowable());
		IllegalStateException unchecked = new IllegalStateException();
		// An unchecked exception is thrown as it is; the call can stand after throw, so callers
		// can end a branch with it.
		assertSame(unchecked, assertThrows(IllegalStateException.class, () -> { throw Util.rethrow(unchecked); }));

		String text = "  LINE1\r\n  LINE2\n\n  LINE3";
		// The empty line between LINE2 and LINE3 is dropped, leading blanks are kept, and no "\r"
		// stays on the first line.
		assertEquals(Arrays.asList("  LINE1", "  LINE2", "  LINE3"), Util.splitTextIntoLines(text));
		// The text mixes "\r\n" and "\n", and "\r\n" is the delimiter reported.
		assertEquals("\r\n", Util.determineDelimiterOfV2(text));
		int eol = Util.eolIndex(text, 0);
		// "  LINE1" is 7 chars, so eolIndex gives 7; nextLineIndex skips "\r\n" to 9, the second
		// line ends at 16, and the substring is "  LINE2".
		assertEquals("  LINE2", text.substring(Util.nextLineIndex(text, eol), Util.eolIndex(text, Util.nextLineIndex(text, eol))));
	}
}
