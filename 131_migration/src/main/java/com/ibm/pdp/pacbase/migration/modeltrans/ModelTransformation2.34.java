package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.mdl.kernel.AbstractValue;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DateTimeType;
import com.ibm.pdp.mdl.kernel.DateTimeValue;
import com.ibm.pdp.mdl.kernel.DecimalType;
import com.ibm.pdp.mdl.kernel.DecimalValue;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.IntegerType;
import com.ibm.pdp.mdl.kernel.IntegerValue;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.ReferenceConstraint;
import com.ibm.pdp.mdl.kernel.ReferenceType;
import com.ibm.pdp.mdl.kernel.ReferenceTypeValues;
import com.ibm.pdp.mdl.kernel.ReferenceValue;
import com.ibm.pdp.mdl.kernel.SimpleType;
import com.ibm.pdp.mdl.kernel.StringType;
import com.ibm.pdp.mdl.kernel.StringValue;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.kernel.UserEntityReferenceConstraint;
import com.ibm.pdp.mdl.pacbase.PacColorAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacReferenceConstraint;
import com.ibm.pdp.mdl.pacbase.PacReferenceType;
import com.ibm.pdp.mdl.pacbase.PacReferenceTypeValues;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Iterator;
import org.eclipse.emf.common.util.EList;
import org.eclipse.osgi.util.NLS;

public class ModelTransformation2 extends Transformation {

  	private boolean stopScan = false;
 
  	private OptionsMigration optionsMigration = null;

  	protected String currentLibrary;

  	protected String currentProject;

