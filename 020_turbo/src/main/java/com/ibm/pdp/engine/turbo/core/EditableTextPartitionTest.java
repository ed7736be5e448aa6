/*
 * Runs a randomized, self-checking comparison between an EditableTextPartition and the partitions
 * it copies, from the console rather than from a test runner. It builds a long text from a
 * repeated word list, partitions it with an IncrementalTextPartition, copies that into an
 * EditableTextPartition, and checks that text, word ids, word bounds, spacing and index-to-rank
 * lookups all match. It then deletes random word runs from both partitions, compares them, undoes
 * the deletions in reverse order and checks that everything matches the starting state again. The
 * same is repeated on random sub-partitions and their copies. Every comparison goes through check,
 * which counts checks and throws on the first failure.
 */
package com.ibm.pdp.engine.turbo.core;

import com.ibm.pdp.engine.extension.DefaultTextPartitioner;
import com.ibm.pdp.engine.extension.ITextPartitioner;
import com.ibm.pdp.util.Ints;
import com.ibm.pdp.util.RandomBuilder;
import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.ints.IntSequence;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

/**
 * All state is static and shared by the test methods, so main must set random and fmt before test
 * runs.
 */
public class EditableTextPartitionTest {
	
	/** Test count */
	protected static int testCount;
	
	/** The random builder */
	protected static RandomBuilder random;
	
	/** The log formatter */
	protected static Formatter fmt;

