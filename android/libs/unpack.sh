#!/usr/bin/env bash
# Unpacks each AAR in $1/aars: classes into $1/classes, res/ into $1/aar-res/<name>/res (with the three
# constructs aapt v1 rejects rewritten), and writes $1/aar-res/dirs and $1/aar-res/packages for the app's link.
set -e
out=$1; cd "$out"
rm -rf aar-res; mkdir -p aar-res classes
: > aar-res/dirs; pkgs=()
for aar in aars/*.aar; do
  name=$(basename "$aar" .aar); dir=aar-res/$name
  mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d classes -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA'
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d classes -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA'; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    find "$dir/res" -path '*/values*/*.xml' -exec perl -pi -e 's#<attr\s+format="[^"]*"\s+name="(android:[^"]*)"#<attr name="$1"#g; s#(<attr name="android:[^"]*")\s+format="[^"]*"#$1#g' {} +
    find "$dir/res" \( -path '*/layout*/*.xml' -o -path '*/xml*/*.xml' \) -exec sed -i 's#"@id/#"@+id/#g' {} +
    echo "$out/$dir/res" >> aar-res/dirs
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
(IFS=:; echo "${pkgs[*]}") > aar-res/packages
