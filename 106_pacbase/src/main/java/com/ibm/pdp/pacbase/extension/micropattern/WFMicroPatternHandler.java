/*
 * Generates the data-description text for a WF micro-pattern by turning its DSL, SEL, SDSEL and
 * DSP parameters into a map from library data-aggregate codes to in-program segment codes. It
 * resolves each code to a DataAggregate, builds one WFSegmentGenerator per in-program/library code
 * pair, and emits their text in EBCDIC key order. WFGenerationContext objects are cached per
 * micro-pattern, and WFGenerationForOrganization objects per ORG value, in the processing context,
 * so parameters are decoded once per processing. generateLocalMP stores PFX and SIP placeholders
 * in static fields, and handleLocalFragment replaces them in the generated text afterwards.
 * getLocationForMPMacro finds where a contribution belongs among existing lines by level number
 * and identifier.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.ITextArtefactLocation;
import com.ibm.pdp.engine.extension.TextArtefactLocation;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.cobol.micropattern.internal.MicroPatternConstants;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.impl.PacGLineImpl;
import com.ibm.pdp.mdl.pacbase.lal.util.GenerationContext;
import com.ibm.pdp.mdl.pacbase.util.PacDialogWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacProgramWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacScreenWrapper;
import com.ibm.pdp.mdl.pacbase.util.PacbasePattern;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.extension.micropattern.internal.SegmentDatasForWF;
import com.ibm.pdp.pacbase.extension.micropattern.internal.SortedWFMicroPattern;
import com.ibm.pdp.pacbase.util.EBCDICCompare;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Abstract base whose hook methods (isCommonStructureEditable, isRenamePossible, is00Generated,
 * isEmptySdGenerated and the generateText* methods) return fixed defaults here; subclasses change
 * generation only through these hooks and the implementNew* factories.
 */
public abstract class WFMicroPatternHandler extends AbstractCommonMicroPatternHandler implements MicroPatternConstants, WFMicroPatternConstants {

    /** copyright */
    public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    /**
     * Static, so shared by every handler instance; generateLocalMP sets it to a placeholder
     * exactly as long as PFX, so replacing it with PFX later leaves line lengths unchanged.
     */
    public static String                                 tempPFX;
    /**
     * Static placeholder for SIP, sized like SIP in generateLocalMP and removed or replaced in
     * handleLocalFragment; it keeps whatever value the last generation left.
     */
    public static String                                 tempSIP;

    /**
     * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler#addOtherFragments(com.ibm.pdp.engine.IMicroPattern,
     *      com.ibm.pdp.engine.IGenInfoBuilder)
     * 
     */
    @Override
    protected void addOtherFragments(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
    }


    /**
     * Fills dataAggregateMap from the main DSL/SEL first, then from each SDSEL entry, so SDSEL
     * codes are added to or joined with those of SEL.
     */
    private void analyzeSelection(WFGenerationContext wfCxt, Map<String, String> dataAggregateMap) {
        analyzeSelection(wfCxt.getParam_DSL(), wfCxt.getParam_SEL(), wfCxt.getParam_DSP(), wfCxt.getParam_DSL(), wfCxt.getMicroPattern(), dataAggregateMap);
        if (wfCxt.getParam_SDSEL().trim().length() > 0) {
            // Check segments defined in specific key field conditions
            String[] sels = wfCxt.getParam_SDSEL().trim().split(",");
            for (int i = 0; i < sels.length; i++) {
                String selection = sels[i];
                String DA = selection.substring(0, 2); // get the data segment
                String sel = "";
                if (selection.length() > 2) { // can be a segment without specific field conditions
                    sel = selection.substring(2, selection.length());
                }
                analyzeSelection(DA, sel, wfCxt.getParam_DSP(), wfCxt.getParam_DSL(), wfCxt.getMicroPattern(), dataAggregateMap);
            }
        }
    }


    /**
     * Parses the selection two characters at a time, each code optionally followed by "=XX" for
     * its in-program code; e.g. dsl "CL", dsp "WW", selection "10=2030" gives CL10 -> WW20 and
     * CL30 -> WW30.
     */
    private void analyzeSelection(String dsl, String selection, String param_dsp, String param_dsl, IMicroPattern microPattern, Map<String, String> dataAggregateMap) {
        int segSelLength = selection.trim().length();
        boolean da00 = false;
        String originalDAcode = "";
        String inProgramDAcode = ""; // rename value
        String eachDA;
        // The entity owning the micro-pattern supplies the project and package used to look up the
        // data unit named dsl.
        EObject obj = searchReference(microPattern);
        if (obj instanceof RadicalEntity) {
            RadicalEntity re = (RadicalEntity) obj;
            String fromProject = re.getProject();
            String packageName = re.getPackage();
            // The data unit's reference is registered only when the whole unit is used (empty
            // selection); with an explicit selection it is looked up without registering.
            if (selection == null || selection.trim().length() == 0) {
                re = searchRadicalEntity(fromProject, packageName, dsl, "dataunit", microPattern.getProcessingContext());
            } else {
                re = searchRadicalEntityWithoutRegisterReference(fromProject, packageName, dsl, "dataunit", microPattern.getProcessingContext());
            }

            // Find data aggregates of the data unit
            if (re instanceof DataUnit) {
                if (selection == null || selection.trim().length() == 0) {
                    registerReference(re, microPattern.getProcessingContext());
                }

                if (segSelLength != 0) {// Not the <SEL> omitted case
                    for (int beg = 0; beg < segSelLength;) {
                        // A trailing single character becomes a one-character code instead of
                        // raising an index error.
                        if ((beg + 2) < segSelLength) {
                            eachDA = selection.substring(beg, beg + 2);
                        } else {
                            eachDA = selection.substring(beg, segSelLength);
                        }
                        originalDAcode = dsl + eachDA;
                        inProgramDAcode = param_dsp + eachDA;
                        beg = beg + 2;
                        if (segSelLength > beg) {
                            // After "=", beg moves past the two rename characters even when
                            // renaming is not possible, so the next code is read from the right
                            // place.
                            if (selection.charAt(beg) == '=') {
                                beg++;
                                // the code following '=' is the renamed segment in the program
                                if (isRenamePossible() && (beg + 2) <= segSelLength) {
                                    eachDA = selection.substring(beg, beg + 2);
                                }

                                inProgramDAcode = param_dsp + eachDA;
                                beg += 2;
                            }
                        }
                        // Tests the in-program code after renaming, so "10=00" counts as selecting
                        // the common structure.
                        da00 = da00 || eachDA.equals("00");
                        // A library code selected twice keeps both in-program codes joined by "/",
                        // e.g. "10=2010=30" gives CL10 -> "WW20/WW30"; generateLocalMP splits them
                        // again.
                        String sel = dataAggregateMap.get(originalDAcode);
                        if (sel != null) {
                            dataAggregateMap.put(originalDAcode, sel + "/" + inProgramDAcode);
                        } else {
                            dataAggregateMap.put(originalDAcode, inProgramDAcode);
                        }
                    }
                } else { // <SEL> is omitted => all data aggregates are considered
                    // Without SEL, each DataCall of the data unit adds its aggregate name, with
                    // the in-program code made from DSP plus the name from index 2, e.g. CL10 ->
                    // WW10.
                    DataUnit du = (DataUnit) re;
                    List<?> lsLines = du.getComponents();
                    if (lsLines != null) {
                        Iterator<?> itls = lsLines.iterator();
                        while (itls.hasNext()) {
                            Object object = itls.next();
                            if (object instanceof DataCall) { // DataCall deals with data aggregates
                                DataCall dataCall = (DataCall) object;
                                originalDAcode = dataCall.getDataDefinition().getName();
                                inProgramDAcode = param_dsp + originalDAcode.substring(2);
                                dataAggregateMap.put(originalDAcode, inProgramDAcode);
                            }
                        }
                    }
                }

                // Adds the common structure under the main DSL (param_dsl) even when called for an
                // SDSEL entry, and only if no 00 was selected and the key is not already there.
                if (isCommonStructureEditable(selection) && !da00) {
                    if (dataAggregateMap.get(param_dsl + "00") == null) {
                        dataAggregateMap.put(param_dsl + "00", param_dsp + "00");
                    }
                }
            }
        }

    }


