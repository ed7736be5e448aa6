package com.ibm.pdp.pacbase.generate.ebusiness.generate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntityExtension;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.pacbase.generate.ebusiness.model.EntityEbusinessDefinition;
import com.ibm.pdp.pacbase.generate.util.PacbaseLinksEntitiesService;
import com.ibm.pdp.pacbase.generate.util.PacbaseModelService;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY01;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY12;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY13;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY1C;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.EY22;
import com.ibm.pdp.pacbase.util.extraction.dialog.model.PacbaseSegment;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import org.eclipse.emf.ecore.EObject;

/**
 * This is the base for formatting EY12, EY13 and EY1C key lines. State such as node codes, flags
 * and the order number is kept across calls, and generated lines are appended to entityLines.
 */
public abstract class AbstractEY00PacbaseAndKernelVisitor
{

	public PacbaseLinksEntitiesService ples;

	protected RadicalEntity generationEntryPoint;

	/**
	 * Generated lines are kept in the order they are added.
	 */
	protected ArrayList<PacbaseSegment> entityLines = new ArrayList<PacbaseSegment>();

	protected EntityEbusinessDefinition currentEntityEbusiness = null;

	boolean fromDialServer = false;
	boolean fromLogicalView = false;

	boolean localBuffer = false;

	/**
	 * When this is true, formatCleEY13DialSrvCS also builds the label and CORUB lines.
	 */
	public boolean generationProxy = false;

	/** numéro du groupe B servant à la recherche de CLIRUBC */
	private int numGB = 0;

	/** order number of the segment */
	protected int orderNumberForRoot = 1;

	/**
	 * Equality with currentRootNodeCode selects the root ("G") key layout.
	 */
	protected String currentNodeCode;
	protected String currentRootNodeCode;
	
	/** tab options of MC or monitored entity */
	protected Map<String, String> tabOptionsComMonitor = new HashMap<String, String>();
	/** tab options for MC detected */
	protected Map<String, String> tabOptionsDialogMC = new HashMap<String, String>();
	
	protected Set<String> tabOptionsDialogComMonitorSet = new HashSet<String>();
	protected Map<String, String> tabOptionsDialogComMonitorMap = new HashMap<String, String>();
	
	// detection si une rubrique avec une sous rubrique unique avec le CORUB lors du format de l'EY22 ou EY13 CORUB
	protected boolean rubWithIndicatifU = false;
	
	/**
	 * If search by Dialogue Server or by Logical View - formatCleEY12
	 * @param entityEbusiness
	 * @param ps
	 * @param codeSegment
	 * @param localBuffer
	 */
	protected void formatCleEY12DialSrvCS(EntityEbusinessDefinition entityEbusiness, PacbaseSegment ps, String codeSegment, boolean localBuffer)
	{
			PacbaseSegment.GRCLEEY cleEY12 = ((EY12)ps).get_GRCLEEY_Groupe_Value();
			cleEY12.set_G2_Value(currentEntityEbusiness.getName());
			cleEY12.set_G1_Value(currentEntityEbusiness.getG1());
			cleEY12.set_COCA_Value("7 ");
			// codeSegment needs at least two characters, otherwise substring throws.
			cleEY12.get_GRG4A7_Groupe_Value().set_G7_Value(codeSegment.substring(0,2));
			cleEY12.get_GRG9AB_Groupe_Value().set_GRG9_Value(codeSegment.substring(2));
			((EY12)ps).set_ORGA_Value("U");
			// The root node gets "G   " with G4 "99" and G5 "998" for a local buffer or "999"
			// otherwise. Other nodes get "L   " and the padded order number. currentNodeCode must
			// not be null.
			if(currentNodeCode.equals(currentRootNodeCode)){
				cleEY12.set_GRG3BIS_Value("G   ");
				cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("99");
				if (localBuffer){
					cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("998"); 
				}else{
					cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("999"); 
				}
			}else{
				cleEY12.set_GRG3BIS_Value("L   ");
				String numOrdreCS =  String.valueOf(orderNumberForRoot);
				// Pads orderNumberForRoot to three digits by keeping the last three characters.
				// For example, 7 gives "0007", which becomes "007". 1234 gives "0001234", which
				// becomes "234", so numbers above 999 lose their leading digits.
				String numOrdreCSDigit = "000" + numOrdreCS;
				numOrdreCSDigit = numOrdreCSDigit.substring(numOrdreCSDigit.length() - 3); 
				cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(numOrdreCSDigit);
			}
	}
	
