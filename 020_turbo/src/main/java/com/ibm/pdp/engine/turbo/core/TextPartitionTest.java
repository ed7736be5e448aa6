/*
 * Runs a randomized comparison between two ITextPartition implementations built over the same
 * sample text: a BasicTextPartition is the reference and an IncrementalTextPartition is checked
 * against it. main seeds a shared RandomBuilder and calls test(long), which loads initialText into
 * both and compares them on the whole text and on ten random sub-ranges. Each comparison checks
 * the text and the word count, then checkWords compares every word's id, length, start index,
 * surrounding spaces and index-to-rank lookups. checkModify1 and checkModify2 then apply the same
 * edits to both partitions and undo them. Every assertion goes through check, which counts calls
 * and throws on the first failure; random, fmt, testCount and checkCount are static state shared
 * by all methods, so main must set random and fmt before anything else runs.
 */
package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.extension.DefaultTextPartitioner;
import com.ibm.pdp.engine.extension.ITextPartitioner;
import com.ibm.pdp.util.Ints;
import com.ibm.pdp.util.RandomBuilder;
import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.ints.IntSequence;

import java.util.Formatter;

/**
 * All members are static, so the class runs as a standalone program; the static initializer at the
 * bottom fills initialText before main starts.
 */
public class TextPartitionTest
{
	/**
	 * Counter raised once per random edit round in checkModify1, checkModify2 and perfModify; main
	 * starts it at one.
	 */
	protected static int	     testCount;
	/**
	 * Single generator shared by every method, so the order of calls below fixes which positions
	 * and lengths each round draws.
	 */
	protected static RandomBuilder		     random;
	/**
	 * Output formatter wrapped around System.out; main creates it, and test(long) also writes
	 * through it, so test(long) cannot run before main has set it.
	 */
	protected static Formatter	     fmt;
	
	/**
	 * Sample text loaded into both partitions; it is assigned exactly once, in the static block at
	 * the end of the class.
	 */
	protected static final CharSequence initialText;
	
	
	/**
	 * Entry point: draws a seed from the clock, prints it, runs the whole comparison and reports
	 * how many checks passed and how long the run took.
	 */
	public static void main ( String[] args ) {
		// The seed is printed in the start line, so the value used by a run can be read from its
		// output.
		long seed = System.currentTimeMillis();
		random = new RandomBuilder(seed);
		fmt = new Formatter(System.out);
		fmt.format("Start TextAnalyserTest seed=%d\n", seed);
		// Reset before the run so the counter covers only the edit rounds of this invocation.
		testCount = 1;
		long time = System.currentTimeMillis();

		// Any Throwable, including the RuntimeException thrown by check, is caught and its stack
		// trace printed to standard output, so the timing line below is printed whether the run
		// passed or failed.
		try {
			test(seed);
		}
		catch ( Throwable t )
		{
			t.printStackTrace(System.out);
		}
		// Elapsed wall-clock time in milliseconds, measured around test(seed) only; checkCount at
		// this point is the number of check calls made before the run ended or failed.
		time = System.currentTimeMillis()-time;
		fmt.format("Stop TextAnalyserTest, %d checkings done in %d ms.\n", checkCount, time);
	}


	/**
	 * Builds the reference and tested partitions over initialText, compares them on the full text,
	 * then compares ten pairs of sub-partitions taken over the same random ranges.
	 */
	protected static void test(long seed)
	{
		// The generator is set back to the given seed before any position is drawn below.
		random.setSeed(seed);
		// One Dictionary serves both partitions, so the same word gets the same id in each and
		// checkWords can compare ids directly.
		Dictionary dictionary = new Dictionary();
		// The reference and the tested partition each get their own DefaultTextPartitioner
		// instance; they share only the dictionary.
		ITextPartitioner partitionner = new DefaultTextPartitioner();		
		ITextPartition texteRef = new BasicTextPartition(dictionary, partitionner);
		texteRef.setText(initialText);
		ITextPartitioner partitionner2 = new DefaultTextPartitioner();
		ITextPartition texteTst = new IncrementalTextPartition(dictionary, partitionner2);
		texteTst.setText(initialText);
		// Word count comes from the reference and the distinct-word count from the shared
		// dictionary after both texts are loaded; both are only printed here.
		int nbWords = texteRef.getWordsCount();
		int nbDistinctWords = dictionary.nbOfWord();
		int textLength = initialText.length();
		fmt.format("TextLength=%d, DistinctWords=%d, WordsCount=%d\n", textLength, nbDistinctWords, nbWords);
		// Full-text comparison first; checkModify1 and checkModify2 inside it check that each edit
		// round gives back the starting word sequence, which the sub-range step relies on when it
		// uses textLength as the text length.
		test(texteRef, texteTst);
		// Ten random sub-ranges, each compared with the same checks as the full text.
		for(int c=0; c<10; c++)
		{
			// Both bounds are drawn with bound textLength+1, so the end position textLength can
			// appear as a boundary as well as 0.
			int beginIdx = random.nextInt(textLength+1);
			int endIdx = random.nextInt(textLength+1);
			// The two draws are put in order so that beginIdx <= endIdx; for example draws 40 and
			// 12 become the range 12..40, and two equal draws give an empty range.
			if (endIdx < beginIdx)
			{
				int tmp=endIdx;
				endIdx=beginIdx;
				beginIdx=tmp;
			}
			// Both sub-partitions are taken over the same character range, so they should hold the
			// same text and the same word sequence.
			ITextPartition intervalRef = texteRef.subTextPartition(beginIdx, endIdx);
			ITextPartition intervalTst = texteTst.subTextPartition(beginIdx, endIdx);
			test(intervalRef, intervalTst);
		}
	}


	/**
	 * Compares one reference/tested pair: same text, same word count, same per-word data, then
	 * same results after random edits that are undone each round.
	 */
	protected static void test(ITextPartition texteRef, ITextPartition texteTst)
	{
		// Text equality is checked first, since every later comparison by index or rank assumes
		// both sides hold the same characters.
		check(Strings.sameCharSequences(texteRef.getText(), texteTst.getText()), "Not same text");
		int nbWords = texteRef.getWordsCount();
		int nbWords2 = texteTst.getWordsCount();
		check(nbWords == nbWords2, "Not same word count");
		checkWords(texteRef, texteTst);
		// Word ids of the reference before any edit; checkModify1 and checkModify2 compare the
		// word sequence against this after each edit-and-undo round.
		IntSequence initialWords = texteRef.getWords();
		// checkModify1 runs before checkModify2, and each leaves the text as it found it, so the
		// second starts from the same text as the first.
		checkModify1(initialWords, texteRef, texteTst);
		checkModify2(initialWords, texteRef, texteTst);
	}


