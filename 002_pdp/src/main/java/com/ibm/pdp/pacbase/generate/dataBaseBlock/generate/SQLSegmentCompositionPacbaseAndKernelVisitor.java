/*
 * Walks a kernel data-aggregate model through its own doSwitch dispatcher, which registers each
 * RadicalEntity with the links service and routes kernel classes by classifier ID to the case
 * methods. The first DataAggregate visited is taken as the master: it starts a length-and-position
 * pass that fills lalList and records the master's name, plus its label for options C3 and C4.
 * Descent then goes from aggregate to description to components (data calls, fillers, unions), and
 * each case method adds to shared maps and lists of sort keys, presences, sub-schemas, aliases,
 * SQL labels, DBE lines, timestamp details and redefined names. The protected getters expose these
 * collections to callers. setOption, setVariant and setNameOfProject must be called before the
 * first visit, because the master visit reads all three.
 */
package com.ibm.pdp.pacbase.generate.dataBaseBlock.generate;

import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnion;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacFiller;
import com.ibm.pdp.mdl.pacbase.PacSQLDataBaseElement;
import com.ibm.pdp.mdl.pacbase.PacTimestampFractionValues;
import com.ibm.pdp.mdl.pacbase.PacTimezoneValues;
import com.ibm.pdp.mdl.pacbase.lal.util.GenerationContext;
import com.ibm.pdp.mdl.pacbase.lal.util.LengthAndPositionVisitor;
import com.ibm.pdp.mdl.pacbase.lal.util.PacbaseLalDescription;
import com.ibm.pdp.mdl.pacbase.util.PacTransformationDataElementType;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class SQLSegmentCompositionPacbaseAndKernelVisitor {

	public static final String copyright = "Licensed Materials - Property of Example Vendor Ltd.\n5725-H03\n"
			+ "(C) Copyright Example Vendor Ltd. 2010, 2019.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Example Vendor Ltd.";

	/** Model in entry */
	protected static final KernelPackage modelPackageKernel = KernelPackage.eINSTANCE;
	/** used variant	*/
	private char variant;
	/** used option	*/
	private String option;
	/** name of project */
	private String nameOfProject;
	/** Lal list */
	private ArrayList<PacbaseLalDescription> lalList = new ArrayList<PacbaseLalDescription>();
	/** Sort keys Dataelements Name / sort key   */
	private HashMap<String, String> hmSortKeys = new HashMap<String, String>();
	/** Names having the sort key U */
	private ArrayList<String> alUSortKeys = new ArrayList<String>();
	/** Names of data elements of type P */
	private ArrayList<String> alDEPTypes = new ArrayList<String>();
	/** Presences Dataelements Name / Presences */
	private HashMap<String, String> hmPresences = new HashMap<String, String>();
	/** Name of Dataelements from major table */
	private ArrayList<String> alMajTable = new ArrayList<String>();
	/** alias of dataCall (Name dataCall / alias)*/
	private HashMap<String, String> hmAlias = new HashMap<String, String>();
	/** Label SQL for dataElement (Name dataElement / Label) */
	private HashMap<String, String> hmLabelSQL = new HashMap<String, String>();
	/** specials types date computed by standard  */
	private HashMap<String, String> hmSpecialDate = new HashMap<String, String>();
	/** Timestamp fraction */
	private HashMap<String, Integer> hmTSInternalSec = new HashMap<String, Integer>();
	/** Timestamp internal timezone */
	private ArrayList<String> alTSInternalTimezone = new ArrayList<String>();
	/** True until the master DataAggregate has been visited */
	private boolean firstTimeForDataAggregate = true;
	/** subSchemas (N of subSchemas / names of the components) */
	private HashMap<String, ArrayList<String>> hmSubSchemas = new HashMap<String, ArrayList<String>>();
	/** Name of Master DataAggregate */
	private String masterDataAggregateName = null;
	/** Label of Master DataAggregate */
	private String masterDataAggregateLabel = null;
	/**
	 * dbes:
	 * Map key : the name of DataCall
	 * Map value : the PAC_DBE
	 */
	private HashMap<String, PacSQLDataBaseElement> hmDbes = new HashMap<String, PacSQLDataBaseElement>();
	/**
	 * Links service given to the constructor; doSwitch registers every RadicalEntity that passes
	 * through it here before any dispatch.
	 */
	private PacbaseLinksEntitiesService ples;
	/** Number of visited DataAggregates */
	private int numberOfCorub = 0;
	/** Name of the last visited segment in segment */
	String lastSegmentNameInSegment = "";
	/** Map Key: the name of Segment / Value segment */
	private HashMap<String,DataAggregate> hmSegmentsInSegment = new HashMap<String, DataAggregate>();
	/** segments In SegmentFirstLevel */
	ArrayList<String> segmentsFirstLevelInSegment = new ArrayList<String>();

	/**
	 * Constructor
	 *
	 * @param ples
	 */
	public SQLSegmentCompositionPacbaseAndKernelVisitor(PacbaseLinksEntitiesService ples) {
		this.ples = ples;
	}

	/**
	 * This method visit methods of KernelPackage
	 * @param kDataAggregate
	 */
	public void caseDataAggregate(DataAggregate kDataAggregate) {
		// Runs once per instance, because the flag is cleared below. The LAL pass builds lalList
		// from the top parent, and the size of that list later bounds how many aggregates are
		// descended into.
		if (firstTimeForDataAggregate) {
			numberOfCorub = 0;
			// The project paths come from setNameOfProject (an empty list if none was set), and
			// the variant comes from setVariant.
			LengthAndPositionVisitor lpvisitor = new LengthAndPositionVisitor(getPaths(), new GenerationContext(getVariant()));
			lpvisitor.doSwitch(kDataAggregate);
			lalList = lpvisitor.defineMatchingArray(lpvisitor.getTopParentLal());
			firstTimeForDataAggregate = false;
			masterDataAggregateName = kDataAggregate.getName();
			// The option must have been set beforehand, because equals is called on it directly.
			if ( getOption().equals("C3") || getOption().equals("C4") )
				masterDataAggregateLabel = kDataAggregate.getLabel();
		}
		else {
			// Save segment in segment
			hmSegmentsInSegment.put(kDataAggregate.getName(), kDataAggregate);
			// Nested segments are keyed by name, so a second segment with the same name replaces
			// the first, and this field keeps only the most recent name.
			lastSegmentNameInSegment = kDataAggregate.getName();

			// End specific treatment for last segment (case presence unkown):
			//  Recursive return
			if (lalList.size() == numberOfCorub )
				return ;
		}
		// Counts visited aggregates, master included. For example, with a lalList of size 3, the
		// master sets the count to 1 and two nested segments raise it to 2 and 3. A fourth
		// aggregate then finds 3 == 3 and returns above without descending, although it is still
		// stored in hmSegmentsInSegment.
		numberOfCorub++;

		// Visit the components to recover their sortKey and presence
		doSwitch(kDataAggregate.getDataDescription());
	}

	public void caseDataAggregateDescription(DataAggregateDescription kDataAggregateDescription) {
		// Components are visited in model order, so when two components share a name, the later
		// one overwrites the earlier one's sort key, presence and alias-free entries.
		Iterator<DataComponent> dataElementsOfSegment = kDataAggregateDescription.getComponents().iterator();
		while (dataElementsOfSegment.hasNext()) {
			EObject da = dataElementsOfSegment.next();
			doSwitch(da);
		}
	}

	/**
	 * This method memorize informations of Filler
	 *
	 * @param kDataFiller
	 */
	private void memoInfosDataFiller(Filler kDataFiller) {
    	// Every filler is stored under the single key "FILLER", so each filler visited overwrites
    	// the sort key and presence of the previous one, and sub-schema lists can hold "FILLER"
    	// several times.
    	PacFiller pacFiller = null;
    	List extensions = kDataFiller.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacFiller) {
				pacFiller = (PacFiller) object;

				// Sort key
				hmSortKeys.put("FILLER", pacFiller.getSortKey());

				// Presence
				if (pacFiller.getPresenceCheck() != null)
					hmPresences.put("FILLER", pacFiller.getPresenceCheck().getInCreation().toString().substring(1));
				// Only the first PacFiller extension is used.
				break;
			}
		}

		// Recovery subschemas
		PacDataCallMore pacDataCallMor = null;
		// Sub-schemas are read only when a PacFiller extension was found; a filler without one
		// leaves every map untouched.
		if (pacFiller != null) {
			List extensMoreLine = pacFiller.getMoreLines();
			if (extensMoreLine != null) {
				Iterator it = extensMoreLine.iterator();
				while (it.hasNext()) {
					pacDataCallMor = (PacDataCallMore) it.next();
					// Unlike a data call, where only the first more-line is read, every more-line
					// of a filler is scanned, and each one with control type "S" contributes.
					if (pacDataCallMor.getControlType().equals("S")) {
						// Each 'O' at index i in the control value marks sub-schema i+1. For
						// example, "O.O" yields keys "1" and "3".
						for (int i = 0; i < pacDataCallMor.getControlValue().length(); i++) {
							if (pacDataCallMor.getControlValue().charAt(i) == 'O') {
								String subSchemaKey = String.valueOf(i + 1);
								// Position 10 is stored under key "0", while positions past 10
								// keep their two-digit keys such as "11".
								if (subSchemaKey.equals("10"))
									subSchemaKey = "0";		// Replace 10th sub-schema by 0
								// Search if key in hm
								if (hmSubSchemas.containsKey(subSchemaKey)) {
									// The existing list is appended to, so a filler marked in two
									// "S" more-lines for the same sub-schema appears twice.
									ArrayList<String> names = hmSubSchemas.get(subSchemaKey);
									names.add("FILLER");
								}
								else {
									ArrayList<String> names = new ArrayList<String>();
									names.add("FILLER");
									hmSubSchemas.put(subSchemaKey, names);
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * This method memorize alias, presences, sort keys and subschemas
	 *
	 * @param kDataCall
	 * @param name of Data call / data description
	 */
	private void memoInfosDataCall(DataCall kDataCall, String name) {
    	// The name argument is the key for every map filled here, so callers decide whether the
    	// definition name or the description name is used.
    	PacDataCall pacDataCall = null;
    	List extensions = kDataCall.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataCall) {
				pacDataCall = (PacDataCall) object;
				// Sort key
				hmSortKeys.put(name, pacDataCall.getSortKey());
				// A name with sort key "U" is added again each time a call for it is visited, so
				// this list can hold duplicates.
				if (pacDataCall.getSortKey().equals("U"))
					alUSortKeys.add(name);

				// Presence
				if (pacDataCall.getPresenceCheck() != null)
					hmPresences.put(name, pacDataCall.getPresenceCheck().getInCreation().toString().substring(1));
				// Only the first PacDataCall extension is used.
				break;
			}
		}

		// Recovery subschemas, alias
		PacDataCallMore pacDataCallMor = null;
		if (pacDataCall != null) {
			List extensMoreLine = pacDataCall.getMoreLines();
			if (extensMoreLine != null) {
				Iterator it = extensMoreLine.iterator();
				// Only the first more-line of a data call is read, and both the sub-schema flags
				// and the alias come from that same line.
				if (it.hasNext()) {
					pacDataCallMor = (PacDataCallMore) it.next();
					// Sub-Schemas
					if (pacDataCallMor.getControlType().equals("S")) {
						for (int i = 0; i < pacDataCallMor.getControlValue().length(); i++) {
							if (pacDataCallMor.getControlValue().charAt(i) == 'O') {
								// Uses the same position-to-key mapping as for fillers: index 0
								// gives "1", and index 9 gives "0".
								String subSchemaKey = String.valueOf(i + 1);
								if (subSchemaKey.equals("10"))
									subSchemaKey = "0";		// Replace 10th sub-schema by 0
								// Search if key in hm
								if (hmSubSchemas.containsKey(subSchemaKey)) {
									ArrayList<String> names = hmSubSchemas.get(subSchemaKey);
									names.add(name);
								}
								else {
									ArrayList<String> names = new ArrayList<String>();
									names.add(name);
									hmSubSchemas.put(subSchemaKey, names);
								}
							}
						}
					}
					// Alias
					if ( pacDataCallMor.getUpdateTarget().trim().length() > 0
							&& pacDataCallMor.getUpdateTarget().startsWith("A*") ) {
						// The first alias found for a name is kept. For example, an update target
						// of "A*XY" stores "XY", and later calls with the same name are ignored.
						if ( ! hmAlias.containsKey(name) ) {
							hmAlias.put(name, pacDataCallMor.getUpdateTarget().substring(2));
						}
					}
				}
			}
			// The DBE line is recorded even when there are no more-lines, and a later call with
			// the same name replaces it.
			PacSQLDataBaseElement pacDBE = pacDataCall.getDbeLine();
			if (pacDBE != null)
				hmDbes.put(name, pacDBE);
		}
	}

	/**
	 * This method sends data call to dataElement, label, ...
	 * @param kDataCall
	 */
	public void caseDataCall(DataCall kDataCall) {
		// You go find the alias and the presence according to if it's an element or an aggregate
		if (kDataCall.getDataDefinition() != null) {
			// For a call with a definition, info is keyed by the definition's name, and the
			// definition itself is then visited if it is an element, aggregate or union; all three
			// branches take the same doSwitch path.
			memoInfosDataCall(kDataCall, kDataCall.getDataDefinition().getName());
			// Element
			if (kDataCall.getDataDefinition() instanceof DataElement)
				doSwitch(kDataCall.getDataDefinition());
			// Aggregate
			if (kDataCall.getDataDefinition() instanceof DataAggregate)
				doSwitch(kDataCall.getDataDefinition());
			// Union
			if (kDataCall.getDataDefinition() instanceof DataUnion)
				doSwitch(kDataCall.getDataDefinition());
		}
		else {
			// Simple data call
			if (kDataCall.getDataDescription() != null) {
				// It is a data element description
				if (kDataCall.getDataDescription() instanceof DataElementDescription)
					memoInfosDataCall(kDataCall, kDataCall.getDataDescription().getName());
				// else : one of redefines
				doSwitch(kDataCall.getDataDescription());
			}
		}
	}

	/**
	 * This method memorize informations of Data Element
	 * @param kDataElement
	 */
	public void caseDataElement(DataElement kDataElement) {
    	// Works in two passes: the D lines of the PacDataElement extensions supply SQL labels and
    	// special dates, then the description extensions supply type and timestamp details.
    	PacDataElement pacDataElement = null;
    	List extensions = kDataElement.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataElement) {
				pacDataElement = (PacDataElement) object;
				List dLines = pacDataElement.getDLines();
				for (int j = 0; j < dLines.size(); j++) {
					PacDLine dline = (PacDLine)dLines.get(j);
					// Only the first "R" line per element is kept as its SQL label.
					if (dline.getLineType().equals("R") && hmLabelSQL.get(kDataElement.getName()) == null) { 
						hmLabelSQL.put(kDataElement.getName(), dline.getDescription());
					}
					if (dline.getLineType().equals("E")) {
						// For "E" lines the last one wins, since each put replaces the previous
						// value.
						hmSpecialDate.put(kDataElement.getName(), dline.getDescription());
					}
				}		// End for	-> D lines
			}
		}		// End for	-> others extensions

		// Assumes the element has a description, because its extensions are read without a check.
		DataDescription dp = kDataElement.getDataDescription();
		extensions = dp.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			Object object = extensions.get(i);
			if (object instanceof PacDataElementDescription) {
				PacDataElementDescription ped = (PacDataElementDescription)object;

				// The raw type is mapped first, and only a mapped value of "P" records the element
				// name; repeated visits add the name again.
				String type = PacTransformationDataElementType.transformDataElementType(ped.getType());
				if ( "P".equals(type) )
					alDEPTypes.add(kDataElement.getName());
				// Applies only to the "TS" internal format. A fraction other than 6 is stored as
				// the integer from transformFraction, and a timezone of TRUE adds the name to the
				// timezone list.
				if(ped.getInternalFormat().equals("TS")) {
					if ( ped.getInternalTimestamp() != null ) {
						if ( ! ped.getInternalTimestamp().getFraction().equals(PacTimestampFractionValues._6_LITERAL) ) {
							// Keyed by the trimmed name, unlike most other maps, which use the raw
							// name; the first fraction seen for a name is kept.
							if ( ! hmTSInternalSec.containsKey(kDataElement.getName().trim()) )
								hmTSInternalSec.put(kDataElement.getName().trim(), PacTransformationDataElementType.transformFraction(ped.getInternalTimestamp().getFraction()));
						}
						if ( ped.getInternalTimestamp().getTimezone() != null )
							if ( ped.getInternalTimestamp().getTimezone().equals(PacTimezoneValues._TRUE_LITERAL) ) {
								// Not checked for duplicates, so an element visited twice is
								// listed twice.
								alTSInternalTimezone.add(kDataElement.getName().trim());
							}
					}
				}
			}
		}
	}

	/**
	 * Descriptions add no information of their own; doSwitch still dispatches here so they are not
	 * reported as undefined.
	 */
	public void caseDataElementDescription(DataElementDescription kDataElementDescription) {
		// Void
	}

	/**
	 * Union case
	 * @param kDataUnion
	 */
	public void caseDataUnion(DataUnion kDataUnion) {
		// Recursive treatment
		doSwitch(kDataUnion.getDataDescription());
	}

	/**
	 * This method recovers data of redefines
	 * @param kDataUnionDescription
	 */
	public void caseDataUnionDescription(DataUnionDescription kDataUnionDescription) {
		// Update name of Dataelements
		Iterator dataComponents = kDataUnionDescription.getRedefines().iterator();

		// Counts redefinitions from 1. The first one is visited fully, and each later one
		// contributes only its name to alMajTable.
		int i=0;
		while (dataComponents.hasNext()) {
			i ++;
			DataComponent aDataComponent = (DataComponent)dataComponents.next();
			// Redefinitions after the first one: only their names are kept
			if ( i > 1 ) {
				if ( aDataComponent instanceof DataCall ) {
					DataCall dci = (DataCall)aDataComponent;
					if ( dci.getDataDefinition() != null ) {
						alMajTable.add(dci.getDataDefinition().getName());
					} else {
						// A call with no definition falls back to its description's name; a filler
						// is recorded as "FILLER".
						alMajTable.add(dci.getDataDescription().getName());
					}
				}
				if ( aDataComponent instanceof Filler ) {
					alMajTable.add("FILLER");
				}
			}
			else		// return big table
				doSwitch(aDataComponent);
		}	// End while on dataComponents
	}

	/**
	 * Filler case
	 * @param kDataFiller
	 */
	public void caseFiller(Filler kDataFiller) {
		memoInfosDataFiller(kDataFiller);
	}

	public void doSwitch(EObject theEObject) {
		// Entry point for visiting: the object's own EClass picks the case method.
		doSwitch(theEObject.eClass(), theEObject);
	}

	protected void doSwitch(EClass theEClass, EObject theEObject) {
		// Registration happens before dispatch and for any class, including classes from other
		// packages that are not dispatched afterwards.
		if (theEObject instanceof RadicalEntity) {
			getPacLinksEntitiesService().registerReference((RadicalEntity) theEObject);
		}
		// Only classes whose container is the kernel package are dispatched; objects of any other
		// package are registered but otherwise ignored.
		if (theEClass.eContainer() == modelPackageKernel) {
			doSwitchKernel(theEClass.getClassifierID(), theEObject);
		}
	}

	protected void doSwitchKernel(int classifierID, EObject theEObject) {
		switch (classifierID) {
			// These case numbers must match the classifier IDs that KernelPackage assigns to the
			// cast types; if they differ, the cast throws ClassCastException.
			case 45: {
				DataAggregate kernelObject = (DataAggregate)theEObject;
				caseDataAggregate(kernelObject);
				break;
			}
			case 18: {
				DataAggregateDescription kernelObject = (DataAggregateDescription)theEObject;
				caseDataAggregateDescription(kernelObject);
				break;
			}
			case 44: {
				DataElement kernelObject = (DataElement)theEObject;
				caseDataElement(kernelObject);
				break;
			}
			case 33: {
				DataElementDescription kernelObject = (DataElementDescription)theEObject;
				caseDataElementDescription(kernelObject);
				break;
			}
			case 37: {
				DataCall kernelObject = (DataCall)theEObject;
				caseDataCall(kernelObject);
				break;
			}
			case 46: {
				DataUnion kernelObject = (DataUnion)theEObject;
				caseDataUnion(kernelObject);
				break;
			}
			case 35: {
				DataUnionDescription kernelObject = (DataUnionDescription)theEObject;
				caseDataUnionDescription(kernelObject);
				break;
			}
			case 43: {
				Filler kernelObject = (Filler)theEObject;
				caseFiller(kernelObject);
				break;
			}
			default:
				// Kernel classes that have no case are only printed to standard output, and their
				// contents are not visited.
				System.out.println("Kernel case not defined: " + theEObject.getClass().toString());
		}
	}

	protected HashMap<String, String> getAlias() {
		// This and the other getters return the live collections held by the visitor, so a caller
		// sees later visits and can change the visitor's state.
		return hmAlias;
	}

	protected ArrayList<String> getMajTableR() {
		return alMajTable;
	}

	protected String getMasterDataAggregateLabel() {
		return masterDataAggregateLabel;
	}

	protected String getMasterDataAggregateName() {
		return masterDataAggregateName;
	}
	
	/**
	 * Returns an empty string for any element; because the method is protected, a subclass can
	 * override it.
	 */
	protected String getFormat(DataElement kDataElement) {
		return "";
	}

	protected HashMap<String, String> getLabelSQL() {
		return hmLabelSQL;
	}

	protected HashMap<String, String> getPresences() {
		return hmPresences;
	}

	protected HashMap<String, Integer> getTSInternalSec() {
		return hmTSInternalSec;
	}

	protected HashMap<String, PacSQLDataBaseElement> getDbes() {
		return hmDbes;
	}

	protected HashMap<String,DataAggregate> getSegmentsInSegment() {
		return hmSegmentsInSegment;
	}

	protected String getLastSegmentNameInSegment() {
		return lastSegmentNameInSegment;
	}

	public ArrayList<String> getSegmentsFirstLevelInSegment() {
		return segmentsFirstLevelInSegment;
	}

	public ArrayList<String> getDEPTypes() {
		return alDEPTypes;
	}

	protected HashMap<String, String> getSortKeys() {
		return hmSortKeys;
	}

	protected HashMap<String, String> getSpecialDate() {
		return hmSpecialDate;
	}

	protected HashMap<String, ArrayList<String>> getSubSchemas() {
		return hmSubSchemas;
	}

	protected ArrayList<String> getUSortKeys() {
		return alUSortKeys;
	}

	protected ArrayList<String> getTSInternalTimezone() {
		return alTSInternalTimezone;
	}

	protected ArrayList<PacbaseLalDescription> getLalList() {
		return lalList;
	}

	private List<String> getPaths() {
		// Returns an empty list when no project name is set; otherwise the paths are taken from
		// PTNature for that project.
		List<String> paths = new ArrayList<String>();
		if (getNameOfProject() != null)
			paths.addAll(PTNature.getPaths(getNameOfProject()));
		return paths;
	}

	private String getNameOfProject() {
		return nameOfProject;
	}

	private String getOption() {
		return option;
	}

	private PacbaseLinksEntitiesService getPacLinksEntitiesService() {
		return ples;
	}

	private char getVariant() {
		return variant;
	}

	public void setOption(String option) {
		// Must be set before the first aggregate is visited, since the master visit compares it
		// with "C3" and "C4".
		this.option = option;
	}

	public void setVariant(char variant) {
		// Read only once, when the master aggregate builds its GenerationContext, so setting it
		// after that has no effect on lalList.
		this.variant = variant;
	}
	
	void setNameOfProject(String projectName) {
		// Package-private. Like the variant, it matters only before the master aggregate is
		// visited, because it feeds getPaths.
		nameOfProject = projectName;
	}
}
