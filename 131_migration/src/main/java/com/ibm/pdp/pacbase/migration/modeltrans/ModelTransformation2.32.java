package com.ibm.pdp.pacbase.migration.modeltrans;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnion;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.ExportInfo;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacDataComponent;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacGeneratedTransactionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacKLine;
import com.ibm.pdp.mdl.pacbase.PacKLineOrderValues;
import com.ibm.pdp.mdl.pacbase.PacKeyTypeValues;
import com.ibm.pdp.mdl.pacbase.PacLabel;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseFactoryImpl;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY4L;
import com.ibm.pdp.pacbase.migration.segments.TA02;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import com.ibm.pdp.pacbase.util.PacGenerationElementManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.osgi.util.NLS;

/**
 * Transforms Pacbase migration segments into model entities.
 */
public class ModelTransformation2 extends Transformation {

	/** The data aggregate extension *. */
	private static String DATA_AGGREGATE_EXTENSION = "dataaggregate";

	/** The stack of group content. Needed to store the definition */
	Stack	<DataAggregateDescription>	sdad		= null;
	/** The last nr value of UR level. To be use in the ur definition */
	Stack	<Integer>	snrure	= null;
	/**
	 * The previous dataComponent, if needed.
	 * */
	private PacDataComponent lastpdc = null;
	/** The label to modify */
	private PacLabel		currentLabel;
	/** The current segment */
	private DataAggregate	currentSegment;
	/** The transformed entities built at import */
	protected TransformedEntities2				aTe;
	/** source line to transform */
	protected TA02				currentLine;
	/** The library name to use */
	protected String		currentLibrary;
	/** The root part of project */
	protected String		currentProject;
	/** The level of each library */
	protected HashMap<String, Integer>	levelLib;
	/**
	 * The previous element used to know if the last attribute has a variable length.
	 */
	private String			previousCorub;
	/** The last GGDx line number */
	private String			lastGGDxLineNumber;

	/** The last definition element type, to validate empty cards matching */
	private String			lastDefinitionType		= null;
	/** The last definition code, to validate empty cards matching */
	private String			lastDefinitionCode		= null;

	private boolean			isJournalImport;

	private ArrayList<String> duplicatedDataUnitMessages;
	private ArrayList<String> duplicatedDialogMessages;
	
	/** The list of transformable block */
	private static String[] oldBlockType = new String[] 
		{"AR", "TR", "SE", "D1", "D3", "Q1", "Q4", "QA", "QD", "QG", "QI", "QO", "QV", "TI"}; 

	/**
	 * Sorts the list of transformable block types.
	 */
	static {
		// Keeps the block types in ascending order, which any binary search over this array relies
		// on.
		Arrays.sort(oldBlockType);
	}
	
	/**
	 * transform the lines code into new aggregates to create
	 * @param sourceDes the line to transform
	 */
	
	@Override
	public void transform (GY4L sourceDes){
		
		//recuperer COBLOC
		String blockCode = sourceDes.get_COBLOC_Value().trim();
		//Chercher le block par son nom et projet
		PacBlockBase pbb = aTe.searchBlockBase(blockCode, currentProject);
		// Recorded before the lookup, so it reflects this line even when the block is not found.
		lastGGDxLineNumber = sourceDes.get_GR9NULIG_Groupe_Value().get_NULIG_Value();
		//Situation : AUCUN block trouvé
		if (pbb == null){
			// An unknown block is not reported when the most recent definition was a PacBlockBase
			// with this same code. Every other unmatched line logs one error and adds nothing.
			if(lastDefinitionCode != null && lastDefinitionCode.equals(blockCode) 
					&& lastDefinitionType != null && lastDefinitionType.equals("PacBlockBase")){
				return;
			}
			logError(NLS.bind(ModelTransLabel.ModelTransformation_GY4L_DBD_NF, 
					new String[] { sourceDes.get_COBLOC_Value().trim(), currentProject }), IStatus.ERROR);
		}else{
			createDRLines(sourceDes, pbb);
		}
	}
	
