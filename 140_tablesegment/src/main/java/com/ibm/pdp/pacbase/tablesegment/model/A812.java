package com.ibm.pdp.pacbase.tablesegment.model;

import com.ibm.pdp.pacbase.util.segment.GenericPacbaseSegment;

/**
 * Fixed-width segment of 116 columns, reached through nested groups whose field positions are
 * 1-based and relative to the enclosing group.
 */
public class A812 extends PacbaseSegment {
    
	/** copyright */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	// GROUPES 
	private GRPR12 aGRPR12RubGroupe;
	/**
	 * Static and not final, so shared by all A812 instances. GRPR12 covers the whole segment,
	 * columns 1 to 116.
	 */
	private static int GRPR12_Position = 1 ;
	private static int GRPR12_Length = 116 ;
			
	/**
	 * Covers the whole 116-column segment: GRNOMSEG at 1..6 and GRLOLIB2 at 7..116.
	 */
	public class GRPR12 extends PacbaseSegmentGroupe {
		private GRNOMSEG aGRNOMSEGRubGroupe;
		private int GRNOMSEG_Position = 1 ;
		private int GRNOMSEG_Length = 6 ;
				
		/**
		 * Six columns: GRFIENR at 1..4 followed by FILLER0 at 5..6.
		 */
		public class GRNOMSEG extends PacbaseSegmentGroupe {
			private GRFIENR aGRFIENRRubGroupe;
			private int GRFIENR_Position = 1 ;
			private int GRFIENR_Length = 4 ;
					
			/**
			 * Two-field group at columns 1 to 4 of GRNOMSEG: COFIC at 1..2, NUENR at 3..4.
			 */
			public class GRFIENR extends PacbaseSegmentGroupe {
				private int COFIC_Position = 1 ;
				private int COFIC_Length = 2 ;
				private int NUENR_Position = 3 ;
				private int NUENR_Length = 2 ;
				
				/**
				 * Must equal the sum of the field lengths, 2 + 2 = 4. It is passed to
				 * setLengthGroup and gives the end bound of the last field.
				 */
				private int Total_Length = 4;
										
				/**
				 * All constructor.
				 * @param motherGroup
				 * @param beginningIndexInMotherGroup
				 */
				public GRFIENR(GenericPacbaseSegment motherGroup, int beginningIndexInMotherGroup) {
					// Records the parent group and the 1-based start column within it. The length
					// comes from this group's own Total_Length.
					setMotherGroup(motherGroup);
					setBeginningIndexInGroup(beginningIndexInMotherGroup);
					setLengthGroup(Total_Length);
				}
	
				///////////////////////////////////////////////////////////////////////


				/**
				 * Set COFIC.
				 * 
				 * @param content new value.
				 * @return result code of the update.
				 */
				public int set_COFIC_Value(String content) {
					// Positions are 1-based and counted from the start of this group. The end
					// bound is the next field's position, so NUENR_Position - COFIC_Position (3 -
					// 1 = 2) must stay equal to COFIC_Length. Change both together when moving a
					// field.
					return setCharContentFor(COFIC_Position, NUENR_Position, content, COFIC_Length);
				}

				/**
				 * Get COFIC value.
				 * 
				 * @return COFIC value.
				 */
				public String get_COFIC_Value() {
					// substring takes 0-based indexes with an exclusive end, so subtracting 1 from
					// both positions gives exactly COFIC's columns: substring(0, 2) for columns 1
					// and 2.
					return getCompleteContentForSegment().substring(COFIC_Position-1, NUENR_Position-1 );
				}

				/**
				 * Set NUENR.
				 * 
				 * @param content new value.
				 * @return result code of the update.
				 */
				public int set_NUENR_Value(String content) {
					// NUENR is the last field, so the end bound is one past this group's last
					// column: Total_Length + 1 = 5.
					return setCharContentFor(NUENR_Position, Total_Length + 1, content, NUENR_Length);
				}

				/**
				 * Get NUENR value.
				 * 
				 * @return NUENR value.
				 */
				public String get_NUENR_Value() {
					// The last field has no successor, so it reads to the end of the content. The
					// result length follows the string returned by getCompleteContentForSegment,
					// not NUENR_Length.
					return getCompleteContentForSegment().substring(NUENR_Position-1 );
				}
	
			}
			private int FILLER0_Position = 5 ;
			private int FILLER0_Length = 2 ;
			
