package com.ibm.pdp.pacbase.generate.ebusiness.generate;

import com.ibm.pdp.explorer.model.service.IPTReference;
import com.ibm.pdp.explorer.model.service.IPTRelation;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.util.RadicalEntityWrapper;
import com.ibm.pdp.pacbase.generate.ebusiness.model.EntityEbusinessDefinition;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY12;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1C;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1H;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1O;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IPath;

/**
 * Base for visitors that build PacbaseSegment lines into entityLines. Callers set
 * generationEntryPoint, currentEntityEbusiness and currentComMonitor before using the HR methods,
 * and dialogComMonitorComplementCS before formatCleEY1O.
 */
public abstract class AbstractEY00PacbaseAndKernelVisitor {
	protected RadicalEntity generationEntryPoint;
	
	protected ArrayList<PacbaseSegment> entityLines = new ArrayList<PacbaseSegment>();
	protected PacCommunicationMonitor currentComMonitor=null;
	protected EntityEbusinessDefinition currentEntityEbusiness=null;
	protected boolean dialogServer=false;
	protected boolean dialogFolder=false;
	protected EY1O dialogComMonitorComplementCS=null;

	/**
	 * Orders references by ascending source id, so the HR lines come out in a fixed order whatever
	 * order the model service returns them in.
	 */
	class GestionnaireCompare implements Comparator<IPTReference> {
		@Override
		public int compare(IPTReference o1, IPTReference o2) {
			return o1.getSourceId().compareTo(o2.getSourceId());
		}
	}
	/**
	 * Adds one EY1C line built from the key ps. When org is "H" it adds a copy with G3 set to "A",
	 * and for a communication monitor a further "H5" copy. Both org and ps must be non-null.
	 */
	protected void prepW_IKLineForComMonitor(EntityEbusinessDefinition entityEbusiness, EY13 ps, String org){
		EY1C lineWB_IK = new EY1C();
		// WB
		EY13 keyForWorkFile = ps; 
		String nameOfKey = ps.get_CORUB_Value();
		formatcleEY1C(entityEbusiness, lineWB_IK, org);
		lineWB_IK.get_GRPR19_Groupe_Value().set_CORUB_Value(nameOfKey);
		lineWB_IK.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_GRLIRU_Value(keyForWorkFile.get_LIRUBC_Value());
		lineWB_IK.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUE_Value(keyForWorkFile.get_PICTUE_Value());
		lineWB_IK.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUI_Value(keyForWorkFile.get_PICTUI_Value());
		lineWB_IK.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_USAGEI_Value(keyForWorkFile.get_USAGEI_Value());
		lineWB_IK.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUS_Value(keyForWorkFile.get_GRPICTU_Groupe_Value().get_GRPICTUA_Groupe_Value().get_PICTUS_Value());
		lineWB_IK.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_LORUBE_Value(keyForWorkFile.get_LORUBE_Value());
		lineWB_IK.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_LORUBI_Value(keyForWorkFile.get_LORUBI_Value());
		lineWB_IK.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_LORUBS_Value(keyForWorkFile.get_LORUBS_Value());
		lineWB_IK.get_GRPR19_Groupe_Value().set_TYRUB_Value(keyForWorkFile.get_TYRUB_Value());
		lineWB_IK.get_GRUTFI_Groupe_Value().set_UTFIR_Value("T");
		lineWB_IK.get_GRUTFI_Groupe_Value().set_UTFIA_Value("A");
		lineWB_IK.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().set_GRG9_Value("R");
		lineWB_IK.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GB_Value("00");
		// This must stay after the GRLIRU assignment above. LIRUBC lives inside that group, so
		// setting the group later would overwrite the key name with the key's own LIRUBC.
		lineWB_IK.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().get_GRLIRU_Groupe_Value().set_LIRUBC_Value(nameOfKey);
		entityLines.add(lineWB_IK);	
		// WA
		
		if(org.equals("H")){
			// The copies are built from the finished line's full content, so they must be made
			// after every field above is set. Otherwise they would miss the later values.
			EY1C lineWB_IK_A=new EY1C(lineWB_IK.getCompleteContentForSegment());
			lineWB_IK_A.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("A");
			entityLines.add(lineWB_IK_A);

			if (entityEbusiness instanceof PacCommunicationMonitor) {
				// WD
				EY1C lineWD_H5=new EY1C(lineWB_IK.getCompleteContentForSegment());
				lineWD_H5.get_GRCLEEY_Groupe_Value().set_COCA_Value("H5");
				// The whole GRG3BIS group is set first and G3 inside it second. In the other
				// order, the four-character group value would wipe out the "A".
				lineWD_H5.get_GRCLEEY_Groupe_Value().set_GRG3BIS_Value("D   ");
				lineWD_H5.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("A");
				entityLines.add(lineWD_H5);
			}
		}
	}
		