	/**
	 * formatCleEY13
	 * @param entityEbusiness
	 * @param ps
	 * @param codeSegment
	 * @param localBuffer
	 */
	protected void formatCleEY13DialSrvCS(EntityEbusinessDefinition entityEbusiness, PacbaseSegment ps, String codeSegment, boolean localBuffer)
	{
			// Once this is set, formatLibelForCorub takes the dial-server branch and sets GA to
			// "L".
			fromDialServer = true;
			PacbaseSegment.GRCLEEY cleEY13 = ((EY13)ps).get_GRCLEEY_Groupe_Value();
			cleEY13.set_G2_Value(entityEbusiness.getName());
			cleEY13.set_G1_Value(entityEbusiness.getG1());
			cleEY13.set_COCA_Value("7 ");
			cleEY13.get_GRG4A7_Groupe_Value().set_G7_Value(codeSegment.substring(0,2));
			cleEY13.get_GRG9AB_Groupe_Value().set_GRG9_Value(codeSegment.substring(2));
			if(currentNodeCode.equals(currentRootNodeCode)){
				cleEY13.set_GRG3BIS_Value("G   ");
				cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().set_G4_Value("99");
				if (localBuffer){
					cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("998");
				}else{
					cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value("999"); 
				}
			}else{
				cleEY13.set_GRG3BIS_Value("L   ");
				String numOrdreCS =  String.valueOf(orderNumberForRoot);
				String numOrdreCSDigit = "000" + numOrdreCS;
				numOrdreCSDigit = numOrdreCSDigit.substring(numOrdreCSDigit.length() - 3); 
				cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(numOrdreCSDigit);
			}
			// Label and CORUB lines are built only for a PacFolderView or during proxy generation.
			if(this.currentEntityEbusiness.getRadicalEntity() instanceof PacFolderView
				|| this.generationProxy)
			{
				/** format of EY01 line and EY22 if requested lines */
				formatLibelForCorub(ps);
			}
	}
	
	
	/**
	 * If EY13 is a PacbaseEntityRubric,
	 * create common for the two CLEEY13 (libelle and nomenclature)
	 * @param ps
	 */
	protected void formatLibelForCorub(PacbaseSegment ps) 
	{
		EY01 EY13Libel = new EY01();
		// EY13Corub is built from the content of ps, so later edits to it are kept apart from ps.
		// LIRUBC changes made on ps are not carried into it.
		EY13 EY13Corub = new EY13(ps.getCompleteContentForSegment()); 
		EY22 CELineDRub = new EY22();
		EY13Libel.set_GRCLEEY_Value(ps.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());
		
		if (fromDialServer){
			EY13Libel.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("L");
		}else{
			if (fromLogicalView){
				/** classic EY0H U for libel in case of different with EY0H S */
				if (!EY13Corub.get_INDIC_Value().equals("E") && !EY13Corub.get_STRCO1_Value().equals("S")){
					EY13Libel.get_GRCLEEY_Groupe_Value().get_GRG3BIS_Groupe_Value().set_G3_Value("A");
					EY13Libel.get_GRCLEEY_Groupe_Value().set_COCA_Value("HE");
					EY13Libel.get_GRCLEEY_Groupe_Value().get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value("");
					EY13Libel.get_GRCLEEY_Groupe_Value().set_G8_Value("R");
					/** mettre à jour la ligne EY13 de la nomenclature */
					EY13Corub.set_GRCLEEY_Value(EY13Libel.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());
					EY13Corub.set_GRPICTU_Value("");
					/** si la rubrique associée a comme sous rubrique unique */
					if(rubWithIndicatifU){
						/** il faut décrémenter le niveau de la rub */
						int nivru9 = EY13Corub.get_NIVRU_Int_Value();
						nivru9--;
						EY13Corub.set_NIVRU_Value(nivru9);
					}
					EY13Libel.get_GRCLEEY_Groupe_Value().get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value("C");
					/** remplir CELineDRub de la nomenclature */
					CELineDRub.set_GRCLEEY_Value(EY13Libel.get_GRCLEEY_Groupe_Value().getCompleteContentForSegment());
				}
			}
			
		}
		
			RadicalEntity elt = null;
			/** Search the data element named by CORUB */
			String corub = ((EY13)ps).get_CORUB_Value();
			elt = PacbaseModelService.SearchRadicalEntityDuringGeneration(this.generationEntryPoint, corub, "dataelement", this.ples);
		
			
		if (elt instanceof DataElement)
		{
			// The loop keeps the last extension that casts to PacDataElement, and the swallowed
			// exception skips the others. The getDLines call below needs at least one match.
			Iterator<RadicalEntityExtension> extensionsElt = elt.getExtensions().iterator();
			PacDataElement pdelt = null;
			while (extensionsElt.hasNext())
			{
				try { pdelt = (PacDataElement)extensionsElt.next(); }
				catch (Exception e) {}
			}
			Iterator<EObject> DLines = pdelt.getDLines().iterator();
			/** Get wording */
			if (elt.getLabel() != null && elt.getLabel().length() > 0)
			{
				EY13Libel.get_GRPR01_Groupe_Value().set_GRNOBIB7_Value((elt).getLabel());
				((EY13)ps).set_LIRUBC_Value(elt.getLabel());
			}
			
			// pour s'assurer si les lignes ont été ou non trouvées
			boolean DlineLFound = false;
			boolean DlineGFound = false;
			boolean DlineDFound = false;

			DataElement de = (DataElement)elt;
			/** get DLines */
			if (!DLines.equals(null) && DLines.hasNext())
			{
				/** get DLineL to obtain LIRUBC */
				DlineLFound = searchDlineLforLirubc(DLines, ps, DlineLFound, de, CELineDRub);
				// Each search consumes its iterator, so every search gets a fresh iterator over
				// the same D lines.
				Iterator<EObject> DLinesG = pdelt.getDLines().iterator();
				/** get DLineG to obtain LIRUBC */
				DlineGFound = searchDlineGforLirubc(DLinesG, ps, DlineGFound, de, EY13Corub);
				Iterator<EObject> DLinesD = pdelt.getDLines().iterator();
				/** get DLineD */
				DlineDFound = searchDlineDforLirubc(DLinesD, ps, DlineDFound, de, EY13Corub);
			}
			
			Iterator<EObject> DLinesDE = pdelt.getDLines().iterator();
			/** init numGB used to detect the rank of the B-GROUP */
			numGB = 0;
			
			PacDataElementDescription pacded = null;
			/** get DataDescription */
			Iterator extensions = de.getDataDescription().getExtensions().iterator(); 
			// As above, pacded ends as the last PacDataElementDescription extension and must be
			// found before getParent is called.
			while (extensions.hasNext()){
				try { pacded = (PacDataElementDescription) extensions.next(); }
				catch (Exception e) {}
			}
			if (pacded.getParent() != null)
			{
				/** get parent Data Element */
				DataElement parentDataElement = pacded.getParent();
				PacDataElement PParentDataElement = null;
				if (parentDataElement instanceof DataElement)
				{
					Iterator<RadicalEntityExtension> extensionsEltP = parentDataElement.getExtensions().iterator();
					while (extensionsEltP.hasNext())
					{
						try { PParentDataElement = (PacDataElement)extensionsEltP.next(); }
						catch (Exception e) { }
					}
					if(PParentDataElement != null){
						// The parent's L lines are consulted only when the element has none of its
						// own.
						if(!DlineLFound){
							/** get DLines Lines */
							Iterator<EObject> DLinesParent = PParentDataElement.getDLines().iterator();
							if (!DLinesParent.equals(null) && DLinesParent.hasNext()){
								/** get DLineL to obtain LIRUBC */
								DlineLFound = searchDlineLforLirubc(DLinesParent, ps, DlineLFound, parentDataElement, CELineDRub);
							}							
						}
						/** get DLine E for CORUB */
						Iterator<EObject> DLinesParentDE = PParentDataElement.getDLines().iterator();
						if (!DLinesParentDE.equals(null) && DLinesParentDE.hasNext())
						{
							String parentName = parentDataElement.getName();
							searchDlineforCorub(DLinesParentDE, de, CELineDRub, parentName);
						}
					}
					/** if no L line and no own label, take parent label */
					if (!DlineLFound && (elt.getLabel() == null || elt.getLabel().length() < 1)){
						((EY13)ps).set_LIRUBC_Value(parentDataElement.getLabel());
					}
					// Without its own label, the element's EY01 wording falls back to the parent's
					// label.
					if (elt.getLabel() == null || elt.getLabel().length() < 1){
						EY13Libel.get_GRPR01_Groupe_Value().set_GRNOBIB7_Value(parentDataElement.getLabel());
					}
					if (PParentDataElement != null && !DlineDFound){
						/** search the D lines of the parent */
						Iterator <EObject> DLinesParentD =	PParentDataElement.getDLines().iterator();
						if (!DLinesParentD.equals(null) && DLinesParentD.hasNext()){
							DlineDFound = searchDlineDforLirubc(DLinesParentD, ps, DlineDFound, parentDataElement, EY13Corub);
						}
					}
				}	
			}
			/** get DLine E for CORUB */
			if (!DLinesDE.equals(null) && DLinesDE.hasNext())
			{
				// The element's own CORUB search runs after the parent's, using the iterator taken
				// before the parent handling.
				searchDlineforCorub(DLinesDE, de, CELineDRub, null);
			}
		}
		else
		{
			/** if not found - take Lirubc of the nomenclature */
			String label = ((EY13)ps).get_LIRUBC_Value();
			// When no data element is found, the EY01 wording reuses the LIRUBC already on the
			// line.
			EY13Libel.get_GRPR01_Groupe_Value().set_GRNOBIB7_Value(label);
		}
		/** add the EY01 label line unless E or S or local buffer */
		if (!EY13Corub.get_INDIC_Value().equals("E") && !EY13Corub.get_STRCO1_Value().equals("S") && !localBuffer){
			entityLines.add(EY13Libel);
		}
		
		// COCA is "HE" here only when the key was copied into EY13Corub with that value, as the
		// logical-view branch does.
		if (EY13Corub.get_GRCLEEY_Groupe_Value().get_COCA_Value().equals("HE") && !EY13Corub.get_INDIC_Value().equals("E") && !EY13Corub.get_STRCO1_Value().equals("S")){
			entityLines.add(EY13Corub);
		}
	}
	