			/**
			 * Each nested group declares its own Total_Length, which hides the one in the
			 * enclosing class. Inside GRNOMSEG the name therefore means 6. So Total_Length + 1 in
			 * set_FILLER0_Value is 7, one past this group's last column, not 117.
			 */
			private int Total_Length = 6;
									
			/**
			 * All constructor.
			 * @param motherGroup
			 * @param beginningIndexInMotherGroup
			 */
			public GRNOMSEG(GenericPacbaseSegment motherGroup, int beginningIndexInMotherGroup) {
				setMotherGroup(motherGroup);
				setBeginningIndexInGroup(beginningIndexInMotherGroup);
				setLengthGroup(Total_Length);
			}

			///////////////////////////////////////////////////////////////////////


			/**
			 * Set GRFIENR.
			 * 
			 * @param content new value.
			 * @return result code of the update.
			 */
			public int set_GRFIENR_Value(String content) {
				// Writes GRFIENR's four columns as one character field, covering COFIC and NUENR
				// together.
				return setCharContentFor(GRFIENR_Position, FILLER0_Position, content, GRFIENR_Length);
			}

			/**
			 * Get GRFIENR group, created on first access.
			 * 
			 * @return GRFIENR group.
			 */
			public GRFIENR get_GRFIENR_Groupe_Value() {
				// Created lazily and cached, so later calls return the same GRFIENR object. It is
				// built with this group as its mother and starts at column 1 of GRNOMSEG.
				if (aGRFIENRRubGroupe == null) {
					aGRFIENRRubGroupe = new GRFIENR(this, GRFIENR_Position );
				}
		         return aGRFIENRRubGroupe;
			}
			
			/**
			 * Set FILLER0.
			 * 
			 * @param content new value.
			 * @return result code of the update.
			 */
			public int set_FILLER0_Value(String content) {
				// FILLER0 ends the group, so with GRNOMSEG's own length of 6 the end bound is
				// Total_Length + 1 = 7.
				return setCharContentFor(FILLER0_Position, Total_Length + 1, content, FILLER0_Length);
			}

			/**
			 * Get FILLER0 value.
			 * 
			 * @return FILLER0 value.
			 */
			public String get_FILLER0_Value() {
				return getCompleteContentForSegment().substring(FILLER0_Position-1 );
			}

		}
			/**
			 * GRLOLIB2 is declared after GRNOMSEG's closing brace, so it and its fields belong to
			 * GRPR12 despite the deeper indentation. It starts right after GRNOMSEG: 1 + 6 = 7. It
			 * ends at 7 + 110 - 1 = 116, GRPR12's last column.
			 */
			private GRLOLIB2 aGRLOLIB2RubGroupe;
			private int GRLOLIB2_Position = 7 ;
			private int GRLOLIB2_Length = 110 ;
					
			/**
			 * Field layout, 1-based within this group: FILLER1 1..5, VALST 6..15, COMOU 16..21,
			 * GRVALMO 22..51, GRSTECO 52..57, NBENR 58..61, NBOCC 62..70, BLANC 71..74, GRLIBSEG
			 * 75..110.
			 */
			public class GRLOLIB2 extends PacbaseSegmentGroupe {
				private int FILLER1_Position = 1 ;
				private int FILLER1_Length = 5 ;
				private int VALST_Position = 6 ;
				private int VALST_Length = 10 ;
				private int COMOU_Position = 16 ;
				private int COMOU_Length = 6 ;
				
				
				private GRVALMO aGRVALMORubGroupe;
				private int GRVALMO_Position = 22 ;
				private int GRVALMO_Length = 30 ;
									
				/**
				 * Six five-column values, VALMO1 to VALMO6, start at 1, 6, 11, 16, 21 and 26. 6 ×
				 * 5 = 30 = Total_Length.
				 */
				public class GRVALMO extends PacbaseSegmentGroupe {
					private int VALMO1_Position = 1 ;
					private int VALMO1_Length = 5 ;
					private int VALMO2_Position = 6 ;
					private int VALMO2_Length = 5 ;
					private int VALMO3_Position = 11 ;
					private int VALMO3_Length = 5 ;
					private int VALMO4_Position = 16 ;
					private int VALMO4_Length = 5 ;
					private int VALMO5_Position = 21 ;
					private int VALMO5_Length = 5 ;
					private int VALMO6_Position = 26 ;
					private int VALMO6_Length = 5 ;
					
					private int Total_Length = 30;
											
