/*
 * Builds a tree of layout lines for kernel data entities (aggregates, elements, element
 * descriptions, calls, aggregate descriptions and fillers). Each line holds a level, name, label,
 * type, three formats (internal "I", input "E", output "S"), usage, lengths, addresses, occurs and
 * a redefines flag. Lengths come from parsing a picture with PacPictureParser and sizing it
 * through PacNumericFormat or PacDateFormat, under a variant chosen from the GenerationContext.
 * When a description has no format of its own, the parent data element's description is consulted.
 * Addresses, total lengths and counts are then derived by walking the children list, multiplying
 * lengths by cumulative occurs. The static ConvertedUsage is written by getLength and read by its
 * callers right afterwards, so it is shared by every instance and thread.
 */
package com.ibm.pdp.pacbase.util;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacDataElementTypeValues;
import com.ibm.pdp.mdl.pacbase.PacFiller;
import com.ibm.pdp.mdl.pacbase.PacRadicalEntity;
import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;
import com.ibm.pdp.mdl.pacbase.util.PacExtensionsUtilities;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDataElementType;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationInternalUsage;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationProgramVariantType;
import com.ibm.pdp.mdl.pacbase.util.PacbasePattern;
import com.ibm.pdp.pacbase.util.converter.PacDateFormat;
import com.ibm.pdp.pacbase.util.converter.PacNumericFormat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Converts kernel elements (ded, de, dc or da) into pacbase ones having a layout (lines, addresses ...) 
 * and calculated informations (length, mix in addresses, children ...) 
 */
public class PacbaseLalDescription {

	public final static String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";


	public static final String FILLER =				"FILLER"; //$NON-NLS-1$
	/**
	 * Usage code used as the display default; input and output formats are always sized with it.
	 */
	public static final char DISPLAY_USAGE = 'D';
	/**
	 * Serves both as the default type set by setTyrub and as the D-line type whose description
	 * gives a relational label.
	 */
	public static final String DATA_TYPE = "R"; //$NON-NLS-1$
	/**
	 * The three format-type keys below are compared with equals everywhere except
	 * getCobolLength(DataElementDescription), which ignores case, so a lower-case key computes a
	 * length that the setLength methods then do not store.
	 */
	public static final String INTERNAL_FORMAT = "I"; //$NON-NLS-1$
	public static final String INPUT_FORMAT = "E"; //$NON-NLS-1$
	public static final String OUTPUT_FORMAT = "S"; //$NON-NLS-1$
	/**
	 * Base level for getLevelDisplay: level 10 is printed at column 0, and each level above it
	 * shifts one column to the right.
	 */
	public static final int currentLevelinitialvalue = 10;
	/**
	 * Marker that getRedefinesDisplay shows for a redefining line.
	 */
	static final String _REDEFINES = "R*"; //$NON-NLS-1$

	/**
	 * Scratch value shared by all instances: getLength clears it to '\0' and fills it with the
	 * converted usage only on numeric internal-format paths, and the getCobolLength methods read
	 * it immediately after the call.
	 */
	private static char ConvertedUsage = DISPLAY_USAGE;

	/**
	 * Stays -1 until setLevel is called.
	 */
	private int level = -1;
	
	private String name = ""; //$NON-NLS-1$
	
	private String Label = ""; //$NON-NLS-1$
	private String relLabel = ""; //$NON-NLS-1$
	private String internalFormat = ""; //$NON-NLS-1$
	private boolean isInternalFormatDate = false;
	private String inputFormat = "";
	private boolean isInputFormatDate = false;
	private String outputFormat = "";
	private boolean isOutputFormatDate = false;
	private boolean isBlankWhenZero = false;
	/**
	 * Declared usage code; getVariant and getRealFormat read it, and getCobolLength falls back on
	 * it while usageAfterConversion is still blank.
	 */
	private char usage = DISPLAY_USAGE;
	/**
	 * A blank here means no internal length has been computed yet; the internal-format branches of
	 * both getCobolLength methods replace it with the converted or declared usage.
	 */
	private char usageAfterConversion = ' ';
	private String defaultValue = ""; //$NON-NLS-1$
	private String Tyrub = ""; //$NON-NLS-1$
	/**
	 * Addresses are 1-based and are only recomputed by getChildren(true).
	 */
	private int internalPos = 1;
	private int inputPos = 1;
	private int outputPos = 1;
	private int internalLength = 0;
	private int inputLength = 0;
	private int outputLength = 0;
	private boolean redefines = false;
	
	/**
	 * An occurs of 0 means "inherit the enclosing multiplier" in the address and length walks, and
	 * it is shown as blank by getOccursDisplay.
	 */
	private int occurs = 1;
		
	private PacbaseLalDescription parent = null;

	private int _nbElementaryFields = 0;
	private int _nbDataElements = 0;
	private int _nbSegmentCalls = 0;
	private boolean isSegment = false;
	
	private ArrayList<PacbaseLalDescription> children = new ArrayList<PacbaseLalDescription>();
	
	private Entity entity;
 	
	/**
	 * getVariant compares this with the context's generation parameter variant; the DataElement
	 * and Filler constructors may override it from the owner's PacRadicalEntity COBOL type.
	 */
	private char currentDElibVariant;
	private GenerationContext generationContext = new GenerationContext();
	
 	/**
 	 * Takes the variant from a freshly built GenerationContext; the constructor with a context
 	 * reruns this and then replaces both the context and the variant.
 	 */
 	public PacbaseLalDescription() {
 		currentDElibVariant = generationContext.getGenerationParameterVariant();
 	}
 	
 	public PacbaseLalDescription(GenerationContext ctx) {
 		this();
		generationContext = ctx;
 		currentDElibVariant = generationContext.getGenerationParameterVariant();
 	}
 	
 	/**
 	 * Usage codes F, W, Y, J, U, 0, 5 and 6 are always sized as numbers by PacNumericFormat, even
 	 * if the picture is not numeric. Otherwise the picture kind decides: a numeric picture is
 	 * sized the same way, a date by PacDateFormat with its separator and the variant, and an
 	 * alphanumeric or alphabetic picture by its capacity; anything else gives 0. For example, an
 	 * alphanumeric picture of capacity 12 returns 12 and leaves ConvertedUsage at '\0'.
 	 */
 	public static int getLength(PacPictureParser pictureParser, char usg, char varia, boolean internalFormat){
 		
 		// Clearing first lets callers tell a numeric internal result (a real code) from every
 		// other path ('\0').
 		ConvertedUsage =  '\0';
		// The single usage character is turned into a String only so that it can be compared with
		// the listed codes.
		String usageStri = new String (new StringBuffer().append(usg));
		if (usageStri.equals("F") ||//$NON-NLS-1$
				usageStri.equals("W") //$NON-NLS-1$
				|| usageStri.equals("Y") //$NON-NLS-1$
				|| usageStri.equals("J") //$NON-NLS-1$
				|| usageStri.equals("U") //$NON-NLS-1$
				|| usageStri.equals("0") //$NON-NLS-1$
				|| usageStri.equals("5")//$NON-NLS-1$
				|| usageStri.equals("6")) { //$NON-NLS-1$
				PacNumericFormat nf = new PacNumericFormat(
						pictureParser.getCapacity(),
						pictureParser.getDecimals(),
						pictureParser.hasSign(),
						usg, 
						varia);
				// Only internal-format sizing publishes a converted usage; input and output sizing
				// leave '\0'.
				if(internalFormat){
					ConvertedUsage = nf.getUsage();
				}
	 			return nf.getTotalLength();					
	 		}else {
	 			if (pictureParser.isNumeric()) {
					PacNumericFormat nf = new PacNumericFormat(
								pictureParser.getCapacity(),
								pictureParser.getDecimals(),
								pictureParser.hasSign(),
								usg, 
								varia);
					if(internalFormat){
						ConvertedUsage = nf.getUsage();
					}
		 			return nf.getTotalLength();					
	 			} else if (pictureParser.isDate()) {
	 				// Date pictures never set ConvertedUsage, so the caller falls back to the
	 				// declared usage.
	 				PacDateFormat df = new PacDateFormat(
	 						pictureParser.getDateFormat(),
	 						pictureParser.getDateSeparator(),
	 						varia);
					return df.getTotalLength();
	 			} else if (pictureParser.isAlphanumeric()) {
	 				
	 				return pictureParser.getCapacity();
	 			} else if (pictureParser.isAlphabetic()) {
	 				return pictureParser.getCapacity();
	 			}
	 			// A zero result makes the element variant of getCobolLength retry with the parent
	 			// data element's description.
	 			return 0;
	 		}
 	}
 	/* 
 	 * Try to retrieve the GetInternalFormat from parent of DataElementDescription
 	 */ 	
  	public static String GetInternalFormat(PacDataElementDescription pded){
  		if (pded.getInternalFormat().trim().length() == 0){
	 		DataElement de = pded.getParent();
	 		if (de!= null){
		 		DataElementDescription ded = (DataElementDescription) de.getDataDescription();
		 		PacDataElementDescription pded2 = PacExtensionsUtilities.GetPacDEExtension(ded);
		 		return pded2.getInternalFormat();
	 		}
 		}
 		return pded.getInternalFormat();
 	}

