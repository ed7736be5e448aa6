/*
 * Builds one node of a tree of data layout lines (level, name, label, formats, usage, lengths,
 * occurs, redefines) from kernel model objects and their Pacbase extensions, and lays out
 * positions and totals over that tree. Lengths come from getLength, which sizes a parsed picture
 * with PacNumericFormat or PacDateFormat; getCobolLength climbs the parent data element chain when
 * a format or usage is missing. The static ConvertedUsage is shared by all instances and carries
 * the usage chosen inside getLength back to the caller that just ran it. Usage must be set before
 * lengths, because getVariant and getCobolLength read it, and the internal length must be computed
 * before getDefaultValue, getComments, getRealFormat or isPictureNeeded, which read
 * usageAfterConversion. Static helpers derive a relational label from D lines or from "A*" aliases
 * on aggregate calls.
 */
package com.ibm.pdp.mdl.pacbase.lal.util;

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
import com.ibm.pdp.mdl.pacbase.converter.PacDelimiterConverter;
import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;
import com.ibm.pdp.mdl.pacbase.lal.util.converter.PacDateFormat;
import com.ibm.pdp.mdl.pacbase.lal.util.converter.PacNumericFormat;
import com.ibm.pdp.mdl.pacbase.util.PacExtensionsUtilities;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDataElementType;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationInternalUsage;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationProgramVariantType;
import com.ibm.pdp.mdl.pacbase.util.PacbasePattern;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Pacbase LAL Description utility class.
 * 
 */
public class PacbaseLalDescription {
	/**
	 * Public constants
	 */
	public static final String FILLER                 = "FILLER";
	public static final char   DISPLAY_USAGE           = 'D';
	/**
	 * Line type of the D line whose description supplies the relational label in both
	 * getRelationLabelFromDE methods.
	 */
	public static final String DATA_TYPE               = "R";
	/**
	 * Format-type keys used by getFormat, setFormat, setLength, isDate and getDefaultValue; in
	 * getCobolLength any key other than "I" or "E" (compared without case) takes the output
	 * branch.
	 */
	public static final String INTERNAL_FORMAT         = "I";
	public static final String INPUT_FORMAT            = "E";
	public static final String OUTPUT_FORMAT           = "S";
	/**
	 * Subtracted from the level in getLevelDisplay to get the display column, so level 10 prints
	 * at column 0.
	 */
	public static final int    currentLevelinitialvalue  = 10;
	/**
	 * Marker printed by getRedefinesDisplay for a redefining line.
	 */
	static final String        _REDEFINES              = "R*";
	// Usage computed by the last getLength call on an internal format ('\0' when none)
	private static char ConvertedUsage = DISPLAY_USAGE;
	
	
	/**
	 * Stays -1 until setLevel is called; getLevelDisplay depends on it being at least 10.
	 */
	private int              level       = -1;
	private String           name        = "";
	private String           Label       = "";
	private String           relLabel    = "";
	/**
	 * Three picture strings, one per format type, filled through setFormat; each date flag beside
	 * them is set only by getCobolLength.
	 */
	private String           internalFormat = "";
	private boolean 		 isInternalFormatDate = false;
	private String           inputFormat = "";
	private boolean 		 isInputFormatDate = false;
	private String           outputFormat = "";
	private boolean 		 isOutputFormatDate = false;
	private boolean          isBlankWhenZero = false;
	/**
	 * Declared usage code, read by getVariant, getRealFormat and getDefaultValue; setUsage should
	 * run before any length is computed.
	 */
	private char             usage = DISPLAY_USAGE;
	/**
	 * Blank means no internal length has been computed yet; getCobolLength then sizes with the
	 * declared usage and stores the usage it settles on here.
	 */
	private char             usageAfterConversion = ' ';
	private String           defaultValue = "";
	private String           Tyrub       = "";
	/**
	 * Positions start at 1 and are overwritten each time getChildren(true) lays out the tree.
	 */
	private int              internalPos = 1;
	private int              inputPos    = 1;
	private int              outputPos   = 1;
	private int              internalLength = 0;
	private int              inputLength = 0;
	private int              outputLength = 0;
	private boolean          redefines   = false;
	private boolean          isSegment = false;
	/**
	 * Zero means no repetition: getOccursDisplay shows blank and the address and total walks reuse
	 * the enclosing multiplier instead of multiplying by it.
	 */
	private int              occurs      = 1;
	private String           sortKey     = "";
	private PacbaseLalDescription parent      = null;
	private int              _nbElementaryFields = 0;
	private int              _nbDataElements     = 0;
	private int              _nbDataElementsInGroup = 0;
	private int              _nbSegmentCalls = 0;
	/**
	 * Child lines in layout order; the address and total walks recurse through them.
	 */
	private ArrayList<PacbaseLalDescription> children  = new ArrayList<PacbaseLalDescription>();
	private Entity                         entity;
	/**
	 * Variant of the element's own generation parameter; getVariant returns 'N' when it equals the
	 * context's variant.
	 */
	private char                           currentDElibVariant;
	private GenerationContext generationContext;
	/**
	 * End of the area covered by the last redefined line, one per format; stored on the instance
	 * that runs the layout and shared across recursion levels so a line after a redefine chain can
	 * resume there.
	 */
	private int maxInternalAddress;
	private int maxInputAddress;
	private int maxOutputAddress;
	/**
	 * Set from outside; forces the length to 0 in setLength(DataElement) and excludes the line and
	 * its subtree from calculateNumbers.
	 */
	private boolean isLargeObject = false;

