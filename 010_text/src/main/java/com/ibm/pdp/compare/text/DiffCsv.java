/*
 * Compares two text files, or two directory trees of text files, token by token, and writes three
 * CSV reports (Overview.csv, Templates.csv, DiffList.csv) into a result directory. main resets the
 * static state and reads the options into this class and into TextTokenizer's static settings. It
 * then opens the three writers and makes two passes over the same file pairs. The first pass,
 * extractTemplates, feeds every difference into the shared DifferenceBank; the second, diff, walks
 * the pairs again and lists each difference with the rank and occurrence count that the bank holds
 * after the first pass. Files and subdirectories are paired only by identical name. All state is
 * static, so only one run can be under way at a time.
 */
package com.ibm.pdp.compare.text;

import com.ibm.pdp.util.Strings;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.csv.CsvWriter;
import com.ibm.pdp.util.diff.DiffCursor;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.PrintStream;
import java.util.HashMap;

/**
 * Difference between 2 texts, reported in a collection of CSV files, containing: <ul>
 *  <li> template list 
 *  <li> difference list 
 * </ul>
 */
public class DiffCsv {
    
    /** Number of compared files */
    protected static int numberOfFiles = 0;
    /** Number of files, potentially in difference */
    protected static int numberOfModifiedFiles = 0;
 
    /** Templates (as differecence patterns) and their related differences occurrences */
     protected static DifferenceBank diffBank = null;

    /** Traces */
    private static PrintStream messages = System.out;

    /** The overview CSV file */
    private static CsvWriter overview = null;
    /** The template CSV file */
    private static CsvWriter templates = null;
    /** The differences CSV file */
    private static CsvWriter diffList = null;

    /** Filter on files */
    protected static final FileFilter TEXT_FILE = new FileFilter() {
        // Directories are refused here, so recursion is left to the DIRECTORY filter. With no -ext
        // option every plain file is accepted; otherwise the name must end with a dot plus one of
        // the extensions, compared case-sensitively.
        public boolean accept(File path) {
            if (path.isDirectory())
                return false;
            
            // extensions is read on each call, so the filter follows whatever analyzeArgs set
            // before the walk starts.
            if (extensions == null || extensions.length == 0)
                return true;

                        
            for (String extension :  extensions) {
                // The dot keeps "cbl" from matching a name such as "fooxcbl"; "A.map" matches
                // "map", but "A.MAP" does not.
                if (path.getName().endsWith(new StringBuilder().append('.').append(extension).toString())) {
                    return true;
                }
            }
                
            return false;
       } 
    };   
    
    /** Filter on directories by removing the files */
    protected static final FileFilter DIRECTORY = new FileFilter() {
        // Used by both passes to list the subdirectories that are then paired by name.
        public boolean accept(File path) {
            return path.isDirectory();
        } 
    }; 
    
    /** directory of left files */
    protected static String leftFileOrDir = null;
    /** directory of right files */
    protected static String rightFileOrDir = null;
    /** directory of results */
    protected static String resultDir = null;
    
    /** separator in the csv files */
    protected static char cellSeparatorChar = ',';
    
    /** quote used for strings in template out */
    protected static char textQuoteChar = '"';
    
    /** extensions of files to compare */
    protected static String[] extensions = null;
    
    protected static final String USAGE = "Usage: DiffCsv LeftFileOrDirectory RightFileOrDirectory ResultDirectory [-sep CellSeparatorChar] [-quote TextQuoteChar] [-ext FileExtension1:FileExtension2]\n" + 
            " [-lineStartIndex LineStartIndex] [-lineEndIndex LineEndIndex] [-ignoreFormat true|false] [-singleChars \"()\"]\n" + 
            " [-commentChars \"-\"]  [-onlySpecialChars true|false]\n" + 
            "Compare Text files, reporting difference is CSV files\n" + 
            "Example: \n" + 
            "\tDiffCsv c:\\tmp\\left\\ c:\\tmp\\right c:\\tmp\\results -sep ; -quote ' -ext cbl\n" + 
            "\tDiffCsv c:\\tmp\\left\\ c:\\tmp\\right c:\\tmp\\results -sep ; -quote ' -ext bms:map:mfs\n" + 
            "\tDiffCsv c:\\tmp\\left\\ c:\\tmp\\right c:\\tmp\\results -sep ; -quote ' -ext bms:map:mfs\n" + 
            "Defaut extension is: any extension, Default quote char is:\", Default cell separator is:,\n" + 
            "Defaut start index is: 0, Default end index is:999, Default ignore format is:true,\n" + 
            "Default onlySpecialChars is:flase (if true all chars except [A-Za-z0-9] are considered as a word)"; 
    
