package com.ibm.pdp.util;

import com.ibm.pdp.util.diff.CharSequenceDifferencer;
import com.ibm.pdp.util.diff.CharSequenceDifferencerImpl;
import com.ibm.pdp.util.diff.Diff3Cursor;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.strings.Chars0;
import com.ibm.pdp.util.strings.Chars1;
import com.ibm.pdp.util.strings.Chars2;
import com.ibm.pdp.util.strings.Chars3;
import com.ibm.pdp.util.strings.Chars4;
import com.ibm.pdp.util.strings.Chars5;
import com.ibm.pdp.util.strings.Chars6;
import com.ibm.pdp.util.strings.LightString;
import com.ibm.pdp.util.strings.RepeatedChar;
import com.ibm.pdp.util.strings.SmallString;
import com.ibm.pdp.util.strings.StringAdapter;
import com.ibm.pdp.util.strings.search.DefaultSubSequenceFinder;
import com.ibm.pdp.util.strings.search.SubSequenceFinder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Extension of utilities on String and CharSequence.
 */
public class Strings {

	protected static final LightString emptyString = new Chars0();
	protected static final LightString singleCharStrings[] = new LightString[1024];

	/**
	 * Returns the empty string
	 * 
	 * @return the empty string
	 */
	public static LightString lightString() { return emptyString; }

	/**
	 * Factory method to create a LightString having one character.
	 * Characters below 1024 share a cached instance.
	 * 
	 * @param c0 : the character
	 * @return the LightString consisting of the passed character
	 */
	public static LightString lightString(char c0) {
		// Characters below 1024 share one instance, stored lazily on first request. Callers must
		// not rely on a new instance for these characters.
		if (c0 < 1024) {
			LightString s = singleCharStrings[c0];
			if (s != null)
				return s;
			return singleCharStrings[c0] = new Chars1(c0);
		}
		return new Chars1(c0);
	}

	/**
	 * Factory method to create a LightString having two characters.
	 * 
	 * @param c0 : the first character
	 * @param c1 : the second character
	 * @return the following LightString, consisting of the two passed characters
	 */
	public static LightString lightString(char c0, char c1) { return new Chars2(c0, c1); }

	/**
	 * Factory method to create a LightString having three characters.
	 * 
	 * @param c0 : the first character
	 * @param c1 : the second character
	 * @param c2 : the third character
	 * @return the following LightString, consisting of the three passed characters
	 */
	public static LightString lightString(char c0, char c1, char c2) { return new Chars3(c0, c1, c2); }

	/**
	 * Factory method to create a LightString having four characters.
	 * 
	 * @param c0 : the first character
	 * @param c1 : the second character
	 * @param c2 : the third character
	 * @param c3 : the fourth character
	 * @return the following LightString, consisting of the four passed characters
	 */
	public static LightString lightString(char c0, char c1, char c2, char c3) { return new Chars4(c0, c1, c2, c3); }

	/**
	 * Factory method to create a LightString having five characters.
	 * 
	 * @param c0 : the first character
	 * @param c1 : the second character
	 * @param c2 : the third character
	 * @param c3 : the fourth character
	 * @param c4 : the fifth character
	 * @return the following LightString, consisting of the five passed characters
	 */
	public static LightString lightString(char c0, char c1, char c2, char c3, char c4) { return new Chars5(c0, c1, c2, c3, c4); }

	/**
	 * Factory method to create a LightString having six characters.
	 * 
	 * @param c0 : the first character
	 * @param c1 : the second character
	 * @param c2 : the third character
	 * @param c3 : the fourth character
	 * @param c4 : the fifth character
	 * @param c5 : the sixth character
	 * @return the following LightString, consisting of the six passed characters
	 */
	public static LightString lightString(char c0, char c1, char c2, char c3, char c4, char c5) {
		return new Chars6(c0, c1, c2, c3, c4, c5);
	}

