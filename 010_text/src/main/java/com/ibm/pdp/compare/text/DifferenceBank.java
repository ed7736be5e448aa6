/*
 * Collects the distinct word-level differences found by comparing token sequences, counts how
 * often each occurs, and writes them to XML or reads them back. Differences live in a chained hash
 * table whose bucket is picked from the sum of the involved tokens' hashes. appendDifference
 * either raises the count of a stored difference or builds a new one, registering its words in the
 * shared WordBank. mergeWith folds another bank in, remapping its words onto this bank's word
 * instances. serialize writes counters, timings, the word bank, the table and any filter
 * templates, and deserialize rebuilds the table from saved bucket and chain positions, so the word
 * bank element must come before the differences.
 */
package com.ibm.pdp.compare.text;

import com.ibm.pdp.util.diff.DiffCursor;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.TreeSet;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

public class DifferenceBank {

    public static final String copyright = "Licensed Materials - Property of Northwind Ltd.\n" + //$NON-NLS-1$
        "5725-H03\n" + //$NON-NLS-1$
        "(C) Copyright Northwind Ltd. 2015.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - " + //$NON-NLS-1$
        "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd."; //$NON-NLS-1$

    /**
     * Global switch read by updateTimeForText; while it is false, no per-text timings are recorded
     * for new comparisons.
     */
    public static boolean logComparisonTime = false;

    // Bank of all words
    protected WordBank wordBank;

    // Bank of all different word sequences
    protected WordDifference[] differences;

    // Number of different word sequences
    protected int nbDifferences;

    // Total number of occurrences of all differences
    protected int totalOccurrences;

    // Number of processed files to build this difference bank
    private int nbFiles;

    // Number of modified files to build this difference bank
    private int nbModifiedFiles;

    // Number of modified files to build this difference bank, with filter
    private int nbModifiedFilesWithFilter;

    // Number of differences, with filter
    private int nbDifferencesWithFilter;

    // ignore cases (true by default)
    private boolean ignoreCase = true;

    // comparison total time
    private long comparisonTotalTime;

    /**
     * Longest per-text comparison times, kept from longest to shortest and capped at NB_TIME
     * entries by updateTimeForText.
     */
    private ArrayList<TimeForText> timesForText;

    /**
     * Cap on the number of timings kept by updateTimeForText.
     */
    private static int NB_TIME = 10;

    /**
     * Templates of differences to filter; when non-empty, serialize also writes the filtered
     * counters and a FILTERED_TEMPLATES element.
     */
    private FilteredTemplate[] filteredTemplates;

    /**
     * Describes one difference to filter by its rendered deleted and added word strings, in the
     * form produced by getStringForCSVFile, together with the word counts of each side.
     */
    public static class FilteredTemplate {
        String _added;
        String _deleted;
        int _addedNumber;
        int _deletedNumber;

        public FilteredTemplate(String added, String deleted, int addedNumber, int deletedNumber) {
            this._added = added;
            this._deleted = deleted;
            this._addedNumber = addedNumber;
            this._deletedNumber = deletedNumber;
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
            this._addedNumber = addedNumber;
        }

        public int getDeletedNumber() {
            return _deletedNumber;
        }

        public void set_deletedNumber(int deletedNumber) {
            this._deletedNumber = deletedNumber;
        }

        /**
         * Writes a self-closing FILTERED_TEMPLATE element whose four attributes are the ones
         * deserialize reads back into a new template.
         */
        public void serialize(XMLStreamWriter writer) throws XMLStreamException {
            writer.writeStartElement("FILTERED_TEMPLATE");

            writer.writeAttribute("ADDED_NB", _addedNumber + "");
            writer.writeAttribute("DELETED_NB", _deletedNumber + "");
            writer.writeAttribute("ADDED", _added);
            writer.writeAttribute("DELETED", _deleted);

            writer.writeEndElement();
        }

        /**
         * Cheap pre-check used by isFilteredTemplate before any string is rendered: true only when
         * the difference is non-null and both its deleted and added word counts equal the
         * template's numbers.
         */
        public boolean hasIdenticalCountersTo(WordDifference wordDifference) {
            if (wordDifference == null) {
                return false;
            }

            int deletedWordsCount = wordDifference.deletedWordsCount();
            if (deletedWordsCount != _deletedNumber) {
                return false;
            }

            int addedWordsCount = wordDifference.addedWordsCount();
            if (addedWordsCount != _addedNumber) {
                return false;
            }

            return true;
        }

    }

    /**
     * Pairs a text name with its comparison time; written as TEXT_COMP_TIME and rebuilt by
     * deserialize from the same two attributes.
     */
    public static class TimeForText {
        String _textName;
        long _time;

        public TimeForText(String name, long time) {
            this._textName = name;
            this._time = time;
        }

        public void serialize(XMLStreamWriter writer) throws XMLStreamException {
            writer.writeStartElement("TEXT_COMP_TIME");

            // The name is concatenated with an empty string, so a null name is written as the text
            // null.
            writer.writeAttribute("NAME", _textName + "");
            writer.writeAttribute("TIME", _time + "");

            writer.writeEndElement();
        }

