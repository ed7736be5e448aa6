package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacFiller;
import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;
import com.ibm.pdp.mdl.pacbase.lal.util.converter.PacDateFormat;
import com.ibm.pdp.mdl.pacbase.lal.util.converter.PacNumericFormat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Pacbase LAL Description
 * 
 */

public class PacbaseLalDescription {

  /** FILLER */
  public static String FILLER = "FILLER"; //$NON-NLS-1$

  /** D (Display) Usage */
  public static char DISPLAY_USAGE = 'D';

  /** Variant */
  public static char VARIANT = 'X';

  /** Data Type */
  public static String DATA_TYPE = "R"; //$NON-NLS-1$

  /** Internal Format */
  public static String INTERNAL_FORMAT = "I"; //$NON-NLS-1$

  /** Input Format */
  public static String INPUT_FORMAT = "E"; //$NON-NLS-1$

  /** Output Format */
  public static String OUTPUT_FORMAT = "S"; //$NON-NLS-1$

  /** Internal */
  public static final int _INTERNAL = 1;

  /** Input */
  public static final int _INPUT = 2;

  /** Output */
  public static final int _OUTPUT = 3;

  /** current Level initialvalue */
  public static int currentLevelinitialvalue = 10;

  /** REDEFINES */
  final static String _REDEFINES = "R*"; //$NON-NLS-1$

  /**
   * Get Pacbase extension from Kernel Data Element
   * @param kde Kernel Data Element
   * @return PacbaseDataElement
   */
  public static PacDataElement getPacDEExtension(DataElement kde) {
    // Returns the first PacDataElement among the extensions, or null when there is none. A null
    // kde is not accepted here, unlike the description overload below.
    Iterator extensions = kde.getExtensions().iterator();
    PacDataElement pacExt = null;
    while (extensions.hasNext()) {
      Object obj = extensions.next();
      if (obj instanceof PacDataElement) {
        pacExt = (PacDataElement) obj;
        break;
      }
    }
    return pacExt;
  }

  /**
   * Get Pacbase extension from Kernel Data Element Description
   * @param kded Kernel Data Element Description
   * @return PacbaseDataElement Description
   */
  public static PacDataElementDescription getPacDEExtension(DataElementDescription kded) {
    
    // Return a PacDataElementDescription object
    PacDataElementDescription pacExt = null;

    // A null description gives null instead of an exception. Every caller that passes
    // de.getDataDescription() depends on this.
    if (kded != null) {
    	Iterator<?> extensions = kded.getExtensions().iterator();
      	while (extensions.hasNext()) {
	        Object obj = extensions.next();
	        if (obj instanceof PacDataElementDescription) {
	        	pacExt = (PacDataElementDescription) obj;
	        	break;
	        }
      }
    }
    return pacExt;
  }

  /**
   * Get Pacbase extension from Kernel Data Component
   * @param kdc Kernel Data Component
   * @return PacbaseFiller
   */
  public static PacFiller getPacFillerExtension(DataComponent kdc) {
    // Returns the first PacFiller extension or null. setFormat(int, Object) dereferences the
    // result without a check, so a Filler there must carry one.
    Iterator extensions = kdc.getExtensions().iterator();
    PacFiller pacFil = null;
    while (extensions.hasNext()) {
      Object obj = extensions.next();
      if (obj instanceof PacFiller) {
        pacFil = (PacFiller) obj;
        break;
      }
    }
    return pacFil;
  }

  /**
   * Compute the length of a field from its picture
   * @param pictureParser Picture parser
   * @param usg Usage
   * @param varia Variant
   * @return the length
   */
  public static int getLength(PacPictureParser pictureParser, char usg, char varia) {
    String usageStri = new String(new StringBuffer().append(usg).toString());
    // These usages are always computed with the numeric format
    if (!usageStri.equals("F") && !usageStri.equals("W") && !usageStri.equals("Y") && !usageStri.equals("J") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
      && !usageStri.equals("U") && !usageStri.equals("0") && !usageStri.equals("5") && !usageStri.equals("6")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
      // The order of the tests decides the kind: a picture the parser sees as numeric never
      // reaches the date or alphanumeric branch.
      if (pictureParser.isNumeric()) {
        PacNumericFormat nf = new PacNumericFormat(pictureParser.getCapacity(), pictureParser.getDecimals(),
          pictureParser.hasSign(), usg, varia);
        return nf.getTotalLength();
      }
      if (pictureParser.isDate()) {
        PacDateFormat df = new PacDateFormat(pictureParser.getDateFormat(), pictureParser.getDateSeparator(),
          varia);
        return df.getTotalLength();
      }
      if (pictureParser.isAlphanumeric()) {
        return pictureParser.getCapacity();
      }
      // A picture that is none of the three kinds has length 0. setLength(DataElement, ...) reads
      // 0 as "no own length" and falls back to the parent element.
      return 0;
    }
    // For the usages listed above, the numeric format is used even when the picture is a date or
    // alphanumeric one.
    PacNumericFormat nf = new PacNumericFormat(pictureParser.getCapacity(), pictureParser.getDecimals(),
      pictureParser.hasSign(), usg, varia);
    return nf.getTotalLength();
  }