	/**
	 * create the DRLines from a GY4L(sourceDes)
	 * @param sourceDes the GY4L
	 * @param pbb the pacBlockBase to build
	 */
	public void createDRLines(GY4L sourceDes, PacBlockBase pbb ){
		// levelLib must be non-null here, and clean() sets it to null. The current library gets
		// level 1 only when nothing has been recorded yet.
		if (levelLib.isEmpty()) {
			levelLib.put(currentLibrary, 1);
		}
		
		PacDRLine drLine = PacbaseFactoryImpl.eINSTANCE.createPacDRLine();
		// The line is attached before its fields are filled, so a lookup error below still leaves
		// it on the block with the values set so far.
		pbb.getDRLines().add(drLine); // add the pacdrline to the PacBlockBase
		
		//Recuperer les valeurs
		//Type de la touche
		String keytype = sourceDes.get_TYCLE_Value();
		
		// The key type is compared untrimmed, so blank means exactly one space.
		if (keytype.equals(" ")){
			drLine.setKeyType(PacKeyTypeValues._BLANK_LITERAL);
		}else if(keytype.equals("*")){
			drLine.setKeyType(PacKeyTypeValues._ALL_LITERAL);
		}else if(keytype.equals("B") && sourceDes.get_TYRCQ_Value().trim().equals("J")){
			drLine.setKeyType(PacKeyTypeValues._BODY_LITERAL);
		}else if(keytype.equals("B") && sourceDes.get_TYRCQ_Value().trim().equals("R")){
			drLine.setKeyType(PacKeyTypeValues._B_LITERAL);
		}else{
			drLine.setKeyType(PacKeyTypeValues.getByName("_"+keytype));
		}
		//nom external 
		String externalName = sourceDes.get_GRNOMX27_Groupe_Value().getCompleteContentForSegment().trim();
		
		if(!sourceDes.get_TYRCQ_Value().trim().equals("J")){
			drLine.setDataBaseObjectExternalName(externalName);
		}
		
		else{
			// For record type J the name holds a constraint name, a space, then a table code. For
			// example, "C1 T1" gives external name "C1" and table "T1". Without a space, neither
			// the external name nor the table is set.
			int ind=externalName.indexOf(" ");
			if(ind != -1){
				String constraintName=externalName.substring(0,ind);
				drLine.setDataBaseObjectExternalName(constraintName);
				
				String  tableCode=externalName.substring(ind+1).trim();
				if(tableCode != null && tableCode.trim().length()!=0){
					DataAggregate pTab=ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(tableCode, currentProject);
					if(pTab == null){
						logError(NLS.bind(ModelTransLabel.ModelTransformation_GY4L_SEG_NF_IN_DBD, 
								new String[]{tableCode,sourceDes.get_COBLOC_Value().trim(), currentProject}), 
								IStatus.ERROR);
					}else{
						drLine.setReferencedTable(pTab);
					}
				}
			}
		}	

		drLine.setSqlRecordType(PacSQLRecordTypeValues.getByName("_"+sourceDes.get_TYRCQ_Value().trim()));
		//Type de generation d'identifiant
		String commandGenerationType = sourceDes.get_TYMVQ_Value().trim();
		// Generation type A is stored as D.
		if(commandGenerationType.equals("A")){
			commandGenerationType="D";
		}
		drLine.setCommandGenerationType(PacGeneratedTransactionTypeValues.getByName("_"+commandGenerationType));

		String segmentCode = sourceDes.get_COSEGP_Value().trim();
		if (segmentCode != null && segmentCode.trim().length()!= 0) {
			DataAggregate pSeg = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(segmentCode, currentProject);
			if(pSeg == null){
				logError(NLS.bind(ModelTransLabel.ModelTransformation_GY4L_SEG_NF_IN_DBD, 
						new String[] { segmentCode,sourceDes.get_COBLOC_Value().trim(), currentProject }), 
						IStatus.ERROR);
			}else{
				drLine.setSegment(pSeg);
			}
		}
		
		String keyLines = sourceDes.get_GRCLESQL_Groupe_Value().getCompleteContentForSegment();
		// K lines are built only for SQL record types J, I, K and A.
		if (keyLines.trim().length()>0 &&
				(drLine.getSqlRecordType() == PacSQLRecordTypeValues._J_LITERAL || 
				drLine.getSqlRecordType() == PacSQLRecordTypeValues._I_LITERAL ||
				drLine.getSqlRecordType() == PacSQLRecordTypeValues._K_LITERAL ||
				drLine.getSqlRecordType() == PacSQLRecordTypeValues._A_LITERAL)){

			// Key columns are read in fixed 7-character slots: 6 characters of data element code,
			// then 1 order character. For example, the slot at offset 7 takes its code from 7..12
			// and its order from 13. Reading stops at the first offset where the rest is blank, so
			// trailing blanks add no line. A non-blank slot shorter than 7 characters makes
			// substring throw.
			for(int i=0;i<keyLines.length() && keyLines.substring(i).trim().length()>0;i=i+7){
			
				PacKLine packline=PacbaseFactoryImpl.eINSTANCE.createPacKLine();
				if(keyLines.substring(i+6,i+7).trim().length()==0){
					packline.setOrder(PacKLineOrderValues._NONE_LITERAL);
				}else{
					packline.setOrder(PacKLineOrderValues.getByName("_"+keyLines.substring(i+6,i+7)));
				}
				String dataElementCode=keyLines.substring(i,i+6).trim();
				if(dataElementCode != null && dataElementCode.trim().length()!=0){

					DataAggregate da= drLine.getSegment();
					DataAggregateDescription dad = (DataAggregateDescription) da.getDataDescription();
					
					//no description: resolve the segment resource
					if(dad == null){
						String splitProject = getSplitProject(pbb);
				 		if (splitProject == null) splitProject = currentProject;
						da=(DataAggregate)PTModelService.resolveResource(splitProject, 
								"", da.getName(), DATA_AGGREGATE_EXTENSION);
						dad = (DataAggregateDescription) da.getDataDescription();
					}
					Iterator dataComponents = dad.getComponents().iterator();
					DataComponent datacomponent=getMatchingElementCodeKey(dataElementCode,dataComponents, pbb);
					
					if(datacomponent == null){
						logError(NLS.bind(ModelTransLabel.ModelTransformation_GY4L_DEL_NF_IN_DBD, 
								new String[] { dataElementCode,sourceDes.get_COBLOC_Value().trim(),
								currentProject, segmentCode }), IStatus.ERROR);
					}else{
						if (datacomponent instanceof DataCall) {
	
							if ((((DataCall) datacomponent).getDataDefinition() != null) 
									&& (((DataCall) datacomponent).getDataDefinition()
											instanceof DataElement)) {
								packline.setDataElement((DataElement)((DataCall) datacomponent)
										.getDataDefinition());
							}else if (((DataElementDescription)((DataCall) datacomponent)
									.getDataDescription())!= null && ((DataCall) datacomponent)
									.getDataDescription() instanceof DataElementDescription) {
								
								// A new description is built field by field, with new copies of
								// each PacDataElementDescription extension, so the segment's own
								// description objects are not reused.
								DataElementDescription sourceDed=(DataElementDescription)
										((DataCall) datacomponent).getDataDescription();
								
								DataElementDescription ded = KernelFactory.eINSTANCE
										.createDataElementDescription();
								//les elements a mettre dans ded
								ded.setName(sourceDed.getName());
								ded.setInitialValue(sourceDed.getInitialValue());
								ded.setLabel(sourceDed.getLabel());
								ded.setType(sourceDed.getType());
								
								packline.setDataElementDescription(ded);
								Iterator<?> extensions = sourceDed.getExtensions().iterator();
								while (extensions.hasNext()) {
									Object object = extensions.next();
									if (object instanceof PacDataElementDescription) {
										PacDataElementDescription sourcePded=(PacDataElementDescription) object;
										PacDataElementDescription pded = PacbaseFactory
												.eINSTANCE.createPacDataElementDescription();
										pded.setBlkWhenZero(sourcePded.getBlkWhenZero());
										pded.setInputFormat(sourcePded.getInputFormat());
										pded.setInternalFormat(sourcePded.getInternalFormat());
										pded.setInternalUsage(sourcePded.getInternalUsage());
										pded.setOutputFormat(sourcePded.getOutputFormat());
										pded.setType(sourcePded.getType());
										pded.setParent(sourcePded.getParent());
										ded.getExtensions().add(pded);
									}
								}
							}
						}
						// Reached for any found component, so a Filler, or a call with neither a
						// definition nor an element description, adds a K line carrying only its
						// order.
						drLine.getKLines().add(packline);
						
					}
				}else{
					// A blank code slot still adds a K line carrying only its order; an unmatched
					// code adds none and logs an error.
					drLine.getKLines().add(packline);
				}	
			}
		}
		String sqlRecordType = sourceDes.get_TYRCQ_Value().trim();
		// Generation lines are appended after the K lines, chosen by block type and the trimmed
		// SQL record type.
		Collection glines = PacGenerationElementManager.getNewGUIDAndVIRTFor(pbb.getBlockType(), sqlRecordType);
		Iterator it = glines.iterator();
		while(it.hasNext()){
			PacBlockBaseGenerationElement line = (PacBlockBaseGenerationElement)it.next();
			drLine.getGGLines().add(line);
		}
	}


