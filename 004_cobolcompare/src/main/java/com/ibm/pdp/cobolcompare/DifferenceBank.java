/*
 * Collects the distinct word-level differences found between reference and modified COBOL token
 * ranges, with how often each occurs. Each difference is built from a DiffCursor range, and its
 * words are registered in a WordBank. The differences sit in a hand-rolled hash table whose slots
 * chain entries through their next field; the table grows once it is over two-thirds full. Banks
 * from separate comparisons are combined with mergeWith, and copyDifferencesTo hands entries out
 * ordered by falling occurrence count. The table, the word bank, the longest per-file times and
 * the filter templates are written to StAX XML by serialize, and deserialize rebuilds the chains
 * from POS slot and chain positions.
 */
package com.ibm.pdp.cobolcompare;

import com.ibm.pdp.util.diff.DiffCursor;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.TreeSet;

import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

/**
 * Both word difference tables for a reference source text and a modified source text:
 * <ul>
 *   <li> word bank - stores all word entries, only once each
 *   <li> difference table - stores all word entries differences, only once each
 * </ul>
 */
public class DifferenceBank {

  /**
   * Only gates updateTimeForCobol; when false, no per-file times are kept apart from those read
   * back by deserialize.
   */
  public static boolean logComparisonTime = false;

  /**
   * Holds the Word instances every stored difference refers to; left null by the sizing
   * constructor until deserialize reads a WORD_BANK element, and serialize writes nothing while it
   * is null.
   */
  protected WordBank wordBank;

  /** difference table */
  protected WordDifference[] differences;

  /** differences count in table */
  protected int nbDifferences;

  /** total words difference occurrences (in reference + modification) */
  protected int totalOccurrences;
  
  /** Nb files that are compared when the difference bank is created*/
  private int nbFiles;
  
  /**
   * Summed by mergeWith and written by serialize as NB_MODIF_FILES.
   */
  private int nbModifiedFiles;
  
  /**
   * Summed by mergeWith; it and nbDifferencesWithFilter are written only when at least one
   * filtered template is set.
   */
  private int nbModifiedFilesWithFilter;
  
  /**
   * Set only through its setter; mergeWith leaves it unchanged.
   */
  private int nbDifferencesWithFilter;

  /** Contains the templates / modifications that should be retained as simple modifications instead of full modifications.*/
  private FilteredTemplate[] filteredTemplates;

  /**
   * Set only through its setter and written as COMPARISON_TIME.
   */
  private long comparisonTotalTime;
  
  /**
   * Longest per-file times in descending order, capped at NB_TIME entries by updateTimeForCobol;
   * deserialize appends to it as read, without sorting or capping.
   */
  private ArrayList<TimeForCobol> timesForCobol;
  
  /**
   * Cap on timesForCobol and also its initial capacity.
   */
  private static int NB_TIME = 10;
  
  /**
   * One added/deleted word pattern plus its word counts; isFilteredTemplate matches a
   * WordDifference against it by counts first, then by the formatted word strings.
   */
  public static class FilteredTemplate {
	  String _added, _deleted;
	  int _addedNumber, _deletedNumber;
	  
	public FilteredTemplate(String added, String deleted, int addedNB, int deletedNB) {
		_added = added;
		_deleted = deleted;
		_addedNumber = addedNB;
		_deletedNumber = deletedNB;
	}
	
	public String getAdded() {
		return _added;
	}
	public void setAdded(String added) {
		this._added = added;
	}
	
	public int getAddedNumber() {
		return _addedNumber;
	}
	public void set_addedNumber(int addedNumber) {
		_addedNumber = addedNumber;
	}
	public int getDeletedNumber() {
		return _deletedNumber;
	}
	public void set_deletedNumber(int deletedNumber) {
		_deletedNumber = deletedNumber;
	}
	
	/**
	 * Written as an empty FILTERED_TEMPLATE element carrying all four values as attributes, the
	 * shape deserialize reads back.
	 */
	public void serialize(XMLStreamWriter writer) throws XMLStreamException {
		writer.writeStartElement("FILTERED_TEMPLATE");
		writer.writeAttribute("ADDED_NB", String.valueOf(_addedNumber));
		writer.writeAttribute("DELETED_NB", String.valueOf(_deletedNumber));
		writer.writeAttribute("ADDED", _added);
	    writer.writeAttribute("DELETED", _deleted);
	    writer.writeEndElement();
	}

	/**
	 * Cheap pre-check before the string comparison in isFilteredTemplate: null never matches, and
	 * both the deleted and added word counts must equal the stored numbers.
	 */
	public boolean hasIdenticalCountersTo(WordDifference wordDifference) {
		if (wordDifference == null) {
			return false;
		}
		int deletedWordLength = wordDifference.deletedWordsCount();
		if (deletedWordLength != _deletedNumber) {
			return false;
		}
		int addedWordLength = wordDifference.addedWordsCount();
		if (addedWordLength != _addedNumber) {
			return false;
		}
		return true;
	}
  }
  
  /**
   * Name and comparison time of one compared file, kept in the top list timesForCobol.
   */
  public static class TimeForCobol {
	  String _cobolName;
	  long _time;

