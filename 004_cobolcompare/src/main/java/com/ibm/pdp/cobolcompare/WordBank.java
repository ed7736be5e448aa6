package com.ibm.pdp.cobolcompare;

import com.ibm.pdp.util.XmlSerializationTool;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * A bank of words.
 * Each word is unique in the bank.
 */
public class WordBank {
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; 
	
	protected int nbWords; // number of words
	/**
	 * Each slot heads a singly linked chain of words joined through Word.next; a slot is chosen by
	 * indexFromHash.
	 */
	protected Word[] words; // linked list for each entry
	
	public WordBank() {
		// The default table has 12 slots, which tooMuchWords lets hold 9 words before the next add
		// grows it.
		this.words = new Word[12];
	}

	/**
	 * nbWords is taken as given and never checked against the table. deserialize fills slots
	 * without counting, so the caller must pass the count and size that were written.
	 */
	public WordBank(int nbWords, int arraySize){
		this.nbWords = nbWords;
		words = new Word[arraySize];
	}
	
	/** The number of words */
	public int size() {
		return nbWords;
	}

	/** get a word corresponding to a token text, or null if such a word is not found */
	public Word getWord(CobolToken token) {
		// Buckets are picked from token.hash here but from Word.hashCode() in resize, merge and
		// getSameWord. A token's hash must equal the hashCode of the word built from it, or
		// lookups miss after a resize.
		int hash = token.hash;
		// Search the list of the entry matching the hash
		int index = indexFromHash(hash, words.length);
		Word word = words[index];
		while(word != null) {
			if (word.sameText(token)) return word;
			word = word.next;
		}
		return null;
	}

	/**
	 * Try to add a word to the word bank.
	 * @return True if the word has been added, false this word already exists
	 */
	public boolean addWord(CobolToken token) {
		int hash = token.hash;
		// Search the list of the entry matching the hash
		int index = indexFromHash(hash, words.length);
		Word word = words[index];
		while(word != null) {
			if (word.sameText(token)) return false;
			word = word.next;
		}
		// Not found : check and perform table resize if needed
		if (tooMuchWords(nbWords, words.length)) {
			resizeWordTable(grow(words.length));
			// The slot must be recomputed because the table length changed.
			index = indexFromHash(hash, words.length);
		}
		// perform insert
		Word newWord = newWord(token);
		// New words go at the head of their chain.
		newWord.next = words[index];
		words[index] = newWord;
		nbWords++;
		return true;
	}
	
	/**
	 * Internal method to add a word from task of merging two wordbanks
	 * @return True if the word has been added, false this word already exists
	 */
	private boolean addWord(Word newWord) {
		// This bucket comes from hashCode(), so the word must hash as it did in its own bank.
		int hash = newWord.hashCode();
		// Search the list of the entry matching the hash
		int index = indexFromHash(hash, words.length);
		Word word = words[index];
		while(word != null) {
			if (word.sameWord(newWord)) return false;
			word = word.next;
		}
		// Not found : check and perform table resize if needed
		if (tooMuchWords(nbWords, words.length)) {
			resizeWordTable(grow(words.length));
			index = indexFromHash(hash, words.length);
		}
		// perform insert
		newWord.next = words[index];
		words[index] = newWord;
		nbWords++;
		return true;
	}
	
	/**
	 * Special getter made to retrieve a word in a word bank that is equivalent to a word from another bank.
	 * Designed for Differencebanks merging 
	 * @param wordFromOtherBank
	 * @return  The similar word, or null if not found.
	 */
	Word getSameWord(Word wordFromOtherBank) {
		int hash = wordFromOtherBank.hashCode();
		// Search the list of the entry matching the hash
		int index = indexFromHash(hash, words.length);
		Word word = words[index];
		while(word != null) {
			if (word.sameWord(wordFromOtherBank)) return word;
			word = word.next;
		}
		return null;
	}

