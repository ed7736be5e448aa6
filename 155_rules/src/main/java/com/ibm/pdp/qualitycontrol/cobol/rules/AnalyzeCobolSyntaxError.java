package com.ibm.pdp.qualitycontrol.cobol.rules;

import com.ibm.pdp.qualitycontrol.cobol.provider.PDPCodeReviewProvider;
import com.ibm.rsar.analysis.codereview.cobol.CodeReviewResult;
import com.ibm.rsaz.analysis.core.history.AnalysisHistory;
import com.ibm.rsaz.analysis.core.result.ResourceAnalysisResult;
import com.ibm.rsaz.analysis.core.rule.AbstractAnalysisRule;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IResource;

/**
 * Analyze Cobol quality rule : reports the syntax errors of Cobol code
 */
public class AnalyzeCobolSyntaxError extends AbstractAnalysisRule {

    /**
     * Copyright notice.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * 
     * Wrapper for line data on a resource
     * 
     */
    private static class LineInfo {

        int start;
        int length;

        /**
         * Constructor
         * 
         * @param start
         * @param length
         */
        public LineInfo (int start, int length) {
            this.start = start;
            this.length = length;
        }
    }
    /**
     * analyze
     * 
     * @param analysisHistory : current analysisHistory
     */
    public void analyze (AnalysisHistory analysisHistory) {

        PDPCodeReviewProvider codeReviewProvider = (PDPCodeReviewProvider)getProvider();

        // Null and empty maps both mean no syntax error was collected; any provider other than
        // PDPCodeReviewProvider fails at the cast above.
        if (codeReviewProvider.getSyntaxErrors() != null && !codeReviewProvider.getSyntaxErrors().isEmpty()) {

            String historyId = analysisHistory.getHistoryId();
            List < LineInfo > linesInfo = null;
            int idx = -1;
            int line = 0;
            // create violation for each file containing compilation error
            for (IResource resource : codeReviewProvider.getSyntaxErrors().keySet()) {

                // A failed read skips only this resource; the remaining resources are still
                // visited.
                try {
                    linesInfo = readLines(resource);
                } catch (Exception e) {
                    // If we can't calculate offsetx and offsety, do nothing for now
                    continue;
                }

                List < String > errors = codeReviewProvider.getSyntaxErrors().get(resource);
                for (String error : errors) {
                    // Each error is expected as "<line>:<message>"; idx > 0 drops errors with no
                    // colon or with a colon first.
                    idx = error.indexOf(':');
                    if (idx > 0) {
                        try {
                            // A non-numeric prefix throws NumberFormatException, which is caught
                            // below, and that error is dropped.
                            line = Integer.parseInt(error.substring(0, idx));
                            if (line > linesInfo.size() + 1) {
                                // error is after EOF ?
                                continue;
                            }
                            // Entry line-1 gives the start offset and the length of line L;
                            // lines "AB", "CDE", "F" with a 1-char separator give start 7
                            // and length 1 for line 3. An index out of range is caught below.
                            ResourceAnalysisResult madeViolation = new CodeReviewResult(resource.getFullPath().toString(), line, linesInfo.get(line - 1).start, linesInfo.get(line - 1).length, resource, this, historyId, true);
                            madeViolation.setOwner(this);
                            addHistoryResultSet(historyId, madeViolation);
                        } catch (Exception e) {
                            // If we can't calculate offsetx and offsety, do nothing for now
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a LineInfo for each line of a resource, the line ends being counted with the length of the system line separator
     * 
     * @param resource : the resource to read
     * @return List<LineInfo> : the line infos
     * @throws IOException: if reading fails
     */
    private List < LineInfo > readLines (IResource resource) throws IOException {
        int start = 0;
        // Offsets assume the file's line ends match the platform separator; with "\r\n" each line
        // end counts 2.
        int newLineLength = System.getProperty("line.separator").length();
        List < LineInfo > linesInfo = new ArrayList < LineInfo >();
        BufferedReader br = new BufferedReader(new FileReader(resource.getLocation().toOSString()));
        try {
            String line = br.readLine();
            // An empty file yields an empty list.
            if (line == null) {
                return linesInfo;
            } else {
                linesInfo.add(new LineInfo(start, line.length()));
                start += line.length() + newLineLength;
            }
            while (line != null) {
                line = br.readLine();
                if (line != null) {
                    // The entry is added before the offset is advanced, so entry i holds
                    // the offset where line i+1 begins; entry 0 holds 0.
                    linesInfo.add(new LineInfo(start, line.length()));
                    start += line.length() + newLineLength;
                }
            }
            return linesInfo;
        } finally {
            // Runs on every exit, including the early return for an empty file and a failed read.
            br.close();
        }
    }
}
