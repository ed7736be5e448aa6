/*
 * Keeps a set of distinct Word objects built from CobolToken text, in a hash table that chains
 * entries through each Word's next field. Lookups and inserts hash to a bucket and walk its chain,
 * comparing by text for tokens and by sameWord for Word objects. A token's category picks whether
 * its characters are kept as written, upper-cased for case-insensitive matching, or stored as
 * quoted text, and one- or two-character texts get compact classes. The table grows once the word
 * count passes two thirds of the array length. It can also be written to and read from XML by
 * bucket and chain position, and filled from another bank.
 */
package com.ibm.pdp.cobolcompare;

import com.ibm.pdp.util.XmlSerializationTool;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class WordBank
{
  public static final String copyright = "Licensed Materials - Property of Northwind\n" +
                                         "5725-H03\n" +
                                         "(C) Copyright Northwind Ltd. 2010, 2014.   All rights reserved.\n" +
                                         "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";  
  
  /**
   * Bucket array: each slot heads a singly linked chain through Word.next, and its length is the
   * modulus used by indexFromHash.
   */
  protected Word [] words;
  
  /**
   * Count of linked words across all chains; compared with words.length to decide when to grow.
   */
  protected int nbWords;
  
  
  /**
   * With 12 slots, tooMuchWords becomes true once 9 words are stored, so the tenth new word grows
   * the table to 26 slots.
   */
  public WordBank()
  {
    this.words  = new Word [12];
  }
  
  /**
   * The count is taken as given and no word is added, so the slots are meant to be filled later,
   * e.g. by deserialize, which writes slots directly without touching nbWords.
   */
  public WordBank(int nbWords, int arraySize)
  {
    this.nbWords = nbWords;
    this.words  = new Word [arraySize];
  }
  
  
  public int size()
  {
    return nbWords;
  }  

  /**
   * Read-only lookup by token.hash and sameText; returns null when absent and never inserts.
   */
  public Word getWord(CobolToken token)
  {
    int index = indexFromHash(token.hash,words.length);
    Word word = words[index];
    while ( word != null )
    {
      if ( word.sameText(token) ) return word;
      word = word.next;
    }
    return null;
  }
  
  
  /**
   * The duplicate check runs before the growth check, so a duplicate token neither grows the table
   * nor changes the count; returns false in that case.
   */
  public boolean addWord (CobolToken token)
  {
    int index = indexFromHash(token.hash, words.length);
    Word word = words[index];
    while (word != null)
    {
      if ( word.sameText(token) ) return false;// already in
      word = word.next;
    }

    // word was not in wordBank then
    if ( tooMuchWords(nbWords, words.length) )
    {
      // to much occurrencies
      // extend structure
      resizeWordTable(grow(words.length));
      // The index must be recomputed because the modulus changed with the array length.
      index = indexFromHash(token.hash, words.length);
    }
    
    word = newWord(token);
    word.next = words[index];
    words[index] = word;
    nbWords++;
    
    return true; // is added
  }
  
  /**
   * Links the given Word object itself rather than a copy, overwriting its next field; hashing
   * uses hashCode() and equality uses sameWord.
   */
  private boolean addWord (Word newWord)
  {
    int index = indexFromHash(newWord.hashCode(), words.length);
    Word word = words[index];
    while (word != null)
    {
      if ( word.sameWord(newWord) ) return false;// already in
      word = word.next;
    }

    // word was not in wordBank then
    if ( tooMuchWords(nbWords, words.length) )
    {
      // to much occurrencies
      // extend structure
      resizeWordTable(grow(words.length));
      index = indexFromHash(newWord.hashCode(), words.length);
    }
    
    newWord.next = words[index];
    words[index] = newWord;
    nbWords++;
    
    return true; // is added
  }
  
  /**
   * Finds the stored Word equal to the given one by sameWord, or null if none.
   */
  Word getSameWord(Word word)
  {
    int index = indexFromHash(word.hashCode(),words.length);
    Word currentWord = words[index];
    while ( currentWord != null )
    {
      if ( currentWord.sameWord(word) ) return currentWord;
      currentWord = currentWord.next;
    }
    return null;
  }
  
  
  /**
   * Same walk and insertion as addWord(CobolToken), but returns the stored Word: the existing one
   * on a match, otherwise the new one.
   */
  public Word putWord( CobolToken token )
  {
    int index = indexFromHash(token.hash,words.length);
    Word word = words [index];
    while ( word != null )
    {
      if ( word.sameText(token) ) return word;
      word = word.next;
    }
    
    // word was not in wordBank then
    if ( tooMuchWords(nbWords,words.length) )
    {
      // to much occurrencies
      // extend structure
      resizeWordTable(grow(words.length));
      index = indexFromHash(token.hash,words.length);
    }
    
    Word newWord = newWord(token);
    newWord.next = words[index];
    words [index] = newWord;
    nbWords++;
    
    return newWord;
  }
  
  
  private final static int indexFromHash( int hash, int tableLength)
  {
    
    // Masking the sign bit keeps the index non-negative: hash -1 becomes 2147483647, and
    // 2147483647 % 12 gives slot 7.
    return (hash & 0x7fffffff) % tableLength; 
  }
  
  
  private final static boolean tooMuchWords( int wordCount, int tableLength)
  {
    // True when the load exceeds two thirds, e.g. 9*3=27 > 12*2=24.
    if ( (wordCount * 3) > (tableLength << 1) ) return true;
    return false;
  }
  
  
  private final static int grow( int tableLength )
  {
    // Length goes 12 to 26 to 54.
    return (tableLength + 1) << 1;
  }
    
  
  /**
   * Moves each existing node into the new array by its hashCode, reusing the nodes; nodes that
   * share a bucket end up in reverse order.
   */
  protected void resizeWordTable(int newLength)
  {
    Word [] table = words;
    int lengthOfTable = table.length;
    Word [] newTable = new Word [newLength];
    for (int idx = 0; idx < lengthOfTable; idx++)
    {
      Word word = table[idx];
      while (word != null)
      {
        Word next = word.next;
        int newIdx = indexFromHash(word.hashCode(), newLength);
        word.next = newTable[newIdx];
        newTable[newIdx] = word;
        word = next;
      }
    }
    words = newTable;
  }
  
  protected Word newWord(CobolToken token)
  {
    // Categories 0, 1 and 2 map to special, regular and quoted words; any other value is treated
    // as quoted special.
    switch ( token.category )
    {
      case 0 :
        return newSpecialWord(token);
      case 1 :
        return newRegularWord(token);
      case 2 :
        return newQuotedWord(token);
      default :
        return newQuotedSpecialWord(token);
    }
  }
  
  protected Word newSpecialWord(CobolToken token)
  {
    // Characters are kept with their case, taken from the beginIdx..endIdx slice of the token
    // text.
    int length = token.endIdx - token.beginIdx;
    if ( length == 1 ) return new SingleCharWord (token.text.charAt(token.beginIdx));
    if ( length == 2 ) return new DualCharWord (
        token.text.charAt(token.beginIdx),
        token.text.charAt(token.beginIdx + 1) );
   
    char [] chars = new char [length];
    for ( int idx = length - 1 ; idx>=0 ; idx-- ) chars[idx] = token.text.charAt(token.beginIdx+idx);
    return new RegularWord (token.hash, chars);
  }
  
  protected Word newRegularWord(CobolToken token)
  {
    int length = token.endIdx - token.beginIdx;
    // Regular words are stored upper-cased so that matching ignores case; the token's hash is
    // passed unchanged to IgnoreCaseWord.
    if ( length == 1 ) return new IgnoreCaseSingleCharWord (uppercase(token.text.charAt(token.beginIdx)));
    if ( length == 2 ) return new IgnoreCaseDualCharWord (
        uppercase(token.text.charAt(token.beginIdx)),
        uppercase(token.text.charAt(token.beginIdx + 1)) );
   
    char [] chars = new char [length];
    for ( int idx = length - 1 ; idx>=0 ; idx-- ) chars[idx] = uppercase(token.text.charAt(token.beginIdx+idx));
    return new IgnoreCaseWord (token.hash, chars);
  }
  
  protected Word newQuotedWord(CobolToken token)
  {
    int length = token.endIdx - token.beginIdx;
    if ( length == 1 ) return new QuotedSingleCharWord (token.text.charAt(token.beginIdx));
    if ( length == 2 ) return new QuotedDualCharWord (
        token.text.charAt(token.beginIdx),
        token.text.charAt(token.beginIdx + 1) );
   
    char [] chars = new char [length];
    for ( int idx = length - 1 ; idx>=0 ; idx-- ) chars[idx] = token.text.charAt(token.beginIdx+idx);
    return new QuotedWord (token.hash, chars);
  }

  protected Word newQuotedSpecialWord(CobolToken token)
  {
    // Uses the whole token text, ignoring beginIdx and endIdx.
    int length = token.text.length();
    if ( length == 1 ) return new QuotedSingleCharWord (token.text.charAt(0));
    if ( length == 2 ) return new QuotedDualCharWord (
        token.text.charAt(0),
        token.text.charAt(1) );
   
    char [] chars = new char [length];
    for ( int idx = length - 1 ; idx>=0 ; idx-- ) chars[idx] = token.text.charAt(idx);
    return new QuotedWord (token.hash, chars);
  }
  
  protected static char uppercase(char chr) 
  {
    // Only ASCII a-z are shifted; 'b' becomes 'B', while other characters, accented letters
    // included, are returned unchanged.
    return (chr >= 'a' && chr <= 'z') ? (char)(chr - 'a' + 'A') : chr;
  }
  
  
  public void serialize(XMLStreamWriter writer) throws XMLStreamException
  {
    // Writes the word count and array length as attributes, then hands each non-empty bucket head
    // to Word.serialize with its bucket index and chain position 0.
    writer.writeStartElement("WORD_BANK");
    
    writer.writeAttribute("NB_WORD", ""+nbWords);    
    writer.writeAttribute("HASH_ARRAY_SIZE", ""+words.length);    

    if(words != null){
      for (int i = 0; i < words.length; i++) {
        Word word = words[i];
        if (word != null) {
          word.serialize(writer, i, 0);
        }
      }
    }
    
    writer.writeEndElement();
  }
  
  /**
   * Reads events until the closing WORD_BANK element and places each word at the bucket and chain
   * position given by its POS attribute; it neither resizes the array nor updates nbWords.
   */
  public void deserialize(XMLStreamReader xmlReader, String differenceBankVersion) throws NumberFormatException, XMLStreamException{
    /*
     * Reading the word bank nodes
     */
    String localName = "";
    StringBuilder sb = null;
    int posArray = 0;
    int posLinked = 0;
    int hash = 0;
    while( xmlReader.hasNext() ){
      int eventType = xmlReader.next();
      if( eventType == XMLStreamConstants.START_ELEMENT){
        // A fresh builder per start element, so text from several CHARACTERS events of one element
        // is joined.
        sb = new StringBuilder();
        /*
         * For a word node, read its HASH and POS attributes.
         */

        localName = xmlReader.getLocalName();

        if (localName.equalsIgnoreCase("DUAL_CHAR_WORD") ||
            localName.equalsIgnoreCase("IGNORE_CASE_DUAL_CHAR_WORD") ||
            localName.equalsIgnoreCase("QUOTED_DUAL_CHAR_WORD") ||
            localName.equalsIgnoreCase("SINGLE_CHAR_WORD") ||
            localName.equalsIgnoreCase("IGNORE_CASE_SINGLE_CHAR_WORD") ||
            localName.equalsIgnoreCase("QUOTED_SINGLE_CHAR_WORD") ||
            localName.equalsIgnoreCase("REGULAR_WORD") ||
            localName.equalsIgnoreCase("IGNORE_CASE_WORD") ||
            localName.equalsIgnoreCase("QUOTED_WORD")) {

          int nbOfAtt = xmlReader.getAttributeCount();
          for(int i=0; i<nbOfAtt; i++){
            String name = xmlReader.getAttributeLocalName(i);
            String value = xmlReader.getAttributeValue(i);
              if( name.equalsIgnoreCase("HASH")){
                hash = Integer.parseInt(value);
              }
              else if (name.equalsIgnoreCase("POS")){
                // POS holds "bucket,position": "3,1" gives posArray 3 and posLinked 1.
                int separatorIndex = value.indexOf(',');
                posArray = Integer.parseInt(value.substring(0, separatorIndex));
                posLinked = Integer.parseInt(value.substring(separatorIndex+1));
              }
          }
        }
        
      }
      else if( eventType == XMLStreamConstants.CHARACTERS){
        String txt = xmlReader.getText();
        // For bank version "1.1" each text chunk is decoded before it is appended.
        if(differenceBankVersion.equals("1.1")) {
          txt = XmlSerializationTool.decode(txt);
        }
        sb.append(txt);
      }
      else if (eventType == XMLStreamConstants.END_ELEMENT){

        String qname = xmlReader.getName().getLocalPart();

        if (qname.equalsIgnoreCase("WORD_BANK")) {
          /*
           * We stop the parsing when the word bank node is closed
           */
          return;

        }
        Word word = null;
        // Any end element other than WORD_BANK builds a word from the last start element's name
        // and text.
        char[] chars = sb.toString().toCharArray();
        if (localName.equalsIgnoreCase("DUAL_CHAR_WORD")) {
          word = new DualCharWord(chars[0],chars[1]);
          
        } else if (localName.equalsIgnoreCase("IGNORE_CASE_DUAL_CHAR_WORD")) {
          word = new IgnoreCaseDualCharWord (chars[0], chars[1]);
          
        } else if (localName.equalsIgnoreCase("QUOTED_DUAL_CHAR_WORD")) {
          word = new QuotedDualCharWord(chars[0],chars[1]);
          
        } else if (localName.equalsIgnoreCase("SINGLE_CHAR_WORD")){
          // Single-character words decode the whole text down to one char.
          word = new  SingleCharWord(XmlSerializationTool.decode(chars));
          
        } else if (localName.equalsIgnoreCase("IGNORE_CASE_SINGLE_CHAR_WORD")){
          word = new IgnoreCaseSingleCharWord(XmlSerializationTool.decode(chars));
          
        } else if (localName.equalsIgnoreCase("QUOTED_SINGLE_CHAR_WORD")){
          word = new  QuotedSingleCharWord(XmlSerializationTool.decode(chars));
          
        } else if (localName.equalsIgnoreCase("REGULAR_WORD")){
          // Words of three or more characters reuse the HASH attribute instead of computing a
          // hash.
          word = new RegularWord(hash, chars);
          
        } else if (localName.equalsIgnoreCase("IGNORE_CASE_WORD")){
          word = new IgnoreCaseWord(hash, chars);
          
        } else if (localName.equalsIgnoreCase("QUOTED_WORD")){
          word = new QuotedWord(hash, chars);
          
        }
        
        /*
         *  We found a new Word to be added.
         *  This word is the posLinked occurrence of the chain in words[posArray] 
         */
        if(posLinked == 0) {
          /*
           * words[posArray] is empty
           * We simply add the word
           * this word must have a null next
           */
          words[posArray] = word;        
        }
        else {
          /*
           * We found the position of the ancestor of this word
           * this ancestor must not be null
           */
          Word reference = words[posArray];
          // Walks posLinked-1 links from the bucket head; e.g. posLinked 2 takes one step to the
          // second node and attaches after it, so a chain's elements must arrive in order.
          for(; posLinked > 1; posLinked--) {
            reference = reference.next;
          }
          reference.next = word;
        }
      }
    }
    
  }

  /**
   * Add every Word of otherWordBank into this word bank
   * @param otherWordBank every word in this other WordBank are added to this wordBank
   */
  public void mergeWith(WordBank otherWordBank) {
    // nextWord is saved before addWord because that call overwrites word.next; words found equal
    // by sameWord are skipped, and added nodes become linked into this bank.
    if (otherWordBank.words != null) {
      
      for (int i = 0; i < otherWordBank.words.length; i++) {
        Word word = otherWordBank.words[i];
        while (word != null) { 
          Word nextWord = word.next;
          //Each word of otherWordBank is added in this WordBank
          addWord(word);
          word = nextWord;
        }
        
      }
    }
  }

  
}
