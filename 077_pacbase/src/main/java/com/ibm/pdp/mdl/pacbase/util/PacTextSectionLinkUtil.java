/*
 * Finds and renames references to model entities written inside text sections as an at sign, a
 * three-letter type code and an entity code, such as @DELCUST01. Two static tables map type codes
 * to EClasses and lowercased EClass names back to codes. collectCalledReferences scans each
 * section with REFERENCE_PATTERN, groups codes by EClass and puts one new bare entity per distinct
 * code into the caller's map. renameCalledReferences reads a rename context from a system property
 * and rewrites matching references in every section.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacTextSection;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EClass;

public class PacTextSectionLinkUtil {

	/**
	 * The copyright of this class.
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2015, 2020.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Matches an at sign followed by the longest run of non-blank characters, so a reference ends
	 * at the first space or line break, and trailing punctuation such as a period stays part of
	 * it.
	 */
	public static final Pattern REFERENCE_PATTERN = Pattern.compile("@\\S+"); //$NON-NLS-1$

	/**
	 * Type code to EClass, filled once in the static block; the scans below follow this HashMap's
	 * iteration order.
	 */
	private static Map<String, EClass> eClassMap = new HashMap<String, EClass>();
	static {
		eClassMap.put("DEL", KernelPackage.eINSTANCE.getDataElement()); //$NON-NLS-1$
		eClassMap.put("DST", KernelPackage.eINSTANCE.getDataUnit()); //$NON-NLS-1$
		eClassMap.put("SEG", KernelPackage.eINSTANCE.getDataAggregate()); //$NON-NLS-1$
		eClassMap.put("TXT", PacbasePackage.eINSTANCE.getPacText()); //$NON-NLS-1$
		eClassMap.put("IAD", PacbasePackage.eINSTANCE.getPacInputAid()); //$NON-NLS-1$
		eClassMap.put("VOL", PacbasePackage.eINSTANCE.getPacVolume()); //$NON-NLS-1$
		eClassMap.put("DBD", PacbasePackage.eINSTANCE.getPacBlockBase()); //$NON-NLS-1$
		eClassMap.put("LIB", PacbasePackage.eINSTANCE.getPacLibrary()); //$NON-NLS-1$
		eClassMap.put("RPT", PacbasePackage.eINSTANCE.getPacReport()); //$NON-NLS-1$
		eClassMap.put("OST", PacbasePackage.eINSTANCE.getPacDialog()); //$NON-NLS-1$
		eClassMap.put("OSV", PacbasePackage.eINSTANCE.getPacDialogServer()); //$NON-NLS-1$
		eClassMap.put("SCR", PacbasePackage.eINSTANCE.getPacScreen()); //$NON-NLS-1$
		eClassMap.put("SRV", PacbasePackage.eINSTANCE.getPacServer()); //$NON-NLS-1$
		eClassMap.put("OFL", PacbasePackage.eINSTANCE.getPacDialogFolder()); //$NON-NLS-1$
		eClassMap.put("FLD", PacbasePackage.eINSTANCE.getPacFolder()); //$NON-NLS-1$
		eClassMap.put("OFV", PacbasePackage.eINSTANCE.getPacDialogFolderView()); //$NON-NLS-1$
		eClassMap.put("FLV", PacbasePackage.eINSTANCE.getPacFolderView()); //$NON-NLS-1$
		eClassMap.put("OFL", PacbasePackage.eINSTANCE.getPacDialogFolder()); //$NON-NLS-1$
		eClassMap.put("FLD", PacbasePackage.eINSTANCE.getPacFolder()); //$NON-NLS-1$
		eClassMap.put("OCM", PacbasePackage.eINSTANCE.getPacDialogCommunicationMonitor()); //$NON-NLS-1$
		eClassMap.put("CMO", PacbasePackage.eINSTANCE.getPacCommunicationMonitor()); //$NON-NLS-1$
		eClassMap.put("PGM", PacbasePackage.eINSTANCE.getPacProgram()); //$NON-NLS-1$
		eClassMap.put("MSP", PacbasePackage.eINSTANCE.getPacMacro()); //$NON-NLS-1$
		eClassMap.put("MET", KernelPackage.eINSTANCE.getMetaEntity()); //$NON-NLS-1$
		eClassMap.put("USE", KernelPackage.eINSTANCE.getUserEntity()); //$NON-NLS-1$
	}
	
	/**
	 * Reverse table from the lowercased EClass name to its type code, used by getTypeintText.
	 */
	private static Map<String, String> eTypeMap;
	static {
		eTypeMap = new HashMap<String, String>();
		eTypeMap.put(KernelPackage.eINSTANCE.getDataElement().getName().toLowerCase(), "DEL"); //$NON-NLS-1$
		eTypeMap.put(KernelPackage.eINSTANCE.getDataUnit().getName().toLowerCase(), "DST"); //$NON-NLS-1$
		eTypeMap.put(KernelPackage.eINSTANCE.getDataAggregate().getName().toLowerCase(), "SEG"); //$NON-NLS-1$
		eTypeMap.put(PacbasePackage.eINSTANCE.getPacText().getName().toLowerCase(), "TXT"); //$NON-NLS-1$
		eTypeMap.put(PacbasePackage.eINSTANCE.getPacInputAid().getName().toLowerCase(), "IAD"); //$NON-NLS-1$
		eTypeMap.put(PacbasePackage.eINSTANCE.getPacVolume().getName().toLowerCase(), "VOL"); //$NON-NLS-1$
		eTypeMap.put(PacbasePackage.eINSTANCE.getPacBlockBase().getName().toLowerCase(), "DBD"); //$NON-NLS-1$
		eTypeMap.put(PacbasePackage.eINSTANCE.getPacLibrary().getName().toLowerCase(), "LIB"); //$NON-NLS-1$
		eTypeMap.put(PacbasePackage.eINSTANCE.getPacReport().getName().toLowerCase(), "RPT"); //$NON-NLS-1$
		eTypeMap.put(PacbasePackage.eINSTANCE.getPacDialog().getName().toLowerCase(), "OST"); //$NON-NLS-1$
		eTypeMap.put(PacbasePackage.eINSTANCE.getPacDialogServer().getName().toLowerCase(), "OSV"); //$NON-NLS-1$
		eTypeMap.put(PacbasePackage.eINSTANCE.getPacScreen().getName().toLowerCase(), "SCR"); //$NON-NLS-1$
		eTypeMap.put(PacbasePackage.eINSTANCE.getPacServer().getName().toLowerCase(), "SRV"); //$NON-NLS-1$
		eTypeMap.put(PacbasePackage.eINSTANCE.getPacDialogFolder().getName().toLowerCase(), "OFL"); //$NON-NLS-1$
		eTypeMap.put(PacbasePackage.eINSTANCE.getPacFolder().getName().toLowerCase(), "FLD"); //$NON-NLS-1$
		eTypeMap.put(PacbasePackage.eINSTANCE.getPacDialogFolderView().getName().toLowerCase(), "OFV"); //$NON-NLS-1$
		eTypeMap.put(PacbasePackage.eINSTANCE.getPacFolderView().getName().toLowerCase(), "FLV"); //$NON-NLS-1$
		eTypeMap.put(PacbasePackage.eINSTANCE.getPacDialogCommunicationMonitor().getName().toLowerCase(), "OCM"); //$NON-NLS-1$
		eTypeMap.put(PacbasePackage.eINSTANCE.getPacCommunicationMonitor().getName().toLowerCase(), "CMO"); //$NON-NLS-1$
		eTypeMap.put(PacbasePackage.eINSTANCE.getPacProgram().getName().toLowerCase(), "PGM"); //$NON-NLS-1$
		eTypeMap.put(PacbasePackage.eINSTANCE.getPacMacro().getName().toLowerCase(), "MSP"); //$NON-NLS-1$
		eTypeMap.put(KernelPackage.eINSTANCE.getMetaEntity().getName().toLowerCase(), "MET"); //$NON-NLS-1$
		eTypeMap.put(KernelPackage.eINSTANCE.getUserEntity().getName().toLowerCase(), "USE"); //$NON-NLS-1$
	}
	
	// Returns the type constants.
	public static Collection<String> getTypes() {
		// The live key view of the static map, not a copy; removing from it also removes the
		// mapping.
		return eClassMap.keySet();
	}
	
	// Returns the EClass for the given type.
	public static EClass getEClassForType(String type) {
		return eClassMap.get(type);
	}
	
	// Returns the type associated with the given EClass.
	public static String getTypeForEClass(EClass eClass) {
		// Compares by identity and returns the first matching code in the map's iteration order,
		// or null when the EClass has no code.
		for (String type : eClassMap.keySet()) {
			if (eClassMap.get(type) == eClass) {
				return type;
			}
		}
		return null;
	}
	
	// Returns the type associated with the given entity type.
	public static String getTypeForEntityType(String entityType) {
		// Matches by suffix: the entity type must end with a lowercased EClass name; if several
		// names are suffixes, the first hit in iteration order wins. A null argument throws
		// NullPointerException.
		for (String type : eClassMap.keySet()) {
			if (entityType.endsWith(eClassMap.get(type).getName().toLowerCase())) {
				return type;
			}
		}
		return null;
	}
	// Returns the intext type associated with the given entity type.
	public static String getTypeintText(String intexttype) {
		// Exact, case-sensitive match on the lowercased EClass name; returns null when nothing
		// matches.
		for (String type : eTypeMap.keySet()) {
			if (intexttype.equals(type)) {
				return eTypeMap.get(type);
			}
		}
		return null;
	}
	
	public static void collectCalledReferences(PacText pacText, Map<RadicalEntity, List<String>> calledInstances) {
		// Each section is scanned on its own, and all found entities land in the one
		// calledInstances map.
		for (Object _section : pacText.getSections()) {
			PacTextSection pacTextSection = (PacTextSection) _section;
			collectCalledReferences(pacTextSection, calledInstances);
		}
	}

	public static void collectCalledReferences(PacTextSection pacTextSection, Map<RadicalEntity, List<String>> calledInstances) {
		// Codes are first gathered per EClass in sets, so a code repeated in the section yields
		// one entity.
		Map<EClass, Set<String>> map = new HashMap<EClass, Set<String>>();
		String source = pacTextSection.getSource();
		if (source == null) {
			return;
		}
		Matcher matcher = getMatcher().matcher(source);
		while (matcher.find()) {
			int start = matcher.start();
			int end = matcher.end();
			String relation = source.substring(start + 1, end);
			// A reference needs a three-letter type plus at least one code character; shorter ones
			// such as @DEL are skipped, as are unknown type codes. Example: @DELCUST01 gives
			// relation DELCUST01, parsed to DEL and CUST01.
			if (relation.length() >= 4) {
				String[] link = parseLink(relation);
				EClass eClass = getEClassForType(link[0]);
				if (eClass != null) {
					Set<String> list = map.get(eClass);
					if (list == null) {
						list = new HashSet<String>();
						map.put(eClass, list);
					}
					list.add(link[1].trim());
				}
			}
		}
		// One list holding the feature name is shared by every entry put into calledInstances, so
		// changing it through one entry changes all.
		List<String> properties = new ArrayList<String>();
		properties.add("sections");
		for (EClass eClass : map.keySet()) {
			for (String code : map.get(eClass)) {
				// A fresh instance is created per code; it carries only the name and, for user
				// entities, a new meta entity.
				RadicalEntity radicalEntity = (RadicalEntity) eClass.getEPackage().getEFactoryInstance().create(eClass);
				if (radicalEntity instanceof UserEntity) {
					UserEntity userEntity = (UserEntity) radicalEntity;
					// User entity codes without a dot are dropped instead of being put into the
					// map.
					if (!initUserEntity(userEntity, code)) {
						continue;
					}
				} else {
					radicalEntity.setName(code);
				}
				calledInstances.put(radicalEntity, properties);
			}
		}
	}

	// Initializes the given user entity with the given full code.
	public static boolean initUserEntity(UserEntity userEntity, String fullCode) {
		// Splits at the last dot: ORDER.CLIENT gives meta entity CLIENT and name ORDER, and A.B.C
		// gives meta entity C and name A.B. Returns false and leaves the entity unchanged when
		// there is no dot.
		int idx = fullCode.lastIndexOf('.');
		if (idx < 0) {
			return false;
		}
		MetaEntity metaEntity = KernelFactory.eINSTANCE.createMetaEntity();
		metaEntity.setName(fullCode.substring(idx + 1));
		userEntity.setMetaEntity(metaEntity);
		userEntity.setName(fullCode.substring(0, idx));
		return true;
	}

	/**
	 * Splits after three characters; callers need a length of at least four, since a shorter
	 * string makes substring throw or leaves an empty code.
	 */
	public static String[] parseLink(String link) {
		String type = link.substring(0, 3);
		String code = link.substring(3);
		return new String[] { type, code };
	}

	public static void renameCalledReferences(PacText pacText) {
		String designId, newCode;
		// The context is a String array in the system properties: element 0 identifies the renamed
		// entity, ending with a lowercased EClass name, and element 1 is its new code. Without it,
		// or with an unknown type, nothing changes.
		String[] context =  (String[]) System.getProperties().get("PTActionPolicyRenameContext");
		if (context == null) {
			return;
		}
		String type = PacTextSectionLinkUtil.getTypeForEntityType(context[0]);
		if (type == null) {
			return;
		}
		// The old code is the text between the first slash after the first character and the last
		// dot. Example: /p/CUST01 plus a dot and an ending that maps to DEL gives @DELCUST01, and
		// new code NEW01 gives @DELNEW01.
		designId = context[0].substring(1);
		int startCpt = designId.indexOf('/');
		int endCpt = designId.lastIndexOf('.');
		designId = new StringBuilder().append('@').append(type).append(designId.substring(startCpt+1,endCpt)).toString();
		newCode = new StringBuilder().append('@').append(type).append(context[1]).toString();
		// For user entities the meta entity suffix of the old code, such as .CLIENT in
		// @USEORDER.CLIENT, is appended to the new code, so only the name part is renamed.
		if ("USE".equals(type)) {
			int idx = designId.lastIndexOf('.');
			if (idx < 0) {
				return;
			}
			newCode = new StringBuilder().append(newCode).append(designId.substring(idx)).toString();
		}
		for (Object _section : pacText.getSections()) {
			PacTextSection section = (PacTextSection) _section;
			String source = section.getSource();
			// Sections with no source are skipped. Quoting makes dots in the old reference and
			// dollar signs or backslashes in the new one literal, and the lookahead leaves a
			// longer reference such as @DELCUST01X untouched.
			if (source != null) {
				// Replacement of every whole reference, ending at a blank or the end, in every section.
				section.setSource(source.replaceAll(Pattern.quote(designId) + "(?!\\S)", Matcher.quoteReplacement(newCode))); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Returns the shared compiled pattern; callers create their own Matcher from it for each
	 * source.
	 */
	public static Pattern getMatcher() {
		return REFERENCE_PATTERN;
	}
}
