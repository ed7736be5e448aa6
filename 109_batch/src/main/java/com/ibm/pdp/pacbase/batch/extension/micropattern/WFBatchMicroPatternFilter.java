package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.pacbase.extension.Ebcdic;
import com.ibm.pdp.pacbase.extension.micropattern.WFMicroPatternFilter;
import com.ibm.pdp.pacbase.extension.micropattern.internal.SortedWFMicroPattern;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Filter for WF Micro-Pattern in Batch processing.
 * 
 */
public class WFBatchMicroPatternFilter extends WFMicroPatternFilter {

    public static final String copyright = "Licensed Materials - Property of Example Vendor" + "\n" //$NON-NLS-1$ //$NON-NLS-2$
            + "5725-H03" + "\n" //$NON-NLS-1$ //$NON-NLS-2$
            + "(C) Copyright Example Vendor 2010, 2015. " + //$NON-NLS-1$
            "  All rights reserved." + "\n" //$NON-NLS-1$ //$NON-NLS-2$
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

    /** The filter name. */
    public static final String FILTER_NAME = "WFLineFilter";

    /** The line delimiter. */
    protected String NEW_LINE = "\r\n";

    private class SortedWf implements Comparable<SortedWf> {

        /** The plt. */
        String plt;

        /** The Micro-Pattern. */
        IMicroPattern microPattern;

        /**
         * Instantiates a new sorted Wf.
         * 
         * @param plt
         *            the plt
         * @param microPattern
         *            the Micro-Pattern
         */
        SortedWf(String plt, IMicroPattern microPattern) {
            this.plt = plt;
            this.microPattern = microPattern;
        }

        /**
         * {@inheritDoc}
         */
        public int compareTo(SortedWf obj) {
            // Never returns 0, so the TreeSet keeps every WF, even with equal placements. An equal
            // placement sorts after the ones already added, and a null placement sorts before
            // everything.
            if (plt != null && obj.plt != null && Ebcdic.stringCompare(this.plt, obj.plt) >= 0) {
                return 1;
            }
            return -1;
        }
    }

    private class PlacementForWF {

        /** The plt. */
        String plt;

        /** The Micro-Pattern. */
        IMicroPattern microPattern;

        /** The isGrpNeeded. */
        boolean isGrpNeeded = false;

        /** The isFirst. */
        boolean isFirst = true;

        /**
         * Instantiates a new placement for WF.
         * 
         * @param plt
         *            the plt
         * @param mp
         *            the Micro-Pattern
         */
        private PlacementForWF(String plt, IMicroPattern mp) {
            this.plt = plt;
            this.microPattern = mp;
        }

