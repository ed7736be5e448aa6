/*
 * Walks a kernel and Pacbase data model (data units, calls, aggregates, unions, element and
 * aggregate descriptions, fillers) and flattens it into an ordered list of segment composition
 * records. Each top-level aggregate yields two or four EY12 header lines. Each nested aggregate
 * call, named group, data element, filler or additional check line yields an EY13 line carrying
 * its number, level, repeat count, lengths, pictures and I, E and S start addresses. The doSwitch
 * methods dispatch each object by package and classifier id to a case method, and the case methods
 * recurse back through doSwitch. All case methods share one set of running counters, an aggregate
 * stack and redefine flags. Callers set the codes, segment selection and delimiters and prepare
 * the static lists before visiting, then read the result with getSegmentCompositionLines.
 */
package com.ibm.pdp.pacbase.generate.dialog.generate;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataComponentExtension;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnion;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.DataCallImpl;
import com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacFiller;
import com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDataElementType;
import com.ibm.pdp.pacbase.generate.util.ExtractUtil;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.PacQuoteConverter;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY12;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import com.ibm.pdp.pacbase.util.segment.PacbaseSegmentType;
import com.ibm.pdp.trace.PTTraceManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Instance state carries over between visits: segmentCompositionLines only grows and firstTime
 * never returns to true. VisitedEntities and listSegment00ForWAH2 are static, so every instance
 * reads and writes the same two lists.
 */
public class SegmentCompositionPacbaseAndKernelVisitor
{

    public static final String copyright = "Licensed Materials - Property of Acme\n"
            + "5725-H03\n"
            + "(C) Copyright Acme Ltd. 2010, 2019.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

    /**
     * Pacbase models package
     */
    protected static final PacbasePackage modelPackagePB = PacbasePackage.eINSTANCE;
    /**
     * Kernel models package
     */
    protected static final KernelPackage modelPackageKernel = KernelPackage.eINSTANCE;

    /**
     * Written into the G2 key field of every EY12 and EY13 line and used as the first part of the
     * visited-aggregate key; while it is null, dialogCodeToGenerate is used in both places
     * instead.
     */
    private String screenCodeToGenerate;

    /**
     * Fallback for G2 and for the visited key, read only when screenCodeToGenerate is null.
     */
    private String dialogCodeToGenerate;

    /**
     * Segment code to generate
     */
    private String segmentCodeToUse;
    /**
     * Segment code for segment to create
     */
    public String segmentCodefromCSLine;

    /**
     * The variant parameter used to call dialog generator
     */
    private String variantGenerateBib;

    /**
     * Delimiter parameter used to call dialog generator
     */
    private String delimGenerateBib;

    /**
     * The variant of the Entity visited
     */
    private String variantForEntity;

    /**
     * The delimiter parameter of the Entity visited
     */
    private String delimForEntity;

    /**
     * Aggregates currently being visited, with the top-level aggregate at the bottom. An empty
     * stack marks the next aggregate as top level, and the concatenated names form part of the
     * visited key. Only aggregates that will be written are pushed, and each push is matched by
     * popDataAggregate.
     */
    private Stack<DataAggregate> dataAggregateStack = new Stack<DataAggregate>();
    /**
     * List of C S lines (Segment)
     */
    private ArrayList<PacbaseSegment> segmentCompositionLines = new ArrayList<PacbaseSegment>();
    /**
     * Two-character segment codes split out of SEGSEL by caseDataUnit. caseDataAggregate reads it
     * only when SEGSEL is not blank, so caseDataUnit must have run first in that case.
     */
    private ArrayList<String> listOfSelectedSeg;
    /**
     * Most recent call seen by caseDataCall. Lines built beneath it read its maximum cardinality
     * and its Pacbase extensions. A nested call overwrites it and it is not restored when that
     * visit returns.
     */
    private DataCall currentDataCall;
    /**
     * Pacbase Project Name
     */
    private String nameOfProject;

    /**
     * Running line number inside the current top-level aggregate. It is incremented before each
     * numbered line and padded to three digits for the GB key and NUMER fields, and reset to 0
     * when a new top-level aggregate is written.
     */
    private int numberOfCorub = 0;

    /**
     * Number of data elements reported by the component just visited: set to 1 by element and
     * filler cases and to the group total by a named description. The enclosing description loop
     * adds it up.
     */
    private int numberOfDataElt = 0;

    /**
     * Internal length reported by the component just visited. The enclosing named description sums
     * it into the group length.
     */
    private int lengthOfGroup = 0;

    /**
     * Maximum cardinality of the previous nested aggregate call. When it is above 0, it multiplies
     * priorLengthDaI in the next call line's address.
     */
    int priorCardinalityDa = 0;
    /**
     * Internal and input lengths accumulated since the last nested aggregate call line. Element
     * and filler lines add their length, times their repeat count when that is above 1, unless a
     * redefine is in progress.
     */
    int priorLengthDaI = 0;
    int priorLengthDaE = 0;
    /**
     * Start addresses of the last nested aggregate call line. manageRedefines subtracts them from
     * the current positions to reset the prior lengths.
     */
    int priorLengthDaISave = 0;
    int priorLengthDaESave = 0;
    /**
     * Internal start address of the last nested aggregate call line, reset to 1 for each top-level
     * aggregate. It is the base of the next call line's addresses.
     */
    int priorAdrubi = 0;
    /**
     * Next free start addresses in the I, E and S layouts. Each element or filler line takes them
     * as ADRUBI, ADRUBE and ADRUBS and then advances them by its LORUBI, LORUBE and LORUBS
     * lengths. Those lengths come from the INTERNAL_FORMAT, INPUT_FORMAT and OUTPUT_FORMAT
     * pictures.
     */
    private int positionOfDataEltI = 1;
    private int positionOfDataEltE = 1;
    private int positionOfDataEltS = 1;
    /**
     * Level given to the components of a top-level aggregate. Each nested aggregate call or named
     * group raises currentLevel by one for its own components and lowers it afterwards.
     */
    private static final int CurrentLevelinitialvalue = 10;
    private int currentLevel = CurrentLevelinitialvalue;
    private String grEY13;
    private String grEY13Save;
    // Segment Selection (for replace entry)
    private String SEGSEL;
    // First DataAggregateDescription
    private boolean firstTime = true;
    // manageForRedefines = true if we process DataComponent defined in DataRedefinedDescription
    private boolean manageForRedefines = false;
    // firstTimeForRedefines = true if we process first DataComponent defined in DataRedefinedDescription
    private boolean firstTimeForRedefines = false;
    // nameForRedefines name value for CORUM
    private String nameForRedefines;
    // adrubiForRedefines, adrubeForRedefines adrubs for redefine components (for Segment 1st DE)
    private int adrubiForRedefines, adrubeForRedefines;
    /**
     * Three-digit maximum cardinality of the last nested aggregate call line. The next call line
     * moves it into priorCardinalityDa before replacing it.
     */
    String repetGDigit;

    // Indicator of DataElement with a DataElementDescription already writed as segment
    private boolean dataEltAlreadyWrited = false;

    /**
     * Screen description type. The synthetic 00 header pair is written only when this equals the
     * NONE literal.
     */
    private PacScreenDescriptionTypeValues typeDescription = null;

    /**
     * Segment prefixes followed by "00" that already have a 00 header, shared by all instances. It
     * must be created by InitlistSegment00ForWAH2(false) before any top-level aggregate is
     * visited, because caseDataAggregate reads it unconditionally.
     */
    private static ArrayList<String> listSegment00ForWAH2;

    /**
     * Records, for each named description that received a group line, the value grEY13 held at
     * that moment.
     */
    private HashMap<DataAggregateDescription, String> dad = new HashMap<DataAggregateDescription, String>();

    /**
     * Selectors passed to ExtractUtil.GetCobolPicture and GetCobolLength to pick the internal,
     * input or output format of a data element.
     */
    public static final String INTERNAL_FORMAT = "I"; //$NON-NLS-1$
    public static final String INPUT_FORMAT = "E"; //$NON-NLS-1$
    public static final String OUTPUT_FORMAT = "S"; //$NON-NLS-1$
    public static final char VARIANT = 'X';
    /**
     * Usage character passed with the input and output formats; internal formats use the element's
     * own usage character instead.
     */
    public static final char DISPLAY_USAGE = 'D';

    /**
     * Keys of the data aggregates already visited (code, segment codes, data aggregate name, enclosing data aggregates)
     */
    private static ArrayList<String> VisitedEntities;

    /**
     * Receives registerReference for each radical entity visited and deleteReference for
     * aggregates skipped by the segment selection. It is also passed to the model searches.
     */
    private PacbaseLinksEntitiesService ples;

    /**
     * Root from which PacbaseModelService looks up the 00 aggregate and same-named data elements
     * during generation.
     */
    private RadicalEntity generationEntryPoint;

    /**
     * Constructor
     * 
     * @param ples
     * @param generationEntryPoint
     */
    public SegmentCompositionPacbaseAndKernelVisitor(PacbaseLinksEntitiesService ples,
            RadicalEntity generationEntryPoint)
    {
        super();
        this.ples = ples;
        this.generationEntryPoint = generationEntryPoint;
    }