        public String getTextName() {
            return _textName;
        }

        public long getTime() {
            return _time;
        }

    }

    /**
     * Starts an empty bank for a fresh comparison run: a new word bank using the same case rule
     * and a 12-slot difference table that grows on demand.
     */
    public DifferenceBank(boolean ignoreCase) {
        wordBank = new WordBank(ignoreCase);
        differences = new WordDifference[12];
        timesForText = new ArrayList<TimeForText>(NB_TIME);
        this.ignoreCase = ignoreCase;
    }

    /**
     * Prepares a bank to be filled by deserialize: the counters come from the caller and the table
     * is allocated at the given size, while the word bank stays null until a WORD_BANK element is
     * read. The size has to equal the saved table length, because deserialize stores each
     * difference at its saved bucket index.
     */
    public DifferenceBank(int nbDiffrences, int totalOccurences, int size, boolean ignoreCase) {
        nbDifferences = nbDiffrences;
        totalOccurrences = totalOccurences;
        differences = new WordDifference[size];
        timesForText = new ArrayList<TimeForText>(NB_TIME);
        this.ignoreCase = ignoreCase;
    }

    /**
     * Inserts the time before the first stored entry with a smaller time, keeping the list sorted
     * from longest to shortest, then drops the last entry once the list exceeds NB_TIME. With
     * stored times 9, 7, 4 and a new 7, the new entry lands after the existing 7 and before 4; a
     * time no longer than every stored one is appended at the end.
     */
    public void updateTimeForText(String textName, Long time) {
        if (!logComparisonTime) {
            return;
        }

        for (int i = 0; i < timesForText.size(); i++) {
            TimeForText tfc = timesForText.get(i);
            if (tfc.getTime() < time) {
                TimeForText newTFC = new TimeForText(textName, time);
                timesForText.add(i, newTFC);
                if (timesForText.size() > NB_TIME) {
                    timesForText.remove(timesForText.size() - 1);
                }

                return;
            }
        }

        TimeForText newTFC = new TimeForText(textName, time);
        timesForText.add(newTFC);
        if (timesForText.size() > NB_TIME) {
            timesForText.remove(timesForText.size() - 1);
        }
    }

    /**
     * Number of distinct differences stored, unlike occurrences(), which counts every append
     * including repeats.
     */
    public int size() {
        return nbDifferences;
    }

    public int occurrences() {
        return totalOccurrences;
    }

    /**
     * Looks up, without changing any counter, the stored difference equal to the one under the
     * cursor; returns null when none has been appended yet.
     */
    public WordDifference getDifference(TextToken[] refTokens, DiffCursor cursor, TextToken[] modTokens) {
        int hash = differenceHashCode(refTokens, cursor, modTokens);
        int index = indexFromHash(hash, differences.length);
        for (WordDifference diff = differences[index]; diff != null; diff = diff.next) {
            if (diff.sameAs(refTokens, cursor, modTokens)) {
                return diff;
            }
        }
        return null;
    }

    public long getComparisonTotalTime() {
        return comparisonTotalTime;
    }

    public void setComparisonTotalTime(long comparisonTotalTime) {
        this.comparisonTotalTime = comparisonTotalTime;
    }

    public ArrayList<TimeForText> getTimesForText() {
        return timesForText;
    }

    /**
     * Adds the other bank's file counters, merges its words, then moves each of its differences
     * into this table. The word merge has to come first, because addDifference swaps every word
     * for this bank's instance and throws when a word is missing.
     */
    public void mergeWith(DifferenceBank otherDB) {
        setNbFiles(getNbFiles() + otherDB.getNbFiles());
        setNbModifiedFiles(getNbModifiedFiles() + otherDB.getNbModifiedFiles());
        setNbModifiedFilesWithFilter(getNbModifiedFilesWithFilter() + otherDB.getNbModifiedFilesWithFilter());

        wordBank.mergeWith(otherDB.wordBank);

        WordDifference[] otherWordDifferences = otherDB.differences;
        if (otherWordDifferences == null || otherWordDifferences.length == 0) {
            return;
        }

        WordDifference otherDifference, nextDifference;
        for (int i = 0; i < otherWordDifferences.length; i++) {
            otherDifference = otherWordDifferences[i];
            while (otherDifference != null) {
                // The link is saved before addDifference, which may overwrite next when it chains
                // the node into this table.
                nextDifference = otherDifference.next;
                addDifference(otherDifference);
                otherDifference = nextDifference;
            }
        }
    }

    /**
     * The cursor may already stand on a difference when passed in, so that one is appended before
     * searching for the following ones; returns true when at least one of them was new to the
     * bank.
     */
    public boolean appendAllDifferences(TextToken[] refTokens, DiffCursor cursor, TextToken[] modTokens) {
        boolean modified = false;
        if (cursor.hasFoundDifference())
            modified |= appendDifference(refTokens, cursor, modTokens);
        while (cursor.searchNextDifference())
            modified |= appendDifference(refTokens, cursor, modTokens);
        return modified;
    }