        /**
         * Instantiates a new placement for WF.
         * 
         * @param plt
         *            the plt
         * @param mp
         *            the Micro-Pattern
         * @param isFirst
         *            whether it is the first one
         * @param grp
         *            whether GRP is needed
         */
        private PlacementForWF(String plt, IMicroPattern mp, boolean isFirst, boolean grp) {
            this.plt = plt;
            this.microPattern = mp;
            this.isFirst = isFirst;
            this.isGrpNeeded = grp;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<IMicroPattern> filters(List<IMicroPattern> microPatterns,
                                        IMicroPatternProcessingContext context) {
        if (microPatterns.isEmpty()) {
            return microPatterns;
        }
        // The line delimiter is taken from the first Micro-Pattern's header on every call, so the
        // delimiter of the current input replaces the default "\r\n".
        NEW_LINE = PdpTool.determineDelimiterOfV2(microPatterns.get(0).getOriginalHeaderDeclaration());
        // The special-organization list is kept in the context and reused across calls, so entries
        // from earlier calls stay in it and new ones are added.
        TreeSet<SortedWFMicroPattern> listMPOrg = (TreeSet<SortedWFMicroPattern>) context.getData("listMPOrg");

        if (listMPOrg == null)
            listMPOrg = new TreeSet<SortedWFMicroPattern>();

        // For each program,
        //  all the WF Micro-Pattern are listed (wfMPs),
        //   for setting the first one for each one (firstWfMps),
        //    depending on the placements (the first in the program)
        //    or on the GRP N
        ArrayList<IMicroPattern> wfMPs = new ArrayList<IMicroPattern>(10);
        // Keyed by the DSP value: holds one chosen WF per Data Structure, picked by loadFirstMps.
        HashMap<String, PlacementForWF> firstWfMps = new HashMap<String, PlacementForWF>(10);
        TreeSet<SortedWf> sortedWf = new TreeSet<SortedWf>();
        
        for (Iterator<IMicroPattern> i = microPatterns.iterator(); i.hasNext();) {
            IMicroPattern microPattern = i.next();
            if ("WF".equals(microPattern.getId())) {
                // if the WF Micro-Pattern is not qualified by DSP, then add a message in context
                analyseSelection(microPattern);
                String declaredNamespace = microPattern.getAttribute("namespace");
                // Only WF with no namespace or the pacbase namespace are grouped; WF from another
                // namespace still reach the special-organization check below.
                if (declaredNamespace == null || "com.ibm.pdp.pacbase".equals(declaredNamespace)) {
                    String dip = microPattern.getAttribute("DSP");
                    if (dip != null && dip.trim().length() > 0) {
                        wfMPs.add(microPattern);
                        firstWfMps = loadFirstMps(microPattern, firstWfMps, dip);
                        sortedWf.add(new SortedWf(getPacbasePlacement(microPattern), microPattern));
                    } else {
                        // A WF with no DSP, or a blank one, only gets this status; it is left out
                        // of wfMPs and gets no regrouping or parameter update.
                        context.setStatus(4, microPattern,
                                "Unqualified or malformed WF Micro-Pattern found: " + microPattern.getOriginalHeaderDeclaration(),
                                "Please, review this WF Micro-Pattern declaration");
                    }
                }
                if (isSpecialOrganization(microPattern)) {
                    SortedWFMicroPattern sortedWFMp = new SortedWFMicroPattern();
                    sortedWFMp.setMicroPattern(microPattern);
                    sortedWFMp.setPlacement(getPacbasePlacement(microPattern));
                    sortedWFMp.setLocation(microPattern.getLocation().getBeginIndex());
                    listMPOrg.add(sortedWFMp);
                }
            }
        }
        context.setData("listMPOrg", listMPOrg);

        // create a Map with the first Macro-Organization, and the last Macro-Organization in the generation
        updatesForSpecialOrganizations(context, wfMPs, firstWfMps);
        // process regrouping if several WF Micro-Patterns share a Data Structure
        if (wfMPs.size() > firstWfMps.size()) {
            processForRegrouping(wfMPs, firstWfMps);
        }
        // process update of Micro-Pattern parameters
        processForUpdateParameters(wfMPs, sortedWf, context);
        return microPatterns;
    }

    /**
     * Update parameters for WF.
     *
     * @param listWFMps
     *            the list of Micro-Pattern WF
     * @param sortedWfs
     *            the sorted WF
     * @param context
     *            the context
     */
    private void processForUpdateParameters(List<IMicroPattern> listWFMps,
                                             TreeSet<SortedWf> sortedWfs,
                                             IMicroPatternProcessingContext context) {

        Iterator<SortedWf> it = sortedWfs.iterator();
        HashMap<String, PlacementForWF> lastWfMps = new HashMap<String, PlacementForWF>();

        // this process is for updating parameters from first Micro-Pattern to others for a given DD
        // WF for temporary tables must be ignored (never first) for updating parameters
        // so just to use the first in the group
        //  whatever the sort of WF Micro-Pattern is.
        //  This first Micro-Pattern keeps some of its parameters
        while (it.hasNext()) {
            SortedWf sortedWf = it.next();
            String plt = getPacbasePlacement(sortedWf.microPattern);
            String dip = sortedWf.microPattern.getAttribute("DSP");
            // The first WF in placement order for a DSP is marked isFirst; it needs GRP only when
            // its own GRP is blank.
            if (!lastWfMps.containsKey(dip)) {
                // temporary files are manage
                lastWfMps.put(dip, new PlacementForWF(plt,
                                                      sortedWf.microPattern,
                                                      true,
                                                      sortedWf.microPattern.getAttribute("GRP") == null || sortedWf.microPattern.getAttribute("GRP").trim()
                                                                                                                                                     .length() == 0));
            } else {
                PlacementForWF pltWF = lastWfMps.get(dip);
                String grp = sortedWf.microPattern.getAttribute("GRP");
                // temporary files : no first
                if ((sortedWf.microPattern.getAttribute("ORG") == null && grp != null) || !pltWF.isGrpNeeded) {
                    // load the last Micro-Pattern ordered by placement
                    boolean isGrpNeeded = pltWF.isGrpNeeded;
                    lastWfMps.remove(dip);
                    if (grp == null || grp.trim().length() == 0) {
                        isGrpNeeded = true;
                    }
                    lastWfMps.put(dip, new PlacementForWF(plt, sortedWf.microPattern, false, isGrpNeeded));
                }
            }
        }
        HashMap<IMicroPattern, Map<String, String>> newMPs = new HashMap<IMicroPattern, Map<String, String>>(10);
        for (Iterator<IMicroPattern> iterator = listWFMps.iterator(); iterator.hasNext();) {
            IMicroPattern microPattern = iterator.next();
            String dip = microPattern.getAttribute("DSP");
            // DD must be qualified !!
            if (dip != null && dip.trim().length() > 0) {
                PlacementForWF pltWf = lastWfMps.get(dip);
                // Only DSPs whose stored WF was replaced get entries. Every WF of that DSP, the
                // replacing one included, is mapped to the replacing WF's attributes.
                if (pltWf != null && !pltWf.isFirst) {
                    newMPs.put(microPattern, pltWf.microPattern.getAttributes());
                }
            }
        }
        context.setData("newParametersForWF", newMPs);
    }

    /**
     * Process for mixing in the first WF for each Data-Structure.
     *
     * @param listWFMps
     *            the list of Micro-Pattern WF
     * @param firstWfMps
     *            the first WF Micro-Patterns by Data-Structure
     */
    private void processForRegrouping(List<IMicroPattern> listWFMps, HashMap<String, PlacementForWF> firstWfMps) {
        // firstWfMps contains the first WF Micro-Patterns sorted by Data Structure.
        // process all WF Micro-Pattern
        Iterator<String> dataStructuresInProgram = firstWfMps.keySet().iterator();
        while (dataStructuresInProgram.hasNext()) {
            
            // the first Micro-Pattern for regrouping selections of the Data Structure for Phase 1
            String firstMpDip = dataStructuresInProgram.next();
            IMicroPattern firstMPForRegrouping = firstWfMps.get(firstMpDip).microPattern;
            // DSL of this first Micro-Pattern: Only DSL of current Macro-Organization are processed !
            String firstDsl = firstMPForRegrouping.getAttribute("DSL");
            firstDsl = (firstDsl == null) ? "" : firstDsl;
            // the last Micro-Pattern for regrouping selections of the Data Structure (and the same DSL) for Phase 1
            //  which is the last Micro-Pattern for updating SD Beginning // initialized to the fist Micro-Pattern for regrouping
            IMicroPattern lastMPForSDbeginning = firstMPForRegrouping;

            // selections
            StringBuilder aggregatedSel = new StringBuilder(2 * listWFMps.size());
            StringBuilder aggregatedSDSel = new StringBuilder(2 * listWFMps.size());
            boolean isRegrouping = true; // for selecting the last Micro-Pattern for SD updating

            // several WF Micro-Pattern exist, so process them for this first Data-Structure
            Iterator<IMicroPattern> it = listWFMps.iterator();
            while (it.hasNext()) {

                // get all informations of the Micro-Pattern WF
                IMicroPattern microPattern = it.next();
                String sel = microPattern.getAttribute("SEL");
                if (sel != null) {
                    // A selection ending in "=" keeps its first two characters, e.g. "AB=" gives
                    // "AB" and "ABC=" also gives "AB". A blank selection becomes the "##" marker,
                    // so it is not dropped by later trim checks.
                    if (sel.length() > 2 && sel.endsWith("=")) {
                        sel = sel.substring(0, 2);
                    }
                    if (sel.trim().length() == 0) {
                        sel = "##";
                    }
                }
                String dsp = microPattern.getAttribute("DSP");
                String dsl = microPattern.getAttribute("DSL");
                String grp = microPattern.getAttribute("GRP");
                dsp = (dsp == null) ? "" : dsp;
                dsl = (dsl == null) ? "" : dsl;
                grp = (grp == null) ? "" : grp;

                // test if this WF must be cumulated
                // All selections of WF are cumulated except if GRP is N or if different DSMs
                // this Micro-Pattern must be cumulated
                // update selection of the first Micro-Pattern for the Data-Structure
                if (firstMpDip.equals(dsp)) {

                    // check if GRP is N, else all current selections are reported in the first Micro-Pattern
                    if (grp == null || !"N".equals(grp)) {
                        if (sel != null) {
                            // With the same DSL as the first WF, the selection is added to SEL.
                            // With another DSL it goes to SDSEL as DSL, selection and a comma,
                            // e.g. DSL "X1" and selection "AB" give "X1AB,".
                            if (firstDsl.equals(dsl)) {
                                aggregatedSel.append(sel);
                            } else {
                                aggregatedSDSel.append(dsl + sel + ",");
                            }
                        } else {
                            aggregatedSDSel.append(dsl + ",");
                        }
                        // Every merged WF is marked for erasing, including the first one; the
                        // first is reset to "false" after the loop.
                        microPattern.getAttributes().put("_erase", "true");
                    }
                    // All WF of this DSP are cleared first, so that after the loop exactly one of
                    // them generates the SD beginning.
                    microPattern.getAttributes().put("GENERATE_SDBEGINNING", "false");
                    
                    // GRP N, or no GRP once regrouping has stopped: this Micro-Pattern is kept for the SD beginning
                    if ((grp != null && "N".equals(grp)) || ((grp == null || grp.trim().length() == 0) && !isRegrouping)) {
                        lastMPForSDbeginning = microPattern;
                        isRegrouping = false;
                    }

                }

            }

            // update of the selection in first Micro-Pattern
            // this Micro-Pattern generates update of the Data structure (beginning and reorg)
            firstMPForRegrouping.getAttributes().put("_erase", "false");
            // Must come after the loop, which sets this flag to "false" on every WF of the DSP,
            // possibly this one too.
            lastMPForSDbeginning.getAttributes().put("GENERATE_SDBEGINNING", "true");

            if (aggregatedSel.toString().trim().length() > 0) {
                String newSelection = aggregatedSel.toString();
                String sel = firstMPForRegrouping.getAttribute("SEL");

                if (newSelection.contains("##")) {
                    // The "##" marker stands for a blank selection. On its own it becomes two
                    // spaces; mixed with other selections, e.g. "##AB", the whole new selection
                    // becomes empty.
                    newSelection = (newSelection.length() > 2) ? newSelection = "" : newSelection.replace("##", "  ");
                }
                // SAVESEL keeps the first WF's own selection before SEL is overwritten; nothing
                // changes when the two are equal.
                if (sel != null && !sel.equals(newSelection)) {
                    // keep the first Data-Structure selection
                    firstMPForRegrouping.getAttributes().put("SAVESEL", sel);
                    // set the new selection
                    firstMPForRegrouping.getAttributes().put("SEL", newSelection);
                }
            }
            if (aggregatedSDSel.toString().trim().length() > 0) {
                String newSelection = aggregatedSDSel.toString();
                if (newSelection.contains("##")) {
                    newSelection = newSelection.replace("##", "");
                }
                // Blank-selection markers are dropped from SDSEL, e.g. "X1##," gives "X1,".
                firstMPForRegrouping.getAttributes().put("SDSEL", newSelection);
            }
        }
    }

    /**
     * Load first Micro-Patterns by WF Data-Structure.
     *
     * @param microPattern
     *            the Micro-Pattern
     * @param firstWfMps
     *            the firstWfMps
     * @param dip
     *            the dip
     * @return the hash map
     */
    private HashMap<String, PlacementForWF> loadFirstMps(IMicroPattern microPattern,
                                                          HashMap<String, PlacementForWF> firstWfMps,
                                                          String dip) {
        String plt = getPacbasePlacement(microPattern);
        if (!firstWfMps.containsKey(dip)) {
            firstWfMps.put(dip, new PlacementForWF(plt, microPattern));
        } else {
            PlacementForWF pltWF = firstWfMps.get(dip);
            String grp = pltWF.microPattern.getAttribute("GRP");
            // A stored WF with GRP N is always replaced by the next WF for the same DSP, whatever
            // its placement.
            if (grp != null && "N".equals(grp)) {
                // replace the first Micro-Pattern having GRP N
                firstWfMps.remove(dip);
                firstWfMps.put(dip, new PlacementForWF(plt, microPattern));
            } else if (pltWF.plt == null || pltWF.plt.trim().length() == 0) {
                // Pacbase packager for temporary files : extract the numeric placement
                if (plt != null && plt.length() == 2) {
                    String n = plt.substring(1);
                    try {
                        Integer.parseInt(n);
                        // replace the Micro-Pattern without placement
                        firstWfMps.remove(dip);
                        firstWfMps.put(dip, new PlacementForWF(plt, microPattern));
                    } catch (Exception e) {
                        // not a numeric placement: keep the current one
                    }
                }
            } else if (plt != null && Ebcdic.stringCompare(plt, pltWF.plt) < 0) {
                // load the first Micro-Pattern ordered by placement
                firstWfMps.remove(dip);
                firstWfMps.put(dip, new PlacementForWF(plt, microPattern));
            }
        }
        return firstWfMps;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return FILTER_NAME;
    }

    /**
     * Returns the PLT of the Micro-Pattern, or the program placement taken from the current tag.
     */
    private String getPacbasePlacement(IMicroPattern microPattern) {
        String plt = microPattern.getAttribute("PLT");
        // Without PLT, the placement is the third and fourth characters of the current tag name,
        // and only when the tag has an "msp" property. Otherwise the blank or null PLT is returned
        // as is.
        if (plt == null || plt.trim().length() == 0) { // get program placement
            IBuilderTag tag = CurrentTag(microPattern);
            if (tag.getProperty("msp") != null)
                plt = tag.getName().substring(2, 4);
        }
        return plt;
    }

    private boolean isSpecialOrganization(IMicroPattern microPattern) {
        String org = microPattern.getAttribute("ORG");
        String plt = microPattern.getAttribute("PLT");
        if ((plt != null && plt.length() == 2 && Character.isLetter(plt.charAt(0)) && !Character.isLetter(plt.charAt(1)))) {
        }
        // Only ORG values 9, P, M, Q and N count as special organizations.
        return (org != null && (org.equals("9") || org.equals("P") || org.equals("M") || org.equals("Q") || org.equals("N")));
    }

    private void updatesForSpecialOrganizations(IMicroPatternProcessingContext context,
                                                 List<IMicroPattern> listWFMps,
                                                 HashMap<String, PlacementForWF> firstWfMps) {

        for (Iterator<IMicroPattern> iterator = listWFMps.iterator(); iterator.hasNext();) {
            IMicroPattern microPattern = iterator.next();
            if (isSpecialOrganization(microPattern)) {
                // "firstMacroOrg" and "lastMacroOrg" live in the context, so they are compared
                // across calls. The first special organization found fills both.
                IMicroPattern mpCtx = (IMicroPattern) context.getData("firstMacroOrg");
                if (mpCtx == null) {
                    context.setData("firstMacroOrg", microPattern);
                    context.setData("lastMacroOrg", microPattern);
                    continue;
                }
                String pltCtx = getPacbasePlacement(mpCtx);
                String pltMp = getPacbasePlacement(microPattern);

                // only the first WF of each Data Structure is compared
                if (listWFMps.size() > firstWfMps.size()) {
                    Iterator<PlacementForWF> it1 = firstWfMps.values().iterator();
                    boolean isMpForSQL = false;
                    while (it1.hasNext()) {
                        PlacementForWF pltWF = it1.next();
                        if (microPattern.equals(pltWF.microPattern)) {
                            isMpForSQL = true;
                            break;
                        }
                    }
                    if (!isMpForSQL)
                        pltMp = null;
                }

                if (pltMp != null && pltCtx != null) {
                    // A strictly lower placement becomes the first. Otherwise the WF becomes the
                    // last when its placement is not below the current last, so on a tie the later
                    // WF wins.
                    if (Ebcdic.stringCompare(pltMp, pltCtx) < 0) {
                        context.setData("firstMacroOrg", microPattern);
                    } else {
                        pltCtx = getPacbasePlacement((IMicroPattern) context.getData("lastMacroOrg"));
                        if (Ebcdic.stringCompare(pltMp, pltCtx) >= 0)
                            context.setData("lastMacroOrg", microPattern);
                    }
                }
            }
        }
    }

}
