/*
 * Compares two COBOL files, or two directory trees of them, and reports the differences in three
 * CSV files written to a result directory. main resets the static state, reads the arguments,
 * opens the three writers, then runs two passes in a fixed order. extractTemplates reads every
 * matched pair into diffBank and writes Templates.csv. diff then reads the same pairs again, looks
 * each difference up in the finished bank, and writes DiffList.csv and Overview.csv. Files and
 * subdirectories are paired by name, the right-hand listing drives the walk, and names missing on
 * the left are skipped.
 */
package com.ibm.pdp.cobolcompare;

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
 * Every member is static, so a run's state lives in these fields. Because main resets them first,
 * it can be called more than once in one JVM.
 */
public class DiffCsv {

    /**
     * Incremented only by fileExtractTemplates, so it is final once the first pass ends; the diff
     * pass numbers its files with fileCount instead.
     */
    protected static int            numberOfFiles                  = 0;  // attribute to keep the number of analyzed files.
    /**
     * A pair counts here when its first cursor search finds at least one difference; identical
     * pairs raise only numberOfFiles.
     */
    protected static int            numberOfModifiedFiles          = 0;  // attribute to keep the number of modified files.
    /**
     * Filled by the extraction pass and read by the diff pass, which asks it for the template rank
     * and occurrence count of each difference; main replaces it at the start of each run.
     */
    protected static DifferenceBank diffBank                       = null;
    /**
     * Receives progress lines, timings and, on failure, the stack trace; main flushes it but never
     * closes it.
     */
    private static PrintStream      messages                       = System.out;
    /**
     * Filled one row per file pair by fileDiff and closed at the end of diff.
     */
    private static CsvWriter        overview;
    /**
     * Filled and closed by extractTemplates once the whole first pass has run.
     */
    private static CsvWriter        templates;
    /**
     * Filled one row per difference by showTokenDifference and closed at the end of diff.
     */
    private static CsvWriter        diffList;

    /**
     * Accepts regular files whose name ends with a dot plus one of the extensions, or any regular
     * file when extensions is null or empty. It reads extensions on each call, so analyzeArgs must
     * run before any directory walk. With {"cbl"} it accepts "A.cbl" but not "A.CBL", because
     * endsWith is case-sensitive.
     */
    protected final static FileFilter CBL_FILE = new FileFilter() {
        public boolean accept(File path) {
            if (path.isDirectory())
                return false;
            if (extensions == null || extensions.length == 0)
                return true;
            for (String extension : extensions) {
                // The dot is prepended so that a name such as "Xcbl" does not match the extension
                // "cbl".
                if (path.getName().endsWith(new StringBuilder(/*SBCS*/String.valueOf('.')).append(extension).toString()))
                    return true;
            }
            return false;
        }
    };
    /**
     * Used to list the subdirectories that the recursive walks pair by name.
     */
    protected final static FileFilter DIRECTORY = new FileFilter() {
        public boolean accept(File path) {
            return path.isDirectory();
        }
    };

    /**
     * The first three arguments, stored by analyzeArgs; main checks that both inputs exist and
     * creates resultDir if it is missing.
     */
    protected static String leftFileOrDir;
    protected static String rightFileOrDir;
    protected static String resultDir;
    /**
     * Default cell separator and quote for all three writers; -sep and -quote replace them before
     * any writer is built.
     */
    protected static char   cellSeparatorChar              = /*SBCS*/',';
    protected static char   textQuoteChar                  = /*SBCS*/'"';
    /**
     * Null means every extension is accepted; -ext fills it by splitting its value on ':'.
     */
    protected static String extensions[]                   = null;