	public TimeForCobol(String name, long time) {
		_cobolName = name;
		_time = time;
	}

	/**
	 * String.valueOf turns a null name into the text null, so the NAME attribute is always
	 * written.
	 */
	public void serialize(XMLStreamWriter writer) throws XMLStreamException {
		writer.writeStartElement("COBOL_COMP_TIME");
		writer.writeAttribute("NAME", String.valueOf(_cobolName));
		writer.writeAttribute("TIME", String.valueOf(_time));
	    writer.writeEndElement();
	}

	public String getCobolName() {
		return _cobolName;
	}

	public long getTime() {
		return _time;
	}
  }

  /**
   * Starts empty with a 12-slot table, which grow enlarges to 26, then 54, and so on.
   */
  public DifferenceBank() {
    wordBank = new WordBank();
    differences = new WordDifference[12];
    timesForCobol = new ArrayList<>(NB_TIME);
  }

  /**
   * Sizing constructor for deserialize: counts and table length come from the serialized bank, and
   * wordBank stays null until the WORD_BANK element is read. The length must exceed every slot
   * index found in POS attributes.
   */
  public DifferenceBank(int nbDiffrences, int totalOccurences, int size) {
	  nbDifferences = nbDiffrences;
	  totalOccurrences = totalOccurences;
	  differences = new WordDifference[size];
	  timesForCobol = new ArrayList<>(NB_TIME);
  }
  
  /**
   * Keeps the NB_TIME longest times in descending order: the new entry goes before the first
   * shorter one, or at the end, and the last entry is dropped if the list exceeds the cap. For
   * example, with times 9, 7, 5 a time of 6 is inserted at index 2. time must be non-null because
   * it is unboxed.
   */
  public void updateTimeForCobol(String cobolName, Long time) {
	  if(!logComparisonTime) {
		  return;
	  }
	  for (int i = 0; i < timesForCobol.size(); i++) {
	// gestion maintenant des 10 cobol les plus longs
		  TimeForCobol tfc = timesForCobol.get(i);
		  if (tfc.getTime() < time) {
			  TimeForCobol newTFC = new TimeForCobol(cobolName, time);
			  timesForCobol.add(i, newTFC);
			  if (timesForCobol.size() > NB_TIME) {
				  timesForCobol.remove(timesForCobol.size()-1);
			  }
			  return;
		  }
	  }
	  
	  TimeForCobol newTFC = new TimeForCobol(cobolName, time);
	  timesForCobol.add(newTFC);
	  if (timesForCobol.size() > NB_TIME) {
		  timesForCobol.remove(timesForCobol.size()-1);
	  }
  }

  /** total words difference count (in reference + modification) */
  public int size() {
	  // Counts distinct entries, whereas occurrences() counts every time any of them was appended
	  // or merged.
	  return nbDifferences;
  }

  /** total words difference occurrences (in reference + modification) */
  public int occurrences() {
    return totalOccurrences;
  }

  /**
   * Looks up without inserting: hashes the cursor's two token ranges, walks that slot's chain and
   * returns the entry sameAs those ranges, or null if there is none.
   */
  public WordDifference getDifference(CobolToken[] refTokens, DiffCursor cursor, CobolToken[] modTokens) {
    int hash = differenceHashCode(refTokens, cursor, modTokens);
    int index = indexFromHash(hash, differences.length); // hash may be negative

    WordDifference difference = differences[index];
    while (difference != null) {
      if (difference.sameAs(refTokens, cursor, modTokens)) {
        return difference;
      }
      difference = difference.next;
    }
    return null;
  }

  public long getComparisonTotalTime() {
	return comparisonTotalTime;
  }

  public void setComparisonTotalTime(long comparisonTotalTime) {
	this.comparisonTotalTime = comparisonTotalTime;
  }

public ArrayList<TimeForCobol> getTimesForCobol() {
	return timesForCobol;
}

  /**
   * Merge all difference from other difference bank into this one.
   * @param otherDB bank to merge with
   */
  public void mergeWith(DifferenceBank otherDB) {
	// File counters are summed; comparisonTotalTime, timesForCobol and nbDifferencesWithFilter of
	// otherDB are not taken over.
	setNbFiles(getNbFiles() + otherDB.getNbFiles());
	setNbModifiedFiles(getNbModifiedFiles() + otherDB.getNbModifiedFiles());
	setNbModifiedFilesWithFilter(getNbModifiedFilesWithFilter() + otherDB.getNbModifiedFilesWithFilter());
    // Words must be merged first, because addDifference swaps each word for this bank's instance
    // and throws if it is missing.
    wordBank.mergeWith(otherDB.wordBank);

    WordDifference[] otherDifferences = otherDB.differences;
    if (otherDifferences == null || otherDifferences.length == 0)
      return; // no difference to merge

    for (int i = 0; i < otherDifferences.length; i++) {
      WordDifference dLink = otherDifferences[i];
      while (dLink != null) {
        // next is read before addDifference relinks the entry into this bank's chains; entries
        // move rather than being copied, so otherDB should not be looked up afterwards.
        WordDifference next = dLink.next;
        addDifference(dLink);
        dLink = next;
      }
    }
  }

