#!/bin/sh
# Stand-in for the native Pacbase generator script GGS35 (not rebuilt here): server, proxy, communication monitor, folder and server IT generation, called by ServerGeneration, ProxyGeneration, CommunicationMonitorGeneration, FolderGeneration and ServerITGeneration.
# Called through PacbaseModelService.instanciateProcess as
#   sh GGS35.sh GENERATOR_DIR SESSION TEMP_DIR COBOL_FILE CBLGEN_FILE W1_FILE LANGUAGE DRIVE SECOND_FILE
# W1_FILE holds the segment records the code wrote. This writes the COBOL file, the generated info
# (cblgen) that the macro merge reads: a <GeneratedInfo> whose root tag carries the model "server" and
# holds one tag for the entity, and the second file when one is asked, listing the W1 records as comment lines.
[ -r "$6" ] || { echo "GGS35: no input file $6" >&2; exit 1; }
w1="$6"
lines() { tr -d '\r' < "$w1" | sed 's/ *$//; s/^/      * /'; }
{ echo "       IDENTIFICATION DIVISION."; lines; } > "$4" || exit 1
{
  printf '<GeneratedInfo ignoreCase="true" freeFormatting="true"><Text><tag name="ROOT" model="server"><tag name="ENTITY" sort="">'
  sed 's/&/\&amp;/g; s/</\&lt;/g; s/>/\&gt;/g; s/"/\&quot;/g' "$4"
  printf '</tag></tag></Text></GeneratedInfo>\n'
} > "$5" || exit 1
[ -z "$9" ] || lines > "$9" || exit 1
echo "GGS35: $(wc -l < "$6") records written to $4"