	/**
	 * A fresh context is created so the variant field always has a value.
	 */
	public PacbaseLalDescription() {
		this.generationContext = new GenerationContext();
		this.currentDElibVariant = generationContext.getGenerationParameterVariant();
	}
	/**
	 * this() first builds a default context that is then replaced, so the variant is read again
	 * from the given context.
	 */
	public PacbaseLalDescription(GenerationContext ctx) {
		this();
		this.generationContext = ctx;
		this.currentDElibVariant = generationContext.getGenerationParameterVariant();

	}
	/**
	 * Resets ConvertedUsage to '\0' first, so afterwards a non-zero value means a numeric format
	 * chose a usage; it is only set when internalFormat is true. The listed usage codes go to
	 * PacNumericFormat even when the picture is not numeric; otherwise numeric pictures use
	 * PacNumericFormat, dates PacDateFormat, and alphanumeric or alphabetic pictures their
	 * capacity, ignoring usage. A picture of none of these kinds returns 0, which getCobolLength
	 * reads as "inherit from the parent element".
	 */
	public static int getLength(PacPictureParser pictureParser,char usageChar,char variant,boolean internalFormat) {
		char tempUsage = '\0';
		ConvertedUsage = tempUsage;
		// The single usage character is turned into a string only for the equals comparisons that
		// follow.
		String usageString = new String(Character.toString(usageChar));
		if((usageString.equals("F"))||
				(usageString.equals("W"))||
				(usageString.equals("Y"))||
				(usageString.equals("J"))||
				(usageString.equals("U"))||
				(usageString.equals("0"))||
				(usageString.equals("5"))||
				(usageString.equals("6"))) {
			PacNumericFormat nf = new PacNumericFormat(pictureParser.getCapacity(), pictureParser.getDecimals(), pictureParser.hasSign(), usageChar, variant);	
			if (internalFormat)
				ConvertedUsage = nf.getUsage();
			return nf.getTotalLength();
			
		}
		else if (pictureParser.isNumeric()) {
			PacNumericFormat nf = new PacNumericFormat(pictureParser.getCapacity(), pictureParser.getDecimals(), pictureParser.hasSign(), usageChar, variant);
			if (internalFormat)
				ConvertedUsage = nf.getUsage();
			return nf.getTotalLength();
		}
		else if (pictureParser.isDate()) {
			PacDateFormat df = null;
			// Date format 'X' also carries a count of seconds and a timezone, so it needs the
			// longer constructor.
			if(pictureParser.getDateFormat()!= 'X') df = new PacDateFormat(pictureParser.getDateFormat(), pictureParser.getDateSeparator(), variant);
			else df = new PacDateFormat(pictureParser.getDateFormat(), pictureParser.getDateSeparator(), variant,pictureParser.getNbSec(),pictureParser.getTimezone());
			return df.getTotalLength();
		}
		else if (pictureParser.isAlphanumeric()) {
			return pictureParser.getCapacity();
		} else if (pictureParser.isAlphabetic())
			return pictureParser.getCapacity();
		else {
			return 0;
		}
	}
	/**
	 * Length of one format of an element description, following parent elements when the element
	 * has none of its own. For the internal format it also records the usage it settled on in
	 * usageAfterConversion and the date flag; for input and output it records the date flag, and
	 * the output branch also resolves blank-when-zero. Recursive calls run on this same instance,
	 * so an ancestor's result lands in this line's fields. No Pac extension gives length 0 and
	 * leaves the fields unchanged.
	 */
	private int getCobolLength(DataElementDescription dataElementDescription, String formattype) {
		int len = 0;
		char usageAtBeginning;
		PacDataElementDescription pacExt = PacExtensionsUtilities.GetPacDEExtension(dataElementDescription);
		if (pacExt!=null) {
			PacPictureParser pictureParser = null;
			if(formattype.equalsIgnoreCase(INTERNAL_FORMAT)) {
			
				// Snapshot of the usage recorded by an earlier call on this instance; during a
				// recursion into the parent it holds the child's converted usage.
				usageAtBeginning = usageAfterConversion;
				ConvertedUsage = (usageAfterConversion == ' ') ? usage : usageAfterConversion; 
				pictureParser = new PacPictureParser(PacExtensionsUtilities.GetInternalFormat(pacExt),
						PacExtensionsUtilities.GetInternalSecond(pacExt),
						PacExtensionsUtilities.GetInternalTimezone(pacExt));
				char usageCode = DISPLAY_USAGE;
				usageCode = PacTransformationInternalUsage.transformInternalUsage(pacExt.getInternalUsage(), pacExt.getParent()).charAt(0);
				// When an earlier call already recorded a usage that differs from the declared
				// one, the picture is sized with that recorded usage, so a child's usage is
				// applied to a picture inherited from its parent.
				if (usageAtBeginning != ' ' && usageAtBeginning != usageCode)
					len = getLength(pictureParser, usageAtBeginning, getVariant(this.generationContext), true);
				else
					len = getLength(pictureParser, usageCode, getVariant(this.generationContext), true);
				// '\0' from getLength means no numeric format chose a usage, so the declared code
				// is kept.
				if (ConvertedUsage != 0)
					usageAfterConversion = ConvertedUsage;
				else
					usageAfterConversion = usageCode;
				isInternalFormatDate = pictureParser.isDate();
				// After this step usageAtBeginning holds this call's own result, so the check
				// after the parent recursion can tell whether that recursion replaced it.
				if (usageAfterConversion != usageAtBeginning)
					usageAtBeginning= usageAfterConversion;
				//if the usage is not define and that the format is not define go to the parent de 
				//in order to know the internal usage.
				if ((len==0)&&(pacExt.getParent()!=null)) {
					DataElement parentDe = pacExt.getParent();
					len = getCobolLength((DataElementDescription) parentDe.getDataDescription(), formattype);
					// The parent call overwrites usageAfterConversion; unless this element's
					// internal usage is the inherited literal, this element's own usage is put
					// back, so an explicit usage on the child wins over the parent's.
					if ((!pacExt.getInternalUsage().equals(PacDataElementInternalUsageValues._INHERITED_LITERAL))&&(usageAfterConversion!=usageAtBeginning)){
						usageAfterConversion = usageAtBeginning;
					}
				}
			} else if(formattype.equalsIgnoreCase(INPUT_FORMAT)) {
				// A blank input format means inherit: ask the parent element, or at the top of the
				// chain size the internal picture as display.
				if (pacExt.getInputFormat().trim().length()==0) {
					if (pacExt.getParent()!=null) {
						DataElement parentDe = pacExt.getParent();
						len = getCobolLength((DataElementDescription) parentDe.getDataDescription(), formattype);
					}
					else {
						pictureParser = new PacPictureParser(PacExtensionsUtilities.GetInternalFormat(pacExt),
								PacExtensionsUtilities.GetInternalSecond(pacExt),
								PacExtensionsUtilities.GetInternalTimezone(pacExt));
						// DISPLAY_USAGE with internalFormat false keeps ConvertedUsage at '\0' and
						// leaves both usage fields as they are.
						len = getLength(pictureParser, DISPLAY_USAGE, getVariant(this.generationContext), false);
					}
				}
				else {
					pictureParser = new PacPictureParser(PacExtensionsUtilities.GetInputFormat(pacExt),
							PacExtensionsUtilities.GetInputSecond(pacExt),
							PacExtensionsUtilities.GetInputTimezone(pacExt));
					len = getLength(pictureParser, DISPLAY_USAGE, getVariant(this.generationContext), false);
					// On the inherited path this flag is set by the recursive call, which runs on
					// this same instance with the ancestor's format; at the top of the chain it
					// stays as it was.
					isInputFormatDate = pictureParser.isDate();
				}
				
			} else {
				// Same inheritance rule as the input branch, applied to the output format.
				if (pacExt.getOutputFormat().trim().length()==0) {
					if (pacExt.getParent()!=null) {
						DataElement parentDe = pacExt.getParent();
						len = getCobolLength((DataElementDescription) parentDe.getDataDescription(), formattype);
					}
					else {
						pictureParser = new PacPictureParser(PacExtensionsUtilities.GetInternalFormat(pacExt),
								PacExtensionsUtilities.GetInternalSecond(pacExt),
								PacExtensionsUtilities.GetInternalTimezone(pacExt));
						len = getLength(pictureParser, DISPLAY_USAGE, getVariant(this.generationContext), false);
					}
				}
				else {
					pictureParser = new PacPictureParser(PacExtensionsUtilities.GetOutputFormat(pacExt),
							PacExtensionsUtilities.GetOutputSecond(pacExt),
							PacExtensionsUtilities.GetOutputTimezone(pacExt));
					len = getLength(pictureParser, DISPLAY_USAGE, getVariant(this.generationContext), false);
					isOutputFormatDate = pictureParser.isDate();
				}
				
				// An explicit true or false on this element wins; otherwise only the direct
				// parent's setting is consulted, and if that is also unset the previous value of
				// the flag stays.
				if (pacExt.getBlkWhenZero().equals(PacBlankWhenZeroValues._TRUE_LITERAL)) 
						this.isBlankWhenZero=true;
					else if (pacExt.getBlkWhenZero().equals(PacBlankWhenZeroValues._FALSE_LITERAL)) 
						this.isBlankWhenZero=false;
					else if (pacExt.getParent()!=null){
						DataElement parentDE = pacExt.getParent();
						DataElementDescription dataD = (DataElementDescription) parentDE.getDataDescription();
						PacDataElementDescription pacExtPar = PacExtensionsUtilities.GetPacDEExtension(dataD);
						if (pacExtPar.getBlkWhenZero().equals(PacBlankWhenZeroValues._TRUE_LITERAL)) 
								this.isBlankWhenZero=true;
						if (pacExtPar.getBlkWhenZero().equals(PacBlankWhenZeroValues._FALSE_LITERAL))	
									this.isBlankWhenZero=false;
					}

			}
		}
		return len;
	}
	/**
	 * A filler has one format used for every format type, sized with its own usage; only the
	 * internal type updates usageAfterConversion, and each type sets its own date flag.
	 */
	private int getCobolLength(Filler filler, String formattype) {
		int len = 0;
		PacFiller pacFil = PacExtensionsUtilities.GetPacFillerExtension(filler);
		if(pacFil!=null) {
			PacPictureParser pictureParser = null;
			pictureParser = new PacPictureParser(pacFil.getFormat());
			char usageCode = DISPLAY_USAGE;
			// Any exception while transforming the filler usage leaves DISPLAY_USAGE.
			try{
				usageCode = PacTransformationInternalUsage.transformInternalUsage(pacFil.getUsage(), null).charAt(0);
			}catch(Exception e) {
				
			}
			// internalFormat is true only for "I", so only that case lets getLength publish a
			// converted usage through ConvertedUsage.
			len = getLength(pictureParser, usageCode, getVariant(this.generationContext), INTERNAL_FORMAT.equals(formattype) );
			if (INPUT_FORMAT.equals(formattype))
				isInputFormatDate = pictureParser.isDate();
			else if (INTERNAL_FORMAT.equals(formattype)) {
				if (ConvertedUsage != 0)
					usageAfterConversion = ConvertedUsage;
				else
					usageAfterConversion = usageCode;
				isInternalFormatDate = pictureParser.isDate();
			} else if (OUTPUT_FORMAT.equals(formattype))
				isOutputFormatDate = pictureParser.isDate();
		}
		return len;
	}
	public PacbaseLalDescription(DataAggregate da, GenerationContext ctx) {
		this(ctx);
		this.entity = da;
	}
	/**
	 * The first PacRadicalEntity extension decides; if it has a generation parameter, its Cobol
	 * type replaces the variant taken from the context, which getVariant compares against.
	 */
	public PacbaseLalDescription(DataElement de, GenerationContext ctx) {
		this(ctx);
		this.entity = de;
		Iterator<?> it2=de.getExtensions().iterator();		
		PacRadicalEntity pre = null;	
		while(it2.hasNext() && pre == null){
			RadicalEntityExtension ree = (RadicalEntityExtension)it2.next();
			if(ree instanceof PacRadicalEntity){ 
				pre=(PacRadicalEntity)ree;
			}
		}
		if ((pre != null)&&(pre.getGenerationParameter()!=null))
			this.currentDElibVariant=PacTransformationProgramVariantType.transformProgramVariant(pre.getGenerationParameter().getCobolType()).charAt(0);

	}
	/**
	 * Name and label come straight from the description, with no fallback to a parent element.
	 */
	public PacbaseLalDescription(DataElementDescription ded, GenerationContext ctx) {
		this(ctx);
		this.entity = ded;
		setName(ded.getName());
		setLabel(ded.getLabel());		
	}
	public PacbaseLalDescription(DataCall dc, GenerationContext ctx) {
		this(ctx);
		this.entity = dc;
	}
	public PacbaseLalDescription(DataAggregateDescription dad, GenerationContext ctx) {
		this(ctx);
		this.entity = dad;
	}
	/**
	 * Resets the shared ConvertedUsage to display; the variant is overridden only when the
	 * filler's owner is a DataAggregate whose first PacRadicalEntity extension has a generation
	 * parameter.
	 */
	public PacbaseLalDescription(Filler filler, GenerationContext ctx) {
		this(ctx);
		ConvertedUsage = DISPLAY_USAGE;
		this.entity = filler;
		RadicalEntity re = filler.getOwner();
		if(re != null && re instanceof DataAggregate) {
			Iterator<?> it2 = re.getExtensions().iterator();
			PacRadicalEntity pre = null;
			while(it2.hasNext() && pre == null){
				RadicalEntityExtension ree = (RadicalEntityExtension)it2.next();
				if(ree instanceof PacRadicalEntity){ 
					pre=(PacRadicalEntity)ree;
				}
			}
			if ((pre != null)&&(pre.getGenerationParameter()!=null))
				this.currentDElibVariant=PacTransformationProgramVariantType.transformProgramVariant(pre.getGenerationParameter().getCobolType()).charAt(0);
		}

	}