  /**
   * Appends the difference the cursor already stands on, if any, then every later one it finds.
   * Returns true if at least one call created a new entry; |= does not short-circuit, so each
   * difference is appended.
   */
  public boolean appendAllDifferences(CobolToken[] refTokens, DiffCursor cursor, CobolToken[] modTokens) {
	boolean newDifferenceFound = false;
	if (cursor.hasFoundDifference()) {
	  newDifferenceFound |= appendDifference(refTokens, cursor, modTokens);
	}
	while (cursor.searchNextDifference()) {
      newDifferenceFound |= appendDifference(refTokens, cursor, modTokens);
    }
	return newDifferenceFound;
  }

  /**
   * Inserts an already built difference: its words are first replaced by this bank's instances,
   * then an equal entry gets the newcomer's count added, otherwise the object itself is chained
   * in. It is placed by its own hashCode(), while appendDifference and getDifference place by
   * differenceHashCode, so both must give the same slot for an entry to be found by either path.
   */
  private void addDifference(WordDifference newDifference) {
	modifyAllWords(newDifference);
    int index = indexFromHash(newDifference.hashCode(), differences.length); // hash may be negative
    WordDifference difference = differences[index];
    
    while (difference != null) {
      if (difference.sameDifference(newDifference)) {
        difference.occurrenceCount += newDifference.occurrenceCount;
        totalOccurrences += newDifference.occurrenceCount;
        return;
      }
      difference = difference.next;
    }

    // add in table
    totalOccurrences += newDifference.occurrenceCount; 
    // Resizing happens before the insert, and the index is recomputed for the new length; the old
    // index could point into the wrong slot.
    if (tableIsTooBig(nbDifferences, differences.length)) {
      resizeDifferencesTable(grow(differences.length));
      index = indexFromHash(newDifference.hashCode(), differences.length);
    }
    newDifference.next = differences[index];
    differences[index] = newDifference;
    // rank is the insertion order, 0 for the first entry, until copyDifferencesTo reassigns it.
    newDifference.rank = nbDifferences;
    nbDifferences++;
  }

  /**
   * Replaces each added and deleted word with the Word that wordBank.getSameWord returns, so
   * stored differences share word instances; a word not found there raises a RuntimeException.
   */
  private void modifyAllWords(WordDifference newDifference) {
	if (newDifference == null) {
		return;
	}
	Word[] words = newDifference.addedWords();
	for (int i = 0; i < words.length; i++) {
		Word word = wordBank.getSameWord(words[i]);
		if (word == null) {
			throw new RuntimeException("This word does not exist in the word bank :" + words[i]); //$NON-NLS-1$
		}
		if (word != words[i]) {
			newDifference.changeAddedWord(i, word);
		}
	}
	words = newDifference.deletedWords();
	for (int i = 0; i < words.length; i++) {
		Word word = wordBank.getSameWord(words[i]);
		if (word == null) {
			throw new RuntimeException("This word does not exist in the word bank :" + words[i]); //$NON-NLS-1$
		}
		if (word != words[i]) {
			newDifference.changeDeletedWord(i, word);
		}
	}
  }

  /**
   * Counts one occurrence per call, before the lookup, so totalOccurrences rises whether or not
   * the entry is new. A matching entry just has its count raised and false is returned; otherwise
   * a new difference is built from the ranges, pushed at the head of its slot's chain with count
   * 1, and true is returned.
   */
  public boolean appendDifference(CobolToken[] refTokens, DiffCursor cursor, CobolToken[] modTokens) {
    totalOccurrences++;
    int hash = differenceHashCode(refTokens, cursor, modTokens);
    int index = indexFromHash(hash, differences.length); // hash may be negative
    WordDifference difference = differences[index];
    while (difference != null) {
      if (difference.sameAs(refTokens, cursor, modTokens)) {
        difference.occurrenceCount++;
        return false;
      }
      difference = difference.next;
    }

    // add in table
    if (tableIsTooBig(nbDifferences, differences.length)) {
      resizeDifferencesTable(grow(differences.length));
      index = indexFromHash(hash, differences.length);
    }
    WordDifference newDifference = newDifference(hash, refTokens, cursor, modTokens);
    newDifference.next = differences[index];
    differences[index] = newDifference;
    newDifference.occurrenceCount = 1;
    newDifference.rank = nbDifferences;
    nbDifferences++;
    return true;
  }

  /**
   * Shorthand that also rewrites ranks.
   */
  public void copyDifferencesTo(WordDifference[] array) {
    copyDifferencesTo(array, true);
  }

