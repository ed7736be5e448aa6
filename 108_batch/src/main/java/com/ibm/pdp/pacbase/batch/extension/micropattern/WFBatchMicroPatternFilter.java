package com.ibm.pdp.pacbase.batch.extension.micropattern;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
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
 * Micro-pattern filter for Batch for the WF micro patterns
 */
public class WFBatchMicroPatternFilter extends WFMicroPatternFilter {

  public static final String copyright = "Licensed Materials - Property of Example Vendor\n(C) Copyright Example Vendor.   All rights reserved.";

  public static final String FILTER_NAME = "WFLineFilter";

  /**
   * Class used for storing WF micro pattern with its placement, ordered by placement order
   */
  private class SortedWf implements Comparable<SortedWf> {
    String          plt;
    IMicroPattern   microPattern;

    /**
     * @param plt
     * @param microPattern
     */
    SortedWf(String plt, IMicroPattern microPattern) {
      this.plt = plt;
      this.microPattern = microPattern;
    }

    @Override
    public int compareTo(SortedWf obj) {
      // Never returns 0, so the TreeSet keeps every WF, even two with equal placements; an equal
      // placement sorts after the one already stored, which keeps encounter order. A null
      // placement on either side sorts this element first.
      if (plt == null || obj.plt == null || Ebcdic.stringCompare(plt, obj.plt) < 0) {
        return -1;
      }
      return 1;
    }

  }

  private class PlacementForWF {
    String        plt;
    IMicroPattern microPattern;
    boolean       isGrpNeeded = false;
    boolean       isFirst     = true;

    /**
     * @param plt
     * @param mp
     */
    private PlacementForWF(String plt, IMicroPattern mp) {
      super();
      this.plt = plt;
      this.microPattern = mp;
    }

    /**
     * @param plt
     * @param mp
     * @param isFirst
     * @param grp
     */
    private PlacementForWF(String plt, IMicroPattern mp, boolean isFirst, boolean grp) {
      super();
      this.plt = plt;
      this.microPattern = mp;
      this.isFirst = isFirst;
      this.isGrpNeeded = grp;
    }
  }

  /**
   * Analyses the WF micro-patterns and stores regrouping and organization data in the context
   */
  public List<IMicroPattern> filters(List<IMicroPattern> microPatterns,
                                     IMicroPatternProcessingContext context) {

    // An empty list leaves every context entry unchanged.
    if (microPatterns.isEmpty()) {
      return microPatterns;
    }

    // The set is taken from the context, so special organizations add up across calls of this
    // filter.
    TreeSet<SortedWFMicroPattern> listMPOrg = extractedWFMicroPattern(context);
    if (listMPOrg == null) {
      listMPOrg = new TreeSet<SortedWFMicroPattern>();
    }

    // Store all WF micro-pattern
    List<IMicroPattern> wfMPs = new ArrayList<IMicroPattern>(10);
    // Store first WF micro-pattern for each DSP attribute
    HashMap<String, PlacementForWF> firstWfMps = new HashMap<String, PlacementForWF>(10);
    // Store WF micro-pattern in placement order
    TreeSet<SortedWf> sortedWf = new TreeSet<SortedWf>();

    // Extract selection from all WF
    for (IMicroPattern microPattern : microPatterns) {
      // This runs over every WF before the next loop, so all of them are converted before any
      // selection is analysed or any key is built.
      if ("WF".equals(microPattern.getId())) {
        convertToAttributes(microPattern);
      }
    }

    // Process all microPattern to rebuild some attributes
    for (Iterator<IMicroPattern> i = microPatterns.iterator(); i.hasNext();) {
      IMicroPattern microPattern = i.next();
      if ("WF".equals(microPattern.getId())) {
        // Treat sel attribute
        analyseSelection(microPattern);

        // Store each WF in order
        String declaredNamespace = microPattern.getAttribute("namespace");
        // Only WFs with no namespace or the pacbase namespace take part in grouping. Special
        // organizations below are recorded whatever the namespace.
        if (declaredNamespace == null || "com.ibm.pdp.pacbase".equals(declaredNamespace)) {
          String dip = microPattern.getAttribute("DSP");
          if (dip == null) {
            dip = microPattern.getAttribute("DSL");
          }

          // A WF with blank DSP and DSL gets a status 4 message and is left out of grouping and
          // parameter updates.
          if (dip != null && dip.trim().length() > 0) {
            wfMPs.add(microPattern);
            firstWfMps = loadFirstMps(microPattern, firstWfMps, dip);
            sortedWf.add(new SortedWf(getPacbasePlacement(microPattern), microPattern));
          } else {
            context.setStatus(4,
                              microPattern,
                              "Unqualified or malformed WF Micro-Pattern found: "
                                  + microPattern.getOriginalHeaderDeclaration(),
                              "Please, review this WF Micro-Pattern declaration");
          }
        }

        // Store special organization
        if (isSpecialOrganization(microPattern)) {
          SortedWFMicroPattern sortedWFMp = new SortedWFMicroPattern();
          sortedWFMp.setMicroPattern(microPattern);
          sortedWFMp.setPlacement(getPacbasePlacement(microPattern));
          // The begin index records where the WF starts in the source.
          sortedWFMp.setLocation(microPattern.getLocation().getBeginIndex());
          listMPOrg.add(sortedWFMp);
        }

      }
    }
    // Store special organization in designer context
    context.setData("listMPOrg", listMPOrg);

    // Store In Context first and last WF with special organization
    updatesForSpecialOrganizations(context, wfMPs, firstWfMps);

    // Detect if need regrouping
    boolean needRegrouping = false;
    // More WFs than distinct keys means at least two WFs share a key. For example, 3 WFs over 2
    // keys trigger regrouping.
    if (wfMPs.size() > firstWfMps.size()) {
      needRegrouping = true;
    }
    if (needRegrouping) {
      processForRegrouping(wfMPs, firstWfMps);
    }

    // Compute attributes to use from the last WF of each data structure
    processForUpdateParameters(wfMPs, sortedWf, context);
    return microPatterns;
  }

