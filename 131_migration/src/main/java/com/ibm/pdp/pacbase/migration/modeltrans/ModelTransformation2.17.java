package com.ibm.pdp.pacbase.migration.modeltrans;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.pacbase.PacClassControlValues;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataComponent;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDataUnitTypeValues;
import com.ibm.pdp.mdl.pacbase.PacSQLDataBaseElement;
import com.ibm.pdp.mdl.pacbase.PacSocrateAuthorizationValues;
import com.ibm.pdp.mdl.pacbase.PacSocrateCharacteristicTypeValues;
import com.ibm.pdp.mdl.pacbase.PacSocrateElement;
import com.ibm.pdp.mdl.pacbase.PacTransferDirectionValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.converter.PacPictureParser;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY13;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Stack;
import org.eclipse.osgi.util.NLS;

/**
 * Turns segment description entries into model components, tracking the open group levels of the
 * segment currently being built.
 */
public class ModelTransformation2 extends Transformation {

	private static String DATA_ELEMENT_EXTENSION = "dataelement";

	//list of last dataAggregateDescription found
	Stack <DataAggregateDescription> sdad = null;

	//list of last number of redefine
	Stack <Integer> snrure = null;

	private DataAggregate currentSegment;

	protected TransformedEntities2 aTe;

	protected String currentLibrary;

	protected String currentProject;

	protected HashMap <String, Integer> levelLib;

	private String previousCorub;

	private boolean isFollowing;	