  /**
   * @param kde Kernel Data Element Description
   * @param formattype Format type (Internal / Input / Output)
   * @param variant Variant
   * @return the COBOL length
   */
  private int getCobolLength(DataElementDescription kde, String formattype, char variant) {
    int len = 0;
    PacDataElementDescription pacExt = getPacDEExtension(kde);
    if (pacExt != null) {
      PacPictureParser pictureParser = null;
      if (formattype.equalsIgnoreCase(INTERNAL_FORMAT)) {
        pictureParser = new PacPictureParser(pacExt.getInternalFormat());
        char usage = DISPLAY_USAGE;
        // Only the internal format uses the transformed internal usage. If the transformation
        // throws, or returns an empty string so that charAt(0) fails, the Display usage is kept.
        try {
          usage = PacTransformationInternalUsage.transformInternalUsage(pacExt.getInternalUsage(),
            pacExt.getParent()).charAt(0);
        } catch (Exception e) {
          // Keep the default usage
        }
        len = getLength(pictureParser, usage, variant);
      } else if (formattype.equalsIgnoreCase(INPUT_FORMAT)) {
        // No input format ==> use the internal one
        if (pacExt.getInputFormat().trim().length() == 0) {
          // A blank input picture falls back to the internal picture, but the length is still
          // computed with Display usage, not the internal usage.
          pictureParser = new PacPictureParser(pacExt.getInternalFormat());
          len = getLength(pictureParser, DISPLAY_USAGE, variant);
        } else {
          pictureParser = new PacPictureParser(pacExt.getInputFormat());
          len = getLength(pictureParser, DISPLAY_USAGE, variant);
        }
      } else if (pacExt.getOutputFormat().trim().length() == 0) {
        // No output format ==> use the internal one
        pictureParser = new PacPictureParser(pacExt.getInternalFormat());
        // A blank output picture falls back the same way, with Display usage.
        len = getLength(pictureParser, DISPLAY_USAGE, variant);
      } else {
        pictureParser = new PacPictureParser(pacExt.getOutputFormat());
        len = getLength(pictureParser, DISPLAY_USAGE, variant);
      }
    }
    return len;
  }

  /** Level */
  private int level = -1;
  
  /** Name */
  private String name = ""; //$NON-NLS-1$
  
  /** Label */
  private String Label = ""; //$NON-NLS-1$

  /** Internal Format */
  private String internalFormat = ""; //$NON-NLS-1$

  /** Input Format */
  private String inputFormat = ""; //$NON-NLS-1$

  /** Output Format */
  private String outputFormat = ""; //$NON-NLS-1$

  /** Usage */
  private String usage = ""; //$NON-NLS-1$

  /** Tyrub */
  private String Tyrub = ""; //$NON-NLS-1$

  /** Internal Position */
  private int internalPos = 1;

  /** Internal Length */
  private int internalLength = 0; // default value
  
  /** My Children */
  private ArrayList<PacbaseLalDescription> children = new ArrayList<PacbaseLalDescription>();

  /** Is this entity a Segment? */
  private boolean isSegment = false; 
  
  /** Occurs */
  private int occurs = 1; // default value

  /** My parent */
  private PacbaseLalDescription parent = null;

  /** redefines flag */
  private boolean redefines = false; // default value

  /** Input Data Start Address */
  private int inputPos = 1;

  /** Output Data Start Address */
  private int outputPos = 1;

  /** Input data Length */
  private int inputLength = 0; // default value

  /** Output data Length */
  private int outputLength = 0; // default value

  /** Number of elementary fields */
  private int _nbElementaryFields = 0;

  /** Number of data elements */
  private int _nbDataElements = 0;

  /** Number of segment calls */
  private int _nbSegmentCalls = 0;

  /**
   * Set only by the typed constructors and left null by the no-argument one. calculateNumbers
   * tests it to tell fillers from elementary fields.
   */
  private Entity entity;

  /**
   * Constructor without parameter
   */
  public PacbaseLalDescription() {

  }

  /**
   * Constructor with parameter
   * @param da Kernel Data Aggregate
   */
  public PacbaseLalDescription(DataAggregate da) {
    this();
    entity = da;
  }

  /**
   * Constructor with parameter
   * @param de Kernel Data Element
   */
  public PacbaseLalDescription(DataElement de) {
    this();
    entity = de;
  }

  /**
   * Constructor with parameter
   * @param ded Kernel Data Element Description
   */
  public PacbaseLalDescription(DataElementDescription ded) {
    // Only this constructor fills name and label. setLabel receives a String here, so the Object
    // overload and its parent lookup are not used.
    this();
    entity = ded;
    setName(ded.getName());
    setLabel(ded.getLabel());
  }