    public static void main(String args[]) throws Exception {
        try {
            // The counters, the longest times, the options and the bank are reset so each run
            // starts from the defaults. The writers are nulled before any of them is opened.
            numberOfFiles = 0;
            numberOfModifiedFiles = 0;
            fileCount = 0;
            totalDiffCount = 0;
            longestExtraction = 0;
            longestDiff = 0;
            cellSeparatorChar = /*SBCS*/',';
            textQuoteChar = /*SBCS*/'"';
            extensions = null;
            overview = null;
            templates = null;
            diffList = null;
            diffBank = new DifferenceBank();
            
            // usage throws on bad arguments, so the run stops here before any writer exists and
            // the catch finds all three still null.
            analyzeArgs(args);
            
            File left = new File(leftFileOrDir);
            if (!left.exists())
                throw new RuntimeException(new StringBuilder(/*NLS*/"File or directory ").append(leftFileOrDir).append(
                        /*NLS*/" doesn't exist").toString());
            File right = new File(rightFileOrDir);
            if (!right.exists())
                throw new RuntimeException(new StringBuilder(/*NLS*/"File or directory ").append(rightFileOrDir).append(
                        /*NLS*/" doesn't exist").toString());

            try {
                // mkdirs runs only when the path is missing, and creates any missing parent
                // directories as well.
                if (!new File(resultDir).exists() && !new File(resultDir).mkdirs())
                    throw new RuntimeException(new StringBuilder(/*NLS*/"Cannot create directory ").append(resultDir).toString());

                String overviewFilename = new StringBuilder(String.valueOf(resultDir)).append(File.separator).append(
                        /*NLS*/"Overview.csv").toString();
                // The writers open one after another; if a later one fails, the earlier ones stay
                // open until the catch closes them.
                overview = new CsvWriter(new FileWriter(overviewFilename), cellSeparatorChar, textQuoteChar);
                
                String templatesFilename = new StringBuilder(String.valueOf(resultDir)).append(File.separator).append(
                        /*NLS*/"Templates.csv").toString();
                templates = new CsvWriter(new FileWriter(templatesFilename), cellSeparatorChar, textQuoteChar);

                String diffListFilename = new StringBuilder(String.valueOf(resultDir)).append(File.separator).append(
                        /*NLS*/"DiffList.csv").toString();
                diffList = new CsvWriter(new FileWriter(diffListFilename), cellSeparatorChar, textQuoteChar);
                
            } catch (FileNotFoundException fnfe) {
                // FileWriter signals an unopenable path with FileNotFoundException, which is
                // handed to Util.rethrow before it leaves this block.
                throw Util.rethrow(fnfe);
            }

            messages.print(/*NLS*/"Compare files : ");
            messages.print(leftFileOrDir.toString());
            messages.print(/*NLS*/" <=> ");
            messages.println(rightFileOrDir.toString());
            messages.print(/*NLS*/"Results in ");
            messages.print(resultDir.toString());
            messages.println(/*NLS*/" : Overview.csv, Templates.csv, DiffList.csv");

            long start = System.currentTimeMillis();

            // Must run before diff, because diff looks each difference up in diffBank and its
            // headers print the bank totals.
            extractTemplates(left, right);
            
            // The time includes reading the files and tokenizing them, not only the bank updates.
            long extraction = System.currentTimeMillis() - start;
            messages.print(/*NLS*/"Total template extraction time = ");
            messages.print(extraction);
            messages.println(/*NLS*/" ms");

            start = System.currentTimeMillis();

            diff(left, right);
            
            long diff = System.currentTimeMillis() - start;
            messages.print(/*NLS*/"Total diff time = ");
            messages.print(diff);
            messages.println(/*NLS*/" ms");
            
            messages.print(/*NLS*/"Number of files = ");
            messages.println(numberOfFiles);
            
            messages.print(/*NLS*/"Number of modified files = ");
            messages.println(numberOfModifiedFiles);
            
            // The four totals repeat the header rows of the CSV files, taken after both passes
            // have run.
            messages.print(/*NLS*/"Number of templates = ");
            messages.println(diffBank.size());
            
            messages.print(/*NLS*/"Number of differences = ");
            messages.println(diffBank.occurrences());
            
        } catch (Exception t) {
            // The trace goes to messages, which is flushed and not closed (it is the console), the
            // open CSV files are closed, and the exception is rethrown so the caller still sees the
            // failure.
            t.printStackTrace(messages);
            messages.flush();
            // A writer that was never opened is still null and is skipped.
            for (CsvWriter csv : new CsvWriter[] { overview, templates, diffList }) {
                try {
                    if (csv != null)
                        csv.close();
                } catch (RuntimeException e) {
                    // the original failure is the one reported
                }
            }
            throw t;
        }
    }