    /**
     * @return <code>true</code> if the Common Structure data segment must be generated if selected in the <code>SEL</code>
     *         parameter of WF MP<br>
     *         otherwise <code>false</code>
     */
    protected boolean isCommonStructureEditable(String selection) {
        // Default keeps the common structure for every selection; analyzeSelection and
        // generateLocalMP both consult it.
        return true;
    }

    /**
     * @return <code>true</code> if the specific data segment description generation needs to be done<br>
     *         otherwise <code>false</code>
     */
    protected boolean isSpecificDescGeneration(WFGenerationContext wfCtx) {
        // Default false, so generateLocalMP never calls generateSpecificDesc on the segment
        // generators.
        return false;
    }

    /**
     * This method test if the 00 data segment is generated in the file description part
     * 
     * @return <code>true</code> if the empty SD is generated<br>
     *         otherwise <code>false</code>
     */
    protected boolean isEmptySdGenerated(String dafirstcode) {
        // generateLocalMP passes "00" when a missing 00 aggregate was temporarily selected and
        // is00Generated holds, otherwise "99"; returning false makes an empty map end generation
        // with a warning.
        return false;
    }

    /**
     * Compares at most the first 72 characters of each line word by word; it returns true only
     * when both lines have the same number of words and one word differs, e.g. "05 A PIC X." vs
     * "05 A PIC 9." is true but a line with an extra word yields false.
     */
    private static boolean isUpdatedLine(String oldText, String newText) {
        int length = Math.min(oldText.length(), 72);
        String[] oldWords = oldText.substring(0, length).trim().split("\\s+");
        length = Math.min(newText.length(), 72);
        String[] newWords = newText.substring(0, length).trim().split("\\s+");

        if (oldWords.length == newWords.length) {
            for (int i = 0; i < oldWords.length; i++) {
                if (!oldWords[i].equals(newWords[i])) {
                    return true;
                }
            }

            return false;
        }

        return false;

    }

    /**
     * Default false; the hook receives a type, the existing line and the identifier to compare.
     */
    protected boolean specificCompare(String type, String line, String identLine) {
        return false;
    }

    /**
     * @param lines
     *            text lines of the source
     * @param contrib:
     *            text of the contribution
     * @param location:
     *            location of the macrozone
     * @return location adjusted according to the place to introduce the contribution
     */
    static public ITextArtefactLocation getLocationForMPMacro(String[] lines, StringBuilder contrib, ITextArtefactLocation location, boolean sort, String newLine) {
        // The first contribution line supplies the level number and both identifier forms; the
        // scan keeps index as the character offset of each existing line, counting the newLine
        // length after each one.
        String contribution = contrib.toString();
        String[] linesContrib = PdpTool.splitTextIntoArrayLines(contribution);
        String line = linesContrib[0];
        // identLine is the short form and CompleteIdentLine the complete one; they differ only for
        // I/J names ending in R, L or M, where the complete form keeps the leading letter.
        String identLine = getIdentLine(line, false);
        String CompleteIdentLine = getIdentLine(line, true);
        String level = line.trim().substring(0, 2);
        int index = location.getBeginIndex();
        int startMP = 0;
        boolean levelTreatment = false;
        boolean firstLine = true;
        int indexForTag = 0;
        int endIndexForTag = 0;
        for (int i = 0; i < lines.length; i++) {
            line = lines[i];
            // Lines of six characters or fewer are not examined but still advance index.
            if (line.length() > 6) {
                // Column 7 holding '*' marks a comment line; when sorting, the contribution goes
                // just before it and the scan stops.
                if (line.charAt(6) == '*') {
                    if (sort) {
                        indexForTag = index;
                        contribution = "";
                        break;
                    }
                } else if (line.contains("EXEC SQL")) {
                    startMP = index;
                } else {
                    // Non-numeric first two characters give an empty level, which never equals the
                    // contribution level.
                    String l = line.trim().substring(0, 2);
                    try {
                        Integer.parseInt(l);
                    } catch (NumberFormatException e) {
                        l = "";
                    }
                    // An 01 line met before any same-level match stops the scan when the
                    // contribution level sorts above 01 in EBCDIC, e.g. "05", and the contribution
                    // goes before that 01.
                    if (l.equals("01") && firstLine && EBCDICCompare.stringCompare(level, l) > 0) {
                        indexForTag = index;
                        contribution = "";
                        break;
                    }
                    if (line.charAt(6) != '*' && level.equals(l)) {

                        // on va identifier la donnnée à l'aide du premier mot clef après le level : NOM DE DONNEE (NDLR)
                        String ident = getIdentLine(line, false);
                        levelTreatment = true;
                        if (Ebcdic.stringCompare(ident, identLine) == 0) {
                            // The identifiers match only in short form; if the complete forms also
                            // match the line is already present, otherwise the contribution goes
                            // right after this line.
                            if (CompleteIdentLine.length() > identLine.length()) {
                                String completeIdent = getIdentLine(line, true);
                                // if already existing then nothing to do
                                if (Ebcdic.stringCompare(completeIdent, CompleteIdentLine) == 0) {
                                    return new TextArtefactLocation(-1, -1);
                                }
                                // we insert after the current existing line
                                indexForTag = index + line.length() + newLine.length();
                                contribution = "";
                                break;
                            }

                            // compare each line of the MP contribution with the existing one
                            for (int k = 0; k < linesContrib.length; k++) {
                                if (i + k < lines.length) {
                                    if (isUpdatedLine(lines[i + k], linesContrib[k])) {
                                        indexForTag = index;
                                        // E.g. newLine of length 1, contribution of two lines and
                                        // existing lines of 40 and 38 characters give an end of
                                        // index + 41 + 39.
                                        endIndexForTag = index + line.length() + newLine.length();
                                        for (int j = 1; j < linesContrib.length && i + j < lines.length; j++) {
                                            endIndexForTag += lines[i + j].length() + newLine.length();
                                        }

                                        return new TextArtefactLocation(indexForTag, endIndexForTag);
                                    }

                                } else {
                                    // the MP is already there, leave it alone
                                    return new TextArtefactLocation(-1, -1);
                                }
                            }

                            // Every line is unchanged, so no update is needed and (-1,-1) is
                            // returned.
                            return new TextArtefactLocation(-1, -1);

                        }
                        // Compares only a prefix as long as identLine, so a longer identifier
                        // starting with it counts as part of the same group.
                        if (ident.length() > identLine.length()) {
                            ident = ident.substring(0, identLine.length());
                        }
                        if (Ebcdic.stringCompare(ident, identLine) == 0) {
                            // The first line of such a group marks the insertion point; clearing
                            // contribution stops the final append-at-end step from overriding it.
                            if (firstLine) {
                                indexForTag = index;
                                contribution = "";
                                firstLine = false;
                            }

                        } else {
                            // The first greater identifier marks the insertion point before it, or
                            // the SQL section start; without sort the scan continues and later
                            // lines can change the point.
                            if (Ebcdic.stringCompare(ident, identLine) > 0) {
                                indexForTag = index;
                                if (startMP > 0) {
                                    indexForTag = startMP;
                                }
                                if (sort) {
                                    contribution = "";
                                    break;
                                }
                            }
                        }

                    } else {
                        // A different level after a same-level run ends the run when it sorts at
                        // or below the contribution level, e.g. 01 or 05 after 05 lines; a deeper
                        // level such as 10 is treated as subordinate and the scan goes on.
                        if (levelTreatment) {
                            // not the same level => end of sequence
                            if (EBCDICCompare.stringCompare(l, level) <= 0) {
                                contribution = "";
                                break;
                            }
                            // not the same level but to be continued
                            levelTreatment = false;
                        }

                    }
                }
            }
            // index stays correct only if every existing line was followed by exactly one newLine
            // in the source text.
            index = index + line.length() + newLine.length();
        }

        // not the sequence yet then add it at the end of source
        if (contribution.trim().length() > 0) {
            if (firstLine) {
                int newIndex = index;
                if (!sort) {
                    newIndex = location.getEndIndex();
                }
                indexForTag = newIndex;
            }
        }
        // endIndexForTag stays 0 except in the replacement case, which returns earlier.
        return new TextArtefactLocation(indexForTag, endIndexForTag);
    }

