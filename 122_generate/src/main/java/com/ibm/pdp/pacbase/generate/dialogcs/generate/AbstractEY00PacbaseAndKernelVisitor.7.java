package com.ibm.pdp.pacbase.generate.dialogcs.generate;

import com.ibm.pdp.mdl.kernel.DataDescriptionExtension;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1C;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import java.util.Iterator;

/**
 * Builds EY1C lines for data elements of a screen or, when no screen is set, a server.
 */
public abstract class AbstractEY00PacbaseAndKernelVisitor {
	protected PacScreen currentScreen = null;
	protected String scrOrSrv;
		
	/**
	 * Default "N" stands for server declaration and maps to a blank G8.
	 */
	String currentDisplayUse = "N"; // A defaut on declare en serveur
	protected RadicalEntity generationEntryPoint;
	
	
	/*
	 * Cree une nouvelle ligne EY1C pour la rubrique donnee
	 */
	protected EY1C createEY1CLine(DataElement de){		
		EY13 temp = new EY13();
		SegmentCompositionPacbaseAndKernelVisitor v = new SegmentCompositionPacbaseAndKernelVisitor(getPacLinksEntitiesService(),generationEntryPoint);			
		// Fills temp from the data description. Its picture, usage, length and type values are
		// copied into the line below, so this must run first.
		v.InitDataDescriptionFromDE(de.getDataDescription(), temp);
		v.setVariant(searchVariant(de));
		v.setCurrentScreen(currentScreen);
		
		EY1C line = new EY1C();		
		PacbaseSegment.GRCLEEY cle = line.get_GRCLEEY_Groupe_Value();
		cle.set_GRNUTIL_Value("0101");
		cle.set_G2_Value(scrOrSrv);
		cle.set_G1_Value("W");
		cle.set_GRG3BIS_Value("A   ");
		cle.set_COCA_Value("H0");		
		cle.set_GRG4A7_Value(de.getName());
		
	// A null currentScreen marks server generation. Only then is currentDisplayUse copied into G8,
	// and its default "N" still gives a blank.
	if(currentScreen ==null){//serveur
			v.setIsServer(true);						
			if(this.currentDisplayUse.equals("N")){
				cle.set_G8_Value(" ");//zone serveur
			}
			else{
				cle.set_G8_Value(this.currentDisplayUse);
			}
		}else{
			v.setIsServer(false);
			cle.set_G8_Value(" ");
		}
		
		PacDataElementDescription pacded = null;
		// If several extensions are PacDataElementDescription, the last one found is kept.
		Iterator<DataDescriptionExtension> extensions = de.getDataDescription().getExtensions().iterator();
		while (extensions.hasNext()) {
			Object extNext = extensions.next();
			if (extNext instanceof PacDataElementDescription){
				pacded = (PacDataElementDescription) extNext;
			}
		}
		
		if (pacded.getParent() !=null){
			DataElement parentDataElement = pacded.getParent();		
			Iterator<DataDescriptionExtension> extensionsPar = parentDataElement.getDataDescription().getExtensions().iterator();
			while (extensionsPar.hasNext()) {
				Object extParNext = extensionsPar.next();
				if (extParNext instanceof PacDataElementDescription) {
					PacDataElementDescription description = (PacDataElementDescription) extParNext;	
				}
			}
		}

		
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_GRLIRU_Value(de.getLabel());
		
		// With a parent, an own label that is empty or only spaces is replaced by the parent's
		// label, and CORUG gets the parent's name. Without a parent, CORUG is left unset.
		if (pacded.getParent() != null){
			if (de.getLabel().trim().length() == 0){				
				line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_GRLIRU_Value(pacded.getParent().getLabel());
			}
			line.get_GRPR19_Groupe_Value().set_CORUG_Value( pacded.getParent().getName());
		}
		line.get_GRPR19_Groupe_Value().set_CORUB_Value (de.getName());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUE_Value(temp.get_PICTUE_Value());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUI_Value(temp.get_PICTUI_Value());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_USAGEI_Value(temp.get_USAGEI_Value());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUS_Value(temp.get_GRPICTU_Groupe_Value().get_GRPICTUA_Groupe_Value().get_PICTUS_Value());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_PICTUC_Value(temp.get_GRPICTU_Groupe_Value().get_GRPICTUA_Groupe_Value().get_PICTUC_Value());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_LORUBE_Value(temp.get_LORUBE_Value());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_LORUBI_Value(temp.get_LORUBI_Value());
		line.get_GRPR19_Groupe_Value().get_GRLIRUB9_Groupe_Value().set_LORUBS_Value(temp.get_LORUBS_Value());
		line.get_GRPR19_Groupe_Value().set_TYRUB_Value(temp.get_TYRUB_Value());
		
		return line;
	}

}