    /**
     * Indicate if the data aggregate has been already visited, and register it otherwise
     * 
     * @param da
     * @param screenCode
     * @param segCodeToUse
     * @param segCodefromCSLine
     * @param dataAggregateStack
     * @return a boolean indicate if the data aggregate has been already visited
     */
    private static boolean DataAggregateAlreadyVisited(DataAggregate da, String screenCode, String segCodeToUse,
            String segCodefromCSLine, Stack<DataAggregate> dataAggregateStack)
    {
        // Without a store (InitVisitedEntities(false) or never called), nothing is recorded and no
        // aggregate is reported as visited, so repeats are not cut short.
        if (VisitedEntities == null)
        {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        String lastDaginStack = "";
        if (!dataAggregateStack.isEmpty())
        {
            // Stack iteration runs from bottom to top, so names are appended from the top-level
            // aggregate down to the innermost enclosing one.
            Iterator it = (Iterator) dataAggregateStack.iterator();
            while (it.hasNext())
            {
                DataAggregate dag = (DataAggregate) it.next();
                sb.append(dag.getName());
            }
        }
        lastDaginStack = sb.toString();
        // Example: screen "S1", CS code "AB10", segment code "AB10", aggregate "GR" and a stack
        // holding "AB10" give "S1AB10AB10GRAB10". The same aggregate reached through a different
        // chain of enclosing aggregates gives a different key, so only a repeat along the same
        // path is refused.
        String ref = screenCode + segCodefromCSLine + (segCodeToUse == null ? segCodefromCSLine : segCodeToUse)
                + da.getName() + lastDaginStack;
        if (VisitedEntities.contains(ref))
            return true;
        // popDataAggregate calls RemoveDataAggregate after popping. The stack part of that removal
        // key is therefore the same as the one built here before the push.
        VisitedEntities.add(ref);
        return false;
    }

    /**
     * Remove the data aggregate from the visited entries
     * 
     * @param da
     * @param screenCode
     * @param segCodeToUse
     * @param segCodefromCSLine
     * @param dataAggregateStack
     */
    private static void RemoveDataAggregate(DataAggregate da, String screenCode, String segCodeToUse,
            String segCodefromCSLine, Stack<DataAggregate> dataAggregateStack)
    {
        if (VisitedEntities == null)
        {
            return;
        }
        StringBuilder sb = new StringBuilder();
        String lastDaginStack = "";
        if (!dataAggregateStack.isEmpty())
        {
            Iterator it = (Iterator) dataAggregateStack.iterator();
            while (it.hasNext())
            {
                DataAggregate dag = (DataAggregate) it.next();
                sb.append(dag.getName());
            }
        }
        lastDaginStack = sb.toString();
        String ref = screenCode + segCodefromCSLine + (segCodeToUse == null ? segCodefromCSLine : segCodeToUse)
                + da.getName() + lastDaginStack;

        // ArrayList.remove drops the first equal key only; a key that is not present leaves the
        // list unchanged.
        VisitedEntities.remove(ref);
    }

    /**
     * Initialize the entry about the entity already visited (called for each entry)
     * 
     * @param b set the store of the Entity visited ? true : reset
     */
    public static void InitVisitedEntities(boolean b)
    {
        // true starts an empty store, so repeat detection works from that point on; false discards
        // the store and turns detection off until the next call with true.
        if (b)
        {
            VisitedEntities = new ArrayList<String>();
        }
        else
        {
            VisitedEntities = null;
        }
    }

    /**
     * Fills the label, pictures, date fields, usage, type, lengths and blank-when-zero flag of an
     * EY13 line from a data description's Pacbase extension. Whenever the element leaves a format
     * empty or a value inherited, the same value is taken from its parent element's extension.
     */
    public static void InitDataDescriptionFromDE(DataDescription deDesc, EY13 copyBookDetailForDataElt)
    {
        PacDataElementDescription pacded = null;
        // Each extension is cast to PacDataElementDescription. Other extension types throw on the
        // cast and the empty catch skips them, so the last matching extension is the one used.
        Iterator<DataDescriptionExtension> extensions = deDesc.getExtensions().iterator();
        while (extensions.hasNext())
        {
            try
            {
                pacded = (PacDataElementDescription) extensions.next();
            }
            catch (Exception e)
            {
            }
        }
        // if we have a dataElementReference, get parent properties
        PacDataElementDescription pacdedPar = null;
        // A parent data element means this description refers to another element, whose extension
        // supplies every format, usage and blank-when-zero value left empty or inherited here.
        if (pacded.getParent() != null)
        {
            DataElement parentDataElement = pacded.getParent();
            Iterator<DataDescriptionExtension> extensionsPar = parentDataElement.getDataDescription().getExtensions()
                    .iterator();
            while (extensionsPar.hasNext())
            {
                try
                {
                    pacdedPar = (PacDataElementDescription) extensionsPar.next();
                }
                catch (Exception e)
                {
                }
            }
        }

        // The label is written as two two-character pieces into the CORADA and FILLER1 fields of
        // the GRCORTOT group.
        EY13.GRLIRUB.GRCORTOT lirub = copyBookDetailForDataElt.get_GRLIRUB_Groupe_Value()
                .get_GRCORTOT_Groupe_Value();

        String label = "";
        // The description's own non-blank label is preferred; otherwise the label of the
        // description's owner is used.
        if (deDesc.getLabel() != null && deDesc.getLabel().trim().length() > 0)
        {
            label = deDesc.getLabel();
        }
        else
        {
            label = deDesc.getOwner().getLabel();
        }

        if (label.trim() != null && label.trim().length() > 0)
        {
            // Example: label "ABCDEF" gives CORADA "AB" and FILLER1 "CD". Label "ABC" gives only
            // CORADA "AB". A one-character label sets neither field.
            if (label.length() > 1)
            {
                lirub.set_CORADA_Value(label.substring(0, 2));
            }
            if (label.length() > 3)
            {
                lirub.set_FILLER1_Value(label.substring(2, 4));
            }
        }
        else
        {
            // Reached only when the chosen label is blank; the parent element's label is then
            // split the same way.
            if (pacded.getParent() != null && pacded.getParent().getLabel() != null && pacded.getParent().getLabel().trim().length() > 0)
            {
                if (pacded.getParent().getLabel().trim().length() > 1)
                    lirub.set_CORADA_Value(pacded.getParent().getLabel().substring(0, 2));
                if (pacded.getParent().getLabel().trim().length() > 3)
                    lirub.set_FILLER1_Value(pacded.getParent().getLabel().substring(2, 4));

            }

        }

        EY13.GRPICTU grPictu = copyBookDetailForDataElt.get_GRPICTU_Groupe_Value();
        EY13.GRPICTU.GRPICTUA grPictuA = grPictu.get_GRPICTUA_Groupe_Value();
        String editionFormat = null;
        String format = null;
        // The output picture comes from the element's own output format, else the parent's output
        // format, else the element's internal format with its own usage character. format keeps
        // the chosen format text for the date check that follows.
        if (pacded.getOutputFormat().length() > 0)
        {
            editionFormat = ExtractUtil.GetCobolPicture(pacded, OUTPUT_FORMAT, DISPLAY_USAGE);
            format = pacded.getOutputFormat();
        }
        else
        {
            if (pacdedPar != null && pacdedPar.getOutputFormat().length() > 0)
            {
                editionFormat = ExtractUtil.GetCobolPicture(pacdedPar, OUTPUT_FORMAT, DISPLAY_USAGE);
                format = pacdedPar.getOutputFormat();
            }
            else
            {
                // The usage character is the second character of the internal usage literal.
                char usageDEChar = pacded.getInternalUsage().getLiteral().charAt(1);
                editionFormat = ExtractUtil.GetCobolPicture(pacded, INTERNAL_FORMAT, usageDEChar);
                format = pacded.getInternalFormat();
            }
        }
        grPictuA.set_PICTUS_Value(editionFormat);
        // PICTUS receives the whole picture and PICTUC the part after the first 14 characters. For
        // example, a 20-character picture puts its last 6 characters in PICTUC.
        if (editionFormat.length() > 14)
            grPictuA.set_PICTUC_Value(editionFormat.substring(14));

        // For a date format, the separator is the second character, or a blank for a one-character
        // format, and the date type is the first character.
        PacPictureParser pp = new PacPictureParser(format);
        if (pp.isDate())
        {
            copyBookDetailForDataElt.set_DASEPS_Value(format.length() > 1 ? format.substring(1, 2) : " ");
            copyBookDetailForDataElt.set_TYDATS_Value(format.substring(0, 1));
        }

        // The internal picture comes from the element's own internal format, else the parent's.
        // When neither exists, PICTUI is left unset and format keeps the output value chosen
        // above, and the date check below runs on that value.
        if (pacded.getInternalFormat().length() > 0)
        {
            char usageDEChar = pacded.getInternalUsage().getLiteral().charAt(1);
            copyBookDetailForDataElt.set_PICTUI_Value(ExtractUtil.GetCobolPicture(pacded, INTERNAL_FORMAT,
                    usageDEChar));
            format = pacded.getInternalFormat();
        }
        else
        {
            if (pacdedPar != null && pacdedPar.getInternalFormat().length() > 0)
            {
                char usageDECharF;
                // When the element's internal usage is INHERITED, the parent's usage character
                // builds the parent's picture; otherwise the element's own usage overrides it.
                if (((Object) pacded.getInternalUsage()).equals(PacDataElementInternalUsageValues._INHERITED_LITERAL))
                {
                    usageDECharF = pacdedPar.getInternalUsage().getLiteral().charAt(1);
                }
                else
                {
                    usageDECharF = pacded.getInternalUsage().getLiteral().charAt(1);
                }
                copyBookDetailForDataElt.set_PICTUI_Value(ExtractUtil.GetCobolPicture(pacdedPar, INTERNAL_FORMAT,
                        usageDECharF));
                format = pacdedPar.getInternalFormat();
            }
        }

        pp = new PacPictureParser(format);
        // Same date handling for the internal picture. TYDAT stays empty when the format begins
        // with "T". PICTU2 takes the whole format when it has fewer than 3 characters and
        // otherwise its first two.
        if (pp.isDate())
        {
            copyBookDetailForDataElt.set_DASEPI_Value(format.length() > 1 ? format.substring(1, 2) : " ");
            // Pas de valeur si format = T...
            if (!format.substring(0, 1).equals("T"))
            {
                copyBookDetailForDataElt.set_TYDAT_Value(format.substring(0, 1));
            }

            copyBookDetailForDataElt.set_PICTU2_Value(format.length() < 3 ? format : format.substring(0, 2));
        }

        // The input picture follows the same chain: own input format, parent input format, else
        // the element's internal format with its usage character.
        if (pacded.getInputFormat().length() > 0)
        {
            copyBookDetailForDataElt.set_PICTUE_Value(ExtractUtil.GetCobolPicture(pacded, INPUT_FORMAT,
                    DISPLAY_USAGE));
            format = pacded.getInputFormat();
        }
        else
        {
            if (pacdedPar != null && pacdedPar.getInputFormat().length() > 0)
            {
                copyBookDetailForDataElt.set_PICTUE_Value(ExtractUtil.GetCobolPicture(pacdedPar, INPUT_FORMAT,
                        DISPLAY_USAGE));
                format = pacdedPar.getInputFormat();
            }
            else
            {
                char usageDEChar = pacded.getInternalUsage().getLiteral().charAt(1);
                copyBookDetailForDataElt.set_PICTUE_Value(ExtractUtil.GetCobolPicture(pacded, INTERNAL_FORMAT,
                        usageDEChar));
                format = pacded.getInternalFormat();
            }

        }

        pp = new PacPictureParser(format);
        // Date fields for the input picture, derived from whichever format was chosen just above.
        if (pp.isDate())
        {
            copyBookDetailForDataElt.set_DASEPE_Value(format.length() > 1 ? format.substring(1, 2) : " ");
            copyBookDetailForDataElt.set_TYDATE_Value(format.substring(0, 1));
        }

        // The lengths are first computed from the element alone. The parent block below replaces
        // each one whose format is empty on the element.
        copyBookDetailForDataElt.set_LORUBS_Value(String.valueOf(ExtractUtil.GetCobolLength(pacded,
                OUTPUT_FORMAT, DISPLAY_USAGE)));
        char usageDEChar = pacded.getInternalUsage().getLiteral().charAt(1);
        copyBookDetailForDataElt.set_USAGEI_Value(pacded.getInternalUsage().getLiteral().substring(1));
        copyBookDetailForDataElt.set_LORUBI_Value(String.valueOf(ExtractUtil.GetCobolLength(pacded,
                INTERNAL_FORMAT, usageDEChar)));
        copyBookDetailForDataElt.set_LORUBE_Value(String.valueOf(ExtractUtil.GetCobolLength(pacded,
                INPUT_FORMAT, DISPLAY_USAGE)));
        // The type is first converted from the element; when a parent exists it is always replaced
        // by the parent's converted type.
        String type = PacTransformationDataElementType.transformDataElementType(pacded.getType());
        copyBookDetailForDataElt.set_TYRUB_Value(type);
        // Blank-when-zero TRUE puts "Z" in SUPIC. An INHERITED value takes effect only through the
        // parent check at the end.
        if (((Object) pacded.getBlkWhenZero()).equals(PacBlankWhenZeroValues._TRUE_LITERAL))
        {
            copyBookDetailForDataElt.get_GRPICTU_Groupe_Value().set_SUPIC_Value("Z");
        }
        // Parent overrides are applied after the element's own values, so with a parent present
        // they replace the values written above.
        if (pacdedPar != null)
        {
            if (pacded.getOutputFormat().length() < 1)
                copyBookDetailForDataElt.set_LORUBS_Value(String.valueOf(ExtractUtil.GetCobolLength(pacdedPar,
                        OUTPUT_FORMAT, DISPLAY_USAGE)));
            if (((Object) pacded.getInternalUsage()).equals(PacDataElementInternalUsageValues._INHERITED_LITERAL))
                copyBookDetailForDataElt.set_USAGEI_Value(String.valueOf(pacdedPar.getInternalUsage().getLiteral()
                        .substring(1)));
            if (pacded.getInternalFormat().length() < 1)
            {
                // The parent's internal length uses the first character of USAGEI as already set,
                // which is the parent's usage when the element's usage is INHERITED.
                char usage = copyBookDetailForDataElt.get_USAGEI_Value().charAt(0);
                copyBookDetailForDataElt.set_LORUBI_Value(String.valueOf(ExtractUtil.GetCobolLength(pacdedPar,
                        INTERNAL_FORMAT, usage)));
            }
            if (pacded.getInputFormat().length() < 1)
                copyBookDetailForDataElt.set_LORUBE_Value(String.valueOf(ExtractUtil.GetCobolLength(pacdedPar,
                        INPUT_FORMAT, DISPLAY_USAGE)));
            type = PacTransformationDataElementType.transformDataElementType(pacdedPar.getType());
            copyBookDetailForDataElt.set_TYRUB_Value(type);
            // SUPIC is taken from the parent only when the element's flag is INHERITED and the
            // parent's flag is TRUE.
            if (((Object) pacded.getBlkWhenZero()).equals(PacBlankWhenZeroValues._INHERITED_LITERAL)
                    && ((Object) pacdedPar.getBlkWhenZero()).equals(PacBlankWhenZeroValues._TRUE_LITERAL))
            {
                copyBookDetailForDataElt.get_GRPICTU_Groupe_Value().set_SUPIC_Value("Z");
            }
        }
    }

    /**
     * Dispatches the object to the case method matching its class.
     * 
     * @param theEObject the object to process.
     */
    public void doSwitch(EObject theEObject)
    {
        // eClass() supplies the metaclass whose package and classifier id pick the case method.
        doSwitch(theEObject.eClass(), theEObject);
    }

    /**
     * Dispatches the object to the Pacbase or Kernel case methods according to the package of its class.
     * 
     * @param theEClass the class of the object.
     * @param theEObject the object to process.
     */
    protected void doSwitch(EClass theEClass, EObject theEObject)
    {
        // Every radical entity reached is registered before dispatch, including aggregates that
        // caseDataAggregate later unregisters when the segment selection excludes them.
        if (theEObject instanceof RadicalEntity)
            getPacLinksEntitiesService().registerReference((RadicalEntity) theEObject);

        // The package is compared by identity. A class from any other package matches neither
        // branch and is skipped without a trace.
        if (theEClass.eContainer() == modelPackagePB)
        {
            doSwitchPB(theEClass.getClassifierID(), theEObject);
        }
        else if (theEClass.eContainer() == modelPackageKernel)
        {
            doSwitchKernel(theEClass.getClassifierID(), theEObject);
        }
    }

    /**
     * Casts a kernel object to the type its case expects and calls that case method; ids 2 and 36
     * both go to caseDataUnit. Each case method recurses through doSwitch for its children.
     */
    protected void doSwitchKernel(int classifierID, EObject theEObject)
    {
        switch (classifierID)
        {
            case 2:
            {
                DataUnit kernelObject = (DataUnit) theEObject;
                caseDataUnit(kernelObject);
                break;
            }
            case 36:
            {
                DataUnit kernelObject = (DataUnit) theEObject;
                caseDataUnit(kernelObject);
                break;
            }
            case 37:
            {
                DataCall kernelObject = (DataCall) theEObject;
                caseDataCall(kernelObject);
                break;
            }
            case 45:
            {
                DataAggregate kernelObject = (DataAggregate) theEObject;
                caseDataAggregate(kernelObject);
                break;
            }
            case 18:
            {
                DataAggregateDescription kernelObject = (DataAggregateDescription) theEObject;
                caseDataAggregateDescription(kernelObject);
                break;
            }
            case 44:
            {
                DataElement kernelObject = (DataElement) theEObject;
                caseDataElement(kernelObject);
                break;
            }

            case 46:
            {
                DataUnion kernelObject = (DataUnion) theEObject;
                caseDataUnion(kernelObject);
                break;
            }
            case 35:
            {
                DataUnionDescription kernelObject = (DataUnionDescription) theEObject;
                caseDataUnionDescription(kernelObject);
                break;
            }
            case 43:
            {
                Filler kernelObject = (Filler) theEObject;
                caseFiller(kernelObject);
                break;
            }
            case 33:
            {
                DataElementDescription kernelObject = (DataElementDescription) theEObject;
                caseDataElementDescription(kernelObject);
                break;
            }
            default:
            {
                // An id with no case produces no line, and the object's children are not visited.
                // A trace message is written only when the trace level is above 0.
                PTTraceManager traceManager = PTTraceManager.getInstance();
                String className = "com.ibm.pdp.pac";
                int engineTraceLevel = traceManager.getTraceLevel(className);
                if (engineTraceLevel > 0)
                {
                    String message = "Kernel case not defined:" + theEObject.getClass().toString() + " " + new Date();
                    traceManager.trace(SegmentCompositionPacbaseAndKernelVisitor.class, className, 1,
                            message);
                }
            }
        }
    }

    /**
     * Entry point for a data unit. It rebuilds listOfSelectedSeg from SEGSEL and then dispatches
     * each component call in order, so the selection is in place before any aggregate is visited.
     */
    public void caseDataUnit(DataUnit kDataUnit)
    {
        // split Segments selected
        int segSelLength = getSegSel().length();
        int beg = 0;
        listOfSelectedSeg = new ArrayList<String>();
        // SEGSEL is read two characters at a time; an "=" after a code skips that character and
        // the two after it. Example: "10=XY20" yields ["10", "20"], and "1020" yields the same
        // list.
        while (beg < segSelLength)
        {
            listOfSelectedSeg.add(getSegSel().substring(beg, beg + 2));
            beg += 2;
            if (segSelLength > beg && getSegSel().charAt(beg) == '=')
                beg += 3;
        }

        Iterator iDataCall = kDataUnit.getComponents().iterator();
        while (iDataCall.hasNext())
        {
            // Components are cast to DataCallImpl, so every component of a data unit must be a
            // call.
            DataCallImpl aDataCall = (DataCallImpl) iDataCall.next();
            doSwitch(aDataCall);
        }
    }

    public void caseDataCall(DataCall kDataCall)
    {
        // Recorded before dispatch so that the line built for the call's definition can read this
        // call's cardinality and extensions.
        currentDataCall = kDataCall;
        // A call with a definition dispatches that definition when it is an element, aggregate or
        // union. A call without one dispatches its local description instead.
        if (kDataCall.getDataDefinition() != null)
        {
            if (kDataCall.getDataDefinition() instanceof DataElement)
            {
                doSwitch(kDataCall.getDataDefinition());
            }
            if (kDataCall.getDataDefinition() instanceof DataAggregate)
            {
                doSwitch(kDataCall.getDataDefinition());
            }
            if (kDataCall.getDataDefinition() instanceof DataUnion)
            {
                doSwitch(kDataCall.getDataDefinition());
            }
        }
        else
        {
            if (kDataCall.getDataDescription() != null)
            {
                if (kDataCall.getDataDescription() instanceof DataElementDescription)
                {
                    doSwitch(kDataCall.getDataDescription());
                }
                else
                {
                    doSwitch(kDataCall.getDataDescription());
                }
            }
        }
    }

    /**
     * Builds a new EY12 header with the fixed key values and the current segment code.
     * segmentCodeToUse must be set and at least two characters long. Example: "AB10" gives G7 "AB"
     * and GRG9 "10".
     */
    private EY12 InstanciateEY12()
    {

        EY12 aEY12 = new EY12();
        PacbaseSegment.GRCLEEY cleEY12 = aEY12.get_GRCLEEY_Groupe_Value();
        cleEY12.set_GRNUTIL_Value("0101");
        if (screenCodeToGenerate != null)
            cleEY12.set_G2_Value(screenCodeToGenerate);
        else
        {
            cleEY12.set_G2_Value(dialogCodeToGenerate);
        }
        cleEY12.set_G1_Value("W");
        cleEY12.set_GRG3BIS_Value("A   ");
        cleEY12.set_COCA_Value("H2");
        cleEY12.set_G8_Value("3");
        // Segment name
        cleEY12.get_GRG4A7_Groupe_Value().set_G7_Value(segmentCodeToUse.substring(0, 2));
        cleEY12.get_GRG9AB_Groupe_Value().set_GRG9_Value(segmentCodeToUse.substring(2));

        return aEY12;
    }

    /**
     * Builds an EY13 with the same key fields as InstanciateEY12. Callers then set the GB line
     * number, NUMER and the detail fields.
     */
    private EY13 InstanciateEY13()
    {

        EY13 aEY13 = new EY13();
        PacbaseSegment.GRCLEEY cleEY13 = aEY13.get_GRCLEEY_Groupe_Value();
        cleEY13.set_GRNUTIL_Value("0101");
        if (screenCodeToGenerate != null)
            cleEY13.set_G2_Value(screenCodeToGenerate);
        else
        {
            cleEY13.set_G2_Value(dialogCodeToGenerate);
        }
        cleEY13.set_G1_Value("W");
        cleEY13.set_GRG3BIS_Value("A   ");
        cleEY13.set_COCA_Value("H2");
        cleEY13.set_G8_Value("3");
        // Segment name
        cleEY13.get_GRG4A7_Groupe_Value().set_G7_Value(segmentCodeToUse.substring(0, 2));
        cleEY13.get_GRG9AB_Groupe_Value().set_GRG9_Value(segmentCodeToUse.substring(2));

        return aEY13;
    }

    public static void InitlistSegment00ForWAH2(boolean b)
    {
        // Only false creates a new, empty list. true leaves the current list as it is, which stays
        // null if no list was ever created.
        if (!b)
        {
            listSegment00ForWAH2 = new ArrayList<String>();
        }
    }

    /**
     * @param kDataAggregate
     */
    public void caseDataAggregate(DataAggregate kDataAggregate)
    {
        // Look if dataAggregate if already visited (segmentcode + segment name + entity visited + screencode )
        if (screenCodeToGenerate != null)
        {
            // An aggregate already visited along the same path is skipped entirely: nothing is
            // pushed and no lines are written.
            if (DataAggregateAlreadyVisited(kDataAggregate, screenCodeToGenerate, segmentCodeToUse,
                    segmentCodefromCSLine, dataAggregateStack))
            {
                return;
            }
        }
        else
        {
            if (DataAggregateAlreadyVisited(kDataAggregate, dialogCodeToGenerate, segmentCodeToUse,
                    segmentCodefromCSLine, dataAggregateStack))
            {
                return;
            }

        }

        boolean writeLine = false;
        boolean changeDataAggregateName = false;
        // An empty stack means this aggregate is the top-level aggregate of a call from the data
        // unit, and it starts a new segment.
        changeDataAggregateName = dataAggregateStack.isEmpty();
        // With no segment selection, every aggregate is written, and a top-level one resets all
        // counters, positions and the level for its new segment.
        if (getSegSel().length() < 1) // segSel is blank, we keep all segments
        {
            dataAggregateStack.push(kDataAggregate);
            writeLine = true;
            if (changeDataAggregateName)
            {
                numberOfCorub = 0;
                positionOfDataEltI = 1;
                positionOfDataEltE = 1;
                positionOfDataEltS = 1;
                lengthOfGroup = 0;
                numberOfDataElt = 0;
                priorCardinalityDa = 0;
                priorLengthDaI = 0;
                priorLengthDaE = 0;
                // Addresses are 1-based, so the first call line in a segment starts at 1 plus the
                // lengths before it.
                priorAdrubi = 1;
                currentLevel = CurrentLevelinitialvalue;
                priorLengthDaESave = 0;
                priorLengthDaISave = 0;
            }
        }
        else
        {
            if (changeDataAggregateName)
            {
                // With a selection, a top-level aggregate is written only when its name from the
                // third character matches a selected code. Example: aggregate "AB10" matches "10".
                for (int i = 0; i < listOfSelectedSeg.size(); i++)
                {
                    String codSeg = listOfSelectedSeg.get(i);
                    if (codSeg.equals(kDataAggregate.getName().substring(2)))
                    {
                        writeLine = true;
                        dataAggregateStack.push(kDataAggregate);
                        numberOfCorub = 0;
                        positionOfDataEltI = 1;
                        positionOfDataEltE = 1;
                        positionOfDataEltS = 1;
                        lengthOfGroup = 0;
                        numberOfDataElt = 0;
                        priorCardinalityDa = 0;
                        priorLengthDaI = 0;
                        priorLengthDaE = 0;
                        priorAdrubi = 1;
                        currentLevel = CurrentLevelinitialvalue;
                        priorLengthDaESave = 0;
                        priorLengthDaISave = 0;
                        break;
                    }
                }
            }
            else
            {
                // Nested aggregates under a written top-level aggregate are always written;
                // selection applies only at top level.
                writeLine = true;
                dataAggregateStack.push(kDataAggregate);
            }
        }

        // A skipped aggregate is unregistered from the links service and not pushed, so
        // popDataAggregate is not called for it.
        if (writeLine == false)
        {
            getPacLinksEntitiesService().deleteReference(kDataAggregate);
            return;
        }

        // For a top-level aggregate the segment code becomes the CS line code when none is set.
        // Otherwise it keeps its first two characters and takes the rest from the aggregate name's
        // third character onwards, so "XY10" with aggregate "AB20" gives "XY20".
        if (changeDataAggregateName)
        {
            // A new DataAggregate
            if (segmentCodeToUse == null)
                segmentCodeToUse = segmentCodefromCSLine;
            else
                segmentCodeToUse = segmentCodeToUse.substring(0, 2) + kDataAggregate.getName().substring(2);

            EY12 ey12ForDataAggregate = InstanciateEY12();
            if (kDataAggregate != null && kDataAggregate.getLabel() != null)
            {
                ey12ForDataAggregate.set_LIBSEG_Value(kDataAggregate.getLabel());
            }
            // Each PacDataAggregate extension overwrites the table size, structure code and action
            // code, and zeroes the element count and record lengths. Other extension types fail
            // the cast and are skipped.
            Iterator extensions = kDataAggregate.getExtensions().iterator();
            while (extensions.hasNext())
            {
                try
                {
                    PacDataAggregate pacDag = (PacDataAggregate) extensions.next();
                    ey12ForDataAggregate.set_NBENR_Value(pacDag.getTableSize());
                    ey12ForDataAggregate.set_VALST_Value(pacDag.getStructureCodeValue());
                    ey12ForDataAggregate.set_COMOU_Value(pacDag.getActionCode());
                    ey12ForDataAggregate.set_NBRUB1_Value(0);
                    ey12ForDataAggregate.set_LOENR_Value(0);
                    ey12ForDataAggregate.set_LOENR1_Value(0);
                    ey12ForDataAggregate.set_LOENR2_Value(0);
                    ey12ForDataAggregate.set_LOENR3_Value(0);
                }
                catch (Exception e)
                {
                }
            }

            // The header is written twice: first with G8 "3", then as a copy built from its full
            // content with G8 "2". Building a new EY12 from the content keeps the change from
            // touching the line already added.
            segmentCompositionLines.add(ey12ForDataAggregate);
            ey12ForDataAggregate = new EY12(ey12ForDataAggregate.getCompleteContentForSegment());
            ey12ForDataAggregate.get_GRCLEEY_Groupe_Value().set_G8_Value("2");
            segmentCompositionLines.add(ey12ForDataAggregate);

            // Look for the 00 segment of the data aggregate
            String codSeg = ey12ForDataAggregate.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value()
                    .get_GRG9_Groupe_Value().toString().trim();

            // A segment whose own code is "00" is recorded, so no synthetic 00 header is added for
            // its prefix later.
            if (codSeg.equals("00")
                    && !listSegment00ForWAH2.contains(segmentCodeToUse.substring(0, 2).concat("00")))
            {
                listSegment00ForWAH2.add(segmentCodeToUse.substring(0, 2).concat("00"));
            }
            // Looks for an aggregate named by the first two characters of this aggregate plus
            // "00"; for example "AB20" looks for "AB00".
            RadicalEntity objDa = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint,
                    kDataAggregate.getName().substring(0, 2).concat("00"), "dataaggregate", ples);
            // When no such aggregate exists, the prefix is not yet listed and the description type
            // is NONE, two copies of the header with GRG9 "00" are added (G8 "2", then "3"). The
            // prefix is then recorded so the pair is written once per prefix.
            if (objDa == null
                    && (!listSegment00ForWAH2.contains(segmentCodeToUse.substring(0, 2).concat("00"))))
            {
                if (typeDescription != null && ((Object) typeDescription).equals(PacScreenDescriptionTypeValues._NONE_LITERAL))
                {
                    EY12 ey12ForDataAggregate00_2 = new EY12(ey12ForDataAggregate.getCompleteContentForSegment());
                    ey12ForDataAggregate00_2.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value()
                            .set_GRG9_Value("00");
                    segmentCompositionLines.add(ey12ForDataAggregate00_2);

                    EY12 ey12ForDataAggregate00_3 = new EY12(ey12ForDataAggregate00_2.getCompleteContentForSegment());
                    ey12ForDataAggregate00_3.get_GRCLEEY_Groupe_Value().set_G8_Value("3");
                    segmentCompositionLines.add(ey12ForDataAggregate00_3);
                    listSegment00ForWAH2.add(segmentCodeToUse.substring(0, 2).concat("00"));
                }
            }
        }

        // Save context before DataAggregate component (can be data aggregate or data aggregate description)
        boolean manageForRedefinesBefore = manageForRedefines;
        // These values are restored once the description has been visited. A shared aggregate
        // reached again, for example from a union, then leaves the caller's redefine state as it
        // found it.
        boolean firstTimeForRedefinesBefore = firstTimeForRedefines;
        String nameForRedefinesBefore = nameForRedefines;

        // We are not in the first Data Aggregate
        if (changeDataAggregateName == false)
        {
            // A nested aggregate gets a call line. It carries no picture and zero lengths, and
            // only its name, number, repeat count, level and start addresses.
            EY13 ey13DataAggregateC = InstanciateEY13();
            ey13DataAggregateC.setPstype(PacbaseSegmentType.DATA_AGGREGATE);
            PacbaseSegment.GRCLEEY cleEY13C = ey13DataAggregateC.get_GRCLEEY_Groupe_Value();

            if (currentDataCall != null)
            {
                // Sort key, presence checks and update operations of the call
                List extensions = ((DataComponent) currentDataCall).getExtensions();
                // The list returned by updateDataCall is ignored here. Only lines it appends to
                // segmentCompositionLines itself remain, and the first more line's values land on
                // this call line.
                updateDataCall(extensions, ey13DataAggregateC, null);
            }
            String nbCorubValue = String.valueOf(++numberOfCorub);
            String padded = "000" + nbCorubValue;
            // Three-digit padding, e.g. 4 incremented to 5 gives "0005", then "005"; above 999
            // only the last three digits remain.
            String nbCorubDigit = padded.substring(padded.length() - 3);
            cleEY13C.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(nbCorubDigit);
            ey13DataAggregateC.set_CORUB_Value(kDataAggregate.getName());
            // The previous nested call's cardinality becomes priorCardinalityDa before repetGDigit
            // takes this call's, padded the same way, e.g. 12 gives "012".
            if (repetGDigit != null)
            {
                priorCardinalityDa = Integer.parseInt(repetGDigit);
            }
            String repetGS = "000" + currentDataCall.getMaximumCardinality();
            repetGDigit = repetGS.substring(repetGS.length() - 3);
            ey13DataAggregateC.set_REPET_Value(repetGDigit);

            ey13DataAggregateC.get_GRNRURE_Groupe_Value().set_NRUR9_Value("**");
            ey13DataAggregateC.set_LORUBI_Value("00000");
            ey13DataAggregateC.set_LORUBE_Value("00000");
            ey13DataAggregateC.set_NIVRU_Value(currentLevel);
            ey13DataAggregateC.set_NIVRUR_Value(currentLevel);
            ey13DataAggregateC.set_NUMER_Value(nbCorubDigit);

            // The start follows the previous call line plus what lay after it. Example:
            // priorAdrubi 1, priorLengthDaI 20 and priorCardinalityDa 3 give ADRUBI 61. With
            // cardinality 0 the same values give 21.
            if (priorCardinalityDa > 0)
            {
                ey13DataAggregateC.set_ADRUBI_Value(priorAdrubi + priorLengthDaI * priorCardinalityDa);
                ey13DataAggregateC.set_ADRUBE_Value(priorAdrubi + priorLengthDaE * priorCardinalityDa);
            }
            else
            {
                ey13DataAggregateC.set_ADRUBI_Value(priorAdrubi + priorLengthDaI);
                ey13DataAggregateC.set_ADRUBE_Value(priorAdrubi + priorLengthDaE);
            }

            // Records this aggregate as the redefined component when it is the first component of
            // a union.
            manageRedefines(kDataAggregate.getName());

            // First occurence of a new DataRedefinedDescription and new DataAggregateDescription
            if (manageForRedefines && !firstTimeForRedefines && nameForRedefinesBefore != null)
            {

                // A later component of a union marks its call line with "R*" and names in CORUM
                // the component recorded first, which nameForRedefinesBefore holds at this point.
                ey13DataAggregateC.get_GRCOFIM3_Groupe_Value().set_COFIM_Value("R*"); //$NON-NLS-1$
                ey13DataAggregateC.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value()
                        .set_CORUM_Value(nameForRedefinesBefore);
                manageForRedefines = false;
            }

            // Save position of variables
            priorAdrubi = ey13DataAggregateC.get_ADRUBI_Int_Value();
            // The call line's start becomes the base for its components. Positions restart there
            // and prior lengths at zero, while the Save fields keep the start so manageRedefines
            // can measure from it.
            positionOfDataEltI = ey13DataAggregateC.get_ADRUBI_Int_Value();
            positionOfDataEltE = ey13DataAggregateC.get_ADRUBE_Int_Value();
            priorLengthDaISave = positionOfDataEltI;
            priorLengthDaESave = positionOfDataEltE;
            priorLengthDaI = 0;
            priorLengthDaE = 0;
            segmentCompositionLines.add(ey13DataAggregateC);
            // Components of the nested aggregate are one level deeper than its call line.
            currentLevel++;
        }

        // Visits the aggregate's description, which writes the component lines or, for a top-level
        // aggregate, walks its components.
        doSwitch(kDataAggregate.getDataDescription());

        if (changeDataAggregateName == false)
        {
            currentLevel--;
            // Restore saved variables (needed when a data aggregate is used in several places, e.g. in a UNION)
            manageForRedefines = manageForRedefinesBefore;
            firstTimeForRedefines = firstTimeForRedefinesBefore;
            nameForRedefines = nameForRedefinesBefore;
            // After the restore, the redefine name and start are recorded again when the restored
            // flags mark a first union component.
            manageRedefines(kDataAggregate.getName());
        }

        // Every path that pushed an aggregate ends here, so pushes and pops stay paired.
        popDataAggregate();
    }