    /**
     * Used by mergeWith: inserts an already built difference, adding its whole occurrence count
     * either to an equal stored difference or as a new chain head with the next free rank.
     */
    private void addDifference(WordDifference newDifference) {
        modifyAllWords(newDifference);
        int index = indexFromHash(newDifference.hashCode(), differences.length);
        WordDifference diff = differences[index];
        while (diff != null) {
            if (diff.sameDifference(newDifference)) {
                // Both the matching entry and the bank total grow by the incoming count, so
                // merging banks holding 3 and 5 occurrences of one difference leaves a single
                // entry with 8.
                diff.occurrenceCount += newDifference.occurrenceCount;
                totalOccurrences += newDifference.occurrenceCount;
                return;
            }
            diff = diff.next;
        }
        totalOccurrences += newDifference.occurrenceCount;

        // Growth is checked before insertion and the bucket index is recomputed, since the modulus
        // changes with the table length.
        if (tableIsTooBig(nbDifferences, differences.length)) {
            resizeDifferencesTable(grow(differences.length));
            index = indexFromHash(newDifference.hashCode(), differences.length);
        }
        newDifference.next = differences[index];
        differences[index] = newDifference;
        newDifference.rank = nbDifferences;
        nbDifferences++;
    }

    /**
     * Rewrites the difference in place so that each added and deleted word is the word bank's own
     * instance, which makes words coming from a merged bank shared with this bank's words; a word
     * unknown to the bank raises a RuntimeException.
     */
    private void modifyAllWords(WordDifference newDifference) {
        if (newDifference == null) {
            return;
        }

        Word[] addedWords = newDifference.addedWords();
        Word sameWord;
        for (int i = 0; i < addedWords.length; i++) {
            sameWord = wordBank.getSameWord(addedWords[i]);
            if (sameWord == null) {
                throw new RuntimeException("This word does not exist in the word bank :" + addedWords[i]);
            }
            if (sameWord != addedWords[i]) {
                newDifference.changeAddedWord(i, sameWord);
            }
        }

        Word[] deletedWords = newDifference.deletedWords();
        for (int i = 0; i < deletedWords.length; i++) {
            sameWord = wordBank.getSameWord(deletedWords[i]);
            if (sameWord == null) {
                throw new RuntimeException("This word does not exist in the word bank :" + deletedWords[i]);
            }
            if (sameWord != deletedWords[i]) {
                newDifference.changeDeletedWord(i, sameWord);
            }
        }
    }

    /**
     * Appends a difference for the given sequence located at the given cursor position.
     *
     * @param refTokens the sequence of tokens of the file used as "original"
     * @param cursor the cursor locating the difference
     * @param modTokens the sequence of tokens of the file used as "modified"
     * @return <code>true</code> in case the difference is newly encountered
     * and has been added to the bank, <code>false</code> when an existing
     * difference only had its occurrence count incremented.
     */
    public boolean appendDifference(TextToken[] refTokens, DiffCursor cursor, TextToken[] modTokens) {
        // Every call counts as one occurrence, whether the difference turns out to be new or
        // already stored.
        totalOccurrences++;
        // The hash is a sum, so a difference is found by walking one bucket's chain and testing
        // each entry with sameAs against the tokens under the cursor.
        int hash = differenceHashCode(refTokens, cursor, modTokens);
        int index = indexFromHash(hash, differences.length);
        WordDifference diff = differences[index];
        while (diff != null) {
            if (diff.sameAs(refTokens, cursor, modTokens)) {
                // A match only gains one occurrence; its words and rank stay as they were.
                diff.occurrenceCount++;
                return false;
            }
            diff = diff.next;
        }

        // With the default 12 slots the check fires when the tenth distinct difference arrives: 9
        // times 3 is 27, above 24, so the table grows to (12 + 1) * 2 = 26 slots before the new
        // entry goes in.
        if (tableIsTooBig(nbDifferences, differences.length)) {
            resizeDifferencesTable(grow(differences.length));
            index = indexFromHash(hash, differences.length);
        }
        // New entries go at the head of their bucket chain and take their insertion order as rank.
        WordDifference newDifference = newDifference(hash, refTokens, cursor, modTokens);
        newDifference.next = differences[index];
        differences[index] = newDifference;
        newDifference.occurrenceCount = 1;
        newDifference.rank = nbDifferences;
        nbDifferences++;

        return true;
    }

    /**
     * Copies the differences to the given array.
     *
     * @param array the array to copy the differences to
     */
    public void copyDifferencesTo(WordDifference[] array) {
        copyDifferencesTo(array, true);
    }