    /**
     * Every static field is reset first, so a second call in the same JVM starts with an empty
     * bank and zeroed counters. Errors raised while reading arguments go to stderr, and main
     * returns before any file is created. Later failures print a stack trace to messages, close
     * whichever writers are open, and are rethrown.
     */
    public static void main(String[] args) throws Exception {
        try {
            numberOfFiles = 0;
            numberOfModifiedFiles = 0;
            overview = null;
            templates = null;
            diffList = null;
            diffBank = new DifferenceBank(true);
            fileCount = 0;
            totalDiffCount = 0;
            longestExtraction = 0;
            longestDiff = 0;
            extensions = null;
            cellSeparatorChar = ',';
            textQuoteChar = '"';
            
            // Initialize by default
            TextTokenizer.indicatorColumn = 0;
            // These defaults match the USAGE text: start index 0 and end index 999. Leaving format
            // control off corresponds to the default ignoreFormat=true.
            TextTokenizer.defaultMaxLineLength = 999;
            TextTokenizer.fullLinePartitionnerWithFormatControl = false;
            TextTokenizer.onlySpecialChars = false;
            // The empty arrays clear the single chars and comment chars left by any earlier run
            // before the options may set new ones.
            TextTokenizer.initialize(new char[0]);
            TextTokenizer.setCommentsChars(new char[0]);
            

 
            try {
                // usage() and Integer.parseInt both throw from here; the message, which for
                // usage() includes the USAGE text, is the only output.
                analyzeArgs(args);
            } catch (Exception e) {
                System.err.println(e.getMessage());
                return;
            }
            
            // Both inputs are checked before the result directory is created, so a bad path leaves
            // nothing on disk.
            File left = new File(leftFileOrDir);
            if (!left.exists())
                throw new RuntimeException("File or directory "+leftFileOrDir+" doesn't exist");
            File right = new File(rightFileOrDir);
            if (!right.exists())
                throw new RuntimeException("File or directory "+rightFileOrDir+" doesn't exist");
            
            long start;
            
            try {
                // mkdirs is attempted only when the directory is absent, and a false result from
                // it aborts the run.
                if (!new File(resultDir).exists() && ! new File(resultDir).mkdirs())
                    throw new RuntimeException("Cannot create directory "+resultDir);

                String overviewFilename = new StringBuilder().append(resultDir).append("/Overview.csv").toString();
                // Each writer wraps a new FileWriter, so an existing report of the same name is
                // overwritten. All three use the chosen separator and quote characters.
                overview = new CsvWriter(new FileWriter(overviewFilename),cellSeparatorChar,textQuoteChar);
     
            
                String templatesFilename = new StringBuilder().append(resultDir).append("/Templates.csv").toString();
                templates = new CsvWriter(new FileWriter(templatesFilename),cellSeparatorChar,textQuoteChar);
                
                String diffListFilename = new StringBuilder().append(resultDir).append("/DiffList.csv").toString();
                diffList = new CsvWriter(new FileWriter(diffListFilename),cellSeparatorChar,textQuoteChar);
                
            } catch (FileNotFoundException fnfe) {
                throw Util.rethrow(fnfe);
            }
            
            messages.print("Compare files : ");
            messages.print(leftFileOrDir.toString());
            messages.print(" <=> ");
            messages.println(rightFileOrDir.toString());
            
            messages.print("Results in ");
            messages.print(resultDir.toString());
            messages.println(" : Overview.csv, Templates.csv, DiffList.csv");
            
            start = System.currentTimeMillis();
            // The extraction pass must run before diff, because diff reads template ranks and
            // occurrence counts from diffBank.
            extractTemplates(left,right);
            long extraction = System.currentTimeMillis()-start;
           
            messages.print("Total template extraction time = ");
            messages.print(extraction);
            messages.println(" ms");
            
            start = System.currentTimeMillis();
            // The diff pass reads and tokenizes every file a second time rather than reusing
            // anything kept from extraction.
            diff(left,right);
            long diff = System.currentTimeMillis()-start;
           
           
            messages.print("Total diff time = ");
            messages.print(diff);
            messages.println(" ms");
            messages.print("Number of files = ");
            messages.println(numberOfFiles);
            messages.print("Number of modified files = ");
            messages.println(numberOfModifiedFiles);
            messages.print("Number of templates = ");
            messages.println(diffBank.size());
            messages.print("Number of differences = ");
            messages.println(diffBank.occurrences());
        } catch (Exception t) {
            // On success the writers are already closed by extractTemplates and diff; this path
            // closes them only when a step failed.
            t.printStackTrace(messages);
            closeQuietly(overview);
            closeQuietly(templates);
            closeQuietly(diffList);
            messages.close();
            throw t;
        }
    }
    