  /**
   * Constructor with parameter
   * @param dc Kernel Data Call
   */
  public PacbaseLalDescription(DataCall dc) {
    this();
    entity = dc;
  }

  /**
   * Constructor with parameter
   * @param dad Kernel Data Aggregate Description
   */
  public PacbaseLalDescription(DataAggregateDescription dad) {
    this();
    entity = dad;
  }

  /**
   * Constructor with parameter
   * @param filler Kernel Filler
   */
  public PacbaseLalDescription(Filler filler) {
    this();
    entity = filler;
  }

  /**
   * @return the Level
   */
  public int getLevel() {
    return level;
  }

  /**
   * @param level Level
   */
  void setLevel(int level) {
    this.level = level;
  }

  /**
   * @return the Name
   */
  public String getName() {
    return name;
  }

  /**
   * @param name Name
   */
  void setName(String name) {
    this.name = name;
  }

  /**
   * @return the Label
   */
  public String getLabel() {
    return Label;
  }

  /**
   * @param objet Kernel entity
   */
  void setLabel(Object objet) {
    //initialize label to empty
    String label = "";  //$NON-NLS-1$
    //label is only searched for elements of type Element or DataElementDescription
    if (objet instanceof DataElement) {
      DataElement de = (DataElement) objet;
      // A blank label is looked up on the element's description, which may in turn take the label
      // of its parent element. If the description is null, the current label is kept.
      if (de.getLabel().trim().length() == 0){
        if (((DataElement) objet).getDataDescription() != null){
          setLabel(((DataElement) objet).getDataDescription());
        }
      } else {
        setLabel(de.getLabel());
      }
    } else {
      if (objet instanceof DataElementDescription){
        DataElementDescription deDesc = (DataElementDescription) objet;
        // The description must carry a PacDataElementDescription, because its parent is read
        // without a null check.
        if (deDesc.getLabel().trim().length() == 0){
          PacDataElementDescription pacExt = getPacDEExtension(deDesc);
          if (pacExt.getParent() != null) {
            label = pacExt.getParent().getLabel();
          }
        } else {
          label = deDesc.getLabel();
        } 
      }
      // Objects that are neither elements nor descriptions reset the label to the empty string.
      setLabel(label);
    }
  }

  /**
   * @param label
   */
  void setLabel(String label) {
    this.Label = label;
  }

  /**
   * @return the Tyrub
   */
  public String getTyrub() {
    return Tyrub;
  }

  /**
   * @param objet Kernel entity
   */
  void setTyrub(Object objet) {
    //initialize tyrub to the default data type
    String tyrub = DATA_TYPE;
    //tyrub is only searched for elements of type Element or DataElementDescription
    if (objet instanceof DataElement) {
      DataElement element = (DataElement) objet;
      if (((DataElement) objet).getDataDescription() != null){
        setTyrub(((DataElement) objet).getDataDescription());
      }
    } else {
      if (objet instanceof DataElementDescription){
        DataElementDescription deDesc = (DataElementDescription) objet;
        if (deDesc.getLabel().trim().length() == 0){
          PacDataElementDescription pacExt = getPacDEExtension(deDesc);
          if (pacExt.getParent() != null) {
            setTyrub(pacExt.getParent());
          }
        } 
      }
      setTyrub(tyrub);
    }
  }

  /**
   * @param tyrub
   */
  void setTyrub(String tyrub) {
    this.Tyrub = tyrub;
  }

  /**
   * @return the Internal Format
   */
  public String getInternalFormat() {
    return internalFormat;
  }

  /**
   * @param internalFormat Internal Format
   */
  void setInternalFormat(String internalFormat) {
    this.internalFormat = internalFormat;
  }

  /**
   * @return Internal Position
   */
  public int getInternalAddress() {
    return internalPos;
  }

  /**
   * @param pos Internal Position
   */
  public void setInternalAddress(int pos) {
    this.internalPos = pos;
  }

  /**
   * @return Occurs
   */
  public int getOccurs() {
    return occurs;
  }

  /**
   * @param occurs Occurs
   */
  void setOccurs(int occurs) {
    this.occurs = occurs;
  }

  /**
   * @return Internal Length
   */
  public int getInternalLength() {
    return internalLength;
  }

  /**
   * @param length Internal Length
   */
  void setInternalLength(int length) {
    this.internalLength = length;
  }

  /**
   * Length of the element, taken from its parent element when it has none
   * @param de Kernel Data Element
   * @param format Format
   * @param variant Variant
   */
  void setLength(DataElement de, String format, char variant) {
    // The element's description must carry a PacDataElementDescription, because pacded is
    // dereferenced. Only one level of parent is tried when the length is 0.
    int length = getCobolLength((DataElementDescription) de.getDataDescription() , format, variant);
    PacDataElementDescription pacded =
      getPacDEExtension((DataElementDescription) de.getDataDescription());
    if ((length == 0) && (pacded.getParent() != null)) {
      DataElement parentDe = pacded.getParent();
      pacded = getPacDEExtension((DataElementDescription) parentDe.getDataDescription());
      length = getCobolLength((DataElementDescription) parentDe.getDataDescription() , format, variant);
    }
    // format is compared case-sensitively here, unlike in getCobolLength. A lowercase value
    // computes a length but stores none.
    if (INPUT_FORMAT.equals(format)) {
      setInputLength(length);
    }
    else if(INTERNAL_FORMAT.equals(format)) {
     setInternalLength(length);
    }
    else if(OUTPUT_FORMAT.equals(format)) {
      setOutputLength(length);
    }
  }