    /**
     * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler#getId()
     * 
     */
    @Override
    public String getId() {
        // Also begins the label built by getGSVLabel, after "!".
        return "WF";
    }

    /**
     * Drops the two-character level, keeps the first word up to a space (or else a '.') and strips
     * a trailing '.'; e.g. "05 1-CLE." -> "CLE", "05 VALPHA PIC X." -> "ALPHA", "05 IABCR PIC 9."
     * -> "ABC", or "IABC" when complete.
     */
    private static String getIdentLine(String line, boolean complete) {
        String s = line.trim().substring(2).trim();
        int index = s.indexOf(" ");
        if (index < 0) {
            index = s.indexOf(".");
        }
        String ident = s;
        if (index >= 0) {
            ident = s.substring(0, index);
        }
        if (ident.endsWith(".")) {
            ident = ident.substring(0, ident.length() - 1);
        }
        // Only a hyphen in the first two characters counts, so a name such as "WW10-NAME" keeps
        // its hyphen and is returned whole.
        if (ident.contains("-") && ident.indexOf("-") < 2) {
            ident = ident.substring(ident.indexOf("-") + 1, ident.length());
        } else if (ident.startsWith("V")) {
            ident = ident.substring(1, ident.length());
        } else if ((ident.startsWith("I") || ident.startsWith("J")) && (ident.endsWith("R") || ident.endsWith("L") || ident.endsWith("M"))) {
            if (complete) {
                ident = ident.substring(0, ident.length() - 1);
            } else {
                ident = ident.substring(1, ident.length() - 1);
            }

        }
        return ident;
    }

    /**
     * return the new generation context for the given MP
     * 
     * @param microPattern
     */
    protected WFGenerationContext implementNewWFGenerationContext(IMicroPattern microPattern) {
        // Factory used once per micro-pattern by getGenerationContextForMP; the result is cached
        // and its parameters decoded there.
        return new WFGenerationContext(microPattern);
    }


    /**
     * return the new generation context for the given organization
     * 
     * @param wfCtx
     */
    protected WFGenerationForOrganization implementNewWFGenerationForOrg(WFGenerationContext wfCtx) {
        // Factory used by getWFGenerationForOrganization, once per ORG value in a processing
        // context.
        return new WFGenerationForOrganization(wfCtx);
    }

    /**
     * return the new segment generator for the given data aggregate
     * 
     * @param da
     */
    protected WFSegmentGenerator implementNewSegmentGenerator(DataAggregate da, GenerationContext ctx, WFGenerationContext wfCtx) {
        // Factory called for each in-program/library code pair, including the added common
        // structure, so one aggregate can have several generators.
        return new WFSegmentGenerator(da, ctx, wfCtx, this);
    }

    /**
     * return true if segment renaming is possible
     */
    protected boolean isRenamePossible() {
        // When false, analyzeSelection skips the code after "=" and keeps the library code as
        // in-program code.
        return true;
    }

    /**
     * @param set
     * @return the keys sorted in EBCDIC order on their first 8 characters
     */
    protected List<String> orderedKeys(Set<String> set) {
        // Keys are at least eight characters long; only their first eight take part in the sort,
        // and since the sort is stable, ties keep the set's iteration order.
        List<String> l = new ArrayList<String>();
        Iterator<String> its = set.iterator();
        while (its.hasNext()) {
            l.add(its.next());
        }
        Collections.sort(l, new Comparator<String>() {
            @Override
            public int compare(String object1, String object2) {
                return Ebcdic.stringCompare(object1.substring(0, 8), object2.substring(0, 8));
            }
        });
        return l;
    }

    /**
     * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler#isAnnotationsNeededInMacro()
     * 
     */

    @Override
    public boolean isAnnotationsNeededInMacro() {
        return true;
    }

    public String getTemplate() {
        // Default operands shown when the micro-pattern is inserted; the values are empty apart
        // from FOR and LEV.
        return " DSP= DSL= FOR=I LEV=1";
    }

    /**
     * @return the default description generated when editing
     */
    public String getDescription() {
        return DescriptionContentAssistMP.WFMicroPattern_DESCRIPTION;
    }