 	@SuppressWarnings("deprecation")
	private int getCobolLength(DataElementDescription kde, String formattype) {
 		
 		int len = 0;
 		
 		PacDataElementDescription pacExt = PacExtensionsUtilities.GetPacDEExtension(
 				kde);
 		
 		if (pacExt != null) {
 			PacPictureParser pictureParser = null;
 			if (formattype.equalsIgnoreCase(INTERNAL_FORMAT)) {
 				// Keeps the usage that a previous internal-length pass left behind; it is blank on
 				// the first pass.
 				char usageAtBeginning = usageAfterConversion;

 				ConvertedUsage = (usageAfterConversion == ' ' ? usage : usageAfterConversion);
 				pictureParser = new PacPictureParser(GetInternalFormat(pacExt));				
				char usge = 'D';
				// Turns the extension's internal usage into a one-letter code; the parent element
				// is passed so that an inherited usage can be resolved.
				usge = PacTransformationInternalUsage.transformInternalUsage(pacExt.getInternalUsage(),pacExt.getParent()).charAt(0);
				// If an earlier pass already converted the usage to a different code, sizing uses
				// that converted code, so that repeated calls stay consistent with what was
				// stored.
				if (usageAtBeginning != ' ' && usageAtBeginning != usge) {
	 				len = getLength(pictureParser, usageAtBeginning, getVariant(generationContext),true);					
				} else {
	 				len = getLength(pictureParser, usge, getVariant(generationContext),true);					
				}

				// A numeric path yields the converted code; otherwise the declared code becomes
				// the usage after conversion.
				if (ConvertedUsage != '\0') {
					usageAfterConversion = ConvertedUsage;
				} else {
					usageAfterConversion = usge;
				}
 				isInternalFormatDate = pictureParser.isDate();
				
 				// From here on the local holds this level's result, so the check after the parent
 				// recursion can detect whether that recursion overwrote usageAfterConversion.
 				if (usageAfterConversion != usageAtBeginning) {
 					usageAtBeginning = usageAfterConversion;
 				}
 			// A zero length (for example a blank or unrecognised picture) retries with the parent
 			// element's description; the recursion stops at an element with no parent.
 			if(len == 0 && pacExt.getParent() != null) {
 		 				DataElement parentDe = pacExt.getParent();
 		 				len = getCobolLength((DataElementDescription) parentDe.getDataDescription(), formattype);
 		 				// Unless the usage is inherited, this level's own converted usage is
 		 				// restored over whatever the parent recursion stored.
 		 				if(! pacExt.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL)) {
 		 					if(usageAfterConversion != usageAtBeginning) {
 		 						usageAfterConversion = usageAtBeginning;
 		 					}
 		 				}
 		 			}	 	
 				
 			} else if (formattype.equalsIgnoreCase(INPUT_FORMAT)) {

 				// A blank input format falls back to the parent's input format; a root element is
 				// sized from its internal picture as display, and in that case the input date flag
 				// is not set.
 				if (pacExt.getInputFormat().trim().length() == 0) {
 					if (pacExt.getParent() != null) {
 						DataElement parentDe = pacExt.getParent();
 						len = getCobolLength((DataElementDescription) parentDe.getDataDescription(), formattype);
 					} else {
 						pictureParser = new PacPictureParser(pacExt.getInternalFormat());
 						len = getLength(pictureParser,DISPLAY_USAGE,getVariant(generationContext),false);
 					}
 				} else {
 					pictureParser = new PacPictureParser(pacExt.getInputFormat());
 					len = getLength(pictureParser,DISPLAY_USAGE,getVariant(generationContext),false);
 					isInputFormatDate = pictureParser.isDate();
 				}
 				
 			} else {
 				
 				// The output branch mirrors the input branch: the parent's output format first,
 				// then the root's internal picture as display.
 				if (pacExt.getOutputFormat().trim().length() == 0) {
 					if (pacExt.getParent() != null) {
 						DataElement parentDe = pacExt.getParent();
 						len = getCobolLength((DataElementDescription) parentDe.getDataDescription(), formattype);
 					} else {
 						pictureParser = new PacPictureParser(pacExt.getInternalFormat());
 						len = getLength(pictureParser, DISPLAY_USAGE, getVariant(generationContext),false);
 					}
 				} else {
 					pictureParser = new PacPictureParser(pacExt.getOutputFormat());
 					len = getLength(pictureParser, DISPLAY_USAGE, getVariant(generationContext), false);
 					isOutputFormatDate = pictureParser.isDate();
 				}
 				//get the parent blank when zero if not present in current data element
 				if (pacExt.getBlkWhenZero().equals(PacBlankWhenZeroValues._TRUE_LITERAL)) {
 					isBlankWhenZero = true;
				}else if (pacExt.getBlkWhenZero().equals(PacBlankWhenZeroValues._FALSE_LITERAL)) {
 					isBlankWhenZero = false;
				} else if (pacExt.getParent() != null) {
					DataElement parentDE = pacExt.getParent();
					DataElementDescription dataD= (DataElementDescription) parentDE.getDataDescription();
					PacDataElementDescription pacExtPar = PacExtensionsUtilities.GetPacDEExtension(dataD);
					if (pacExtPar.getBlkWhenZero().equals(PacBlankWhenZeroValues._TRUE_LITERAL)) {
						isBlankWhenZero = true;
					}if (pacExtPar.getBlkWhenZero().equals(PacBlankWhenZeroValues._FALSE_LITERAL)) {
						isBlankWhenZero = false;
					}
 				}
 			}
 		}
		return len;
	}
  	
  	/**
  	 * Sizes a filler from its own format and usage, with no parent fallback. The picture is sized
  	 * as internal only for the exact key "I", and the format type decides which date flag is set;
  	 * only the internal key updates the usage after conversion.
  	 */
  	private int getCobolLength(Filler filler, String formattype) {
		int len = 0;
		PacFiller pacFil = PacExtensionsUtilities.GetPacFillerExtension(filler);
		if(pacFil !=null)
		{
			PacPictureParser pictureParser = null;
			pictureParser = new PacPictureParser(pacFil.getFormat());
			char usge = 'D';
			try { //falls back to display usage when the usage cannot be transformed
			usge = PacTransformationInternalUsage.transformInternalUsage(pacFil.getUsage(), null).charAt(0);
			} catch(Exception e){
				//ignore
				}
			len = getLength(pictureParser, usge, getVariant(generationContext), INTERNAL_FORMAT.equals(formattype));					
			if (INPUT_FORMAT.equals(formattype)) {
				isInputFormatDate = pictureParser.isDate();
			} else if (INTERNAL_FORMAT.equals(formattype)) {
				if (ConvertedUsage != '\0') {
					usageAfterConversion = ConvertedUsage;
				} else {
					usageAfterConversion = usge;
				}
 				isInternalFormatDate = pictureParser.isDate();
			} else if (OUTPUT_FORMAT.equals(formattype)) {
				isOutputFormatDate = pictureParser.isDate();
			}
		}
		return len;
	}  	
	
	/**
 	 * Create the informations of the array data model of pacbase explorer with children elements. 
 	 * @param da the DataAggregate node.
	 */
 	public PacbaseLalDescription(DataAggregate da,GenerationContext ctx) {
 		this(ctx);
		entity = da;
	}

	/**
	 * Create the informations of the array data model of pacbase explorer with DataElement fields. 
	 * @param de the DataElement node.
	 */
	public PacbaseLalDescription(DataElement de,GenerationContext ctx) {
		// The element's variant is taken from its first PacRadicalEntity extension, if it has one,
		// and otherwise stays at the context's generation parameter variant.
		this(ctx);
		entity = de;
		Iterator<?> it2 = de.getExtensions().iterator();
		PacRadicalEntity pre = null;
		while (it2.hasNext() && pre == null) {
			RadicalEntityExtension ree = (RadicalEntityExtension) it2.next();
			if (ree instanceof PacRadicalEntity) {
				pre = (PacRadicalEntity) ree; 
			}
		}
		if (pre!= null) {
			currentDElibVariant = PacTransformationProgramVariantType.transformProgramVariant(pre.getGenerationParameter().getCobolType()).charAt(0);
		}
	}   	

	/**
	 * Create the informations of the array data model of pacbase explorer with DataElementDescription fields.
	 * @param ded the DataElementDescription node 
	 */
	public PacbaseLalDescription(DataElementDescription ded,GenerationContext ctx) {
		this(ctx);
		
		entity = ded;
		
		// The label is copied as given here; the Object overload of setLabel, with its fallbacks
		// to the description and parent, is not used.
		setName(ded.getName());
		setLabel(ded.getLabel());
	}

	/**
	 * Create the informations of the array data model of pacbase explorer with DataCall fields..
	 * @param dc the DataCall node.
	 */
	public PacbaseLalDescription(DataCall dc,GenerationContext ctx) {
		this(ctx);
		entity = dc;
	}

	/**
	 * Create the informations of the array data model of pacbase explorer with DataAggregateDescription fields..
	 * @param dad the DataAggregateDescription node.
	 */
	public PacbaseLalDescription(DataAggregateDescription dad,GenerationContext ctx) {
		this(ctx);
		entity = dad;
	}

	/**
	 * Create the informations of the array data model of pacbase explorer with Filler fields..
	 * @param filler the Filler node.
	 */
	public PacbaseLalDescription(Filler filler,GenerationContext ctx) {
		this(ctx);
		
		// Constructing a filler line resets the shared ConvertedUsage to display for every
		// instance.
		ConvertedUsage = DISPLAY_USAGE;
		
		entity = filler;

		// Only a filler owned by a DataAggregate takes the variant from that aggregate's
		// PacRadicalEntity, and only when that entity has a generation parameter.
		RadicalEntity re = filler.getOwner(); 
		if ((re != null) && ( re instanceof DataAggregate)) {
			Iterator<?> it2 = re.getExtensions().iterator();
			PacRadicalEntity pre = null;
			while (it2.hasNext() && pre == null) {
				RadicalEntityExtension ree = (RadicalEntityExtension) it2.next();
				if (ree instanceof PacRadicalEntity) {
					pre = (PacRadicalEntity) ree; 
				}
			}
			if (pre!= null && pre.getGenerationParameter() != null) {
				currentDElibVariant = PacTransformationProgramVariantType.transformProgramVariant(
						pre.getGenerationParameter().getCobolType()).charAt(0);
			}
		}
		
	}
	
	/**
	 * Return the level
	 */
	public int getLevel() {
		return level;
	}
	
	/**
	 * Set the level
	 */
	void setLevel(int level){
		this.level = level;
	}

	/**
	 * Return the name
	 */
	
	public String getName(){
		return this.name;
	}

	/**
	 * Set the name
	 */
	void setName(String name){
		this.name = name;
	}
	
	/**
	 * Return the label
	 */	
	public String getLabel() {
		return Label;
	}

    /**
     * Resolves a label through fallbacks. A data element with a blank label recurses on its
     * description; a description with a blank label takes the label of its extension's parent
     * element, which may itself be empty. Any other object gives an empty label. A data element
     * with a blank label and no description leaves Label unchanged.
     */
    void setLabel(Object objet){
		String label = "";//$NON-NLS-1$
		//Case to select the right label from a DataElement label
		if (objet instanceof DataElement) {
			DataElement de = (DataElement) objet;
			if (de.getLabel().trim().length() == 0) {
				if (((DataElement)objet).getDataDescription() != null) {
		    		setLabel(((DataElement)objet).getDataDescription());
				}
			} else {
	    		setLabel(de.getLabel());
			}
		} else {
			//Case to select the right label from a DataElementDescription label
			if (objet instanceof DataElementDescription) {
				DataElementDescription deDesc = (DataElementDescription) objet;
				if (deDesc.getLabel().trim().length() == 0){
					PacDataElementDescription pacExt = PacExtensionsUtilities.GetPacDEExtension(deDesc);
					if (pacExt != null) {
						if (pacExt.getParent() != null) {
							label =  pacExt.getParent().getLabel();
						}
					}
				} else {
					label = deDesc.getLabel();
				}
			}
			// A description whose extension is missing ends with an empty label as well.
			setLabel(label);
		}
	}

	void setLabel(String label) {
		Label = label;
	}

	public String getTyrub(){
		return Tyrub;
	}	

    /**
     * Resolves the type code. A data element defers to its description. A description with an
     * inherited type and a parent recurses through the parent element; otherwise its own type is
     * transformed. Any other object gets the default "R". An element without a description, or a
     * description without an extension, leaves Tyrub unchanged.
     */
    void setTyrub(Object objet){
		String tyrub = DATA_TYPE;
		//Case to select the right type from a DataElement label
		if (objet instanceof DataElement) {
			if (((DataElement)objet).getDataDescription() != null) {
	    		setTyrub(((DataElement)objet).getDataDescription());
			}
		} else {
			//Case to select the right label from a DataElementDescription label
			if (objet instanceof DataElementDescription) {
				DataElementDescription deDesc = (DataElementDescription) objet;
				PacDataElementDescription pacExt = PacExtensionsUtilities.GetPacDEExtension(deDesc);
				if (pacExt != null) {
					if (pacExt.getParent() != null && pacExt.getType() == PacDataElementTypeValues._INHERITED_LITERAL) {
						setTyrub(pacExt.getParent());
					}else
						setTyrub(PacTransformationDataElementType.transformDataElementType(pacExt.getType()));
				}
			} else {
				setTyrub(tyrub);
			}
		}
	}

	void setTyrub(String tyrub) {
		Tyrub = tyrub;
	}

	/**
	 * Return the format according to the format type
	 * @param formatType the type of the format
	 * @return the format
	 */
	public String getFormat(String formatType){
		if (INPUT_FORMAT.equals(formatType)) {
			return getInputFormat();
		} else {
			if (INTERNAL_FORMAT.equals(formatType)) {
				return getInternalFormat();
			} else {
				if (OUTPUT_FORMAT.equals(formatType)) {
					return getOutputFormat();
				}
			}
		}
		return "";
	}

	/**
	 * Return the internal format
	 */
	public String getInternalFormat() {
		return internalFormat;
	}

	/**
	 * Set the internal format
	 */
	void setInternalFormat(String internalFormat) {
		this.internalFormat = internalFormat;
	}

	
	/**
	 * Return the internal address
	 */
	public int getInternalAddress() {
		return internalPos;
	}

	/**
	 * Set the internal address
	 */
	public void setInternalAddress(int pos) {
		this.internalPos = pos;
	}

	/** 
	 * Return the occurrence number
	 */
	public int getOccurs() {
		return occurs;
	}

	/**
	 * Set the occurrence number
	 */
	void setOccurs(int occurs) {
		this.occurs = occurs;
	}

	/**
	 * Return the internal length
	 */
	public int getInternalLength() {
		return internalLength;
	}

	/**
	 * Set the internal length
	 */
	void setInternalLength(int length) {
		this.internalLength = length;
	}

	/**
	 * Each setLength overload computes the length and stores it in the field that matches the
	 * format key. An unknown key still runs the computation, with its side effects on usage and
	 * flags, but stores nothing.
	 */
	void setLength(DataElement de, String format) {
		int length = getCobolLength((DataElementDescription) de.getDataDescription(), format);
		if (INPUT_FORMAT.equals(format)){
			setInputLength(length);
		} else {
			if(INTERNAL_FORMAT.equals(format)){
				setInternalLength(length);
			} else {
				if (OUTPUT_FORMAT.equals(format)) {
					setOutputLength(length);
				}
			}
		}	
	}

	/**
	 * Same dispatch as the data element overload, but starting from the description itself.
	 */
	void setLength(DataElementDescription ded, String format) {
		int length = getCobolLength(ded, format);
		if (INPUT_FORMAT.equals(format)){
			setInputLength(length);
		} else {
			if(INTERNAL_FORMAT.equals(format)){
				setInternalLength(length);
			} else {
				if (OUTPUT_FORMAT.equals(format)) {
					setOutputLength(length);
				}
			}
		}	
	}

	void setLength(Filler fil, String format) {
		int length = getCobolLength(fil, format);
		if (INPUT_FORMAT.equals(format)){
			setInputLength(length);
		} else {
			if(INTERNAL_FORMAT.equals(format)){
				setInternalLength(length);
			} else {
				if (OUTPUT_FORMAT.equals(format)) {
					setOutputLength(length);
				}
			}
		}	
	}

	/**
	 * Calls and aggregate descriptions have no length of their own here: input and internal
	 * lengths are zeroed and the output length is left untouched.
	 */
	void setLength(DataCall dc) {
		int length = 0;
		setInputLength(length);
		setInternalLength(length);
	}

	void setLength(DataAggregateDescription dad) {
		int length = 0;
		setInputLength(length);
		setInternalLength(length);
	}
	
	/**
	 * Return the Redefines
	 */
	public boolean getRedefines() {
		return redefines;
	}

	/**
	 * Set the Redefines
	 */
	void setRedefines(boolean redefines) {
		this.redefines = redefines;
	}

	/**
	 * Return the usage
	 */
	public String getUsage() {
		return String.valueOf(usage);
	}
	/**
	 * Return the usage after conversion
	 */
	public String getUsageAfterConversion() {
		return String.valueOf(usageAfterConversion);
	}

	/**
	 * Return the default value
	 */
	public String getDefaultValue(String formatType) {
		if (defaultValue.trim().length() > 0) {
			return getTranscodedValue(defaultValue);
		}
		PacPictureParser ppp = null;
		if (INPUT_FORMAT.equals(formatType)) {
			ppp = new PacPictureParser(getInputFormat());
		} else {
			if (INTERNAL_FORMAT.equals(formatType)) {
				if (getEntity() != null && getEntity() instanceof DataElement) {
					if (usageAfterConversion == PacDataElementInternalUsageValues._Y_LITERAL.getLiteral().charAt(1)) {
						return "NULL";
					} else {
						if (usageAfterConversion == PacDataElementInternalUsageValues._W_LITERAL.getLiteral().charAt(1)) {
							return "ZERO";
						}
					}
				}
				
				// The internal picture goes through getRealFormat, so a usage converted to C is
				// judged by the binary picture it maps to.
				ppp = new PacPictureParser(getRealFormat(getInternalFormat()));
			} else {
				if (OUTPUT_FORMAT.equals(formatType)) {
					ppp = new PacPictureParser(getOutputFormat());
				}
			}
		}
		if (ppp.isNumeric()) {
			return "ZERO";
		} else {
			return "SPACE";
		}
	}

	/**
	 * Set the usage
	 */
	void setUsage(char usage){
		this.usage = usage;
	}

	/**
	 * Any failure during the transformation, including a description without a Pac extension,
	 * falls back to display 'D'.
	 */
	private char getCobolUsage(DataElementDescription kde) {
		PacDataElementDescription pacExt = PacExtensionsUtilities.GetPacDEExtension(
				kde);
		char usage = 'D';
		try { //falls back to display usage when the usage cannot be transformed
		usage = PacTransformationInternalUsage.transformInternalUsage(pacExt.getInternalUsage(), pacExt.getParent()).charAt(0);
		} catch(Exception e){
			//ignore
			}
		return usage;
	}
	void setUsage(DataElement de) {
		setUsage(getCobolUsage((DataElementDescription) de.getDataDescription()));
	}
	
	void setUsage(DataElementDescription ded) {
		setUsage(getCobolUsage(ded));
	}
	
	void setValue(String value){
		defaultValue = value;
	}
	
	/**
	 * Unlike getCobolUsage, no failure handling is done here; only a missing extension falls back
	 * to display.
	 */
	void setUsage(Filler fil){
		PacFiller pFiller = PacExtensionsUtilities.GetPacFillerExtension(fil);
		if (pFiller != null){
			setUsage(PacTransformationInternalUsage.transformInternalUsage(pFiller.getUsage(), null).charAt(0));
		} else {
			setUsage(DISPLAY_USAGE);
		}
	}
	
	/**
	 * Returns the variant
	 * @param ctx the PacGenerationContext
	 * @return 'N' or the generation parameter variant
	 */
	private char getVariant(GenerationContext ctx){
		String pattern_generationVariant = String.valueOf(
				ctx.getPatternVariant());
		char patternLibrary_generationVariant = ctx.getGenerationParameterVariant();
		if ((usage == 'Y' && pattern_generationVariant.equals("4")) ||
			("J_F_Y_1_W_8_0".indexOf((int)usage) != -1 && pattern_generationVariant.equals("5")) ||
			(usage == 'J' && pattern_generationVariant.equals("8")) ||
			(usage == 'H' && pattern_generationVariant.equals("K")) ||
			("H_U_W_1_I_O".indexOf((int)usage) != -1 && pattern_generationVariant.equals("U")) ||
			("F_1_W".indexOf((int)usage) != -1 && (pattern_generationVariant.equals("3") || pattern_generationVariant.equals("Q"))) ||
			currentDElibVariant == patternLibrary_generationVariant){
		return 'N';
		} else {
			return ctx.getGenerationParameterVariant();
		}
	}
	/**
	 * Returns the comment for the usage
	 * @return a String
	 */
	public String getComments(GenerationContext ctx){
		// The comment text depends on the converted usage, so it is only meaningful after the
		// internal length has been computed.
		return PacNumericFormat.GetCommentsForUsage(this.usageAfterConversion,ctx.getPatternVariant(),ctx.getGeneratedLanguage(),ctx.getPattern());
	}
	
	/**
	 * Returns the right format
	 * @param currentFormat the format
	 * @return a String
	 */
	public String getRealFormat(String currentFormat){
		if (usageAfterConversion == 'C') {
			if (usage == '0' || usage == '5') {
				return "S9(4)";
			} else if (usage == '6' || usage == 'J' || usage == 'U' || usage == 'Y' ) {
				return "S9(8)";
			}
		}
		return currentFormat;
	}
	
	/**
	 * 
	 * Return the children of the current entity 
	 * @return the child lines.
	 */
	public ArrayList<PacbaseLalDescription> getChildren(boolean withAddresses) {
		if (withAddresses) {
			setInternalAddresses(children, 1, 1);
			setInputAddresses(children, 1, 1);
			setOutputAddresses(children, 1, 1);
		}
		return children;
	}

	public ArrayList<PacbaseLalDescription> getChildren() {
		return getChildren(false);
	}

	void setChildren(ArrayList<PacbaseLalDescription> children) {
		this.children = children;
	}

	/**
	 * Return the enclosed entity
	 * @return Entity
	 */
	public Entity getEntity() {
		return this.entity;
	}
	
	/**
	 * Return the level as a String
	 * @return String value of the level, aligned
	 */
	public String getLevelDisplay() {
		int currentLevel = PacbaseLalDescription.currentLevelinitialvalue;
		int j = getLevel() - currentLevel;
		StringBuilder sb = new StringBuilder(10);
		for (int i = 0; i <  sb.capacity(); i++) {
			sb.append(" "); //$NON-NLS-1$
		}
		if (j <  sb.capacity()-1) {
			sb.replace(j, j+1, String.valueOf(getLevel()));
		} else {
			sb.replace(sb.capacity()-1, sb.capacity(), String.valueOf(getLevel()));
		} 
		return sb.toString();
	}

	/**
	 * Return the text for the redefines
	 * @return String
	 */
	public String getRedefinesDisplay() {
		return getRedefines() ? _REDEFINES : "";
	}

	/**
	 * Return the occurrence number as a text
	 * @return String value of the occurrence number without 0 if equals.
	 */
	public String getOccursDisplay() {
		// Zero occurs shows as blank, so the column stays empty for lines that inherit their
		// multiplier.
		return (getOccurs() == 0 ? "" : String.valueOf(getOccurs()));
	}

	/**
	 * Assigns 1-based internal addresses to a sibling list and returns the address just past it. A
	 * redefining line takes its previous sibling's address, and the end of the last non-redefining
	 * sibling is remembered in maxInternalAddress. The line that follows a redefining one starts
	 * at that remembered end rather than at the end of the redefinition. Example: A at 1 with
	 * length 4, then B redefining it with length 6 → B at 1, max 5, running 7; a following C is
	 * placed at 5.
	 */
	private int setInternalAddresses(ArrayList<PacbaseLalDescription> lines,
			int internalAddress, int previousOccurs) {
		PacbaseLalDescription lal  = null;
		PacbaseLalDescription previousLal = null;
		int occurs = 0;
		int maxInternalAddress = internalAddress;
		for (int i = 0; i < lines.size(); i++) {
			lal = lines.get(i);
			// The cumulative multiplier is the parent's multiplier times own occurs; an occurs of
			// 0 inherits it. For example, three occurrences of length 2 starting at 1 advance the
			// running address to 7.
			occurs = (lal.getOccurs() == 0 ? previousOccurs : previousOccurs
					* lal.getOccurs());
			if (i > 0)
				previousLal = lines.get(i - 1);
			else
				previousLal = null;
			if (lal.getRedefines() && ((i - 1) >= 0)
					&& (lines.get(i - 1) != null)) {
				lal.setInternalAddress(lines.get(i - 1).getInternalAddress());
				if (!previousLal.getRedefines())
					maxInternalAddress = previousLal.getInternalAddress()
							+ previousLal.getInternalLength();
			} else {
				lal.setInternalAddress(internalAddress);
				if ((previousLal != null) && previousLal.getRedefines())
					lal.setInternalAddress(maxInternalAddress);
			}
			// A leaf advances by occurs × length; a group lets the recursive call place its
			// children from the group's own address and takes the end that call returns.
			if (lal.getChildren().isEmpty()) {
				internalAddress = lal.getInternalAddress()
						+ (occurs * lal.getInternalLength());
			} else {
				internalAddress = setInternalAddresses(lal.getChildren(),
						lal.getInternalAddress(), occurs);
			}	
		}
		return internalAddress;
	}
	
	/**
	 * Same walk as setInternalAddresses, applied to input addresses and input lengths.
	 */
	private int setInputAddresses(ArrayList<PacbaseLalDescription> lines,
			int inputAddress, int previousOccurs) {
		PacbaseLalDescription lal  = null;
		PacbaseLalDescription previousLal = null;
		int occurs = 0;
		int maxInputAddress = inputAddress;
		for (int i = 0; i < lines.size(); i++) {
			lal = lines.get(i);
			occurs = (lal.getOccurs() == 0 ? previousOccurs : previousOccurs
					* lal.getOccurs());
			if (i > 0)
				previousLal = lines.get(i - 1);
			else
				previousLal = null;
			if (lal.getRedefines() && ((i - 1) >= 0)
					&& (lines.get(i - 1) != null)) {
				lal.setInputAddress(lines.get(i - 1).getInputAddress());
				if (!previousLal.getRedefines())
					maxInputAddress = previousLal.getInputAddress()
							+ previousLal.getInputLength();
			} else {
				lal.setInputAddress(inputAddress);
				if ((previousLal != null) && previousLal.getRedefines())
					lal.setInputAddress(maxInputAddress);
			}
			if (lal.getChildren().isEmpty()) {
				inputAddress = lal.getInputAddress()
						+ (occurs * lal.getInputLength());
			} else {
				inputAddress = setInputAddresses(lal.getChildren(),
						lal.getInputAddress(), occurs);
			}	
		}
		return inputAddress;
	}
	
	/**
	 * @return Returns the parent entity.
	 */
	public PacbaseLalDescription getParent() {
		return parent;		
	}

	/**
	 * Set the parent entity
	 * @param parent
	 *            the parent node to set.
	 */
	public void setParent(PacbaseLalDescription parent) {
		this.parent = parent;
	}

	/**
	 * Returns the text describing this element.
	 * @return The informations of the entity (level, name, redefines, length, occurs, address).
	 */
	public String toString() {
		return new StringBuilder().append(getLevel())
			.append(" ") //$NON-NLS-1$
			.append(getName())
			.append("(") //$NON-NLS-1$
			.append(getRedefinesDisplay())
			.append(")") //$NON-NLS-1$
			.append(" ") //$NON-NLS-1$
			.append(getInternalLength())
			.append(getOccurs()>0? " [x " + getOccurs() + "] " : " ") //$NON-NLS-1$ //$NON-NLS-2$
			.append(getInternalAddress()).toString();
	}
	
	/**
	 * Return the input address
	 */
	public int getInputAddress() {
		return inputPos;
	}

	/**
	 * Return the output address
	 */
	public int getOutputAddress() {
		return outputPos;
	}

	/**
	 * Return the input format
	 */
	public String getInputFormat() {
		return inputFormat;
	}

	/**
	 * Return the output format
	 */
	public String getOutputFormat() {
		return outputFormat;
	}

	/**
	 * Return the input length
	 */
	public int getInputLength() {
		return inputLength;
	}

	/**
	 * Set the input length
	 */
	void setInputLength(int length) {
		this.inputLength = length;
	}

	/**
	 * Return the output length
	 */
	public int getOutputLength() {
		return outputLength;
	}

	/**
	 * Set the output length
	 */
	void setOutputLength(int length) {
		this.outputLength = length;
	}

	/**
	 * Set the input address
	 */
	public void setInputAddress(int pos) {
		this.inputPos = pos;
	}

	public int getNbElementaryFields() {
		return _nbElementaryFields;
	}
	
	void setNbElementaryFields(int val) {
		_nbElementaryFields = val;
	}
	
	public int getNbDataElements() {
		return _nbDataElements;
	}
	
	void setNbDataElements(int val) {
		_nbDataElements = val;
	}
	
	public int getNbSegmentCalls() {
		return _nbSegmentCalls;
	}
	
	void setNbSegmentCalls(int val) {
		_nbSegmentCalls = val;
	}
	
	/**
	 * Calculate and set the number of elementary fields, data elements, and segment calls
	 */
	public void calculateNumbers() {
		_nbDataElements=0;
		_nbElementaryFields=0;
		_nbSegmentCalls=0;

		calculateNumbers(getChildren(),0);
	}
	
	/**
	 * Set the format from the given object according to the format type
	 */
	void setFormat(String type, Object object) {
		String pic = "";
		if (object instanceof DataCall) {
			DataCall dataCall = (DataCall) object;
			DataDefinition definition = dataCall.getDataDefinition();
			DataDescription description = dataCall.getDataDescription();

			if (definition != null) {
				pic = searchFormat(type, definition);
			} else {
				if (description != null) {
					pic = searchFormat(type, description);
				}
			}
		} else {
			if (object instanceof Filler) {
				Filler kFiller = (Filler) object;
				if ((kFiller != null) && (PacExtensionsUtilities.GetPacFillerExtension(kFiller) != null)) {
					pic = PacExtensionsUtilities.GetPacFillerExtension(kFiller).getFormat();
				}
			} else {
				if (object instanceof DataDefinition) {
					pic = searchFormat(type, (DataDefinition) object);
				}
			}
		}
		setFormat(type, pic);
	}

	/**
	 * Set the format according to the format type
	 * @param formatType the type of format
	 * @param pic the format to set
	 */
	void setFormat(String formatType, String pic) {
		if (INPUT_FORMAT.equals(formatType)) {
			setInputFormat(pic);
		} else {
			if (INTERNAL_FORMAT.equals(formatType)) {
				setInternalFormat(pic);
			} else {
				if (OUTPUT_FORMAT.equals(formatType)) {
					setOutputFormat(pic);
				}
			}
		}
	}

	/**
	 * Set the input format
	 */
	void setInputFormat(Object object) {
		setFormat(INPUT_FORMAT, object);
	}

	/**
	 * Set the internal format
	 */
	void setInternalFormat(Object object) {
		setFormat(INTERNAL_FORMAT, object);
	}

	/**
	 * Set the output format
	 */
	void setOutputFormat(Object object) {
		setFormat(OUTPUT_FORMAT, object);
	}
	
	/**
	 * Reads only the first Pac element-description extension of the definition's description. If
	 * that format is blank after trimming, the same format type is looked up on the parent
	 * element's description.
	 */
	private String searchFormat(String formatType, DataDefinition definition) {
		String format = "";
		List<?> extensions = definition.getDataDescription().getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataElementDescription) {
				if (INPUT_FORMAT.equals(formatType)) {
					format = format + ((PacDataElementDescription) object).getInputFormat();
				} else {
					if (INTERNAL_FORMAT.equals(formatType)) {
						format = format + ((PacDataElementDescription) object).getInternalFormat();
					} else {
						if (OUTPUT_FORMAT.equals(formatType)) {
							format = format + ((PacDataElementDescription) object).getOutputFormat();
						}
					}
				}
				if (format.trim().length() == 0 && ((PacDataElementDescription) object).getParent() != null) {
					format = searchFormat(formatType, ((PacDataElementDescription) object).getParent().getDataDescription());
				}
				break;
			}
		}
		return format;
	}
	
	/**
	 * Unlike the definition overload, this concatenates the requested format from every Pac
	 * element-description extension and has no parent fallback.
	 */
	private String searchFormat(String formatType, DataDescription description) {
		String format = "";
		List<?> extensions = description.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataElementDescription) {
				if (INPUT_FORMAT.equals(formatType)) {
					format = format + ((PacDataElementDescription) object).getInputFormat();
				} else {
					if (INTERNAL_FORMAT.equals(formatType)) {
						format = format + ((PacDataElementDescription) object).getInternalFormat();
					} else {
						if (OUTPUT_FORMAT.equals(formatType)) {
							format = format + ((PacDataElementDescription) object).getOutputFormat();
						}
					}
				}
			}
		}
		return format;
	}

	/**
	 * Set the input format
	 */
	void setInputFormat(String inputFormat) {
		this.inputFormat = inputFormat;
	}

	/**
	 * Return the total internal length of the entity
	 */
	public String getTotalInternalLength() {
		return String.valueOf(calculateTotalInternalLength(getChildren(), 0, 1));
	}
	
	/**
	 * Return the total input length of the entity
	 */
	public String getTotalInputLength() {
		return String.valueOf(calculateTotalInputLength(getChildren(), 0, 1));
	}
	
	/**
	 * Return the total output length of the entity
	 */
	public String getTotalOutputLength() {
		return String.valueOf(calculateTotalOutputLength(getChildren(), 0, 1));
	}

	/**
	 * Sums the internal length of each leaf times its cumulative occurs, skipping redefining lines
	 * together with their whole subtrees. Example: a leaf of 4 followed by a leaf of 6 that
	 * redefines it totals 4; a group with occurs 3 holding one leaf of 2 adds 6.
	 */
	public int calculateTotalInternalLength(ArrayList<PacbaseLalDescription> lines, int totalLength, int previousOccurs) {
		PacbaseLalDescription lal = null;
		int occurs = 0;
		for (int i = 0; i < lines.size(); i++) {
			lal = lines.get(i);
			occurs = (lal.getOccurs() == 0 ? previousOccurs : previousOccurs * lal.getOccurs());
			if (!lal.getRedefines()) {
				if (lal.getChildren().isEmpty()) {
					totalLength += (occurs * lal.getInternalLength());
				}	else {
					 totalLength = calculateTotalInternalLength(lal.getChildren(), totalLength, occurs);
				}
			}	
		}
		return totalLength;
	}
	
	/**
	 * Same rule as the internal total, applied to input lengths.
	 */
	public int calculateTotalInputLength(ArrayList<PacbaseLalDescription> lines, int totalLength, int previousOccurs) {
		PacbaseLalDescription lal = null;
		int occurs = 0;
		for (int i = 0; i < lines.size(); i++) {
			lal = lines.get(i);
			occurs = (lal.getOccurs() == 0 ? previousOccurs : previousOccurs * lal.getOccurs());
			if (!lal.getRedefines()) {
				if (lal.getChildren().isEmpty()) {
					totalLength += (occurs * lal.getInputLength());
				}	else {
					 totalLength = calculateTotalInputLength(lal.getChildren(), totalLength, occurs);
				}
			}	
		}
		return totalLength;
	}
	
	/**
	 * Applies only when the context uses delimiter processing. The quote to replace is a double
	 * quote if the value contains one, otherwise a single quote, and every occurrence is swapped
	 * for the context's alphanumeric delimiter. For example, 'AB' with a double-quote delimiter
	 * becomes "AB". Neither quote character is special in a regular expression, so the pattern
	 * matches literally.
	 */
	private String getTranscodedValue(String value){ 
		if (generationContext.isDelimiterProcess()) {
			String quote = "'";
			if (value.contains("\"")) {
				quote = "\"";
			}
			if (!quote.equals(generationContext.getAlphanumericDelimiter())) {
				value = value.replaceAll(quote, generationContext.getAlphanumericDelimiter());
			}
		}
		return value;
	}
	
	/**
	 * Same rule as the internal total, applied to output lengths.
	 */
	public int calculateTotalOutputLength(ArrayList<PacbaseLalDescription> lines, int totalLength, int previousOccurs) {
		PacbaseLalDescription lal = null;
		int occurs = 0;
		for (int i = 0; i < lines.size(); i++) {
			lal = lines.get(i);
			occurs = (lal.getOccurs() == 0 ? previousOccurs : previousOccurs * lal.getOccurs());
			if (!lal.getRedefines()) {
				if (lal.getChildren().isEmpty()) {
					totalLength += (occurs * lal.getOutputLength());
				}	else {
					 totalLength = calculateTotalOutputLength(lal.getChildren(), totalLength, occurs);
				}
			}	
		}
		return totalLength;
	}

	/**
	 * Set the output address
	 */
	public void setOutputAddress(int pos) {
		this.outputPos = pos;
	}
	
	/**
	 * Unlike the internal and input walks, nothing is remembered here: a redefining line copies
	 * its previous sibling's address, and the next line starts where the redefinition ends. In the
	 * A/B/C example, C is placed at 7.
	 */
	private int setOutputAddresses(ArrayList<PacbaseLalDescription> lines,
			int outputAddress, int previousOccurs) {
		PacbaseLalDescription lal  = null;
		int occurs = 0;
		for (int i = 0; i < lines.size(); i++) {
			lal = (PacbaseLalDescription) lines.get(i);
			occurs = (lal.getOccurs() == 0 ? previousOccurs : previousOccurs
					* lal.getOccurs());
			if (lal.getRedefines() && ((i - 1) >= 0)
					&& (lines.get(i - 1) != null)) {
				lal.setOutputAddress(lines.get(i - 1).getOutputAddress());
			} else {
				lal.setOutputAddress(outputAddress);
			}
			if (lal.getChildren().isEmpty()) {
				outputAddress = lal.getOutputAddress()
						+ (occurs * lal.getOutputLength());
			} else {
				outputAddress = setOutputAddresses(lal.getChildren(),
						lal.getOutputAddress(), occurs);
			}
		}
		return outputAddress;
	}
	
	/**
	 * Every line in the subtree counts as a data element. A leaf counts as an elementary field
	 * unless it is a filler, and a group counts as a segment call only when it is flagged as a
	 * segment.
	 */
	private void calculateNumbers(ArrayList<PacbaseLalDescription> lines,int level)
	{
		PacbaseLalDescription lal=null;
		for (int i=0;i<lines.size();i++) {
			lal = (PacbaseLalDescription) lines.get(i);
			_nbDataElements++;			
			if (lal.getChildren().isEmpty())
			{
				if (!(lal.getEntity() instanceof Filler))
					_nbElementaryFields++;
			}
			else
			{
				if (lal.isSegment())
					_nbSegmentCalls++;
			}
			calculateNumbers(lal.getChildren(),level+1);
		}
	}

	/**
	 * Set the output format
	 */
	void setOutputFormat(String outputFormat) {
		this.outputFormat = outputFormat;
	}
	
	/**
	 * An unknown format key is never a date.
	 */
	public boolean isDate(String formatType) {
		if (INPUT_FORMAT.equals(formatType)) {
			return isInputFormatDate();
		}
		if (INTERNAL_FORMAT.equals(formatType)) {
			return isInternalFormatDate();
		}
		if (OUTPUT_FORMAT.equals(formatType)) {
			return isOutputFormatDate();
		}
		return false;
	}
	
	
 	/**
 	 * A picture is omitted only for converted usages that PacNumericFormat reports as native.
 	 */
 	public boolean isPictureNeeded() {
 		return ! PacNumericFormat.IsNativeUsage(usageAfterConversion);
 	}

	/**
	 * The stored flag is always honoured for the batch pattern; for other patterns it applies only
	 * when the context's break-date option is off.
	 */
	public boolean isBlankWhenZero(GenerationContext gc){
		if (isBlankWhenZero) {
			if (!gc.getPattern().equals(PacbasePattern.BATCH))
				return !gc.isBreakDateOption();
			else
				return true;
		}
		return false;
	}
	
	public boolean isInternalFormatDate() {
		return isInternalFormatDate;
	}

	public boolean isInputFormatDate() {
		return isInputFormatDate;
	}

	public boolean isOutputFormatDate() {
		return isOutputFormatDate;
	}

	public boolean isSegment() {
		return isSegment;
	}
	
	public void setSegment(boolean val) {
		this.isSegment=val;
	}

	/**
	 * If several Pac aggregate extensions are present, the table size of the last one wins.
	 */
	void updateOccursOnPacDataAggregate(List<?> extensions) {
		if (extensions.isEmpty()) {
			return;
		}
		Iterator<?> it = extensions.iterator();
		while (it.hasNext()) {
			Object o = it.next();
			if (o instanceof PacDataAggregate) {
				PacDataAggregate pdc = (PacDataAggregate) o;
				setOccurs(pdc.getTableSize());
			}
		}
	}

	public String getRelLabel() {
		return relLabel;
	}
	
	public void setRelLabel(String relLabel) {
		this.relLabel = relLabel;
	}
	
	/**
	 * Return the relational label of a data element within a data aggregate
	 * @param de the data element
	 * @param dag the data aggregate
	 * @return the relation label
	 */
	public static String getRelationalLabel(DataElement de, DataAggregate dag) {
		// A null element yields an empty label instead of failing.
		if (de != null) {
			return getRelationLabelFromDE(de, dag);
		}
		return "";
	}
	
	/**
	 * For each Pac element extension, the description of its first "R" D-line is found. The lookup
	 * in the aggregate returns null only when a matching call was found without an "A*" alias;
	 * only then are the D-line description and then the element name used. When no matching call
	 * exists, the lookup returns the element code, so the name wins over the D-line.
	 */
	public static String getRelationLabelFromDE(DataElement de, DataAggregate dag) {	
		String relationalLabel = ""; //$NON-NLS-1$
		PacDataElement pacDataElement = null;
		List<?> extensions = de.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataElement) {
				pacDataElement = (PacDataElement) object;
				String relationalLabelInD = ""; //$NON-NLS-1$
				List<?> dLines = pacDataElement.getDLines();
				for (int j = 0; j < dLines.size(); j++) {
					PacDLine dline = (PacDLine) dLines.get(j);
					if (dline.getLineType().equals(DATA_TYPE)) {
						relationalLabelInD = dline.getDescription();
						break;
					}
				}
				String relationalLabelInDag = findRelationalLabelInDag(de.getName(), dag);
				if (relationalLabelInDag == null) {
					if (relationalLabelInD.trim().length() > 0) {
						relationalLabel = relationalLabelInD;
					} else
						relationalLabel = de.getName();
				} else
					relationalLabel = relationalLabelInDag;
			}
		}
		return relationalLabel;
	}
	
	/**
	 * With no aggregate to search, this returns the first "R" D-line description or, when it is
	 * blank, the element name. The choice is re-evaluated for every extension and the D-line value
	 * carries over between them, so the last extension decides; an element without extensions
	 * gives an empty string.
	 */
	public static String getRelationLabelFromDE(DataElement de) {	
		String relationalLabel = ""; //$NON-NLS-1$
		PacDataElement pacDataElement = null;
		String relationalLabelInD = ""; //$NON-NLS-1$
		List<?> extensions = de.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataElement) {
				pacDataElement = (PacDataElement) object;
				List<?> dLines = pacDataElement.getDLines();
				for (int j = 0; j < dLines.size(); j++) {
					PacDLine dline = (PacDLine) dLines.get(j);
					if (dline.getLineType().equals(DATA_TYPE)) {
						relationalLabelInD = dline.getDescription();
						break;
					}
				}
			}
			if (relationalLabelInD.trim().length() > 0) {
				relationalLabel = relationalLabelInD;
			} else
				relationalLabel = de.getName();
		}
		return relationalLabel;
	}
	
	/**
	 * Searches the aggregate's direct data calls for the one that places the given element, and
	 * returns its alias or the element code itself. Each call is matched by the owner name of its
	 * definition, by a nested aggregate description whose own calls reference the element, or by a
	 * local element description with that name. Union descriptions are searched through their
	 * redefining calls first, and dcDef is reassigned while doing so, so the redefine inspected
	 * last drives the matching below.
	 */
	public static String findRelationalLabelInDag(String dataElementCode, DataAggregate dag){
		DataCall datacall = null;
		DataAggregateDescription dad = (DataAggregateDescription)dag.getDataDescription();	
		for (Iterator<?> it = dad.getComponents().iterator();it.hasNext();){
			Object obj = it.next();
			if(!(obj instanceof DataCall)) continue;
			DataCall dc = (DataCall) obj;
			DataDefinition dcDef= dc.getDataDefinition();
			DataAggregateDescription dcDesc = null;
			DataElementDescription dcDataElemDesc = null;
			if(dc instanceof DataAggregateDescription || dc.getDataDescription() instanceof DataAggregateDescription ){
				dcDesc = (DataAggregateDescription) dc.getDataDescription();
			}
			if(dc.getDataDescription() instanceof DataElementDescription) {
				dcDataElemDesc = (DataElementDescription) dc.getDataDescription();
			}
			//look for the data element among the redefining calls
			if(dc.getDataDescription() instanceof DataUnionDescription  ){
				DataUnionDescription dunion = (DataUnionDescription) dc.getDataDescription();
				for (Iterator<?> itRedefines = dunion.getRedefines().iterator();itRedefines.hasNext();){
					Object objRedefines = itRedefines.next();
					if(objRedefines instanceof DataCall){
						DataCall dcRedefines = (DataCall) objRedefines;
						dcDef = dcRedefines.getDataDefinition();
						// A redefining call that references the element directly replaces dc and
						// ends the search among the redefines.
						if(dcDef != null && dcDef.getOwner().getName().equals(dataElementCode)) {
							dc = dcRedefines;
							break;
						}
						if(dcRedefines instanceof DataAggregateDescription){
							DataAggregateDescription dcDescRedefines = (DataAggregateDescription)dcRedefines.getDataDescription();
							if(dcDescRedefines.getName().equals(dataElementCode)){
								dcDesc = dcDescRedefines;
							}
							// The first redefine that is an aggregate description, or one that
							// holds an element description, ends the search among the redefines
							// whether or not its name matched.
							break;
						}
						if(dcRedefines.getDataDescription() instanceof DataElementDescription){
							DataElementDescription dcDataElemDescRedefines = (DataElementDescription) dcRedefines.getDataDescription();
							if(dcDataElemDescRedefines.getName().equals(dataElementCode)){
								dcDataElemDesc = dcDataElemDescRedefines;
							}
							break;
						}
					}
				}
			}
			if(dcDef == null){
				if(dcDesc != null){//case where we have enclosed components in DC, we try to find the correct DE under the DC
					// Only one nested level is searched, and a match there ends only the inner
					// loop; the outer loop goes on and a later match at 1530 can replace it.
					for (Iterator<?> it2 = dcDesc.getComponents().iterator();it2.hasNext();){
						Object obj2 =  it2.next();
						if(obj2 instanceof DataCall){
							DataCall  dc2 = (DataCall) obj2;
							DataDefinition dcDef2= dc2.getDataDefinition();
							if(dcDef2 != null) {
								if (dcDef2.getOwner().getName().equals(dataElementCode)){
									datacall = dc2;
									break;
								}
							} 
						}
					}
				}else {
					if(dcDataElemDesc != null){
						if(dcDataElemDesc.getName().equals(dataElementCode)){
							//loop for Alias => A*
							for (Iterator<?> it2 = dc.getExtensions().iterator();it2.hasNext();){
								Object obj2 =  it2.next();
								if(obj2 instanceof DataCall){
									DataCall  dc2 = (DataCall) obj2;
									datacall = dc2;
									break;
								}else if(obj2 instanceof PacDataCall){
									PacDataCall pacDataCall =  (PacDataCall) obj2;
									return searchAlias(pacDataCall); 
								}	
							}
						}
					}
				}
			}
			else if (dcDef.getOwner().getName().equals(dataElementCode)){
				datacall = dc;
				break;
			}
		}
		// The alias comes from the first PacDataCall extension of the found call and may be null
		// when that call has no "A*" more line.
		if(datacall != null) {
			PacDataCall pacDataCall = null;
			List<?> extensions = datacall.getExtensions();
			for (int j = 0; j < extensions.size(); j++) {
				Object object = extensions.get(j);
				if (object instanceof PacDataCall) {
					pacDataCall = (PacDataCall) object;
					return searchAlias(pacDataCall);
				}
			}
		}
		
		return dataElementCode;
	}
	/**
	 * Scans the more-lines in order and returns the update target of the first one that starts
	 * with "A*", without its two-character prefix: for example "A*XYZ" gives "XYZ". Non-blank
	 * targets without that prefix are skipped, and a null call or no match gives null, which
	 * getRelationLabelFromDE treats as "no alias".
	 */
	public static String searchAlias(PacDataCall pacDataCall){
		if (pacDataCall!=null){
			PacDataCallMore pacDataCallMor=null;
			List<?> extensMoreLine = pacDataCall.getMoreLines();
			if (extensMoreLine != null){
				for (Iterator<?> it = extensMoreLine.iterator();it.hasNext();){
					pacDataCallMor = (PacDataCallMore) it.next();
					if (!pacDataCallMor.getUpdateTarget().trim().isEmpty()){
						if (pacDataCallMor.getUpdateTarget().startsWith("A*")){//$NON-NLS-1$
							return pacDataCallMor.getUpdateTarget().substring(2);
						}
					} 
				}
			}
		}
		return null;
	}
	
}