  /**
   * @param context
   * @return the special organization WF micro-patterns stored in the context, or null
   */
  private TreeSet<SortedWFMicroPattern> extractedWFMicroPattern(IMicroPatternProcessingContext context) {
    return (TreeSet<SortedWFMicroPattern>) context.getData("listMPOrg");
  }

  /**
   * Computes attributes to use for all WF generation<br>
   * The attributes of the last WF in placement order are used for each data structure
   * 
   * @param listWFMps
   * @param sortedWfs
   * @param context
   */
  private void processForUpdateParameters(List<IMicroPattern> listWFMps,
                                          TreeSet<SortedWf> sortedWfs,
                                          IMicroPatternProcessingContext context) {

    // Iterate in SORTED order
    Iterator<SortedWf> it = sortedWfs.iterator();
    HashMap<String, PlacementForWF> lastWfMps = new HashMap<String, PlacementForWF>();
    while (it.hasNext()) {
      SortedWf sortedWf = it.next();
      // The key is SIP + PFX + DSP, or DSL when DSP is absent. SIP is used only when it has at
      // most 10 characters: SIP "AB", PFX "X", DSP "FI" give "ABXFI".
      String plt = getPacbasePlacement(sortedWf.microPattern);
      // Extract Dip with PFX and SIP
      String dip = sortedWf.microPattern.getAttribute("DSP");
      if (dip == null) {
        dip = sortedWf.microPattern.getAttribute("DSL");
      }
      if (sortedWf.microPattern.getAttribute("PFX") != null) {
        dip = sortedWf.microPattern.getAttribute("PFX") + dip;
      }
      if (sortedWf.microPattern.getAttribute("SIP") != null
          && sortedWf.microPattern.getAttribute("SIP").length() <= 10) {
        dip = sortedWf.microPattern.getAttribute("SIP") + dip;
      }
      // The first WF of a key in placement order needs regrouping only when its GRP is blank.
      if (!lastWfMps.containsKey(dip)) {
        // Store last WF for each DSP attribute
        lastWfMps.put(dip,
                      new PlacementForWF(plt,
                                         sortedWf.microPattern,
                                         true,
                                         sortedWf.microPattern.getAttribute("GRP") == null
                                             || sortedWf.microPattern.getAttribute("GRP").trim().length() == 0));
      } else {
        PlacementForWF pltWF = lastWfMps.get(dip);
        // Update last WF when it has a GRP without ORG, or when the previous one needs no regrouping
        String grp = sortedWf.microPattern.getAttribute("GRP");
        // isGrpNeeded is carried over and can only turn true, so once a blank GRP is seen for a
        // key it stays true.
        if ((sortedWf.microPattern.getAttribute("ORG") == null && grp != null) || !pltWF.isGrpNeeded) {
          // Update attributes
          boolean isGrpNeeded = pltWF.isGrpNeeded;
          lastWfMps.remove(dip);
          if (grp == null || grp.trim().length() == 0) {
            isGrpNeeded = true;
          }
          lastWfMps.put(dip, new PlacementForWF(plt, sortedWf.microPattern, false, isGrpNeeded));
        }
      }
    }

    // Store in context for each WF if some attributes need modification
    HashMap<IMicroPattern, Map<String, String>> newMPs = new HashMap<IMicroPattern, Map<String, String>>(10);
    for (Iterator<IMicroPattern> it2 = listWFMps.iterator(); it2.hasNext();) {
      IMicroPattern microPattern = it2.next();
      String dip = microPattern.getAttribute("DSP");
      if (dip == null) {
        dip = microPattern.getAttribute("DSL");
      }
      if (dip != null && dip.trim().length() > 0) {
        if (microPattern.getAttribute("PFX") != null) {
          dip = microPattern.getAttribute("PFX") + dip;
        }
        if (microPattern.getAttribute("SIP") != null && microPattern.getAttribute("SIP").length() <= 10) {
          dip = microPattern.getAttribute("SIP") + dip;
        }
        PlacementForWF pltWf = lastWfMps.get(dip);
        // isFirst is false only after a later WF in placement order took over the key. Only then
        // does this WF receive that last WF's attribute map.
        if (pltWf != null && !pltWf.isFirst) {
          // Store map of attributes to use for this WF
          newMPs.put(microPattern, pltWf.microPattern.getAttributes());
        }
      }
    }
    // Maps each WF to the attributes of the last WF of its data structure.
    context.setData("newParametersForWF", newMPs);
  }

