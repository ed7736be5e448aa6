/*
 * Answers, for a position in the reference text, which difference covers it against the modified
 * text, working in two stages over word-partitioned texts. A word-level DiffCursor first locates
 * the surrounding word difference. Around that difference a LocalDiffCursor is built for just that
 * stretch of characters, and every index getter delegates to it. The local cursor is one of three
 * kinds: an identical cursor inside an unchanged word, a character diff of the gap between words,
 * or a mixed diff where gap characters and whole words are recoded into one id space and compared
 * as int sequences. The local cursor is reused while later positions stay inside its interval, so
 * moveToReferenceIndex must run before the getters.
 */
package com.ibm.pdp.engine.turbo.match;

import com.ibm.pdp.engine.turbo.core.EditableTextPartition;
import com.ibm.pdp.engine.turbo.core.ITextPartition;
import com.ibm.pdp.util.Ints;
import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.DifferenceNature;

import java.util.HashMap;
import java.util.Map;

public class TextPartitionDiffCursor
implements DiffCursor
{
	protected ITextPartition reference;
	protected ITextPartition modified;
	/**
	 * Its begin and end values are word ranks, not character indexes, and are turned into
	 * character positions through the partitions' wordBeginIndex and wordEndIndex.
	 */
	protected DiffCursor wordsDiff;
	/**
	 * Null until the first moveToReferenceIndex, then replaced whenever a requested position falls
	 * outside its reference interval.
	 */
	protected LocalDiffCursor localDiff;
	
	protected TextPartitionDiffCursor(
	    ITextPartition referencePartition, ITextPartition modifiedPartition, DiffCursor wordsDiffCursor)
	{
	    this.reference = referencePartition;
	    this.modified = modifiedPartition;
	    this.wordsDiff = wordsDiffCursor;
	}
	public ITextPartition getReferenceTextPartition()
	{
		return this.reference;
	}
	
	public ITextPartition getModifiedTextPartition()
	{
		return this.modified;
	}
	
    public CharSequence getModified()
    {
        return this.modified.getText();
    }

    public CharSequence getReference()
    {
        return this.reference.getText();
    }

    @Override
    public boolean hasFoundDifference()
    {
        // Before any move there is no local cursor, so the answer is false.
        if (this.localDiff != null && this.localDiff.getDifferenceNature() != DifferenceNature.Identical)
        {
            return true;
        }
        return false;
    }

    @Override
    public boolean searchNextDifference()
    {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public boolean moveToReferenceIndex(int referenceIndex)
    {
        // The cached cursor is rebuilt only when the index leaves its interval (both ends
        // included), so nearby positions do not re-run the word-level search.
        if (this.localDiff == null || ! this.localDiff.includeReferenceIndex(referenceIndex))
        {
            this.localDiff = createLocalDiffCursor(referenceIndex);
        }
        // True when the local cursor sees a non-identical difference at this position.
        return this.localDiff.moveToReferenceIndex(referenceIndex);
    }

    @Override
    public boolean moveToModifiedIndex(int modifiedIndex)
    {
        throw new UnsupportedOperationException("Not yet implemented");
    }
    
    protected LocalDiffCursor createLocalDiffCursor(int refIndex)
    {
        int refWordRank = this.reference.wordRankFromIndex(refIndex);
        if (refWordRank < 0)
        {
            // Not inside a word: decode the rank of the following word
            refWordRank = ~refWordRank;
        }
        // The word cursor is driven by rank, and its result tells whether the word sits inside a
        // word-level difference.
        boolean foundWordDiff = this.wordsDiff.moveToReferenceIndex(refWordRank);
        // The position is past the first character of a word, and that word lies at or after the
        // end of the word difference reached, so the word itself matches and only its interior
        // needs a cursor.
        if (refIndex > this.reference.wordBeginIndex(refWordRank)
        &&  this.wordsDiff.getReferenceEndIndex() <= refWordRank)
        {
            return createInsideWordLocalDiffCursor(refWordRank);
        }
        else
        {
            // Otherwise the local interval runs, in both texts, from the end of the word before
            // the word difference to the start of the word after it, so the characters between
            // words are compared as well.
            int refEndOfPrevWord = this.reference.wordEndIndex(this.wordsDiff.getReferenceBeginIndex()-1);
            int refBeginOfNextWord = this.reference.wordBeginIndex(this.wordsDiff.getReferenceEndIndex());
            int modEndOfPrevWord = this.modified.wordEndIndex(this.wordsDiff.getModifiedBeginIndex()-1);
            int modBeginOfNextWord = this.modified.wordBeginIndex(this.wordsDiff.getModifiedEndIndex());
            // A word difference needs the mixed word-and-character comparison; if there is none,
            // only the separators can differ and a plain character diff is enough.
            return foundWordDiff?
                newMixedDiffCursor(refEndOfPrevWord, refBeginOfNextWord, modEndOfPrevWord, modBeginOfNextWord)
                    : newCharsDiffCursor(refEndOfPrevWord, refBeginOfNextWord, modEndOfPrevWord, modBeginOfNextWord);
        }
    }
    
    protected LocalDiffCursor createInsideWordLocalDiffCursor(int refWordRank)
    {
        int refWordBeginIdx = this.reference.wordBeginIndex(refWordRank);
        int refWordEndIdx = this.reference.wordEndIndex(refWordRank);
        // Past the word difference both texts are aligned by a constant rank offset; e.g.
        // reference end 5, modified end 7 and reference rank 8 give modified rank 10.
        int modWordRank = refWordRank - this.wordsDiff.getReferenceEndIndex() + this.wordsDiff.getModifiedEndIndex();
        int modWordBeginIdx = this.modified.wordBeginIndex(modWordRank);
        int modWordEndIdx = this.modified.wordEndIndex(modWordRank);
        // The interval is narrowed by one on each side, so the word's first character and its end
        // index fall outside includeReferenceIndex and trigger a rebuild.
        return newIdenticalDiffCursor(refWordBeginIdx+1, refWordEndIdx-1, modWordBeginIdx+1, modWordEndIdx-1);
    }
    
    protected LocalDiffCursor newIdenticalDiffCursor(int refBeginIdx, int refEndIdx, int modBeginIdx, int modEndIdx)
    {
        return new IdenticalDiffCursor(refBeginIdx, refEndIdx, modBeginIdx, modEndIdx);
    }
    
    protected LocalDiffCursor newCharsDiffCursor(
        int refEndOfPrevWord, int refBeginOfNextWord, int modEndOfPrevWord, int modBeginOfNextWord)
    {
        // With either gap empty there is nothing to align character by character, and the plain
        // cursor reports Insertion, Deletion or Identical depending on which interval is empty.
        if (refEndOfPrevWord == refBeginOfNextWord || modEndOfPrevWord == modBeginOfNextWord)
        {
            return new LocalDiffCursor(refEndOfPrevWord, refBeginOfNextWord, modEndOfPrevWord, modBeginOfNextWord);
        }
        else
        {
            // Only the gap substrings are diffed, and CharsDiffCursor adds the begin offsets back
            // to every index it reports.
            return new CharsDiffCursor(
                this.reference.getTextInterval(refEndOfPrevWord, refBeginOfNextWord), refEndOfPrevWord, refBeginOfNextWord, 
                this.modified.getTextInterval(modEndOfPrevWord, modBeginOfNextWord), modEndOfPrevWord, modBeginOfNextWord);
        }
    }
    
    protected LocalDiffCursor newMixedDiffCursor(
        int refEndOfPreviousWord, int refBeginOfNextWord, int modEndOfPreviousWord, int modBeginOfNextWord)
    {
        if (refEndOfPreviousWord == refBeginOfNextWord || modEndOfPreviousWord == modBeginOfNextWord)
        {
            return new LocalDiffCursor(refEndOfPreviousWord, refBeginOfNextWord, modEndOfPreviousWord, modBeginOfNextWord);
        }
        else
        {
            // A single dictionary serves both texts, so an equal character or an equal original
            // word id gets the same new id on each side and can be matched.
            WordsDictionary dic = new WordsDictionary();
            ITextPartition refMixedPartition = createMixedPartition(this.reference, refEndOfPreviousWord, refBeginOfNextWord, dic);
            ITextPartition modMixedPartition = createMixedPartition(this.modified, modEndOfPreviousWord, modBeginOfNextWord, dic);
            return new MixedDiffCursor(refMixedPartition, refEndOfPreviousWord, refBeginOfNextWord, 
                modMixedPartition, modEndOfPreviousWord, modBeginOfNextWord);
        }
    }
    
    /**
     * Maps separator characters and original word ids to fresh ids, drawing both from one counter
     * so that a character id never equals a word id.
     */
    protected static class WordsDictionary
    {
        protected int nextWordId;
        protected Map<Character, Integer> charsWords = new HashMap<Character, Integer>();
        protected Map<Integer, Integer> wordsWords = new HashMap<Integer, Integer>();

        public WordsDictionary()
        {
        }
    }
    
    protected ITextPartition createMixedPartition(
        ITextPartition partition, int beginIdx, int endIdx, WordsDictionary dic)
    {
        EditableTextPartition mixedPartition = new EditableTextPartition();
        mixedPartition.setText(partition.getTextInterval(beginIdx, endIdx));
        // The counter is copied into a local and written back after the loop, so the second call
        // for the same dictionary continues the numbering.
        int nextWordId = dic.nextWordId;
        Map<Character, Integer> charsWords = dic.charsWords;
        Map<Integer, Integer> wordsWords = dic.wordsWords;
        // The scan starts at the word containing beginIdx, or at the next word when beginIdx falls
        // between words.
        int nextWordRank = partition.wordRankFromIndex(beginIdx);
        if (nextWordRank < 0)
        {
            nextWordRank = ~nextWordRank;
        }
        int nextWordIdx = partition.wordBeginIndex(nextWordRank);
        // Characters between words become one-char words, words keep their span; ids are shared through the dictionary
        for (int idx = beginIdx; idx < endIdx;)
        {
            // Example: segment ": ab;" starting at index 10 with word ab at 12–14, and the next
            // word starting at or after 15, gives words ':' 0–1, ' ' 1–2, ab 2–4 and ';' 4–5, with
            // spans relative to beginIdx.
            if (idx < nextWordIdx)
            {
                Character chr = partition.charAt(idx);
                Integer newWordId;
                if ((newWordId = charsWords.get(chr)) == null)
                {
                    charsWords.put(chr, newWordId = nextWordId++);
                }
                int wordEndIdx = idx+1;
                mixedPartition.addWord(newWordId, idx-beginIdx, wordEndIdx-beginIdx);
                idx = wordEndIdx;
            }
            else
            {
                // The word's original id is recoded through the dictionary, so equal words in both
                // texts keep equal ids.
                Integer chr = partition.wordIdAt(nextWordRank);
                Integer newWordId;
                if ((newWordId = wordsWords.get(chr)) == null)
                {
                    wordsWords.put(chr, newWordId = nextWordId++);
                }
                // The span goes from idx to the word's end, so a word that starts before beginIdx
                // is taken in from beginIdx only.
                int wordEndIdx = partition.wordEndIndex(nextWordRank);
                mixedPartition.addWord(newWordId, idx-beginIdx, wordEndIdx-beginIdx);
                nextWordRank++;
                nextWordIdx = partition.wordBeginIndex(nextWordRank);
                idx = wordEndIdx;
            }
        }
        dic.nextWordId = nextWordId;
        return mixedPartition;
    }

    /**
     * These getters read the cached local cursor, so moveToReferenceIndex must be called first.
     */
    @Override
    public DifferenceNature getDifferenceNature()
    {
        return this.localDiff.getDifferenceNature();
    }

    @Override
    public int getReferenceBeginIndex()
    {
        return this.localDiff.getReferenceBeginIndex();
    }

    @Override
    public int getReferenceEndIndex()
    {
        return this.localDiff.getReferenceEndIndex();
    }

    @Override
    public int getModifiedBeginIndex()
    {
        return this.localDiff.getModifiedBeginIndex();
    }

    @Override
    public int getModifiedEndIndex()
    {
        return this.localDiff.getModifiedEndIndex();
    }
	
	/**
	 * Fixed pair of character intervals whose difference nature follows only from which intervals
	 * are empty; subclasses refine the nature and the positions.
	 */
	protected static class LocalDiffCursor
	{
		protected int referenceBeginIdx;
		protected int referenceEndIdx;
		protected int modifiedBeginIdx;
		protected int modifiedEndIdx;
		protected LocalDiffCursor(int refBeginIdx, int refEndIdx, int modBeginIdx, int modEndIdx)
		{
			this.referenceBeginIdx = refBeginIdx;
			this.referenceEndIdx = refEndIdx;
			this.modifiedBeginIdx = modBeginIdx;
			this.modifiedEndIdx = modEndIdx;
		}
		public boolean includeReferenceIndex(int refIdx)
		{
			if (this.referenceBeginIdx <= refIdx && refIdx <= this.referenceEndIdx)
			{
				return true;
			}
			return false;
		}
		public boolean includeModifiedIndex(int modIdx)
		{
			if (this.modifiedBeginIdx <= modIdx && modIdx <= this.modifiedEndIdx)
			{
				return true;
			}
			return false;
		}
		public boolean moveToReferenceIndex(int referenceIndex)
		{
			// True means the pair is an insertion, deletion or replacement rather than identical.
			if (getDifferenceNature() != DifferenceNature.Identical)
			{
				return true;
			}
			return false;
		}
		public DifferenceNature getDifferenceNature()
		{
			boolean nullRefInterval = this.referenceBeginIdx == this.referenceEndIdx;
			boolean nullModInterval = this.modifiedBeginIdx == this.modifiedEndIdx;
			return nullRefInterval? nullModInterval? DifferenceNature.Identical : DifferenceNature.Insertion
				: nullModInterval? DifferenceNature.Deletion : DifferenceNature.Replacement;
		}
		public int getReferenceBeginIndex()
		{
			return this.referenceBeginIdx;
		}
		public int getReferenceEndIndex()
		{
			return this.referenceEndIdx;
		}
		public int getModifiedBeginIndex()
		{
			return this.modifiedBeginIdx;
		}
		public int getModifiedEndIndex()
		{
			return this.modifiedEndIdx;
		}
	}
	
	/**
	 * Covers the interior of a matched word and reports an empty interval at the current position,
	 * mapped one to one into the modified text.
	 */
	protected static class IdenticalDiffCursor
	extends LocalDiffCursor
	{
		protected int refIdx;
		protected int modIdx;
		protected IdenticalDiffCursor(int refBeginIdx, int refEndIdx, int modBeginIdx, int modEndIdx)
		{
			super(refBeginIdx, refEndIdx, modBeginIdx, modEndIdx);
		}
		@Override
		public DifferenceNature getDifferenceNature()
		{
			return DifferenceNature.Identical;
		}
		@Override
		public boolean moveToReferenceIndex(int referenceIndex)
		{
			this.refIdx = referenceIndex;
			// Example: reference begin 11, modified begin 21 and index 14 give modIdx 24, which is
			// capped at modifiedEndIdx when the modified word is shorter.
			this.modIdx = referenceIndex - this.referenceBeginIdx + this.modifiedBeginIdx;
			if (this.modIdx > this.modifiedEndIdx)
			{
				this.modIdx = this.modifiedEndIdx;
			}
			// Inside a matched word there is never a difference to report.
			return false;
		}
		@Override
		public int getReferenceBeginIndex()
		{
			// Begin and end are equal, so the reported interval is empty; before any move both
			// positions are 0.
			return this.refIdx;
		}
		@Override
		public int getReferenceEndIndex()
		{
			return this.refIdx;
		}
		@Override
		public int getModifiedBeginIndex()
		{
			return this.modIdx;
		}
		@Override
		public int getModifiedEndIndex()
		{
			return this.modIdx;
		}
	}
	
	protected static class CharsDiffCursor
	extends LocalDiffCursor
	{
		protected DiffCursor cursor;
		
		protected CharsDiffCursor(CharSequence reference, int refBeginIdx, int refEndIdx,
		    CharSequence modified, int modBeginIdx, int modEndIdx)
		{
			super(refBeginIdx, refEndIdx, modBeginIdx, modEndIdx);
			// The inner cursor works on the substrings, so its indexes start at 0 rather than at
			// the gap's position in the full text.
			this.cursor = Strings.newDiffCursor(reference, modified);
		}
		@Override
		public boolean moveToReferenceIndex(int referenceIndex)
		{
			// The full-text index is shifted into substring coordinates.
			return this.cursor.moveToReferenceIndex(referenceIndex-this.referenceBeginIdx);
		}
		@Override
		public DifferenceNature getDifferenceNature()
		{
			return this.cursor.getDifferenceNature();
		}
		@Override
		public int getReferenceBeginIndex()
		{
			return this.referenceBeginIdx + this.cursor.getReferenceBeginIndex();
		}
		@Override
		public int getReferenceEndIndex()
		{
			return this.referenceBeginIdx + this.cursor.getReferenceEndIndex();
		}
		@Override
		public int getModifiedBeginIndex()
		{
			return this.modifiedBeginIdx + this.cursor.getModifiedBeginIndex();
		}
		@Override
		public int getModifiedEndIndex()
		{
			return this.modifiedBeginIdx + this.cursor.getModifiedEndIndex();
		}
	}
	
	protected static class MixedDiffCursor
	extends LocalDiffCursor
	{
		protected ITextPartition reference;
		protected ITextPartition modified;
		protected DiffCursor cursor;
		
		protected MixedDiffCursor(ITextPartition reference, int refBeginIdx, int refEndIdx,
		    ITextPartition modified, int modBeginIdx, int modEndIdx)
		{
			super(refBeginIdx, refEndIdx, modBeginIdx, modEndIdx);
			this.reference = reference;
			this.modified = modified;
			this.cursor = Ints.newDiffCursor(reference.getWords(), modified.getWords());
		}
		@Override
		public boolean moveToReferenceIndex(int referenceIndex)
		{
			// The full-text index is made relative to the mixed partition, and a position between
			// words is turned into the rank of the following word.
			int refWordRank = this.reference.wordRankFromIndex(referenceIndex-this.referenceBeginIdx);
			return this.cursor.moveToReferenceIndex(refWordRank>=0? refWordRank : ~refWordRank);
		}
		@Override
		public DifferenceNature getDifferenceNature()
		{
			return this.cursor.getDifferenceNature();
		}
		@Override
		public int getReferenceBeginIndex()
		{
			return this.referenceBeginIdx + this.reference.wordBeginIndex(this.cursor.getReferenceBeginIndex());
		}
		@Override
		public int getReferenceEndIndex()
		{
			// The end is the begin index of the first word after the difference, converted back to
			// a full-text character index.
			return this.referenceBeginIdx + this.reference.wordBeginIndex(this.cursor.getReferenceEndIndex());
		}
		@Override
		public int getModifiedBeginIndex()
		{
			return this.modifiedBeginIdx + this.modified.wordBeginIndex(this.cursor.getModifiedBeginIndex());
		}
		@Override
		public int getModifiedEndIndex()
		{
			return this.modifiedBeginIdx + this.modified.wordBeginIndex(this.cursor.getModifiedEndIndex());
		}
	}
}