  /**
   * Copy all word differences to an array
   * @param array longer than {@link #size()} , filled with WordDifferences then null values
   * @param modifyRanks whether each difference's rank is set to its position in the array
   */
  public void copyDifferencesTo(WordDifference[] array, boolean modifyRanks) {
    // The comparator never returns 0, so every entry is added even when counts tie, and iteration
    // yields higher counts first; for example, counts 2, 5, 5 come out as 5, 5, 2.
    TreeSet<WordDifference> set = new TreeSet<>(OCCURENCE_COMPARATOR);
    // Walks slots j = 0, 1, ... until nbDifferences entries have been collected, which relies on
    // nbDifferences matching the number of chained entries.
    for (int i = nbDifferences, j = 0; i > 0; j++) {
      WordDifference difference = differences[j];
      while (difference != null) {
        set.add(difference);
        i--;
        difference = difference.next;
      }
    }
    int rank = 0;
    for (WordDifference wordDifference : set) {
      if (modifyRanks) {
        wordDifference.rank = rank;
      }
      // array must hold at least size() elements; positions past that are not written.
      array[rank++] = wordDifference;
    }
  }

  // sort WordDifference in reverse order of occurrenceCount
  protected static final Comparator<WordDifference> OCCURENCE_COMPARATOR = new Comparator<WordDifference>() {
    // Returns 1 when v1 has fewer occurrences, placing it after v2, and -1 otherwise, including
    // for equal counts.
    @Override
    public int compare(WordDifference v1, WordDifference v2) {
      return (v1.occurrenceCount < v2.occurrenceCount) ? 1 : -1;
    }
  };

  /**
   * Sums the token hashes of the deleted range and of the inserted range. A sum ignores order, so
   * ranges holding the same tokens in another order share a slot and are told apart by sameAs;
   * overflow simply wraps.
   */
  private static int differenceHashCode(CobolToken[] refTokens, DiffCursor cursor, CobolToken[] modTokens) {
    int h = 0;
    for (int i = cursor.getReferenceBeginIndex(); i < cursor.getReferenceEndIndex(); i++) {
      h += refTokens[i].hash;
    }
    for (int i = cursor.getModifiedBeginIndex(); i < cursor.getModifiedEndIndex(); i++) {
      h += modTokens[i].hash;
    }
    return h;
  }

  /**
   * Clears the sign bit so a negative sum still maps into range; for example, -1 becomes
   * 2147483647, which gives slot 7 in a 12-slot table.
   */
  private static int indexFromHash(int hashCode, int tableLength) {
    return (hashCode & 0x7FFFFFFF) % tableLength;
  }

  /**
   * count is the number of entries before the insert: with 12 slots, 8 entries give 24 > 24,
   * false, and 9 give 27 > 24, true, so the tenth insert triggers a resize.
   */
  private static boolean tableIsTooBig(int count, int tableLength) {
    if (count * 3 > (tableLength << 1)) {
      return true;
    }
    return false;
  }

  /**
   * New length is (old + 1) * 2, so 12 becomes 26.
   */
  private static int grow(int tableLength) {
    return ((1 + tableLength) << 1);
  }

  /**
   * Rehashes every chained entry into a fresh table by its hashCode(), pushing each onto the head
   * of its new slot. Counts, ranks and nbDifferences are unchanged, but chain order is not kept.
   */
  protected void resizeDifferencesTable(int newLength) {
    WordDifference[] oldTable = differences;
    int oldLength = oldTable.length; // should be >0
    WordDifference[] newTable = new WordDifference[newLength];

    // for each difference in each old table slot
    // insert in new table slot
    for (int oldIndex = 0; oldIndex < oldLength; oldIndex++) {
      WordDifference difference = oldTable[oldIndex];
      while (difference != null) {
        // next is saved before the entry is relinked into the new table.
        WordDifference next = difference.next;

        int newIndex = indexFromHash(difference.hashCode(), newLength);
        difference.next = newTable[newIndex];
        newTable[newIndex] = difference;

        difference = next;
      }
    }
    differences = newTable;
  }

  /**
   * Chooses the representation from the range sizes: no deletions gives an insertion, no
   * insertions a deletion, otherwise a replacement, with single-word forms for one-word sides. For
   * instance, 0 deleted and 1 inserted token yield a SingleWordInsertion, while 2 deleted and 1
   * inserted yield a WordReplacement. With both ranges empty, the first branch returns a
   * WordInsertion with no words. Only the multi-word forms receive the precomputed hash.
   */
  protected WordDifference newDifference(int hash, CobolToken[] refTokens, DiffCursor cursor, CobolToken[] modTokens) {
    int nbDeletions = cursor.getReferenceEndIndex() - cursor.getReferenceBeginIndex();
    int nbInsertions = cursor.getModifiedEndIndex() - cursor.getModifiedBeginIndex();
    if (nbDeletions == 0) {
      if (nbInsertions == 1) {
        Word registerWord1 = registerToken(modTokens[cursor.getModifiedBeginIndex()]);
        return new SingleWordInsertion(registerWord1);
      }
      Word[] insertions = new Word[nbInsertions];
      for (int i = 0; i < nbInsertions; i++) {
        insertions[i] = registerToken(modTokens[cursor.getModifiedBeginIndex() + i]);
      }
      return new WordInsertion(hash, insertions);
    }
    if (nbInsertions == 0) {
      if (nbDeletions == 1) {
        Word registerWord1 = registerToken(refTokens[cursor.getReferenceBeginIndex()]);
        return new SingleWordDeletion(registerWord1);
      }
      Word[] deletions = new Word[nbDeletions];
      for (int i = 0; i < nbDeletions; i++) {
        deletions[i] = registerToken(refTokens[cursor.getReferenceBeginIndex() + i]);
      }
      return new WordDeletion(hash, deletions);
    }
    if (nbDeletions == 1 && nbInsertions == 1) {
      Word registerWord1 = registerToken(refTokens[cursor.getReferenceBeginIndex()]);
      Word registerWord2 = registerToken(modTokens[cursor.getModifiedBeginIndex()]);
      return new SingleWordReplacement(registerWord1, registerWord2);
    }
    Word[] deletions = new Word[nbDeletions];
    for (int i = 0; i < nbDeletions; i++) {
      deletions[i] = registerToken(refTokens[cursor.getReferenceBeginIndex() + i]);
    }
    Word[] insertions = new Word[nbInsertions];
    for (int i = 0; i < nbInsertions; i++) {
      insertions[i] = registerToken(modTokens[cursor.getModifiedBeginIndex() + i]);
    }
    return new WordReplacement(hash, deletions, insertions);
  }