	/**
	 * Gets the export info.
	 * 
	 * @param locationRadicalObject
	 *            the location radical object
	 * @return the export info
	 */
	private ExportInfo getExportInfo (String locationRadicalObject){
		ExportInfo exportInfo = KernelFactory.eINSTANCE.createExportInfo();
			
		exportInfo.setProject(locationRadicalObject);	
			
		// Calculate path
		//get libcode and libPackage with INTER as supplier package
		int beginIndex= locationRadicalObject.lastIndexOf('.') +1 ;
		String libCode = locationRadicalObject.substring(beginIndex);
		// The library's package is placed under INTER before splitting, so INTER is always the
		// first entry.
		String libPackage = "INTER." + ImportMigration2.getEntitiesInfo().getPackageForLib(libCode);

		String[] packages = libPackage.split("[.]");
		
		List inter = new ArrayList();
		String pack= null;
		String parentProject = null;
		// Packages are walked from the library's own package back towards INTER. The last one, the
		// library's own, never gets a path of its own; only its parent chain does.
		for(int i=packages.length-1; i >=0 ; i--) {
			pack = packages[i];
			
			//Test if pack is a packageLevel-2
			parentProject = (String) ImportMigration2.getEntitiesInfo().getProjetHierarchyTable().get(pack);
			if (parentProject != null) {
					//Add path to packageLevel-2
					if(i != packages.length-1){
						String	path = ImportMigration2.locationName + "." + pack;
						ExportInfo eInfo = KernelFactory.eINSTANCE.createExportInfo();
						eInfo.setProject(path);
						exportInfo.getPaths().add(eInfo);
					}
					//add path to packages Level-3 and more
					// create supplier project path according to the package hierarchy
					while (parentProject != null) {
						String	path = ImportMigration2.locationName + "." + parentProject;
						ExportInfo eInfo = KernelFactory.eINSTANCE.createExportInfo();
						eInfo.setProject(path);
						exportInfo.getPaths().add(eInfo);
							// When the parent project is also the next package to the left, the
							// index is stepped back so the outer loop does not add that package a
							// second time. Only one package is skipped per parent.
							if(i > 0 && parentProject.equals(packages[i-1])){
								i--;
							}
						parentProject = (String) ImportMigration2.getEntitiesInfo().getProjetHierarchyTable().get(parentProject);
					}
			}
			//pack is not a packageLevel-2 
			else {
				if(i != packages.length-1){
					String	path = ImportMigration2.locationName + "." + packages[i];
					ExportInfo eInfo = KernelFactory.eINSTANCE.createExportInfo();
					eInfo.setProject(path);
					exportInfo.getPaths().add(eInfo);
				}
			}		
		}		
		return exportInfo;
	}
	