	/**
	 * formatCleEY12LogicalView
	 * @param entityEbusiness
	 * @param ps
	 * @param numOrd
	 */
	protected void formatCleEY12LogicalView(EntityEbusinessDefinition entityEbusiness, PacbaseSegment ps, int numOrd)
	{
			PacbaseSegment.GRCLEEY cleEY12 = ((EY12)ps).get_GRCLEEY_Groupe_Value();
			cleEY12.set_G2_Value(entityEbusiness.getName());
			cleEY12.set_G1_Value(entityEbusiness.getG1());
			cleEY12.set_COCA_Value("HV");
			String numOrdreCS =  String.valueOf(orderNumberForRoot);
			String numOrdreCSDigit = "000" + numOrdreCS;
			numOrdreCSDigit = numOrdreCSDigit.substring(numOrdreCSDigit.length() - 3); 
			cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(String.valueOf(numOrdreCSDigit));
			// G8 is read into G6BIS before it is cleared two lines below.
			cleEY12.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(cleEY12.get_G8_Value());
			cleEY12.get_GRG4A7_Groupe_Value().set_G7_Value("");
			cleEY12.set_G8_Value("");
			cleEY12.get_GRG9AB_Groupe_Value().set_GRG9_Value("");
			cleEY12.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().set_GA_Value(" ");
	}