    private void popDataAggregate()
    {

        // The stack is popped before the key is rebuilt, so the key uses the same enclosing chain
        // as when the aggregate was registered.
        DataAggregate da = dataAggregateStack.pop();
        // Remove the visited entry of this data aggregate
        RemoveDataAggregate(da, screenCodeToGenerate != null ? screenCodeToGenerate : dialogCodeToGenerate,
                segmentCodeToUse, segmentCodefromCSLine, dataAggregateStack);
    }

    /**
     * Handles the components of an aggregate or a named group. A named description gets a group
     * line whose count, length and picture are filled in after its components have been visited.
     * The group line is removed again when no data element was found under it.
     */
    public void caseDataAggregateDescription(DataAggregateDescription kDataAggregateDescription)
    {
        // 1st DataAggregateDescription
        if (firstTime)
        {
            // Only the first description this instance ever sees takes this path: its components
            // are dispatched with the per-component counters cleared and no group line.
            firstTime = false;
            Iterator<DataComponent> dataElementsOfSegment = kDataAggregateDescription.getComponents().iterator();
            while (dataElementsOfSegment.hasNext())
            {
                EObject da = dataElementsOfSegment.next();
                numberOfDataElt = 0;
                lengthOfGroup = 0;
                doSwitch(da);
            }
            return;
        }

        // not the first dataAggregateDescription !
        // create a call line for segment
        boolean dataEltgroup = false;
        int numberOfDataEltForThisDAD = 0;
        int lengthOfDataEltForThisDAD = 0;

        EY13 copyBookLinesForDataEltGroup = InstanciateEY13();
        copyBookLinesForDataEltGroup.setPstype(PacbaseSegmentType.DATA_AGGREGATE_DESCRIPTION);

        // A named description is a group. Unnamed descriptions let their components flow into the
        // enclosing level.
        if (kDataAggregateDescription.getName() != null && kDataAggregateDescription.getName().length() > 0)
        {
            // First Data Element of a new DataAggregate
            dataEltAlreadyWrited = false;
            numberOfDataElt = 0;
            dataEltgroup = true;
            lengthOfGroup = 0;
            // grEY13 is saved here and put back once the group is complete.
            grEY13Save = grEY13;

            // first Data Element, create a call to DataAggregate
            PacbaseSegment.GRCLEEY cleEYde = copyBookLinesForDataEltGroup.get_GRCLEEY_Groupe_Value();
            String nbCorubValue = String.valueOf(++numberOfCorub);
            String padded = "000" + nbCorubValue;
            String nbCorubDigit = padded.substring(padded.length() - 3);

            cleEYde.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(nbCorubDigit);
            copyBookLinesForDataEltGroup.set_NUMER_Value(nbCorubDigit);
            // Segment is repeated n times (S3)
            String repetGS = "000" + currentDataCall.getMaximumCardinality();
            String repetGDigit = repetGS.substring(repetGS.length() - 3);
            copyBookLinesForDataEltGroup.set_REPET_Value(repetGDigit);
            // The group starts at the current positions, before its components advance them.
            copyBookLinesForDataEltGroup.set_ADRUBI_Value(positionOfDataEltI);
            copyBookLinesForDataEltGroup.set_ADRUBE_Value(positionOfDataEltE);
            copyBookLinesForDataEltGroup.set_ADRUBS_Value(positionOfDataEltS);

            List extCDC = currentDataCall.getExtensions();
            // Sort key, presence checks and more-line values are applied with the group name as
            // the CORUM default; the returned list is ignored.
            updateDataCall(extCDC, copyBookLinesForDataEltGroup, kDataAggregateDescription.getName());
            // Added now so the group line comes before its components in the list.
            segmentCompositionLines.add(copyBookLinesForDataEltGroup);
            // Add DataAggregateDescription
            dad.put(kDataAggregateDescription, grEY13);

        }
        Iterator<DataComponent> dataElementsOfSegment = kDataAggregateDescription.getComponents().iterator();
        boolean manageForRedefinesBefore = manageForRedefines;
        boolean firstTimeForRedefinesBefore = firstTimeForRedefines;
        String nameForRedefinesBefore = nameForRedefines;
        int adrubiForRedefinesBefore = adrubiForRedefines;
        int adrubeForRedefinesBefore = adrubeForRedefines;
        // Inside a group, components are one level deeper and are not treated as redefines.
        if (dataEltgroup)
        {
            currentLevel++;
            manageForRedefines = false; // redefines not handled inside a DataAggregateDescription
        }
        while (dataElementsOfSegment.hasNext())
        {
            EObject da = dataElementsOfSegment.next();
            doSwitch(da);
            // Each component reports its count and internal length in numberOfDataElt and
            // lengthOfGroup, and the loop adds them up for the group.
            if (dataEltgroup)
            {
                // To count data elements for the current DataAggregateDescription :
                numberOfDataEltForThisDAD = numberOfDataEltForThisDAD + numberOfDataElt;
                lengthOfDataEltForThisDAD = lengthOfDataEltForThisDAD + lengthOfGroup;
            }
        }
        // The group line is completed only when at least one data element was counted under it.
        if (dataEltgroup && numberOfDataEltForThisDAD > 0)
        {
            // End for data element : update segment with correct line and column
            currentLevel--;

            // Restore context of dataaggregate description
            manageForRedefines = manageForRedefinesBefore;
            firstTimeForRedefines = firstTimeForRedefinesBefore;
            nameForRedefines = nameForRedefinesBefore;
            adrubiForRedefines = adrubiForRedefinesBefore;
            adrubeForRedefines = adrubeForRedefinesBefore;

            EY13 copyBookDetailForDataEltGroup = copyBookLinesForDataEltGroup;
            copyBookDetailForDataEltGroup.set_CORUB_Value(kDataAggregateDescription.getName());
            copyBookDetailForDataEltGroup.set_USAGEI_Value("D");
            EY13.GRNRURE grnrure = copyBookDetailForDataEltGroup.get_GRNRURE_Groupe_Value();
            grnrure.set_NRUR9_Value(String.valueOf(numberOfDataEltForThisDAD));
            // The length is padded to five digits, e.g. 37 gives "00037" and the format
            // "X(00037)".
            String lengthGS = "00000" + lengthOfDataEltForThisDAD;
            String lengthGDigit = lengthGS.substring(lengthGS.length() - 5);
            String groupFormat = "X(" + lengthGDigit + ")";
            DataAggregate aggregate = dataAggregateStack.firstElement();
            // Search for a data element with the same name : if found, use its length for the format
            DataElement de = (DataElement) PacbaseModelService.SearchRadicalEntityDuringGeneration(
                    generationEntryPoint, kDataAggregateDescription.getName(), "dataelement", ples);
            // When an element with the group's name exists and one of its prepared lines has the
            // same internal length, the format drops the padding, e.g. "X(37)".
            // dataEltAlreadyWrited is also set, which changes how updateDataCall adds extra lines.
            if (de != null)
            {
                dataEltAlreadyWrited = true;
                ArrayList<EY13> listcpdetailForDE = new ArrayList<EY13>();
                listcpdetailForDE = prepLineDataEltCpBook(new EY13(), de);
                if (listcpdetailForDE != null)
                {
                    Iterator it = listcpdetailForDE.iterator();
                    while (it.hasNext())
                    {
                        EY13 tempLine = (EY13) it.next();
                        if (tempLine.get_LORUBI_Int_Value() == lengthOfDataEltForThisDAD)
                            groupFormat = "X(" + lengthOfDataEltForThisDAD + ")";
                    }

                }

            }
            copyBookDetailForDataEltGroup.set_PICTUE_Value(groupFormat);
            copyBookDetailForDataEltGroup.set_PICTUI_Value(groupFormat);
            copyBookDetailForDataEltGroup.set_GRPICTU_Value(groupFormat);

            copyBookDetailForDataEltGroup.set_LORUBI_Value(lengthGDigit);
            copyBookDetailForDataEltGroup.set_LORUBE_Value(lengthGDigit);
            // LORUBS keeps the last three of the five digits, e.g. "00037" gives "037".
            copyBookDetailForDataEltGroup.set_LORUBS_Value(lengthGDigit.substring(2));
            copyBookDetailForDataEltGroup.set_NIVRU_Value(currentLevel);
            copyBookDetailForDataEltGroup.set_NIVRUR_Value(currentLevel);
            copyBookDetailForDataEltGroup.set_TYRUB_Value("R");

            EY13.GRLIRUB.GRCORTOT lirub = copyBookDetailForDataEltGroup.get_GRLIRUB_Groupe_Value()
                    .get_GRCORTOT_Groupe_Value();
            // The description's label is split into CORADA and FILLER1 the same way as element
            // labels, first two and next two characters.
            if (kDataAggregateDescription.getLabel().length() > 1)
            {
                lirub.set_CORADA_Value(kDataAggregateDescription.getLabel().substring(0, 2));
            }
            if (kDataAggregateDescription.getLabel().length() > 3)
            {
                lirub.set_FILLER1_Value(kDataAggregateDescription.getLabel().substring(2, 4));
            }

            manageRedefines(copyBookDetailForDataEltGroup.get_CORUB_Value());

            // First occurence of a new DataRedefinedDescription and new DataAggregateDescription
            if (manageForRedefines && !firstTimeForRedefines)
            {
                // A redefining group starts at the address recorded for the first union component.
                // The positions then continue from that start plus the group's length.
                copyBookDetailForDataEltGroup.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value()
                        .set_CORUM_Value(nameForRedefines);
                copyBookDetailForDataEltGroup.get_GRCOFIM3_Groupe_Value().set_COFIM_Value("R*");
                copyBookDetailForDataEltGroup.set_ADRUBI_Value(adrubiForRedefines);
                copyBookDetailForDataEltGroup.set_ADRUBE_Value(adrubeForRedefines);
                positionOfDataEltI = adrubiForRedefines
                        + copyBookDetailForDataEltGroup.get_LORUBI_Int_Value();
                positionOfDataEltE = adrubeForRedefines
                        + copyBookDetailForDataEltGroup.get_LORUBE_Int_Value();
                // Reset to false for next DataAggregateDescription
                manageForRedefines = false;
            }

            dataEltgroup = false; // Data elements of group ?
            // Reports the group's totals to the enclosing description loop, as a single element
            // would.
            lengthOfGroup = lengthOfDataEltForThisDAD; // for segment column : LORUBS for S
            numberOfDataElt = numberOfDataEltForThisDAD; // for SEGMENT NUMBER = CORUB

            // Restore grEY13 before DataAggregateDescription
            grEY13 = grEY13Save;
            // Add the length of the repeated occurrences of the group
            if (!manageForRedefines)
            {
                // Components already advanced the positions by one occurrence, so only the
                // remaining occurrences are added. Example: LORUBI 10 and REPET 3 add 30 − 10 =
                // 20.
                if (copyBookDetailForDataEltGroup.get_REPET_Int_Value() > 1)
                {
                    positionOfDataEltI += copyBookDetailForDataEltGroup.get_LORUBI_Int_Value()
                            * copyBookDetailForDataEltGroup.get_REPET_Int_Value()
                            - copyBookDetailForDataEltGroup.get_LORUBI_Int_Value();
                    positionOfDataEltE += copyBookDetailForDataEltGroup.get_LORUBE_Int_Value()
                            * copyBookDetailForDataEltGroup.get_REPET_Int_Value()
                            - copyBookDetailForDataEltGroup.get_LORUBE_Int_Value();
                    positionOfDataEltS += copyBookDetailForDataEltGroup.get_LORUBS_Int_Value()
                            * copyBookDetailForDataEltGroup.get_REPET_Int_Value()
                            - copyBookDetailForDataEltGroup.get_LORUBS_Int_Value();
                }
            }
        }
        else if (dataEltgroup)
        {
            // A group without data elements gets no line, and its level and redefine context are
            // restored
            currentLevel--;
            manageForRedefines = manageForRedefinesBefore;
            firstTimeForRedefines = firstTimeForRedefinesBefore;
            nameForRedefines = nameForRedefinesBefore;
            adrubiForRedefines = adrubiForRedefinesBefore;
            adrubeForRedefines = adrubeForRedefinesBefore;
            // Removes the group line added above, so an empty group leaves no line in the result.
            segmentCompositionLines.remove(copyBookLinesForDataEltGroup);
        }
    }