  	private Field createNewField(UserEntity ue, DataAggregateDescription dad, int filteredIndex, String value, boolean isShortIdReference) {
    	DataAggregateDescription mdad = dad;

    	String metaCode = null;
    	// filteredIndex counts only the composition lines not marked to ignore, as getLineFromID
    	// computes it, so it lines up with the components of dad. The -1 that getLineFromID gives
    	// for an ignored line would make this get throw.
    	DataCall dataCall = (DataCall) mdad.getComponents().get(filteredIndex);
    	// When the call names a data element, its simple type decides the value kind and the field
    	// takes the element's name.
    	if (dataCall.getDataDefinition() != null) {
      		DataElement de = (DataElement) dataCall.getDataDefinition();
      		SimpleType st = getSimpleTypeForDataElement(de);
      		AbstractValue aValue = getNewValueFromSimpleType(st, value);
      		Field genericField = KernelFactory.eINSTANCE.createField();
      		genericField.setName(de.getName());
      		genericField.setValue(aValue);
      		return genericField;
    	} else {
      		String displayType = null;

      		DataElementDescription dd = (DataElementDescription) dataCall.getDataDescription();
      		SimpleType type = dd.getType();
      		if (type instanceof IntegerType) {
        		Field field = KernelFactory.eINSTANCE.createField();
        		field.setName(dd.getName());
        		IntegerValue iv = KernelFactory.eINSTANCE.createIntegerValue();
        		iv.setValue(value);
        		field.setValue(iv);
        		return field;
      		} else if (type instanceof ReferenceType) {
        		// A reference is free when its type carries no constraint. This flag is passed to
        		// every lookup below.
        		boolean isFreeRelation = !((ReferenceType) type).isConstraint();
        		EList list = ((ReferenceType) type).getReferenceConstraints();
        		ReferenceConstraint refConstraint = null;
        		RadicalEntity entity = null;
        		// Trailing blanks are dropped before the code is used for lookups or stored in the
        		// value.
        		String referenceCode = trimRight(value);

        		Field referenceField = KernelFactory.eINSTANCE.createField();
        		referenceField.setName(dd.getName());

        		ReferenceValue refValue = KernelFactory.eINSTANCE.createReferenceValue();

        		boolean ok = false;
        		// When the type has no reference constraints, the target kind comes from a Pac
        		// extension instead. Otherwise only the first constraint in the list decides it.
        		if ((list == null) || (list.size() == 0)) {
          			Iterator extensionIterator = ((ReferenceType) type).getExtensions().iterator();
          			while (extensionIterator.hasNext() && !ok){
            			Object object = extensionIterator.next();
            			if (object instanceof PacReferenceType) {
              				PacReferenceType pacRefType = (PacReferenceType) object;
              				Iterator pacReferenceConstraintsIterator = pacRefType.getReferenceConstraints().iterator();
              				PacReferenceConstraint pacConstraint;
              				while (pacReferenceConstraintsIterator.hasNext() && !ok) {
                				pacConstraint = (PacReferenceConstraint) pacReferenceConstraintsIterator.next();
                				PacReferenceTypeValues pacRefTypeValues = pacConstraint.getReferenceType();
                				if (pacRefTypeValues == PacReferenceTypeValues.LIBRARY_LITERAL) {
                  					entity = ImportMigration2.getEntitiesInfo().getNewPacLibraryFor(currentLibrary);
                  					displayType = "PacLibrary";
                				} else if (pacRefTypeValues == PacReferenceTypeValues.BLOCKBASE_LITERAL) {
                  					entity = ImportMigration2.getEntitiesInfo().getNewPacBlockBaseFor(referenceCode, currentProject, isFreeRelation);
                  					displayType = "PacBlockBase";
                				} else if (pacRefTypeValues == PacReferenceTypeValues.DIALOG_LITERAL) {
                  					// A two-character code is looked up as a dialog and any other
                  					// length as a screen. Both are reported as PacDialog if the
                  					// lookup fails.
                  					if (referenceCode.length() == 2) {
                    					entity = ImportMigration2.getEntitiesInfo().getNewDialogFor(referenceCode, currentProject, isFreeRelation);
                  					}
                  					else {
                    					entity = ImportMigration2.getEntitiesInfo().getNewScreenFor(referenceCode, currentProject, isFreeRelation);
                  					}
                  					displayType = "PacDialog";
                				} else if (pacRefTypeValues == PacReferenceTypeValues.PROGRAM_LITERAL) {
                  					entity = ImportMigration2.getEntitiesInfo().getNewPacStructuredLanguageEntityFor(referenceCode, currentProject, isFreeRelation);
                  					displayType = "PacProgram";
                				} else if (pacRefTypeValues == PacReferenceTypeValues.REPORT_LITERAL) {
                  					entity = ImportMigration2.getEntitiesInfo().getNewPacReportFor(referenceCode, currentProject, isFreeRelation);
                  					displayType = "PacReport";
                				} else if (pacRefTypeValues == PacReferenceTypeValues.TEXT_LITERAL) {
                  					entity = ImportMigration2.getEntitiesInfo().getNewTextFor(referenceCode, currentProject, isFreeRelation);
                  					displayType = "PacText";
                				} else if (pacRefTypeValues == PacReferenceTypeValues.INPUT_AID_LITERAL) {
                  					entity = ImportMigration2.getEntitiesInfo().getNewPacInputAidFor(referenceCode, currentProject, isFreeRelation);
                  					displayType = "PacInputAid";
                				} else if (pacRefTypeValues == PacReferenceTypeValues.VOLUME_LITERAL) {
                  					entity = ImportMigration2.getEntitiesInfo().getNewVolumeFor(referenceCode, currentProject, isFreeRelation);
                  					displayType = "PacVolume";
                				}
              				}
              				// only the first PacReferenceType extension is used
              				ok = true;
            			}
          			}
        		} else {
          			refConstraint = (ReferenceConstraint) list.get(0);
          			ReferenceTypeValues refTypeValues = refConstraint.getReferenceType();
          			if (refTypeValues == ReferenceTypeValues.DATA_AGGREGATE) {
            			entity = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(referenceCode, currentProject, isFreeRelation);
            			displayType = "DataAggregate";
          			}
          			else if (refTypeValues == ReferenceTypeValues.DATA_ELEMENT) {
            			entity = ImportMigration2.getEntitiesInfo().getNewDataElementFor(referenceCode, currentProject, isFreeRelation);
            			displayType = "DataElement";
          			} else if (refTypeValues == ReferenceTypeValues.DATA_UNIT) {
            			entity = ImportMigration2.getEntitiesInfo().getNewDataUnitFor(referenceCode, currentProject, isFreeRelation);
            			displayType = "DataUnit";
          			} else if (refTypeValues == ReferenceTypeValues.META_ENTITY) {
            			entity = ImportMigration2.getEntitiesInfo().getNewMetaEntityFor(referenceCode, currentProject, isFreeRelation);
            			displayType = "Meta";
          			} else if (refTypeValues == ReferenceTypeValues.USER_ENTITY) {
            			if (refConstraint instanceof UserEntityReferenceConstraint) {
              				UserEntityReferenceConstraint uerc = (UserEntityReferenceConstraint) refConstraint;
              				EList<?> metaEntityNames = uerc.getMetaEntityTypeNames();
              				if (metaEntityNames != null && metaEntityNames.size() != 0) {
                				String metaName = (String) metaEntityNames.get(0);
                				if (metaName != null) {
                  					// This is appended to the display type in the not-found
                  					// message; a meta name XY gives " (XY)".
                  					metaCode = " (" + metaName + ")";
                				}

                				String metaLib = ImportMigration2.getEntitiesInfo().getLibraryFromRQDescription("MEC", metaName, getCurrentPackage(currentProject));
                				// The key is the meta name followed directly by its library code.
                				String metaType = (String) ImportMigration2.getEntitiesInfo().getReverseMetaTypeTable().get(metaName + metaLib);
                				// on a le code mec et le code lib

                				String currentMetaName = ue.getMetaEntity().getName();
                				// A short identifier is turned into the entity code. When no code
                				// is found, the right-trimmed input is kept, so referenceCode is
                				// never left null.
                				if (isShortIdReference) {
                  					referenceCode = ImportMigration2.getEntitiesInfo().getCodeFromShortId(metaType, referenceCode, getCurrentPackage(currentProject));
                  					if (referenceCode==null) {
                  						referenceCode = trimRight(value);
                  					}
                				}
                				// A user entity that references itself (same meta entity name and
                				// same code) points to ue itself. This only happens when the
                				// library lookup finds it and ue's project ends with the current
                				// library; otherwise a new entity is looked up below.
                				if (currentMetaName.equals(metaName) && (ue.getName().equals(referenceCode))) {
                  					String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode("$" + metaType, referenceCode.concat(getCurrentLibrary3chars()));
                  					if (oriLibrary != null && ue.getProject().endsWith(currentLibrary)) {
                    					entity = ue;
                  					}
                				}
                				// Without a meta type from the reverse table no user entity can be
                				// created, so entity stays null and the error path below is taken.
                				if (entity == null && metaType != null) {
                  					entity = ImportMigration2.getEntitiesInfo().getNewUserEntityFor(metaType, referenceCode, currentProject, isFreeRelation);
                				}
              				}
            			}
            			// This is set for every USER_ENTITY constraint, even when it is not a
            			// UserEntityReferenceConstraint and no lookup was made.
            			displayType = "UserEntity";
          			} else if (refTypeValues == ReferenceTypeValues.ALL) {
            			// References of kind ALL store the raw code and return at once, with no
            			// entity lookup and no error logged.
            			refValue.setValue(referenceCode);
            			referenceField.setValue(refValue);
            			return referenceField;
          			}
        		}

        		// An unresolved reference is still kept: the error is logged at level 4 and the
        		// code is stored as plain text in the value. displayType is null here when no
        		// branch above matched, and metaCode is set only for user entity references.
        		if (entity != null) {
          			refValue.setEntity(entity);
        		} else {
          			displayType = getTypeDisplayName(displayType, metaCode);
          			String ueFullName = getFullUSerEntityName(ue);
          			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY3Y_GY4Y_ENT_NF, new String[] {currentProject, referenceCode, displayType, ueFullName}), 4);
          			refValue.setValue(referenceCode);
        		}
        		referenceField.setValue(refValue);
        		return referenceField;

      		} else if (type instanceof StringType) {
        		Field field = KernelFactory.eINSTANCE.createField();
        		field.setName(dd.getName());
        		StringValue sv = KernelFactory.eINSTANCE.createStringValue();
        		sv.setValue(value);
        		field.setValue(sv);
        		return field;
      		}