	/**
	 * formatCleEY13LogicalView
	 * @param entityEbusiness
	 * @param ps
	 * @param numOrd
	 */
	protected void formatCleEY13LogicalView(EntityEbusinessDefinition entityEbusiness, PacbaseSegment ps, int numOrd)
	{
			PacbaseSegment.GRCLEEY cleEY13 = ((EY13)ps).get_GRCLEEY_Groupe_Value();
			cleEY13.set_G2_Value(entityEbusiness.getName());
			cleEY13.set_G1_Value(entityEbusiness.getG1());
			cleEY13.set_COCA_Value("HV");
			String numOrdreCS =  String.valueOf(orderNumberForRoot);
			String numOrdreCSDigit = "000" + numOrdreCS;
			numOrdreCSDigit = numOrdreCSDigit.substring(numOrdreCSDigit.length() - 3); 
			cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G5_Value(String.valueOf(numOrdreCSDigit));
			cleEY13.get_GRG4A7_Groupe_Value().get_GRG4A6_Groupe_Value().get_GRG5A6_Groupe_Value().set_G6BIS_Value(cleEY13.get_G8_Value());
			cleEY13.get_GRG4A7_Groupe_Value().set_G7_Value("");
			cleEY13.set_G8_Value("");
			/** si elle a comme sous rubrique une rubrique unique */
			if(((EY13)ps).get_INDIC_Value().equals("U")){
				rubWithIndicatifU = true;
			}
			if(!((EY13)ps).get_INDIC_Value().equals("E")){
				// GB is read before GRGAAB, which contains it, is blanked.
				String GB = cleEY13.get_GRG9AB_Groupe_Value().get_GRGAAB_Groupe_Value().get_GB_Value();
				cleEY13.get_GRG9AB_Groupe_Value().set_GRG9_Value(GB);
				cleEY13.get_GRG9AB_Groupe_Value().set_GRGAAB_Value("");
				// Every non-E line goes one NIVRU level deeper. E lines keep their level and get
				// GRG9 "000".
				int nivru9 = ((EY13)ps).get_NIVRU_Int_Value();
				((EY13)ps).set_NIVRU_Value(++nivru9);
			}
			else{
				cleEY13.get_GRG9AB_Groupe_Value().set_GRG9_Value("000");
			}
	}
	