	/** The initial texts used for the test */
	protected static final CharSequence initialText0; 
	/**
	 * Built from the same names as initialText0, but without the double quote, comma, backslash
	 * and back quote entries, and with two spaces after TxtQuote, so the text also has a wider gap
	 * between words.
	 */
	protected static final CharSequence initialText;
	static {		
		// Counts the code of the character each appended entry stands for; its value is only read
		// for the backslash entry.
		int j = 0;
		String TxtExclam 		= "CharExclam"; 		//  !
		String TxtDoubleQuote	= "CharDoubleQuote";	//  "
		String TxtSharp 		= "CharSharp"; 			//  #
		String TxtDollard 		= "CharDollard"; 		//  $
		String TxtPercent 		= "CharPercent"; 		//  %
		String TxtAnd 			= "CharAnd"; 			//  &
		String TxtQuote 		= "CharQuote"; 			//  '
		String TxtOpenParenthesis = "CharOpenParenthesis"; //  (
		String TxtCloseParenthesis = "CharCloseParenthesis"; // )
		String TxtStar 			= "CharStar"; 			//  *
		String TxtAdd 			= "CharAdd"; 			//  +
		String TxtComma 		= "CharComma"; 			//  ,
		String TxtMinus 		= "CharMinus"; 			//  -
		String TxtDot 			= "CharDot"; 			//  .
		String TxtSlash 		= "CharSlash"; 			//  /
		String Txt_0 			= "Char0"; 				//  0
		String Txt_1 			= "Char1"; 				//  1
		String Txt_2 			= "Char2"; 				//  2
		String Txt_3 			= "Char3"; 				//  3
		String Txt_4 			= "Char4"; 				//  4
		String Txt_5 			= "Char5"; 				//  5
		String Txt_6 			= "Char6"; 				//  6
		String Txt_7 			= "Char7"; 				//  7
		String Txt_8 			= "Char8"; 				//  8
		String Txt_9 			= "Char9"; 				//  9		
		String TxtColumn 		= "CharColumn"; 		//  :
		String TxtSemi_Column 	= "CharSemiColumn"; 	//  ;
		String TxtLowerThan 	= "CharLowerThan"; 		//  <
		String TxtEqual 		= "CharEqual"; 			//  =
		String TxtGreaterThan 	= "CharGreaterThan"; 	//  >
		String TxtQuestion_Mark = "CharQuestionMark";	//  ?
		String TxtAt 			= "CharAt"; 			//  @	
		String TxtA 			= "CharA"; 				//  A
		String TxtB 			= "CharB"; 				//  B
		String TxtC 			= "CharC"; 				//  C
		String TxtD 			= "CharD"; 				//  D
		String TxtE 			= "CharE"; 				//  E
		String TxtF 			= "CharF"; 				//  F
		String TxtG 			= "CharG"; 				//  G
		String TxtH 			= "CharH"; 				//  H
		String TxtI 			= "CharI"; 				//  I
		String TxtJ 			= "CharJ"; 				//  J
		String TxtK 			= "CharK"; 				//  K
		String TxtL 			= "CharL"; 				//  L
		String TxtM 			= "CharM"; 				//  M
		String TxtN 			= "CharN"; 				//  N
		String TxtO 			= "CharO"; 				//  O	
		String TxtP 			= "CharP"; 				//  P
		String TxtQ 			= "CharQ"; 				//  Q
		String TxtR 			= "CharR"; 				//  R
		String TxtS 			= "CharS"; 				//  S
		String TxtT 			= "CharT"; 				//  T	
		String TxtU 			= "CharU"; 				//  U
		String TxtV 			= "CharV"; 				//  V
		String TxtW 			= "CharW"; 				//  W
		String TxtX 			= "CharX"; 				//  X
		String TxtY 			= "CharY"; 				//  Y
		String TxtZ 			= "CharZ"; 				//  Z
		String TxtOpenBracket 	= "CharOpenBracket"; 	//  [
		String TxtCloseBracket 	= "CharCloseBracket"; 	//  ]
		String TxtPower 		= "CharPower"; 			//  ^	
		String TxtUnderscore 	= "CharUnderscore"; 	//  _
		String TxtBackQuote 	= "CharBackQuote";		//  `					
		String Txt_a 			= "Chara"; 				//  a
		String Txt_b 			= "Charb"; 				//  b
		String Txt_c 			= "Charc"; 				//  c
		String Txt_d 			= "Chard"; 				//  d
		String Txt_e 			= "Chare"; 				//  e
		String Txt_f 			= "Charf"; 				//  f
		String Txt_g 			= "Charg"; 				//  g
		String Txt_h 			= "Charh"; 				//  h
		String Txt_i 			= "Chari"; 				//  i
		String Txt_j 			= "Charj"; 				//  j
		String Txt_k 			= "Chark"; 				//  k
		String Txt_l 			= "Charl"; 				//  l
		String Txt_m 			= "Charm"; 				//  m
		String Txt_n 			= "Charn"; 				//  n
		String Txt_o 			= "Charo"; 				//  o		
		String Txt_p 			= "Charp"; 				//  p
		String Txt_q 			= "Charq"; 				//  q
		String Txt_r 			= "Charr"; 				//  r
		String Txt_s 			= "Chars"; 				//  s
		String Txt_t 			= "Chart"; 				//  t			
		String Txt_u 			= "Charu"; 				//  u
		String Txt_v 			= "Charv"; 				//  v
		String Txt_w 			= "Charw"; 				//  w
		String Txt_x 			= "Charx"; 				//  x
		String Txt_y 			= "Chary"; 				//  y
		String Txt_z 			= "Charz"; 				//  z		
		
		// The leading space puts a gap before the first word, so word 0 does not begin at index 0.
		StringBuilder b = new StringBuilder(" "); 
		// One "ValueN" entry for each of the codes 0 to 31, each followed by a space.
		for(int i = 0; i < 32; ++i) {
			b.append("Value").append(i).append(" ");
		}
		//  SPACE Index : 32
		j = 040;
		// j was set to the octal literal 040, which is 32, the code of the space character that
		// this entry stands for.
		b.append("SpaceChar").append(" ");		

		//  !
		++j;
		b.append(TxtExclam).append(" ");
		//  "
		++j;
		b.append(TxtDoubleQuote).append(" ");
		//  #
		++j;
		b.append(TxtSharp).append(" ");
		//  $
		++j;
		b.append(TxtDollard).append(" ");
		//  %
		++j;
		b.append(TxtPercent).append(" ");
		//  &
		++j;
		b.append(TxtAnd).append(" ");
		//  '
		++j;
		b.append(TxtQuote).append(" ");
		//  (
		++j;
		b.append(TxtOpenParenthesis).append(" ");
		//  )
		++j;
		b.append(TxtCloseParenthesis).append(" ");
		//  *
		++j;
		b.append(TxtStar).append(" ");
		//  +
		++j;
		b.append(TxtAdd).append(" ");
		//  ,
		++j;
		b.append(TxtComma).append(" ");
		//  -
		++j;
		b.append(TxtMinus).append(" ");
		//  .
		++j;
		b.append(TxtDot).append(" ");
		//  /
		++j;
		b.append(TxtSlash).append(" ");		
		//  0
		++j;
		b.append(Txt_0).append(" ");
		//  1
		++j;
		b.append(Txt_1).append(" ");
		//  2
		++j;
		b.append(Txt_2).append(" ");
		//  3
		++j;
		b.append(Txt_3).append(" ");
		//  4
		++j;
		b.append(Txt_4).append(" ");
		//  5
		++j;
		b.append(Txt_5).append(" ");
		//  6
		++j;
		b.append(Txt_6).append(" ");
		//  7
		++j;
		b.append(Txt_7).append(" ");
		//  8
		++j;
		b.append(Txt_8).append(" ");
		//  9
		++j;
		b.append(Txt_9).append(" ");
		//  :
		++j;
		b.append(TxtColumn).append(" ");
		//  ;
		++j;
		b.append(TxtSemi_Column).append(" ");
		//  <
		++j;
		b.append(TxtLowerThan).append(" ");
		//  =
		++j;
		b.append(TxtEqual).append(" ");
		//  >
		++j;
		b.append(TxtGreaterThan).append(" ");
		//  ?
		++j;
		b.append(TxtQuestion_Mark).append(" ");
		//  @
		++j;
		b.append(TxtAt).append(" ");
		//  A
		++j;
		b.append(TxtA).append(" ");
		//  B
		++j;
		b.append(TxtB).append(" ");
		//  C
		++j;
		b.append(TxtC).append(" ");
		//  D
		++j;
		b.append(TxtD).append(" ");
		//  E
		++j;
		b.append(TxtE).append(" ");
		//  F
		++j;
		b.append(TxtF).append(" ");
		//  G
		++j;
		b.append(TxtG).append(" ");
		//  H
		++j;
		b.append(TxtH).append(" ");
		//  I
		++j;
		b.append(TxtI).append(" ");
		//  J
		++j;
		b.append(TxtJ).append(" ");
		//  K
		++j;
		b.append(TxtK).append(" ");
		//  L
		++j;
		b.append(TxtL).append(" ");
		//  M
		++j;
		b.append(TxtM).append(" ");
		//  N
		++j;
		b.append(TxtN).append(" ");
		//  O
		++j;
		b.append(TxtO).append(" ");
		//  P
		++j;
		b.append(TxtP).append(" ");
		//  Q
		++j;
		b.append(TxtQ).append(" ");
		//  R
		++j;
		b.append(TxtR).append(" ");
		//  S
		++j;
		b.append(TxtS).append(" ");
		//  T
		++j;
		b.append(TxtT).append(" ");
		//  U
		++j;
		b.append(TxtU).append(" ");
		//  V
		++j;
		b.append(TxtV).append(" ");
		//  W
		++j;
		b.append(TxtW).append(" ");
		//  X
		++j;
		b.append(TxtX).append(" ");
		//  Y
		++j;
		b.append(TxtY).append(" ");
		//  Z
		++j;
		b.append(TxtZ).append(" ");
		//  [
		++j;
		b.append(TxtOpenBracket).append(" ");
		//  backslash
		++j;
		// j has been incremented once per entry from 32, so here it is 92 and the entry written is
		// "Value92" rather than a named string.
		b.append("Value").append(j).append(" ");
		//  ]
		++j;
		b.append(TxtCloseBracket).append(" ");
		//  ^
		++j;
		b.append(TxtPower).append(" ");
		//  _
		++j;
		b.append(TxtUnderscore).append(" ");
		//  `
		++j;
		b.append(TxtBackQuote).append(" ");
		//  a
		++j;
		b.append(Txt_a).append(" ");
		//  b
		++j;
		b.append(Txt_b).append(" ");
		//  c
		++j;
		b.append(Txt_c).append(" ");
		//  d
		++j;
		b.append(Txt_d).append(" ");
		//  e
		++j;
		b.append(Txt_e).append(" ");
		//  f
		++j;
		b.append(Txt_f).append(" ");
		//  g
		++j;
		b.append(Txt_g).append(" ");
		//  h
		++j;
		b.append(Txt_h).append(" ");
		//  i
		++j;
		b.append(Txt_i).append(" ");
		//  j
		++j;
		b.append(Txt_j).append(" ");
		//  k
		++j;
		b.append(Txt_k).append(" ");
		//  l
		++j;
		b.append(Txt_l).append(" ");
		//  m
		++j;
		b.append(Txt_m).append(" ");
		//  n
		++j;
		b.append(Txt_n).append(" ");
		//  o
		++j;
		b.append(Txt_o).append(" ");
		//  p
		++j;
		b.append(Txt_p).append(" ");
		//  q
		++j;
		b.append(Txt_q).append(" ");
		//  r
		++j;
		b.append(Txt_r).append(" ");
		//  s
		++j;
		b.append(Txt_s).append(" ");
		//  t
		++j;
		b.append(Txt_t).append(" ");
		//  u
		++j;
		b.append(Txt_u).append(" ");
		//  v
		++j;
		b.append(Txt_v).append(" ");
		//  w
		++j;
		b.append(Txt_w).append(" ");
		//  x
		++j;
		b.append(Txt_x).append(" ");
		//  y
		++j;
		b.append(Txt_y).append(" ");
		//  z
		++j;
		b.append(Txt_z).append(" ");		
		
		
		// initialText0 is used only to feed the shared dictionary in test; initialText is the text
		// that gets repeated and edited.
		initialText0 = b.toString();
		initialText = " "+TxtExclam+" "+TxtSharp+" "+TxtDollard+" "+TxtPercent+" "+TxtAnd+" "+TxtQuote+"  "+TxtOpenParenthesis+" "+
					 TxtCloseParenthesis + " "+TxtStar+" "+TxtAdd+" "+TxtMinus+" "+TxtDot+" "+TxtSlash+" "+
					 Txt_0+" "+Txt_1+" "+Txt_2+" "+Txt_3+" "+Txt_4+" "+Txt_5+" "+Txt_6+" "+
					 Txt_7+" "+Txt_8+" "+Txt_9+" "+TxtColumn+" "+TxtSemi_Column+" "+TxtLowerThan+" "+TxtEqual+" "+
					 TxtGreaterThan+" "+TxtQuestion_Mark+" "+TxtAt+" "+TxtA+" "+TxtB+" "+TxtC+" "+TxtD+" "+
					 TxtE+" "+TxtF+" "+TxtG+" "+TxtH+" "+TxtI+" "+TxtJ+" "+TxtK+" "+
					 TxtL+" "+TxtM+" "+TxtN+" "+TxtO+" "+TxtP+" "+TxtQ+" "+TxtR+" "+
					 TxtS+" "+TxtT+" "+TxtU+" "+TxtV+" "+TxtW+" "+TxtX+" "+TxtY+" "+
					 TxtZ+" "+TxtOpenBracket+" "+
					 TxtCloseBracket+" "+TxtPower+" "+TxtUnderscore+" "+Txt_a+" "+Txt_b+" "+
					 Txt_c+" "+Txt_d+" "+Txt_e+" "+Txt_f+" "+Txt_g+" "+Txt_h+" "+Txt_i+" "+
					 Txt_j+" "+Txt_k+" "+Txt_l+" "+Txt_m+" "+Txt_n+" "+Txt_o+" "+Txt_p+" "+
					 Txt_q+" "+Txt_r+" "+Txt_s+" "+Txt_t+" "+Txt_u+" "+Txt_v+" "+Txt_w+" "+
					 Txt_x+" "+Txt_y+" "+Txt_z+" ";					 
	}
	