    /**
     * Copies the differences to the given array, sorted by decreasing occurrence count.
     *
     * @param array the array to copy the differences to
     * @param modifyRanks when <code>true</code>, the rank of each difference
     * is set to its position in the array, otherwise differences keep
     * their rank.
     */
    public void copyDifferencesTo(WordDifference[] array, boolean modifyRanks) {
        // The comparator never returns 0, so the TreeSet keeps every difference, including ones
        // with equal counts, and iterates from highest to lowest count.
        TreeSet<WordDifference> sortedDifferences = new TreeSet<WordDifference>(OCCURENCE_COMPARATOR);
        WordDifference diff;
        // Buckets are visited until nbDifferences entries have been collected, so the target array
        // needs at least that many slots; with nbDifferences at 0 no bucket is visited.
        for (int i = 0, count = nbDifferences; count > 0; i++) {
            diff = differences[i];
            while (diff != null) {
                sortedDifferences.add(diff);
                diff = diff.next;
                count--;
            }
        }

        int rank = 0;
        for (WordDifference wd : sortedDifferences) {
            if (modifyRanks) {
                // With modifyRanks set, ranks become positions in descending-count order, so rank
                // 0 is the most frequent difference.
                wd.rank = rank;
            }
            array[rank++] = wd;
        }
    }

    /**
     * Orders by decreasing occurrence count; on equal counts it returns -1, so an element being
     * added is placed before the equal ones already in the set.
     */
    protected static final Comparator<WordDifference> OCCURENCE_COMPARATOR = new Comparator<WordDifference>() {
        public int compare(WordDifference d1, WordDifference d2) {
            return d1.occurrenceCount < d2.occurrenceCount ? 1 : -1;
        }
    };

    /**
     * Sums the token hashes of the deleted range and of the added range; the sum ignores order, so
     * sequences with the same tokens in another order share a bucket and are told apart by sameAs.
     * Overflow simply wraps around.
     */
    private static int differenceHashCode(TextToken[] refTokens, DiffCursor cursor, TextToken[] modTokens) {
        int hash = 0;
        for (int i = cursor.getReferenceBeginIndex(); i < cursor.getReferenceEndIndex(); i++) {
            hash += refTokens[i].hash;
        }
        for (int i = cursor.getModifiedBeginIndex(); i < cursor.getModifiedEndIndex(); i++) {
            hash += modTokens[i].hash;
        }
        return hash;
    }

    /**
     * Clears the sign bit so a negative hash still gives an index from 0 to tableLength - 1; a
     * hash of -1 becomes 2147483647, which maps to index 7 in a 12-slot table.
     */
    private static int indexFromHash(int hash, int tableLength) {
        return (hash & 0x7FFFFFFF) % tableLength;
    }

    /**
     * True once the load factor passes two thirds, written as elementCount * 3 > tableLength * 2
     * to stay in integers.
     */
    private static boolean tableIsTooBig(int elementCount, int tableLength) {
        if (elementCount * 3 > tableLength << 1) {
            return true;
        }
        return false;
    }

    /**
     * Roughly doubles the length: 12 gives 26 and 26 gives 54.
     */
    private static int grow(int tableLength) {
        return (tableLength + 1) << 1;
    }

    /**
     * Rehashes every chained entry into the new table using each difference's hashCode, reversing
     * chain order as entries are pushed onto bucket heads. Lookups by tokens keep finding an entry
     * only while that hashCode lands in the same bucket as differenceHashCode computed from the
     * tokens.
     */
    protected void resizeDifferencesTable(int newLength) {
        WordDifference[] table = differences;
        int length = table.length;
        WordDifference[] newTable = new WordDifference[newLength];
        WordDifference diff, nextDifference;
        int newIdx;
        for (int idx = 0; idx < length; idx++) {
            diff = table[idx];
            while (diff != null) {
                nextDifference = diff.next;
                newIdx = indexFromHash(diff.hashCode(), newLength);
                diff.next = newTable[newIdx];
                newTable[newIdx] = diff;
                diff = nextDifference;
            }
        }
        differences = newTable;
    }

    /**
     * Chooses the subclass from the two range sizes read off the cursor: no deleted tokens means
     * an insertion, no added tokens a deletion, otherwise a replacement, and a size of one picks
     * the single-word form. For example, ranges of 0 deleted and 1 added give SingleWordInsertion,
     * while 2 deleted and 3 added give WordReplacement with both word arrays. Each token is
     * registered in the word bank before it is stored.
     */
    protected WordDifference newDifference(int hash, TextToken[] refTokens, DiffCursor cursor, TextToken[] modTokens) {
        int deletedCount = cursor.getReferenceEndIndex() - cursor.getReferenceBeginIndex();
        int addedCount = cursor.getModifiedEndIndex() - cursor.getModifiedBeginIndex();
        int i;
        if (deletedCount == 0) {
            // insertion
            if (addedCount == 1) {
                Word insertedWord = registerToken(modTokens[cursor.getModifiedBeginIndex()]);
                return new SingleWordInsertion(insertedWord);
            } else {
                Word[] insertedWords = new Word[addedCount];
                for (i = 0; i < addedCount; i++) {
                    insertedWords[i] = registerToken(modTokens[cursor.getModifiedBeginIndex() + i]);
                }
                return new WordInsertion(hash, insertedWords);
            }
        } else if (addedCount == 0) {
            // deletion
            if (deletedCount == 1) {
                Word deletedWord = registerToken(refTokens[cursor.getReferenceBeginIndex()]);
                return new SingleWordDeletion(deletedWord);
            } else {
                Word[] deletedWords = new Word[deletedCount];
                for (i = 0; i < deletedCount; i++) {
                    deletedWords[i] = registerToken(refTokens[cursor.getReferenceBeginIndex() + i]);
                }
                return new WordDeletion(hash, deletedWords);
            }
        } else {
            // replacement
            if (deletedCount == 1 && addedCount == 1) {
                Word deletedWord = registerToken(refTokens[cursor.getReferenceBeginIndex()]);
                Word addedWord = registerToken(modTokens[cursor.getModifiedBeginIndex()]);
                return new SingleWordReplacement(deletedWord, addedWord);
            } else {
                Word[] deletedWords = new Word[deletedCount];
                for (i = 0; i < deletedCount; i++) {
                    deletedWords[i] = registerToken(refTokens[cursor.getReferenceBeginIndex() + i]);
                }
                Word[] addedWords = new Word[addedCount];
                for (i = 0; i < addedCount; i++) {
                    addedWords[i] = registerToken(modTokens[cursor.getModifiedBeginIndex() + i]);
                }
                return new WordReplacement(hash, deletedWords, addedWords);
            }
        }
    }