    /**
     * The first three arguments are required; options are looked for from index 3 on. Each option
     * checks that a value follows it, and unrecognised arguments are passed over without error.
     */
    protected static void analyzeArgs(String[] args) {
        if (args.length<3)
            usage();
        leftFileOrDir=args[0];
        rightFileOrDir=args[1];
        resultDir=args[2];

        for (int i=3; i<args.length; i++) {
            if (args[i].equals("-sep")) {
                // The separator must be exactly one character: "-sep ;" is accepted, while "-sep
                // ;;" or a missing value calls usage().
                if (i+1==args.length || args[i+1].length()!=1)
                    usage();
                cellSeparatorChar = args[i+1].charAt(0);
            } else if (args[i].equals("-quote")) {
                if (i+1==args.length || args[i+1].length()!=1)
                    usage();
                textQuoteChar = args[i+1].charAt(0);
            } else if (args[i].equals("-ext")) {
                if (i+1==args.length)
                    usage();
                // "bms:map:mfs" becomes {"bms","map","mfs"}, which TEXT_FILE then matches as
                // ".bms", ".map" and ".mfs".
                extensions = args[i+1].split(":");
            } else if (args[i].equals("-lineStartIndex")
                    || args[i].equals("-lineEndIndex")) {
                if (i+1==args.length)
                    usage();
                if (args[i].equals("-lineStartIndex")) {
                    TextTokenizer.indicatorColumn = Integer.parseInt(args[i+1]);
                }
                else {
                    TextTokenizer.defaultMaxLineLength = Integer.parseInt(args[i+1]);
                }
            } else if (args[i].equals("-ignoreFormat")) {
                if (i+1==args.length)
                    usage();
                // The value is inverted: "-ignoreFormat false" turns format control on, while
                // "true" or any other value leaves it off.
                TextTokenizer.fullLinePartitionnerWithFormatControl = "false".equals(args[i+1]);
            } else if (args[i].equals("-onlySpecialChars")) {
                if (i+1==args.length)
                    usage();
                // Only the exact value "true" enables this mode; anything else disables it.
                TextTokenizer.onlySpecialChars = "true".equals(args[i+1]);
            } else if (args[i].equals("-singleChars")) {
                if (i+1==args.length)
                    usage();
                TextTokenizer.initialize(args[i+1].toCharArray());
            } else if (args[i].equals("-commentChars")) {
                if (i+1==args.length)
                    usage();
                TextTokenizer.setCommentsChars(args[i+1].toCharArray());
            }
        }
    }
    
    /**
     * null is skipped for writers that were never opened, and a failure while closing is swallowed
     * so that the exception already being handled is the one that propagates.
     */
    private static void closeQuietly(CsvWriter csv) {
        if (csv == null)
            return;
        try {
            csv.close();
        } catch (Exception e) {
            // the original failure is the one reported
        }
    }
    
    /**
     * Always throws, so callers can rely on it never returning. This keeps args[i+1] from being
     * read when the value is missing.
     */
    protected static void usage() {
        throw new RuntimeException("Wrong usage.\n"+USAGE
        );
    }
    
    /**
     * Both sides must be directories or both plain files. The template table is written only after
     * every pair has been added to the bank, so its ranks and counts are final; the writer is
     * closed at the end.
     */
    protected static void extractTemplates(File left,File right) {
        boolean dir = left.isDirectory();
        if (dir != right.isDirectory())
            throw new RuntimeException("Unable to compare a directory and a file: "+left.toString()+", "+right.toString());
        
        // The common prefix is stripped from displayed names so that paths read relative to the
        // shared root.
        String commonPath = extractCommonPath(left,right);
        if (dir)
            directoryExtractTemplates(commonPath,left,right,TEXT_FILE);
        else
            fileExtractTemplates(commonPath.length(),left, right);
        
        // At this point numberOfFiles, numberOfModifiedFiles and the bank totals are complete, so
        // the header shows final values.
        showHeader(templates,commonPath,left,right);
        templates.addCell("Template")
                   .addCell("Occurs")
                   .addCell("Nature")
                   .addCell("Deleted#")
                   .addCell("Added#")
                   .addCell("HashCode")
                   .addCell("Deleted")
                   .addCell("Added")
                   .endOfRow();
        
        // The array is sized from diffBank.size() and filled in the bank's own order. Ranks are
        // shown 1-based.
        WordDifference[] differences = new WordDifference[diffBank.size()];
        diffBank.copyDifferencesTo(differences);
        for (WordDifference diff : differences) {
            templates.addIntegerCell(1+diff.getRank())
            .addIntegerCell(diff.getOccurrenceCount())
            .addCell(diff.getDifferenceNature().toString())
            .addIntegerCell(diff.deletedWordsCount())
            .addIntegerCell(diff.addedWordsCount());
            templates.addIntegerCell(new Integer(diff.getHashCode()));
            // The deleted words end their cell with endOfCell, and the added words end the row,
            // matching the last two header columns.
            catenateWords(templates,diff.deletedWords()).endOfCell();
            catenateWords(templates,diff.addedWords()).endOfRow();
        }
        templates.close();
    }
    