  /**
   * @param ded Kernel Data Element Description
   * @param format Format
   * @param variant Variant
   */
  void setLength(DataElementDescription ded, String format, char variant) {
    int length = getCobolLength(ded, format, variant);
    if (INPUT_FORMAT.equals(format)) {
      setInputLength(length);
    }
    else if(INTERNAL_FORMAT.equals(format)) {
     setInternalLength(length);
    }
    else if(OUTPUT_FORMAT.equals(format)) {
      setOutputLength(length);
    }
  }

  /**
   * @param fil Kernel Filler
   * @param format Format
   */
  void setLength(Filler fil, String format) {
    if (INPUT_FORMAT.equals(format)) {
      setInputLength(fil.getLength());
    }
    else if(INTERNAL_FORMAT.equals(format)) {
     setInternalLength(fil.getLength());
    }
    else if(OUTPUT_FORMAT.equals(format)) {
      setOutputLength(fil.getLength());
    }
  }

  /**
   * @param dc Kernel Data Call
   */
  void setLength(DataCall dc) {
    // Calls and aggregate descriptions get length 0, so in the address and total calculations only
    // their children take up space. The output length is not touched.
    int length = 0;
    setInputLength(length);
    setInternalLength(length);
  }

  /**
   * @param dad Kernel Data Aggregate Description
   */
  void setLength(DataAggregateDescription dad) {
    int length = 0;
    setInputLength(length);
    setInternalLength(length);
  }

  /**
   * @return Get the redefines flag
   */
  public boolean getRedefines() {
    return redefines;
  }

  /**
   * @param redefines
   */
  void setRedefines(boolean redefines) {
    this.redefines = redefines;
  }
  /**
   * @return the Usage
   */
  public String getUsage() {
    return usage;
  }

  /**
   * @param usage Usage
   */
  void setUsage(String usage) {
    this.usage = usage;
  }

  /**
   * @param kde Kernel DataElementDescription
   * @return The string containing formatted usage
   */
  private String getCobolUsage(DataElementDescription kde) {
    PacDataElementDescription pacExt = getPacDEExtension(kde);
    
    // Initialize value to default one
    char usage = DISPLAY_USAGE;
    
    // Any exception, including a missing extension (null pacExt), leaves the Display usage.
    try {
      usage = PacTransformationInternalUsage.transformInternalUsage(
        pacExt.getInternalUsage(), pacExt.getParent()).charAt(0);
    } catch (Exception e) {
      // Not processed
    }
    return String.valueOf(usage);
  }
  
  /**
   * @param de Kernel DataElement
   */
  void setUsage(DataElement de) {    
    setUsage( getCobolUsage((DataElementDescription) de.getDataDescription() ) );
  }

  /**
   * @param ded Kernel DataElementDescription 
   */
  void setUsage(DataElementDescription ded) {    
    setUsage( getCobolUsage(ded) );
  }

  /**
   * @param fil Kernel Filler
   */
  void setUsage(Filler fil) {
    PacFiller pFiller = PacbaseLalDescription.getPacFillerExtension(fil);
    if (pFiller != null) {
      // Filler usages are transformed without a parent element. A filler without a PacFiller
      // extension is treated as Display.
      setUsage(PacTransformationInternalUsage.transformInternalUsage(pFiller.getUsage(), null));
    }
    else {
      setUsage("D");
    }
  }

  /**
   * @return the Children
   */
  public ArrayList<PacbaseLalDescription> getChildren(boolean withAddresses) {
    // With addresses requested, all three address sets of the whole subtree are recomputed from
    // address 1 on every call. The children are treated as the start of the record, whatever this
    // line's own address is.
    if (withAddresses) {
      setInternalAddresses(children, 1, 1);
      setInputAddresses(children, 1, 1);
      setOutputAddresses(children, 1, 1);
    }
    return children;
  }

  /**
   * @return the Children
   */
  public ArrayList<PacbaseLalDescription> getChildren() {
    return getChildren(false);
  }

  /**
   * @param children Children
   */
  void setChildren(ArrayList<PacbaseLalDescription> children) {
    this.children = children;
  }

  /**
   * @return the Entity
   */
  public Entity getEntity() {
    return entity;
  }

