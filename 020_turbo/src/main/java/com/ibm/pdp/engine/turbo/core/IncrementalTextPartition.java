package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.extension.ITextPartitioner;
import com.ibm.pdp.engine.extension.TextToken;
import com.ibm.pdp.util.containers.IntBuffer;
import com.ibm.pdp.util.ints.ArrayIntSequence;
import com.ibm.pdp.util.ints.IntSequence;
import com.ibm.pdp.util.ints.PatchIntSequence;

import java.util.Arrays;

/**
 * Text partition class implementing incremental partition updates,
 * optimized for removing and inserting texts with acceptable performance
 * for textual edition.
 * This implementation requires a dictionary of words.
 */
public class IncrementalTextPartition implements ITextPartition {
	
	/** Modification counter */
	protected int modCount;
		
	/** The text partitioner associated to this text partition */
	protected ITextPartitioner partitioner;
	
	/** The dictionary used for encoding this text partition */
	protected Dictionary dictionary;
	
	/** The full text of this partition*/
	protected PatchCharSequence text;
	
	/** The word identifiers sequence */
	protected PatchIntSequence words;
	
	/** The word begin indexes sequence */
	protected int[] wordBeginIdx;
	
	/** The word end indexes sequence */
	protected int[] wordEndIdx;
	
	/**
	 * The first free inside wordBeginIdx and wordEndIdx. Those container can have free
	 * cells inside, not only at the end, to enable fast insertion when editor is modified.
	 * For example, consider the following insertion at index 3 :
	 * 0 1 2 ↓ 3 4 5 6 7
	 * ↓ 0 1 2 | 3 4 5 6 7
	 * The real sequence of values is stored in [0..2] & [4..7],
	 * but an interface returning values from indexes 0 to 6 has to jump over the hole.
	 */
	protected int wordHoleIdx;
	
	/** The number of words */  
	protected int wordCount;
	
	/**
	 * The rank of the last word before the changed interval (-1 if the change
	 * starts at the beginning of the text). Equal to afterChangeWordRank when
	 * no change is pending.
	 */
	protected int beforeChangeWordRank;
	
	/**
	 * The rank of the first word after the changed interval. The stored indexes
	 * of the words from this rank have to be corrected by wordIdxShift.
	 */
	protected int afterChangeWordRank;
	
	/**
	 * The shifting to add to the stored indexes of the words from
	 * afterChangeWordRank to get their indexes in the current text.
	 */
	protected int wordIdxShift;
	
	/**
	 * Constructor without dictionary and text partitioner.
	 */
	public IncrementalTextPartition() {}
	
	/**
	 * Constructor with empty text.
	 * @param dict the dictionary used by this partition.
	 * @param part the partitioner used by this partition.
	 */
	public IncrementalTextPartition(Dictionary dict, ITextPartitioner part) {
		// Starts from a fresh empty sequence. Words stay uncomputed until first requested.
		this(dict, part, new PatchCharSequence());
	}
	
	/**
	 * Constructor with an initial text.
	 * @param dict the dictionary used by this partition.
	 * @param part the partitioner used by this partition.
	 * @param initialText the initial text of this partition.
	 */
	public IncrementalTextPartition(Dictionary dict, ITextPartitioner part, PatchCharSequence initialText) {
		dictionary = dict;
		partitioner = part;
		
		// the given text is not copied:
		text = initialText;
		// The partitioner is bound to this same sequence object, so it sees every later edit made
		// through text without being given the text again.
		partitioner.setText(text);
	}
	
	/**
	 * Return the dictionary used by this partition.
	 */
	public Dictionary getDictionary() {
		return dictionary;
	}
	
	/**
	 * Set the dictionary used by this partition and clear the words.
	 */
	public void setDictionary(Dictionary newDictionary) {
		// Word ids come from the dictionary, so the words are dropped before the switch and
		// rebuilt with the new dictionary on next access.
		clearWords();
		dictionary = newDictionary;
	}
	
	/**
	 * Return the text partitioner used by this partition.
	 */
	public ITextPartitioner getTextPartitioner() {
		return partitioner;
	}
	