    /**
     * The files of this directory are handled first, then the method recurses into subdirectories
     * that exist on both sides. A subdirectory present on only one side is skipped together with
     * its whole subtree.
     */
    protected static void directoryExtractTemplates(String commonPath,
            File leftDir,File rightDir,FileFilter filter) {
         
        filesExtractTemplates(commonPath,leftDir,rightDir,filter);
        
        // Search for all subdirectories
        HashMap<String,File> leftSubDirectoriesByName = filesByName(leftDir,DIRECTORY);
        // The right side drives the loop and the left side is looked up by name, so entries found
        // only on the left are never visited.
        for (File rightSubDir : rightDir.listFiles(DIRECTORY)) {
            File leftSubDir = leftSubDirectoriesByName.get(rightSubDir.getName());
            if (leftSubDir !=null)
                directoryExtractTemplates(commonPath,leftSubDir,rightSubDir,filter);
        }
    }
    
    /**
     * Only files accepted by the filter and present under the same name in both directories are
     * compared.
     */
    protected static void filesExtractTemplates(String commonPath
            ,File leftDir,File rightDir,FileFilter filter) {
        int commonPathLength = commonPath.length();
        HashMap<String,File> leftFilesByName = filesByName(leftDir,filter);
        for (File rightFile : rightDir.listFiles(filter)) {
            File leftFile = leftFilesByName.get(rightFile.getName());
            if (leftFile !=null)
                fileExtractTemplates(commonPathLength,leftFile,rightFile);
        }
    } 
    
    protected static long longestExtraction = 0;
    /**
     * Counts the pair, tokenizes both texts, and marks the pair as modified when the cursor finds
     * at least one difference. It then hands the token arrays and the cursor to the bank so the
     * differences join the templates.
     */
    protected static void fileExtractTemplates(int commonPathLength,File left,File right) {
        numberOfFiles++;
        // With common path "/data/", the file "/data/left/A.txt" is shown as "left/A.txt".
        String leftFileName = left.toString().substring(commonPathLength);
        String rightFileName = right.toString().substring(commonPathLength);
        long start = System.currentTimeMillis();
        String leftText = Strings.fileToString(left);
        String rightText = Strings.fileToString(right);        
        // ignoreCase is never changed by any option, so comparisons always use its initial value
        // of true.
        TextDifferencer differencer = new TextDifferencer(leftText,rightText,ignoreCase);   
        
        DiffCursor cursor = differencer.newTokenDifferencesCursor();
        if (cursor.searchNextDifference())
            numberOfModifiedFiles++;
        
        diffBank.appendAllDifferences(differencer.getReferenceTokens(),cursor,differencer.getModifiedTokens());
        
        long extraction = System.currentTimeMillis()-start;
        // A timing is printed only when it beats the slowest one so far, so the log shows a rising
        // series of per-file times.
        if (extraction>longestExtraction) {
            messages.print("Extract templates ");
            messages.print(leftFileName);
            messages.print(" <=> ");
            messages.print(rightFileName);
            messages.print(" = ");
            messages.print(extraction);
            messages.println(" ms");
            longestExtraction = extraction;
        }
    }
    