  /**
   * @return the Level, indented according to its value
   */
  public String getLevelDisplay() {
    // The level is placed at column (level - currentLevelinitialvalue) in a 10-space field. With
    // 10, level 12 gives "  12" followed by spaces, and level 25 or more is placed at column 9. A
    // level below currentLevelinitialvalue, such as the default -1, gives a negative index, which
    // StringBuilder.replace rejects.
    int j = getLevel() - currentLevelinitialvalue;
    StringBuilder sb = new StringBuilder(10);
    for (int i = 0; i < sb.capacity(); i++) {
      sb.append(" ");
    }
    // The capacity is read after the 10 spaces are appended. Those spaces fit the initial
    // capacity, so the limit is 9.
    if (j < (sb.capacity() - 1)) {
      sb.replace(j, j + 1, String.valueOf(getLevel()));
    }
    else {
      sb.replace((sb.capacity()-1), sb.capacity(), String.valueOf(getLevel()));
    }
    return sb.toString();
  }

  /**
   * @return the Redefines display
   */
  public String getRedefinesDisplay() {
    return getRedefines() ? _REDEFINES : "";
  }

  /**
   * @return the Occurs display
   */
  public String getOccursDisplay() {
    // Occurs 0 is shown empty. The default of 1 is shown as "1".
    return getOccurs() == 0 ? "" : String.valueOf(getOccurs());
  }

  /**
   * Set the Internal Addresses
   * @param lines - Lines List
   * @param internalAddress - The address to process
   * @param previousOccurs - The previous occurs 
   * @return int
   */
  private int setInternalAddresses(ArrayList<PacbaseLalDescription> lines,
    int internalAddress, int previousOccurs) {
    // Addresses are 1-based and given per item, not per occurrence. An occurs of 0 inherits the
    // enclosing multiplier rather than zeroing it. Example: a group at 1 with occurs 3 and a leaf
    // child of length 4 moves the next address to 13.
    for (int i = 0; i < lines.size(); i++) {
      
      // Get the item to process
      PacbaseLalDescription lal = lines.get(i);
      
      // Get this entity occurs number
      int occurs =
        (lal.getOccurs() == 0) ? previousOccurs : previousOccurs * lal.getOccurs();
      
      // Redefines?
      if (lal.getRedefines()) {
                

        // Does a previous entity exists?
        if (((i - 1) >= 0) && (lines.get(i - 1) != null)) {
          // Set the current entity address with the previous one
          lal.setInternalAddress(lines.get(i - 1).getInternalAddress());
        } else {
          // Set the current record address with the given one
          lal.setInternalAddress(internalAddress);
        }
      } else {
        // Set the current address with the given one
        lal.setInternalAddress(internalAddress);
      }

      // Does this entity have children?
      if (lal.getChildren().isEmpty()) {
        // This entity has no children ==> compute the next address
        internalAddress = lal.getInternalAddress() + (occurs * lal.getInternalLength());
      }
      else {
        // This entity has children ==> process the children
        internalAddress = setInternalAddresses(lal.getChildren(), lal.getInternalAddress(), occurs);
      }
    }
     
    return internalAddress;
  }

  /**
   * Set the Input Addresses
   * @param lines - Lines List
   * @param inputAddress - The address to process
   * @param previousOccurs - The previous occurs 
   * @return int
   */
  private int setInputAddresses(ArrayList<PacbaseLalDescription> lines,
    int inputAddress, int previousOccurs) {
    // Same rules as setInternalAddresses, applied to input lengths and addresses.
    for (int i = 0; i < lines.size(); i++) {
      
      // Get the item to process
      PacbaseLalDescription lal = lines.get(i);
      
      // Get this entity occurs number
      int occurs =
        (lal.getOccurs() == 0) ? previousOccurs : previousOccurs * lal.getOccurs();
      
      // Redefines?
      if (lal.getRedefines()) {

        // Does a previous entity exists?
        if (((i - 1) >= 0) && (lines.get(i - 1) != null)) {
          // Set the current entity address with the previous one
          lal.setInputAddress(lines.get(i - 1).getInputAddress());
        } else {
          // Set the current record address with the given one
          lal.setInputAddress(inputAddress);
        }
      } else {
        // Set the current address with the given one
        lal.setInputAddress(inputAddress);
      }

      // Does this entity have children?
      if (lal.getChildren().isEmpty()) {
        // This entity has no children ==> compute the next address
        inputAddress = lal.getInputAddress() + (occurs * lal.getInputLength());
      }
      else {
        // This entity has children ==> process the children
        inputAddress = setInputAddresses(lal.getChildren(), lal.getInputAddress(), occurs);
      }
    }
    return inputAddress;
  }

  /**
   * @return the Parent
   */
  public PacbaseLalDescription getParent() {
    return parent;
  }

  /**
   * @param parent Parent
   */
  public void setParent(PacbaseLalDescription parent) {
    this.parent = parent;
  }