	/**
	 * Get the level
	 * @return the level
	 */
	public int getLevel() {
		return this.level;
	}

	/**
	 * Set the level
	 * @param level : the level
	 */
	void setLevel(int level) {
		this.level = level;
	}

	/**
	 * Get the name
	 * @return the name
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Set the name
	 * @param name : the name
	 */
	void setName(String name) {
		this.name = name;
	}

	/**
	 * Get the label
	 * @return the label
	 */
	public String getLabel() {
		return this.Label;
	}

	/**
	 * Set the label
	 * @param objet : the object the label is taken from
	 */
	void setLabel(Object objet) {
		// A DataElement with a non-blank label uses it; with a blank label it falls back to its
		// description, and with no description the label is left unchanged. A description with a
		// blank label takes its parent element's label, or "" when there is no parent or
		// extension. Any other object sets "".
		String label="";
		if (objet instanceof DataElement){
			DataElement de = (DataElement)objet;
			if (de.getLabel().trim().length()==0){
				if (((DataElement)objet).getDataDescription()!=null){
					setLabel(((DataElement)objet).getDataDescription());
				}
			}
			else {
				setLabel(de.getLabel());
			}
		}
		else {
			if (objet instanceof DataElementDescription){
			    DataElementDescription deDesc = (DataElementDescription)objet;
				if (deDesc.getLabel().trim().length()==0){
					PacDataElementDescription pacExt = PacExtensionsUtilities.GetPacDEExtension(deDesc);
					if(pacExt!=null && pacExt.getParent()!=null)
		    	  		label = pacExt.getParent().getLabel();
				}
				else {
		    	  	label = deDesc.getLabel();
				}
			}
			setLabel(label);
		}

	}
	void setLabel(String label) {
		this.Label = label;
	}
	/**
	 * Get the Tyrub
	 * @return the Tyrub
	 */
	public String getTyrub() {
		return this.Tyrub;
	}

	/**
	 * Set the Tyrub
	 * @param objet : the object the Tyrub is taken from
	 */
	void setTyrub(Object objet) {
		// Objects that are neither elements nor descriptions get the default "R"; an element whose
		// description is null, or a description without a Pac extension, leaves the value
		// unchanged.
		String tyrub="R";// default value for data item
		
		if (objet instanceof DataElement){
			if (((DataElement)objet).getDataDescription()!=null){
				setTyrub(((DataElement)objet).getDataDescription());
			}
		
		}
		else if (objet instanceof DataElementDescription){
		    DataElementDescription deDesc = (DataElementDescription)objet;
		    PacDataElementDescription pacExt = PacExtensionsUtilities.GetPacDEExtension(deDesc); 
	    	if(pacExt!=null)
	    	{
	    		// An inherited type recurses into the parent DataElement, which then goes through
	    		// its own description, so the chain is followed until an explicit type is found.
	    		if(pacExt.getParent()!=null && pacExt.getType()==PacDataElementTypeValues._INHERITED_LITERAL){
	    			setTyrub(pacExt.getParent());
	    		}
	    		else{
	    			tyrub = PacTransformationDataElementType.transformDataElementType(pacExt.getType());
	    	  		setTyrub(tyrub);
	    		}
	    	}
		}
		else{
			setTyrub(tyrub);
		}
	}
	void setTyrub(String tyrub){
		this.Tyrub = tyrub;
	}
	public String getFormat(String formatType){

		// An unknown format type yields "".
		if (INPUT_FORMAT.equals(formatType)) return getInputFormat();
		else if (INTERNAL_FORMAT.equals(formatType)) return getInternalFormat();
		else if (OUTPUT_FORMAT.equals(formatType)) return getOutputFormat();
		else return "";
	}
	
	/**
	 * Get the format
	 * @return the format
	 */
	
	public String getInternalFormat() {
		return this.internalFormat;
	}

	/**
	 * Set the format
	 * @param internalFormat : the format
	 */
	void setInternalFormat(String internalFormat) {
		this.internalFormat = internalFormat;
	}

	/**
	 * Get the pos
	 * @return the pos
	 */
	public int getInternalAddress() {
		return this.internalPos;
	}

	/**
	 * Set the pos
	 * @param pos : the pos
	 */
	public void setInternalAddress(int pos) {
		this.internalPos = pos;
	}

	/**
	 * Get the occurs
	 * @return the occurs
	 */
	public int getOccurs() {
		return this.occurs;
	}

	/**
	 * Set the occurs
	 * @param occurs : the occurs
	 */
	void setOccurs(int occurs) {
		this.occurs = occurs;
	}

	/**
	 * Get the SortKey 
	 * @return the SortKey
	 */
	public String getSortKey() {
		return this.sortKey;
	}

	/**
	 * Set the SortKey
	 * @param sortKey : the SortKey
	 */
	void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

	/**
	 * Get the internal length 
	 * @return the internal length
	 */
	public int getInternalLength() {
		return this.internalLength;
	}