					/**
					 * All constructor.
					 * @param motherGroup
					 * @param beginningIndexInMotherGroup
					 */
					public GRVALMO(GenericPacbaseSegment motherGroup, int beginningIndexInMotherGroup) {
						setMotherGroup(motherGroup);
						setBeginningIndexInGroup(beginningIndexInMotherGroup);
						setLengthGroup(Total_Length);
					}

					///////////////////////////////////////////////////////////////////////


					/**
					 * Set VALMO1.
					 * 
					 * @param content new value.
					 * @return result code of the update.
					 */
					public int set_VALMO1_Value(String content) {
						return setCharContentFor(VALMO1_Position, VALMO2_Position, content, VALMO1_Length);
					}

					/**
					 * Get VALMO1 value.
					 * 
					 * @return VALMO1 value.
					 */
					public String get_VALMO1_Value() {
						return getCompleteContentForSegment().substring(VALMO1_Position-1, VALMO2_Position-1 );
					}

					/**
					 * Set VALMO2.
					 * 
					 * @param content new value.
					 * @return result code of the update.
					 */
					public int set_VALMO2_Value(String content) {
						return setCharContentFor(VALMO2_Position, VALMO3_Position, content, VALMO2_Length);
					}

					/**
					 * Get VALMO2 value.
					 * 
					 * @return VALMO2 value.
					 */
					public String get_VALMO2_Value() {
						return getCompleteContentForSegment().substring(VALMO2_Position-1, VALMO3_Position-1 );
					}

					/**
					 * Set VALMO3.
					 * 
					 * @param content new value.
					 * @return result code of the update.
					 */
					public int set_VALMO3_Value(String content) {
						return setCharContentFor(VALMO3_Position, VALMO4_Position, content, VALMO3_Length);
					}

					/**
					 * Get VALMO3 value.
					 * 
					 * @return VALMO3 value.
					 */
					public String get_VALMO3_Value() {
						return getCompleteContentForSegment().substring(VALMO3_Position-1, VALMO4_Position-1 );
					}

					/**
					 * Set VALMO4.
					 * 
					 * @param content new value.
					 * @return result code of the update.
					 */
					public int set_VALMO4_Value(String content) {
						return setCharContentFor(VALMO4_Position, VALMO5_Position, content, VALMO4_Length);
					}

					/**
					 * Get VALMO4 value.
					 * 
					 * @return VALMO4 value.
					 */
					public String get_VALMO4_Value() {
						return getCompleteContentForSegment().substring(VALMO4_Position-1, VALMO5_Position-1 );
					}

					/**
					 * Set VALMO5.
					 * 
					 * @param content new value.
					 * @return result code of the update.
					 */
					public int set_VALMO5_Value(String content) {
						return setCharContentFor(VALMO5_Position, VALMO6_Position, content, VALMO5_Length);
					}

					/**
					 * Get VALMO5 value.
					 * 
					 * @return VALMO5 value.
					 */
					public String get_VALMO5_Value() {
						return getCompleteContentForSegment().substring(VALMO5_Position-1, VALMO6_Position-1 );
					}

					/**
					 * Set VALMO6.
					 * 
					 * @param content new value.
					 * @return result code of the update.
					 */
					public int set_VALMO6_Value(String content) {
						// Last field, so the end bound is Total_Length + 1 = 31, using GRVALMO's
						// own length.
						return setCharContentFor(VALMO6_Position, Total_Length + 1, content, VALMO6_Length);
					}

					/**
					 * Get VALMO6 value.
					 * 
					 * @return VALMO6 value.
					 */
					public String get_VALMO6_Value() {
						// Reads to the end of the content rather than stopping after VALMO6_Length
						// columns.
						return getCompleteContentForSegment().substring(VALMO6_Position-1 );
					}

				}
				private GRSTECO aGRSTECORubGroupe;
				private int GRSTECO_Position = 52 ;
				private int GRSTECO_Length = 6 ;
						
				/**
				 * Six one-column fields, STECO1 to STECO6, at columns 1 to 6.
				 */
				public class GRSTECO extends PacbaseSegmentGroupe {
					private int STECO1_Position = 1 ;
					private int STECO1_Length = 1 ;
					private int STECO2_Position = 2 ;
					private int STECO2_Length = 1 ;
					private int STECO3_Position = 3 ;
					private int STECO3_Length = 1 ;
					private int STECO4_Position = 4 ;
					private int STECO4_Length = 1 ;
					private int STECO5_Position = 5 ;
					private int STECO5_Length = 1 ;
					private int STECO6_Position = 6 ;
					private int STECO6_Length = 1 ;
					
					private int Total_Length = 6;
											