  // Redefined toString method
  public String toString() {
    // For example "15 CODE(R*) 4 1": level, name, redefines marker, internal length and internal
    // address.
    return new StringBuilder(String.valueOf(getLevel())).append(" ").append(getName()).append("(").append(
      getRedefinesDisplay()).append(")").append(" ").append(getInternalLength()).append(" ").append(
      getInternalAddress()).toString();
  }
  
  
  /**
   * @return the Input Address
   */
  public int getInputAddress() {

    return inputPos;
  }
  
  /**
   * @return the Output Address
   */
  public int getOutputAddress() {
    return outputPos;
  }
  
  /**
   * @return the Input Format
   */
  public String getInputFormat() {
    return inputFormat;
  }
  
  /**
   * @return the Output Format
   */
  public String getOutputFormat() {
    return outputFormat;
  }

  /**
   * @return the Input Length
   */
  public int getInputLength() {
    return inputLength;
  }

  /**
   * @param length Input Length
   */
  void setInputLength(int length) {
    this.inputLength = length;
  }

  /**
   * @return the Output Length
   */
  public int getOutputLength() {
    return outputLength;
  }

  /**
   * @param length Output Length
   */
  void setOutputLength(int length) {
    this.outputLength = length;
  }

  /**
   * @param pos Input Position
   */
  public void setInputAddress(int pos) {
    this.inputPos = pos;
  }

  /**
   * @return the Number of elementary fields
   */
  public int getNbElementaryFields() {
    return _nbElementaryFields;
  }

  /**
   * @param elementaryFields Number of elementary fields
   */
  void setNbElementaryFields(int elementaryFields) {
    this._nbElementaryFields = elementaryFields;
  }

  /**
   * @return the Number of data elements
   */
  public int getNbDataElements() {
    return _nbDataElements;
  }

  /**
   * @param dataElements Number of data elements
   */
  void setNbDataElements(int dataElements) {
    this._nbDataElements = dataElements;
  }

  /**
   * @return the Number of segment calls
   */
  public int getNbSegmentCalls() {
    return _nbSegmentCalls;
  }

  /**
   * @param segmentCalls Number of segment calls
   */
  void setNbSegmentCalls(int segmentCalls) {
    this._nbSegmentCalls = segmentCalls;
  }

  /**
   * Calculation of the number of Data Elements, Elementary Fields and Segment
   * Calls in this entity
   */
  public void calculateNumbers() {

    // Set default values
    _nbDataElements = 0;
    // The counters are reset first, so repeated calls do not accumulate.
    _nbElementaryFields = 0;
    _nbSegmentCalls = 0;

    // Launch the calculation
    calculateNumbers(getChildren(), 0);
  }

  /**
   * @param type Internal / Input / Output
   * @param object Kernel Data Call or Filler
   */
  void setFormat(int type, Object  object) {
    // Objects that are neither a DataCall nor a Filler store an empty format for the given type.
    String pic = "";
    
    if(object instanceof DataCall) {
      DataCall dataCall = (DataCall)object;
      DataDefinition definition = dataCall.getDataDefinition();
      DataDescription description = dataCall.getDataDescription();
      
      // The definition takes precedence over the description when a call has both.
      if (definition != null) {
        pic = searchFormat(type, definition);
      } else if (description != null){
        pic = searchFormat(type, description);
      }
    } else if (object instanceof Filler) {
      Filler kFiller = (Filler) object;
      if (kFiller != null) {
        pic = getPacFillerExtension(kFiller).getFormat();
      }
    }
    setFormat(type, pic);
  }
  
  void setFormat(int type, String format) {
    // Types other than _INTERNAL, _INPUT and _OUTPUT are ignored, so nothing is stored.
    switch(type) {
      case _INTERNAL :
       setInternalFormat(format);
       break;
      case _INPUT :
       setInputFormat(format);
       break;
      case _OUTPUT :
       setOutputFormat(format);
       break;
      default:
    }
    
  }
  
  /**
   * @param object Kernel Data Call or Filler
   */
  void setInputFormat(Object object) {
    setFormat(_INPUT, object);
  }

  /**
   * @param object Kernel Data Call or Filler
   */
  void setInternalFormat(Object object) {
     setFormat(_INTERNAL, object);
  }

  /**
   * @param object Kernel Data Call or Filler
   */
  void setOutputFormat(Object object) {  
    setFormat(_OUTPUT, object);
  }

  /**
   * @param definition Kernel Data Definition
   * @param type Internal / Input / Output
   * @return The Format in one String
   */
  private String searchFormat(int type, DataDefinition definition) {
    // Only the first PacDataElementDescription extension is used, because of the break. A blank
    // format is taken from the parent element's description.
    String type1 = "";
    List ls = definition.getDataDescription().getExtensions();
    for (int i=0; i< ls.size(); i++){
      Object object = ls.get(i);
      if (object instanceof PacDataElementDescription) { 
        switch(type) {
          case  _INTERNAL:
            type1 = new StringBuilder(String.valueOf(type1)).append(((PacDataElementDescription) object).getInternalFormat()).toString();
            break;
          case _INPUT :
            type1 = new StringBuilder(String.valueOf(type1)).append(((PacDataElementDescription) object).getInputFormat()).toString();
            break;
          case _OUTPUT :
            type1 = new StringBuilder(String.valueOf(type1)).append(((PacDataElementDescription) object).getOutputFormat()).toString();
            break;
          default:
        }
        // The parent is tried only when the format is blank after trimming, so a format made of
        // spaces also falls back.
        if (type1.trim().length() == 0) {
          if ((((PacDataElementDescription) object).getParent() != null)){
            type1 = searchFormat(type, ((PacDataElementDescription) object).getParent().getDataDescription());
          }
        }
        break;
      }
    }
    return type1;
  }
  