  /**
   * Every word stored in a new difference comes from wordBank.putWord, so it belongs to this bank.
   */
  protected Word registerToken(CobolToken token) {
    return wordBank.putWord(token);
  }

  /**
   * Writes only attributes and child elements, so the caller must have just opened the enclosing
   * element; StAX accepts attributes only right after writeStartElement. Times come before the
   * word bank, and the word bank before the differences, which refer to words by position.
   */
  public void serialize(XMLStreamWriter writer) throws XMLStreamException {
    if (wordBank != null) {
	  writer.writeAttribute("NB_DIFFERENCES", String.valueOf(this.nbDifferences));
	  writer.writeAttribute("NB_FILES", String.valueOf(this.nbFiles));
	  writer.writeAttribute("NB_MODIF_FILES", String.valueOf(this.nbModifiedFiles));
	  writer.writeAttribute("TOTAL_OCCURENCES", String.valueOf(this.totalOccurrences));
	  // The table length is written so a table can be recreated whose slot indexes match the
	  // serialized positions.
	  writer.writeAttribute("HASH_ARRAY_SIZE", String.valueOf(this.differences.length));
	  writer.writeAttribute("COMPARISON_TIME", String.valueOf(this.comparisonTotalTime));
	  if (filteredTemplates != null && filteredTemplates.length != 0) {
		  writer.writeAttribute("NB_MODIF_FILES_FILTERED", String.valueOf(this.nbModifiedFilesWithFilter));
		  writer.writeAttribute("NB_DIFFERENCES_FILTERED", String.valueOf(this.nbDifferencesWithFilter));
	  }
	  for (TimeForCobol timeForCobol : timesForCobol) {
			if (timeForCobol != null) {
			    timeForCobol.serialize(writer);
			}
	  }
      wordBank.serialize(writer);
      for (int i = 0; i < differences.length; i++) {
	      WordDifference wordDifference = differences[i];
	      if (wordDifference != null) {
		      wordDifference.serialize(writer, i, 0);
	      }
      }
      if (filteredTemplates != null && filteredTemplates.length != 0) {
		  writer.writeStartElement("FILTERED_TEMPLATES");
		  for (FilteredTemplate filteredTemplate : filteredTemplates) {
			  filteredTemplate.serialize(writer);
		  }
		  writer.writeEndElement();
	  }
    }
  }
  
