package com.ibm.pdp.pacbase.errorLabel.dialog;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelGenerationOptionValues;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacTextLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacTextSection;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;
import com.ibm.pdp.mdl.pacbase.converter.PacTextConverter;
import com.ibm.pdp.mdl.pacbase.impl.PacDLineImpl;
import com.ibm.pdp.mdl.pacbase.util.PacbasePattern;
import com.ibm.pdp.pacbase.errorLabel.PacErrorLabelUtil;
import com.ibm.pdp.pacbase.errorLabel.model.W300;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.generate.util.ScreenPositions;
import com.ibm.pdp.pacbase.util.PacScreenCsLineRankOrder;
import com.ibm.pdp.trace.PTTraceManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Visitor to fill W300 table for dialog and screen generation
 */
public class W300PacbaseAndKernelVisitor {

    public static final String copyright = "Licensed Materials - Property of Example Corp.\n(C) Copyright Example Corp.   All rights reserved.";

    /** PacbasePackage instance */
    protected static final PacbasePackage modelPackagePB = PacbasePackage.eINSTANCE;

    /** KernelPackage instance */
    protected static final KernelPackage modelPackageKernel = KernelPackage.eINSTANCE;

    /*********************************************************************** Globals* *********************/
    /** PacLibrary associated with W300 elements*/
    private PacLibrary currentLibrary;
    /** PacLibrary generated with W300 elements*/
    private PacLibrary currentGenerateLibrary;
    /** Entity Point : PacErrorLabel*/
    private RadicalEntity generationEntryPoint;
    /** Current dialog*/
    private PacDialog currentDialog;
    /** Current screen*/
    private PacScreen currentScreen;
    /** W300 elements*/
    private List<W300> libelLines = new ArrayList<>();
    /** Tab of options read on the dialog and its GO lines*/
    private Set tabOptionsDialog = new HashSet();

    /** HLPVAL option set on the dialog **/
    private boolean HLPVAL = false;

    /** HPRT option set on the dialog **/
    private boolean HPRT = false;

    /** Field OPTION */
    private boolean selectedC1Option = false;
    private boolean selectedC2Option = false; // *generation doc rub on screen
    private boolean selectedC3Option = false;

    /** Line number on screen   */
    private int currentNulig = 0; // *to calculate grnuer

    /** Line number on screen for a CS */
    private int currentNuSeg = 0; // * to calculate Nuorg

    /** Documentation attached to the screen */
    private boolean docEcran = true;

    /** F-line is found */
    private boolean gLineFtypePresent = false; // * for rub error

    /** Is a Dialog's G-Line to write => Different NUER1 construction */
    private boolean gLineSonDialog = false;

    /** Documentation attached to a data element of the screen */
    private boolean docRub = false;

    boolean rubFoundOnCEline = false;

    /** Documentation of a data element which is not on the screen */
    private boolean docRubToScreen = false;

    /** Documentation attached to an error message */
    private boolean docErrorMessage = false; // * to count doc Rub error_message

    private String typErrSave = ""; // * pour conserver type err

    private boolean firstLineComment = true;

    private boolean UlineForSegment = false;

    private W300 libelLineUSaveForSegment = new W300();
    private boolean UlineForDataElt = false;
    private W300 libelLineUSaveForDataElt = new W300();

    /** Line number on screen*/
    private int nulig = 0;

    /** Page count for RUB rattaches au screen*/
    private int currentNuPagForDocRub = 0; // * for rub linked to screen

    /** Line count for RUB on screen*/
    private int currentNuLigForDoc = 0; // * for rub on screen

    /** Line count for RUB on screen*/
    private int currentNuLigForDocSave = 0; // * for rub on screen

    /** first Caractere of the Uline*/
    private String firstCaracUline = null;

    /*Allowed value classes*/
    public static final String CLASS_NON_ALPHABETIC9 = "*9";
    public static final String CLASS_NON_ALPHABETICB = "*B";
    public static final String CLASS_NON_ALPHABETICZ = "*Z";
    public static final String CLASS_NON_NUMERICA = "*A";
    public static final String CLASS_NON_NUMERICL = "*L";
    public static final String CLASS_NON_NUMERICU = "*U";

    public static final String BLANC = " BLANC";

    /** Key = first 6 characters of the CORUB followed by the 3-digit line number*/
    private HashMap<String, VariableCELineField> allVariableCELineField = new HashMap<String, VariableCELineField>();
    /** CE line field matching the current F G-line */
    private VariableCELineField varGELine = null;
    /** Key = segment code + " " + category + 2-digit line number*/
    private HashMap<String, VariableCSLineField> allVariableCSLineField = new HashMap<String, VariableCSLineField>();
    /** Segment code read on the current S G-line */
    private String varGELineCS = null;
    /** Key = CS Segment code*/
    private HashMap<String, DataCSSegmentCall> CSLineField = new HashMap<String, DataCSSegmentCall>();
    /** Informations of the current CS segment */
    private DataCSSegmentCall dataCSSegmentCall = null;
    private PacbaseLinksEntitiesService ples;
    private HashMap<PacScreenCategoryNatureValues, ArrayList<PacScreenCsLineRankOrder.CSLineStructure>> mapOfCSLinesStructure;
    private int numberOfCSSegmentCall_Display;
    private int numberOfCSSegmentCall_Recept;

    // Constructor
    public W300PacbaseAndKernelVisitor(PacbaseLinksEntitiesService ples) {
        this.ples = ples;
    }

    /**
     * Resets the per-screen maps and counters. libelLines, the options set, HPRT, HLPVAL, the C
     * options, the libraries and the documentation flags are kept, so output accumulates across
     * uses.
     */
    public void cleanBeforeUse() {
        allVariableCELineField = new HashMap<String, VariableCELineField>();
        allVariableCSLineField = new HashMap<String, VariableCSLineField>();
        CSLineField = new HashMap<String, DataCSSegmentCall>();
        varGELineCS = null;
        varGELine = null;
        currentNulig = 0;
        currentNuLigForDoc = 0;
        currentNuLigForDocSave = 0;
        currentNuPagForDocRub = 0;
        currentNuSeg = 0;
        gLineFtypePresent = false;
        rubFoundOnCEline = false;
    }

    /*****
     * 
     * CLASSE VARIABLE CE for ce lines
     * 
     * *****/
    /** Private inner class :  PacCELineField informations */
    private class VariableCELineField {
        /**
         * Data kept for one CE field. nulig is 3 digits, and repetitions are set only for V
         * fields. The typEr flags mark standard errors still to be written; each is cleared once a
         * line for that type is written.
         */
        private String nulig;       //line number in the screen (3 digits)
        private String label;
        private int nbHR = 0;       //number of horizontal repetition
        private int nbVR = 0;       //number of vertical repetition
        private PacScreenFieldNatureValues nature;

        //Error type (Pacbase)
        private boolean typEr5 = false;
        private boolean typEr2 = false;
        private boolean typEr4Z = false;
        private boolean typEr4A = false;
        private boolean GELine = false;

        /** Gets the nulig.
         * @return the nulig
         */
        String getNulig() {
            return this.nulig;
        }

        /** Sets the nulig.
         * @param nuLigne the nuligne to set
         */
        void setNulig(String nuLigne) {
            this.nulig = nuLigne;
        }

        /** Gets the nbHR.
         * @return the nbHR
         */
        int getNbHR() {
            return this.nbHR;
        }

        /** Sets the nbhr.
         * @param hr the nbhr to set
         */
        void setNbHR(int hr) {
            this.nbHR = hr;
        }

        /** Gets the nbVR.
         * @return the nbVR
         */
        int getNbVR() {
            return this.nbVR;
        }

        /** Sets the nbVR.
         * @param vr the nbvr to set
         */
        void setNbVR(int vr) {
            this.nbVR = vr;
        }

        /** Gets the label.
         * @return the label
         */
        String getLabel() {
            return this.label;
        }

        /** Sets the label.
         * @param libel the label to set
         */
        void setLabel(String libel, PacLibrary current, PacLibrary generate) {
            this.label = PacErrorLabelUtil.ConvertLabel(libel, current, generate);
        }

        /** Gets the nature.
         * @return the nature
         */
        PacScreenFieldNatureValues getNature() {
            return this.nature;
        }

        /** Sets the nature.
         * @param nat the nature to set
         */
        void setNature(PacScreenFieldNatureValues nat) {
            this.nature = nat;
        }

        /** Gets the typEr5.
         * @return the typEr5
         */
        boolean getTypEr5() {
            return this.typEr5;
        }

        /** Sets the typEr5.
         * @param isTypEr5 the typEr5 to set
         */
        void setTypEr5(boolean isTypEr5) {
            this.typEr5 = isTypEr5;
        }

        /** Gets the typEr4Z.
         * @return the typEr4Z
         */
        boolean getTypEr4Z() {
            return this.typEr4Z;
        }

        /** Sets the typEr4z.
         * @param isTypEr4Z the typer4z to set
         */
        void setTypEr4Z(boolean isTypEr4Z) {
            this.typEr4Z = isTypEr4Z;
        }

        /** Gets the typEr4A.
         * @return the typEr4A
         */
        boolean getTypEr4A() {
            return this.typEr4A;
        }

        /** Sets the typEr4a.
         * @param isTypEr4A the typeer4a to set
         */
        void setTypEr4A(boolean isTypEr4A) {
            this.typEr4A = isTypEr4A;
        }

        /** Gets the typEr2.
         * @return the typEr2
         */
        boolean getTypEr2() {
            return this.typEr2;
        }

        /** Sets the typEr2.
         * @param isTypEr2 the typeer2 to set
         */
        void setTypEr2(boolean isTypEr2) {
            this.typEr2 = isTypEr2;
        }

        /**Gets the GELine.
         * @return the GELine
         */
        boolean getGELine() {
            return this.GELine;
        }

        /** Sets the GELine.
         * @param isGELine the GELine to set
         */
        void setGELine(boolean isGELine) {
            this.GELine = isGELine;
        }

    }// Private class VariableCELineField

    /*****
     * 
     * CLASSE VARIABLE CS for CS lines
     * 
     * *****/
    /**  Private inner class :  PacCSLineField informations */
    private class VariableCSLineField {
        /**
         * Segment numbers are 2 digits and stay null when the line is not used in that direction.
         * The typEr flags mark standard segment errors still to be written.
         */
        private String nuseg_Recept;
        private String nuseg_Display;
        private String labelS;

        /*Error type (Pacbase)*/
        private boolean typEr8F = false;
        private boolean typEr9F = false;
        private boolean typEr9G = false;
        private boolean GELineS = false;

        /** Gets the nuseg_Recept.
         * @return the nusegR
         */
        String getNusegR() {
            return this.nuseg_Recept;
        }

        /** Sets the nusegR.
         * @param nuSegm the nuSegm to set
         */
        void setNusegR(String nuSegm) {
            this.nuseg_Recept = nuSegm;
        }

        /** Gets the nuseg_display.
         * @return the nusegD
         */
        String getNusegD() {
            return this.nuseg_Display;
        }

        /** Sets the nusegD.
         * @param nuSegm the nusegD to set
         */
        void setNusegD(String nuSegm) {
            this.nuseg_Display = nuSegm;
        }

        /** Gets the labelS.
         * @return the labelS
         */
        String getLabel() {
            return this.labelS;
        }

        /** Sets the labelS.
         * @param libel the labelS to set
         */
        void setLabel(String libel, PacLibrary current, PacLibrary generate) {
            this.labelS = PacErrorLabelUtil.ConvertLabel(libel, current, generate);
        }

        /** Gets the typEr8F.
         * @return the typEr8F
         */
        boolean getTypEr8F() {
            return this.typEr8F;
        }

        /** Sets the typer8F.
         * @param isTypEr8F the typer8F to set
         */
        void setTypEr8F(boolean isTypEr8F) {
            this.typEr8F = isTypEr8F;
        }

        /** Gets the typEr9F.
         * @return the typEr9F
         */
        boolean getTypEr9F() {
            return this.typEr9F;
        }

        /**Sets the typer9F.
         * @param isTypEr9F the typer9F to set
         */
        void setTypEr9F(boolean isTypEr9F) {
            this.typEr9F = isTypEr9F;
        }

        /** Gets the typEr9G.
         * @return the typEr9G
         */
        boolean getTypEr9G() {
            return this.typEr9G;
        }

        /** Sets the typer9G.
         * @param isTypEr9G the typer9G to set
         */
        void setTypEr9G(boolean isTypEr9G) {
            this.typEr9G = isTypEr9G;
        }

        /**Gets the GELineS.
         * @return the GELineS
         */
        boolean getGELineS() {
            return this.GELineS;
        }

        /** Sets the GELineS.
        * @param isGELineS the GELineS to set
        */
        void setGELineS(boolean isGELineS) {
            this.GELineS = isGELineS;
        }

    }// Private class VariableCSLineField

    /*****
     * 
     * CLASSE INDEPENDANTE DataCSSegmentCall
     * 
     * *****/
    /**  Private inner class :  Segment CS informations */
    private class DataCSSegmentCall {
        /**
         * Name and label of a segment met on a CS line. The label is stored already converted.
         */
        private String nameS;
        private String labelS;