					/**
					 * All constructor.
					 * @param motherGroup
					 * @param beginningIndexInMotherGroup
					 */
					public GRSTECO(GenericPacbaseSegment motherGroup, int beginningIndexInMotherGroup) {
						setMotherGroup(motherGroup);
						setBeginningIndexInGroup(beginningIndexInMotherGroup);
						setLengthGroup(Total_Length);
					}

					///////////////////////////////////////////////////////////////////////


					/**
					 * Set STECO1.
					 * 
					 * @param content new value.
					 * @return result code of the update.
					 */
					public int set_STECO1_Value(String content) {
						return setCharContentFor(STECO1_Position, STECO2_Position, content, STECO1_Length);
					}

					/**
					 * Get STECO1 value.
					 * 
					 * @return STECO1 value.
					 */
					public String get_STECO1_Value() {
						return getCompleteContentForSegment().substring(STECO1_Position-1, STECO2_Position-1 );
					}

					/**
					 * Set STECO2.
					 * 
					 * @param content new value.
					 * @return result code of the update.
					 */
					public int set_STECO2_Value(String content) {
						return setCharContentFor(STECO2_Position, STECO3_Position, content, STECO2_Length);
					}

					/**
					 * Get STECO2 value.
					 * 
					 * @return STECO2 value.
					 */
					public String get_STECO2_Value() {
						return getCompleteContentForSegment().substring(STECO2_Position-1, STECO3_Position-1 );
					}

					/**
					 * Set STECO3.
					 * 
					 * @param content new value.
					 * @return result code of the update.
					 */
					public int set_STECO3_Value(String content) {
						return setCharContentFor(STECO3_Position, STECO4_Position, content, STECO3_Length);
					}

					/**
					 * Get STECO3 value.
					 * 
					 * @return STECO3 value.
					 */
					public String get_STECO3_Value() {
						return getCompleteContentForSegment().substring(STECO3_Position-1, STECO4_Position-1 );
					}

					/**
					 * Set STECO4.
					 * 
					 * @param content new value.
					 * @return result code of the update.
					 */
					public int set_STECO4_Value(String content) {
						return setCharContentFor(STECO4_Position, STECO5_Position, content, STECO4_Length);
					}

					/**
					 * Get STECO4 value.
					 * 
					 * @return STECO4 value.
					 */
					public String get_STECO4_Value() {
						return getCompleteContentForSegment().substring(STECO4_Position-1, STECO5_Position-1 );
					}

					/**
					 * Set STECO5.
					 * 
					 * @param content new value.
					 * @return result code of the update.
					 */
					public int set_STECO5_Value(String content) {
						return setCharContentFor(STECO5_Position, STECO6_Position, content, STECO5_Length);
					}

					/**
					 * Get STECO5 value.
					 * 
					 * @return STECO5 value.
					 */
					public String get_STECO5_Value() {
						return getCompleteContentForSegment().substring(STECO5_Position-1, STECO6_Position-1 );
					}

					/**
					 * Set STECO6.
					 * 
					 * @param content new value.
					 * @return result code of the update.
					 */
					public int set_STECO6_Value(String content) {
						return setCharContentFor(STECO6_Position, Total_Length + 1, content, STECO6_Length);
					}

					/**
					 * Get STECO6 value.
					 * 
					 * @return STECO6 value.
					 */
					public String get_STECO6_Value() {
						return getCompleteContentForSegment().substring(STECO6_Position-1 );
					}

				}
				/**
				 * NBENR follows GRSTECO directly: 52 + 6 = 58.
				 */
				private int NBENR_Position = 58 ;
				private int NBENR_Length = 4 ;
				private int NBOCC_Position = 62 ;
				private int NBOCC_Length = 9 ;
				private int BLANC_Position = 71 ;
				private int BLANC_Length = 4 ;
						/**
						 * Declared inside GRLOLIB2 despite the indentation. GRLIBSEG fills its
						 * last 36 columns: 75 + 36 - 1 = 110.
						 */
						private GRLIBSEG aGRLIBSEGRubGroupe;
						private int GRLIBSEG_Position = 75 ;
						private int GRLIBSEG_Length = 36 ;
								
						/**
						 * Layout: LOENR 1..5, EMPLA 6..7, GNUORD 8..9, FILLER2 10..12, LRUB00
						 * 13..17, NATEC 18, FILL1 19..36. The lengths add up to Total_Length, 36.
						 */
						public class GRLIBSEG extends PacbaseSegmentGroupe {
							
