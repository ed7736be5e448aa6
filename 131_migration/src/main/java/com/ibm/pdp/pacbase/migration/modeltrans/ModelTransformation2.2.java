package com.ibm.pdp.pacbase.migration.modeltrans;
import com.ibm.pdp.mdl.kernel.AggregateValue;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.kernel.util.Util;
import com.ibm.pdp.mdl.pacbase.PacClassControlValues;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataComponent;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacDialogMonitor;
import com.ibm.pdp.mdl.pacbase.PacFiller;
import com.ibm.pdp.mdl.pacbase.PacLVPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacLogicalViewDataTypeValues;
import com.ibm.pdp.mdl.pacbase.PacPresenceCheck;
import com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacSubSchemaAssignment;
import com.ibm.pdp.mdl.pacbase.PacTransferDirectionValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY13;
import com.ibm.pdp.pacbase.migration.segments.PacbaseSegment;
import com.ibm.pdp.pacbase.migration.segments.TA02;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;
import org.eclipse.emf.ecore.EObject;

public class ModelTransformation2 extends Transformation
{

	/**
	 * Null until initListsOfInstances has run.
	 */
	Stack<DataAggregateDescription> sdad = null;

	Stack<Integer> snrure = null;

	private static final ModelTransformation2 modelTransformationManager = new ModelTransformation2();

	private boolean stopScan = false;

	private DataAggregate currentSegment;

	protected TransformedEntities2 aTe;

	protected TA02 currentLine;

	protected String currentLibrary;

	protected String currentProject;

	private boolean isScreenWithMagicalMacro;
	
	protected HashMap<String,Integer> levelLib;
	
	public HashMap<String, VolumeModelUtil.Volume> lsVolume = new HashMap<>();

	private PacDialogMonitor lastMonitor;