	/**
	 * formatEY1C
	 * @param entityEbusiness
	 * @param aEY1C
	 * @param org
	 */
	protected void formatcleEY1C(EntityEbusinessDefinition entityEbusiness, EY1C aEY1C, String org)
	{
		PacbaseSegment.GRCLEEY cle = aEY1C.get_GRCLEEY_Groupe_Value();
		cle.set_GRNUTIL_Value("0101"); 
		cle.set_G2_Value(entityEbusiness.getName());
		cle.set_G1_Value(entityEbusiness.getG1());
		cle.set_GRG3BIS_Value("B   ");
		// The default is "B   ", and org "H" switches it to "C   ". org must not be null.
		if (org.equals("H")){
			cle.set_GRG3BIS_Value("C   ");
		}
		cle.set_COCA_Value("IK");
		cle.set_GRG4A7_Value("WF00");
	}
	
	/**
	 * cumulGOLines
	 * 
	 */
	protected void cumulGOLines()
	{
		Collection<Map.Entry<String, String>>tabOptionsCollectionMC = this.tabOptionsComMonitor.entrySet();
		Iterator<Map.Entry<String, String>> optionMCIterator = tabOptionsCollectionMC.iterator();
		while (optionMCIterator.hasNext()){
			Map.Entry<String, String> ent = optionMCIterator.next();
			// A monitored option overrides a dialog MC option only when that key already maps to a
			// non-null value. For example, monitor {A=1} and dialog {A=2,B=3} give dialog
			// {A=1,B=3}, and both the set and the map end as A=1, B=3.
			if(this.tabOptionsDialogMC.get(ent.getKey()) != null ){
				this.tabOptionsDialogMC.remove(ent.getKey());
				this.tabOptionsDialogMC.put(ent.getKey(), ent.getValue());
			}
			// The set holds "key=value" strings, so an identical pair is kept once.
			this.tabOptionsDialogComMonitorSet.add((String) ent.getKey()+"="+ent.getValue());
			this.tabOptionsDialogComMonitorMap.put(ent.getKey(), ent.getValue());
		}
		Collection<Map.Entry<String, String>>tabOptionsCollection = this.tabOptionsDialogMC.entrySet();
		Iterator<Map.Entry<String, String>> optionIterator = tabOptionsCollection.iterator();
		// Keys that overlap were already overwritten with the monitor value above, so these puts
		// do not change their values.
		while (optionIterator.hasNext()){
			Map.Entry<String, String> ent = optionIterator.next();
			this.tabOptionsDialogComMonitorSet.add((String) ent.getKey()+"="+ent.getValue());
			this.tabOptionsDialogComMonitorMap.put(ent.getKey(), ent.getValue());
		}
	}
}