	//Variable for GUID and VIRT
	private Hashtable allBlocTypes = null;
	public static final String _DOT = ".";
	
	protected void loadAllGUIDAndVIRT() {
		// Loaded once per instance; clean() does not reset this table, so the file is read only
		// once.
		if (allBlocTypes != null) return;
		allBlocTypes = new Hashtable();
		try {
			String blocType, descriptionType, lineNumber, guidORvirt;
			boolean isVirtLine, isGuidLine;

			InputStream stream = getClass().getResourceAsStream("/block_GUID_VIRT.lst");
			BufferedReader aBR = new BufferedReader(new InputStreamReader(stream));
			String	s = null;
			while ((s = aBR.readLine()) != null) {
				// Fixed columns of the trimmed line: 2-3 block type, 7 description type, 8-10 line
				// number with leading zeros stripped ("007" gives "7", "000" gives ""), 11 the
				// marker, blank for VIRT and anything else for GUID.
				s = s.trim();

				try {
					blocType = s.substring(2, 4);
					descriptionType = s.substring(7, 8);
					lineNumber = s.substring(8, 11);
					while (lineNumber.startsWith("0"))
						lineNumber = lineNumber.substring(1);
					guidORvirt = s.substring(11, 12);
					GuidOrVirtLinesNumberForRecordType gvLine = null;
					// Because the line is trimmed, a blank marker is seen only when more text
					// follows it. A line with no column 11 after trimming throws and is skipped by
					// the catch below.
					if ((guidORvirt.trim().length() == 0)) {
						isVirtLine = true;
						isGuidLine = false;
						gvLine = new GuidOrVirtLinesNumberForRecordType(lineNumber, isVirtLine, isGuidLine);
					} else {
						isVirtLine = false;
						isGuidLine = true;
						gvLine = new GuidOrVirtLinesNumberForRecordType(lineNumber, isVirtLine, isGuidLine);		
					}
					Hashtable allDescriptionTypes;
					if (allBlocTypes.containsKey(blocType))
						allDescriptionTypes = (Hashtable) allBlocTypes.get(blocType);
					else {
						allDescriptionTypes = new Hashtable();
						allBlocTypes.put(blocType, allDescriptionTypes);
					}
					List allLines;
					if (allDescriptionTypes.containsKey(descriptionType))
						allLines = (List) allDescriptionTypes.get(descriptionType);
					else {
						allLines = new ArrayList();
						allDescriptionTypes.put(descriptionType, allLines);					
					}				
					allLines.add(gvLine);
				} catch (StringIndexOutOfBoundsException e) {
					System.out.println("Error while loading file \"block_GUID_VIRT.lst\" with line : "+s);
				}	
			}
		} catch (IOException e) {
			System.out.println("Error while loading file block_GUID_VIRT.lst");
		}
	}
		
