package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacChildNode;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidSymbolicValueLine;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacTextLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacTextSection;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.converter.PacTextConverter;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import com.ibm.pdp.pacbase.util.EBCDICCompare;
import com.ibm.pdp.util.containers.ArraySortedSet;
import com.ibm.pdp.util.containers.HashedSet;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public class ModelTransformation2 extends Transformation {
	
	static String SCREEN_TYPE = "ECR";

	/** The entities transformed in memory. */
	protected TransformedEntities2 aTe;
	
	/** The last definition type. */
	private String lastDefinitionType = null;

	/** The last definition code. */
	private String lastDefinitionCode = null;

	/** Real projects of macros, cleared at the end of each screen family. */
	private HashMap<String, String> magicalMacroRealProject;

		
	
	/** This hashtable contains all the data elements to resynchronize*/
	private HashMap<String, List<String>> dataElementToResynchronize;

	/**
	 * this hashtable contains for each folder code a listComponent that correspond to the node.
	 */
	private HashMap<String, List<PacChildNode>> folderChildren;

	/**
	 * Keys (project#name) of dialogs that get a NOMAP=YES option line.
	 */
	private Set<String> noMapDialogYes = new HashedSet();

	/**
	 * Keys (project#name) of screens that get a NOMAP=YES option line.
	 */
	private Set<String> noMapScreenYes = new HashedSet();

	/**
	 * Keys (project#name) of screens that get a NOMAP=NO option line.
	 */
	private Set<String> noMapScreenNo = new HashedSet();

	/**
	 * Keys (project#name) of dialog servers that get a SRVMGR=NO option line.
	 */
	private Set<String> srvMgrPacDialogServerNo = new HashedSet();

	/**
	 * Keys (project#name) of servers that get a SRVMGR=NO option line.
	 */
	private Set<String> srvMgrPacServerNo = new HashedSet();

	/**
	 * Keys (project#name) of servers that get a SRVMGR=YES option line.
	 */
	private Set<String> srvMgrPacServerYes = new HashedSet();

	/**
	 * Update entity line type.
	 *
	 * @param natli
	 * 			  : field value
	 */
	private PacTextLineTypeValues updateLineType(String natli){
		// A blank or missing value means no line type.
		if (natli == null || natli.trim().length() ==0){
			return PacTextLineTypeValues._NONE_LITERAL;
		}
		// The type is chosen from the first non-blank character. Any other value is looked up as
		// "_" followed by the untrimmed value.
		switch (natli.trim().charAt(0)){
		case '_':
			return PacTextLineTypeValues._UNDER_LITERAL;
		case '*':
			return PacTextLineTypeValues._STAR_LITERAL;
		case '=':
			return PacTextLineTypeValues._EQUAL_LITERAL;
		case '+':
			return PacTextLineTypeValues._PLUS_LITERAL;
		case '-':
		  return PacTextLineTypeValues._MINUS_LITERAL;
		default:
			return PacTextLineTypeValues.get("_"+natli);
		}
	}



	/**
	 * This method  permits to read correctly a text line
	 * It skips the columns that begin with a "." character
	 * @param ReadTextLine
	 * The last line readed that we must transform
	 * @param userEntityLenght8
	 * true when user entity codes are longer than 7 characters
	 * @return a String complete line
	 */
	public static String readTextLine(String ReadTextLine, boolean userEntityLenght8){
		StringBuilder textLineBuffer = new StringBuilder();
		int start = 0;
		int end = 0;
		int length = 0;
		int lignLenght = ReadTextLine.length();
		// Each column width is set by its first character: 9 characters after '$', or 33 when user
		// entity codes are long, 33 after 'Y', and 7 otherwise. Columns starting with '.' are
		// skipped whole, and no column starts after position 60.
		while (start <= 60 && start < lignLenght){
			if (ReadTextLine.charAt(start) == '$'){
				if (userEntityLenght8){
					length = 33;
				} else{
					length = 9;
				}
			} else if (ReadTextLine.charAt(start) == 'Y'){
				length = 33;
			} else {
				length = 7;
			}
			if ( ReadTextLine.charAt(start) != '.'){
				// The last column always runs to the end of the line, even past position 60. For
				// "ABCDEFG123" the result is "ABCDEFG\t123\t": the first column is 0..7, and the
				// second would reach 14 but stops at the length, 10.
				end = (((start+length) <= 60) && ((start+length) < lignLenght)) ? start+length : lignLenght;
				String subString = ReadTextLine.substring(start, end);
				textLineBuffer = textLineBuffer.append(subString);
				textLineBuffer = textLineBuffer.append('\t'); //we add a tabulation character
				start = end;
			}else{
				start += length;
			}
		}
		return textLineBuffer.toString();
	}

	/**
	 * Completes the entities read for the last definition type.
	 */
	private void endOfFamilyElement() {
		// Nothing is completed before the first definition has been read.
		if (lastDefinitionType == null) return;
		if (lastDefinitionType.equals("DataUnit")) {
			Iterator<RadicalEntity> dataUnits = aTe.getEntityList("DataUnit").iterator();
			while (dataUnits.hasNext()) {
				DataUnit du = (DataUnit) dataUnits.next();
				// Only the entities of the current definition may be in memory. Any other code
				// means the family order was broken, so migration stops.
				if (!du.getName().equals(lastDefinitionCode)) {
					throw new RuntimeException("Data structure "+du.getName()
								+" stored in memory does not match with the last data structure code " +lastDefinitionCode);
				}
				String dsPackage = getCurrentPackage(du.getProject());
				Iterator<String> segmentsToAdd = getSegmentsFor(du.getName(), dsPackage);
				if (segmentsToAdd == null) continue;
				// The existing components are replaced only when segment information exists. A
				// segment with no new aggregate aborts the whole family.
				du.getComponents().clear();
				while (segmentsToAdd.hasNext()) {
					String segmentCode = (String) segmentsToAdd.next();
					String dsProject = du.getProject();
					DataAggregate pSeg = ((DataAggregate) ImportMigration2
							.getEntitiesInfo()
							.getNewDataAggregateFor(segmentCode, dsProject));
					if (pSeg == null) {
						throw new RuntimeException("No data aggregate found for code "+segmentCode+" in project "+dsProject);
					}
					DataCall dataCall = KernelFactory.eINSTANCE
							.createDataCall();
					dataCall.setUsageName(segmentCode);
					dataCall.setDataDefinition(pSeg);
					du.getComponents().add(dataCall);
				}
			}
		}else if (lastDefinitionType.equals(SCREEN_TYPE)) {

			{ // Begin clean variables of the migration for the screen
				// Folder nodes still pending at the end of a screen family were never matched.
				// They are reported together and then dropped so they are not reported again in
				// the next family.
				if (folderChildren != null && folderChildren.size() != 0) {

					String[] notFoundNodes = new String[folderChildren.size()];

					notFoundNodes = folderChildren.keySet().toArray(notFoundNodes);
					StringBuilder notFoundList = new StringBuilder();
					for (int i = 0; i < notFoundNodes.length; i++) {
						notFoundList.append(notFoundNodes[i]);
						notFoundList.append(" ");
					}
					String notFoundNodesMessage = "Not found nodes : " + notFoundList.toString();
					logError(notFoundNodesMessage, 4);
					folderChildren.clear();
				}
			} // End clean variables of the migration for the screen

			// The option sets are applied and then emptied, so keys from this family never reach
			// the dialogs of the next one.
			if (noMapDialogYes.size() != 0 || noMapScreenNo.size() != 0 || noMapScreenYes.size() != 0
				|| srvMgrPacDialogServerNo.size() != 0 || srvMgrPacServerNo.size() != 0 || srvMgrPacServerYes.size() != 0) {

				List<RadicalEntity> screens = aTe.getEntityList("PacDialog");
				if (screens != null) {
					endOfFamilyForscreens(screens);
				}
				screens = aTe.getEntityList("PacDialogServer");
				if (screens != null) {
					endOfFamilyForscreens(screens);
				}
				// delete screen set
				noMapDialogYes.clear();
				noMapScreenYes.clear();
				noMapScreenNo.clear();
				srvMgrPacDialogServerNo.clear();
				srvMgrPacServerNo.clear();
				srvMgrPacServerYes.clear();
			}
			List<RadicalEntity> libs = aTe.getEntityList("PacDialog");
			if (libs != null) {
				Iterator<RadicalEntity> iter = libs.iterator();
				if (iter == null)
					return;
				while (iter.hasNext()) {
					RadicalEntity re = iter.next();
					if (re instanceof PacScreen && !re.getName().endsWith("HELP")) {
						PacScreen screen = (PacScreen) re;
						// Screens without CE lines are generated without a map, except those whose
						// name ends with HELP.
						if (screen.getCELines().size() == 0)
							screen.setGenerateWithMap(false);
					}
				}
			}
			// Programs are saved and removed from memory at the end of each screen family.
			saveAndRemove("PacProgram");

			if (magicalMacroRealProject != null) {
				magicalMacroRealProject.clear();
			}
		} else if (lastDefinitionType.equals("PacInputAid")) {
			List<RadicalEntity> libs = aTe.getEntityList("PacInputAid");
			if (libs != null) {
				Iterator<RadicalEntity> iter = libs.iterator();
				if (iter == null)
					return;
				while (iter.hasNext()) {
					RadicalEntity re = iter.next();
					if (re instanceof PacInputAid) {
						PacInputAid pia = (PacInputAid) re;
						Iterator<?> symbolicValuesIter = pia.getSymbolicValueLines().iterator();
						while (symbolicValuesIter.hasNext()) {
							PacInputAidSymbolicValueLine piaSymbolLine = (PacInputAidSymbolicValueLine) symbolicValuesIter.next();
							String parameter = piaSymbolLine.getParameter();
							Iterator<?> descriptionLineIter = pia.getDescriptionLines().iterator();
							while (descriptionLineIter.hasNext()) {
								PacInputAidDescriptionLine piaDescLine = (PacInputAidDescriptionLine) descriptionLineIter.next();
								String piaVariablelabel = piaDescLine.getVariableLabel();
								// A description line whose label equals a symbolic value parameter
								// gets that parameter as its symbolic parameter, and its label is
								// emptied.
								if (piaVariablelabel.equals(parameter)) {
									piaDescLine.setVariableLabel("");
									piaDescLine.setSymbolicParameter(parameter);
								}
							}
						}
					}
				}
			}
		} else if (lastDefinitionType.equals("PacText")) {
			Iterator<RadicalEntity> texts = aTe.getEntityList("PacText").iterator();
			while (texts.hasNext()) {
				PacText txt = (PacText) texts.next();
				// Same rule as for data units: every text in memory must be the current one.
				if (!txt.getName().equals(lastDefinitionCode)) {
					throw new RuntimeException("Pac Text "+txt.getName()
								+" stored in memory does not match with the last data structure code " +lastDefinitionCode);
				}
				Iterator<PacTextSection> sectionsToModify = txt.getSections().iterator();

				while (sectionsToModify.hasNext()) {
					PacTextSection section = (PacTextSection) sectionsToModify.next();
					// The section lines are folded into the source before they are cleared,
					// because formatting reads those lines.
					section.setSource(PacTextConverter.formatSourceSection(section));
					section.getLines().clear();
				}
				txt.setEntityVersion("9.1.2");
			}
		}else if (lastDefinitionType.equals("DataElement")){
			endOfFamilyForDataElement();
		}
	}

	private void endOfFamilyForDataElement() {
		Iterator<RadicalEntity> des = aTe.getEntityList("DataElement").iterator();
		ArrayList<RadicalEntity> children = new ArrayList<RadicalEntity>();
		if (dataElementToResynchronize == null) {
			dataElementToResynchronize = new HashMap<String, List<String>>();
		}
		HashMap<String, ArrayList<String>> extendedChildren = null;
		while (des.hasNext()) {
			DataElement de = (DataElement) des.next();
			Iterator elements = de.getDataDescription().getExtensions().iterator();
			while (elements.hasNext()) {
				Object ob = elements.next();
				if (ob instanceof PacDataElementDescription) {
					PacDataElementDescription pded = (PacDataElementDescription) ob;
					if (pded.getParent() == null)
						continue;
					String deCode = de.getName();
					// Elements already registered in an earlier family are not reprocessed.
					if (dataElementToResynchronize.containsKey(deCode))
						continue;
					children.add(de);
					if (extendedChildren == null) {
						extendedChildren = new HashMap<String, ArrayList<String>>();
					}
					updateExtendedChildren(de, extendedChildren);
				}
			}
		}
		if (extendedChildren == null || extendedChildren.isEmpty()){
			return;
		} else{
			Iterator it = extendedChildren.keySet().iterator();
			ArrayList<String> deCodeToremove = new ArrayList();
			while (it.hasNext()) {
				String deCode = (String) it.next();
				ArrayList<String> packs = extendedChildren.get(deCode);
				if (packs == null || packs.size() == 0) {
					deCodeToremove.add(deCode);
				}
			}
			Iterator<String> decodeToRemoveIter = deCodeToremove.iterator();
			while (decodeToRemoveIter.hasNext()) {
				String deCode = (String) decodeToRemoveIter.next();
				extendedChildren.remove(deCode);
			}
			
			// The package of each occurrence is added back after removing the empty entries. For
			// example, libraries [A,B,C] with the element in B give [A,C], then [A,C,B], and then
			// the sorted [A,B,C]. Libraries [B] alone leave an empty list, so the element is never
			// resynchronized.
			Iterator<RadicalEntity> childrenIter = children.iterator();
			while (childrenIter.hasNext()) {
				RadicalEntity radicalEntity = (RadicalEntity) childrenIter
					.next();
				String deCode = radicalEntity.getName();
				if (!extendedChildren.containsKey(deCode))
					continue;
				String rePackage = getCurrentPackage(radicalEntity
					.getProject());
				extendedChildren.get(deCode).add(
					rePackage);
			}
			Iterator<String> keyIter = extendedChildren.keySet().iterator();
			while (keyIter.hasNext()) {
				String deCode = (String) keyIter.next();
				ArrayList<String> extendedChildrenList = extendedChildren.get(deCode);
				// The sorted set also drops the duplicates that come from a data element listed
				// once per parent description.
				ArraySortedSet<String> extendedChildrenSortedSet = new ArraySortedSet<String>();
				extendedChildrenSortedSet.addAll(extendedChildrenList);
				dataElementToResynchronize.put(deCode, extendedChildrenSortedSet.asList());
			}
			
			return;
		}
		
		
	}

	private void updateExtendedChildren(DataElement de,
			HashMap<String, ArrayList<String>> extendedChildren) {

		String deCode = de.getName();
		// The first occurrence of a code loads its libraries from the RUB description. Every
		// occurrence removes its own current package, and the list is modified in place.
		if (!extendedChildren.containsKey(deCode)) {
			getCurrentPackage(de.getProject());
			ArrayList<String> packs = ImportMigration2.getEntitiesInfo()
					.getAllLibrariesFromRQDescription("RUB",
							deCode);

			extendedChildren.put(deCode, packs);
		}
		ArrayList<String> packs = extendedChildren.get(deCode);
		String pack = getCurrentPackage(de.getProject());
		if (packs.contains(pack)) {
			packs.remove(pack);
		}

	}

	/**
	 * Update PacScreen, PacDialog, PacServer and PacDialogServer entities
	 * using the NOMAP and SRVMGR sets.
	 *
	 * @param screens
	 *            List of screen entities
	 */
	private void endOfFamilyForscreens(List<RadicalEntity> screens) {
		Iterator<RadicalEntity> iter = screens.iterator();
		if (iter == null)
			return;
		while (iter.hasNext()) {
			// The first matching instanceof branch wins, so the order of these tests decides which
			// sets apply to an entity.
			RadicalEntity re = iter.next();
			if (re instanceof PacScreen) {
				// Keys are project#name. An existing NOMAP line of either value prevents adding a
				// second one. When a key is in both sets, YES wins.
				if (noMapScreenYes.contains(re.getProject() + '#' + re.getName())
						|| noMapScreenNo.contains(re.getProject() + '#' + re.getName())) {
					Iterator goIter = ((PacAbstractDialog) re).getGOLines().iterator();
					// if the screen contains NOMAP=NO or NOMAP=YES we do not
					// update
					if (isNoMapOptionPresents(goIter, false))
						continue;
					PacGLine gelt = PacbaseFactory.eINSTANCE.createPacGLine();
					if (noMapScreenYes.contains(re.getProject() + '#' + re.getName()))
						gelt.setDescription("NOMAP=YES");
					else
						gelt.setDescription("NOMAP=NO");
					gelt.setLineType("O");
					((PacAbstractDialog) re).getGOLines().add(gelt);
				}
			} else if (re instanceof PacServer) {
					// A SRVMGR line is added to a server only when a LOCATION line exists on it or
					// on its dialog. YES is checked before NO.
					if (isLocationPresents((PacServer) re) && (srvMgrPacServerYes.contains(re.getProject() + '#' + re.getName())
											|| srvMgrPacServerNo.contains(re.getProject() + '#' + re.getName()))) {
						String description = null;
						if (srvMgrPacServerYes.contains(re.getProject() + '#' + re.getName())) {
							if (isSrvMgrOptionPresents(((PacAbstractDialogServer) re), true))
								continue;
							description = "SRVMGR=YES";
						} else if (srvMgrPacServerNo.contains(re.getProject() + '#' + re.getName())) {
							if (isSrvMgrOptionPresents(((PacAbstractDialogServer) re), false))
								continue;
							description = "SRVMGR=NO";
						}
						PacGLine gelt = PacbaseFactory.eINSTANCE.createPacGLine();
						gelt.setDescription(description);
						gelt.setLineType("O");
						((PacAbstractDialogServer) re).getGOLines().add(gelt);
					}
			} else if (re instanceof PacDialog) {
				if (noMapDialogYes.contains(re.getProject() + '#' + re.getName())) {
						Iterator goIter = ((PacAbstractDialog) re).getGOLines().iterator();
						// if the screen contains NOMAP=NO or NOMAP=YES we do
						// not update
						if (isNoMapOptionPresents(goIter, false))
							continue;
						PacGLine gelt = PacbaseFactory.eINSTANCE.createPacGLine();
						gelt.setDescription("NOMAP=YES");
						gelt.setLineType("O");
						((PacAbstractDialog) re).getGOLines().add(gelt);
					}
			} else if (re instanceof PacDialogServer) {
					if (isLocationPresents((PacDialogServer) re) && srvMgrPacDialogServerNo.contains(re.getProject() + '#' + re.getName())) {
						// if the screen contains SRVMGR=NO we do not update
						if (isSrvMgrOptionPresents((PacDialogServer) re, false))
							continue;
						PacGLine gelt = PacbaseFactory.eINSTANCE.createPacGLine();
						gelt.setDescription("SRVMGR=NO");
						gelt.setLineType("O");
						((PacAbstractDialogServer) re).getGOLines().add(gelt);
					}
			}
		}
	}

	private boolean isLocationPresents (PacAbstractDialogServer abstractDialogServer) {
		Iterator goIter = abstractDialogServer.getGOLines().iterator();
				while (goIter.hasNext()) {
					Object object = goIter.next();
					if (object instanceof PacGLine) {
						PacGLine gLine = (PacGLine) object;
						if (gLine.getDescription().contains("LOCATION")) {
							return true; 
						}
					}
				}
		// For a server, the LOCATION line may come from its dialog. The dialog is looked up first
		// among the entities in memory, then in the model when importing from a journal.
		if (abstractDialogServer instanceof PacServer) {
			String dialogProject = ((PacServer) abstractDialogServer).getDialog().getProject();
			String dialogName = ((PacServer) abstractDialogServer).getDialog().getName();
			Iterator<RadicalEntity> dialogs = aTe.getEntityList("PacDialogServer").iterator();
			PacDialogServer dialogParent = null;
			while (dialogs.hasNext()) {

				RadicalEntity dialog = (RadicalEntity) dialogs.next();
				if (dialog instanceof PacDialogServer && dialogProject.equals(dialog.getProject()) && dialogName.equals(dialog.getName())) {
					dialogParent = (PacDialogServer) dialog;
					break;
				}
			}
			if (dialogParent == null && isImportFromJournal()) {
				RadicalEntity dialog = PTModelService.resolveResource(dialogProject, "", dialogName, "pacdialog");
				if (dialog instanceof PacDialogServer) {
					dialogParent = (PacDialogServer) dialog;
				}
			}
			if (dialogParent != null) {
				goIter = dialogParent.getGOLines().iterator();
				while (goIter.hasNext()) {
					Object object = goIter.next();
					if (object instanceof PacGLine) {
						PacGLine gLine = (PacGLine) object;
						if (gLine.getDescription().contains("LOCATION")) {
							return true; 
						}
					}
				}
			}
		}
		return false;
	}
	
	private boolean isSrvMgrOptionPresents(PacAbstractDialogServer abstractDialogServer, boolean testYesPresence) {
		String srvMgrOption = null;
		Iterator goIter = abstractDialogServer.getGOLines().iterator();
		while (goIter.hasNext()) {
			Object object = goIter.next();
			if (!(object instanceof PacGLine))
				continue;
			PacGLine gLine = (PacGLine) object;
			// Only the first line containing SRVMGR is examined.
			if (gLine.getDescription().contains("SRVMGR")) {
				srvMgrOption = gLine.getDescription();
				break;
			}
		}
		if (srvMgrOption == null) {
			return false;
		}
		if (testYesPresence) {
			return srvMgrOption.contains("YES") ? true : false;
		} else {
			return srvMgrOption.contains("NO") ? true : false;
		}
	}

	/**
	 * With false, any NOMAP line counts. With true, only NOMAP=YES counts. The iterator is
	 * consumed.
	 */
	private boolean isNoMapOptionPresents(Iterator goIter,
			boolean testYesPresence) {
		while (goIter.hasNext()) {
			Object object = goIter.next();
			if (!(object instanceof PacGLine))
				continue;
			PacGLine gLine = (PacGLine) object;
			if (!testYesPresence) {
				if (gLine.getDescription().contains("NOMAP"))
					return true;
			} else {
				if (gLine.getDescription().contains("NOMAP=YES"))
					return true;
			}
		}
		return false;
	}

	/**
	 * return an iterator of segments for a data structure.
	 * @param dsCode
	 * @param dsPackage
	 * @return the segment codes in EBCDIC order, or null when none are known
	 */
	
	private Iterator<String> getSegmentsFor(String dsCode, String dsPackage) {
		// Only two-character data structure codes can have segments. A null result leaves the data
		// unit's components untouched.
		if (dsCode==null || dsCode.length()!=2) return null;
		HashMap<String, EntitiesInformation.LibraryAndType> map = ImportMigration2.getEntitiesInfo().getSegmentsTableFromDataStructureCode(dsCode);
		if (map == null) {
			return null;
		}
		Iterator<String> keyIterator = map.keySet().iterator();
		// Segments are sorted in EBCDIC order, so codes with digits come after codes with letters,
		// unlike in ASCII.
		ArraySortedSet<String> lsSegForSD = new ArraySortedSet<String>(new Comparator<String> () {
			public int compare (String object1, String object2){
				return EBCDICCompare.stringCompare(object1, object2);
			}
		});
		while (keyIterator.hasNext()) {
			String key =  keyIterator.next();
			// The key layout is fixed: the segment code is in characters 3 to 6 and the library
			// starts at 7, so a key shorter than 7 characters would throw here.
			String segmentCode = key.substring(3, 7);
			String segmentLibrary = key.substring(7).trim();
			// A segment is kept only when its library matches one of the dot-separated names of
			// the package. For example, package "LIB1.LIB2" with library "LIB2" keeps the segment.
			StringTokenizer st = new StringTokenizer(dsPackage, ".");
			while (st.hasMoreTokens()) {
				if (st.nextToken().equals(segmentLibrary)) {
					lsSegForSD.add(segmentCode);
					break;
				}
			}
		}
		return lsSegForSD.iterator();
	}

}