	public void updateDataComponent(DataComponent dc, GY13 sourceSeg, Boolean isLV, Boolean isSegmentCalled)
	{

		Object o = null;
		if (!isLV)
		{
			if (dc instanceof Filler)
			{
				PacFiller pacFiller = PacbaseFactory.eINSTANCE.createPacFiller();
				pacFiller.setSortKey(new StringBuilder().append(sourceSeg.get_INDIC_Value()).toString());
				pacFiller.setLabel(sourceSeg.get_GRLIRU_Groupe_Value().getCompleteContentForSegment());
				pacFiller.setFormat(sourceSeg.get_PICTUI_Value().trim());
				pacFiller.setUsage(PacDataElementInternalUsageValues.get("_" + sourceSeg.get_USAGEI_Value()));
				PacPresenceCheck ppc = PacbaseFactory.eINSTANCE.createPacPresenceCheck();
				ppc.setInCreation(PacPresenceCheckValues.get("_" + sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO1_Value()));
				ppc.setInDeletion(PacPresenceCheckValues.get("_" + sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO3_Value()));
				ppc.setInModification(PacPresenceCheckValues.get("_" + sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO2_Value()));
				ppc.setInType4(PacPresenceCheckValues.get("_" + sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO4_Value()));
				ppc.setInType5(PacPresenceCheckValues.get("_" + sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO5_Value()));
				// Only STRCO6 is trimmed before the lookup; the other codes are used exactly as
				// read.
				ppc.setInType6(PacPresenceCheckValues.get("_" + sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO6_Value().trim()));
				pacFiller.setPresenceCheck(ppc);
				o = pacFiller;
				dc.getExtensions().add(pacFiller);
			}
			else if (dc instanceof DataCall)
			{
				PacDataCall pacDataCall = PacbaseFactory.eINSTANCE.createPacDataCall();
				PacDataCall call = pacDataCall;
				pacDataCall.setSortKey(new StringBuilder().append(sourceSeg.get_INDIC_Value()).toString());
				// An empty class control code maps to the NONE literal, not to a lookup of "_".
				if (sourceSeg.get_CLASC_Value().equals(""))
				{
					pacDataCall.setClassControl(PacClassControlValues._NONE_LITERAL);
				}
				else
				{
					pacDataCall.setClassControl(PacClassControlValues.get("_" + sourceSeg.get_CLASC_Value()));
				}
				PacPresenceCheck ppc = PacbaseFactory.eINSTANCE.createPacPresenceCheck();
				ppc.setInCreation(PacPresenceCheckValues.get("_" + sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO1_Value()));
				ppc.setInDeletion(PacPresenceCheckValues.get("_" + sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO3_Value()));
				ppc.setInModification(PacPresenceCheckValues.get("_" + sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO2_Value()));
				ppc.setInType4(PacPresenceCheckValues.get("_" + sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO4_Value()));
				ppc.setInType5(PacPresenceCheckValues.get("_" + sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO5_Value()));
				ppc.setInType6(PacPresenceCheckValues.get("_" + sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO6_Value().trim()));
				pacDataCall.setPresenceCheck(ppc);
				o = pacDataCall;
			}
			PacDataCallMore pdcMore = PacbaseFactory.eINSTANCE.createPacDataCallMore();
			// The more line is attached only if at least one of LCONT, NEGAT, SCONT, VCONT or the
			// update target is non-blank. Its fields are still filled either way.
			boolean addLine = false;
			if (!addLine)
			{
				if (sourceSeg.get_LCONT_Value().trim().length() != 0)
				{
					addLine = true;
				}
			}
			pdcMore.setOperator(sourceSeg.get_LCONT_Value());
			if (!addLine)
			{
				if (sourceSeg.get_NEGAT_Value().trim().length() != 0)
				{
					addLine = true;
				}
			}
			pdcMore.setNegation(sourceSeg.get_NEGAT_Value());
			if (!addLine)
			{
				if (sourceSeg.get_SCONT_Value().trim().length() != 0)
				{
					addLine = true;
				}
			}
			pdcMore.setControlType(sourceSeg.get_SCONT_Value());
			if (!addLine)
			{
				if (sourceSeg.get_VCONT_Value().trim().length() != 0)
				{
					addLine = true;
				}
			}
			// For control type "W" the control value keeps its trailing spaces; for all other
			// types they are dropped.
			if (!sourceSeg.get_SCONT_Value().equals("W"))
			{
				pdcMore.setControlValue(trimRight(sourceSeg.get_VCONT_Value()));
			}
			else
			{
				pdcMore.setControlValue(sourceSeg.get_VCONT_Value());
			}
			String value = "";
			// An "R*" prefix becomes two spaces, so NUENM and CORUM keep the same columns in the
			// target string.
			if (!sourceSeg.get_COFIM_Value().trim().equals("R*"))
			{
				value = sourceSeg.get_COFIM_Value() + sourceSeg.get_NUENM_Value() + sourceSeg.get_CORUM_Value();
			}
			else
			{
				value = "  " + sourceSeg.get_NUENM_Value() + sourceSeg.get_CORUM_Value();
			}
			if (dc instanceof DataCall)
			{
				String coseg = new StringBuilder(String.valueOf(sourceSeg.get_COFIM_Value())).append(sourceSeg.get_NUENM_Value()).toString()
						.trim();
				// When COFIM plus NUENM gives a four-character alphanumeric code and CORUM is
				// blank, CORUB replaces CORUM in the target.
				if (!sourceSeg.get_COFIM_Value().trim().equals("R*") && coseg.length() == 4 && isAlphaNumeric(coseg)
						&& sourceSeg.get_CORUM_Value().trim().length() == 0)
				{
					value = sourceSeg.get_COFIM_Value() + sourceSeg.get_NUENM_Value() + sourceSeg.get_CORUB_Value();
				}
			}
			if (!addLine)
			{
				if (value.trim().length() != 0)
				{
					addLine = true;
				}
			}

			// A blank target leaves the update target unset rather than storing spaces.
			if (value.trim().length() > 0)
			{
				pdcMore.setUpdateTarget(value);
			}

			if (addLine)
			{
				((PacDataComponent) o).getMoreLines().add(pdcMore);
			}
			dc.getExtensions().add(o);
		}
		else
		{
			if (dc instanceof Filler)
			{
				PacFiller pacFiller = PacbaseFactory.eINSTANCE.createPacFiller();
				pacFiller.setSortKey(new StringBuilder().append(sourceSeg.get_INDIC_Value()).toString());
				pacFiller.setFormat(sourceSeg.get_PICTUI_Value().trim());
				pacFiller.setUsage(PacDataElementInternalUsageValues.get("_" + sourceSeg.get_USAGEI_Value()));
				PacFiller filler = pacFiller;
				dc.getExtensions().add(pacFiller);

			}
			else
			{
				// LVCall transformation
				PacLogicalViewCall pacLVCall = PacbaseFactory.eINSTANCE.createPacLogicalViewCall();
				// Data type comes from the trimmed INDIC code and presence from STRCO2.
				pacLVCall.setDataType(PacLogicalViewDataTypeValues.get("_" + sourceSeg.get_INDIC_Value().trim()));
				pacLVCall.setPresence(PacLVPresenceCheckValues.get("_" + sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO2_Value().trim()));
				if (sourceSeg.get_VCONT_Value().trim().length() > 0)
				{
					PacSubSchemaAssignment pacLVSsa = PacbaseFactory.eINSTANCE.createPacSubSchemaAssignment();
					pacLVSsa.setSubSchema1(false);
					pacLVSsa.setSubSchema2(false);
					pacLVSsa.setSubSchema3(false);
					pacLVSsa.setSubSchema4(false);
					pacLVSsa.setSubSchema5(false);
					pacLVSsa.setSubSchema6(false);
					pacLVSsa.setSubSchema7(false);
					pacLVSsa.setSubSchema8(false);
					pacLVSsa.setSubSchema9(false);
					pacLVSsa.setSubSchema10(false);
					// Each of the first ten characters of VCONT flags one sub-schema, in order;
					// only 'O' turns it on, and every other character leaves the false set above.
					if (sourceSeg.get_VCONT_Value().charAt(0) == 'O')
					{
						pacLVSsa.setSubSchema1(true);
					}
					if (sourceSeg.get_VCONT_Value().charAt(1) == 'O')
					{
						pacLVSsa.setSubSchema2(true);
					}
					if (sourceSeg.get_VCONT_Value().charAt(2) == 'O')
					{
						pacLVSsa.setSubSchema3(true);
					}
					if (sourceSeg.get_VCONT_Value().charAt(3) == 'O')
					{
						pacLVSsa.setSubSchema4(true);
					}
					if (sourceSeg.get_VCONT_Value().charAt(4) == 'O')
					{
						pacLVSsa.setSubSchema5(true);
					}
					if (sourceSeg.get_VCONT_Value().charAt(5) == 'O')
					{
						pacLVSsa.setSubSchema6(true);
					}
					if (sourceSeg.get_VCONT_Value().charAt(6) == 'O')
					{
						pacLVSsa.setSubSchema7(true);
					}
					if (sourceSeg.get_VCONT_Value().charAt(7) == 'O')
					{
						pacLVSsa.setSubSchema8(true);
					}
					if (sourceSeg.get_VCONT_Value().charAt(8) == 'O')
					{
						pacLVSsa.setSubSchema9(true);
					}
					if (sourceSeg.get_VCONT_Value().charAt(9) == 'O')
					{
						pacLVSsa.setSubSchema10(true);
					}
					pacLVCall.setSubSchemaAssignment(pacLVSsa);
				}

				PacDataCallMore pdcMore = PacbaseFactory.eINSTANCE.createPacDataCallMore();
				pdcMore.setControlType(sourceSeg.get_SCONT_Value());
				String value = "";
				if (!sourceSeg.get_COFIM_Value().trim().equals("R*"))
				{
					value = sourceSeg.get_COFIM_Value() + sourceSeg.get_NUENM_Value() + sourceSeg.get_CORUM_Value();
				}
				else
				{
					value = "  " + sourceSeg.get_NUENM_Value() + sourceSeg.get_CORUM_Value();
				}
				if (!sourceSeg.get_COFIM_Value().trim().equals("R*"))
				{
					// Unlike the data call case, any non-blank COFIM plus NUENM is enough here to
					// take CORUB when CORUM is blank.
					if ((sourceSeg.get_COFIM_Value() + sourceSeg.get_NUENM_Value()).trim().length() > 0 && sourceSeg.get_CORUM_Value().trim().length() == 0)
					{
						value = sourceSeg.get_COFIM_Value() + sourceSeg.get_NUENM_Value() + sourceSeg.get_CORUB_Value();
					}
				}
				pdcMore.setUpdateTarget(value);
				// A blank STRCO1 maps to the NONE direction; otherwise the trimmed code is used to
				// look up the literal.
				if (sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO1_Value().trim().length() > 0)
				{
					pdcMore.setTransferDirection(PacTransferDirectionValues.get("_" + sourceSeg.get_GRSTRCO_Groupe_Value().get_STRCO1_Value().trim()));
				}
				else
				{
					pdcMore.setTransferDirection(PacTransferDirectionValues._NONE_LITERAL);
				}
				PacDataComponent pdc2 = pacLVCall;
				pdc2.getMoreLines().add(pdcMore);
				dc.getExtensions().add(pdc2);
			}
		}
	}