	/**
	 * Set the text partitioner used by this partition and clear the words.
	 */
	public void setTextPartitioner(ITextPartitioner newPartitioner) {
		// Tokens from the old partitioner may not follow the new one's rules, so words are dropped
		// and the new partitioner is bound to the current text.
		clearWords();
		partitioner = newPartitioner;
		newPartitioner.setText(text);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getTextLength() {
		return text.length();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public CharSequence getText() {
		return text.getText();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public char charAt(int index) {
		return text.charAt(index);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public CharSequence getTextInterval(int beginIdx, int endIdx) {
		return text.getTextInterval(beginIdx, endIdx);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setText(CharSequence newText) {
		clearWords();
		// The old length must be read before text.setText replaces it. The partitioner is told the
		// whole old text was removed from index 0.
		int nbRemoved = text.length();
		int nbAdded = newText.length();
		text.setText(newText);
		partitioner.textChanged(0, nbRemoved, nbAdded);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void replaceText(int beginIdx, int endIdx, CharSequence newText) {
		int nbRemoved = endIdx - beginIdx;
		int nbAdded = newText.length();
		// This must run before text.replace. It works on stored indexes of the old text, reads the
		// old length, and may refresh a pending change by tokenizing the text still in its old
		// state. The partitioner is notified only after the text has changed.
		updateWords(beginIdx, endIdx, nbAdded);
		text.replace(beginIdx, endIdx, newText);
		partitioner.textChanged(beginIdx, nbRemoved, nbAdded);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getWordsCount() {
		// Words are built lazily on first use, and a pending change is re-tokenized before any
		// count is given.
		if (words == null)
			computeWords();
		else if (beforeChangeWordRank != afterChangeWordRank)
			refreshWords();
		return wordCount;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public IntSequence getWords() {
		if (words == null)
			computeWords();
		else if (beforeChangeWordRank != afterChangeWordRank)
			refreshWords();
		return words.getText();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int wordIdAt(int rank) {
		if (words == null)
			computeWords();
		else if (beforeChangeWordRank != afterChangeWordRank && rank > beforeChangeWordRank)
			refreshWords();
		// Ranks up to beforeChangeWordRank lie before every pending change, so their ids are valid
		// without refreshing.
		return words.intAt(rank);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public IntSequence getWordsInterval(int beginWordRank, int endWordRank) {
		if (words == null)
			computeWords();
		else if (beforeChangeWordRank != afterChangeWordRank && endWordRank > beforeChangeWordRank + 1)
			refreshWords();
		// endWordRank is exclusive, so an interval ending at or before beforeChangeWordRank + 1
		// reads only unchanged words.
		return words.getTextInterval(beginWordRank, endWordRank);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int wordBeginIndex(int wordRank) {
		if (words == null) {
			computeWords();
			// Rank wordCount stands for the end of the text, so its begin index is the text
			// length.
			return wordRank == wordCount ? text.length() : wordBeginIdx(wordRank);
		}
		
		if (beforeChangeWordRank != afterChangeWordRank) {
			// Words up to beforeChangeWordRank keep exact stored indexes; only later ranks need
			// the refresh.
			if (wordRank <= beforeChangeWordRank)
				return wordBeginIdx(wordRank);
			else
				refreshWords();
		}
		
		return wordRank == wordCount ? text.length() : correctedWordBeginIdx(wordRank);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int wordEndIndex(int wordRank) {
		// Rank -1 stands for the start of the text, so its end index is 0.
		if (wordRank == -1)
			return 0;
		if (words == null) {
			computeWords();
			return wordEndIdx(wordRank);
		}
		
		if (beforeChangeWordRank != afterChangeWordRank) {
			if (wordRank <= beforeChangeWordRank)
				return wordEndIdx(wordRank);
			else
				refreshWords();
		}
		
		return correctedWordEndIdx(wordRank);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int wordLength(int wordRank) {
		if (words == null) {
			computeWords();
		} else if (beforeChangeWordRank != afterChangeWordRank && wordRank > beforeChangeWordRank) {
			refreshWords();
		}
		// Stored indexes are used uncorrected: any shift applies equally to both ends of a word,
		// so the length is unaffected.
		return wordEndIdx(wordRank) - wordBeginIdx(wordRank);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int spaceBeforeWord(int wordRank) {
		if (words == null) {
			computeWords();
			return spaceBefore(wordRank);
		}
		
		if (beforeChangeWordRank != afterChangeWordRank) {
			if (wordRank <= beforeChangeWordRank)
				return spaceBefore(wordRank);
			else
				refreshWords();
		}
		
		return correctedSpaceBefore(wordRank);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int spaceAfterWord(int wordRank) {
		// The space after word k is the space before word k + 1. For the last word this runs up to
		// the text end.
		return spaceBeforeWord(wordRank + 1);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int wordRankFromIndex(int index) {
		if (words == null) {
			computeWords();
			return wordAtIndex(index);
		}
		
		if (beforeChangeWordRank != afterChangeWordRank) {
			// An index before the end of the last unchanged word is found among ranks 0 to
			// beforeChangeWordRank without re-tokenizing.
			if (beforeChangeWordRank >= 0 && index < wordEndIdx(beforeChangeWordRank)) {
				return wordAtIndex(index, 0, beforeChangeWordRank);
			} else {
				refreshWords();
			}
		}
		
		// When afterChangeWordRank equals wordCount no stored index carries a shift, so the plain
		// search is exact.
		return afterChangeWordRank == wordCount ?
			wordAtIndex(index) :
			correctedWordAtIndex(index);
	}
	
	/**
	 * Return the rank of the word containing the given index, searched between
	 * the given ranks, or the complement of the insertion rank if no word contains it.
	 */
	protected int wordRankFromIndex(int index, int low, int high) {
		if (words == null) {
			computeWords();
			return wordAtIndex(index, low, high);
		}
		
		if (beforeChangeWordRank != afterChangeWordRank) {
			if (beforeChangeWordRank >= 0 && index < wordEndIdx(beforeChangeWordRank)) {
				// The upper bound is clipped to beforeChangeWordRank so the search stays inside
				// the unchanged words.
				return wordAtIndex(index, low, high <= beforeChangeWordRank ? high : beforeChangeWordRank);
			} else {
				refreshWords();
			}
		}
		
		return afterChangeWordRank == wordCount ?
			wordAtIndex(index, low, high) :
			correctedWordAtIndex(index, low, high);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int minWordId() {
		return 0;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int maxWordId() {
		// Ids range over the whole dictionary, which may hold words not present in this text.
		return dictionary.nbOfWord() - 1;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public ISubTextPartition subTextPartition(int beginIdx, int endIdx) {
		// An empty interval, and one ending at the text length, are accepted.
		if (beginIdx < 0 || beginIdx > endIdx || endIdx > text.length())
			throw new IndexOutOfBoundsException("Wrong indexes interval");
		return new IncrementalSubTextPartition(this, beginIdx, endIdx);
	}
	
	/**
	 * Compute all the words of the text from scratch.
	 */
	protected void computeWords() {
		// One slot per 64 chars, at least 8: a 10000-char text starts with 156 slots.
		int initialNbOfWord = Math.max(text.length() >> 6, 8);
		int wordIds[] = new int[initialNbOfWord];
		int beginIndexes[] = new int[initialNbOfWord];
		int endIndexes[] = new int[initialNbOfWord];
		
		// reading the text by parts:
		int count = 0;
		TextToken token = partitioner.newToken();
		while(partitioner.nextToken(token)) {
			IWord word = dictionary.addWord(text, token);
			if (count == wordIds.length) {
				// Grows by about 1/16 plus 4: a full array of 160 grows to 174.
				wordIds = Arrays.copyOf(wordIds, count + (count >> 4) + 4);
				beginIndexes = Arrays.copyOf(beginIndexes, wordIds.length);
				endIndexes = Arrays.copyOf(endIndexes, wordIds.length);
			}
			wordIds[count] = word.getId();
			beginIndexes[count] = token.beginIdx;
			endIndexes[count] = token.endIdx;
			count += 1;
		}
		
		// Only the ids array is trimmed. The two index arrays keep their spare cells, which lie
		// after wordHoleIdx = count.
		if (wordIds.length > count) {
			wordIds = Arrays.copyOf(wordIds, count);
		}
		
		words = new PatchIntSequence(new ArrayIntSequence(wordIds));
		wordBeginIdx = beginIndexes;
		wordEndIdx = endIndexes;
		
		// Equal markers at wordCount with zero shift mean no pending change.
		afterChangeWordRank = count;
		beforeChangeWordRank = count;
		wordCount = count;
		wordHoleIdx = count;
		wordIdxShift = 0;
	}
	
	/**
	 * Recompute the tokens in the range before afterChangeWordRank
	 * to the first stable position 
	 */
	protected void refreshWords() {
		final int initialRank = beforeChangeWordRank;
		
		// Tokenizing resumes after the last unchanged word, or from the text start when that rank
		// is -1.
		TextToken token = newToken(initialRank);
		
		// computing the word after the stop to find, and deleting
		// some words instead of updating them when necessary:
		int stopRank = afterChangeWordRank;
		// stopIdx is the current begin index of the first word after the change. With no such word
		// there is no resynchronization point.
		int stopIdx = stopRank < wordCount ? wordBeginIdx(stopRank) + wordIdxShift : Integer.MAX_VALUE;
		
		// Words strictly inside the changed interval are dropped up front, and stopRank follows
		// the first later word to its new rank.
		int wordsToDelete = afterChangeWordRank - beforeChangeWordRank - 1;
		if (wordsToDelete > 0) {
			removeWords(beforeChangeWordRank + 1, afterChangeWordRank);
			stopRank -= wordsToDelete;
		}
		
		// inserting words and comparing the generated tokens with the old words:
		int rank = initialRank;
		
		while(partitioner.nextToken(token)) {
			final int idx = token.endIdx;
			// A new token that starts, ends and hashes like the old word at stopRank, with the
			// same category and case flag, shows that tokenizing from here on would reproduce the
			// old words, so the refresh stops early.
			if (token.beginIdx == stopIdx) {
				// word corresponding to old sequences:
				IWord stopWord = word(stopRank);
				int stopWordEndIdx = wordEndIdx(stopRank) + wordIdxShift;
			
				// same category and end index:
				if (idx == stopWordEndIdx &&
					token.hash == stopWord.getHash() &&
					token.category == stopWord.getCategory() &&
					token.ignoreCase == stopWord.isIgnoreCase()) {
				
					// With zero shift every stored index is exact and the change is closed at
					// wordCount. Otherwise the markers stay at stopRank so words from there on
					// still get wordIdxShift added.
					if (wordIdxShift == 0)
						beforeChangeWordRank = afterChangeWordRank = wordCount;
					else
						beforeChangeWordRank = afterChangeWordRank = stopRank;
					return;
				}
			}
			
			// removing words when the partition exceed the old index:
			while(idx > stopIdx) {
				removeWord(stopRank);
				if (stopRank == wordCount) {
					stopIdx = Integer.MAX_VALUE;
					break;
				} else {
					stopIdx = wordBeginIdx(stopRank) + wordIdxShift;
				}
			}
			
			// Each new token goes right after the previous one, where insertWord leaves the hole.
			rank += 1;
			insertWord(rank, token);
			stopRank += 1;
		}
		
		// The partitioner ran out without resynchronizing, so old words left after the last
		// inserted one are stale. All remaining words now come from the current text, hence the
		// zero shift.
		if (rank + 1 != wordCount)
			removeWords(rank + 1, wordCount);
		beforeChangeWordRank = afterChangeWordRank = wordCount;
		wordIdxShift = 0;
	}
	
	/**
	 * Return the word identifier that corresponds to the given rank.
	 * @param wordRank the rank of the word
	 * @return the corresponding word identifier
	 */
	protected int wordId(int wordRank) {
		return words.intAt(wordRank);
	}

	/**
	 * Return the word that corresponds to the given rank.
	 * @param wordRank the rank of the word
	 * @return the corresponding word
	 */
	protected IWord word(int wordRank) {
		return dictionary.getWordFromId(words.intAt(wordRank));
	}
	
	/**
	 * Return the first character index of the word that corresponds to the given rank.
	 * @param wordRank the rank of the word
	 * @return the first character index
	 */
	protected int wordBeginIdx(int wordRank) {
		return IntBuffer.getIntAt(wordBeginIdx, wordHoleIdx, wordCount, wordRank);
	}
	
	/**
	 * Return the end character index (exclusive) of the word that corresponds to the given rank.
	 * @param wordRank the rank of the word
	 * @return the end character index
	 */
	protected int wordEndIdx(int wordRank) {
		return IntBuffer.getIntAt(wordEndIdx, wordHoleIdx, wordCount, wordRank);
	}
	
	/**
	 * Return the number of spaces characters before the beginning of the given word rank.
	 * @param wordRank the rank of the word
	 * @return the number of space characters
	 */
	protected int spaceBefore(int wordRank) {
		// Rank 0 counts from the text start and rank wordCount up to the text end. Stored indexes
		// are used, so this holds only where no shift applies.
		int fromIdx = wordRank == 0 ? 0 : wordEndIdx(wordRank - 1);
		int toIdx = wordRank == wordCount ? text.length() : wordBeginIdx(wordRank);
		return toIdx - fromIdx;
	}
	
	/**
	 * Return the first character index of the word that corresponds to the given rank,
	 * adding wordIdxShift for the words from afterChangeWordRank.
	 * @param wordRank the rank of the word
	 * @return the first character index
	 */
	protected int correctedWordBeginIdx(int wordRank) {
		int idx = IntBuffer.getIntAt(wordBeginIdx, wordHoleIdx, wordCount, wordRank);
		return wordRank < afterChangeWordRank ? idx : idx + wordIdxShift;
	}
	
	/**
	 * Return the end character index of the word that corresponds to the given rank,
	 * adding wordIdxShift for the words from afterChangeWordRank.
	 * @param wordRank the rank of the word
	 * @return the end character index
	 */
	protected int correctedWordEndIdx(int wordRank) {
		int idx = IntBuffer.getIntAt(wordEndIdx, wordHoleIdx, wordCount, wordRank);
		return wordRank < afterChangeWordRank ? idx : idx + wordIdxShift;
	}
	
	/**
	 * Return the number of spaces characters before the beginning of the given word rank,
	 * using the corrected word indexes.
	 * @param wordRank the rank of the word
	 * @return the number of space characters
	 */
	protected int correctedSpaceBefore(int wordRank) {
		int fromIdx = wordRank == 0 ? 0 : correctedWordEndIdx(wordRank - 1);
		int toIdx = wordRank == wordCount ? text.length() : correctedWordBeginIdx(wordRank);
		return toIdx - fromIdx;
	}
	
	/**
	 * Create a token corresponding to the k<sup>th</sup> word inside this instance.
	 * (-1)<sup>th</sup> token is the start of the text and k = wordCount is the end.
	 * @param wordRank the rank of the word
	 * @return the token that should have been updated by the partitioner 
	 */
	protected TextToken newToken(int wordRank) {
		// Rank -1 gives the partitioner's start token, and a rank at or past wordCount an empty
		// token at the text end. Any other rank gives a token copying that word's bounds,
		// category, case flag and hash.
		if (wordRank < 0) {
			return partitioner.newToken();
		}
		if (wordRank >= wordCount) {
			int length = text.length();
			return partitioner.newToken(length, length, 0, false, 0);
		}
		IWord word = word(wordRank);
		return partitioner.newToken(
				wordBeginIdx(wordRank), wordEndIdx(wordRank),
				word.getCategory(), word.isIgnoreCase(), word.getHash());
	}
	
	/**
	 * Insert a word at the given rank index.
	 * @param wordRank the rank for the new word.
	 * @param token the token that have to be added.
	 */
	protected void insertWord(int wordRank, TextToken token) {
	
		// adding the new word:
		IWord word = dictionary.addWord(text, token);
		words.insert(wordRank, word.getId());
		
		// setting the indexes of the new word
		wordBeginIdx = IntBuffer.insert(wordBeginIdx, wordHoleIdx, wordCount, wordRank, 1);
		// The cell is written directly at array index wordRank, relying on the insert to leave
		// ranks up to wordRank in place with the hole just after it, as recorded in wordHoleIdx
		// below.
		wordBeginIdx[wordRank] = token.beginIdx;
		wordEndIdx = IntBuffer.insert(wordEndIdx, wordHoleIdx, wordCount, wordRank, 1);
		wordEndIdx[wordRank] = token.endIdx;
		wordHoleIdx = wordRank + 1;
		
		wordCount += 1;
	}
	
	/**
	 * Remove a word at the given rank index.
	 * @param wordRank the rank for the word that have to be removed.
	 */
	protected void removeWord(int wordRank) {
		
		// removing the word:
		words.delete(wordRank);
		
		// removing the indexes of the word
		wordBeginIdx = IntBuffer.delete(wordBeginIdx, wordHoleIdx, wordCount, wordRank, 1);
		wordEndIdx = IntBuffer.delete(wordEndIdx, wordHoleIdx, wordCount, wordRank, 1);
		// The hole now starts at the removed rank.
		wordHoleIdx = wordRank;
		
		wordCount -= 1;
	}
	
	/**
	 * Remove words between the given ranks.
	 * @param beginWordRank first rank to remove
	 * @param endWordRank last rank to remove (exclusive)
	 */
	protected void removeWords(int beginWordRank, int endWordRank) {
		int toDelete = endWordRank - beginWordRank;
		
		if (toDelete > 0) {
			words.delete(beginWordRank, endWordRank);
			wordBeginIdx = IntBuffer.delete(wordBeginIdx, wordHoleIdx, wordCount, beginWordRank, toDelete);
			wordEndIdx = IntBuffer.delete(wordEndIdx, wordHoleIdx, wordCount, beginWordRank, toDelete);
			wordHoleIdx = beginWordRank;
			wordCount -= toDelete;
		}
	}
	
	/**
	 * Clear all words in this text partition. This function is generally for
	 * cleaning before updating the dictionary or the partitioner.
	 */
	protected void clearWords() {
		// Null words make the next access recompute everything from the current text.
		words = null;
		wordEndIdx = null;
		wordBeginIdx = null;
		afterChangeWordRank = 0;
		beforeChangeWordRank = 0;
		wordIdxShift = 0;
		wordHoleIdx = 0;
		wordCount = 0;
	}
	
	/**
	 * Update the word changes according to the modification made to the text.
	 * @param beginIdx the begin index in text of the text modification.
	 * @param endIdx the end index (exclusive) in text of the text modification.
	 * @param newTextLength the length of the new text that replaced the old one.
	 * This function should be called before the modification of this.text.
	 */
	protected void updateWords(int beginIdx, int endIdx, int newTextLength) {
		// only refresh words when words were requested before:
		if (words == null)
			return;
		
		updateWordChangeInterval(beginIdx, endIdx, newTextLength);
		
		// If the pending interval reaches past the last word, no stored index is shifted. If it
		// also starts at -1, every word is inside it, so the words are dropped and recomputed on
		// next access.
		if (afterChangeWordRank == wordCount) {
			if (beforeChangeWordRank == wordCount)
				wordIdxShift = 0;
			else if (beforeChangeWordRank == -1)
				clearWords();
		}
	}
	
	/**
	 * Update the change interval in ranks according to the text modifications.
	 * This method has the following prerequisite: this.words != null 
	 * @param beginIdx the begin index in text of the text modification.
	 * @param endIdx the end index (exclusive) in text of the text modification.
	 * @param insertLength the length of the new text that replaced the old one.
	 * This function should be called before the modification of this.text.
	 */
	protected void updateWordChangeInterval(int beginIdx, int endIdx, int insertLength) {
		
		// modified interval touch the modified words:
		if (beforeChangeWordRank != afterChangeWordRank) {
			// The pending interval in current positions runs from one past the end of the last
			// unchanged word to one before the start of the first shifted word, or to the text
			// end.
			int oldBeginIdx = beforeChangeWordRank >= 0 ? (wordEndIdx(beforeChangeWordRank) + 1) : 0;
			if (endIdx >= oldBeginIdx) {
				int oldEndIdx = afterChangeWordRank < wordCount ? (wordBeginIdx(afterChangeWordRank) + wordIdxShift - 1) : text.length();
				if (beginIdx <= oldEndIdx) {
					// enlarge the modification interval:
					enlargeWordChangeInterval(oldBeginIdx, oldEndIdx, beginIdx, endIdx, insertLength);
					return;
				}
			}
			// the old modification interval is refreshed before computing the new one:
			refreshWords();
		}
		
		// no changes already noticed, computing the new modification interval:
		if (afterChangeWordRank == wordCount) {
			// After a refresh, or with no earlier change, no word is shifted and the interval is
			// computed from scratch.
			computeWordChangeInterval(beginIdx, endIdx, insertLength);
			return;
		}
	
		// A refresh may leave a nonzero shift from afterChangeWordRank. The new edit is placed
		// against that boundary in current positions.
		int oldChangeIdx = wordBeginIdx(afterChangeWordRank) + wordIdxShift;
		// The edit lies before the shifted part, so unshifted words after it join that part.
		// Subtracting the old shift now and adding the new total later moves them by this edit
		// only. For example, with old shift 3, a word at 50 is stored as 47, and an edit adding 2
		// gives shift 5 and position 52.
		if (endIdx < oldChangeIdx) {
			int rank = afterChangeWordRank - 1;
			if (rank >= 0) {
				int wordBegin = wordBeginIdx(rank);
				while(endIdx < wordBegin) {
					IntBuffer.setIntAt(wordBeginIdx, wordHoleIdx, wordCount, rank, wordBegin - wordIdxShift);
					IntBuffer.setIntAt(wordEndIdx, wordHoleIdx, wordCount, rank, wordEndIdx(rank) - wordIdxShift);
					rank -= 1;
					if (rank < 0)
						break;
					wordBegin = wordBeginIdx(rank);
				}
			}
			// moving the shifted part start down to the words after the modification:
			afterChangeWordRank = rank + 1;
			beforeChangeWordRank = wordRankBeforeIndex(beginIdx, 0, rank);
			
			wordIdxShift += insertLength - endIdx + beginIdx;
			return;
		} else if (oldChangeIdx < beginIdx) {
			// The edit lies after the shift boundary. Shifted words ending before it get the old
			// shift added to their stored indexes and become exact. shiftedBeginIdx converts the
			// edit start to stored positions for the comparison.
			int rank = afterChangeWordRank;
			int shiftedBeginIdx = beginIdx - wordIdxShift;
			
			int wordEnd = wordEndIdx(rank);
			while(wordEnd < shiftedBeginIdx) {
				IntBuffer.setIntAt(wordBeginIdx, wordHoleIdx, wordCount, rank, wordBeginIdx(rank) + wordIdxShift);
				IntBuffer.setIntAt(wordEndIdx, wordHoleIdx, wordCount, rank, wordEnd + wordIdxShift);
				rank += 1;
				if (rank == wordCount)
					break;
				wordEnd = wordEndIdx(rank);
			}
			beforeChangeWordRank = rank - 1;
			afterChangeWordRank = wordRankAfterIndex(endIdx - wordIdxShift, rank, wordCount - 1);
			
			wordIdxShift += insertLength - endIdx + beginIdx;
			return;
		} else {
			// The edit straddles the boundary, so only the markers move, searching stored
			// positions on the shifted side.
			beforeChangeWordRank = wordRankBeforeIndex(beginIdx, 0, afterChangeWordRank - 1);
			afterChangeWordRank = wordRankAfterIndex(endIdx - wordIdxShift, afterChangeWordRank, wordCount - 1);
			wordIdxShift += insertLength - endIdx + beginIdx;
			return;
		}
	}
	
	/**
	 * Compute the initial word changes according to the modification
	 * made to the text. beforeChangeWordRank, afterChangeWordRank and
	 * wordIdxShift are initialized with this method.
	 * @param beginIdx the begin index in text of the text modification.
	 * @param endIdx the end index (exclusive) in text of the text modification.
	 * @param insertLength the length of the new text that replaced the old one.
	 */
	protected void computeWordChangeInterval(int beginIdx, int endIdx, int insertLength) {
		// rank of the last word ending before the modification:
		beforeChangeWordRank = wordRankBeforeIndex(beginIdx, 0, wordCount - 1);
		
		// index of the first word that ends after endWord
		afterChangeWordRank = wordRankAfterIndex(endIdx, beforeChangeWordRank + 1, wordCount - 1);
		// The shift is the inserted length minus the removed one: replacing [10,15) with 8 chars
		// gives +3.
		wordIdxShift = insertLength - endIdx + beginIdx;
	}
	
	/**
	 * Enlarge a previously computed change interval when this interval is
	 * modified.
	 * @param previousBeginIdx the old interval begin index
	 * @param previousEndIdx the old interval end index
	 * @param beginIdx the begin index in text of the text modification.
	 * @param endIdx the end index (exclusive) in text of the text modification.
	 * @param insertLength the length of the new text that replaced the old one.
	 */
	protected void enlargeWordChangeInterval(int previousBeginIdx, int previousEndIdx, int beginIdx, int endIdx, int insertLength) {
		// Each side widens only if the new edit reaches past it. The after side is searched in
		// stored positions.
		if (beginIdx < previousBeginIdx)
			beforeChangeWordRank = wordRankBeforeIndex(beginIdx, 0, beforeChangeWordRank);
		
		if (endIdx > previousEndIdx)
			afterChangeWordRank = wordRankAfterIndex(endIdx - wordIdxShift, afterChangeWordRank, wordCount - 1);
		
		wordIdxShift += insertLength - endIdx + beginIdx;
	}
	
	/**
	 * Compute the rank of the last word ending strictly <b>before</b>
	 * the given char offset.
	 * @param index the char offset
	 * @param lowRank the lowest rank to search
	 * @param highRank the highest rank to search
	 * @return rank of the word before the given offset, -1 if none
	 */
	protected int wordRankBeforeIndex(int index, int lowRank, int highRank) {
		int rank = wordAtIndex(index, lowRank, highRank);
		
		// rank of the word before the one containing index, or before the insertion rank:
		rank = rank < 0 ? ~rank - 1 : rank - 1;
		// A word ending exactly at the index touches the edit and counts as changed. For a word
		// [5,10) and index 10, the result is the rank before that word.
		return rank >= 0 && wordEndIdx(rank) == index ? rank - 1 : rank;
	}
	
	/**
	 * Compute the rank of the first word starting <b>after</b>
	 * the given char offset.
	 * @param index the char offset
	 * @param lowRank the lowest rank to search
	 * @param highRank the highest rank to search
	 * @return rank of the word after the given offset
	 */
	protected int wordRankAfterIndex(int index, int lowRank, int highRank) {
		int rank = wordAtIndex(index, lowRank, highRank);
		// A word containing the index, including one starting at it, counts as changed, so the
		// result is the next rank.
		return rank < 0 ? ~rank : rank + 1;		
	}
	
	/**
	 * Return the rank of the word containing the given index, using the stored indexes.
	 * @param index char offset for which the word rank is required
	 * @return the word rank, or the complement of the insertion rank if no word contains the index
	 */
	protected int wordAtIndex(int index) {
		return wordAtIndex(index, 0, wordCount - 1);
	}
	
	/**
	 * Binary search of the word containing the given index between the given ranks,
	 * using the stored indexes.
	 * @param index char offset for which the word rank is required
	 * @return the word rank, or the complement of the insertion rank if no word contains the index
	 */
	protected int wordAtIndex(int index, int low, int high) {
		while(low <= high) {
			int middle = (low + high) >> 1;
			// Words are sorted and disjoint, each covering [begin, end). An index in a gap gives
			// the negative complement of the rank where the next word starts.
			if (index < wordBeginIdx(middle))
				high = middle - 1;
			else if (index < wordEndIdx(middle))
				return middle;
			else
				low = middle + 1;
		}
		return ~low;
	}
		
	/**
	 * Return the rank of the word containing the given index, using the corrected indexes.
	 * @param index char offset for which the word rank is required
	 * @return the word rank, or the complement of the insertion rank if no word contains the index
	 */
	protected int correctedWordAtIndex(int index) {
		return correctedWordAtIndex(index, 0, wordCount - 1);
	}
	
	/**
	 * Binary search of the word containing the given index between the given ranks,
	 * using the corrected indexes.
	 * @param index char offset for which the word rank is required
	 * @return the word rank, or the complement of the insertion rank if no word contains the index
	 */
	protected int correctedWordAtIndex(int index, int low, int high) {
		// the search range is in the shifted part:
		if (low >= afterChangeWordRank)
			return wordAtIndex(index - wordIdxShift, low, high);
		// the search range is in the part with no shift:
		if (high < afterChangeWordRank)
			return wordAtIndex(index, low, high);
		
		// the search range spans both parts:
		while(low <= high) {
			int middle = (low + high) >> 1;
			if (index < correctedWordBeginIdx(middle)) {
				high = middle - 1;
				// Once the range lies wholly on one side of afterChangeWordRank, the plain search
				// takes over. On the shifted side the shift is first subtracted from the index.
				if (high < afterChangeWordRank)
					return wordAtIndex(index, low, high);
			} else if (index < correctedWordEndIdx(middle)) {
				return middle;
			} else {
				low = middle + 1;
				if (low >= afterChangeWordRank)
					return wordAtIndex(index - wordIdxShift, low, high);
			}
		}
		return ~low;
	}

	/**
	 * This method is used for debug.
	 * @return a string describing words using brackets.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		int idx = 0;
		// Counting the words may compute or refresh them, so printing changes internal state. For
		// example, "ab cd" prints "[ab] [cd]".
		int nbWord = getWordsCount();
		for(int rank = 0; rank < nbWord; rank++) {
			int nextWordIdx = wordBeginIndex(rank);
			if (nextWordIdx > idx)
				builder.append(text, idx, nextWordIdx);
			idx = wordEndIndex(rank);
			builder.append('[');
			builder.append(text, nextWordIdx, idx);
			builder.append(']');
		}
		if (idx < text.length())
			builder.append(text, idx, text.length());
		return builder.toString();
	}
	
}
