package com.ibm.pdp.util.strings.search.aho;

import java.util.Arrays;

/**
 * A state holding several pattern values and a prefix whose characters each may have a fail link.
 * The split methods assume a prefix of at least two characters. A split turns this state into a
 * link state followed by a smaller state. The method suffix _L_R names the left and right prefix
 * lengths as 0, 1 or N.
 */
public class ValueNPrefixN extends ValueN {
		
	public static final String copyright = "Licensed Materials - Property of IBM\n" +
					"5724-T07\n" +
					"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" +
					"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/** the prefix characters */
	protected char[] prefix; 
		
	/** the prefix fail links */
	protected State[] prefixFail;
	
	/**
	 * Constructor
	 * 
	 * @param transitionFail the fail link value
	 * @param valuesArray the value array
	 * @param prefixChars the prefix characters
	 * @param prefixFailStates the prefix fail links
	 */
	public ValueNPrefixN(State transitionFail, PatternInfo[] valuesArray, char[] prefixChars, State[] prefixFailStates) {
		super(transitionFail, valuesArray);
		// The given arrays are kept as they are. Splits later shift or clear prefixFail in place,
		// so any other holder of that array sees those changes.
		prefix = prefixChars;
		prefixFail = prefixFailStates;		
	}
	
	/**
	 * Constructor of empty object
	 */
	public ValueNPrefixN () {}

	@Override
	protected State putSuccessor(char k, State s) {
		// This object is not changed. A new link state takes its fail, values, prefix and prefix
		// fail links along with the one successor, and the same arrays are handed over.
		return new Link1ValueNPrefixN(fail, k, s, values, prefix, prefixFail);
	}
	
	/**
	 * Return the length of the prefix stored
	 * 
	 * @return the length of the prefix stored
	 */
	@Override
	protected int prefixLength () {
		return prefix.length;
	}


	/**
	 * Return the character of the prefix
	 * at the given index
	 * 
	 * @param prefixIdx the index of the prefix
	 * 
	 * @return the character of the prefix
	 * at the given index
	 */
	@Override
	protected char prefixCharAt (int prefixIdx) {
		return prefix[prefixIdx];
	}

	/**
	 * Return the number of leading prefix characters matching
	 * the input starting at the given index. The comparison stops
	 * at the end of the prefix or at the end of the input, whichever
	 * comes first; 0 is returned if the first character does not match.
	 * 
	 * @param string the string searched for the prefix
	 * @param strIdx the index in the string where the comparison starts
	 * @param strLength the length of the string
	 * 
	 * @return the length of the prefix matching
	 * the input
	 */
	@Override
	protected int prefixMatchLength (CharSequence string, int strIdx, int strLength) {
		
		int count = 0;
		final char[] pfx = prefix;
		// Clamped to the rest of the input, so reading never passes strLength. If strIdx is at or
		// past strLength, max is zero or negative and 0 is returned. Example: prefix "abc" with 2
		// input characters left gives max 2.
		int max = Math.min(pfx.length, strLength - strIdx);
		
		for (; count<max; count++) {
			// strIdx is the parameter copy, so the caller's index is unchanged.
			if (string.charAt(strIdx++) != pfx[count]) {
				break;
			}
		}
		
		return count;
	}


	/**
	 * Return the prefix fail link of this state
	 * at the index in parameter.
	 * 
	 * @param prefixIdx the index of the prefix
	 * 
	 * @return the prefix fail link of this state
	 * at the given index
	 */
	@Override
	protected State getPrefixFailAt (int prefixIdx) {
		// Unlike prefixFail(int), this does no check. A null array, or an index beyond the array,
		// throws.
		return prefixFail[prefixIdx];
	}
	
	
	/**
	 * Return the prefix fail link at the given index, or null
	 * if no fail link array exists or the index is beyond it.
	 * 
	 * @param prefixIdx the index of the prefix in that state
	 * 
	 * @return the prefix fail link at the given index, or null
	 */
	protected State prefixFail (int prefixIdx) {
		
		// The array is grown lazily, so it may be null or shorter than the prefix. Entries beyond
		// it read as null, meaning no fail link recorded.
		if ((prefixFail != null) && (prefixIdx < prefixFail.length)) {
			return prefixFail[prefixIdx];
		}
		else {
			return null;
		}
	}

	/**
	 * Set the prefix fail link at the given index. The fail link array
	 * is created or grown as needed, never beyond the prefix length.
	 * 
	 * @param prefixIdx the index of the prefix
	 * @param newFail the new fail link at the index in parameter
	 * 
	 * @throws IndexOutOfBoundsException if the index is not lower than
	 * the prefix length
	 */
	protected void setPrefixFailAtNew (int prefixIdx, State newFail) {
		
		int prefixLength = prefix.length;
		
		if (prefixFail == null) {
			// Growth is idx + idx/16 + 8, capped at the prefix length so the array never outgrows
			// the prefix. Index 0 gives 8 slots, and index 40 gives 40+2+8 = 50. With a
			// 12-character prefix, both become 12. When the array is null and the index is at or
			// past the prefix length, the store below throws ArrayIndexOutOfBoundsException.
			int newLength = prefixIdx +(prefixIdx>>4) + 8;
			prefixFail = new State [
			           newLength<prefixLength ? newLength : prefixLength];
		}
		else if (prefixFail.length <= prefixIdx) {			
			// Growth happens only for an index inside the prefix. Old entries are copied, and the
			// new slots start null, which reads as no fail link. Example: an array of 8, index 9
			// and a prefix of 30 give 9+0+8 = 17 slots.
			if ( prefixIdx < prefixLength) {
				int newLength = prefixIdx +(prefixIdx>>4) + 8;
				State[] newPrefixFail = new State [
				     newLength<prefixLength ? newLength : prefixLength];
				System.arraycopy(prefixFail, 0, newPrefixFail, 0, prefixFail.length);
				prefixFail = newPrefixFail;
			}
			else {
				throw new IndexOutOfBoundsException("Wrong prefix index");
			}
		}
		
		prefixFail[prefixIdx] = newFail;
	}
		
	/**
	 * Split the prefix at the given index. The character at that index
	 * becomes the key of the returned link, the characters before it
	 * become the prefix of that link and the characters after it the
	 * prefix of its successor, which keeps the values of this state.
	 * If the index equals the prefix length, this object is returned.
	 * 
	 * @param prefixIdx the index of the prefix character at which the
	 * 						split must be done.
	 * 
	 * @return the state split
	 */
	protected State prefixSplitNew (final int prefixIdx) {

		int prefixLength = prefix.length;

		// An index equal to the prefix length means the split point lies after the last prefix
		// character.
		assert ((prefixLength >= 2) && (prefixIdx >= 0) && (prefixIdx <= prefixLength));

		if (prefixIdx == prefixLength) {
			//nothing to do
			return this;
		}
		
		// The character at prefixIdx becomes the link key, so it belongs to neither side. The left
		// side has prefixIdx characters and the right side the rest. Example: "abcde" split at 2
		// gives left "ab", key 'c' and right "de" (rightPrefixLength 2), handled by
		// prefixSplit_N_N.
		int rightPrefixLength = prefixLength - prefixIdx - 1;
		
		// Each case picks the smallest classes that fit: an empty side gets a class without
		// prefix, a single character gets a Prefix1 class. Index 0 never leaves an empty right
		// side, since the prefix has at least two characters.
		if (prefixIdx == 0) {
			return rightPrefixLength == 1 ? 
					prefixSplit_0_1() : prefixSplit_0_N(rightPrefixLength);
		}
		else if (prefixIdx == 1) {
			return rightPrefixLength == 0 ? this.prefixSplit_1_0() :
					   rightPrefixLength == 1 ? 
							this.prefixSplit_1_1() : this.prefixSplit_1_N(rightPrefixLength);
		}
		else {
			return rightPrefixLength == 0 ? this.prefixSplit_N_0(prefixIdx) :
					   rightPrefixLength == 1 ?
							this.prefixSplit_N_1(prefixIdx) : 
								this.prefixSplit_N_N(prefixIdx, rightPrefixLength);
		}			
	}
	