  /**
   * Reads events until the DIFFERENCE_BANK end element. Attribute values and word lists are held
   * in locals across elements, and each difference is built at its end element, so a difference
   * missing an attribute reuses the previous one's value. The table must already be sized, and
   * WORD_BANK must precede any word list.
   */
  public void deserialize(XMLStreamReader xmlReader, String differenceBankVersion) throws NumberFormatException, XMLStreamException {
	String localName = "";
	int hash = 0;
	int occurenceCount = 0;
	int rank = 0;
	int posArray = 0;
	int posLinked = 0;
	ArrayList<Word> insertedWordList = null;
	ArrayList<Word> deletedWordList = null;
	ArrayList<FilteredTemplate> filteredTemplates = null;
	String cobolName = null;
	long cobolComparisonTime = 0L;
	while (xmlReader.hasNext()) {
	  int eventType = xmlReader.next();
	  if (eventType == XMLStreamConstants.START_ELEMENT) {
		localName = xmlReader.getLocalName();
		if (localName.equalsIgnoreCase("WORD_BANK")) {
			int nbWord = 0;
			int arraySize = 0;
    	      
			int nbOfAtt = xmlReader.getAttributeCount();
			for (int i = 0; i < nbOfAtt; i++) {
				String name = xmlReader.getAttributeLocalName(i);
				String value = xmlReader.getAttributeValue(i);
				if (name.equalsIgnoreCase("NB_WORD")) {
					nbWord = Integer.parseInt(value);
				}
				if (name.equalsIgnoreCase("HASH_ARRAY_SIZE")) {
					arraySize = Integer.parseInt(value);
				}
			}
			// The word bank is rebuilt at its serialized size before its entries are read, since
			// the word references below index into wordBank.words.
			wordBank = new WordBank(nbWord, arraySize);
			wordBank.deserialize(xmlReader, differenceBankVersion);
		}
		else if (localName.equalsIgnoreCase("SINGLE_WORD_DELETION") || localName.equalsIgnoreCase("SINGLE_WORD_INSERTION") ||
		    	     localName.equalsIgnoreCase("SINGLE_WORD_REPLACMENT") || localName.equalsIgnoreCase("WORD_DELETION") ||
		    	     localName.equalsIgnoreCase("WORD_INSERTION") || localName.equalsIgnoreCase("WORD_REPLACEMENT")) {
			int nbOfAtt = xmlReader.getAttributeCount();
			for (int i = 0; i < nbOfAtt; i++) {
				String name = xmlReader.getAttributeLocalName(i);
				String value = xmlReader.getAttributeValue(i);
				if (name.equalsIgnoreCase("HASH")) {
					hash = Integer.parseInt(value);
				}
				else if (name.equalsIgnoreCase("OCCURENCE_COUNT")) {
					occurenceCount = Integer.parseInt(value);
				}
				else if (name.equalsIgnoreCase("RANK")) {
					rank = Integer.parseInt(value);
				}
				else if (name.equalsIgnoreCase("POS")) {
					// POS is slot then chain position, split at the first comma.
					int index = value.indexOf(',');
					posArray = Integer.parseInt(value.substring(0, index));
					posLinked = Integer.parseInt(value.substring(index+1));
				}
		    }
		}
		else if (localName.equalsIgnoreCase("INSERTED_WORDS")) {
			insertedWordList = deserializeWordList(xmlReader);
		}
		else if (localName.equalsIgnoreCase("DELETED_WORDS")) {
			deletedWordList = deserializeWordList(xmlReader);
		}
		else if (localName.equalsIgnoreCase("COBOL_COMP_TIME")) {
			int nbOfAtt = xmlReader.getAttributeCount();
			for (int i = 0; i < nbOfAtt; i++) {
				String name = xmlReader.getAttributeLocalName(i);
				String value = xmlReader.getAttributeValue(i);
				if (name.equalsIgnoreCase("NAME")) {
					cobolName = value;
				}
				if (name.equalsIgnoreCase("TIME")) {
					cobolComparisonTime = Long.parseLong(value);
				}
			}
		}
		else if (localName.equalsIgnoreCase("FILTERED_TEMPLATE")) {  	  
			int addedNB = 0;
			int deletedNB = 0;
			String added = null;
			String deleted = null;

			int nbOfAtt = xmlReader.getAttributeCount();
			for (int i = 0; i < nbOfAtt; i++) {
				String name = xmlReader.getAttributeLocalName(i);
				String value = xmlReader.getAttributeValue(i);
				if (name.equalsIgnoreCase("ADDED_NB")) {
					addedNB = Integer.parseInt(value);
				}
				if (name.equalsIgnoreCase("DELETED_NB")) {
					deletedNB = Integer.parseInt(value);
				}
				if (name.equalsIgnoreCase("ADDED")) {
					added = value;
				}
				if (name.equalsIgnoreCase("DELETED")) {
					deleted = value;
				}
			}
			FilteredTemplate ft = new FilteredTemplate(added, deleted, addedNB, deletedNB);
			if (filteredTemplates == null) {
			  filteredTemplates = new ArrayList<>();
		  }
			filteredTemplates.add(ft);
		}
	  }
	  else if (eventType == XMLStreamConstants.END_ELEMENT) {
		String qname = xmlReader.getName().getLocalPart();
		if (qname.equalsIgnoreCase("DIFFERENCE_BANK")) {
			return;
		}
		if (qname.equalsIgnoreCase("SINGLE_WORD_DELETION") || qname.equalsIgnoreCase("SINGLE_WORD_INSERTION") ||
			    qname.equalsIgnoreCase("SINGLE_WORD_REPLACMENT") || qname.equalsIgnoreCase("WORD_DELETION") || 
			    qname.equalsIgnoreCase("WORD_INSERTION") || qname.equalsIgnoreCase("WORD_REPLACEMENT")) {
			WordDifference wordDif;
			if (qname.equalsIgnoreCase("SINGLE_WORD_DELETION")) {
				// Single-word forms take the first word of the list read for this element.
				wordDif = new SingleWordDeletion(deletedWordList.get(0));
			}
			else if (qname.equalsIgnoreCase("SINGLE_WORD_INSERTION")) {
				wordDif = new SingleWordInsertion(insertedWordList.get(0));
			}
			else if (qname.equalsIgnoreCase("SINGLE_WORD_REPLACMENT")) {
				wordDif = new SingleWordReplacement(deletedWordList.get(0), insertedWordList.get(0));
			}
			else if (qname.equalsIgnoreCase("WORD_DELETION")) {
				Word[] deleted = deletedWordList.toArray(new Word[0]);
				wordDif = new WordDeletion(hash, deleted);
			}
			else if (qname.equalsIgnoreCase("WORD_INSERTION")) {
				Word[] inserted = insertedWordList.toArray(new Word[0]);
				wordDif = new WordInsertion(hash, inserted);
			}
			else {
				Word[] deleted = deletedWordList.toArray(new Word[0]);
				Word[] inserted = insertedWordList.toArray(new Word[0]);
				wordDif = new WordReplacement(hash, deleted, inserted);
			}
			wordDif.occurrenceCount = occurenceCount;
			wordDif.rank = rank;
			// Position 0 becomes the slot's head; position n is linked after the entry n-1 steps
			// from the head, so the entries of a slot must arrive in chain order. With POS 3,2 the
			// loop takes one step to differences[3].next and attaches the new entry after it.
			if (posLinked == 0) {
				differences[posArray] = wordDif;
			}
			else {
				WordDifference reference = differences[posArray];
				while (posLinked > 1) {
					reference = reference.next;
					posLinked--;
				}
				reference.next = wordDif; 
			}
		}
		else if (qname.equalsIgnoreCase("COBOL_COMP_TIME")) {
			TimeForCobol tfc = new TimeForCobol(cobolName, cobolComparisonTime);
			// Appended as read, without re-sorting or capping.
			this.getTimesForCobol().add(tfc);
		}
		else if (qname.equalsIgnoreCase("FILTERED_TEMPLATES") && (filteredTemplates != null) && (filteredTemplates.size() != 0)) {
			FilteredTemplate[] ftArray = new FilteredTemplate[filteredTemplates.size()];
			ftArray = filteredTemplates.toArray(ftArray);
			this.setFilteredTemplates(ftArray);
		}
	  }
	}
  }
  