  /**
   * @param description Kernel Data Description
   * @param type Internal / Input / Output
   * @return The Format in one String
   */
  private String searchFormat(int type, DataDescription description) {
    // Unlike the definition overload, the formats of every PacDataElementDescription extension are
    // concatenated, and there is no fallback to a parent.
    String format = "";
    List ls = description.getExtensions();
    for (int i=0; i< ls.size(); i++){
      Object object = ls.get(i);
      if (object instanceof PacDataElementDescription) { 
        switch(type) {
          case  _INTERNAL:
            format = new StringBuilder(String.valueOf(format)).append(((PacDataElementDescription) object).getInternalFormat()).toString();
            break;
          case _INPUT :
            format = new StringBuilder(String.valueOf(format)).append(((PacDataElementDescription) object).getInputFormat()).toString();
            break;
          case _OUTPUT :
            format = new StringBuilder(String.valueOf(format)).append(((PacDataElementDescription) object).getOutputFormat()).toString();
            break;
          default:
        }
      }
    }
    return format;
  }
  
  /**
   * @param inputFormat Input Format
   */
  void setInputFormat(String inputFormat) {
    this.inputFormat = inputFormat;    
  }

  /**
   * Total length of the zone: redefining entities are not counted, each
   * repeated entity is counted as many times as it occurs.
   * @return the Total Internal Length
   */
  public String getTotalInternalLength() {
    // The total is returned as text. It starts from 0 with multiplier 1, and this line's own
    // length is not included.
    int length = calculateTotalInternalLength(getChildren(),0, 1);
    return String.valueOf(length);
  }
  
  /**
   * Same comment in getTotalInternalLength except that we make the calculation on Input Length
   * @return the Total Input Length
   */
  public String getTotalInputLength() {
    int length = calculateTotalInputLength(getChildren(),0 , 1);
    return String.valueOf(length);
  }
  
  /**
   * Same comment in getTotalInternalLength except that we make the calculation on Output Length
   * @return the Total Ouptut Length
   */
  public String getTotalOutputLength() {
    int length = calculateTotalOutputLength(getChildren(),0, 1);
    return String.valueOf(length);
  }
  
  /** 
   * Here we take into account only the non-redefining zones
   * @param  lines - Lines List
   * @param currentTotal - The current total length
   * @param occurs - Occurs value
   * @return int - This is the value of Total Internal Length PacbaseLalDescription
   */
  public int calculateTotalInternalLength(ArrayList<PacbaseLalDescription> lines, int currentTotal, int occurs){
    // A redefining line is skipped together with its whole subtree. Leaf lengths are multiplied by
    // the product of the occurs values above them. Example: a group with occurs 2 holding leaves
    // of lengths 3 and 5 adds 16.
    for (int i = 0; i < lines.size(); i++){
      
      // Get the item to process
      PacbaseLalDescription lal = lines.get(i);
      
      // Get this entity occurs number
      int lallOccurs = (lal.getOccurs() == 0) ? occurs : occurs * lal.getOccurs();
      
      // Only process non-redefined entity (big zone only)
      if (! lal.getRedefines()) {
        
        // Does this entity have children ?
        if (lal.getChildren().isEmpty()) {
          
          // No child ==> direct calculation
          currentTotal+=(lallOccurs * lal.getInternalLength());
        
        } else {
          
          // Children ==> recursive call to process them
          currentTotal = calculateTotalInternalLength(lal.getChildren(), currentTotal, lallOccurs);
        
        }
      
      }
      
    }
    return currentTotal;
  }
  
  /** 
   * Same comment in getTotalInternalLength except that we make the calculation on Input Length
   * @param  lines - Lines List
   * @param currentTotal - The current total length
   * @param occurs - Occurs value
   * @return int - This is the value of Total Input Length PacbaseLalDescription
   */
  public int calculateTotalInputLength(ArrayList<PacbaseLalDescription> lines, int currentTotal, int occurs){
    // Same rules as calculateTotalInternalLength, on input lengths.
    for (int i = 0; i < lines.size(); i++){
      
      // Get the item to process
      PacbaseLalDescription lal = lines.get(i);
      
      // Get this entity occurs number
      int lallOccurs = (lal.getOccurs() == 0) ? occurs : occurs * lal.getOccurs();
      
      // Only process non-redefined entity (big zone only)
      if (! lal.getRedefines()) {

        // Does this entity have children ?
        if (lal.getChildren().isEmpty()) {
          // No child ==> direct calculation
          currentTotal+=(lallOccurs * lal.getInputLength());
        }
        else {
          // Children ==> recursive call to process them
          currentTotal = calculateTotalInputLength(lal.getChildren(), currentTotal , lallOccurs);
        }
      }
    }
    return currentTotal;
  }
  
