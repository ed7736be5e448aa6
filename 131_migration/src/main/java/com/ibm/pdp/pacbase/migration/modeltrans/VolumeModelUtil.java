package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.mdl.pacbase.PacClass;
import com.ibm.pdp.mdl.pacbase.PacFeature;
import com.ibm.pdp.mdl.pacbase.PacFilter;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * class for creating filters
 */

public class VolumeModelUtil {

	public static final String         copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Only the first character is used, by transformPattern and isGenericList.
	 */
	public static final String         GENERIC   = "*"; //$NON-NLS-1$

	/** The Constant PREFIXMAF. */
	public static final String         PREFIXMAF = "com.ibm.pdp.maf.rpp.";

	/**
	 * class Volume
	 */
	public static class Volume {

		/** The code of the volume. */
		private String                code;

		/** The ls options by level. */
		private List<OptionsByLevel> lsOptionsByLevel;

		/**
		 * Instantiates a new volume.
		 *
		 * @param name the name of the volume
		 */
		public Volume(final String name) {
			// A volume starts with an empty, mutable level list. The getter returns that live list
			// and the setter stores the caller's list as is, so changes made through either are
			// shared.
			this.code = name;
			this.lsOptionsByLevel = new ArrayList<OptionsByLevel>();
		}

		/**
		 * Gets the code.
		 *
		 * @return the code
		 */
		public String getCode() {
			return this.code;
		}

		/**
		 * Sets the code.
		 *
		 * @param code the new code
		 */
		public void setCode(final String code) {
			this.code = code;
		}

		/**
		 * Gets the ls options by level.
		 *
		 * @return the ls options by level
		 */
		public List<OptionsByLevel> getLsOptionsByLevel() {
			return this.lsOptionsByLevel;
		}

		/**
		 * Sets the ls options by level.
		 *
		 * @param lsOptionsByLevel the new ls options by level
		 */
		public void setLsOptionsByLevel(final List<OptionsByLevel> lsOptionsByLevel) {
			this.lsOptionsByLevel = lsOptionsByLevel;
		}
	}

	/**
	 * class OptionsByLevel
	 */
	public static class OptionsByLevel {

		/** The level of the volume. */
		private int            level;

		/** The options for this level. */
		private List<String>  lsOptions;

		/**
		 * Each level starts with an empty, mutable option list, shared through the getter and
		 * setter as in Volume.
		 */
		public OptionsByLevel(final int level) {
			this.level = level;
			this.lsOptions = new ArrayList<String>();
		}

		/**
		 * Gets the level.
		 *
		 * @return the level
		 */
		public int getLevel() {
			return this.level;
		}

		/**
		 * Sets the level.
		 *
		 * @param level the new level
		 */
		public void setLevel(final int level) {
			this.level = level;
		}

		/**
		 * Gets the ls options.
		 *
		 * @return the ls options
		 */
		public List<String> getLsOptions() {
			return this.lsOptions;
		}

		/**
		 * Sets the ls options.
		 *
		 * @param lsOptions the new ls options
		 */
		public void setLsOptions(final List<String> lsOptions) {
			this.lsOptions = lsOptions;
		}
	}

	/** Length of pattern, depends of component type. */
	public static final HashMap<String, Integer> LENGTHCODE     = new HashMap<String, Integer>();

	/** Names of line for each type of component. */
	public static final HashMap<String, String>  LSDESC         = new HashMap<String, String>();

	/** Radical letter for each type of entity. */
	public static final HashMap<String, String>  LSENTITY       = new HashMap<String, String>();

	/** Radical of MAF notation. */
	public static final HashMap<String, String>  LSMAFCLASS     = new HashMap<String, String>();