    /**
     * Writes the line or lines of a data element reached through a call. Extra check lines come
     * from the call's more lines, and each line is marked as the first union component or as a
     * redefinition when a union is in progress.
     */
    public void caseDataElement(DataElement kDataElement)
    {

        EY13 copyBookLinesForDataElt = InstanciateEY13();
        copyBookLinesForDataElt.setPstype(PacbaseSegmentType.DATA_ELEMENT);
        PacbaseSegment.GRCLEEY cleEYde = copyBookLinesForDataElt.get_GRCLEEY_Groupe_Value();
        String nbCorubValue = String.valueOf(++numberOfCorub);
        String padded = "000" + nbCorubValue;
        String nbCorubDigit = padded.substring(padded.length() - 3);
        cleEYde.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(nbCorubDigit);
        // Writes the numbered key back into the line's key field.
        copyBookLinesForDataElt.set_GRCLEEY_Value(cleEYde.getCompleteContentForSegment());
        ArrayList<EY13> listcpdetailForDE = new ArrayList<EY13>();
        // Prepares the detail, advances the positions and applies the call's extensions. The
        // result holds one line per more line, or just this line when there are none.
        listcpdetailForDE = prepLineDataEltCpBook(copyBookLinesForDataElt, kDataElement);
        // Multiple lines for a data element (if CS defined for data element)
        if (listcpdetailForDE != null)
        {
            Iterator it = listcpdetailForDE.iterator();
            while (it.hasNext())
            {
                copyBookLinesForDataElt = (EY13) it.next();
                copyBookLinesForDataElt.setPstype(PacbaseSegmentType.DATA_ELEMENT);
                // The last line's internal length and a count of 1 are reported to the enclosing
                // description.
                lengthOfGroup = copyBookLinesForDataElt.get_LORUBI_Int_Value();
                numberOfDataElt = 1;
                manageRedefines(copyBookLinesForDataElt.get_CORUB_Value());

                // First occurence of a new DataRedefinedDescription and new DataAggregateDescription
                if (manageForRedefines && !firstTimeForRedefines)
                {
                    // A redefining element starts at the first union component's address, and the
                    // positions and prior lengths are advanced by its own length.
                    copyBookLinesForDataElt.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value()
                            .set_CORUM_Value(nameForRedefines);
                    copyBookLinesForDataElt.get_GRCOFIM3_Groupe_Value().set_COFIM_Value("R*");
                    copyBookLinesForDataElt.set_ADRUBI_Value(adrubiForRedefines);
                    copyBookLinesForDataElt.set_ADRUBE_Value(adrubeForRedefines);
                    positionOfDataEltI = adrubiForRedefines + copyBookLinesForDataElt.get_LORUBI_Int_Value();
                    positionOfDataEltE = adrubeForRedefines + copyBookLinesForDataElt.get_LORUBE_Int_Value();
                    priorLengthDaI += copyBookLinesForDataElt.get_LORUBI_Int_Value();
                    priorLengthDaE += copyBookLinesForDataElt.get_LORUBE_Int_Value();
                    // Reset to false for next dataElementDescription
                    manageForRedefines = false;
                }
                copyBookLinesForDataElt.set_NUMER_Value(nbCorubDigit);
                // Removing before adding keeps each line listed once. A line that updateDataCall
                // already appended moves to the end, after those added before it.
                segmentCompositionLines.remove(copyBookLinesForDataElt);
                segmentCompositionLines.add(copyBookLinesForDataElt);
            }
        }
        else
        {
            copyBookLinesForDataElt.set_NUMER_Value(nbCorubDigit);
            segmentCompositionLines.add(copyBookLinesForDataElt);
        }

    }