	/**
	 * Factory method to create a LightString.
	 * 
	 * @param chars : the array of characters from which to create the LightString
	 * @return the LightString made of the passed chars
	 */
	public static LightString lightString(char[] chars) {
		// Size classes: 0 to 6 characters use the fixed-size ChharsN classes (the empty string is
		// shared), 7 to 16 use SmallString, and longer arrays are wrapped in a String through
		// StringAdapter.
		int length = chars.length;
		if (length > 16)
			return new StringAdapter(new String(chars));
		if (length > 6)
			return new SmallString(chars);
		if (length <= 2) {
			if (length == 0)
				return lightString();
			if (length == 1)
				return lightString(chars[0]);
			return lightString(chars[0], chars[1]);
		}
		if (length == 3)
			return lightString(chars[0], chars[1], chars[2]);
		if (length == 4)
			return lightString(chars[0], chars[1], chars[2], chars[3]);
		if (length == 5)
			return lightString(chars[0], chars[1], chars[2], chars[3], chars[4]);
		return lightString(chars[0], chars[1], chars[2], chars[3], chars[4], chars[5]);
	}

	/**
	 * Factory method to create a LightString.
	 * 
	 * @param chars : the array of characters from which to create the LightString
	 * @param startIdx : The start index in the passed chars
	 * @param endIdx : The end index in the passed chars, not inclusive.
	 * @return the LightString made of the passed interval
	 */
	public static LightString lightString(char[] chars, int startIdx, int endIdx) {
		// A negative interval (endIdx < startIdx) falls into the length <= 2 branch and reaches
		// the IndexOutOfBoundsException below. Out-of-range indexes for positive lengths fail on
		// array access instead.
		int intervalLength = endIdx - startIdx;
		if (intervalLength > 16)
			return new StringAdapter(new String(chars, startIdx, intervalLength));
		if (intervalLength > 6)
			return new SmallString(chars, startIdx, intervalLength);
		if (intervalLength <= 2) {
			if (intervalLength == 0)
				return lightString();
			if (intervalLength == 1)
				return lightString(chars[startIdx]);
			if (intervalLength == 2)
				return lightString(chars[startIdx], chars[startIdx + 1]);
			throw new IndexOutOfBoundsException("Wrong interval indexes");
		}
		if (intervalLength == 3)
			return lightString(chars[startIdx], chars[startIdx + 1], chars[startIdx + 2]);
		if (intervalLength == 4)
			return lightString(chars[startIdx], chars[startIdx + 1], chars[startIdx + 2], chars[startIdx + 3]);
		if (intervalLength == 5)
			return lightString(chars[startIdx], chars[startIdx + 1], chars[startIdx + 2], chars[startIdx + 3],
					chars[startIdx + 4]);
		return lightString(chars[startIdx], chars[startIdx + 1], chars[startIdx + 2], chars[startIdx + 3],
				chars[startIdx + 4], chars[startIdx + 5]);
	}

	/**
	 * Factory method to create a LightString.
	 * 
	 * @param str : the source String from which to create the LightString
	 * @return the LightString made of the passed String
	 */
	public static LightString lightString(String str) {
		int length = str.length();
		if (length > 16)
			return new StringAdapter(str);
		if (length > 6)
			return new SmallString(str);
		if (length <= 2) {
			if (length == 0)
				return lightString();
			if (length == 1)
				return lightString(str.charAt(0));
			return lightString(str.charAt(0), str.charAt(1));
		}
		if (length == 3)
			return lightString(str.charAt(0), str.charAt(1), str.charAt(2));
		if (length == 4)
			return lightString(str.charAt(0), str.charAt(1), str.charAt(2), str.charAt(3));
		if (length == 5)
			return lightString(str.charAt(0), str.charAt(1), str.charAt(2), str.charAt(3), str.charAt(4));
		return lightString(str.charAt(0), str.charAt(1), str.charAt(2), str.charAt(3), str.charAt(4), str.charAt(5));

	}