	// Creates the model lines for one segment entry (data elements, aggregates,
	// segment calls, fillers and redefines) and attaches SQL, socrate and control
	// information to the last data component.
	private void createCELines(GY13 sourceSeg,
			DataAggregate targetSegment) {

		// Entries whose NRURE is "*M" add nothing, but currentSegment is still updated below.
		if (!sourceSeg.get_NRURE_Value().equals("*M")) {
			// The first library seen is given level 1.
			if (levelLib.isEmpty())
				levelLib.put(currentLibrary, 1); //we consider intial lib level to 1
			// A change of target segment (compared by identity) discards the open levels and the
			// previous CORUB, so nesting never carries over from one segment to the next.
			if (currentSegment != targetSegment) {
				sdad.clear();
				snrure.clear();
				previousCorub = null;
			}


			// The data structure is looked up by the first two characters of the segment name, so
			// the name must have at least two characters.
			DataUnit targetDataStructure = aTe.searchDataStructure(targetSegment.getName().substring(0,2),currentProject);
			PacDataUnit pdu = null;
			// Only the last extension is kept, and every extension is cast to PacDataUnit.
			for( Iterator<?> elements = targetDataStructure.getExtensions().iterator(); elements.hasNext();){
				pdu = (PacDataUnit) elements.next();			
			}
			DataAggregateDescription descriptionSeg = (DataAggregateDescription) targetSegment.getDataDescription();


			Boolean isDbe = false;
			Boolean isSe = false;
			Boolean isLV = false;

			// The CORUB markers "(-DBE)" and "(-SE)" identify SQL and socrate attribute lines.
			if (sourceSeg.get_CORUB_Value().trim().equals("(-DBE)"))
				isDbe = true;

			if (sourceSeg.get_CORUB_Value().trim().equals("(-SE)"))
				isSe = true;


			if (pdu.getDataStructureType().equals(PacDataUnitTypeValues._V_LITERAL))
				isLV = true;			


			// Must run before previousCorub is overwritten on the next line, so that
			// isFollowingLine compares this entry with the previous entry's CORUB.
			isFollowing = isFollowingLine(sourceSeg); //is this entry describes in the same level that the previous entry in source sgement?
			previousCorub = sourceSeg.get_CORUB_Value();

			// A new component is created only for an entry that starts a new line and is neither a
			// DBE nor a socrate line. Everything else adds attributes to the last component.
			if (!isFollowing && ((!isDbe) && (!isSe))) {

				// A FILLER only counts as a filler at NRURE "00". Other FILLER entries take the
				// group or call paths.
				if (sourceSeg.get_CORUB_Value().trim().equalsIgnoreCase("FILLER") && sourceSeg.get_NRURE_Value().equals("00")){					
					

					Filler filler = KernelFactory.eINSTANCE.createFiller();
					filler.setMaximumCardinality(sourceSeg.get_REPET_Int_Value());
					// A bare "X" or "9" picture has length 1 without calling the picture parser.
					if (sourceSeg.get_PICTUI_Value().trim().equals("X") || sourceSeg.get_PICTUI_Value().trim().equals("9"))
						filler.setLength(1);
					else{
						PacPictureParser pp = new PacPictureParser(sourceSeg.get_PICTUI_Value().trim());
						filler.setLength(pp.getCapacity());
					}
					updateDataComponent(filler, sourceSeg, isLV,false);	
					// in case of it's redefine
					if (sourceSeg.get_COFIM_Value().trim().equals("R*")){
						DataCall newdataCall = KernelFactory.eINSTANCE.createDataCall();
						newdataCall.setMaximumCardinality(sourceSeg.get_REPET_Int_Value());
						updateDataComponent(newdataCall, sourceSeg, isLV, false);
						
						DataComponent lastComponentForRedefine;
						// An empty sdad means no group is open, so the redefined component is
						// searched at level 01 of the segment description. Otherwise it is
						// searched in the innermost open group.
						if (sdad.isEmpty()) {	

							lastComponentForRedefine = this.lastDataComponentForRedefine(descriptionSeg); //find last data component in level 01 for redefine
						}
						else{
							DataAggregateDescription currentDAD = sdad.peek(); 
							lastComponentForRedefine = this.lastDataComponentForRedefine(currentDAD);//find last data component in current level for redefine
						}
						try {
							// If the last component is already a DataCall with a union
							// description, the new redefine is appended at the end of its
							// redefines (index equals size), and addDataCallIn is called with a
							// null component and the flag true. Otherwise, or on any exception, a
							// new union is built around the last component.
							if ((lastComponentForRedefine instanceof DataCall) && (((DataCall) lastComponentForRedefine).getDataDescription() instanceof DataUnionDescription)){
								DataCall dc = (DataCall)lastComponentForRedefine;
								DataUnionDescription ldud = (DataUnionDescription)dc.getDataDescription();
								int index = ldud.getRedefines().size();
								ldud.getRedefines().add(index, filler);// add a data call to redefinition
								addDataCallIn(null, descriptionSeg, false, null, 0,true);
							}
							else{
								createDud(newdataCall,lastComponentForRedefine, filler);
								addDataCallIn(newdataCall, descriptionSeg, false, null, 0,false);
							}
						} catch (Exception e) {
							createDud(newdataCall,lastComponentForRedefine, filler);
							addDataCallIn(newdataCall, descriptionSeg, false, null, 0,false);
						}
						
						
					}
					else{
						addDataCallIn(filler, descriptionSeg, false, null, 0,false);
						
					}
				}else{
					if (!sourceSeg.get_NRURE_Value().equals("**")){ //add a data call AG or data element in case of NRURE different than ** (not for call a segment)
						DataCall dataCallDa = KernelFactory.eINSTANCE.createDataCall();
						dataCallDa.setMaximumCardinality(sourceSeg.get_REPET_Int_Value());

						if (sourceSeg.get_NRURE_Value().equals("00")){ //add a data call data element in case of NRURE = 00
							// If the element is not found and there is no picture, an error with
							// severity 4 is logged and the "#DEL_NF" element is fetched instead.
							// If it is not found but a picture exists, it stays null and a local
							// description is built below.
							DataElement targetDataElement = ImportMigration2.getEntitiesInfo().getNewDataElementFor(sourceSeg.get_CORUB_Value().trim(),currentProject);
							//in case of data element not already exist in the project containing segment
							if (targetDataElement == null) {
								if (sourceSeg.get_PICTUI_Value().trim().length() == 0) { //"#DEL_NF" data element not found and without picture : error
									logError(NLS.bind(ModelTransLabel.ModelTransformation_GY13_DEL_NF_IN_SEG,
											new String[]{sourceSeg.get_CORUB_Value().trim(),sourceSeg.get_GRFIENR_Groupe_Value().getCompleteContentForSegment().trim(), currentProject}),4); 
									targetDataElement = ImportMigration2.getEntitiesInfo().getNewDataElementFor(sourceSeg.get_CORUB_Value().trim(),currentProject,true);// get #DEL_NF data element in current project 									
								}												  
							}				



							//in case of data element not found, create a data element description
							if (targetDataElement == null) {

								// When the element is still null and the picture is empty, this
								// entry adds no component.
								if (sourceSeg.get_PICTUI_Value().trim().length() != 0) {
									DataElementDescription ded = KernelFactory.eINSTANCE.createDataElementDescription();
									ded.setName(transformToUppercase(sourceSeg.get_CORUB_Value().trim()));
									ded.setLabel(trimRight(sourceSeg.get_GRLIRU_Groupe_Value().getCompleteContentForSegment()));
									
									PacDataElementDescription pded = PacbaseFactory.eINSTANCE.createPacDataElementDescription();
									
									//"_" before value
									pded.setInternalUsage(PacDataElementInternalUsageValues.get("_"+sourceSeg.get_USAGEI_Value()));
									
									//set internalFormat
									pded.setInternalFormat(trimRight(sourceSeg.get_PICTUI_Value()));
									
									//add InputFormat
									pded.setInputFormat(trimRight(sourceSeg.get_PICTUI_Value()));
								
									//add outputFormat
									pded.setOutputFormat(trimRight(sourceSeg.get_PICTUI_Value()));
							
							
									ded.getExtensions().add(pded);

									if (sourceSeg.get_COFIM_Value().trim().equals("R*")){
										DataCall dataCallDaRed = KernelFactory.eINSTANCE.createDataCall();
										dataCallDaRed.setMaximumCardinality(sourceSeg.get_REPET_Int_Value());
										dataCallDaRed.setDataDescription(ded);
										updateDataComponent(dataCallDaRed, sourceSeg, isLV, false);
										
										DataComponent lastComponentForRedefine;
										if (sdad.isEmpty()) {	

											lastComponentForRedefine = this.lastDataComponentForRedefine(descriptionSeg); //find last data component in level 01 for redefine
										}
										else{
											DataAggregateDescription currentDAD = sdad.peek(); //peek : get but not delete
											lastComponentForRedefine = this.lastDataComponentForRedefine(currentDAD);//find last data component in current level for redefine
										}
										try {
											if ((lastComponentForRedefine instanceof DataCall) && (((DataCall) lastComponentForRedefine).getDataDescription() instanceof DataUnionDescription)){
												DataCall dc = (DataCall)lastComponentForRedefine;
												DataUnionDescription ldud = (DataUnionDescription)dc.getDataDescription();
												int index = ldud.getRedefines().size();
												ldud.getRedefines().add(index, dataCallDaRed);// add a data call to redefinition
												addDataCallIn(null, descriptionSeg, false, null, 0,true);
											}
											else{
												// The aggregate call dataCallDa becomes the holder
												// of the new union, with dataCallDaRed as the
												// redefining call.
												createDudA(dataCallDa,lastComponentForRedefine, dataCallDaRed);
												addDataCallIn(dataCallDa, descriptionSeg, false, null, 0,false);
											}
										} catch (Exception e) {
											createDudA(dataCallDa,lastComponentForRedefine, dataCallDaRed);
											addDataCallIn(dataCallDa, descriptionSeg, false, null, 0,false);
										}
										
									}
									else{
										dataCallDa.setDataDescription(ded);
										updateDataComponent(dataCallDa, sourceSeg, isLV, false);
										addDataCallIn(dataCallDa, descriptionSeg, false, null, 0,false);										
									}
								}
							} // end if (targetDataElement == null)
							else{
								//in case of it's redefine
								if (sourceSeg.get_COFIM_Value().trim().equals("R*")){
									DataCall dataCallDaRed = KernelFactory.eINSTANCE.createDataCall();
									dataCallDaRed.setMaximumCardinality(sourceSeg.get_REPET_Int_Value());
									dataCallDaRed.setDataDefinition(targetDataElement);
									updateDataComponent(dataCallDaRed, sourceSeg, isLV,false);
									
									DataComponent lastComponentForRedefine;
																		
									if (sdad.isEmpty()) {	

										lastComponentForRedefine = this.lastDataComponentForRedefine(descriptionSeg); //find last data component in level 01 for redefine
									}
									else{
										DataAggregateDescription currentDAD = sdad.peek(); 
										lastComponentForRedefine = this.lastDataComponentForRedefine(currentDAD);//find last data component in current level for redefine
									}
									
									try {
										if ((lastComponentForRedefine instanceof DataCall) && (((DataCall) lastComponentForRedefine).getDataDescription() instanceof DataUnionDescription)){
											DataCall dc = (DataCall)lastComponentForRedefine;
											DataUnionDescription ldud = (DataUnionDescription)dc.getDataDescription();
											int index = ldud.getRedefines().size();
											ldud.getRedefines().add(index, dataCallDaRed);// add a data call to redefinition
											addDataCallIn(null, descriptionSeg, false, null, 0,true);
										}
										else{
											createDudA(dataCallDa,lastComponentForRedefine, dataCallDaRed);
											addDataCallIn(dataCallDa, descriptionSeg, false, null, 0,false);
										}
									} catch (Exception e) {
										createDudA(dataCallDa,lastComponentForRedefine, dataCallDaRed);
										addDataCallIn(dataCallDa, descriptionSeg, false, null, 0,false);
									}
                                    							
								}
								else{
									dataCallDa.setDataDefinition(targetDataElement);
									updateDataComponent(dataCallDa, sourceSeg, isLV,false);
									addDataCallIn(dataCallDa, descriptionSeg, false, null, 0,false);
									}
							}
						} // end if (sourceSeg.get_NRURE_Value().equals("00"))
						else{
							//---begin AG
							DataAggregateDescription dad = KernelFactory.eINSTANCE.createDataAggregateDescription();
							dad.setName(transformToUppercase(sourceSeg.get_CORUB_Value().trim()));
							// The group element's existence is checked in currentProject, but it
							// is resolved in the split project, which falls back to currentProject
							// when none is found.
							String splitProject = getSplitProject(targetSegment);
							if (splitProject==null)
								splitProject = currentProject;

							String grpName = sourceSeg.get_CORUB_Value().trim(); 

							DataElement targetDataElement = ImportMigration2.getEntitiesInfo().getNewDataElementFor(grpName,currentProject);
							// Label precedence: source label when there is no element, then the
							// element's non-blank label, then its parent's label, then an empty
							// string.
							if (targetDataElement == null) 
								dad.setLabel(sourceSeg.get_GRLIRU_Groupe_Value().getCompleteContentForSegment().trim());
							else{								
								targetDataElement = (DataElement) PTModelService.resolveResource(splitProject,"",sourceSeg.get_CORUB_Value().trim(), DATA_ELEMENT_EXTENSION);
								if (targetDataElement.getLabel().trim().length() > 0)
									dad.setLabel(targetDataElement.getLabel());
								else{ //get label from the parent data element
									String parentLabel = "";

									DataElement parentTargetDataElement = null;
									// Only the first extension of the element's description is
									// read for the parent.
									Iterator<?> elems = targetDataElement.getDataDescription().getExtensions().iterator();
									if (elems.hasNext()){

										PacDataElementDescription pded = (PacDataElementDescription) elems.next();						

										parentTargetDataElement = pded.getParent();
									}
									if (parentTargetDataElement!=null)
										parentLabel = parentTargetDataElement.getLabel();
									if (parentLabel!=null)
										dad.setLabel(parentLabel);
									else
										dad.setLabel("");
								}
							}
							

							if (sourceSeg.get_COFIM_Value().trim().equals("R*")){
								DataCall dataCallDaRed = KernelFactory.eINSTANCE.createDataCall();
								dataCallDaRed.setMaximumCardinality(sourceSeg.get_REPET_Int_Value());
								dataCallDaRed.setDataDescription(dad);
								updateDataComponent(dataCallDaRed, sourceSeg, isLV,false);
								
								DataComponent lastComponentForRedefine;
								if (sdad.isEmpty()) {	

									lastComponentForRedefine = this.lastDataComponentForRedefine(descriptionSeg); //find last data component in level 01 for redefine
								}
								else{
									DataAggregateDescription currentDAD = sdad.peek(); //peek : get but not delete
									lastComponentForRedefine = this.lastDataComponentForRedefine(currentDAD);//find last data component in current level
								}
								try {
									if ((lastComponentForRedefine instanceof DataCall) && (((DataCall) lastComponentForRedefine).getDataDescription() instanceof DataUnionDescription)){
										DataCall dc = (DataCall)lastComponentForRedefine;
										DataUnionDescription ldud = (DataUnionDescription)dc.getDataDescription();
										int index = ldud.getRedefines().size();
										ldud.getRedefines().add(index, dataCallDaRed);// add a data call to redefinition
										// NRURE is neither "00" nor "**" here and is passed as an
										// int, so it must be numeric or parseInt throws
										// NumberFormatException.
										addDataCallIn(null, descriptionSeg, true, dad, Integer.parseInt(sourceSeg.get_NRURE_Value()),true);
									}
									else{
										createDudA(dataCallDa,lastComponentForRedefine, dataCallDaRed);
										addDataCallIn(dataCallDa, descriptionSeg, true, dad, Integer.parseInt(sourceSeg.get_NRURE_Value()),false);
									}
									
							} catch (Exception e) {
								createDudA(dataCallDa,lastComponentForRedefine, dataCallDaRed);
								addDataCallIn(dataCallDa, descriptionSeg, true, dad, Integer.parseInt(sourceSeg.get_NRURE_Value()),false);
							}
							}
							else{
								dataCallDa.setDataDescription(dad);
								updateDataComponent(dataCallDa, sourceSeg, isLV,false);
								addDataCallIn(dataCallDa, descriptionSeg, true, dad, Integer.parseInt(sourceSeg.get_NRURE_Value()),false);	
							}




						} //end of else of sourceSeg.get_NRURE_Value().equals("00")
					}
					//add a segment called
					else{
						DataCall dataCallDa = KernelFactory.eINSTANCE.createDataCall();
						dataCallDa.setMaximumCardinality(sourceSeg.get_REPET_Int_Value());
						// When the called segment is not found, an error with severity 4 is logged
						// and no call is added.
						DataAggregate targetSegmentCalled = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(sourceSeg.get_CORUB_Value().trim(),currentProject);
						if (targetSegmentCalled == null) {
							logError(NLS.bind(ModelTransLabel.ModelTransformation_GY13_SEG_NF_IN_SEG,
									new String[]{sourceSeg.get_CORUB_Value().trim(),sourceSeg.get_GRFIENR_Groupe_Value().getCompleteContentForSegment().trim(), currentProject}),4);
						}
						else{
							if (sourceSeg.get_COFIM_Value().trim().equals("R*")){
								DataCall dataCallDaRed = KernelFactory.eINSTANCE.createDataCall();
								dataCallDaRed.setMaximumCardinality(sourceSeg.get_REPET_Int_Value());
								dataCallDaRed.setDataDefinition(targetSegmentCalled);
								// The last argument true marks this component as a segment call,
								// unlike element, group and filler components.
								updateDataComponent(dataCallDaRed, sourceSeg, isLV, true);
								
								DataComponent lastComponentForRedefine;
								if (sdad.isEmpty()) {	

									lastComponentForRedefine = this.lastDataComponentForRedefine(descriptionSeg); //find last data component in level 01 for redefine
								}
								else{
									DataAggregateDescription currentDAD = sdad.peek(); //peek : get but not delete
									lastComponentForRedefine = this.lastDataComponentForRedefine(currentDAD);//find last data component in current level for redefine
								}
								try {
									if ((lastComponentForRedefine instanceof DataCall) && (((DataCall) lastComponentForRedefine).getDataDescription() instanceof DataUnionDescription)){
										DataCall dc = (DataCall)lastComponentForRedefine;
										DataUnionDescription ldud = (DataUnionDescription)dc.getDataDescription();
										int index = ldud.getRedefines().size();
										ldud.getRedefines().add(index, dataCallDaRed);// add a data call to redefinition
										addDataCallIn(dataCallDa, descriptionSeg, false, null, 0,true);
									}
									else{
										createDudA(dataCallDa,lastComponentForRedefine, dataCallDaRed);
										addDataCallIn(dataCallDa, descriptionSeg, false, null, 0,false);
									}
							} catch (Exception e) {
								createDudA(dataCallDa,lastComponentForRedefine, dataCallDaRed);
								addDataCallIn(dataCallDa, descriptionSeg, false, null, 0,false);
							}

							}
							else{
								dataCallDa.setDataDefinition(targetSegmentCalled);
								updateDataComponent(dataCallDa, sourceSeg, isLV, true);
								addDataCallIn(dataCallDa, descriptionSeg, false, null, 0,false);
							}
						}
					} //end of addDataCall for call a segment
				}

			}//end of if (!isFollowing && ((!isDbe) && (!isSe)))
			else{ //following entry, socrate or SQL line : attributes are added to the last dataComponent (DataCall or DataElement) 

				// Continuation, DBE and socrate entries attach to the last component at the
				// current depth. If there is none, the entry is ignored.
				DataComponent lastDataComponent;
				if (sdad.isEmpty()) {	

					lastDataComponent = this.lastDataComponent(descriptionSeg); //find last data component in level 01
				}
				else{
					DataAggregateDescription currentDAD = sdad.peek(); //peek : get but not delete
					lastDataComponent = this.lastDataComponent(currentDAD);//find last data component in current level
				}

				if (lastDataComponent != null){
					// Every extension of that component is cast to PacDataComponent and receives
					// the attributes.
					for( Iterator<?> lspdc = lastDataComponent.getExtensions().iterator(); lspdc.hasNext();){
						PacDataComponent pdc = (PacDataComponent) lspdc.next();

						if (isDbe) {
							PacSQLDataBaseElement pacSQLde = PacbaseFactory.eINSTANCE.createPacSQLDataBaseElement();
							// The DBE segment code is COFIM followed by NUENM, both untrimmed,
							// while the data element code is the trimmed CORUM.
							String dbeSegmentCode = sourceSeg.get_COFIM_Value()	+ sourceSeg.get_NUENM_Value();
							String dbeDataElementCode = sourceSeg.get_CORUM_Value().trim();

							if ((dbeSegmentCode.trim().length() == 0) && (dbeDataElementCode.length() == 0)){ //if segment code and dataElement code are empty then no attributes
								// Returning here skips the currentSegment assignment at the end of
								// the method, so the next call still compares against the segment
								// that was current before this entry.
								return;
							}
							DataAggregate dbeSegment = ImportMigration2.getEntitiesInfo().getNewDataAggregateFor(dbeSegmentCode,currentProject,true);

							if (dbeSegment == null) {
								logError(NLS.bind(ModelTransLabel.ModelTransformation_GY13_SEG_NF_IN_SEG,
										new String[]{dbeSegmentCode,sourceSeg.get_GRFIENR_Groupe_Value().getCompleteContentForSegment().trim(), currentProject}),4);
							}
							else{

								pacSQLde.setSegment(dbeSegment);
								DataElement de = ImportMigration2.getEntitiesInfo().getNewDataElementFor(dbeDataElementCode,currentProject);
								if (de != null){
									pacSQLde.setDataElement(de);
								}
								else{
									// An unknown data element is recorded as a description that
									// carries only the code as its name.
									DataElementDescription ded = KernelFactory.eINSTANCE.createDataElementDescription();
									ded.setName(dbeDataElementCode);
									pacSQLde.setDataElementDescription(ded);
								}
								pdc.setDbeLine(pacSQLde);
							}
						}   

						if (isSe) {
							PacSocrateElement pacSELine = PacbaseFactory.eINSTANCE.createPacSocrateElement();							
							if (sourceSeg.get_GRSTRCO_Groupe_Value().getCompleteContentForSegment().trim().equals("DOUBLE")) {
								pacSELine.setChain(true);
							} else {
								pacSELine.setChain(false);
							}
							pacSELine.setCharacteristicType( PacSocrateCharacteristicTypeValues.get("_" + sourceSeg.get_INDIC_Value() ));
							// VCONT must hold at least ten characters, because charAt throws
							// otherwise. Character i gives the authorization for sub-schema i,
							// prefixed with "_" to form the enum literal name.
							pacSELine.setSub0SchemaAuthorization( PacSocrateAuthorizationValues.get("_" + sourceSeg.get_VCONT_Value().charAt(0) ));
							pacSELine.setSub1SchemaAuthorization( PacSocrateAuthorizationValues.get("_" + sourceSeg.get_VCONT_Value().charAt(1) ));
							pacSELine.setSub2SchemaAuthorization( PacSocrateAuthorizationValues.get("_" + sourceSeg.get_VCONT_Value().charAt(2) ));
							pacSELine.setSub3SchemaAuthorization( PacSocrateAuthorizationValues.get("_" + sourceSeg.get_VCONT_Value().charAt(3) ));
							pacSELine.setSub4SchemaAuthorization( PacSocrateAuthorizationValues.get("_" + sourceSeg.get_VCONT_Value().charAt(4) ));
							pacSELine.setSub5SchemaAuthorization( PacSocrateAuthorizationValues.get("_" + sourceSeg.get_VCONT_Value().charAt(5) ));
							pacSELine.setSub6SchemaAuthorization( PacSocrateAuthorizationValues.get("_" + sourceSeg.get_VCONT_Value().charAt(6) ));
							pacSELine.setSub7SchemaAuthorization( PacSocrateAuthorizationValues.get("_" + sourceSeg.get_VCONT_Value().charAt(7) ));
							pacSELine.setSub8SchemaAuthorization( PacSocrateAuthorizationValues.get("_" + sourceSeg.get_VCONT_Value().charAt(8) ));
							pacSELine.setSub9SchemaAuthorization( PacSocrateAuthorizationValues.get("_" + sourceSeg.get_VCONT_Value().charAt(9) ));
							String value = sourceSeg.get_COFIM_Value() + sourceSeg.get_NUENM_Value() + sourceSeg.get_CORUM_Value();
							pacSELine.setReferencedCharacteristic(trimRight(value));
							pdc.setSeLine(pacSELine);
						}

						if (!isLV) {
							if (pdc instanceof PacDataCall){
								// A class control is set only while it is still NONE and CLASC is
								// non-empty, so the first non-empty value on a component wins.
								if (((PacDataCall)pdc).getClassControl().equals(
										PacClassControlValues._NONE_LITERAL)
										&& (!sourceSeg.get_CLASC_Value().equals("")))
									((PacDataCall)pdc).setClassControl(PacClassControlValues.get("_" + sourceSeg.get_CLASC_Value()));
							}

							// The more-line fields are always filled, but the line is attached
							// only if at least one of them is non-blank.
							PacDataCallMore pdcm2 = PacbaseFactory.eINSTANCE.createPacDataCallMore();
							boolean addLine = false;

							//set operator
							if (!addLine && (sourceSeg.get_LCONT_Value().trim().length()!=0))
								addLine = true;
							pdcm2.setOperator(sourceSeg.get_LCONT_Value());

							//set negation
							if (!addLine && (sourceSeg.get_NEGAT_Value().trim().length()!=0))
								addLine = true;
							pdcm2.setNegation(sourceSeg.get_NEGAT_Value());

							//set control type
							if (!addLine && (sourceSeg.get_SCONT_Value().trim().length()!=0))
								addLine = true;
							pdcm2.setControlType(sourceSeg.get_SCONT_Value());

							//set control value
							if (!addLine && (sourceSeg.get_VCONT_Value().trim().length()!=0))
								addLine = true;
							pdcm2.setControlValue(trimRight(sourceSeg.get_VCONT_Value()));

							//set updateTarget		    	  
							String value = "";
							// For a redefine, two spaces replace the "R*" code in the update
							// target. For example, NUENM "10" and CORUM "AB" give "  10AB".
							if (!sourceSeg.get_COFIM_Value().trim().equals("R*"))
								value = sourceSeg.get_COFIM_Value() + sourceSeg.get_NUENM_Value() + sourceSeg.get_CORUM_Value();
							else
								value = "  " + sourceSeg.get_NUENM_Value() + sourceSeg.get_CORUM_Value();						    	  
							// On DBE and socrate lines these columns hold the referenced segment
							// and element, so the update target alone does not add a more-line.
							if (!addLine && (value.trim().length()!=0 && !(isDbe) && !(isSe)))
								addLine = true;
							pdcm2.setUpdateTarget(value);

							if (addLine)
								pdc.getMoreLines().add(pdcm2);
						}
						else{
							// Only the control type and the update target decide whether the line
							// is added here. The transfer direction does not.
							PacDataCallMore pdcm2 = PacbaseFactory.eINSTANCE.createPacDataCallMore();
							boolean  addLine = false;

							//set control type
							if (!addLine && (sourceSeg.get_SCONT_Value().trim().length()!=0))
								addLine = true;
							pdcm2.setControlType(sourceSeg.get_SCONT_Value());

							//set updateTarget					    	  

							String value = "";
							if (!sourceSeg.get_COFIM_Value().trim().equals("R*"))
								value = sourceSeg.get_COFIM_Value() + sourceSeg.get_NUENM_Value() + sourceSeg.get_CORUM_Value();
							else
								value = "  " + sourceSeg.get_NUENM_Value() + sourceSeg.get_CORUM_Value();							
							if (!addLine && (value.trim().length()!=0))
								addLine = true;
							pdcm2.setUpdateTarget(value);

							// Transfer direction comes from STRCO1 with a "_" prefix, or NONE when
							// STRCO1 is blank.
							if (sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO1_Value().trim().length() > 0)
								pdcm2.setTransferDirection(PacTransferDirectionValues.get("_" +  sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO1_Value().trim()));
							else
								pdcm2.setTransferDirection(PacTransferDirectionValues._NONE_LITERAL);

							if (addLine)
								pdc.getMoreLines().add(pdcm2);
						}


					}
				}
			}

		}

		// Remembered so the next call can tell whether the target segment changed.
		currentSegment = targetSegment;

	}



}