    /**
     * Builds one cell holding the words between '|' bars, separated by spaces. Long lists are cut
     * to a head and a tail, each kept under a budget counted as word length plus one per word.
     * With 30 words of 9 chars (10 each), the head stops at 80 after 8 words, so leftCut=8. The
     * sliding tail keeps 70 chars, so rightCut=23, and the cell is |w0..w7 ...\n... w23..w29|. An
     * empty array leaves the cell untouched.
     */
    protected static CsvWriter catenateWords(CsvWriter csv,Word[] words) {
        if (words.length==0)
            return csv;
        
        // Despite its name, this limit is compared against character totals, not a count of words.
        int maxWordCount = 80;
        int leftCut=0;
        int nbChars=0;
        while (leftCut<words.length) {
            nbChars += 1+words[leftCut++].length();
            if (nbChars>=maxWordCount)
                break;
        }
        // The tail window starts after the head, so the two parts never overlap. rightCut advances
        // until the words from rightCut to wordCount total under the budget.
        int rightCut=leftCut;
        nbChars=0;
        for (int wordCount=leftCut; wordCount < words.length; wordCount++) {
            nbChars += 1+words[wordCount].length();
            if (nbChars>=maxWordCount) {
                while (nbChars>=maxWordCount) { // start cutting to limit nb of chars
                    nbChars -= 1+words[rightCut++].length();
                }
            }
        }
        
        csv.appendTextToCell('|');
        // When the head already covers every word, or all but the last, nothing is elided and
        // every word except the last is written, each followed by a space.
        if (leftCut+1 >= words.length) {
            for (int i = 0; i<words.length-1; i++)
                appendWord(csv,words[i]).appendTextToCell(' ');
        } else {
            for (int i = 0; i<leftCut; i++) {
                appendWord(csv,words[i]).appendTextToCell(' ');
            }
            // The elision marker contains a line break, so an abbreviated cell spans two lines
            // inside the CSV cell.
            csv.appendTextToCell(" ...\n... ");
            for (int i = rightCut; i<words.length-1; i++) {
                appendWord(csv,words[i]).appendTextToCell(' ');
            }
        }
        // The last word is always written here, without a trailing space, before the closing bar;
        // this is why both loops stop at words.length-1.
        return appendWord(csv,words[words.length-1]).appendTextToCell('|');
    }
    
    /**
     * Quoted words are wrapped in single quotes. Words of length 1 or 2 are written char by char
     * through firstChar and lastChar, and any other length, including 0, goes through chars().
     */
    protected static CsvWriter appendWord(CsvWriter csv,Word word) {
        switch (word.length()) {
        case 1:
            if (!word.quoted())
                return csv.appendTextToCell(word.firstChar());
            else
                return csv.appendTextToCell('\'').appendTextToCell(word.firstChar()).appendTextToCell('\'');
            
        case 2:
            if (!word.quoted())
                return csv.appendTextToCell(word.firstChar()).appendTextToCell(word.lastChar());
            else
                return csv.appendTextToCell('\'').appendTextToCell(word.firstChar()).appendTextToCell(word.lastChar()).appendTextToCell('\'');
        default:
            if (!word.quoted())
                return csv.appendTextToCell(word.chars());
            else
                return csv.appendTextToCell('\'').appendTextToCell(word.chars()).appendTextToCell('\'');
        }
    }
    
    /**
     * Headers for both reports are written before any file is compared, so the counts they show
     * come from the finished extraction pass. Both writers are closed when the walk ends.
     */
    protected static void diff(File left,File right) {
        boolean dir = left.isDirectory();
        if (dir != right.isDirectory())
            throw new RuntimeException("Unable to compare a directory and a file: "+left.toString()+", "+right.toString());
        
        String commonPath = extractCommonPath(left,right);
       
        showHeader(diffList,commonPath,left,right);
        // Line is the running difference number across all files, and Diff is the number within
        // the current file. Template and Occurs come from the bank.
        diffList.addCell("Line")
                   .addCell("Diff")
                   .addCell("Template")
                   .addCell("Occurs")
                   .addCell("NOTUSED")
                   .addCell("Left")
                   .addCell("Right")
                   .addCell("Left Text")
                   .addCell("Right Text")
                   .endOfRow();
        
        showHeader(overview,commonPath,left,right);
        overview.addCell("Line")
                    .addCell("Left")
                    .addCell("Right")
                    .addCell("Diff#")
                    .addCell("NOTUSED")
                    .addCell("NOTUSED")
                    .addCell("NOTUSED")
                    .endOfRow();
       
        if (dir)
            directoryDiff(commonPath.length(),left,right,TEXT_FILE);
        else
            fileDiff(commonPath.length(),left, right);
        
        diffList.close();
        overview.close();
    }
    