	/** Checking count */
	protected static int checkCount;

	/**
	 * The seed comes from the clock and is printed with an L suffix, so a failing run can be
	 * replayed by passing the same value to test.
	 */
	public static void main(String[] args) {		
		long seed = System.currentTimeMillis();		
		random = new RandomBuilder(seed);
		fmt = new Formatter(System.out);
		fmt.format("Start EditableTextPartitionTest seed=%dL\n", seed);
		
		testCount = 1;
		long time = System.currentTimeMillis();
		// Any Throwable is caught and printed, so the closing line with the check count and
		// elapsed time is still written after a failed check.
		try {			
			test(seed, 5);
		} catch(Throwable t) {
			t.printStackTrace(System.out);
		}
		time = System.currentTimeMillis() - time;
		fmt.format("Stop EditableTextPartitionTest, %d checkings done in %d ms.\n", checkCount, time);		
	}
	
	protected static void test(long seed, int testSize) {
		// Resetting the seed here makes the whole run depend only on the seed argument.
		random.setSeed(seed);
		Dictionary dictionary = new Dictionary();
		// This partition shares the dictionary with the one built below. It is fed initialText0
		// first, and its getWords result is thrown away.
		ITextPartition initWordsPartition = new BasicTextPartition(dictionary, new DefaultTextPartitioner());
		initWordsPartition.setText(initialText0);		
		initWordsPartition.getWords();
		
		// With testSize 5 the text is initialText repeated 32 times, because makeBigText doubles
		// it five times.
		CharSequence fullText = makeBigText(initialText, testSize);
		ITextPartitioner partitioner = new DefaultTextPartitioner();

		ITextPartition basicPartition = new IncrementalTextPartition(dictionary, partitioner);
		basicPartition.setText(fullText);
		
		int wordCount1 = basicPartition.getWordsCount();
		int nbWords = dictionary.nbOfWord();
		int textLength = fullText.length();
		fmt.format("TextLength=%d, DistinctWords=%d, WordsCount=%d\n", textLength, nbWords, wordCount1);
		
		// The copy constructor copies the text and re-adds each word with its id and bounds, so
		// the two partitions must match before any edit.
		EditableTextPartition editablePartition = new EditableTextPartition(basicPartition);
		checkSamePartitions(basicPartition, editablePartition);		
		
		testModify(basicPartition, editablePartition);
				
		// A sub-partition over the full range [0, textLength) must behave like the whole edited
		// partition.
		checkSamePartitions(basicPartition.subTextPartition(0, textLength), editablePartition.subTextPartition(0, textLength));
		for(int i = 0; i < 10; ++i) {
			// nextInt(textLength + 1) lets an endpoint equal textLength. The swap below makes sure
			// beginIdx <= endIdx, and the two can be equal, which gives an empty range.
			int beginIdx = random.nextInt(textLength + 1);
			int endIdx = random.nextInt(textLength + 1);
			if (endIdx < beginIdx) {
				int tmp = endIdx;
				endIdx = beginIdx;
				beginIdx = tmp;
			}
			ITextPartition subPart1 = basicPartition.subTextPartition(beginIdx, endIdx);
			ITextPartition subPart2 = editablePartition.subTextPartition(beginIdx, endIdx);
			checkSamePartitions(subPart1, subPart2);
			
			// Copying the two sub-partitions checks the copy constructor on inputs whose word
			// indexes are relative to a range start.
			EditableTextPartition subPart1Copy = new EditableTextPartition(subPart1);
			EditableTextPartition subPart2Copy = new EditableTextPartition(subPart2);
			checkSamePartitions(subPart1Copy, subPart2Copy);
			
			// subPart1 acts as the reference partition and its copy as the editable one, so the
			// edit and undo cycle also runs on sub-partitions.
			testModify(subPart1, subPart1Copy);			
		}
	}
	