	/**
	 * Add a word to the word bank
	 * @return The added word, or the similar word if already existing.
	 */
	public Word putWord(CobolToken token) {
		int hash = token.hash;
		// Search the list of the entry matching the hash
		int index = indexFromHash(hash, words.length);
		Word word = words[index];
		while(word != null) {
			if (word.sameText(token)) return word;
			word = word.next;
		}
		// Not found : check and perform table resize if needed
		if (tooMuchWords(nbWords, words.length)) {
			resizeWordTable(grow(words.length));
			index = indexFromHash(hash, words.length);
		}
		// perform insert
		Word newWord = newWord(token);
		newWord.next = words[index];
		words[index] = newWord;
		nbWords++;
		return newWord;
	}
	private final static int indexFromHash(int hash, int tableLength) {
		// The mask clears the sign bit so negative hashes still give an index in range; e.g. hash
		// -1 with 12 slots gives 2147483647 % 12 = 7.
		return (hash & 0x7FFFFFFF) % tableLength;
	}
	private final static boolean tooMuchWords(int wordCount, int tableLength) {
		// Resize when the table is filled above 2/3
		if ((wordCount * 3) > (tableLength << 1)) return true;
		return false;
	}
	private final static int grow(int tableLength) {
		// Table lengths go 12, 26, 54, 110.
		return (tableLength + 1) << 1;
	}
	/**
	 * Existing Word objects are relinked rather than copied, and each chain comes out in reversed
	 * order. Chain positions written by serialize therefore depend on the resize history.
	 */
	protected void resizeWordTable(int newLength) {
		Word[] table = this.words;
		int length = table.length;
		Word[] newTable = new Word[newLength];
		for (int idx = 0 ; idx < length ; idx++) {
			Word word = table[idx];
			while (word != null) {
				Word nextWord = word.next;
				int newIdx = indexFromHash(word.hashCode(), newLength);
				word.next = newTable[newIdx];
				newTable[newIdx] = word;
				word = nextWord;
			}
		}
		this.words = newTable;
	}
	

	// Factory methods to create words from tokens.
	
	/**
	 * Build a new word from a token
	 */
	protected Word newWord(CobolToken token) {
		// Category 1 words are case-insensitive, 2 quoted, 0 special; any other value, negative
		// included, is treated as quoted special.
		return switch (token.category) {
			case 1: 	yield newRegularWord(token);
			case 2:		yield newQuotedWord(token);
			case 0:		yield newSpecialWord(token);
			default: 	yield newQuotedSpecialWord(token);
		};
	}
	/**
	 * Build a new word corresponding to a special word
	 */
	protected Word newSpecialWord(CobolToken token) {
		// One and two chars get compact classes; an empty range (begin == end) gives a RegularWord
		// with no chars.
		int length = token.endIdx - token.beginIdx;
		if (length == 1) return new SingleCharWord(token.text.charAt(token.beginIdx));
		if (length == 2) return new DualCharWord(token.text.charAt(token.beginIdx), token.text.charAt(token.beginIdx + 1));
		char[] chars = new char[length];
		for (int idx = length - 1 ; idx >= 0 ; idx--) {
			chars[idx] = token.text.charAt(token.beginIdx + idx);
		}
		return new RegularWord(token.hash, chars);
	}
	/**
	 * Build a new word corresponding to a regular word
	 */
	protected Word newRegularWord(CobolToken token) {
		int length = token.endIdx - token.beginIdx;
		// Only a-z are folded, so other letters keep their case in the stored word.
		if (length == 1) return new IgnoreCaseSingleCharWord(uppercase(token.text.charAt(token.beginIdx)));
		if (length == 2) return new IgnoreCaseDualCharWord(uppercase(token.text.charAt(token.beginIdx)), uppercase(token.text.charAt(token.beginIdx + 1)));
		char[] chars = new char[length];
		for (int idx = length - 1 ; idx >= 0 ; idx--) {
			chars[idx] = uppercase(token.text.charAt(token.beginIdx + idx));
		}
		return new IgnoreCaseWord(token.hash, chars);
	}
	/**
	 * Build a new word corresponding to a quoted word
	 */
	protected Word newQuotedWord(CobolToken token) {
		int length = token.endIdx - token.beginIdx;
		if (length == 1) return new QuotedSingleCharWord(token.text.charAt(token.beginIdx));
		if (length == 2) return new QuotedDualCharWord(token.text.charAt(token.beginIdx), token.text.charAt(token.beginIdx + 1));
		char[] chars = new char[length];
		for (int idx = length - 1 ; idx >= 0 ; idx--) {
			chars[idx] = token.text.charAt(token.beginIdx + idx);
		}
		return new QuotedWord(token.hash, chars);
	}
	/**
	 * Build a new word corresponding to a quoted special word
	 */
	protected Word newQuotedSpecialWord(CobolToken token) {
		// The whole token text is used here, not the beginIdx..endIdx range.
		int length = token.text.length();
		if (length == 1) return new QuotedSingleCharWord(token.text.charAt(0));
		if (length == 2) return new QuotedDualCharWord(token.text.charAt(0), token.text.charAt(1));
		char[] chars = new char[length];
		for (int idx = length - 1 ; idx >= 0 ; idx--) {
			chars[idx] = token.text.charAt(idx);
		}
		return new QuotedWord(token.hash, chars);
	}
	