	/**
	 * Factory method to create a LightString.
	 * 
	 * @param str : the source String from which to create the LightString
	 * @param startIdx : The start index in the passed String
	 * @param endIdx : The end index in the passed String, not inclusive.
	 * @return the LightString made of the passed interval
	 */
	public static LightString lightString(String str, int startIdx, int endIdx) {
		// Same size classes and negative-interval handling as the char[] variant. Here the longest
		// form keeps a substring of str.
		int intervalLength = endIdx - startIdx;
		if (intervalLength > 16)
			return new StringAdapter(str.substring(startIdx, endIdx));
		if (intervalLength > 6)
			return new SmallString(str, startIdx, intervalLength);
		if (intervalLength <= 2) {
			if (intervalLength == 0)
				return lightString();
			if (intervalLength == 1)
				return lightString(str.charAt(startIdx));
			if (intervalLength == 2)
				return lightString(str.charAt(startIdx), str.charAt(startIdx + 1));
			throw new IndexOutOfBoundsException("Wrong interval indexes");
		}
		if (intervalLength == 3)
			return lightString(str.charAt(startIdx), str.charAt(startIdx + 1), str.charAt(startIdx + 2));
		if (intervalLength == 4)
			return lightString(str.charAt(startIdx), str.charAt(startIdx + 1), str.charAt(startIdx + 2),
					str.charAt(startIdx + 3));
		if (intervalLength == 5)
			return lightString(str.charAt(startIdx), str.charAt(startIdx + 1), str.charAt(startIdx + 2),
					str.charAt(startIdx + 3), str.charAt(startIdx + 4));
		return lightString(str.charAt(startIdx), str.charAt(startIdx + 1), str.charAt(startIdx + 2),
				str.charAt(startIdx + 3), str.charAt(startIdx + 4), str.charAt(startIdx + 5));
	}

	/**
	 * Return the line separator from the "line.separator" system property, unless it can't be determined.
	 * In such a case, returns "\n".
	 * 
	 * @return the full line separator
	 */
	public static String getLineSeparator() {
		// The value is computed lazily on first call and then kept. Falls back to "\n" when the
		// property is absent.
		if (lineSeparator == null) {
			lineSeparator = System.getProperty("line.separator");
			if (lineSeparator == null) {
				lineSeparator = "\n";
			}
		}
		return lineSeparator;
	}
	protected static String lineSeparator;

	/**
	 * Append the passed CharSequence and a line separator to the passed Appendable
	 * 
	 * @param s : the string to append
	 * @param out : the Appendable
	 * @see #getLineSeparator()
	 */
	public static void appendLine(CharSequence s, Appendable out) {
		try {
			// The IOException declared by Appendable is converted through Util.rethrow, so callers
			// do not need to declare it.
			out.append(s).append(getLineSeparator());
		} catch (IOException ioe) {
			throw Util.rethrow(ioe);
		}
	}

	/**
	 * Create a LightString repeating the passed character, optimizing shared memory as much as possible
	 * 
	 * @param c : the character to repeat
	 * @param nb : the number of times to repeat the character
	 * @return the LightString
	 */
	public static LightString repeatChar(char c, int nb) {
		// nb == 1 goes through lightString(char), so it can return the cached single-character
		// instance.
		return nb > 1 ? new RepeatedChar(c, nb) : nb == 0 ? lightString() : lightString(c);
	}

	/**
	 * Indicates if the passed CharSequences represent the same characters
	 * 
	 * @param cs1 : the first CharSequence to test
	 * @param cs2 : the second CharSequence
	 * @return true if the two CharSequence represents the same characters
	 */
	public static boolean sameCharSequences(CharSequence cs1, CharSequence cs2) {
		// The identity check also makes two nulls equal. Exactly one null makes them unequal.
		if (cs1 == cs2)
			return true;
		if (cs1 == null || cs2 == null)
			return false;
		int len = cs1.length();
		if (cs2.length() != len)
			return false;
		for (int i = 0; i < len; i++) {
			if (cs1.charAt(i) != cs2.charAt(i))
				return false;
		}
		return true;
	}

	/**
	 * Indicates if the passed sub CharSequences represent the same characters
	 * 
	 * @param cs1 : the first CharSequence to test
	 * @param fromIdx1 : the start index in the first CharSequence
	 * @param cs2 : the second CharSequence
	 * @param fromIdx2 : the start index in the second CharSequence
	 * @param length : the number of characters to test
	 * @return true if the two sub sequences represent the same characters
	 */
	public static boolean sameSubSequences(CharSequence cs1, int fromIdx1, CharSequence cs2, int fromIdx2, int length) {
		// No bounds checks are made here. Both ranges must lie inside their sequences, and a
		// length of zero or less returns true.
		while (length-- > 0) {
			if (cs1.charAt(fromIdx1++) != cs2.charAt(fromIdx2++))
				return false;
		}
		return true;
	}

	/**
	 * JRE-like hash code for CharSequence
	 * 
	 * @param cs : the CharSequence for which the hash code is requested
	 * @return the JRE-like hash code for String
	 */
	public static int charSequenceHashCode(CharSequence cs) {
		int h = 0;
		int shift = 1;
		// Iterates from the last character and multiplies the weight by 31 each step, since (shift
		// << 5) - shift == shift * 31. This gives the same value as String.hashCode(), including
		// int overflow wrap-around. Example: "ab" gives 98 * 1 + 97 * 31 = 3105.
		for (int i = cs.length() - 1; i >= 0; i--) {
			h += cs.charAt(i) * shift;
			shift = (shift << 5) - shift;
		}
		return h;
	}