  /**
   * Computes selection and regrouping attributes
   * 
   * @param listWFMps
   * @param firstWfMps
   */
  private void processForRegrouping(List<IMicroPattern> listWFMps, HashMap<String, PlacementForWF> firstWfMps) {

    // Loop on all DSP attribute
    for (Iterator<String> dataStructuresInProgram = firstWfMps.keySet().iterator(); dataStructuresInProgram.hasNext();) {
      // Selection
      String firstMpDip = dataStructuresInProgram.next();
      IMicroPattern firstMPForRegrouping, lastMPForSDbeginning;
      firstMPForRegrouping = firstWfMps.get(firstMpDip).microPattern;
      boolean isRegrouping;

      // Add all sections
      StringBuilder aggregatedSel = new StringBuilder(2 * listWFMps.size());
      StringBuilder aggregatedSDSel = new StringBuilder(2 * listWFMps.size());

      // An absent DSL counts as empty, so it matches members that have no DSL.
      String firstDsl = firstMPForRegrouping.getAttribute("DSL");
      if (firstDsl == null) {
        firstDsl = "";
      }

      lastMPForSDbeginning = firstMPForRegrouping;
      isRegrouping = true;

      // Loop on all ms that has same DSP attribute
      for (Iterator<IMicroPattern> it = listWFMps.iterator(); it.hasNext();) {
        IMicroPattern microPattern = it.next();

        String sel = microPattern.getAttribute("SEL");
        if (sel != null) {
          // A selection longer than two characters ending in "=" is cut to its first two, so "AB="
          // gives "AB". A blank selection becomes the "##" placeholder.
          if (sel.length() > 2 && sel.endsWith("=")) {
            sel = sel.substring(0, 2);
          }
          if (sel.trim().length() == 0) {
            sel = "##";
          }
        }

        // Get DSP, with PFX and SIP
        String dsp = microPattern.getAttribute("DSP");
        String dsl = microPattern.getAttribute("DSL");
        if (dsp == null) {
          dsp = dsl;
        }
        if (microPattern.getAttribute("PFX") != null) {
          dsp = microPattern.getAttribute("PFX") + dsp;
        }
        if (microPattern.getAttribute("SIP") != null && microPattern.getAttribute("SIP").length() <= 10) {
          dsp = microPattern.getAttribute("SIP") + dsp;
        }

        String grp = microPattern.getAttribute("GRP");

        // To avoid NULL value
        if (dsp == null) {
          dsp = "";
        }
        if (dsl == null) {
          dsl = "";
        }
        if (grp == null) {
          grp = "";
        }

        if (firstMpDip.equals(dsp)) {
          // WFs with GRP "N" are not merged. They are not erased and add nothing to either
          // selection list. Members with DSL "A" but no SEL add "A," to the SD list.
          if (!(grp != null && "N".equals(grp))) {
            if (sel != null) {
              if (firstDsl.equals(dsl)) {
                aggregatedSel.append(sel);
              } else {
                aggregatedSDSel.append(dsl + sel + ",");
              }
            } else {
              aggregatedSDSel.append(dsl + ",");
            }
            microPattern.getAttributes().put("_erase", "true");
          }
          microPattern.getAttributes().put("GENERATE_SDBEGINNING", "false");
          // Detect if it is regrouping for the last SD
          if ((grp != null && "N".equals(grp)) || (grp == null || grp.trim().length() == 0) && !isRegrouping) {
            lastMPForSDbeginning = microPattern;
            isRegrouping = false;
          }

        }
      }

      // The first WF is itself in the list and was marked for erasure above, so the mark is undone
      // here.
      firstMPForRegrouping.getAttributes().put("_erase", "false");
      // Every member was cleared above, so exactly one WF per key generates the SD beginning.
      lastMPForSDbeginning.getAttributes().put("GENERATE_SDBEGINNING", "true");

      if (aggregatedSel.toString().trim().length() > 0) {
        String newSelection = aggregatedSel.toString();
        String sel = firstMPForRegrouping.getAttribute("SEL");
        // "##" marks a blank selection. When other selections were joined with it, SEL becomes
        // empty, so "AB##" gives "". A lone "##" becomes a single space.
        if (newSelection.contains("##")) {
          // If more than one record selection
          if (newSelection.length() > 2) {
            newSelection = "";
          } else {
            newSelection = newSelection.replace("##", " ");
          }
        }
        // The original SEL is kept in SAVESEL only when it changes. A first WF with no SEL is left
        // untouched.
        if (sel != null && !sel.equals(newSelection)) {
          firstMPForRegrouping.getAttributes().put("SAVESEL", sel);
          firstMPForRegrouping.getAttributes().put("SEL", newSelection);
        }
      }
      if (aggregatedSDSel.toString().trim().length() > 0) {
        String newSelection = aggregatedSDSel.toString();
        if (newSelection.contains("##")) {
          // Blank selections vanish from the SD list, so "D1##,D2AB," becomes "D1,D2AB,".
          newSelection = newSelection.replace("##", "");
        }
        firstMPForRegrouping.getAttributes().put("SDSEL", newSelection);
      }

    }
  }