	/**
	 * Compares whole sequences first, then each rank, so a mismatch is caught both in bulk and per
	 * word.
	 */
	protected static void checkSamePartitions(ITextPartition partition1, ITextPartition partition2) {
		// We check the equality for the text and words sequences :
		check(Strings.sameCharSequences(partition1.getText(), partition2.getText()));
		check(Ints.sameIntSequences(partition1.getWords(), partition2.getWords()));		
		// We check the equality for all words rank :
		checkSameWords(partition1, partition2);			
	}
	
	/**
	 * Word ids are read through the getWords sequences, and everything else through the rank-based
	 * methods, so both access paths are checked.
	 */
	protected static void checkSameWords(ITextPartition partition1, ITextPartition partition2) {
		int wordCount1 = partition1.getWordsCount();
		int wordCount2 = partition2.getWordsCount();
		check(wordCount1 == wordCount2);
		IntSequence words1 = partition1.getWords(); 
		IntSequence words2 = partition2.getWords();
		for(int wordRank = 0; wordRank < wordCount1; ++wordRank) {
			int wordId = words1.intAt(wordRank);			
			check(wordId == words2.intAt(wordRank));
			int wordLength = partition1.wordLength(wordRank);
			check(partition2.wordLength(wordRank) == wordLength);
			int wordIdx = partition1.wordBeginIndex(wordRank);			
			check(partition2.wordBeginIndex(wordRank) == wordIdx);
			// For rank 0, spaceBeforeWord measures from index 0, because wordEndIndex(-1) returns
			// 0 in EditableTextPartition.
			int spaceBefore = partition1.spaceBeforeWord(wordRank);
			check(partition2.spaceBeforeWord(wordRank) == spaceBefore);
			int spaceAfter = partition1.spaceAfterWord(wordRank);
			check(partition2.spaceAfterWord(wordRank) == spaceAfter);
						
			// Each partition's begin index must map back to its own rank.
			int rank1 = partition1.wordRankFromIndex(wordIdx);
			check(rank1 == wordRank);
			int rank2 = partition2.wordRankFromIndex(wordIdx);
			check(rank2 == wordRank);
			// The index just before a word is either in a gap, where a negative result is the
			// complement of the insertion rank, or the last character of the word before. Example:
			// words at [1,5) and [6,10), wordIdx 6: index 5 is in the gap, the result is ~1, and
			// ~(~1) is 1, the current rank.
			if (wordIdx > 0) {
				rank1 = partition1.wordRankFromIndex(wordIdx - 1);
				check(rank1 < 0 ? ~rank1 == wordRank : rank1 == wordRank - 1);
				rank2 = partition2.wordRankFromIndex(wordIdx - 1);
				check(rank2 < 0 ? ~rank2 == wordRank : rank2 == wordRank - 1);
			}
			// The wordLength > 1 guard keeps wordIdx + 1 inside the word. For a one-character word
			// that index would be the end bound.
			if (wordLength > 1) {
				rank1 = partition1.wordRankFromIndex(wordIdx + 1);
				check(rank1 == wordRank);
				rank2 = partition2.wordRankFromIndex(wordIdx + 1);
				check(rank2 == wordRank);
			}
			// The end index is outside the word because bounds are half-open. It is either a gap,
			// giving the complement of wordRank + 1, or the start of the next word, giving
			// wordRank + 1.
			rank1 = partition1.wordRankFromIndex(wordIdx + wordLength);
			check(rank1 < 0 ? ~rank1 == wordRank + 1 : rank1 == wordRank + 1);
			rank2 = partition2.wordRankFromIndex(wordIdx + wordLength);
			check(rank2 < 0 ? ~rank2 == wordRank + 1 : rank2 == wordRank + 1);
		}
	}
	