  /**
   * Collects the words of one INSERTED_WORDS or DELETED_WORDS element. Each WORD_REFERENCE POS
   * slot,steps names wordBank.words[slot] followed steps times along next, so 5,0 is the head of
   * slot 5; unlike difference positions, 0 steps here means the head itself.
   */
  private ArrayList<Word> deserializeWordList(XMLStreamReader xmlReader) throws NumberFormatException, XMLStreamException {
	ArrayList<Word> result = new ArrayList<>();
	String localName = "";
	while (xmlReader.hasNext()) {
	  int eventType = xmlReader.next();
	  if (eventType == XMLStreamConstants.START_ELEMENT) {
		localName = xmlReader.getLocalName();
		if (localName.equalsIgnoreCase("WORD_REFERENCE")) {
			int nbOfAtt = xmlReader.getAttributeCount();
			for (int i = 0; i < nbOfAtt; i++) {
				String name = xmlReader.getAttributeLocalName(i);
				String value = xmlReader.getAttributeValue(i);
				if (name.equalsIgnoreCase("POS")) {
					int index = value.indexOf(',');
					int posArray = Integer.parseInt(value.substring(0, index));
					int posLinked = Integer.parseInt(value.substring(index+1));
					Word word = wordBank.words[posArray];
					while (posLinked != 0) {
						word = word.next;
						posLinked--;
					}
					result.add(word);
				}
			}
		}
	  }
	  else if (eventType == XMLStreamConstants.END_ELEMENT) {
		String qname = xmlReader.getName().getLocalPart();
		if (qname.equalsIgnoreCase("INSERTED_WORDS") || qname.equalsIgnoreCase("DELETED_WORDS")) {
			return result;
		}
	  }
	}
	return result;
  }

public int getNbFiles() {
	return nbFiles;
}

public void setNbFiles(int nbFiles) {
	this.nbFiles = nbFiles;
}

public int getNbModifiedFiles() {
	return nbModifiedFiles;
}

public void setNbModifiedFiles(int nbModifiedFiles) {
	this.nbModifiedFiles = nbModifiedFiles;
}

public void setNbModifiedFilesWithFilter(int nbModifiedFilesWithFilter) {
	this.nbModifiedFilesWithFilter = nbModifiedFilesWithFilter;
}

public int getNbModifiedFilesWithFilter() {
	return nbModifiedFilesWithFilter;
}

public FilteredTemplate[] getFilteredTemplates() {
	return filteredTemplates;
}

public void setFilteredTemplates(FilteredTemplate[] filteredTemplates) {
	this.filteredTemplates = filteredTemplates;
}