	/**
	 * Split a two-character prefix at index 0. The returned link has the
	 * first character as key and a new ValueNPrefix1 with the second
	 * character as successor.
	 * 
	 * @return the state split
	 */
	protected State prefixSplit_0_1 () {
		// This object is left unchanged. The successor is a new state sharing its values and
		// transition fail. The link takes the fail link of the split character, and the last
		// character keeps its own.
		return new Link1 (
				this.prefixFail(0)
				, prefix[0]
				, new ValueNPrefix1 (fail, this.values, prefix[1], this.prefixFail(1))
				);		
	}

	/**
	 * Split the prefix at index 0. The returned link has the first
	 * character as key and this object, with its prefix shifted left
	 * by one, as successor.
	 * 
	 * @param rightPrefixLength the length of the remaining prefix
	 * 
	 * @return the state split
	 */
	protected State prefixSplit_0_N (final int rightPrefixLength) {
		
		// The key is read before the prefix field is replaced below.
		char linkKey = prefix[0];
		
		// update the current object's attributes : left shift
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
		// This object is changed in place and becomes the successor of the returned link. The
		// caller must put the returned state where this one was.
		this.prefix = rightPrefix;
		
		// update the current object's prefix fail for left shift
		State linkFail = null;
		State[] rightPrefixFail = prefixFail;
		
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			
			// The array never exceeds the prefix length, so a length above rightPrefixLength means
			// it covers the whole old prefix. Entry 0 goes to the link, and the rest is copied to
			// an exact-size array. Example: prefix 5 and array 5 give right 4, and entries 1..4
			// become the new array.
			if (length > rightPrefixLength) {
				linkFail = rightPrefixFail[0];				
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
				prefixFail = rightPrefixFail;
			}
			else if (length > 1) {
				linkFail = rightPrefixFail[0];				
				System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length - 1);
				rightPrefixFail[length - 1] = null;
			}
			else if (length > 0) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		
		// create the link to return
		return new Link1 (linkFail, linkKey, this); 
	}	
	
	/**
	 * Split a two-character prefix at index 1. The returned link has the
	 * first character as prefix, the second as key and a new ValueN
	 * without prefix as successor.
	 * 
	 * @return the state split
	 */
	protected State prefixSplit_1_0 () {
		return new Link1Prefix1 (
				this.prefixFail (1)
				, prefix [1]
				, new ValueN (fail, values)
				, prefix [0]
				, this.prefixFail(0)
				);
	}

	/**
	 * Split a three-character prefix at index 1. The returned link has the
	 * first character as prefix, the second as key and a new ValueNPrefix1
	 * with the third character as successor.
	 * 
	 * @return the state split
	 */
	protected State prefixSplit_1_1 () {		
		return new Link1Prefix1 (
				this.prefixFail (1)
				, prefix [1]
				, new ValueNPrefix1 (fail, this.values, prefix[2], this.prefixFail(2))
				, prefix [0]
				, this.prefixFail(0)
				);		
	}

	/**
	 * Split the prefix at index 1. The returned link has the first
	 * character as prefix, the second as key and this object, with its
	 * prefix shifted left by two, as successor.
	 * 
	 * @param rightPrefixLength the length of the remaining prefix
	 * 
	 * @return the state split
	 */
	protected State prefixSplit_1_N (final int rightPrefixLength) {

		assert (rightPrefixLength>=2);

		// Both characters are read before the prefix field is replaced below.
		char leftPrefix = prefix[0];
		char linkKey = prefix[1];
		
		// update the current object's attributes : left shift
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;
		
		// update the current object's prefix fail for left shift
		State leftFail = null;
		State linkFail = null;
		State[] rightPrefixFail = prefixFail;
		
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			
			if (length > rightPrefixLength) {
				leftFail = rightPrefixFail[0];				
				linkFail = rightPrefixFail[1];
				rightPrefixFail = new State[rightPrefixLength];
				// The array holds at most rightPrefixLength + 2 entries, so the min equals length
				// - 2 and the copy stays in bounds.
				System.arraycopy(prefixFail, 2, rightPrefixFail, 0, 
						Math.min (length-2, rightPrefixLength));
				prefixFail = rightPrefixFail;
			}
			else if (length > 2) {
				leftFail = rightPrefixFail[0];				
				linkFail = rightPrefixFail[1];
				// Shift by two in place. The two freed tail slots are cleared so they do not keep
				// links of characters now on the returned link.
				System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length - 2);
				rightPrefixFail[length - 2] = null;
				rightPrefixFail[length - 1] = null;
			}
			else if (length > 1) {
				leftFail = rightPrefixFail[0];				
				linkFail = rightPrefixFail[1];
				Arrays.fill(rightPrefixFail, null);
			}
			else if (length > 0) {
				leftFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		
		// create the link to return
		return new Link1Prefix1 (linkFail, linkKey, this, leftPrefix, leftFail); 		
	}	

	/**
	 * Split the prefix at its last character. The returned link has the
	 * first leftPrefixLength characters as prefix, the last one as key
	 * and a new ValueN without prefix as successor.
	 * 
	 * @param leftPrefixLength the length of the prefix of the returned link
	 * 
	 * @return the state split
	 */
	protected State prefixSplit_N_0 (final int leftPrefixLength) {
				
		assert (leftPrefixLength >= 2);
		
		// This object is left unchanged and is not part of the result. The successor is a new
		// ValueN sharing its values and transition fail.
		char linkKey = prefix[leftPrefixLength];
		
		// create the left prefix of the object to return
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		
		// take the fail links of the left prefix
		State linkFail = null;
		State[] leftPrefixFail = prefixFail;
		
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			
			// Entry leftPrefixLength belongs to the key character and exists only when the array
			// covers the whole prefix. Then the left part is copied to an exact-size array. A
			// shorter array already ends within the left prefix and is handed to the link as it
			// is.
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];				
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);				
			}
		}
		
		// create the link to return
		return new Link1PrefixN (linkFail, linkKey, new ValueN(fail, values), leftPrefix, leftPrefixFail); 
	}	

	/**
	 * Split the prefix at its second-to-last character. The returned link
	 * has the first leftPrefixLength characters as prefix, the next one as
	 * key and a new ValueNPrefix1 with the last character as successor.
	 * 
	 * @param leftPrefixLength the length of the prefix of the returned link
	 * 
	 * @return the state split
	 */
	protected State prefixSplit_N_1 (final int leftPrefixLength) {
		
		assert (leftPrefixLength >= 2);
		
		char linkKey = prefix[leftPrefixLength];
		char rightPrefix = prefix[leftPrefixLength + 1];
		
		// create the left prefix of the object to return
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		
		// take the fail links of the left and right prefixes
		State linkFail = null;
		State rightPrefixFail = null;
		State[] leftPrefixFail = prefixFail;
		
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];
				
				// The single right character has a fail link only if the array reaches index
				// leftPrefixLength + 1, that is, covers the whole prefix.
				if (length > leftPrefixLength + 1) {
					rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
				}
				
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);				
			}
		}
		
		// create the link to return
		return new Link1PrefixN (linkFail, linkKey, 
				new ValueNPrefix1(fail, values, rightPrefix, rightPrefixFail), 
				leftPrefix, leftPrefixFail);
	}	

	/**
	 * Split the prefix inside. The returned link has the first
	 * leftPrefixLength characters as prefix, the next one as key and this
	 * object, keeping the last rightPrefixLength characters as prefix,
	 * as successor.
	 * 
	 * @param leftPrefixLength the length of the prefix of the returned link
	 * @param rightPrefixLength the length of the prefix kept by this object
	 * 
	 * @return the state split
	 */
	protected State prefixSplit_N_N (final int leftPrefixLength, final int rightPrefixLength) {
				
		assert ((leftPrefixLength >= 2) && (rightPrefixLength >= 2));
		
		char linkKey = prefix[leftPrefixLength];
		
		// create the left prefix of the object to return
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		
		// keep the right part as the prefix of this object
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, leftPrefixLength + 1, rightPrefix, 0, rightPrefixLength);
		// Both sides were copied from the old array before the field is replaced here.
		prefix = rightPrefix;
		
		// deal with prefix fail
		State linkFail = null;
		State[] leftPrefixFail = null;		
		State[] rightPrefixFail = prefixFail;
		
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;

			// Three cases on the fail link array length, with left length L and right length R.
			// Example: a 10-character prefix split at 4 gives L 4 and R 5. An array of 3 goes
			// wholly to the link. An array of 5 is split and its tail shifted in place, staying on
			// this object. An array of 8 is split, and entries 5..7 go to a new array of 3.
			if (length <= leftPrefixLength) {
				// all the prefix fail are in the left one
				leftPrefixFail = rightPrefixFail;
				prefixFail = null;
			}
			else if (length <= rightPrefixLength) {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];					
					
					// shift the right array
					System.arraycopy(rightPrefixFail, leftPrefixLength + 1, rightPrefixFail, 0, 
							length - leftPrefixLength-1);
					
					// reset the last value of the partial array
					Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length, null);
				}
				else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					// The array held only left entries and the key's, so nothing is left for the
					// right side and it is emptied.
					Arrays.fill(rightPrefixFail, null);
				}
				else {
					Arrays.fill(rightPrefixFail, null);
				}				
			}
			else {
				// The array is too long for the shortened prefix. The right entries move to a new
				// array of length - L - 1 slots, which is at most R.
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];					
					rightPrefixFail = new State[length - leftPrefixLength - 1];
					// This copies from the field, which still holds the old array until the next
					// line replaces it.
					System.arraycopy(prefixFail, leftPrefixLength + 1, rightPrefixFail, 0, 
							length - leftPrefixLength-1);
					prefixFail = rightPrefixFail;
				}
				else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					// Nothing is recorded past the key character, so this object is left without a
					// fail link array.
					prefixFail = null;
				}
				else {
					prefixFail = null;
				}
				
			}	
		}
		
		// create the link to return
		return new Link1PrefixN (linkFail, linkKey, this, leftPrefix, leftPrefixFail); 
	}
	
	/**
	 * Split the prefix at the given index as <code>prefixSplitNew</code>
	 * does, the returned link also holding the new value.
	 * If the index equals the prefix length, the value is added
	 * to this object instead.
	 * 
	 * @param prefixIdx the index of the prefix character at which the
	 * 						split must be done.
	 * @param newValue the value to add
	 * 
	 * @return the state split
	 */
	protected State prefixSplitAddValueNew (final int prefixIdx, final PatternInfo newValue) {
		
		int prefixLength = prefix.length;

		assert ((prefixLength >= 2) && (prefixIdx >= 0) && (prefixIdx <= prefixLength));
		
		// The split point lies past the prefix, so the value goes on this state. The caller must
		// keep the returned state.
		if (prefixIdx == prefixLength) {
			//nothing to do except to add a value
			return this.addValue(newValue);
		}
		
		int rightPrefixLength = prefixLength - prefixIdx - 1;
		
		if (prefixIdx == 0) {
			return rightPrefixLength == 1 ? 
					prefixSplitAddValue_0_1(newValue) : prefixSplitAddValue_0_N(rightPrefixLength, newValue);
		}
		else if (prefixIdx == 1) {
			return rightPrefixLength == 0 ? this.prefixSplitAddValue_1_0(newValue) :
					   rightPrefixLength == 1 ? 
							this.prefixSplitAddValue_1_1(newValue) : this.prefixSplitAddValue_1_N(rightPrefixLength, newValue);
		}
		else {
			return rightPrefixLength == 0 ? this.prefixSplitAddValue_N_0(prefixIdx, newValue) :
					   rightPrefixLength == 1 ?
							this.prefixSplitAddValue_N_1(prefixIdx, newValue) : 
								this.prefixSplitAddValue_N_N(prefixIdx, rightPrefixLength, newValue);
		}
	}

	/**
	 * Same as <code>prefixSplit_0_1</code>, the returned link also
	 * holding the new value.
	 * 
	 * @param newValue the value to add
	 * 
	 * @return the state split
	 */
	protected State prefixSplitAddValue_0_1 (final PatternInfo newValue) {
		// The new value goes on the returned link, reached after the key character. The existing
		// values stay on the successor, reached after the whole prefix.
		return new Link1Value1 (
				this.prefixFail(0)
				, this.prefix[0]
				, new ValueNPrefix1 (fail, this.values, prefix[1], this.prefixFail(1))
				, newValue
				);		
	}

	/**
	 * Same as <code>prefixSplit_0_N</code>, the returned link also
	 * holding the new value.
	 * 
	 * @param rightPrefixLength the length of the remaining prefix
	 * @param newValue the value to add
	 * 
	 * @return the state split
	 */
	protected State prefixSplitAddValue_0_N (final int rightPrefixLength, final PatternInfo newValue) {
		
		// Fail link handling is the same as in prefixSplit_0_N, and this object again becomes the
		// shifted successor.
		char linkKey = prefix[0];
		
		// update the current object's attributes : left shift
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;
		
		// update the current object's prefix fail for left shift
		State linkFail = null;
		State[] rightPrefixFail = prefixFail;
		
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			
			if (length > rightPrefixLength) {
				linkFail = rightPrefixFail[0];				
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
				prefixFail = rightPrefixFail;
			}
			else if (length > 1) {
				linkFail = rightPrefixFail[0];				
				System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length - 1);
				rightPrefixFail[length - 1] = null;
			}
			else if (length > 0) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		
		// create the link to return
		return new Link1Value1 (linkFail, linkKey, this, newValue); //this has had its prefix shifted
	}

	/**
	 * Same as <code>prefixSplit_1_0</code>, the returned link also
	 * holding the new value.
	 * 
	 * @param newValue the value to add
	 * 
	 * @return the state split
	 */
	protected State prefixSplitAddValue_1_0 (final PatternInfo newValue) {
		return new Link1Value1Prefix1 (
				this.prefixFail (1)
				, prefix [1]
				, new ValueN (fail, this.values)
				, newValue
				, prefix [0]
				, this.prefixFail(0)
				);
	}

	/**
	 * Same as <code>prefixSplit_1_1</code>, the returned link also
	 * holding the new value.
	 * 
	 * @param newValue the value to add
	 * 
	 * @return the state split
	 */
	protected State prefixSplitAddValue_1_1 (final PatternInfo newValue) {		
		return new Link1Value1Prefix1 (
				this.prefixFail (1)
				, prefix [1]
				, new ValueNPrefix1 (fail, this.values, prefix[2], this.prefixFail(2))
				, newValue
				, prefix [0]
				, this.prefixFail(0)
				);		
	}

	/**
	 * Same as <code>prefixSplit_1_N</code>, the returned link also
	 * holding the new value.
	 * 
	 * @param rightPrefixLength the length of the remaining prefix
	 * @param newValue the value to add
	 * 
	 * @return the state split
	 */
	protected State prefixSplitAddValue_1_N (final int rightPrefixLength, final PatternInfo newValue) {

		// Fail links are split as in prefixSplit_1_N.
		assert (rightPrefixLength>=2);

		char leftPrefix = prefix[0];
		char linkKey = prefix[1];
		
		// update the current object's attributes : left shift
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;
		
		// update the current object's prefix fail for left shift
		State leftFail = null;
		State linkFail = null;
		State[] rightPrefixFail = prefixFail;
		
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			
			if (length > rightPrefixLength) {
				leftFail = rightPrefixFail[0];				
				linkFail = rightPrefixFail[1];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 2, rightPrefixFail, 0, 
						Math.min (length-2, rightPrefixLength));
				prefixFail = rightPrefixFail;
			}
			else if (length > 2) {
				leftFail = rightPrefixFail[0];				
				linkFail = rightPrefixFail[1];
				System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length - 2);
				rightPrefixFail[length - 2] = null;
				rightPrefixFail[length - 1] = null;
			}
			else if (length > 1) {
				leftFail = rightPrefixFail[0];				
				linkFail = rightPrefixFail[1];
				Arrays.fill(rightPrefixFail, null);
			}
			else if (length > 0) {
				leftFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		
		// create the link to return
		return new Link1Value1Prefix1 (linkFail, linkKey, this, newValue, leftPrefix, leftFail); 		
	}

	/**
	 * Same as <code>prefixSplit_N_0</code>, the returned link also
	 * holding the new value.
	 * 
	 * @param leftPrefixLength the length of the prefix of the returned link
	 * @param newValue the value to add
	 * 
	 * @return the state split
	 */
	protected State prefixSplitAddValue_N_0 (final int leftPrefixLength, final PatternInfo newValue) {
				
		// Fail links are split as in prefixSplit_N_0. This object is not part of the result.
		assert (leftPrefixLength >= 2);
		
		char linkKey = prefix[leftPrefixLength];
		
		// create the left prefix of the object to return
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		
		// take the fail links of the left prefix
		State linkFail = null;
		State[] leftPrefixFail = prefixFail;
		
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];				
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);				
			}
		}
		
		// create the link to return
		return new Link1Value1PrefixN (linkFail, linkKey, new ValueN(fail, values), newValue, leftPrefix, leftPrefixFail); 
	}	

	/**
	 * Same as <code>prefixSplit_N_1</code>, the returned link also
	 * holding the new value.
	 * 
	 * @param leftPrefixLength the length of the prefix of the returned link
	 * @param newValue the value to add
	 * 
	 * @return the state split
	 */
	protected State prefixSplitAddValue_N_1 (final int leftPrefixLength, final PatternInfo newValue) {
		
		assert (leftPrefixLength >= 2);
		
		char linkKey = prefix[leftPrefixLength];
		char rightPrefix = prefix[leftPrefixLength + 1];
		
		// create the left prefix of the object to return
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		
		// take the fail links of the left and right prefixes
		State linkFail = null;
		State rightPrefixFail = null;
		State[] leftPrefixFail = prefixFail;
		
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];
				
				if (length > leftPrefixLength + 1) {
					rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
				}
				
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);				
			}
		}
		
		// create the link to return
		return new Link1Value1PrefixN (linkFail, linkKey, 
				new ValueNPrefix1 (fail, values, rightPrefix, rightPrefixFail), newValue,
				leftPrefix, leftPrefixFail);
	}	

	/**
	 * Same as <code>prefixSplit_N_N</code>, the returned link also
	 * holding the new value.
	 * 
	 * @param leftPrefixLength the length of the prefix of the returned link
	 * @param rightPrefixLength the length of the prefix kept by this object
	 * @param newValue the value to add
	 * 
	 * @return the state split
	 */
	protected State prefixSplitAddValue_N_N (final int leftPrefixLength, final int rightPrefixLength, final PatternInfo newValue) {
				
		// Fail links are split as in prefixSplit_N_N, and this object keeps the right prefix.
		assert ((leftPrefixLength >= 2) && (rightPrefixLength >= 2));
		
		char linkKey = prefix[leftPrefixLength];
		
		// create the left prefix of the object to return
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		
		// keep the right part as the prefix of this object
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, leftPrefixLength + 1, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;
		
		// deal with prefix fail
		State linkFail = null;
		State[] leftPrefixFail = null;		
		State[] rightPrefixFail = prefixFail;
		
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;

			if (length <= leftPrefixLength) {
				// all the prefix fail are in the left one
				leftPrefixFail = rightPrefixFail;
				prefixFail = null;
			}
			else if (length <= rightPrefixLength) {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];					
					
					// shift the right array
					System.arraycopy(rightPrefixFail, leftPrefixLength + 1, rightPrefixFail, 0, 
							length - leftPrefixLength-1);
					
					// reset the last value of the partial array
					Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length, null);
				}
				else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					Arrays.fill(rightPrefixFail, null);
				}
				else {
					Arrays.fill(rightPrefixFail, null);
				}				
			}
			else {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];					
					rightPrefixFail = new State[length - leftPrefixLength - 1];
					System.arraycopy(prefixFail, leftPrefixLength + 1, rightPrefixFail, 0, 
							length - leftPrefixLength-1);
					prefixFail = rightPrefixFail;
				}
				else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					prefixFail = null;
				}
				else {
					prefixFail = null;
				}				
			}			
		}
		
		// create the link to return
		return new Link1Value1PrefixN (linkFail, linkKey, this, newValue, leftPrefix, leftPrefixFail); 
	}

	/**
	 * Split the prefix at the given index as <code>prefixSplitNew</code>
	 * does, the returned link also having the new successor.
	 * If the index equals the prefix length, the successor is put
	 * on this object instead.
	 * 
	 * @param prefixIdx the index of the prefix character at which the
	 * 						split must be done.
	 * @param newKey the label of the new successor
	 * @param newSuccessor the new successor to add
	 * 
	 * @return the state split
	 */
	protected State prefixSplitPutSuccessorNew (final int prefixIdx, final char newKey, final State newSuccessor) {
		
		int prefixLength = prefix.length;

		assert ((prefixLength >= 2) && (prefixIdx >= 0) && (prefixIdx <= prefixLength));
		
		// The split point lies past the prefix, so the successor is added to this state through
		// putSuccessor. That call builds a new link state and leaves this one unchanged.
		if (prefixIdx == prefixLength) {
			//nothing to do except to add a successor
			return this.putSuccessor (newKey, newSuccessor);
		}
		
		int rightPrefixLength = prefixLength - prefixIdx - 1;
		
		if (prefixIdx == 0) {
			return rightPrefixLength == 1 ? 
					prefixSplitPutSuccessor_0_1(newKey, newSuccessor) 
					: prefixSplitPutSuccessor_0_N(rightPrefixLength, newKey, newSuccessor);
		}
		else if (prefixIdx == 1) {
			return rightPrefixLength == 0 ? this.prefixSplitPutSuccessor_1_0(newKey, newSuccessor) :
					   rightPrefixLength == 1 ? 
							this.prefixSplitPutSuccessor_1_1(newKey, newSuccessor) : this.prefixSplitPutSuccessor_1_N(rightPrefixLength, newKey, newSuccessor);
		}
		else {
			return rightPrefixLength == 0 ? this.prefixSplitPutSuccessor_N_0(prefixIdx, newKey, newSuccessor) :
					   rightPrefixLength == 1 ?
							this.prefixSplitPutSuccessor_N_1(prefixIdx, newKey, newSuccessor) : 
								this.prefixSplitPutSuccessor_N_N(prefixIdx, rightPrefixLength, newKey, newSuccessor);
		}
	}

	/**
	 * Same as <code>prefixSplit_0_1</code>, the returned link also
	 * having the new successor.
	 * 
	 * @param newKey the label of the new successor
	 * @param newSuccessor the new successor to add
	 * 
	 * @return the state split
	 */
	protected State prefixSplitPutSuccessor_0_1 (final char newKey, final State newSuccessor) {
		// The new key and successor sit beside the split character on the returned link. The state
		// reached by the split character still carries this state's values.
		return new LinkN (
				this.prefixFail(0)
				, this.prefix[0]
				, new ValueNPrefix1 (fail, this.values, prefix[1], this.prefixFail(1))
				, newKey
				,newSuccessor
				);
	}

	/**
	 * Same as <code>prefixSplit_0_N</code>, the returned link also
	 * having the new successor.
	 * 
	 * @param rightPrefixLength the length of the remaining prefix
	 * @param newKey the label of the new successor
	 * @param newSuccessor the new successor to add
	 * 
	 * @return the state split
	 */
	protected State prefixSplitPutSuccessor_0_N (final int rightPrefixLength, final char newKey, final State newSuccessor) {
		
		// Fail link handling is the same as in prefixSplit_0_N, and this object becomes one of the
		// two successors.
		char linkKey = prefix[0];
		
		// update the current object's attributes : left shift
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;
		
		// update the current object's prefix fail for left shift
		State linkFail = null;
		State[] rightPrefixFail = prefixFail;
		
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			
			if (length > rightPrefixLength) {
				linkFail = rightPrefixFail[0];				
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
				prefixFail = rightPrefixFail;
			}
			else if (length > 1) {
				linkFail = rightPrefixFail[0];				
				System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length - 1);
				rightPrefixFail[length - 1] = null;
			}
			else if (length > 0) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		
		// create the link to return
		return new LinkN (linkFail, linkKey, this, newKey, newSuccessor); //this has had its prefix shifted
	}

	/**
	 * Same as <code>prefixSplit_1_0</code>, the returned link also
	 * having the new successor.
	 * 
	 * @param newKey the character of the added successor
	 * @param newSuccessor the new successor to add
	 * 
	 * @return the state split
	 */
	protected State prefixSplitPutSuccessor_1_0 (final char newKey, final State newSuccessor) {
		return new LinkNPrefix1 (
				this.prefixFail (1)
				, prefix [1]
				, new ValueN (fail, this.values)
				, newKey
				, newSuccessor
				, prefix [0]
				, this.prefixFail(0)
				);
	}

	/**
	 * Same as <code>prefixSplit_1_1</code>, the returned link also
	 * having the new successor.
	 * 
	 * @param newKey the character of the added successor
	 * @param newSuccessor the new successor to add
	 * 
	 * @return the state split
	 */
	protected State prefixSplitPutSuccessor_1_1 (final char newKey, final State newSuccessor) {		
		return new LinkNPrefix1 (
				this.prefixFail (1)
				, prefix [1]
				, new ValueNPrefix1 (fail, this.values, prefix[2], this.prefixFail(2))
				, newKey
				, newSuccessor
				, prefix [0]
				, this.prefixFail(0)
				);		
	}

	/**
	 * Same as <code>prefixSplit_1_N</code>, the returned link also
	 * having the new successor.
	 * 
	 * @param rightPrefixLength the length of the remaining prefix
	 * @param newKey the character of the added successor
	 * @param newSuccessor the new successor to add
	 * 
	 * @return the state split
	 */
	protected State prefixSplitPutSuccessor_1_N (final int rightPrefixLength, final char newKey, final State newSuccessor) {

		// Fail links are split as in prefixSplit_1_N.
		assert (rightPrefixLength>=2);

		char leftPrefix = prefix[0];
		char linkKey = prefix[1];
		
		// update the current object's attributes : left shift
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;
		
		// update the current object's prefix fail for left shift
		State leftFail = null;
		State linkFail = null;
		State[] rightPrefixFail = prefixFail;
		
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			
			if (length > rightPrefixLength) {
				leftFail = rightPrefixFail[0];				
				linkFail = rightPrefixFail[1];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 2, rightPrefixFail, 0, 
						Math.min (length-2, rightPrefixLength));
				prefixFail = rightPrefixFail;
			}
			else if (length > 2) {
				leftFail = rightPrefixFail[0];				
				linkFail = rightPrefixFail[1];
				System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length - 2);
				rightPrefixFail[length - 2] = null;
				rightPrefixFail[length - 1] = null;
			}
			else if (length > 1) {
				leftFail = rightPrefixFail[0];				
				linkFail = rightPrefixFail[1];
				Arrays.fill(rightPrefixFail, null);
			}
			else if (length > 0) {
				leftFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		
		// create the link to return
		return new LinkNPrefix1 (linkFail, linkKey, this, newKey, newSuccessor, leftPrefix, leftFail); 
	}

	/**
	 * Same as <code>prefixSplit_N_0</code>, the returned link also
	 * having the new successor.
	 * 
	 * @param leftPrefixLength the length of the prefix of the returned link
	 * @param newKey the character of the added successor
	 * @param newSuccessor the new successor to add
	 * 
	 * @return the state split
	 */
	protected State prefixSplitPutSuccessor_N_0 (final int leftPrefixLength, final char newKey, final State newSuccessor) {
				
		// Fail links are split as in prefixSplit_N_0. This object is not part of the result.
		assert (leftPrefixLength >= 2);
		
		char linkKey = prefix[leftPrefixLength];
		
		// create the left prefix of the object to return
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		
		// take the fail links of the left prefix
		State linkFail = null;
		State[] leftPrefixFail = prefixFail;
		
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];				
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);				
			}
		}
		
		// create the link to return
		return new LinkNPrefixN (linkFail, linkKey, new ValueN(fail, values), newKey, newSuccessor
				, leftPrefix, leftPrefixFail); 
	}	

	/**
	 * Same as <code>prefixSplit_N_1</code>, the returned link also
	 * having the new successor.
	 * 
	 * @param leftPrefixLength the length of the prefix of the returned link
	 * @param newKey the character of the added successor
	 * @param newSuccessor the new successor to add
	 * 
	 * @return the state split
	 */
	protected State prefixSplitPutSuccessor_N_1 (final int leftPrefixLength, final char newKey, final State newSuccessor) {
		
		assert (leftPrefixLength >= 2);
		
		char linkKey = prefix[leftPrefixLength];
		char rightPrefix = prefix[leftPrefixLength + 1];
		
		// create the left prefix of the object to return
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		
		// take the fail links of the left and right prefixes
		State linkFail = null;
		State rightPrefixFail = null;
		State[] leftPrefixFail = prefixFail;
		
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];
				
				if (length > leftPrefixLength + 1) {
					rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
				}
				
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);				
			}
		}
		
		// create the link to return
		return new LinkNPrefixN (linkFail, linkKey, 
				new ValueNPrefix1 (fail, values, rightPrefix, rightPrefixFail), newKey, newSuccessor,
				leftPrefix, leftPrefixFail);
	}	

	/**
	 * Same as <code>prefixSplit_N_N</code>, the returned link also
	 * having the new successor.
	 * 
	 * @param leftPrefixLength the length of the prefix of the returned link
	 * @param rightPrefixLength the length of the prefix kept by this object
	 * @param newKey the character of the added successor
	 * @param newSuccessor the new successor to add
	 * 
	 * @return the state split
	 */
	protected State prefixSplitPutSuccessor_N_N (final int leftPrefixLength, final int rightPrefixLength, final char newKey, final State newSuccessor) {
				
		// Fail links are split as in prefixSplit_N_N, and this object keeps the right prefix.
		assert ((leftPrefixLength >= 2) && (rightPrefixLength >= 2));
		
		char linkKey = prefix[leftPrefixLength];
		
		// create the left prefix of the object to return
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		
		// keep the right part as the prefix of this object
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, leftPrefixLength + 1, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;
		
		// deal with prefix fail
		State linkFail = null;
		State[] leftPrefixFail = null;		
		State[] rightPrefixFail = prefixFail;
		
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;

			if (length <= leftPrefixLength) {
				// all the prefix fail are in the left one
				leftPrefixFail = rightPrefixFail;
				prefixFail = null;
			}
			else if (length <= rightPrefixLength) {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];					
					
					// shift the right array
					System.arraycopy(rightPrefixFail, leftPrefixLength + 1, rightPrefixFail, 0, 
							length - leftPrefixLength-1);
					
					// reset the last value of the partial array
					Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length, null);
				}
				else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					Arrays.fill(rightPrefixFail, null);
				}
				else {
					Arrays.fill(rightPrefixFail, null);
				}				
			}
			else {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];					
					rightPrefixFail = new State[length - leftPrefixLength - 1];
					System.arraycopy(prefixFail, leftPrefixLength + 1, rightPrefixFail, 0, 
							length - leftPrefixLength-1);
					prefixFail = rightPrefixFail;
				}
				else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					prefixFail = null;
				}
				else {
					prefixFail = null;
				}				
			}			
		}
		
		// create the link to return
		return new LinkNPrefixN (linkFail, linkKey, this, newKey, newSuccessor, leftPrefix, leftPrefixFail); 
	}
	
	/**
	 * Split the prefix at the given index as <code>prefixSplitNew</code>
	 * does, the returned link also holding the values of the given state.
	 * If the index equals the prefix length, the values are transferred
	 * to this object instead; if the given state has no value, a plain
	 * split is done.
	 *  
	 * @param prefixIdx the index of the prefix character at which the
	 * 						split must be done.
	 * @param from the state whose values are transferred
	 * 
	 * @return the state split
	 */
	protected State prefixSplitTransferValuesFromNew (final int prefixIdx, final State from) {

		int prefixLength = prefix.length;

		assert ((prefixLength >= 2) && (prefixIdx >= 0) && (prefixIdx <= prefixLength));

		// An index past the prefix hands the values to this state. Otherwise an empty source needs
		// no value-holding link, so a plain split is done. This is why the helpers below only tell
		// one value from several.
		if (prefixIdx == prefixLength) {
			return this.transferValuesFrom(from);
		}
		else if (from.nbValues() == 0) {
			// no value to transfer: plain split
			return this.prefixSplit(prefixIdx);
		}
		
		int rightPrefixLength = prefixLength - prefixIdx - 1;
		
		if (prefixIdx == 0) {
			return rightPrefixLength == 1 ? 
					prefixSplitTransferValuesFrom_0_1(from) : prefixSplitTransferValuesFrom_0_N(rightPrefixLength, from);
		}
		else if (prefixIdx == 1) {
			return rightPrefixLength == 0 ? this.prefixSplitTransferValuesFrom_1_0(from) :
					   rightPrefixLength == 1 ? 
							this.prefixSplitTransferValuesFrom_1_1(from) : this.prefixSplitTransferValuesFrom_1_N(rightPrefixLength, from);
		}
		else {
			return rightPrefixLength == 0 ? this.prefixSplitTransferValuesFrom_N_0(prefixIdx, from) :
					   rightPrefixLength == 1 ?
							this.prefixSplitTransferValuesFrom_N_1(prefixIdx, from) : 
								this.prefixSplitTransferValuesFrom_N_N(prefixIdx, rightPrefixLength, from);
		}
	}

	/**
	 * Same as <code>prefixSplit_0_1</code>, the returned link also
	 * holding the values of the given state.
	 * 
	 * @param from the state where values are taken from
	 * 
	 * @return the state split
	 */
	protected State prefixSplitTransferValuesFrom_0_1 (State from) {
		
		// One value uses the Value1 class with that value. Any other count uses the ValueN class
		// with the source's value array.
		if (from.nbValues() == 1) {
			return new Link1Value1 (
					this.prefixFail(0)
					, this.prefix[0]
					, new ValueNPrefix1 (fail, this.values, prefix[1], this.prefixFail(1))
					, from.valueAt(0)
					);
		}
		else {
			return new Link1ValueN (
					this.prefixFail(0)
					, this.prefix[0]
					, new ValueNPrefix1 (fail, this.values, prefix[1], this.prefixFail(1))
					, from.values()
					);
		}
	}

	/**
	 * Same as <code>prefixSplit_0_N</code>, the returned link also
	 * holding the values of the given state.
	 * 
	 * @param rightPrefixLength the length of the remaining prefix
	 * @param from the state where values are taken from
	 * 
	 * @return the state split
	 */
	protected State prefixSplitTransferValuesFrom_0_N (final int rightPrefixLength, State from) {
		
		// Fail link handling is the same as in prefixSplit_0_N. The transferred values go on the
		// link, and this object keeps its own.
		char linkKey = prefix[0];
		
		// update the current object's attributes : left shift
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 1, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;
		
		// update the current object's prefix fail for left shift
		State linkFail = null;
		State[] rightPrefixFail = prefixFail;
		
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			
			if (length > rightPrefixLength) {
				linkFail = rightPrefixFail[0];				
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 1, rightPrefixFail, 0, rightPrefixLength);
				prefixFail = rightPrefixFail;
			}
			else if (length > 1) {
				linkFail = rightPrefixFail[0];				
				System.arraycopy(rightPrefixFail, 1, rightPrefixFail, 0, length - 1);
				rightPrefixFail[length - 1] = null;
			}
			else if (length > 0) {
				linkFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		
		// create the link to return
		if (from.nbValues() == 1) {
			return new Link1Value1 (linkFail, linkKey, this, from.valueAt(0)); //this has had its prefix shifted
		}
		else {
			return new Link1ValueN (linkFail, linkKey, this, from.values()); //this has had its prefix shifted
		}
	}

	/**
	 * Same as <code>prefixSplit_1_0</code>, the returned link also
	 * holding the values of the given state.
	 * 
	 * @param from the state where values are taken from
	 * 
	 * @return the state split
	 */
	protected State prefixSplitTransferValuesFrom_1_0 (State from) {

		if (from.nbValues() == 1) {
			return new Link1Value1Prefix1 (
					this.prefixFail (1)
					, prefix [1]
					, new ValueN (fail, this.values)
					, from.valueAt(0)
					, prefix [0]
					, this.prefixFail(0)
					);
		}
		else {		
			return new Link1ValueNPrefix1 (
					this.prefixFail (1)
					, prefix [1]
					, new ValueN (fail, this.values)
					, from.values()
					, prefix [0]
					, this.prefixFail(0)
					);
		}
	}

	/**
	 * Same as <code>prefixSplit_1_1</code>, the returned link also
	 * holding the values of the given state.
	 * 
	 * @param from the state where values are taken from
	 * 
	 * @return the state split
	 */
	protected State prefixSplitTransferValuesFrom_1_1 (State from) {
		
		if (from.nbValues() == 1) {
			return new Link1Value1Prefix1 (
					this.prefixFail (1)
					, prefix [1]
					, new ValueNPrefix1 (fail, this.values, prefix[2], this.prefixFail(2))
					, from.valueAt(0)
					, prefix [0]
					, this.prefixFail(0)
					);		
		}
		else {
			return new Link1ValueNPrefix1 (
					this.prefixFail (1)
					, prefix [1]
					, new ValueNPrefix1 (fail, this.values, prefix[2], this.prefixFail(2))
					, from.values()
					, prefix [0]
					, this.prefixFail(0)
					);				
		}
	}

	/**
	 * Same as <code>prefixSplit_1_N</code>, the returned link also
	 * holding the values of the given state.
	 * 
	 * @param rightPrefixLength the length of the remaining prefix
	 * @param from the state where values are taken from
	 * 
	 * @return the state split
	 */
	protected State prefixSplitTransferValuesFrom_1_N (final int rightPrefixLength, State from) {

		// Fail links are split as in prefixSplit_1_N.
		assert (rightPrefixLength>=2);

		char leftPrefix = prefix[0];
		char linkKey = prefix[1];
		
		// update the current object's attributes : left shift
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, 2, rightPrefix, 0, rightPrefixLength);
		this.prefix = rightPrefix;
		
		// update the current object's prefix fail for left shift
		State leftFail = null;
		State linkFail = null;
		State[] rightPrefixFail = prefixFail;
		
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;
			
			if (length > rightPrefixLength) {
				leftFail = rightPrefixFail[0];				
				linkFail = rightPrefixFail[1];
				rightPrefixFail = new State[rightPrefixLength];
				System.arraycopy(prefixFail, 2, rightPrefixFail, 0, 
						Math.min (length-2, rightPrefixLength));
				prefixFail = rightPrefixFail;
			}
			else if (length > 2) {
				leftFail = rightPrefixFail[0];				
				linkFail = rightPrefixFail[1];
				System.arraycopy(rightPrefixFail, 2, rightPrefixFail, 0, length - 2);
				rightPrefixFail[length - 2] = null;
				rightPrefixFail[length - 1] = null;
			}
			else if (length > 1) {
				leftFail = rightPrefixFail[0];				
				linkFail = rightPrefixFail[1];
				Arrays.fill(rightPrefixFail, null);
			}
			else if (length > 0) {
				leftFail = rightPrefixFail[0];
				rightPrefixFail[0] = null;
			}
		}
		
		// create the link to return
		if (from.nbValues() == 1) {
			return new Link1Value1Prefix1 (linkFail, linkKey, this, from.valueAt(0), leftPrefix, leftFail); 		
		}
		else {
			return new Link1ValueNPrefix1 (linkFail, linkKey, this, from.values(), leftPrefix, leftFail); 
		}
	}

	/**
	 * Same as <code>prefixSplit_N_0</code>, the returned link also
	 * holding the values of the given state.
	 * 
	 * @param leftPrefixLength the length of the prefix of the returned link
	 * @param from the state where values are taken from
	 * 
	 * @return the state split
	 */
	protected State prefixSplitTransferValuesFrom_N_0 (final int leftPrefixLength, State from) {
				
		// Fail links are split as in prefixSplit_N_0. This object is not part of the result.
		assert (leftPrefixLength >= 2);
		
		char linkKey = prefix[leftPrefixLength];
		
		// create the left prefix of the object to return
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		
		// take the fail links of the left prefix
		State linkFail = null;
		State[] leftPrefixFail = prefixFail;
		
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];				
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);				
			}
		}
		
		// create the link to return
		if (from.nbValues() == 1) {
			return new Link1Value1PrefixN (linkFail, linkKey, new ValueN(fail, values), from.valueAt(0), leftPrefix, leftPrefixFail); 
		}
		else {
			return new Link1ValueNPrefixN (linkFail, linkKey, new ValueN(fail, values), from.values(), leftPrefix, leftPrefixFail); 
		}
	}	

	/**
	 * Same as <code>prefixSplit_N_1</code>, the returned link also
	 * holding the values of the given state.
	 * 
	 * @param leftPrefixLength the length of the prefix of the returned link
	 * @param from the state where values are taken from
	 * 
	 * @return the state split
	 */
	protected State prefixSplitTransferValuesFrom_N_1 (final int leftPrefixLength, State from) {
		
		assert (leftPrefixLength >= 2);
		
		char linkKey = prefix[leftPrefixLength];
		char rightPrefix = prefix[leftPrefixLength + 1];
		
		// create the left prefix of the object to return
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		
		// take the fail links of the left and right prefixes
		State linkFail = null;
		State rightPrefixFail = null;
		State[] leftPrefixFail = prefixFail;
		
		if (leftPrefixFail != null) {
			int length = leftPrefixFail.length;
			
			if (length > leftPrefixLength) {
				linkFail = leftPrefixFail[leftPrefixLength];
				
				if (length > leftPrefixLength + 1) {
					rightPrefixFail = leftPrefixFail[leftPrefixLength + 1];
				}
				
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(prefixFail, 0, leftPrefixFail, 0, leftPrefixLength);				
			}
		}
		
		// create the link to return
		if (from.nbValues() == 1) {
			return new Link1Value1PrefixN (linkFail, linkKey, 
					new ValueNPrefix1(fail, values, rightPrefix, rightPrefixFail), from.valueAt(0),
					leftPrefix, leftPrefixFail);
		}
		else {
			return new Link1ValueNPrefixN (linkFail, linkKey, 
					new ValueNPrefix1(fail, values, rightPrefix, rightPrefixFail), from.values(),
					leftPrefix, leftPrefixFail);
		}
	}	

	/**
	 * Same as <code>prefixSplit_N_N</code>, the returned link also
	 * holding the values of the given state.
	 * 
	 * @param leftPrefixLength the length of the prefix of the returned link
	 * @param rightPrefixLength the length of the prefix kept by this object
	 * @param from the state where values are taken from
	 * 
	 * @return the state split
	 */
	protected State prefixSplitTransferValuesFrom_N_N (final int leftPrefixLength, final int rightPrefixLength, State from) {
				
		// Fail links are split as in prefixSplit_N_N, and this object keeps the right prefix.
		assert ((leftPrefixLength >= 2) && (rightPrefixLength >= 2));
		
		char linkKey = prefix[leftPrefixLength];
		
		// create the left prefix of the object to return
		char[] leftPrefix = new char[leftPrefixLength];
		System.arraycopy(prefix, 0, leftPrefix, 0, leftPrefixLength);
		
		// keep the right part as the prefix of this object
		char[] rightPrefix = new char[rightPrefixLength];
		System.arraycopy(prefix, leftPrefixLength + 1, rightPrefix, 0, rightPrefixLength);
		prefix = rightPrefix;
		
		// deal with prefix fail
		State linkFail = null;
		State[] leftPrefixFail = null;		
		State[] rightPrefixFail = prefixFail;
		
		if (rightPrefixFail != null) {
			int length = rightPrefixFail.length;

			if (length <= leftPrefixLength) {
				// all the prefix fail are in the left one
				leftPrefixFail = rightPrefixFail;
				prefixFail = null;
			}
			else if (length <= rightPrefixLength) {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];					
					
					// shift the right array
					System.arraycopy(rightPrefixFail, leftPrefixLength + 1, rightPrefixFail, 0, 
							length - leftPrefixLength-1);
					
					// reset the last value of the partial array
					Arrays.fill(rightPrefixFail, length - leftPrefixLength - 1, length, null);
				}
				else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					Arrays.fill(rightPrefixFail, null);
				}
				else {
					Arrays.fill(rightPrefixFail, null);
				}				
			}
			else {
				leftPrefixFail = new State[leftPrefixLength];
				System.arraycopy(rightPrefixFail, 0, leftPrefixFail, 0, leftPrefixLength);
				
				if (length > leftPrefixLength + 1) {
					linkFail = rightPrefixFail[leftPrefixLength];					
					rightPrefixFail = new State[length - leftPrefixLength - 1];
					System.arraycopy(prefixFail, leftPrefixLength + 1, rightPrefixFail, 0, 
							length - leftPrefixLength-1);
					prefixFail = rightPrefixFail;
				}
				else if (length > leftPrefixLength) {
					linkFail = rightPrefixFail[leftPrefixLength];
					prefixFail = null;
				}
				else {
					prefixFail = null;
				}			
			}			
		}
		
		// create the link to return
		if (from.nbValues() == 1) {
			return new Link1Value1PrefixN (linkFail, linkKey, this, from.valueAt(0), leftPrefix, leftPrefixFail); 		
		}
		else {
			return new Link1ValueNPrefixN (linkFail, linkKey, this, from.values(), leftPrefix, leftPrefixFail); 		
		}
	}

	/**
	 * Set the prefix fail of this object at a given index.
	 * 
	 * @param prefixIdx the index of the prefix in this state
	 * @param newFail the fail link to put at the index in parameters
	 */
	@Override
	protected void setPrefixFailAt(int prefixIdx, State newFail) {
		// The overridden entry points only forward to the matching *New methods, which hold the
		// logic.
		setPrefixFailAtNew(prefixIdx, newFail);
	}



	/**
	 * Split the prefix at the given index, see <code>prefixSplitNew</code>.
	 * 
	 * @param prefixIdx the index of the prefix character at which the
	 * 						split must be done.
	 * 
	 * @return the state split
	 */
	@Override
	protected State prefixSplit(int prefixIdx) {
		return prefixSplitNew(prefixIdx);
	}

	/**
	 * Split the prefix at the given index and add a value,
	 * see <code>prefixSplitAddValueNew</code>.
	 * 
	 * @param prefixIdx the index of the prefix character at which the
	 * 						split must be done.
	 * @param newValue the value to add
	 * 
	 * @return the state split
	 */
	@Override
	protected State prefixSplitAddValue(int prefixIdx, PatternInfo newValue) {
		return prefixSplitAddValueNew(prefixIdx, newValue);
	}

	/**
	 * Split the prefix at the given index and add a successor,
	 * see <code>prefixSplitPutSuccessorNew</code>.
	 * 
	 * @param prefixIdx the index of the prefix character at which the
	 * 						split must be done.
	 * @param newKey the new successor label to add
	 * @param newSuccessor the new successor
	 * 
	 * @return the state split
	 */
	@Override
	protected State prefixSplitPutSuccessor(int prefixIdx, char newKey,
			State newSuccessor) {
		return prefixSplitPutSuccessorNew(prefixIdx, newKey, newSuccessor);
	}

	/**
	 * Split the prefix at the given index and transfer the values of
	 * another state, see <code>prefixSplitTransferValuesFromNew</code>.
	 *  
	 * @param prefixIdx the index of the prefix character at which the
	 * 						split must be done.
	 * @param from the state whose values are transferred
	 * 
	 * @return the state split
	 */
	@Override
	protected State prefixSplitTransferValuesFrom(int prefixIdx, State from) {
		return prefixSplitTransferValuesFromNew(prefixIdx, from);
	}
}
