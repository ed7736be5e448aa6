package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.MetaEntityType;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDateFormatValues;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.plugin.NameSubstitution;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.util.Util;
import com.ibm.pdp.util.containers.ArraySortedSet;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.eclipse.core.runtime.IPath;

/**
 * Lookup tables for the migration, keyed by the 3-character type code, the old entity code and the
 * 3-character library. It also builds detached model entities placed in the nearest library, from
 * the requested one up to the root "***", where the entity is recorded.
 */
public class EntitiesInformation {

	public static final String copyright = "Licensed Materials - Property of Northwind Software\n5725-H03\n(C) Copyright Northwind Software 2010, 2023.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software."; //$NON-NLS-1$
	/**
	 * Specific types stored in LibraryAndType for DIA, ECR and PGM entries; the dialog server
	 * codes are listed in isDialogServerType.
	 */
	public static final String SERVER = "S"; //$NON-NLS-1$
	public static final String COMM_MONITOR = "FM"; //$NON-NLS-1$
	public static final String FOLDER_VIEW = "FV"; //$NON-NLS-1$
	public static final String SERVERERROR = "E"; //$NON-NLS-1$
	public static final String STANDARD = "N"; //$NON-NLS-1$
	public static final String FOLDER = "F"; //$NON-NLS-1$
	public static final String MACRO = "M"; //$NON-NLS-1$
	public static final String PROGRAM = "P"; //$NON-NLS-1$
	/**
	 * Type codes that prefix every key of entlibori and the segment tables, e.g. "RUB" + code +
	 * library.
	 */
	public static final String RUB = "RUB"; //$NON-NLS-1$
	public static final String DIA = "DIA"; //$NON-NLS-1$
	public static final String ECR = "ECR"; //$NON-NLS-1$
	public static final String DBD = "DBD"; //$NON-NLS-1$
	public static final String TXT = "TXT"; //$NON-NLS-1$
	public static final String PGM = "PGM"; //$NON-NLS-1$
	public static final String SEG = "SEG"; //$NON-NLS-1$
	public static final String SDO = "SDO"; //$NON-NLS-1$
	public static final String ETA = "ETA"; //$NON-NLS-1$
	public static final String MEC = "MEC"; //$NON-NLS-1$
	public static final String FOG = "FOG"; //$NON-NLS-1$
	public static final String RAP = "RAP"; //$NON-NLS-1$
	
	public class SegmentToDelete {
		String segmentCode;
		String library;
		String project;
		public String getSegmentCode() {
			return segmentCode;
		}
		public String getLibrary() {
			return library;
		}
		public String getProject() {
			return project;
		}
		public SegmentToDelete(String segmentCode, String library, String projectName) {
			super();
			this.segmentCode = segmentCode;
			this.library = library;
			this.project = projectName;
		}
		
		
	}

	private ArrayList<SegmentToDelete> segmentsToDelete = new ArrayList<SegmentToDelete>();
	
	public class RefactorElement {
		
		private String projectName;
		private String oldHref;
		private String newHref;
		private String designId;
		private IPath path;
		
		public String getProjectName() {
			return projectName;
		}

		public String getOldHref() {
			return oldHref;
		}

		public void setOldHref(String oldHref) {
			this.oldHref = oldHref;
		}

		public String getNewHref() {
			return newHref;
		}
		
		public void setNewHref(String newHref) {
			this.newHref = newHref;
		}

		public String getDesignId() {
			return designId;
		}

		public IPath getPath() {
			return path;
		}

		public RefactorElement (String projectName, String oldHref, String newHref, String designId, IPath path) {
			this.projectName = projectName;
			this.oldHref = oldHref;
			this.newHref = newHref;
			this.designId = designId;
			this.path = path;
		}
	}
	
	private ArrayList<RefactorElement> elementsToRefactor = new ArrayList<RefactorElement>();

	/**
	 * @return the elementsToRefactor
	 */
	public ArrayList<RefactorElement> getRefactorElements() {
		return elementsToRefactor;
	}
	/**
	 * @return the segmentsToDelete
	 */
	public ArrayList<SegmentToDelete> getSegmentsToDelete() {
		return segmentsToDelete;
	}


	/**
	 * Used to create the ENTITIES_MAP tag
	 */
	public void serializeEntitiesMap(XMLStreamWriter xmlWriter) throws XMLStreamException {
		// Writes one ENTITY element for each entlibori entry, then one for each segment entry,
		// each followed by a newline. Element order follows HashMap iteration and is not stable
		// between runs.
		xmlWriter.writeStartElement("ENTITIES_MAP"); //$NON-NLS-1$
		xmlWriter.writeCharacters("\n"); //$NON-NLS-1$
		// entities
		serializeEntitiesMap(xmlWriter, getEntlibori());
		// segments
		Iterator<HashMap<String, LibraryAndType>> iter = segLibori.values().iterator();
		while (iter.hasNext()) {
			HashMap<String, LibraryAndType> hashMap = iter.next();
			serializeEntitiesMap(xmlWriter, hashMap);
		}
		
		xmlWriter.writeEndElement();
	}
	
	private void serializeEntitiesMap(XMLStreamWriter xmlWriter, HashMap<String, LibraryAndType> map) throws XMLStreamException {
		Iterator<String> entLiboriKeyIter = map.keySet().iterator();
		while (entLiboriKeyIter.hasNext()) {
			String key = entLiboriKeyIter.next();
			xmlWriter.writeEmptyElement("ENTITY");  //$NON-NLS-1$
			xmlWriter.writeAttribute("ENTITY_ID", key); //$NON-NLS-1$
			LibraryAndType lat = map.get(key);
			// PACKAGE is left out when the library is null, and PRJ when the split project is
			// blank.
			if (lat.getLibrary() != null)
				xmlWriter.writeAttribute("PACKAGE", lat.getLibrary()); //$NON-NLS-1$
			
			// the Sun XML framework does not accept a null attribute value
			if (!Util.IS_JAVA_SUN_XML_FRAMEWORK || (lat.getType() != null))
				xmlWriter.writeAttribute("TYPE", lat.getType()); //$NON-NLS-1$
			
			// the split project name
			String splitProjectName = lat.getSplitProjectName();
			if (splitProjectName != null && splitProjectName.trim().length() != 0)
				xmlWriter.writeAttribute("PRJ", splitProjectName); //$NON-NLS-1$
			
			xmlWriter.writeCharacters("\n"); //$NON-NLS-1$
		}
	}
	
	public class Relation {
		private String code;
		private String label;
		private String x_Ref_Type;
		private boolean isFree;
                
                public void setCode(String code){
                    this.code= code;
                }
                public String getCode(){
                    return code;
                }
                public void setLabel(String label){
                    this.label = label;
                }
                public String getLabel(){
                    return label;
                }
                public void setXRefType(String xRefType){
                    this.x_Ref_Type = xRefType;
                }
                public String getXReftype(){
                    return x_Ref_Type;
                }
                public boolean isFree(){
                    return isFree;
                }
                public void setFree(boolean isFree){
                    this.isFree = isFree;
                }
	}
	
	/**
	 * Package library, type and split project of an entity
	 */
	public class LibraryAndType {
		private String packageLib;
		private String type;
		private String splitProjectName;
		public LibraryAndType(String packageLib) {
			super();
			this.packageLib = packageLib;
		}
		public void setSplitProjectName(String splitProjectName) {
			this.splitProjectName = splitProjectName;
		}
		public void setType(String type) {
			this.type = type;
		}
		public String getLibrary() {
			return packageLib;
		}
		public String getSplitProjectName() {
			return splitProjectName;
		}
		public String getType() {
			return type;
		}
	}
	
	/***********************************************************************************************
	 * Class to retrieve the locked entities.
	 */
	public static class LockedEntity {
		private String componentName;
		private String fullPathName;
		private String pacUser;
		
		LockedEntity(String componentName, String fullPathName, String pacUser) {
			this.pacUser = pacUser;
			this.componentName = componentName;
			this.fullPathName = fullPathName;
		}

		public String getComponentName() {
			return componentName;
		}

		public String getFullPathName() {
			return fullPathName;
		}
		
		protected String getPacUser() {
			return pacUser;
		}
	}
	
	/**
	 * Class to retrieve the error labels.
	 */
	public static class ErrorLabel {
		private String type;
		private String libraryCode;
		private String cavcap;
		private String referencedEntityCode;
		private String cType;
		private String externalName;
		
		ErrorLabel(String type, String libraryCode, String cavcap, String referencedEntityCode, String cType, String externalName) {
			this.type = type;
			this.libraryCode = libraryCode;
			this.cavcap = cavcap;
			this.referencedEntityCode = referencedEntityCode;
			this.cType = cType;
			this.externalName = externalName;
		}
		public String getType() {
			return type;
		}

		public String getLibraryCode() {
			return libraryCode;
		}
		
		public String getcavcap() {
			return cavcap;
		}

		public String getReferencedEntityCode() {
			return referencedEntityCode;
		}

		public String getcType() {
			return cType;
		}

		public String getExternalName() {
			return externalName;
		}	
		
	}
	
	/***********************************************************************************************
	 * Class to retrieve Copy books information. 
	 */
	public static class CopyBook {
		private boolean generateWithData = false;
		private String name;
		private String libraryCode;
		private String cavcap;
		private String generationType;
        private String dataStructure;
        private String externalName;
        private String cobolType;
        private String codBlocBase;
        private String indicPresence;
        private String cobolLocationCode;
        private String formatType;
        private String dsCodeType;
        private String dataStructureCode;
        private String recordLevel;
        private String recordType;
		private List<String> segments = new ArrayList<String>();
		
		public CopyBook(String userLine) {
			init(userLine);
		}
		