	/**
	 * True when some template has the same word counts and, after formatting with
	 * getStringForCSVFile and this quote, the same deleted string and then the same added string.
	 * Counts are compared first, so strings are built only for candidates, and templates match
	 * only if stored in that same formatted form.
	 */
	public boolean isFilteredTemplate(WordDifference wordDiff, char quote) {
		if ((filteredTemplates == null) || (filteredTemplates.length == 0)) {
			return false;
		}
		for (FilteredTemplate filteredTemplate : filteredTemplates) {
			String deletedWordsString = null;
			String addedWordsString = null;
			if (filteredTemplate.hasIdenticalCountersTo(wordDiff)) {
				if (deletedWordsString == null) {
					deletedWordsString = getStringForCSVFile(wordDiff.deletedWords(), quote);
				}
				if (deletedWordsString.equals(filteredTemplate._deleted)) {
					if (addedWordsString == null) {
						addedWordsString = getStringForCSVFile(wordDiff.addedWords(), quote);
					}
					if (addedWordsString.equals(filteredTemplate._added)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Formats words as one CSV field: quote, a bar, the words separated by spaces, a bar, quote,
	 * with each quote character inside doubled. Long lists are cut: the head keeps words until
	 * their lengths plus one space each reach 80, the tail keeps the last words whose sum stays
	 * under 80, and the two are joined by an ellipsis line break. With 20 words of 9 letters, the
	 * head is words 0 to 7 and the tail is words 13 to 19. An empty array gives an empty string,
	 * with no quotes or bars.
	 */
	public static String getStringForCSVFile(Word[] words, char quote) {
	    if (words.length == 0) {
	      return ""; //$NON-NLS-1$
	    }
	    
        int leftCut = 0, rightCut;
        // find left cut
	    int nbChars = 0;      
	      while (leftCut < words.length) {
	    	nbChars += words[leftCut++].length() + 1;
	        if (nbChars >= 80) {
	          break;
	        }
	      }
	      // find right cut
	      rightCut = leftCut;
	      nbChars = 0;      
	      for (int i = leftCut; i < words.length; i++) {
	    	nbChars += words[i].length() + 1;
	        while (nbChars >= 80) {
	          nbChars -= 1 + words[rightCut++].length();
	        }
	      }
	      StringBuilder sb = new StringBuilder();
	      sb.append(quote);
	      appendTo(sb, "|", quote);
	      // When the head already reaches the last or next-to-last word, nothing is cut and all
	      // words are written.
	      if (leftCut+1 >= words.length) {
	        for (int i = 0; i < words.length-1; i++) {
	          appendWord(sb, words[i], quote);
	          appendTo(sb, ' ', quote);
	        }
	      } else {
	        for (int i = 0; i < leftCut; i++) {
	          appendWord(sb, words[i], quote);
	          appendTo(sb, ' ', quote);
	        }
	        appendTo(sb, " ...\n... ", quote);
	        for (int i = rightCut; i < words.length-1; i++) {
	          appendWord(sb, words[i], quote);
	          appendTo(sb, ' ', quote);
	        }
	      }
	      // The last word is written after either branch, with no trailing space.
	      appendWord(sb, words[words.length-1], quote);
	      appendTo(sb, '|', quote);
	      sb.append(quote);
	      return sb.toString();
	}
	
	/**
	 * Copies the text, doubling each quote character as CSV requires; with the double-quote as
	 * quote, a"b becomes a""b.
	 */
	private static void appendTo(StringBuilder sb, String textToAppend, char quote) {
	    int i = 0;
	    int last = textToAppend.length();
	    int quote1 = findQuote(textToAppend, i, last, quote);
	    while (quote1 < last) {
	      sb.append(textToAppend.subSequence(i, quote1));
	      sb.append(quote);
	      sb.append(quote);
	      i = quote1+1;
	      quote1 = findQuote(textToAppend, i, last, quote);
	    }
	    // copy what remains
	    sb.append(textToAppend.subSequence(i, quote1));
	}
	
	/**
	 * Single-character form of the same escaping.
	 */
	private static void appendTo(StringBuilder sb, char charToAppend, char quote) {
	    if (charToAppend == quote) {
	      sb.append(quote);
	      sb.append(quote);
	      return;
	    }
	    sb.append(charToAppend);
	    return;
	}
	  
	/**
	 * Returns last when no quote is found, which ends the copy loop in appendTo.
	 */
	private static int findQuote(String str, int begin, int last, char quote) {
	    int i = begin;
	    while (i < last) {
	      char c = str.charAt(i);
	      if (c == quote) {
	        break;
	      }
	      i++;
	    }
	    return i;
	}
	  
	/**
	 * Wraps quoted words in single quotes, which are themselves doubled if quote is the single
	 * quote. Words of one or two characters are written from firstChar and lastChar without
	 * building a String.
	 */
	protected static StringBuilder appendWord(StringBuilder sb, Word word, char quote) {
	    switch (word.length()) {
	      case 1: {
	        if (!word.quoted()) {
	          appendTo(sb, word.firstChar(), quote);
	          return sb;
	        }
	        appendTo(sb, '\'', quote);
	        appendTo(sb, word.firstChar(), quote);
	        appendTo(sb, '\'', quote);
	        return sb;
	      }
	      case 2: {
	        if (!word.quoted()) {
	          appendTo(sb, word.firstChar(), quote);
	          appendTo(sb, word.lastChar(), quote);
	          return sb;
	        }
	        appendTo(sb, '\'', quote);
	        appendTo(sb, word.firstChar(), quote);
	        appendTo(sb, word.lastChar(), quote);
	        appendTo(sb, '\'', quote);
	        return sb;
	      }
	      default: {
	        if (!word.quoted()) {
	        	appendTo(sb, new String(word.chars()), quote);
	          return sb;
	        }
	        appendTo(sb, '\'', quote);
	        appendTo(sb, new String(word.chars()), quote);
	        appendTo(sb, '\'', quote);
	        return sb;
	      }
	    }
	  }

	public int getNbDifferencesWithFilter() {
		return nbDifferencesWithFilter;
	}

	public void setNbDifferencesWithFilter(int nbDifferencesWithFilter) {
		this.nbDifferencesWithFilter = nbDifferencesWithFilter;
	}

}
