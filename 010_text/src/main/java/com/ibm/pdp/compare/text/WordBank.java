/*
 * Keeps a bank of distinct Word objects in a hash table whose buckets are singly linked chains,
 * indexed by the token or word hash. Lookups and insertions (getWord, addWord, putWord,
 * getSameWord) walk one chain and compare entries by text or by word; a new entry is built by
 * newWord, whose subtype depends on the token category, the word length and ignoreCase, and is
 * pushed at the chain head. The table grows once it is more than two thirds full. serialize writes
 * each entry with its bucket and chain position, deserialize relinks entries from those positions,
 * and mergeWith relinks another bank's entries into this one.
 */
package com.ibm.pdp.compare.text;

import com.ibm.pdp.util.XmlSerializationTool;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class WordBank {

	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n" + //$NON-NLS-1$
		"5725-H03\n" + //$NON-NLS-1$
    	"(C) Copyright Northwind Systems 2015, 2017.   All rights reserved.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems."; //$NON-NLS-1$

	/**
	 * Count of stored entries; the add methods raise it, but deserialize does not, so after
	 * reading it holds whatever the constructor was given.
	 */
	protected int nbWords;
	protected Word[] words;
	private boolean ignoreCase = true;
	
	private WordBank() {
		super();
		// Default capacity of 12 buckets; with the load rule in tooMuchWords this holds 9 words,
		// and adding a 10th first grows the table to 26.
		this.words = new Word[12];
	}
	
	/**
	 * arraySize must be positive, since indexFromHash takes the hash modulo the table length and a
	 * zero length throws ArithmeticException.
	 */
	public WordBank(int nbWords, int arraySize, boolean ignoreCase) {
		super();
		this.nbWords = nbWords;
		this.words = new Word[arraySize];
		this.ignoreCase = ignoreCase;
	}
	
	public WordBank(boolean ignoreCase) {
		this();
		this.ignoreCase = ignoreCase;
	}

	public int size() {
		return this.nbWords;
	}
	

	/**
	 * Returns the stored word with the same text as the token, or null; the table is never
	 * changed.
	 */
	public Word getWord(TextToken tok) {
		int index = indexFromHash(tok.hash, this.words.length);
		Word w = this.words[index];
		while (w != null) {
			if (w.sameText(tok)) {
				return w;
			}
			w = w.next;
		}
		return null;
	}
	
	/**
	 * Returns false, changing nothing, when a word with the same text is already stored.
	 */
	public boolean addWord(TextToken tok) {
		int index = indexFromHash(tok.hash, this.words.length);
		Word w = this.words[index];
		while (w != null) {
			if (w.sameText(tok)) {
				return false;
			}
			w = w.next;
		}
		// The load check runs before the count is raised, and the index is recomputed after a
		// resize because the bucket depends on the table length.
		if (tooMuchWords(this.nbWords, this.words.length)) {
			resizeWordTable(grow(this.words.length));
			index = indexFromHash(tok.hash, this.words.length);
		}
		w = newWord(tok);
		w.next = this.words[index];
		this.words[index] = w;
		this.nbWords++;
		return true;
	}

	/**
	 * Links the given Word object itself into this table rather than a copy, overwriting its next
	 * link; duplicates by sameWord are left out and return false.
	 */
	private boolean addWord(Word newWord) {

		int index = indexFromHash(newWord.hashCode(), this.words.length);
		Word w = this.words[index];

		while (w != null) {
			if (w.sameWord(newWord)) {
				return false;
			}
			w = w.next;
		}

		if (tooMuchWords(this.nbWords, this.words.length)) {
			resizeWordTable(grow(this.words.length));
			index = indexFromHash(newWord.hashCode(), this.words.length);
		}

		newWord.next = this.words[index];
		this.words[index] = newWord;
		this.nbWords++;
		return true;
	}

	/**
	 * Finds the entry in this bank that matches a word from another bank, using the word's
	 * hashCode to pick the bucket and sameWord to compare.
	 */
	Word getSameWord(Word otherBankWord) {

		int index = indexFromHash(otherBankWord.hashCode(), this.words.length);
		Word w = this.words[index];
		while (w != null) {
			if (w.sameWord(otherBankWord)) {
				return w;
			}
			w = w.next;
		}
		return null;
	}

	/**
	 * Returns the existing word for the token's text, or stores a new one and returns it, so the
	 * result is never null.
	 */
	public Word putWord(TextToken tok) {
		int index = indexFromHash(tok.hash, this.words.length);
		Word w = this.words[index];
		while (w != null) {
			if (w.sameText(tok)) {
				return w;
			}
			w = w.next;
		}
		if (tooMuchWords(this.nbWords, this.words.length)) {
			resizeWordTable(grow(this.words.length));
			index = indexFromHash(tok.hash, this.words.length);
		}
		Word w2 = newWord(tok);
		w2.next = this.words[index];
		this.words[index] = w2;
		this.nbWords++;

		return w2;
	}
	
	/**
	 * Clearing the sign bit keeps the index non-negative, e.g. hash -5 becomes 2147483643, which
	 * gives bucket 3 in a 12-slot table.
	 */
	private static final int indexFromHash(int hash, int tableLength) {
		return (0x7FFFFFFF & hash) % tableLength;
	}
	
	/**
	 * True when the load exceeds two thirds: with 12 buckets the limit is 24, so 9 words (27)
	 * trigger growth and 8 words (24) do not.
	 */
	private static final boolean tooMuchWords(int wordCount, int tableLength) {
		if (wordCount * 3 > (tableLength << 1))
			return true;
		return false;
	}

	/**
	 * New length is twice the old length plus one, e.g. 12 grows to 26, then 54.
	 */
	private static final int grow(int tableLength) {
		return (1 + tableLength) << 1;
	}

	/**
	 * Moves every node into a new array by its hashCode; the next link is saved before relinking
	 * because relinking overwrites it, and each chain's order is reversed in the process.
	 */
	protected void resizeWordTable(int newLength) {

		Word[] fromWords = this.words;
		int fromCapacity = fromWords.length;
		Word[] toWords = new Word[newLength];

		Word w = null;
		Word w2 = null;
		int index = 0;
		for (int i = 0; i < fromCapacity; i++) {
			w = fromWords[i];
			while (w != null) {
				w2 = w.next;
				index = indexFromHash(w.hashCode(), newLength);
				w.next = toWords[index];
				toWords[index] = w;
				w = w2;
			}
		}

		this.words = toWords;

	}

	/**
	 * Categories 0, 1 and 2 select special, regular and quoted words; any other value, including a
	 * negative one, is treated as a quoted special word.
	 */
	protected Word newWord(TextToken token) {

		switch (token.category) {
			case 0 : // special word
				return newSpecialWord(token);
			case 1 : // regular word
				return this.ignoreCase ? newIgnoreCaseRegularWord(token) : newRegularWord(token);
			case 2 : // quoted word
				return newQuotedWord(token);
			default : // quoted special word
				return newQuotedSpecialWord(token);
		}
	}

	/**
	 * One- and two-character words get dedicated classes; longer ones copy text from beginIdx up
	 * to endIdx, keeping case even when ignoreCase is set.
	 */
	protected Word newSpecialWord(TextToken token) {

		int wordLen = token.endIdx - token.beginIdx;

		if (wordLen == 1) {
			return new SingleCharWord(token.text.charAt(token.beginIdx));
		}

		if (wordLen == 2) {
			return new DualCharWord(token.text.charAt(token.beginIdx), token.text.charAt(token.beginIdx + 1));
		}

		char chars[] = new char[wordLen];
		for (int i = wordLen - 1; i >= 0; i--) {
			chars[i] = token.text.charAt(token.beginIdx + i);
		}
		RegularWord newWord = new RegularWord(token.hash, chars);

		return newWord;
	}

	/**
	 * Same length split as special words, but builds the case-sensitive regular word classes.
	 */
	protected Word newRegularWord(TextToken token) {

		int wordLen = token.endIdx - token.beginIdx;

		if (wordLen == 1) {
			return new CaseSingleCharWord(token.text.charAt(token.beginIdx));
		}

		if (wordLen == 2) {
			return new CaseDualCharWord(token.text.charAt(token.beginIdx), token.text.charAt(token.beginIdx + 1));
		}

		char chars[] = new char[wordLen];
		for (int i = wordLen - 1; i >= 0; i--) {
			chars[i] = token.text.charAt(token.beginIdx + i);
		}

		CaseWord newWord = new CaseWord(token.hash, chars);

		return newWord;
	}

	/**
	 * Each character passes through uppercase, so with ignoreCase set "abc" and "ABC" produce the
	 * same stored characters.
	 */
	protected Word newIgnoreCaseRegularWord(TextToken token) {

		int wordLen = token.endIdx - token.beginIdx;

		if (wordLen == 1) {
			return new IgnoreCaseSingleCharWord(uppercase(token.text.charAt(token.beginIdx)));
		}

		if (wordLen == 2) {
			return new IgnoreCaseDualCharWord(
				uppercase(token.text.charAt(token.beginIdx)),
				uppercase(token.text.charAt(token.beginIdx + 1)));
		}

		char chars[] = new char[wordLen];
		for (int i = wordLen - 1; i >= 0; i--) {
			chars[i] = uppercase(token.text.charAt(token.beginIdx + i));
		}
		IgnoreCaseWord newWord = new IgnoreCaseWord(token.hash, chars);

		return newWord;
	}

	protected Word newQuotedWord(TextToken token) {

		int wordLen = token.endIdx - token.beginIdx;

		if (wordLen == 1) {
			return new QuotedSingleCharWord(token.text.charAt(token.beginIdx));
		}

		if (wordLen == 2) {
			return new QuotedDualCharWord(token.text.charAt(token.beginIdx), token.text.charAt(token.beginIdx + 1));
		}

		char chars[] = new char[wordLen];
		for (int i = wordLen - 1; i >= 0; i--) {
			chars[i] = token.text.charAt(token.beginIdx + i);
		}
		QuotedWord newWord = new QuotedWord(token.hash, chars);

		return newWord;
	}

	/**
	 * Unlike the other factories, this one takes the token's whole text and ignores beginIdx and
	 * endIdx.
	 */
	protected Word newQuotedSpecialWord(TextToken token) {

		int wordLen = token.text.length();

		if (wordLen == 1) {
			return new QuotedSingleCharWord(token.text.charAt(0));
		}

		if (wordLen == 2) {
			return new QuotedDualCharWord(token.text.charAt(0), token.text.charAt(1));
		}

		char chars[] = new char[wordLen];
		for (int i = wordLen - 1; i >= 0; i--) {
			chars[i] = token.text.charAt(i);
		}
		QuotedWord newWord = new QuotedWord(token.hash, chars);

		return newWord;
	}

	/**
	 * Only ASCII a to z is shifted, e.g. 'q' becomes 'Q', while accented letters and digits are
	 * returned unchanged.
	 */
	protected char uppercase(char chr) {
		if (!this.ignoreCase) {
			return chr;
		}
		return (chr < 'a' || chr > 'z') ? chr : (char) (chr - 'a' + 'A');
	}
	
	/**
	 * Each non-empty bucket's head is written with its bucket index and chain position 0;
	 * deserialize relies on these positions to rebuild the chains.
	 */
	public void serialize(XMLStreamWriter writer) throws XMLStreamException {
	    writer.writeStartElement("WORD_BANK"); //$NON-NLS-1$
        writer.writeAttribute("NB_WORD", new StringBuilder().append(nbWords).toString()); //$NON-NLS-1$
        writer.writeAttribute("HASH_ARRAY_SIZE", new StringBuilder().append(words.length).toString()); //$NON-NLS-1$
	    if (words != null) {
    	    for (int i = 0 ; i < words.length; i++) {
    	        Word word = words[i];
    	        if (word != null) {
    	            word.serialize(writer, i, 0);
    	        }
    	    }
	    }
        writer.writeEndElement();
	}
	
    public void deserialize(XMLStreamReader xmlReader, String differenceBankVersion) throws NumberFormatException, XMLStreamException {
        
        String localName = "";
        
        StringBuilder sb = null;
        
        // word position in table
        int posArray = 0;
        int posLinked = 0;
        int hash = 0;
        
        // Reads events until the end of WORD_BANK; the name, hash and positions from the last
        // start element carry over to the matching end element.
        while (xmlReader.hasNext()) {
        
            int eventType = xmlReader.next();
        
            if (eventType == XMLStreamConstants.START_ELEMENT) {

                sb = new StringBuilder();
                
                localName = xmlReader.getLocalName();
                
                // Elements other than the nine word kinds are skipped, but their start still
                // resets the text buffer and the element name.
                if (!localName.equalsIgnoreCase("DUAL_CHAR_WORD") 
                        && ! localName.equalsIgnoreCase("IGNORE_CASE_DUAL_CHAR_WORD") 
                        && !localName.equalsIgnoreCase("QUOTED_DUAL_CHAR_WORD") 
                        && !localName.equalsIgnoreCase("SINGLE_CHAR_WORD") 
                        && !localName.equalsIgnoreCase("IGNORE_CASE_SINGLE_CHAR_WORD")
                        && !localName.equalsIgnoreCase("QUOTED_SINGLE_CHAR_WORD") 
                        && !localName.equalsIgnoreCase("REGULAR_WORD")
                        && !localName.equalsIgnoreCase("IGNORE_CASE_WORD")
                        && !localName.equalsIgnoreCase("QUOTED_WORD")) continue;

                int nbOfAtt = xmlReader.getAttributeCount();

                for (int i = 0; i < nbOfAtt; i++) {

                    String name = xmlReader.getAttributeLocalName(i);
                    String value = xmlReader.getAttributeValue(i);

                    if (name.equalsIgnoreCase("HASH")) {

                        hash = Integer.parseInt(value);
                        
                    } else if (name.equalsIgnoreCase("POS")) {

                        // POS holds "bucket,chain position", e.g. "5,2" gives bucket 5, third
                        // entry in its chain.
                        int separatorIndex = value.indexOf(',');
                        
                        posArray = Integer.parseInt(value.substring(0, separatorIndex));
                        posLinked = Integer.parseInt(value.substring(separatorIndex + 1));
                        
                    }
                }
                
                
            } else if (eventType == XMLStreamConstants.CHARACTERS) {
                
                String txt = xmlReader.getText();
                
                // Only version "1.1" text is decoded here. Single-character words of other versions
                // go through decode below.
                if (differenceBankVersion.equals("1.1")) {
                
                    txt = XmlSerializationTool.decode(txt);
                    
                }
                
                sb.append(txt);

            } else if (eventType == XMLStreamConstants.END_ELEMENT) {
                
                String qname = xmlReader.getName().getLocalPart();
                
                // Leaving WORD_BANK ends reading, so the reader is left just past the bank.
                if (qname.equalsIgnoreCase("WORD_BANK")) return;
                
                Word word = null;
                
                char[] chars = sb.toString().toCharArray();
                
                if (localName.equalsIgnoreCase("DUAL_CHAR_WORD")) {
                    
                    word = new DualCharWord(chars[0], chars[1]);
                    
                } else if (localName.equalsIgnoreCase("IGNORE_CASE_DUAL_CHAR_WORD")) {

                    word = new IgnoreCaseDualCharWord(chars[0], chars[1]);

                } else if (localName.equalsIgnoreCase("QUOTED_DUAL_CHAR_WORD")) {

                    word = new QuotedDualCharWord(chars[0], chars[1]);

                } else if (localName.equalsIgnoreCase("SINGLE_CHAR_WORD")) {

                    word = new SingleCharWord(differenceBankVersion.equals("1.1") ? chars[0] : XmlSerializationTool.decode(chars));

                } else if (localName.equalsIgnoreCase("IGNORE_CASE_SINGLE_CHAR_WORD")) {

                    word = new IgnoreCaseSingleCharWord(differenceBankVersion.equals("1.1") ? chars[0] : XmlSerializationTool.decode(chars));

                } else if (localName.equalsIgnoreCase("QUOTED_SINGLE_CHAR_WORD")) {

                    word = new QuotedSingleCharWord(differenceBankVersion.equals("1.1") ? chars[0] : XmlSerializationTool.decode(chars));
                    
                } else if (localName.equalsIgnoreCase("REGULAR_WORD")) {

                    word = new RegularWord(hash, chars);
                    
                } else if (localName.equalsIgnoreCase("IGNORE_CASE_WORD")) {

                    word = new IgnoreCaseWord(hash, chars);
                    
                } else if (localName.equalsIgnoreCase("QUOTED_WORD")) {

                    word = new QuotedWord(hash, chars);
                }
                
                // Position 0 replaces the bucket head; otherwise the chain is walked posLinked-1
                // links, e.g. "5,2" steps once from words[5] and attaches after that node, so
                // entries of a bucket must arrive in chain order.
                if (posLinked == 0) {
                    
                    words[posArray] = word;
                    
                } else {
                    
                    Word wordWrapper = words[posArray];
                    
                    while (posLinked > 1) {
                        wordWrapper = wordWrapper.next;
                        posLinked--;
                    }
                    
                    wordWrapper.next = word;
                    
                }
            }
        }
    }

    /**
     * The other bank's nodes are moved, not copied; next is read before addWord because addWord
     * overwrites it, and words already present by sameWord are dropped.
     */
    public void mergeWith(WordBank wordBank) {
        
        if (wordBank.words != null) {
            
            for(int i = 0; i < wordBank.words.length; i++) {
                
                Word word = wordBank.words[i];
                
                while (word != null) {

                    Word lastWord = word;
                    word = word.next;
                    
                    addWord(lastWord);
                }
            }
        }
    }

		


}