	/**
	 * Makes a JRE compareTo() between two CharSequence.
	 * 
	 * @param cs1 : the first CharSequence to compare
	 * @param cs2 : the second CharSequence to compare
	 * @return: < 0 if cs1 preceedes cs2,
	 *          0 if cs1 and cs2 are equal,
	 *          > 0 if cs1 comes after cs2.
	 */
	public static int compareCharSequences(CharSequence cs1, CharSequence cs2) {
		// Two null references compare as 0. A single null throws NullPointerException on length().
		if (cs1 == cs2)
			return 0;
		int length1 = cs1.length();
		int length2 = cs2.length();
		int firstChar1;
		if (length1 < length2) {
			firstChar1 = compareSubSequences(cs1, 0, cs2, 0, length1);
			// When one sequence is a prefix of the other, only the sign is meaningful: the result
			// is -1 or 1, not the length difference.
			return firstChar1 != 0 ? firstChar1 : -1;
		}
		if (length2 < length1) {
			firstChar1 = compareSubSequences(cs1, 0, cs2, 0, length2);
			return firstChar1 != 0 ? firstChar1 : 1;
		}
		return compareSubSequences(cs1, 0, cs2, 0, length1);
	}

	/**
	 * Compares two sub intervals of two CharSequence.
	 * 
	 * @param cs1 : the first CharSequence to compare
	 * @param startIdx1 : the start index of the first CharSequence to compare
	 * @param cs2 : the second CharSequence to compare
	 * @param startIdx2 : the start index of the second CharSequence to compare
	 * @param length : the expected length of the compared intervals
	 * @return < 0 if an interval has preceded the other one, 0 if the two intervals are equal, > 0 if an interval has followed the
	 *         other one
	 */
	public static int compareSubSequences(CharSequence cs1, int startIdx1, CharSequence cs2, int startIdx2, int length) {
		while (length-- > 0) {
			// Chars are 0..65535, so their int difference cannot overflow, and its sign gives the
			// order.
			int result = cs1.charAt(startIdx1++) - cs2.charAt(startIdx2++);
			if (result != 0)
				return result;
		}
		return 0;
	}

	/**
	 * Copy all the character of the passed CharSequence to the passed array of characters starting from the passed
	 * index.
	 * 
	 * @param cs : the CharSequence from which all characters should be copied
	 * @param chars : the target array of characters
	 * @param startIdx : The start index in the passed chars where cs should start to be copied
	 */
	public static void copyCharSequence(CharSequence cs, char[] chars, int startIdx) {
		int toCopy = cs.length();
		// Strings take the bulk getChars path. Any other CharSequence is copied char by char.
		// chars must have room for cs.length() characters from startIdx.
		if (cs.getClass() == String.class)
			((String) cs).getChars(0, toCopy, chars, startIdx);
		else {
			for (int i = 0; i < toCopy; i++) {
				chars[startIdx++] = cs.charAt(i);
			}
		}
	}

	/**
	 * Copy a sub sequence of the passed CharSequence to the passed array of characters starting from the passed index.
	 * 
	 * @param cs : the CharSequence from which the interval of characters should be copied 
	 * @param beginIdx : The start index in cs 
	 * @param endIdx : The end index in cs, not inclusive
	 * @param chars : the target array of characters
	 * @param startIdx : The start index in the passed chars where cs should start to be copied
	 */
	public static void copySubSequence(CharSequence cs, int beginIdx, int endIdx, char[] chars, int startIdx) {
		// Same fast path as copyCharSequence. The target needs endIdx - beginIdx free slots from
		// startIdx.
		if (cs.getClass() == String.class)
			((String) cs).getChars(beginIdx, endIdx, chars, startIdx);
		else {
			for (int i = beginIdx; i < endIdx; i++) {
				chars[startIdx++] = cs.charAt(i);
			}
		}
	}