	/**
	 * Set the length
	 * @param length : the length
	 */
	void setInternalLength(int length) {
		this.internalLength = length;
	}
	void setLength(DataElement de,String format) {
		// The length is still computed for a large object so usage and date flags are updated,
		// then stored as 0; a format key other than the three known ones computes a length but
		// stores nothing.
		int length = getCobolLength((DataElementDescription) de.getDataDescription(), format);
		if (this.isLargeObject)
			length = 0;
		if (INPUT_FORMAT.equals(format))
			setInputLength(length);
		else if (INTERNAL_FORMAT.equals(format))
			setInternalLength(length);
		else if (OUTPUT_FORMAT.equals(format))
			setOutputLength(length);
	}
	void setLength(DataElementDescription ded,String format) {
		int length = getCobolLength(ded, format);
		if (INPUT_FORMAT.equals(format))
			setInputLength(length);
		else if (INTERNAL_FORMAT.equals(format))
			setInternalLength(length);
		else if (OUTPUT_FORMAT.equals(format))
			setOutputLength(length);
	}
	void setLength(Filler fil, String format) {
		int length = getCobolLength(fil, format);
		if (INPUT_FORMAT.equals(format))
			setInputLength(length);
		else if (INTERNAL_FORMAT.equals(format))
			setInternalLength(length);
		else if (OUTPUT_FORMAT.equals(format))
			setOutputLength(length);
	}
	/**
	 * Only input and internal lengths are cleared; the output length keeps its previous value.
	 */
	void setLength(DataCall dc) {
		int length = 0;
		setInputLength(length);
		setInternalLength(length);
	}
	/**
	 * Same rule as for a DataCall: an aggregate description line has no length of its own in input
	 * and internal formats.
	 */
	void setLength(DataAggregateDescription dad) {
		int length = 0;
		setInputLength(length);
		setInternalLength(length);
	}
	/**
	 * Get the redefines attribute
	 * @return the redefines attribute
	 */
	public boolean getRedefines() {
		return this.redefines;
	}

	/**
	 * Set the redefines attribute
	 * @param redefines : the redefines attribute
	 */
	void setRedefines(boolean redefines) {
		this.redefines = redefines;
	}
	public String getUsage(){
		return String.valueOf(this.usage);
	}
	public String getUsageAfterConversion(){
		return String.valueOf(this.usageAfterConversion);
	}
	public String getDefaultValue(String formatType){
		// An explicit value wins, with its delimiters converted to the context's alphanumeric
		// delimiter. Otherwise the literal is chosen from the picture of the requested format:
		// non-numeric pictures give SPACE, and numeric ones give ZERO unless they are treated as
		// alphanumeric and the output format has no leading sign.
		if (this.defaultValue.trim().length() > 0)
			return getTranscodedValue(this.defaultValue);
		PacPictureParser ppp = null;
		if (INPUT_FORMAT.equals(formatType)) ppp = new PacPictureParser(getInputFormat());
		else if (INTERNAL_FORMAT.equals(formatType)){
			if(this.getEntity()!=null && this.getEntity() instanceof DataElement) {
				// For a DataElement entity, a converted usage equal to the second character of the
				// Y or W usage literal gives NULL or ZERO before the picture is examined.
				if (this.usageAfterConversion == PacDataElementInternalUsageValues._Y_LITERAL.getLiteral().charAt(1))
					return "NULL";
				else if (this.usageAfterConversion == PacDataElementInternalUsageValues._W_LITERAL.getLiteral().charAt(1))
					return "ZERO";
			}
			// getRealFormat replaces the picture for converted usage 'C', so the numeric test sees
			// the picture that is actually generated.
			ppp = new PacPictureParser(getRealFormat(getInternalFormat()));
		}
		else if (OUTPUT_FORMAT.equals(formatType)) ppp = new PacPictureParser(getOutputFormat());
		if (ppp.isNumeric()){
			String format="";
			if (INTERNAL_FORMAT.equals(formatType)) format=this.internalFormat;
			if (INPUT_FORMAT.equals(formatType)) format=this.inputFormat;
			if (OUTPUT_FORMAT.equals(formatType)) format=this.outputFormat;
			char formatUsage;
			// A numeric format that starts with none of S, 9, Z, V or 1 is treated as alphanumeric
			// when usage is display, blank, or '2' outside variant 'P'; for example "S9(5)" always
			// gives '9'.
			if  (   !format.startsWith("S")
				 && (!format.startsWith("9"))
				 && (!format.startsWith("Z"))
				 && (!format.startsWith("V")) 
				 && (!format.startsWith("1")) 
				 && (   (this.usage ==DISPLAY_USAGE) 
					  || (    (this.usage == '2'
					  		  && this.getVariant(this.generationContext)!='P')
					     )
					  || (this.usage == ' ')
                     )
				)
				formatUsage='X';
			else formatUsage='9';
			// The sign check always reads the output format, whichever format type was requested.
			if  (   formatUsage != '9'
				 && (!outputFormat.startsWith("+"))
				 && (!outputFormat.startsWith("-"))
				) return "SPACE";
			return "ZERO";
		}
		return "SPACE";
		
	}

	void setUsage(char usage) {
		this.usage = usage;
	}
	
	/**
	 * Any exception, including one from a missing Pac extension, leaves DISPLAY_USAGE.
	 */
	private char getCobolUsage(DataElementDescription kde){
		PacDataElementDescription pacExt = PacExtensionsUtilities.GetPacDEExtension(kde);
		char usage = DISPLAY_USAGE;
		try{
			usage = PacTransformationInternalUsage.transformInternalUsage(pacExt.getInternalUsage(), pacExt.getParent()).charAt(0);
		}catch(Exception e) {
			
		}
		return usage;
	}
	
	void setUsage(DataElement de) {
		setUsage(getCobolUsage((DataElementDescription) de.getDataDescription()));
	}
	
	void setUsage(DataElementDescription ded) {
		setUsage(getCobolUsage(ded));
	}
	void setValue(String value) {
		this.defaultValue = value;
	}

	/**
	 * With no filler extension the usage is display; here, unlike getCobolUsage, a transformation
	 * failure is not caught.
	 */
	void setUsage(Filler fil) {
		PacFiller pFiller = PacExtensionsUtilities.GetPacFillerExtension(fil);
		if(pFiller!=null) {
		setUsage(PacTransformationInternalUsage.transformInternalUsage(pFiller.getUsage(), null).charAt(0));
		}
		else
		setUsage(DISPLAY_USAGE);
	}
	
	/**
	 * Returns 'N' for listed combinations of this line's usage and the context's pattern variant,
	 * or when the element's own variant equals the context's; otherwise returns the context's
	 * variant. For example usage 'J' with pattern variant '8' gives 'N'. The result depends on the
	 * usage field, so setUsage must run before lengths are computed.
	 */
	private char getVariant(GenerationContext ctx){
		String patternVariant = String.valueOf(ctx.getPatternVariant());
		char libraryVariant = ctx.getGenerationParameterVariant();
		
		if ((this.usage == 'Y')&&(patternVariant.equals("4")))
			return 'N';
		else if ( ("J_F_Y_1_W_8_0".indexOf(this.usage)!=-1)&&(patternVariant.equals("5")))
			return 'N';
		else if ((this.usage == 'J')&& (patternVariant.equals("8")))
			return 'N';
		else if ((this.usage == 'H')&&(patternVariant.equals("K")))
			return 'N';
		else if ( ("H_U_W_1_I_O".indexOf(this.usage)!=-1)&&(patternVariant.equals("U")))
			return 'N';
		else if ( ("F_1_W".indexOf(this.usage)!=-1)&&( (patternVariant.equals("3")) || (patternVariant.equals("Q")) ))
			return 'N';
		else if (currentDElibVariant == libraryVariant)
			return 'N';
		else 
			return ctx.getGenerationParameterVariant();
	}
	