        /** Gets nameS.
         * @return nameS
         */
        String getName() {
            return this.nameS;
        }

        /** Sets the nameS.
         * @param name the nameS to set
         */
        void setName(String name) {
            this.nameS = name;
        }

        /** Gets the labelS.
         * @return the labelS
         */
        String getLabel() {
            return this.labelS;
        }

        /** Sets the labelS.
         * @param libel the labelS to set
         */
        void setLabel(String libel) {
            this.labelS = libel;
        }

    }      // Private class  DataCSSegmentCall

    public boolean isSelectedC1option() {
        return selectedC1Option;
    }

    public boolean isSelectedC2option() {
        return selectedC2Option;
    }

    public boolean isSelectedC3option() {
        return selectedC3Option;
    }

    //Initialize data
    public void initializeCSLineSegmentCall(PacCSLineSegmentCall aCSLineSegmentCall) {

        DataCSSegmentCall dataSegm = null;

        // Only the first call for a segment code records it. The label is converted with the
        // segment's generation parameter, which needs generationEntryPoint to be set.
        if (!CSLineField.containsKey(aCSLineSegmentCall.getSegmentCode())) {
            dataSegm = new DataCSSegmentCall();
            dataSegm.setName(aCSLineSegmentCall.getSegment().getName());
            dataSegm.setLabel(PacErrorLabelUtil.ConvertLabel(
                    aCSLineSegmentCall.getSegment().getLabel(),
                    PacbaseModelService.getInstance().searchForGenerationParameter(
                            aCSLineSegmentCall.getSegment(),
                            generationEntryPoint.getProject()),
                    currentGenerateLibrary));

            CSLineField.put(aCSLineSegmentCall.getSegmentCode(), dataSegm);
        }
    }

    // *****************************************************************/
    public void doSwitch(EObject theEObject) {
        doSwitch(theEObject.eClass(), theEObject);
    }

    /**
     * Only switches the contents.
     * @param theEClass
     * @param theEObject
     */
    protected void doSwitch(EClass theEClass, EObject theEObject) {
        // Standard references
        if (theEObject instanceof RadicalEntity) {
            ples.registerReference((RadicalEntity) theEObject);
        }
        // Dispatch depends on the owning package. Objects from any other package are ignored
        // without a trace.
        if (theEClass.eContainer() == modelPackagePB) {
            doSwitchPB(theEClass.getClassifierID(), theEObject);
        } else if (theEClass.eContainer() == modelPackageKernel) {
            doSwitchKernel(theEClass.getClassifierID(), theEObject);
        }

    }

    /**
     * @param classifierID
     * @param theEObject
     */
    protected void doSwitchKernel(int classifierID, EObject theEObject) {
        // Kernel objects are only traced, and only when the pac trace level is above 0.
        PTTraceManager traceManager = PTTraceManager.getInstance();
        int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
        if (engineTraceLevel > 0) { //show the trace message only when pac trace options
            String message = "Kernel case not defined: " + theEObject.getClass().toString() + " "
                    + new Date();
            traceManager.trace(W300PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac",
                    1, message);
        }
    }

    /**
     * @param classifierID
     * @param theEObject
     */
    protected void doSwitchPB(int classifierID, EObject theEObject) {

        // Classifier IDs are compared with literal values and each case casts without checking, so
        // an ID must match the class it is cast to.
        switch (classifierID) {
            case 31:
                PacLibrary pacbaseObject = (PacLibrary) theEObject;
                casePacLibrary(pacbaseObject);
                break;

            case 72:
                PacDialog pacbaseObjectDialog = (PacDialog) theEObject;
                casePacDialog(pacbaseObjectDialog);
                break;

            case 70:
                PacScreen pacbaseObjectScreen = (PacScreen) theEObject;
                casePacScreen(pacbaseObjectScreen);
                break;

            case 77:
                PacCELineScreenCall pacbaseObjectCELineSC = (PacCELineScreenCall) theEObject;
                // A called screen is registered only when it is not the screen being visited.
                if (pacbaseObjectCELineSC.getScreen() != null
                        && pacbaseObjectCELineSC.getScreen() != currentScreen) {
                    ples.registerReference(pacbaseObjectCELineSC.getScreen());
                }
                casePacCELineScreenCall(pacbaseObjectCELineSC);
                break;

            case 78:
                PacCELineField pacbaseObjectCELine = (PacCELineField) theEObject;
                if (pacbaseObjectCELine.getDataElement() != null) {
                    ples.registerReference(pacbaseObjectCELine.getDataElement());
                }
                casePacCELineField(pacbaseObjectCELine);
                break;

            case 82:
                PacCSLineDataElementCall pacbaseObjectCSLineDEC = (PacCSLineDataElementCall) theEObject;
                casePacCSLineDataElementCall(pacbaseObjectCSLineDEC);
                break;

            case 81:
                PacCSLineSegmentCall pacbaseObjectCSLineSC = (PacCSLineSegmentCall) theEObject;
                casePacCSLineSegmentCall(pacbaseObjectCSLineSC);
                break;

            case 12:
                PacGLine pacbaseObjectGLine = (PacGLine) theEObject;
                casePacGLine(pacbaseObjectGLine);
                break;

            case 113:
                PacErrorLabel pacbaseObjectErrorLabel = (PacErrorLabel) theEObject;
                casePacErrorLabel(pacbaseObjectErrorLabel);
                break;

            default:
                PTTraceManager traceManager = PTTraceManager.getInstance();
                int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
                if (engineTraceLevel > 0) { //show the trace message only when pac trace options
                    String message = "Pacbase case not defined: "
                            + theEObject.getClass().toString() + " " + new Date();
                    traceManager.trace(W300PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac",
                            1, message);
                }
                break;
        }
    }

    // *****************************************************************/
    //PACERRORLABEL PART
    private void casePacErrorLabel(PacErrorLabel currentErrorLabel) {
        generationEntryPoint = currentErrorLabel;

        // The options are exclusive. A value other than C1, C2 or C3 leaves the flags from the
        // previous error label.
        if (currentErrorLabel.getGenerationOption().equals(
                PacErrorLabelGenerationOptionValues._C1_LITERAL)) //C1 option selected
        {
            selectedC1Option = true;
            selectedC2Option = false;
            selectedC3Option = false;
        } else if (currentErrorLabel.getGenerationOption().equals(
                PacErrorLabelGenerationOptionValues._C2_LITERAL)) //C2 option selected
        {
            selectedC1Option = false;
            selectedC2Option = true;
            selectedC3Option = false;
        } else if (currentErrorLabel.getGenerationOption().equals(
                PacErrorLabelGenerationOptionValues._C3_LITERAL)) //C3 option selected
        {
            selectedC1Option = false;
            selectedC2Option = false;
            selectedC3Option = true;
        }//End Test options
    }//End casePacErrorLabel

    // *****************************************************************/
    //LIBRARY PART
    private void casePacLibrary(PacLibrary aPacLibrary) {
        currentLibrary = aPacLibrary;
        // The first library visited becomes the generation library, and the header line is written
        // only then. Later libraries only replace currentLibrary.
        if (currentGenerateLibrary == null) {
            currentGenerateLibrary = currentLibrary;
            W300 libelLineForLibrary = new W300();
            libelLineForLibrary.set_APPLI_Value(aPacLibrary.getName());
            libelLineForLibrary.set_GRNULI8_Value("000");
            W300.GRLITAC.GRLIER lier = libelLineForLibrary.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
            lier.set_LIERR_Value(aPacLibrary.getLabel());
            // LIERR gets the whole label. For a label longer than 30 characters once trimmed,
            // LIER30 gets the text from index 30 on, so a 45-character label gives characters 30
            // to 44.
            if (aPacLibrary.getLabel().trim().length() > 30) {
                lier.set_LIER30_Value(aPacLibrary.getLabel().substring(30));
            }
            libelLines.add(libelLineForLibrary);
        }
    }

    // *****************************************************************/
    //DIALOG PART
    private void casePacDialog(PacDialog aPacDial) {

        currentDialog = aPacDial; //to keep the current Dialog

        W300 libelLineForDialog = new W300();
        libelLineForDialog.set_APPLI_Value(currentGenerateLibrary.getName());
        libelLineForDialog.set_TYPEN_Value("H");
        libelLineForDialog.set_GRENTITE_Value(aPacDial.getName());
        libelLineForDialog.set_GRNULI8_Value("000");
        W300.GRLITAC.GRLIER lier = libelLineForDialog.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
        lier.set_LIERR_Value(aPacDial.getLabel());

        libelLines.add(libelLineForDialog);

        // Options from the dialog and from its GO-line descriptions all go into one set.
        String optionsS = currentDialog.getOptions();
        setTabOptions(optionsS); //Go to find options Fields HPRT, HLPVAL in the tabOptionsDialog

        for (Iterator goLinesIterator = aPacDial.getGOLines().iterator(); goLinesIterator.hasNext();) {
            Object obj = goLinesIterator.next();
            if (obj instanceof PacGLine) {
                String optionsGO = ((PacGLine) obj).getDescription();
                setTabOptions(optionsGO); //Go to find options Fields HPRT, HLPVAL in the tabOptionsDialog
            }
        }
        // Both the bare token and "=YES" turn the option on; "HLPVAL=NO" does not. Neither flag is
        // reset here or in cleanBeforeUse, so once set they stay set for everything visited
        // afterwards.
        if (tabOptionsDialog.contains("HLPVAL") || tabOptionsDialog.contains("HLPVAL=YES")) {
            HLPVAL = true;
        }

        if (tabOptionsDialog.contains("HPRT") || tabOptionsDialog.contains("HPRT=YES")) {
            HPRT = true;
            setHPRT(HPRT);
        }
    }

    /**
     * @return boolean
     */
    boolean isHPRT() {
        return HPRT;
    }

    /**
     * @param isHPRT
     */
    void setHPRT(boolean isHPRT) {
        this.HPRT = isHPRT;
    }

    // *****************************************************************/
    //SCREEN PART
    private void casePacScreen(PacScreen aPacScreen) {
        // Clearing the dialog makes the S-lines and U-lines that follow be treated as belonging to
        // a screen.
        currentDialog = null;

        PacLibrary libScreen = aPacScreen.getGenerationParameter();

        PacScreen screenToGenerate = aPacScreen;

        // Gestion des memos
        docErrorMessage = false;
        docRubToScreen = false;
        typErrSave = "";
        firstCaracUline = null;
        UlineForSegment = false;
        UlineForDataElt = false;

        // Under a library substitution header, the name and label written come from the generated
        // screen, while currentScreen stays the visited one.
        if (libScreen == null) {
            PacGenerationHeader pacHeader = aPacScreen.getGenerationHeader();
            if ((pacHeader != null) && (pacHeader instanceof PacLibrarySubstitutionGenerationHeader)) {
                libScreen = ((PacLibrarySubstitutionGenerationHeader) pacHeader).getGenerationParameter();
                screenToGenerate = (PacScreen) ((PacLibrarySubstitutionGenerationHeader) pacHeader).getGeneratedRadicalEntity();
            }
        }

        currentScreen = aPacScreen; //to keep current screen

        W300 libelLineForScreen = new W300();
        libelLineForScreen.set_APPLI_Value(currentGenerateLibrary.getName());
        libelLineForScreen.set_TYPEN_Value("H");
        libelLineForScreen.set_GRENTITE_Value(screenToGenerate.getName());
        libelLineForScreen.set_GRNULI8_Value("000");
        W300.GRLITAC.GRLIER lier = libelLineForScreen.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
        lier.set_LIERR_Value(screenToGenerate.getLabel());

        libelLines.add(libelLineForScreen);
    }

    // *****************************************************************/
    //ECRANS PART 
    /** Screen call on a screen*/
    private void casePacCELineScreenCall(PacCELineScreenCall aPacCElineScreen) {

        PacScreen calledScreen = aPacCElineScreen.getScreen();

        if (calledScreen == null) {
            return;
        }

        // Fields of the called screen go through doSwitch, so its V fields are numbered after the
        // calling screen's fields. A null called screen writes nothing.
        for (Iterator ceLinesIterator = calledScreen.getCELines().iterator(); ceLinesIterator.hasNext();) {
            Object obj = ceLinesIterator.next();
            if (obj instanceof PacCELineField) {
                doSwitch((PacCELineField) obj);
            }
        }

    }

    /** Screen call on a screen : F and P fields of the called screen*/
    public void initializeCELineScreenCallForP(PacCELineScreenCall aPacCElineScreen) {

        // Unlike casePacCELineScreenCall there is no null check here, so the call must have a
        // screen.
        PacScreen calledScreen = aPacCElineScreen.getScreen();

        for (Iterator ceLinesIterator = calledScreen.getCELines().iterator(); ceLinesIterator.hasNext();) {
            Object obj = ceLinesIterator.next();
            if (obj instanceof PacCELineField) {
                initializeCELineFieldForP((PacCELineField) obj);
            }
        }
    }