    /**
     * Generates the text, resets the one-shot attributes set by a contextual action so they do not
     * affect the next generation, then replaces the PFX and SIP placeholders left by
     * generateLocalMP.
     */
    @Override
    protected String handleLocalFragment(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
        // update the micro pattern displayed in the part
        StringBuilder contrib1 = new StringBuilder();
        // With "_erase" no text is generated and an empty local contribution is explicitly
        // allowed.
        if (!"true".equals(microPattern.getAttribute("_erase"))) {
            contrib1 = generateLocalMP(microPattern, genInfoBuilder);
        } else {
            setAllowedToHaveEmptyLocalContribution(microPattern, true);
        }

        // if contextual menu asking to have all linked data segments, initialize back to initial value
        if (microPattern.getAttribute("SAVESEL") != null) {
            microPattern.getAttributes().put("SEL", microPattern.getAttribute("SAVESEL"));
            microPattern.getAttributes().remove("SAVESEL");
        }
        if (microPattern.getAttribute("SDSEL") != null) {
            microPattern.getAttributes().remove("SDSEL");
        }
        if (microPattern.getAttribute("GENERATE_SDBEGINNING") != null) {
            microPattern.getAttributes().remove("GENERATE_SDBEGINNING");
        }
        if (microPattern.getAttribute("_erase") != null) {
            microPattern.getAttributes().remove("_erase");
        }

        // in the macrozone, PFX has to replace tempPFX
        String prefixWF = microPattern.getAttribute("PFX");
        String newSegCodeWF = microPattern.getAttribute("SIP");
        String localFragment = contrib1.toString();
        // Pattern.quote makes the placeholder match literally; if isLinesLengthOK fails the
        // placeholder is removed instead and a warning logged.
        if ((localFragment.length() != 0) && (prefixWF != null)) {
            if (isLinesLengthOK(localFragment)) {
                localFragment = localFragment.replaceAll(Pattern.quote(getTempPrefix()), prefixWF);
            } else {
                logWarning(Messages.MicroPatternHandler_WRONG_PREFIX, microPattern);
                localFragment = localFragment.replaceAll(Pattern.quote(getTempPrefix()), "");
            }
        }
        // same process to change the name of the segment with the new name (newSegCodeWF)
        if ((localFragment.length() != 0) && (newSegCodeWF != null) && newSegCodeWF.length() <= 10) {
            if (isLinesLengthOK(localFragment)) {
                String dsl = microPattern.getAttribute("DSL");
                String sel = microPattern.getAttribute("SEL");
                String seg = dsl + sel;
                // The placeholder followed by DSL+SEL becomes SIP, e.g. DSL "CL", SEL "10" turns
                // placeholder+"CL10" into SIP; placeholders left elsewhere are removed next.
                localFragment = localFragment.replaceAll(Pattern.quote(getTempSegInPgm() + seg), newSegCodeWF);
                localFragment = localFragment.replaceAll(Pattern.quote(getTempSegInPgm()), "");
            } else {
                logWarning(Messages.MicroPatternHandler_WRONG_SEGINPGM, microPattern);
                localFragment = localFragment.replaceAll(Pattern.quote(getTempSegInPgm()), "");
            }
        }
        return localFragment;
    }

    /**
     * getter for the tempory prefix variable for WF microPattern
     * 
     * @return tempPFX
     */
    public static String getTempPrefix() {
        return tempPFX;
    }

    /**
     * setter for the temporary prefix
     * 
     * @param pfx :
     *            the prefix wanted
     */
    public void setTempPrefix(String pfx) {
        // Writes the static field, so the value is seen by every handler until the next call.
        tempPFX = pfx;
    }

    /**
     * getter for the tempory segment in pgm variable for WF microPattern
     * 
     * @return tempSIP
     */
    public static String getTempSegInPgm() {
        return tempSIP;
    }

    /**
     * setter for the temporary segment in pgm value
     * 
     * @param sip :
     *            the segment in pgm wanted wanted
     */
    public void setTempSegInPgm(String sip) {
        // Writes the static field read by handleLocalFragment, shared by every handler instance.
        tempSIP = sip;
    }

    /**
     * Returns an empty builder whenever status, parameters, selection or the owning entity does
     * not allow generation; otherwise it returns the text before the micro-pattern, the SD
     * beginning, each segment and the text after.
     */
    protected StringBuilder generateLocalMP(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
        // The context is cached per micro-pattern, so repeated calls reuse it rather than decoding
        // parameters again.
        WFGenerationContext wfCtx = getGenerationContextForMP(microPattern);
        String dsp = wfCtx.getParam_DSP();
        // The placeholder is cut or padded with '#' to PFX's length, e.g. a 3-character PFX uses
        // the placeholder's first 3 characters, while a PFX longer than the placeholder gets it
        // padded to equal length.
        if (!wfCtx.getParam_PFX().equals("")) {
            String temporaryPrefix = "#!PREFIX#FOR#WF#MICROPATTERN";
            int pfxLength = wfCtx.getParam_PFX().length();
            int tpfxLength = temporaryPrefix.length();
            if (pfxLength > tpfxLength) {
                StringBuilder sb = new StringBuilder();
                sb.append(temporaryPrefix);
                for (int i = tpfxLength; i < pfxLength; i++) {
                    sb.append("#");
                }
                temporaryPrefix = sb.toString();
            } else {
                temporaryPrefix = temporaryPrefix.substring(0, pfxLength);
            }
            setTempPrefix(temporaryPrefix);
            dsp = temporaryPrefix + wfCtx.getParam_DSP();
        }

        // A SIP over 10 characters only logs a warning; otherwise its placeholder is sized like
        // PFX's and put in front of DSP.
        if (!wfCtx.getParam_SIP().equals("")) {
            if (wfCtx.getParam_SIP().length()>10) {
                logWarning(Messages.MicroPatternHandler_WRONG_SEGINPGM, microPattern);
            } else {
                String temporaryPrefix = "#!SEGINPGM#FOR#WF#MICROPATTERN";
                int pfxLength = wfCtx.getParam_SIP().length();
                int tpfxLength = temporaryPrefix.length();
                if (pfxLength > tpfxLength) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(temporaryPrefix);
                    for (int i = tpfxLength; i < pfxLength; i++) {
                        sb.append("#");
                    }
                    temporaryPrefix = sb.toString();
                } else {
                    temporaryPrefix = temporaryPrefix.substring(0, pfxLength);
                }
                setTempSegInPgm(temporaryPrefix);
                dsp = temporaryPrefix + wfCtx.getParam_DSP();
            }
        }
        // analyzeSelection and the segment generators read DSP from the context after this, so
        // generated names carry the placeholder.
        wfCtx.setParam_DSP(dsp);
        