	/**
	 * Needs loadAllGUIDAndVIRT to have run. numLine must be written without leading zeros, as
	 * stored, e.g. "7" not "007". Returns the first matching entry, or null.
	 */
	private GuidOrVirtLinesNumberForRecordType isLineVirtOrGuidFor(String blockType, String descriptionType, String numLine){
		
		List lsLines = null;
		if (allBlocTypes.containsKey(blockType)) {
			Hashtable allDesc = (Hashtable) allBlocTypes.get(blockType);
			if (allDesc.containsKey(descriptionType)) {
				lsLines = (List) allDesc.get(descriptionType);
				for (Iterator it=lsLines.iterator() ; it.hasNext() ; ){
					GuidOrVirtLinesNumberForRecordType gvLine = (GuidOrVirtLinesNumberForRecordType) it.next();
					if (gvLine.getNumberLine().equals(numLine)){
						return gvLine;
					}
				
				}
			}
		}
		return null;
	}
	
	/**
	 * Get the matching element code key
	 * @param deCode the elementCode ID to search
	 * @param dataComponents the data Aggregate component to search in
	 * @param re the RadicalEntity
	 * @return the matcing element key or null if not found
	 */
	private DataComponent getMatchingElementCodeKey(String deCode, Iterator<DataComponent> dataComponents, RadicalEntity re){
		// Depth-first search in declaration order. Names are compared trimmed and
		// case-insensitively, and the first match is returned. A Filler matches only the code
		// FILLER. A match inside a group or redefinition returns the inner component, not the
		// enclosing call.
		DataComponent componentToReturn = null;

		while(dataComponents.hasNext()){
			DataComponent component = dataComponents.next();	
			if(!(component instanceof DataCall)){
				if(component instanceof Filler &&  "FILLER".equalsIgnoreCase(deCode)){
					componentToReturn = component;
					break;
				}
				continue;
			}

			DataCall data = (DataCall) component;

			// A call's definition takes precedence; its description is examined only when there is
			// no definition.
			if (data.getDataDefinition() != null){
				//Comparer avec le DataElement
				if(data.getDataDefinition() instanceof  DataElement){
					if(data.getDataDefinition().getName().trim().equalsIgnoreCase(deCode)){
						componentToReturn = component;
						break;
					}
				//Comparer avec le DataAggregate
				}else if(data.getDataDefinition() instanceof  DataAggregate){
					DataAggregate dag = (DataAggregate) data.getDataDefinition();
					DataAggregateDescription dad = (DataAggregateDescription) dag.getDataDescription();
					// dad == null if segment not transform
					if (dad == null) {
						// The abstract segment built in this import is tried before resolving the
						// resource from the project.
						DataAggregate dag2 = aTe.searchAbstractSegmentInProject(dag.getName(), currentProject);
						//La meme reference
						if (dag2 == null) {
							String splitProject = getSplitProject(re);
							if (splitProject == null)splitProject = currentProject;
							dag2 = (DataAggregate) PTModelService.resolveResource(splitProject, "", dag.getName(), DATA_AGGREGATE_EXTENSION);
						}
						dad = (DataAggregateDescription) dag2.getDataDescription();
					}
					componentToReturn = getMatchingElementCodeKey(deCode, dad.getComponents().iterator(), re);
				}else if( data.getDataDefinition() instanceof DataUnion){			
					componentToReturn=getMatchingElementCodeKey(deCode, 
							((DataUnionDescription) ((DataUnion) data.getDataDefinition())
							.getDataDescription()).getRedefines().iterator(), re);
				}
				if(componentToReturn == null){
					continue;
				}
				break;
			}else if(data.getDataDescription() != null){
				if(data.getDataDescription() instanceof  DataElementDescription){
					if(data.getDataDescription().getName().trim().equalsIgnoreCase(deCode)){
						componentToReturn = component;
						break;
					}
				}else if(data.getDataDescription() instanceof  DataAggregateDescription){
					componentToReturn = getMatchingElementCodeKey(deCode, ((DataAggregateDescription) 
							data.getDataDescription()).getComponents().iterator(), re);
				}else if( data.getDataDescription() instanceof DataUnionDescription){
					componentToReturn = getMatchingElementCodeKey(deCode, ((DataUnionDescription) 
							data.getDataDescription()).getRedefines().iterator(), re);
				}
				if(componentToReturn == null){
					continue;
				}
				break;
			}
		}
		return componentToReturn;
	}
	