    /**
     * Hands the token to the word bank and returns the Word that putWord gives back, which is what
     * the new difference stores.
     */
    protected Word registerToken(TextToken token) {
        return wordBank.putWord(token);
    }

    /**
     * Writes attributes first and child elements after, so the caller must already have opened the
     * enclosing start element and written nothing into it yet. A bank whose word bank is null
     * writes nothing.
     */
    public void serialize(XMLStreamWriter writer) throws XMLStreamException {
        if (wordBank == null) {
            return;
        }

        writer.writeAttribute("NB_DIFFERENCES", nbDifferences + "");
        writer.writeAttribute("NB_FILES", nbFiles + "");
        // IGNORE_CASE is written only for case-sensitive banks; case-insensitive ones, the
        // default, omit it.
        if (!ignoreCase) {
            writer.writeAttribute("IGNORE_CASE", "false");
        }
        writer.writeAttribute("NB_MODIF_FILES", nbModifiedFiles + "");
        writer.writeAttribute("TOTAL_OCCURENCES", totalOccurrences + "");
        // The table length is saved so a reader can allocate the same number of buckets, which the
        // saved positions index into.
        writer.writeAttribute("HASH_ARRAY_SIZE", differences.length + "");
        writer.writeAttribute("COMPARISON_TIME", comparisonTotalTime + "");

        if (filteredTemplates != null && filteredTemplates.length != 0) {
            writer.writeAttribute("NB_MODIF_FILES_FILTERED", nbModifiedFilesWithFilter + "");
            writer.writeAttribute("NB_DIFFERENCES_FILTERED", nbDifferencesWithFilter + "");

        }

        for (TimeForText timeForText : timesForText) {
            if (timeForText != null) {
                timeForText.serialize(writer);
            }
        }
        wordBank.serialize(writer);

        WordDifference diff;
        // Only bucket heads are written here, each with its bucket index and chain position 0;
        // deserialize reads such pairs from the POS attribute.
        for (int i = 0; i < differences.length; i++) {
            diff = differences[i];
            if (diff != null) {
                diff.serialize(writer, i, 0);
            }
        }

        // Templates are written last, after the differences, as one FILTERED_TEMPLATES element
        // holding each template.
        if (filteredTemplates != null && filteredTemplates.length != 0) {
            writer.writeStartElement("FILTERED_TEMPLATES");

            for (FilteredTemplate filteredTemplate : filteredTemplates) {
                filteredTemplate.serialize(writer);
            }

            writer.writeEndElement();
        }
    }