    /**
     * Writes the single line of a data element described directly in the call, with no element
     * definition behind it.
     */
    public void caseDataElementDescription(DataElementDescription kDataElementDescription)
    {

        EY13 copyBookLinesForDataElt = InstanciateEY13();
        copyBookLinesForDataElt.setPstype(PacbaseSegmentType.DATA_ELEMENT_DESCRIPTION);
        PacbaseSegment.GRCLEEY cleEYde = copyBookLinesForDataElt.get_GRCLEEY_Groupe_Value();
        String nbCorubValue = String.valueOf(++numberOfCorub);
        String padded = "000" + nbCorubValue;
        String nbCorubDigit = padded.substring(padded.length() - 3);
        cleEYde.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(nbCorubDigit);
        copyBookLinesForDataElt.set_GRCLEEY_Value(cleEYde.getCompleteContentForSegment());

        // Also advances the positions and sets CORUB, which manageRedefines reads below.
        EY13 detailForDataElt = prepLineDataEltNODefinedCpBook(copyBookLinesForDataElt, kDataElementDescription);
        lengthOfGroup = detailForDataElt.get_LORUBI_Int_Value();
        numberOfDataElt = 1;

        // Records the element as the redefined component when it is the first component of a
        // union.
        manageRedefines(copyBookLinesForDataElt.get_CORUB_Value());

        // First occurence of a new DataRedefinedDescription and new DataAggregateDescription
        if (manageForRedefines && !firstTimeForRedefines)
        {
            // A redefining element starts at the first union component's address, and the
            // positions continue from there plus its own length.
            copyBookLinesForDataElt.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value()
                    .set_CORUM_Value(nameForRedefines);
            copyBookLinesForDataElt.get_GRCOFIM3_Groupe_Value().set_COFIM_Value("R*");
            copyBookLinesForDataElt.set_ADRUBI_Value(adrubiForRedefines);
            copyBookLinesForDataElt.set_ADRUBE_Value(adrubeForRedefines);
            positionOfDataEltI = adrubiForRedefines + copyBookLinesForDataElt.get_LORUBI_Int_Value();
            positionOfDataEltE = adrubeForRedefines + copyBookLinesForDataElt.get_LORUBE_Int_Value();
            // Reset to false for next dataElementDescription
            manageForRedefines = false;
        }

        copyBookLinesForDataElt.set_NUMER_Value(nbCorubDigit);
        segmentCompositionLines.add(copyBookLinesForDataElt);
    }