	/**
	 * Right-pads the library code with spaces to three characters, so "AB" becomes "AB ". A longer
	 * code is returned unchanged and null stays null.
	 */
	public String getCurrentLibrary3chars()
	{
		String result = currentLibrary;
		if (result != null && result.length() != 3)
		{
			result = new String(currentLibrary);
			while (result.length() < 3)
				result += " ";
		}
		return result;
	}

	/**
	 * An empty string counts as alphanumeric. Any Unicode letter or digit is accepted.
	 */
	private boolean isAlphaNumeric(String coseg)
	{
		for (int i = 0; i < coseg.length(); i++)
		{
			if (!Character.isLetterOrDigit(coseg.charAt(i)))
				return false;
		}

		return true;
	}

	protected ModelTransformation2()
	{
		super();
		aTe = new TransformedEntities2();
	}

	/**
	 * Library and project are recorded even when the line has no identification segment. Lines
	 * from libraries that are not visible are skipped, and the result is always the stopScan flag.
	 */
	public boolean instanciateEntity(String ta02) throws Exception
	{
		currentLine = new TA02(ta02);

		// retrieve the type of the created object using the segment
		// identification present in the given String
		PacbaseSegment ps = PacbaseSegment.getPacbaseSegmentFromTA02(currentLine);

		// We proceed only if the line of code present in the given String
		// has an identification segment

		currentLibrary = PacbaseSegment.getDefinitionLibraryFromTA02(currentLine);
		currentProject = ImportMigration2.locationName + "." + currentLibrary;
		// Only an NULRU value of exactly "1" marks the screen.
		isScreenWithMagicalMacro = "1".equals(currentLine.get_NULRU_Value());

		if (ps != null)
		{
			if (!ImportMigration2.getEntitiesInfo().isVisibleLibrary(currentLibrary))
			{
				return stopScan;
			}

			ps.acceptTransformation(modelTransformationManager);
		}

		return stopScan;
	}