	/**
	 * Lines whose Tyrub is "L" get a large-object clause chosen by the converted usage and the
	 * bloc type: DB2 covers codes 1 to 9, putting the internal format in parentheses for 1 to 3
	 * and writing BLOB-FILE for 7, 8 and 9; Oracle covers 1 to 3. Any other combination gives "".
	 * Other lines take the usage comment from PacNumericFormat.
	 */
	public String getComments(GenerationContext ctx) {
		if ("L".equals(this.Tyrub)) {
			if(GenerationContext.BlocType.DB2==ctx.getBlocType()){
				switch (this.usageAfterConversion) {
				case '1': {
					StringBuilder result = new StringBuilder("USAGE SQL TYPE IS BLOB (");
					result.append(getInternalFormat());
					result.append(")");
					return result.toString();
				}
				case '2': {
					StringBuilder result = new StringBuilder("USAGE SQL TYPE IS CLOB (");
					result.append(getInternalFormat());
					result.append(")");
					return result.toString();
				}
				case '3': {
					StringBuilder result = new StringBuilder("USAGE SQL TYPE IS DBCLOB (");
					result.append(getInternalFormat());
					result.append(")");
					return result.toString();
				}
				case '4': 
					return "USAGE SQL TYPE IS BLOB-LOCATOR";
				case '5':
					return "USAGE SQL TYPE IS CLOB-LOCATOR";
				case '6':
					return "USAGE SQL TYPE IS DBCLOB-LOCATOR";
				case '7':
					return "USAGE SQL TYPE IS BLOB-FILE";
				case '8':
					return "USAGE SQL TYPE IS BLOB-FILE";
				case '9':
					return "USAGE SQL TYPE IS BLOB-FILE";
					
				}
			} else if(GenerationContext.BlocType.ORACLE==ctx.getBlocType()){
				switch (this.usageAfterConversion) {
				case '1': {
					return "SQL-BLOB";
				}
				case '2': {
					return "SQL-CLOB";
				}
				case '3': {
					return "SQL-BFILE";
				}
				}
			}
			return "";
		}
		else
			return PacNumericFormat.GetCommentsForUsage(usageAfterConversion, ctx.getPatternVariant(), ctx.getGeneratedLanguage(), ctx.getPattern() );
	}

	/**
	 * Only a converted usage of 'C' changes the picture: declared usage 0 or 5 gives S9(4), and 6,
	 * J, U or Y give S9(8); every other case returns the format unchanged.
	 */
	public String getRealFormat(String currentFormat){
		if (this.usageAfterConversion == 'C'){
			if ((this.usage == '0')||
					(this.usage == '5')){
					return "S9(4)";
			}else if ((this.usage == '6')||
					(this.usage == 'J')||
					(this.usage == 'U')||
					(this.usage == 'Y')){
					return "S9(8)";
			}
		}
		return currentFormat;
	}

	/**
	 * With true, the internal, input and output positions of the whole subtree are recomputed from
	 * 1 each time; with false, the list is returned with positions as last computed. The list
	 * itself is returned, not a copy.
	 */
	public ArrayList<PacbaseLalDescription> getChildren(boolean withAddresses) {
		if (withAddresses)  {
			setInternalAddresses(children,1,1);
			setInputAddresses(children,1,1);
			setOutputAddresses(children,1,1);
		}
		return children;
	}
	public ArrayList<PacbaseLalDescription> getChildren() {
		return getChildren(false);
	}


	void setChildren(ArrayList<PacbaseLalDescription> children) {
		this.children = children;
	}

	public Entity getEntity(){
		return this.entity;
	}

	/**
	 * Pads ten spaces and writes the level starting at column level-10; level 12 gives two spaces,
	 * "12", then seven spaces, because the two digits replace one space. Offsets of 9 or more put
	 * the level at the last column.
	 */
	public String getLevelDisplay() {
		int j = getLevel() - currentLevelinitialvalue;
		StringBuilder sb = new StringBuilder(10);
		for (int i = 0; i < sb.capacity(); i++)
			sb.append(" ");
		if (j < sb.capacity()-1)
			sb.replace(j, j + 1, String.valueOf(getLevel()));
		else
			sb.replace(sb.capacity()-1, sb.capacity(), String.valueOf(getLevel()));
		return sb.toString();
	}

	public String getRedefinesDisplay() {
		return (getRedefines()) ? _REDEFINES : "";
	}

	/**
	 * Only 0 is blank; the default occurs of 1 prints "1".
	 */
	public String getOccursDisplay() {
		return (getOccurs() == 0) ? "" : String.valueOf(getOccurs());
	}
	/**
	 * Assigns internal positions to a list of sibling lines and their subtrees, returning the next
	 * free position. A leaf advances by its multiplied length and a group by its children's
	 * layout, so a group's own length is not used. A redefining line (never the first sibling)
	 * takes the previous sibling's position; when that sibling is not itself a redefine, the end
	 * of the redefined area is kept in maxInternalAddress. A redefining leaf does not advance the
	 * position, so the next ordinary line is moved past the redefined area instead.
	 */
	private int setInternalAddresses(ArrayList<PacbaseLalDescription> lines, int internalAddress, int previousOccurs) {

		int occurs;
		PacbaseLalDescription previousLal = null;
		for (int i = 0; i < lines.size(); i++) {
			PacbaseLalDescription lal = lines.get(i);
			// Effective multiplier: with an enclosing multiplier 2 and occurs 3 this is 6; with
			// occurs 0 it stays 2.
			occurs = (lal.getOccurs() == 0) ? previousOccurs : previousOccurs * lal.getOccurs();
			if (i > 0)
				previousLal = lines.get(i-1); 
			if (lal.getRedefines() && previousLal != null){
				lal.setInternalAddress(lines.get(i-1).getInternalAddress());
				if (!previousLal.getRedefines()){
					int previousOcc = (previousLal.getOccurs()==0)?1:previousLal.getOccurs()*occurs;
					if (!previousLal.getChildren().isEmpty()){
						if (!lal.getRedefines()){
							previousOcc=(lal.getOccurs()==0)?occurs:previousOccurs*lal.getOccurs();
						}
						else {
							int previousLalOcc = previousOcc;
							previousOcc = occurs * previousOccurs * previousLalOcc; 
						}
					}
					// End of the redefined sibling: at position 1 with internal length 4 and
					// multiplier 1 this gives 5.
					maxInternalAddress = previousLal.getInternalAddress()+previousOcc*previousLal.getInternalLength();
				}
				if (!lal.getChildren().isEmpty())
					internalAddress = setInternalAddresses(lal.getChildren(), lal.getInternalAddress(), occurs);
			}
			else {
				lal.setInternalAddress(internalAddress);
				// After a redefine, a top-level line resumes at the saved end of the redefined
				// area; a nested line goes to the redefine's position plus its multiplied length,
				// for example 5 + 1 × 3 = 8.
				if(previousLal!= null && previousLal.getRedefines()){
					if (previousLal.getParent()==null)
						lal.setInternalAddress(maxInternalAddress);
					else
						lal.setInternalAddress(previousLal.getInternalAddress()+occurs*previousLal.getInternalLength());
				}
				// When the previous sibling is a group whose last child redefines, the inner call
				// has saved the end of the redefined area, and this line starts there.
				if(previousLal!= null && !previousLal.getChildren().isEmpty() && previousLal.getChildren().get(previousLal.getChildren().size()-1).getRedefines()){
					lal.setInternalAddress(maxInternalAddress);
				}
				// Leaf at position 5 with multiplier 3 and length 2 moves the next position to 11.
				if (lal.getChildren().isEmpty())
					internalAddress = lal.getInternalAddress() + occurs * lal.getInternalLength();
				else
					internalAddress = setInternalAddresses(lal.getChildren(), lal.getInternalAddress(), occurs);
			}
		}
		return internalAddress ;
	}
	/**
	 * Same layout rules as setInternalAddresses, applied to input lengths and positions with
	 * maxInputAddress.
	 */
	private int setInputAddresses(ArrayList<PacbaseLalDescription> lines, int inputAddress, int previousOccurs) {

		int occurs;
		PacbaseLalDescription previousLal = null;
		for (int i = 0; i < lines.size(); i++) {
			PacbaseLalDescription lal = lines.get(i);
			occurs = (lal.getOccurs() == 0) ? previousOccurs : previousOccurs * lal.getOccurs();
			if (i > 0)
				previousLal = lines.get(i-1); 
			if (lal.getRedefines() && previousLal != null){
				lal.setInputAddress(lines.get(i-1).getInputAddress());
				if (!previousLal.getRedefines()){
					int previousOcc = (previousLal.getOccurs()==0)?1:previousLal.getOccurs()*occurs;
					if (!previousLal.getChildren().isEmpty()){
						if (!lal.getRedefines()){
							previousOcc=(lal.getOccurs()==0)?occurs:previousOccurs*lal.getOccurs();
						}
						else {
							int previousLalOcc = previousOcc;
							previousOcc = occurs * previousOccurs * previousLalOcc; 
						}
					}
					// End of the redefined sibling in the input format, saved for the line that
					// follows the redefine chain.
					maxInputAddress = previousLal.getInputAddress()+previousOcc*previousLal.getInputLength();
				}
				if (!lal.getChildren().isEmpty())
					inputAddress = setInputAddresses(lal.getChildren(), lal.getInputAddress(), occurs);
			}
			else {
				lal.setInputAddress(inputAddress);
				if(previousLal!= null && previousLal.getRedefines()){
					if (previousLal.getParent()==null)
						lal.setInputAddress(maxInputAddress);
					else
						lal.setInputAddress(previousLal.getInputAddress()+occurs*previousLal.getInputLength());
				}
				// A group ending in a redefine hands the saved input end position to the next
				// sibling.
				if(previousLal!= null && !previousLal.getChildren().isEmpty() && previousLal.getChildren().get(previousLal.getChildren().size()-1).getRedefines()){
					lal.setInputAddress(maxInputAddress);
				}
				if (lal.getChildren().isEmpty())
					inputAddress = lal.getInputAddress() + occurs * lal.getInputLength();
				else
					inputAddress = setInputAddresses(lal.getChildren(), lal.getInputAddress(), occurs);
			}
		}
		return inputAddress ;
	}
	public PacbaseLalDescription getParent() {
		return parent;
	}