    public void caseDataUnion(DataUnion kDataUnion)
    {
        // A union writes no line of its own; its description handles the redefining components.
        doSwitch(kDataUnion.getDataDescription());
    }

    public void caseDataUnionDescription(DataUnionDescription kDataUnionDescription)
    {
        // Example with two components A and B, each of length 10, starting at position 1. A is
        // visited with both flags set: it takes address 1, does not advance the positions, and is
        // recorded as the redefined name. B is visited with only manageForRedefines set: it gets
        // "R*" with CORUM "A", address 1, and moves the positions to 11.
        manageForRedefines = false;
        Iterator dataComponents = kDataUnionDescription.getRedefines().iterator();
        int i = 0;
        while (dataComponents.hasNext())
        {
            i++;
            manageForRedefines = true;
            // Only the first component is the redefined one; each later component redefines it.
            if (i == 1)
                firstTimeForRedefines = true;
            DataComponent aDataComponent = (DataComponent) dataComponents.next();
            doSwitch(aDataComponent);
            firstTimeForRedefines = false;

        }
        // Cleared after the last component so that following siblings advance the positions
        // normally.
        manageForRedefines = false;
    }

    /**
     * Writes the line of a filler with its format, usage, length, sort key and checks. Addresses
     * and positions follow the same rules as for data elements.
     */
    public void caseFiller(Filler kDataFiller)
    {
        EY13 copyBookLinesForDataElt = InstanciateEY13();
        copyBookLinesForDataElt.setPstype(PacbaseSegmentType.FILLER);
        PacbaseSegment.GRCLEEY cleEYde = copyBookLinesForDataElt.get_GRCLEEY_Groupe_Value();
        String nbCorubValue = String.valueOf(++numberOfCorub);
        String padded = "000" + nbCorubValue;
        String nbCorubDigit = padded.substring(padded.length() - 3);

        cleEYde.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value(nbCorubDigit);
        copyBookLinesForDataElt.set_GRCLEEY_Value(cleEYde.getCompleteContentForSegment());

        EY13 detailForDataElt = prepLineFillerCpBook(copyBookLinesForDataElt, kDataFiller);
        // Reports the filler's internal length and a count of 1 to the enclosing description.
        lengthOfGroup = detailForDataElt.get_LORUBI_Int_Value();
        numberOfDataElt = 1;
        manageRedefines(copyBookLinesForDataElt.get_CORUB_Value());
        // First occurence of a new DataRedefinedDescription and new DataAggregateDescription
        if (manageForRedefines && !firstTimeForRedefines)
        {
            copyBookLinesForDataElt.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value()
                    .set_CORUM_Value(nameForRedefines);
            copyBookLinesForDataElt.get_GRCOFIM3_Groupe_Value().set_COFIM_Value("R*");
            copyBookLinesForDataElt.set_ADRUBI_Value(adrubiForRedefines);
            copyBookLinesForDataElt.set_ADRUBE_Value(adrubeForRedefines);
            positionOfDataEltI = adrubiForRedefines + copyBookLinesForDataElt.get_LORUBI_Int_Value();
            positionOfDataEltE = adrubeForRedefines + copyBookLinesForDataElt.get_LORUBE_Int_Value();
            // Unlike a described element, a redefining filler also adds its length to the prior
            // lengths.
            priorLengthDaI += copyBookLinesForDataElt.get_LORUBI_Int_Value();
            priorLengthDaE += copyBookLinesForDataElt.get_LORUBE_Int_Value();
            // Reset to false for next dataElementDescription
            manageForRedefines = false;
        }
        copyBookLinesForDataElt.set_NUMER_Value(nbCorubDigit);
        segmentCompositionLines.add(copyBookLinesForDataElt);

    }

    /**
     * Dispatches a Pacbase model object to the matching case method.
     * 
     * @param classifierID the classifier id of the object's class.
     * @param theEObject the object to process.
     */
    protected void doSwitchPB(int classifierID, EObject theEObject)
    {
        // Only Pacbase calls and Pacbase data elements have a case; any other id only produces a
        // trace when tracing is enabled.
        switch (classifierID)
        {
            case 59:
            {
                PacDataCall pacbaseObject = (PacDataCall) theEObject;
                casePacDataCall(pacbaseObject);
                break;
            }
            case 56:
            {
                PacDataElement pacbaseObject = (PacDataElement) theEObject;
                casePacDataElement(pacbaseObject);
                break;
            }
            default:
            {
                PTTraceManager traceManager = PTTraceManager.getInstance();
                String className = "com.ibm.pdp.pac";
                int engineTraceLevel = traceManager.getTraceLevel(className);
                if (engineTraceLevel > 0)
                {
                    String message = "Pacbase case not defined:" + theEObject.getClass().toString() + " "
                            + new Date();
                    traceManager.trace(SegmentCompositionPacbaseAndKernelVisitor.class, className, 1,
                            message);
                }
            }
        }
    }

    public void casePacDataCall(PacDataCall pPacDataCall)
    {
        // Each more line is dispatched in turn. An exception from one is swallowed so that the
        // remaining lines are still visited.
        Iterator<EObject> moreLines = pPacDataCall.getMoreLines().iterator();
        if (moreLines != null)
        {
            while (moreLines.hasNext())
            {
                try
                {
                    doSwitch(moreLines.next());
                }
                catch (Exception e)
                {
                }
            }
        }
    }

    /**
     * Called by doSwitchPB for PacDataElement objects; it writes no line.
     */
    public void casePacDataElement(PacDataElement pPacDataElement)
    {

    }

    public List<PacbaseSegment> getSegmentCompositionLines()
    {

        // Returns the list itself, so lines added by later visits show up in a list already
        // obtained.
        return segmentCompositionLines;
    }

    /**
     * Fills the detail line of a data element: name, repeat count, pictures and lengths from its
     * description, level, variant and the call's extensions. It returns one line per more line of
     * the call, or just the given line.
     */
    private ArrayList<EY13> prepLineDataEltCpBook(EY13 copyBookLineForDataElt, DataElement kDataElement)
    {
        // set detail enreg 13 type 3
        EY13 copyBookDetailForDataElt = copyBookLineForDataElt;
        copyBookDetailForDataElt.set_CORUB_Value(kDataElement.getName());
        if (currentDataCall != null)
        {
            String repetS = "000" + currentDataCall.getMaximumCardinality();
            String repetDigit = repetS.substring(repetS.length() - 3);
            // The call's maximum cardinality is padded to three digits, e.g. 5 gives "005";
            // without a current call the repeat is "000".
            copyBookDetailForDataElt.set_REPET_Value(repetDigit);
        }
        else
        {
            copyBookDetailForDataElt.set_REPET_Value("000");
        }

        EY13.GRNRURE grnrure = copyBookDetailForDataElt.get_GRNRURE_Groupe_Value();
        grnrure.set_NRUR9_Value("00");
        if (kDataElement.getDataDescription() != null)
        {
            // This step also stamps the I, E and S addresses and advances the positions, so it
            // must run only once per element line.
            initFromDataDescrOfDataDef(kDataElement.getDataDescription(), copyBookDetailForDataElt);
        }
        copyBookDetailForDataElt.set_NIVRU_Value(currentLevel);
        copyBookDetailForDataElt.set_NIVRUR_Value(currentLevel);

        // Variant
        Iterator extensionsA = kDataElement.getExtensions().iterator();
        while (extensionsA.hasNext())
        {
            try
            {
                PacDataElement pde = (PacDataElement) extensionsA.next();
                // The variant is the Cobol type name without its first character. A failure on any
                // extension, a wrong type or a missing parameter, is skipped and leaves VARIA
                // unchanged.
                String variant = pde.getGenerationParameter().getCobolType().getName().substring(1);
                copyBookLineForDataElt.set_VARIA_Value(variant);
            }
            catch (Exception e)
            {
            }
        }
        ArrayList<EY13> listcpdetailForDE = new ArrayList<EY13>();
        if (currentDataCall != null)
        {
            List extensions = ((DataComponent) currentDataCall).getExtensions();
            // Extra lines for the element's more lines are produced from this detail.
            listcpdetailForDE = updateDataCall(extensions, copyBookDetailForDataElt, kDataElement.getName());
        }
        else
        {
            listcpdetailForDE.add(copyBookDetailForDataElt);
        }
        return listcpdetailForDE;
    }