	/**
	 * Adds one HR/FM line for each location entity in the generation project that refers to this
	 * monitor through GO lines.
	 */
	protected void prepW_HRLineForComMonitor(PacCommunicationMonitor aPacComMonitor){

		// A wrapper is replaced by the monitor it references, so the references are looked up on
		// the real entity.
		if(aPacComMonitor instanceof RadicalEntityWrapper){
			RadicalEntityWrapper rew = (RadicalEntityWrapper) aPacComMonitor;
			RadicalEntity parent = rew.getReferencedRadicalEntity();
			if(parent instanceof PacCommunicationMonitor){
				aPacComMonitor=(PacCommunicationMonitor) parent;
			}
		}

		// These lists hold proxy names already emitted through a dialog folder or dialog server.
		// They last for the whole call, across all references. Folders and servers reached
		// directly are not recorded in them.
		List<String> listReF = new ArrayList<String>();
		List<String> listReS = new ArrayList<String>();
		
		List<IPTReference> superReferences = PTModelService.getReferences(aPacComMonitor.getDesignId(aPacComMonitor.getProject()), 1);
		Collections.sort(superReferences, new GestionnaireCompare());
		
		for (Iterator<IPTReference> ric = superReferences.iterator(); ric.hasNext();){
			IPTReference reference = ric.next();
			// location = folder, server, dialog server, dialog folder
			IPTRelation relation = (IPTRelation) reference.getRelations().get("PacFolder(GOLines[])/PacGLine#GOLines");
			if(relation != null){
				String ref = reference.getSourceId();
				IPath path = PTModelService.getPath(ref);
				RadicalEntity re = PTModelService.getResource(path);
				// Only entities in the same project as generationEntryPoint count. A folder or
				// server emits one line for each GO line of type "O" whose description starts with
				// "LOCATION=". So two such lines give two identical HR lines.
				if (re instanceof PacFolder && ((PacFolder)re).getProject().equals(generationEntryPoint.getProject() )){
					PacFolder folder = (PacFolder)re;
					List<PacGLine> pacGolinesList = ((PacFolder) re).getGOLines();
					Iterator iteratorGoLines = pacGolinesList.iterator();
					while (iteratorGoLines.hasNext()){
						Object obj = iteratorGoLines.next();
						if (obj instanceof PacGLine){
							String typeGOD = ((PacGLine)obj).getLineType();
							if(typeGOD.equals("O")){
								String optionsGO = ((PacGLine)obj).getDescription();
								if (optionsGO.startsWith("LOCATION=")){
									formatW_HRFMLine(folder);
								}
							}
						}
					}
				}
			}
			IPTRelation relationServ = (IPTRelation) reference.getRelations().get("PacServer(GOLines[])/PacGLine#GOLines");
			if(relationServ != null){
				String refS = reference.getSourceId();
				IPath pathS = PTModelService.getPath(refS);
				RadicalEntity reS = PTModelService.getResource(pathS);
				if (reS instanceof PacServer && ((PacServer)reS).getProject().equals(generationEntryPoint.getProject() )){
					PacServer server = (PacServer)reS;
					List<PacGLine> pacGolinesList = ((PacServer) reS).getGOLines();
					Iterator iteratorGoLines = pacGolinesList.iterator();
					while (iteratorGoLines.hasNext()){
						Object obj = iteratorGoLines.next();
						if (obj instanceof PacGLine){
							String typeGOD = ((PacGLine)obj).getLineType();
							if(typeGOD.equals("O")){
								String optionsGO = ((PacGLine)obj).getDescription();
								if (optionsGO.startsWith("LOCATION=")){
									formatW_HRFMLine(server);
								}
							}
						}
					}
				}
			}
			IPTRelation relationDialogueServer = (IPTRelation) reference.getRelations().get("PacDialogServer(GOLines[])/PacGLine#GOLines");
			if(relationDialogueServer != null){
				String refDS = reference.getSourceId();
				IPath pathDS = PTModelService.getPath(refDS);
				RadicalEntity reDS = PTModelService.getResource(pathDS);
				if (reDS instanceof PacDialogServer && ((PacDialogServer)reDS).getProject().equals(generationEntryPoint.getProject() )){
					PacDialogServer dialogServer = (PacDialogServer)reDS;
					List<PacGLine> pacGolinesList = ((PacDialogServer) reDS).getGOLines();
					Iterator iteratorGoLines = pacGolinesList.iterator();
					while (iteratorGoLines.hasNext()){
						Object obj = iteratorGoLines.next();
						if (obj instanceof PacGLine){
							String typeGOD = ((PacGLine)obj).getLineType();
							if(typeGOD.equals("O")){
								String optionsGO = ((PacGLine)obj).getDescription();
								if (optionsGO.startsWith("LOCATION=")){

									// A dialog server is expanded into the servers that refer to
									// it through "PacServer#dialog". Only servers with the same
									// dialog type are kept.
									List<IPTReference> superReferencesDS = PTModelService.getReferences(dialogServer.getDesignId(dialogServer.getProject()), 1);
									Collections.sort(superReferencesDS, new GestionnaireCompare());
									for (Iterator<IPTReference> ricS = superReferencesDS.iterator(); ricS.hasNext();){
										IPTReference referenceDS = ricS.next();
										IPTRelation relationServer = (IPTRelation) referenceDS.getRelations().get("PacServer#dialog");
										if(relationServer != null){
											String refS = referenceDS.getSourceId();
											IPath pathS = PTModelService.getPath(refS);
											RadicalEntity reS = PTModelService.getResource(pathS);
											if (reS instanceof PacServer && ((PacServer)reS).getProject().equals(generationEntryPoint.getProject())){
												PacServer server = (PacServer)reS;
												if (server.getDialogType().equals(dialogServer.getDialogType())){
													// A server reached through several dialog servers is
													// written only once.
													if (!listReS.contains(reS.getProxyName())){
														formatW_HRFMLine(reS);
														listReS.add(reS.getProxyName());
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			IPTRelation relationDialogueFolder = (IPTRelation) reference.getRelations().get("PacDialogFolder(GOLines[])/PacGLine#GOLines");
			if(relationDialogueFolder != null){
				String refDF = reference.getSourceId();
				IPath pathDF = PTModelService.getPath(refDF);
				RadicalEntity reDF = PTModelService.getResource(pathDF);
				if (reDF instanceof PacDialogFolder && ((PacDialogFolder)reDF).getProject().equals(generationEntryPoint.getProject())){
					PacDialogFolder dialogFolder = (PacDialogFolder)reDF;
					List<PacGLine> pacGolinesList = ((PacDialogFolder) reDF).getGOLines();
					Iterator iteratorGoLines = pacGolinesList.iterator();
					while (iteratorGoLines.hasNext()){
						Object obj = iteratorGoLines.next();
						if (obj instanceof PacGLine){
							String typeGOD = ((PacGLine)obj).getLineType();
							if(typeGOD.equals("O")){
								String optionsGO = ((PacGLine)obj).getDescription();
								if (optionsGO.startsWith("LOCATION=")){

									// A dialog folder is expanded into the folders that refer to
									// it through "PacFolder#pacDialogFolder". Each proxy name is
									// written only once.
									List<IPTReference> superReferencesDF = PTModelService.getReferences(dialogFolder.getDesignId(dialogFolder.getProject()), 1);
									Collections.sort(superReferencesDF, new GestionnaireCompare());
									for (Iterator<IPTReference> ricF = superReferencesDF.iterator(); ricF.hasNext();){
										IPTReference referenceDF = ricF.next();
										IPTRelation relationFolder = (IPTRelation) referenceDF.getRelations().get("PacFolder#pacDialogFolder");
										if(relationFolder != null){
											String refF = referenceDF.getSourceId();
											IPath pathF = PTModelService.getPath(refF);
											RadicalEntity reF = PTModelService.getResource(pathF);
											if (reF.getProject().equals(generationEntryPoint.getProject())){
												if (!listReF.contains(reF.getProxyName())){
													formatW_HRFMLine(reF);
													listReF.add(reF.getProxyName());
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Builds one HR line with G4 "FM" for a location entity, keyed on the current ebusiness
	 * entity's G1 and the current monitor's name.
	 */
	protected void formatW_HRFMLine(RadicalEntity re){
		EY1H aEY1H = new EY1H();
		PacbaseSegment.GRCLEEY cle = aEY1H.get_GRCLEEY_Groupe_Value();
		cle.set_GRNUTIL_Value("0101");
		
		cle.set_G1_Value(currentEntityEbusiness.getG1());
		cle.set_G2_Value(currentComMonitor.getName());
		cle.set_COCA_Value("HR");

		cle.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("FM");
		aEY1H.get_GRPR1H_Groupe_Value().set_GRCOECR_Value(re.getName());
		aEY1H.get_GRPR1H_Groupe_Value().set_LIECR_Value(re.getLabel());
		// Folders are tagged "F" and servers "S". For any other entity only the name and label are
		// filled in.
		if (re instanceof PacFolder){
			PacFolder folder = (PacFolder)re;
			aEY1H.get_GRPR1H_Groupe_Value().set_CPCOB1_Value(folder.getExternalName());
			// The error server is optional. Without one, CPCOBT keeps its default.
			if (folder.getErrorServer()!=null){
				aEY1H.get_GRPR1H_Groupe_Value().set_CPCOBT_Value(folder.getErrorServer().getName());
			}
			aEY1H.get_GRPR1H_Groupe_Value().set_TECR_Value("F");
		}
		if (re instanceof PacServer){
			PacServer server = (PacServer)re;
			aEY1H.get_GRPR1H_Groupe_Value().set_CPCOB1_Value(server.getProgramExternalName());
			aEY1H.get_GRPR1H_Groupe_Value().set_CPCOBM_Value(server.getServerExternalName());
			aEY1H.get_GRPR1H_Groupe_Value().set_TECR_Value("S");
		}
		entityLines.add(aEY1H);		
	}

	/**
	 * Writes the fixed server-buffer key, with COCA "7 ", G4 "99" and G5 "997". ps must be an EY12
	 * or the cast fails.
	 */
	protected void formatCleEY12SrvBuff(EntityEbusinessDefinition entityEbusiness, PacbaseSegment ps){
		// keyEY12SrvBuff
		PacbaseSegment.GRCLEEY cleEY12 = ((EY12) ps).get_GRCLEEY_Groupe_Value();
		cleEY12.set_G1_Value(entityEbusiness.getG1());
		cleEY12.set_G2_Value(entityEbusiness.getName());
		// GRG3BIS is a four-character field, so blanking it takes four spaces, as with the "B   "
		// and "D   " values elsewhere.
		cleEY12.set_GRG3BIS_Value("    ");
		cleEY12.set_COCA_Value("7 ");
		cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("99"); 
		cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("997"); 
		cleEY12.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");
	}	

	/**
	 * Same key as formatCleEY12SrvBuff, written into an EY13. ps must be an EY13.
	 */
	protected void formatCleEY13SrvBuff(EntityEbusinessDefinition entityEbusiness, PacbaseSegment ps){
		// keyEY13SrvBuff
		PacbaseSegment.GRCLEEY cleEY13 = ((EY13) ps).get_GRCLEEY_Groupe_Value();
		cleEY13.set_G1_Value(entityEbusiness.getG1());
		cleEY13.set_G2_Value(entityEbusiness.getName());
		cleEY13.set_GRG3BIS_Value("    ");
		cleEY13.set_COCA_Value("7 ");
		cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("99"); 
		cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("997"); 
		cleEY13.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");
	}	

	/**
	 * Writes the "HO" key into dialogComMonitorComplementCS, which must already be created.
	 */
	protected void formatCleEY1O(RadicalEntity re, EntityEbusinessDefinition entityEbusiness){
		//EY1O
		PacbaseSegment.GRCLEEY cleEY1O = dialogComMonitorComplementCS.get_GRCLEEY_Groupe_Value();
		cleEY1O.set_GRNUTIL_Value("0101");
		cleEY1O.set_G2_Value(entityEbusiness.getName());
		cleEY1O.set_G1_Value(entityEbusiness.getG1());
		cleEY1O.set_COCA_Value("HO");
	}	

	/**
	 * Writes the "H2"/"WF" key. GRG3BIS is "B   " by default and "C   " when org is "H". org must
	 * be non-null.
	 */
	protected void formatCleEY12CS(EntityEbusinessDefinition entityEbusiness, PacbaseSegment ps, String currentSegmentName, String org){
		//EY12
		PacbaseSegment.GRCLEEY cleEY12 = ((EY12) ps).get_GRCLEEY_Groupe_Value();
		cleEY12.set_G2_Value(entityEbusiness.getName());
		cleEY12.set_G1_Value(entityEbusiness.getG1());
		
		cleEY12.set_GRG3BIS_Value("B   ");
		if(org.equals("H")){
			cleEY12.set_GRG3BIS_Value("C   ");
		}
		cleEY12.set_COCA_Value("H2");
		cleEY12.get_GRG4A7_Groupe_Value().set_G7_Value("WF");
		cleEY12.get_GRG9AB_Groupe_Value().set_GRG9_Value("00");
		cleEY12.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");

	}	

	/**
	 * Same key as formatCleEY12CS, written into an EY13.
	 */
	protected void formatCleEY13CS(EntityEbusinessDefinition entityEbusiness, PacbaseSegment ps, String currentSegmentName, String org){
		//EY13
		PacbaseSegment.GRCLEEY cleEY13 = ((EY13) ps).get_GRCLEEY_Groupe_Value();
		cleEY13.set_G2_Value(entityEbusiness.getName());
		cleEY13.set_G1_Value(entityEbusiness.getG1());
		
		cleEY13.set_GRG3BIS_Value("B   ");
		if(org.equals("H")){
			cleEY13.set_GRG3BIS_Value("C   ");
		}
		cleEY13.set_COCA_Value("H2");
		cleEY13.get_GRG4A7_Groupe_Value().set_G7_Value("WF");
		cleEY13.get_GRG9AB_Groupe_Value().set_GRG9_Value("00");
		cleEY13.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");

	}	
}