							private int LOENR_Position = 1 ;
							private int LOENR_Length = 5 ;
							private int EMPLA_Position = 6 ;
							private int EMPLA_Length = 2 ;
							private int GNUORD_Position = 8 ;
							private int GNUORD_Length = 2 ;
							private int FILLER2_Position = 10 ;
							private int FILLER2_Length = 3 ;
							private int LRUB00_Position = 13 ;
							private int LRUB00_Length = 5 ;
							private int NATEC_Position = 18 ;
							private int NATEC_Length = 1 ;
							private int FILL1_Position = 19 ;
							private int FILL1_Length = 18 ;
							
							private int Total_Length = 36;
													
							/**
							 * All constructor.
							 * @param motherGroup
							 * @param beginningIndexInMotherGroup
							 */
							public GRLIBSEG(GenericPacbaseSegment motherGroup, int beginningIndexInMotherGroup) {
								setMotherGroup(motherGroup);
								setBeginningIndexInGroup(beginningIndexInMotherGroup);
								setLengthGroup(Total_Length);
							}

							///////////////////////////////////////////////////////////////////////


							/**
							 * Set LOENR.
							 * 
							 * @param content new value.
							 * @return result code of the update.
							 */
							public int set_LOENR_Value(String content) {
								// LOENR is numeric. It goes through setIntContentFor instead of
								// setCharContentFor and has an int overload as well as this String
								// one.
								return setIntContentFor(LOENR_Position, EMPLA_Position, content, LOENR_Length);
							}

							/**
							 * Get LOENR value.
							 * 
							 * @return LOENR value.
							 */
							public String get_LOENR_Value() {
								// Returns the five raw characters of LOENR without conversion;
								// get_LOENR_Int_Value gives the parsed number.
								return getCompleteContentForSegment().substring(LOENR_Position-1, EMPLA_Position-1 );
							}

							/**
							 * Set LOENR.
							 * 
							 * @param content new value.
							 * @return result code of the update.
							 */
							public int set_LOENR_Value(int content) {
								return setIntContentFor(LOENR_Position, EMPLA_Position, content, LOENR_Length);
							}

							/**
							 * Get LOENR value.
							 * 
							 * @return LOENR value.
							 */
							public int get_LOENR_Int_Value() {
								// The raw five-character slice is passed to getIntContentFor
								// together with the field's bounds and length.
								return getIntContentFor(LOENR_Position, EMPLA_Position, getCompleteContentForSegment().substring(LOENR_Position-1, EMPLA_Position-1), LOENR_Length);
							}
							/**
							 * Set EMPLA.
							 * 
							 * @param content new value.
							 * @return result code of the update.
							 */
							public int set_EMPLA_Value(String content) {
								return setCharContentFor(EMPLA_Position, GNUORD_Position, content, EMPLA_Length);
							}

							/**
							 * Get EMPLA value.
							 * 
							 * @return EMPLA value.
							 */
							public String get_EMPLA_Value() {
								return getCompleteContentForSegment().substring(EMPLA_Position-1, GNUORD_Position-1 );
							}

							/**
							 * Set GNUORD.
							 * 
							 * @param content new value.
							 * @return result code of the update.
							 */
							public int set_GNUORD_Value(String content) {
								return setCharContentFor(GNUORD_Position, FILLER2_Position, content, GNUORD_Length);
							}

							/**
							 * Get GNUORD value.
							 * 
							 * @return GNUORD value.
							 */
							public String get_GNUORD_Value() {
								return getCompleteContentForSegment().substring(GNUORD_Position-1, FILLER2_Position-1 );
							}

							/**
							 * Set FILLER2.
							 * 
							 * @param content new value.
							 * @return result code of the update.
							 */
							public int set_FILLER2_Value(String content) {
								return setCharContentFor(FILLER2_Position, LRUB00_Position, content, FILLER2_Length);
							}

							/**
							 * Get FILLER2 value.
							 * 
							 * @return FILLER2 value.
							 */
							public String get_FILLER2_Value() {
								return getCompleteContentForSegment().substring(FILLER2_Position-1, LRUB00_Position-1 );
							}
							
							/**
							 * Set LRUB00.
							 * 
							 * @param content new value.
							 * @return result code of the update.
							 */
							public int set_LRUB00_Value(String content) {
								// LRUB00 is numeric like LOENR and is written through
								// setIntContentFor over columns 13..17.
								return setIntContentFor(LRUB00_Position, NATEC_Position, content, LRUB00_Length);
							}