  /** 
   * Same comment in getTotalInternalLength except that we make the calculation on Output Length
   * @param  lines - Lines List
   * @param  currentTotal - The current total length
   * @param occurs - Occurs value
   * @return int - This is the value of Total Output Length PacbaseLalDescription
   */
  public int calculateTotalOutputLength(ArrayList<PacbaseLalDescription> lines, int currentTotal, int occurs){
    // Same rules as calculateTotalInternalLength, on output lengths.
    for (int i = 0; i < lines.size(); i++){
      
      // Get the item to process
      PacbaseLalDescription lal = lines.get(i);
      
      // Get this entity occurs number
      int lallOccurs = (lal.getOccurs() == 0) ? occurs : occurs * lal.getOccurs();
      
      // Only process non-redefined entity (big zone only)
      if (! lal.getRedefines()) {

        // Does this entity have children ?
        if (lal.getChildren().isEmpty()) {
          
          // No child  ==> direct calculation
          currentTotal+=(lallOccurs * lal.getOutputLength());
        }
        else {
          
          // Children ==> recursive call to process them
          currentTotal = calculateTotalOutputLength(lal.getChildren(), currentTotal , lallOccurs);
        }
      }
    }
    return currentTotal;
  }
  
  /**
   * @param pos Output Data Position
   */
  public void setOutputAddress(int pos) {
    this.outputPos = pos;    
  }

  /**
   * Set the Output Addresses
   * @param lines - Lines List
   * @param outputAddress - The address to process
   * @param previousOccurs - The previous occurs 
   * @return int
   */
  private int setOutputAddresses(ArrayList<PacbaseLalDescription> lines,
    int outputAddress, int previousOccurs) {
    // Same rules as setInternalAddresses, applied to output lengths and addresses.
    for (int i = 0; i < lines.size(); i++) {
      
      // Get the item to process
      PacbaseLalDescription lal = lines.get(i);
      
      // Get this entity occurs number
      int occurs =
        (lal.getOccurs() == 0) ? previousOccurs : previousOccurs * lal.getOccurs();
      
      // Redefines?
      if (lal.getRedefines()) {

        // Does a previous entity exists?
        if (((i - 1) >= 0) && (lines.get(i - 1) != null)) {
          // Set the current entity address with the previous one
          lal.setOutputAddress(lines.get(i - 1).getOutputAddress());
        } else {
          // Set the current record address with the given one
          lal.setOutputAddress(outputAddress);
        }
      } else {
        // Set the current address with the given one
        lal.setOutputAddress(outputAddress);
      }

      // Does this entity have children?
      if (lal.getChildren().isEmpty()) {
        // This entity has no children ==> compute the next address
        outputAddress = lal.getOutputAddress() + (occurs * lal.getOutputLength());
      }
      else {
        // This entity has children ==> process the children
        outputAddress = setOutputAddresses(lal.getChildren(), lal.getOutputAddress(), occurs);
      }
    }
    return outputAddress;
  }

  /**
   * @param lines Lines List
   * @param level Current Level
   */
  private void calculateNumbers(ArrayList<PacbaseLalDescription> lines, int level) {
    // Every line in the subtree counts as a data element. Childless lines count as elementary
    // fields unless they are fillers. Lines with children count as segment calls only when flagged
    // as segments.
    for (int i = 0; i < lines.size(); i++) {
      
      // Get the item to process
      PacbaseLalDescription lal = lines.get(i);
      
      // Increment the number of data elements
      this._nbDataElements++; 
      
      // Does this entity have children?
      if (lal.getChildren().isEmpty()) {
        
        // This entity has no children => no more processing
        if (!(lal.getEntity() instanceof Filler))
          
          // This entity is not a filler                    
          // ==> Increment the number of elementary fields
          this._nbElementaryFields++;
      }
      
      // Not an elementary field
      else {
        
        // This entity has children
        if (lal.isSegment())
          
          // Call to a segment
          // ==> Increment the number of segment calls
          this._nbSegmentCalls++;
      }

      // Process the children
      calculateNumbers(lal.getChildren(), ++level);
    }
  }
  /**
   * @param outputFormat Output Format
   */
  void setOutputFormat(String outputFormat) {
    this.outputFormat = outputFormat;    
  }

  /**
   * @return Is true is this entity is a segment (call to a segment)
   */
  public boolean isSegment() {
    return isSegment;
  }

  /**
   * @param isSegment
   */
  public void setSegment(boolean isSegment) {
    this.isSegment = isSegment;
  }
}
