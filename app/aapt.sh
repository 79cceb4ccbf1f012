#!/usr/bin/env bash
# Links the app's manifest and res/ over the libraries' res into R.java and a resource apk.
# $1 src/main, $2 the unpacked libraries' aar-res folder, $3 this module's build folder, $4 framework-res.apk
set -e
main=$1; libs=$2; out=$3
mkdir -p "$out/generated-sources/r"
args=(); while read -r d; do args+=(-S "$d"); done < "$libs/dirs"
assets=(); [ -d "$main/assets" ] && assets=(-A "$main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$main/AndroidManifest.xml" -S "$main/res" "${args[@]}" "${assets[@]}" \
  -I "$4" -J "$out/generated-sources/r" -F "$out/resources.ap_" --extra-packages "$(cat "$libs/packages")"
