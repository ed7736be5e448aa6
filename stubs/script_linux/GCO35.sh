#!/bin/sh
# Stand-in for the native Pacbase generator script GCO35 (not rebuilt here): screen and dialog generation, called by com.ibm.pdp.pacbase.generate.dialog.generate.DialogGeneration.
# Called through PacbaseModelService.instanciateProcess as
#   sh GCO35.sh GENERATOR_DIR SESSION TEMP_DIR COBOL_FILE CBLGEN_FILE MAP_FILE W1_FILE LANGUAGE DRIVE
# W1_FILE holds the segment records the code wrote. This writes the COBOL file, the generated info
# (cblgen) that the macro merge reads: a <GeneratedInfo> whose root tag carries the model "dialog" and
# holds one tag for the entity, and the second file (map) when one is asked, listing the W1 records as comment lines.
[ -r "$7" ] || { echo "GCO35: no input file $7" >&2; exit 1; }
w1="$7"
lines() { tr -d '\r' < "$w1" | sed 's/ *$//; s/^/      * /'; }
{ echo "       IDENTIFICATION DIVISION."; lines; } > "$4" || exit 1
{
  printf '<GeneratedInfo ignoreCase="true" freeFormatting="true"><Text><tag name="ROOT" model="dialog"><tag name="ENTITY" sort="">'
  sed 's/&/\&amp;/g; s/</\&lt;/g; s/>/\&gt;/g; s/"/\&quot;/g' "$4"
  printf '</tag></tag></Text></GeneratedInfo>\n'
} > "$5" || exit 1
[ -z "$6" ] || lines > "$6" || exit 1
echo "GCO35: $(wc -l < "$7") records written to $4"