	/**
	 * Resets the per-run state. lsVolume and the input aid map are only created when null, so
	 * entries already present are kept between runs.
	 */
	public void initListsOfInstances()
	{
		duplicatedDataUnitMessages = null;
		duplicatedDialogMessages = null;
		aTe = new TransformedEntities2();
		// load all guid and virt
		loadAllGUIDAndVIRT();
		// initialize the stack
		sdad = new Stack<DataAggregateDescription>();
		snrure = new Stack<Integer>();

		currentSegment = null;
		
		levelLib = new HashMap<>();
		
		if (ImportMigration2.getEntitiesInfo().getLsInputAid()==null) ImportMigration2.getEntitiesInfo().setLsInputAid(new HashMap<>());
		lastGGDxLineNumber = "";
		
		if (lsVolume==null) lsVolume = new HashMap<>();
		
		lastMonitor = null;
	}

	private AggregateValue currentAggregateValue;

	private String lastGGDxLineNumber;

	private ArrayList<String> duplicatedDataUnitMessages;

	private ArrayList<String> duplicatedDialogMessages;

	/**
	 * Adds the fields produced by Util.populateDataAggregateDescription to the current aggregate
	 * value. It does nothing when there is no current value or when no enclosing UserEntity is
	 * found.
	 */
	private void initUnspecifiedFieldsForCurrentAggregateValue()
	{
		if (currentAggregateValue == null)
		{
			return;
		}

		EObject oe = currentAggregateValue.eContainer();
		// Climbs the containment chain until it reaches the owning UserEntity, whose meta entity
		// supplies the data description.
		while (oe!=null && !(oe instanceof UserEntity)) 
		{
			oe = oe.eContainer();
		}
				
		if(!(oe instanceof UserEntity)) return;
		
		MetaEntity metaEntity = ((UserEntity) oe).getMetaEntity();
		DataDescription dataDescription = Util.getDataDescription(metaEntity, currentAggregateValue, null);

		DataAggregateDescription dataAggregateDescription = (DataAggregateDescription) dataDescription;
		List<Field> fields = Util.populateDataAggregateDescription(dataAggregateDescription, currentAggregateValue, false, false);
		
		if (KernelPackage.eINSTANCE.getAggregateValue_Fields() != null && !fields.isEmpty())
		{
			currentAggregateValue.getFields().addAll(fields);
		}
	}