	/**
	 * A data structure that store the number line, if it is a guid line and if it is a virt line,
	 * calculate from block_GUID_VIRT.lst
	 */
	private static class GuidOrVirtLinesNumberForRecordType{
		private String numberLine;
		private boolean isVirtLine;
		private boolean isGuidLine;
		
		private GuidOrVirtLinesNumberForRecordType(){}
		
		/**
		 * As built by the loader, exactly one of isVirtLine and isGuidLine is true.
		 */
		private GuidOrVirtLinesNumberForRecordType(String lineNumber, boolean isVirt, boolean isGuid){
			numberLine = lineNumber;
			isVirtLine = isVirt;
			isGuidLine = isGuid;
		}
		
		private boolean isVirtLine() {
			return isVirtLine;
		}
		private void setIsVirtLine(boolean isVirt) {
			this.isVirtLine = isVirt;
		}
		
		private boolean isGuidLine() {
			return isGuidLine;
		}
		private void setIsGuidLine(boolean isGuid) {
			this.isGuidLine = isGuid;
		}
		
		public void setNumberLine(String numberLineForGorV) {
			this.numberLine = numberLineForGorV;		
		}
		
		public String getNumberLine() {
				return numberLine;
		}
	}

	/**
	 * @return the transformedEntities
	 */
	public TransformedEntities2 getTransformedEntities (){
		return this.aTe;
	}

	/**
	 * Clean the model transformation data (created elements, libraries content, ...).
	 */
	public void clean (){
		// Resets per-import state and starts a new TransformedEntities2. levelLib must be set
		// again before createDRLines. The loaded GUID/VIRT table is kept, and the lsVolume map is
		// emptied rather than replaced.
		this.duplicatedDataUnitMessages = null;
		this.duplicatedDialogMessages = null;
		this.aTe = new TransformedEntities2();
		this.sdad = null; 
		this.snrure = null; 
		this.lastpdc = null; 
		this.currentLabel = null;
		this.currentSegment = null; 
		this.currentLine = null; 
		this.currentLibrary = null; 
		this.currentProject = null;						
		this.levelLib = null; 
		this.previousCorub = null; 
		ImportMigration2.getEntitiesInfo().setLsInputAid(null);
		ImportMigration2.getEntitiesInfo().clearLockedEntities();		
		ImportMigration2.getEntitiesInfo().cleanErrorLabels();		
		ImportMigration2.getEntitiesInfo().cleanScreenToRegenerate();	
		this.lastGGDxLineNumber = null;
		this.isJournalImport = false;
		lsVolume.clear();
	}
	
	public HashMap<String, VolumeModelUtil.Volume> lsVolume = new HashMap<>();
	
}