    /**
     * Writes seven label rows, each a single cell, followed by an empty row that separates them
     * from the column headers. Left and right paths are shown relative to commonPath.
     */
    protected static void showHeader(CsvWriter csv,String commonPath,File left,File right) {
        csv.appendTextToCell("Root directory = ").appendTextToCell(commonPath).endOfRow();
        String leftDir = left.toString().substring(commonPath.length());
        csv.appendTextToCell("Left directory = ").appendTextToCell(leftDir).endOfRow();
        String rightDir = right.toString().substring(commonPath.length());
        csv.appendTextToCell("Right directory = ").appendTextToCell(rightDir).endOfRow();
        csv.appendTextToCell("Number of files = ").appendIntegerToCell(numberOfFiles).endOfRow();
        csv.appendTextToCell("Number of modified files = ").appendIntegerToCell(numberOfModifiedFiles).endOfRow();
        csv.appendTextToCell("Number of templates = ").appendIntegerToCell(diffBank.size()).endOfRow();
        csv.appendTextToCell("Number of differences = ").appendIntegerToCell(diffBank.occurrences()).endOfRow();
        csv.endOfRow();
    }
    
    /**
     * Returns the longest common prefix that ends just after a '/' or '\\', or "" when there is
     * none. For "/data/left/A.txt" and "/data/right/A.txt" the scan stops at index 6 ('l' against
     * 'r'), steps back to the '/' at 5, and returns "/data/".
     */
    protected static String extractCommonPath(File left,File right) {
        String leftStr = left.toString();
        String rightStr = right.toString();
        char c;
        int i=0;
        int max = Math.min(leftStr.length(),rightStr.length());
        while (i<max && leftStr.charAt(i)==rightStr.charAt(i))
            i++;
        // Walking back from the last matching character drops any partial name, so that "/data/ab"
        // and "/data/ac" give "/data/" rather than "/data/a".
        while (--i>=0) { // search containing directory
            c=leftStr.charAt(i);
            if (c=='/' || c=='\\') {
                i++;
                break;
                }
        }
        // i reaches -1 only when no separator lies inside the matching prefix, including the case
        // where the first characters already differ.
        if (i==-1) // no common directory
            return "";
        return leftStr.substring(0,i);
    }
    
    /**
     * Search and diff sub files recursively of a pair of directories
     */
    protected static void directoryDiff(int commonPathLength,File leftDir,File rightDir,FileFilter filter) {
        // The traversal matches the extraction pass (files first, then paired subdirectories), so
        // the same pairs are visited in the same order as when the bank was filled.
        filesDiff(commonPathLength,leftDir,rightDir,filter);
        
        // Search for all subdirectories
        HashMap<String,File> leftSubDirectoriesByName = filesByName(leftDir,DIRECTORY);
        for (File rightSubDir : rightDir.listFiles(DIRECTORY)) {
            File leftSubDir = leftSubDirectoriesByName.get(rightSubDir.getName());
            if (leftSubDir !=null)
                directoryDiff(commonPathLength,leftSubDir,rightSubDir,filter);
        }
    }
    
    /**
     * Pairs files by name exactly as filesExtractTemplates does, so every compared pair here was
     * also added to the bank.
     */
    protected static void filesDiff(int commonPathLength,File leftDir,File rightDir,FileFilter filter) {
        HashMap<String,File> leftFilesByName = filesByName(leftDir,filter);
        for (File rightFile : rightDir.listFiles(filter)) {
            File leftFile = leftFilesByName.get(rightFile.getName());
            if (leftFile !=null)
                fileDiff(commonPathLength,leftFile,rightFile);
        }
    }
    
    /**
     * Capacity is twice the entry count, so with HashMap's default load factor of 0.75 the map
     * never needs to resize while it is filled. Duplicate names cannot occur within one directory
     * listing.
     */
    protected static HashMap<String,File> filesByName(File directory,FileFilter filter) {
        File[] files = directory.listFiles(filter);
        HashMap<String,File> filesByName = new HashMap<String,File>(files.length<<1);
        for (File file : files) {
            filesByName.put(file.getName(),file);
        }
        return filesByName;
    }
    