    /**
     * Prepare the line of a data element described locally (without data element definition)
     * 
     * @param copyBookLineForDataElt
     * @param DEDescription
     * @return
     */
    private EY13 prepLineDataEltNODefinedCpBook(EY13 copyBookLineForDataElt, DataElementDescription DEDescription)
    {
        // The same object is filled and returned, so the caller's line holds every value set here.
        EY13 copyBookDetailForDataElt = copyBookLineForDataElt;
        copyBookDetailForDataElt.set_CORUB_Value(DEDescription.getName());
        String repetS = "000" + currentDataCall.getMaximumCardinality();
        String repetDigit = repetS.substring(repetS.length() - 3);
        copyBookDetailForDataElt.set_REPET_Value(repetDigit);

        EY13.GRNRURE grnrure = copyBookDetailForDataElt.get_GRNRURE_Groupe_Value();
        grnrure.set_NRUR9_Value("00");

        if (currentDataCall != null)
        {
            List extensions = ((DataComponent) currentDataCall).getExtensions();
            // Extensions are applied before the description fills the pictures and lengths, and
            // the returned list is ignored.
            updateDataCall(extensions, copyBookDetailForDataElt, DEDescription.getName());
        }
        if (DEDescription != null)
        {
            initFromDataDescrOfDataDef(DEDescription, copyBookDetailForDataElt);
            // The input and output lengths are copied from the internal length instead of being
            // computed from their own formats.
            copyBookDetailForDataElt.set_LORUBE_Value(copyBookDetailForDataElt.get_LORUBI_Value());
            copyBookDetailForDataElt.set_LORUBS_Value(copyBookDetailForDataElt.get_LORUBI_Value());
            // initFromDataDescrOfDataDef has advanced the positions once; E and S end where I does.
            positionOfDataEltE = copyBookDetailForDataElt.get_ADRUBE_Int_Value() + positionOfDataEltI - copyBookDetailForDataElt.get_ADRUBI_Int_Value();
            // Example: ADRUBI 5 and ADRUBS 3, with positionOfDataEltI advanced from 5 to 15, give
            // positionOfDataEltS = 3 + 15 − 5 = 13.
            positionOfDataEltS = copyBookDetailForDataElt.get_ADRUBS_Int_Value() + positionOfDataEltI - copyBookDetailForDataElt.get_ADRUBI_Int_Value();
        }
        copyBookDetailForDataElt.set_NIVRU_Value(currentLevel);
        copyBookDetailForDataElt.set_NIVRUR_Value(currentLevel);
        return copyBookDetailForDataElt;
    }

    /**
     * Prepare the line of a filler
     * 
     * @param copyBookLineForDataElt
     * @param kFiller
     * @return
     */
    private EY13 prepLineFillerCpBook(EY13 copyBookLineForDataElt, Filler kFiller)
    {
        EY13 copyBookDetailForFiller = copyBookLineForDataElt;
        copyBookDetailForFiller.set_CORUB_Value("FILLER");
        EY13.GRNRURE grnrure = copyBookDetailForFiller.get_GRNRURE_Groupe_Value();
        grnrure.set_NRUR9_Value("00");

        PacFiller pacfil = null;
        // The last PacFiller extension is kept; other extension types fail the cast and are
        // skipped.
        Iterator<DataComponentExtension> extensions = kFiller.getExtensions().iterator();
        while (extensions.hasNext())
        {
            try
            {
                pacfil = (PacFiller) extensions.next();
            }
            catch (Exception e)
            {
            }
        }

        if (pacfil != null)
        {
            // A sort key from the filler's extension goes into INDIC.
            if (pacfil.getSortKey() != null)
            {
                copyBookDetailForFiller.set_INDIC_Value(pacfil.getSortKey());
            }
            copyBookDetailForFiller.set_GRLIRUB_Value(pacfil.getLabel());

            List extensMoreLine = pacfil.getMoreLines();

            if (extensMoreLine != null && extensMoreLine.size() > 0)
            {

                // Only the first more line supplies the filler's control type, control value and
                // update target.
                PacDataCallMore pacDataCallMor = (PacDataCallMore) extensMoreLine.get(0);
                if (pacDataCallMor != null)
                {
                    // Control cumulativ
                    copyBookDetailForFiller.set_SCONT_Value(pacDataCallMor.getControlType().toString());

                    copyBookDetailForFiller.get_GRVCONT_Groupe_Value()
                            .set_CA_Value(pacDataCallMor.getControlValue().toString());
                    String COFIM3 = "";
                    if (pacDataCallMor.getUpdateTarget().trim().length() > 0)
                    {

                        COFIM3 = pacDataCallMor.getUpdateTarget();
                        // The update target is converted to the generation delimiter and variant,
                        // and its first two characters become COFIM.
                        COFIM3 = convertDelimiter(delimForEntity, variantForEntity, pacDataCallMor.getUpdateTarget());

                        copyBookDetailForFiller.get_GRCOFIM3_Groupe_Value().set_COFIM_Value(COFIM3.substring(0, 2));
                    }
                    // A target longer than two characters supplies NUENM from its next two
                    // characters and CORUM from the rest. Example: "XY12ABC" gives COFIM "XY",
                    // NUENM "12" and CORUM "ABC".
                    if (pacDataCallMor.getUpdateTarget().trim().length() > 2)
                    {
                        if (pacDataCallMor.getUpdateTarget().trim().length() > 4)
                        {
                            copyBookDetailForFiller.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value()
                                    .set_NUENM_Value(COFIM3.substring(2, 4));
                        }
                        else
                        {
                            copyBookDetailForFiller.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value()
                                    .set_NUENM_Value(COFIM3.substring(2));
                        }
                        if (pacDataCallMor.getUpdateTarget().trim().length() > 4)
                        {
                            copyBookDetailForFiller.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value()
                                    .set_CORUM_Value(COFIM3.substring(4));
                        }
                        else
                        {
                            String cofim = copyBookDetailForFiller.get_GRCOFIM3_Groupe_Value().get_COFIM_Value();
                            String scont = copyBookDetailForFiller.get_SCONT_Value();
                            // With no name in the target, CORUM defaults to "FILLER" unless COFIM
                            // is "Y*", "C*" or "A*" or the control type is "W", "C", "R" or "I".
                            if (!cofim.equals("Y*") && !cofim.equals("C*") && !cofim.equals("A*")
                                    && !scont.equals("W") && !scont.equals("C") && !scont.equals("R")
                                    && !scont.equals("I"))
                                copyBookDetailForFiller.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value()
                                        .set_CORUM_Value("FILLER");
                        }

                    }
                }
            }
        }
        String repetS = "000" + kFiller.getMaximumCardinality();
        String repetDigit = repetS.substring(repetS.length() - 3);
        // The repeat count comes from the filler's own maximum cardinality, not from the current
        // call.
        copyBookDetailForFiller.set_REPET_Value(repetDigit);
        // Format internal and external
        copyBookDetailForFiller.set_PICTUI_Value(String.valueOf(pacfil.getFormat()));
        copyBookDetailForFiller.set_PICTUE_Value(String.valueOf(pacfil.getFormat()));
        // Format edition
        EY13.GRPICTU grPictu = copyBookDetailForFiller.get_GRPICTU_Groupe_Value();
        EY13.GRPICTU.GRPICTUA grPictuA = grPictu.get_GRPICTUA_Groupe_Value();
        grPictuA.set_PICTUS_Value(String.valueOf(pacfil.getFormat()));

        copyBookDetailForFiller.set_USAGEI_Value(pacfil.getUsage().getLiteral().substring(1));
        // The filler's length fills all three lengths. Example: 8 gives "00008" for LORUBI and
        // LORUBE and "008" for LORUBS.
        String lorubiS = "00000" + kFiller.getLength();
        String lorubDigit = lorubiS.substring(lorubiS.length() - 5);
        copyBookDetailForFiller.set_LORUBI_Value(lorubDigit);
        copyBookDetailForFiller.set_LORUBE_Value(lorubDigit);
        copyBookDetailForFiller.set_LORUBS_Value(lorubDigit.substring(2));
        copyBookDetailForFiller.set_NIVRU_Value(currentLevel);
        copyBookDetailForFiller.set_NIVRUR_Value(currentLevel);

        copyBookDetailForFiller.set_TYRUB_Value("R");
        copyBookDetailForFiller.set_ADRUBI_Value(positionOfDataEltI);
        copyBookDetailForFiller.set_ADRUBE_Value(positionOfDataEltE);
        copyBookDetailForFiller.set_ADRUBS_Value(positionOfDataEltS);

        if (!manageForRedefines)
        {
            // A repeated filler advances the positions by length times repeat, e.g. 4 × 3 = 12. A
            // repeat of 0 or 1 advances them by the length once. During a redefine the positions
            // do not move.
            if (copyBookDetailForFiller.get_REPET_Int_Value() > 1)
            {
                positionOfDataEltI += copyBookDetailForFiller.get_LORUBI_Int_Value()
                        * copyBookDetailForFiller.get_REPET_Int_Value();
                positionOfDataEltE += copyBookDetailForFiller.get_LORUBE_Int_Value()
                        * copyBookDetailForFiller.get_REPET_Int_Value();
                positionOfDataEltS += copyBookDetailForFiller.get_LORUBS_Int_Value()
                        * copyBookDetailForFiller.get_REPET_Int_Value();
            }
            else
            {
                positionOfDataEltI += copyBookDetailForFiller.get_LORUBI_Int_Value();
                positionOfDataEltE += copyBookDetailForFiller.get_LORUBE_Int_Value();
                positionOfDataEltS += copyBookDetailForFiller.get_LORUBS_Int_Value();
            }

        }
        // If redefines, we do not add length to priorlength..
        if (!manageForRedefines)
        {
            // The same amounts are added to the prior lengths used by the next nested aggregate
            // call line.
            if (copyBookDetailForFiller.get_REPET_Int_Value() > 1)
            {
                priorLengthDaI += copyBookDetailForFiller.get_LORUBI_Int_Value()
                        * copyBookDetailForFiller.get_REPET_Int_Value();
                priorLengthDaE += copyBookDetailForFiller.get_LORUBE_Int_Value()
                        * copyBookDetailForFiller.get_REPET_Int_Value();
            }
            else
            {
                priorLengthDaI += copyBookDetailForFiller.get_LORUBI_Int_Value();
                priorLengthDaE += copyBookDetailForFiller.get_LORUBE_Int_Value();
            }

        }
        return copyBookDetailForFiller;
    }

    /**
     * Copies the element's formats onto the line, stamps it with the current I, E and S positions,
     * and then advances them. All element lines get their addresses through this method.
     */
    private void initFromDataDescrOfDataDef(DataDescription deDesc, EY13 copyBookDetailForDataElt)
    {
        InitDataDescriptionFromDE(deDesc, copyBookDetailForDataElt);
        copyBookDetailForDataElt.set_ADRUBI_Value(positionOfDataEltI);
        copyBookDetailForDataElt.set_ADRUBE_Value(positionOfDataEltE);
        copyBookDetailForDataElt.set_ADRUBS_Value(positionOfDataEltS);

        // Positionning for next ADRUBI and ADRUBE computation
        if (!manageForRedefines)
        {
            // A repeated element advances by length times repeat, e.g. LORUBI 4 with REPET 3 adds
            // 12. Otherwise it advances by the length once. While a redefine is in progress the
            // positions stay put and the redefining line moves them itself.
            if (copyBookDetailForDataElt.get_REPET_Int_Value() > 1)
            {
                positionOfDataEltI += copyBookDetailForDataElt.get_LORUBI_Int_Value()
                        * copyBookDetailForDataElt.get_REPET_Int_Value();
                positionOfDataEltE += copyBookDetailForDataElt.get_LORUBE_Int_Value()
                        * copyBookDetailForDataElt.get_REPET_Int_Value();
                positionOfDataEltS += copyBookDetailForDataElt.get_LORUBS_Int_Value()
                        * copyBookDetailForDataElt.get_REPET_Int_Value();
            }
            else
            {
                positionOfDataEltI += copyBookDetailForDataElt.get_LORUBI_Int_Value();
                positionOfDataEltE += copyBookDetailForDataElt.get_LORUBE_Int_Value();
                positionOfDataEltS += copyBookDetailForDataElt.get_LORUBS_Int_Value();
            }

        }

        // If redefines, we do not add length to priorlength..
        if (!manageForRedefines)
        {
            // The prior lengths follow the same rule, so the next nested call line starts after
            // everything written here.
            if (copyBookDetailForDataElt.get_REPET_Int_Value() > 1)
            {
                priorLengthDaI += copyBookDetailForDataElt.get_LORUBI_Int_Value()
                        * copyBookDetailForDataElt.get_REPET_Int_Value();
                priorLengthDaE += copyBookDetailForDataElt.get_LORUBE_Int_Value()
                        * copyBookDetailForDataElt.get_REPET_Int_Value();
            }
            else
            {
                priorLengthDaI += copyBookDetailForDataElt.get_LORUBI_Int_Value();
                priorLengthDaE += copyBookDetailForDataElt.get_LORUBE_Int_Value();
            }

        }
    }

