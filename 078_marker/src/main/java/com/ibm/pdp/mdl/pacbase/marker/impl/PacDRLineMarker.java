/*
 * Validates one PacDRLine model entity against rules that depend on its SQL record type and on the
 * block type of its owning PacBlockBase. The rules cover the line's segment, external name,
 * referenced table, key type and command generation type. checkMarkers first takes the severity
 * from the inherited EntityMarker check, then runs a fixed series of independent checks. Each
 * finding raises the running severity with Math.max, attaches a marker to the entity when
 * markResource is true, and appends a Marker to the caller's list when that list is non-null.
 * Checks never stop at the first finding, so one line can collect several markers. When
 * isRecursive is true, the method then descends into the line's G lines through PTMarkerManager
 * and folds their severities into the returned value.
 */
package com.ibm.pdp.mdl.pacbase.marker.impl;

import com.ibm.pdp.explorer.model.marker.PTMarkerManager;
import com.ibm.pdp.explorer.plugin.IPTMarkerFacet;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.kernel.marker.impl.EntityMarker;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGeneratedTransactionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementVirtual;
import com.ibm.pdp.mdl.pacbase.PacKeyTypeValues;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseImplLabel;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * PacDRLine marker
 */
public class PacDRLineMarker extends EntityMarker {

	/**
	 * Not read by any check in this class.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2016, 2022.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int checkMarkers(IPTMarkerFacet markerFacet, Entity eObject, boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
		
		// The assert only runs with assertions enabled; without them, a wrong entity type fails
		// instead with a ClassCastException on the cast below.
		assert eObject instanceof PacDRLine;
		
		PacDRLine pacDRLine = (PacDRLine) eObject;
		
		// The inherited entity checks run first, so their severity is the floor; every later check
		// only raises it with Math.max and never lowers it. IMarker severities rise from info to
		// warning to error, so a super result of SEVERITY_WARNING followed by one error finding
		// returns SEVERITY_ERROR.
		int severity = super.checkMarkers(markerFacet, eObject, isRecursive, markResource, paths, markers);
		
		// The cast requires the line's owner to be a PacBlockBase. Its block type is read again in
		// almost every rule below, so the same record type can be accepted in one block and
		// rejected in another.
		PacBlockBase pbb=(PacBlockBase)pacDRLine.getOwner();
		// Check on line type depending on block type
		if (((pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._C_LITERAL) || pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._E_LITERAL))&&
				!pbb.getBlockType().equals(PacBlockBaseTypeValues._QP_LITERAL))
				|| (pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._P_LITERAL)&&
					(pbb.getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL)||pbb.getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)
							||pbb.getBlockType().equals(PacBlockBaseTypeValues._QT_LITERAL)||pbb.getBlockType().equals(PacBlockBaseTypeValues._QB_LITERAL)
							||pbb.getBlockType().equals(PacBlockBaseTypeValues._QU_LITERAL)||pbb.getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL))
					)
				|| (pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._K_LITERAL)&&
						(pbb.getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)||pbb.getBlockType().equals(PacBlockBaseTypeValues._QT_LITERAL)
								||pbb.getBlockType().equals(PacBlockBaseTypeValues._QU_LITERAL))
						)
						|| (pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._J_LITERAL)&&
								(pbb.getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)||pbb.getBlockType().equals(PacBlockBaseTypeValues._QT_LITERAL)
										||pbb.getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)||pbb.getBlockType().equals(PacBlockBaseTypeValues._QU_LITERAL))
								)
								|| (((pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._Q_LITERAL))||(pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._R_LITERAL)))&&
								!pbb.getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL)&&!pbb.getBlockType().equals(PacBlockBaseTypeValues._QP_LITERAL)
								&&!pbb.getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL))
		) {
			
			// Reached for any of five combinations: record type C or E in a block other than QP; P
			// in a Q3, QN, QT, QB, QU or QY block; K in a QN, QT or QU block; J in a QN, QT, QR or
			// QU block; Q or R in a block other than Q3, QP or QY. For example, a C line in a QY
			// block lands here, and so does a K line in a QT block, each as an error on the
			// SqlRecordType feature. Such lines still go through every later check.
			EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_SqlRecordType();
			// Severity is raised before the Marker is built, so the list entry carries the highest
			// severity found so far, not necessarily this finding's own level.
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_LINE_TYPE);
			// markResource and the markers list act independently. With markResource false and a
			// list supplied, findings are only collected. With markResource true and a null list,
			// they are only attached to the entity.
			if (markResource) {
				pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
			}
			if (markers != null) {
				// The Marker takes the running severity, which at this point is at least error.
				markers.add(new Marker(severity, feature, message));
			}
		}
		// Check segment
		DataAggregate segment = pacDRLine.getSegment();
		// A present segment is checked first for resolution and then for whether this record type
		// allows a segment at all. The two checks are independent, so an unresolved segment on a C
		// line yields two errors.
		if (segment != null) {
			// Resolution is tested against the paths passed in by the caller.
			if (!segment.isResolved(paths)) {
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_Segment();
				severity = Math.max(severity, IMarker.SEVERITY_ERROR);
				// The message is filled with the segment's proxy name as its single argument.
				String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, new String[] { segment.getProxyName() });
				if (markResource) {
					pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
				}
				if (markers != null) {
					markers.add(new Marker(severity, feature, message));
				}
			}
			// Record types C, E and Q must not carry a segment in any block. R is handled later in
			// its own block, where the rule depends on the block type.
			if (pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._C_LITERAL) || pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._E_LITERAL)
					||pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._Q_LITERAL)
				){
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_Segment();
				severity = Math.max(severity, IMarker.SEVERITY_ERROR);
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_PRESENCE_SEGMENT);
				if (markResource) {
					pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
				}
				if (markers != null) {
					markers.add(new Marker(severity, feature, message));
				}	
			}
		} else {
			if (pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._T_LITERAL) || pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._V_LITERAL)
					|| pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._I_LITERAL) || pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._A_LITERAL)
					|| (pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._K_LITERAL)&&(!pbb.getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL) &&
							!pbb.getBlockType().equals(PacBlockBaseTypeValues._QT_LITERAL) &&
							!pbb.getBlockType().equals(PacBlockBaseTypeValues._QU_LITERAL)))
					|| (pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._J_LITERAL)&&(!pbb.getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL) &&
							!pbb.getBlockType().equals(PacBlockBaseTypeValues._QT_LITERAL) &&!pbb.getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL) &&
							!pbb.getBlockType().equals(PacBlockBaseTypeValues._QU_LITERAL)))
					|| (pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._R_LITERAL)&&(pbb.getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL) ||
							pbb.getBlockType().equals(PacBlockBaseTypeValues._QP_LITERAL) || pbb.getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL)))
					){
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_Segment();
				severity = Math.max(severity, IMarker.SEVERITY_ERROR);
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_ABSENCE_SEGMENT);
				if (markResource) {
					pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
				}
				if (markers != null) {
					markers.add(new Marker(severity, feature, message));
				}
			}
		}
		
		// Check external name
		if (pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._J_LITERAL)) {
			// This branch covers J lines outside QN, QT, QU and QR blocks, where an external name
			// and a referenced table are expected. The else branch covers those four blocks, where
			// both the name and the key type must stay empty.
			if (!(pbb.getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) && !(pbb.getBlockType().equals(PacBlockBaseTypeValues._QT_LITERAL)) &&
					!(pbb.getBlockType().equals(PacBlockBaseTypeValues._QU_LITERAL)) && !(pbb.getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL))) {
			
				// The name is trimmed first, so an all-blank name counts as missing and only draws
				// a warning.
				if (pacDRLine.getDataBaseObjectExternalName().trim().length() == 0) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_DataBaseObjectExternalName();
					severity = Math.max(severity, IMarker.SEVERITY_WARNING);
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_ABSENCE_EXTERNAL_NAME);
					if (markResource) {
						pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
					}
					if (markers != null) {
						// Because the Marker takes the running severity, a warning recorded after
						// an earlier error is listed with error severity. The entity marker from
						// addMarker just above passes the warning level explicitly instead.
						markers.add(new Marker(severity, feature, message));
					}
				}
				// The length rule also uses the trimmed value: " ABCDEFGH " (eight characters
				// after trimming) passes, while "ABCDEFGHI" (nine) is an error. The message still
				// quotes the untrimmed name. An empty name fails the test above and not this one,
				// so the two findings exclude each other.
				if (pacDRLine.getDataBaseObjectExternalName().trim().length() > 8) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_DataBaseObjectExternalName();
					severity = Math.max(severity, IMarker.SEVERITY_ERROR);
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_EXTERNALNAME_EXCEED_LENTGH,
							new String[] { pacDRLine.getDataBaseObjectExternalName() });
					if (markResource) {
						pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
				
				// A J line in these blocks with no referenced table is an error, whatever the
				// external name checks found.
				if ((pacDRLine.getReferencedTable() == null)) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_ReferencedTable();
					severity = Math.max(severity, IMarker.SEVERITY_ERROR);
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_ABSENCE_REFERENCED_TABLE);
					if (markResource) {
						pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
				// Key-type rules split three ways here. QC, QY and Q3 blocks must leave the key
				// type blank (the else branch). QP, Q2, QB and QS are checked by the first test
				// below, and every other block type by the second. The two tests exclude each
				// other by block type, so at most one of them fires.
				if (!pbb.getBlockType().equals(PacBlockBaseTypeValues._QC_LITERAL) && !pbb.getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL) &&
						!pbb.getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL)  ) {
					// Java binds && tighter than ||, so this reads as (QP and key neither C nor
					// blank) or (Q2, QB or QS and key not C, R or S). Traced: a QP line with key R
					// warns, and a QP line with a blank key passes. A Q2 line with a blank key
					// warns, because blank is not among C, R and S.
					if ((pbb.getBlockType().equals(PacBlockBaseTypeValues._QP_LITERAL)) && ( !pacDRLine.getKeyType().equals(PacKeyTypeValues._C_LITERAL) && !pacDRLine.getKeyType().equals(PacKeyTypeValues._BLANK_LITERAL)) ||
							((pbb.getBlockType().equals(PacBlockBaseTypeValues._Q2_LITERAL)) || (pbb.getBlockType().equals(PacBlockBaseTypeValues._QB_LITERAL)) || (pbb.getBlockType().equals(PacBlockBaseTypeValues._QS_LITERAL))) && ( !pacDRLine.getKeyType().equals(PacKeyTypeValues._C_LITERAL)&& !pacDRLine.getKeyType().equals(PacKeyTypeValues._R_LITERAL)&&
									!pacDRLine.getKeyType().equals(PacKeyTypeValues._S_LITERAL)) ) {
						EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_KeyType();
						severity = Math.max(severity, IMarker.SEVERITY_WARNING);
						String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_VALUE_KEY_TYPE);
						if (markResource) {
							pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
						}
						if (markers != null) {
							markers.add(new Marker(severity, feature, message));
						}
					}
					
					// For any remaining block type, the key type must be BODY, C, R or S. A blank
					// key type fails here, so a J line in such a block with no key type gets this
					// warning.
					if (!(pbb.getBlockType().equals(PacBlockBaseTypeValues._QP_LITERAL))  && !(pbb.getBlockType().equals(PacBlockBaseTypeValues._Q2_LITERAL))&& !(pbb.getBlockType().equals(PacBlockBaseTypeValues._QB_LITERAL))&& !(pbb.getBlockType().equals(PacBlockBaseTypeValues._QS_LITERAL)) &&
							( !pacDRLine.getKeyType().equals(PacKeyTypeValues._BODY_LITERAL) && !pacDRLine.getKeyType().equals(PacKeyTypeValues._C_LITERAL) &&
									 !pacDRLine.getKeyType().equals(PacKeyTypeValues._R_LITERAL) && !pacDRLine.getKeyType().equals(PacKeyTypeValues._S_LITERAL) )){
						EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_KeyType();
						severity = Math.max(severity, IMarker.SEVERITY_WARNING);
						String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_VALUE_KEY_TYPE);
						if (markResource) {
							pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
						}
						if (markers != null) {
							markers.add(new Marker(severity, feature, message));
						}
					}
				}else {
					// The null test guards the equals call, so a null key type is accepted for QC,
					// QY and Q3 just like a blank one.
					if (pacDRLine.getKeyType() != null
							&& !pacDRLine.getKeyType().equals(PacKeyTypeValues._BLANK_LITERAL)) {
						EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_KeyType();
						severity = Math.max(severity, IMarker.SEVERITY_WARNING);
						String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_PRESENCE_KEY_TYPE);
						if (markResource) {
							pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
						}
						if (markers != null) {
							markers.add(new Marker(severity, feature, message));
						}
					}
				}
			}
			else {
			
				// In QN, QT, QU and QR blocks a J line must have neither an external name nor a
				// key type. Each violation is reported as its own warning.
				if (pacDRLine.getDataBaseObjectExternalName().trim().length() > 0) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_DataBaseObjectExternalName();
					severity = Math.max(severity, IMarker.SEVERITY_WARNING);
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_PRESENCE_EXTERNAL_NAME);
					if (markResource) {
						pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
				// A null key type passes the same way as a blank one.
				if (pacDRLine.getKeyType() != null
						&& !pacDRLine.getKeyType().equals(PacKeyTypeValues._BLANK_LITERAL)) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_KeyType();
					severity = Math.max(severity, IMarker.SEVERITY_WARNING);
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_PRESENCE_KEY_TYPE);
					if (markResource) {
						pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
			}
		}
		
		// Record type K
		if (pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._K_LITERAL)) {
			// For K lines, only QY, Q3 and QR blocks expect an external name; in every other block
			// a non-blank name is a warning. A K line in QN, QT or QU has also already drawn the
			// line-type error above.
			if ((pbb.getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL)) || (pbb.getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL)) || (pbb.getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL))) {
				if (pacDRLine.getDataBaseObjectExternalName().trim().length() == 0) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_DataBaseObjectExternalName();
					severity = Math.max(severity, IMarker.SEVERITY_WARNING);
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_ABSENCE_EXTERNAL_NAME);
					if (markResource) {
						pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
			}else {
				// Outside QY, Q3 and QR, any name that is not blank after trimming warns.
				if (pacDRLine.getDataBaseObjectExternalName().trim().length() > 0) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_DataBaseObjectExternalName();
					severity = Math.max(severity, IMarker.SEVERITY_WARNING);
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_PRESENCE_EXTERNAL_NAME);
					if (markResource) {
						pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
			}
			// Unlike the J rule, an over-long K name in QY or Q3 is only a warning, and it is not
			// checked at all in QR blocks. For example, "ABCDEFGHI" trims to nine characters and
			// warns.
			if ((pbb.getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL)) || (pbb.getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL)))  {
				if(pacDRLine.getDataBaseObjectExternalName().trim().length()>8) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_DataBaseObjectExternalName();
					severity = Math.max(severity, IMarker.SEVERITY_WARNING);
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_EXTERNALNAME_EXCEED_LENTGH,
							new String[] { pacDRLine.getDataBaseObjectExternalName() });
					if (markResource) {
						pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
			}
			// The K generation-type rule depends on the block. QR and QP allow NONE or C; QN, QT
			// and QU allow only NONE; other blocks are not checked here, though the M rule near
			// the end still applies to them. A null generation type is skipped in all three
			// branches.
			if (pbb.getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)) {
			if (pacDRLine.getCommandGenerationType() != null  ) {
				if (!(pacDRLine.getCommandGenerationType().equals(PacGeneratedTransactionTypeValues._NONE_LITERAL)) && !(pacDRLine.getCommandGenerationType().equals(PacGeneratedTransactionTypeValues._C_LITERAL))) {
					
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_CommandGenerationType();
				severity = Math.max(severity, IMarker.SEVERITY_WARNING);
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_VALUE_GENERATION_TYPE);
				if (markResource) {
					pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
				}
				if (markers != null) {
					markers.add(new Marker(severity, feature, message));
				}
			}}
			}
			// Any value other than NONE counts as present and gets the presence message rather
			// than the invalid-value one.
			if ((pbb.getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) || (pbb.getBlockType().equals(PacBlockBaseTypeValues._QT_LITERAL)) || (pbb.getBlockType().equals(PacBlockBaseTypeValues._QU_LITERAL)) ) {
			if (pacDRLine.getCommandGenerationType() != null  ) {
				if(!(pacDRLine.getCommandGenerationType().equals(PacGeneratedTransactionTypeValues._NONE_LITERAL))){
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_CommandGenerationType();
					severity = Math.max(severity, IMarker.SEVERITY_WARNING);
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_PRESENCE_GENERATION_TYPE);
					if (markResource) {
						pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
			}
		}
			// The accepted values match the QR branch above, NONE or C; for example, D here warns
			// with the invalid-value message.
			if (pbb.getBlockType().equals(PacBlockBaseTypeValues._QP_LITERAL)) {
			if (pacDRLine.getCommandGenerationType() != null  ) {
				if (!(pacDRLine.getCommandGenerationType().equals(PacGeneratedTransactionTypeValues._NONE_LITERAL)) && !(pacDRLine.getCommandGenerationType().equals(PacGeneratedTransactionTypeValues._C_LITERAL))) {
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_CommandGenerationType();
				severity = Math.max(severity, IMarker.SEVERITY_WARNING);
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_VALUE_GENERATION_TYPE);
				if (markResource) {
					pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
				}
				if (markers != null) {
					markers.add(new Marker(severity, feature, message));
				}
			}}
			}
		}
	
		// Record type P
		if (pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._P_LITERAL)) {
			// P lines outside QN, QT, QU, QB, QY and Q3 need an external name. Inside those six
			// blocks, which the line-type check already rejects for P, a name and any generation
			// type other than NONE each draw a warning.
			if (!(pbb.getBlockType().equals(PacBlockBaseTypeValues._QN_LITERAL)) && !(pbb.getBlockType().equals(PacBlockBaseTypeValues._QT_LITERAL)) &&
					!(pbb.getBlockType().equals(PacBlockBaseTypeValues._QU_LITERAL)) && !(pbb.getBlockType().equals(PacBlockBaseTypeValues._QB_LITERAL)) &&
					!(pbb.getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL)) && !(pbb.getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL)) ) {
				if (pacDRLine.getDataBaseObjectExternalName().trim().length() == 0) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_DataBaseObjectExternalName();
					severity = Math.max(severity, IMarker.SEVERITY_WARNING);
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_ABSENCE_EXTERNAL_NAME);
					if (markResource) {
						pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
				// In this branch only a QC block has a generation-type rule: D is rejected, and
				// every other value, including null, passes.
				if (pbb.getBlockType().equals(PacBlockBaseTypeValues._QC_LITERAL)) {
					if (pacDRLine.getCommandGenerationType() != null && pacDRLine.getCommandGenerationType().equals(PacGeneratedTransactionTypeValues._D_LITERAL)) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_CommandGenerationType();
					severity = Math.max(severity, IMarker.SEVERITY_WARNING);
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_VALUE_GENERATION_TYPE);
					if (markResource) {
						pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
					}
			}
			else {
				// Trimmed as elsewhere, so an all-blank name is treated as absent and passes.
				if (pacDRLine.getDataBaseObjectExternalName().trim().length() > 0) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_DataBaseObjectExternalName();
					severity = Math.max(severity, IMarker.SEVERITY_WARNING);
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_PRESENCE_EXTERNAL_NAME);
					if (markResource) {
						pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
				// A null generation type is skipped; anything but NONE warns.
				if (pacDRLine.getCommandGenerationType() != null) {
					if(!(pacDRLine.getCommandGenerationType().equals(PacGeneratedTransactionTypeValues._NONE_LITERAL))){
						EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_CommandGenerationType();
						severity = Math.max(severity, IMarker.SEVERITY_WARNING);
						String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_PRESENCE_GENERATION_TYPE);
						if (markResource) {
							pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
						}
						if (markers != null) {
							markers.add(new Marker(severity, feature, message));
						}
					}
				}
			}
		}
		
		// Record type C
		if (pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._C_LITERAL)) {
			// A C line passes the line-type check only in a QP block. There it needs an external
			// name and accepts only a blank, BODY or B key type.
			if ((pbb.getBlockType().equals(PacBlockBaseTypeValues._QP_LITERAL))) {
				if (pacDRLine.getDataBaseObjectExternalName().trim().length() == 0) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_DataBaseObjectExternalName();
					severity = Math.max(severity, IMarker.SEVERITY_WARNING);
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_ABSENCE_EXTERNAL_NAME);
					if (markResource) {
						pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
				// Only blank, BODY and B pass. For example, a C line in a QP block with key R
				// warns.
				if (!pacDRLine.getKeyType().equals(PacKeyTypeValues._BLANK_LITERAL) && !pacDRLine.getKeyType().equals(PacKeyTypeValues._BODY_LITERAL) && !pacDRLine.getKeyType().equals(PacKeyTypeValues._B_LITERAL))  {
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_KeyType();
					severity = Math.max(severity, IMarker.SEVERITY_WARNING);
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_VALUE_KEY_TYPE);
					if (markResource) {
						pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
			}
			
			else {
				// Outside QP, the C line already has the line-type error. Here it additionally
				// warns if it has an external name or any key type other than blank.
				if (pacDRLine.getDataBaseObjectExternalName().trim().length() > 0) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_DataBaseObjectExternalName();
					severity = Math.max(severity, IMarker.SEVERITY_WARNING);
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_PRESENCE_EXTERNAL_NAME);
					if (markResource) {
						pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
				
				if (!pacDRLine.getKeyType().equals(PacKeyTypeValues._BLANK_LITERAL)) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_KeyType();
					severity = Math.max(severity, IMarker.SEVERITY_WARNING);
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_PRESENCE_KEY_TYPE);
					if (markResource) {
						pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
			}
		}
		
		// Record type E
		if (pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._E_LITERAL)) {
			// E lines follow the same name rule as C lines: required in QP and forbidden
			// elsewhere. Their key type is checked further down, together with the other record
			// types that must leave it blank.
			if ((pbb.getBlockType().equals(PacBlockBaseTypeValues._QP_LITERAL))) {
				if (pacDRLine.getDataBaseObjectExternalName().trim().length() == 0) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_DataBaseObjectExternalName();
					severity = Math.max(severity, IMarker.SEVERITY_WARNING);
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_ABSENCE_EXTERNAL_NAME);
					if (markResource) {
						pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
			}
			else {
				// Outside QP, an E line with a non-blank name warns, on top of the line-type error
				// it already carries.
				if (pacDRLine.getDataBaseObjectExternalName().trim().length() > 0) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_DataBaseObjectExternalName();
					severity = Math.max(severity, IMarker.SEVERITY_WARNING);
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_PRESENCE_EXTERNAL_NAME);
					if (markResource) {
						pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
			}
		}
		
		// Record type Q
		if (pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._Q_LITERAL)) {
			// Q lines need an external name in QP, QY and Q3 blocks, the only blocks where the
			// line-type check accepts Q, and must not have one anywhere else.
			if ((pbb.getBlockType().equals(PacBlockBaseTypeValues._QP_LITERAL)) || (pbb.getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL)) || (pbb.getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL))) {
				if (pacDRLine.getDataBaseObjectExternalName().trim().length() == 0) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_DataBaseObjectExternalName();
					severity = Math.max(severity, IMarker.SEVERITY_WARNING);
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_ABSENCE_EXTERNAL_NAME);
					if (markResource) {
						pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
			}
			else {
				// The external name is the only Q-specific field checked outside those blocks
				// here; the segment and key type rules for Q sit in the shared checks.
				if (pacDRLine.getDataBaseObjectExternalName().trim().length() > 0) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_DataBaseObjectExternalName();
					severity = Math.max(severity, IMarker.SEVERITY_WARNING);
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_PRESENCE_EXTERNAL_NAME);
					if (markResource) {
						pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
			}
		}
		
		// Record type R
		if (pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._R_LITERAL)) {
			// R lines follow the same name rule as Q lines. Their key-type rule differs by block:
			// QP requires A or B, while QY and Q3 require it blank.
			if ((pbb.getBlockType().equals(PacBlockBaseTypeValues._QP_LITERAL)) || (pbb.getBlockType().equals(PacBlockBaseTypeValues._QY_LITERAL)) || (pbb.getBlockType().equals(PacBlockBaseTypeValues._Q3_LITERAL))) {
				if (pacDRLine.getDataBaseObjectExternalName().trim().length() == 0) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_DataBaseObjectExternalName();
					severity = Math.max(severity, IMarker.SEVERITY_WARNING);
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_ABSENCE_EXTERNAL_NAME);
					if (markResource) {
						pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
				// In QY and Q3, the null test lets an unset key type pass as blank.
				if (!pbb.getBlockType().equals(PacBlockBaseTypeValues._QP_LITERAL))  {
					if (pacDRLine.getKeyType() != null
							&& !pacDRLine.getKeyType().equals(PacKeyTypeValues._BLANK_LITERAL)) {
						EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_KeyType();
						severity = Math.max(severity, IMarker.SEVERITY_WARNING);
						String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_PRESENCE_KEY_TYPE);
						if (markResource) {
							pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
						}
						if (markers != null) {
							markers.add(new Marker(severity, feature, message));
						}
					}
				}else {
					// In QP only A or B are accepted. A blank key fails both this test and the
					// absence test below, so it yields two warnings with different messages.
					if (!pacDRLine.getKeyType().equals(PacKeyTypeValues._A_LITERAL) && !pacDRLine.getKeyType().equals(PacKeyTypeValues._B_LITERAL)) {
						EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_KeyType();
						severity = Math.max(severity, IMarker.SEVERITY_WARNING);
						String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_VALUE_KEY_TYPE);
						if (markResource) {
							pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
						}
						if (markers != null) {
							markers.add(new Marker(severity, feature, message));
						}
					}
					// Reports the key type as missing with the absence message, alongside the
					// invalid-value warning above when the key is blank.
					if ((pacDRLine.getKeyType() == null)|| pacDRLine.getKeyType().equals(PacKeyTypeValues._BLANK_LITERAL)) {
						EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_KeyType();
				severity = Math.max(severity, IMarker.SEVERITY_WARNING);
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_ABSENCE_KEY_TYPE);
				if (markResource) {
					pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
				}
				if (markers != null) {
					markers.add(new Marker(severity, feature, message));
				}
			}
				}
			}
			else {
				// An R line outside QP, QY and Q3 already has the line-type error, and a segment
				// here is a further error. A missing segment is not reported for these blocks,
				// since the segment-absence rule only requires one for R in Q3, QP or QY.
				if (pacDRLine.getSegment() != null) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_Segment();
					severity = Math.max(severity, IMarker.SEVERITY_ERROR);
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_PRESENCE_SEGMENT);
					if (markResource) {
						pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_ERROR, IMarker.SEVERITY_ERROR);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
				if (pacDRLine.getDataBaseObjectExternalName().trim().length() > 0) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_DataBaseObjectExternalName();
					severity = Math.max(severity, IMarker.SEVERITY_WARNING);
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_PRESENCE_EXTERNAL_NAME);
					if (markResource) {
						pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
				// As in the other branches, a null key type passes like a blank one.
				if (pacDRLine.getKeyType() != null
						&& !pacDRLine.getKeyType().equals(PacKeyTypeValues._BLANK_LITERAL)) {
					EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_KeyType();
					severity = Math.max(severity, IMarker.SEVERITY_WARNING);
					String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_PRESENCE_KEY_TYPE);
					if (markResource) {
						pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
					}
					if (markers != null) {
						markers.add(new Marker(severity, feature, message));
					}
				}
			}
		}
		// For A lines the generation type may be null, NONE or C; any other value warns with the
		// invalid-value message.
		if (pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._A_LITERAL)) {
			if ((pacDRLine.getCommandGenerationType() != null) && !(pacDRLine.getCommandGenerationType().equals(PacGeneratedTransactionTypeValues._NONE_LITERAL)) && !(pacDRLine.getCommandGenerationType().equals(PacGeneratedTransactionTypeValues._C_LITERAL))) {
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_CommandGenerationType();
				severity = Math.max(severity, IMarker.SEVERITY_WARNING);
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_VALUE_GENERATION_TYPE);
				if (markResource) {
					pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
				}
				if (markers != null) {
					markers.add(new Marker(severity, feature, message));
				}
			}
		}
		
		// Record types A, T, Q, E and K must all leave the key type null or blank. This is the
		// only key-type rule for T, Q, E and K lines.
		if (pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._A_LITERAL) ||
				pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._T_LITERAL) ||
				pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._Q_LITERAL) ||
				pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._E_LITERAL) ||
				pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._K_LITERAL)) {
			// The null test lets an unset key type count as blank.
			if ((pacDRLine.getKeyType() != null) && !(pacDRLine.getKeyType().equals(PacKeyTypeValues._BLANK_LITERAL))) {
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_KeyType();
				severity = Math.max(severity, IMarker.SEVERITY_WARNING);
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_PRESENCE_KEY_TYPE);
				if (markResource) {
					pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
				}
				if (markers != null) {
					markers.add(new Marker(severity, feature, message));
				}
			}
		}
		if (pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._I_LITERAL)) {
			if (!pacDRLine.getKeyType().equals(PacKeyTypeValues._BLANK_LITERAL) && !pacDRLine.getKeyType().equals(PacKeyTypeValues._U_LITERAL))  {
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_KeyType();
				severity = Math.max(severity, IMarker.SEVERITY_WARNING);
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_VALUE_KEY_TYPE);
				if (markResource) {
					pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
				}
				if (markers != null) {
					markers.add(new Marker(severity, feature, message));
				}
			}
		}
		// V lines are checked against a deny list rather than an allow list. A, B, BODY, C, R, S
		// and U warn, and any key type outside those seven, including blank, passes.
		if (pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._V_LITERAL)) {
			if (pacDRLine.getKeyType().equals(PacKeyTypeValues._A_LITERAL) || pacDRLine.getKeyType().equals(PacKeyTypeValues._B_LITERAL) || pacDRLine.getKeyType().equals(PacKeyTypeValues._BODY_LITERAL)
					|| pacDRLine.getKeyType().equals(PacKeyTypeValues._C_LITERAL) || pacDRLine.getKeyType().equals(PacKeyTypeValues._R_LITERAL) || pacDRLine.getKeyType().equals(PacKeyTypeValues._S_LITERAL) || pacDRLine.getKeyType().equals(PacKeyTypeValues._U_LITERAL)){
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_KeyType();
				severity = Math.max(severity, IMarker.SEVERITY_WARNING);
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_VALUE_KEY_TYPE);
				if (markResource) {
					pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
				}
				if (markers != null) {
					markers.add(new Marker(severity, feature, message));
				}
			}
		}
		if (!pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._T_LITERAL)
				&& !pacDRLine.getSqlRecordType().equals(PacSQLRecordTypeValues._A_LITERAL)&&!pbb.getBlockType().equals(PacBlockBaseTypeValues._QR_LITERAL)) {
			if ((pacDRLine.getCommandGenerationType() != null) && (pacDRLine.getCommandGenerationType().equals(PacGeneratedTransactionTypeValues._M_LITERAL))) {
				EStructuralFeature feature = PacbasePackage.eINSTANCE.getPacDRLine_CommandGenerationType();
				severity = Math.max(severity, IMarker.SEVERITY_WARNING);
				String message = PacbaseImplLabel.getString(PacbaseImplLabel.PacDRLine_INVALID_VALUE_GENERATION_TYPE);
				if (markResource) {
					pacDRLine.addMarker(feature, markerFacet.getMarkerType(), message, IMarker.SEVERITY_WARNING, IMarker.SEVERITY_WARNING);
				}
				if (markers != null) {
					markers.add(new Marker(severity, feature, message));
				}
			}
		}
	
		// Without recursion, the severity covers this line alone. With it, each child G line is
		// checked through PTMarkerManager with the same flags, paths and marker list, so child
		// markers land in the same list.
		if (isRecursive) {
	
		// The list size is read again on every pass, so the loop bound follows the list as it
		// stands at each step.
		for (int i = 0; i < pacDRLine.getGGLines().size(); i++) {
			Object object = pacDRLine.getGGLines().get(i);
			// Each element must be a PacGLine, or the cast throws.
			PacGLine ggLine = (PacGLine) object;
			// Virtual generation elements are skipped; only the remaining G lines are checked and
			// can raise the severity.
			if (!(ggLine instanceof PacGenerationElementVirtual)) {
				severity = Math.max(severity, PTMarkerManager.checkMarkers(ggLine, isRecursive, markResource, paths, markers));
			}
		}
		// Returns the highest severity among the inherited check, this line's rules and every
		// checked G line.
		return severity;
		}else
		{
			// Without recursion, the result covers only the inherited check and this line's own
			// rules.
			return severity;
		}
}
}