							/**
							 * Get LRUB00 value.
							 * 
							 * @return LRUB00 value.
							 */
							public String get_LRUB00_Value() {
								return getCompleteContentForSegment().substring(LRUB00_Position-1, NATEC_Position-1 );
							}
							
							/**
							 * Set LRUB00.
							 * 
							 * @param content new value.
							 * @return result code of the update.
							 */
							public int set_LRUB00_Value(int content) {
								return setIntContentFor(LRUB00_Position, NATEC_Position, content, LRUB00_Length);
							}

							/**
							 * Get LRUB00 value.
							 * 
							 * @return LRUB00 value.
							 */
							public int get_LRUB00_Int_Value() {
								return getIntContentFor(LRUB00_Position, NATEC_Position, getCompleteContentForSegment().substring(LRUB00_Position-1, NATEC_Position-1), LRUB00_Length);
							}
							
							/**
							 * Set NATEC.
							 * 
							 * @param content new value.
							 * @return result code of the update.
							 */
							public int set_NATEC_Value(String content) {
								return setCharContentFor(NATEC_Position, FILL1_Position, content, NATEC_Length);
							}

							/**
							 * Get NATEC value.
							 * 
							 * @return NATEC value.
							 */
							public String get_NATEC_Value() {
								return getCompleteContentForSegment().substring(NATEC_Position-1, FILL1_Position-1 );
							}

							/**
							 * Set FILL1.
							 * 
							 * @param content new value.
							 * @return result code of the update.
							 */
							public int set_FILL1_Value(String content) {
								return setCharContentFor(FILL1_Position, Total_Length + 1, content, FILL1_Length);
							}

							/**
							 * Get FILL1 value.
							 * 
							 * @return FILL1 value.
							 */
							public String get_FILL1_Value() {
								return getCompleteContentForSegment().substring(FILL1_Position-1 );
							}

						}

			
			/**
			 * This Total_Length of 110 belongs to GRLOLIB2 and hides GRPR12's 116. It sets the end
			 * bound in set_GRLIBSEG_Value (111). It must equal the sum of the field lengths above:
			 * 5 + 10 + 6 + 30 + 6 + 4 + 9 + 4 + 36 = 110.
			 */
			private int Total_Length = 110;
									
			/**
			 * All constructor.
			 * @param motherGroup
			 * @param beginningIndexInMotherGroup
			 */
			public GRLOLIB2(GenericPacbaseSegment motherGroup, int beginningIndexInMotherGroup) {
				setMotherGroup(motherGroup);
				setBeginningIndexInGroup(beginningIndexInMotherGroup);
				setLengthGroup(Total_Length);
			}

			///////////////////////////////////////////////////////////////////////


			/**
			 * Set FILLER1.
			 * 
			 * @param content new value.
			 * @return result code of the update.
			 */
			public int set_FILLER1_Value(String content) {
				return setCharContentFor(FILLER1_Position, VALST_Position, content, FILLER1_Length);
			}

			/**
			 * Get FILLER1 value.
			 * 
			 * @return FILLER1 value.
			 */
			public String get_FILLER1_Value() {
				return getCompleteContentForSegment().substring(FILLER1_Position-1, VALST_Position-1 );
			}

			/**
			 * Set VALST.
			 * 
			 * @param content new value.
			 * @return result code of the update.
			 */
			public int set_VALST_Value(String content) {
				return setCharContentFor(VALST_Position, COMOU_Position, content, VALST_Length);
			}

			/**
			 * Get VALST value.
			 * 
			 * @return VALST value.
			 */
			public String get_VALST_Value() {
				return getCompleteContentForSegment().substring(VALST_Position-1, COMOU_Position-1 );
			}

			/**
			 * Set COMOU.
			 * 
			 * @param content new value.
			 * @return result code of the update.
			 */
			public int set_COMOU_Value(String content) {
				return setCharContentFor(COMOU_Position, GRVALMO_Position, content, COMOU_Length);
			}

			/**
			 * Get COMOU value.
			 * 
			 * @return COMOU value.
			 */
			public String get_COMOU_Value() {
				return getCompleteContentForSegment().substring(COMOU_Position-1, GRVALMO_Position-1 );
			}

			/**
			 * Set GRVALMO.
			 * 
			 * @param content new value.
			 * @return result code of the update.
			 */
			public int set_GRVALMO_Value(String content) {
				// Writes all 30 columns of GRVALMO at once, overwriting VALMO1 to VALMO6.
				return setCharContentFor(GRVALMO_Position, GRSTECO_Position, content, GRVALMO_Length);
			}

