#!/bin/sh
# Stand-in for the native Pacbase generator script GGC35 (not rebuilt here): client generation, called by com.ibm.pdp.pacbase.generate.dialogclient.generate.ClientGeneration.
# Called through PacbaseModelService.instanciateProcess as
#   sh GGC35.sh GENERATOR_DIR GENERATOR_DIR TEMP_DIR COBOL_FILE CBLGEN_FILE MAP_FILE W1_FILE LANGUAGE DRIVE
# W1_FILE holds the segment records the code wrote. This writes the COBOL file, the generated info
# (cblgen) that the macro merge reads: a <GeneratedInfo> whose root tag carries the model "client" and
# holds one tag for the entity, and the second file (map) when one is asked, listing the W1 records as comment lines.
[ -r "$7" ] || { echo "GGC35: no input file $7" >&2; exit 1; }
w1="$7"
lines() { tr -d '\r' < "$w1" | sed 's/ *$//; s/^/      * /'; }
{ echo "       IDENTIFICATION DIVISION."; lines; } > "$4" || exit 1
{
  printf '<GeneratedInfo ignoreCase="true" freeFormatting="true"><Text><tag name="ROOT" model="client"><tag name="ENTITY" sort="">'
  sed 's/&/\&amp;/g; s/</\&lt;/g; s/>/\&gt;/g; s/"/\&quot;/g' "$4"
  printf '</tag></tag></Text></GeneratedInfo>\n'
} > "$5" || exit 1
[ -z "$6" ] || lines > "$6" || exit 1
echo "GGC35: $(wc -l < "$7") records written to $4"