    /**
     * fileCount is separate from numberOfFiles: it counts pairs during the diff pass and numbers
     * the overview rows.
     */
    protected static int fileCount = 0;
    protected static long longestDiff = 0;
    protected static boolean ignoreCase=true;
    /**
     * Every compared pair gets an overview row, even when diffCount is 0.
     */
    protected static void fileDiff(int commonPathLength,File left,File right) {
        fileCount++;
        String leftFileName = left.toString().substring(commonPathLength);
        String rightFileName = right.toString().substring(commonPathLength);
        long start = System.currentTimeMillis();
        String leftText = Strings.fileToString(left);
        String rightText = Strings.fileToString(right);        
        TextDifferencer differencer = new TextDifferencer(leftText,rightText,ignoreCase);   
        
        DiffCursor cursor = differencer.newTokenDifferencesCursor();
        int diffCount = 0;
        // Each difference is numbered from 1 within its file and written to DiffList as soon as it
        // is found.
        while (cursor.searchNextDifference()) {
            diffCount++;
            showTokenDifference(diffCount,leftFileName,rightFileName,differencer,cursor);
        }
        long diff = System.currentTimeMillis()-start;
        if (diff>longestDiff) {
            messages.print("Diff ");
            messages.print(leftFileName);
            messages.print(" <=> ");
            messages.print(rightFileName);
            messages.print(" = ");
            messages.flush();
            messages.print(diff);
            messages.println(" ms");
            longestDiff = diff;
        }

        // fill infos for report in overview.csv
        overview.addIntegerCell(fileCount)
                   .addCell(leftFileName)
                   .addCell(rightFileName)
                   .addIntegerCell(diffCount)
                   .addIntegerCell(0)  // not implemented
                   .addTextCell("NOTUSED")  // not implemented
                   .addTextCell("NOTUSED") // not implemented
                   .endOfRow();
    }
    
    /**
     * Running total across all files, used as the first column of each DiffList row.
     */
    protected static int totalDiffCount = 0;
    
    public static final String copyright =
        "Licensed Materials - Property of Acme Systems\n" + 
        "5725-H03\n" + 
        "(C) Copyright Acme Systems 2016.   All rights reserved.\n" + 
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems.";


    
    /**
     * Looks up the template for this difference in the bank filled by the first pass. When no
     * template is found, the Template cell is empty and Occurs shows 1. Line ranks are 0-based
     * here and converted to 1-based by appendText.
     */
    protected static void showTokenDifference(int count,String leftFileName,String rightFileName,TextDifferencer differencer,DiffCursor cursor) {
        totalDiffCount++;
        String leftText=differencer.getReferenceText();
        int [] leftLineStartIndexes = differencer.getReferenceLineIndexes();
        TextToken [] leftTokens=differencer.getReferenceTokens();
        String rightText=differencer.getModifiedText();
        int [] rightLineStartIndexes = differencer.getModifiedLineIndexes();
        TextToken [] rightTokens=differencer.getModifiedTokens();
        
        // Get template
        WordDifference template =  diffBank.getDifference(leftTokens, cursor, rightTokens);
        String strTemplate = (template != null ? String.valueOf(1+template.getRank()) : "");
        int occurs = (template != null ? template.getOccurrenceCount() : 1);
       
        // line infos
        int leftBeginLineRank = refBeginLineRank(differencer,cursor);
        int leftEndLineRank = refEndLineRank(differencer,cursor);
        int rightBeginLineRank = modBeginLineRank(differencer,cursor);
        int rightEndLineRank = modEndLineRank(differencer,cursor);
        
        diffList
            .addIntegerCell(totalDiffCount)
            .addIntegerCell(count)
            .addCell(strTemplate)
            .addIntegerCell(occurs)
            .addCell("")
            .addCell(leftFileName)
            .addCell(rightFileName)
        ;
        
        appendText(diffList,leftFileName,leftText,leftLineStartIndexes,leftBeginLineRank,leftEndLineRank)
             .endOfCell();
        appendText(diffList,rightFileName,rightText,rightLineStartIndexes,rightBeginLineRank,rightEndLineRank)
        .endOfRow();
    }
    
    /**
     * Cell layout: the file name, the 1-based line range in brackets, a line break, then the text
     * of those lines without its final line break. When the range spans more than 12 lines, only a
     * head and a tail are shown, with a count of the others between them.
     */
    protected static CsvWriter appendText(CsvWriter csv,String name,String text,int [] lineStartIndexes,int lineBeginRank,int lineEndRank) {
        // endIdx has the final line break removed, so the cell does not end with an empty line.
        int beginIdx=beginingOfLine(text,lineStartIndexes,lineBeginRank);
        int endIdx=beforeLineFeed(text,endOfLine(text,lineStartIndexes,lineEndRank));
       
        csv.appendTextToCell(name)
            .appendTextToCell('[')
            .appendIntegerToCell(1+lineBeginRank)
            .appendTextToCell(',')
            .appendIntegerToCell(1+lineEndRank)
            .appendTextToCell("]:")
            .appendEolToCell();
        
        // nbOfLines is a difference of ranks. A range of ranks r to r+11 (12 lines) gives 11 and
        // is shown in full. A gap of 20 (21 lines) shows six head lines, a marker reading "+ 9
        // lines" (20-11), then six tail lines.
        int nbOfLines = lineEndRank-lineBeginRank;
        if (nbOfLines<=11) {
            csv.appendTextToCell(text,beginIdx,endIdx);
        } else {
            // endOfLine includes the line break of line lineBeginRank+5, so the marker that
            // follows starts on its own line.
            int endOfFirst5Idx =  endOfLine(text,lineStartIndexes,lineBeginRank+5);
            int beginOfLast5Idx =  beginingOfLine(text,lineStartIndexes,lineEndRank-5);
            csv.appendTextToCell(text,beginIdx,endOfFirst5Idx);
            csv.appendTextToCell("       ... + ").appendIntegerToCell(nbOfLines-11).appendTextToCell(" lines").appendEolToCell();
            csv.appendTextToCell(text,beginOfLast5Idx,endIdx);
        }
       
        return csv;
    }
    