  /**
   * Store the new first microPattern (or first program order)
   * 
   * @param microPattern
   * @param firstWfMps
   * @param dip
   * @return the updated map of first WF micro-patterns
   */
  private HashMap<String, PlacementForWF> loadFirstMps(IMicroPattern microPattern,
                                                       HashMap<String, PlacementForWF> firstWfMps,
                                                       String dip) {
    String plt = getPacbasePlacement(microPattern);

    // Extract Dip with PFX and SIP
    String pfxMp = microPattern.getAttribute("PFX");
    String sipMp = microPattern.getAttribute("SIP");
    if (pfxMp != null) {
      dip = pfxMp + dip;
    }
    if (sipMp != null && sipMp.length() <= 10) {
      dip = sipMp + dip;
    }

    // Get first WF for this DSP
    String pfxFMp = null;
    if (firstWfMps.containsKey(dip)) {
      pfxFMp = firstWfMps.get(dip).microPattern.getAttribute("PFX");
    }
    if (firstWfMps.containsKey(dip) && (pfxFMp == null || pfxMp == null || pfxFMp.equals(pfxMp))) {
      PlacementForWF pltWF = firstWfMps.get(dip);
      String grp = pltWF.microPattern.getAttribute("GRP");
      if (grp != null && "N".equals(grp)) {
        // If GRP="N", it is always a new structure
        firstWfMps.remove(dip);
        firstWfMps.put(dip, new PlacementForWF(plt, microPattern));
      } else if (pltWF.plt == null || pltWF.plt.trim().length() == 0) {
        // The previous first WF has no placement
        if (plt == null || plt.length() != 2) {
          // Nothing to do
        } else {
          // A first WF with no placement is replaced only by a two-character placement whose
          // second character parses as a digit. "A1" replaces it; "AB" does not.
          String n = plt.substring(1);
          try {
            Integer.parseInt(n);
            firstWfMps.remove(dip);
            firstWfMps.put(dip, new PlacementForWF(plt, microPattern));
          } catch (Exception e) {
            // Nothing to do
          }
        }
      } else if (plt != null && Ebcdic.stringCompare(plt, pltWF.plt) < 0) {
        firstWfMps.remove(dip);
        firstWfMps.put(dip, new PlacementForWF(plt, microPattern));
      }
    } else {
      // The first WF seen for a key is its first WF until a later call replaces it.
      firstWfMps.put(dip, new PlacementForWF(plt, microPattern));
    }
    return firstWfMps;

  }