        StringBuilder fragmentsResult = new StringBuilder();
        // Check if the MP can be generated
        if (checkStatus(microPattern.getProcessingContext()) && !wfCtx.getErrorOnParameters()) {
            Map<String, String> dataAggregateMap = new HashMap<String, String>();
            analyzeSelection(wfCtx, dataAggregateMap);
            // No code could be derived from DSL/SEL/SDSEL, so a warning is logged and nothing is
            // generated.
            if (dataAggregateMap.size() == 0) {
                logWarning(Messages.WFMicroPatternHandler_WRONG_DATASTRUCTURE_VALUE, microPattern);
                return fragmentsResult;
            }
            EObject obj = searchReference(microPattern);
            if (!(obj instanceof RadicalEntity)) {
                return fragmentsResult;
            }
            RadicalEntity re = (RadicalEntity) obj;
            String pattern = GetPatternFor(re);
            // For the batch pattern, ORG "H" generates nothing, and the program structure is
            // loaded only if the context has none yet.
            if ("com.ibm.pdp.pacbase.batch".equals(pattern)) {
                if (wfCtx.getParam_ORG().equals("H")) {
                    return fragmentsResult;
                } else if (wfCtx.getProgramStructure() == null) {
                    PacProgramWrapper p = new PacProgramWrapper((PacProgram) re);
                    wfCtx.setProgramStructure(p.getProgramStructure());
                }

            }
            wfCtx.setPattern(SearchPatternForWorkingPurpose(re));
            processBreakDateOption(wfCtx);

            wfCtx.setSQLIndicator(searchSQLIndicator(re, SearchPatternForWorkingPurpose(re)));
            wfCtx.setGeneratedDateFormat(SearchGeneratedDateFormatFor(re));
            GenerationContext ctx = new GenerationContext(SearchVariantFor(re), SearchGenerationParameterVariantFor(re), SearchGeneratedLanguageFor(re),
                    SearchPatternForWorkingPurpose(re), GetProperty_ALPHA_NUMERIC_DELIMITER((microPattern.getProcessingContext())));
            // Set database type
            if (wfCtx.getParam_BLC().length() > 0) {
                updateDatabaseDatas(re, wfCtx, ctx);
            }

            ctx.setBreakDateOption(wfCtx.isBreakdateOption());
            WFGenerationForOrganization wfGenOrg = getWFGenerationForOrganization(wfCtx);

            // Codes without an aggregate are recorded in keysToRemove and removed after the loop,
            // because removing them while iterating the key set would throw
            // ConcurrentModificationException.
            Iterator<String> its = dataAggregateMap.keySet().iterator();
            String[] keysToRemove = new String[dataAggregateMap.size()];
            int ind = 0;
            String daCode;
            String daFirstCode = "99";
            Map<String, WFSegmentGenerator> dataAggregateGenerator = new HashMap<String, WFSegmentGenerator>();
            while (its.hasNext()) {
                daCode = its.next();
                RadicalEntity da = searchRadicalEntity(re.getProject(), re.getPackage(), daCode, "dataaggregate", microPattern.getProcessingContext());
                // The 00 data segment can temporarily be selected so the corresponding segment will not exist
                if (da == null) {
                    // A missing 00 aggregate still makes "00" the first segment code when the
                    // subclass generates 00 and SEL selects it; isEmptySdGenerated receives that
                    // code.
                    if (is00Generated(wfCtx) && daCode.endsWith("00") && WFGenerationContext.is00Selected(wfCtx.getParam_SEL())) {
                        daFirstCode = "00";
                    }
                    // codes without an existing data aggregate are removed afterwards
                    keysToRemove[ind++] = daCode;
                } else {
                    String selection = dataAggregateMap.get(daCode);
                    // Each in-program code joined by "/" gets its own generator on the same
                    // aggregate, keyed in-program code + library code, e.g. "WW20CL10" and
                    // "WW30CL10".
                    if (selection.contains("/")) {
                        String[] sel = selection.split("/");
                        for (int i = 0; i < sel.length; i++) {
                            dataAggregateGenerator.put(sel[i] + daCode, implementNewSegmentGenerator((DataAggregate) da, ctx, wfCtx));
                        }
                    } else {
                        dataAggregateGenerator.put(selection + daCode, implementNewSegmentGenerator((DataAggregate) da, ctx, wfCtx));
                        // The occurs count comes from the first PacDataAggregate extension of the
                        // aggregate mapped to an in-program 00.
                        if (selection.endsWith("00")) {
                            wfCtx.setDaOccursNb(getOccursOnPacDataAggregate(da.getExtensions()));
                        }
                        // also generate the common structure of the selected segment
                        if (selection.endsWith("00") && !daCode.endsWith("00") && isCommonStructureEditable(wfCtx.getParam_SEL())) {
                            String s = daCode.substring(0, 2) + "00";
                            RadicalEntity db = searchRadicalEntity(re.getProject(), re.getPackage(), s, "dataaggregate", microPattern.getProcessingContext());
                            if (db != null) {
                                dataAggregateGenerator.put(selection + s, implementNewSegmentGenerator((DataAggregate) db, ctx, wfCtx));
                            }
                        }
                    }
                }
            }
            // remove the codes without an existing data aggregate
            if ((keysToRemove.length > 0) && (ind > 0)) {
                for (int j = 0; j < ind; j++) {
                    dataAggregateMap.remove(keysToRemove[j]);
                }
            }
            // Removing the missing codes may empty the map; unless the subclass allows an empty
            // SD, errorRaised is set and nothing is generated.
            if ((dataAggregateMap.size() == 0) && !isEmptySdGenerated(daFirstCode)) {
                wfCtx.errorRaised = true;
                logWarning(Messages.WFMicroPatternHandler_WRONG_SEGMENT_VALUE, microPattern);
                return fragmentsResult;
            }
            Map<String, Integer> lengths = new HashMap<String, Integer>(dataAggregateGenerator.size());
            Iterator<?> iter;
            // For a key such as "WW10CL20", newdaCode is "10", the last two characters of the
            // in-program code; daFirstCode ends as the lowest of these in EBCDIC order, or "00".
            for (iter = dataAggregateGenerator.entrySet().iterator(); iter.hasNext();) {
                Map.Entry<String, WFSegmentGenerator> entry = extractedSegmentGenerator(iter);
                int l = entry.getValue().getLength();
                daCode = entry.getKey();
                int daCodelength = daCode.length();
                int daCodePosition = daCodelength - 6;
                String newdaCode = daCode.substring(daCodePosition, daCodePosition+2);
                if (Ebcdic.stringCompare(newdaCode, daFirstCode) < 0) {
                    daFirstCode = newdaCode;
                }
                // Lengths with a 00 library or in-program code add to da00Length; existing00 is
                // set only for a 00 library code.
                if (daCode.endsWith("00") || newdaCode.equals("00")) {
                    wfCtx.setDa00Length(wfCtx.getDa00Length() + l);
                    if (daCode.endsWith("00")) {
                        wfCtx.setExisting00(true);
                    }
                    if (newdaCode.equals("00")) {
                        daFirstCode = "00";
                    }
                } else {
                    // Lengths are summed per in-program segment, e.g. WW20 from CL10 (50) and CL30
                    // (30) gives 80; the maximum of these sums becomes daMaxLength below.
                    String segment = daCode.substring(0, daCodelength - 4);
                    if (lengths.containsKey(segment)) {
                        l += lengths.get(segment).intValue();
                    }
                    lengths.put(segment, l);
                }
            }

            for (Iterator<Integer> lgs = lengths.values().iterator(); lgs.hasNext();) {
                int lg = lgs.next().intValue();
                wfCtx.setDaMaxLength(Math.max(lg, wfCtx.getDaMaxLength()));
            }

            wfCtx.setFirstSegmentCode(daFirstCode);
            wfCtx.setAtLeastOneSegment(!dataAggregateMap.isEmpty());

            // The sorted list shared through "listMPOrg" is searched for this micro-pattern's
            // entry, which records segment codes later for ORG 9 or P.
            TreeSet<SortedWFMicroPattern> listMPs = extractedListMPs(microPattern);
            SortedWFMicroPattern sortedMP = null;
            if (listMPs != null) {
                for (Iterator<SortedWFMicroPattern> keys = listMPs.iterator(); keys.hasNext();) {
                    sortedMP = keys.next();
                    if (sortedMP.getMicroPattern().equals(microPattern)) {
                        break;
                    }
                }
            }
            // ordered the data segment
            List<String> segments = orderedKeys(dataAggregateGenerator.keySet());
            wfCtx.setMultiSegments(segments);

            // fill the index table related to the ORG, in order to display them in the SQL declare
            setDatasForSqlMP(microPattern, wfCtx, segments);
            fragmentsResult.append(generateTextBeforeMP(microPattern, genInfoBuilder, wfCtx));
            String generateSDBeginning = microPattern.getAttribute("GENERATE_SDBEGINNING");
            // The SD beginning is generated unless the GENERATE_SDBEGINNING attribute is anything
            // other than "true".
            if ((generateSDBeginning == null) || generateSDBeginning.equals("true")) {
                fragmentsResult.append(wfCtx.generateSDbeginning());
            }
            boolean isFirst = true;
            StringBuilder otherContrib = new StringBuilder();
            StringBuilder contrib00 = new StringBuilder();
            String sgtPrev = "";
            // segmentCode is the key without its four-character library code; keys are assumed to
            // have equal length when compared with the next one.
            for (int i = 0; i < segments.size(); i++) {
                wfCtx.setGlobalContrib(false);
                daCode = segments.get(i);
                WFSegmentGenerator sg = dataAggregateGenerator.get(daCode);
                String segmentCode = daCode.substring(0, daCode.length() - 4);
                sg.setSegmentCode(segmentCode);
                sg.setGeneratedInfoBuilder(genInfoBuilder);
                // setIsFirstTimeInSegment gets whether the previous key had another segment, while
                // generate gets whether this key is the last of its segment; e.g. WW10CL10,
                // WW10CL30, WW20CL20 give (true,false), (false,true), (true,true).
                sg.setIsFirstTimeInSegment(isFirst);
                if (lengths.containsKey(segmentCode)) {
                    sg.setNewLength(lengths.get(segmentCode).intValue());
                }
                isFirst = i + 1 >= segments.size() || !segments.get(i).substring(0, daCode.length() - 4).equals(segments.get(i + 1).substring(0, daCode.length() - 4));
                StringBuilder result = new StringBuilder();
                result.append(sg.generate(isFirst));
                // Text of an empty first segment is held back when more keys follow, and is
                // emitted just before the next non-empty segment whose code ends with the same two
                // characters, e.g. "00".
                if (!wfCtx.isSegmentEmpty()) {
                    if (contrib00.toString().trim().length() > 0 && segmentCode.endsWith(sgtPrev)) {
                        fragmentsResult.append(contrib00.toString());
                        contrib00 = new StringBuilder();
                        sgtPrev = "";
                    }
                    fragmentsResult.append(result.toString());
                } else if (i == 0 && segments.size() > 1) {
                    contrib00.append(result.toString());
                    sgtPrev = segmentCode.substring(2, 4);
                }
                if (isSpecificDescGeneration(wfCtx)) {
                    otherContrib.append(sg.generateSpecificDesc());
                }
                // Global contributions and organization fragments are produced only for segments
                // that generated content.
                if (!wfCtx.isSegmentEmpty()) {
                    generateGlobalContributions(microPattern, sg, segmentCode, genInfoBuilder, ctx, i == 0, i == (segments.size() - 1), wfCtx);
                    if (wfGenOrg != null) {
                        wfGenOrg.generateFragmentForSegment(genInfoBuilder);
                    }
                }
                // For ORG 9 or P the segment code is stored on the sorted entry and the list
                // written back for other micro-patterns to read.
                if ((sortedMP != null) && (wfCtx.getParam_ORG().equals("9") || wfCtx.getParam_ORG().equals("P"))) {
                    sortedMP.setSegmentCode(segmentCode);
                    microPattern.getProcessingContext().setData("listMPOrg", listMPs);
                }
            }
            generateTextAfterMP(microPattern, genInfoBuilder, fragmentsResult, otherContrib, wfCtx);
        }
        return fragmentsResult;
    }

    @SuppressWarnings("unchecked")
    private Map.Entry<String, WFSegmentGenerator> extractedSegmentGenerator(Iterator<?> iter) {
        return (Map.Entry<String, WFSegmentGenerator>) iter.next();
    }

    @SuppressWarnings("unchecked")
    private TreeSet<SortedWFMicroPattern> extractedListMPs(IMicroPattern microPattern) {
        // Yields null when no micro-pattern has stored "listMPOrg" in the processing context.
        return ((TreeSet<SortedWFMicroPattern>) microPattern.getProcessingContext().getData("listMPOrg"));
    }

    @SuppressWarnings("unchecked")
    private HashMap<String, SegmentDatasForWF> extractedSegments(WFGenerationContext wfCtx) {
        // Table shared by every WF micro-pattern of the processing, keyed by the four-character
        // in-program segment code.
        return ((HashMap<String, SegmentDatasForWF>) wfCtx.getMicroPattern().getProcessingContext().getData("WF_DATAS_SEGMENT_ID"));
    }

    // it builds, per segment, the list of data segments in library
    private void setDatasForSqlMP(IMicroPattern microPattern, WFGenerationContext wfCtx, List<String> segments) {
        // Only with ORG: each segment's BLC, ORG and SSC are stored by the first micro-pattern
        // that meets it, and its library codes are taken from consecutive keys, e.g. WW10CL10,
        // WW10CL30 give WW10 -> [CL10, CL30].
        if (wfCtx.getParam_ORG().length() > 0) {
            HashMap<String, SegmentDatasForWF> table = extractedSegments(wfCtx);
            if (table == null) {
                table = new HashMap<String, SegmentDatasForWF>();
                wfCtx.getMicroPattern().getProcessingContext().setData("WF_DATAS_SEGMENT_ID", table);
            }
            String segment;
            ArrayList<String> segsInLib = new ArrayList<String>();
            for (int i = 0; i < segments.size(); i++) {
                segment = segments.get(i).substring(0, 4);
                if (!table.containsKey(segment)) {
                    SegmentDatasForWF sgt = new SegmentDatasForWF();
                    sgt.setBlockBaseCode(wfCtx.getParam_BLC());
                    sgt.setOrg(wfCtx.getParam_ORG());
                    sgt.setSsSchema(wfCtx.getParam_SSC());
                    table.put(segment, sgt);
                }
                segsInLib.add(segments.get(i).substring(4, 8));
                if (i + 1 >= segments.size() || !segment.equals(segments.get(i + 1).substring(0, 4))) {
                    // Set at the last key of a segment; a later call for the same segment replaces
                    // its list.
                    table.get(segment).setSegmentInLibrary(segsInLib);
                    segsInLib = new ArrayList<String>();
                }
            }
        }
    }

    /**
     * Default appends the specific descriptions to the local text when they are not blank.
     */
    protected void generateTextAfterMP(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder, StringBuilder localContrib, StringBuilder otherContrib, WFGenerationContext wfCtx) {
        if (otherContrib.toString().trim().length() > 0) {
            localContrib.append(otherContrib);
        }
    }

    protected String generateTextBeforeMP(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder, WFGenerationContext wfCtx) {
        // Default adds nothing before the SD beginning.
        return "";
    }

    protected void generateGlobalContributions(IMicroPattern microPattern, WFSegmentGenerator sg, String segmentCode, IGenInfoBuilder genInfoBuilder, GenerationContext ctx, boolean first,
            boolean last, WFGenerationContext wfCtx) {
    }

    /**
     * getter for the generation context
     * 
     * @param microPattern,
     *            the MP
     * @return the generation context
     */

    @SuppressWarnings("unchecked")
    public WFGenerationContext getGenerationContextForMP(IMicroPattern microPattern) {
        // Per-micro-pattern contexts live in the processing context, so the context created and
        // decoded on the first call is returned on every later call during the same processing.
        HashMap<IMicroPattern, WFGenerationContext> table = (HashMap<IMicroPattern, WFGenerationContext>) microPattern.getProcessingContext()
                .getData("contextGenerationForWF");
        if (table == null) {
            table = new HashMap<IMicroPattern, WFGenerationContext>();
            microPattern.getProcessingContext().setData("contextGenerationForWF", table);
        }
        if (table.containsKey(microPattern)) {
            return table.get(microPattern);
        }
        WFGenerationContext wfCtx = implementNewWFGenerationContext(microPattern);
        wfCtx.decodeParameter(searchReference(microPattern), this);
        table.put(microPattern, wfCtx);
        return wfCtx;
    }

    /**
     * getter for the GSV part label
     * 
     * @param microPattern
     * @return GSV label
     */
    @Override
    protected String getGSVLabel(IMicroPattern microPattern) {
        // Builds "!WF" followed by only the DSL, DSP and SEL attributes in the attribute map's
        // iteration order, e.g. "!WF DSL=CL DSP=WW SEL=10"; with none of them present the label is
        // "!WF".
        StringBuilder sb = new StringBuilder("!");
        String name;
        String value;
        sb.append(getId());
        Iterator<String> attributeNames = microPattern.getAttributes().keySet().iterator();
        StringBuilder sb1 = new StringBuilder();
        while (attributeNames.hasNext()) {
            name = attributeNames.next();
            if (name.equals("DSL") || name.equals("DSP") || name.equals("SEL")) {
                value = microPattern.getAttribute(name);
                if (sb1.length() > 0) {
                    sb1.append(" ");
                }
                sb1.append(name);
                sb1.append("=");
                sb1.append(value);
            }
        }
        if (sb1.length() > 0) {
            sb.append(" ");
            sb.append(sb1.toString());
        }
        return sb.toString();
    }

    /**
     * getter for the generation context for the ORG
     * 
     * @param wfCtx,
     *            the WF generation context
     * @return the generation context
     */
    @SuppressWarnings("unchecked")
    public WFGenerationForOrganization getWFGenerationForOrganization(WFGenerationContext wfCtx) {
        // Returns null when ORG is blank; otherwise one instance per ORG value is created and
        // shared by every micro-pattern with that ORG in the same processing context.
        WFGenerationForOrganization wfOrg;
        if (wfCtx.getParam_ORG().trim().length() == 0) {
            return null;
        }
        HashMap<String, WFGenerationForOrganization> table = (HashMap<String, WFGenerationForOrganization>) wfCtx.getMicroPattern().getProcessingContext()
                .getData("contextGenerationForWF");
        if (table == null) {
            table = new HashMap<String, WFGenerationForOrganization>();
            wfCtx.getMicroPattern().getProcessingContext().setData("contextGenerationForWF", table);
        }
        if (table.containsKey(wfCtx.getParam_ORG())) {
            return table.get(wfCtx.getParam_ORG());
        }
        wfOrg = implementNewWFGenerationForOrg(wfCtx);
        table.put(wfCtx.getParam_ORG(), wfOrg);
        return wfOrg;
    }

    /**
     * Start and end default to the start tag's own bounds, or 0 and 0 when no tag has that name;
     * the end tag is used only if no end text was found.
     */
    protected ITextArtefactLocation getLocation(String startTagName, String[] startTexts, String endTagName, String endText, IGenInfoBuilder genInfoBuilder, String newLine) {
        IBuilderTag startTag = genInfoBuilder.tagFromName(startTagName);
        int startIndex = 0;
        int endIndex = 0;
        boolean endTextExist = false;
        if (startTag != null) {
            startIndex = startTag.getBeginIndex();
            endIndex = startTag.getEndIndex();
            String text = startTag.getText().toString();
            if (startTexts != null && startTexts.length > 0) {
                // startTexts are tried from last to first; the first one found moves the start
                // past the newline following the first '.' after it, e.g. tag begin 100, text at
                // 10, '.' 5 further and then a one-character newline give start 117.
                for (int i = startTexts.length - 1; i >= 0; i--) {
                    if (startTexts[i].trim().length() > 0 && text.contains(startTexts[i])) {
                        int ind1 = text.indexOf(startTexts[i]);
                        int ind2 = text.substring(ind1).indexOf(".");
                        int ind3 = text.substring(ind1 + ind2).indexOf(newLine);
                        startIndex = startIndex + ind1 + ind2 + ind3 + newLine.length();
                        i = -1;
                    }
                }
            } else {
                startIndex = startTag.getEndIndex();
            }
            // The end is the start of the line holding endText, searched in this tag and then each
            // following tag; startTag advances while searching.
            if (endText != null && endText.length() > 0) {
                if (text.contains(endText)) {
                    endIndex = startTag.getBeginIndex() + text.substring(0, text.indexOf(endText)).lastIndexOf(newLine) + newLine.length();
                    endTextExist = true;
                }
                while (!endTextExist && startTag.nextTag() != null) {
                    text = startTag.nextTag().getText().toString();
                    if (text.contains(endText)) {
                        endIndex = startTag.nextTag().getBeginIndex() + text.substring(0, text.indexOf(endText)).lastIndexOf(newLine) + newLine.length();
                        endTextExist = true;
                    }
                    startTag = startTag.nextTag();
                }
            }
        }
        if (endTagName != null && !endTextExist) {
            IBuilderTag genEndTag = genInfoBuilder.tagFromName(endTagName);
            if (genEndTag != null) {
                endIndex = genEndTag.getBeginIndex();
            }
        }
        return new TextArtefactLocation(startIndex, endIndex);
    }

    protected void processBreakDateOption(WFGenerationContext wfCtx) {
        // The break-date option comes only from the BREAKDATE_OPTION data in the processing
        // context.
        wfCtx.setBreakDateOption((Boolean) wfCtx.getMicroPattern().getProcessingContext().getData("BREAKDATE_OPTION"));

    }

    protected void searchBaseOptions(WFGenerationContext wfCtx, PacBlockBase database, RadicalEntity re) {
        EList<?> gLines = database.getGOLines();
        boolean desc_all = false;
        // DESCR=ALL in any G line sets desc_all, which affects only the O lines after it; without
        // it the break-date option is turned off.
        for (Object object : gLines) {
            if (object instanceof PacGLineImpl) {
                if (((PacGLineImpl)object).getDescription().trim().contains("DESCR=ALL")) {
                    desc_all = true;
                }
                if (((PacGLineImpl)object).getLineType().equals("O")) {
                    if (desc_all) {
                        switch (re.eClass().getClassifierID()) {
                        case 39:
                            wfCtx.setBreakDateOption((Boolean) wfCtx.getMicroPattern().getProcessingContext().getData("BREAKDATE_OPTION"));
                            break;
                        case 70:
                            wfCtx.setBreakDateOption((Boolean) wfCtx.getMicroPattern().getProcessingContext().getData("BREAKDATE_OPTION"));
                            break;
                        case 101:
                            wfCtx.setBreakDateOption((Boolean) wfCtx.getMicroPattern().getProcessingContext().getData("BREAKDATE_OPTION"));
                            break;
                        default:
                            break;
                        }
                    }
                }
            }
        }
        if (!desc_all) {
            wfCtx.setBreakDateOption(false);
        }
        wfCtx.setDescAllOption(desc_all);
    }

    private int getOccursOnPacDataAggregate(List<?> extensions) {
        // Returns the table size of the first PacDataAggregate extension, or 0 when there is none.
        if (extensions.isEmpty()) {
            return 0;
        }
        for (Object o : extensions) {
            if (o instanceof PacDataAggregate ) {
                PacDataAggregate pdc = (PacDataAggregate) o;
                return pdc.getTableSize();
            }
        }
        return 0;
    }

    private boolean searchSQLIndicator(RadicalEntity re, PacbasePattern pattern) {
        List<?> goLines = null;
        boolean isSQLIndic = false;
        // The case that casts to PacProgram uses the program's own indicator; any classifier not
        // listed is SQL without further checks.
        switch (re.eClass().getClassifierID()) {
        case 39: // program
            PacProgramWrapper p = new PacProgramWrapper((PacProgram) re);
            isSQLIndic = p.isSQLIndicator();
            return isSQLIndic;
        case 70:
            break;
        case 72: // dialog
            if (pattern.equals(PacbasePattern.DIALOG)) {
                PacDialogWrapper dialog = new PacDialogWrapper((PacDialog) re);
                // Options are upper-cased, so SQLREF or SQR matches in any case; otherwise the
                // dialog's GO lines decide below.
                if (dialog.getOptions().toUpperCase().contains("SQLREF") || dialog.getOptions().toUpperCase().contains("SQR")) {
                    isSQLIndic = true;
                    return isSQLIndic;
                } else {
                    goLines = dialog.getGOLines();
                }
            }
            break;
        default:
            isSQLIndic = true;
            return isSQLIndic;
        }
        // For the DIALOG pattern a screen first checks its dialog's options, then the dialog's and
        // its own GO lines; any O-type line with SQLREF=YES or SQR=YES sets the indicator, and
        // other patterns are SQL.
        if (pattern.equals(PacbasePattern.DIALOG)) {
            if ((re instanceof PacScreen)) { // screen ?
                PacScreenWrapper scr = new PacScreenWrapper((PacScreen) re);
                if (scr.getDialog().getOptions().toUpperCase().contains("SQLREF") || scr.getDialog().getOptions().toUpperCase().contains("SQR")) {
                    isSQLIndic = true;
                    return isSQLIndic;
                } else {
                    goLines = extractedGOlines(scr);
                }
            }
            for (Iterator<?> it = goLines.iterator(); it.hasNext();) {
                PacGLine goline = (PacGLine) it.next();
                if (goline.getLineType().equals("O")) {
                    if (goline.getDescription().toUpperCase().contains("SQLREF=YES") || goline.getDescription().toUpperCase().contains("SQR=YES")) {
                        isSQLIndic = true;
                    }
                }
            }
        } else {
            isSQLIndic = true;
        }
        return isSQLIndic;
    }

    private List<PacGLine> extractedGOlines(PacScreenWrapper scr) {
        // Dialog GO lines come first, followed by the screen's own.
        List<PacGLine> goLines = new ArrayList<PacGLine>(scr.getDialog().getGOLines().size() + scr.getGOLines().size());
        goLines.addAll(scr.getDialog().getGOLines());
        goLines.addAll((List<PacGLine>) scr.getGOLines());
        return goLines;
    }

    // Virtual method
    public boolean is00Generated(WFGenerationContext wfctx) {
        // Default false, so a missing 00 aggregate never makes "00" the first segment code.
        return false;
    }

    /**
     * sets the database block type of the generation context from the block base, depending on the organisation
     * 
     * @param wfCtx
     * @param re
     * @param ctx
     */
    private void updateDatabaseDatas(RadicalEntity re, WFGenerationContext wfCtx, GenerationContext ctx) {
        // Only ORG 2 or H look up the block base named by BLC; the Q2 and QB literals map to one
        // GenerationContext.BlocType, QP to the other, and any other block type leaves ctx
        // unchanged.
        if (wfCtx.getParam_ORG().equals("2") || wfCtx.getParam_ORG().equals("H")) {
            PacBlockBase database = (PacBlockBase) searchRadicalEntity(re.getProject(), re.getPackage(), wfCtx.getParam_BLC(), "pacblockbase",
                    wfCtx.getMicroPattern().getProcessingContext());
            if (database != null) {
                if (PacBlockBaseTypeValues._Q2_LITERAL.equals(database.getBlockType()) || PacBlockBaseTypeValues._QB_LITERAL.equals(database.getBlockType())) {
                    ctx.setBlocType(GenerationContext.BlocType.DB2);
                } else if (PacBlockBaseTypeValues._QP_LITERAL.equals(database.getBlockType())) {
                    ctx.setBlocType(GenerationContext.BlocType.ORACLE);
                }
            }
        }
    }

    public static String generateExecBeginSql() {
        // The text contains "EXEC SQL", so getLocationForMPMacro treats such a line as the start
        // of an SQL section.
        return "                 EXEC SQL BEGIN DECLARE SECTION END-EXEC.";
    }

    public static String generateExecEndSql() {
        return "                 EXEC SQL END   DECLARE SECTION END-EXEC.";
    }


    /**
     * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler#controlIndentLine(com.ibm.pdp.engine.IMicroPattern,
     *      String, int)
     * 
     */
    @Override
    protected String controlIndentLine(IMicroPattern microPattern, String line, int indentDiff) {
        // A blank superclass result becomes the wrong-indent message for 01 and 77 lines when its
        // length is outside 7 to 10.
        String resultControl = super.controlIndentLine(microPattern, line, indentDiff);
        if (resultControl.trim().length() == 0 && (resultControl.length() > 10 || resultControl.length() < 7)
                && (line.trim().startsWith("01") || line.trim().startsWith("77"))) {
            return Messages.MicroPatternHandler_WRONG_INDENT;
        }
        return resultControl;
    }


    /**
     * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler#convertToAttributes(com.ibm.pdp.engine.IMicroPattern,
     *      Map<String, Object>)
     * 
     */
    @Override
    protected void convertToAttributes(IMicroPattern microPattern, Map<String, Object> parameters) {

    }


    /**
     * @see com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler#convertToParameters(com.ibm.pdp.engine.IMicroPattern,
     *      java.lang.String)
     * 
     */
    @Override
    protected LinkedHashMap<String, String> convertToParameters(IMicroPattern microPattern, String operandes) {
        // Returns null without an analyzer result; otherwise only the listed WF keys are kept, in
        // attribute order, so working attributes such as SAVESEL, SDSEL or _erase are left out.
        if (microPattern.getAnalyzerResult() == null) {
            return null;
        }
        LinkedHashMap<String, String> parameters = new LinkedHashMap<String, String>();
        String key;
        String value;
        for (Map.Entry<String, String> entry : microPattern.getAttributes().entrySet()) {
            key = entry.getKey();
            value = entry.getValue();

            if (key.equals("DSP") || key.equals("DSL") || key.equals("SEL")
                    || key.equals("FOR") || key.equals("DES")
                    || key.equals("LEV") || key.equals("ORG") 
                    || key.equals("SSC") || key.equals("BLC") || key.equals("GRP")
                    || key.equals("PFX") || key.equals("PLT")
                    || key.equals("SIP")) {

                parameters.put(key, value);
            }
        }
        return parameters;
    }

}