	/** Static code. */
	static {

		// length of radical for component type
		LENGTHCODE.put("T", 6); //$NON-NLS-1$
		// Keys are the radical letters used as LSENTITY values. When a value is passed as lgt to
		// findPattern, the length counts the leading radical letter.
		LENGTHCODE.put("E", 6); //$NON-NLS-1$
		LENGTHCODE.put("P", 6); //$NON-NLS-1$
		LENGTHCODE.put("O", 6); //$NON-NLS-1$
		LENGTHCODE.put("R", 3); //$NON-NLS-1$
		LENGTHCODE.put("D", 2); //$NON-NLS-1$
		LENGTHCODE.put("B", 6); //$NON-NLS-1$
		LENGTHCODE.put("S", 4); //$NON-NLS-1$
		LENGTHCODE.put("R", 3); //$NON-NLS-1$
		LENGTHCODE.put("*", 3); //$NON-NLS-1$
		LENGTHCODE.put("I", 6); //$NON-NLS-1$
		LENGTHCODE.put("F", 6); //$NON-NLS-1$
		LENGTHCODE.put("$", 36); //$NON-NLS-1$
		LENGTHCODE.put("V", 6); //$NON-NLS-1$

		// line names
		LSDESC.put("TGC", "gclines"); //$NON-NLS-1$ //$NON-NLS-2$
		// Keys are an entity letter followed by a line code. Values are the description strings
		// that createClassEntity and createRetainedClasses test with equals, so each value must
		// match those literals exactly. Several keys share gclines.
		LSDESC.put("TG", "gclines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("TD", "sections"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("BGC", "gclines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("BG", "gclines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("BGO", "golines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("BGG", "gglines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("BDR", "drlines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("BDH", "dhlines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("BDC", "dclines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("EGC", "gclines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("EG", "gclines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("EGE", "gelines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("ED", "dlines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("DG", "gclines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("DGC", "gclines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("DGE", "gelines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("DLS", "lslines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("OG", "gclines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("OGC", "gclines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("OGO", "golines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("OGE", "gelines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("OCE", "celines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("OM", "celines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("OCP", "cplines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("OCS", "cslines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("PG", "gclines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("PGC", "gclines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("PGO", "golines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("PGE", "gelines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("PCP", "cplines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("PCD", "cdlines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("*GC", "gclines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("*G", "gclines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("IGC", "gclines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("IG", "gclines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("ID", "descriptionlines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("RGC", "gclines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("RG", "gclines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("RL", "llines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("RCE", "celines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("RD", "dlines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("SGC", "gclines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("SG", "gclines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("SGO", "golines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("SGE", "gelines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("SGG", "gglines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("SCE", "celines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("SSS", "sslines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("FD", "datadescription"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("FG", "gclines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("$G", "gclines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("VG", "gclines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("VGC", "gclines"); //$NON-NLS-1$ //$NON-NLS-2$
		LSDESC.put("VD", "dlines"); //$NON-NLS-1$ //$NON-NLS-2$

		// radical letter of each entity type
		LSENTITY.put("DataElement".toLowerCase(), "E"); //$NON-NLS-1$ //$NON-NLS-2$
		// Keys are lower-cased type names, so lookups must lower-case first. Values are the
		// letters that key LENGTHCODE and the switch in createRetainedClasses.
		LSENTITY.put("DataUnit".toLowerCase(), "D"); //$NON-NLS-1$ //$NON-NLS-2$
		LSENTITY.put("DataAggregate".toLowerCase(), "S"); //$NON-NLS-1$ //$NON-NLS-2$
		LSENTITY.put("PacLibrary".toLowerCase(), "*"); //$NON-NLS-1$ //$NON-NLS-2$
		LSENTITY.put("PacBlockBase".toLowerCase(), "B"); //$NON-NLS-1$ //$NON-NLS-2$
		LSENTITY.put("PacDialog".toLowerCase(), "O"); //$NON-NLS-1$ //$NON-NLS-2$
		LSENTITY.put("PacReport".toLowerCase(), "R"); //$NON-NLS-1$ //$NON-NLS-2$
		LSENTITY.put("PacInputAid".toLowerCase(), "I"); //$NON-NLS-1$ //$NON-NLS-2$
		LSENTITY.put("PacMacro".toLowerCase(), "P"); //$NON-NLS-1$ //$NON-NLS-2$
		LSENTITY.put("Meta".toLowerCase(), "F"); //$NON-NLS-1$ //$NON-NLS-2$
		LSENTITY.put("UserEntity".toLowerCase(), "$"); //$NON-NLS-1$ //$NON-NLS-2$
		LSENTITY.put("PacText".toLowerCase(), "T"); //$NON-NLS-1$ //$NON-NLS-2$
		LSENTITY.put("PacVolume".toLowerCase(), "V"); //$NON-NLS-1$ //$NON-NLS-2$

		// MAF class name associated
		LSMAFCLASS.put("DataElement".toLowerCase(), "pac.dataelement.DataElement"); //$NON-NLS-1$ //$NON-NLS-2$
		// Values have the same form as names given to createRadicalElementClass, which prepends
		// PREFIXMAF. PacDialogServer, PacScreen, PacServer and PacProgram appear here but not in
		// LSENTITY; they are the extra types that createListSearchFor adds.
		LSMAFCLASS.put("DataUnit".toLowerCase(), "pac.datastructure.DataStructure"); //$NON-NLS-1$ //$NON-NLS-2$
		LSMAFCLASS.put("DataAggregate".toLowerCase(), "pac.segment.AbstractSegment"); //$NON-NLS-1$ //$NON-NLS-2$
		LSMAFCLASS.put("PacLibrary".toLowerCase(), "pac.library.Library"); //$NON-NLS-1$ //$NON-NLS-2$
		LSMAFCLASS.put("PacBlockBase".toLowerCase(), "pac.blockbase.BlockBase"); //$NON-NLS-1$ //$NON-NLS-2$
		LSMAFCLASS.put("PacDialog".toLowerCase(), "pac.dialog.AbstractDialog"); //$NON-NLS-1$ //$NON-NLS-2$
		LSMAFCLASS.put("PacDialogServer".toLowerCase(), "pac.dialogserver.AbstractDialogServer"); //$NON-NLS-1$ //$NON-NLS-2$
		LSMAFCLASS.put("PacScreen".toLowerCase(), "pac.dialog.Screen"); //$NON-NLS-1$ //$NON-NLS-2$
		LSMAFCLASS.put("PacServer".toLowerCase(), "pac.dialogserver.Server"); //$NON-NLS-1$ //$NON-NLS-2$
		LSMAFCLASS.put("PacReport".toLowerCase(), "pac.report.Report"); //$NON-NLS-1$ //$NON-NLS-2$
		LSMAFCLASS.put("PacInputAid".toLowerCase(), "pac.inputaid.InputAid"); //$NON-NLS-1$ //$NON-NLS-2$
		LSMAFCLASS.put("PacProgram".toLowerCase(), "pac.program.Program"); //$NON-NLS-1$ //$NON-NLS-2$
		LSMAFCLASS.put("PacMacro".toLowerCase(), "pac.macro.Macro"); //$NON-NLS-1$ //$NON-NLS-2$
		LSMAFCLASS.put("Meta".toLowerCase(), "kernel.MetaEntity"); //$NON-NLS-1$ //$NON-NLS-2$
		LSMAFCLASS.put("UserEntity".toLowerCase(), "kernel.UserEntity"); //$NON-NLS-1$ //$NON-NLS-2$
		LSMAFCLASS.put("PacText".toLowerCase(), "pac.text.Text"); //$NON-NLS-1$ //$NON-NLS-2$
		LSMAFCLASS.put("PacVolume".toLowerCase(), "pac.volume.Volume"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Creates the default filter Only "name", "label" and "project" are included by
	 * default.
	 * @return the new default filter
	 */
	static PacFilter createDefaultFilter() {

		// Create some default filtered attributes in radicalElement
		PacFilter filter = PacbaseFactory.eINSTANCE.createPacFilter();
		// Builds a new filter whose only retained class is kernel.RadicalElement with name, label
		// and project. createClassRadicalElement followed by createFeatureRadicalElement builds
		// the same class without a filter. Each call returns new objects.
		PacClass classFilter = PacbaseFactory.eINSTANCE.createPacClass();
		String mafprefix = PREFIXMAF + "kernel.RadicalElement"; //$NON-NLS-1$
		classFilter.setName(mafprefix);

		// add the feature "name"
		PacFeature featureNameFilter = PacbaseFactory.eINSTANCE.createPacFeature();
		featureNameFilter.setName("name"); //$NON-NLS-1$
		classFilter.getRetainedFeatures().add(featureNameFilter);

		// add the feature "label"
		PacFeature featureLabelFilter = PacbaseFactory.eINSTANCE.createPacFeature();
		featureLabelFilter.setName("label"); //$NON-NLS-1$
		classFilter.getRetainedFeatures().add(featureLabelFilter);

		// add the feature "project"
		PacFeature featureProjectFilter = PacbaseFactory.eINSTANCE.createPacFeature();
		featureProjectFilter.setName("project"); //$NON-NLS-1$
		classFilter.getRetainedFeatures().add(featureProjectFilter);
		filter.getRetainedClasses().add(classFilter);

		return filter;
	}

	/**
	 * Creates the abstract radical element.
	 *
	 * @return classAbstractRadicalElement
	 */
	static PacClass createAbstractRadicalElement() {

		// Create class AbstractRadicalElement
		String prefix = PREFIXMAF + "pac.common."; //$NON-NLS-1$
		PacClass classAbstractRadicalElement = PacbaseFactory.eINSTANCE.createPacClass();
		classAbstractRadicalElement.setName(prefix + "AbstractRadicalElement"); //$NON-NLS-1$

		return classAbstractRadicalElement;
	}

	/**
	 * Creates the abstract radical element GC.
	 *
	 * @param pacFilter the pac filter
	 * @param allRetainedClasses the all retained classes
	 */
	static void createAbstractRadicalElementGC(final PacFilter pacFilter, final List<PacClass> allRetainedClasses) {

		// Create class AbstractRadicalElement, only if it isn't already retained
		PacClass classEntity = PacbaseFactory.eINSTANCE.createPacClass();
		classEntity.setName(PREFIXMAF + "pac.common.AbstractRadicalElement"); //$NON-NLS-1$

		// This uses the same name check as createRadicalElementClass. The class goes into both the
		// filter and the shared list once and never receives features.
		boolean found = false;
		for (int i = 0; i < allRetainedClasses.size(); i++) {
			PacClass cls = allRetainedClasses.get(i);
			if (cls.getName().equals(PREFIXMAF + "pac.common.AbstractRadicalElement")) { //$NON-NLS-1$
				found = true;
				classEntity = cls;
				break;
			}
		}
		if (!found) {
			pacFilter.getRetainedClasses().add(classEntity);
			allRetainedClasses.add(classEntity);
		}

		return;
	}

	/**
	 * Creates the xclass.
	 *
	 * @param name the name of the mustBeInstanceOf
	 * @param pacFilter the pac filter
	 * @param allRetainedClasses the all retained classes
	 * @return the pac class
	 */
	static PacClass createRadicalElementClass(final String name, final PacFilter pacFilter,
			final List<PacClass> allRetainedClasses) {

		// The full name is PREFIXMAF plus name. If a class of that name is already retained, that
		// instance is returned and the new one is dropped, so callers' features accumulate on one
		// object per name. A new class is added to both pacFilter and allRetainedClasses, which
		// keeps the two in step.
		PacClass classEntity = PacbaseFactory.eINSTANCE.createPacClass();
		classEntity.setName(PREFIXMAF + name);

		// Add the class only if it isn't already done
		boolean found = false;
		for (int i = 0; i < allRetainedClasses.size(); i++) {
			PacClass cls = allRetainedClasses.get(i);
			if (cls.getName().equals(PREFIXMAF + name)) {
				found = true;
				classEntity = cls;
				break;
			}
		}
		if (!found) {
			pacFilter.getRetainedClasses().add(classEntity);
			allRetainedClasses.add(classEntity);
		}

		return classEntity;
	}

	/**
	 * A feature for DataElement entity.
	 *
	 * @param classEntity the the class of the entity (PacClass)
	 * @return the updated class DataElement
	 */
	static PacClass createFeatureDefDataElement(final PacClass classEntity) {

		// Create some filtered attributes in class DataElement
		PacFeature feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("blankwhenzero"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("inputformat"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("internalformat"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("internalusage"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("outputformat"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("type"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("generationlibrary"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("parent"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		return classEntity;
	}

	/**
	 * A feature for DataStructure entity.
	 *
	 * @param classEntity the the class of the entity (PacClass)
	 */
	static void createFeatureDefDataStructure(final PacClass classEntity) {

		// Create some filtered attributes in class DataStructure
		PacFeature feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("comments"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("type"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("generationlibrary"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);
	}

	/**
	 * A feature for AbstractSegment entity.
	 *
	 * @param classEntity the the class of the entity (PacClass)
	 */
	static void createFeatureDefAbstractSegment(final PacClass classEntity) {

		// Create some filtered attributes in class AbstractSegment
		PacFeature feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("occurrencesnumber"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("tablesize"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("type"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("datastructure"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("generationlibrary"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);
	}

	/**
	 * A feature for Table entity.
	 *
	 * @param classEntity the the class of the entity (PacClass)
	 */
	static void createFeatureDefTable(final PacClass classEntity) {

		// Create some filtered attributes in class Table
		PacFeature feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("tablenumber"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);
	}

	/**
	 * A feature for LogicalView entity.
	 *
	 * @param classEntity the the class of the entity (PacClass)
	 */
	static void createFeatureDefLogicalView(final PacClass classEntity) {

		// Create some filtered attributes in class LogicalView
		PacFeature feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("transferdirection"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);
	}

	/**
	 * A feature for Text entity.
	 *
	 * @param classEntity the the class of the entity (PacClass)
	 */
	static void createFeatureDefText(final PacClass classEntity) {

		// Create some filtered attributes in class Text
		PacFeature feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("sectiontype"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("texttype"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);
	}

	/**
	 * A feature for Report entity.
	 *
	 * @param classEntity the the class of the entity (PacClass)
	 */
	static void createFeatureDefReport(final PacClass classEntity) {

		// Create some filtered attributes in class Report
		PacFeature feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("comment"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("decimalpartlength"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("editioncomment"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("editioncondition"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("integerpartlength"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("labellength"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("linelength"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("linesperpage"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("nature"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("sectionpriority"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("tablesize"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("type"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("writeoption"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);
	}

	/**
	 * A feature for InputAid entity.
	 *
	 * @param classEntity the the class of the entity (PacClass)
	 */
	static void createFeatureDefInputAid(final PacClass classEntity) {

		// Create some filtered attributes in class InputAid
		PacFeature feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("type"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);
	}

	/**
	 * A feature for Library entity.
	 *
	 * @param classEntity the the class of the entity (PacClass)
	 */
	static void createFeatureDefLibrary(final PacClass classEntity) {

		// Create some filtered attributes in class Library
		PacFeature feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("alphanumericdelimiter"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("centuryreferenceyear"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("centurysystemdate"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("coboltype"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("commentsinsertionoption"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("decimalpointdelimiter"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("generateddateformat"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("generatedlanguage"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("maptype"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

	}

	/**
	 * A feature for BlockBase entity.
	 *
	 * @param classEntity the the class of the entity (PacClass)
	 */
	static void createFeatureDefBlockBase(final PacClass classEntity) {

		// Create some filtered attributes in BlockBase
		PacFeature feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("blocktype"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("externalname"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("generatefolder"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("generateproject"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("generationoption"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("type"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("versionnumber"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

	}

	/**
	 * A feature for CodasylBlockBase entity.
	 *
	 * @param classEntity the the class of the entity (PacClass)
	 */
	static void createFeatureDefCodasylBlockBase(final PacClass classEntity) {

		// Create some filtered attributes in CodasylBlockBase
		PacFeature feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("schemanumber"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);
	}

	/**
	 * A feature for Program entity.
	 *
	 * @param classEntity the the class of the entity (PacClass)
	 */
	static void createFeatureDefProgram(final PacClass classEntity) {

		// Create some filtered attributes in Program
		// cobolfolder, cobolproject, presencevalidation, programid, programstructure,
		// variant, generationlibrary
		PacFeature feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("cobolfolder"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("cobolproject"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("presencevalidation"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("programid"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("programstructure"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("variant"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("generationlibrary"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);
	}

	/**
	 * A feature for Macro entity.
	 *
	 * @param classEntity the the class of the entity (PacClass)
	 */
	static void createFeatureDefMacro(final PacClass classEntity) {

		// Create some filtered attributes in Macro
		// mergepriority, programid, source
		PacFeature feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("mergepriority"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("programid"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("source"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);
	}

	/**
	 * A feature for AbstractDialog entity.
	 *
	 * @param classEntity the the class of the entity (PacClass)
	 */
	static void createFeatureDefAbstractDialog(final PacClass classEntity) {

		// Create some filtered attributes in AbstractDialog
		// cobolfolder, cobolproject, coboltype, dialogtype, displaycolorattribute,
		// displayintensityattribute,
		// displaypresentationattribute, errorfieldcolorattribute,
		// errorfieldintensityattribute,
		// errorfieldpresentationattribute, errormessagecolorattribute,
		// errormessageintensityattribute, errormessagepresentationattribute
		// helpcharacterelement, helpcharacterscreen, initialcharacter,
		// inputcolorattribute,
		// inputintensityattribute, inputpresentationattribute, labelcolorattribute,
		// labelintensityattribute, labelpresentation, labelpresentationattribute
		// mapfolder, maptype, programexternalname, screencolumnnumber, screenlinenumber
		// tabs, transactioncode, generationlibrary
		PacFeature feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("cobolfolder"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("cobolproject"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("coboltype"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("dialogtype"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("displaycolorattribute"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("displayintensityattribute"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("displaypresentationattribute"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("errorfieldcolorattribute"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("errorfieldintensityattribute"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("errorfieldpresentationattribute"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("errormessagecolorattribute"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("errormessageintensityattribute"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("errormessagepresentationattribute"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("helpcharacterelement"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("helpcharacterscreen"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("initialcharacter"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("inputcolorattribute"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("inputintensityattribute"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("inputpresentationattribute"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("labelcolorattribute"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("labelintensityattribute"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("labelpresentation"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("labelpresentationattribute"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("mapfolder"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("maptype"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("programexternalname"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("screencolumnnumber"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("screenlinenumber"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("tabs"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("transactioncode"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("generationlibrary"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);
	}

	/**
	 * A feature for Screen entity.
	 *
	 * @param classEntity the the class of the entity (PacClass)
	 */
	static void createFeatureDefScreen(final PacClass classEntity) {

		// Create some filtered attributes in Screen
		PacFeature feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("screenexternalname"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);
	}

	/**
	 * A feature for AbstractDialogServer entity.
	 *
	 * @param classEntity the the class of the entity (PacClass)
	 */
	static void createFeatureDefAbstractDialogServer(final PacClass classEntity) {
		// Create some filtered attributes in AbstractDialogServer
		PacFeature feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("cobolfolder"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("cobolproject"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("coboltype"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("dialogservertype"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("maptype"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("programexternalname"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);

		feature = PacbaseFactory.eINSTANCE.createPacFeature();
		feature.setName("transactioncode"); //$NON-NLS-1$
		classEntity.getRetainedFeatures().add(feature);
	}

	/**
	 * Creates the class RadicalElement. This class is parent to RPP classes.
	 *
	 * @return the class RadicalElement
	 */
	static PacClass createClassRadicalElement() {

		// Create class RadicalElement
		String prefix = PREFIXMAF;
		PacClass classRadicalElement = PacbaseFactory.eINSTANCE.createPacClass();
		classRadicalElement.setName(prefix + "kernel.RadicalElement"); //$NON-NLS-1$

		return classRadicalElement;
	}

	/**
	 * Creates attributes for the class RadicalElement. This class is parent to RPP
	 * classes, "name", "label" and "project" are included.
	 *
	 * @param classRadicalElement the class RadicalElement to update
	 * @return the class RadicalElement updated
	 */
	static PacClass createFeatureRadicalElement(final PacClass classRadicalElement) {

		// Create some filtered attributes in radicalElement

		// add the feature "name"
		PacFeature featureNameFilter = PacbaseFactory.eINSTANCE.createPacFeature();
		featureNameFilter.setName("name"); //$NON-NLS-1$
		classRadicalElement.getRetainedFeatures().add(featureNameFilter);

		// add the feature "label"
		PacFeature featureLabelFilter = PacbaseFactory.eINSTANCE.createPacFeature();
		featureLabelFilter.setName("label"); //$NON-NLS-1$
		classRadicalElement.getRetainedFeatures().add(featureLabelFilter);

		// add the feature "project"
		PacFeature featureProjectFilter = PacbaseFactory.eINSTANCE.createPacFeature();
		featureProjectFilter.setName("project"); //$NON-NLS-1$
		classRadicalElement.getRetainedFeatures().add(featureProjectFilter);

		return classRadicalElement;
	}

	/**
	 * Creates the class Keyword.
	 *
	 * @return the class Keyword
	 */
	static PacClass createClassKeyword() {

		// Create class Keyword
		String prefix = PREFIXMAF;
		PacClass classRadicalElement = PacbaseFactory.eINSTANCE.createPacClass();
		classRadicalElement.setName(prefix + "kernel.Keyword"); //$NON-NLS-1$

		return classRadicalElement;
	}

	/**
	 * Creates the class GLine.
	 *
	 * @return the class GLine
	 */
	static PacClass createClassGLine() {

		// Create class GLine
		String prefix = PREFIXMAF;
		PacClass classRadicalElement = PacbaseFactory.eINSTANCE.createPacClass();
		classRadicalElement.setName(prefix + "pac.common.GLine"); //$NON-NLS-1$

		return classRadicalElement;
	}

	/**
	 * Creates the list with all types to be studied.
	 *
	 * @param typeOfEntity type of the first component
	 * @return a list of one or more component types
	 */
	static List<String> createListSearchFor(final String typeOfEntity) {

		// initialize the list
		List<String> listofEntities = new ArrayList<String>();

		// insert the entity
		listofEntities.add(typeOfEntity);

		// Special case : the parent is dialog, we have to find also
		// screen and dialogServer
		if (typeOfEntity.equals("PacDialog".toLowerCase())) { //$NON-NLS-1$
			listofEntities.add("PacScreen".toLowerCase()); //$NON-NLS-1$
			listofEntities.add("PacDialogServer".toLowerCase()); //$NON-NLS-1$
			listofEntities.add("PacServer".toLowerCase()); //$NON-NLS-1$
		}
		// Special case : the parent is macro, we have to find also
		// program
		if (typeOfEntity.equals("PacMacro".toLowerCase())) { //$NON-NLS-1$
			listofEntities.add("PacProgram".toLowerCase()); //$NON-NLS-1$
		}
		// Type names are lower-case, matching the LSENTITY and LSMAFCLASS keys. The comparison is
		// case-sensitive, so "PacDialog" with capitals gets no extra entries. "pacdialog" gives
		// [pacdialog, pacscreen, pacdialogserver, pacserver], "pacmacro" gives [pacmacro,
		// pacprogram], and any other type gives a one-element list.
		return listofEntities;
	}

	/**
	 * Creates the class for the entity defined in parameters.
	 * @param pacFilter the pac filter
	 * @param entityType the type of an entity
	 *
	 * @param description information for class to retain
	 * @param allClasses the list of class already in the filter
	 */
	public static void createClassEntity(final PacFilter pacFilter, final String entityType, final String description,
			final List<String> allClasses) {

		// special case for gcline
		if (description.equals("gclines") || description.equals("golines") || description.equals("gelines") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				|| description.equals("gglines")) { //$NON-NLS-1$
			// All four general-line kinds share the single GLine class, which addClasses adds only
			// once by name.
			PacClass classGLine = PacbaseFactory.eINSTANCE.createPacClass();
			classGLine.setName(PREFIXMAF + "pac.common.GLine"); //$NON-NLS-1$
			addClasses(pacFilter, classGLine, allClasses);
		}

		// These tests are independent, but description can equal only one literal, so at most one
		// block runs. For celines and dlines, an entityType with no branch adds nothing.
		// entityType is compared as a whole string here, unlike createRetainedClasses, which reads
		// only its first character.
		if (description.equals("celines")) { //$NON-NLS-1$
			// the case of segment
			if (entityType.equals("S")) { //$NON-NLS-1$
				PacClass classCELine = PacbaseFactory.eINSTANCE.createPacClass();
				classCELine.setName(PREFIXMAF + "pac.segment.CELine"); //$NON-NLS-1$
				addClasses(pacFilter, classCELine, allClasses);
				classCELine = PacbaseFactory.eINSTANCE.createPacClass();
				classCELine.setName(PREFIXMAF + "pac.segment.MoreControls"); //$NON-NLS-1$
				addClasses(pacFilter, classCELine, allClasses);
			}
			//	the case of dialog
			if (entityType.equals("O")) { //$NON-NLS-1$
				PacClass classCELine = PacbaseFactory.eINSTANCE.createPacClass();
				classCELine.setName(PREFIXMAF + "pac.common.dialog.AbstractCELine"); //$NON-NLS-1$
				addClasses(pacFilter, classCELine, allClasses);
			}
			//	the case of report
			if (entityType.equals("R")) { //$NON-NLS-1$
				PacClass classCELine = PacbaseFactory.eINSTANCE.createPacClass();
				classCELine.setName(PREFIXMAF + "pac.report.CELine"); //$NON-NLS-1$
				addClasses(pacFilter, classCELine, allClasses);
				classCELine = PacbaseFactory.eINSTANCE.createPacClass();
				classCELine.setName(PREFIXMAF + "pac.report.CompositionCELine"); //$NON-NLS-1$
				addClasses(pacFilter, classCELine, allClasses);
				classCELine = PacbaseFactory.eINSTANCE.createPacClass();
				classCELine.setName(PREFIXMAF + "pac.report.SourceLine"); //$NON-NLS-1$
				addClasses(pacFilter, classCELine, allClasses);
			}
		}

		if (description.equals("dlines")) { //$NON-NLS-1$
			// the case of data element
			if (entityType.equals("E")) { //$NON-NLS-1$
				PacClass classDLine = PacbaseFactory.eINSTANCE.createPacClass();
				classDLine.setName(PREFIXMAF + "pac.dataelement.DataElementDescription"); //$NON-NLS-1$
				addClasses(pacFilter, classDLine, allClasses);
			}
			//	the case of report
			if (entityType.equals("R")) { //$NON-NLS-1$
				PacClass classDLine = PacbaseFactory.eINSTANCE.createPacClass();
				classDLine.setName(PREFIXMAF + "pac.report.DLine"); //$NON-NLS-1$
				addClasses(pacFilter, classDLine, allClasses);
				classDLine = PacbaseFactory.eINSTANCE.createPacClass();
				classDLine.setName(PREFIXMAF + "pac.report.EditionLine"); //$NON-NLS-1$
				addClasses(pacFilter, classDLine, allClasses);
			}
		}

		// create class of text sections and each section has a list of lines
		if (description.equals("sections")) { //$NON-NLS-1$
			PacClass classDLine = PacbaseFactory.eINSTANCE.createPacClass();
			classDLine.setName(PREFIXMAF + "pac.text.Section"); //$NON-NLS-1$
			addClasses(pacFilter, classDLine, allClasses);
			classDLine = PacbaseFactory.eINSTANCE.createPacClass();
			classDLine.setName(PREFIXMAF + "pac.text.AbstractTextLine"); //$NON-NLS-1$
			addClasses(pacFilter, classDLine, allClasses);
		}

		if (description.equals("drlines")) { //$NON-NLS-1$
			PacClass classDLine = PacbaseFactory.eINSTANCE.createPacClass();
			classDLine.setName(PREFIXMAF + "pac.blockbase.RelationalBlockBase"); //$NON-NLS-1$
			addClasses(pacFilter, classDLine, allClasses);
			classDLine = PacbaseFactory.eINSTANCE.createPacClass();
			classDLine.setName(PREFIXMAF + "pac.blockbase.DRLine"); //$NON-NLS-1$
			addClasses(pacFilter, classDLine, allClasses);
			classDLine = PacbaseFactory.eINSTANCE.createPacClass();
			classDLine.setName(PREFIXMAF + "pac.blockbase.DRKLine"); //$NON-NLS-1$
			addClasses(pacFilter, classDLine, allClasses);
		}

		if (description.equals("dclines")) { //$NON-NLS-1$
			PacClass classDLine = PacbaseFactory.eINSTANCE.createPacClass();
			classDLine.setName(PREFIXMAF + "pac.blockbase.CodasylBlockBase"); //$NON-NLS-1$
			addClasses(pacFilter, classDLine, allClasses);
			classDLine = PacbaseFactory.eINSTANCE.createPacClass();
			classDLine.setName(PREFIXMAF + "pac.blockbase.DCLine"); //$NON-NLS-1$
			addClasses(pacFilter, classDLine, allClasses);
		}

		if (description.equals("dhlines")) { //$NON-NLS-1$
			PacClass classDLine = PacbaseFactory.eINSTANCE.createPacClass();
			classDLine.setName(PREFIXMAF + "pac.blockbase.HierarchicalBlockBase"); //$NON-NLS-1$
			addClasses(pacFilter, classDLine, allClasses);
			classDLine = PacbaseFactory.eINSTANCE.createPacClass();
			classDLine.setName(PREFIXMAF + "pac.blockbase.DHLine"); //$NON-NLS-1$
			addClasses(pacFilter, classDLine, allClasses);
		}

		if (description.equals("cplines")) { //$NON-NLS-1$
			PacClass classDLine = PacbaseFactory.eINSTANCE.createPacClass();
			classDLine.setName(PREFIXMAF + "pac.program.MacroParameters"); //$NON-NLS-1$
			addClasses(pacFilter, classDLine, allClasses);
			classDLine = PacbaseFactory.eINSTANCE.createPacClass();
			classDLine.setName(PREFIXMAF + "pac.program.CPLine"); //$NON-NLS-1$
			addClasses(pacFilter, classDLine, allClasses);
		}

		if (description.equals("cslines")) { //$NON-NLS-1$
			PacClass classDLine = PacbaseFactory.eINSTANCE.createPacClass();
			classDLine.setName(PREFIXMAF + "pac.common.dialog.AbstractCSLine"); //$NON-NLS-1$
			addClasses(pacFilter, classDLine, allClasses);
		}

		if (description.equals("cdlines")) { //$NON-NLS-1$
			PacClass classDLine = PacbaseFactory.eINSTANCE.createPacClass();
			classDLine.setName(PREFIXMAF + "pac.program.CDLine"); //$NON-NLS-1$
			addClasses(pacFilter, classDLine, allClasses);
			classDLine = PacbaseFactory.eINSTANCE.createPacClass();
			classDLine.setName(PREFIXMAF + "pac.program.SegmentCall"); //$NON-NLS-1$
			addClasses(pacFilter, classDLine, allClasses);
			classDLine = PacbaseFactory.eINSTANCE.createPacClass();
			classDLine.setName(PREFIXMAF + "pac.program.ReportCall"); //$NON-NLS-1$
			addClasses(pacFilter, classDLine, allClasses);
			classDLine = PacbaseFactory.eINSTANCE.createPacClass();
			classDLine.setName(PREFIXMAF + "pac.program.DataStructureCall"); //$NON-NLS-1$
			addClasses(pacFilter, classDLine, allClasses);
		}

		if (description.equals("descriptionlines")) { //$NON-NLS-1$
			PacClass classDLine = PacbaseFactory.eINSTANCE.createPacClass();
			classDLine.setName(PREFIXMAF + "pac.inputaid.InputAidSymbolicValueLine"); //$NON-NLS-1$
			addClasses(pacFilter, classDLine, allClasses);
			classDLine = PacbaseFactory.eINSTANCE.createPacClass();
			classDLine.setName(PREFIXMAF + "pac.inputaid.InputAidDescriptionLine"); //$NON-NLS-1$
			addClasses(pacFilter, classDLine, allClasses);
		}

		if (description.equals("llines")) { //$NON-NLS-1$
			PacClass classDLine = PacbaseFactory.eINSTANCE.createPacClass();
			classDLine.setName(PREFIXMAF + "pac.report.LLine"); //$NON-NLS-1$
			addClasses(pacFilter, classDLine, allClasses);
		}

		if (description.equals("sslines")) { //$NON-NLS-1$
			PacClass classDLine = PacbaseFactory.eINSTANCE.createPacClass();
			classDLine.setName(PREFIXMAF + "pac.segment.SubSchemaAndSubSystem"); //$NON-NLS-1$
			addClasses(pacFilter, classDLine, allClasses);
		}

		// datadescription adds classes only for the 'F' entity type. For any other type it is
		// ignored.
		if (description.equals("datadescription") && entityType.equals("F")) { //$NON-NLS-1$ //$NON-NLS-2$
			PacClass classDLine = PacbaseFactory.eINSTANCE.createPacClass();
			classDLine.setName(PREFIXMAF + "kernel.Interval"); //$NON-NLS-1$
			addClasses(pacFilter, classDLine, allClasses);
			classDLine = PacbaseFactory.eINSTANCE.createPacClass();
			classDLine.setName(PREFIXMAF + "kernel.DataDescription"); //$NON-NLS-1$
			addClasses(pacFilter, classDLine, allClasses);
			classDLine = PacbaseFactory.eINSTANCE.createPacClass();
			classDLine.setName(PREFIXMAF + "kernel.DataComponent"); //$NON-NLS-1$
			addClasses(pacFilter, classDLine, allClasses);
			classDLine = PacbaseFactory.eINSTANCE.createPacClass();
			classDLine.setName(PREFIXMAF + "kernel.Value"); //$NON-NLS-1$
			addClasses(pacFilter, classDLine, allClasses);
		}
	}

	/**
	 * Add classes to the filter
	 *
	 * @param pacFilter the filter to update
	 * @param classEntity the class to add
	 * @param allClasses the list of class already in the filter
	 */
	private static void addClasses(final PacFilter pacFilter, final PacClass classEntity,
			final List<String> allClasses) {

		// Names are deduplicated through allClasses, a plain name list that the caller keeps
		// alongside pacFilter.getClasses(). Only the name is stored, so the PacClass built by the
		// caller is not kept.
		if (!allClasses.contains(classEntity.getName())) {
			pacFilter.getClasses().add(classEntity.getName());
			allClasses.add(classEntity.getName());
		}
	}

	/**
	 * Creates the list of retained classes for the type of entity id defined in
	 * parameters.
	 *
	 * @param pacFilter the pac filter
	 * @param entityType the entity type
	 * @param allRetainedClasses the all retained classes
	 * @param description information to retain for a class and corresponding
	 *            features
	 * @param lsretainedFeatureForRetainedClass the retained feature for retained
	 *            class
	 * @return a filter
	 */
	public static PacFilter createRetainedClasses(final PacFilter pacFilter, final String entityType,
			final List<PacClass> allRetainedClasses, final String description,
			final HashMap<String, List<PacFeature>> lsretainedFeatureForRetainedClass) {

		// A blank or whitespace-only description selects the default feature sets instead of one
		// named feature. description must not be null, because trim() is called on it.
		boolean def = false;
		if (description.trim().length() == 0) {
			// nothing to do, add default attributes
			def = true;
		}

		PacClass classEntity = null;
		PacClass classElement = null;
		List<PacFeature> allFeatures = null;

		// add class from pattern
		switch (entityType.charAt(0)) {

		// Only the first character of entityType picks the branch, so "EG" and "E" behave alike.
		// entityType must not be null or empty, because charAt(0) is read.
		case 'T': // text
			// add an element entity
			classElement = PacbaseFactory.eINSTANCE.createPacClass();
			classElement.setName(PREFIXMAF + "kernel.Element"); //$NON-NLS-1$
			// kernel.Element is retained only while the shared list is still empty. It therefore
			// lands first, and only on the call that starts the list. A caller that passes a
			// non-empty list never gets it from here.
			if (allRetainedClasses.size() == 0) {
				pacFilter.getRetainedClasses().add(classElement);
				allRetainedClasses.add(classElement);
			}

			// add text
			classEntity = createRadicalElementClass("pac.text.Text", pacFilter, allRetainedClasses); //$NON-NLS-1$

			// The feature list is kept per full class name across calls and created on first use.
			// This lets createFeature skip a description already retained for this class by an
			// earlier call.
			if (lsretainedFeatureForRetainedClass.get(classEntity.getName()) == null) {
				allFeatures = new ArrayList<PacFeature>();
				lsretainedFeatureForRetainedClass.put(classEntity.getName(), allFeatures);
			} else {
				allFeatures = lsretainedFeatureForRetainedClass.get(classEntity.getName());
			}

			// Default features go straight onto the class and are not recorded in allFeatures. The
			// name check in createFeature does not see them, and each default call appends them
			// again.
			if (def) {
				createFeatureDefText(classEntity);
			} else {
				// For gclines no feature is added to Text. The shared AbstractRadicalElement class
				// is retained instead, once per filter.
				if (!description.equals("gclines")) { //$NON-NLS-1$

					// add the description
					createFeature(classEntity, description, allFeatures);
				} else {
					createAbstractRadicalElementGC(pacFilter, allRetainedClasses);
				}
			}
			break;

		case 'E': // data element

			// add an element entity
			classElement = PacbaseFactory.eINSTANCE.createPacClass();
			classElement.setName(PREFIXMAF + "kernel.Element"); //$NON-NLS-1$
			if (allRetainedClasses.size() == 0) {
				pacFilter.getRetainedClasses().add(classElement);
				allRetainedClasses.add(classElement);
			}

			// add dataElement
			classEntity = createRadicalElementClass("pac.dataelement.DataElement", pacFilter, allRetainedClasses); //$NON-NLS-1$

			if (lsretainedFeatureForRetainedClass.get(classEntity.getName()) == null) {
				allFeatures = new ArrayList<PacFeature>();
				lsretainedFeatureForRetainedClass.put(classEntity.getName(), allFeatures);
			} else {
				allFeatures = lsretainedFeatureForRetainedClass.get(classEntity.getName());
			}

			if (def) {
				createFeatureDefDataElement(classEntity);
			} else {
				// add description
				createFeature(classEntity, description, allFeatures);
			}
			break;

		case 'P': // program

			// add an element entity
			classElement = PacbaseFactory.eINSTANCE.createPacClass();
			classElement.setName(PREFIXMAF + "kernel.Element"); //$NON-NLS-1$
			if (allRetainedClasses.size() == 0) {
				pacFilter.getRetainedClasses().add(classElement);
				allRetainedClasses.add(classElement);
			}

			// add Macrostructure
			PacClass classMacro = createRadicalElementClass("pac.macro.Macrostructure", pacFilter, allRetainedClasses); //$NON-NLS-1$

			if (lsretainedFeatureForRetainedClass.get(classMacro.getName()) == null) {
				allFeatures = new ArrayList<PacFeature>();
				lsretainedFeatureForRetainedClass.put(classMacro.getName(), allFeatures);
			} else {
				allFeatures = lsretainedFeatureForRetainedClass.get(classMacro.getName());
			}

			if (def) {
				createFeatureDefMacro(classMacro);
			} else {
				// Macrostructure sends gclines and cdlines through AbstractRadicalElement, while
				// Program below takes cdlines as a feature. With gclines both branches ask for
				// AbstractRadicalElement, which is added only once.
				if (!description.equals("gclines") && !description.equals("cdlines")) { //$NON-NLS-1$ //$NON-NLS-2$
					createFeature(classMacro, description, allFeatures);
				} else {
					createAbstractRadicalElementGC(pacFilter, allRetainedClasses);
				}
			}

			// add program
			PacClass classPgm = createRadicalElementClass("pac.program.Program", pacFilter, allRetainedClasses); //$NON-NLS-1$

			if (lsretainedFeatureForRetainedClass.get(classPgm.getName()) == null) {
				allFeatures = new ArrayList<PacFeature>();
				lsretainedFeatureForRetainedClass.put(classPgm.getName(), allFeatures);
			} else {
				allFeatures = lsretainedFeatureForRetainedClass.get(classPgm.getName());
			}

			if (def) {
				createFeatureDefProgram(classPgm);
			} else {
				if (!description.equals("gclines")) { //$NON-NLS-1$
					createFeature(classPgm, description, allFeatures);
				} else {
					createAbstractRadicalElementGC(pacFilter, allRetainedClasses);
				}
			}

			break;

		case 'B': // block base

			// add an element entity
			classElement = PacbaseFactory.eINSTANCE.createPacClass();
			classElement.setName(PREFIXMAF + "kernel.Element"); //$NON-NLS-1$
			if (allRetainedClasses.size() == 0) {
				pacFilter.getRetainedClasses().add(classElement);
				allRetainedClasses.add(classElement);
			}

			// add abstractBlockBase
			PacClass classAbsBlockBase = createRadicalElementClass("pac.blockbase.AbstractBlockBase", pacFilter, //$NON-NLS-1$
					allRetainedClasses);

			if (lsretainedFeatureForRetainedClass.get(classAbsBlockBase.getName()) == null) {
				allFeatures = new ArrayList<PacFeature>();
				lsretainedFeatureForRetainedClass.put(classAbsBlockBase.getName(), allFeatures);
			} else {
				allFeatures = lsretainedFeatureForRetainedClass.get(classAbsBlockBase.getName());
			}

			if (def) {
				createFeatureDefBlockBase(classAbsBlockBase);
			} else {
				// Line kinds that have their own block base subclass go through
				// AbstractRadicalElement here. They are attached below as features of the matching
				// subclass: dclines to CodasylBlockBase, drlines to RelationalBlockBase, and
				// dhlines to HierarchicalBlockBase and SocrateBlockBase.
				if (!description.equals("gclines") && !description.equals("drlines") && !description.equals("dclines") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						&& !description.equals("dhlines")) { //$NON-NLS-1$
					createFeature(classAbsBlockBase, description, allFeatures);
				} else {
					createAbstractRadicalElementGC(pacFilter, allRetainedClasses);
				}
			}

			// add CodasylBlockBase
			PacClass classCodasyl = createRadicalElementClass("pac.blockbase.CodasylBlockBase", pacFilter, //$NON-NLS-1$
					allRetainedClasses);

			if (lsretainedFeatureForRetainedClass.get(classCodasyl.getName()) == null) {
				allFeatures = new ArrayList<PacFeature>();
				lsretainedFeatureForRetainedClass.put(classCodasyl.getName(), allFeatures);
			} else {
				allFeatures = lsretainedFeatureForRetainedClass.get(classCodasyl.getName());
			}

			if (def) {
				createFeatureDefCodasylBlockBase(classCodasyl);
			} else {
				// CodasylBlockBase takes a named feature only for dclines. Any other description
				// leaves it retained but without that feature.
				if (description.equals("dclines")) { //$NON-NLS-1$
					createFeature(classCodasyl, description, allFeatures);
				}
			}

			// add RelationalBlockBase
			PacClass classRelational = createRadicalElementClass("pac.blockbase.RelationalBlockBase", pacFilter, //$NON-NLS-1$
					allRetainedClasses);

			if (lsretainedFeatureForRetainedClass.get(classRelational.getName()) == null) {
				allFeatures = new ArrayList<PacFeature>();
				lsretainedFeatureForRetainedClass.put(classRelational.getName(), allFeatures);
			} else {
				allFeatures = lsretainedFeatureForRetainedClass.get(classRelational.getName());
			}

			// RelationalBlockBase, HierarchicalBlockBase and SocrateBlockBase have no default
			// features. Under a blank description they are only retained.
			if (!def) {
				if (description.equals("drlines")) { //$NON-NLS-1$
					createFeature(classRelational, description, allFeatures);
				}
			}
			// add HierarchicalBlockBase
			PacClass classHierarchical = createRadicalElementClass("pac.blockbase.HierarchicalBlockBase", pacFilter, //$NON-NLS-1$
					allRetainedClasses);

			if (lsretainedFeatureForRetainedClass.get(classHierarchical.getName()) == null) {
				allFeatures = new ArrayList<PacFeature>();
				lsretainedFeatureForRetainedClass.put(classHierarchical.getName(), allFeatures);
			} else {
				allFeatures = lsretainedFeatureForRetainedClass.get(classHierarchical.getName());
			}

			if (!def) {
				if (description.equals("dhlines")) { //$NON-NLS-1$
					createFeature(classHierarchical, description, allFeatures);
				}
			}

			// add SocrateBlockBase
			PacClass classSocrate = createRadicalElementClass("pac.blockbase.SocrateBlockBase", pacFilter, //$NON-NLS-1$
					allRetainedClasses);

			if (lsretainedFeatureForRetainedClass.get(classSocrate.getName()) == null) {
				allFeatures = new ArrayList<PacFeature>();
				lsretainedFeatureForRetainedClass.put(classSocrate.getName(), allFeatures);
			} else {
				allFeatures = lsretainedFeatureForRetainedClass.get(classSocrate.getName());
			}

			if (!def) {
				if (description.equals("dhlines")) { //$NON-NLS-1$
					createFeature(classSocrate, description, allFeatures);
				}
			}

			break;

		case 'O': // dialog

			// add an element entity
			classElement = PacbaseFactory.eINSTANCE.createPacClass();
			classElement.setName(PREFIXMAF + "kernel.Element"); //$NON-NLS-1$

			if (allRetainedClasses.size() == 0) {
				pacFilter.getRetainedClasses().add(classElement);
				allRetainedClasses.add(classElement);
			}

			// add AbstractDialog
			PacClass classAbsDialog = createRadicalElementClass("pac.dialog.AbstractDialog", pacFilter, //$NON-NLS-1$
					allRetainedClasses);

			if (lsretainedFeatureForRetainedClass.get(classAbsDialog.getName()) == null) {
				allFeatures = new ArrayList<PacFeature>();
				lsretainedFeatureForRetainedClass.put(classAbsDialog.getName(), allFeatures);
			} else {
				allFeatures = lsretainedFeatureForRetainedClass.get(classAbsDialog.getName());
			}

			if (def) {
				createFeatureDefAbstractDialog(classAbsDialog);
			} else {
				// gclines and celines are not features of AbstractDialog or AbstractDialogServer.
				// celines is attached to Screen below, and both bring AbstractRadicalElement into
				// the filter.
				if (!description.equals("gclines") && !description.equals("celines")) { //$NON-NLS-1$ //$NON-NLS-2$
					createFeature(classAbsDialog, description, allFeatures);
				} else {
					createAbstractRadicalElementGC(pacFilter, allRetainedClasses);
				}
			}

			// add Dialog
			if (def) {
				// Dialog, DialogServer and Server are retained only for the default description.
				// They carry no features of their own here.
				classEntity = createRadicalElementClass("pac.dialog.Dialog", pacFilter, allRetainedClasses); //$NON-NLS-1$
			}
			// add Screen
			PacClass classScreen = createRadicalElementClass("pac.dialog.Screen", pacFilter, allRetainedClasses); //$NON-NLS-1$

			if (lsretainedFeatureForRetainedClass.get(classScreen.getName()) == null) {
				allFeatures = new ArrayList<PacFeature>();
				lsretainedFeatureForRetainedClass.put(classScreen.getName(), allFeatures);
			} else {
				allFeatures = lsretainedFeatureForRetainedClass.get(classScreen.getName());
			}

			if (def) {
				createFeatureDefScreen(classScreen);
			} else {
				if (description.equals("celines")) { //$NON-NLS-1$
					createFeature(classScreen, description, allFeatures);
				}
			}

			// add AbstractDialogServer
			PacClass classAbsDialogServer = createRadicalElementClass("pac.dialogserver.AbstractDialogServer", pacFilter, //$NON-NLS-1$
					allRetainedClasses);

			if (lsretainedFeatureForRetainedClass.get(classAbsDialogServer.getName()) == null) {
				allFeatures = new ArrayList<PacFeature>();
				lsretainedFeatureForRetainedClass.put(classAbsDialogServer.getName(), allFeatures);
			} else {
				allFeatures = lsretainedFeatureForRetainedClass.get(classAbsDialogServer.getName());
			}

			if (def) {
				createFeatureDefAbstractDialogServer(classAbsDialogServer);
			} else {
				if (!description.equals("gclines") && !description.equals("celines")) { //$NON-NLS-1$ //$NON-NLS-2$
					createFeature(classAbsDialogServer, description, allFeatures);
				} else {
					createAbstractRadicalElementGC(pacFilter, allRetainedClasses);
				}
			}

			// add DialogServer
			if (def) {
				classEntity = createRadicalElementClass("pac.dialogserver.DialogServer", pacFilter, //$NON-NLS-1$
						allRetainedClasses);

				// add Server
				classEntity = createRadicalElementClass("pac.dialogserver.Server", pacFilter, allRetainedClasses); //$NON-NLS-1$
			}

			break;

		case 'D': // data structure
			// add an element entity
			classElement = PacbaseFactory.eINSTANCE.createPacClass();
			classElement.setName(PREFIXMAF + "kernel.Element"); //$NON-NLS-1$
			if (allRetainedClasses.size() == 0) {
				pacFilter.getRetainedClasses().add(classElement);
				allRetainedClasses.add(classElement);
			}

			// add Datastructure
			classEntity = createRadicalElementClass("pac.datastructure.DataStructure", pacFilter, allRetainedClasses); //$NON-NLS-1$

			if (lsretainedFeatureForRetainedClass.get(classEntity.getName()) == null) {
				allFeatures = new ArrayList<PacFeature>();
				lsretainedFeatureForRetainedClass.put(classEntity.getName(), allFeatures);
			} else {
				allFeatures = lsretainedFeatureForRetainedClass.get(classEntity.getName());
			}

			if (def) {
				createFeatureDefDataStructure(classEntity);
			} else {
				if (!description.equals("gclines")) { //$NON-NLS-1$
					createFeature(classEntity, description, allFeatures);
				} else {
					createAbstractRadicalElementGC(pacFilter, allRetainedClasses);
				}
			}
			break;

		case 'S': // data aggregate

			// add an element entity
			classElement = PacbaseFactory.eINSTANCE.createPacClass();
			classElement.setName(PREFIXMAF + "kernel.Element"); //$NON-NLS-1$
			if (allRetainedClasses.size() == 0) {
				pacFilter.getRetainedClasses().add(classElement);
				allRetainedClasses.add(classElement);
			}

			// add Abstractsegment
			PacClass classAbsSeg = createRadicalElementClass("pac.segment.AbstractSegment", pacFilter, //$NON-NLS-1$
					allRetainedClasses);

			if (lsretainedFeatureForRetainedClass.get(classAbsSeg.getName()) == null) {
				allFeatures = new ArrayList<PacFeature>();
				lsretainedFeatureForRetainedClass.put(classAbsSeg.getName(), allFeatures);
			} else {
				allFeatures = lsretainedFeatureForRetainedClass.get(classAbsSeg.getName());
			}

			if (def) {
				createFeatureDefAbstractSegment(classAbsSeg);
			} else {
				// sslines goes to Table and LogicalView below rather than to AbstractSegment.
				// StandardSegment and MonoStructureSegment are retained only for the default
				// description.
				if (!description.equals("gclines") && !description.equals("sslines")) { //$NON-NLS-1$ //$NON-NLS-2$
					createFeature(classAbsSeg, description, allFeatures);
				} else {
					createAbstractRadicalElementGC(pacFilter, allRetainedClasses);
				}
			}

			// add standard segment
			if (def) {
				classEntity = createRadicalElementClass("pac.segment.StandardSegment", pacFilter, allRetainedClasses); //$NON-NLS-1$
			}

			// add MonoStructureSegment
			if (def) {
				classEntity = createRadicalElementClass("pac.segment.MonoStructureSegment", pacFilter, allRetainedClasses); //$NON-NLS-1$
			}

			// add table
			PacClass classTable = createRadicalElementClass("pac.segment.Table", pacFilter, allRetainedClasses); //$NON-NLS-1$

			if (lsretainedFeatureForRetainedClass.get(classTable.getName()) == null) {
				allFeatures = new ArrayList<PacFeature>();
				lsretainedFeatureForRetainedClass.put(classTable.getName(), allFeatures);
			} else {
				allFeatures = lsretainedFeatureForRetainedClass.get(classTable.getName());
			}

			if (def) {
				createFeatureDefTable(classTable);
			} else {
				if (description.equals("sslines")) { //$NON-NLS-1$
					createFeature(classTable, description, allFeatures);
				}
			}

			// add logical View
			PacClass classLogicalView = createRadicalElementClass("pac.segment.LogicalView", pacFilter, //$NON-NLS-1$
					allRetainedClasses);

			if (lsretainedFeatureForRetainedClass.get(classLogicalView.getName()) == null) {
				allFeatures = new ArrayList<PacFeature>();
				lsretainedFeatureForRetainedClass.put(classLogicalView.getName(), allFeatures);
			} else {
				allFeatures = lsretainedFeatureForRetainedClass.get(classLogicalView.getName());
			}

			if (def) {
				createFeatureDefLogicalView(classLogicalView);
			} else {
				if (description.equals("sslines")) { //$NON-NLS-1$
					createFeature(classLogicalView, description, allFeatures);
				}
			}

			break;

		case 'R':
			// add an element entity
			classElement = PacbaseFactory.eINSTANCE.createPacClass();
			classElement.setName(PREFIXMAF + "kernel.Element"); //$NON-NLS-1$
			if (allRetainedClasses.size() == 0) {
				pacFilter.getRetainedClasses().add(classElement);
				allRetainedClasses.add(classElement);
			}

			// add Report
			classEntity = createRadicalElementClass("pac.report.Report", pacFilter, allRetainedClasses); //$NON-NLS-1$

			if (lsretainedFeatureForRetainedClass.get(classEntity.getName()) == null) {
				allFeatures = new ArrayList<PacFeature>();
				lsretainedFeatureForRetainedClass.put(classEntity.getName(), allFeatures);
			} else {
				allFeatures = lsretainedFeatureForRetainedClass.get(classEntity.getName());
			}

			if (def) {
				createFeatureDefReport(classEntity);
			} else {
				if (!description.equals("gclines")) { //$NON-NLS-1$
					createFeature(classEntity, description, allFeatures);
				} else {
					createAbstractRadicalElementGC(pacFilter, allRetainedClasses);
				}
			}
			break;

		case 'I':
			// add an element entity
			classElement = PacbaseFactory.eINSTANCE.createPacClass();
			classElement.setName(PREFIXMAF + "kernel.Element"); //$NON-NLS-1$
			if (allRetainedClasses.size() == 0) {
				pacFilter.getRetainedClasses().add(classElement);
				allRetainedClasses.add(classElement);
			}

			// add InputAid
			classEntity = createRadicalElementClass("pac.inputaid.InputAid", pacFilter, allRetainedClasses); //$NON-NLS-1$

			if (lsretainedFeatureForRetainedClass.get(classEntity.getName()) == null) {
				allFeatures = new ArrayList<PacFeature>();
				lsretainedFeatureForRetainedClass.put(classEntity.getName(), allFeatures);
			} else {
				allFeatures = lsretainedFeatureForRetainedClass.get(classEntity.getName());
			}

			if (def) {
				createFeatureDefInputAid(classEntity);
			} else {
				if (!description.equals("gclines")) { //$NON-NLS-1$
					createFeature(classEntity, description, allFeatures);
				} else {
					createAbstractRadicalElementGC(pacFilter, allRetainedClasses);
				}
			}
			break;

		// A volume entity adds nothing, not even kernel.Element. The default branch does the same
		// for letters not listed.
		case 'V':
			break;

		case '*': // library
			// add an element entity
			classElement = PacbaseFactory.eINSTANCE.createPacClass();
			classElement.setName(PREFIXMAF + "kernel.Element"); //$NON-NLS-1$
			if (allRetainedClasses.size() == 0) {
				pacFilter.getRetainedClasses().add(classElement);
				allRetainedClasses.add(classElement);
			}

			// add library
			classEntity = createRadicalElementClass("pac.library.Library", pacFilter, allRetainedClasses); //$NON-NLS-1$

			if (lsretainedFeatureForRetainedClass.get(classEntity.getName()) == null) {
				allFeatures = new ArrayList<PacFeature>();
				lsretainedFeatureForRetainedClass.put(classEntity.getName(), allFeatures);
			} else {
				allFeatures = lsretainedFeatureForRetainedClass.get(classEntity.getName());
			}

			if (def) {
				createFeatureDefLibrary(classEntity);
			} else {
				if (!description.equals("gclines")) { //$NON-NLS-1$
					createFeature(classEntity, description, allFeatures);
				} else {
					createAbstractRadicalElementGC(pacFilter, allRetainedClasses);
				}
			}

			break;

		case 'F': // metaEntity
			// add an element entity
			classElement = PacbaseFactory.eINSTANCE.createPacClass();
			classElement.setName(PREFIXMAF + "kernel.Element"); //$NON-NLS-1$
			if (allRetainedClasses.size() == 0) {
				pacFilter.getRetainedClasses().add(classElement);
				allRetainedClasses.add(classElement);
			}

			// add dataDefinition
			if (def) {
				// With a non-blank description, 'F' and '$' add only kernel.Element, and only if
				// the list was empty. They add no class of their own and no features.
				classEntity = createRadicalElementClass("kernel.DataDefinition", pacFilter, allRetainedClasses); //$NON-NLS-1$
			}
			break;

		case '$': // userEntity
			// add an element entity
			classElement = PacbaseFactory.eINSTANCE.createPacClass();
			classElement.setName(PREFIXMAF + "kernel.Element"); //$NON-NLS-1$
			if (allRetainedClasses.size() == 0) {
				pacFilter.getRetainedClasses().add(classElement);
				allRetainedClasses.add(classElement);
			}

			// add userEntity
			if (def) {
				classEntity = createRadicalElementClass("kernel.UserEntity", pacFilter, allRetainedClasses); //$NON-NLS-1$
			}

			break;

		default:

		}

		// The filter passed in is returned after in-place updates. The class list and the feature
		// map passed in are updated as well.
		return pacFilter;
	}

	/**
	 * update the feature of a class
	 *
	 * @param classEntity
	 * @param description
	 * @param allFeatures
	 */
	private static void createFeature(final PacClass classEntity, final String description,
			final List<PacFeature> allFeatures) {

		// add the feature named by the description, only once
		PacFeature featureNameFilter = PacbaseFactory.eINSTANCE.createPacFeature();
		// A new feature is built on each call but is kept only when allFeatures has none of the
		// same name. The check uses allFeatures, not the class's own retained features, so the
		// caller must pass the list that belongs to this class.
		featureNameFilter.setName(description);

		boolean found = false;
		for (int j = 0; j < allFeatures.size(); j++) {
			PacFeature ftr = allFeatures.get(j);
			if (ftr.getName().equals(featureNameFilter.getName())) {
				found = true;
				featureNameFilter = ftr;
				break;
			}
		}
		if (!found) {
			classEntity.getRetainedFeatures().add(featureNameFilter);
			allFeatures.add(featureNameFilter);
		}

	}

	/**
	 * Find the pattern found in a line
	 * index 0 is letter of radical
	 *
	 * @param callLine a line of v4 volume
	 * @param lgt length of a pattern, depends on entityType
	 * @return the pattern found
	 */
	public static String findPattern(final String callLine, final int lgt) {
		// The returned code keeps the leading radical letter, and lgt counts that letter. The scan
		// starts at index 1, so a space or comma at index 0 never ends the code and is kept as its
		// first character.
		String code = ""; //$NON-NLS-1$

		int endPosition = -1;

		// looking the end of the name of entity
		for (int i = 1; i < callLine.length(); i++) {

			char charact = callLine.charAt(i);
			// Any whitespace, tabs included, ends the name, and so does a comma. When a delimiter
			// is found, lgt is ignored, so the code can be longer than lgt.
			if (Character.isWhitespace(charact) || charact == ',') {
				endPosition = i;
				break;
			}
		}

		// With lgt 6, "EAB12 X" stops at the space and gives "EAB12". "EABCDEFGH" has no delimiter
		// and is cut to "EABCDE". "EAB" is returned whole. An empty line gives an empty code.
		if (endPosition > 0) {

			// The length of the call-name is known
			code = callLine.substring(0, endPosition);
		} else {

			// no whitespace or comma, longer than lgt
			if (callLine.length() > lgt) {
				code = callLine.substring(0, lgt);
			} else {

				// line is short, as lgt
				code = callLine;
			}
		}

		return code;
	}

	/**
	 * transform the pattern
	 * remove the first character
	 * replace all "*" by "?"
	 *
	 * @param pattern pattern read in volume
	 * @return transformed pattern
	 */
	public static String transformPattern(final String pattern) {
		StringBuffer sb = new StringBuffer();

		// Starting at 1 drops the radical letter that findPattern keeps. For example "E12**A"
		// becomes "12??A". A pattern of zero or one character gives an empty result.
		for (int i = 1; i < pattern.length(); i++) {
			char charact = pattern.charAt(i);
			String code = ""; //$NON-NLS-1$

			// Only the first character of GENERIC is compared, so a longer GENERIC would still
			// match a single character.
			if (charact != GENERIC.charAt(0)) {
				code = Character.toString(charact);
			} else {
				code = "?"; //$NON-NLS-1$
			}
			sb.append(code);
		}

		return sb.toString();
	}

	/**
	 * Verify if the Presence Attribute is generic
	 * 
	 * @param newListe Presence Attribute
	 * @return true : presence attribute is generic
	 */
	public static boolean isGenericList(final String newListe) {

		// search the first char different from "*"
		int end = -1;
		// An empty string has no character other than '*', so it counts as generic and returns
		// true. "***" is generic, "**A" is not.
		for (int k = 0; k < newListe.length(); k++) {
			char charact = newListe.charAt(k);
			if (charact != GENERIC.charAt(0)) {
				end = k;
				break;
			}
		}
		if (end >= 0) {
			// found a character different of "*"
			return false;

		} else {
			// all characters are "*"
			return true;

		}
	}
}