			/**
			 * Get GRVALMO group, created on first access.
			 * 
			 * @return GRVALMO group.
			 */
			public GRVALMO get_GRVALMO_Groupe_Value() {
				// Lazily created and cached; every later call returns the same GRVALMO object.
				if (aGRVALMORubGroupe == null) {
					aGRVALMORubGroupe = new GRVALMO(this, GRVALMO_Position );
				}
		         return aGRVALMORubGroupe;
			}
			
			/**
			 * Set GRSTECO.
			 * 
			 * @param content new value.
			 * @return result code of the update.
			 */
			public int set_GRSTECO_Value(String content) {
				return setCharContentFor(GRSTECO_Position, NBENR_Position, content, GRSTECO_Length);
			}

			/**
			 * Get GRSTECO group, created on first access.
			 * 
			 * @return GRSTECO group.
			 */
			public GRSTECO get_GRSTECO_Groupe_Value() {
				if (aGRSTECORubGroupe == null) {
					aGRSTECORubGroupe = new GRSTECO(this, GRSTECO_Position );
				}
		         return aGRSTECORubGroupe;
			}
			
			/**
			 * Set NBENR.
			 * 
			 * @param content new value.
			 * @return result code of the update.
			 */
			public int set_NBENR_Value(String content) {
				// The numeric fields of this segment are NBENR, NBOCC, LOENR and LRUB00. Each has
				// a String and an int setter, and a String and an int getter; every other field is
				// written as characters.
				return setIntContentFor(NBENR_Position, NBOCC_Position, content, NBENR_Length);
			}

			/**
			 * Get NBENR value.
			 * 
			 * @return NBENR value.
			 */
			public String get_NBENR_Value() {
				return getCompleteContentForSegment().substring(NBENR_Position-1, NBOCC_Position-1 );
			}

			/**
			 * Set NBENR.
			 * 
			 * @param content new value.
			 * @return result code of the update.
			 */
			public int set_NBENR_Value(int content) {
				return setIntContentFor(NBENR_Position, NBOCC_Position, content, NBENR_Length);
			}

			/**
			 * Get NBENR value.
			 * 
			 * @return NBENR value.
			 */
			public int get_NBENR_Int_Value() {
				return getIntContentFor(NBENR_Position, NBOCC_Position, getCompleteContentForSegment().substring(NBENR_Position-1, NBOCC_Position-1), NBENR_Length);
			}
			
			/**
			 * Set NBOCC.
			 * 
			 * @param content new value.
			 * @return result code of the update.
			 */
			public int set_NBOCC_Value(String content) {
				// NBOCC is nine columns wide, 62..70, and is bounded by BLANC_Position.
				return setIntContentFor(NBOCC_Position, BLANC_Position, content, NBOCC_Length);
			}

			/**
			 * Get NBOCC value.
			 * 
			 * @return NBOCC value.
			 */
			public String get_NBOCC_Value() {
				return getCompleteContentForSegment().substring(NBOCC_Position-1, BLANC_Position-1 );
			}

			/**
			 * Set NBOCC.
			 * 
			 * @param content new value.
			 * @return result code of the update.
			 */
			public int set_NBOCC_Value(int content) {
				return setIntContentFor(NBOCC_Position, BLANC_Position, content, NBOCC_Length);
			}

			/**
			 * Get NBOCC value.
			 * 
			 * @return NBOCC value.
			 */
			public int get_NBOCC_Int_Value() {
				return getIntContentFor(NBOCC_Position, BLANC_Position, getCompleteContentForSegment().substring(NBOCC_Position-1, BLANC_Position-1), NBOCC_Length);
			}
			
			/**
			 * Set BLANC.
			 * 
			 * @param content new value.
			 * @return result code of the update.
			 */
			public int set_BLANC_Value(String content) {
				return setCharContentFor(BLANC_Position, GRLIBSEG_Position, content, BLANC_Length);
			}

			/**
			 * Get BLANC value.
			 * 
			 * @return BLANC value.
			 */
			public String get_BLANC_Value() {
				return getCompleteContentForSegment().substring(BLANC_Position-1, GRLIBSEG_Position-1 );
			}

			/**
			 * Set GRLIBSEG.
			 * 
			 * @param content new value.
			 * @return result code of the update.
			 */
			public int set_GRLIBSEG_Value(String content) {
				// Last field of GRLOLIB2, so the end bound is 111, from GRLOLIB2's own
				// Total_Length.
				return setCharContentFor(GRLIBSEG_Position, Total_Length + 1, content, GRLIBSEG_Length);
			}