    /**
     * Removes one line ending just before idx: "\r\n" or "\n\r" as a pair, or a single '\n' or
     * '\r'. For "ab\r\n" with idx 4 it returns 2; idx 0 returns 0. The idx-1!=0 test keeps
     * charAt(idx-2) from running when idx is 1.
     */
    protected static int beforeLineFeed(String text,int idx) {
        if (idx==0)
            return 0;
        char previousChar = text.charAt(idx-1);
        if (previousChar=='\n') { // unix like OS
            if (idx-1!=0 && text.charAt(idx-2)=='\r') // windows line end
                return idx-2; 
            else
                return idx-1; 
        } else if (previousChar=='\r') { // mac like OS
            if (idx-1!=0 && text.charAt(idx-2)=='\n')
                return idx-2; 
            else
                return idx-1; 
        } else
            return idx;
    }

    protected static int refBeginLineRank(TextDifferencer differencer,DiffCursor cursor) {
        int refBeginTokenRank = cursor.getReferenceBeginIndex();
        if (refBeginTokenRank==0)
            return 0;
        int previousTokenEndIdx = differencer.getReferenceTokens()[refBeginTokenRank-1].endIdx;
        return differencer.referenceLineRankFromCharIndex(previousTokenEndIdx);
    }
    
    protected static int refEndLineRank(TextDifferencer differencer,DiffCursor cursor) {
        TextToken[] refTokens = differencer.getReferenceTokens();
        int refEndTokenRank = cursor.getReferenceEndIndex();
        // When the difference runs to the last token, the rank returned equals the number of line
        // starts, one past the last line. endOfLine then maps it to the end of the text.
        if (refEndTokenRank==refTokens.length) // end of tokens
            return differencer.getReferenceLineIndexes().length;
        int nextTokenBeginIdx = refTokens[refEndTokenRank].beginIdx;
        return differencer.referenceLineRankFromCharIndex(nextTokenBeginIdx);
    }
    
    /**
     * Mirrors refBeginLineRank on the modified side.
     */
    protected static int modBeginLineRank(TextDifferencer differencer,DiffCursor cursor) {
        int modBeginTokenRank = cursor.getModifiedBeginIndex();
        if (modBeginTokenRank==0)
            return 0;
        int previousTokenEndIdx = differencer.getModifiedTokens()[modBeginTokenRank-1].endIdx;
        return differencer.modifiedLineRankFromCharIndex(previousTokenEndIdx);
    }
    
    /**
     * Mirrors refEndLineRank on the modified side, with the same past-the-end result when the
     * difference reaches the last token.
     */
    protected static int modEndLineRank(TextDifferencer differencer,DiffCursor cursor) {
        TextToken[] modTokens = differencer.getModifiedTokens();
        int modEndTokenRank = cursor.getModifiedEndIndex();
        if (modEndTokenRank==modTokens.length) // end of tokens
            return differencer.getModifiedLineIndexes().length;
        int nextTokenBeginIdx = modTokens[modEndTokenRank].beginIdx;
        return differencer.modifiedLineRankFromCharIndex(nextTokenBeginIdx);
    }
    
    /**
     * lineRank must be a valid index into linesStartIndexes; text is not used.
     */
    protected static int beginingOfLine(String text,int [] linesStartIndexes,int lineRank) {
        return linesStartIndexes[lineRank];
    }
    
    protected static int endOfLine(String text,int [] linesStartIndexes,int lineRank) {
        // The last line, or any rank beyond it, ends at text.length(); any other line ends where
        // the next one starts, line break included. With starts {0,4,9} and length 12: rank 0
        // gives 4, and ranks 2 and 3 both give 12.
        return lineRank>=linesStartIndexes.length-1? text.length() : linesStartIndexes[lineRank+1]; 
    }


}