    /**
     * The three positional arguments come first, then options are scanned from index 3. An
     * option's value is not skipped, so the loop also tests the value at the next index, and
     * unknown words are ignored. With "-sep ; -quote '", index 3 takes ";", index 4 matches
     * nothing, and index 5 takes "'".
     */
    protected static void analyzeArgs(String[] args) {
        // usage always throws, so no index below 3 is read when fewer than three arguments are
        // given.
        if (args.length < 3)
            usage(args);
        leftFileOrDir = args[0];
        rightFileOrDir = args[1];
        resultDir = args[2];
        for (int i = 3; i < args.length; i++) {
            if (args[i].equals(/*NLS*/"-sep")) {
                // The value must be exactly one character; "-sep" at the end of the list, or a
                // value such as ";;", goes to usage.
                if ((i + 1 == args.length) || (args[i + 1].length() != 1))
                    usage(args);
                cellSeparatorChar = args[i + 1].charAt(0);
            } else if (args[i].equals(/*NLS*/"-quote")) {
                if ((i + 1 == args.length) || (args[i + 1].length() != 1))
                    usage(args);
                textQuoteChar = args[i + 1].charAt(0);
            } else if (args[i].equals(/*NLS*/"-ext")) {
                if (i + 1 == args.length)
                    usage(args);
                // "bms:map:mfs" gives {"bms", "map", "mfs"}, and each entry is matched by CBL_FILE
                // with a dot in front.
                extensions = args[i + 1].split(/*NLS*/":");
            }
        }
    }
    
    protected static final String USAGE = /*NLS*/"Usage: DiffCsv LeftFileOrDirectory RightFileOrDirectory ResultDirectory" +
                                          " [-sep CellSeparatorChar] [-quote TextQuoteChar] [-ext FileExtension1:FileExtension2]\n" +
                                          /*NLS*/"Compare COBOL files, reporting difference is CSV files\n" +
                                          /*NLS*/"Example: \n" +
                                          /*NLS*/"\tDiffCsv c:\\tmp\\left\\ c:\\tmp\\right c:\\tmp\\results -sep ; -quote ' -ext cbl\n" +
                                          /*NLS*/"\tDiffCsv c:\\tmp\\left\\ c:\\tmp\\right c:\\tmp\\results -sep ; -quote ' -ext bms:map:mfs\n" +
                                          /*NLS*/"Defaut extension is: any extension, Default quote char is:\", Default cell separator is:,";
    