    /**
     * Rebuilds the bank from a stream positioned inside its DIFFERENCE_BANK element, returning at
     * that element's end tag. Start tags only collect attributes and word lists into locals; each
     * difference is built when its end tag arrives, from the values collected since. The WORD_BANK
     * element has to precede the differences, because word references index into its table, and
     * the difference table must already be allocated at the saved size.
     */
    public void deserialize(XMLStreamReader xmlReader, String differenceBankVersion)
            throws NumberFormatException, XMLStreamException {
        int eventType;
        String localName = "";
        int nbOfAtt, i;
        String name;
        String value;
        WordDifference wordDif;
        int hash = 0;
        int occurenceCount = 0;
        int rank = 0;
        int posArray = 0;
        int posLinked = 0;
        int separator;
        ArrayList<Word> insertedWordList = null;
        ArrayList<Word> deletedWordList = null;
        ArrayList<FilteredTemplate> filteredTemplates = null;
        String textName = null;
        long textComparisonTime = 0;
        while (xmlReader.hasNext()) {

            eventType = xmlReader.next();
            if (eventType == XMLStreamReader.START_ELEMENT) {
                localName = xmlReader.getLocalName();

                String added;
                String deleted;
                int addedNB;
                int deletedNB;
                if (localName.equalsIgnoreCase("WORD_BANK")) {
                    // initialization of the word bank
                    int nbWord = 0;
                    int arraySize = 0;

                    nbOfAtt = xmlReader.getAttributeCount();
                    for (i = 0; i < nbOfAtt; i++) {
                        name = xmlReader.getAttributeLocalName(i);
                        value = xmlReader.getAttributeValue(i);
                        if (name.equalsIgnoreCase("NB_WORD")) {
                            nbWord = Integer.parseInt(value);
                        }
                        if (name.equalsIgnoreCase("HASH_ARRAY_SIZE")) {
                            arraySize = Integer.parseInt(value);
                        }
                    }
                    // The word bank is rebuilt with this bank's case rule and then reads its own
                    // child elements from the stream.
                    wordBank = new WordBank(nbWord, arraySize, ignoreCase);
                    wordBank.deserialize(xmlReader, differenceBankVersion);

                } else if (localName.equalsIgnoreCase("SINGLE_WORD_DELETION") || localName.equalsIgnoreCase(
                        "SINGLE_WORD_INSERTION") || localName
                                .equalsIgnoreCase("SINGLE_WORD_REPLACMENT") || localName.equalsIgnoreCase("WORD_DELETION") || localName
                                        .equalsIgnoreCase("WORD_INSERTION") || localName
                                                .equalsIgnoreCase("WORD_REPLACEMENT")) {
                    // There is the hash, the occurenceCount, the rank and the position of the difference
                    nbOfAtt = xmlReader.getAttributeCount();
                    for (i = 0; i < nbOfAtt; i++) {
                        name = xmlReader.getAttributeLocalName(i);
                        value = xmlReader.getAttributeValue(i);
                        if (name.equalsIgnoreCase("HASH")) {
                            hash = Integer.parseInt(value);
                        } else if (name.equalsIgnoreCase("OCCURENCE_COUNT")) {
                            occurenceCount = Integer.parseInt(value);
                        } else if (name.equalsIgnoreCase("RANK")) {
                            rank = Integer.parseInt(value);
                        } else if (name.equalsIgnoreCase("POS")) {
                            // POS holds the bucket index and the chain position separated by a
                            // comma; a value without a comma makes substring throw.
                            separator = value.indexOf(',');

                            posArray = Integer.parseInt(value.substring(0, separator));
                            posLinked = Integer.parseInt(value.substring(separator + 1));
                        }
                    }

                } else if (localName.equalsIgnoreCase("INSERTED_WORDS")) {
                    insertedWordList = deserializeWordList(xmlReader);

                } else if (localName.equalsIgnoreCase("DELETED_WORDS")) {
                    deletedWordList = deserializeWordList(xmlReader);

                } else if (localName.equalsIgnoreCase("TEXT_COMP_TIME")) {
                    nbOfAtt = xmlReader.getAttributeCount();
                    for (i = 0; i < nbOfAtt; i++) {
                        name = xmlReader.getAttributeLocalName(i);
                        value = xmlReader.getAttributeValue(i);
                        if (name.equalsIgnoreCase("NAME")) {
                            textName = value;
                        }
                        if (name.equalsIgnoreCase("TIME")) {
                            textComparisonTime = Long.parseLong(value);
                        }
                    }
                } else if (localName.equalsIgnoreCase("FILTERED_TEMPLATE")) {
                    addedNB = 0;
                    deletedNB = 0;
                    added = null;
                    deleted = null;
                    nbOfAtt = xmlReader.getAttributeCount();
                    for (i = 0; i < nbOfAtt; i++) {
                        name = xmlReader.getAttributeLocalName(i);
                        value = xmlReader.getAttributeValue(i);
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
                        filteredTemplates = new ArrayList<FilteredTemplate>();
                    }
                    filteredTemplates.add(ft);
                }
            } else if (eventType == XMLStreamReader.END_ELEMENT) {
                String qname = xmlReader.getName().getLocalPart();
                if (qname.equalsIgnoreCase("DIFFERENCE_BANK")) {
                    return;
                } else if (qname.equalsIgnoreCase("SINGLE_WORD_DELETION") || qname.equalsIgnoreCase(
                        "SINGLE_WORD_INSERTION") || qname
                                .equalsIgnoreCase("SINGLE_WORD_REPLACMENT") || qname.equalsIgnoreCase("WORD_DELETION") || qname
                                        .equalsIgnoreCase("WORD_INSERTION") || qname
                                                .equalsIgnoreCase("WORD_REPLACEMENT")) {
                    // Picks the difference class from the closing tag name, using the word lists
                    // read from the nested INSERTED_WORDS and DELETED_WORDS elements.
                    if (qname.equalsIgnoreCase("SINGLE_WORD_DELETION")) {
                        Word deleted = deletedWordList.get(0);
                        wordDif = new SingleWordDeletion(deleted);
                    } else if (qname.equalsIgnoreCase("SINGLE_WORD_INSERTION")) {
                        Word inserted = insertedWordList.get(0);
                        wordDif = new SingleWordInsertion(inserted);
                    } else if (qname.equalsIgnoreCase("SINGLE_WORD_REPLACMENT")) {
                        Word deleted = deletedWordList.get(0);
                        Word inserted = insertedWordList.get(0);
                        wordDif = new SingleWordReplacement(deleted, inserted);
                    } else if (qname.equalsIgnoreCase("WORD_DELETION")) {
                        Word[] deleted = deletedWordList.toArray(new Word[0]);
                        wordDif = new WordDeletion(hash, deleted);
                    } else if (qname.equalsIgnoreCase("WORD_INSERTION")) {
                        Word[] inserted = insertedWordList.toArray(new Word[0]);
                        wordDif = new WordInsertion(hash, inserted);
                    } else {
                        Word[] deleted = deletedWordList.toArray(new Word[0]);
                        Word[] inserted = insertedWordList.toArray(new Word[0]);
                        wordDif = new WordReplacement(hash, deleted, inserted);
                    }

                    wordDif.occurrenceCount = occurenceCount;
                    wordDif.rank = rank;

                    // Position 0 makes the difference its bucket's head; position n is reached by
                    // following n - 1 links from the head and linking it there, so a chain's
                    // entries must arrive in position order. For POS 5,2 the new entry becomes the
                    // next of bucket 5's head.
                    if (posLinked == 0) {
                        differences[posArray] = wordDif;
                    } else {
                        WordDifference reference = differences[posArray];
                        while (posLinked > 1) {
                            reference = reference.next;
                            posLinked--;
                        }
                        reference.next = wordDif;
                    }
                } else if (qname.equalsIgnoreCase("TEXT_COMP_TIME")) {
                    // Each TEXT_COMP_TIME end tag appends one timing in document order, without
                    // the sorting or cap applied by updateTimeForText.
                    TimeForText tfc = new TimeForText(textName, textComparisonTime);
                    getTimesForText().add(tfc);
                } else if (qname.equalsIgnoreCase("FILTERED_TEMPLATES")) {
                    // Templates gathered from FILTERED_TEMPLATE elements replace the field only
                    // when at least one was read.
                    if (filteredTemplates != null && filteredTemplates.size() != 0) {
                        FilteredTemplate[] ftArray = new FilteredTemplate[filteredTemplates.size()];
                        ftArray = filteredTemplates.toArray(ftArray);
                        setFilteredTemplates(ftArray);
                    }
                }
            }

        }

    }