	public List<RadicalEntity> getAllTransformedEntities()
	{
		return aTe.getAllEntitiesList();
	}

	public static String getCurrentPackage(String projectName)
	{		
		// With no dot the whole name is taken. The library part is trimmed before the package
		// lookup.
		int beginIndex = projectName.lastIndexOf('.') + 1;
		String lib = projectName.substring(beginIndex).trim();
		
		String currentPackage = ImportMigration2.getEntitiesInfo().getPackageForLib(lib);

		return currentPackage;
	}
	
	public EntitiesInformation.InputAid getInputAid(String code, String pack)
	{
		// Because of the +1, index is never -1; 0 means the package has no dot. For "a.b.c" the
		// lookups run on code+"c", then code+"b", then code+"a", and the first hit wins.
		int index = pack.lastIndexOf('.') + 1;	
		String lib = null;
		String newPack = null;
		EntitiesInformation.InputAid ia1 = null;
		if (index == -1 || index == 0)
		{
			lib = pack;
			newPack = "";
		}
		else
		{
			lib = pack.substring(index);
			newPack = pack.substring(0, index - 1);
		}

		if (lib != null)
		{
			EntitiesInformation.InputAid ia = (EntitiesInformation.InputAid) ImportMigration2.getEntitiesInfo().getLsInputAid().get(code + lib);
			// Only when nothing is registered for this library does the search climb to the
			// enclosing package; it ends with null once the package is used up.
			if (ia == null && newPack.length() != 0) ia1 = getInputAid(code, newPack);
			else ia1 = ia;
		}
		
		return ia1;
	}
	
	public String getLibraryFromProject(String project)
	{
		// Unlike getCurrentPackage, the library part is not trimmed here.
		int beginIndex = project.lastIndexOf('.') + 1;
		String lib = project.substring(beginIndex);
		
		return lib;
	}
	
	public VolumeModelUtil.Volume getVolume(String code, String pack)
	{
		// Same lookup order as getInputAid, but against lsVolume: for "a.b.c" the keys are
		// code+"c", code+"b", then code+"a".
		int index = pack.lastIndexOf('.') + 1;	
		String lib = null;
		String newPack = null;
		VolumeModelUtil.Volume vl1 = null;
		if (index == -1 || index == 0)
		{
			lib = pack;
			newPack = "";
		}
		else
		{
			lib = pack.substring(index);
			newPack = pack.substring(0, index - 1);
		}

		if (lib != null)
		{
			VolumeModelUtil.Volume vl = lsVolume.get(code + lib);
			if (vl == null && newPack.length() != 0) vl1 = getVolume(code, newPack);
			else vl1 = vl;
		}
		
		return vl1;
	}

}