	public void setParent(PacbaseLalDescription parent) {
		this.parent = parent;
	}

	@Override
	public String toString() {
		return getLevel() + " " + getName() + "(" + getRedefinesDisplay() + ")" + " " + getInternalLength() + ((getOccurs()>0) ? " [x " + getOccurs() + "] " : " ") + getInternalAddress();
	}
	public boolean isLargeObject() {
		return this.isLargeObject;
	}
	void setLargeObject(boolean b) {
		this.isLargeObject = b;
	}
	public int getInputAddress() {
		return this.inputPos;
	}
	public int getOutputAddress() {
		return this.outputPos;
	}
	public String getInputFormat() {
		return this.inputFormat;
	}
	public String getOutputFormat() {
		return this.outputFormat;
	}
	/**
	 * Filled by setLength; getChildren(true) and the input totals multiply it by the effective
	 * occurs.
	 */
	public int getInputLength() {
		
		return this.inputLength;
	}
	void setInputLength(int length) {
		this.inputLength = length;
	}
	public int getOutputLength() {
		return this.outputLength;
	}
	void setOutputLength(int length) {
		this.outputLength = length;
	}
	public void setInputAddress(int pos) {
		this.inputPos = pos;
	}
	public int getNbElementaryFields() {
		return this._nbElementaryFields;
	}
	void setNbElementaryFields(int elementaryFields) {
		this._nbElementaryFields = elementaryFields;
	}
	public int getNbDataElements() {
		return this._nbDataElements;
	}
	void setNbDataElements(int dataElements) {
		this._nbDataElements = dataElements;

	}
	public int getNbDataElementsInGroup() {
		return this._nbDataElementsInGroup;

	}
	void setNbDataElementsInGroup(int dataElementsInGroup) {
		this._nbDataElementsInGroup = dataElementsInGroup;
	}
	public int getNbSegmentCalls() {
		return this._nbSegmentCalls;
	}
	void setNbSegmentCalls(int segmentCalls) {
		this._nbSegmentCalls = segmentCalls;
	}
	/**
	 * Counters are cleared first, so repeated calls do not accumulate; counting then covers the
	 * whole subtree through the child list without recomputing positions.
	 */
	public void calculateNumbers() {
		this._nbDataElements= 0;
		this._nbDataElementsInGroup = 0;
		this._nbElementaryFields=0;
		this._nbSegmentCalls = 0;
		calculateNumbers(this.getChildren(), 0);
	}
	/**
	 * A DataCall takes the format from its definition when present, otherwise from its
	 * description; a Filler uses its single format; a DataDefinition is searched directly. Any
	 * other object, or a Filler without extension, stores "" and so clears that format.
	 */
	void setFormat(String type, Object object) {
		String pic = "";
		if(object instanceof DataCall) {
			DataCall dataCall = (DataCall)object;
			DataDefinition definition = dataCall.getDataDefinition();
			DataDescription description = dataCall.getDataDescription();
			if (definition != null)
				pic = searchFormat(type,definition);
			else if (description != null)
				pic = searchFormat(type,description);
		} else if (object instanceof Filler) {
			Filler filler = (Filler)object;
			if (filler!=null &&  PacExtensionsUtilities.GetPacFillerExtension(filler)!=null) {
				pic = PacExtensionsUtilities.GetPacFillerExtension(filler).getFormat();
			}
		} else if (object instanceof DataDefinition)
			pic = searchFormat(type,(DataDefinition)object);
		setFormat(type,pic);
	}
	void setFormat(String type, String format) {
		if (INPUT_FORMAT.equals(type)) {
			setInputFormat(format);
		} else if (INTERNAL_FORMAT.equals(type)) {
			setInternalFormat(format);
		} else if (OUTPUT_FORMAT.equals(type)) {
			setOutputFormat(format);
		}
	}
	void setInputFormat(Object object) {
		setFormat(INPUT_FORMAT, object);
	}
	void setInternalFormat(Object object) {
		setFormat(INTERNAL_FORMAT, object);
	}
	void setOutputFormat(Object object) {
		setFormat(OUTPUT_FORMAT, object);
	}
	/**
	 * Only the first PacDataElementDescription extension is read; when its format for the type is
	 * blank, the parent element's description is searched instead.
	 */
	private String searchFormat(String type, DataDefinition definition) {
		String format = "";
		List<?> extensions = definition.getDataDescription().getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataElementDescription) {
				if (INPUT_FORMAT.equals(type))
					format += ((PacDataElementDescription) object).getInputFormat();
				else if (INTERNAL_FORMAT.equals(type))
					format += ((PacDataElementDescription) object).getInternalFormat();
				else if (OUTPUT_FORMAT.equals(type))
					format += ((PacDataElementDescription) object).getOutputFormat();
				if (format.trim().length() == 0
						&& ((PacDataElementDescription) object).getParent() != null)
					format = searchFormat(type, ((PacDataElementDescription) object).getParent().getDataDescription());
				break;
			}
		}
		return format;
	}

	/**
	 * Unlike the definition overload, this one has no parent fallback and appends the format of
	 * every PacDataElementDescription extension found.
	 */
	private String searchFormat(String type, DataDescription description) {
		String format = "";
		List<?> extensions = description.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataElementDescription) {
				if (INPUT_FORMAT.equals(type))
					format += ((PacDataElementDescription) object).getInputFormat();
				else if (INTERNAL_FORMAT.equals(type))
					format += ((PacDataElementDescription) object).getInternalFormat();
				else if (OUTPUT_FORMAT.equals(type))
					format += ((PacDataElementDescription) object).getOutputFormat();
			}
		}
		return format;
	}

	void setInputFormat(String inputFormat) {
		this.inputFormat = inputFormat;
	}

	/**
	 * Totals are computed from the child list without laying out positions, so the positions need
	 * not be current.
	 */
	public String getTotalInternalLength(){
		return String.valueOf(calculateTotalInternalLength(getChildren(), 0,1));
	}
	public String getTotalInputLength(){
		return String.valueOf(calculateTotalInputLength(getChildren(), 0,1));
	}
	public String getTotalOutputLength(){
		return String.valueOf(calculateTotalOutputLength(getChildren(), 0,1));
	}
	/**
	 * Sums multiplied leaf lengths, recursing through groups and skipping redefining lines with
	 * their whole subtree. For example, a leaf of length 4, a leaf with occurs 3 and length 2, and
	 * a line redefining the first give 4 + 6 = 10.
	 */
	public int  calculateTotalInternalLength(ArrayList<PacbaseLalDescription> lines, int totalLength, int previousOccurs){
		int occurs;
		for (int i = 0; i < lines.size(); i++) {
			PacbaseLalDescription lal = lines.get(i);
			occurs = (lal.getOccurs() == 0) ? previousOccurs : previousOccurs * lal.getOccurs();
			if (!lal.getRedefines()) {
				if (lal.getChildren().isEmpty())
					totalLength = totalLength + (occurs * lal.getInternalLength());
				else
					totalLength = calculateTotalInternalLength(lal.getChildren(), totalLength, occurs);
			}
		}
		return totalLength;
	}
	/**
	 * Same summation as the internal total, over input lengths.
	 */
	public int  calculateTotalInputLength(ArrayList<PacbaseLalDescription> lines, int totalLength, int previousOccurs){
		int occurs;
		for (int i = 0; i < lines.size(); i++) {
			PacbaseLalDescription lal = lines.get(i);
			occurs = (lal.getOccurs() == 0) ? previousOccurs : previousOccurs * lal.getOccurs();
			if (!lal.getRedefines()) {
				if (lal.getChildren().isEmpty())
					totalLength = totalLength + (occurs * lal.getInputLength());
				else
					totalLength = calculateTotalInputLength(lal.getChildren(), totalLength, occurs);
			}
		}
		return totalLength;
	}
	/**
	 * Converts the delimiters at both ends of the value to the context's alphanumeric delimiter.
	 */
	private String getTranscodedValue(String value) {
		return PacDelimiterConverter.ConvertDelimiterAtExtremity(value, this.generationContext.getAlphanumericDelimiter());
	}
	/**
	 * Same summation as the internal total, over output lengths.
	 */
	public int  calculateTotalOutputLength(ArrayList<PacbaseLalDescription> lines, int totalLength, int previousOccurs){
		int occurs;
		for (int i = 0; i < lines.size(); i++) {
			PacbaseLalDescription lal = lines.get(i);
			occurs = (lal.getOccurs() == 0) ? previousOccurs : previousOccurs * lal.getOccurs();
			if (!lal.getRedefines()) {
				if (lal.getChildren().isEmpty())
					totalLength = totalLength + (occurs * lal.getOutputLength());
				else
					totalLength = calculateTotalOutputLength(lal.getChildren(), totalLength, occurs);
			}
		}
		return totalLength;
	}
	public void setOutputAddress(int pos) {
		this.outputPos=pos;
	}
	/**
	 * Same layout rules as setInternalAddresses, applied to output lengths and positions with
	 * maxOutputAddress.
	 */
	private int setOutputAddresses(ArrayList<PacbaseLalDescription> lines, int outputAddress, int previousOccurs) {

		int occurs;
		PacbaseLalDescription previousLal = null;
		for (int i = 0; i < lines.size(); i++) {
			PacbaseLalDescription lal = lines.get(i);
			occurs = (lal.getOccurs() == 0) ? previousOccurs : previousOccurs * lal.getOccurs();
			if (i > 0)
				previousLal = lines.get(i-1); 
			if (lal.getRedefines() && previousLal != null){
				lal.setOutputAddress(lines.get(i-1).getOutputAddress());
				if (!previousLal.getRedefines()){
					int previousOcc = (previousLal.getOccurs()==0)?1:previousLal.getOccurs()*occurs;
					if (!previousLal.getChildren().isEmpty()){
						if (!lal.getRedefines()){
							previousOcc=(lal.getOccurs()==0)?occurs:previousOccurs*lal.getOccurs();
						}
						else {
							int previousLalOcc = previousOcc;
							previousOcc = occurs * previousOccurs * previousLalOcc; 
						}
					}
					// End of the redefined sibling in the output format, saved for the line that
					// follows the redefine chain.
					maxOutputAddress = previousLal.getOutputAddress()+previousOcc*previousLal.getOutputLength();
				}
				if (!lal.getChildren().isEmpty())
					outputAddress = setOutputAddresses(lal.getChildren(), lal.getOutputAddress(), occurs);
			}
			else {
				lal.setOutputAddress(outputAddress);
				if(previousLal!= null && previousLal.getRedefines()){
					if (previousLal.getParent()==null)
						lal.setOutputAddress(maxOutputAddress);
					else
						lal.setOutputAddress(previousLal.getOutputAddress()+occurs*previousLal.getOutputLength());
				}
				if(previousLal!= null && !previousLal.getChildren().isEmpty() && previousLal.getChildren().get(previousLal.getChildren().size()-1).getRedefines()){
					lal.setOutputAddress(maxOutputAddress);
				}
				if (lal.getChildren().isEmpty())
					outputAddress = lal.getOutputAddress() + occurs * lal.getOutputLength();
				else
					outputAddress = setOutputAddresses(lal.getChildren(), lal.getOutputAddress(), occurs);
			}
		}
		return outputAddress ;
	}
	/**
	 * Each line that is not a large object counts as a data element; leaves that are not fillers
	 * also count as elementary fields. Groups are counted as data elements but removed again from
	 * the in-group count, and groups marked as segments add a segment call. A large object is
	 * skipped together with its subtree.
	 */
	private void calculateNumbers(ArrayList<PacbaseLalDescription> lines, int level) {
		for (int i = 0; i < lines.size(); i++) {
			PacbaseLalDescription lal = lines.get(i);
			if (lal.isLargeObject()) continue;
			this._nbDataElements++;
			this._nbDataElementsInGroup++;
			if (lal.getChildren().isEmpty()){
				if (!(lal.getEntity() instanceof Filler))
					this._nbElementaryFields++;
			} else{
				this._nbDataElementsInGroup=this._nbDataElementsInGroup-1;
				if (lal.isSegment()) this._nbSegmentCalls++;
			}
			calculateNumbers(lal.getChildren(), ++level);

		}
	}
	void setOutputFormat(String outputFormat) {
		this.outputFormat = outputFormat;
	}
	/**
	 * Each flag is set only while getCobolLength computes that format, so it reads false before
	 * setLength runs; an unknown type gives false.
	 */
	public boolean isDate(String formatType) {
		if (PacbaseLalDescription.INPUT_FORMAT.equals(formatType)) {
			return this.isInputFormatDate();
		} else if (PacbaseLalDescription.INTERNAL_FORMAT.equals(formatType)) {
			return this.isInternalFormatDate();
		} else if (PacbaseLalDescription.OUTPUT_FORMAT.equals(formatType)) {
			return this.isOutputFormatDate();
		}
		return false;
	}

	/**
	 * No PIC clause is needed when the converted usage is native per PacNumericFormat or when the
	 * line's Tyrub is "L".
	 */
	public boolean isPictureNeeded() {
		if (PacNumericFormat.IsNativeUsage(this.usageAfterConversion))
			return false;
		if ("L".equals(this.Tyrub))
			return false;
		return true;
	}
	/**
	 * The flag comes from the output branch of getCobolLength; the batch pattern always keeps it,
	 * other patterns drop it when the break-date option is on.
	 */
	public boolean isBlankWhenZero(GenerationContext gc) {
		if (this.isBlankWhenZero) {
			if (!gc.getPattern().equals(PacbasePattern.BATCH))
				return !gc.isBreakDateOption();
			else
				return true;
		}
		return false;
	}
	public boolean isInternalFormatDate() {
		return this.isInternalFormatDate;
	}
	public boolean isInputFormatDate() {
		return this.isInputFormatDate;
	}
	public boolean isOutputFormatDate() {
		return this.isOutputFormatDate;
	}
	public boolean isSegment() {
		return this.isSegment;
	}
	public void setSegment(boolean isSegment) {
		this.isSegment = isSegment;
		
	}
	/**
	 * Each PacDataAggregate extension sets occurs to its table size, so the last one wins; with
	 * none, occurs is unchanged.
	 */
	void updateOccursOnPacDataAggregate(List<?> extensions){
		if (extensions.isEmpty()) return;
		Iterator<?> it = extensions.iterator();
		while(it.hasNext()){
			Object o = it.next();
			if(o instanceof PacDataAggregate){
				PacDataAggregate pdc = (PacDataAggregate)o;
				setOccurs(pdc.getTableSize());
			}
		}
	}
	
	public String getRelLabel() {
		return this.relLabel;
	}

	public void setRelLabel(String relLabel) {
		this.relLabel = relLabel;
	}
	

	/**
	 * A null element gives "" instead of a lookup.
	 */
	public static String getRelationalLabel(DataElement de, DataAggregate dag){
		if(de!=null)
			return getRelationLabelFromDE(de, dag);
		else
			return "";
	}

	/**
	 * For each PacDataElement extension, the first D line of type "R" supplies a candidate label,
	 * but a non-null result from the aggregate lookup takes priority. That lookup returns the
	 * element code itself when no matching call is found, so the D-line description or the element
	 * name is used only when a matching call has no alias. An element with no PacDataElement
	 * extension gives "".
	 */
	public static String getRelationLabelFromDE(DataElement de, DataAggregate dag) {
		
		String relationalLabel = "";
		PacDataElement pacDataElement = null;
		List<?> extensions = de.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataElement) {
				pacDataElement = (PacDataElement) object;
				String relationalLabelInD = "";
				List<?> dLines = pacDataElement.getDLines();
				for(int j = 0; j < dLines.size(); j++)
				{
					PacDLine dline = (PacDLine) dLines.get(j);
					if (dline.getLineType().equals(DATA_TYPE))
					{
						relationalLabelInD = dline.getDescription();
						break;
					}
				}
				String relationalLabelInDag = findRelationalLabelInDag(de.getName(), dag);
				if(relationalLabelInDag==null) {
					if(relationalLabelInD.trim().length()>0)
						relationalLabel = relationalLabelInD;
					else
						relationalLabel = de.getName();
				}else
					relationalLabel = relationalLabelInDag;
			}
		}
		return relationalLabel;
}
	
	/**
	 * The label is recomputed after every extension, not only PacDataElement ones, using the
	 * D-line description found so far or else the element name; an element with no extensions
	 * gives "".
	 */
	public static String getRelationLabelFromDE(DataElement de) {
		String relationalLabel = "";
		PacDataElement pacDataElement = null;
		String relationalLabelInD = "";
		List<?> extensions = de.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataElement) {
				pacDataElement = (PacDataElement) object;
				List<?> dLines = pacDataElement.getDLines();
				for(int j = 0; j < dLines.size(); j++)
				{
					PacDLine dline = (PacDLine) dLines.get(j);
					if (dline.getLineType().equals(DATA_TYPE))
					{
						relationalLabelInD = dline.getDescription();
						break;
					}
				}
			}
			if (relationalLabelInD.trim().length()>0)
				relationalLabel = relationalLabelInD;
			else
				relationalLabel = de.getName();
		}
		return relationalLabel;
}

	/**
	 * Scans the DataCall components of the aggregate's description for a call of the element with
	 * this code and returns the "A*" alias of that call's first PacDataCall extension. If no
	 * matching call is found, or it has no PacDataCall extension, the code itself is returned; a
	 * matching call without an alias returns null.
	 */
	public static String findRelationalLabelInDag(String dataElementCode, DataAggregate dag)
	{
		DataCall datacall = null;
		DataAggregateDescription dad = (DataAggregateDescription) dag.getDataDescription();
		for (Iterator<?> it = dad.getComponents().iterator(); it.hasNext();) {
			Object obj = it.next();
			if (!(obj instanceof DataCall))
				continue;
			DataCall dc = (DataCall) obj;
			DataDefinition dcDef = dc.getDataDefinition();
			DataAggregateDescription dcDesc = null;
			DataElementDescription dcDataElemDesc = null;
			if(dc instanceof DataAggregateDescription || dc.getDataDescription() instanceof DataAggregateDescription)
				dcDesc = (DataAggregateDescription) dc.getDataDescription();
			if(dc.getDataDescription() instanceof DataElementDescription)
				dcDataElemDesc = (DataElementDescription) dc.getDataDescription();
			// A call to a union description is resolved through its redefines: a redefining call
			// whose definition owner has this code replaces the call being examined.
			if(dc.getDataDescription() instanceof DataUnionDescription)
			{
				for (Iterator<?> itRedefines = ((DataUnionDescription) dc.getDataDescription()).getRedefines().iterator(); itRedefines.hasNext();)
				{
					Object objRedefines = itRedefines.next();
					if (objRedefines instanceof DataCall )
					{
						DataCall dcRedefines = (DataCall) objRedefines;
						dcDef = dcRedefines.getDataDefinition();
						if (dcDef != null && dcDef.getOwner().getName().equals(dataElementCode))
						{
							dc = dcRedefines;
							break;
						}
						else if (dcRedefines instanceof DataAggregateDescription)
						{
							DataAggregateDescription dcDescRedefines = (DataAggregateDescription)dcRedefines.getDataDescription();
							if (dcDescRedefines.getName().equals(dataElementCode))
							{
								dcDesc = dcDescRedefines;
							}
							// The loop stops after the first redefining aggregate description
							// whether or not its name matched.
							break;
						}
						else if (dcRedefines.getDataDescription() instanceof DataElementDescription) {
							DataElementDescription dcDataElemDescRedefines = (DataElementDescription) dcRedefines.getDataDescription();
							if (dcDataElemDescRedefines.getName().equals(dataElementCode))
							{
								dcDataElemDesc = dcDataElemDescRedefines;
							}
							// Likewise, it stops after the first redefining element description
							// whatever its name.
							break;
						}
					}
				}							
			}
			// Calls without a definition are handled here and never reach the owner-name check
			// below; a match found here ends only the inner loop, so later components can still
			// replace datacall.
			if (dcDef == null)
			{
				if (dcDesc!=null)
				{
					for (Iterator<?> it2 = dcDesc.getComponents().iterator(); it2.hasNext();) {
						Object obj2 = it2.next();
						if (!(obj2 instanceof DataCall))
							continue;
						DataCall dc2 = (DataCall) obj2;
						DataDefinition dcDef2 = dc2.getDataDefinition();
						if (dcDef2 != null && dcDef2.getOwner().getName().equals(dataElementCode))
						{
							datacall = dc2;
							break;
						}
					}					
				}
				else if (dcDataElemDesc!=null && dcDataElemDesc.getName().equals(dataElementCode))
				{
					for (Iterator<?> it2 = dc.getExtensions().iterator(); it2.hasNext();) {	
						Object obj2 = it2.next();
						if (obj2 instanceof DataCall)
						{
							DataCall dc2 = (DataCall) obj2;
							datacall = dc2;
							break;
						}
						else if (obj2 instanceof PacDataCall) 
						{	
							PacDataCall pacDataCall = (PacDataCall) obj2;
							// An element description called directly returns the alias of the
							// call's first PacDataCall extension at once, even when that alias is
							// null.
							return searchAlias(pacDataCall);
						}
					}					
				}
				continue;
			}
			// A call whose definition owner has this code is taken, and the scan stops.
			if (dcDef.getOwner().getName().equals(dataElementCode))
			{
				datacall = dc;
				break;
			}
		}	
		if(datacall!=null)
		{
			// Only the first PacDataCall extension of the chosen call is consulted.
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
	 * Returns the text after "A*" from the first more line whose update target starts with it, so
	 * "A*XYZ" gives "XYZ". Targets that are blank or lack the prefix are skipped; no match or a
	 * null call gives null.
	 */
	public static String searchAlias(PacDataCall pacDataCall) {
		if(pacDataCall!=null)
		{
			PacDataCallMore pacDataCallMor = null;
			List<?> extensMoreLine = pacDataCall.getMoreLines();
			if (extensMoreLine != null)
			{
				for(Iterator<?> it2=extensMoreLine.iterator(); it2.hasNext();){
					pacDataCallMor =(PacDataCallMore)it2.next();
					if(pacDataCallMor.getUpdateTarget().trim().length()>0) {
						if(pacDataCallMor.getUpdateTarget().startsWith("A*"))
							return pacDataCallMor.getUpdateTarget().substring(2);
					}
				}
			}
		}
		return null;
	}
	
}