	/**
	 * Returns the first index of the passed char in the passed CharSequence
	 * 
	 * @param ch : the char to search
	 * @param cs : the CharSequence where to search ch
	 * @return the first index in cs where ch appears, -1 if not found
	 */
	public static int indexOf(char ch, CharSequence cs) {
		int length = cs.length();
		for (int i = 0; i < length; i++) {
			if (cs.charAt(i) == ch)
				return i;
		}
		return -1;
	}

	/**
	 * Returns the index of the passed char in the interval given by two indexes of the passed CharSequence
	 * 
	 * @param ch : the char to search
	 * @param cs : the CharSequence where to search ch
	 * @param startIdx : the start index in cs where ch should be searched
	 * @param endIdx : the end index in cs of the search, not inclusive
	 * @return the index where ch appears, -1 if not found
	 */
	public static int indexOf(char ch, CharSequence cs, int startIdx, int endIdx) {
		// Searches only [startIdx, endIdx). An empty or reversed interval returns -1.
		for (int i = startIdx; i < endIdx; i++) {
			if (cs.charAt(i) == ch)
				return i;
		}
		return -1;
	}

	/**
	 * Returns the length of the Longest Common Subsequence of the two passed sequences of characters.
	 * 
	 * @param cs1 : the first CharSequence
	 * @param cs2 : the second CharSequence
	 * @return the length of the Longest Common Subsequence
	 */
	public static int lcsLength(CharSequence cs1, CharSequence cs2) {
		int length1 = cs1.length();
		if (length1 == 0)
			return 0;
		int length2 = cs2.length();
		if (length2 == 0)
			return 0;
		int end1 = length1;
		// Only the shorter sequence sizes the DP row, so memory grows with min(length1, length2).
		// During the swap, end1 briefly holds the old length1.
		if (length1 > length2) {
			// To ensure cs1 is always the shorter of the two
			// and cs2 the longest
			length1 = length2;
			length2 = end1;
			end1 = length1;
			CharSequence tmp = cs1;
			cs1 = cs2;
			cs2 = tmp;
		}
		// Strip the common head. If the whole shorter sequence is a prefix of the longer one, it
		// is the LCS and the method returns early. After the loop, start < length1 and cs1[start]
		// != cs2[start].
		int start = 0;
		do {
			if (cs1.charAt(start) != cs2.charAt(start))
				break;
			start++;
			if (start == length1)
				return length1;
		} while (true);
		// The common head of the two CharSequences has been determined.
		// Now try to determine the common tail
		do {
			// Walks cs1 backwards from end1 and cs2 backwards from length2 in step. Since length1
			// <= length2, the cs2 index never drops below end1, so the tails never overlap the
			// head.
			end1--;
			if (cs1.charAt(end1) != cs2.charAt(--length2)) {
				// On a mismatch, undo the pre-decrement so length2 is again the exclusive end of
				// cs2's middle part. end1 stays the inclusive end of cs1's middle part, so maxSize
				// is at least 1.
				length2++;
				break;
			}
			if (end1 == start)
				// The entire rest of cs1 has been identified to be present in tail
				// of cs2 -> Max LCS found
				return length1;
		} while (true);

		// Size of the middle part of cs1, between the common head and the common tail
		int maxSize = end1 + 1 - start;
		if (maxSize == 1) {
			// When the middle part of cs1 is a single character,
			// just search that character in the middle part of cs2.
			return indexOf(cs1.charAt(start), cs2, start, length2) >= 0 ? length1 : length1 - 1;
		}
		// lengths[j] holds the LCS length of chars[0..j] against the part of cs2's middle
		// processed so far. A single row suffices because each cell needs only its old value and
		// its left neighbour.
		int[] lengths = new int[maxSize];
		char[] chars = new char[maxSize];
		for (int j = 0; j < maxSize; j++) {
			chars[j] = cs1.charAt(start + j);
		}
		// Classic LCS dynamic programming on the middle parts, keeping a single row
		for (int i = start; i < length2; i++) {
			// prev carries the best value so far in the current row. d keeps the old lengths[j] so
			// that the next column can use it as its diagonal. prev starts at -1 so that at j == 0
			// a mismatch simply keeps the old value.
			int prev = -1;
			int d = 0;
			char cs2char = cs2.charAt(i);
			for (int j = 0; j < maxSize; j++) {
				if (cs2char == chars[j]) {
					prev = d + 1;
					d = lengths[j];
					lengths[j] = prev;
				} else {
					d = lengths[j];
					if (prev > d)
						lengths[j] = prev;
					else
						prev = d;
				}
			}
		}
		// The head and tail together are length1 - maxSize characters, all part of the LCS. For
		// example, length1 = 10, maxSize = 4 and a middle LCS of 2 give 2 + 6 = 8.
		return lengths[maxSize - 1] + length1 - maxSize;
	}