	/**
	 * Compares the two partitions word by word, using the reference as the expected value, and
	 * also checks that wordRankFromIndex agrees with wordBeginIndex and wordLength around each
	 * word.
	 */
	protected static void checkWords(ITextPartition texteRef, ITextPartition texteTst)
	{
		int nbWords = texteRef.getWordsCount();
		int nbWords2 = texteTst.getWordsCount();
		check(nbWords == nbWords2, "Not same word count");
		IntSequence words1 = texteRef.getWords();
		IntSequence words2 = texteTst.getWords();
		// Loop bound is the reference count; the counts were just checked equal, so rank i is
		// valid on both sides.
		for(int i=0; i<nbWords; i++)
		{
			// Word ids are compared by value; this works because both partitions were built on the
			// same Dictionary.
			int wordId = words1.intAt(i);
			check(wordId == words2.intAt(i), "Wrong word");
			int length1 = texteRef.wordLength(i);
			int length2 = texteTst.wordLength(i);
			check(length2 == length1, "Wrong word length");
			// The start index is compared between the two sides, and the reference value indexRef
			// is then used for all rank queries on both partitions.
			int indexRef = texteRef.wordBeginIndex(i);
			int indexTst = texteTst.wordBeginIndex(i);
			check(indexTst == indexRef, "Wrong word index");
			int spaceBefore1 = texteRef.spaceBeforeWord(i);
			int spaceBefore2 = texteTst.spaceBeforeWord(i);
			check(spaceBefore2 == spaceBefore1, "Wrong space before word");
			int spaceAfter1 = texteRef.spaceAfterWord(i);
			int spaceAfter2 = texteTst.spaceAfterWord(i);
			check(spaceAfter2 == spaceAfter1, "Wrong space after word");
			// The index of a word's first character must map back to that word's rank i in both
			// partitions.
			int rankRef = texteRef.wordRankFromIndex(indexRef);
			check(rankRef == i, "Wrong rank from index, analyser1");
			int rankTst = texteTst.wordRankFromIndex(indexRef);
			check(rankTst == i, "Wrong rank from index, analyser2");
			// Only checked when the word does not start the text, since index -1 does not exist.
			if (indexRef > 0)
			{
				rankRef = texteRef.wordRankFromIndex(indexRef-1);
				// A negative result is read as the bitwise complement of the rank of the next
				// word, meaning the index falls between words; a non-negative result must be the
				// previous word, meaning that word ends right before this one. For example, with
				// word 3 at index 10 and a space at 9, the query for 9 must give ~3, which is -4.
				check(rankRef < 0 ? ~rankRef == i : rankRef == i-1, "Wrong rank from previous index, analyser1");
				rankTst = texteTst.wordRankFromIndex(indexRef-1);
				check(rankTst < 0 ? ~rankTst == i : rankTst == i-1, "Wrong rank from previous index, analyser2");
			}
			// An inner index exists only for words of two or more characters; such an index must
			// still map to rank i.
			if (length1 > 1)
			{
				rankRef = texteRef.wordRankFromIndex(indexRef+1);
				check(rankRef == i, "Wrong rank from next index, analyser1");
				rankTst = texteTst.wordRankFromIndex(indexRef+1);
				check(rankTst == i, "Wrong rank from next index, analyser2");
			}
			// indexRef+length1 is the first index after the word, so it must give either the next
			// word's rank i+1, when that word starts right here, or ~(i+1), when a gap follows.
			// For word 3 at 10 with length 4 followed by a space, index 14 gives ~4, which is -5.
			rankRef = texteRef.wordRankFromIndex(indexRef+length1);
			// For the last word, i+1 equals the word count, so only the complemented form can
			// match; this also covers an index equal to the text length.
			check(rankRef < 0 ? ~rankRef == i+1 : rankRef == i+1, "Wrong rank from last index, analyser1");
			rankTst = texteTst.wordRankFromIndex(indexRef+length1);
			check(rankTst < 0 ? ~rankTst == i+1 : rankTst == i+1, "Wrong rank from last index, analyser2");
		}
	}




	/**
	 * Ten rounds of deleting a random range from both partitions and inserting the same characters
	 * back at the same place, comparing both partitions after each step.
	 */
	protected static void checkModify1(IntSequence initialWords, ITextPartition texteRef, ITextPartition texteTst)
	{
		// Length is read once; each round restores the text, so the same length holds for every
		// round.
		int count = texteRef.getTextLength();
		for(int k=0; k<10; k++)
		{
			testCount++;
			// length falls in 0..count, so a round may delete nothing or the whole text.
			int length = random.nextInt(1+count);
			// pos1 is drawn from 0..count-length so that pos1+length never passes the end; with
			// count 100 and length 30, pos1 is at most 70.
			int pos1 = random.nextInt(1+count-length);
			// The deleted characters are read from the reference before the deletion, so they can
			// be inserted back afterwards.
			CharSequence interval1 = texteRef.getTextInterval(pos1, pos1+length);
			// The same delete is applied to both sides with the same arguments, so any difference
			// found by checkWords comes from the partitions themselves.
			texteRef.replaceText(pos1, pos1+length, "");
			texteTst.replaceText(pos1, pos1+length, "");
			checkWords(texteRef, texteTst);
			// Insertion is a replace of the empty range pos1..pos1, which puts interval1 back
			// where it was taken from.
			texteRef.replaceText(pos1, pos1, interval1);
			texteTst.replaceText(pos1, pos1, interval1);
			checkWords(texteRef, texteTst);
			// After deletion and reinsertion the reference must have the same word ids as before
			// any edit, so edits must not leave words merged, split or renumbered.
			check(Ints.sameIntSequences(texteRef.getWords(), initialWords), "Wrong word sequence");
		}
	}


	/**
	 * Ten rounds of overwriting one random range with the text of another and then writing the
	 * first range's text back, comparing both partitions after each step.
	 */
	protected static void checkModify2(IntSequence initialWords, ITextPartition texteRef, ITextPartition texteTst)
	{
		// Read once, as in checkModify1; each round restores the original text, so the bounds stay
		// valid for all ten rounds.
		int count = texteRef.getTextLength();
		for(int k=0; k<10; k++)
		{
			testCount++;
			// First range: length in 0..count and pos1 chosen so that pos1+length stays within the
			// text.
			int length = random.nextInt(1+count);
			int pos1 = random.nextInt(1+count-length);
			// The first range's text is saved before any change so that the second replace can
			// restore it.
			CharSequence interval1 = texteRef.getTextInterval(pos1, pos1+length);
			// Second range is drawn the same way and independently, so it may overlap the first,
			// be empty, or cover the whole text.
			int length2 = random.nextInt(1+count);
			int pos2 = random.nextInt(1+count-length2);
			// Source text for the first replace, read from the reference before it is changed.
			CharSequence interval2 = texteRef.getTextInterval(pos2, pos2+length2);
			// Replaces length characters at pos1 with length2 characters, so the text grows or
			// shrinks by length2-length; for example length 5 and length2 8 add 3 characters.
			texteRef.replaceText(pos1, pos1+length, interval2);
			texteTst.replaceText(pos1, pos1+length, interval2);
			checkWords(texteRef, texteTst);
			// The range to undo is pos1..pos1+length2, because the inserted text now fills length2
			// characters from pos1; writing interval1 there gives back the original length and
			// content.
			texteRef.replaceText(pos1, pos1+length2, interval1);
			texteTst.replaceText(pos1, pos1+length2, interval1);
			checkWords(texteRef, texteTst);
			// The word sequence after the round trip must equal the one taken before any edit, as
			// in checkModify1.
			check(Ints.sameIntSequences(texteRef.getWords(), initialWords), "Wrong word sequence");
		}
	}
	
	
	/**
	 * Timing-style workload on one partition: many small replace-and-undo pairs followed by
	 * single-word queries, with the text doubled at the end of each of seven rounds.
	 */
	protected static int perfModify(ITextPartition texteRef)
	{
		int check = 0;
		// Each round ends by appending the whole text to itself, so round c works on 2^c times the
		// starting length and after seven rounds the text is 128 times as long as at the start.
		for(int c=0; c<7; c++)
		{
			int count1 = texteRef.getTextLength();
			// Edit lengths are kept below 10 whatever the text length, so the cost of each replace
			// stays small while the text grows.
			int max = Math.min(count1, 10);
			for(int k=0; k<100; k++)
			{
				testCount++;
				// max is 0 on an empty text, so this drawing needs a non-empty text.
				int length = random.nextInt(max);
				// pos1 ranges over 0..count1-length, so pos1+length stays within the text.
				int pos1 = random.nextInt(1+count1-length);
				CharSequence interval1 = texteRef.getTextInterval(pos1, pos1+length);
				int length2 = random.nextInt(max);
				int pos2 = random.nextInt(1+count1-length2);
				CharSequence interval2 = texteRef.getTextInterval(pos2, pos2+length2);
				// Each pair writes interval2 over the first range and then writes interval1 back
				// over the length2 characters just inserted, so after ten pairs the text matches
				// what it was before the loop.
				for(int dummy=0; dummy<10; dummy++)
				{
					texteRef.replaceText(pos1, pos1+length, interval2);
					texteRef.replaceText(pos1, pos1+length2, interval1);
				}
				// A random rank in 0..count-1 is queried after the edits, which needs at least one
				// word in the text.
				int count = texteRef.getWordsCount();
				// wordRankFromIndex on the word's own start index should give back this rank; its
				// result is then summed with the other query results.
				int rank = random.nextInt(count);
				int wordId = texteRef.wordIdAt(rank);
				int wordIndex = texteRef.wordBeginIndex(rank);
				int spaceBefore = texteRef.spaceBeforeWord(rank);
				int spaceAfter = texteRef.spaceAfterWord(rank);
				rank = texteRef.wordRankFromIndex(wordIndex);
				// Every query result is added into a running sum, so the returned value depends on
				// each call.
				check += count+wordId+wordIndex+spaceBefore+spaceAfter+rank;
			}
			// Inserting at index count1, the current end, appends a copy of the whole text; count1
			// is read again at the start of the next round.
			texteRef.replaceText(count1, count1, texteRef.getText());
		}
		return check;
	}
	
	
	