    //Initialisation pour le help
    public void initializeFieldForHelp(ScreenPositions.ScreenStructure field) {
        W300 libelLineForScreen = new W300();
        libelLineForScreen.set_APPLI_Value(currentGenerateLibrary.getName());
        libelLineForScreen.set_TYPEN_Value("I");
        libelLineForScreen.set_GRENTITE_Value(currentScreen.getName());
        libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUOR_Value(field.getPOLEC9());

        String str = new StringBuilder("000").append(field.getPOCEC9()).toString();
        String nbCorubDigit = str.substring(str.length() - 3);
        libelLineForScreen.set_GRNULI8_Value(nbCorubDigit);

        libelLineForScreen.set_NUPAG_Value(field.getNUORD());
        libelLineForScreen.set_GRLITAC_Value(field.getCORUB());

        libelLines.add(libelLineForScreen);
    }

    /** Text of a CE line*/
    private void casePacCELineField(PacCELineField aPacCElineField) {
        // Password fields write nothing and do not advance the line counter.
        if (aPacCElineField.getFieldType().equals(PacScreenFieldTypeValues._PASSWORD_LITERAL)) {
            return; // do not generate anything for password type line field
        }

        // Only V fields that are not PF keys are handled here. F and P fields go through
        // initializeCELineFieldForP.
        if ((!String.valueOf(aPacCElineField.getFieldType()).equals("_PFKey"))
                && (aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL))) //V lines
        {
            currentNulig++;

            /**** EXAMINE THE CE LINE FIELD ****/
            VariableCELineField var = examineCeLineField(aPacCElineField);

            /**** SETTING UP THE MAP ALLVARIABLECELINEFIELD FOR EACH ENTRY FIELD LINE****/
            String _6BLANCS = new String("      ");

            // Key example: data element "AB" on line 12 gives "AB    012", and longer names are
            // cut to 6 characters. A V field must have a data element here.
            String corub = (aPacCElineField.getDataElement().getName()).concat(_6BLANCS);
            String strNlg = new StringBuilder("000").append(currentNulig).toString();
            String nlg = strNlg.substring(strNlg.length() - 3);
            String cleVar = corub.substring(0, 6).concat(nlg);

            allVariableCELineField.put(cleVar, var); // variable + parametres de la CE_LINE dans la HashMap

            /**** WRITE ON W300 directly if no repetition => else one line per repeated occurrence below****/
            W300 libelLineForScreen = new W300();

            libelLineForScreen.set_APPLI_Value(currentGenerateLibrary.getName());
            libelLineForScreen.set_TYPEN_Value("H");
            libelLineForScreen.set_GRENTITE_Value(currentScreen.getName());

            String str = new StringBuilder("000").append(currentNulig).toString();
            String nbCorubDigit = str.substring(str.length() - 3);
            libelLineForScreen.get_GRXUTPR_Groupe_Value().set_GRNUERRR_Value(nbCorubDigit);

            libelLineForScreen.set_GRNULI8_Value("000");

            W300.GRLITAC.GRLIER lier = libelLineForScreen.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
            lier.set_LIER30_Value(var.getLabel());

            //Si il n'y a pas de reption on produit la ligne d'erreur
            if (aPacCElineField.getHorizontalRepetition() < 1 && aPacCElineField.getVerticalRepetition() < 1) {
                libelLines.add(libelLineForScreen);
            }

            //Si on trouve une CELine v et que la repetition Horizontale ou verticale est superieure a 0 
            if (aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)
                    && (aPacCElineField.getHorizontalRepetition() > 0 || aPacCElineField.getVerticalRepetition() > 0)) {
                // A repeated V field has already taken one number above for its map key and var,
                // so the counter is stepped back and then advanced once per occurrence. With
                // currentNulig at 4 on entry, hR 2 and vR 3, the key and var use "005", six lines
                // numbered 005 to 010 are written, and currentNulig is left at 10 for the next
                // field.
                currentNulig--;
                // A zero count in one direction still gives one pass, so hR 3 with vR 0 writes
                // three lines.
                int hR = Math.max(1, aPacCElineField.getHorizontalRepetition());
                int vR = Math.max(1, aPacCElineField.getVerticalRepetition());
                for (int i = 0; i < hR; i++) {
                    for (int j = 0; j < vR; j++) {
                        // Each occurrence is a new W300 built from the template's content, so the
                        // copies differ only in GRNUERRR.
                        W300 libelLineForScreenHR = new W300(libelLineForScreen.getCompleteContentForSegment());
                        currentNulig++;
                        String strHR = new StringBuilder("000").append(currentNulig).toString();
                        String nbCorubDigitHR = strHR.substring(strHR.length() - 3);
                        libelLineForScreenHR.get_GRXUTPR_Groupe_Value().set_GRNUERRR_Value(nbCorubDigitHR);
                        libelLines.add(libelLineForScreenHR);
                    } //for vR loop
                } //for hR loop
            }
        } //end if loop
    }//end method 

    /**
     * Registers an F or P field of a CE line and writes its W300 line.
     * @param aPacCElineField
     */
    public void initializeCELineFieldForP(PacCELineField aPacCElineField) {
        // F and P fields share currentNulig with V fields, so numbering continues across both.
        if (!(aPacCElineField.getFieldType() + "").equals("_PFKey")
                && (aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._F_LITERAL) || aPacCElineField.getFieldNature().equals(
                        PacScreenFieldNatureValues._P_LITERAL))) {// F,P lines
            currentNulig++; // increment currentNulig value for each loop

            /**** EXAMINE THE CE LINE FIELD ****/
            VariableCELineField var = examineCeLineField(aPacCElineField);
            /**** SETTING UP THE MAP ALLVARIABLECELINEFIELD for each F or P line ****/
            String strNlg = new StringBuilder("000").append(currentNulig).toString();
            String nlg = strNlg.substring(strNlg.length() - 3);
            // LiErr and ErrMsg fields without a data element are keyed "LIERR 012" or "ERMSG 012".
            // A later one with the same key replaces the earlier one.
            if (String.valueOf(aPacCElineField.getFieldType()).equals("_LiErr") && aPacCElineField.getDataElement() == null) {
                allVariableCELineField.put("LIERR ".concat(nlg), var);
            } else if (String.valueOf(aPacCElineField.getFieldType()).equals("_ErrMsg") && aPacCElineField.getDataElement() == null) {
                allVariableCELineField.put("ERMSG ".concat(nlg), var);
            } else {
                String _6BLANCS = new String("      ");
                String corub = (aPacCElineField.getDataElement().getName()).concat(_6BLANCS);
                String cleVar = corub.substring(0, 6).concat(nlg);

                // For a data element, the first registration under a key is kept.
                if (!allVariableCELineField.containsKey(cleVar)) // variable + parametres de la CE_LINE dans la HashMap
                {
                    allVariableCELineField.put(cleVar, var); // variable + parametres de la CE_LINE dans la HashMap
                }

            }

            /**** WRITE ON W300 ****/
            W300 libelLineForScreen = new W300();

            libelLineForScreen.set_APPLI_Value(currentGenerateLibrary.getName());
            libelLineForScreen.set_TYPEN_Value("H");
            libelLineForScreen.set_GRENTITE_Value(currentScreen.getName());
            // These lines get NUER1 "0".
            libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUER1_Value("0");

            String str = new StringBuilder("000").append(currentNulig).toString();
            String nbCorubDigit = str.substring(str.length() - 3);
            libelLineForScreen.get_GRXUTPR_Groupe_Value().set_GRNUERRR_Value(nbCorubDigit);

            libelLineForScreen.set_GRNULI8_Value("000");

            W300.GRLITAC.GRLIER lier = libelLineForScreen.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
            lier.set_LIER30_Value(var.getLabel());

            libelLines.add(libelLineForScreen);

        }
    }

    // *****************************************************************/
    //CS PART
    public void beforeVisitingCSLines() {
        numberOfCSSegmentCall_Display = 0;
        numberOfCSSegmentCall_Recept = 0;
    }

    private PacScreenCsLineRankOrder pscslro = null;

    /**
     * Must run before the CS lines are visited, because filterCSlines and the rank lookups read
     * what it builds.
     */
    public void initializeDatasForCsLines(Iterator<PacAbstractCSLine> csLinesIterator) {
        pscslro = new PacScreenCsLineRankOrder(PacbasePattern.DIALOG);
        mapOfCSLinesStructure = pscslro.initializeDatasForCsLines(csLinesIterator);
    }

    /**
     * A rank of 0 leaves the number unchanged, so a line without a rank in one direction reuses
     * the number of the last ranked line. beforeVisitingCSLines resets both numbers to 0.
     */
    private void initializeNumbersForCSLines(PacAbstractCSLine csLine) {
        int tmpDisplay = pscslro.getRankOrderForSegmentCode(csLine, false); // rank of the segment on display
        if (tmpDisplay != 0) {
            numberOfCSSegmentCall_Display = tmpDisplay;
        }

        int tmpRecept = pscslro.getRankOrderForSegmentCode(csLine, true); // rank of the segment on reception
        if (tmpRecept != 0) {
            numberOfCSSegmentCall_Recept = tmpRecept;
        }
    }

    private void casePacCSLineSegmentCall(PacCSLineSegmentCall aCSLineSegmentCall) {
        initializeNumbersForCSLines(aCSLineSegmentCall);
        casePacCSLine(aCSLineSegmentCall);
    }

    private void casePacCSLineDataElementCall(PacCSLineDataElementCall aCsLineDataElementCall) {
        initializeNumbersForCSLines(aCsLineDataElementCall);
        casePacCSLine(aCsLineDataElementCall);
    }

    private void casePacCSLine(PacAbstractCSLine aCSLine) {

        // Skipped only when both uses are NONE. Lines with use N get through here but are filtered
        // out in examineCSLineField.
        if (!(aCSLine.getReceptionUse().equals(PacScreenReceptionUseValues._NONE_LITERAL) && aCSLine.getDisplayUse().equals(
                PacScreenDisplayUseValues._NONE_LITERAL))) {
            examineCSLineField(aCSLine);
        }
    }

    // *****************************************************************/
    //DESCRIPTION PART
    private void casePacGLine(PacGLine pPacGELine) {
        // **************************Most important error Message**************************
        if (String.valueOf(pPacGELine.getLineType()).equals("F")) // FGLines
        {
            // The page counter becomes the restart point for orphan comments when the previous
            // block was screen documentation or had no linked field.
            if (docEcran || varGELine == null) {
                currentNuLigForDocSave = currentNuPagForDocRub;
            } //si on a ecrit que des ULIGNES avant de ressauvegardant le rang de lecture du doc-rub
            docEcran = false;
            docRubToScreen = false;
            docRub = true;
            gLineFtypePresent = true;
            docErrorMessage = false;
            typErrSave = "";
            firstCaracUline = null;
            currentNuPagForDocRub = 0;
            currentNuLigForDoc = 0; // cf saved
            UlineForSegment = false;
            UlineForDataElt = false;
            libelLineUSaveForDataElt = new W300();
            varGELine = null;

            if (pPacGELine.getLinkedEntity() != null) {
                String shortKeyGELine = pPacGELine.getLinkedEntity().getName();
                Collection allVariableCEKeyLines = allVariableCELineField.keySet();
                Iterator CEKeyLinesIterator = allVariableCEKeyLines.iterator();

                rubFoundOnCEline = false;
                // The first pass accepts only V fields. When one data element is on several V
                // lines, HashMap order decides which entry is taken.
                while (CEKeyLinesIterator.hasNext()) {
                    String keyLine = (String) CEKeyLinesIterator.next(); //wich Line only ce Nous interesse?
                    String shortKeyCEFieldLines = keyLine.substring(0, 6);
                    // The whole entity name is compared, trimmed, with the first 6 characters of
                    // the key, also trimmed. Keys "LIERR " and "ERMSG " take part in this
                    // comparison too.
                    if (shortKeyGELine.trim().equals(shortKeyCEFieldLines.trim())) {
                        varGELine = (allVariableCELineField.get(keyLine));
                        if ((varGELine.getNature()).equals(PacScreenFieldNatureValues._V_LITERAL)) {
                            rubFoundOnCEline = true;
                            break; // 1ere Priorite si on a un V on execute le Fline associee
                        }
                    }
                }
                //2eme Priorite si on n'a pas de V maintenant on cherche un P ou un F
                if (!rubFoundOnCEline) {
                    Iterator CEKeyLinesIteratorBis = allVariableCEKeyLines.iterator();
                    while (CEKeyLinesIteratorBis.hasNext()) {
                        String keyLine = (String) CEKeyLinesIteratorBis.next(); //wich Line only ce Nous interesse?
                        String shortKeyCEFieldLines = keyLine.substring(0, 6);
                        if (shortKeyGELine.trim().equals(shortKeyCEFieldLines.trim())) {
                            varGELine = (allVariableCELineField.get(keyLine));

                            if ((varGELine.getNature()).equals(PacScreenFieldNatureValues._P_LITERAL)
                                    || (varGELine.getNature()).equals(PacScreenFieldNatureValues._F_LITERAL)) {
                                rubFoundOnCEline = true;
                                break; //2eme Priorite si on a un varGELine=P
                            }
                        }//fin du if shortKeyGELine==shortKey
                    }//fin while CEKeyLinesIterator2
                }//fin du ! rubFoundOnCEline)

                //Rubrique absente des CE lines de l'ecran : documentation rattachee a l'ecran
                if (!rubFoundOnCEline) {
                    docEcran = true;
                    docRub = false;
                    docRubToScreen = true;
                }
            } //fin du Linked Entity Null
        }//FIN F-line
        else {
            if (String.valueOf(pPacGELine.getLineType()).equals("S")) // S lines
            {
                docEcran = false;
                docRub = false;
                docRubToScreen = false;
                gLineFtypePresent = false;
                docErrorMessage = false;
                firstCaracUline = null;
                typErrSave = "";
                UlineForSegment = false;
                UlineForDataElt = false;
                libelLineUSaveForSegment = new W300();

                // varGELineCS takes the first 4 characters when the trimmed description is longer
                // than 3, and the first 6 (trimmed) when the raw one is longer than 5. "CL10"
                // gives "CL10" and "CL10AB text" gives "CL10AB". Shorter or null descriptions
                // leave the previous code in place.
                if ((pPacGELine.getDescription() != null) && (pPacGELine.getDescription().trim().length() > 3)) {
                    varGELineCS = pPacGELine.getDescription().substring(0, 4);
                    if (pPacGELine.getDescription().length() > 5) {
                        varGELineCS = pPacGELine.getDescription().substring(0, 6).trim();
                    }
                }

                //VERIFIER SI UN DIALOGUE
                if (currentDialog != null && currentScreen == null) {
                    gLineSonDialog = true;
                }

                //VERIFIER SI UN ECRAN
                if (currentDialog == null && currentScreen != null) {
                    gLineSonDialog = false;
                }

            } //FIN S-lines

            if ((String.valueOf(pPacGELine.getLineType()).equals("U")) && (((pPacGELine.getDescription()) != null))
                    && pPacGELine.getDescription().trim().length() > 0) // Erreurs USer
            {
                // Les hypotheses a tester sont
                // 1 - si erreur de corub explicite
                // 2 - si erreur de segment explicite
                // 3 - si erreur de corub implicite mais on a un créateur defini
                // 4 - si erreur de segment implicite mais on a un créateur defini
                // 5 - si besoin de générer comme une ligne user en erreur

                int nbLines = libelLines.size();
                docEcran = false;
                docRub = false;
                docRubToScreen = false;
                docErrorMessage = true;

                // Erreur placee sous une F-line dont la rubrique n'est pas sur l'ecran : rien a generer
                if (gLineFtypePresent && !(rubFoundOnCEline)) {
                    return;
                }

                // A description shorter than 3 characters carries neither a number nor a type: nothing to write
                if (pPacGELine.getDescription().length() < 3) {
                    return;
                }

                // Erreur sous une S-line du dialogue qui n'est pas une erreur F ou G : erreur user
                if (gLineSonDialog && pPacGELine.getDescription().substring(0, 3).trim().length() > 0
                        && !pPacGELine.getDescription().substring(0, 1).equals("F")
                        && !pPacGELine.getDescription().substring(0, 1).equals("G")) {
                    gLineSonDialog = false;
                }

                // CONDITION pour gerer les erreurs user sur les dialogues
                if (!gLineFtypePresent && !gLineSonDialog && pPacGELine.getDescription().substring(0, 3).trim().length() > 0) {

                    if ((!(pPacGELine.getDescription().substring(0, 1).equals("F"))
                            && !(pPacGELine.getDescription().substring(0, 1).equals("G")))
                            || (currentDialog != null && currentScreen == null)) {
                        writeW300LibErrUser(pPacGELine.getDescription());
                    }
                }
                /*TEST SUR LA ZONE DE CREATION*/
                String begDesc = "";

                //TEST 1 - si entierement blanc indiquant par défaut une erreur de corub 
                if (rubFoundOnCEline && gLineFtypePresent && pPacGELine.getDescription().substring(0, 3).equals("   ") && varGELine != null) {
                    UlineForSegment = false;
                    UlineForDataElt = true;
                    writeW300LibErrCorub(varGELine, pPacGELine.getDescription());
                    //Selection du type d'erreur
                    if (pPacGELine.getDescription().length() > 2) {
                        // The type in column 3 is kept for comment lines that follow without a
                        // type of their own.
                        typErrSave = pPacGELine.getDescription().substring(3, 4);
                    }

                }

                //TEST 3 - si on trouve les numeros de segments cherchés (mais en F ou en G)
                if (currentDialog == null && currentScreen != null) {
                    if (pPacGELine.getDescription().substring(0, 1).equals("F") || pPacGELine.getDescription().substring(0, 1).equals("G")) {
                        typErrSave = " ";
                        firstCaracUline = null;
                        UlineForSegment = true;
                        UlineForDataElt = false;
                        docErrorMessage = false;

                        boolean orderNumberFound = false;

                        // An F prefix is looked up by reception number (NusegR) and a G prefix by
                        // display number (NusegD).
                        boolean isFtoSearch = (pPacGELine.getDescription().charAt(0) == 'F');


                        //Avec les F on cherche le numero de segment en reception et avec les G le numero de segment en affichage
                        if (pPacGELine.getDescription().length() > 3 && pPacGELine.getDescription().substring(1, 3).trim().length() > 0) {
                            String orderNumber = pPacGELine.getDescription().substring(1, 3).trim();

                            Iterator<VariableCSLineField> itVar = allVariableCSLineField.values().iterator();

                            VariableCSLineField field = null;

                            // The search stops at the first entry carrying that number for the
                            // chosen direction.
                            while (itVar.hasNext() && !orderNumberFound) {
                                field = itVar.next();
                                if (isFtoSearch && orderNumber.equals(field.getNusegR())) {
                                    orderNumberFound = true;
                                } else if (!isFtoSearch && orderNumber.equals(field.getNusegD())) {
                                    orderNumberFound = true;
                                }
                            }

                            if (orderNumberFound) {
                                writeW300LibErrSegm(field, pPacGELine.getDescription());
                            } else {
                                // When no CS entry has that number, the line is still written and
                                // takes its NUOR from the description.
                                writeW300LibErrSegm(null, pPacGELine.getDescription());
                            }
                        }

                        // On cherche toutes les variables segments qui correspondent au creator
                        else if (!orderNumberFound && varGELineCS != null) {
                            // A TreeMap, so candidates are visited in key order (segment code,
                            // category, 2-digit line number). This makes "first" and "last" below
                            // depend only on the keys.
                            TreeMap<String, VariableCSLineField> correspondingVariables = new TreeMap<String, VariableCSLineField>();
                            VariableCSLineField correctVar = null;
                            Iterator<String> it = allVariableCSLineField.keySet().iterator();
                            while (it.hasNext()) {
                                String k = it.next();
                                // Keys start with the segment code, so an S-line code such as
                                // "CL10" picks up that segment's entries in every category and on
                                // every line.
                                if (k.startsWith(varGELineCS)) {
                                    correspondingVariables.put(k, allVariableCSLineField.get(k));
                                }
                            }

                            String shortKeyCV = null;
                            if (!correspondingVariables.isEmpty()) {
                                // With several candidates, or with a 6-character S-line code, the
                                // search looks for the most precise match first and then for a
                                // looser one.
                                if (correspondingVariables.size() > 1 || varGELineCS.length() > 5) {

                                    Set<String> clesCorrespondingVar = correspondingVariables.keySet();
                                    Iterator<String> iteratorCorrespondingVar = clesCorrespondingVar.iterator();
                                    VariableCSLineField secondCorrectVar = null;
                                    while (iteratorCorrespondingVar.hasNext() && correctVar == null) {
                                        // On recherche d'abord la correspondance la plus précise avec le creator,
                                        // puis a defaut une correspondance moins precise
                                        String keyCorrespondingVariables = iteratorCorrespondingVar.next();
                                        // For a key such as "CL10  05" this gives "CL10".
                                        shortKeyCV = keyCorrespondingVariables.substring(0, 6).trim();

                                        VariableCSLineField variableCSLineField = correspondingVariables.get(keyCorrespondingVariables);

                                        // With a code shorter than 5 characters, entries missing
                                        // one of their two segment numbers are compared on their
                                        // first 4 characters only.
                                        if (varGELineCS.length() < 5
                                                && (variableCSLineField.nuseg_Display == null || variableCSLineField.nuseg_Recept == null)) {
                                            shortKeyCV = keyCorrespondingVariables.substring(0, 4).trim();
                                        }

                                        if (varGELineCS.equals(shortKeyCV))
                                        {
                                            // F accepts an entry still owing an 8F or 9F error,
                                            // and G accepts one still owing a 9G error.
                                            if (isFtoSearch && (variableCSLineField.getTypEr8F() || variableCSLineField.getTypEr9F())) {
                                                correctVar = (variableCSLineField);
                                            } else if (!isFtoSearch && variableCSLineField.getTypEr9G()) {
                                                correctVar = (variableCSLineField);
                                            }
                                        }

                                        // Si on n'a pas trouvé de correspondance avec le critère précédent, on garde une correspondance plus large
                                        if (correctVar == null) {
                                            if (isFtoSearch && (variableCSLineField.getTypEr8F() || variableCSLineField.getTypEr9F())) {
                                                secondCorrectVar = variableCSLineField;
                                            } else if (!isFtoSearch && variableCSLineField.getTypEr9G()) {
                                                secondCorrectVar = variableCSLineField;
                                            }
                                        }
                                    } // while
                                    if (correctVar == null) {
                                        correctVar = secondCorrectVar;
                                    }
                                    if (correctVar != null) {
                                        writeW300LibErrSegm(correctVar, pPacGELine.getDescription());
                                    }
                                } else {
                                    // A single candidate with a code of at most 5 characters is
                                    // compared on the first 4 characters of its key.
                                    Set<String> clesCorrespondingVar = correspondingVariables.keySet();
                                    Iterator<String> iteratorCorrespondingVar = clesCorrespondingVar.iterator();
                                    String keyCorrespondingVariables = iteratorCorrespondingVar.next();
                                    shortKeyCV = keyCorrespondingVariables.substring(0, 4).trim();
                                    if (varGELineCS.equals(shortKeyCV))
                                    {
                                        VariableCSLineField variableCSLineField = correspondingVariables.get(keyCorrespondingVariables);
                                        if (isFtoSearch && (variableCSLineField.getTypEr8F() || variableCSLineField.getTypEr9F())) {
                                            correctVar = (variableCSLineField);
                                        } else if (!isFtoSearch && variableCSLineField.getTypEr9G()) {
                                            correctVar = (variableCSLineField);
                                        }
                                        if (correctVar != null) {
                                            writeW300LibErrSegm(correctVar, pPacGELine.getDescription());
                                        }
                                    }
                                }

                                // Last resort: the first key in order, compared on 6 characters
                                // and then on 4. The map is known to be non-empty here, so next()
                                // returns a key.
                                if (correctVar == null) {
                                    // Si on n'a toujours pas trouvé de correspondance
                                    // on prend la premiere variable dont le code correspond au creator
                                    Set<String> clesCorrespondingVar = correspondingVariables.keySet();
                                    Iterator<String> iteratorCorrespondingVar = clesCorrespondingVar.iterator();
                                    String keyCorrespondingVariables = iteratorCorrespondingVar.next();
                                    if (keyCorrespondingVariables.length() > 6) {
                                        shortKeyCV = keyCorrespondingVariables.substring(0, 6).trim();
                                        if (varGELineCS.equals(shortKeyCV))
                                        {
                                            correctVar = (correspondingVariables.get(keyCorrespondingVariables));
                                        }
                                    }

                                    if (correctVar == null) {
                                        shortKeyCV = keyCorrespondingVariables.substring(0, 4).trim();
                                        if (varGELineCS.equals(shortKeyCV))
                                        {
                                            correctVar = (correspondingVariables.get(keyCorrespondingVariables));
                                        }
                                    }

                                    // A match found this way is dropped if it has no number for
                                    // the direction (display for G, reception for F).
                                    if (correctVar != null) {
                                        if (!isFtoSearch && pPacGELine.getDescription().charAt(0) == 'G') {
                                            if (correctVar.getNusegD() == null) {
                                                correctVar = null;
                                            }
                                        } else if (isFtoSearch && correctVar.getNusegR() == null) {
                                            correctVar = null;
                                        }
                                    }
                                    if (correctVar != null) {
                                        writeW300LibErrSegm(correctVar, pPacGELine.getDescription());
                                    }
                                }
                            }
                        }
                    }
                }

                // TEST 4 
                if (nbLines == libelLines.size()) {
                    begDesc = pPacGELine.getDescription().substring(0, 3);
                    if (!begDesc.equals("   ")) {
                        try {
                            // Only a 3-column prefix that parses as an int is taken as a field
                            // number. For example, "012 4 text" gives GRNUERRR "012" and type "4".
                            // " 12" or "AB1" throw NumberFormatException, and nothing is written.
                            Integer.parseInt(begDesc);
                            UlineForSegment = false;
                            UlineForDataElt = true;
                            writeW300LibErrCorub(null, pPacGELine.getDescription());
                            //Selection du type d'erreur
                            if (pPacGELine.getDescription().length() > 2) {
                                typErrSave = pPacGELine.getDescription().substring(3, 4);
                            }
                        } catch (NumberFormatException e) {
                            // pas un numero de rubrique : rien a ecrire
                        }
                    }
                }// TEST 4 SI PAS DE FILL AVANT

            }

        } // ***************************FIN DES GLINES******************

        //**********************Error Message Comment**************************//
        //Comment
        if (isSelectedC2option()) // C2
        {
            if ((String.valueOf(pPacGELine.getLineType()).equals("T"))) {
                writeW300LibErrDoc(pPacGELine.getDescription());
            }
            // Any line other than C ends a run of comments, so the next C line starts a new
            // numbered block.
            if (!(String.valueOf(pPacGELine.getLineType()).equals("C"))) {
                firstLineComment = true;
            }
            if ((String.valueOf(pPacGELine.getLineType()).equals("C")) && !docRubToScreen) {
                // The comment number advances on the first C line of a run, and on every C line
                // that follows a U-line (docErrorMessage).
                if (firstLineComment || docErrorMessage) {
                    currentNuLigForDoc++;
                    // Si le commentaire n'est rattache a aucune rubrique on repart du currentNuLigForDocSave
                    if (varGELine == null) {
                        currentNuLigForDoc = ++currentNuLigForDocSave;
                    }
                }

                writeW300LibErrComment(currentNuLigForDoc, pPacGELine.getDescription());
                firstLineComment = false;

            }
            //End comment
        }

    }// end case pacGLine

    /** to set Docecran
     * @param de de
     */
    void setDocEcran(Boolean de) {
        docEcran = de;
    }

    Boolean getDocEcran() {
        return docEcran;
    }

    // to set FirstLineComment
    /**
     * @param fle fle
     */
    void setFirstLineComment(Boolean fle) {
        firstLineComment = fle;
    }

    Boolean getFirstLineComment() {
        return firstLineComment;
    }

    // to set docRub
    /**
     * @param dr dr
     */
    void setDocRub(Boolean dr) {
        docRub = dr;
    }

    Boolean getDocRub() {
        return docRub;
    }

    /** to reset nulig
     * @param n n
     */
    void setCurrentNulig(int n) {
        currentNulig = 0;
    }

    /** reset nuseg
     * @param n n
     */
    void setCurrentNuseg(int n) {
        currentNuSeg = 0;
    }

    /** reset currentNuLigForDoc
     * @param n n
     */
    void setCurrentNuLigForDoc(int n) {
        currentNuLigForDoc = 0;
    }

    /**********************/
    /*    User Lines      */
    /**********************/
    private void writeW300LibErrUser(String GELineDescription) {
        W300 libelLineForScreen = new W300();
        libelLineForScreen.set_APPLI_Value(currentGenerateLibrary.getName());
        libelLineForScreen.set_TYPEN_Value("H");
        if (currentScreen != null) {
            libelLineForScreen.set_GRENTITE_Value(currentScreen.getName());
        } else {
            libelLineForScreen.set_GRENTITE_Value(currentDialog.getName());
        }
        libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUER1_Value(GELineDescription.substring(0, 1));
        libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUOR_Value(GELineDescription.substring(1, 3));

        libelLineForScreen.set_TYERR_Value(GELineDescription.substring(3, 4));

        libelLineForScreen.set_GRNULI8_Value("000");
        libelLineForScreen.get_GRGRAER_Groupe_Value().set_SAVED_Value("E");

        W300.GRLITAC litac = libelLineForScreen.get_GRLITAC_Groupe_Value();

        if (GELineDescription.trim().length() > 4) {
            String libErrGE = GELineDescription.substring(5);
            litac.set_GRLIER_Value(libErrGE);
        }

        // The first 4 characters are kept so that following comments are attached to this error.
        firstCaracUline = GELineDescription.substring(0, 4);
        libelLines.add(libelLineForScreen);
    }

    // ERROR ON DATA NAME
    private void writeW300LibErrCorub(VariableCELineField varGELine, String GELineDescription) {
        W300 libelLineForScreen = new W300();
        libelLineForScreen.set_APPLI_Value(currentGenerateLibrary.getName());
        libelLineForScreen.set_TYPEN_Value("H");
        libelLineForScreen.set_GRENTITE_Value(currentScreen.getName());
        if (varGELine != null) {
            libelLineForScreen.get_GRXUTPR_Groupe_Value().set_GRNUERRR_Value(varGELine.getNulig());
        } else {
            libelLineForScreen.get_GRXUTPR_Groupe_Value().set_GRNUERRR_Value(GELineDescription.substring(0, 3));
        }

        String typErr = GELineDescription.substring(3, 4);
        libelLineForScreen.set_TYERR_Value(typErr);
        // A blank type column writes nothing. libelLineUSaveForDataElt also keeps its previous
        // line in that case.
        if (typErr.trim().length() == 0) {
            return;
        } // Si c'est un blanc c'est du bruit;

        libelLineForScreen.set_GRNULI8_Value("000");
        libelLineForScreen.get_GRGRAER_Groupe_Value().set_SAVED_Value("E");

        W300.GRLITAC litac = libelLineForScreen.get_GRLITAC_Groupe_Value();
        String libErrGE = "";
        if (GELineDescription.length() > 5) {
            libErrGE = GELineDescription.substring(5);
        }
        litac.set_GRLIER_Value(libErrGE);

        //Si il n'y a pas de reption on produit la ligne d'erreur
        if (varGELine != null) {
            if (varGELine.getNbHR() < 1 && varGELine.getNbVR() < 1) {
                libelLines.add(libelLineForScreen);
            } else {
                // GRNUERRR holds the 3-digit field number here, and it must parse as an int for
                // the repeated lines to be numbered from it.
                int nuRub = Integer.parseInt(libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().getCompleteContentForSegment());
                prepNextlibelLineForScreen(libelLineForScreen, nuRub, varGELine.getNbHR(), varGELine.getNbVR());
            }
            libelLineUSaveForDataElt = libelLineForScreen;
            if (typErr.equals("2")) {
                // Clearing the flag stops writeStandartLabelErrorCE from also writing the default
                // label for this error type. Type "4" clears both 4A and 4Z, because both are
                // written with type "4".
                varGELine.setTypEr2(false);
            } else if (typErr.equals("5")) {
                varGELine.setTypEr5(false);
            } else if (typErr.equals("4")) {
                varGELine.setTypEr4A(false);
                varGELine.setTypEr4Z(false);
            }
        } else {
            libelLines.add(libelLineForScreen);
            libelLineUSaveForDataElt = libelLineForScreen;
        }
    }

    //ERRORS ON SEGMENT NUMBER
    private void writeW300LibErrSegm(VariableCSLineField varGELine, String GELineDescription) {
        W300 libelLineForScreen = new W300();
        libelLineForScreen.set_APPLI_Value(currentGenerateLibrary.getName());
        libelLineForScreen.set_TYPEN_Value("H");
        if (currentScreen != null) {
            libelLineForScreen.set_GRENTITE_Value(currentScreen.getName());
        } else if (currentDialog != null) {
            libelLineForScreen.set_GRENTITE_Value(currentDialog.getName());
        }

        //F ou G
        String nuer1 = GELineDescription.substring(0, 1);

        libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUER1_Value(GELineDescription.substring(0, 1));

        String typErr = GELineDescription.substring(3, 4);
        libelLineForScreen.set_TYERR_Value(typErr);

        libelLineForScreen.set_GRNULI8_Value("000");
        libelLineForScreen.get_GRGRAER_Groupe_Value().set_SAVED_Value("E");

        W300.GRLITAC litac = libelLineForScreen.get_GRLITAC_Groupe_Value();
        String libErrGE = "";
        if (GELineDescription.length() > 5) {
            libErrGE = GELineDescription.substring(5);
        }
        litac.set_GRLIER_Value(libErrGE);

        // Set to false when the matched entry has no number for the direction asked for. No line
        // is then written and libelLineUSaveForSegment keeps its previous value.
        boolean addGELine = true; // En cas d'erreur il convient de vérifier si on ajoute le GELine

        //Si on a trouve une nusegr ou  une nuseg
        if (varGELine != null) {
            if (nuer1.equals("F") && typErr.equals("8")) {
                if (varGELine.getNusegR() != null) {
                    libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUOR_Value(varGELine.getNusegR());
                    varGELine.setTypEr8F(false);
                } else {
                    addGELine = false; // pas de numero de segment en reception
                }
            } else if (nuer1.equals("F") && typErr.equals("9")) {
                if (varGELine.getNusegR() != null) {
                    libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUOR_Value(varGELine.getNusegR());
                    varGELine.setTypEr9F(false);
                } else {
                    addGELine = false; // pas de numero de segment en reception
                }
            } else if (nuer1.equals("G") && typErr.equals("9")) {
                if (varGELine.getNusegD() != null) {
                    libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUOR_Value(varGELine.getNusegD());
                    // Keeps the pending 9G flag so it can be put back below.
                    boolean temp = varGELine.typEr9G;
                    varGELine.setTypEr9G(false);

                    //Si on n'a pas de libelle associe mais un numero de segment dans la description,
                    //ce numero est utilise en priorite
                    if (GELineDescription.trim().length() < 5) {
                        String string = GELineDescription.substring(1, 3);
                        if (string.trim().length() > 0) {
                            libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUOR_Value(string);
                            varGELine.setTypEr9G(temp);
                        }
                    }

                } else {
                    addGELine = false; // pas de numero de segment en affichage
                }
            } else if (nuer1.equals("G") && varGELine.getNusegD() != null) {
                libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUOR_Value(varGELine.getNusegD());
            } else if (nuer1.equals("F") && varGELine.getNusegR() != null) {
                libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUOR_Value(varGELine.getNusegR());
            }
        } else {
            // With no matched entry, NUOR is taken from columns 1-2 of the description. The line
            // is still written.
            libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUOR_Value(GELineDescription.substring(1, 3)); // NUORG lu dans la description
        }

        if (addGELine) {
            // Kept so that comment lines following this U-line take its GRNUERRR and TYERR in
            // writeW300LibErrComment.
            libelLineUSaveForSegment = libelLineForScreen;
            libelLines.add(libelLineForScreen);
        }
    }

    /****************************************************************/
    /*   rub ON SCREEN YET => take in account doc-rub            */
    /**************************************************************/
    private void writeW300LibErrDoc(String GELineDescription) {

        W300 libelLineForDoc = new W300();
        libelLineForDoc.set_APPLI_Value(currentGenerateLibrary.getName());
        libelLineForDoc.set_TYPEN_Value("H");
        if (currentScreen != null) {
            libelLineForDoc.set_GRENTITE_Value(currentScreen.getName());
        } else if (currentDialog != null) {
            libelLineForDoc.set_GRENTITE_Value(currentDialog.getName());
        }

        if ((docRub) && (varGELine != null)) {
            String nuer = new StringBuilder("000").append(varGELine.getNulig()).toString();
            String nuerS = nuer.substring(nuer.length() - 3);
            libelLineForDoc.get_GRXUTPR_Groupe_Value().set_GRNUERRR_Value(nuerS);
        }

        libelLineForDoc.set_TYERR_Value("0");

        // After a U-line on a field, the documentation takes that U-line's GRNUERRR instead of the
        // field number.
        if (UlineForDataElt && (libelLineUSaveForDataElt != null)
                && (libelLineUSaveForDataElt.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().getCompleteContentForSegment().trim().length() > 0)) {
            libelLineForDoc.get_GRXUTPR_Groupe_Value().set_GRNUERRR_Value(
                    libelLineUSaveForDataElt.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().toString());
        }

        if (GELineDescription.length() > 10) {
            String codText = GELineDescription.substring(5, 11);
            String commentPosition = GELineDescription.substring(3, 4);

            if (commentPosition.trim().length() > 0) {
                libelLineForDoc.set_TYERRU_Value(commentPosition);
            }

            if (GELineDescription.length() > 11) {
                String codParag = GELineDescription.substring(11);

                setErrorLabelDoc(libelLineForDoc, codText, codParag); //procedure pour le code text et le code parag specifies en fonction de GELineDescription
            }
        }
    } //fin de writeW300LibErrDoc

    /***************************************************************************************/
    /*                      Ecriture d'une ligne de commentaire                            */
    private void writeW300LibErrComment(int rangEntite, String GELineDescription) {

        W300 libelLineForDoc = new W300();
        libelLineForDoc.set_APPLI_Value(currentGenerateLibrary.getName());
        libelLineForDoc.set_TYPEN_Value("H");
        if (currentScreen != null) {
            libelLineForDoc.set_GRENTITE_Value(currentScreen.getName());
        } else if (currentDialog != null) {
            libelLineForDoc.set_GRENTITE_Value(currentDialog.getName());
        }

        String nuerS = "000";

        if (((docRub) || (docErrorMessage)) && (varGELine != null)) {
            String nuer = new StringBuilder("000").append(varGELine.getNulig()).toString();
            nuerS = nuer.substring(nuer.length() - 3);
            libelLineForDoc.get_GRXUTPR_Groupe_Value().set_GRNUERRR_Value(nuerS);

        }

        libelLineForDoc.set_TYERR_Value("0");

        if (GELineDescription.length() > 3) {
            String commentPosition = GELineDescription.substring(3, 4);
            // A position is taken from column 3 only when columns 0-2 are blank.
            if (commentPosition.trim().length() > 0 && GELineDescription.substring(0, 3).equals("   ")) {
                libelLineForDoc.set_TYERRU_Value(commentPosition);
            }
        }

        //test sur la position du car dans la zone 
        //TYERR_Value
        boolean correctPacbaseBug = false; // le type d'erreur en position 3 ne doit pas apparaitre dans le LibErr

        // After a U-line, a type alone in column 3 (first 4 columns otherwise blank) becomes
        // TYERR, and the label is rewritten further down. Otherwise the type saved from the U-line
        // is used.
        if (docErrorMessage) // cas comments placees au dessus d'un U-Line
        {
            if (GELineDescription.length() > 3 && GELineDescription.charAt(3) != ' ' && GELineDescription.substring(0, 4).trim().length() == 1) { //Si premier caractere non vide et si length est de 1
                libelLineForDoc.set_TYERR_Value(String.valueOf(GELineDescription.charAt(3)));
                correctPacbaseBug = true;
            } else {
                libelLineForDoc.set_TYERR_Value(typErrSave);
            }
        }

        // After a user U-line, its saved first 4 characters are split: "X12A" gives GRNUERRR "X12"
        // and TYERR "A".
        if (firstCaracUline != null) // cas comments placees au dessous d'une U-Line user
        {
            //firstCaracUline doivent avoir la forme suivante aaa0 ou aaaa etc
            libelLineForDoc.get_GRXUTPR_Groupe_Value().set_GRNUERRR_Value(firstCaracUline.substring(0, 3));
            libelLineForDoc.set_TYERR_Value(firstCaracUline.substring(3));
        }

        //Placement du rang entite, 
        if (docEcran) {
            rangEntite = 0;
        } else {
            // An orphan comment restarts the page counter one below the saved counter, so the
            // increment below gives the saved value. With saved 4, NUPAG becomes "00004".
            if (!docErrorMessage && varGELine == null) {
                currentNuPagForDocRub = currentNuLigForDocSave - 1;
                rangEntite = 0;
            }
        }
        libelLineForDoc.get_GRNULI8_Groupe_Value().set_NULIG_Value(rangEntite);
        currentNuPagForDocRub++;
        if (!docErrorMessage) {
            // NUPAG is padded to 5 digits, so 7 becomes "00007".
            String strRub = new StringBuilder("00000").append(currentNuPagForDocRub).toString();
            String nuligDRubS = strRub.substring(strRub.length() - 5);
            libelLineForDoc.set_NUPAG_Value(nuligDRubS);
        }
        // Pour un message d'erreur, les NUPAG sont mis a blanc
        else {
            libelLineForDoc.set_NUPAG_Value("     ");
        }

        //Cas d'un U-lines précédemment sauvegarde sur un segment
        //On peut donc ajouter les infos sur les comments
        if (UlineForSegment && (libelLineUSaveForSegment != null)
                && (libelLineUSaveForSegment.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().getCompleteContentForSegment().trim().length() > 0)) {
            libelLineForDoc.get_GRXUTPR_Groupe_Value().set_GRNUERRR_Value(
                    libelLineUSaveForSegment.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().toString());
            libelLineForDoc.set_TYERR_Value(libelLineUSaveForSegment.get_TYERR_Value());

            int numComI = currentNuPagForDocRub;
            String numComS = "000".concat(String.valueOf(numComI));
            String numCom = numComS.substring(numComS.length() - 3);
            libelLineForDoc.get_GRNULI8_Groupe_Value().set_NULIG_Value(numCom);

            libelLineForDoc.set_NUPAG_Value("     ");

        }

        //prise en compte si on ecrit pas un message d'erreur mais une ligne de commentaire sur un ecran
        if (docEcran && (currentNuLigForDoc > 0)) {
            int numComT = currentNuLigForDoc;
            String numComST = "000".concat(String.valueOf(numComT));
            String numCom = numComST.substring(numComST.length() - 3);
            libelLineForDoc.get_GRNULI8_Groupe_Value().set_NULIG_Value(numCom);
            libelLineForDoc.get_GRGRAER_Groupe_Value().set_SAVED_Value("C");
        }

        libelLineForDoc.set_GRLITAC_Value(GELineDescription);

        if (docRub && (varGELine != null)) {
            libelLineForDoc.set_GRGRAER_Value("C");
            // A field comment with columns 0-2 blank and a type in column 3 has its blank prefix
            // replaced by the field number. With nuerS "005", "   2 must be filled" becomes "0052
            // must be filled".
            if ((GELineDescription.length() > 3 && GELineDescription.substring(0, 3).trim().length() == 0) && (GELineDescription.charAt(3) != ' ')) {
                libelLineForDoc.set_GRLITAC_Value(nuerS.concat(GELineDescription.substring(3)));
            }
        }

        else if (correctPacbaseBug) {
            libelLineForDoc.set_GRLITAC_Value(nuerS.concat(GELineDescription.substring(3)));
        }

        // With no linked field, the saved counter follows the page counter, so the next orphan
        // comment continues the numbering.
        if (varGELine == null) {
            currentNuLigForDocSave = currentNuPagForDocRub;
        }
        libelLines.add(libelLineForDoc);

    }

    /**************************************************************************/
    /* OPERATIONS TO DO AFTER                    SCREEN-RUB  SCREEEN-CS       */
    /*************************************************************************/

    /*************************************************************************/
    /*      Get allVariableCELineField & write GE Line standards errors      */
    /*************************************************************************/
    public void writeStandartLabelErrorCE() {
        Collection<VariableCELineField> allVariableCELines = allVariableCELineField.values();
        Iterator<VariableCELineField> CELinesIterator = allVariableCELines.iterator();
        while (CELinesIterator.hasNext()) {
            VariableCELineField v = CELinesIterator.next();
            if (!v.getGELine()) {
                W300 libelLineForScreen = new W300();
                libelLineForScreen.set_APPLI_Value(currentGenerateLibrary.getName());
                libelLineForScreen.set_TYPEN_Value("H");
                libelLineForScreen.set_GRENTITE_Value(currentScreen.getName());
                // getNulig is already 3 digits, so padding changes nothing: "005" stays "005".
                String grnuer = new StringBuilder("000").append(v.getNulig()).toString();
                String grnuerS = grnuer.substring(grnuer.length() - 3);
                libelLineForScreen.get_GRXUTPR_Groupe_Value().set_GRNUERRR_Value(grnuerS);
                libelLineForScreen.set_GRNULI8_Value("000");
                libelLineForScreen.get_GRGRAER_Groupe_Value().set_SAVED_Value("E");
                setStandartErrorLabelCE(v, libelLineForScreen);
            }
        }
    }

    /*************************************************************************/
    /*      Get allVariableCSLineField & write standard CS Line errors       */
    /*************************************************************************/
    public void writeStandartLabelErrorCS() {
        Collection<VariableCSLineField> allVariableCSLines = allVariableCSLineField.values();
        Iterator<VariableCSLineField> CSLinesIterator = allVariableCSLines.iterator();
        while (CSLinesIterator.hasNext()) {
            VariableCSLineField v = CSLinesIterator.next();
            if (!v.getGELineS()) {
                W300 libelLineForScreen = new W300();
                libelLineForScreen.set_APPLI_Value(currentGenerateLibrary.getName());
                libelLineForScreen.set_TYPEN_Value("H");
                if (currentScreen != null) {
                    libelLineForScreen.set_GRENTITE_Value(currentScreen.getName());
                } else if (currentDialog != null) {
                    libelLineForScreen.set_GRENTITE_Value(currentDialog.getName());
                }
                libelLineForScreen.set_GRNULI8_Value("000");
                libelLineForScreen.get_GRGRAER_Groupe_Value().set_SAVED_Value("E");
                setStandartErrorLabelCS(v, libelLineForScreen);
            }
        }
    }

    /**
     * @param v
     * @param libelLineForScreen
     */
    private void setStandartErrorLabelCE(VariableCELineField v, W300 libelLineForScreen) {
        PTTraceManager traceManager = PTTraceManager.getInstance();
        int engineTraceLevel = traceManager.getTraceLevel("com.ibm.pdp.pac");
        if (engineTraceLevel > 0) { //show the trace message only when pac trace options
            String message = "setStandartErrorLabelCE : " + new Date();
            PTTraceManager.getInstance().trace(W300PacbaseAndKernelVisitor.class, "com.ibm.pdp.pac", 1, message);
        }

        //TYPERR2 : controle de presence
        if (v.getTypEr2()) {

            //copie pour ne pas modifier la ligne recue
            libelLineForScreen = new W300(libelLineForScreen.getCompleteContentForSegment());

            libelLineForScreen.set_TYERR_Value("2");
            W300.GRLITAC.GRLIER lier = libelLineForScreen.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
            lier.set_LIER30_Value(v.getLabel());
            lier.set_LIERR_Value(PacErrorLabelUtil.GetErrorLabelForKey("2", (PacErrorLabel) generationEntryPoint));

            //Si il n'y a pas de reption on produit la ligne d'erreur
            if (v.getNbHR() < 1 && v.getNbVR() < 1) {
                libelLines.add(libelLineForScreen);
            } else {
                int nuRub = Integer.parseInt(libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().getCompleteContentForSegment());
                prepNextlibelLineForScreen(libelLineForScreen, nuRub, v.getNbHR(), v.getNbVR());
            }

            v.setTypEr2(false);
        }

        //TYPERR5 : champ saisissable (nature V)
        if (v.getTypEr5()) {
            //copie pour ne pas modifier la ligne recue
            libelLineForScreen = new W300(libelLineForScreen.getCompleteContentForSegment());

            libelLineForScreen.set_TYERR_Value("5");
            W300.GRLITAC.GRLIER lier = libelLineForScreen.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
            lier.set_LIER30_Value(v.getLabel());
            lier.set_LIERR_Value(PacErrorLabelUtil.GetErrorLabelForKey("5", (PacErrorLabel) generationEntryPoint));

            //Si il n'y a pas de reption on produit la ligne d'erreur
            if (v.getNbHR() < 1 && v.getNbVR() < 1) {
                libelLines.add(libelLineForScreen);
            } else {
                int nuRub = Integer.parseInt(libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().getCompleteContentForSegment());
                prepNextlibelLineForScreen(libelLineForScreen, nuRub, v.getNbHR(), v.getNbVR());

            }
            v.setTypEr5(false);
        }

        //TYPERR4_1 : FROM *A, *L, *U CREATOR
        if (v.getTypEr4A()) {
            //copie pour ne pas modifier la ligne recue
            libelLineForScreen = new W300(libelLineForScreen.getCompleteContentForSegment());

            libelLineForScreen.set_TYERR_Value("4");
            W300.GRLITAC.GRLIER lier = libelLineForScreen.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
            lier.set_LIER30_Value(v.getLabel());
            // 4A and 4Z are both written with type "4", but take different labels.
            lier.set_LIERR_Value(PacErrorLabelUtil.GetErrorLabelForKey("4A", (PacErrorLabel) generationEntryPoint));


            //Si il n'y a pas de reption on produit la ligne d'erreur
            if (v.getNbHR() < 1 && v.getNbVR() < 1) {
                libelLines.add(libelLineForScreen);
            } else {
                int nuRub = Integer.parseInt(libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().getCompleteContentForSegment());
                prepNextlibelLineForScreen(libelLineForScreen, nuRub, v.getNbHR(), v.getNbVR());
            }

            v.setTypEr4A(false);
        }

        //TYPERR4_2 : FROM *9, *B, *Z CREATOR or numeric format
        if (v.getTypEr4Z()) {
            //copie pour ne pas modifier la ligne recue
            libelLineForScreen = new W300(libelLineForScreen.getCompleteContentForSegment());

            libelLineForScreen.set_TYERR_Value("4");
            W300.GRLITAC.GRLIER lier = libelLineForScreen.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
            lier.set_LIER30_Value(v.getLabel());
            lier.set_LIERR_Value(PacErrorLabelUtil.GetErrorLabelForKey("4Z", (PacErrorLabel) generationEntryPoint));


            //Si il n'y a pas de reption on produit la ligne d'erreur
            if (v.getNbHR() < 1 && v.getNbVR() < 1) {
                libelLines.add(libelLineForScreen);
            } else {
                int nuRub = Integer.parseInt(libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().getCompleteContentForSegment());
                prepNextlibelLineForScreen(libelLineForScreen, nuRub, v.getNbHR(), v.getNbVR());

            }

            v.setTypEr4Z(false);
        }

    }

    /**
     * @param libelLineForScreen
     * @param nuRub
     * @param nbhr
     * @param nbvr
     */
    private void prepNextlibelLineForScreen(W300 libelLineForScreen, int nuRub, int nbhr, int nbvr) {
        // Same expansion as for repeated V fields. The number is decremented first because it is
        // incremented before each copy: nuRub 5 with nbhr 2 and nbvr 3 gives six lines numbered
        // 005 to 010. A count below 1 counts as 1.
        nuRub--;
        nbhr = Math.max(1, nbhr);
        nbvr = Math.max(1, nbvr);
        for (int i = 0; i < nbhr; i++) {
            for (int j = 0; j < nbvr; j++) {
                W300 libelLineForScreenHR = new W300(libelLineForScreen.getCompleteContentForSegment());
                nuRub++;
                // Only the last three digits are kept, so 1002 would be written as "002".
                String str = new StringBuilder("000").append(nuRub).toString();
                String nbCorubDigit = str.substring(str.length() - 3);
                libelLineForScreenHR.get_GRXUTPR_Groupe_Value().set_GRNUERRR_Value(nbCorubDigit);
                libelLines.add(libelLineForScreenHR);

            } // for vR loop
        } // for hR loop
    }

    /**
     * @param v
     * @param libelLineForScreen
     */
    private void setStandartErrorLabelCS(VariableCSLineField v, W300 libelLineForScreen) {

        // 8F and 9F use the reception number with NUER1 "F", and 9G uses the display number with
        // NUER1 "G" and a blank LIER30.
        if (v.getTypEr8F()) {
            //copie pour ne pas modifier la ligne recue
            libelLineForScreen = new W300(libelLineForScreen.getCompleteContentForSegment());

            libelLineForScreen.set_TYERR_Value("8");
            libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUER1_Value("F");
            libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUOR_Value((v.getNusegR()));
            W300.GRLITAC.GRLIER lier = libelLineForScreen.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
            lier.set_LIERR_Value(PacErrorLabelUtil.GetErrorLabelForKey("8F", (PacErrorLabel) generationEntryPoint));
            lier.set_LIER30_Value(v.getLabel());
            libelLines.add(libelLineForScreen);
            v.setTypEr8F(false);
        }

        //ERROR ON SEGMENT CALL
        if (v.getTypEr9F()) {
            //copie pour ne pas modifier la ligne recue
            libelLineForScreen = new W300(libelLineForScreen.getCompleteContentForSegment());

            libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUER1_Value("F");
            libelLineForScreen.set_TYERR_Value("9"); // call segment
            libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUOR_Value((v.getNusegR()));
            W300.GRLITAC.GRLIER lier = libelLineForScreen.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
            lier.set_LIERR_Value(PacErrorLabelUtil.GetErrorLabelForKey("9F", (PacErrorLabel) generationEntryPoint));
            lier.set_LIER30_Value(v.getLabel());
            libelLines.add(libelLineForScreen);
            v.setTypEr9F(false);
        }

        //ERROR ON SEGMENT -- display
        if (v.getTypEr9G()) {
            //copie pour ne pas modifier la ligne recue
            libelLineForScreen = new W300(libelLineForScreen.getCompleteContentForSegment());

            libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUER1_Value("G");
            libelLineForScreen.set_TYERR_Value("9"); // call segment
            libelLineForScreen.get_GRXUTPR_Groupe_Value().get_GRNUERRR_Groupe_Value().set_NUOR_Value((v.getNusegD()));
            W300.GRLITAC.GRLIER lier = libelLineForScreen.get_GRLITAC_Groupe_Value().get_GRLIER_Groupe_Value();
            lier.set_LIERR_Value(PacErrorLabelUtil.GetErrorLabelForKey("9G", (PacErrorLabel) generationEntryPoint));
            lier.set_LIER30_Value("");
            libelLines.add(libelLineForScreen);
            v.setTypEr9G(false);
        }

    }

    /*************************************************************************/
    /*                             SEARCH ERROR LABEL                             */
    /*************************************************************************/
    private void setErrorLabelDoc(W300 libelLineForDoc, String codText, String codParag) {
        PacText currentText = null;
        // The text is looked up by its trimmed code and registered as a reference when found.
        RadicalEntity obj = PacbaseModelService.SearchRadicalEntityDuringGeneration(generationEntryPoint, codText.trim(), "pactext", ples);
        if (obj != null) {
            if (obj instanceof PacText) {
                currentText = (PacText) obj;
                ples.registerReference(obj);
            }

            if (codParag != null) {
                if (codParag.length() > 2) {
                    // Only the first two characters of the section code are used. "**" selects
                    // every section, and "++" sections are never written.
                    codParag = codParag.substring(0, 2);
                }
            }

            for (Iterator sectionsCodeIterator = currentText.getSections().iterator(); sectionsCodeIterator.hasNext();) {

                Object objSC = sectionsCodeIterator.next();

                if (objSC instanceof PacTextSection) {
                    PacTextSection parag = (PacTextSection) objSC;

                    if (!parag.getSectionCode().equals("++")) {
                        if (codParag.equals("**") || parag.getSectionCode().equals(codParag)) {

                            int nupag = 0;
                            // Each selected section takes the next number. For a data element not
                            // on the screen, numbering continues from the saved counter instead.
                            nulig = ++currentNuLigForDoc;
                            //******************************************************************/
                            // Doc of a data element which is not on the screen
                            //******************************************************************/
                            if (docRubToScreen) {
                                nulig = ++currentNuLigForDocSave;
                            }

                            for (Iterator<PacTextConverter.PacTextLineCommonModel> linesParagIterator = PacTextConverter.CutSectionToLine(parag, currentText).iterator(); linesParagIterator.hasNext();) {
                                PacTextConverter.PacTextLineCommonModel line = linesParagIterator.next();

                                // A new W300 is built for each line, because every written line is
                                // kept in libelLines.
                                libelLineForDoc = new W300(libelLineForDoc.getCompleteContentForSegment()); //copie pour chaque ligne

                                /* on ignore les lignes numeriques ainsi que les lignes D et F */
                                String txt = line.getLineText();
                                // Lines made only of digits are skipped. An empty line does not
                                // count as numeric, so it is kept.
                                boolean lineNumeric = (txt.length() > 0);
                                for (int i = 0; (i < txt.length()) && lineNumeric; i++) {
                                    lineNumeric = Character.isDigit(txt.charAt(i));
                                }

                                if (!lineNumeric
                                        && !(line.getLineType().equals(PacTextLineTypeValues._D_LITERAL) || line.getLineType().equals(
                                                PacTextLineTypeValues._F_LITERAL))) {
                                    String lig = new StringBuilder("000").append(nulig).toString();

                                    String nuligS = lig.substring(lig.length() - 3);
                                    libelLineForDoc.get_GRNULI8_Groupe_Value().set_NULIG_Value(nuligS);

                                    // NUPAG restarts at "00001" for each section.
                                    String str = new StringBuilder("00000").append(++nupag).toString();
                                    String nupagS = str.substring(str.length() - 5);
                                    libelLineForDoc.set_NUPAG_Value(nupagS);

                                    if (line.getLineType().equals(PacTextLineTypeValues._NONE_LITERAL)) {
                                        libelLineForDoc.get_GRGRAER_Groupe_Value().set_SAVED_Value(" ");
                                    } else if (line.getLineType().equals(PacTextLineTypeValues._MINUS_LITERAL)) {
                                        libelLineForDoc.get_GRGRAER_Groupe_Value().set_SAVED_Value("-");
                                    } else if (line.getLineType().equals(PacTextLineTypeValues._EQUAL_LITERAL)) {
                                        libelLineForDoc.get_GRGRAER_Groupe_Value().set_SAVED_Value("=");
                                    } else if (line.getLineType().equals(PacTextLineTypeValues._PLUS_LITERAL)) {
                                        libelLineForDoc.get_GRGRAER_Groupe_Value().set_SAVED_Value("+");
                                    } else if (line.getLineType().equals(PacTextLineTypeValues._STAR_LITERAL)) {
                                        libelLineForDoc.get_GRGRAER_Groupe_Value().set_SAVED_Value("*");
                                    } else if (line.getLineType().equals(PacTextLineTypeValues._UNDER_LITERAL)) {
                                        libelLineForDoc.get_GRGRAER_Groupe_Value().set_SAVED_Value("_");
                                    } else {
                                        // Other line types use their literal name without its
                                        // first character.
                                        libelLineForDoc.get_GRGRAER_Groupe_Value().set_SAVED_Value(String.valueOf(line.getLineType()).substring(1)); // On enleve le prefixe
                                    }

                                    libelLineForDoc.set_GRLITAC_Value(line.getLineText());
                                    libelLines.add(libelLineForDoc);
                                }
                            }
                            currentNuLigForDoc = nulig; //Reprise sur le dernier nuligDoc
                        }// if test code parag
                    } // if test code parag
                } // if parag is a text section
            } //fin loop parag
        } //fin if test on doc-Comment
        // The saved counter is set even when no text was found; nulig then still holds the value
        // from the previous call.
        currentNuLigForDocSave = nulig; // Sauvegarde dans le cas ou le doc-comment serait rattache à un champ d'écran
    }

    /*************************************************************************/
    /*                             OUTPUTS                                   */
    /*************************************************************************/
    public List<W300> getLibelLines() {
        return libelLines;
    }

    // ********************OPTIONS DU DIALOGUE ********************************
    /**
     * @param optionsS optionsS
     */
    private void setTabOptions(String optionsS) {

        // Null or blank options add nothing.
        if ((optionsS == null) || (optionsS.trim().length() == 0)) {
            return;
        }

        String options = optionsS.trim();
        // Tokens are upper-cased and split on whitespace, so "hlpval=yes" matches "HLPVAL=YES".
        // "HLPVAL = YES" gives three tokens, and its bare "HLPVAL" token still matches. The set is
        // never cleared, so options accumulate across dialogs.
        StringTokenizer tokenizer = new StringTokenizer(options.toUpperCase());

        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            tabOptionsDialog.add(token);
        }
    }

    //Construction of the CE LINE FIELD VARIABLE
    private VariableCELineField examineCeLineField(PacCELineField aPacCElineField) {
        //builds the variable of the CE line and writes the D lines of its data element
        VariableCELineField var = new VariableCELineField();

        String strNlg = new StringBuilder("000").append(currentNulig).toString();
        String nbCorubDigit = strNlg.substring(strNlg.length() - 3);
        var.setNulig(String.valueOf(nbCorubDigit));

        var.setNbHR(0);
        var.setNbVR(0);

        var.setNature(aPacCElineField.getFieldNature());
        // Repetition counts are kept only for V fields, so other natures always expand to one
        // line.
        if (aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {
            var.setNbHR(aPacCElineField.getHorizontalRepetition());
            var.setNbVR(aPacCElineField.getVerticalRepetition());
        }

        //Libellé associé à la CE line :
        // - libellé de la rubrique s'il existe
        // - sinon libellé de la rubrique parente
        // - lierr ou errmsg sans rubrique : libellé à blanc

        if (aPacCElineField.getDataElement() != null) {
            // The label is the data element's own label, or else its parent's label. Without
            // either, the label stays null.
            String labelCorub = aPacCElineField.getDataElement().getLabel();
            if (labelCorub != null && labelCorub.trim().length() > 0) {
                var.setLabel(
                        aPacCElineField.getDataElement().getLabel(),
                        PacErrorLabelUtil.GetPacDataElement(aPacCElineField.getDataElement()).getGenerationParameter(), currentGenerateLibrary);
            }

            else {
                PacDataElementDescription pacded = PacErrorLabelUtil.GetPacDataElementDescription(aPacCElineField.getDataElement());
                if (pacded.getParent() != null) {
                    DataElement parentDataElement = pacded.getParent();
                    var.setLabel(
                            parentDataElement.getLabel(),
                            PacErrorLabelUtil.GetPacDataElement(parentDataElement).getGenerationParameter(), currentGenerateLibrary);
                }
            }

        } //if != null CORUB

        if ((String.valueOf(aPacCElineField.getFieldType()).equals("_LiErr")
                || String.valueOf(aPacCElineField.getFieldType()).equals("_ErrMsg")) && aPacCElineField.getDataElement() == null) {
            // LiErr and ErrMsg fields without a data element get a blank label.
            var.setLabel("              ", null, null);
        }

        if (aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {
            var.setTypEr5(true);
        } else {
            var.setTypEr5(false);
        }

        var.setGELine(false);

        // Presence Check *** Mandatory ou pas***
        PacScreenPresenceCheckValues presenceCheck = PacScreenPresenceCheckValues._NONE_LITERAL;
        // The last complement whose presence check is not NONE decides presenceCheck. Presence
        // checks R, O and S mark a pending type 2 error.
        if (aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)) {
            for (Iterator<PacCELineFieldComplement> complementCELines = aPacCElineField.getComplements().iterator(); complementCELines != null
                    && complementCELines.hasNext();) {
                PacCELineFieldComplement pCELineComplement = complementCELines.next();
                if (!pCELineComplement.getPresenceCheck().equals(PacScreenPresenceCheckValues._NONE_LITERAL)) {
                    presenceCheck = pCELineComplement.getPresenceCheck();
                    if (pCELineComplement.getPresenceCheck().equals(PacScreenPresenceCheckValues._R_LITERAL)
                            || pCELineComplement.getPresenceCheck().equals(PacScreenPresenceCheckValues._O_LITERAL)
                            || pCELineComplement.getPresenceCheck().equals(PacScreenPresenceCheckValues._S_LITERAL)) {
                        var.setTypEr2(true);
                    }
                }
            }
        }

        DataElement dataElementForCELine = aPacCElineField.getDataElement();

        /*****************************************************/
        /*    Numeric format and D lines of the data element */
        /*****************************************************/
        if (dataElementForCELine != null) {
            PacDataElementDescription pacded;
            pacded = PacErrorLabelUtil.GetPacDataElementDescription(dataElementForCELine);
            String format = PacErrorLabelUtil.GetInternalFormat(pacded);
            PacPictureParser pictureparser = new PacPictureParser(format);

            // A numeric or numeric-date internal format on a V field marks a pending 4Z error.
            if (aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL)
                    && (pictureparser.isNumeric() || pictureparser.isDateNumeric())) {
                var.setTypEr4Z(true);
            }

            // D lines of the data element (and of the data elements it depends on)
            if ((aPacCElineField.getFieldNature().equals(PacScreenFieldNatureValues._V_LITERAL) || HPRT || HLPVAL)) {
                // The D-line counter carries across the data element and those it depends on. For
                // example, 3 lines for the element and 2 for the next give GRNULI8 001 to 005.
                int nuligDRub = 0;
                DataElement re = aPacCElineField.getDataElement();

                List<DataElement> allDEtoIterate = PacErrorLabelUtil.GetAllDataElementsForDlines(re, generationEntryPoint, ples);
                for (Iterator<DataElement> itde = allDEtoIterate.iterator(); itde.hasNext();) {
                    DataElement currentDE = itde.next();
                    nuligDRub = writeAllDlines(aPacCElineField, currentDE, var, presenceCheck, nuligDRub);
                } //endloop

            }// end test

        }//end != null pour champ virtuel 
        /*******************End**********************************************/

        return var;

    }//end examineCelineField

    /**
     * @param aPacCElineField
     * @param dataElement
     * @param var
     * @param presenceCheck
     * @param nuligDRub
     * @return
     */
    private int writeAllDlines(PacCELineField aPacCElineField, DataElement dataElement, VariableCELineField var,
            PacScreenPresenceCheckValues presenceCheck, int nuligDRub) {
        PacDataElement pacde = PacErrorLabelUtil.GetPacDataElement(dataElement);
        // Side effect: currentLibrary becomes this data element's generation parameter and stays
        // so after the call. DLineCorub converts labels from it.
        currentLibrary = pacde.getGenerationParameter();
        nuligDRub = DLineCorub(pacde.getDLines(), var, nuligDRub, aPacCElineField.getFieldNature(), presenceCheck);
        return nuligDRub;
    }

    /************************************************************************/
    /*                            Dline creation                            */
    /***********************************************************************/
    private int DLineCorub(EList docRub, VariableCELineField var, int nuligDRub, PacScreenFieldNatureValues nat,
            PacScreenPresenceCheckValues pcp) {
        for (int i = 0; i < docRub.size(); i++) {

            PacDLineImpl pPacDLine = (PacDLineImpl) docRub.get(i);

            if (pPacDLine.getAllowedValues().equals(CLASS_NON_ALPHABETIC9) || pPacDLine.getAllowedValues().equals(CLASS_NON_ALPHABETICB)
                    || pPacDLine.getAllowedValues().equals(CLASS_NON_ALPHABETICZ)) {
                var.setTypEr4Z(true);
            }

            if (pPacDLine.getAllowedValues().equals(CLASS_NON_NUMERICA) || pPacDLine.getAllowedValues().equals(CLASS_NON_NUMERICL)
                    || pPacDLine.getAllowedValues().equals(CLASS_NON_NUMERICU)) {
                var.setTypEr4A(true);
            }

            if (isSelectedC2option()) {
                /*Help Line determination */
                boolean takeAccountDline = true;

                // allowed values are not documented when presence check is N, unless HLPVAL is set
                if (pPacDLine.getLineType().trim().length() < 1 && pPacDLine.getAllowedValues().length() > 0 && !HLPVAL
                        && pcp.equals(PacScreenPresenceCheckValues._N_LITERAL)) {
                    takeAccountDline = false;
                }

                //Exclusion des lignes $ON / $OFF
                if (pPacDLine.getDescription().startsWith("$OFF") || pPacDLine.getDescription().startsWith("$ON")
                        || pPacDLine.getDescription().startsWith("$off") || pPacDLine.getDescription().startsWith("$on")) {
                    takeAccountDline = false;
                }

                // Lines of type D are written even when one of the exclusions above applies.
                if ((takeAccountDline && pPacDLine.getLineType().trim().length() < 1) || (pPacDLine.getLineType().trim().equals("D"))) {
                    W300 libelLineForScreen = new W300();
                    libelLineForScreen.set_APPLI_Value(currentGenerateLibrary.getName());
                    libelLineForScreen.set_TYPEN_Value("H");
                    libelLineForScreen.set_GRENTITE_Value(currentScreen.getName());

                    String grnuer = new StringBuilder("000").append(var.getNulig()).toString();
                    String grnuerS = grnuer.substring(grnuer.length() - 3);
                    libelLineForScreen.get_GRXUTPR_Groupe_Value().set_GRNUERRR_Value(grnuerS);
                    // GRNUERRR is the field number and GRNULI8 the running D-line count.
                    libelLineForScreen.set_TYERR_Value("1");

                    nuligDRub++;
                    String strRub = new StringBuilder("000").append(nuligDRub).toString();
                    String nuligDRubS = strRub.substring(strRub.length() - 3);
                    libelLineForScreen.set_GRNULI8_Value(nuligDRubS);

                    String allowedValSS = PacErrorLabelUtil.ConvertAllowedValue(pPacDLine.getAllowedValues(), currentLibrary,
                            currentGenerateLibrary);
                    String desc = PacErrorLabelUtil.ConvertLabel(pPacDLine.getDescription(), currentLibrary, currentGenerateLibrary);
                    String lier = allowedValSS.concat(desc);

                    libelLineForScreen.get_GRLITAC_Groupe_Value().set_GRLIER_Value(lier);
                    libelLines.add(libelLineForScreen);
                }

                // F creator : numeric format
                if (nat.equals(PacScreenFieldNatureValues._V_LITERAL) && pPacDLine.getLineType().trim().equals("F")) {

                    String formatF = pPacDLine.getDescription().trim();
                    PacPictureParser pictureParser = null;
                    // Only the first 27 characters of an F format are parsed.
                    if (formatF.length() > 27) {
                        pictureParser = new PacPictureParser(formatF.substring(0, 27));
                    } else {
                        pictureParser = new PacPictureParser(formatF);
                    }

                    if (pictureParser.isNumeric()) {
                        var.setTypEr4Z(true);
                    }

                }

            }

        } //end of loop
        return nuligDRub;
    }

    /*************************************************************************/
    /*                          CSLines                                          */
    /***********************************************************************/

    /**
     * @param aPacCSlineField
     */
    private void examineCSLineField(PacAbstractCSLine aPacCSlineField) {

        VariableCSLineField varS = null;//variable qui va contenir les informations stockées sur les CS
        // Key example: code "CL10", category N and line 5 give "CL10  05". Line numbers of 100 or
        // more keep only their last two digits.
        String key = "00".concat(String.valueOf(aPacCSlineField.getLineNumber()));
        key = key.substring(key.length() - 2);
        // The category letter is the second character of the literal. N is replaced by a blank.
        String categ = aPacCSlineField.getCategoryNature().getLiteral().substring(1, 2);
        if (categ.equals("N")) {
            categ = " ";// On passe le N qui n'est pas connu du cobol par un " " 
        }

        key = String.valueOf(aPacCSlineField.getSegmentCode()) + " " + categ + key;

        if (allVariableCSLineField.containsKey(key) == false) {
            varS = new VariableCSLineField();
            allVariableCSLineField.put(key, varS);
        }

        else {
            // An existing entry is reused. Numbers and flags from an earlier visit stay unless
            // overwritten below.
            varS = allVariableCSLineField.get(key); // On remonte la variable si elle a deja eté crée
        }

        /* ******************Y a-t'il un libellé associé au segment ? ***************************** */
        if (aPacCSlineField instanceof PacCSLineSegmentCall) {

            DataAggregate da = ((PacCSLineSegmentCall) aPacCSlineField).getSegment();//Recuperation du segment
            varS.setLabel(
                    da.getLabel(),
                    PacbaseModelService.getInstance().searchForGenerationParameter(da, generationEntryPoint.getProject()),
                    currentGenerateLibrary);
            ples.registerReference(da);
        }

        else if (aPacCSlineField instanceof PacCSLineDataElementCall && CSLineField.containsKey(aPacCSlineField.getSegmentCode())) {
            dataCSSegmentCall = CSLineField.get(aPacCSlineField.getSegmentCode());
            varS.setLabel(dataCSSegmentCall.getLabel(), null, null);

        }

        varS.setGELineS(false);
        boolean removeFromMap = true; // la ligne est retiree si elle n'est ni en reception ni en affichage

        // In reception the entry owes 8F and 9F errors and takes the reception rank as 2 digits,
        // so rank 3 gives "03".
        if (isCSOrPreviousCStoWrite(aPacCSlineField, true)) {

            removeFromMap = false;

            varS.setTypEr8F(true);
            varS.setTypEr9F(true);
            currentNuSeg = numberOfCSSegmentCall_Recept;

            String str = new StringBuilder("00").append(currentNuSeg).toString();
            String nbCorubDigit = str.substring(str.length() - 2);

            varS.setNusegR(String.valueOf(nbCorubDigit));

        }
        // In display the entry owes a 9G error and takes the display rank.
        if (isCSOrPreviousCStoWrite(aPacCSlineField, false)) {

            removeFromMap = false;

            varS.setTypEr9G(true);
            currentNuSeg = numberOfCSSegmentCall_Display;

            String str = new StringBuilder("00").append(currentNuSeg).toString();
            String nbCorubDigit = str.substring(str.length() - 2);

            varS.setNusegD(String.valueOf(nbCorubDigit));

        }
        if (removeFromMap) {
            allVariableCSLineField.remove(key);// Si hors reception et hors display je ne garde pas
        }
    }//end method

    /**
    *
    * @param csline
    * @return
    */
    protected boolean isCSLineToKeepForReception(PacAbstractCSLine csline) {
        // Both NONE and N mean the line is not used in that direction.
        if (!csline.getReceptionUse().equals(PacScreenReceptionUseValues._NONE_LITERAL)
                && !csline.getReceptionUse().equals(PacScreenReceptionUseValues._N_LITERAL)) {
            return true;
        }
        return false;
    }

    /**
    *
    * @param csline
    * @return
    */
    protected boolean isCSLineToKeepForDisplay(PacAbstractCSLine csline) {

        if (!csline.getDisplayUse().equals(PacScreenDisplayUseValues._NONE_LITERAL)
                && !csline.getDisplayUse().equals(PacScreenDisplayUseValues._N_LITERAL)) {
            return true;
        }
        return false;
    }

    /**
    *
    * @param aPacCSlineField
    * @param isForReception
    * @return
    */
    protected boolean isCSOrPreviousCStoWrite(PacAbstractCSLine aPacCSlineField, boolean isForReception) {
        boolean okToWrite = false;
        if (isForReception) {
            okToWrite = isCSLineToKeepForReception(aPacCSlineField);
        } else {
            okToWrite = isCSLineToKeepForDisplay(aPacCSlineField);
        }
        if (okToWrite) {
            PacAbstractCSLine line = aPacCSlineField;
            List<PacScreenCsLineRankOrder.CSLineStructure> l = filterCSlines(isForReception, line.getCategoryNature());
            String previous = aPacCSlineField.getPreviousSegmentCode();
            if (previous != null && previous.trim().length() > 0) {
                boolean foundPrevious = false;
                for (Iterator iterator = l.iterator(); iterator.hasNext();) {
                    PacScreenCsLineRankOrder.CSLineStructure csLineStructure = (PacScreenCsLineRankOrder.CSLineStructure) iterator.next();
                    line = csLineStructure.getCSLine();
                    if (line.getSegmentCode().equals(previous)) {
                        foundPrevious = true;
                        previous = line.getPreviousSegmentCode();
                        break;
                    }
                }
                if (foundPrevious) {
                    return isCSOrPreviousCStoWrite(line, isForReception);
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }
        return false;
    }

    /**
    *
    * @param isReception
    * @param category
    * @return
    */
    protected List<PacScreenCsLineRankOrder.CSLineStructure> filterCSlines(boolean isReception, PacScreenCategoryNatureValues category) {

        // Requires initializeDatasForCsLines to have run, with an entry in the map for this
        // category.
        List<PacScreenCsLineRankOrder.CSLineStructure> result = new ArrayList<PacScreenCsLineRankOrder.CSLineStructure>();
        List<PacScreenCsLineRankOrder.CSLineStructure> l = mapOfCSLinesStructure.get(category);
        for (Iterator iterator = l.iterator(); iterator.hasNext();) {
            PacScreenCsLineRankOrder.CSLineStructure csLineStructure = (PacScreenCsLineRankOrder.CSLineStructure) iterator.next();

            if (isReception && isCSLineToKeepForReception(csLineStructure.getCSLine())) {
                result.add(csLineStructure);
            } else if (!isReception && isCSLineToKeepForDisplay(csLineStructure.getCSLine())) {
                result.add(csLineStructure);
            }
        }
        return result;
    }
}