    /*
     * Update the data call (before segment creation) based on the data Call extension
     */
    private ArrayList<EY13> updateDataCall(List extensions, EY13 copyBookDetailForDataElt, String kDataElementName)
    {
        // Applies a call's Pacbase extension to a line: sort key, presence checks, and one set of
        // control and update-target values per more line. The first more line updates the given
        // line. Each later one works on a fresh copy of the original content, which may also be
        // written as an extra numbered line.
        PacDataCall pacDataCall = null;
        ArrayList<EY13> listcpdetailForDE = new ArrayList<EY13>();

        // Only the first PacDataCall among the extensions is used.
        for (int i = 0; i < extensions.size(); i++)
        {
            Object object = extensions.get(i);
            if (object instanceof PacDataCall)
            {
                pacDataCall = (PacDataCall) object;
                break;
            }
        }

        if (pacDataCall != null && pacDataCall.getSortKey() != null)
        {
            copyBookDetailForDataElt.set_INDIC_Value(pacDataCall.getSortKey());
        }
        if (pacDataCall != null)
        {
            if (pacDataCall.getPresenceCheck() != null)
            {
                // Each presence check value is its literal without the first character, and "F" is
                // written as a blank. Only the creation and modification values are stored, in
                // STRCO1 and STRCO2.
                String ctlCreat = pacDataCall.getPresenceCheck().getInCreation().toString().substring(1);
                String ctlModi = pacDataCall.getPresenceCheck().getInModification().toString().substring(1);
                String ctlDele = pacDataCall.getPresenceCheck().getInDeletion().toString().substring(1);
                String ctlTyp4 = pacDataCall.getPresenceCheck().getInType4().toString().substring(1);
                String ctlTyp5 = pacDataCall.getPresenceCheck().getInType5().toString().substring(1);
                String ctlTyp6 = pacDataCall.getPresenceCheck().getInType6().toString().substring(1);
                if (String.valueOf(ctlCreat).equals("F"))
                {
                    ctlCreat = " ";
                }
                if (String.valueOf(ctlModi).equals("F"))
                {
                    ctlModi = " ";
                }
                if (String.valueOf(ctlDele).equals("F"))
                {
                    ctlDele = " ";
                }

                if (String.valueOf(ctlTyp4).equals("F"))
                {
                    ctlTyp4 = " ";
                }

                if (String.valueOf(ctlTyp5).equals("F"))
                {
                    ctlTyp5 = " ";
                }
                if (String.valueOf(ctlTyp6).equals("F"))
                {
                    ctlTyp6 = " ";
                }

                copyBookDetailForDataElt.set_STRCO1_Value(ctlCreat);
                copyBookDetailForDataElt.set_STRCO2_Value(ctlModi);

            }

            PacDataCallMore pacDataCallMor = null;
            List extensMoreLine = pacDataCall.getMoreLines();
            if (extensMoreLine != null && extensMoreLine.size() > 0)
            {
                Iterator it = extensMoreLine.iterator();
                // The line's content is captured before any more line changes it, so every later
                // copy starts from the same values.
                String originalCopyBookDetail = copyBookDetailForDataElt.getCompleteContentForSegment();
                EY13 copyBookDetailForDataElt1 = new EY13(originalCopyBookDetail);
                boolean firstLine = true;
                while (it.hasNext())
                {
                    pacDataCallMor = (PacDataCallMore) it.next();
                    if (!firstLine)
                    {
                        copyBookDetailForDataElt = new EY13(originalCopyBookDetail);
                        String _EGAL = new String("=");
                        // An extra line is written when the element was not already written as a
                        // same-named group element, or when the copies match on address and name
                        // and the control type is "=". It takes the next line number and blank
                        // name, picture and usage, with repeat and lengths zeroed.
                        if (!dataEltAlreadyWrited || (copyBookDetailForDataElt.get_ADRUBI_Value()
                                .equals(copyBookDetailForDataElt1.get_ADRUBI_Value())
                                && copyBookDetailForDataElt.get_ADRUBE_Value()
                                        .equals(copyBookDetailForDataElt1.get_ADRUBE_Value())
                                && copyBookDetailForDataElt.get_CORUB_Value()
                                        .equals(copyBookDetailForDataElt1.get_CORUB_Value())
                                && pacDataCallMor.getControlType().equals(_EGAL)))
                        {
                            // Additional line of the data element, without name, picture and length
                            numberOfCorub++;
                            copyBookDetailForDataElt = new EY13(originalCopyBookDetail);
                            String numOrdreCS = String.valueOf(numberOfCorub);
                            String padded = "000" + numOrdreCS;
                            String numOrdreCSDigit = padded.substring(padded.length() - 3);
                            copyBookDetailForDataElt.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value()
                                    .get_GRGAAB_Groupe_Value().set_GB_Value(numOrdreCSDigit);
                            copyBookDetailForDataElt.set_NUMER_Value(numOrdreCSDigit);
                            copyBookDetailForDataElt.set_CORUB_Value("");
                            copyBookDetailForDataElt.set_PICTUI_Value("");
                            copyBookDetailForDataElt.set_USAGEI_Value("");
                            copyBookDetailForDataElt.set_REPET_Value(0);
                            copyBookDetailForDataElt.set_GRNRURE_Value("00");
                            copyBookDetailForDataElt.set_LORUBI_Value(0);
                            copyBookDetailForDataElt.set_LORUBE_Value(0);
                            copyBookDetailForDataElt.set_LORUBS_Value(0);
                            segmentCompositionLines.add(copyBookDetailForDataElt);
                        }

                    }
                    else
                    {
                        firstLine = false;
                    }
                    // The control type and value of this more line are copied onto the line. A
                    // non-blank value is replaced by its delimiter-converted form when that form
                    // is not blank.
                    copyBookDetailForDataElt.set_SCONT_Value(pacDataCallMor.getControlType());
                    String VCONCT = pacDataCallMor.getControlValue();
                    copyBookDetailForDataElt.get_GRVCONT_Groupe_Value().set_CA_Value(VCONCT);

                    if (VCONCT.trim().length() > 0)
                    {
                        String result = "";
                        result = convertDelimiter(delimForEntity, variantForEntity, VCONCT);
                        if (result.trim().length() > 0)
                        {
                            copyBookDetailForDataElt.get_GRVCONT_Groupe_Value().set_CA_Value(result);
                        }

                    }

                    String COFIM3 = "";

                    if (pacDataCallMor.getUpdateTarget().trim().length() > 0)
                    {

                        COFIM3 = pacDataCallMor.getUpdateTarget();
                        COFIM3 = convertDelimiter(delimForEntity, variantForEntity, pacDataCallMor.getUpdateTarget());

                        // The converted update target supplies COFIM from its first two
                        // characters, then NUENM and CORUM as for fillers.
                        copyBookDetailForDataElt.get_GRCOFIM3_Groupe_Value().set_COFIM_Value(COFIM3.substring(0, 2));
                    }

                    if (pacDataCallMor.getUpdateTarget().trim().length() > 2)
                    {

                        if (pacDataCallMor.getUpdateTarget().trim().length() > 4)
                        {
                            copyBookDetailForDataElt.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value()
                                    .set_NUENM_Value(COFIM3.substring(2, 4));
                        }
                        else
                        {
                            copyBookDetailForDataElt.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value()
                                    .set_NUENM_Value(COFIM3.substring(2));
                        }

                        if (pacDataCallMor.getUpdateTarget().trim().length() > 4)
                        {
                            copyBookDetailForDataElt.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value()
                                    .set_CORUM_Value(COFIM3.substring(4));
                        }
                        else
                        {
                            String cofim = copyBookDetailForDataElt.get_GRCOFIM3_Groupe_Value().get_COFIM_Value();
                            String scont = copyBookDetailForDataElt.get_SCONT_Value();

                            // CORUM defaults to the element name under the same exclusions as for
                            // fillers; without a name it stays unset.
                            if (!cofim.equals("Y*") && !cofim.equals("C*") && !cofim.equals("A*") && !scont.equals("W")
                                    && !scont.equals("C") && !scont.equals("R") && !scont.equals("I"))
                            {
                                if (kDataElementName != null)
                                    copyBookDetailForDataElt.get_GRCOFIM3_Groupe_Value().get_GRCOLRUB_Groupe_Value()
                                            .set_CORUM_Value(kDataElementName);
                            }

                        }

                    }

                    // Every line touched by a more line is returned, including extra lines already
                    // appended to segmentCompositionLines above.
                    listcpdetailForDE.add(copyBookDetailForDataElt);
                }
                return listcpdetailForDE;
            }
            else
            {
                listcpdetailForDE.add(copyBookDetailForDataElt);
            }
        }
        else
        {
            listcpdetailForDE.add(copyBookDetailForDataElt);
        }
        return listcpdetailForDE;
    }

    void setNameOfProject(String projectName)
    {
        nameOfProject = projectName;
    }

    public void setScreenCodeToGenerate(String screenCode)
    {
        screenCodeToGenerate = screenCode;
    }

    public void setVariantGenerateBibForScreen(String variant)
    {
        variantGenerateBib = variant;
    }

    public void setDelimGenerateBibForScreen(String del)
    {
        delimGenerateBib = del;
    }

    public String getVariantGenerateBibForScreen()
    {
        return variantGenerateBib;
    }

    public String getDelimGenerateBibForScreen()
    {
        return delimGenerateBib;
    }

    /**
     * @return the typDescription
     */
    public PacScreenDescriptionTypeValues getTypDescription()
    {
        return typeDescription;
    }

    /**
     * Set the variant parameter of the Entity visited
     * 
     * @param varE set the variant parameter's value
     */
    public void setVariantForEntity(String varE)
    {
        variantForEntity = varE;
    }

    /**
     * Set the delimiter parameter of the Entity visited
     * 
     * @param delE set the delimiter parameter's value
     */
    public void setDelimForEntity(String delE)
    {
        delimForEntity = delE;
    }

    /**
     * @param typDesc the typDescription to set
     */
    public void setTypDescription(PacScreenDescriptionTypeValues typDesc)
    {
        typeDescription = typDesc;
    }

    public void setDialogCodeToGenerate(String dialogCode)
    {
        dialogCodeToGenerate = dialogCode;
    }

    /**
     * @param segmentCode
     */
    public void setSegmentCode(String segmentCode)
    {
        segmentCodeToUse = segmentCode;
    }

    /**
     * @param segCodefromCS
     */
    public void setsegCodefromCSLine(String segCodefromCS)
    {
        segmentCodefromCSLine = segCodefromCS;
    }

    /**
     * @return the pacLinksEntitiesService
     */
    private PacbaseLinksEntitiesService getPacLinksEntitiesService()
    {
        return ples;
    }

    String getNameOfProject()
    {

        return nameOfProject;
    }

    /**
     * Set Segment selection (segsel screen line)
     * 
     * @param segSel
     */
    public void setSegSel(String segSel)
    {
        // The selection is trimmed and null becomes empty, which caseDataAggregate treats as
        // selecting every segment.
        if (segSel != null)
        {
            SEGSEL = segSel.trim();
        }
        else
        {
            SEGSEL = "";
        }
    }

    /**
     * Get Segment selection (segsel screen line)
     * 
     * @return
     */
    String getSegSel()
    {
        // An unset selection reads as empty, so callers never see null.
        if (SEGSEL == null)
            SEGSEL = "";
        return SEGSEL;
    }

    /**
     * Records the name and start addresses of the first union component, read later when the
     * following components are marked as redefinitions. It also recomputes the prior lengths from
     * the last nested call line's start. Example: position 21 with a saved start of 11 gives
     * priorLengthDaI 10.
     */
    private void manageRedefines(String nameForRedef)
    {

        // enter program by a dataRedefinedDescription, and is the first DataComponent
        // Data Aggregate or DAD
        if (manageForRedefines && firstTimeForRedefines)
        {
            nameForRedefines = nameForRedef;
            adrubiForRedefines = positionOfDataEltI;
            adrubeForRedefines = positionOfDataEltE;
            priorLengthDaI = positionOfDataEltI - priorLengthDaISave;
            priorLengthDaE = positionOfDataEltE - priorLengthDaESave;
        }
    }

    /**
     * Convert a delimiter string
     */
    private String convertDelimiter(String delimEntity, String variantEntity, String inputField)
    {
        // Converts text written with the visited entity's delimiter and variant into the delimiter
        // and variant of the generation call, using PacQuoteConverter.
        return PacQuoteConverter.ConvertTextWithTargetDelimiter(inputField, delimEntity, variantEntity, delimGenerateBib,
                variantGenerateBib);
    }

}