  /**
   * @return the filter name
   */
  public String getName() {
    return FILTER_NAME;
  }

  /**
   * Extract placement from PLT attribute or characters 3 and 4 of the current tag name if mapped structure
   * 
   * @param microPattern
   * @return the placement, or null
   */
  private String getPacbasePlacement(IMicroPattern microPattern) {
    String plt = microPattern.getAttribute("PLT");
    if (plt == null || plt.trim().length() == 0) {
      IBuilderTag tag = CurrentTag(microPattern);
      if (tag.getProperty("msp") != null) {
        // Takes the characters at indexes 2 and 3 of the tag name, so a tag named "XXAB" gives
        // "AB". Without the "msp" property the placement stays null or blank.
        plt = tag.getName().substring(2, 4);
      }
    }
    return plt;
  }

  /**
   * True when organization attribute is 9, P, M, Q or N
   * 
   * @param microPattern
   * @return
   */
  private boolean isSpecialOrganization(IMicroPattern microPattern) {
    String org = microPattern.getAttribute("ORG");
    // The match is exact and case-sensitive, so "p" is not special.
    return org != null && (org.equals("9") || org.equals("P") || org.equals("M") || org.equals("Q") || org.equals("N"));
  }

  /**
   * Stores:<br>
   * First and last WF micro-pattern for special organization in placement order
   * 
   * @param context
   * @param listWFMps
   * @param firstWfMps
   */
  private void updatesForSpecialOrganizations(IMicroPatternProcessingContext context,
                                              List<IMicroPattern> listWFMps,
                                              HashMap<String, PlacementForWF> firstWfMps) {

    for (Iterator<IMicroPattern> it = listWFMps.iterator(); it.hasNext();) {
      IMicroPattern microPattern = it.next();
      if (isSpecialOrganization(microPattern)) {
        // The first and last entries live in the context, so the span covers WFs from earlier
        // calls too.
        IMicroPattern mpCtx = (IMicroPattern) context.getData("firstMacroOrg");
        if (mpCtx == null) {
          context.setData("firstMacroOrg", microPattern);
          context.setData("lastMacroOrg", microPattern);
        } else {
          String pltCtx = getPacbasePlacement(mpCtx);
          String pltMp = getPacbasePlacement(microPattern);

          // When regrouping, only the first WF of each data structure is kept
          if (listWFMps.size() > firstWfMps.size()) {
            boolean isMpForSQL = false;
            for (Iterator<PlacementForWF> it1 = firstWfMps.values().iterator(); it1.hasNext();) {
              PlacementForWF pltWF = it1.next();
              if (microPattern.equals(pltWF.microPattern)) {
                isMpForSQL = true;
                break;
              }
            }
            if (!isMpForSQL) {
              // When regrouping, a special WF that is not the first of its key is left out of the
              // ordering. A null placement also skips it.
              pltMp = null;
            }
          }
          // Update the order if necessary, comparing placements in EBCDIC order
          if (pltMp != null && pltCtx != null) {
            if (Ebcdic.stringCompare(pltMp, pltCtx) < 0) {
              context.setData("firstMacroOrg", microPattern);
            } else {
              pltCtx = getPacbasePlacement((IMicroPattern) context.getData("lastMacroOrg"));
              // With ">=", a WF with the same placement as the current last one, met later in the
              // list, becomes the last.
              if (Ebcdic.stringCompare(pltMp, pltCtx) >= 0) {
                context.setData("lastMacroOrg", microPattern);
              }
            }
          }
        }
      }
    }
  }

}