    /**
     * Never returns normally: it throws a RuntimeException whose message echoes the arguments
     * joined by spaces, followed by USAGE.
     */
    protected static void usage(String args[]) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            sb.append(args[i]).append(/*NLS*/" ");
        }
        throw new RuntimeException(new StringBuilder(/*NLS*/"Wrong usage.\n\n").append(sb.toString()).append(/*NLS*/"\n")
            .append(USAGE).toString());
    }

    /**
     * First pass: both sides must be directories or both files. After the walk fills diffBank, one
     * row is written per template, and the header is written last so its totals cover every pair.
     */
    protected static void extractTemplates(File left, File right) {
        boolean dir = left.isDirectory();
        if (dir != right.isDirectory())
            throw new RuntimeException(new StringBuilder(/*NLS*/"Unable to compare a directory and a file: ")
                    .append(left.toString()).append(/*NLS*/", ").append(right.toString()).toString());

        // The shared leading folder is cut from every name shown, so the reports show paths
        // relative to it.
        String commonPath = extractCommonPath(left, right);

        if (dir)
            directoryExtractTemplates(commonPath, left, right, CBL_FILE);
        else
            fileExtractTemplates(commonPath.length(), left, right);

        showHeader(templates, commonPath, left, right);
        templates.addCell(/*NLS*/"Template").addCell(/*NLS*/"Occurs").addCell(/*NLS*/"Nature").addCell(/*NLS*/"Deleted#").addCell(/*NLS*/"Added#").addCell(/*NLS*/"Deleted").addCell(/*NLS*/"Added").endOfRow();
        
        // The array is sized from the bank and filled by copyDifferencesTo, in whatever order the
        // bank gives.
        WordDifference[] differences = new WordDifference[diffBank.size()];
        diffBank.copyDifferencesTo(differences);
        for (WordDifference diff : differences) {
            // getRank() + 1 is the 1-based number that showTokenDifference also prints in
            // DiffList's Template column, so rows in the two files refer to each other.
            templates.addIntegerCell(diff.getRank() + 1)
                     .addIntegerCell(diff.getOccurrenceCount())
                     .addCell(diff.getDifferenceNature().toString())
                     .addIntegerCell(diff.deletedWordsCount())
                     .addIntegerCell(diff.addedWordsCount());
            // Deleted words end with endOfCell and added words with endOfRow, matching the last
            // two header cells.
            catenateWords(templates, diff.deletedWords()).endOfCell();
            catenateWords(templates, diff.addedWords()).endOfRow();
        }
        
        templates.close();
    }

    /**
     * Handles the files of this directory first, then recurses into each right-hand subdirectory
     * that has a left-hand twin of the same name; directories found on one side only are skipped.
     */
    protected static void directoryExtractTemplates(String commonPath, File leftDir, File rightDir, FileFilter filter) {
        filesExtractTemplates(commonPath, leftDir, rightDir, filter);

        HashMap<String, File> leftSubDirectoriesByName = filesByName(leftDir, DIRECTORY);
        for (File rightSubDir : rightDir.listFiles(DIRECTORY)) {
            File leftSubDir = leftSubDirectoriesByName.get(rightSubDir.getName());
            if (leftSubDir != null)
                directoryExtractTemplates(commonPath, leftSubDir, rightSubDir, filter);
        }

    }

    /**
     * Pairs files by exact name. The left side is indexed in a map and the right listing is
     * walked, so a right file with no left twin is skipped.
     */
    protected static void filesExtractTemplates(String commonPath, File leftDir, File rightDir, FileFilter filter) {
        int commonPathLength = commonPath.length();
        HashMap<String, File> leftFilesByName = filesByName(leftDir, filter);
        for (File rightFile : rightDir.listFiles(filter)) {
            File leftFile = leftFilesByName.get(rightFile.getName());
            if (leftFile != null)
                fileExtractTemplates(commonPathLength, leftFile, rightFile);
        }
    }

    /**
     * Largest extraction time seen so far. A pair is printed only when it beats this value, so a
     * pair taking 0 ms is never printed.
     */
    protected static long longestExtraction = 0;

    /**
     * Reads both files whole, tokenizes them through the differencer, and adds all of the pair's
     * differences to diffBank.
     */
    protected static void fileExtractTemplates(int commonPathLength, File left, File right) {
        
        numberOfFiles++;
        // Cuts the common prefix so the printed names are relative; both paths begin with it,
        // because every walk starts from the same two roots.
        String leftFileName = left.toString().substring(commonPathLength);
        String rightFileName = right.toString().substring(commonPathLength);

        long start = System.currentTimeMillis();

        String leftCobol = Strings.fileToString(left);
        String rightCobol = Strings.fileToString(right);
        PacbaseCobolDifferencer differencer = new PacbaseCobolDifferencerWithSignificantDots(leftCobol, rightCobol);
        
        DiffCursor cursor = differencer.newTokenDifferencesCursor();
        // This first search only decides whether the pair counts as modified.
        if (cursor.searchNextDifference())
            numberOfModifiedFiles++;
        
        diffBank.appendAllDifferences(differencer.getReferenceTokens(), cursor, differencer.getModifiedTokens());

        long extraction = System.currentTimeMillis() - start;
        if (extraction > longestExtraction) {
            messages.print(/*NLS*/"Extract templates ");
            messages.print(leftFileName);
            messages.print(/*NLS*/" <=> ");
            messages.print(rightFileName);
            messages.print(/*NLS*/" = ");
            messages.print(extraction);
            messages.println(/*NLS*/" ms");
            longestExtraction = extraction;
        }

    }
    
    /**
     * Writes the words between '|' marks, separated by spaces, and shortens long lists to about 80
     * characters at each end, counting one space per word. leftCut ends after the word whose
     * running total reaches 80, and rightCut starts the shortest tail whose total stays under 80.
     * With forty 4-letter words, words 0 to 15 are written, then the " ...\n... " marker, then
     * words 25 to 39. An empty array writes nothing, not even the bars.
     */
    protected static CsvWriter catenateWords(CsvWriter csv, Word[] words) {
        if (words.length == 0)
            return csv;
        int leftCut = 0;
        int nbChars = 0;
        while (leftCut < words.length) {
            nbChars += (1 + words[leftCut++].length());
            if (nbChars >= 80)
                break;
        }
        int rightCut = leftCut;
        nbChars = 0;
        for (int i = leftCut; i < words.length; i++) {
            nbChars += (1 + words[i].length());
            // Slides the tail window forward: words are dropped from its front until its total is
            // back under 80.
            while (nbChars >= 80) {
                nbChars -= (1 + words[rightCut++].length());
            }
        }
        csv.appendTextToCell('|');
        // When the head already covers every word, or all but the last, the list is written whole
        // with no marker; the last word is always written separately below.
        if (leftCut + 1 >= words.length)
            for (int i = 0; i < words.length - 1; i++)
                appendWord(csv, words[i]).appendTextToCell(' ');
        else {
            for (int i = 0; i < leftCut; i++)
                appendWord(csv, words[i]).appendTextToCell(' ');
            csv.appendTextToCell(" ...\n... ");
            for (int i = rightCut; i < words.length - 1; i++)
                appendWord(csv, words[i]).appendTextToCell(' ');
        }
        return appendWord(csv, words[words.length - 1]).appendTextToCell('|');   
    }
    
    /**
     * Writes one word, wrapped in single quotes when quoted() is true. One- and two-character
     * words are written through firstChar and lastChar, and longer ones through chars().
     */
    protected static CsvWriter appendWord(CsvWriter csv, Word word) {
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
     * Second pass: both headers are written before the walk, so their totals are the final ones of
     * the extraction pass; both writers are closed once every pair has been written.
     */
    protected static void diff(File left, File right) {
        boolean dir = left.isDirectory();
        if (dir != right.isDirectory())
            throw new RuntimeException(new StringBuilder(/*NLS*/"Unable to compare a directory and a file: ")
                    .append(left.toString()).append(/*NLS*/", ").append(right.toString()).toString());

        String commonPath = extractCommonPath(left, right);
        
        showHeader(diffList, commonPath, left, right);
        diffList.addCell(/*NLS*/"Line").addCell(/*NLS*/"Diff").addCell(/*NLS*/"Template").addCell(/*NLS*/"Occurs").addCell(/*NLS*/"Procedure").addCell(/*NLS*/"Left").addCell(/*NLS*/"Right").addCell(/*NLS*/"Left Text").addCell(/*NLS*/"Right Text").endOfRow();
        
        showHeader(overview, commonPath, left, right);
        overview.addCell(/*NLS*/"Line").addCell(/*NLS*/"Left").addCell(/*NLS*/"Right").addCell(/*NLS*/"Diff#").addCell(/*NLS*/"Procedure").addCell(/*NLS*/"LeftPacConstants").addCell(/*NLS*/"RightPacConstants").endOfRow();
        
        if (dir)
            directoryDiff(commonPath.length(), left, right, CBL_FILE);
        else
            fileDiff(commonPath.length(), left, right);

        diffList.close();
        overview.close();

    }
    
    /**
     * Writes seven single-cell rows, then an empty row. The left and right entries are relative to
     * commonPath, and the totals are read at the moment of the call.
     */
    protected static void showHeader(CsvWriter csv, String commonPath, File left, File right) {
        csv.appendTextToCell(/*NLS*/"Root directory = ").appendTextToCell(commonPath).endOfRow();
        
        String leftDir = left.toString().substring(commonPath.length());
        csv.appendTextToCell(/*NLS*/"Left directory = ").appendTextToCell(leftDir).endOfRow();
        
        String rightDir = right.toString().substring(commonPath.length());
        csv.appendTextToCell(/*NLS*/"Right directory = ").appendTextToCell(rightDir).endOfRow();
        
        csv.appendTextToCell(/*NLS*/"Number of files = ").appendIntegerToCell(numberOfFiles).endOfRow();
        
        csv.appendTextToCell(/*NLS*/"Number of modified files = ").appendIntegerToCell(numberOfModifiedFiles).endOfRow();
        
        csv.appendTextToCell(/*NLS*/"Number of templates = ").appendIntegerToCell(diffBank.size()).endOfRow();
        
        csv.appendTextToCell(/*NLS*/"Number of differences = ").appendIntegerToCell(diffBank.occurrences()).endOfRow();
        
        // Ends an empty row, which leaves a blank line between the header block and the column
        // titles.
        csv.endOfRow();
    }

    /**
     * Returns the longest shared prefix that ends with '/' or '\\', keeping that separator, or ""
     * if there is none. For "c:\\tmp\\left" and "c:\\tmp\\right" the scan stops at index 7, steps
     * back to the '\\' at index 6, and returns "c:\\tmp\\". Two equal paths such as "a/b" give
     * "a/", so the last name is never part of the prefix.
     */
    protected static String extractCommonPath(File left, File right) {
        String leftStr = left.toString();
        String rightStr = right.toString();
        int max = Math.min(leftStr.length(), rightStr.length());
        int i = 0;
        while (i < max && leftStr.charAt(i) == rightStr.charAt(i))
            i++;
        // Back to the last '/' or '\\' of the common prefix
        while (--i >= 0) {
            char c = leftStr.charAt(i);
            if (c == '/' || c == '\\')
                break;
        }
        i++;
        if (i == 0)
            return "";
        return leftStr.substring(0, i);
    }

    /**
     * Pairs directories by name in the same way as directoryExtractTemplates, so the diff pass
     * compares the same pairs as the extraction pass.
     */
    protected static void directoryDiff(int commonPathLength, File leftDir, File rightDir, FileFilter filter) {
        filesDiff(commonPathLength, leftDir, rightDir, filter);

        HashMap<String, File> leftSubDirectoriesByName = filesByName(leftDir, DIRECTORY);
        for (File rightSubDir : rightDir.listFiles(DIRECTORY)) {
            File leftSubDir = leftSubDirectoriesByName.get(rightSubDir.getName());
            if (leftSubDir != null)
                directoryDiff(commonPathLength, leftSubDir, rightSubDir, filter);
        }

    }

    protected static void filesDiff(int commonPathLength, File leftDir, File rightDir, FileFilter filter) {
        HashMap<String, File> leftFilesByName = filesByName(leftDir, filter);
        for (File rightFile : rightDir.listFiles(filter)) {
            File leftFile = leftFilesByName.get(rightFile.getName());
            if (leftFile != null)
                fileDiff(commonPathLength, leftFile, rightFile);
        }
    }

    protected static HashMap<String, File> filesByName(File directory, FileFilter filter) {
        File[] files = directory.listFiles(filter);
        // The capacity is twice the file count, so ten files give a capacity of 20 and a resize
        // threshold of 15, and the map never has to grow while it is filled.
        HashMap<String, File> filesByName = new HashMap<String, File>(files.length << 1);
        for (File file : files)
            filesByName.put(file.getName(), file);
        return filesByName;
    }

    /**
     * fileCount numbers the pairs in Overview's Line column; longestDiff plays the same role as
     * longestExtraction for the diff pass.
     */
    protected static int  fileCount   = 0;
    protected static long longestDiff = 0;

    /**
     * Tokenizes the pair again and walks all of its differences, writing one DiffList row for each
     * and one Overview row for the pair.
     */
    protected static void fileDiff(int commonPathLength, File left, File right) {
       
        fileCount++;
        String leftFileName = left.toString().substring(commonPathLength);
        String rightFileName = right.toString().substring(commonPathLength);

        long start = System.currentTimeMillis();

        String leftCobol = Strings.fileToString(left);
        String rightCobol = Strings.fileToString(right);
        PacbaseCobolDifferencer differencer = new PacbaseCobolDifferencerWithSignificantDots(leftCobol, rightCobol);
        
        int procedureDivisionFirstTokenRank = procedureDivisionFirstTokenRank(differencer);
        
        DiffCursor cursor = differencer.newTokenDifferencesCursor();

        int diffCount = 0;
        int procedureDiffCount = 0;
        while (cursor.searchNextDifference()) {
        	// A difference counts as being in the procedure when its reference range ends at or
        	// after the first token following PROCEDURE DIVISION. With those tokens at ranks 120
        	// and 121, any range ending at 122 or later counts.
        	boolean isInProcedure = cursor.getReferenceEndIndex() >= procedureDivisionFirstTokenRank;
        	if (isInProcedure)
        		procedureDiffCount++;
            diffCount++;
            showTokenDifference(diffCount, leftFileName, rightFileName, differencer, cursor, isInProcedure);
        }

        long diff = System.currentTimeMillis() - start;
        if (diff > longestDiff) {
            messages.print(/*NLS*/"Diff ");
            messages.print(leftFileName);
            messages.print(/*NLS*/" <=> ");
            messages.print(rightFileName);
            messages.print(/*NLS*/" = ");
            messages.flush();
            messages.print(diff);
            messages.println(/*NLS*/" ms");
            longestDiff = diff;
        }
        
        // The columns follow the header written by diff; the Procedure column holds the count of
        // differences that fall in the procedure.
        overview.addIntegerCell(fileCount)
                .addCell(leftFileName)
                .addCell(rightFileName)
                .addIntegerCell(diffCount)
                .addIntegerCell(procedureDiffCount)
                .addTextCell(differencer.getReferencePacbaseConstants())
                .addTextCell(differencer.getModifiedPacbaseConstants())
                .endOfRow();
        
    }

    /**
     * Used only through equals, to find the adjacent PROCEDURE and DIVISION tokens in the
     * reference text.
     */
    protected static final CobolToken PROCEDURE_TOKEN = new CobolToken(1, /*NLS*/"PROCEDURE");
    protected static final CobolToken DIVISION_TOKEN = new CobolToken(1, /*NLS*/"DIVISION");
    
	/**
	 * Returns the rank of the token just after the first PROCEDURE DIVISION pair. If there is no
	 * such pair, it returns the token count, so only a range that ends at the very last token is
	 * flagged. Stopping at length - 1 keeps rank + 1 in bounds, and an empty token array returns
	 * 0.
	 */
	protected static int procedureDivisionFirstTokenRank(PacbaseCobolDifferencer differencer) {
		CobolToken[] refTokens = differencer.getReferenceTokens();
		int max = refTokens.length - 1;
		for (int rank = 0; rank < max; rank++)
			if (refTokens[rank].equals(PROCEDURE_TOKEN) && refTokens[rank+1].equals(DIVISION_TOKEN))
				return rank+2;
		return refTokens.length;
	}

    /**
     * A running number across all pairs for DiffList's Line column; the count parameter restarts
     * at 1 for each file.
     */
    protected static int totalDiffCount = 0;

    protected static void showTokenDifference(int count, String leftFileName, String rightFileName, PacbaseCobolDifferencer differencer, DiffCursor cursor, boolean isInProcedure) {

        totalDiffCount++;
        
        String leftCobol                  = differencer.getReferenceCobol();
        int[] leftLineStartIndexes        = differencer.getReferenceLineIndexes();
        CobolToken[] leftTokens           = differencer.getReferenceTokens();
        String rightCobol                 = differencer.getModifiedCobol();
        int[] rightLineStartIndexes       = differencer.getModifiedLineIndexes();
        CobolToken[] rightTokens          = differencer.getModifiedTokens();
        
        // A null result leaves the Template cell empty and reports 1 occurrence.
        WordDifference template = diffBank.getDifference(leftTokens, cursor, rightTokens);
        String strTemplate = template != null? String.valueOf(template.getRank() + 1) : "";
        int occurs = template != null? template.getOccurrenceCount() : 1;
        
        // Line ranks are 0-based here; appendCobol prints them 1-based.
        int leftBeginLineRank             = refBeginLineRank(differencer, cursor);
        int leftEndLineRank               = refEndLineRank(differencer, cursor);
        int rightBeginLineRank            = modBeginLineRank(differencer, cursor);
        int rightEndLineRank              = modEndLineRank(differencer, cursor);
        
        String strProcedure = isInProcedure? /*NLS*/"Procedure" : "";
        
        // The cells follow the header row written by diff; the two text cells come after this
        // row's first cells.
        diffList.addIntegerCell(totalDiffCount).addIntegerCell(count).addCell(strTemplate).addIntegerCell(occurs).addCell(strProcedure).addCell(leftFileName).addCell(rightFileName);
        appendCobol(diffList, leftFileName, leftCobol, leftLineStartIndexes, leftBeginLineRank, leftEndLineRank).endOfCell();
        appendCobol(diffList, rightFileName, rightCobol, rightLineStartIndexes, rightBeginLineRank, rightEndLineRank).endOfRow();
        
    }

    /**
     * Writes "name[first,last]:" with 1-based line numbers, then the text of the lines from
     * lineBeginRank to lineEndRank.
     */
    protected static CsvWriter appendCobol(CsvWriter csv, String name, String cobol, int[] lineStartIndexes, int lineBeginRank, int lineEndRank) {
        int beginIdx = beginingOfLine(cobol, lineStartIndexes, lineBeginRank);
        // The end of the last line is pulled back before its line break, so the cell does not end
        // with an empty line.
        int endIdx = beforeLineFeed(cobol, endOfLine(cobol, lineStartIndexes, lineEndRank));
        csv.appendTextToCell(name).appendTextToCell('[').appendIntegerToCell(1 + lineBeginRank).appendTextToCell(',').appendIntegerToCell(1 + lineEndRank).appendTextToCell(/*NLS*/"]:").appendEolToCell();
        int nbOfLines = lineEndRank - lineBeginRank;
        // Up to 11 line ranks apart, the whole span is copied. Beyond that, the text runs from
        // lineBeginRank to the end of line lineBeginRank + 5, then a marker with the nbOfLines - 11
        // lines left out, then from the start of line lineEndRank - 5 to the end. With ranks 3 and
        // 20 the marker reads "+ 6 lines".
        if (nbOfLines <= 11) 
        	csv.appendTextToCell(cobol, beginIdx, endIdx);
        else {
        	int endOfFirst5Idx = endOfLine(cobol, lineStartIndexes, lineBeginRank + 5);
        	int beginOfLast5Idx = beginingOfLine(cobol, lineStartIndexes, lineEndRank - 5);
        	csv.appendTextToCell(cobol, beginIdx, endOfFirst5Idx);
        	csv.appendTextToCell(/*NLS*/"       ... + ").appendIntegerToCell(nbOfLines - 11).appendTextToCell(/*NLS*/" lines").appendEolToCell();
        	csv.appendTextToCell(cobol, beginOfLast5Idx, endIdx);
        }
        return csv;
    }

    /**
     * Steps back over one line break ("\r\n", "\n\r", "\n" or "\r") ending just before idx. For
     * "AB\r\nCD" and idx 4 it returns 2, and idx 0 returns 0.
     */
    protected static int beforeLineFeed(String cobol, int idx) {
        if (idx == 0)
            return 0;
        char previousChar = cobol.charAt(idx - 1);
        if (previousChar == '\n') // Standard EOL is "\r\n" 
            return ((idx - 1 != 0) && (cobol.charAt(idx - 2) == '\r'))? idx - 2 : idx - 1;
        if (previousChar == '\r')
            return ((idx - 1 != 0) && (cobol.charAt(idx - 2) == '\n'))? idx - 2 : idx - 1;
        return idx;
    }

    protected static int refBeginLineRank(PacbaseCobolDifferencer differencer, DiffCursor cursor) {
        int refBeginTokenRank = cursor.getReferenceBeginIndex();
        if (refBeginTokenRank == 0)
            return 0;
        int previousTokenEndIdx = differencer.getReferenceTokens()[refBeginTokenRank - 1].endIdx;
        return differencer.referenceLineRankFromCharIndex(previousTokenEndIdx);
    }
    
    /**
     * Uses the line where the token after the difference begins. A difference that reaches the end
     * gives the line count, a rank past the last line that endOfLine maps to the end of the text.
     */
    protected static int refEndLineRank(PacbaseCobolDifferencer differencer, DiffCursor cursor) {
        CobolToken[] refTokens = differencer.getReferenceTokens();
        int refEndTokenRank = cursor.getReferenceEndIndex();
        if (refEndTokenRank == refTokens.length)
            return differencer.getReferenceLineIndexes().length;
        int nextTokenBeginIdx = refTokens[refEndTokenRank].beginIdx;
        return differencer.referenceLineRankFromCharIndex(nextTokenBeginIdx);
    }
    
    /**
     * Same rule as refBeginLineRank, applied to the modified text.
     */
    protected static int modBeginLineRank(PacbaseCobolDifferencer differencer, DiffCursor cursor) {
        int modBeginTokenRank = cursor.getModifiedBeginIndex();
        if (modBeginTokenRank == 0)
            return 0;
        int previousTokenEndIdx = differencer.getModifiedTokens()[modBeginTokenRank - 1].endIdx;
        return differencer.modifiedLineRankFromCharIndex(previousTokenEndIdx);
    }
    
    /**
     * Same rule as refEndLineRank, applied to the modified text.
     */
    protected static int modEndLineRank(PacbaseCobolDifferencer differencer, DiffCursor cursor) {
        CobolToken[] modTokens = differencer.getModifiedTokens();
        int modEndTokenRank = cursor.getModifiedEndIndex();
        if (modEndTokenRank == modTokens.length)
            return differencer.getModifiedLineIndexes().length;
        int nextTokenBeginIdx = modTokens[modEndTokenRank].beginIdx;
        return differencer.modifiedLineRankFromCharIndex(nextTokenBeginIdx);
    }

    /**
     * The text argument is not used; lineRank must be less than the array length.
     */
    protected static int beginingOfLine(String changes, int[] linesStartIndexes, int lineRank) {
        return linesStartIndexes[lineRank];
    }

    /**
     * Returns the start of the next line, or the text length for the last line and for any rank
     * beyond it.
     */
    protected static int endOfLine(String changes, int[] linesStartIndexes, int lineRank) {
        return (lineRank >= linesStartIndexes.length - 1) ? changes.length() : linesStartIndexes[lineRank + 1];
    }

    public static final String copyright = /*NLS*/"Licensed Materials - Property of Sample Vendor" + "\n" +
                                           /*NLS*/"5725-H03" + "\n" +
                                           /*NLS*/"(C) Copyright Sample Vendor 2010, 2018. " + 
                                           /*NLS*/"  All rights reserved." + "\n" + 
                                           /*NLS*/"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
}
