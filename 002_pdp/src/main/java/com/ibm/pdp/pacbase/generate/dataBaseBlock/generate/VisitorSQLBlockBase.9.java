package com.ibm.pdp.pacbase.generate.dataBaseBlock.generate;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataDefinition;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacSQLDataBaseElement;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDRKeyType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class VisitorSQLBlockBase {

	protected static final PacbasePackage modelPackagePB = PacbasePackage.eINSTANCE;
	
	/** Block type, one of :
	 * Q2=SQL SERVER
	 * QB=ANSI
	 * QC=SQL CSE
	 * QN=ANSI CREATE
	 * QP=DB/2 Oracle
	 * QR=Rdb/DEC
	 * QS=SQL
	 * QT=MicroSoft Access
	 * QU=Teradata
	 * Q3=INFORMIX with comment
	 * QY=INFORMIX without comment
	 */
	String blockBaseType = null;
	
	/**
	 * Used Only For QN Type To Be able To activate, if possible 
	 * the TIME STAMP Precision Attribute.
	 */
	boolean time = false;
	
	/**
	 * name of block base option
	 */
	String option = null;
	
	/**
	 * Language code, one of :
	 * F=COBOL, P=PLI 01, M=MANTIS, C=COBOL, I=PLI IMS, B=? Batch, O=?
	 */
	String cobloc = null;
	
	String nomTable = null;

	private String nameOfProject; 

	/**
	 *  Variant current used (SQL special format)
	 */
	 char variant = ' ';

	/**
	 * Database version, if N type
	 */
	String version = null;

	/**
	 * list with the name of segments which are associated to a view
	 * the key is the name of segment and the value the name of the view
	 */
	HashMap<String,String> segmentViewWithoutTable = new HashMap<String,String>();

	/**
	 * list with the name and -> aliase of the tables found in the SQL Statment of each segment.
	 * the key is the name of segment and the value : #alias1#table1#alias2#table2
	 */
	HashMap<String,String> memoAllTables = new HashMap<String,String>();

	/**
	 * list with the relation between SQLTableName or SQLViewName  and PacSegmentName
	 */
	HashMap<String,String> hmSegmentTable = new HashMap<String,String>();
	
	/**
	 * all information collect on the first SQL Segment associated to Data Base Block
	 */
	SQLSegmentCompositionPacbaseAndKernelVisitor scvisitor = null;
	
	/**
	 * all information collect on the first SQL Segment associated to DBE special
	 */
	SQLSegmentCompositionPacbaseAndKernelVisitor scvisitorSpecialDbe = null;
	
	/**
	 * Computes the prefix (table, view or alias name) used in the SELECT for a DR line.
	 * 
	 * @param aPacDRLine
	 * @param alPrefixForSelect
	 * @param pld
	 * @return the prefix for the select
	 */
	private String computePrefixForSelect(PacDRLine aPacDRLine, ArrayList<String> alPrefixForSelect, PacbaseLalDescription pld) {
		
		String DRKeyType = PacTransformationDRKeyType.transformSqlRecordType(aPacDRLine.getKeyType());
		
		String prefixForSelect = memoAllTables.get(aPacDRLine.getSegment().getName());
		
		// When the block has DBEs, a single first-level segment-in-segment takes priority over the
		// DR line's own segment. With several, the most recent entry of alPrefixForSelect is used.
		if (scvisitor.getDbes().size()>0) {
			
			if (scvisitor.getSegmentsFirstLevelInSegment().size()==1) {
				prefixForSelect = memoAllTables.get(scvisitor.getSegmentsFirstLevelInSegment().get(0));
				if (prefixForSelect==null) {
					int i1 = searchIndex(aPacDRLine.getSegment().getName());
					int i2 = searchIndex(scvisitor.getSegmentsFirstLevelInSegment().get(0));
					// A searchIndex result of -1 counts as not found. The view of the first-level
					// segment is used when the parent segment is found and does not come after the
					// DR line's segment. Otherwise the prefix is resolved from the
					// segment-in-segment itself.
					if (i2 != -1 && (i1 == -1 || i2 == -1 || i1 >= i2)) {
						prefixForSelect = segmentViewWithoutTable.get(scvisitor.getSegmentsFirstLevelInSegment().get(0));
					} else {
						prefixForSelect = findPrefixForSelectForDbeOrSegmentInSegment((DataAggregate)scvisitor.getSegmentsInSegment().get(scvisitor.getSegmentsFirstLevelInSegment().get(0)));
					}
				}
			} else if (alPrefixForSelect.size()>0) {
				prefixForSelect = alPrefixForSelect.get(alPrefixForSelect.size()-1);
			}
			if (prefixForSelect!=null) {
				return prefixForSelect;
			}
		} else {
			if (DRKeyType.equals("BLANK")) {
				if (scvisitor.getSegmentsFirstLevelInSegment().size() > 0){
					if(scvisitor.getSegmentsFirstLevelInSegment().size() > 0 && pld != null && pld.getParent() != null && pld.getParent().isSegment()){
						prefixForSelect = memoAllTables.get(pld.getParent().getName());
						if (prefixForSelect==null) {
							int i1 = searchIndex(aPacDRLine.getSegment().getName());
							int i2 = searchIndex(pld.getParent().getName());
							if (i2 != -1 && (i1 == -1 || i2 == -1 || i1 >= i2)) {
								prefixForSelect = segmentViewWithoutTable.get(scvisitor.getSegmentsFirstLevelInSegment().get(0));
							} else {
								prefixForSelect = findPrefixForSelectForDbeOrSegmentInSegment((DataAggregate)scvisitor.getSegmentsInSegment().get(pld.getParent().getName()));
							}
						}
					}
					else if (scvisitor.getSegmentsFirstLevelInSegment().size() > 0 && prefixForSelect == null
								&& alPrefixForSelect.size() == 0 && nomTable == null && pld != null && searchIfParentIsSegment(pld)){
								prefixForSelect = memoAllTables.get(pld.getParent().getName());
								if (prefixForSelect==null) {
									int i1 = searchIndex(aPacDRLine.getSegment().getName());
									int i2 = searchIndex(pld.getParent().getName());
									if (i2 == -1 || (i1 != -1 && i2 != -1 && i1 < i2)) {
										prefixForSelect = findPrefixForSelectForDbeOrSegmentInSegment((DataAggregate)scvisitor.getSegmentsInSegment().get(searchParentName(pld)));
									}
								}				
					}
					else if (alPrefixForSelect.size() >0){
						prefixForSelect = alPrefixForSelect.get(alPrefixForSelect.size()-1);
					}
					if (prefixForSelect!=null) {
						return prefixForSelect;
					}			
				}
			}
		}
		
		// A blank prefix returns nomTable directly and skips all view handling below, whereas a
		// null prefix only falls back to nomTable and continues.
		if (prefixForSelect!= null && prefixForSelect.trim().length() == 0){
			return nomTable;
		}
		if (prefixForSelect == null) {
			prefixForSelect = nomTable;
		}
		
		/**
		 * if there is a View Name associated to segment ...
		 */
		if ((segmentViewWithoutTable.get(aPacDRLine.getSegment().getName()) != null) && ((nomTable == null) || (!nomTable.equals(memoAllTables.get(aPacDRLine.getSegment().getName()))))) {
			/**
			 * if there is a segment in segment... at one more level ... we take the table name of the last one.
			 */
			if ((scvisitor.getLastSegmentNameInSegment().trim().length() != 0) && ( !DRKeyType.equals("All") ||
					((memoAllTables.get(aPacDRLine.getSegment().getName())== null) && (pld.getParent()!=null) ))) {
				// Only a BLANK key resolves to the view of the last nested segment. Other key
				// types fall through and keep the prefix computed above.
				if (DRKeyType.equals("BLANK")) {
					String s = segmentViewWithoutTable.get(scvisitor.getLastSegmentNameInSegment());
					if (s != null) {
						return s;
					}
				}
			} else {
					if (DRKeyType.equals("All")
							|| (DRKeyType.equals("BLANK"))
							|| (DRKeyType.equals("0"))
							|| (DRKeyType.equals("1"))) {

						String initialExternalName = "";
						Iterator<?> it = aPacDRLine.getSegment().getExtensions().iterator();
						while (it.hasNext()) {
							String structureCode = ""; // NOSONAR
							try {
								PacDataAggregate pacDag = (PacDataAggregate)it.next();
								if (pacDag.getStructureCodeValue().length() > 0) {
									if ((pacDag.getStructureCodeValue().charAt(0) == '\'')
											&& (pacDag.getStructureCodeValue().charAt(pacDag.getStructureCodeValue().trim().length() - 1) == '\'')) {
										structureCode = pacDag.getStructureCodeValue().substring(1, pacDag.getStructureCodeValue().trim().length() - 1);
									} else {
										structureCode = pacDag.getStructureCodeValue().substring(1);
									}
								} else {
									structureCode = aPacDRLine.getSegment().getName();
									if (hmSegmentTable.get(aPacDRLine.getSegment().getName()) == null) {
										// On an empty code this substring throws, so structureCode
										// keeps the segment name assigned just before. A failed
										// cast leaves it empty.
										structureCode = pacDag.getStructureCodeValue().substring(1, pacDag.getStructureCodeValue().trim().length());
									}
								}
							} catch (Exception e) { // NOSONAR
								// errors on the structure code are ignored here
							}
							// Each extension overwrites the previous one, so only the last
							// extension's code decides the external name.
							initialExternalName = structureCode;

						}
						
						// A name equal to nomTable is returned as is. Any other name goes through
						// transformLightExternalName.
						if (initialExternalName.equals(nomTable)) {
							return initialExternalName;
						}
						return transformLightExternalName(initialExternalName);
					} else {
						// if the Key type has another value ... we took the view associate to the segment processed.
						prefixForSelect = segmentViewWithoutTable.get(aPacDRLine.getSegment().getName());
					}
			}
		} else {
				// With no view on the segment, a BLANK key inside a segment-in-segment returns the
				// last nested segment's name rather than a table.
				if (DRKeyType.equals("BLANK") && scvisitor.getLastSegmentNameInSegment().trim().length() > 0) {
					return scvisitor.getLastSegmentNameInSegment();
				}
		}
		return prefixForSelect;
	}
	
	
	/**
	 * Computes the SQL name of a special DBE.
	 * 
	 * @param InitialName
	 * @return the name of the DBE
	 */
	private String specialDRVForDbe(String InitialName) {

		DataCall dcForDBE = null;

		// InitialName must be a key of scvisitor.getDbes(), since the result is dereferenced
		// without a null check.
		PacSQLDataBaseElement pdbe = (PacSQLDataBaseElement) scvisitor.getDbes()
				.get(InitialName);
		DataAggregate da = pdbe.getSegment();
		String dbeName = null;

		if (pdbe.getDataElement() != null) {
			//case Dbe from segment
			dbeName = pdbe.getDataElement().getName();
			DataAggregateDescription dad = (DataAggregateDescription) da.getDataDescription();
			// Without a description the raw data element name is returned, with no SQL label or
			// alias applied.
			if (dad == null) {
				return dbeName;
			}

			/**
			 * if they are DBE in segment composition which belong to the
			 * dataAggregateDescription, we take the last one
			 */
			Iterator<?> itdedbe = dad.getComponents().iterator();
			while (itdedbe.hasNext()) {
				Object obj = itdedbe.next();
				if (!(obj instanceof DataCall)) {
					continue;
				}

				DataCall dc =  (DataCall) obj;
				DataDefinition dcdf = dc.getDataDefinition();
				DataAggregateDescription dcds = null;
				if (dc.getDataDescription() instanceof DataAggregateDescription) { 
					dcds = (DataAggregateDescription) dc.getDataDescription();
				}
				// A call without its own definition is a group, so its components are searched one
				// level down. The break below only leaves this inner loop, so a later match can
				// replace dcForDBE.
				if (dcdf == null) {
					if (dcds != null) {
						Iterator<?> itdcds = dcds.getComponents().iterator();
						while (itdcds.hasNext()) {
							Object objdcds = itdcds.next();
							if (objdcds instanceof DataCall) {
								DataCall dcdcds =  (DataCall) objdcds;
								DataDefinition dcdcdsdf = dcdcds.getDataDefinition();
								if ((dcdcdsdf != null) && (dcdcdsdf.getName().equals(dbeName))){
									dcForDBE = dcdcds;
									break;
								}
							} else {
								continue;
							}
						}
					}
				} else {
					// A direct match stops the whole search.
					if (dcdf.getName().equals(dbeName)){
						dcForDBE = dc;
						break;
					}
				}
			}

			// The special DBE visitor is rebuilt only when the segment changes. Its settings must
			// be set before doSwitch, which collects the labels.
			if ((scvisitorSpecialDbe == null) || (!da.getName().equals(scvisitorSpecialDbe.getMasterDataAggregateName()))) {
				scvisitorSpecialDbe = new SQLSegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService());	
				scvisitorSpecialDbe.setNameOfProject(nameOfProject);
				scvisitorSpecialDbe.setVariant(variant);
				scvisitorSpecialDbe.setOption(option);
				scvisitorSpecialDbe.doSwitch(da);
			}

			if (scvisitorSpecialDbe.getLabelSQL().get(pdbe.getDataElement().getName()) != null) {
				dbeName = (String) scvisitorSpecialDbe.getLabelSQL().get(pdbe.getDataElement().getName());
			}

			// The main visitor's label is applied only when a matching call was found, and an
			// alias for that call overrides it.
			if (dcForDBE != null) {
				if (scvisitor.getLabelSQL().get(dbeName) != null) {
					dbeName = (String) scvisitor.getLabelSQL().get(dbeName);
				}
				String aliasDbeName =  searchAliasForDBE(dcForDBE);
				if (aliasDbeName != null) {
					dbeName = aliasDbeName;
					return dbeName;
				}
			}
			return dbeName;
		}

		dbeName = pdbe.getDataElementDescription().getName();
		return dbeName;
	}
	
	
	
	public void doSwitch(EObject theEObject) {
		doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Swicth for pacbase model
	 *
	 * @param theEClass
	 * @param theEObject
	 */
	private void doSwitch(EClass theEClass, EObject theEObject) {
		
		// Every radical entity except the block base itself is registered before dispatch.
		if ((theEObject instanceof RadicalEntity) && !(theEObject instanceof PacBlockBase)) {
			getPacLinksEntitiesService().registerReference((RadicalEntity)theEObject);
		}
		
		// Classes outside the Pacbase package are ignored without a message.
		if (theEClass.eContainer() == modelPackagePB) {
			doSwitchPB(theEClass.getClassifierID(), theEObject);
		}
	}

	/**
	 * Switch code for pacbase model
	 * 
	 * @param classifierID
	 * @param theEObject
	 */
	private void doSwitchPB(int classifierID, EObject theEObject) {
		// Classifier IDs from PacbasePackage. Cases 12, 95 and 96 are all cast to PacGLine, and 93
		// and 94 are accepted and ignored.
		switch (classifierID) {

		case 12: {
			PacGLine pacbaseObject = (PacGLine)theEObject;
			casePacGLine(pacbaseObject);
			break;
		}

		case 31: {
			PacLibrary pacbaseObject = (PacLibrary)theEObject;
			casePacLibrary(pacbaseObject);
			break;
		}

		case 42: {
			PacBlockBase pacbaseObject = (PacBlockBase)theEObject;
			casePacBlockBase(pacbaseObject);
			break;
		}
		
		case 45: {
			PacDRLine pacbaseObject = (PacDRLine)theEObject;
			casePacDRLine(pacbaseObject);
			break;
		}

		case 93: 
		case 94: {
			break;
		}

		case 95: {
			PacGLine pacbaseObject = (PacGLine)theEObject;
			casePacGLine(pacbaseObject);
			break;
		}

		case 96: {
			PacGLine pacbaseObject = (PacGLine)theEObject;
			casePacGLine(pacbaseObject);
			break;
		}

		default: {
			System.out.println("Pacbase case not defined: "+theEObject.getClass().toString());
			break;
		}
		}
	}

	
	
	/** 
	 * apply first transformation concerning format and the type of block
	 * @param format
	 * @param lenght
	 * @param SQLRecordType
	 * @return
	 */
	private String firstTransfoForFormat(String format, int lenght, String SQLRecordType) {

		// initialisation du format intermédiaire
		String interimFormat = format;

		// Returning interimFormat keeps the format unchanged, while transfoForFormat rewrites it
		// using the length.
		if ((blockBaseType.equals("Q2") || (blockBaseType.equals("QS") || (blockBaseType.equals("QB"))))) {

			if ((blockBaseType.equals("Q2")
					&& (format.startsWith("M") || format.startsWith("G") || format.startsWith("T")))) {
				return interimFormat;
			} else {
				return transfoForFormat(interimFormat, lenght);
			}

		} else if (blockBaseType.equals("QP")) { // DB2

			if (format.startsWith("M") || format.startsWith("E") || format.startsWith("G")
					|| (format.startsWith("T") && (!format.equals("TS"))) || format.equals("C") || format.equals("S")
					|| format.equals("I") || format.equals("D")) {
				return interimFormat;
			} else {
				return transfoForFormat(interimFormat, lenght);
			}

		} else if (blockBaseType.equals("QR")) { // Rdb

			return transfoForFormat(interimFormat, lenght);

		} else if (blockBaseType.equals("QT")) { // Access

			if (format.startsWith("M") || format.startsWith("G")) {
				return interimFormat;
			} else {
				return transfoForFormat(interimFormat, lenght);
			}
		} else if (blockBaseType.equals("QC")) { // SQL Server CE

			if (format.startsWith("M") || format.startsWith("T")) {
				return interimFormat;
			} else {
				return transfoForFormat(interimFormat, lenght);
			}

		} else if (blockBaseType.equals("QN")) { // ANSI CREATE
			
			if (format.startsWith("M") || format.startsWith("T")) {
				// M and T formats are kept when version is non-empty and either at least 3000 or
				// time is false. version must then be numeric, or parseInt throws.
				if ((version != null && version.length() != 0) && (version.length() <= 0 || Integer.parseInt(version) >= 3000 || !time)) {
					return interimFormat;
				}
				else{
				return transfoForFormat(interimFormat, lenght);
				}
			} else {
				return transfoForFormat(interimFormat, lenght);
			}

		} else if (blockBaseType.equals("QU")) { // Teradata
			// Teradata keeps M and G formats only for record type A.
			if (SQLRecordType.equals("A")) {
				if (format.startsWith("M") || format.startsWith("G")) {
					return interimFormat;
				}
			}
			return transfoForFormat(interimFormat, lenght);
		} else if (blockBaseType.equals("Q3") || blockBaseType.equals("QY")) { // INFORMIX

			if (SQLRecordType.equals("A")) {
				if (format.startsWith("E") || format.startsWith("M") || format.startsWith("G")
						|| (format.startsWith("T") && !format.equals("TS")) || format.equals("I")
						|| format.equals("S") || (format.equals("TS") && blockBaseType.equals("Q3"))) {
					return interimFormat;
				}
			}

			return transfoForFormat(interimFormat, lenght);

		} else {
			// Unlisted block types get the format back untouched.
			return interimFormat;
		}
	}

	/**
	 * @return begin of comment to put in source
	 */
	private String getBeginComment() {
		// Every opening and closing marker is three characters wide, keeping generated comment
		// columns aligned.
		if (blockBaseType.equals("QP") || blockBaseType.equals("QY") || blockBaseType.equals("Q3")) {
			return "/* ";
		} else {
			return "-- ";
		}
	}
	
	/**
	 * Gets the cobloc.
	 *
	 * @return the cobloc
	 */
	private String getCobloc() {
		return cobloc;
	}
	
	/**
	 * Returns the column attributes (NULL, NOT NULL, DEFAULT...) for the presence, block base type, format and usage.
	 * @param presence
	 * @return
	 */
	private String getComment(String presence, String blockBaseType, String format, String usage) {
		
		String comment = "";
		// Informix defaults to NULL. This remains the result when presence is neither O nor P.
		if (blockBaseType.equals("QY") || blockBaseType.equals("Q3")) {
			comment = "NULL";
		}
		//join if it's a ANSI_CREATE block base
		if (blockBaseType.equals("QN")) {
			if (format.startsWith("S")) {
				comment =  "SIGNED   ";
			} else {
				comment = "UNSIGNED ";
			}
			if (usage.equals("D")) {
				if (format.startsWith("M") || format.startsWith("T") || format.startsWith("G") || format.startsWith("E") || format.equals("I") || format.equals("C") || format.equals("D") || format.equals("S")) {
				comment = "         ";
				}
			}
			if (format.startsWith("X")) {
				comment = "         ";
			}
			if (presence != null) {
				if (presence.equals("O")) {
					comment += "NOT NULL";
				} else if (presence.equals("P")) {
					// DEFAULT SYSTEM needs a numeric version of at least 3000. Below that, P adds
					// nothing after the prefix.
					if (version != null && version.length() > 0 && Integer.parseInt(version) >= 3000) {
						comment += "DEFAULT SYSTEM";
						}
				}
			}
			// ANSI CREATE returns here, so the presence rules below never apply to QN.
			return comment;
		} 
		if (presence != null) {
			if (presence.equals("O")
					&& (blockBaseType.equals("Q2") || blockBaseType.equals("Q3") || blockBaseType.equals("QB")
							|| blockBaseType.equals("QC") || blockBaseType.equals("QP") || blockBaseType.equals("QR")
							|| blockBaseType.equals("QS") || blockBaseType.equals("QT") || blockBaseType.equals("QU")
							|| blockBaseType.equals("QY"))) {
				comment = "NOT NULL";
			} else if (presence.equals("P")) {
				if (blockBaseType.equals("Q2") || blockBaseType.equals("QB") || blockBaseType.equals("QC")) {
					comment = "NOT NULL WITH DEFAULT";
				} else if (blockBaseType.equals("Q3")) {
					comment = "NOT NULL DEFAULT";
				} else if (blockBaseType.equals("QT")) {
					comment = "DEFAULT";
				} else if (blockBaseType.equals("QY")) {
					comment = "NOT NULL DEFAULT";
				}
			} 
		}
		
		return comment;
	}

	/**
	 *
	 *
	 * @return the end ofcomemnt to puit in source
	 */
	private String getEndComment() {
		if (blockBaseType.equals("QB")) {
			return "   ";
		} else if (blockBaseType.equals("QP") || blockBaseType.equals("QY") || blockBaseType.equals("Q3")) {
			return " */";
		} else {
			return "***";
		}
	}
	
	/**
	 * Retourne le format TIMESTAMP avec la précision et le TIMEZONE
	 * 
	 * @param sec
	 * @param isTimezone
	 * @return
	 */
	private String getFormatForTimestamp(Integer sec, boolean isTimezone) {
		// For example, sec 6 with a time zone gives "TIMESTAMP (6) WITH TIME ZONE", and a null sec
		// omits the brackets.
		StringBuilder sb = new StringBuilder();
		sb.append("TIMESTAMP");
		if (sec != null) {
			sb.append(" (");
			sb.append(sec);
			sb.append(")");
		}
		if (isTimezone) {
			sb.append(" WITH TIME ZONE");
		}
		return sb.toString();
	}

}