    /**
     * Reads WORD_REFERENCE elements until the end of the enclosing INSERTED_WORDS or DELETED_WORDS
     * element and returns the referenced words in document order.
     */
    private ArrayList<Word> deserializeWordList(XMLStreamReader xmlReader)
            throws NumberFormatException, XMLStreamException {
        ArrayList<Word> result = new ArrayList<>();
        int eventType;
        String localName = "";
        int nbOfAtt, i;
        Word word;
        String name;
        String value;
        int posArray;
        int posLinked;
        int separator;
        while (xmlReader.hasNext()) {

            eventType = xmlReader.next();
            if (eventType == XMLStreamReader.START_ELEMENT) {
                localName = xmlReader.getLocalName();

                if (localName.equalsIgnoreCase("WORD_REFERENCE")) {
                    // The position of the referenced word in the word bank
                    nbOfAtt = xmlReader.getAttributeCount();

                    for (i = 0; i < nbOfAtt; i++) {
                        name = xmlReader.getAttributeLocalName(i);
                        value = xmlReader.getAttributeValue(i);

                        if (name.equalsIgnoreCase("POS")) {
                            separator = value.indexOf(',');

                            posArray = Integer.parseInt(value.substring(0, separator));
                            posLinked = Integer.parseInt(value.substring(separator + 1));

                            // The word is found by bucket index and chain depth in the word bank:
                            // POS 3,2 means the head of bucket 3 followed by two next links.
                            word = wordBank.words[posArray];
                            while (posLinked != 0) {
                                word = word.next;
                                posLinked--;
                            }
                            result.add(word);
                        }
                    }
                }
            } else if (eventType == XMLStreamReader.END_ELEMENT) {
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

    public void setNbModifiedFilesWithFilter(int i) {
        this.nbModifiedFilesWithFilter = i;
    }

    public int getNbModifiedFilesWithFilter() {
        return this.nbModifiedFilesWithFilter;
    }

    public FilteredTemplate[] getFilteredTemplates() {
        return filteredTemplates;
    }

    public void setFilteredTemplates(FilteredTemplate[] filteredTemplates) {
        this.filteredTemplates = filteredTemplates;
    }

    /**
     * Returns true when some template has the same word counts as the difference and both rendered
     * strings equal the template's. The quote character has to be the one used when the templates'
     * strings were rendered, since it is part of each string.
     */
    public boolean isFilteredTemplate(WordDifference wordDiff, char quote) {
        if (filteredTemplates == null || filteredTemplates.length == 0) {
            return false;
        }

        String deletedWordsString;
        String addedWordsString;
        for (FilteredTemplate filteredTemplate : filteredTemplates) {
            deletedWordsString = null;
            addedWordsString = null;

            // Counts are compared first so the strings are built only for templates that can
            // match.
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
     * Renders words as one CSV cell: the quote, a bar, the words separated by spaces, a bar and
     * the quote again, with any quote character inside doubled. Long sequences keep a head and a
     * tail of under about 80 characters each, joined by an ellipsis and a line break. An empty
     * array gives an empty string without quotes.
     */
    public static String getStringForCSVFile(Word[] words, char quote) {
        final int lineLength = 80;
        int leftCut, rightCut;

        if (words.length == 0)
            return "";

        // Find out where to cut the sentence
        leftCut = 0;
        int nbChars = 0;
        // leftCut counts leading words, each costing its length plus one, until the total reaches
        // 80. With 30 words of 9 characters each word costs 10, so leftCut stops at 8.
        while (leftCut < words.length) {
            nbChars += 1 + words[leftCut++].length();
            if (nbChars >= lineLength)
                break;
        }
        rightCut = leftCut;
        nbChars = 0;
        // Slides a window over the remaining words, dropping words from its front whenever it
        // reaches 80, so rightCut ends where the final tail stays under 80. In the 30-word example
        // rightCut ends at 23, keeping words 23 to 29 and leaving out words 8 to 22.
        for (int wordCount = leftCut; wordCount < words.length; wordCount++) {
            nbChars += 1 + words[wordCount].length();
            while (nbChars >= lineLength)
                nbChars -= 1 + words[rightCut++].length();
        }

        StringBuilder sb = new StringBuilder();
        sb.append(quote);
        appendTo(sb, "|", quote);
        // When at most one word lies past leftCut, every word is written; otherwise the words from
        // leftCut up to rightCut - 1 are left out. The last word is written after either branch,
        // without a trailing space.
        if (leftCut + 1 >= words.length) {
            // Small sequences
            for (int i = 0; i < words.length - 1; i++) {
                appendWord(sb, words[i], quote);
                appendTo(sb, ' ', quote);
            }
        } else {
            // Big sequences
            for (int i = 0; i < leftCut; i++) {
                appendWord(sb, words[i], quote);
                appendTo(sb, ' ', quote);
            }
            // The separator contains a newline, so the cell spans two lines inside its quotes.
            appendTo(sb, " ...\n... ", quote);
            for (int i = rightCut; i < words.length - 1; i++) {
                appendWord(sb, words[i], quote);
                appendTo(sb, ' ', quote);
            }
        }
        appendWord(sb, words[words.length - 1], quote);
        appendTo(sb, '|', quote);
        sb.append(quote);
        return sb.toString();
    }

    /**
     * Copies the text while doubling every quote character, the CSV escape; with a single quote as
     * the quote character, the text it's becomes it''s.
     */
    private static void appendTo(StringBuilder sb, String textToAppend, char quote) {
        int beginIdx = 0;
        int endIdx = textToAppend.length();
        int nextIdx = findQuote(textToAppend, beginIdx, endIdx, quote);
        while (nextIdx < endIdx) {
            sb.append(textToAppend.subSequence(beginIdx, nextIdx));
            sb.append(quote);
            sb.append(quote);
            beginIdx = nextIdx + 1;
            nextIdx = findQuote(textToAppend, beginIdx, endIdx, quote);
        }
        sb.append(textToAppend.subSequence(beginIdx, nextIdx));
    }

    private static void appendTo(StringBuilder sb, char charToAppend, char quote) {
        if (charToAppend == quote) {
            sb.append(quote);
            sb.append(quote);
        } else {
            sb.append(charToAppend);
        }
    }

    /**
     * Returns the index of the next quote at or after beginIdx, or endIdx when none remains, which
     * ends appendTo's loop.
     */
    private static int findQuote(String str, int beginIdx, int endIdx, char quote) {
        for (; beginIdx < endIdx; beginIdx++) {
            if (str.charAt(beginIdx) == quote)
                return beginIdx;
        }
        return beginIdx;
    }

    /**
     * Words of one or two characters are written from firstChar and lastChar without building a
     * String, and longer words go through chars(). A quoted word is wrapped in single quotes,
     * which are doubled as well when the quote character is a single quote.
     */
    protected static StringBuilder appendWord(StringBuilder sb, Word word, char quote) {
        switch (word.length()) {
            case 1:
                if (!word.quoted()) {
                    appendTo(sb, word.firstChar(), quote);
                } else {
                    appendTo(sb, '\'', quote);
                    appendTo(sb, word.firstChar(), quote);
                    appendTo(sb, '\'', quote);
                }
                break;
            case 2:
                if (!word.quoted()) {
                    appendTo(sb, word.firstChar(), quote);
                    appendTo(sb, word.lastChar(), quote);
                } else {
                    appendTo(sb, '\'', quote);
                    appendTo(sb, word.firstChar(), quote);
                    appendTo(sb, word.lastChar(), quote);
                    appendTo(sb, '\'', quote);
                }
                break;
            default:
                if (!word.quoted()) {
                    appendTo(sb, new String(word.chars()), quote);
                } else {
                    appendTo(sb, '\'', quote);
                    appendTo(sb, new String(word.chars()), quote);
                    appendTo(sb, '\'', quote);
                }
                break;
        }
        return (sb);
    }

    public int getNbDifferencesWithFilter() {
        return nbDifferencesWithFilter;
    }

    public void setNbDifferencesWithFilter(int nbDifferencesWithFilter) {
        this.nbDifferencesWithFilter = nbDifferencesWithFilter;
    }
}