      		// Description types other than integer, reference and string produce no field. Date
      		// and decimal values are built only on the data element path above.
      		return null;
    	}
  	}  

	public void setStopScan(boolean stopScan) {
    	this.stopScan = stopScan;
  	}

  	public void setOptionsMigration(OptionsMigration om) {
    	this.optionsMigration = om;
  	}
  	
  	/**
  	 * Wraps the raw string in the value kind matching the type. A null or unmatched type gives
  	 * null, which then becomes the field's value.
  	 */
  	static AbstractValue getNewValueFromSimpleType(SimpleType type, String value) {
    	if (type == null) {
      		return null;
    	}

    	if (type instanceof DateTimeType) {
      		DateTimeValue result = KernelFactory.eINSTANCE.createDateTimeValue();
      		result.setValue(value);
      		return result;
    	} else if (type instanceof DecimalType) {
      		DecimalValue result = KernelFactory.eINSTANCE.createDecimalValue();
      		result.setValue(value);
      		return result;
    	} else if (type instanceof IntegerType) {
      		IntegerValue result = KernelFactory.eINSTANCE.createIntegerValue();
      		result.setValue(value);
      		return result;
    	} else if (type instanceof StringType) {
      		StringValue result = KernelFactory.eINSTANCE.createStringValue();
      		result.setValue(value);
      		return result;
    	}
    	return null;
  	}

  	public static void writeFileContents(String contents, String fileName) throws IOException {
    	File file = new File(fileName);
    	boolean isFileExists = file.exists();
    	if (!isFileExists) {
      		String path = file.getPath();
      		// A dot four characters from the end is read as a file name with a three-letter
      		// extension, e.g. "out/list.bat", and only its parent folders are made. Any other
      		// missing path, e.g. "out/dir", is made as a folder and the file is written inside it
      		// as "out/dir/scmtools_entries.bat".
      		if (path.lastIndexOf('.') == (path.length() - 4)) {
        		File parent = file.getParentFile();
        		if (parent != null) {
          			parent.mkdirs();
        		}
      		} else {
        		file.mkdirs();
        		file = new File(file.getPath() + "/" + "scmtools_entries.bat");
      		}
    	} else if (file.isDirectory()) {
      		file = new File(file.getPath() + "/" + "scmtools_entries.bat");
    	}

    	// FileWriter replaces any existing content and writes in the platform default encoding.
    	Writer writer = new FileWriter(file.getPath());
    	BufferedWriter bufferedWriter = new BufferedWriter(writer);

    	try {
      		bufferedWriter.write(contents);
    	} finally {
      		// Closing the buffered writer already closes the underlying writer, so the second
      		// close has no effect.
      		bufferedWriter.close();
      		writer.close();
    	}
  	}

  	/**
  	 * Returns the identifier without its last dot-separated segment, e.g. "A.B.C" gives "A.B".
  	 * With one dot or none, the entity name is returned instead.
  	 */
  	public static String getFullUSerEntityName(UserEntity ue) {
    	String ident = ue.getIdentifier();
    	int lastDotIndex = ident.lastIndexOf(".");
    	int firstDotIndex = ident.indexOf(".");
    	if (lastDotIndex == firstDotIndex) {
      		return ue.getName();
    	} else {
      		return ident.substring(0, lastDotIndex);
    	}
  	}

  	class Meta {
    	private String metaType;
    	private String code;
    	private String lib;
    	private ArrayList<MetaDescription> descriptions;
    	private String shortNameId;

	    String getMetaType() {
    		return metaType;
    	} 

    	void setMetaType(String metaType) {
    		this.metaType = metaType;
    	} 

    	String getCode() {
      		return code;
    	}

    	void setCode(String code) {
      		this.code = code;
    	}

    	String getLib() {
      		return lib;
    	}

    	void setLib(String lib) {
      		this.lib = lib;
    	}

		boolean hasShortName() {
    		if (shortNameId != null) {
    			return true;
    		}
    		return false;
    	}
    
    	String getShortNameId() {
    		return shortNameId;
    	} 
    
    	void setShortNameId(String id) {
    		this.shortNameId = id;
    	} 

    	/**
    	 * The list is created on first use, so callers add descriptions through the returned list.
    	 */
    	ArrayList<MetaDescription> getDescriptions() {
      		if (descriptions == null) {
        		descriptions = new ArrayList<MetaDescription>();
      		}
      		return descriptions;
    	}
    
    	/**
    	 * Returns the first description whose code equals the given one, or null. Unlike
    	 * getDescriptions, it does not create the list.
    	 */
    	MetaDescription getMetaDescription(String descriptionCode) {
    		if (descriptions == null) {
    			return null;
    		}
    		Iterator<MetaDescription> descriptionsIterator = descriptions.iterator();
			while (descriptionsIterator.hasNext()) {
				MetaDescription metaDescription = descriptionsIterator.next();
				if (metaDescription.getDescriptionCode().equals(descriptionCode)) {
					return metaDescription;
				}
			}
    		return null;
    	} 
    
  	}

  	class MetaDescription {
    	private String descriptionCode;
    	private String renameDescriptionCode;
    	private String parentDescriptionCode;
    	private String descriptionType;
    	private int fullIdentifierLenght;
    	private ArrayList<MetaDescriptionCompositionLine> lines;
    
    	public int getFullIdentifierLenght() {
			return fullIdentifierLenght;
		}

		public void setFullIdentifierLenght(int fullIdentifierLenght) {
			this.fullIdentifierLenght = fullIdentifierLenght;
		}

		public String getRenameDescriptionCode() {
			return renameDescriptionCode;
		}

		public void setRenameDescriptionCode(String renameDescriptionCode) {
			this.renameDescriptionCode = renameDescriptionCode;
		}

		public String getDescriptionType() {
			return descriptionType;
		}

		public void setDescriptionType(String descriptionType) {
			this.descriptionType = descriptionType;
		}

		String getDescriptionCode() {
      		return descriptionCode;
    	}

    	void setDescriptionCode(String descriptionCode) {
      		this.descriptionCode = descriptionCode;
    	}

    	String getParentDescriptionCode() {
      		return parentDescriptionCode;
    	}

    	void setParentDescriptionCode(String parentDescriptionCode) {
      		this.parentDescriptionCode = parentDescriptionCode;
    	}

    	/**
    	 * The list is created on first use, like getDescriptions, so getLineFromID searches an
    	 * empty list rather than a null one.
    	 */
    	ArrayList<MetaDescriptionCompositionLine> getLines() {
      		if (lines == null) {
        		lines = new ArrayList<MetaDescriptionCompositionLine>();
      		}
      		return lines;
    	}
    
		/**
		 * Returns the line with that id and its position among the lines not marked to ignore, or
		 * -1 if that line is itself ignored. Returns null when no line has the id. Example: lines
		 * [X ignored, Y, Z] give index 1 for Z.
		 */
		MetaDescriptionCompositionLineInfo getLineFromID(String id) {
			int filteredIndex = -1;
			Iterator<MetaDescriptionCompositionLine> lines = getLines().iterator();
			while (lines.hasNext()) {
				MetaDescriptionCompositionLine line = lines.next();
				if (!line.isToIgnore()) {
					filteredIndex++;
				}
				if (line.getID().equals(id)) {
					return new MetaDescriptionCompositionLineInfo(line, line.isToIgnore() ? -1 : filteredIndex);
				}
			}
			return null;
		}		
 	}
  
  	class MetaDescriptionCompositionLineInfo {
  		
  		private MetaDescriptionCompositionLine line;
  		private int filteredIndex;
  		
  		public MetaDescriptionCompositionLineInfo(MetaDescriptionCompositionLine line, int filteredIndex) {
  			this.line = line;
  			this.filteredIndex = filteredIndex;
  		}
  		
  		MetaDescriptionCompositionLine getLine() {
			return line;
		}
		
		int getFileredIndex() {
			return filteredIndex;
		}
  	}

  	class MetaDescriptionCompositionLine {
  		
  		private String id;
  		private String dataElementCode;
  		private String lineNumber;
  		private String nature;
  		private int length;
  		private String parentID;
  		private boolean shortIDRelationCall;
  		private boolean toIgnore;
  		
  		int getLength() {
			return length;
		}

		void setLength(int length) {
			this.length = length;
		}

		String getParentID() {
			return parentID;
		}

		void setParentID(String parentId) {
			this.parentID = parentId;
		}

	  	String getID() {
    		return id;
  		}

  		void setId(String id) {
    		this.id = id;
  		}

  		String getDataElementCode() {
    		return dataElementCode;
  		}

  		void setDataElementCode(String code) {
    		this.dataElementCode = code;
  		}

  		boolean isShortIDRelationCall() {
			return shortIDRelationCall;
		}
	    
    	void setShortIdRelationCall(boolean isShortId) {
			this.shortIDRelationCall = isShortId;
		}
	  
	    boolean isToIgnore() {
			return toIgnore;
		}
	  
	    void setToIgnore(boolean toIgnore) {
			this.toIgnore = toIgnore;
		}
	  
    	String getLineNumber() {
    		return lineNumber;
    	}

    	void setLineNumber(String lineNumber) {
    		this.lineNumber = lineNumber;
    	}

		String getNature() {
			return nature;
    	}

    	void setNature(String nature) {
    		this.nature = nature;
    	}
  	}
  	
  	/**
  	 * Holds screen layout and attribute settings for a dialog. The fields are package-visible and
  	 * only read through the getters shown.
  	 */
  	static class ServerDialogExtension {

	    int screenLineNumber;

	    PacColorAttributeValues errFieldColorAtt;
	    PacColorAttributeValues errMessColorAtt;
	    PacColorAttributeValues inputColorAtt;
	    PacColorAttributeValues displayColorAtt;
	    PacColorAttributeValues labelColorAtt;
	    PacPresentationAttributeValues errFieldPresentationAtt;
	    PacPresentationAttributeValues errMessPresentationAtt;
	    PacPresentationAttributeValues inputPresentationAtt;
	    PacPresentationAttributeValues displayPresentationAtt;
	    PacPresentationAttributeValues labelPresentationAtt;
	    PacIntensityAttributeValues errFieldIntensityAtt;
	    PacIntensityAttributeValues errMessIntensityAtt;
	    PacIntensityAttributeValues inputIntensityAtt;
	    PacIntensityAttributeValues displayIntensityAtt;
	    PacIntensityAttributeValues labelIntensityAtt;
	    String helpCharacterElement;
	    String helpCharacterScreen;
	    String initialCharacter;
	    PacLabelPresentationValues labelPresentation;
	    int tabs;
    
    	int screenColumnNumber;
    	String firstScreenCode;
    	int complementCommonAreaLength;
    	
    	public int getScreenLineNumber() {
			return screenLineNumber;
		}

		public PacColorAttributeValues getErrFieldColorAtt() {
			return errFieldColorAtt;
		}

		public PacColorAttributeValues getErrMessColorAtt() {
			return errMessColorAtt;
		}

		public PacColorAttributeValues getInputColorAtt() {
			return inputColorAtt;
		}

		public PacColorAttributeValues getDisplayColorAtt() {
			return displayColorAtt;
		}

		public PacColorAttributeValues getLabelColorAtt() {
			return labelColorAtt;
		}

		public PacPresentationAttributeValues getErrFieldPresentationAtt() {
			return errFieldPresentationAtt;
		}

		public PacPresentationAttributeValues getErrMessPresentationAtt() {
			return errMessPresentationAtt;
		}

		public PacPresentationAttributeValues getInputPresentationAtt() {
			return inputPresentationAtt;
		}

		public PacPresentationAttributeValues getDisplayPresentationAtt() {
			return displayPresentationAtt;
		}

		public PacPresentationAttributeValues getLabelPresentationAtt() {
			return labelPresentationAtt;
		}

		public PacIntensityAttributeValues getErrFieldIntensityAtt() {
			return errFieldIntensityAtt;
		}

		public PacIntensityAttributeValues getErrMessIntensityAtt() {
			return errMessIntensityAtt;
		}

		public PacIntensityAttributeValues getInputIntensityAtt() {
			return inputIntensityAtt;
		}

		public PacIntensityAttributeValues getDisplayIntensityAtt() {
			return displayIntensityAtt;
		}

		public PacIntensityAttributeValues getLabelIntensityAtt() {
			return labelIntensityAtt;
		}

		public String getHelpCharacterElement() {
			return helpCharacterElement;
		}

		public String getHelpCharacterScreen() {
			return helpCharacterScreen;
		}

		public String getInitialCharacter() {
			return initialCharacter;
		}

		public PacLabelPresentationValues getLabelPresentation() {
			return labelPresentation;
		}

		public int getTabs() {
			return tabs;
		}
  	}
}