	/**
	 * Return a char representation of the upper case of the specified char.
	 * @param chr A char.
	 * @return The upper case of chr (only for a-z), or chr.
	 */
	protected static char uppercase(char chr) {
		// 'q' becomes 'Q'; chars outside a-z, accented letters included, are returned unchanged.
		return (chr >= 'a' && chr <= 'z') ? (char)(chr - 'a' + 'A') : chr;
	}

	
	public void serialize(XMLStreamWriter writer) throws XMLStreamException {
		writer.writeStartElement("WORD_BANK");
		writer.writeAttribute("NB_WORD", String.valueOf(nbWords));
		// POS slot indexes written by the words only make sense for a table of this length.
		writer.writeAttribute("HASH_ARRAY_SIZE", String.valueOf(words.length));
		if(words != null) {
			for(int i=0; i<words.length; i++) {
				Word word = words[i];
				if(word != null) {
					// Chain position 0 is the head of slot i.
					word.serialize(writer, i, 0);
				}
			}
		}
		writer.writeEndElement();
	}
	
	/**
	 * Reads until WORD_BANK closes. Each word element is placed by its POS "slot,position", so the
	 * table must already have the written length. Within a slot, elements must arrive in chain
	 * order.
	 */
	public void deserialize(XMLStreamReader xmlReader, String differenceBankVersion) throws NumberFormatException, XMLStreamException {
		String localName = "";
		StringBuilder sb = null;
		int posArray = 0;
		int posLinked = 0;
		// hash and positions carry over between elements, so an element without HASH reuses the
		// previous one.
		int hash = 0;
		
		while(xmlReader.hasNext()){
			int eventType = xmlReader.next();
			switch(eventType) {
				case XMLStreamReader.START_ELEMENT:
					sb = new StringBuilder();
					localName = xmlReader.getLocalName();
					if(localName.equalsIgnoreCase("DUAL_CHAR_WORD") ||
							localName.equalsIgnoreCase("IGNORE_CASE_DUAL_CHAR_WORD") ||
					   		localName.equalsIgnoreCase("QUOTED_DUAL_CHAR_WORD") ||
					   		localName.equalsIgnoreCase("SINGLE_CHAR_WORD") ||
					   		localName.equalsIgnoreCase("IGNORE_CASE_SINGLE_CHAR_WORD") ||
					   		localName.equalsIgnoreCase("QUOTED_SINGLE_CHAR_WORD") ||
					   		localName.equalsIgnoreCase("REGULAR_WORD") ||
					   		localName.equalsIgnoreCase("IGNORE_CASE_WORD") ||
					   		localName.equalsIgnoreCase("QUOTED_WORD")
							) {
						int nbOfAtt = xmlReader.getAttributeCount();
						String name;
						String value;
						for (int i = 0 ; i < nbOfAtt ; i++){
							name = xmlReader.getAttributeLocalName(i);
							value = xmlReader.getAttributeValue(i);
							if (name.equalsIgnoreCase("HASH")){															
								hash = Integer.parseInt(value);
							} else if (name.equalsIgnoreCase("POS")){
								// "3,1" gives slot 3, position 1; a value without a comma makes
								// substring throw.
								int separatorIndex = value.indexOf(',');
								String num = value.substring(0, separatorIndex);
								posArray = Integer.parseInt(num);
								String num2 = value.substring(separatorIndex + 1);
								posLinked = Integer.parseInt(num2);							
							}	
						}
					}
					break;
				case XMLStreamReader.CHARACTERS:
					String txt = xmlReader.getText();
					// Version 1.1 banks store encoded text
					if (differenceBankVersion.equals("1.1")){
						txt = XmlSerializationTool.decode(txt);
					}
					sb.append(txt);
					break;
				case XMLStreamReader.END_ELEMENT:
					// localName still holds the last opened element, so the word is built when
					// that element closes.
					String qname = xmlReader.getName().getLocalPart();
					if (qname.equalsIgnoreCase("WORD_BANK")){
						return;
					}				
					Word word = null;
					// Dual-char words take the first two chars raw, while single-char words pass
					// the array to decode unless the text was decoded already (version 1.1).
					char[] str = sb.toString().toCharArray();			
					if(localName.equalsIgnoreCase("DUAL_CHAR_WORD")) {																
						word = new DualCharWord(str[0], str[1]);
					} else if(localName.equalsIgnoreCase("IGNORE_CASE_DUAL_CHAR_WORD")) {		
						word = new IgnoreCaseDualCharWord(str[0], str[1]);						
					} else if(localName.equalsIgnoreCase("QUOTED_DUAL_CHAR_WORD")) {						
						word = new QuotedDualCharWord(str[0], str[1]);			
					} else if(localName.equalsIgnoreCase("SINGLE_CHAR_WORD")) {		
						word = new SingleCharWord(differenceBankVersion.equals("1.1") ? str[0] : XmlSerializationTool.decode(str));
					} else if(localName.equalsIgnoreCase("IGNORE_CASE_SINGLE_CHAR_WORD")) {
						word = new IgnoreCaseSingleCharWord(differenceBankVersion.equals("1.1") ? str[0] : XmlSerializationTool.decode(str));
					} else if(localName.equalsIgnoreCase("QUOTED_SINGLE_CHAR_WORD")) {
						word = new QuotedSingleCharWord(differenceBankVersion.equals("1.1") ? str[0] : XmlSerializationTool.decode(str));
					} else if(localName.equalsIgnoreCase("REGULAR_WORD")) {
						word = new RegularWord(hash, str);
					} else if(localName.equalsIgnoreCase("IGNORE_CASE_WORD")) {
						word = new IgnoreCaseWord(hash, str);
					} else if(localName.equalsIgnoreCase("QUOTED_WORD")) {
						word = new QuotedWord(hash, str);
					}
					// Position 0 sets the slot head and replaces whatever was there.
					if (posLinked == 0){
						words[posArray] = word;
					}
					else{
						Word reference = words[posArray];
						// For position 2, one step reaches position 1, whose next becomes the new
						// word.
						while (posLinked > 1){
							reference = reference.next;
							posLinked--;
						}
						reference.next = word;
					}
					break;
				}
		}
	}

	/**
	 * Fill up the wordbank with a complete other wordbank
	 * @param otherWordBank
	 */
	public void mergeWith(WordBank otherWordBank) {
		if(otherWordBank.words != null) {
			for(int i=0; i<otherWordBank.words.length; i++) {
				Word word = otherWordBank.words[i];
				while (word != null){
					// next must be read before addWord, which rewrites tmp.next. The other bank's
					// Word objects are linked into this bank, so its chains no longer hold after
					// the merge; words already present here are skipped.
					Word tmp = word;
					word = tmp.next;
					addWord(tmp);				
				}
			}
		}
	}
}