	/**
	 * Returns a new SubSequenceFinder
	 * 
	 * @return a new SubSequenceFinder
	 */
	public static <V> SubSequenceFinder<V> newSubSequenceFinder() { return new DefaultSubSequenceFinder<V>(); }

	/**
	 * Returns a two way CharSequenceDifferencer between the passed reference CharSequence and the other passed CharSequence
	 * 
	 * @param reference : the reference CharSequence
	 * @param markup : the other CharSequence
	 * @return the two ways CharSequenceDifferencer
	 */
	public static CharSequenceDifferencer newCharSequenceDifferencer(CharSequence reference, CharSequence markup) {
		return new CharSequenceDifferencerImpl(reference, markup);
	}

	/**
	 * Returns a three ways CharSequenceDifferencer between the passed reference CharSequence and the other two passed
	 * CharSequences
	 * 
	 * @param reference : the reference CharSequence
	 * @param local : the former other CharSequence
	 * @param remote : the latter other CharSequence
	 * @return the three ways CharSequenceDifferencer
	 */
	public static CharSequenceDifferencer newCharSequenceDifferencer(CharSequence reference, CharSequence local,
			CharSequence remote) {
		return new CharSequenceDifferencerImpl(reference, local, remote);
	}

	/**
	 * Returns a DiffCursor between the two passed CharSequences
	 * 
	 * @param cs1 : the left CharSequence
	 * @param cs2 : the right CharSequence
	 * @return a DiffCursor between the two passed CharSequences
	 */
	public static DiffCursor newDiffCursor(CharSequence cs1, CharSequence cs2) {
		return newCharSequenceDifferencer(cs1, cs2).newDiffCursor();
	}

	/**
	 * Returns a Diff3Cursor between the three passed CharSequences
	 * 
	 * @param cs1 : the reference CharSequence
	 * @param cs2 : the first other CharSequence
	 * @param cs3 : the second other CharSequence
	 * @return the Diff3Cursor
	 */
	public static Diff3Cursor newDiff3Cursor(CharSequence cs1, CharSequence cs2, CharSequence cs3) {
		return newCharSequenceDifferencer(cs1, cs2, cs3).newDiff3Cursor();
	}

	/**
	 * Return the String value of the passed file
	 * 
	 * @param file : the file to be converted in String
	 * @return the string resulting from the conversion of the file
	 */
	public static String fileToString(File file) {
		try {
			RandomAccessFile raf = new RandomAccessFile(file, "r"); //$NON-NLS-1$
			try {
				long longLength = raf.length();
				// Java arrays are int-indexed, so a longer file cannot be read into one byte array.
				if (longLength > Integer.MAX_VALUE)
					throw new RuntimeException("File too big: " + file);
				byte b[] = new byte[(int) longLength];
				raf.readFully(b);
				// Bytes are decoded with the platform default charset.
				return new String(b);
			} finally {
				raf.close();
			}
		} catch (Exception e) {
			throw Util.rethrow(e);
		}
	}

	/**
	 * Write the passed String to the passed File
	 * 
	 * @param file : the file in which to write the string
	 * @param str : the string to write in the file
	 */
	public static void stringToFile(File file, String str) {
		try {
			RandomAccessFile raf = new RandomAccessFile(file, "rw"); //$NON-NLS-1$
			try {
				// Encoded with the platform default charset, the same one fileToString decodes with.
				byte b[] = str.getBytes();
				long length = b.length;
				// Setting the length first drops any old content beyond the new data when the file
				// already exists and was longer.
				raf.setLength(length);
				raf.write(b, 0, b.length);
			} finally {
				raf.close();
			}
		} catch (Exception e) {
			throw Util.rethrow(e);
		}
	}

	public static final String copyright =

	"Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$

			"5724-T07\n" + //$NON-NLS-1$

			"(C) Copyright Example Vendor 2010, 2013.   All rights reserved.\n" + //$NON-NLS-1$

			"US Government Users Restricted Rights - " + //$NON-NLS-1$

			"Use, duplication or disclosure restricted by " + //$NON-NLS-1$

			"GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

}