			/**
			 * Get GRLIBSEG group, created on first access.
			 * 
			 * @return GRLIBSEG group.
			 */
			public GRLIBSEG get_GRLIBSEG_Groupe_Value() {
				if (aGRLIBSEGRubGroupe == null) {
					aGRLIBSEGRubGroupe = new GRLIBSEG(this, GRLIBSEG_Position );
				}
		         return aGRLIBSEGRubGroupe;
			}
			

		}
		
		private int Total_Length = 116;
								
		/**
		 * All constructor.
		 * @param motherGroup
		 * @param beginningIndexInMotherGroup
		 */
		public GRPR12(GenericPacbaseSegment motherGroup, int beginningIndexInMotherGroup) {
			setMotherGroup(motherGroup);
			setBeginningIndexInGroup(beginningIndexInMotherGroup);
			setLengthGroup(Total_Length);
		}

		///////////////////////////////////////////////////////////////////////


		/**
		 * Set GRNOMSEG.
		 * 
		 * @param content new value.
		 * @return result code of the update.
		 */
		public int set_GRNOMSEG_Value(String content) {
			return setCharContentFor(GRNOMSEG_Position, GRLOLIB2_Position, content, GRNOMSEG_Length);
		}

		/**
		 * Get GRNOMSEG group, created on first access.
		 * 
		 * @return GRNOMSEG group.
		 */
		public GRNOMSEG get_GRNOMSEG_Groupe_Value() {
			// Cached after first creation. GRNOMSEG is built with GRPR12 as its mother, at column
			// 1.
			if (aGRNOMSEGRubGroupe == null) {
				aGRNOMSEGRubGroupe = new GRNOMSEG(this, GRNOMSEG_Position );
			}
	         return aGRNOMSEGRubGroupe;
		}
		
		/**
		 * Set GRLOLIB2.
		 * 
		 * @param content new value.
		 * @return result code of the update.
		 */
		public int set_GRLOLIB2_Value(String content) {
			// The end bound is 117, taken from GRPR12's own Total_Length of 116.
			return setCharContentFor(GRLOLIB2_Position, Total_Length + 1, content, GRLOLIB2_Length);
		}

		/**
		 * Get GRLOLIB2 group, created on first access.
		 * 
		 * @return GRLOLIB2 group.
		 */
		public GRLOLIB2 get_GRLOLIB2_Groupe_Value() {
			if (aGRLOLIB2RubGroupe == null) {
				aGRLOLIB2RubGroupe = new GRLOLIB2(this, GRLOLIB2_Position );
			}
	         return aGRLOLIB2RubGroupe;
		}
		

	}
	/**
	 * Static and not final, so every A812 instance shares this value. Inside GRPR12 it is hidden
	 * by that class's own Total_Length field; both are 116 here.
	 */
	private static int Total_Length = 116;

		/**
	 * Constructor.
	 */
	public A812() {
		super();
		// The default content is made only of spaces. The segment length is given separately as
		// Total_Length.
		initializeWith("                                                                    "
										  + "                                ", Total_Length);
	}

	/**
	 * Constructor.
	 * 
	 * @param pacbaseSegment Initial content of the A812 segment.
	 *        The lengh of the content must not be > 116.
	 */
	public A812(String pacbaseSegment) {
		super();
		// The given content is stored behind one leading space, so initializeWith receives a
		// string one character longer than pacbaseSegment. The segment length is passed separately
		// as Total_Length.
		initializeWith(" " + pacbaseSegment, Total_Length);
	}///////////////////////////////////////////////////////////////////////


		/**
		 * Set GRPR12.
		 * 
		 * @param content new value.
		 * @return result code of the update.
		 */
		public int set_GRPR12_Value(String content) {
			// Inside A812, Total_Length is the static 116, so the end bound is 117. This writes
			// the whole segment as one character field.
			return setCharContentFor(GRPR12_Position, Total_Length + 1, content, GRPR12_Length);
		}

		/**
		 * Get GRPR12 group, created on first access.
		 * 
		 * @return GRPR12 group.
		 */
		public GRPR12 get_GRPR12_Groupe_Value() {
			// The group object is created once per A812 instance and cached; all later calls share
			// it.
			if (aGRPR12RubGroupe == null) {
				aGRPR12RubGroupe = new GRPR12(this, GRPR12_Position );
			}
	         return aGRPR12RubGroupe;
		}
		
}