	/**
	 * A snapshot of a removed word with its bounds at the time it was removed. It has no equals or
	 * hashCode, so the HashSet that holds these compares by identity and never merges two entries.
	 */
	protected static class Word {
		
		protected int id;
		protected int beginIdx;
		protected int endIdx;
		
		protected Word(int wordId, int wordBeginIdx, int wordEndIdx) {
			id = wordId;
			beginIdx = wordBeginIdx;
			endIdx = wordEndIdx;
		}
	}
	
	/**
	 * Records one deletion: the removed text, where it began, and the words it held, so the
	 * deletion can be undone later.
	 */
	protected static class TextInterval {
		
		protected CharSequence text;
		protected int beginIdx;
		protected Set<Word> words;		
		
		protected TextInterval(CharSequence intervalText, int intervalBeginIdx) {
			text = intervalText;
			beginIdx = intervalBeginIdx;
		}		
	}
	
	/**
	 * Both partitions must start with the same content. The reference copy taken first is what the
	 * undo phase has to restore.
	 */
	protected static void testModify(ITextPartition partition, EditableTextPartition editablePartition) {
		ITextPartition initialPartition = new EditableTextPartition(partition);
		List<TextInterval> deletedIntervals = new ArrayList<TextInterval>();		
		
		for(int modifCount = 0; modifCount < 10; ++modifCount) {
			int wordCount = partition.getWordsCount();
			if (wordCount == 0) {
				break;
			}
			// nbWordsToDelete falls in [1, wordCount], and the begin rank in [0, wordCount -
			// nbWordsToDelete], so the run always fits. Example: wordCount 4 and 2 words give a
			// begin rank of 0, 1 or 2.
			int nbWordsToDelete = 1 + random.nextInt(wordCount);
			int deleteBeginRank = random.nextInt(1 + wordCount - nbWordsToDelete);
			int deleteEndRank = deleteBeginRank + nbWordsToDelete;
			int deleteBeginIdx = partition.wordBeginIndex(deleteBeginRank);
			// Ending at the next word's begin index removes the space after the last deleted word
			// as well. When deleteEndRank equals wordCount, EditableTextPartition returns the text
			// length here.
			int deleteEndIdx = partition.wordBeginIndex(deleteEndRank);
			Set<Word> deletedWords = new HashSet<Word>();
			for(int rank = deleteBeginRank; rank < deleteEndRank; ++rank) {
				deletedWords.add(new Word(partition.wordIdAt(rank), partition.wordBeginIndex(rank), partition.wordEndIndex(rank)));
			}
			// The removed text is read before the replacement, while its indexes are still valid.
			CharSequence deletedText = editablePartition.getTextInterval(deleteBeginIdx, deleteEndIdx);
			TextInterval interval = new TextInterval(deletedText, deleteBeginIdx);
			interval.words = deletedWords;
			deletedIntervals.add(interval);
			// The range becomes one space, so the words on each side stay apart. Each later round
			// works on the text as already shortened.
			partition.replaceText(deleteBeginIdx, deleteEndIdx, " ");
			editablePartition.replaceText(deleteBeginIdx, deleteEndIdx, " ");
		}		
		checkSamePartitions(partition, editablePartition);
		
		// Undoing newest first means each stored beginIdx refers to the text exactly as it was
		// just after that deletion.
		ListIterator<TextInterval> intervals = deletedIntervals.listIterator(deletedIntervals.size());
		while(intervals.hasPrevious()) {
			TextInterval interval = intervals.previous();
			// Replacing the single space [beginIdx, beginIdx + 1) with the saved text restores the
			// earlier length, and later words are shifted back.
			partition.replaceText(interval.beginIdx, interval.beginIdx + 1, interval.text);
			editablePartition.replaceText(interval.beginIdx, interval.beginIdx + 1, interval.text);
			for(Word deletedWord: interval.words) {
				// EditableTextPartition.replaceText only drops and shifts words and never creates
				// any, so the removed words are added back one by one with their saved bounds.
				editablePartition.addWord(deletedWord.id, deletedWord.beginIdx, deletedWord.endIdx);
			}
		}
		// The three comparisons check that the reference partition and the editable one each
		// returned to the starting state, and that they agree with each other.
		checkSamePartitions(partition, initialPartition);
		checkSamePartitions(partition, editablePartition);
		checkSamePartitions(editablePartition, initialPartition);
	}
	
	/**
	 * The running count in the message identifies which check failed for a given seed.
	 */
	protected static void check(boolean condition) {
		++checkCount;
		if (!condition) {
			throw new RuntimeException("Wrong check #" + checkCount);
		}
	}
	
	protected static CharSequence makeBigText(CharSequence initial, int growthFactor) {
		StringBuilder builder = new StringBuilder(initial);
		for(int i = 0; i < growthFactor; ++i) {
			// Each pass appends the builder's current content to itself, doubling its length. A
			// growthFactor of n gives 2^n copies of initial.
			builder.append(builder);
		}
		return builder.toString();
	}
}