		/**
		 * Columns of data (0-based, end exclusive): name 0-8, library 9-12, cavcap 13-15,
		 * generation type 16-21, data structure 22-24. A line that trims to exactly 24 characters
		 * is a header-only entry: generateWithData is set and the later fields stay null.
		 * Malformed lines are reported on standard output and parsing continues.
		 */
		private void init(String data) {
			if (data != null) {
				if (data.trim().length() < 24) 
					System.out.println("copyBook file has not a good structure :" + data); //$NON-NLS-1$
				if (data.trim().length() == 24) 
					generateWithData = true;
				if (data.trim().length() >= 8)
					name = data.substring(0, 8).trim();
				if (name == null || name.trim().length() < 1)									
					System.out.println("copyBook file has not a good structure_ Absence à tort du nom :" + data); 	//$NON-NLS-1$
				if (data.trim().length() >= 12) {
					libraryCode = data.substring(9, 12).trim();
					if (libraryCode.length() < 1) {
						System.out.println("copyBook file has not a good structure_ Absence à tort code librairie :" + data); //$NON-NLS-1$
					} 
				}
				if (data.trim().length() >= 15)
					cavcap = data.substring(13, 15);
				if (data.trim().length() >= 21) {
					generationType = data.substring(16, 21).trim();
					if (generationType.length() < 1)									
						System.out.println("copyBook file has not a good structure_ Absence à tort type de génération :" + data); //$NON-NLS-1$
					else {
						if (!generationType.equals("DC1") && !generationType.equals("DC3") && !generationType.equals("DSQC1")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
							System.out.println("copyBook file has not a good structure_ Valeur erronnée type de génération :" + data); //$NON-NLS-1$
					}
				}
				if (data.trim().length() >= 23) {
					if (data.length() >= 24)
						dataStructure = data.substring(22, 24).trim();
					if (dataStructure.length() < 1) {
						System.out.println("copyBook file has not a good structure_ Absence à tort code structure de donnée :" + data); //$NON-NLS-1$
					} 
				}
				// Longer lines add the external name at 25-33 (defaults to the name) and the COBOL
				// type at 34 (default X). Then come fields that depend on the generation type, and
				// segments from column 48.
				if (generateWithData == false) {
					if (data.trim().length() >= 26) {
						if (data.trim().length() < 33)
							externalName = data.substring(25).trim();
						else	
							externalName = data.substring(25, 33).trim();
						if (externalName.trim().length() < 1) { 
							externalName = name;
						}
					}
					cobolType = "X"; //$NON-NLS-1$
					if (data.trim().length() >= 35)
						cobolType = data.substring(34, 35).trim();
					
					// DSQC1 fields: data structure code at 36-38 (defaults to the data structure),
					// block base at 39-45 (blank becomes six blanks), presence indicator at 46
					// (default Y).
					if ("DSQC1".equals(generationType)) { //$NON-NLS-1$
						if (data.trim().length() >= 38)
							dataStructureCode = data.substring(36, 38);
						if (dataStructureCode == null || dataStructureCode.trim().length() < 1) {
							dataStructureCode = dataStructure;
						}
						if (data.trim().length() >= 40) {
							if (data.trim().length() >= 45) {
								codBlocBase = data.substring(39, 45).trim();
							}
							else {
								codBlocBase = data.substring(39);
							}
							if (codBlocBase.trim().length() < 1) {
								codBlocBase = "      "; //$NON-NLS-1$
								System.out.println("copyBook file has not a good structure_ Absence à tort code bloc base de donnée :" + data); //$NON-NLS-1$
							}
						}
						if (data.trim().length() >= 47) {
							indicPresence = data.substring(46, 47).trim();
							if (indicPresence.length() < 1)	 {
								indicPresence = "Y"; //$NON-NLS-1$
							}
						}
					}
					else {				
						// For other generation types, columns 36-38 hold either a segmentation
						// marker A' or A*, or an alias data structure code. A marker stays in
						// dsCodeType with a blank data structure code. An alias moves to
						// dataStructureCode and dsCodeType is blanked. A blank value means the
						// data structure itself. Then come location 39 (W), format 41 (I), record
						// level 43 (1) and record type 45 (blank).
						dsCodeType = "  "; //$NON-NLS-1$
						if (data.trim().length() >= 38)
							dsCodeType = data.substring(36, 38);
						if(dsCodeType.trim().length() < 1) {
							dsCodeType = "  "; //$NON-NLS-1$
							dataStructureCode = dataStructure;
						}
						else 
							if(!dsCodeType.equals("A'") && !dsCodeType.equals("A*")) { //$NON-NLS-1$ //$NON-NLS-2$
								dataStructureCode = dsCodeType;
								dsCodeType = "  "; //$NON-NLS-1$
							}
						else if (dsCodeType.equals("A'") || dsCodeType.equals("A*")) { //$NON-NLS-1$ //$NON-NLS-2$
							dataStructureCode = "  "; //$NON-NLS-1$
						}
						cobolLocationCode = "W"; //$NON-NLS-1$
						if (data.trim().length() >= 40)
							cobolLocationCode = data.substring(39, 40);
						formatType = "I"; //$NON-NLS-1$
						if (data.trim().length() >= 42)
							formatType = data.substring(41, 42);
						recordLevel = "1"; //$NON-NLS-1$
						if (data.trim().length() >= 44)
							recordLevel = data.substring(43, 44);
						recordType = " "; //$NON-NLS-1$
						if (data.trim().length() >= 46)
							recordType = data.substring(45, 46);
					}
					
					// Segments are colon-separated suffixes, each prefixed with the data
					// structure. Example: with data structure "AB", "01:02" gives "AB01" and
					// "AB02". A blank tail leaves the list empty.
					if (data.trim().length() >= 49) {
						String allSegments = data.substring(48).trim();
						if (allSegments.trim().length() > 0) {
							segments = new ArrayList<String>();
							StringTokenizer tokenizer = new StringTokenizer(allSegments,":"); //$NON-NLS-1$
							while (tokenizer.hasMoreTokens()) {
								segments.add(dataStructure+tokenizer.nextToken().trim());
							}
						}
					}
				}
			}
		}
		
		public boolean isGenerateWithData() {
			return generateWithData;
		}	
		
		public String getName() {
			return name;
		}
		

		public String getLibraryCode() {
			return libraryCode;
		}
		
		
		public String getCavCap() {
			return cavcap;
		}
		
		public String getGenerationType() {
			return generationType;
		}
		
		public String getDatastructure() {
			return dataStructure;
		}
		
		public String getExternalName() {
			return externalName;
		}
		 
		 public String getCobolType() {
			 return cobolType;
		 }
		 
		 public String getCodBlocBase() {
			 return codBlocBase;
		 }

		 public String getIndicPresence() {
			 return indicPresence;
		 }

		 public String getCobolLocationCode() {
			 return cobolLocationCode;
		 }
		 
		 public String getFormatType() {
			 return formatType;
		 }
		 
		 public String getDsCodeType() {
			 return dsCodeType;
		 }
		 
		 public String getDatastructureCode() {
			 return dataStructureCode;
		 }
		
		 public String getRecordLevel() {
			 return recordLevel;
		 }
		 
		 public String getRecordType() {
			 return recordType;
		 }
		 
		 public List<String> getSegments() {
			return this.segments;
		}
		
		
		/**
		 * Rebuilds a "CPY"-prefixed line, padding each field with blanks to its column width. A
		 * header-only copybook stops after the data structure. A generation type other than DSQC1,
		 * DC1 or DC3 yields "".
		 */
		public String formatToString() {
			String name8 = getName();
			if (name8 != null && name8.length() < 8)
				name8 = completeWithBlanks(getName(), 8);
			String library3 = getLibraryCode();
			if (library3 != null && library3.length() < 3)
				library3 = completeWithBlanks(getLibraryCode(), 3);
			String cavcap2 = getCavCap();
			if (cavcap2 != null && cavcap2.length() < 2)
				cavcap2 = completeWithBlanks(getLibraryCode(), 2);
			String generationType5 = getGenerationType();
			if (generationType5 != null && generationType5.length() < 5)
				generationType5 = completeWithBlanks(getGenerationType(), 5);
			String datastructure2 = getDatastructure();
			if (datastructure2 != null && datastructure2.length() < 2)
				datastructure2 = completeWithBlanks(getDatastructure(), 2);
			String externalName8 = getExternalName();
			if (externalName8 != null && externalName8.length() < 8)
				externalName8 = completeWithBlanks(getExternalName(), 8);
			if (externalName8 == null || externalName8.length() < 1)
				externalName8 = name8;
			String cobolType = getCobolType();
			if ((cobolType == null) || (cobolType.length() < 1))
			    cobolType = "X"; //$NON-NLS-1$
			String lineFormat = ""; //$NON-NLS-1$
			if (!isGenerateWithData()) {
				String segmentsSelected = new String();
			    if (!generationType5.equals("DSQC1")) { //$NON-NLS-1$
			    	segmentsSelected = " "; 		    	 //$NON-NLS-1$
				} // Default value & to guarantee correct positioning
				// Segments lose their 2-character data structure prefix and are joined with ":".
				// Example: ["AB01","AB02"] gives " 01:02" for DC1 and "01:02" for DSQC1.
				for(Iterator<String> allSegmentsSelected = getSegments().iterator(); allSegmentsSelected.hasNext();) {
					String segment = allSegmentsSelected.next();
					// Padding to 4 keeps substring(2) in range, e.g. "AB" becomes "AB  ", giving
					// two blanks.
					if (segment != null && segment.length() < 4)
						segment = completeWithBlanks(segment, 4);
					segmentsSelected = segmentsSelected.concat(segment.substring(2));
					if(allSegmentsSelected.hasNext())
						segmentsSelected = segmentsSelected.concat(":"); //$NON-NLS-1$
				}
				if (getGenerationType().equals("DSQC1")) { //$NON-NLS-1$
					// Picture external name (option 1)
					String dsCodeType2 = getDatastructureCode();
					if (dsCodeType2 != null && dsCodeType2.length() < 2)
						dsCodeType2 = completeWithBlanks(getDatastructureCode(), 2);
					String codBlocBase6 = getCodBlocBase();
					if (codBlocBase6 == null)
						codBlocBase6 = "      "; //$NON-NLS-1$
					if (codBlocBase6 != null && codBlocBase6.length() < 6)
						codBlocBase6 = completeWithBlanks(getCodBlocBase(), 6);
					String indicPresence = getIndicPresence();
					if (indicPresence == null)
						indicPresence = "Y"; //$NON-NLS-1$
					lineFormat = "CPY".concat(name8).concat(" ").concat(library3).concat(" ").concat(cavcap2).concat(" ").concat(generationType5).concat(" ").concat(datastructure2).concat(" ").concat(externalName8).concat(" ").concat(cobolType).concat(" ").concat(dsCodeType2).concat(" ").concat(codBlocBase6).concat(" ").concat(indicPresence).concat(" ").concat(segmentsSelected); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$
				}
				else if (getGenerationType().equals("DC1") || getGenerationType().equals("DC3")) { //$NON-NLS-1$ //$NON-NLS-2$
					// Picture data structure (natif)
					String cobolLocationCode = getCobolLocationCode();
					if ((cobolLocationCode == null) || (cobolType.length() < 1))
					    cobolLocationCode = "W"; //$NON-NLS-1$
					String formatType = getFormatType();
					if((formatType == null) || (formatType.length() < 1))
					    formatType = "I"; //$NON-NLS-1$
					String dsCodeType = getDsCodeType();
					String recordLevel = getRecordLevel();
					if((recordLevel == null) || (recordLevel.length() < 1))
					    recordLevel = "1"; //$NON-NLS-1$
					String recordType = getRecordType();
					if((recordType == null) || (recordType.length() < 1))
					    recordType = " "; //$NON-NLS-1$
					String datastructureCode2 = getDatastructureCode();
					if (datastructureCode2 != null && datastructureCode2.length() < 2)
					    datastructureCode2 = completeWithBlanks(getDatastructureCode(), 2);
					if(datastructureCode2.length() > 0) {
						if(!datastructureCode2.equals(datastructure2)) { // Alias
							if(!dsCodeType.equals("A'") && !dsCodeType.equals("A*")) // Non segmented //$NON-NLS-1$ //$NON-NLS-2$
								dsCodeType = datastructureCode2;
						}
					}
					// Check
					if((name8 == null) || (library3 == null) || (cavcap2 == null) || (generationType5 == null) 
					          || (datastructure2 == null) || (externalName8 == null) ||(cobolType == null) || (cobolLocationCode == null)
					          || (formatType.equals(null)) || (dsCodeType == null) || (recordLevel == null)
					          || (recordType == null) || (segmentsSelected == null))
						System.out.println("copyBook file  a good structure :" + name8); //$NON-NLS-1$
					
					lineFormat = "CPY".concat(name8).concat(" ").concat(library3).concat(" ").concat(cavcap2).concat(" ").concat(generationType5).concat(" ").concat(datastructure2).concat(" ").concat(externalName8) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$
										  .concat(" ").concat(cobolType).concat(" ").concat(dsCodeType).concat(" ").concat(cobolLocationCode) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
										  .concat(" ").concat(formatType).concat(" ").concat(recordLevel) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
										  .concat(" ").concat(recordType).concat(" ").concat(segmentsSelected); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
			}
			else
				lineFormat = "CPY".concat(name8).concat(" ").concat(library3).concat(" ").concat(cavcap2).concat(" ").concat(generationType5).concat(" ").concat(datastructure2); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$
			return lineFormat;
		}
	}

	/**
	 * Right-pads with blanks to length i; a string already that long is returned as is. tableCode
	 * must not be null.
	 */
	private static String completeWithBlanks(String tableCode, int i) {
		StringBuffer sb = new StringBuffer(tableCode);
			for (int cpt = tableCode.length(); cpt < i; cpt++)
				sb.append(" "); //$NON-NLS-1$
		return sb.toString();
	}
	
	private ArrayList<NameSubstitution> nameSubstitutions = new ArrayList<NameSubstitution>();

	public ArrayList<NameSubstitution> getNameSubstitutions() {
		return nameSubstitutions;
	}

	
	
	private HashMap<String, LibraryAndType> entlibori =	new HashMap<String, LibraryAndType>();	//map of entities code and library of origin
	/**
	 * Segment entries are split by the 2-character data structure at key characters 3-5, so
	 * "SEGAB01LIB" lives under "AB".
	 */
	private HashMap<String, HashMap<String, LibraryAndType>> segLibori =	new HashMap<String, HashMap<String,LibraryAndType>>();
	
	private HashMap<String, String> shortIdTable = new HashMap<String, String>();	// map of codes (meta type, old code, lib) and new codes (new code, new lib)
	private HashMap<String, String> metaTypeTable = new HashMap<String, String>();	// map of (meta type code, lib) and meta entity codes
	private HashMap<String, String> reverseMetaTypeTable = new HashMap<String, String>();	// map of (meta entity code, lib) and meta type codes		
	private HashMap<String, String> projectHierarchyTable = new HashMap<String, String>();	// map of hierarchy between project names (project original code, split project)	
	/**
	 * Used only when the project hierarchy table is empty: listed libraries resolve to
	 * mergedLibrary.
	 */
	private ArrayList<String> librariesToMerge = null;
	private String mergedLibrary = null;
	
	private HashMap<String, ArrayList<LockedEntity>> lockedEntities; 
	private ArrayList<LockedEntity> entitiesToUnlock;
	private ArrayList<CopyBook> copyBooks;
	private ArrayList<ErrorLabel> errorLabels;
	private HashMap<String, InputAid> lsInputAid = new HashMap<String, InputAid>();
	private HashMap<String, Relation> relations = new HashMap<String, Relation>();
	
	private HashMap<String, String> packageForLib; // map of library codes and their packages
	private HashMap<String, String> dayMonthPositionForLib = new HashMap<String, String>(); //ddMM or MMdd

	private MetaEntityType crMetaEntityType = null;
	private HashSet<String> librariesFilter = null;
	/**
	 * null means every screen is regenerated; an empty set means none until keys are added.
	 */
	private HashSet<String> screensToRegenerate = null;

	private static final char SEPARATOR = '.';

	/**
	 * add the key of the screen that will be regenerate
	 * @param key
	 *            of the screen
	 */
	public void addScreensToRegenerate(String key) {
		// The first key added switches from "every screen" to "listed screens only".
		if (screensToRegenerate == null) {
			screensToRegenerate = new HashSet<String>();
		}
		screensToRegenerate.add(key);
	}

	/**
	 * intialize the screenToRegenerate list
	 */
	public void intializeScreenToRegenerate() {
		screensToRegenerate = new HashSet<String>();
	}

	/**
	 * is the screen to regenerate
	 * @param key of the screen
	 * 
	 * @return true it is the screen must be regenerate
	 */
	public boolean isScreenToRegenerate(String key) {
		if (screensToRegenerate == null)
			return true;
		return screensToRegenerate.contains(key);
	}
	
	/**
	 * clean screens to regenerate
	 */
	public void cleanScreenToRegenerate() {
		// Back to null, so every screen counts as one to regenerate again.
		screensToRegenerate = null;
	}

	/**
	 * set the list of visible libraries
	 * 
	 * @param librariesFilter
	 */
	public void setLibrariesFilter(HashSet<String> librariesFilter) {
		this.librariesFilter = librariesFilter;
	}

	/**
	 * is the library visible; every library is visible when no filter is set
	 * 
	 * @param libraryCode
	 * @return
	 */
	public boolean isVisibleLibrary(String libraryCode) {
		if (librariesFilter == null)
			return true;
		return librariesFilter.contains(libraryCode);
	}

	public MetaEntityType getCrMetaEntityType() {
		return crMetaEntityType;
	}

	public void setCrMetaEntityType(MetaEntityType crMetaEntityType) {
		this.crMetaEntityType = crMetaEntityType;
	}

	public HashMap<String, String> getDayMonthPositionForLibForLib() {
		return this.dayMonthPositionForLib;
	}

	private HashMap<String, LibraryAndType> getEntlibori() {
		return entlibori;
	}
	
	/**
	 * Returns the Pacbase type code of an entity
	 * 
	 * @param re
	 *            the entity
	 */
	public String getEntType(RadicalEntity re) {
		// Programs and macros share PGM, and all dialog or screen variants share DIA or ECR. Only
		// the specific type recorded in entlibori tells them apart.
		if ((re instanceof PacProgram) || (re instanceof PacMacro))
			return PGM;
		else if (re instanceof DataElement)
			return RUB;
		else if (re instanceof DataUnit)
			return SDO;
		else if (re instanceof DataAggregate)
			return SEG;
		else if (re instanceof MetaEntity)
			return MEC;
		else if (re instanceof PacReport)
			return ETA;
		else if (re instanceof PacText)
			return TXT;
		else if (re instanceof PacDialog || 
				re instanceof PacDialogServer ||
				re instanceof PacDialogCommunicationMonitor ||
				re instanceof PacDialogFolder ||
				re instanceof PacDialogFolderView)
			return DIA;
		else if (re instanceof PacScreen || 
				re instanceof PacServer ||
				re instanceof PacCommunicationMonitor ||
				re instanceof PacFolder ||
				re instanceof PacFolderView)
			return ECR;
		else if(re instanceof PacBlockBase) {
			return DBD;
		}
		
		else if (re instanceof DataElement)
			return RUB;
		else if (re instanceof PacInputAid)
			return FOG;
		else if (re instanceof PacVolume)
			return RAP;
		else if (re instanceof UserEntity) {
			String meta = ((UserEntity)re).getMetaEntity().getName();
			String metaProject = ((UserEntity)re).getMetaEntity().getProject();
			
			// old_lib = last part of the metaProject 
		
			int beginIndex = metaProject.lastIndexOf(SEPARATOR)+1;
			String lib = metaProject.substring(beginIndex).trim();
			String metaType = getReverseMetaTypeTable().get((meta+lib));
			return "$"+metaType;
		}
		
		else
			return null;
	}
	
	public LibraryAndType getLibraryAndType(String key) {
		// SEG keys go to the segment table of their data structure, taken from key characters 3 to
		// 5; all other keys use entlibori. key needs at least 3 characters, and SEG keys need 5.
		if (SEG.equals(key.subSequence(0, 3))) {
			String dsCode = key.substring(3, 5);
			HashMap<String, LibraryAndType> map = segLibori.get(dsCode);
			if (map == null)
				return null;
			return map.get(key);
		}
		return entlibori.get(key);
	}

	public HashMap<String, String> getPackageForLib() {
		return this.packageForLib;
	}

	public String getPackageForLib(String libraryCode) {
		return packageForLib.get(libraryCode);
	}
	
	public HashMap<String, ArrayList<LockedEntity>> getLockedEntities() {
		return this.lockedEntities;
	}
	public ArrayList<LockedEntity> getEntitiesToUnlock() {
		return this.entitiesToUnlock;
	}
	public HashMap<String, InputAid> getLsInputAid() {
		return this.lsInputAid;
	}
		
	void setLsInputAid (HashMap<String, InputAid> lsInputAid){
		this.lsInputAid = lsInputAid;
	}
	
	public String getRealLibraryForErrorLabel(String pacLibraryCode, String referencedEntityCode, String errorLabelType) {
		HashMap<String, String> projects = getProjetHierarchyTable();
		// Without a project hierarchy the only remap is library merging: a library listed in
		// librariesToMerge goes to the merged library.
		if (projects == null || projects.isEmpty()) {
			// Fragmentation
			if (getLibrariesToMerge() != null && getLibrariesToMerge().contains(pacLibraryCode))
				return getMergedLibrary();
			return pacLibraryCode;
		}
		// Only a library that appears as a split target (value side of the hierarchy table) is
		// remapped.
		boolean isASplitLibrary = projects.values().contains(pacLibraryCode);					
		if (!isASplitLibrary) 						
			return pacLibraryCode;
		
		// GED labels refer to a data structure, and GEO, GEC and GES to a dialog. The split
		// project recorded for that entity in this library wins, e.g. key "SDO" + "AB" + "LIB".
		// Without one, the library is returned unchanged.
		if (errorLabelType.equals("GED")) { //data
			// search oldlibrary
			String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode(SDO,referencedEntityCode.trim().concat(pacLibraryCode));
			if (oriLibrary == null) {
				return pacLibraryCode;
			}
			String key = SDO.concat(referencedEntityCode.trim()).concat(pacLibraryCode);
			LibraryAndType laAndT = ImportMigration2.getEntitiesInfo().getLibraryAndType(key); 
			if (laAndT != null && laAndT.getSplitProjectName() != null) {
				return laAndT.getSplitProjectName();
			}
		}
		else if ((errorLabelType.equals("GEO"))||(errorLabelType.equals("GEC"))||(errorLabelType.equals("GES")) ) {	// dialog			
			// search oldlibrary
			String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode(DIA,referencedEntityCode.trim().concat(pacLibraryCode));
			if (oriLibrary == null) {
				return pacLibraryCode;
			}
			
			String key = DIA.concat(referencedEntityCode.trim()).concat(pacLibraryCode);			
			LibraryAndType laAndT = ImportMigration2.getEntitiesInfo().getLibraryAndType(key);
			if (laAndT != null && laAndT.getSplitProjectName() != null) {
				return laAndT.getSplitProjectName();
			}
		}
		return pacLibraryCode;
	}	

	/**
	 * Same resolution as for error labels, but always through the data structure entry.
	 */
	public String getRealLibraryForCopyBook(String pacLibraryCode, String referencedEntityCode, String copyBookType) {
		HashMap<String, String> projects = getProjetHierarchyTable();
		if (projects == null || projects.isEmpty()) {
			// Fragmentation
			if (getLibrariesToMerge() != null && getLibrariesToMerge().contains(pacLibraryCode))
				return getMergedLibrary();
			return pacLibraryCode;
		}
		boolean isASplitLibrary = projects.values().contains(pacLibraryCode);					
		if (!isASplitLibrary) 						
			return pacLibraryCode;
		
		// search origin library		
		String oriLibrary;
		oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode(SDO,referencedEntityCode.trim().concat(pacLibraryCode));
		if (oriLibrary == null) {
			return pacLibraryCode;
		}
		String key = SDO.concat(referencedEntityCode.trim()).concat(pacLibraryCode);
		LibraryAndType laAndT = ImportMigration2.getEntitiesInfo().getLibraryAndType(key);
		if (laAndT != null && laAndT.getSplitProjectName() != null) {
			return laAndT.getSplitProjectName();
		}
		
		return pacLibraryCode;
	}
	
	public HashMap<String, Relation> getRelations() {
		return this.relations;
	}
	
	public void setRelations (HashMap<String, Relation> relations){
		this.relations = relations;
	}
		
	public HashMap<String, String> getMetaTypeTable() {
		return this.metaTypeTable;
	}
	
	public HashMap<String, String> getProjetHierarchyTable() {
		return this.projectHierarchyTable;
	}
	
	/**
	 * null when no segment was recorded for this data structure.
	 */
	public HashMap<String, LibraryAndType> getSegmentsTableFromDataStructureCode(String dsCode) {
		if (segLibori == null)
			return null;
		return segLibori.get(dsCode);
	}
	
	/**
	 * get the split project of a segment 
	 * @param dsCode code of the datastructure
	 * @param lib library of the segment in Pacbase
	 */
	public String getSegmentSplitProject(String dsCode, String lib) {
		if (dsCode == null)
			return null;
		HashMap<String, EntitiesInformation.LibraryAndType> segTab = getSegmentsTableFromDataStructureCode(dsCode);
		if (segTab == null)
			return null;
		Iterator<String> keyIterator = segTab.keySet().iterator();
		while (keyIterator.hasNext()) {
			String key = keyIterator.next();
			// Segment keys are "SEG" + 4-character segment code + library, so the library starts
			// at index 7. Example: "SEGAB01LIB" gives "LIB". The first matching key wins.
			if (key.substring(7).equals(lib)) {
				return segTab.get(key).getSplitProjectName();
			}
		}
		return null;
	}
	
	public HashMap<String, String> getReverseMetaTypeTable() {
		return this.reverseMetaTypeTable;
	}
	
	public HashMap<String, String> getShortIdTable() {
		return this.shortIdTable;
	}
	
	/**
	 * Climbs from pack to the root with key meta type + old code + library. The nearest library
	 * wins; null if none has the key.
	 */
	String getCodeFromShortId(String metaType, String code, String pack) {
		
		String parentpackage = pack;
				
		do {
			String library = getLibrary(parentpackage);
			String key = metaType+code+library;
			String result = getShortIdTable().get(key);
			if (result != null)
				return result;
			parentpackage = getParentPackage(parentpackage);
		} while (parentpackage != null);

		return null;
	}
	
	/**
	 * Registers the root package "***" with an empty path, so lookups of the root library find an
	 * entry.
	 */
	public EntitiesInformation() {
		packageForLib = new HashMap<String,String>();
		packageForLib.put("***", ""); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * add an Error Label into ArrayList From the created Strting
	 * 
	 * @param line
	 *            format as String : type contientdQuant Size Comment</br>
	 *            	<pre>
	 *            Error Label : 
	 *            type(3)
	 *            libraryCode(3)
	 *            space(1)
	 *            CavCap(2)
	 *            space(1)
	 *            referencedEntityCode(2) (index 10 to 12)
	 *            space(1)
	 *            cType(2) (index 13 to 15)
	 *            space(1)
	 *            externalName(8) (index 17)
	 *                  .</br>
	 */
	public void addErrorLabel(String line) {
		// Lines shorter than 17 characters, and labels with a blank external name, are dropped
		// without notice.
		if (line.length() < 17) return;
		String type = line.substring(0, 3);
		String libraryCode = line.substring(3, 6).trim();
		String cavcap = line.substring(7, 9);
		String referencedEntityCode = line.substring(10, 12);
		String cType = line.substring(13, 15);
		String externalName = line.substring(16).trim();
		if (externalName.length() == 0) return;
		
		ErrorLabel el = new ErrorLabel(type,libraryCode,cavcap,referencedEntityCode,cType,externalName);
		if (errorLabels == null)
			errorLabels = new ArrayList<ErrorLabel>();
		errorLabels.add(el);
	}
	
	
	/**
	 * add an Copy Books into ArrayList From the created Strting
	 * 
	 * @param line
	 *            format as String :type Size Comment</br>
	 *            	<pre>
	 *            Copy books : 
	 *            CPY(3)
	 *            name(8)
	 *            space(1)
	 *            librarycode(3)
	 *            space(1)
	 *            CavCap (2) (index 13 to 15)
	 *            space(1)
	 *            GenerationType(5) (index 16 to 21)
	 *            space(1)
	 *            Datastructure(2) (index 22 to 24)
	 *            space(1)
	 *            .</br>
	 */
	public void addCopyBook(String line) {
		CopyBook cpy = new CopyBook(line);
		if (copyBooks == null)
			copyBooks = new ArrayList<CopyBook>();
		copyBooks.add(cpy);
	}
	
	/**
	 * Used to add a locked entity.
	 * @param le
	 */
	public void addLockedEntityInfo(LockedEntity le) {
		// get the lockedEntities associated to the pac user
		String pacUserCode = le.getPacUser();
		// Locked entities are grouped per Pacbase user; the map and each user's list are created
		// on first use.
		if (lockedEntities == null) {
			lockedEntities = new HashMap<String, ArrayList<LockedEntity>>();
		}
		ArrayList<LockedEntity> lockedEntitiesForUser =  lockedEntities.get(pacUserCode);
		if (lockedEntitiesForUser == null) {
			lockedEntitiesForUser = new ArrayList<LockedEntity>();
			lockedEntities.put(pacUserCode, lockedEntitiesForUser);
		}
		lockedEntitiesForUser.add(le);
	}
	
	public void addEntitiesToUnlock(LockedEntity le) {
		if (entitiesToUnlock == null) {
			entitiesToUnlock = new ArrayList<LockedEntity>();
		}
		entitiesToUnlock.add(le);
	}
	/**
	 * add Old Code To Entlibori
	 * 
	 * @param oldcode
	 *            (key of reference in CNTCMP file)
	 * @param library
	 *            imported from (scope)
	 * @param type
	 * 			  entity type
	 * @param overrideType
	 * 			  <code>true</code> to override existing type,
	 *            <code>false</code> otherwise.
	 */
	public void addEntityInformation(String key, String packageLib, String splitProjectName) {
		// With a null type and no override, an existing entry keeps its type.
		addEntityInformation(key, packageLib, null, false, splitProjectName);
	}
	
	/**
	 * Library and split project are always replaced. An explicit type with overrideType replaces
	 * the old type. An explicit type without overrideType is used only for a new key; an existing
	 * key keeps its type. A null type keeps the previous type unless overrideType is set, which
	 * clears it.
	 */
	public void addEntityInformation(String key, String packageLib, String type, boolean overrideType, String splitProjectName) {
		HashMap<String, LibraryAndType> map = null;
		// Same routing as getLibraryAndType; a segment partition is created the first time its
		// data structure appears.
		if (SEG.equals(key.subSequence(0, 3))) {
			String dsCode = key.substring(3, 5);
			map = segLibori.get(dsCode);
			if (map == null) {
				map = new HashMap<String, LibraryAndType>();
				segLibori.put(dsCode, map);
			}
		}
		else
			map = entlibori;
		
		if (type != null) {
			if (overrideType) {
				LibraryAndType newLat = new LibraryAndType(packageLib);
				newLat.setType(type);
				newLat.setSplitProjectName(splitProjectName);
				map.put(key,newLat);
			}
			else {
				LibraryAndType lat = map.get(key);
				LibraryAndType newLat = new LibraryAndType(packageLib);
				if (lat == null) {
					newLat.setType(type);
					newLat.setSplitProjectName(splitProjectName);
					map.put(key,newLat);
				}
				else {
					newLat.setType(lat.getType());
					newLat.setSplitProjectName(splitProjectName);
					map.put(key,newLat);
				}
			}
		} else {
			LibraryAndType lat = map.get(key);
			LibraryAndType newLat = new LibraryAndType(packageLib);
			newLat.setSplitProjectName(splitProjectName);
			if (lat != null && !overrideType) {
				newLat.setType(lat.getType());
				map.put(key,newLat);
			}
			else
				map.put(key,newLat);
		}
	}

	/**
	 * Add the specific type to Entlibori
	 * 
	 * @param key
	 *            (key of reference in CNTCMP file)
	 * @param type
	 * 			  entity type
	 */
	public void addTypeInformation(String key, String type) {
		// Only non-segment entries are updated; an unknown key is ignored.
		LibraryAndType lat = entlibori.get(key);
		if (lat != null)
			lat.setType(type);
	}

	/**
	 * Returns the removed entry, or null. A segment partition stays in place even when this
	 * empties it.
	 */
	public LibraryAndType removeEntityInformation(String key) {
		HashMap<String, LibraryAndType> map = null;
		if (SEG.equals(key.subSequence(0, 3))) {
			String dsCode = key.substring(3, 5);
			map = segLibori.get(dsCode);
			if (map == null)
				return null;
		}
		else
			map = entlibori;
		return map.remove(key);
	}
	
	/**
	 * code already ends with the library code. For SEG its first two characters pick the segment
	 * table. The result is null when no entry exists.
	 */
	public String getPackageLibraryCode(String type, String code) {
		
		String oriLibrary = null;
		String tmpS = type.concat(code);
		HashMap<String, LibraryAndType> map = null;
		if (SEG.equals(type)) {
			String dsCode = code.substring(0, 2);
			map = segLibori.get(dsCode);
			if (map == null)
				return null;
		}
		else
			map = entlibori;
		if (map.containsKey(tmpS)) {
			LibraryAndType lat =map.get(tmpS);
			oriLibrary = lat.getLibrary();
		}
		
		return oriLibrary;
	}

	/**
	 * get the split project where the original object is classified 
	 * 
	 * @param type type of object searched in the map
	 * @param code oldcode of the Pacbase object to be searched
	 */
	public String getPojectCode(String type, String code) {
		String splitProject = null;
		String tmpS = type.concat(code);
		HashMap<String, LibraryAndType> map = null;
		if (SEG.equals(type)) {
			String dsCode = code.substring(0, 2);
			map = segLibori.get(dsCode);
			if (map == null)
				return null;
		}
		else
			map = entlibori;
		if (map.containsKey(tmpS)) {
			LibraryAndType lat =map.get(tmpS);
			splitProject = lat.getSplitProjectName();
		}
		return splitProject;
	}


	/**
	 * get the specific type of an DIA or ECR entity from its library and code
	 * 
	 * @param type type of object searched in the map
	 * @param code oldcode of the Pacbase object to be searched
	 * @param pack search from this package (library, parent libraries)
	 */
	public String getSpecificType(String type, String code, String pack) {
		// DIA looks only in the library of pack. ECR climbs to the root and reads the type of the
		// dialog named by the screen's first two characters, e.g. screen "AB001" uses dialog "AB".
		// Other types give null.
		if (type.equals(DIA)) {
			String library = getLibrary(pack);
			String specificType = null;
			String tmpS = type.concat(code.trim()).concat(library);
			if (entlibori.containsKey(tmpS)) {
				LibraryAndType lat =entlibori.get(tmpS);
				specificType = lat.getType();
			}
			return specificType;
		} else if (type.equals(ECR)) {
			String specificType = null;
			String parentpackage = pack;
			do {
				String library = getLibrary(parentpackage);
				String tmpS = DIA.concat(code.substring(0, 2).trim()).concat(library);
				if (entlibori.containsKey(tmpS)) {
					LibraryAndType lat =entlibori.get(tmpS);
					specificType = lat.getType();
					return specificType;
				}
				parentpackage = getParentPackage(parentpackage);
			} while (parentpackage != null);
			return null;
		}
		return null;
	}

	
	/**
	 * Get an information about new data element based on its code and its library.
	 * 
	 * @param code
	 * @param projectName
	 * @param forceCreation
	 *            <code>true</code> to force the creation of an new entity,
	 *            <code>false</code> otherwise.
	 * @return DataElement
	 */
	public DataElement getNewDataElementFor(String code, String projectName, boolean forceCreation) {
		RadicalEntity re = getNewRadicalEntityFor(RUB,code,projectName, forceCreation);
		if (re == null) return null;
		return (DataElement) re;
	}
	
	/**
	 * Get an new data element from a dialog field
	 * 
	 * @param code field code
	 * @param projectName
	 * @return DataElement
	 */
	public DataElement getNewDataElementFor(String code, String projectName) {
		return getNewDataElementFor(code,projectName,false);
	}

	
	/**
	 * Get an new dialog from a code and a project name.
	 * 
	 * @param code
	 * @param projectName
	 * @return RadicalEntity
	 */
	public RadicalEntity getNewDialogFor(String code, String projectName) {
		return getNewDialogFor(code, projectName, false);
	}

	/**
	 * Get an new dialog from a code and a project name.
	 * 
	 * @param code
	 * @param projectName
	 * @param forceCreation
	 *            <code>true</code> to force the creation of an new entity,
	 *            <code>false</code> otherwise.
	 * @return RadicalEntity
	 */
	public RadicalEntity getNewDialogFor(String code, String projectName, boolean forceCreation) {
		RadicalEntity re = getNewRadicalEntityFor(DIA,code,projectName, forceCreation);
		if (re == null) return null;
		return  re;
	}
	
	/**
	 * Get an new screen from a dialog code (ECRBD) and a project name.
	 * 
	 * @param code
	 * @param projectName
	 * @return RadicalEntity
	 */
	public RadicalEntity getNewScreenFor(String code, String projectName) {
		return getNewScreenFor(code, projectName, false);
	}
	
	/**
	 * Get an new screen from a dialog code (ECRBD) and a project name.
	 * 
	 * @param code
	 * @param projectName
	 * @param forceCreation
	 *            <code>true</code> to force the creation of an new entity,
	 *            <code>false</code> otherwise.
	 * @return RadicalEntity
	 */
	public RadicalEntity getNewScreenFor(String code, String projectName, boolean forceCreation) {
		RadicalEntity re = getNewRadicalEntityFor(ECR,code,projectName, forceCreation);
		if (re == null) return null;
		return  re;
	}
	
	/**
	 * Get an information about new pac block base based on its code and its library.
	 * 
	 * @param code
	 * @param projectName
	 * @return PacBlockBase
	 */
	public PacBlockBase getNewPacBlockBaseFor(String code, String projectName) {
		return getNewPacBlockBaseFor(code, projectName, false);
	}
	
	/**
	 * Get an information about new pac block base based on its code and its library.
	 * 
	 * @param code
	 * @param projectName
	 * @param forceCreation
	 *            <code>true</code> to force the creation of an new entity,
	 *            <code>false</code> otherwise.
	 * @return PacBlockBase
	 */
	public PacBlockBase getNewPacBlockBaseFor(String code, String projectName, boolean forceCreation) {
		RadicalEntity re = getNewRadicalEntityFor(DBD,code,projectName, forceCreation);
		if (re == null) return null;
		return (PacBlockBase) re;
	}
	
	/**
	 * Get an information about new text based on its code and its library.
	 * 
	 * @param code
	 * @param projectName
	 * @return PacText
	 */
	public PacText getNewTextFor(String code, String projectName) {
		return getNewTextFor(code,projectName,false);
	}
	
	/**
	 * Get an information about new text based on its code and its library.
	 * 
	 * @param code
	 * @param projectName
	 * @param forceCreation
	 *            <code>true</code> to force the creation of an new entity,
	 *            <code>false</code> otherwise.
	 * @return PacText
	 */
	public PacText getNewTextFor(String code, String projectName, boolean forceCreation) {
		RadicalEntity re = getNewRadicalEntityFor(TXT,code,projectName, forceCreation);
		if (re == null) return null;
		return  (PacText) re;
	}

	/**
	 * Get an information about new program based on its code and its library.
	 * 
	 * @param code
	 * @param projectName
	 * @return PacStructuredLanguageEntity
	 */
	public PacStructuredLanguageEntity getNewPacStructuredLanguageEntityFor(String code, String projectName) {
		return getNewPacStructuredLanguageEntityFor(code, projectName, false);
	}
	
	/**
	 * Get an information about new program based on its code and its library.
	 * 
	 * @param code
	 * @param projectName
	 * @param forceCreation
	 *            <code>true</code> to force the creation of an new entity,
	 *            <code>false</code> otherwise.
	 * @return PacStructuredLanguageEntity
	 */
	public PacStructuredLanguageEntity getNewPacStructuredLanguageEntityFor(String code, String projectName, boolean forceCreation) {
		RadicalEntity re = getNewRadicalEntityFor(PGM,code,projectName, forceCreation);
		if (re == null) return null;
		return (PacStructuredLanguageEntity) re;
	}
	
	/**
	 * Get an information about new data aggregate based on its old code and its origin library.
	 * 
	 * @param code
	 * @param projectName
	 * @return DataAggregate
	 */
	public DataAggregate getNewDataAggregateFor(String code, String projectName) {
		return getNewDataAggregateFor(code,projectName,false);
	}
	
	/**
	 * Get an information about new data aggregate based on its code and its library.
	 * 
	 * @param code
	 * @param projectName
	 * @param forceCreation
	 *            <code>true</code> to force the creation of an new entity,
	 *            <code>false</code> otherwise.
	 * @return DataAggregate
	 */
	public DataAggregate getNewDataAggregateFor(String code, String projectName, boolean forceCreation) {
		RadicalEntity re = getNewRadicalEntityFor(SEG,code,projectName, forceCreation);
		if (re == null) return null;
		return (DataAggregate) re;
	}
	
	/**
	 * Get an information about new data unit based on its old code and its origin library.
	 * 
	 * @param code
	 * @param projectName
	 * @return DataUnit
	 */
	public DataUnit getNewDataUnitFor(String code, String projectName) {
		return getNewDataUnitFor(code,projectName,false);
	}
	
	/**
	 * Get an information about new data unit based on its code and its library.
	 * 
	 * @param code
	 * @param projectName
	 * @param forceCreation
	 *            <code>true</code> to force the creation of an new entity,
	 *            <code>false</code> otherwise.
	 * @return DataUnit
	 */
	public DataUnit getNewDataUnitFor(String code, String projectName, boolean forceCreation) {
		RadicalEntity re = getNewRadicalEntityFor(SDO,code,projectName, forceCreation);
		if (re == null) 
			return null;
		return (DataUnit) re;
	}
	
	/**
	 * Get an information about new library based on its code.
	 * @param code
	 * 
	 * @return PacLibrary
	 */
	public PacLibrary getNewPacLibraryFor(String code) {
		PacLibrary lib = PacbaseFactory.eINSTANCE.createPacLibrary();
		lib.setName(code);
		// Only "F" changes the generated date format; any other value, or none, leaves the factory
		// default.
		String ddMM = getDayMonthPositionForLibForLib().get(code);
		if ((ddMM != null) && ddMM.equals("F")) { //$NON-NLS-1$
			lib.setGeneratedDateFormat(PacGeneratedDateFormatValues._F_LITERAL);	
		}
				
		return lib;
	}
	
	/**
	 * Get an information about new report based on its code.
	 * @param code
	 * @param projectName
	 * 
	 * @return PacReport
	 */
	public PacReport getNewPacReportFor(String code, String projectName) {
		return getNewPacReportFor(code, projectName, false);
	}
	
	/**
	 * Get an information about new report based on its code.
	 * @param code
	 * @param projectName
	 * @param forceCreation
	 *            <code>true</code> to force the creation of an new entity,
	 *            <code>false</code> otherwise.
	 * 
	 * @return PacReport
	 */
	public PacReport getNewPacReportFor(String code, String projectName, boolean forceCreation) {
		RadicalEntity re = getNewRadicalEntityFor(ETA,code,projectName,forceCreation);
		if (re == null) return null;
		return (PacReport) re;
	}
	
	public PacInputAid getNewPacInputAidFor(String code, String projectName) {
		return getNewPacInputAidFor(code, projectName, false);
	}
	/**
	 * get a new Input Aid
	 * @param code
	 * @param projectName
	 * @param forceCreation
	 * 
	 * @return
	 */
	public PacInputAid getNewPacInputAidFor(String code, String projectName, boolean forceCreation) {
		RadicalEntity re = getNewRadicalEntityFor(FOG,code,projectName,forceCreation);
		if (re == null) return null;
		return (PacInputAid)re;
	}
	
	/**
	 * Return a new Meta Entity based on its code and its library.
	 * 
	 * @param code
	 * @param projectName
	 * @return MetaEntity
	 */
	public MetaEntity getNewMetaEntityFor(String code, String projectName) {
		return getNewMetaEntityFor(code,projectName,false);
	}
	
	/**
	 * Return a new Meta Entity based on its code and its library.
	 * 
	 * @param code
	 * @param projectName
	 * @param forceCreation
	 *            <code>true</code> to force the creation of an new entity,
	 *            <code>false</code> otherwise.
	 * @return MetaEntity
	 */
	public MetaEntity getNewMetaEntityFor(String code, String projectName, boolean forceCreation) {
		RadicalEntity re = getNewRadicalEntityFor(MEC,code,projectName,forceCreation);
		if (re == null) return null;
		return  (MetaEntity) re;
	}
	
	/**
	 * Return a new Dialog based on its code and its library.
	 * 
	 * @param code of the dialog 2 characters (BD code)
	 * @param projectName
	 * @return PacAbstractDialog
	 */
	public PacAbstractDialog getNewPacAbstractDialog(String code, String projectName) {
		RadicalEntity re = null;
		// A 2-character code is a dialog; anything longer is a screen.
		if ( code.length() == 2) {
			re = getNewDialogFor(code,projectName);
		} else {
			re = getNewScreenFor(code,projectName);
		}
		if (re instanceof PacAbstractDialog) {
			return (PacAbstractDialog) re;
		}
		return  null;
	}
	
	/**
	 * Return a new Dialog based on its code and its library.
	 * 
	 * @param code of the dialog 2 characters (BD code)
	 * @param projectName
	 * @return
	 * @return PacAbstractDialog
	 */
	public PacAbstractDialogServer getNewPacAbstractDialogServer(String code, String projectName) {
		RadicalEntity re = null;
		if ( code.length() == 2) {
			re = getNewDialogFor(code,projectName);
		} else {
			re = getNewScreenFor(code,projectName);
		}
		if (re instanceof PacAbstractDialogServer) {
			return (PacAbstractDialogServer) re;
		}
		return  null;
	}
	
	/**
	 * Return a new Dialog based on its code and its library.
	 * 
	 * @param code of the dialog 2 characters (BD code)
	 * @param projectName
	 * @param forceCreation
	 *            <code>true</code> to force the creation of an new entity,
	 *            <code>false</code> otherwise.
	 * @return
	 * @return PacAbstractDialog
	 */
	public PacAbstractDialogServer getNewPacAbstractDialogServer(String code, String projectName, boolean forceCreation) {
		// When nothing resolves, the result is a new PacDialogServer (2-character code) or
		// PacServer with only name and project set.
		PacAbstractDialogServer pads = getNewPacAbstractDialogServer(code, projectName);
		if (pads != null)
			return pads;
		if ( code.length() == 2) {
			pads = PacbaseFactory.eINSTANCE.createPacDialogServer();
		} else {
			pads = PacbaseFactory.eINSTANCE.createPacServer();
		}
		pads.setName(code);
		pads.setProject(projectName);
		return pads;
	}
	
	/**
	 * Return a new User entity based on its type, code and its library.
	 * 
	 * @param metaType
	 * @param code
	 * @param projectName
	 * @return RadicalEntity
	 */
	public UserEntity getNewUserEntityFor(String metaType, String code, String projectName) {
		return getNewUserEntityFor(metaType,code,projectName,false);
	}
	
	/**
	 * Return a new User entity based on its type, code and its library.
	 * 
	 * @param metaType
	 * @param code
	 * @param projectName
	 * @param forceCreation
	 *            <code>true</code> to force the creation of an new entity,
	 *            <code>false</code> otherwise.
	 * @return RadicalEntity
	 */
	public UserEntity getNewUserEntityFor(String metaType, String code, String projectName, boolean forceCreation) {
		RadicalEntity re = getNewRadicalEntityFor("$"+metaType,code,projectName, forceCreation); //$NON-NLS-1$
		if (re == null) return null;
		return (UserEntity) re;
	}

	/**
	 * Return a new Volume based on its code and its library.
	 * 
	 * @param code of the volume 2 characters (BD code)
	 * @param projectName
	 * @return PacVolume
	 */
	public PacVolume getNewVolumeFor(String code, String projectName) {
		return getNewVolumeFor(code,projectName,false);
	}

	/**
	 * Return a new Volume based on its code and its library.
	 * 
	 * @param code of the volume 2 characters (BD code)
	 * @param projectName
	 * @param forceCreation
	 *            <code>true</code> to force the creation of an new entity,
	 *            <code>false</code> otherwise.
	 * @return PacVolume
	 */
	public PacVolume getNewVolumeFor(String code, String projectName, boolean forceCreation) {
		RadicalEntity re = getNewRadicalEntityFor(RAP,code,projectName, forceCreation);
		if (re == null) return null;
		return  (PacVolume) re;
	}
	
	/**
	 * Return a new RadicalEntity based on its type, code and its library.
	 * 
	 * @param type entity type code
	 * @param code old
	 * @param projectName new library shortname
	 * @param forceCreation
	 *            <code>true</code> to force the creation of an new entity,
	 *            <code>false</code> otherwise.
	 * @return RadicalEntity
	 */
	public  RadicalEntity getNewRadicalEntityFor(String type, String code, String projectName, boolean forceCreation) {
		// A blank code is never created from scratch; it can only resolve to an entity already
		// recorded in some library.
		if (forceCreation && code.trim().length() == 0)
			forceCreation = false;
		
		// "X.Y.LIB" splits into lib "LIB" and prefix "X.Y.". A hit in an ancestor library places
		// the entity in prefix + that library, not in the requested project.
		int beginIndex = projectName.lastIndexOf(SEPARATOR)+1;
		String lib = projectName.substring(beginIndex);
		String locationAndSeparator = projectName.substring(0, beginIndex);

		// look at this library, then at its parent libraries
		String parentpackage = ImportMigration2.getEntitiesInfo().getPackageForLib(lib); 
				
		do {
			String library = getLibrary(parentpackage);
			// Keys hold 3-character library codes, so shorter codes are padded, e.g. "AB" to "AB
			// ".
			String library3chars = getLibrary3chars(library);
			String origineLibrary = getPackageLibraryCode(type, code.concat(library3chars));

			if (origineLibrary != null) {
				return createNewRadicalEntity(type, code, locationAndSeparator.concat(library), library3chars, null, forceCreation);
			}
			parentpackage = getParentPackage(parentpackage);
		} while (parentpackage != null);

		// If nothing is found up to the root, the result is null unless forced. A forced entity is
		// created in the requested project under its own library.
		if (!forceCreation)
			return null;
		
		return createNewRadicalEntity(type, code, projectName, getLibrary3chars(lib), null, forceCreation);
	}
	
	/**
	 * Return a new RadicalEntity based on its type, code and its library.
	 * 
	 * @param type
	 * @param code
	 * @param projectName
	 * @return RadicalEntity
	 */
	public RadicalEntity getNewRadicalEntityFor(String type, String code, String projectName) {
		return getNewRadicalEntityFor(type,code,projectName,false);
	}

	/**
	 *  Return the new meta type code corresponding to the source type and library
	 *  
	 * @param metaType
	 * @param projectName
	 * @return meta type code, null if not in type table
	 */
	public String getMetaEntityCode(String metaType, String projectName) {
				
		int beginIndex = projectName.lastIndexOf(SEPARATOR)+1;
		String lib = projectName.substring(beginIndex);

		// look at this library, then at its parent libraries
		String pack = lib.equals("***") ? "***" : ImportMigration2.getEntitiesInfo().getPackageForLib(lib); //$NON-NLS-1$ //$NON-NLS-2$
		
		String parentpackage = pack;
				
		do {
			
			String library = getLibrary(parentpackage);
			String metaEntityCode = getMetaTypeTable().get(metaType.concat(library));

			if (metaEntityCode != null) {
				return metaEntityCode;
			}
			parentpackage = getParentPackage(parentpackage);
		} while (parentpackage != null);

		return null;
	}

	/**
	 * look for an original Pacbase object (code, type) among the descriptions
	 *  (DIA, ECR, typcmp) in the ancestor libraries
	 *  of a library where the current object is not found
	 *  
	 * @param type type of the searched object
	 * @param code Pacbase code of the searched object
	 * @param pack ancestor library of current library (where the object is not found)
	 */
	public  String getLibraryFromRQDescription(String type, String code, String pack) {
		
		// Returns the nearest library, from pack up to the root, that holds type + code + library.
		// The library code is appended as it stands, without padding to 3 characters.
		String parentpackage = pack;
		
		do {
			String library = getLibrary(parentpackage);
			String origineLibrary = getPackageLibraryCode(type, code.concat(library));
			
			if (origineLibrary != null) 
				return library;
			
			parentpackage = getParentPackage(parentpackage);
		} while (parentpackage != null);
		
		return null;
	}
	
	/**
	 * get an original Pacbase object (code, type) among the descriptions
	 *  (DIA, ECR, typcmp) for all the libraries of the target TPH where it is found
	 *  
	 * @param type type of the searched object
	 * @param code Pacbase code of the searched object
	 * @return result : ArrayList of PacBase libraries where the object has been found
	 */
	public ArrayList<String> getAllLibrariesFromRQDescription(String type, String code) {
		// Collects package paths, not library codes. The root, registered with an empty package by
		// the constructor, is skipped by the blank check. Order follows HashMap iteration.
		ArrayList<String> result = new ArrayList<String>();
		HashMap<String, String> packs = getPackageForLib();
		Iterator<String> values = packs.values().iterator();
		while(values.hasNext()){
			String pack = values.next();
			String library= getLibrary(pack);
			if(library != null && library.trim().length() != 0)
			{
				String origineLibrary = getPackageLibraryCode(type, code.trim().concat(library));
				if (origineLibrary != null) 
					result.add(pack);
			}
		}
		return result;
	}
	
	
	/**
	 * Return New PacReport with code start With dsCode
	 * 
	 * @param dsCode 2 characters (DS code)
	 * @param projectName
	 * @return List of PacReport
	 */
	List<PacReport> getNewReportsBeginingWith(String dsCode, String projectName) {
		// Reports are ordered by name in EBCDIC collation, not Java string order.
		ArraySortedSet<PacReport> sortedReports = new ArraySortedSet<PacReport>(new Comparator<PacReport>(){
			public int compare(PacReport object1, PacReport object2) {
				return EBCDICCompare.stringCompare(object1.getName(), object2.getName());
			}
		});
		
		// Any dsCode that is not exactly 2 characters gives an empty list.
		if (dsCode == null || dsCode.length() != 2) 
			return sortedReports.asList();
		Iterator<String> keyIterator = entlibori.keySet().iterator();
		// Report keys are "ETA" + 3-character report code + library, and the first two characters
		// of the report code are the data structure. Example: "ETAAB1LIB" yields report "AB1".
		// Reports that do not resolve for projectName are skipped.
		String startKey = ETA + dsCode;
		while (keyIterator.hasNext()) {
			String key = keyIterator.next();
			if (key.startsWith(startKey)) {
				String reportCode = key.substring(3, 6);
				PacReport report = getNewPacReportFor(reportCode,projectName);
				if (report == null) continue;
				sortedReports.add(report);
			}
		}
		return sortedReports.asList();
	}
	
	/**
	 * Builds a detached model entity of the kind named by type, with name code and project
	 * projectName. For DIA, ECR and PGM the concrete class comes from the specific type stored
	 * under type + code + library, where library is the 3-character code. Without a stored type
	 * the result is null unless forceCreation is set; in that case the sub-libraries decide. An
	 * unrecognised type also gives null.
	 */
	private RadicalEntity createNewRadicalEntity(String type, String code, String projectName, String library, String pack, boolean forceCreation) {
		Object o = null;
		if (RUB.equals(type)) {
			o = KernelFactory.eINSTANCE.createDataElement();
		} else if (DIA.equals(type)) {
			LibraryAndType lat = entlibori.get (type + code + library);
			if (lat != null && lat.getType() !=null) {
				// Dialog type enums are looked up with an underscore before the stored code, e.g.
				// "S" becomes "_S".
				if (isDialogServerType(lat.getType())) {
					o = PacbaseFactory.eINSTANCE.createPacDialogServer();
					((PacDialogServer)o).setDialogType(PacDialogServerTypeValues.get("_"+lat.getType())); //$NON-NLS-1$
				} else if (lat.getType().equals(FOLDER)) {
					o = PacbaseFactory.eINSTANCE.createPacDialogFolder();
				} else if (lat.getType().equals(FOLDER_VIEW)) {
					o = PacbaseFactory.eINSTANCE.createPacDialogFolderView();
				} else if (lat.getType().equals(COMM_MONITOR)) {
					o = PacbaseFactory.eINSTANCE.createPacDialogCommunicationMonitor();
				} else {
					o = PacbaseFactory.eINSTANCE.createPacDialog();
					((PacDialog)o).setDialogType(PacDialogTypeValues.get("_"+lat.getType())); //$NON-NLS-1$
				}
			} else {
				if (!forceCreation)
					return null;
				// Nothing is recorded at this level, so the sub-libraries decide. A null answer
				// (none found, or conflicting classes) gives a plain dialog with no dialog type
				// set.
				String typeFromSubLib = getTypeFromSubLibraries(type, code, library);
				if (typeFromSubLib == null) {
					o = PacbaseFactory.eINSTANCE.createPacDialog();
				}
				else if (isDialogServerType(typeFromSubLib)) {
					o = PacbaseFactory.eINSTANCE.createPacDialogServer();
					((PacDialogServer)o).setDialogType(PacDialogServerTypeValues.get("_"+typeFromSubLib)); //$NON-NLS-1$
				} else if (typeFromSubLib.equals(FOLDER)) {
					o = PacbaseFactory.eINSTANCE.createPacDialogFolder();
				} else if (typeFromSubLib.equals(FOLDER_VIEW)) {
					o = PacbaseFactory.eINSTANCE.createPacDialogFolderView();
				} else if (typeFromSubLib.equals(COMM_MONITOR)) {
					o = PacbaseFactory.eINSTANCE.createPacDialogCommunicationMonitor();
				} else {
					o = PacbaseFactory.eINSTANCE.createPacDialog();
					((PacDialog)o).setDialogType(PacDialogTypeValues.get("_"+typeFromSubLib)); //$NON-NLS-1$
				}
			}
		} else if (ECR.equals(type)) {
			LibraryAndType lat = entlibori.get (type + code + library);
			if (lat != null && lat.getType() !=null) {
				// On the screen side only S and E map to a server, while the dialog side accepts
				// every code listed in isDialogServerType.
				if (lat.getType().equals(SERVER) || lat.getType().equals(SERVERERROR)) {
					o = PacbaseFactory.eINSTANCE.createPacServer();
					((PacServer)o).setDialogType(PacDialogServerTypeValues.get("_"+lat.getType())); //$NON-NLS-1$
				} else if (lat.getType().equals(FOLDER)) {
					o = PacbaseFactory.eINSTANCE.createPacFolder();
				} else if (lat.getType().equals(FOLDER_VIEW)) {
					o = PacbaseFactory.eINSTANCE.createPacFolderView();
				} else if (lat.getType().equals(COMM_MONITOR)) {
					o = PacbaseFactory.eINSTANCE.createPacCommunicationMonitor();
				} else {
					o = PacbaseFactory.eINSTANCE.createPacScreen();
					((PacScreen)o).setDialogType(PacDialogTypeValues.get("_"+lat.getType())); //$NON-NLS-1$
				}
			} else {
				if (!forceCreation)
					return null;
				String typeFromSubLib = getTypeFromSubLibraries(type, code, library);
				if (typeFromSubLib == null) {
					o = PacbaseFactory.eINSTANCE.createPacScreen();
				}
				else if (typeFromSubLib.equals(SERVER) || typeFromSubLib.equals(SERVERERROR)) {
					o = PacbaseFactory.eINSTANCE.createPacServer();
					((PacServer)o).setDialogType(PacDialogServerTypeValues.get("_"+typeFromSubLib)); //$NON-NLS-1$
				} else if (typeFromSubLib.equals(FOLDER)) {
					o = PacbaseFactory.eINSTANCE.createPacFolder();
				} else if (typeFromSubLib.equals(FOLDER_VIEW)) {
					o = PacbaseFactory.eINSTANCE.createPacFolderView();
				} else if (typeFromSubLib.equals(COMM_MONITOR)) {
					o = PacbaseFactory.eINSTANCE.createPacCommunicationMonitor();
				} else {
					o = PacbaseFactory.eINSTANCE.createPacScreen();
					((PacScreen)o).setDialogType(PacDialogTypeValues.get("_"+typeFromSubLib)); //$NON-NLS-1$
				}
			}
		} else if (DBD.equals(type)) {
			o = PacbaseFactory.eINSTANCE.createPacBlockBase();
		} else if (TXT.equals(type)) {
			o = PacbaseFactory.eINSTANCE.createPacText();
		} else if (FOG.equals(type)) {
			o = PacbaseFactory.eINSTANCE.createPacInputAid();
		} else if (RAP.equals(type)) {
			o = PacbaseFactory.eINSTANCE.createPacVolume();
		} else if (PGM.equals(type)) {
			LibraryAndType lat = entlibori.get (type + code + library);
			if (lat != null && lat.getType() !=null) {
				if (lat.getType().equals(MACRO)) {
					o = PacbaseFactory.eINSTANCE.createPacMacro();
				} else {
					o = PacbaseFactory.eINSTANCE.createPacProgram();
				}
			} else {
				if (!forceCreation)
					return null;
				// Only a unanimous M from the sub-libraries gives a macro; everything else,
				// including a null answer, gives a program.
				String typeFromSubLib = getTypeFromSubLibraries(type, code, library);
				if (typeFromSubLib == null) {
					o = PacbaseFactory.eINSTANCE.createPacProgram();
				}
				else if (typeFromSubLib.equals(MACRO))
					o = PacbaseFactory.eINSTANCE.createPacMacro();
				else
					o = PacbaseFactory.eINSTANCE.createPacProgram();
			}								
		} else if (SEG.equals(type)) {
			o = KernelFactory.eINSTANCE.createDataAggregate();
		} else if (SDO.equals(type)) {
			o = KernelFactory.eINSTANCE.createDataUnit();
		} else if (ETA.equals(type)) {
			o = PacbaseFactory.eINSTANCE.createPacReport();
		} else if (MEC.equals(type)) {
			o = KernelFactory.eINSTANCE.createMetaEntity();
		} else if (type.startsWith("$")) { //$NON-NLS-1$
			// get or create meta
			
			String metaType = type.substring(1);
			// User entity types carry their meta type after "$". The meta entity code is searched
			// from projectName's library up through its ancestors.
			String metaEntityCode = getMetaEntityCode(metaType, projectName);
			if (metaEntityCode == null) {
				if (!forceCreation)
					return null;
				// With no match, a forced creation asks the sub-libraries. One code shared by all
				// that define one is used. Conflicting codes, or none at all, fall back to the
				// meta type itself.
				Iterator<String> iter = getSubLibraries(library);
				while (iter.hasNext()) {
					String lib = iter.next();
					String metaEntityCode2 = getMetaTypeTable().get((metaType+lib));
					if (metaEntityCode2 == null) continue;
					if (metaEntityCode == null)
						metaEntityCode = metaEntityCode2;
					else if (!metaEntityCode.equals(metaEntityCode2)) {
						metaEntityCode = null;
						break;
					}
				}
				if (metaEntityCode == null)
					metaEntityCode = metaType;
			}
			// The meta entity is requested with forced creation under the same project as the user
			// entity.
			MetaEntity me = getNewMetaEntityFor(metaEntityCode,projectName,true);
			o = KernelFactory.eINSTANCE.createUserEntity();
			((UserEntity)o).setMetaEntity(me);
		}
		if (o == null)
			return null;
		((RadicalEntity)o).setName(code);
		((RadicalEntity)o).setProject(projectName);
		return (RadicalEntity)o;
	}
	
		
/**
 * Infers a DIA, ECR or PGM specific type from what the sub-libraries of library record for the
 * same type and code. Each recorded type is first reduced to a general class: M, P, FM, F and FV
 * stay as they are, dialog server types become S, and anything else becomes N. If two
 * sub-libraries disagree on the general class, the result is null. If they all share one detailed
 * type, that type is returned; otherwise the shared general class is returned. Example: "S" in one
 * and "E" in another both give class "S" but differ in detail, so "S" is returned. "P" and "M"
 * differ in class, so the result is null. With no matching sub-library the result is null.
 */
private String getTypeFromSubLibraries(String type, String code,	String library) {
		String result = null;
		String generalRppType = null;
		boolean testDetailedType = true;
		Iterator<String> subLibs = getSubLibraries(library);
		while (subLibs.hasNext()) {
			String subLib = subLibs.next();
			 LibraryAndType lat  = entlibori.get (type + code + subLib);
			 if (lat == null || lat.getType() == null) continue;
			 String newGeneralRppType = lat.getType();
			 if (newGeneralRppType.equals(MACRO) || newGeneralRppType.equals(PROGRAM) ||
                     newGeneralRppType.equals(COMM_MONITOR) || newGeneralRppType.equals(FOLDER) || 
                     newGeneralRppType.equals(FOLDER_VIEW)) {
			     // no change
			 } else if (isDialogServerType(newGeneralRppType)) {
			     newGeneralRppType = SERVER;
			 } else {
			     newGeneralRppType = STANDARD;
			 }
			 if (generalRppType != null) {
			     if (!newGeneralRppType.equals(generalRppType)) {
			         return null;
			     }
			 } else {
			     generalRppType = newGeneralRppType;
			 }
			 // Once two detailed types have differed, only the general class can still be
			 // returned, so the detailed comparison is not repeated.
			 if (!testDetailedType) {			     
			     continue;
			 }			 
			 if (result != null) {		 
				 if (!lat.getType().equals(result)) {					 
					 testDetailedType = false;
				 }
			 } else {
				 result = lat.getType();				 
			 }
		}
		return (testDetailedType) ? result : generalRppType;
	}
	
	/**
	 * Moves one level up a dotted package: "A.B.C" gives "A.B", then "A", then the root "***",
	 * then null. Every ancestor loop in this class ends on that null.
	 */
	private static String getParentPackage(String pack) {
		if (pack.equals("***")) return null; //$NON-NLS-1$
		int end = pack.lastIndexOf(SEPARATOR);
		if (end >= 0) return pack.substring(0, end);
		return "***"; //$NON-NLS-1$
	}
	
	/**
	 * Pads with trailing blanks to 3 characters; longer codes are returned unchanged.
	 */
	static String getLibrary3chars(String libraryCode) {
		if (libraryCode.length() == 3)
			return libraryCode;
		StringBuilder result = new StringBuilder(libraryCode);
		while (result.length() < 3) {
			result.append(" "); //$NON-NLS-1$
		}
		return result.toString();
	}
	
	
	/**
	 * Returns the library corresponding to the pack parameter. <br>
	 * If the pack contains "A.B.C", then the corresponding library is "C". <br>
	 * If the pack contains "A", then the corresponding library is "A".
	 * @param pack
	 * @return String
	 */
	static String getLibrary(String pack) {
		int end = pack.lastIndexOf(SEPARATOR);
		if (end >= 0) return pack.substring(end + 1);
		return pack;
	}
	
	
	/**
	 * Returns the library codes whose package path contains lib anywhere as text, excluding lib
	 * itself. For a null lib the result is null, not an empty iterator.
	 */
	Iterator<String>  getSubLibraries(String lib) {
		ArrayList<String> result = new ArrayList<String>();
		if (lib == null) return null;
		String libTrim = lib.trim();
		HashMap<String, String> packs = getPackageForLib();
		Iterator<String> keys = packs.keySet().iterator();
		while (keys.hasNext()) {
			String key = keys.next();
			if (key.equals(libTrim))
				continue;
			String pack = packs.get(key);
			if (pack.contains(libTrim)) 
				result.add(key);
		}
		return result.iterator();
	}
	
	/**
	 * type must not be null. The listed codes are the dialog server types; they map to
	 * PacDialogServer or PacServer.
	 */
	boolean isDialogServerType (String type) {
		String [] lsDialCS = {"E", "IT", "MS","MV","S","SI", "ST"}; //$NON-NLS-1$
		for (int i=0; i<lsDialCS.length;i++) {
			if (type.equals(lsDialCS[i]))
				return true;
		}
		return false;
	}
	
	/**
	 * clean Locked entities map and list
	 */
	public void clearLockedEntities() {

		// After clearing, both getters return null rather than empty collections.
		if (lockedEntities != null)  { 														
			lockedEntities = null;	
		}
		if (entitiesToUnlock != null) { 
			entitiesToUnlock = null;
		}
	}
	
	public void cleanErrorLabels() {
		
		errorLabels = null;	
	}
	
	public Iterator<ErrorLabel> getAllErrorLabels() {
		
		// Returns null, not an empty iterator, when nothing was added or after cleanErrorLabels.
		if (errorLabels  == null)
			return null;
		return errorLabels.iterator();
	}
	
	
	public Iterator<CopyBook> getAllCopyBooks() {
		
		// Returns null, not an empty iterator, when no copybook was added.
		if (copyBooks  == null)
			return null;
		return copyBooks.iterator();
	}
	
	public ArrayList<String> getLibrariesToMerge() {
		return librariesToMerge;
	}

	public void setLibrariesToMerge(ArrayList<String> librariesToMerge) {
		this.librariesToMerge = librariesToMerge;
	}

	public String getMergedLibrary() {
		return mergedLibrary;
	}

	public void setMergedLibrary(String mergedLibrary) {
		this.mergedLibrary = mergedLibrary;
	}
	
	public static class InputAid {

		private String InputAidCode;
		private List<InputAidLine> iaLines = new ArrayList<InputAidLine>();
		private List<SymbolicValueLine> iaSymbol = new ArrayList<SymbolicValueLine>();
		private int lastNumberLine;
		private int lastLine;
		
		public InputAid(String code) {
			setInputAidCode(code);
			setIaLines(iaLines);
		}
		
		
		public void setInputAidCode(String inputAidCode) {
			this.InputAidCode = inputAidCode;
		}

		public String getInputAidCode() {
			return InputAidCode;
		}

		
		void setIaLines(List<InputAidLine> iaLines) {
			this.iaLines = iaLines;
		}
		
		
		public List<InputAidLine> getIaLines () {
			return this.iaLines;
		}
		
		
		void setIaSymbol(List<SymbolicValueLine> iaSymbol) {
			this.iaSymbol = iaSymbol;
		}
		
		public List<SymbolicValueLine> getIaSymbol () {
			return this.iaSymbol;
		}

		
		public void setLastNumberLine(int lastNumberLine) {
			this.lastNumberLine = lastNumberLine;
		}


		public int getLastNumberLine() {
			return lastNumberLine;
		}

		public void setLastLine(int lastLine) {
			this.lastLine = lastLine;
		}


		public int getLastLine() {
			return lastLine;
		}

		public String toString() {
			return "Input aid " + getInputAidCode();
		}

	}
	
	public static class InputAidLine{
		
		private int numLine;
		private int subNumberLine;
		private int numberLineToComplete = 0;
		private String typeLine;
		private String fixedLabel;
		private String variableLabel;
		private String typeLineForGG;
		
		public void setNumberLineToComplete(int numberLineToComplete) {
			this.numberLineToComplete = numberLineToComplete;
		}


		public int getNumberLineToComplete() {
			return numberLineToComplete;
		}
		
		public void setSubNumberLine(int subNumberLine) {
			this.subNumberLine = subNumberLine;	
		}
		
		
		public int getSubNumberLine() {
			return subNumberLine;
		}
		
		public void setTypeLine(String typeLine) {
			this.typeLine = typeLine;
		}


		public String getTypeLine() {
			return typeLine;
		}

		

		public void setFixedLabel(String fixedLabel) {
			this.fixedLabel = fixedLabel;
		}


		public String getFixedLabel() {
			return fixedLabel;
		}



		public void setVariableLabel(String variableLabel) {
			this.variableLabel = variableLabel;
		}


		public String getVariableLabel() {
			return variableLabel;
		}

		public void setTypeLineForGG(String typeLineForGG) {
			this.typeLineForGG = typeLineForGG;
		}


		public String getTypeLineForGG() {
			return typeLineForGG;
		}
		
		

		// Prefix the source line with the fixed label
		String completeLine (String sourceLine) {		
			// The fixed label must be set first; concat on a null label throws.
			return getFixedLabel().concat(sourceLine);
		}
		
		
		public void setNumLine(int numLine) {
			this.numLine = numLine;
		}


		public int getNumLine() {
			return numLine;
		}
			
		
	}
	
	
	public static class SymbolicValueLine {
		
		private String symbolicParameter;
		private String symbolicValue;
		
		
		public void setSymbolicParameter(String symbolicParameter) {
			this.symbolicParameter = symbolicParameter;
		}


		public String getSymbolicParameter() {
			return symbolicParameter;
		}


		public void setSymbolicValue(String symbolicValue) {
			this.symbolicValue = symbolicValue;
		}


		public String getSymbolicValue() {
			return symbolicValue;
		}
	}
	
}