	/**
	 * Number of check calls so far, passing or failing; main prints it at the end and check uses
	 * it to number failures.
	 */
	protected static int checkCount;
	/**
	 * Counts the call and throws a RuntimeException whose message begins with the number of this
	 * check, so a failure stops the test at the first mismatch.
	 */
	protected static void check(boolean condition, String message, Object... args)
	{
		checkCount++;
		if (!condition) {
			// Capacity is only an initial size; the builder grows if the formatted message is
			// longer.
			StringBuilder builder = new StringBuilder(message.length()+32);
			Formatter strFmt = new Formatter(builder);
			strFmt.format("Wrong check %d : ", checkCount);
			// message is used as a format pattern with args, so a literal percent sign in a
			// message has to be written as %%; the messages in this class carry no arguments and
			// no percent signs.
			strFmt.format(message, args);
			// The exception rises through test(long) and is caught in main, which prints the stack
			// trace.
			throw new RuntimeException(builder.toString());
		}
	}
	
	
	/**
	 * Assigns the final static initialText once, when the class is initialized.
	 */
	static
	{
		// Multi-line Java source with French comments, tabs, escaped quotes, empty lines and
		// accented letters, giving the partitioners a mix of words, punctuation, spacing and line
		// breaks.
		initialText = "/*\n"
				+" * Source File Name : MergeIterator.java\n"
				+" * Example Confidential\n"
				+" * OCO Source Materials\n"
				+" * 5655-F37\n"
				+" * (C) Copyright Example Corp. 1983, 2005\n"
				+" * The source code for this program is not published or otherwise divested of its trade secrets,\n"
				+" * irrespective of what has been deposited with the U. S. Copyright Office.\n"
				+" */\n"
				+"package com.ibm.pdp.util.containers;\n"
				+"\n"
				+"import java.util.*;\n"
				+"\n"
				+"import com.ibm.pdp.util.sort.NaturalComparator;\n"
				+"\n"
				+"/**\n"
				+" * Itérateur capable de fusionner plusieurs itérateurs triés selon le même critère.\n"
				+" * <p>\n"
				+" * Cet itérateur doit être initialisé avec une liste d'itérateurs dont les éléments sont triés selon le même critère\n"
				+" * (même <tt>Comparator</tt>). Ensuite, les méthodes <tt>hasNext</tt> et <tt>next</tt> permettent de parcourir\n"
				+" * l'ensemble des éléments de tous les itérateurs donnés, dans l'ordre induit par le comparateur.\n"
				+" * <p>\n"
				+" * La méthode <tt>remove</tt> de l'itérateur de fusion permet de supprimer, de la collection de laquelle il a été\n"
				+" * extrait, l'élément qui vient d'être rendu.\n"
				+" * <p>\n"
				+" * D'autre part, un indicateur <tt>skipSameElements</tt> permet d'ignorer ou non les éléments multiples rendus par\n"
				+" * plusieurs itérateurs.\n"
				+" * <p>\n"
				+" * Exemple, soit deux itérateurs d'entiers triés rendant les entiers suivants :\n"
				+" * <code><pre>\n"
				+" * Iter1 : 4 6 7 9\n"
				+" * Iter2 : 1 2 3 6 7 8</pre></code>\n"
				+" * <p>\n"
				+" * La fusion donnera l'itérateur :\n"
				+" * <code><pre>\n"
				+" * Iter1 :       4 6   7     9\n"
				+" * Iter2 : 1 2 3 | | 6 | 7 8 |\n"
				+" *         | | | | | | | | | |\n"
				+" * Fusion: 1 2 3 4 6 6 7 7 8 9</pre></code>\n"
				+" * <p>\n"
				+" * L'algorithme consiste simplement à demander à chaque itérateur son prochain élément et rendre le plus petit (selon\n"
				+" * le comparateur fourni).\n"
				+" * <p>\n"
				+" * En positionnant l'indicateur <tt>skipSameElements</tt> à vrai, on peut cacher les éléments redondants.\n"
				+" * Dans ce cas, la fusion donnera :\n"
				+" * <code><pre>\n"
				+" * Iter1 :       4 6   7     9\n"
				+" * Iter2 : 1 2 3 | | 6 | 7 8 |\n"
				+" *         | | | | |   |   | |\n"
				+" * Fusion: 1 2 3 4 6   7   8 9</pre></code>\n"
				+" * <p> \n"
				+" * On voit que les valeurs 6 et 7 de l'itérateur 2 ne sont pas rendues, car déjà rendues en tant qu'éléments de\n"
				+" * l'itérateur 1. La règle est que l'itérateur qui apparait avant un autre dans la liste des itérateurs fournis est\n"
				+" * prioritaire par rapport à l'autre lorsque les valeurs à rendre sont égales.\n"
				+" * <p>\n"
				+" * En revanche, si un itérateur fourni au départ possède déjà des éléments multiples, ceux-ci ne seront pas détectés et\n"
				+" * l'itérateur obtenu possèdera aussi des éléments multiples, même lorsque <tt>skipSameElements</tt> est vrai.\n"
				+" * Par exemple, avec <tt>skipSameElements</tt> à vrai :\n"
				+" * <code><pre>\n"
				+" * Iter1 :         4 4 6     7       9 9\n"
				+" * Iter2 : 1 2 2 3 | | | 6 6 | 7 7 8 | |\n"
				+" *         | | | | | | |   | |   | | | |\n"
				+" * Fusion: 1 2 2 3 4 4 6   6 7   7 8 9 9</pre></code>\n"
				+" * <p>\n"
				+" * En positionnant l'indicateur <tt>skipSameElements</tt> à faux, tous les éléments sont rendus, la fusion donnera donc:\n"
				+" * <code><pre>\n"
				+" * Iter1 :         4 4 6     7       9 9\n"
				+" * Iter2 : 1 2 2 3 | | | 6 6 | 7 7 8 | |\n"
				+" *         | | | | | | | | | | | | | | |\n"
				+" * Fusion: 1 2 2 3 4 4 6 6 6 7 7 7 8 9 9</pre></code>\n"
				+" * <p>\n"
				+" * Cela dit, si nécessaire, cacher les doubles dans un itérateur trié est assez simple, par exemple en utilisant un\n"
				+" * <tt>FilterIterator</tt> : \n"
				+" * <code><pre>\n"
				+" * final Comparator cmp = ...\n"
				+" * Iterator iterWithMultipleValues = ...\n"
				+" * Iterator iterWithoutMultipleValues =\n"
				+" *     new FilterIterator( iterWithMultipleValues )\n"
				+" *     {\n"
				+" *         private boolean notFirst;\n"
				+" *         private Object previous;\n"
				+" *         public boolean accept( Object o )\n"
				+" *         {\n"
				+" *             if ( notFirst && cmp.compare( o, previous ) == 0 ) return false;\n"
				+" *             previous = o;\n"
				+" *             notFirst = true;\n"
				+" *             return true;\n"
				+" *         }\n"
				+" *     };</pre></code>\n"
				+" * <p>\n"
				+" * Si un itérateur proposé au départ n'est pas correctement trié, aucune erreur ne sera reportée, mais l'itérateur\n"
				+" * obtenu ne le sera pas non plus. En fait, l'algorithme se déroule normalement, ce qui donne par exemple :\n"
				+" * <code><pre>\n"
				+" * Iter1 :       6   4     9 7\n"
				+" * Iter2 : 1 2 3 | 6 | 7 8 | |\n"
				+" *         | | | | | | | | | |\n"
				+" * Fusion: 1 2 3 6 6 4 7 8 9 7</pre></code>\n"
				+" * <p>\n"
				+" * En positionnant l'indicateur <tt>skipSameElements</tt> à vrai, la fusion donnera :\n"
				+" * <code><pre>\n"
				+" * Iter1 :       6   4     9 7\n"
				+" * Iter2 : 1 2 3 | 6 | 7 8 | |\n"
				+" *         | | | |   | | | | |\n"
				+" * Fusion: 1 2 3 6   4 7 8 9 7</pre></code>\n"
				+" * <p>\n"
				+" * Note : lorsque l'indicateur <tt>skipSameElements</tt> est vrai et qu'on applique <tt>remove</tt> a un élément\n"
				+" * qui est rendu par plusieurs itérateurs, la suppression est transmise à tous les itérateurs ayant rendu cet élément.\n"
				+" * En revanche, lorque l'indicateur <tt>skipSameElement</tt> est faux, la suppression ne s'applique qu'à l'itérateur\n"
				+" * ayant rendu le dernier élément.\n"
				+" * <p>\n"
				+" * L'utilisation d'un itérateur de fusion permet d'optimiser certains traitements en évitant des copies ou des\n"
				+" * parcours inutiles de collections.\n"
				+" * <p> \n"
				+" * Par exemple, on dispose de trois collections d'<tt>Employee</tt> différentes, triées dans l'ordre croissant des\n"
				+" * anciennetés. On dispose aussi d'une méthode\n"
				+" * <tt>double[] averageSalaryBySeniority( Iterator employesIter, int yearsBracket )</tt>\n"
				+" * permettant de calculer les salaires moyen des employés par tranche d'ancienneté.\n"
				+" * <p>\n"
				+" * On souhaite obtenir les moyennes des salaires de l'ensemble des employés (trois collections réunies) par tranche\n"
				+" * de 5 ans d'ancienneté, en utilisant la méthode <tt>averageSalaryBySeniority</tt>. On doit donc passer à la méthode\n"
				+" * <tt>averageSalaryBySeniority</tt> un itérateur trié par ancienneté et parcourant les trois collections.\n"
				+" * <p><code><pre>\n"
				+" * SortedSet employees1 = ...;\n"
				+" * SortedSet employees2 = ...;\n"
				+" * SortedSet employees3 = ...;\n"
				+" *\n"
				+" * Iterator employees =\n"
				+" *     new MergeIterator(\n"
				+" *         employees1.iterator(), employees2.iterator(), employees3.iterator(),\n"
				+" *         employees1.comparator() );\n"
				+" *\n"
				+" * double[] avgSalaryByFiveYearsSeniority = averageSalaryBySeniority( employees, 5 );</pre></code>\n"
				+" * <p>\n"
				+" * Sans itérateur de fusion, on aurait vraissemblablement écrit quelque chose comme cela :\n"
				+" * <p><code><pre>\n"
				+" * SortedSet employees1 = ...;\n"
				+" * SortedSet employees2 = ...;\n"
				+" * SortedSet employees3 = ...;\n"
				+" *\n"
				+" * SortedSet employees = new TreeSet( employees1.comparator() );\n"
				+" * employees.addAll( employees1 );\n"
				+" * employees.addAll( employees2 );\n"
				+" * employees.addAll( employees3 );\n"
				+" *\n"
				+" * double[] avgSalaryByFiveYearsSeniority = averageSalaryBySeniority( employees.iterator(), 5 );</pre></code>\n"
				+" * <p>\n"
				+" * On voit que dans ce cas, l'utilisation d'un itérateur de fusion permet d'éviter un parcours préalable\n"
				+" * des collections et une copie des éléments à traiter dans une collection temporaire.\n"
				+" * <p>\n"
				+" * Néanmoins, si une même fusion devait être reconstruite plusieurs fois, la technique consistant à créer une\n"
				+" * collection temporaire puis de l'itérer plusieurs fois pourrait s'avérer plus efficace.\n"
				+" *\n"
				+" */\n"
				+"@SuppressWarnings(\"unchecked\")\n"
				+"public class MergeIterator<E> implements Iterator<E>\n"
				+"{\n"
				+"\t// Liste contenant les itérateurs à parcourir (non encore pris en compte dans la fusion).\n"
				+"\tprotected List<Iterator<E>> newIterators;\n"
				+"\n"
				+"\t// Comparateur à utiliser, qui doit être compatible avec l'ordre des éléments dans chaque itérateur.\n"
				+"\tprotected Comparator<? super E> cmp;\n"
				+"\n"
				+"\t// Indique si des éléments identiques (d'après le comparateur utilisé) rendus par les itérateurs doivent être tous\n"
				+"\t// montrés ou non. Si les \"multiples\" sont cachés, un seul représentant des éléments égaux sera rendu par\n"
				+"\t// l'itérateur.\n"
				+"\tprotected boolean skipSameElements;\n"
				+"\n"
				+"\t// Ensemble trié utilisé pendant le parcours.\n"
				+"\t// Contient des SortableIterator triés en fonction d'un SortableIteratorComparator.\n"
				+"\tprotected SortedSet<SortableIterator<E>> sortedIterators;\n"
				+"\n"
				+"\t// Liste contenant les itérateurs sélectionnés pour rendre le prochain élément.\n"
				+"\tprotected List<SortableIterator<E>> selectedIterators;\n"
				+"\n"
				+"\t// Compteur utilisé pour ordonner les éléments égaux rendus par les itérateurs.\n"
				+"\tprotected int iterCount;\n"
				+"\n"
				+"\n"
				+"\t/**\n"
				+"\t * Création d'un itérateur de fusion s'appuyant sur la comparaison naturelle des éléments (voir interface\n"
				+"\t * <tt>java.util.Comparable</tt>).\n"
				+"\t */\n"
				+"\tpublic MergeIterator()\n"
				+"\t{\n"
				+"\t\tsuper();\n"
				+"\t\tcmp = NaturalComparator.DEFAULT_COMPARATOR;\n"
				+"\t}\n"
				+"\n"
				+"\n"
				+"\t/**\n"
				+"\t * Création d'un itérateur de fusion s'appuyant sur le comparateur fourni.\n"
				+"\t */\n"
				+"\tpublic MergeIterator( Comparator<? super E> comparator )\n"
				+"\t{\n"
				+"\t\tsuper();\n"
				+"\t\tcmp = comparator;\n"
				+"\t}\n"
				+"\n"
				+"\n"
				+"\t/**\n"
				+"\t * Création d'un itérateur de fusion s'appuyant sur la comparaison naturelle des éléments (voir interface\n"
				+"\t * <tt>java.util.Comparable</tt>).\n"
				+"\t *\n"
				+"\t * @param iterators les itérateurs participant à la fusion.\n"
				+"\t */\n"
				+"\tpublic MergeIterator( Iterator<? extends E>... iterators )\n"
				+"\t{\n"
				+"\t\tthis();\n"
				+"\t\tnewIterators = newIteratorsList();\n"
				+"\t\tfor ( Iterator<? extends E> iter : iterators )\n"
				+"\t\t\tnewIterators.add( (Iterator<E>)iter );\n"
				+"\t}\n"
				+"\n"
				+"\n"
				+"\t/**\n"
				+"\t * Création d'un itérateur de fusion s'appuyant sur un comparateur.\n"
				+"\t *\n"
				+"\t * @param iterators les itérateurs participant à la fusion.\n"
				+"\t */\n"
				+"\tpublic MergeIterator( Comparator<? super E> comparator, Iterator<? extends E>... iterators )\n"
				+"\t{\n"
				+"\t\tthis( comparator );\n"
				+"\t\tnewIterators = newIteratorsList();\n"
				+"\t\tfor ( Iterator<? extends E> iter : iterators )\n"
				+"\t\t\tnewIterators.add( (Iterator<E>)iter );\n"
				+"\t}\n"
				+"\n"
				+"\n"
				+"\t/**\n"
				+"\t * Création d'un itérateur de fusion s'appuyant sur la comparaison naturelle des éléments (voir interface\n"
				+"\t * <tt>java.util.Comparable</tt>).\n"
				+"\t *\n"
				+"\t * @param first premier itérateur participant à la fusion.\n"
				+"\t * @param second second itérateur participant à la fusion.\n"
				+"\t */\n"
				+"\tpublic MergeIterator( Iterator<? extends E> first, Iterator<? extends E> second )\n"
				+"\t{\n"
				+"\t\tthis();\n"
				+"\t\tnewIterators = newIteratorsList();\n"
				+"\t\tnewIterators.add( (Iterator<E>)first );\n"
				+"\t\tnewIterators.add( (Iterator<E>)second );\n"
				+"\t}\n"
				+"\n"
				+"\n"
				+"\t/**\n"
				+"\t * Création d'un itérateur de fusion s'appuyant sur la comparaison naturelle des éléments (voir interface\n"
				+"\t * <tt>java.util.Comparable</tt>).\n"
				+"\t *\n"
				+"\t * @param first premier itérateur participant à la fusion.\n"
				+"\t * @param second second itérateur participant à la fusion.\n"
				+"\t * @param third troisième itérateur participant à la fusion.\n"
				+"\t */\n"
				+"\tpublic MergeIterator( Iterator<? extends E> first, Iterator<? extends E> second, Iterator<? extends E> third )\n"
				+"\t{\n"
				+"\t\tthis();\n"
				+"\t\tnewIterators = newIteratorsList();\n"
				+"\t\tnewIterators.add( (Iterator<E>)first );\n"
				+"\t\tnewIterators.add( (Iterator<E>)second );\n"
				+"\t\tnewIterators.add( (Iterator<E>)third );\n"
				+"\t}\n"
				+"\n"
				+"\n"
				+"\t/**\n"
				+"\t * Création d'un itérateur de fusion s'appuyant sur la comparaison naturelle des éléments (voir interface\n"
				+"\t * <tt>java.util.Comparable</tt>).\n"
				+"\t *\n"
				+"\t * @param first premier itérateur participant à la fusion.\n"
				+"\t * @param second second itérateur participant à la fusion.\n"
				+"\t * @param third troisième itérateur participant à la fusion.\n"
				+"\t * @param fourth quatrième itérateur participant à la fusion.\n"
				+"\t */\n"
				+"\tpublic MergeIterator(\n"
				+"\t\tIterator<? extends E> first, Iterator<? extends E> second,\n"
				+"\t\tIterator<? extends E> third, Iterator<? extends E> fourth )\n"
				+"\t{\n"
				+"\t\tthis();\n"
				+"\t\tnewIterators = newIteratorsList();\n"
				+"\t\tnewIterators.add( (Iterator<E>)first );\n"
				+"\t\tnewIterators.add( (Iterator<E>)second );\n"
				+"\t\tnewIterators.add( (Iterator<E>)third );\n"
				+"\t\tnewIterators.add( (Iterator<E>)fourth );\n"
				+"\t}\n"
				+"\n"
				+"\n"
				+"\t/**\n"
				+"\t * Création d'un itérateur de fusion s'appuyant sur le comparateur fourni.\n"
				+"\t *\n"
				+"\t * @param first premier itérateur participant à la fusion.\n"
				+"\t * @param second second itérateur participant à la fusion.\n"
				+"\t */\n"
				+"\tpublic MergeIterator(\n"
				+"\t\tIterator<? extends E> first, Iterator<? extends E> second, Comparator<? super E> comparator )\n"
				+"\t{\n"
				+"\t\tthis( comparator );\n"
				+"\t\tnewIterators = newIteratorsList();\n"
				+"\t\tnewIterators.add( (Iterator<E>)first );\n"
				+"\t\tnewIterators.add( (Iterator<E>)second );\n"
				+"\t}\n"
				+"\n"
				+"\n"
				+"\t/**\n"
				+"\t * Création d'un itérateur de fusion s'appuyant sur le comparateur fourni.\n"
				+"\t *\n"
				+"\t * @param first premier itérateur participant à la fusion.\n"
				+"\t * @param second second itérateur participant à la fusion.\n"
				+"\t * @param third troisième itérateur participant à la fusion.\n"
				+"\t */\n"
				+"\tpublic MergeIterator(\n"
				+"\t\tIterator<? extends E> first, Iterator<? extends E> second, Iterator<? extends E> third,\n"
				+"\t\tComparator<? super E> comparator )\n"
				+"\t{\n"
				+"\t\tthis( comparator );\n"
				+"\t\tnewIterators = newIteratorsList();\n"
				+"\t\tnewIterators.add( (Iterator<E>)first );\n"
				+"\t\tnewIterators.add( (Iterator<E>)second );\n"
				+"\t\tnewIterators.add( (Iterator<E>)third );\n"
				+"\t}\n"
				+"\n"
				+"\n"
				+"\t/**\n"
				+"\t * Création d'un itérateur de fusion s'appuyant sur le comparateur fourni.\n"
				+"\t *\n"
				+"\t * @param first premier itérateur participant à la fusion.\n"
				+"\t * @param second second itérateur participant à la fusion.\n"
				+"\t * @param third troisième itérateur participant à la fusion.\n"
				+"\t * @param fourth quatrième itérateur participant à la fusion.\n"
				+"\t */\n"
				+"\tpublic MergeIterator(\n"
				+"\t\tIterator<? extends E> first, Iterator<? extends E> second, Iterator<? extends E> third,\n"
				+"\t\tIterator<? extends E> fourth, Comparator<? super E> comparator )\n"
				+"\t{\n"
				+"\t\tthis( comparator );\n"
				+"\t\tnewIterators = newIteratorsList();\n"
				+"\t\tnewIterators.add( (Iterator<E>)first );\n"
				+"\t\tnewIterators.add( (Iterator<E>)second );\n"
				+"\t\tnewIterators.add( (Iterator<E>)third );\n"
				+"\t\tnewIterators.add( (Iterator<E>)fourth );\n"
				+"\t}\n"
				+"\n"
				+"\n"
				+"\t/**\n"
				+"\t * Création d'un itérateur de fusion s'appuyant sur le comparateur fourni.\n"
				+"\t *\n"
				+"\t * @param iteratorsList liste contenant les itérateurs à fusionner.\n"
				+"\t */\n"
				+"\tpublic MergeIterator( List<Iterator<? extends E>> iteratorsList, Comparator<? super E> comparator )\n"
				+"\t{\n"
				+"\t\tthis( comparator );\n"
				+"\t\tnewIterators = (List)iteratorsList;\n"
				+"\t}\n"
				+"\n"
				+"\n"
				+"\t/**\n"
				+"\t * Positionne la liste des itérateurs à fusionner.\n"
				+"\t * <p>\n"
				+"\t * Note : si le parcours a déjà commencé, la liste d'itérateurs fournie s'ajoute à l'ensemble des\n"
				+"\t * itérateurs à parcourir (à partir du prochain appel à <tt>hasNext</tt> ou <tt>next</tt>).\n"
				+"\t *\n"
				+"\t * @param iteratorsList La nouvelle liste d'itérateurs à parcourir.\n"
				+"\t */\n"
				+"\tpublic void setIterators( List<Iterator<? extends E>> iteratorsList )\n"
				+"\t{\n"
				+"\t\tnewIterators = (List)iteratorsList;\n"
				+"\t}\n"
				+"\n"
				+"\n"
				+"\t/**\n"
				+"\t * Ajoute un itérateur à la liste des itérateurs à parcourir.\n"
				+"\t * <p>\n"
				+"\t * Un itérateur peut être ajouté alors que le parcours à déjà commencé. Dans ce cas, les éléments du nouvel\n"
				+"\t * itérateur seront pris en compte lors du prochain appel à <tt>hasNext</tt> ou <tt>next</tt>.\n"
				+"\t *\n"
				+"\t * @param iterator l'itérateur à ajouter.\n"
				+"\t */\n"
				+"\tpublic void addIterator( Iterator<? extends E> iterator )\n"
				+"\t{\n"
				+"\t\tif ( newIterators == null ) newIterators = newIteratorsList();\n"
				+"\t\tnewIterators.add( (Iterator<E>)iterator );\n"
				+"\t}\n"
				+"\n"
				+"\n"
				+"\t/**\n"
				+"\t * Rend le comparateur qui sera utilisé pour déterminer l'ordre des éléments rendus par cet itérateur.\n"
				+"\t * <p>\n"
				+"\t * Les itérateurs sur lequels cet itérateur s'appuie sont supposés rendre leurs éléments dans un ordre compatible\n"
				+"\t * avec ce comparateur.\n"
				+"\t *\n"
				+"\t * @return le comparateur utilisé pour déterminer l'ordre des éléments rendu par cet itérateur.\n"
				+"\t */\n"
				+"\tpublic Comparator<? super E> getComparator() { return cmp; }\n"
				+"\n"
				+"\n"
				+"\t/**\n"
				+"\t * Positionne le comparateur à utiliser pour déterminer l'ordre des éléments rendus par cet itérateur.\n"
				+"\t * <p>\n"
				+"\t * Par défaut, le comparateur naturel des éléments sera utilisé (<tt>NaturalComparator</tt>).\n"
				+"\t * <p>\n"
				+"\t * Le changement de comparateur alors que l'itération a déjà commencé induit un comportement non défini.\n"
				+"\t *\n"
				+"\t * @param comparator le nouveau comparateur à utiliser.\n"
				+"\t */\n"
				+"\tpublic void setComparator( Comparator<? super E> comparator ) { cmp = comparator; }\n"
				+"\n"
				+"\n"
				+"\t/**\n"
				+"\t * Rend l'indicateur de parcours des éléments multiples.\n"
				+"\t * <p>\n"
				+"\t * Par défaut, <tt>skipSameElements</tt> est faux, ce qui signifie que tous les éléments rendus par les\n"
				+"\t * itérateurs sous-jacents seront rendus par l'itérateur fusionné.\n"
				+"\t * <p>\n"
				+"\t * Lorsqu'il est positionné à vrai, si le même élément (d'après le comparateur fourni) est rendu par plusieurs des\n"
				+"\t * itérateurs fournis, un seul représentant de l'élément sera rendu par l'itérateur de fusion. Le représentant\n"
				+"\t * choisi sera celui qui a été rendu par l'itérateur rencontré en premier dans la liste des itérateurs fournis.\n"
				+"\t *\n"
				+"\t * @return\n"
				+"\t * <tt>false</tt> si toutes les occurrences d'un même élément doivent être rendues (valeur par défaut),\n"
				+"\t * <p>\n"
				+"\t * <tt>true</tt> si un seul représentant de chaque élément multiple doit être rendu.\n"
				+"\t */\n"
				+"\tpublic boolean getSkipSameElements() { return skipSameElements; }\n"
				+"\n"
				+"\n"
				+"\t/**\n"
				+"\t * Positionne l'indicateur de parcours des éléments multiples (voir <tt>getSkipSameElements</tt>).\n"
				+"\t *\n"
				+"\t * @param newValue nouvelle valeur de l'indicateur de parcours des éléments multiples.\n"
				+"\t */\n"
				+"\tpublic void setSkipSameElements( boolean newValue ) { skipSameElements = newValue; }\n"
				+"\n"
				+"\n"
				+"\t/**\n"
				+"\t * @return\n"
				+"\t * <tt>true</tt> si au moins un des itérateurs fournis possède encore un élément à rendre, <tt>false</tt> sinon.\n"
				+"\t */\n"
				+"\tpublic boolean hasNext()\n"
				+"\t{\n"
				+"\t\tif ( sortedIterators == null )\n"
				+"\t\t{\n"
				+"\t\t\t// Premier appel : initialisation des collections nécessaires au parcours.\n"
				+"\t\t\tsortedIterators = newIteratorsSortedSet( cmp );\n"
				+"\t\t\tselectedIterators = newSortableIteratorsList();\n"
				+"\t\t}\n"
				+"\n"
				+"\t\tif ( newIterators != null && !newIterators.isEmpty() )\n"
				+"\t\t\t// S'il y a de nouveaux itérateurs (typiquement, au premier appel), les prendre en compte.\n"
				+"\t\t\tstoreNewIterators( newIterators );\n"
				+"\n"
				+"\t\treturn !sortedIterators.isEmpty() || (!selectedIterators.isEmpty() && hasNext( selectedIterators ));\n"
				+"\t}\n"
				+"\n"
				+"\n"
				+"\t/**\n"
				+"\t * @return le prochain plus petit élément parmis les suivants rendus par les chaque itérateur fourni.\n"
				+"\t */\n"
				+"\tpublic E next()\n"
				+"\t{\n"
				+"\t\tif ( !hasNext() )\n"
				+"\t\t\tthrow new NoSuchElementException( \"MergeIterator.next\" );;\n"
				+"\n"
				+"\t\tif ( !selectedIterators.isEmpty() )\n"
				+"\t\t\tstoreIterators( selectedIterators );\n"
				+"\n"
				+"\t\treturn selectIterators();\n"
				+"\t}\n"
				+"\n"
				+"\n"
				+"\t/**\n"
				+"\t * Suprime de la collection qui le contient, le dernier élément rendu par cet itérateur.\n"
				+"\t * <p>\n"
				+"\t * La suppression est transmise à l'itérateur sous-jacent ayant donné le dernier élément rendu.\n"
				+"\t * <p>\n"
				+"\t * Dans le cas ou l'indicateur <tt>skipSameElements</tt> est vrai et que le dernier élément rendu était rendu par\n"
				+"\t * plusieurs itérateurs sous-jacents, la suppression est transmise à tous les itérateurs qui ont rendu cet\n"
				+"\t * élément.\n"
				+"\t */\n"
				+"\tpublic void remove()\n"
				+"\t{\n"
				+"\t\tif ( selectedIterators == null || selectedIterators.isEmpty() )\n"
				+"\t\t\tthrow new IllegalStateException( \"MergeIterator.remove\" );\n"
				+"\n"
				+"\t\t// Supprimer l'élément courant sur chaque itérateur sélectionné.\n"
				+"\t\tIterator<SortableIterator<E>> iteratorsIter = selectedIterators.iterator();\n"
				+"\t\twhile ( iteratorsIter.hasNext() ) iteratorsIter.next().remove();\n"
				+"\n"
				+"\t\t// Replacer les itérateurs sélectionnés qui ont encore des éléments dans l'ensemble trié.\n"
				+"\t\tstoreIterators( selectedIterators );\n"
				+"\t}\n"
				+"\n"
				+"\n"
				+"\t/**\n"
				+"\t * Contrôle de présence d'au moins un élément suivant dans une liste d'itérateurs.\n"
				+"\t *\n"
				+"\t * @param iterators liste des itérateurs à interroger.\n"
				+"\t * @return <tt>true</tt> si au moins un des itérateurs présents dans la liste possède encore\n"
				+"\t * un élément à rendre, <tt>false</tt> sinon.\n"
				+"\t */\n"
				+"\tprotected boolean hasNext( List iterators )\n"
				+"\t{\n"
				+"\t\tIterator iteratorsIter = iterators.iterator();\n"
				+"\t\twhile ( iteratorsIter.hasNext() )\n"
				+"\t\t\tif ( ((Iterator)iteratorsIter.next()).hasNext() )\n"
				+"\t\t\t\treturn true;\n"
				+"\n"
				+"\t\treturn false;\n"
				+"\t}\n"
				+"\n"
				+"\n"
				+"\t/**\n"
				+"\t * Transfère les itérateurs qui se trouvent dans la liste passée en paramètre et qui ont encore des éléments à\n"
				+"\t * rendre dans l'ensemble trié des itérateurs <tt>sortedIterators</tt>.\n"
				+"\t * <p>\n"
				+"\t * Avant d'ajouter un itérateur à l'ensemble trié, il est converti en <tt>SortableIterator</tt>\n"
				+"\t * afin de supporter le tri.\n"
				+"\t * <p>\n"
				+"\t * En sortie, la liste d'itérateurs passés en paramètres est vide.\n"
				+"\t */\n"
				+"\tprotected void storeNewIterators( List<Iterator<E>> iterators )\n"
				+"\t{\n"
				+"\t\t// Transfert des itérateurs dans l'ensemble des itérateurs triés.\n"
				+"\t\tIterator<Iterator<E>> iteratorsIter = iterators.iterator();\n"
				+"\t\twhile ( iteratorsIter.hasNext() )\n"
				+"\t\t{\n"
				+"\t\t\tIterator<E> iterator = iteratorsIter.next();\n"
				+"\t\t\tif ( iterator.hasNext() )\n"
				+"\t\t\t{\n"
				+"\t\t\t\tSortableIterator<E> sortableIterator = newSortableIterator( iterator );\n"
				+"\t\t\t\tsortableIterator.next();\n"
				+"\t\t\t\tsortedIterators.add( sortableIterator );\n"
				+"\t\t\t}\n"
				+"\t\t}\n"
				+"\n"
				+"\t\t// Vidange des itérateurs transférés.\n"
				+"\t\titerators.clear();\n"
				+"\t}\n"
				+"\n"
				+"\n"
				+"\t/**\n"
				+"\t * Transfère les itérateurs qui se trouvent dans la liste passée en paramètre et qui ont encore des éléments à\n"
				+"\t * rendre dans l'ensemble trié des itérateurs <tt>sortedIterators</tt>.\n"
				+"\t * <p>\n"
				+"\t * En sortie, la liste d'itérateurs passés en paramètres est vide.\n"
				+"\t */\n"
				+"\tprotected void storeIterators( List<SortableIterator<E>> iterators )\n"
				+"\t{\n"
				+"\t\t// Transfert des itérateurs dans l'ensemble des itérateurs triés.\n"
				+"\t\tIterator<SortableIterator<E>> iteratorsIter = iterators.iterator();\n"
				+"\t\twhile ( iteratorsIter.hasNext() )\n"
				+"\t\t{\n"
				+"\t\t\tSortableIterator<E> iterator = iteratorsIter.next();\n"
				+"\t\t\tif ( iterator.hasNext() )\n"
				+"\t\t\t{\n"
				+"\t\t\t\titerator.next();\n"
				+"\t\t\t\tsortedIterators.add( iterator );\n"
				+"\t\t\t}\n"
				+"\t\t}\n"
				+"\n"
				+"\t\t// Vidange des itérateurs transférés.\n"
				+"\t\titerators.clear();\n"
				+"\t}\n"
				+"\n"
				+"\n"
				+"\t/**\n"
				+"\t * Transfère un ou plusieurs itérateurs se trouvant en début de l'ensemble trié des itérateurs\n"
				+"\t * <tt>sortedIterators</tt> dans la liste des itérateurs selectionnés <tt>selectedIterators</tt>.\n"
				+"\t * <p>\n"
				+"\t * Le ou les itérateurs ayant rendu le plus petit élément sont supprimés de l'ensemble trié et ajoutés à la liste\n"
				+"\t * des itérateurs sélectionnés.\n"
				+"\t * <p>\n"
				+"\t * Plusieurs itérateurs peuvent être transférés si le plus petit élément rendu est rendu par plusieurs itérateurs\n"
				+"\t * et que l'indicateur <tt>skipSameElements</tt> est vrai.\n"
				+"\t *\n"
				+"\t * @return le plus petit élément rendu par les itérateurs qui se trouvent dans l'ensemble trié.\n"
				+"\t */\n"
				+"\tprotected E selectIterators()\n"
				+"\t{\n"
				+"\t\t// Récupération du premier itérateur de l'ensemble trié (celui qui a rendu le plus petit élément).\n"
				+"\t\tIterator<SortableIterator<E>> iteratorsIter = sortedIterators.iterator();\n"
				+"\t\tSortableIterator<E> currentIter = iteratorsIter.next();\n"
				+"\t\titeratorsIter.remove();\n"
				+"\t\tselectedIterators.add( currentIter );\n"
				+"\t\tE lowerElement = currentIter.nextElement;\n"
				+"\t\tif ( skipSameElements )\n"
				+"\t\t{\n"
				+"\t\t\t// Si on souhaite ne pas itérer sur les doublons, on sélectionne tous les itérateurs rendant le\n"
				+"\t\t\t// même élément.\n"
				+"\t\t\twhile ( iteratorsIter.hasNext() )\n"
				+"\t\t\t{\n"
				+"\t\t\t\tcurrentIter = iteratorsIter.next();\n"
				+"\t\t\t\tif ( cmp.compare( lowerElement, currentIter.nextElement ) == 0 )\n"
				+"\t\t\t\t{\n"
				+"\t\t\t\t\titeratorsIter.remove();\n"
				+"\t\t\t\t\tselectedIterators.add( currentIter );\n"
				+"\t\t\t\t}\n"
				+"\t\t\t}\n"
				+"\t\t}\n"
				+"\n"
				+"\t\treturn lowerElement;\n"
				+"\t}\n"
				+"\n"
				+"\n"
				+"\tprotected List<Iterator<E>> newIteratorsList() { return new ArrayList<Iterator<E>>(); }\n"
				+"\n"
				+"\tprotected List<SortableIterator<E>> newSortableIteratorsList() { return new ArrayList<SortableIterator<E>>(); }\n"
				+"\n"
				+"\n"
				+"\tprotected SortedSet<SortableIterator<E>> newIteratorsSortedSet( Comparator<? super E> comparator )\n"
				+"\t{\n"
				+"\t\treturn new TreeSet<SortableIterator<E>>( new SortableIteratorComparator<E>( comparator ) );\n"
				+"\t}\n"
				+"\n"
				+"\n"
				+"\tprotected SortableIterator<E> newSortableIterator( Iterator<? extends E> iter )\n"
				+"\t{\n"
				+"\t\treturn new SortableIterator<E>( ++iterCount, iter );\n"
				+"\t}\n"
				+"\n"
				+"\n"
				+"\t/**\n"
				+"\t * Implémentation d'un itérateur qui peut être inséré dans un ensemble trié.\n"
				+"\t * <p>\n"
				+"\t * Cet itérateur s'appuie sur l'itérateur passé au constructeur afin d'implémenter les méthodes <tt>hasNext</tt>,\n"
				+"\t * <tt>next</tt> et <tt>remove</tt> (délégation).\n"
				+"\t * <p>\n"
				+"\t * En plus, cet itérateur possède deux champs (<tt>nextElement</tt> et <tt>rank</tt>), qui lui permettent d'être\n"
				+"\t * trié par un comparateur de type <tt>ElementComparator</tt>.\n"
				+"\t * <p>\n"
				+"\t * <tt>nextElement</tt> reçoit l'élément rendu par la méthode <tt>next</tt> à chaque fois qu'elle est invoquée. Ce\n"
				+"\t * champ permet d'ordonner les itérateurs en plaçant en premier celui qui a rendu le plus petit élément. \n"
				+"\t * <p>\n"
				+"\t * <tt>rank</tt> est un numéro d'ordre utilisé pour comparer deux <tt>SortableIterator</tt> dont les\n"
				+"\t * <tt>nextElement</tt> sont égaux.\n"
				+"\t */\n"
				+"\tprotected static class SortableIterator<E> implements Iterator<E>\n"
				+"\t{\n"
				+"\t\t// Iterateur vers lequel les méthode hasNext, next et remove doivent être déléguées.\n"
				+"\t\tprotected Iterator<? extends E> iterator;\n"
				+"\n"
				+"\t\t// Element rendu par le dernier appel à next.\n"
				+"\t\tprotected E nextElement;\n"
				+"\n"
				+"\t\t// Numéro d'ordre affecté à la construction.\n"
				+"\t\tprotected int rank;\n"
				+"\n"
				+"\n"
				+"\t\tpublic SortableIterator( int count, Iterator<? extends E> iter )\n"
				+"\t\t{\n"
				+"\t\t\tsuper();\n"
				+"\t\t\titerator = iter;\n"
				+"\t\t\trank = count;\n"
				+"\t\t}\n"
				+"\n"
				+"\n"
				+"\t\tpublic boolean hasNext() { return iterator.hasNext(); }\n"
				+"\n"
				+"\t\tpublic E next() { return nextElement = iterator.next(); }\n"
				+"\n"
				+"\t\tpublic void remove() { iterator.remove(); }\n"
				+"\t}\n"
				+"\n"
				+"\n"
				+"\t/**\n"
				+"\t * Comparateur utilisé pour comparer des <tt>SortableIterator</tt>.\n"
				+"\t * <p>\n"
				+"\t * Ce comparateur s'appuie sur un comparateur d'éléments fourni au constructeur.\n"
				+"\t * <p>\n"
				+"\t * La comparaison consiste à compararer d'abord les <tt>nextElement</tt> de chaque <tt>SortableIterator</tt> en\n"
				+"\t * utilisant le comparateur d'éléments fourni, puis de comparer ensuite les <tt>rank</tt> de chaque itérateur si\n"
				+"\t * les <tt>nextElement</tt> sont égaux.\n"
				+"\t *\n"
				+"\t */\n"
				+"\tprotected static class SortableIteratorComparator<E> implements Comparator<SortableIterator<E>>\n"
				+"\t{\n"
				+"\t\tprotected Comparator<? super E> cmp;\n"
				+"\n"
				+"\t\tpublic SortableIteratorComparator( Comparator<? super E> comparator )\n"
				+"\t\t{\n"
				+"\t\t\tsuper();\n"
				+"\t\t\tcmp = comparator;\n"
				+"\t\t}\n"
				+"\n"
				+"\t\tpublic int compare( SortableIterator<E> left, SortableIterator<E> right )\n"
				+"\t\t{\n"
				+"\t\t\tint result = cmp.compare( left.nextElement, right.nextElement );\n"
				+"\t\t\treturn result == 0 ? left.rank-right.rank : result;\n"
				+"\t\t}\n"
				+"\t}\n"
				+"}\n"
				+"";
	}


	/**
	 * Licence notice kept as a public string constant; it is made only of literals, so the
	 * compiler inlines its value wherever it is read.
	 */
	public static final String copyright =
		"Licensed Materials - Property of Example\n" +
		"5725-H03\n" +
		"(C) Copyright Example Corp. 2010, 2014.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
}
